/*
 * Wires TermsAndConditionsFragment's fields and clicks to its inflated layout. The constructor
 * resolves the two text views, the back icon and the three overlay views from the given root. It
 * registers debouncing listeners on the back icon and the connection-problem view, and both
 * listeners call onViewClicked. unbind nulls every bound field, detaches both listeners, and may
 * be called only once.
 */
package com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  private View viewIvBack;

  private View viewConnectionProblem;

  public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_TermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_TermsAndConditions, "field 'tv_TermsAndConditions'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon is both a field and a click source, so it is looked up once as a plain view,
    // cast to ImageView for the field, and kept in viewIvBack for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The overlays are bound as plain View, so no cast is needed.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'onViewClicked'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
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
    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
  }
}
