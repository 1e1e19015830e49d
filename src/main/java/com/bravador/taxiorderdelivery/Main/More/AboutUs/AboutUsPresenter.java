/*
 * Fetches the about text for a language over the network and reports to an AboutUsView. The
 * loading overlay is shown before the call and hidden on every outcome, and then exactly one of
 * OnAboutUsResponse or getErrorMessage follows.
 */
package com.bravador.taxiorderdelivery.Main.More.AboutUs;

import com.bravador.taxiorderdelivery.Model.AboutResponse.AboutResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsPresenter implements AboutUsViewPresenter {

    AboutUsView mView;

    public AboutUsPresenter(AboutUsView mView) {
        this.mView = mView;
    }

    @Override
    public void getAboutUs(String language) {
        mView.showProgressDialog();
        // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks on
        // the main thread, so the view can be touched directly.
        ApiUtils.getMoreNetwork().About(language).enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                mView.hideProgressDialog();
                // A reply outside the 2xx range reports the HTTP status message. A 2xx body whose
                // status is false instead passes its msg to the view, with no throwable.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        mView.OnAboutUsResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);

                    }
                } else mView.getErrorMessage(response.message(), null);

            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                mView.hideProgressDialog();
                // A null message together with a throwable tells the view to pass the exception to
                // ParentClass.
                mView.getErrorMessage(null, t);
            }
        });
    }
}
