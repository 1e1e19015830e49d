/*
 * Holds one page of conversations: data.chats and data.paginate. status is a boxed Boolean and may
 * be null. The message getter is spelled getmsg, all lower case.
 */
package com.bravador.taxiorderdelivery.Model.MyConversationsResponse;

import java.util.List;

/**
 * Answer of the conversations list, one page of it.
 */
public class MyConversationsResponse {
    Boolean status;
    String msg;
    ChatsData data;

    public Boolean getStatus() {
        return status;
    }

    public String getmsg() {
        return msg;
    }

    public ChatsData getData() {
        return data;
    }

    public static class ChatsData {
        List<Chat> chats;
        Paginate paginate;

        public List<Chat> getChats() {
            return chats;
        }

        public Paginate getPaginate() {
            return paginate;
        }
    }
}
