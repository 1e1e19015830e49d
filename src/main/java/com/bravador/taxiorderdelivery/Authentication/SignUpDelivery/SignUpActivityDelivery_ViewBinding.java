/*
 * Looks up the sign-up container in SignUpActivityDelivery's layout and assigns it to
 * frameContainerSignUp, throwing if the id is missing. The activity-only constructor searches from
 * the window's decor view. unbind clears the field and throws on a second call.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class SignUpActivityDelivery_ViewBinding implements Unbinder {
  private SignUpActivityDelivery target;

  public SignUpActivityDelivery_ViewBinding(SignUpActivityDelivery target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivityDelivery_ViewBinding(SignUpActivityDelivery target, View source) {
    this.target = target;

    target.frameContainerSignUp = Utils.findRequiredViewAsType(source, R.id.frameContainerSignUp, "field 'frameContainerSignUp'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignUpActivityDelivery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContainerSignUp = null;
  }
}
