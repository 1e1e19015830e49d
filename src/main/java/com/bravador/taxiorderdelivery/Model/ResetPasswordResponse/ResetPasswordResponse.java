package com.bravador.taxiorderdelivery.Model.ResetPasswordResponse;

import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.Data;

/**
 * Answer of the password reset; on success it carries the signed-in driver.
 */
public class ResetPasswordResponse {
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
