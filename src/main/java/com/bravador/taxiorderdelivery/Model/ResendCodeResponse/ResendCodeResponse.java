package com.bravador.taxiorderdelivery.Model.ResendCodeResponse;

import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.ForgetPasswordResponse.ForgetPasswordResponse;

/**
 * Same shape as ForgetPasswordResponse; only the status and message are read.
 */
public class ResendCodeResponse extends ForgetPasswordResponse {
}
