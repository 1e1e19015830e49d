/*
 * Fetches one page of notifications from the remote API and hands the result to
 * NotificationFragment. Each request sends the device localization and the stored user token as a
 * Bearer header. The callback hides the fragment's load-more spinner whatever the outcome. A
 * successful response whose status flag is set goes to OnNotificationsCome, marked as load-more
 * for any page other than 1. Other responses and network failures never reach it.
 */
package com.bravador.taxiorderdelivery.Main.More.Notification;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Main.Adapter.NotificationAdapter;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.Notification;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.NotificationResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter implements NotificationViewPresenter {
    Dialog progressDialog;
    List<Notification> notificationList = new ArrayList<>();
    /**
     * The fragment this presenter reports to; the callbacks touch its views directly.
     */
    NotificationFragment context;
    LinearLayoutManager linearLayoutManager;
    NotificationAdapter notificationAdapter;

    public NotificationPresenter(NotificationFragment context) {
        this.context = context;
    }


    @Override
    public void notification(int page) {
        // enqueue returns at once. Retrofit delivers the callbacks on the main thread, which lets
        // them update views.
        ApiUtils.getMoreNetwork().Notification(ParentClass.getLocalization(context.getContext()), "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), page).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                Log.e("respone", new Gson().toJson(response.body()));
                context.progress_load_more.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body.
                    if (Objects.requireNonNull(response.body()).isStatus()) {
                        // Page 1 replaces the list and any other page is appended; a response with
                        // a false status flag is dropped.
                        if (page == 1) {
                            context.OnNotificationsCome(response.body().getData().getNotifications(), response.body().getData().getPaginate(),false);
                        } else {
                            context.OnNotificationsCome(response.body().getData().getNotifications(), response.body().getData().getPaginate(), true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                context.progress_load_more.setVisibility(View.GONE);
                // Failures are reported through ParentClass.handleException with the fragment's
                // context.
                ParentClass.handleException(context.getContext(), t);
            }
        });
    }

}
