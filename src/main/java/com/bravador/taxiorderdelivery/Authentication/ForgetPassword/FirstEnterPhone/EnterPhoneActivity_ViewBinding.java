/*
 * ButterKnife binding for EnterPhoneActivity. The constructor finds three views under the given
 * root, assigns them to the activity's fields and sends button clicks to forgetPassword. unbind
 * clears those fields and the click listener, and it can run only once.
 */
package com.bravador.taxiorderdelivery.Authentication.ForgetPassword.FirstEnterPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class EnterPhoneActivity_ViewBinding implements Unbinder {
  private EnterPhoneActivity target;

  private View viewBtnContinue;

  public EnterPhoneActivity_ViewBinding(EnterPhoneActivity target) {
    // Searches from the window's decor view, so the layout must already be set and must contain
    // every required id, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPhoneActivity_ViewBinding(final EnterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    // One lookup serves both the field and the click handler. The view is kept in viewBtnContinue
    // so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'forgetPassword'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    viewBtnContinue = view;
    // The debouncing listener drops clicks that follow another click too closely, which limits
    // repeated submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    target.etPhoneDelivery = Utils.findRequiredViewAsType(source, R.id.etPhoneDelivery, "field 'etPhoneDelivery'", EditText.class);
  }

  @Override
  public void unbind() {
    EnterPhoneActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.btnContinue = null;
    target.etPhoneDelivery = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
