package com.bravador.taxiorderdelivery.Model.NotificationResponse;

/**
 * Same fields as the orders' Paginate: the current page and the number of pages.
 */
public class Paginate extends com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate {
}
