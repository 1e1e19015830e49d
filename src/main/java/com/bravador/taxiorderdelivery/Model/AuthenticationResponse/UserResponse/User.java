package com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse;

/**
 * Answer of login, sign-up and profile updates, carrying the driver's data.
 */
public class User {
    boolean status;
    String msg;
    Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
