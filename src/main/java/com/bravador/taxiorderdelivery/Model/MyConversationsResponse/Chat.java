/*
 * Describes one conversation row: the chat and cart ids, the Pusher channel, the chat type, the
 * last message text and time, and the nested client's name and image. getChannel_name and
 * getChat_type keep underscores although the fields are camelCase.
 */
package com.bravador.taxiorderdelivery.Model.MyConversationsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation with a client; channel_name is the Pusher channel of its live messages.
 */
public class Chat {
    int id;
    @SerializedName("cart_id")
    int cartId;
    @SerializedName("channel_name")
    String channelName;
    @SerializedName("chat_type")
    String chatType;
    @SerializedName("last_message")
    String lastMessage;
    /**
     * Kept as text, unlike Message.createdAt, which is epoch milliseconds.
     */
    @SerializedName("last_message_time")
    String lastMessageTime;
    Client client;

    public int getId() {
        return id;
    }

    public int getCartId() {
        return cartId;
    }

    public String getChannel_name() {
        return channelName;
    }

    public String getChat_type() {
        return chatType;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public Client getClient() {
        return client;
    }

    public static class Client {
        String name;
        String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
