/*
 * Holds one notification. title, body, type and created_at are text, while order_id is an int that
 * reads 0 when the JSON omits it. Its getter is named getOrder_id.
 */
package com.bravador.taxiorderdelivery.Model.NotificationResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One notification; type new_order and accepted_offer point at the order in order_id.
 */
public class Notification {
    String title;
    String body;
    String type;
    @SerializedName("order_id")
    int orderId;
    @SerializedName("created_at")
    String createdAt;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public int getOrder_id() {
        return orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
