/*
 * Every call goes out through Retrofit's enqueue, and results are handled in callbacks that first
 * check that the fragment still has a Context. GetMessages reverses each received page and hands
 * it to the fragment's onMessageRecived, with a flag set when the page is not the first one.
 * SendMessage acts only on failure: it hides the progress indicator, shows the error, and tells
 * the adapter to drop its pending "sending" rows. The presenter keeps the fragment, the service
 * and a bearer token built once in the constructor.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt.Presenter;

import android.widget.Toast;

import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Main.MainNetwork.MainService;
import com.bravador.taxiorderdelivery.Model.ChattResponse.ChattResponse;
import com.bravador.taxiorderdelivery.Model.ChattResponse.Message;
import com.bravador.taxiorderdelivery.Model.SendMessageResponse.SendMessageResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the chat network calls for a ChattFragment and reports results and errors straight back to
 * that fragment and its adapter, unless the fragment has left its activity by then.
 */
public class MyChattPresenter implements ChattPresenterInterface {
    private ChattFragment context;
    private MainService HomeNetwork;
    /**
     * Built once from the stored user data, so if the token changes later this presenter keeps
     * sending the old one.
     */
    String userToken;

    public MyChattPresenter(ChattFragment context) {
        this.context = context;
        this.HomeNetwork = ApiUtils.getMainService();
        userToken = "Bearer "+ SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();
    }


    @Override
    public void GetMessages(int page,String conversationId, boolean loadMore) {
        HomeNetwork.getChat(userToken, ParentClass.getLocalization(context.getContext()) ,conversationId ,page).enqueue(new Callback<ChattResponse>() {
            @Override
            public void onResponse(Call<ChattResponse> call, Response<ChattResponse> response) {
                // Once the fragment is detached, getContext() returns null, so the callback stops
                // here instead of touching views or showing a Toast without a Context.
                if (context.getContext() == null)
                    return;
                if (response.isSuccessful()) {
                    // The status must not be null; if it is, requireNonNull throws a
                    // NullPointerException inside the callback.
                    if (Objects.requireNonNull(response.body().getStatus())) {
                        // Both branches reverse the page's order before handing it over and differ
                        // only in the last argument: false for page 1, true for any later page,
                        // which the fragment can use to tell loading more apart from a first load.
                        if (page==1) {
                            List<Message> MessagesList = response.body().getData().getMessages();
                            Collections.reverse(MessagesList);
                            context.onMessageRecived(MessagesList, response.body().getData().getPaginate(),false);
                        } else {
                            List<Message> MessagesList = response.body().getData().getMessages();
                            Collections.reverse(MessagesList);
                            context.onMessageRecived(MessagesList, response.body().getData().getPaginate(),true);
                        }

                    } else {
                        // A successful HTTP reply with a false status shows the server's own
                        // message, while a non-2xx reply below shows the HTTP reason phrase
                        // instead.
                        context.DismissProgress();
                        Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    context.DismissProgress();
                    Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChattResponse> call, Throwable t) {
                if (context.getContext() == null)
                    return;
                ParentClass.handleException(context.getContext(),t);
                context.DismissProgress();

            }
        });
    }

    @Override
    public void SendMessage(String cartId, String chatId, String message) {
        HomeNetwork.SendMessage(ParentClass.getLocalization(context.getContext()),userToken,cartId,chatId,message).enqueue(new Callback<SendMessageResponse>() {
            @Override
            public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                if (context.getContext() == null)
                    return;
                if (response.isSuccessful()) {
                    // Only a false status is handled. On success nothing is done here, so any
                    // pending -5 row stays in the list until something else replaces or removes
                    // it.
                    if (!Objects.requireNonNull(response.body().getStatus())) {
                        context.DismissProgress();
                        Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // The send failed, so every row still marked -5 is removed from the list
                        // instead of staying at "sending".
                        context.chattListAdapter.removeOfflineMessage();
                    }
                } else {
                    context.DismissProgress();
                    Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                    context.chattListAdapter.removeOfflineMessage();
                }
            }

            @Override
            public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                if (context.getContext() == null)
                    return;
                // Network and conversion errors end up here. The error is reported, the progress
                // indicator is hidden, and pending rows are cleared, just as for a rejected send.
                ParentClass.handleException(context.getContext(),t);
                context.DismissProgress();
                context.chattListAdapter.removeOfflineMessage();

            }
        });
    }
}
