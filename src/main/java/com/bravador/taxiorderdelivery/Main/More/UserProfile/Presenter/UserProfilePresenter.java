/*
 * Fetches the full car list from the authentication service and finds the car whose id matches the
 * car id stored with the logged-in user, writing its name into the fragment's car name field.
 * GetUserData starts that request and then immediately asks the fragment to refill its other
 * fields from stored user data, so the car name arrives later, inside the Retrofit callback. The
 * loading dialog that getCars opens on the fragment is closed in both the success and failure
 * callbacks.
 */
package com.bravador.taxiorderdelivery.Main.More.UserProfile.Presenter;

import android.widget.Toast;

import com.bravador.taxiorderdelivery.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.AllCarsResponse;
import com.bravador.taxiorderdelivery.Model.AllCarResponse.Car;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfilePresenter implements UserProfilePresenterInterface {
    /**
     * The fragment is both the screen being filled and the source of the Android context used for
     * preferences and toasts.
     */
    private UserProfileFragment context;
    String userToken ;
    public UserProfilePresenter(UserProfileFragment context) {
        this.context = context;
    }

    @Override
    public void GetUserData() {
        getCars();
        context.OnMyProfileCome();

    }
    /**
     * The dialog is shown before the request is queued, so Loadingdialog is already set when
     * either callback dismisses it.
     */
    public void getCars(){
        context.ShowLoadingDialog();


        ApiUtils.getAuthenticationService().allCars()
                .enqueue(new Callback<AllCarsResponse>() {
                    @Override
                    public void onResponse(Call<AllCarsResponse> call, Response<AllCarsResponse> response) {
                        context.Loadingdialog.dismiss();

                        // response.isSuccessful() is true if the response code is 2xx
                        if (response.isSuccessful()) {

                            // A false status leaves the car name field untouched, and no error is
                            // shown.
                            if (response.body().isStatus()) {
                                List<Car> cars =  response.body().getData().getCars();
                                String car_id =  SharedPrefManager
                                        .getInstance(context.getContext()).getUserData().getCarId();
                                // Show the name of the car assigned to the user
                                for (int i = 0 ; i < cars.size() ; i++){
                                    // The stored car id is a String while car ids are numeric, so
                                    // each id is turned into its decimal string first; for
                                    // example, a stored "7" matches the car with id 7. The loop
                                    // does not stop at a match, so if several cars matched, the
                                    // last one's name would remain.
                                    if (car_id.equals(String.valueOf(cars.get(i).getId())))
                                        context.et_car_name.setText(cars.get(i).getName());
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AllCarsResponse> call, Throwable t) {
                        // On a network failure the dialog closes, the connection-problem view
                        // appears, and the exception message is shown as a toast.
                        context.Loadingdialog.dismiss();
                        context.ShowConnectionProplem();
                        Toast.makeText(context.getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


    }
}
