package com.bravador.taxiorderdelivery.Main.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bravador.taxiorderdelivery.Main.MyOrders.Adapter.MyOrdersAdapter;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

import java.util.List;

/**
 * The new orders on the home tab, in the rows of the driver's orders. A tap opens the order's
 * details through the home path, where an offer can be sent.
 */
public class HomeDeliveryAdapter extends MyOrdersAdapter {
    List<MyOrder> orders;

    public HomeDeliveryAdapter(Context context, List<MyOrder> orders) {
        super(context, orders);
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        View.OnClickListener openDetails = view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", orders.get(holder.getAdapterPosition()).getId());
            bundle.putString("from", "home");
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            orderDetailsFragment.setArguments(bundle);
            ParentClass.replaceFragment(orderDetailsFragment, "OrderDetails");
        };
        holder.itemView.findViewById(R.id.btnMore).setOnClickListener(openDetails);
        holder.itemView.setOnClickListener(openDetails);
    }
}
