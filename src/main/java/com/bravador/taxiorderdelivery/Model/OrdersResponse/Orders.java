/*
 * Holds one page of new orders. data.orders reuses the MyOrder rows, data.paginate uses the
 * orders' Paginate, and the key is_active maps to active. Both status and active are primitive
 * booleans, so a key missing from the JSON reads as false.
 */
package com.bravador.taxiorderdelivery.Model.OrdersResponse;

import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the new orders list on the home tab, with whether the driver is active.
 */
public class Orders {
    boolean status;
    String msg;
    OrdersData data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public OrdersData getData() {
        return data;
    }

    public static class OrdersData {
        List<MyOrder> orders;
        Paginate paginate;
        @SerializedName("is_active")
        boolean active;

        public List<MyOrder> getOrders() {
            return orders;
        }

        public Paginate getPaginate() {
            return paginate;
        }

        public boolean isActive() {
            return active;
        }
    }
}
