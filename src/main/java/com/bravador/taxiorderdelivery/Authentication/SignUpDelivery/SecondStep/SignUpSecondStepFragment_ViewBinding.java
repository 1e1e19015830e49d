/*
 * Connects SignUpSecondStepFragment to its layout: each field is looked up by id and cast to its
 * declared type, and four views get debounced click listeners. The three add-image views all call
 * onViewClicked with the tapped view, which picks the request by id, while the button calls
 * gotoMain. References to the clicked views are kept so unbind can remove their listeners. unbind
 * also nulls every bound field on the target and throws if called a second time.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class SignUpSecondStepFragment_ViewBinding implements Unbinder {
  private SignUpSecondStepFragment target;

  /**
   * Click sources kept only for unbind; the matching fields on the target are cleared separately.
   */
  private View viewIvAddBiosLicense;

  private View viewIvAddCarImage;

  private View viewIvAddDrivingLicense;

  private View viewBtnLogin;

  @UiThread
  public SignUpSecondStepFragment_ViewBinding(final SignUpSecondStepFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the requested
    // class, so the layout must supply each id with a compatible view.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitleToolbar, "field 'tvTitleToolbar'", TextView.class);
    target.spBankName = Utils.findRequiredViewAsType(source, R.id.spBankName, "field 'spBankName'", Spinner.class);
    target.etCarModel = Utils.findRequiredViewAsType(source, R.id.etCarModel, "field 'etCarModel'", EditText.class);
    target.spCarType = Utils.findRequiredViewAsType(source, R.id.spCarType, "field 'spCarType'", Spinner.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.etBankAccountNumber, "field 'etBankAccountNumber'", EditText.class);
    // This view backs both a field and a click handler, so it is fetched once and then cast; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.ivAddBiosLicense, "field 'ivAddBiosLicense' and method 'onViewClicked'");
    target.ivAddBiosLicense = Utils.castView(view, R.id.ivAddBiosLicense, "field 'ivAddBiosLicense'", ImageView.class);
    viewIvAddBiosLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked switches on its id, which lets all three
        // listeners share one method.
        target.onViewClicked(p0);
      }
    });
    target.ivBiosLicense = Utils.findRequiredViewAsType(source, R.id.ivBiosLicense, "field 'ivBiosLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAddCarImage, "field 'ivAddCarImage' and method 'onViewClicked'");
    target.ivAddCarImage = Utils.castView(view, R.id.ivAddCarImage, "field 'ivAddCarImage'", ImageView.class);
    viewIvAddCarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.ivCarImage, "field 'ivCarImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAddDrivingLicense, "field 'ivAddDrivingLicense' and method 'onViewClicked'");
    target.ivAddDrivingLicense = Utils.castView(view, R.id.ivAddDrivingLicense, "field 'ivAddDrivingLicense'", ImageView.class);
    viewIvAddDrivingLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDrivingLicense = Utils.findRequiredViewAsType(source, R.id.ivDrivingLicense, "field 'ivDrivingLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'gotoMain'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as released.
    SignUpSecondStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleToolbar = null;
    target.spBankName = null;
    target.etCarModel = null;
    target.spCarType = null;
    target.etBankAccountNumber = null;
    target.ivAddBiosLicense = null;
    target.ivBiosLicense = null;
    target.ivAddCarImage = null;
    target.ivCarImage = null;
    target.ivAddDrivingLicense = null;
    target.ivDrivingLicense = null;
    target.btnLogin = null;

    // Removing the listeners drops their captured reference to the fragment, so the released
    // fragment is no longer reachable through its old views.
    viewIvAddBiosLicense.setOnClickListener(null);
    viewIvAddBiosLicense = null;
    viewIvAddCarImage.setOnClickListener(null);
    viewIvAddCarImage = null;
    viewIvAddDrivingLicense.setOnClickListener(null);
    viewIvAddDrivingLicense = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
