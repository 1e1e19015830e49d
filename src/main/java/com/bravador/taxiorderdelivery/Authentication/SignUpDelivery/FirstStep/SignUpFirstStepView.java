/*
 * Contract a screen implements to create, show and hide its waiting dialog.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

public interface SignUpFirstStepView {
    void defineWaitingDialog();
    void showWaitingDialog();
    void dismissWaitingDialog();

}
