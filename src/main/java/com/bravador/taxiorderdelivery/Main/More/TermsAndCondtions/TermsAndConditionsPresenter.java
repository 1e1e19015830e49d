/*
 * Fetches the terms text from the more-network API asynchronously and reports the outcome to the
 * view it was built with.
 */
package com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions;

import com.bravador.taxiorderdelivery.Model.TermsAndConditionResponse.TermsAndConditionResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionsPresenter implements TermsAndConditionsViewPresenter {

    TermsAndConditionView mView;

    public TermsAndConditionsPresenter(TermsAndConditionView view) {
        mView = view;
    }

    @Override
    public void getTerms(String lang) {
        // Loading is shown here and hidden in both callbacks before any result or error is
        // delivered.
        mView.showProgressDialog();
        ApiUtils.getMoreNetwork().Terms(lang).enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionResponse> call, Response<TermsAndConditionResponse> response) {
                mView.hideProgressDialog();
                // The outcomes: a successful HTTP response with status true delivers the data;
                // status false passes the body's msg; an unsuccessful HTTP response passes its
                // message; a transport failure passes only the throwable.
                if (response.isSuccessful()) {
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
                mView.getErrorMessage(null, t);

            }
        });
    }
}
