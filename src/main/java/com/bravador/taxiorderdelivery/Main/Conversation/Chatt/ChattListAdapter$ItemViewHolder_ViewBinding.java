/*
 * Binds the five views of one chat message row into a ChattListAdapter.ItemViewHolder, and clears
 * them when unbound. The constructor looks each view up in the row by id and stores it in the
 * holder's matching field. unbind() nulls those fields and drops the holder reference, so the
 * binding can only be cleared once.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import io.github.florent37.shapeofview.shapes.BubbleView;
import com.bravador.taxiorderdelivery.R;

public class ChattListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChattListAdapter.ItemViewHolder target;

  @UiThread
  public ChattListAdapter$ItemViewHolder_ViewBinding(ChattListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the row layout has no view with this id, or if the
    // view found is not of the requested type, so a layout without any of these five ids fails
    // while the row is being built.
    target.TvMsg = Utils.findRequiredViewAsType(source, R.id.TvMsg, "field 'TvMsg'", TextView.class);
    target.chatMsgContainer = Utils.findRequiredViewAsType(source, R.id.chatMsgContainer, "field 'chatMsgContainer'", LinearLayout.class);
    target.BubbleView = Utils.findRequiredViewAsType(source, R.id.BubbleView, "field 'BubbleView'", BubbleView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tv_realtime = Utils.findRequiredViewAsType(source, R.id.tv_realtime, "field 'tv_realtime'", RelativeTimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattListAdapter.ItemViewHolder target = this.target;
    // The target reference doubles as a "still bound" flag: a second unbind() finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvMsg = null;
    target.chatMsgContainer = null;
    target.BubbleView = null;
    target.time = null;
    target.tv_realtime = null;
  }
}
