/*
 * Callbacks a terms screen implements so TermsAndConditionPresenter can show progress, errors and
 * the loaded text.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition;

public interface TermsView {
    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String msg, Throwable throwable);

    void OnTermsResponse(String privacy);

}
