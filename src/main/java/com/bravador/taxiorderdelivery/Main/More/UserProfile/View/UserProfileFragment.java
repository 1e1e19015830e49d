/*
 * Shows the logged-in user's profile. Name, email, phone, car model, identity number and photo
 * come from the stored user record in SharedPrefManager, while the car name is looked up over the
 * network by UserProfilePresenter. onCreateView binds the views and creates the presenter, then
 * starts the presenter's load only when the network is reachable; otherwise it shows the
 * connection-problem view. onResume refills the fields from storage each time the screen comes
 * back, so changes to the stored record appear on return. The back icon pops the back stack and
 * the edit icon opens the edit screen.
 */
package com.bravador.taxiorderdelivery.Main.More.UserProfile.View;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorderdelivery.Main.More.UserProfile.Presenter.UserProfilePresenter;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment extends Fragment implements UserProfileView{
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.IvUser)
    CircleImageView IvUser;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Public because the presenter writes the matched car name into it from its network callback.
     */
    @BindView(R.id.et_car_name)
    public EditText et_car_name;
    @BindView(R.id.et_car_model)
    EditText et_car_model;
    @BindView(R.id.et_identy_number)
    EditText et_identy_number;
    View view;
    UserProfilePresenter presenter;
    /**
     * Public and assigned by ShowLoadingDialog; the presenter dismisses it in its callbacks, and
     * it stays null until the first load starts.
     */
    public Dialog Loadingdialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Views must be bound before HandelActionBar and IsInternetAvailable use tv_title and the
        // status views.
        view=inflater.inflate(R.layout.fragment_user_profile_fragment,container,false);
        ButterKnife.bind(this, view);
        // Created before IsInternetAvailable, which calls into it.
        presenter=new UserProfilePresenter(this);
        ((MainDeliveryActivity)getActivity()).HideButtomNaviation();

        HandelActionBar();
        IsInternetAvailable();


        return  view ;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Back handling is set up again on every resume, and the bottom navigation is marked on
        // the More item because this screen belongs to that tab.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_more);
        SetUpUi();
    }
    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi() {

        // Each field reads the user record from SharedPrefManager again; the fragment keeps no
        // copy of it.
        et_email.setText(SharedPrefManager.
                getInstance(getContext()).getUserData().getEmail());
        et_phone.setText(SharedPrefManager.
                getInstance(getContext()).getUserData().getPhone());
        et_password.setText("0100000000");
        et_userName.setText(SharedPrefManager.
                getInstance(getContext()).getUserData().getName());
        et_car_model.setText(SharedPrefManager.
                getInstance(getContext()).getUserData().getCarModel());

        et_identy_number.setText(SharedPrefManager.getInstance(getContext()).getUserData().getIdentityNum());

        String image = SharedPrefManager.getInstance(getContext()).getUserData().getImage();

        // An empty image string skips Picasso and leaves IvUser as it was. Otherwise the primary
        // colour shows while the image loads and the accent colour shows if loading fails.
        if (image.length() != 0)
            Picasso.get().load(image)
                    .placeholder(R.color.colorPrimary)
                    .error(R.color.colorAccent).into(IvUser);
    }

    /**
     * The presenter calls this right after it starts the car request; it only refills the fields
     * that come from local storage.
     */
    @Override
    public void OnMyProfileCome() {

        SetUpUi();
    }

    @Override
    public void IsInternetAvailable() {

        // With no connection the presenter is never called, so no loading dialog is created.
        if (ParentClass.isInternetAvailable(getContext()))
        {

            presenter.GetUserData();


        } else {

            ShowConnectionProplem();

        }
    }
    private void HandelActionBar() {


        tv_title.setText(R.string.Profile); }
    @OnClick(R.id.iv_back)
    public void onback(){

        getFragmentManager().popBackStack();
    }
    @OnClick(R.id.iv_edit)
    public void EditProfile(){

        ParentClass.replaceFragment(new EditUserProfileFragment(),getString(R.string.EditProfile));
    }
    public void ShowLoadingDialog() {
        // A new Dialog is built on each call. It cannot be cancelled by the back key or by an
        // outside touch, so it stays open until the presenter dismisses it.
        Loadingdialog = new Dialog(getContext(), R.style.NewDialog1);
        Loadingdialog.setContentView(R.layout.view_dialog_loading);
        Loadingdialog.setCanceledOnTouchOutside(false);
        Loadingdialog.setCancelable(false);
        Loadingdialog.show();
    }

}
