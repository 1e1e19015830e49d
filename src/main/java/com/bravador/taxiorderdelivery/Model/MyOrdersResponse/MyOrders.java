/*
 * Holds one page of the driver's orders. The JSON key my_orders maps to myOrders, and paginate
 * uses the orders' Paginate directly rather than a package subclass. status is primitive, so a
 * missing status reads as false.
 */
package com.bravador.taxiorderdelivery.Model.MyOrdersResponse;

import com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the driver's orders list, one page of it.
 */
public class MyOrders {
    boolean status;
    String msg;
    MyOrdersData data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public MyOrdersData getData() {
        return data;
    }

    public static class MyOrdersData {
        @SerializedName("my_orders")
        List<MyOrder> myOrders;
        Paginate paginate;

        public List<MyOrder> getMyOrders() {
            return myOrders;
        }

        public Paginate getPaginate() {
            return paginate;
        }
    }
}
