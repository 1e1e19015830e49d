/*
 * Dialog hooks the verification screen gives its presenter for request progress.
 */
package com.bravador.taxiorderdelivery.Authentication.VerificationCode;

public interface VerificationCodeView {
    void defineWaitingDialog();

    void showWaitingDialog();

    void dismissWaitingDialog();


}
