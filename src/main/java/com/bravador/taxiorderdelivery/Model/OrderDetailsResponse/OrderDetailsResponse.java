/*
 * Holds one order's full details. These are the store name, date, address and description; the
 * client's name, phone, image and rating; the image URLs; the delivery value; and the bill image.
 * Every value except id and images is kept as text.
 */
package com.bravador.taxiorderdelivery.Model.OrderDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of an order's details; type is the order's status as this driver sees it.
 */
public class OrderDetailsResponse {
    boolean status;
    String msg;
    OrderData data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public OrderData getData() {
        return data;
    }

    public static class OrderData {
        int id;
        @SerializedName("organization_name")
        String organizationName;
        String date;
        String address;
        String description;
        @SerializedName("client_name")
        String clientName;
        @SerializedName("client_phone")
        String clientPhone;
        @SerializedName("client_image")
        String clientImage;
        /**
         * URL strings, the element type OrderDetailsAdapter takes. The field is null when the key
         * is absent, not empty.
         */
        List<String> images;
        String type;
        String delivery;
        /**
         * The rating arrives as text, so numeric use needs parsing, which fails on null or
         * non-numeric text.
         */
        @SerializedName("client_rate")
        String clientRate;
        @SerializedName("bill_image")
        String billImage;

        public int getId() {
            return id;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getDate() {
            return date;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        /**
         * Unlike the other getters, getClient_image keeps an underscore.
         */
        public String getClient_image() {
            return clientImage;
        }

        public List<String> getImages() {
            return images;
        }

        public String getType() {
            return type;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getClientRate() {
            return clientRate;
        }

        public String getBillImage() {
            return billImage;
        }
    }
}
