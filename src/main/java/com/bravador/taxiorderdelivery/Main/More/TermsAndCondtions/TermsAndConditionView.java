/*
 * Callbacks the terms presenter uses to drive the screen's loading, error and content states.
 */
package com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions;

public interface TermsAndConditionView {

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String msg, Throwable t);

    void OnTermsResponse(String Result);

    void setupUI();

}
