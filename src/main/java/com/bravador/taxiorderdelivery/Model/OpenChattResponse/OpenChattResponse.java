/*
 * Holds the chat that the check-chat call returns for an order. data carries the chat id, the cart
 * id, the Pusher channel name, the client's name and the chat type. Unlike Chat, the client's name
 * is a flat field with no image, and the getters use camelCase. A missing status reads as false,
 * and absent ids read as 0.
 */
package com.bravador.taxiorderdelivery.Model.OpenChattResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the check-chat request: the chat of an order, found or opened.
 */
public class OpenChattResponse {
    boolean status;
    String msg;
    ChatData data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ChatData getData() {
        return data;
    }

    public static class ChatData {
        int id;
        @SerializedName("cart_id")
        int cartId;
        @SerializedName("channel_name")
        String channelName;
        @SerializedName("client_name")
        String clientName;
        @SerializedName("chat_type")
        String chatType;

        public int getId() {
            return id;
        }

        public int getCartId() {
            return cartId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getClientName() {
            return clientName;
        }

        public String getChatType() {
            return chatType;
        }
    }
}
