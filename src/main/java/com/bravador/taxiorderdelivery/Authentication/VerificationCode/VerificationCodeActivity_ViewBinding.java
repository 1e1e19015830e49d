/*
 * Connects a VerificationCodeActivity to its views. Each required view is looked up by id and
 * stored into the activity's fields. Both the login button and the resend area are wired to
 * onViewClicked, which tells them apart by view id. unbind clears the fields, detaches both
 * listeners and may run only once.
 */
package com.bravador.taxiorderdelivery.Authentication.VerificationCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View viewBtnLogin;

  private View viewRelativeSendCodeAgain;

  /**
   * Used for an activity: the window's decor view is the root searched for every id.
   */
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.etFirstNumber = Utils.findRequiredViewAsType(source, R.id.etFirstNumber, "field 'etFirstNumber'", EditText.class);
    target.etSecondNumber = Utils.findRequiredViewAsType(source, R.id.etSecondNumber, "field 'etSecondNumber'", EditText.class);
    target.etThirdNumber = Utils.findRequiredViewAsType(source, R.id.etThirdNumber, "field 'etThirdNumber'", EditText.class);
    target.etFourthNumber = Utils.findRequiredViewAsType(source, R.id.etFourthNumber, "field 'etFourthNumber'", EditText.class);
    // The same local view variable is reused for each clickable view, so each one is also kept in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, letting onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeSendCodeAgain, "field 'relativeSendCodeAgain' and method 'onViewClicked'");
    target.relativeSendCodeAgain = Utils.castView(view, R.id.relativeSendCodeAgain, "field 'relativeSendCodeAgain'", RelativeLayout.class);
    viewRelativeSendCodeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares onViewClicked with the login button; the id of p0 selects the resend branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.etFirstNumber = null;
    target.etSecondNumber = null;
    target.etThirdNumber = null;
    target.etFourthNumber = null;
    target.btnLogin = null;
    target.relativeSendCodeAgain = null;

    // Listeners are removed so the views no longer call into the cleared activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewRelativeSendCodeAgain.setOnClickListener(null);
    viewRelativeSendCodeAgain = null;
  }
}
