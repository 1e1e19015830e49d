/*
 * Connects UserProfileFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each id in the source
 * view and fills the matching fragment field, failing with the quoted field or method name if a
 * view is missing or has the wrong type. The back and edit icons get debouncing click listeners
 * that call onback and EditProfile. unbind nulls every field and removes both listeners, and it
 * may be called only once.
 */
package com.bravador.taxiorderdelivery.Main.More.UserProfile.View;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null to mark the binding as
   * released.
   */
  private UserProfileFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivEditView;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_connectionProblem = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.IvUser = Utils.findRequiredViewAsType(source, R.id.IvUser, "field 'IvUser'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_car_model = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'et_car_model'", EditText.class);
    target.et_identy_number = Utils.findRequiredViewAsType(source, R.id.et_identy_number, "field 'et_identy_number'", EditText.class);
    target.et_car_name = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'et_car_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onback'");
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run onback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'EditProfile'");
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.tv_title = null;
    target.IvUser = null;
    target.tv_username = null;
    target.tv_location = null;
    target.et_phone = null;
    target.et_email = null;
    target.et_userName = null;
    target.et_password = null;
    target.et_car_model = null;
    target.et_identy_number = null;
    target.et_car_name = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call into the released fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
