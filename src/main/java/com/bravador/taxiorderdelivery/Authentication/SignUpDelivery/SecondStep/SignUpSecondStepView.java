/*
 * Callbacks the sign-up presenter uses to show and hide waiting dialogs.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep;

public interface SignUpSecondStepView {

    void defineWaitingDialog();

    void showWaitingDialog();

    void dismissWaitingDialog();

}
