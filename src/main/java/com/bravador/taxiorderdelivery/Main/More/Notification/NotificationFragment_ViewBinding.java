/*
 * Connects NotificationFragment's annotated fields to views in the inflated layout. Clicks on the
 * connection-problem view go to ReTry, and clicks on the back icon go to back. The constructor
 * does all lookups at once and fails if a required id is missing. It keeps the two clickable views
 * so unbind can detach their listeners. unbind clears every bound field on the fragment and may
 * run only once.
 */
package com.bravador.taxiorderdelivery.Main.More.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewConnectionProblem;

  private View viewIvBack;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'ReTry'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    // The debouncing listener collapses taps that arrive together into a single ReTry call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReTry();
      }
    });
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    // The back icon is found once as a plain view for the listener, then cast to ImageView for the
    // field.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rvNotification = null;
    target.tv_title = null;
    target.iv_back = null;
    target.progress_load_more = null;

    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
