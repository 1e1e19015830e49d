/*
 * Last screen of the forgotten-password flow, holding the new password and its confirmation. Its
 * button asks NewPasswordPresenter to check both fields and to submit the reset with the phone and
 * code the activity was started with.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.ThirdNewPassword;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

public class NewPasswordActivity extends ParentClass {
    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Filled in and shown by the presenter's changedSuccessfully, which keeps the dialog here on
     * the activity.
     */
    Dialog passwordChangedSuccessfully;
    NewPasswordPresenter newPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);

        newPasswordPresenter = new NewPasswordPresenter(this);

        tvTitleToolbar.setText(R.string.NewPassword);
    }

    /**
     * The button bound as btnLogin triggers the reset. If the reset succeeds, the user is also
     * stored as logged in.
     */
    @OnClick(R.id.btnLogin)
    void login() {
        newPasswordPresenter.ResetPassword();
    }
}
