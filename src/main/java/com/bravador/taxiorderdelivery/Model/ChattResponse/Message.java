package com.bravador.taxiorderdelivery.Model.ChattResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message, from the history or from a Pusher event. created_at is in epoch milliseconds;
 * -5 marks a message of this phone that is still being sent.
 */
public class Message {
    String message;
    String type;
    @SerializedName("created_at")
    long createdAt;
    transient boolean messageDateFromHere;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessageDateFromHere(boolean messageDateFromHere) {
        this.messageDateFromHere = messageDateFromHere;
    }
}
