/*
 * Binds ZoomFragment's ivZoom from the given root view and nulls it on unbind. A second unbind
 * throws, because target is already null by then.
 */
package com.bravador.taxiorderdelivery.Main.ZoomLayout;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class ZoomFragment_ViewBinding implements Unbinder {
  private ZoomFragment target;

  public ZoomFragment_ViewBinding(ZoomFragment target, View source) {
    this.target = target;

    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.ivZoom, "field 'ivZoom'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoom = null;
  }
}
