package com.bravador.taxiorderdelivery.Main.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The new orders on the home tab, in the same row as the driver's orders. A tap opens the order's
 * details through the home path, where an offer can be sent.
 */
public class HomeDeliveryAdapter extends RecyclerView.Adapter<HomeDeliveryAdapter.ViewHolder> {
    List<MyOrder> orderList;
    Context context;

    public HomeDeliveryAdapter(Context context, List<MyOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrder order = orderList.get(position);
        holder.tvName.setText(order.getClientName());
        holder.tvTitle.setText(order.getOrganizationName());
        holder.tvTime.setText(order.getTime());
        holder.tvDepartment.setText(R.string.newOrder);
        Picasso.get().load(order.getImage())
                .placeholder(R.drawable.image_loading)
                .error(R.color.colorAccent)
                .into(holder.ivMainImage);
        View.OnClickListener openDetails = view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", orderList.get(holder.getAdapterPosition()).getId());
            bundle.putString("from", "home");
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            orderDetailsFragment.setArguments(bundle);
            ParentClass.replaceFragment(orderDetailsFragment, "OrderDetails");
        };
        holder.btnMore.setOnClickListener(openDetails);
        holder.itemView.setOnClickListener(openDetails);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
