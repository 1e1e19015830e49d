package com.bravador.taxiorderdelivery.Main.Adapter;

import android.content.Context;
import android.view.View;

import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.Adapter.MyOrdersAdapter;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.R;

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
        View.OnClickListener openDetails = view -> HomeDeliveryFragment.openOrder(orders.get(holder.getAdapterPosition()).getId());
        holder.itemView.findViewById(R.id.btnMore).setOnClickListener(openDetails);
        holder.itemView.setOnClickListener(openDetails);
    }
}
