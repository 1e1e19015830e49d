package com.bravador.taxiorderdelivery.Model;

/**
 * Answer of the calls whose data is a single text, such as a confirmation to show the user.
 */
public class GeneralResponse {
    boolean status;
    String msg;
    String data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
