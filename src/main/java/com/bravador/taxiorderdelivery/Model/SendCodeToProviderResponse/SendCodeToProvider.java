package com.bravador.taxiorderdelivery.Model.SendCodeToProviderResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the sign-up send-code request, carrying the code sent to the phone.
 */
public class SendCodeToProvider {
    boolean status;
    String msg;
    CodeData data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public CodeData getData() {
        return data;
    }

    public static class CodeData {
        @SerializedName("verification_code")
        int verificationCode;

        public int getVerificationCode() {
            return verificationCode;
        }
    }
}
