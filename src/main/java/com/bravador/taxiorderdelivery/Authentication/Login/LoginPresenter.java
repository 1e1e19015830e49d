/*
 * Validates the login form held by LoginActivity and, if both fields pass, sends the phone,
 * password, language and push token to the authentication service. Control goes from the button
 * click to login, then into the token observer, then to the Retrofit callback. That callback
 * closes the waiting dialog and either saves the user and starts MainDeliveryActivity or shows a
 * toast. The presenter reads views and the dialog only from the activity it was built with.
 */
package com.bravador.taxiorderdelivery.Authentication.Login;

import android.content.Intent;
import android.text.TextUtils;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.MyFirebaseService;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the fields, then logs in with the phone's push token. On success the driver is stored as
 * logged in and the home tab opens as a fresh task.
 */
public class LoginPresenter implements LoginViewPresenter {
    LoginActivity context;

    public LoginPresenter(LoginActivity context) {
        this.context = context;
    }

    @Override
    public void login() {
        String phone = context.etPhoneDelivery.getText().toString();
        String password = context.etPasswordDelivery.getText().toString();
        // Both checks run before returning, so each bad field shows its own error at once; an
        // empty phone and "12345" mark both fields.
        boolean cancel = false;
        if (TextUtils.isEmpty(phone)) {
            context.etPhoneDelivery.setError(context.getString(R.string.enter_Your_phone));
            cancel = true;
        }
        // Only the length is checked: a 6-character password passes, a 5-character one fails.
        if (password.length() < 6) {
            context.etPasswordDelivery.setError(context.getString(R.string.password_less_than_6));
            cancel = true;
        }
        if (cancel)
            return;

        context.progressDialog.show();
        // The request is built inside the token observer, so it is sent only once a token value
        // reaches the activity while it is active.
        MyFirebaseService.getFcmToken().observe(context, token ->
                ApiUtils.getAuthenticationService().login(ParentClass.getLocalization(context), phone, password, token)
                        .enqueue(new Callback<User>() {
                            @Override
                            public void onResponse(Call<User> call, Response<User> response) {
                                context.progressDialog.dismiss();
                                // An HTTP error shows the status message; a successful answer with
                                // status false shows the server's own msg.
                                if (!response.isSuccessful()) {
                                    ParentClass.makeToast(context, response.message());
                                } else if (response.body().isStatus()) {
                                    // The login flag and user are saved before the main screen
                                    // starts, because later requests such as the home orders take
                                    // the bearer token from the saved user.
                                    SharedPrefManager.getInstance(context).setLoginStatus(true);
                                    SharedPrefManager.getInstance(context).setUserData(response.body().getData());
                                    Intent intent = new Intent(context, MainDeliveryActivity.class);
                                    intent.putExtra("fragment", "home");
                                    // NEW_TASK with CLEAR_TASK removes this login screen and
                                    // everything under it, so Back from the home tab does not
                                    // return here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(intent);
                                } else {
                                    ParentClass.makeToast(context, response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<User> call, Throwable t) {
                                // The dialog is closed on failure too, since the user cannot
                                // cancel it.
                                context.progressDialog.dismiss();
                                ParentClass.handleException(context, t);
                            }
                        }));
    }
}
