package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep.SignUpFirstStepFragment;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep.SignUpSecondStepFragment;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;

/**
 * Hosts the sign-up steps: the first step, or the second when the intent's type is
 * "secondSignUp", which gets the intent's extras (name, email, phone, password, identityNum) as
 * its arguments.
 */
public class SignUpActivityDelivery extends ParentClass {

    @BindView(R.id.frameContainerSignUp)
    public FrameLayout frameContainerSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_delivery);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            Fragment fragment;
            if ("secondSignUp".equals(getIntent().getStringExtra("type"))) {
                fragment = new SignUpSecondStepFragment();
                fragment.setArguments(getIntent().getExtras());
            } else {
                fragment = new SignUpFirstStepFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerSignUp, fragment).commit();
        }
    }
}
