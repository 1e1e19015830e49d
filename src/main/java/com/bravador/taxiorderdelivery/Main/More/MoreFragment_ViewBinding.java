/*
 * Wires MoreFragment's @BindView fields and its HandleClicks method to the views of the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each required view id and
 * stores the typed result in the fragment's field. It also gives every clickable view a listener
 * that forwards to HandleClicks. References to the clickable views are kept in fields here so
 * unbind can detach their listeners later.
 */
package com.bravador.taxiorderdelivery.Main.More;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MoreFragment target;

  private View ivChangePicView;

  private View relativeTermsView;

  private View relativeNotificationView;

  private View relativeLanguageView;

  private View relativeContactUsView;

  private View relativeWhoAreWeView;

  private View relativeLogOutView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // ivChangePic is both a bound field and a click source, so it is looked up once and used for
    // both. findRequiredView throws if the id is absent from the layout, and the message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.ivChangePic, "field 'ivChangePic' and method 'HandleClicks'");
    target.ivChangePic = Utils.castView(view, R.id.ivChangePic, "field 'ivChangePic'", ImageView.class);
    ivChangePicView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    // Views that are only read get no listener and no stored reference in this class.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The rows below are click sources only, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.relativeTerms, "method 'HandleClicks'");
    relativeTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNotification, "method 'HandleClicks'");
    relativeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLanguage, "method 'HandleClicks'");
    relativeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeContactUs, "method 'HandleClicks'");
    relativeContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeWhoAreWe, "method 'HandleClicks'");
    relativeWhoAreWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLogOut, "method 'HandleClicks'");
    relativeLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call throws here instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChangePic = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.toolbar = null;
    target.tv_title = null;

    // Each listener is removed before its reference is dropped, so the view no longer reaches the
    // fragment through the forwarding listener.
    ivChangePicView.setOnClickListener(null);
    ivChangePicView = null;
    relativeTermsView.setOnClickListener(null);
    relativeTermsView = null;
    relativeNotificationView.setOnClickListener(null);
    relativeNotificationView = null;
    relativeLanguageView.setOnClickListener(null);
    relativeLanguageView = null;
    relativeContactUsView.setOnClickListener(null);
    relativeContactUsView = null;
    relativeWhoAreWeView.setOnClickListener(null);
    relativeWhoAreWeView = null;
    relativeLogOutView.setOnClickListener(null);
    relativeLogOutView = null;
  }
}
