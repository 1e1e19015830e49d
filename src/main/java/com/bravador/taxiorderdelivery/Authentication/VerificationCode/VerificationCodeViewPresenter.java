/*
 * Actions the verification screen asks of its presenter on creation and on clicks.
 */
package com.bravador.taxiorderdelivery.Authentication.VerificationCode;

public interface VerificationCodeViewPresenter {

    void resendCode();

    void goToContinueData();

    void secondStepCodeConformation();

}
