package com.bravador.taxiorderdelivery.Model.ResetPasswordResponse;

import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;

/**
 * Same shape as User: on success the reset answers the signed-in driver.
 */
public class ResetPasswordResponse extends User {
}
