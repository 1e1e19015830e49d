/*
 * Actions the order details screen asks of its presenter: loading the order, the offer dialog,
 * finishing the order and rating it.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails;

public interface OrderDetailsViewPresenter {
    void getOrderDatialsData();
    void showSendOfferDialog();
    void defineOfferDialog();
    void dismissOfferDialog();
    void offerProvider();
    void finishOrder();
    void showRateDialog();
    void dissmisRateDialog();
    void defineRateDialog();
    void rateOrder(float rate);

}
