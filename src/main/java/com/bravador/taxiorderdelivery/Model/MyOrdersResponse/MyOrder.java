package com.bravador.taxiorderdelivery.Model.MyOrdersResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One order row, in the driver's orders and in the new orders on the home tab.
 */
public class MyOrder {
    int id;
    @SerializedName("client_name")
    String clientName;
    @SerializedName("organization_name")
    String organizationName;
    String time;
    String status;
    String image;

    public int getId() {
        return id;
    }

    public String getClientName() {
        return clientName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
