/*
 * Binds the fragment's annotated fields to views looked up by id in the inflated layout. It
 * attaches one debounced click listener to the connection-problem view, and that listener calls
 * both ReTry and reTryConnnect. findRequiredView throws if an id is missing from the layout.
 * unbind nulls every bound field and removes the listener. A second unbind throws
 * IllegalStateException.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class ConversationDeliveryFragment_ViewBinding implements Unbinder {
  private ConversationDeliveryFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewConnectionProblem;

  public ConversationDeliveryFragment_ViewBinding(final ConversationDeliveryFragment target,
      View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // A single lookup serves the field and both click methods.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem', method 'ReTry', and method 'reTryConnnect'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ReTry();
        target.reTryConnnect();
      }
    });
    target.rv_conversaionsList = Utils.findRequiredViewAsType(source, R.id.rv_conversaionsList, "field 'rv_conversaionsList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConversationDeliveryFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_conversaionsList = null;
    target.tv_title = null;
    target.progress_load_more = null;

    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
  }
}
