/*
 * Connects a SignUpFirstStepFragment to its inflated layout. The constructor looks up each
 * annotated view by id and assigns it to the matching field. It sends clicks on four views to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this: it clears every field and
 * removes the four click listeners. The constructor's required lookups throw when an id is missing
 * or the view has the wrong type, so the layout must contain all thirteen views.
 */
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
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SignUpFirstStepFragment target;

  /**
   * Kept apart from the fragment's fields so the listener can still be removed after those fields
   * are cleared.
   */
  private View viewBtnSignUp;

  private View viewTvTermsDelivery;

  private View viewRelativeLogin;

  private View viewIvAddIdentity;

  public SignUpFirstStepFragment_ViewBinding(final SignUpFirstStepFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, which needs both a field cast and a listener.
    View view;
    // The fragment sets this view's text right after binding, so it must be assigned here first.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.etUserNameDelivery = Utils.findRequiredViewAsType(source, R.id.etUserNameDelivery, "field 'etUserNameDelivery'", EditText.class);
    target.etPhoneDelivery = Utils.findRequiredViewAsType(source, R.id.etPhoneDelivery, "field 'etPhoneDelivery'", EditText.class);
    target.etEmailDelivery = Utils.findRequiredViewAsType(source, R.id.etEmailDelivery, "field 'etEmailDelivery'", EditText.class);
    target.etPasswordDelivery = Utils.findRequiredViewAsType(source, R.id.etPasswordDelivery, "field 'etPasswordDelivery'", EditText.class);
    target.etConfirmPasswordDelivery = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswordDelivery, "field 'etConfirmPasswordDelivery'", EditText.class);
    // The description string names both the field and the method, so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tvTermsDelivery, "field 'tvTermsDelivery' and method 'onViewClicked'");
    target.tvTermsDelivery = Utils.castView(view, R.id.tvTermsDelivery, "field 'tvTermsDelivery'", TextView.class);
    viewTvTermsDelivery = view;
    // The debouncing listener drops a second click that arrives before the first is processed, so
    // a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdentityNumber = Utils.findRequiredViewAsType(source, R.id.etIdentityNumber, "field 'etIdentityNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIdentityImage = Utils.findRequiredViewAsType(source, R.id.ivIdentityImage, "field 'ivIdentityImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAddIdentity, "field 'ivAddIdentity' and method 'onViewClicked'");
    target.ivAddIdentity = Utils.castView(view, R.id.ivAddIdentity, "field 'ivAddIdentity'", ImageView.class);
    viewIvAddIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.relativeLogin, "field 'relativeLogin' and method 'onViewClicked'");
    target.relativeLogin = Utils.castView(view, R.id.relativeLogin, "field 'relativeLogin'", RelativeLayout.class);
    viewRelativeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException when called twice.
   */
  @Override
  public void unbind() {
    SignUpFirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any code that touches these fragment fields, including the
    // presenter, gets a NullPointerException.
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

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous classes.
    viewTvTermsDelivery.setOnClickListener(null);
    viewTvTermsDelivery = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewIvAddIdentity.setOnClickListener(null);
    viewIvAddIdentity = null;
    viewRelativeLogin.setOnClickListener(null);
    viewRelativeLogin = null;
  }
}
