/*
 * Defines the callbacks MyOrderDeliveryPresenter uses to drive the order screen: showing and
 * hiding the two loading indicators, delivering a page of orders or an error, and handling the
 * filter dialog.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery;

import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;

import java.util.List;

public interface MyOrdersView {
    void setupUI();
    void showProgressDialog();
    void hideProgressDialog();
    void showLoadMore();
    void hideLoadMore();
    void getOrdersResponse(List<MyOrder> myOrderList);
    void getErrorMessage(String msg, Throwable throwable);
    void defineDialogFilter();
    void showDialogFilter();
    void dismissDialogFilter();
    void getFilteredOrders();
}
