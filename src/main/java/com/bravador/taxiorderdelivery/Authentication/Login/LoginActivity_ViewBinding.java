/*
 * Connects LoginActivity's fields to the views of its layout and routes clicks on the login
 * button, the forgot-password link and the sign-up link to its onViewClicked. The constructor
 * looks up each view and throws if one is missing. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.bravador.taxiorderdelivery.Authentication.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners; tvForgetPassword and
   * tvSignUp have no field in the activity to reach them through.
   */
  private View viewBtnLogin;

  private View viewTvForgetPassword;

  private View viewTvSignUp;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity given, views are searched from the window's decor view, which holds
    // the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.etPhoneDelivery = Utils.findRequiredViewAsType(source, R.id.etPhoneDelivery, "field 'etPhoneDelivery'", EditText.class);
    target.etPasswordDelivery = Utils.findRequiredViewAsType(source, R.id.etPasswordDelivery, "field 'etPasswordDelivery'", EditText.class);
    // The button is both a field and a click source, so it is found once and then cast; the
    // description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a repeat click that comes before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "method 'onViewClicked'");
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.etPhoneDelivery = null;
    target.etPasswordDelivery = null;
    target.btnLogin = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
  }
}
