package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class SignUpFirstStepFragment_ViewBinding implements Unbinder {
  private SignUpFirstStepFragment target;

  private View view7f0a003a;

  private View view7f0a0193;

  private View view7f0a0114;

  private View view7f0a00a9;

  public SignUpFirstStepFragment_ViewBinding(final SignUpFirstStepFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.etUserNameDelivery = Utils.findRequiredViewAsType(source, R.id.etUserNameDelivery, "field 'etUserNameDelivery'", EditText.class);
    target.etPhoneDelivery = Utils.findRequiredViewAsType(source, R.id.etPhoneDelivery, "field 'etPhoneDelivery'", EditText.class);
    target.etEmailDelivery = Utils.findRequiredViewAsType(source, R.id.etEmailDelivery, "field 'etEmailDelivery'", EditText.class);
    target.etPasswordDelivery = Utils.findRequiredViewAsType(source, R.id.etPasswordDelivery, "field 'etPasswordDelivery'", EditText.class);
    target.etConfirmPasswordDelivery = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswordDelivery, "field 'etConfirmPasswordDelivery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTermsDelivery, "field 'tvTermsDelivery' and method 'onViewClicked'");
    target.tvTermsDelivery = Utils.castView(view, R.id.tvTermsDelivery, "field 'tvTermsDelivery'", TextView.class);
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdentityNumber = Utils.findRequiredViewAsType(source, R.id.etIdentityNumber, "field 'etIdentityNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    view7f0a003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIdentityImage = Utils.findRequiredViewAsType(source, R.id.ivIdentityImage, "field 'ivIdentityImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAddIdentity, "field 'ivAddIdentity' and method 'onViewClicked'");
    target.ivAddIdentity = Utils.castView(view, R.id.ivAddIdentity, "field 'ivAddIdentity'", ImageView.class);
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.relativeLogin, "field 'relativeLogin' and method 'onViewClicked'");
    target.relativeLogin = Utils.castView(view, R.id.relativeLogin, "field 'relativeLogin'", RelativeLayout.class);
    view7f0a0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.etUserNameDelivery = null;
    target.etPhoneDelivery = null;
    target.etEmailDelivery = null;
    target.etPasswordDelivery = null;
    target.etConfirmPasswordDelivery = null;
    target.tvTermsDelivery = null;
    target.etIdentityNumber = null;
    target.btnSignUp = null;
    target.ivIdentityImage = null;
    target.ivAddIdentity = null;
    target.checkbox = null;
    target.relativeLogin = null;

    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a003a.setOnClickListener(null);
    view7f0a003a = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a0114.setOnClickListener(null);
    view7f0a0114 = null;
  }
}
