/*
 * Runs the second sign-up screen for a delivery driver. On construction it fetches car types and
 * banks from the server and fills two spinners, each with a prompt entry at index 0 whose id is
 * "0". As the user picks, it records the chosen name and id. SignUp checks the choices, two text
 * fields and three images, and reports every failure at once. Only if nothing fails does it wait
 * for the FCM token and post the whole form, including first-step values held on the fragment. On
 * success it saves the login state and user data, then opens the main screen.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SecondStep;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Model.AllBanksResponse.AllBanksResponse;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.AllCarsResponse;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.Data;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.MyFirebaseService;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpSecondStepPresenter implements SignUpSecondStepViewPresenter {
    Dialog progressDialog;
    /**
     * The fragment whose views, entered values, image files and multipart parts the presenter
     * reads and writes directly, so its public fields must be set before the matching calls run.
     */
    SignUpSecondStepFragment context;

    /**
     * Parallel lists: the name at index i belongs to the id at index i, and both start with the
     * prompt entry added in getCars.
     */
    List<String> allCarName = new ArrayList<>();
    List<String> allCarIds = new ArrayList<>();
    /**
     * "0" means no car is chosen, the same id the prompt entry carries, so leaving the spinner on
     * the prompt keeps this value.
     */
    String car_id = "0";

    List<String> allBanksName = new ArrayList<>();
    List<String> allBankIds = new ArrayList<>();
    String bankId = "0";

    /**
     * Holds the picked car's display name, which is written into the saved user data after a
     * successful sign-up.
     */
    String carName = "0";
    String bankName = "0";
    SignUpSecondStepView signUpSecondStepView;


    /**
     * Both fetches start here and call context.getString at once, so the fragment must already be
     * attached to a context when the presenter is built.
     */
    public SignUpSecondStepPresenter(SignUpSecondStepFragment context,SignUpSecondStepView signUpSecondStepView) {
        this.context = context;
        this.signUpSecondStepView = signUpSecondStepView;
        getCars();
        getBanks();
    }


    /**
     * Every check runs and sets the flag instead of returning early, so one tap shows every
     * missing item together, for example two toasts and an error on the account field.
     */
    public void SignUp() {
        int errorFounded = 0;
        // The spinner's prompt sits at position 0 with id "0", so an untouched or reset spinner
        // fails this check.
        if (car_id.equals("0")) {
            ParentClass.makeToast(context.getContext(), context.getString(R.string.ChooseCarType));
            errorFounded = 1;
        }
        if (bankId.equals("0")) {
            ParentClass.makeToast(context.getContext(), context.getString(R.string.chooseBankName));
            errorFounded = 1;
        }
        if (TextUtils.isEmpty(context.etBankAccountNumber.getText().toString())) {
            context.etBankAccountNumber.setError(context.getString(R.string.required));
            errorFounded = 1;
        }
        if (TextUtils.isEmpty(context.etCarModel.getText().toString())) {
            context.etCarModel.setError(context.getString(R.string.required));
            errorFounded = 1;
        }
        // The three image checks only test the fragment's file fields, not the multipart parts
        // that are actually sent.
        if (context.drivingLicense == null) {
            ParentClass.makeToast(context.getContext(), R.string.EnterDrivingLicense);
            errorFounded = 1;
        }
        if (context.biosLicense == null) {
            ParentClass.makeToast(context.getContext(), R.string.EnterBiosLicense);
            errorFounded = 1;
        }
        if (context.carImage == null) {
            ParentClass.makeToast(context.getContext(), R.string.EnterCarImage);
            errorFounded = 1;
        }
        // The waiting dialog opens before the token lookup, so it also covers the time spent
        // waiting for the token.
        if (errorFounded == 0) {
            signUpSecondStepView.showWaitingDialog();
            // The request is sent from inside this observer, using the fragment as lifecycle
            // owner, so it goes out when the token LiveData delivers a value while the fragment is
            // active.
            MyFirebaseService.getFcmToken().observe(context, (String s) -> {
                // The car goes by its id, but the bank goes by its display name, bankName, not by
                // bankId.
                ApiUtils.getAuthenticationService().
                        SignUp(ParentClass.getLocalization(context.getContext()),
                                context.name, context.email, context.password, context.phone,
                                s, context.identityNum, context.etCarModel.getText().toString(),
                                car_id, context.etBankAccountNumber.getText().toString(),
                                bankName, context.multipartIdintityImage, context.multipartDrivingLicense,
                                context.multipartBiosLicense, context.multipartCarImage).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {

                        Log.e("response", new Gson().toJson(response.body()));
                        // The dialog is dismissed before any branching, so it closes on an
                        // accepted, rejected or failed HTTP reply alike.
                        signUpSecondStepView.dismissWaitingDialog();
                        if (response.isSuccessful()) {
                            // A successful HTTP reply can still carry a false status, in which
                            // case the server's message is shown and the user stays on the form.
                            if (response.body().isStatus()) {
                                Log.e("response", new Gson().toJson(response.body()));
                                Log.e("dd", new Gson().toJson(response.body()));
                                SharedPrefManager.getInstance(context.getContext()).setLoginStatus(true);
                                Data data = response.body().getData();
                                // The car name chosen in the spinner is added to the returned data
                                // before it is stored.
                                data.setCarName(carName);
                                SharedPrefManager.getInstance(context.getContext()).setUserData(data);

                                Intent intent = new Intent(context.getActivity(), MainDeliveryActivity.class);
                                intent.putExtra("fragment","home");
                                context.startActivity(intent);
                                // Finishing the whole task stack after starting the main screen
                                // keeps back navigation from returning to the sign-up screens.
                                context.getActivity().finishAffinity();
                            } else {
                                ParentClass.makeToast(context.getContext(), response.body().getMsg());
                            }
                        } else {
                            ParentClass.makeToast(context.getContext(), "sss");
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        ParentClass.handleException(context.getContext(), t);
                        // On a network or conversion failure the error is reported first and the
                        // dialog is closed, so the user can submit again.
                        signUpSecondStepView.dismissWaitingDialog();
                    }
                });
            });

        }
    }

    @Override
    public void getCars() {
        // The prompt and its "0" id are added before the request, so they stay at index 0 and
        // server cars start at index 1.
        allCarName.add(context.getString(R.string.CarType));
        allCarIds.add("0");
        ApiUtils.getAuthenticationService().allCars().enqueue(new Callback<AllCarsResponse>() {
            @Override
            public void onResponse(Call<AllCarsResponse> call, Response<AllCarsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Cars are added only for a successful reply with a true status. Otherwise
                        // the adapter below is still built, holding only the prompt.
                        for (int i = 0; i < response.body().getData().getCars().size(); i++) {
                            allCarName.add(response.body().getData().getCars().get(i).getName());
                            allCarIds.add(String.valueOf(response.body().getData().getCars().get(i).getId()));
                        }
                    }
                }
                // The adapter wraps allCarName itself, so the spinner's positions match the
                // indexes of allCarIds.
                ArrayAdapter carAdapter = new ArrayAdapter<String>(context.getContext(),
                        R.layout.view_spinner, allCarName) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        if (textView.getText().toString().equals(context.getString(R.string.CarType))) {
                            textView.setTextColor(Color.parseColor("#000000"));
                        } else {
                            textView.setTextColor(Color.parseColor("#000000"));
                        }

                        return view;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        if (position == 0) {
                            textView.setTextColor(Color.parseColor("#000000"));
                        } else {
                            textView.setTextColor(Color.parseColor("#000000"));
                        }
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                };

                carAdapter.setDropDownViewResource(R.layout.view_spinner);
                // attaching data adapter to spinner
                context.spCarType.setAdapter(carAdapter);

                // The listener is attached only after the data arrives, so selections before then
                // leave carName and car_id at "0".
                context.spCarType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // A position maps straight to both lists. For example, picking position 2
                        // stores the second car from the server's name and id.
                        carName = allCarName.get(i);
                        car_id = allCarIds.get(i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<AllCarsResponse> call, Throwable t) {
                // On failure no adapter or listener is attached, so car_id stays "0" and SignUp
                // keeps asking for a car type.
                ParentClass.handleException(context.getContext(), t);
            }
        });

    }

    @Override
    public void getBanks() {
        // Same pattern as getCars: the prompt and its "0" id go at index 0, before any server
        // bank.
        allBanksName.add(context.getString(R.string.BankName));
        allBankIds.add("0");
        ApiUtils.getAuthenticationService().allBanks().enqueue(new Callback<AllBanksResponse>() {
            @Override
            public void onResponse(Call<AllBanksResponse> call, Response<AllBanksResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Banks are added only for a successful reply with a true status. The
                        // prompt-only adapter is still attached otherwise.
                        for (int i = 0; i < response.body().getData().getBanks().size(); i++) {
                            allBanksName.add(response.body().getData().getBanks().get(i).getName());
                            allBankIds.add(String.valueOf(response.body().getData().getBanks().get(i).getId()));
                        }
                    }
                }
                ArrayAdapter bankAdapter = new ArrayAdapter<String>(context.getContext(),
                        R.layout.view_spinner, allBanksName) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        if (textView.getText().toString().equals(context.getString(R.string.BankName))) {
                            textView.setTextColor(Color.parseColor("#000000"));
                        } else {
                            textView.setTextColor(Color.parseColor("#000000"));
                        }

                        return view;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView,
                                                ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView textView = (TextView) view;
                        if (position == 0) {
                            textView.setTextColor(Color.parseColor("#000000"));
                        } else {
                            textView.setTextColor(Color.parseColor("#000000"));
                        }
                        return view;
                    }

                    @Override
                    public boolean isEnabled(int position) {
                        // Disables the prompt row in the dropdown, so a real bank must be picked
                        // to pass the bankId check.
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                };

                bankAdapter.setDropDownViewResource(R.layout.view_spinner);
                // attaching data adapter to spinner
                context.spBankName.setAdapter(bankAdapter);

                context.spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // bankName is the value sent to the server. bankId is used only to check
                        // that a bank was chosen.
                        bankName = allBanksName.get(i);
                        bankId = allBankIds.get(i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<AllBanksResponse> call, Throwable t) {
                // Without a reply the bank spinner gets no adapter, so bankId stays "0" and
                // sign-up cannot pass validation.
                ParentClass.handleException(context.getContext(), t);
            }
        });

    }
}
