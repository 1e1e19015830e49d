/*
 * Screen where the user types a four-character verification code into four single-character
 * fields. It builds the waiting dialog and a VerificationCodePresenter, which installs
 * focus-advancing watchers on the fields and holds the flow logic; the activity itself only routes
 * clicks. Resend asks for a new code. The login button either continues sign-up or, when the
 * launching intent's type extra is forgetPassword, moves on to setting a new password.
 */
package com.bravador.taxiorderdelivery.Authentication.VerificationCode;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

public class VerificationCodeActivity extends ParentClass implements VerificationCodeView {

    VerificationCodePresenter verificationCodePresenter;
    /**
     * Written by the presenter with the concatenation of the four fields before each check.
     */
    String code;
    Dialog progressDialog;


    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.etFirstNumber)
    EditText etFirstNumber;
    @BindView(R.id.etSecondNumber)
    EditText etSecondNumber;
    @BindView(R.id.etThirdNumber)
    EditText etThirdNumber;
    @BindView(R.id.etFourthNumber)
    EditText etFourthNumber;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.relativeSendCodeAgain)
    RelativeLayout relativeSendCodeAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        // Must run before the presenter is used, since resendCode shows and dismisses this dialog.
        defineWaitingDialog();
        verificationCodePresenter=new VerificationCodePresenter(this,this);
        // Called after ButterKnife.bind because it attaches watchers to the bound EditText fields.
        verificationCodePresenter.secondStepCodeConformation();
        tvTitleToolbar.setText(R.string.VerificationCode);
    }


    @OnClick({R.id.relativeSendCodeAgain,R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeSendCodeAgain:
                verificationCodePresenter.resendCode();
                break;
            case R.id.btnLogin:
                // The forgetPassword branch only checks that all four fields are filled; the other
                // branch compares the code with the expected one.
                if (getIntent().getStringExtra("type").equals("forgetPassword"))
                    verificationCodePresenter.sendCodeToNewPassword();
                else verificationCodePresenter.goToContinueData();
        }
    }

    @Override
    public void defineWaitingDialog() {
        progressDialog=new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so back presses cannot dismiss it while a request is running.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showWaitingDialog() {
        progressDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        progressDialog.dismiss();
    }

}
