/*
 * Shows the edit-profile form, asks the host activity to hide its bottom navigation, and forwards
 * user actions to EditUserProfilePresenter. On creation it binds views, then has the presenter
 * fill the text fields and fetch car types; the car list comes back through onCartypeResponse,
 * which restores the stored car in the spinner and starts tracking the chosen one. Save checks
 * connectivity, opens a loading dialog and hands the password boxes to the presenter, and tapping
 * the avatar opens the gallery and uploads the chosen image. The presenter reads and writes the
 * public fields here directly, including the dialog, the text fields and the selected car.
 */
package com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.More.EditUserPofile.CarTypeAdapter;
import com.bravador.taxiorderdelivery.Main.More.EditUserPofile.Prsenter.EditUserProfilePresenter;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.Car;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import static android.app.Activity.RESULT_OK;

public class EditUserProfileFragment extends Fragment implements EditUserProfileView {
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
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_userName)
    public EditText et_userName;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.et_old_password)
    EditText et_old_password;  @BindView(R.id.et_new_password)
    EditText et_new_password;


    EditUserProfilePresenter presenter;
    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    final int GalleryrequestCode = 0;
    /**
     * Set from the picker result before the upload starts; SetUpUi shows it once the server
     * accepts the image.
     */
    public Uri ImageUri;
    /**
     * Replaced by each ShowLoadingDialog call; the presenter dismisses whichever dialog is
     * current.
     */
    public Dialog Loadingdialog;
    @BindView(R.id.et_identy_number)
    public EditText et_identy_number;
    View view;

    @BindView(R.id.et_car_model)
    public EditText et_car_model;
    @BindView(R.id.spCarType)
    public Spinner spCarType;
    public CarTypeAdapter carTypeAdapter;
    /**
     * Written by the spinner listener and read by the presenter when it saves the profile.
     */
    public String CarSlectedName;
    public String CarSlectedID;
    @BindView(R.id.container)
    public ScrollView container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_user_profile, container, false);

        // Binding has to come before the presenter's GetUserData, which writes into the bound edit
        // texts.
        ButterKnife.bind(this, view);
        presenter = new EditUserProfilePresenter(this);
        ((MainDeliveryActivity) getActivity()).HideButtomNaviation();

        presenter.GetUserData();
        HandelActionBar();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Repeated on each resume so the bottom navigation stays hidden after returning to this
        // screen.
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).HideButtomNaviation();

    }

    @Override
    public void ShowProgress() {

        v_loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowConnectionProplem() {

        v_connectionProblem.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    @OnClick(R.id.v_connectionProblem)
    public void retry() {
        // Reloads the stored values and fetches the car list again; the form container becomes
        // visible once that fetch answers.
        presenter.GetUserData();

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

        IvUser.setImageURI(ImageUri);

    }

    @Override
    public void OnUpdateUserProfile() {

        getFragmentManager().popBackStack();

    }

    @Override
    public void IsInternetAvailable() {

        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();

            // The dialog is opened before validation because every path in the presenter,
            // including a password mismatch, closes it.
            ShowLoadingDialog();

            // Arguments go in the order new, old, confirm to match the parameters of VaildData.
            presenter.VaildData(et_new_password.getText().toString(), et_old_password.getText().toString(), et_confirm_password.getText().toString());
        } else
            ShowConnectionProplem();
    }

    @Override
    public void ShowLoadingDialog() {
        Loadingdialog = new Dialog(getContext(), R.style.NewDialog1);
        Loadingdialog.setContentView(R.layout.view_dialog_loading);
        Loadingdialog.setCanceledOnTouchOutside(false);
        Loadingdialog.setCancelable(false);
        Loadingdialog.show();
    }

    private void HandelActionBar() {
        tv_title.setText(R.string.EditProfile);
    }

    @OnClick({R.id.IvUser, R.id.iv_back, R.id.btnSave})
    public void HandleClicks(View view){
        switch (view.getId()){
            case R.id.IvUser:
                if (isStoargePermissionGranted()) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The picker starts only when storage access is already granted; otherwise the
                    // permission request is shown and the user has to tap the avatar again.
                    startActivityForResult(pickPhoto, GalleryrequestCode);
                }
                break;
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btnSave:
                IsInternetAvailable();
                break;

        }
    }
    public boolean isStoargePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("permisson", "Permission is granted");
                return true;
            } else {

                Log.v("permisson", "Permission is denied");
                // Request code 1 keeps this permission request apart from the gallery request code
                // 0.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("permisson", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful gallery pick that carries data starts the upload; cancelled picks do
        // nothing.
        if (resultCode == RESULT_OK && data != null && requestCode == GalleryrequestCode) {
            ShowLoadingDialog();
            ImageUri = data.getData();

            presenter.UpdateUserImage(ImageUri);
        }

    }


    public void onCartypeResponse(List<Car> carList) {
        carTypeAdapter = new CarTypeAdapter(getContext(), carList);
        spCarType.setAdapter(carTypeAdapter);

        // The stored car id is a string; Integer.parseInt throws NumberFormatException if it is
        // null or not numeric.
        int carID = Integer.parseInt(SharedPrefManager.getInstance(getActivity()).getUserData().getCarId());
        // Selects the row whose id equals the stored one: with ids 3, 7, 9 and a stored id of 7,
        // position 1 is selected. If none match, the spinner keeps its default first row, and if
        // several match, the last one wins.
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getId() == carID)
                spCarType.setSelection(i);
        }

        handleOnCarsSpinnerItemSelected(carList);
    }

    private void handleOnCarsSpinnerItemSelected(final List<Car> carList) {
        spCarType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter displays, so the id and name
                // match the visible row; the adapter's item id is always 0 and is not used.
                CarSlectedID = String.valueOf(carList.get(position).getId());
                CarSlectedName=carList.get(position).getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

}
