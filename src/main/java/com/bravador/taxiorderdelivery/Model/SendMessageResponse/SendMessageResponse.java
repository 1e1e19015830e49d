package com.bravador.taxiorderdelivery.Model.SendMessageResponse;

/**
 * Answer of sending a chat message; the message itself comes back through Pusher.
 */
public class SendMessageResponse {
    Boolean status;
    String msg;

    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
