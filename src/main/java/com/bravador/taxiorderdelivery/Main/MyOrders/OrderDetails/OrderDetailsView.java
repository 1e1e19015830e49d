/*
 * Waiting-dialog calls the presenter makes on the order details screen.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails;

public interface OrderDetailsView {
    void showWaitingDialog();

    void dismissWaitingDialog();

    void defineWaitingDialog();
}
