/*
 * Connects SwitchLangaugeFragment to its inflated layout. The constructor looks up the spinner and
 * title in the given root view and assigns them to the fragment's fields. It then attaches
 * debouncing click listeners to the save and back views, and both listeners call HandleClicks. The
 * two clickable views are kept so that unbind can detach their listeners.
 */
package com.bravador.taxiorderdelivery.Main.More.SwitchLangauge;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class SwitchLangaugeFragment_ViewBinding implements Unbinder {
  private SwitchLangaugeFragment target;

  private View viewBtnSave;

  private View viewIvBack;

  public SwitchLangaugeFragment_ViewBinding(final SwitchLangaugeFragment target, View source) {
    this.target = target;

    View view;
    // Each required-view lookup fails if its id is missing from the layout, and the quoted text
    // names the field or method in that failure message.
    target.spinnerLangage = Utils.findRequiredViewAsType(source, R.id.spinnerLangage, "field 'spinnerLangage'", Spinner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'HandleClicks'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.HandleClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.HandleClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchLangaugeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLangage = null;
    target.tv_title = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
