/*
 * Loads one page of the courier's orders from the server and passes the result or an error to a
 * MyOrdersView. getMyOrders chooses the loading indicator and the request form, then enqueues a
 * Retrofit call. On success it advances the shared Paginate before handing the orders on. The
 * fragment reference is used only to obtain a Context for the locale and the stored user token.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Main.Adapter.HomeDeliveryAdapter;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrders;
import com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderDeliveryPresenter implements MyOrderDeliveryViewPresenter {
    MyOrderDeliveryFragment context;
    MyOrdersView myOrdersView;
    HomeDeliveryAdapter homeDeliveryAdapter;
    LinearLayoutManager linearLayoutManager;

    public MyOrderDeliveryPresenter(MyOrderDeliveryFragment context, MyOrdersView myOrdersView) {
        this.context = context;
        this.myOrdersView = myOrdersView;
    }

    @Override
    public void getMyOrders(boolean isLoadMore, Paginate paginate, List<String> filters) {
        Call<MyOrders> getMyOrdersCall;
        if (!isLoadMore)
            myOrdersView.showProgressDialog();
        else
            myOrdersView.showLoadMore();
        // An empty filter list uses the request without a status argument. Otherwise the statuses
        // are sent as an array.
        if (filters.isEmpty()) {
            // The stored user token is sent as a Bearer authorization header alongside the app's
            // current locale.
            getMyOrdersCall = ApiUtils.getMyOrdersNetwork().getOrders(ParentClass.getLocalization(context.getContext()), "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(),
                    paginate.getCurrentPage());
        } else {
            getMyOrdersCall = ApiUtils.getMyOrdersNetwork().getOrders(ParentClass.getLocalization(context.getContext()), "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(),
                    paginate.getCurrentPage(), filters.toArray(new String[0]));
        }
        getMyOrdersCall.enqueue(new Callback<MyOrders>() {
            @Override
            public void onResponse(Call<MyOrders> call, Response<MyOrders> response) {
                Log.e("responseOrderers",new Gson().toJson(response.body()));
                // A failed HTTP status reports response.message(), while a successful HTTP reply
                // whose body status is false reports the body's own msg.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The page is advanced before the orders are delivered. For example, a
                        // successful page 1 leaves current page 2 for the next scroll request.
                        paginate.increasePage();
                        paginate.setTotal(response.body().getData().getPaginate().getTotal());
                        myOrdersView.getOrdersResponse(response.body().getData().getMyOrders());
                    } else {
                        myOrdersView.getErrorMessage(response.body().getMsg(),null);
                        Log.e("Msg",response.body().getMsg());
                    }
                } else {
                    myOrdersView.getErrorMessage(response.message(),null);
                    Log.e("MsgUnsucc",response.message());

                }
            }

            @Override
            public void onFailure(Call<MyOrders> call, Throwable t) {
                myOrdersView.getErrorMessage(t.getMessage(),t);
                Log.e("MsgFail","" + t.getMessage());
            }
        });
    }
}
