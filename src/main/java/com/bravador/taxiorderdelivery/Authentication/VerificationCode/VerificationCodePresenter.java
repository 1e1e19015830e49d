/*
 * Holds the verification-code logic behind VerificationCodeActivity and reads and writes that
 * activity's fields directly. secondStepCodeConformation moves focus along the code fields as each
 * is filled. resendCode asks the server to send the code again to the phone extra.
 * goToContinueData and sendCodeToNewPassword assemble the typed code and start the next sign-up or
 * new-password screen, carrying the intent extras forward. The expected code comes from the
 * launching intent's code extra, read once in the constructor.
 */
package com.bravador.taxiorderdelivery.Authentication.VerificationCode;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Authentication.ForgetPassword.ThirdNewPassword.NewPasswordActivity;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SignUpActivityDelivery;
import com.bravador.taxiorderdelivery.Model.ResendCodeResponse.ResendCodeResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodePresenter implements VerificationCodeViewPresenter {
    VerificationCodeActivity context;
    VerificationCodeView verificationCodeView;
    /**
     * One-character gate shared by the first three fields' watchers, not the typed code; between
     * edits it holds at most one character.
     */
    StringBuilder sb;
    /**
     * Expected code taken from the intent; only goToContinueData compares against it.
     */
    String code;

    public VerificationCodePresenter(VerificationCodeActivity context, VerificationCodeView verificationCodeView) {
        this.context = context;
        this.verificationCodeView = verificationCodeView;
        code = context.getIntent().getStringExtra("code");

    }

    @Override
    public void secondStepCodeConformation() {

        context.etFirstNumber.requestFocus();

        // Trace: typing 5 in the first field finds sb empty, so 5 is appended and focus moves to
        // the second field. Typing 7 there first clears sb in beforeTextChanged, so the second
        // field can append and advance in turn.
        sb = new StringBuilder();

        context.etFirstNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Advances only when this field holds exactly one character and no earlier edit
                // has left a character in sb.
                if (sb.length() == 0 & context.etFirstNumber.length() == 1) {
                    sb.append(s);
                    context.etFirstNumber.clearFocus();
                    context.etSecondNumber.requestFocus();
                    context.etSecondNumber.setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to this field first empties sb, so the following onTextChanged can
                // advance.
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a deletion sb stays empty, so focus is kept on the field being edited;
                // these watchers never move focus back to an earlier field.
                if (sb.length() == 0) {
                    context.etFirstNumber.requestFocus();
                }
            }
        });
        context.etSecondNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sb.length() == 0 & context.etSecondNumber.length() == 1) {
                    sb.append(s);
                    context.etSecondNumber.clearFocus();
                    context.etThirdNumber.requestFocus();
                    context.etThirdNumber.setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    context.etSecondNumber.requestFocus();
                }
            }
        });

        // The chain ends here: focus goes to the fourth field, which these watchers do not track.
        context.etThirdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (sb.length() == 0 & context.etThirdNumber.length() == 1) {
                    sb.append(s);
                    context.etThirdNumber.clearFocus();
                    context.etFourthNumber.requestFocus();
                    context.etFourthNumber.setCursorVisible(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                if (sb.length() == 1)
                    sb.deleteCharAt(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sb.length() == 0) {
                    context.etThirdNumber.requestFocus();
                }
            }
        });
    }

    @Override
    public void resendCode() {

                // Both callbacks dismiss this dialog once the request ends.
                verificationCodeView.showWaitingDialog();
                 ApiUtils.getAuthenticationService().resendCode(ParentClass.getLocalization(context),
                         context.getIntent().getStringExtra("phone")).enqueue(new Callback<ResendCodeResponse>() {
                     @Override
                     public void onResponse(Call<ResendCodeResponse> call, Response<ResendCodeResponse> response) {
                         // Logs the response body serialized by Gson before any handling.
                         Log.e("responseSendCode",new Gson().toJson(response.body()));
                         verificationCodeView.dismissWaitingDialog();
                         if (response.isSuccessful())
                         {   // the server's message tells a sent code and a refusal alike
                             ParentClass.makeToast(context,response.body().getMsg());
                         }
                         else
                         {   ParentClass.makeToast(context,response.message());}
                     }

                     @Override
                     public void onFailure(Call<ResendCodeResponse> call, Throwable t) {
                         // Network failures go to ParentClass.handleException instead of a toast.
                         ParentClass.handleException(context,t);
                         verificationCodeView.dismissWaitingDialog();
                     }
                 });
    }

    @Override
    public void goToContinueData() {
        // Example: fields 1, 2, 3 and 4 give 1234. An empty field simply shortens the string,
        // which then fails the comparison unless the expected code matches the shorter string.
        context.code = context.etFirstNumber.getText().toString() + context.etSecondNumber.getText().toString() +
                context.etThirdNumber.getText().toString() + context.etFourthNumber.getText().toString();

        // String equality against the intent's code; a null expected code always fails, showing
        // the wrong-code toast.
        if(!context.code.equals(code)){
            Toast.makeText(context,R.string.wrongCode,Toast.LENGTH_SHORT).show();
        }else {
        Intent intent=new Intent(context, SignUpActivityDelivery.class);
        // Marks the sign-up screen to open at its second step, passing on the sign-up extras this
        // activity received.
        intent.putExtra("type","secondSignUp");
        intent.putExtra("phone",context.getIntent().getStringExtra("phone"));
        intent.putExtra("email",context.getIntent().getStringExtra("email"));
        intent.putExtra("password",context.getIntent().getStringExtra("password"));
        intent.putExtra("identityNum",context.getIntent().getStringExtra("identityNum"));
        intent.putExtra("identityImage",context.getIntent().getStringExtra("identityImage"));
        intent.putExtra("name",context.getIntent().getStringExtra("name"));
        context.startActivity(intent);
        }
    }

    /**
     * Package-private and outside VerificationCodeViewPresenter; the activity calls it directly.
     * Unlike goToContinueData, it never compares the typed code with the expected one and only
     * requires all four fields to be filled.
     */
    void sendCodeToNewPassword() {
        context.code = context.etFirstNumber.getText().toString() + context.etSecondNumber.getText().toString() +
                context.etThirdNumber.getText().toString() + context.etFourthNumber.getText().toString();
        // Each empty field adds its own toast, so two empty fields show the wrong-code message
        // twice.
        boolean cancel=false;
        if(TextUtils.isEmpty(context.etFirstNumber.getText().toString())){
            Toast.makeText(context,R.string.wrongCode,Toast.LENGTH_SHORT).show();
            cancel=true;
        }
        if(TextUtils.isEmpty(context.etSecondNumber.getText().toString())){
            Toast.makeText(context,R.string.wrongCode,Toast.LENGTH_SHORT).show();
            cancel=true;
        }
        if(TextUtils.isEmpty(context.etThirdNumber.getText().toString())){
            Toast.makeText(context,R.string.wrongCode,Toast.LENGTH_SHORT).show();
            cancel=true;
        }
        if(TextUtils.isEmpty(context.etFourthNumber.getText().toString())){
            cancel=true;
            Toast.makeText(context,R.string.wrongCode,Toast.LENGTH_SHORT).show();
        }
        if(!cancel) {
            Intent intent = new Intent(context, NewPasswordActivity.class);
            // The assembled code is passed on together with the phone extra.
            intent.putExtra("code", context.code);
            intent.putExtra("phone", context.getIntent().getStringExtra("phone"));
            context.startActivity(intent);
        }

    }
}
