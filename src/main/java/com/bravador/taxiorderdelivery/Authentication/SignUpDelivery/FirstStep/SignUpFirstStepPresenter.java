/*
 * Validates the delivery sign-up form and starts phone verification. SignUp reads every input
 * straight from the fragment's bound fields and runs all checks, marking each failing field. Only
 * when none fail does it ask the authentication service to send a code to the phone. On success,
 * VerificationCodeActivity is started with the returned code and the form values as extras. The
 * waiting dialog is shown before the call and dismissed in both callbacks; after a response it is
 * also rebuilt through defineWaitingDialog.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Authentication.VerificationCode.VerificationCodeActivity;
import com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions.TermsAndConditionsFragment;
import com.bravador.taxiorderdelivery.Model.SendCodeToProviderResponse.SendCodeToProvider;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFirstStepPresenter implements SignUpFirstStepViewPresenter {

    /**
     * The fragment supplies both the form fields and the Android context for strings, toasts and
     * starting activities.
     */
    SignUpFirstStepFragment context;
    SignUpFirstStepView signUpFirstStepView;
    Dialog progressDialog;



    public SignUpFirstStepPresenter(SignUpFirstStepFragment context, SignUpFirstStepView signUpFirstStepView){
        this.context=context;
        this.signUpFirstStepView=signUpFirstStepView;

    }


    @Override
    public void SignUp() {
        // No check returns early, so every invalid field shows its error in one pass.
        boolean cancel= false;
        if (TextUtils.isEmpty(context.etUserNameDelivery.getText().toString())) {
            context.etUserNameDelivery.setError(context.getString(R.string.enter_name));
            cancel = true;

        }

        // Runs before the emptiness check on the same field; for an empty email both fail, and
        // setError replaces email_invalid with enter_your_email.
        if (!Patterns.EMAIL_ADDRESS.matcher(context.etEmailDelivery.getText().toString()).matches()) {
            context.etEmailDelivery.setError(context.getString(R.string.email_invalid));
            cancel = true;
        }
        if (TextUtils.isEmpty(context.etPhoneDelivery.getText().toString())) {
            context.etPhoneDelivery.setError(context.getString(R.string.enter_Your_phone));
            cancel = true;
        }
        if (TextUtils.isEmpty(context.etEmailDelivery.getText().toString())) {
            context.etEmailDelivery.setError(context.getString(R.string.enter_your_email));
            cancel = true;
        }
        // Counts characters: "abc12" (5) fails and "abc123" (6) passes.
        if (context.etPasswordDelivery.getText().toString().length() < 6) {
            context.etPasswordDelivery.setError(context.getString(R.string.password_less_than_6));
            cancel = true;
        }
        if (TextUtils.isEmpty(context.etConfirmPasswordDelivery.getText().toString())) {
            context.etConfirmPasswordDelivery.setError(context.getString(R.string.enter_confirm_password));
            cancel = true;
        }
        if (TextUtils.isEmpty(context.etIdentityNumber.getText().toString())) {
            context.etIdentityNumber.setError(context.getString(R.string.enterIdentityNumber));
            cancel = true;
        }
        // Runs after the earlier checks and overrides their messages: password "abc" with an empty
        // confirmation ends with passwordNotMatch on both fields, not password_less_than_6 and
        // enter_confirm_password.
        if (!context.etPasswordDelivery.getText().toString().equals(context.etConfirmPasswordDelivery.getText().toString())) {
            context.etPasswordDelivery.setError(context.getString(R.string.passwordNotMatch));

            context.etConfirmPasswordDelivery.setError(context.getString(R.string.passwordNotMatch));
            cancel = true;
        }
        if (!context.checkbox.isChecked()){
            ParentClass.makeToast(context.getContext(),R.string.Accept_terms_and_condition);
            cancel=true;
        }
        // Checks the decoded bitmap, so a picked image that failed to decode counts as missing.
        if(context.selectedImageBm==null){
            ParentClass.makeToast(context.getContext(),R.string.EnterIdentityImage);
            cancel=true;
        }

        if (!cancel) {
            // The dialog is shown before the request is queued so that the user cannot interact
            // with the form until a callback dismisses it.
            signUpFirstStepView.showWaitingDialog();
            // Only the locale and the phone number are sent; the other form values go to the next
            // screen as extras.
            ApiUtils.getAuthenticationService().sendCodeToProvider(ParentClass.getLocalization(context.getContext()), context.etPhoneDelivery.getText().toString()).enqueue(new Callback<SendCodeToProvider>() {
                @Override
                public void onResponse(Call<SendCodeToProvider> call, Response<SendCodeToProvider> response) {
                    signUpFirstStepView.dismissWaitingDialog();
                    signUpFirstStepView.defineWaitingDialog();
                    // When the response is unsuccessful, body() is not read, and the toast uses
                    // the HTTP message instead. A successful response with a false status shows
                    // the server's msg.
                    if (!response.isSuccessful() || !response.body().isStatus()) {
                        ParentClass.makeToast(context.getContext(), response.isSuccessful() ? response.body().getMsg() : response.message());
                        return;
                    }
                    Intent startIntent=new Intent(context.getActivity(), VerificationCodeActivity.class);
                    // The code is passed as a String, so the receiving activity must read it with
                    // getStringExtra.
                    startIntent.putExtra("code",String.valueOf(response.body().getData().getVerificationCode()));
                    // The "signUp" type tells VerificationCodeActivity which flow it is finishing;
                    // the remaining extras carry the raw form values, including the password.
                    startIntent.putExtra("type","signUp");
                    startIntent.putExtra("name",context.etUserNameDelivery.getText().toString());
                    startIntent.putExtra("email",context.etEmailDelivery.getText().toString());
                    startIntent.putExtra("phone",context.etPhoneDelivery.getText().toString());
                    startIntent.putExtra("password",context.etPasswordDelivery.getText().toString());
                    startIntent.putExtra("identityNum",context.etIdentityNumber.getText().toString());
                    // Started from the fragment, which stays in place behind the new activity.
                    context.startActivity(startIntent);
                }

                @Override
                public void onFailure(Call<SendCodeToProvider> call, Throwable t) {
                    // Unlike onResponse, this path does not rebuild the dialog, so the same Dialog
                    // object is reused next time.
                    signUpFirstStepView.dismissWaitingDialog();
                    ParentClass.handleException(context.getContext(), t);
                }
            });
        }
    }

    @OnClick(R.id.tvTermsDelivery)
    void handleClicks() {
        // Uses the replaceFragment overload that takes a fragment and a tag, with "terms" as the
        // tag.
        ParentClass.replaceFragment(new TermsAndConditionsFragment(), "terms");
    }

    @OnClick(R.id.relativeLogin)
    void handleClicklogin() {
        Intent startintent = new Intent(context.getActivity(), LoginActivity.class);
        context.startActivity(startintent);
    }

}
