/*
 * Sends the home tab's two requests, the order list by page and the active switch, with the saved
 * user's bearer token and the app's language, and passes each answer back to HomeDeliveryFragment.
 * Both requests share one callback builder that sends errors to getErrorMessage and data to
 * onOrdersCome. The switch's answer counts as a first page, so it replaces the list.
 */
package com.bravador.taxiorderdelivery.Main.Home;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.bravador.taxiorderdelivery.Model.OrdersResponse.Orders;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the new orders for the home tab and switches the driver active or not.
 */
public class HomeDeliveryPresenter {
    HomeDeliveryFragment context;

    public HomeDeliveryPresenter(HomeDeliveryFragment context) {
        this.context = context;
    }

    /**
     * Sends the phone's last known location, or 0 and 0 when there is none, with no filter.
     */
    public void getOrders(int page) {
        // Read on each request, so every page is asked for with the location known at that moment.
        Location location = lastKnownLocation(context.getContext());
        ApiUtils.getMainService().getOrders(ParentClass.getLocalization(context.getContext()), token(),
                location == null ? 0 : location.getLatitude(), location == null ? 0 : location.getLongitude(),
                null, page, null).enqueue(callback(page == 1));
    }

    public void switchActive(int isActive) {
        ApiUtils.getMainService().SWitchActiveOrNot(ParentClass.getLocalization(context.getContext()), token(), isActive)
                .enqueue(callback(true));
    }

    private String token() {
        // Reads the user saved at login; the header value is "Bearer " followed by the token.
        return "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken();
    }

    private Callback<Orders> callback(boolean firstPage) {
        return new Callback<Orders>() {
            @Override
            public void onResponse(Call<Orders> call, Response<Orders> response) {
                // An HTTP error passes the status message, status false passes the server's msg,
                // and otherwise the orders, paging, active flag and first-page mark go to the
                // fragment.
                if (!response.isSuccessful())
                    context.getErrorMessage(response.message(), null);
                else if (response.body().isStatus())
                    context.onOrdersCome(response.body().getData().getOrders(), response.body().getData().getPaginate(),
                            response.body().getData().isActive(), firstPage);
                else
                    context.getErrorMessage(response.body().getMsg(), null);
            }

            @Override
            public void onFailure(Call<Orders> call, Throwable t) {
                // The throwable is passed along, so the fragment uses the shared exception handler
                // instead of a toast.
                context.getErrorMessage(t.getMessage(), t);
            }
        };
    }

    private static Location lastKnownLocation(Context context) {
        // Without the fine location permission no location is read and the request carries 0 and
        // 0; the permission is not asked for here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // A GPS fix is preferred, the network fix is used when GPS has none, and null is returned
        // when neither has one.
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
