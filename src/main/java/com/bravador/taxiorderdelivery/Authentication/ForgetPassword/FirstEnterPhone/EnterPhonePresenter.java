/*
 * Sends the entered phone to the forget-password endpoint while a non-cancelable waiting dialog
 * covers the screen. On a positive status it opens VerificationCodeActivity, tagged as the
 * forget-password flow, with the same phone. A negative status shows the server message as a
 * toast, and network failures go to ParentClass.handleException.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.bravador.taxiorderdelivery.Authentication.VerificationCode.VerificationCodeActivity;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.ForgetPasswordResponse.ForgetPasswordResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPhonePresenter implements EnterPhoneViewPresenter {

    EnterPhoneActivity context;
    Dialog progressDialog;

    public EnterPhonePresenter(EnterPhoneActivity context) {
        this.context = context;
    }


    @Override
    public void forgetPassword() {
        // A new dialog is built on each call and stored in the field so that both callbacks can
        // close it. setCancelable(false) stops the user from dismissing it while the request is in
        // flight.
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The phone is read from the field here and read again in onResponse for the next screen's
        // extra.
        ApiUtils.getAuthenticationService().
                forgetPassword(
                        ParentClass.getLocalization(context),
                        context.etPhoneDelivery.getText().toString()
                ).
                enqueue(new Callback<ForgetPasswordResponse>() {

                    @Override
                    public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                        progressDialog.cancel();
                        // A non-2xx reply only closes the dialog, and no message is shown.
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                Intent intent = new Intent(context, VerificationCodeActivity.class);
                                // These "type" and "phone" values are what the verification screen
                                // receives when this flow starts it.
                                intent.putExtra("type", "forgetPassword");
                                intent.putExtra("phone", context.etPhoneDelivery.getText().toString());
                                context.startActivity(intent);
                            } else {
                                ParentClass.makeToast(context, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                        ParentClass.handleException(context, t);
                        progressDialog.cancel();
                    }
                });
    }
}
