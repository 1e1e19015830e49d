/*
 * First screen of the forgotten-password flow: it shows a phone field and a continue button. It
 * hands the click to EnterPhonePresenter, which reads the field itself and moves on to code
 * verification.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

public class EnterPhoneActivity extends ParentClass {

    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.etPhoneDelivery)
    EditText etPhoneDelivery;
    EnterPhonePresenter forgetPasswordPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        tvTitleToolbar.setText(R.string.forgetPassword);

        // The presenter keeps this activity and reads etPhoneDelivery directly, so it must be
        // created after ButterKnife.bind has filled the views.
        forgetPasswordPresenter = new EnterPhonePresenter(this);
    }


    @OnClick(R.id.btnContinue)
    void forgetPassword() {
        forgetPasswordPresenter.forgetPassword();
    }
}
