/*
 * Actions that fill the car-type and bank spinners with server data.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep;

public interface SignUpSecondStepViewPresenter {
    void getCars();
    void getBanks();
}
