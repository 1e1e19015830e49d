package com.bravador.taxiorderdelivery.Authentication.Login;

/**
 * Contract between LoginActivity and its presenter.
 */
public interface LoginViewPresenter {
    void login();
}
