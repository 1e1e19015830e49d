/*
 * Holds one page of a chat's history: data.messages, plus data.paginate in the shared Paginate
 * shape. status is a boxed Boolean, so it reads null rather than false when the answer lacks it.
 */
package com.bravador.taxiorderdelivery.Model.ChattResponse;

import java.util.List;

/**
 * Answer of a chat's messages, one page of them, newest first.
 */
public class ChattResponse {
    Boolean status;
    String msg;
    MessagesData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public MessagesData getData() {
        return data;
    }

    public static class MessagesData {
        List<Message> messages;
        Paginate paginate;

        public List<Message> getMessages() {
            return messages;
        }

        public Paginate getPaginate() {
            return paginate;
        }
    }
}
