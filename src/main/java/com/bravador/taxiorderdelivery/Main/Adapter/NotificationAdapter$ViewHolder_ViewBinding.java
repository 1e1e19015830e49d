/*
 * Fills a notification row holder's three text fields from its item view and throws if any id is
 * missing. unbind clears them and throws on a second call. No listener is set here, because the
 * row click is attached in the holder's own constructor.
 */
package com.bravador.taxiorderdelivery.Main.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationTitle, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationBody = Utils.findRequiredViewAsType(source, R.id.tvNotificationBody, "field 'tvNotificationBody'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvNotificationTime, "field 'tvNotificationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationTitle = null;
    target.tvNotificationBody = null;
    target.tvNotificationTime = null;
  }
}
