/*
 * Looks up each annotated view of EditUserProfileFragment in the inflated layout, stores it in the
 * fragment's fields, and installs click listeners that forward to retry or HandleClicks. The
 * listeners are DebouncingOnClickListener instances, so rapid repeated taps within the library's
 * debounce window trigger a single call. The clickable views are also kept in this object, so
 * unbind can remove their listeners and drop every reference.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserProfileFragment_ViewBinding implements Unbinder {
  private EditUserProfileFragment target;

  /**
   * Kept only so unbind can detach the listener; the save button and back arrow have no field in
   * the fragment, so these are the only references held to them.
   */
  private View viewConnectionProblem;

  private View viewBtnSave;

  private View viewIvUser;

  private View viewIvBack;

  @UiThread
  public EditUserProfileFragment_ViewBinding(final EditUserProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the given description if the id is missing from
    // the layout, so every id here must exist in fragment_edit_user_profile.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'retry'");
    // castView checks that the found view has the expected type, which here is plain View.
    target.v_connectionProblem = Utils.castView(view, R.id.v_connectionProblem, "field 'v_connectionProblem'", View.class);
    viewConnectionProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.IvUser, "field 'IvUser' and method 'HandleClicks'");
    // The avatar is both a field and a click source; its clicks go to HandleClicks with the tapped
    // view, whose id selects the action.
    target.IvUser = Utils.castView(view, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
    viewIvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_identy_number = Utils.findRequiredViewAsType(source, R.id.et_identy_number, "field 'et_identy_number'", EditText.class);
    target.et_car_model = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'et_car_model'", EditText.class);
    target.spCarType = Utils.findRequiredViewAsType(source, R.id.spCarType, "field 'spCarType'", Spinner.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    // The save button and back arrow are only click sources, so their lookups name a method
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'HandleClicks'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserProfileFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as gone.
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.tv_title = null;
    target.IvUser = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_userName = null;
    target.et_confirm_password = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_identy_number = null;
    target.et_car_model = null;
    target.spCarType = null;
    target.container = null;

    // Removing the listeners stops a late tap from calling into the fragment after its fields are
    // null.
    viewConnectionProblem.setOnClickListener(null);
    viewConnectionProblem = null;
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
