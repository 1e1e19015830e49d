package com.bravador.taxiorderdelivery.Remote;

import com.bravador.taxiorderdelivery.Authentication.AuthenticationService;
import com.bravador.taxiorderdelivery.Main.MainNetwork.MainService;
import com.bravador.taxiorderdelivery.Main.More.MoreNetwork;
import com.bravador.taxiorderdelivery.Main.MyOrders.MyOrdersNetwork.MyOrdersService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services, all under one base URL. BASE_URL is the one setting that says
 * where the backend is; by default the stub backend on this machine.
 */
public class ApiUtils {

    public static String BASE_URL = "http://localhost:8080/api/";

    private static Retrofit retrofit;

    private static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // plain text for the String form parts, JSON for the rest
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static AuthenticationService getAuthenticationService() {
        return getClient().create(AuthenticationService.class);
    }

    public static MainService getMainService() {
        return getClient().create(MainService.class);
    }

    public static MyOrdersService getMyOrdersNetwork() {
        return getClient().create(MyOrdersService.class);
    }

    public static MoreNetwork getMoreNetwork() {
        return getClient().create(MoreNetwork.class);
    }
}
