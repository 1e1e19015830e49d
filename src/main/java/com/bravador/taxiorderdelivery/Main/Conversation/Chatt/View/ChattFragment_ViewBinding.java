/*
 * Fills ChattFragment's view fields by id and routes clicks to its methods. The constructor looks
 * up each view and throws, quoting the field or method description, when one is missing. It wraps
 * each click in a debouncing listener that calls the fragment. unbind undoes all of this once: it
 * clears the fragment's view fields and the four click listeners, and a second call throws.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class ChattFragment_ViewBinding implements Unbinder {
  private ChattFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewConnectionProblem;

  private View viewIvSend;

  private View viewBtnDown;

  private View viewIvBack;

  public ChattFragment_ViewBinding(final ChattFragment target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    // This view is both a field and the retry click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'reTryConnnect'");
    target.v_connectionProblem = view;
    viewConnectionProblem = view;
    // Butter Knife's DebouncingOnClickListener ignores repeat clicks until it turns itself back on
    // during the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTryConnnect();
      }
    });
    target.rv_chatList = Utils.findRequiredViewAsType(source, R.id.rv_chatList, "field 'rv_chatList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_load_more = Utils.findRequiredViewAsType(source, R.id.progress_load_more, "field 'progress_load_more'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'HandleClicks'");
    // castView checks that the found view is an ImageView and fails with the field name if it is
    // not.
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", ImageView.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that HandleClicks can switch on its id.
        target.HandleClicks(p0);
      }
    });
    target.liSend = Utils.findRequiredViewAsType(source, R.id.liSend, "field 'liSend'", LinearLayout.class);
    target.lifished = Utils.findRequiredViewAsType(source, R.id.lifished, "field 'lifished'", LinearLayout.class);
    target.lisf = Utils.findRequiredViewAsType(source, R.id.lisf, "field 'lisf'", LinearLayout.class);
    // iv_back and iv_send have no fields in the fragment, only click handlers.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'HandleClicks'");
    viewIvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChattFragment target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.rv_chatList = null;
    target.tv_title = null;
    target.progress_load_more = null;
    target.message = null;
    target.btn_down = null;
    target.liSend = null;
    target.lifished = null;
    target.lisf = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSend.setOnClickListener(null);
    viewIvSend = null;
  }
}
