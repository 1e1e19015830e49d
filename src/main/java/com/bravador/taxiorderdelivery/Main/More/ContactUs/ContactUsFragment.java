/*
 * Contact form screen. It shows the signed-in user's name and email from SharedPrefManager and
 * sends the typed message through ContactUsPresenter when btnSend is tapped. The presenter reads
 * et_message from this fragment directly and manages its own waiting dialog. If the device is
 * offline at creation, btnSend is made unclickable, and iv_back pops the back stack.
 */
package com.bravador.taxiorderdelivery.Main.More.ContactUs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

public class ContactUsFragment extends Fragment implements ContactUsView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.tv_title)
    TextView tv_title;
    View view;
    ContactUsPresenter contactUsPresenter;
    Dialog LoadingDialog;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Binding sets the click listeners, which also marks btnSend clickable. The offline check
        // below must run after this line, or its setClickable(false) would be undone.
        ButterKnife.bind(this, view);
        tv_title.setText(R.string.ContactUs);
        setupUi();
        contactUsPresenter = new ContactUsPresenter(this);
        IsInternetAvailable();
        return view;
    }

    void setupUi() {
        // Both labels come from the stored user record, which is read again on each creation.
        tv_name.setText(SharedPrefManager.getInstance(getContext()).getUserData().getName());
        tv_email.setText(SharedPrefManager.getInstance(getContext()).getUserData().getEmail());
    }

    /**
     * The host activity must be MainDeliveryActivity, or the cast in this method fails. Each time
     * the screen returns to the front, nav_more is marked as the selected item.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_more);
    }

    @Override
    public void ShowProgress() {
        // Each call makes a new dialog and overwrites the field. DismissProgress therefore closes
        // only the latest one, and calling it before any ShowProgress hits a null field.
        LoadingDialog = new Dialog(getContext(), R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        // Tapping outside the dialog does not close it.
        LoadingDialog.setCanceledOnTouchOutside(false);
        LoadingDialog.show();
    }

    @Override
    public void DismissProgress() {
        LoadingDialog.dismiss();
    }

    @Override
    public void IsInternetAvailable() {
        // The check runs only once, at creation, and nothing here makes the button clickable again
        // when the network returns.
        if (!ParentClass.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), "No internet", Toast.LENGTH_SHORT).show();
            btnSend.setClickable(false);
        }
    }

    @Override
    public void OnSendResponse() {

    }

    @Override
    public void ShowConnectionProplem() {

    }

    @Override
    public void DismissConnectionProplem() {

    }

    @OnClick({R.id.btnSend, R.id.iv_back})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                // Validation, the request and the handling of its result all happen in the
                // presenter.
                contactUsPresenter.Send();
                break;
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
