/*
 * Binds the four views of a conversation list row into a MyConversationListAdapter.ItemViewHolder,
 * and sets those fields back to null on unbind, after which a second unbind throws.
 */
package com.bravador.taxiorderdelivery.Main.Conversation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyConversationListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyConversationListAdapter.ItemViewHolder target;

  @UiThread
  public MyConversationListAdapter$ItemViewHolder_ViewBinding(
      MyConversationListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type, so
    // the row layout must provide all four ids.
    target.TvMsgTime = Utils.findRequiredViewAsType(source, R.id.TvMsgTime, "field 'TvMsgTime'", TextView.class);
    target.TvMsgTxt = Utils.findRequiredViewAsType(source, R.id.TvMsgTxt, "field 'TvMsgTxt'", TextView.class);
    target.TvPersonName = Utils.findRequiredViewAsType(source, R.id.TvPersonName, "field 'TvPersonName'", TextView.class);
    target.IvUser = Utils.findRequiredViewAsType(source, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConversationListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so calling it again throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvMsgTime = null;
    target.TvMsgTxt = null;
    target.TvPersonName = null;
    target.IvUser = null;
  }
}
