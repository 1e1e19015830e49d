/*
 * Assigns HomeDeliveryFragment's views from its inflated layout and routes taps on the
 * connection-problem view to reTry. Each lookup is required and throws if its id is missing.
 * unbind clears the fields, removes the retry listener, and throws if called a second time.
 */
package com.bravador.taxiorderdelivery.Main.Home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class HomeDeliveryFragment_ViewBinding implements Unbinder {
  private HomeDeliveryFragment target;

  /**
   * Kept apart from the target's field because unbind nulls target.v_connectionProblem and still
   * has to remove the listener afterwards.
   */
  private View viewConnectionProblem;

  public HomeDeliveryFragment_ViewBinding(final HomeDeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTittle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTittle, "field 'tvToolbarTittle'", TextView.class);
    target.switchActive = Utils.findRequiredViewAsType(source, R.id.switchActive, "field 'switchActive'", SwitchCompat.class);
    target.rvHomeDelivery = Utils.findRequiredViewAsType(source, R.id.rvHomeDelivery, "field 'rvHomeDelivery'", RecyclerView.class);
    // These two are plain Views that are only shown or hidden, so no cast is needed.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // This view is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'reTry'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    // Debouncing drops a repeat tap that comes before the main thread re-enables clicks, so a
    // quick double tap runs reTry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTry();
      }
    });
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeDeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTittle = null;
    target.switchActive = null;
    target.rvHomeDelivery = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.progress_load_more = null;

    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
  }
}
