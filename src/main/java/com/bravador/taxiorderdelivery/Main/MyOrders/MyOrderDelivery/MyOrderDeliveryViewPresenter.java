/*
 * Declares the one request the order-list presenter offers: fetch a page for the given pagination
 * state and status filters.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery;

import com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate;

import java.util.List;

public interface MyOrderDeliveryViewPresenter {
    void getMyOrders(boolean isLoadMore,Paginate paginate, List<String> filters);
}
