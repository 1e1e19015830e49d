/*
 * Connects a TermsAndConditionFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it into the fragment's fields and wires the back icon's click to
 * Back through a debouncing listener; unbind reverses this.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class TermsAndConditionFragment_ViewBinding implements Unbinder {
  private TermsAndConditionFragment target;

  private View viewIvBack;

  public TermsAndConditionFragment_ViewBinding(final TermsAndConditionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or of another type, so the
    // layout and the fields must match.
    target.tv_TermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_TermsAndConditions, "field 'tv_TermsAndConditions'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'Back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click listener after the fragment's field is cleared.
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before they reach Back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
  }

  @Override
  public void unbind() {
    TermsAndConditionFragment target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_TermsAndConditions = null;
    target.tv_title = null;
    target.iv_back = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
