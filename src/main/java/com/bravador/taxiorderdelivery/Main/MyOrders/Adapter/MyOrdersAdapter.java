/*
 * Backs a RecyclerView list of orders. Each row shows the client name, organization name, time, a
 * status label and the order image, and both the row and its More button open OrderDetailsFragment
 * for that order. The list passed to the constructor is the one the adapter displays and
 * addOrdersList appends to, so the caller and the adapter share it. The click handlers read the
 * holder's current adapter position when clicked, not the position it was bound at, so they follow
 * the row after items shift.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument and keeps that reference rather
     * than a copy.
     */
    List<MyOrder> orderList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;

    public MyOrdersAdapter(Context context, List<MyOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_delivery, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(orderList.get(position).getClientName());
        holder.tvTitle.setText(orderList.get(position).getOrganizationName());
        holder.tvTime.setText(orderList.get(position).getTime());
        // Only these three statuses have a label; any other value clears it, so a recycled holder
        // does not keep the text of the order it showed before.
        if (orderList.get(position).getStatus().equals("accepted"))
            holder.tvDepartment.setText(context.getString(R.string.accepted));
        else if (orderList.get(position).getStatus().equals("waiting"))
            holder.tvDepartment.setText(context.getString(R.string.waiting));
        else if (orderList.get(position).getStatus().equals("finished"))
            holder.tvDepartment.setText(context.getString(R.string.finished));
        else
            holder.tvDepartment.setText("");
        // Picasso shows the loading drawable until the image arrives and the accent colour if
        // loading fails. Loading into a recycled ImageView replaces any request still pending for
        // it.
        Picasso.get().load(orderList.get(position).getImage())
                .placeholder(R.drawable.image_loading)
                .error(R.color.colorAccent)
                .into(holder.ivMainImage);

        // Both listeners are set on every bind, replacing the ones left from the row's previous
        // order.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
                // The bundle carries the order id, the status under "type", and the fixed origin
                // "myOrders" under "from", all read from the order at the row's position when
                // clicked.
                bundle.putInt("id", orderList.get(holder.getAdapterPosition()).getId());
                bundle.putString("type",orderList.get(holder.getAdapterPosition()).getStatus());
                bundle.putString("from","myOrders");
                orderDetailsFragment.setArguments(bundle);
                ParentClass.replaceFragment(orderDetailsFragment, "OrderDetails");
            }
        });

        // Tapping anywhere on the row opens the same details screen with the same arguments as the
        // More button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
                bundle.putInt("id", orderList.get(holder.getAdapterPosition()).getId());
                bundle.putString("type",orderList.get(holder.getAdapterPosition()).getStatus());
                bundle.putString("from","myOrders");

                orderDetailsFragment.setArguments(bundle);
                ParentClass.replaceFragment(orderDetailsFragment, "OrderDetails");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so changes made to it outside addOrdersList
        // need their own notify call.
        return orderList.size();
    }

    /**
     * An inner holder; ButterKnife.bind in its constructor fills the annotated fields from the row
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDepartment)
        TextView tvDepartment;
        @BindView(R.id.ivMainImage)
        ImageView ivMainImage;
        @BindView(R.id.btnMore)
        Button btnMore;

        public ViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Appends to the shared list and redraws every row with notifyDataSetChanged, so earlier rows
     * are rebound too; duplicate orders are not filtered out.
     */
    public void addOrdersList(List<MyOrder> orders) {
        orderList.addAll(orders);

        this.notifyDataSetChanged();
    }
}
