package com.bravador.taxiorderdelivery.Model.ResendCodeResponse;

/**
 * Answer of the resend-code request; only the status and message are read.
 */
public class ResendCodeResponse {
    boolean status;
    String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
