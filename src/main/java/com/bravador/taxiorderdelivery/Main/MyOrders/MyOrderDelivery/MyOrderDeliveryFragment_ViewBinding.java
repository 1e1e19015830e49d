/*
 * Connects MyOrderDeliveryFragment's annotated fields and click methods to views in its inflated
 * layout. The constructor looks up each view by id and assigns it to the fragment. It attaches
 * click listeners that forward to showFilterDialog and onViewClicked. unbind reverses all of this
 * so the views can be released.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class MyOrderDeliveryFragment_ViewBinding implements Unbinder {
  private MyOrderDeliveryFragment target;

  private View viewRelativeFilterMyOrder;

  private View viewConnectionProblem;

  /**
   * Each lookup uses a required-view call, so a layout missing any of these ids fails here with an
   * exception naming the field.
   */
  public MyOrderDeliveryFragment_ViewBinding(final MyOrderDeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.rvMyOrderDelivery = Utils.findRequiredViewAsType(source, R.id.rvMyOrderDelivery, "field 'rvMyOrderDelivery'", RecyclerView.class);
    target.toolbarMyOrder = Utils.findRequiredView(source, R.id.toolbarMyOrder, "field 'toolbarMyOrder'");
    target.tvToolbarTittle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTittle, "field 'tvToolbarTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeFilterMyOrder, "field 'relativeFilterMyOrder' and method 'showFilterDialog'");
    target.relativeFilterMyOrder = Utils.castView(view, R.id.relativeFilterMyOrder, "field 'relativeFilterMyOrder'", RelativeLayout.class);
    viewRelativeFilterMyOrder = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in the same frame, so a
    // double tap opens the filter dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterDialog();
      }
    });
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'onViewClicked'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MyOrderDeliveryFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOrderDelivery = null;
    target.toolbarMyOrder = null;
    target.tvToolbarTittle = null;
    target.relativeFilterMyOrder = null;
    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.progress_load_more = null;

    // The listeners are detached because they capture the fragment, and a view outliving the
    // binding would otherwise keep it alive.
    viewRelativeFilterMyOrder.setOnClickListener(null);
    viewRelativeFilterMyOrder = null;
    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
  }
}
