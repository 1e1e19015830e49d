/*
 * Connects OrderDetailsFragment's annotated fields to the views inside a given root and routes six
 * clickable views to its single onViewClicked handler. The constructor looks up each view by id,
 * stores it in the matching fragment field and, for the clickable views, also keeps the view and
 * sets a debouncing click listener. unbind reverses both steps, clearing the fragment's fields and
 * removing the listeners, and may be called only once per binding. ButterKnife.bind(this, view) in
 * the fragment reaches this constructor with the inflated layout.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null target marks the binding as cleared.
   */
  private OrderDetailsFragment target;

  /**
   * The six clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View ivBackView;
  private View ivStartChatView;
  private View ivCallView;
  private View btnSendOfferView;
  private View ivAddBillView;
  private View btnFinishOrderView;

  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source or the view is not a TextView.
    // The quoted string is used only in that error message.
    target.tvToolbarTittle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTittle, "field 'tvToolbarTittle'", TextView.class);
    // Clickable views are fetched as plain View first, so the listener is set on the same object
    // that is cast into the field and kept below.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run, so a
    // quick double tap reaches onViewClicked once. The clicked view is passed on so the fragment's
    // switch can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNameOfRestaurant = Utils.findRequiredViewAsType(source, R.id.tvNameOfRestaurant, "field 'tvNameOfRestaurant'", TextView.class);
    target.tvValueOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvValueOrderNumber, "field 'tvValueOrderNumber'", TextView.class);
    target.tvValueOrderDate = Utils.findRequiredViewAsType(source, R.id.tvValueOrderDate, "field 'tvValueOrderDate'", TextView.class);
    target.tvValueOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tvValueOrderDelivery, "field 'tvValueOrderDelivery'", TextView.class);
    target.tvValueOrderTime = Utils.findRequiredViewAsType(source, R.id.tvValueOrderTime, "field 'tvValueOrderTime'", TextView.class);
    target.tvDelegateName = Utils.findRequiredViewAsType(source, R.id.tvDelegateName, "field 'tvDelegateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivStartChat, "field 'ivStartChat' and method 'onViewClicked'");
    target.ivStartChat = Utils.castView(view, R.id.ivStartChat, "field 'ivStartChat'", ImageView.class);
    ivStartChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPersonalPic = Utils.findRequiredViewAsType(source, R.id.ivPersonalPic, "field 'ivPersonalPic'", ImageView.class);
    target.tvOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailContent, "field 'tvOrderDetailContent'", TextView.class);
    target.rvOfImageOrder = Utils.findRequiredViewAsType(source, R.id.rvOfImageOrder, "field 'rvOfImageOrder'", RecyclerView.class);
    // The btnConfirm id fills the field named btnSendOffer. The fragment's switch matches on
    // R.id.btnConfirm.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnSendOffer' and method 'onViewClicked'");
    target.btnSendOffer = Utils.castView(view, R.id.btnConfirm, "field 'btnSendOffer'", Button.class);
    btnSendOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearContact = Utils.findRequiredViewAsType(source, R.id.linearContact, "field 'linearContact'", LinearLayout.class);
    target.linearFinishedOrder = Utils.findRequiredViewAsType(source, R.id.linearFinishedOrder, "field 'linearFinishedOrder'", LinearLayout.class);
    target.tvDeliveryValue = Utils.findRequiredViewAsType(source, R.id.tvDeliveryValue, "field 'tvDeliveryValue'", TextView.class);
    target.ivViewBill = Utils.findRequiredViewAsType(source, R.id.ivViewBill, "field 'ivViewBill'", ImageView.class);
    target.deliveryRating = Utils.findRequiredViewAsType(source, R.id.deliveryRating, "field 'deliveryRating'", RatingBar.class);
    target.linearAcceptedOrder = Utils.findRequiredViewAsType(source, R.id.linearAcceptedOrder, "field 'linearAcceptedOrder'", LinearLayout.class);
    target.tvOrderValue = Utils.findRequiredViewAsType(source, R.id.tvOrderValue, "field 'tvOrderValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAddBill, "field 'ivAddBill' and method 'onViewClicked'");
    target.ivAddBill = Utils.castView(view, R.id.ivAddBill, "field 'ivAddBill'", ImageView.class);
    ivAddBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBill = Utils.findRequiredViewAsType(source, R.id.ivBill, "field 'ivBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnFinishOrder, "field 'btnFinishOrder' and method 'onViewClicked'");
    target.btnFinishOrder = Utils.castView(view, R.id.btnFinishOrder, "field 'btnFinishOrder'", Button.class);
    btnFinishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as plain View with no cast, since both fields are typed View.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // A second call fails here, because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field in the fragment is null, so fragment code running later must
    // not touch these views.
    target.tvToolbarTittle = null;
    target.ivBack = null;
    target.tvNameOfRestaurant = null;
    target.tvValueOrderNumber = null;
    target.tvValueOrderDate = null;
    target.tvValueOrderDelivery = null;
    target.tvValueOrderTime = null;
    target.tvDelegateName = null;
    target.ivStartChat = null;
    target.ivCall = null;
    target.ivPersonalPic = null;
    target.tvOrderDetailContent = null;
    target.rvOfImageOrder = null;
    target.btnSendOffer = null;
    target.linearContact = null;
    target.linearFinishedOrder = null;
    target.tvDeliveryValue = null;
    target.ivViewBill = null;
    target.deliveryRating = null;
    target.linearAcceptedOrder = null;
    target.tvOrderValue = null;
    target.ivAddBill = null;
    target.ivBill = null;
    target.btnFinishOrder = null;
    target.v_loading = null;
    target.v_connectionProblem = null;

    // Each listener is removed so these views no longer call into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivStartChatView.setOnClickListener(null);
    ivStartChatView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    btnSendOfferView.setOnClickListener(null);
    btnSendOfferView = null;
    ivAddBillView.setOnClickListener(null);
    ivAddBillView = null;
    btnFinishOrderView.setOnClickListener(null);
    btnFinishOrderView = null;
  }
}
