package com.bravador.taxiorderdelivery.Model.AuthenticationResponse.ForgetPasswordResponse;

/**
 * Answer of the forgot-password request: whether the phone is registered, and a message.
 */
public class ForgetPasswordResponse {
    boolean status;
    String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
