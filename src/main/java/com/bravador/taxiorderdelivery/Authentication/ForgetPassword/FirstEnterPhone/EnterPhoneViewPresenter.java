/*
 * Contract for the phone screen's presenter: a single action that starts password recovery.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone;

public interface EnterPhoneViewPresenter {
    void forgetPassword();
}
