/*
 * Callbacks the presenter uses to drive the about screen's overlays, text and errors.
 */
package com.bravador.taxiorderdelivery.Main.More.AboutUs;

public interface AboutUsView {

    void OnAboutUsResponse(String about);

    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String message, Throwable t);
}
