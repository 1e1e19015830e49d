/*
 * Loads the signed-in user's stored profile into the edit-profile fragment, fetches car types for
 * its spinner, and sends profile, password and avatar updates to the server. GetUserData fills the
 * shared name, email, phone, identity and car-model fields from preferences; VaildData later
 * overwrites them from the edit texts and chooses the password or the plain profile request. Each
 * request callback dismisses the fragment's loading dialog, and successful updates store the
 * returned user in preferences.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile.Prsenter;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorderdelivery.Main.More.MoreNetwork;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.AllCarsResponse;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.Data;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.FileUtility;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditUserProfilePresenter implements EditUserProfilePresenterInterface {
    private MoreNetwork moreNetwork;
    private EditUserProfileFragment context;
    String userToken,name, email, phone, identityNum,car_model;

    public EditUserProfilePresenter(EditUserProfileFragment context) {
        this.context = context;
        moreNetwork = ApiUtils.getMoreNetwork();
        // Read once at construction, so every request from this presenter uses the token stored
        // when the fragment was created.
        userToken = "Bearer " + SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();

    }


    @Override
    public void UpdateUserData() {

        // The car id comes from the fragment's spinner listener rather than from stored data, so
        // it reflects the row currently selected on screen.
        moreNetwork.UpdateUserProfile(userToken, name, email, phone, identityNum,car_model,context.CarSlectedID).enqueue(profileSaved());
    }

    @Override
    public void updatePassword(String Password, String Confirm_Password, String Old_Password) {
        // Sends the same fields as the profile update plus the three password values; both
        // requests share profileSaved, so their outcomes are handled identically.
        moreNetwork.UpdateUserPassword(userToken, name, email, phone, identityNum, car_model,context.CarSlectedID,Password, Confirm_Password, Old_Password).enqueue(profileSaved());
    }

    /**
     * Both the profile and the password update answer with the saved user, handled alike.
     */
    private Callback<User> profileSaved() {
        return new Callback<User>() {

            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {

                // Dismissed before any branching so the dialog opened by IsInternetAvailable
                // closes on every response.
                context.Loadingdialog.dismiss();

                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        Data data=response.body().getData();
                        // The returned user is stamped with the spinner's car name and id before
                        // being stored, so the saved record matches the on-screen choice.
                        data.setCarName(context.CarSlectedName);
                        data.setCarId(context.CarSlectedID);

                        SharedPrefManager.getInstance(context.getContext()).setUserData(data);
                        // The screen is left only on success; a status of false or an HTTP error
                        // keeps the user on the form and shows a toast.
                        context.getFragmentManager().popBackStack();

                    } else
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {

                ParentClass.handleException(context.getActivity(), t);
                context.Loadingdialog.dismiss();
            }
        };
    }

    @Override
    public void GetUserData() {
        name = SharedPrefManager.getInstance(context.getActivity()).getUserData().getName();
        email = SharedPrefManager.getInstance(context.getActivity()).getUserData().getEmail();
        phone = SharedPrefManager.getInstance(context.getActivity()).getUserData().getPhone();
        identityNum=SharedPrefManager.getInstance(context.getActivity()).getUserData().getIdentityNum();
        car_model=SharedPrefManager.getInstance(context.getActivity()).getUserData().getCarModel();


        context.et_email.setText(email);
        context.et_phone.setText(phone);
        context.et_userName.setText(name);
        context.et_identy_number.setText(identityNum);
        context.et_car_model.setText(car_model);
        getCars();


    }


    @Override
    public void VaildData(String Password, String Old_Password, String Confirm_Password) {
        name = context.et_userName.getText().toString();
        email = context.et_email.getText().toString();
        phone = context.et_phone.getText().toString();
        identityNum=context.et_identy_number.getText().toString();
        car_model=context.et_car_model.getText().toString();

        // The password request is sent only when all three password boxes hold non-blank text; for
        // example new "abc", old empty and confirm "abc" falls through to the plain profile update
        // and the passwords are ignored.
        if (Password.trim().length() > 0 && Old_Password.trim().length() > 0 && Confirm_Password.trim().length() > 0) {

            // The comparison uses the untrimmed text, so "abc " and "abc" count as different.
            if (Password.equals(Confirm_Password))
                updatePassword(Password, Confirm_Password, Old_Password);

            else {
                Toast.makeText(context.getContext(), context.getString(R.string.makesurepass), Toast.LENGTH_SHORT).show();
                // No request is sent on a mismatch, so the dialog opened by the fragment has to be
                // closed here.
                context.Loadingdialog.dismiss();
            }

        } else
            UpdateUserData();
    }


    @Override
    public void UpdateUserImage(Uri uri) {
        // The picked image is wrapped as a multipart part under the form name "image".
        MultipartBody.Part multiPart = FileUtility.getMultiPart(context.getActivity().getApplication(), uri,"image","image");

        moreNetwork.UploadProfileImage(ParentClass.getLocalization(context.getContext()), userToken, multiPart).enqueue(new Callback<User>() {

            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {

                context.Loadingdialog.dismiss();

                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {

                        // Shows the picked local URI in the avatar; the returned user then
                        // replaces the stored one without the car overrides applied in
                        // profileSaved.
                        context.SetUpUi();


                        SharedPrefManager.getInstance(context.getContext()).setUserData(response.body().getData());

                    } else
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {

                ParentClass.handleException(context.getActivity(), t);
                context.Loadingdialog.dismiss();
            }
        });
    }


    public void getCars() {
        // The loading dialog opened here is closed by either callback, and the form container is
        // made visible when a response arrives.
        context.ShowLoadingDialog();
        ApiUtils.getAuthenticationService().allCars().enqueue(new Callback<AllCarsResponse>() {
            @Override
            public void onResponse(@NonNull Call<AllCarsResponse> call, @NonNull Response<AllCarsResponse> response) {
                context.Loadingdialog.dismiss();
                context.container.setVisibility(View.VISIBLE);
                if (response.isSuccessful())
                    if (response.body().isStatus())
                        context.onCartypeResponse(response.body().getData().getCars());
            }

            @Override
            public void onFailure(@NonNull Call<AllCarsResponse> call, @NonNull Throwable t) {
                context.Loadingdialog.dismiss();
                // On network failure the form is hidden behind the connection-problem view, and
                // tapping that view calls GetUserData again.
                context.ShowConnectionProplem();
                Toast.makeText(context.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
