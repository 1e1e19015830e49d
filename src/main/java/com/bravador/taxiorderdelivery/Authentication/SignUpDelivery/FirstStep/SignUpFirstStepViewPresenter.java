/*
 * Contract with a single SignUp action that takes no input and returns nothing.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

public interface SignUpFirstStepViewPresenter {
    void SignUp();
}
