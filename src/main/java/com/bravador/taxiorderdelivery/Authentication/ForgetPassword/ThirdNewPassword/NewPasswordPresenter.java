/*
 * Checks and submits the new password for the forgotten-password flow. ResetPassword validates
 * both fields locally and calls ChangePassword only if every check passes. ChangePassword posts
 * the phone and code from the activity's launch intent together with the new password. On a
 * positive status it stores the returned user as logged in and restarts the task at the main
 * screen. changedSuccessfully builds a confirmation dialog that closes itself after one second.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.ThirdNewPassword;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Model.ResetPasswordResponse.ResetPasswordResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordPresenter implements NewPasswordViewPresenter {
    NewPasswordActivity context;
    Dialog progressDialog;

    public NewPasswordPresenter(NewPasswordActivity context) {
        this.context = context;
    }

    /**
     * Each failed check marks its own field, so several errors can show at once. For example,
     * "abc" and "abd" both fail the length rule, and then the match rule overwrites both errors
     * with the mismatch message.
     */
    @Override
    public void ResetPassword() {
        // cancel becomes true when any check fails, and the request is sent only while it stays
        // false.
        boolean cancel = false;
        // Length counts every character of the raw text, spaces included: "12345" is rejected and
        // "123456" passes.
        if (context.etNewPassword.getText().toString().length() < 6) {
            context.etNewPassword.setError(context.getString(R.string.password_less_than_6));
            cancel = true;
        }

        if (context.etConfirmNewPassword.getText().toString().length() < 6) {
            context.etConfirmNewPassword.setError(context.getString(R.string.password_less_than_6));
            cancel = true;
        }

        // The match uses exact, case-sensitive String.equals, and it is checked even when a length
        // check has already failed.
        if (!context.etNewPassword.getText().toString().equals(context.etConfirmNewPassword.getText().toString())){
            context.etNewPassword.setError(context.getString(R.string.passwordNotMatch));
            context.etConfirmNewPassword.setError(context.getString(R.string.passwordNotMatch));
            cancel = true;
        }

        if (!cancel){
            ChangePassword();
        }
    }

    @Override
    public void ChangePassword() {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The phone and code come from extras on the intent that started NewPasswordActivity.
        // getStringExtra returns null for any extra that was not supplied.
        ApiUtils.getAuthenticationService().
                resetPassword(
                        ParentClass.getLocalization(context),
                        context.getIntent().getStringExtra("phone"),
                        context.getIntent().getStringExtra("code"),
                        context.etNewPassword.getText().toString()
                ).
                enqueue(new Callback<ResetPasswordResponse>() {

                    @Override
                    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                        progressDialog.cancel();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // A successful reset also logs the user in: the login flag and the
                                // returned user data are saved before the main screen starts.
                                SharedPrefManager.getInstance(context).setLoginStatus(true);
                                SharedPrefManager.getInstance(context).setUserData(response.body().getData());
                                Intent intent = new Intent(context, MainDeliveryActivity.class);
                                intent.putExtra("fragment", "home");
                                // NEW_TASK together with CLEAR_TASK discards the existing back
                                // stack, so pressing Back from the main screen cannot return to
                                // the recovery screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                context.startActivity(intent);
                            } else {
                                ParentClass.makeToast(context, response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                        ParentClass.handleException(context, t);
                        progressDialog.cancel();
                    }
                });
    }

    /**
     * Builds a wrap-content confirmation dialog in the activity's passwordChangedSuccessfully
     * field and shows it for about one second.
     */
    void changedSuccessfully() {
        context.passwordChangedSuccessfully = new Dialog(context);
        context.passwordChangedSuccessfully.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context.passwordChangedSuccessfully.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        context.passwordChangedSuccessfully.setContentView(R.layout.view_password_changed);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(context.passwordChangedSuccessfully.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        context.passwordChangedSuccessfully.getWindow().setAttributes(lp);

        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The isShowing check skips dismissing a dialog that is already closed.
                if (context.passwordChangedSuccessfully.isShowing()) {
                    context.passwordChangedSuccessfully.dismiss();
                }
            }
        };

        // Removing the pending runnable on dismiss means an early close leaves no timer to fire
        // later against the closed dialog.
        context.passwordChangedSuccessfully.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(runnable);
            }
        });

        // The one-second timer is posted just before the dialog is shown, so it counts from about
        // the moment the dialog appears.
        handler.postDelayed(runnable, 1000);
        context.passwordChangedSuccessfully.show();
    }
}
