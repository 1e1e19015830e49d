/*
 * Contract for the new-password presenter: local validation first, then the reset request.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.ThirdNewPassword;

public interface NewPasswordViewPresenter {
    void ResetPassword();

    void ChangePassword();
}
