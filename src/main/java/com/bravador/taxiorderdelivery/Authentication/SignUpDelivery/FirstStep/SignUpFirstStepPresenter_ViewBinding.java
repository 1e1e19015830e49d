/*
 * Wires two clickable views under the given root to the presenter. The terms text calls
 * handleClicks and the login row calls handleClicklogin, each through ButterKnife's debouncing
 * click listener. The two view references are kept only so unbind can detach those listeners
 * later. unbind must run once, because a second call finds target null and throws.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.FirstStep;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class SignUpFirstStepPresenter_ViewBinding implements Unbinder {
  private SignUpFirstStepPresenter target;

  private View viewTvTermsDelivery;

  private View viewRelativeLogin;

  @UiThread
  public SignUpFirstStepPresenter_ViewBinding(final SignUpFirstStepPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the layout passed in must
    // contain both views.
    view = Utils.findRequiredView(source, R.id.tvTermsDelivery, "method 'handleClicks'");
    viewTvTermsDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLogin, "method 'handleClicklogin'");
    viewRelativeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicklogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvTermsDelivery.setOnClickListener(null);
    viewTvTermsDelivery = null;
    viewRelativeLogin.setOnClickListener(null);
    viewRelativeLogin = null;
  }
}
