/*
 * Shows the More tab: the logged-in provider's name, phone and picture read from
 * SharedPrefManager, plus rows that open the profile, about, contact, terms, notification and
 * language screens through ParentClass.replaceFragment. ButterKnife binds the views in
 * onCreateView before setupUi reads them. The single @OnClick handler routes every row tap through
 * one switch on the view id. Logout shows a blocking wait dialog and calls the logout endpoint.
 * Only when the server reports success does it clear stored user data and restart at
 * LoginActivity, finishing the activity stack.
 */
package com.bravador.taxiorderdelivery.Main.More;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorderdelivery.Main.More.ContactUs.ContactUsFragment;
import com.bravador.taxiorderdelivery.Main.More.Notification.NotificationFragment;
import com.bravador.taxiorderdelivery.Main.More.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions.TermsAndConditionsFragment;
import com.bravador.taxiorderdelivery.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorderdelivery.Model.GeneralResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreFragment extends Fragment {

    /**
     * Root view kept so onResume can pass it to SharedClass.back.
     */
    View view;
    /**
     * Held as a field so both Retrofit callbacks can dismiss the same dialog.
     */
    Dialog progressDialog;

    @BindView(R.id.ivChangePic)
    ImageView ivChangePic;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.more_fragment, container, false);
        // Must run before tv_title or any other @BindView field is used, or those fields are still
        // null.
        ButterKnife.bind(this, view);
        ((MainDeliveryActivity) getActivity()).ShowButtomNav();
        tv_title.setText(getString(R.string.More));

        setupUi();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, and reuses the root view saved in
        // onCreateView. The bottom navigation is then set to nav_more, so the highlighted tab
        // matches this screen whenever it comes back into view.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_more);
    }

    /**
     * Every id listed here needs a matching case below. An id with no case is still bound but does
     * nothing when tapped.
     */
    @OnClick({R.id.ivChangePic, R.id.relativeWhoAreWe, R.id.relativeContactUs, R.id.relativeTerms, R.id.relativeNotification, R.id.relativeLanguage, R.id.relativeLogOut})
    public void HandleClicks(View view) {
        switch (view.getId()) {

            case R.id.ivChangePic:
                ParentClass.replaceFragment(new UserProfileFragment(),
                        getString(R.string.Profile));

                break;

            case R.id.relativeWhoAreWe:
                ParentClass.replaceFragment(new AboutUsFragment(),
                        getString(R.string.WhoWeAre));

                break;

            case R.id.relativeContactUs:
                ParentClass.replaceFragment(new ContactUsFragment(),
                        getString(R.string.ContactUs));

                break;

            case R.id.relativeTerms:
                ParentClass.replaceFragment(new TermsAndConditionsFragment(),
                        getString(R.string.termsAndCondition));

                break;

            case R.id.relativeNotification:
                ParentClass.replaceFragment(new NotificationFragment(),
                        getString(R.string.Notification));

                break;

            case R.id.relativeLanguage:
                ParentClass.replaceFragment(new SwitchLangaugeFragment(),
                        getString(R.string.Switchlanguage));
                break;

            case R.id.relativeLogOut:
                logout();
                break;
        }
    }


    void setupUi() {
        // Each line fetches the stored user again, so getUserData must return a user here or the
        // screen fails while loading. Picasso shows image_loading while the URL loads and no_image
        // if loading fails.
        tvUsername.setText(SharedPrefManager.getInstance(getContext()).getUserData().getName());
        tvPhone.setText(SharedPrefManager.getInstance(getContext()).getUserData().getPhone());
        Picasso.get().load(SharedPrefManager.getInstance(getContext()).getUserData().getImage())
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .into(ivChangePic);
    }

    void logout() {
        // A new dialog is built on each logout tap. Because it is not cancelable, back cannot
        // close it, so it stays up until one of the callbacks dismisses it.
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The token is sent as "Bearer " followed by the stored token, so a stored token abc
        // becomes "Bearer abc". enqueue runs the request in the background and delivers the
        // callbacks on the main thread.
        ApiUtils.getMoreNetwork()
                .logout("Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken(), ParentClass.getLocalization(getContext()))
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        // Dismissed before the body is checked, so the dialog closes whatever the
                        // server answered.
                        progressDialog.dismiss();
                        // If the body is missing, as with an error HTTP status, or its status is
                        // false, the user stays logged in on this screen and sees no message.
                        if (response.body() != null && response.body().isStatus()) {

                            // The local session is cleared only after the server confirms, so an
                            // unsuccessful request keeps the stored token.
                            SharedPrefManager.getInstance(getContext()).Logout();
                            Toast.makeText(getContext(), response.body().getData(), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and those below it in the task,
                            // so pressing back on the login screen cannot return to the main
                            // screens.
                            getActivity().finishAffinity();

                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // Network and parsing failures arrive here. The dialog is closed and
                        // ParentClass.handleException reports the error.
                        progressDialog.dismiss();
                        ParentClass.handleException(getContext(), t);
                    }
                });
    }
}
