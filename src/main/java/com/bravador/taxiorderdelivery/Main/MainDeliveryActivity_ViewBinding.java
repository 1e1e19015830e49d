/*
 * Binds the activity's bottomNavigation field to the view with that id and clears it again on
 * unbind. The one-argument constructor searches the activity's whole window, through its decor
 * view.
 */
package com.bravador.taxiorderdelivery.Main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainDeliveryActivity_ViewBinding implements Unbinder {
  private MainDeliveryActivity target;

  public MainDeliveryActivity_ViewBinding(MainDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainDeliveryActivity_ViewBinding(MainDeliveryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view has no child with this id or
    // it is not a BottomNavigationView.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainDeliveryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
