/*
 * Shows the login form and sends its three taps to their targets: the login button hands the work
 * to LoginPresenter, which reads the two text fields and the waiting dialog straight from this
 * activity, while the other two links start the password recovery and sign-up screens. The views
 * are bound and the dialog built in onCreate before the presenter exists, so every field the
 * presenter reads is set by the time a click arrives.
 */
package com.bravador.taxiorderdelivery.Authentication.Login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone.EnterPhoneActivity;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SignUpActivityDelivery;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

/**
 * Login with phone and password. From here the driver also reaches password recovery and sign-up.
 */
public class LoginActivity extends ParentClass {

    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.etPhoneDelivery)
    EditText etPhoneDelivery;
    @BindView(R.id.etPasswordDelivery)
    EditText etPasswordDelivery;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * The waiting overlay is shared with the presenter, which shows it before the request and
     * dismisses it in both callbacks.
     */
    Dialog progressDialog;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any use of the bound views below; until then tvTitleToolbar is
        // null.
        ButterKnife.bind(this);
        tvTitleToolbar.setText(R.string.login);
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        // The transparent window background leaves only the view_waiting layout visible over the
        // form.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back cannot hide it while a request is pending; only the presenter's callbacks close it.
        progressDialog.setCancelable(false);
        loginPresenter = new LoginPresenter(this);
    }

    @OnClick({R.id.btnLogin, R.id.tvForgetPassword, R.id.tvSignUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                loginPresenter.login();
                break;
            case R.id.tvForgetPassword:
                startActivity(new Intent(this, EnterPhoneActivity.class));
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(this, SignUpActivityDelivery.class));
                break;
        }
    }
}
