/*
 * Fetches the terms text for a language and reports to a TermsView. getTerms shows progress and
 * enqueues TermsProvider asynchronously; the callback hides progress on every outcome and then
 * forwards either the data or an error message.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition;

import com.bravador.taxiorderdelivery.Model.TermsAndConditionResponse.TermsAndConditionResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionPresenter {
    TermsView mView;

    public TermsAndConditionPresenter(TermsView mView) {
        this.mView = mView;
    }

    public void getTerms(String lang) {

        mView.showProgressDialog();

        ApiUtils.getMoreNetwork().TermsProvider(lang).enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionResponse> call, Response<TermsAndConditionResponse> response) {
                mView.hideProgressDialog();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry status false; its msg is then shown
                    // as an error.
                    if (response.body().isStatus()) {
                        mView.OnTermsResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);

                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }


            }

            @Override
            public void onFailure(Call<TermsAndConditionResponse> call, Throwable t) {
                mView.hideProgressDialog();
                // Passing the throwable lets the view route it to ParentClass.handleException
                // instead of a toast.
                mView.getErrorMessage(t.getMessage(), t);

            }
        });
    }
}
