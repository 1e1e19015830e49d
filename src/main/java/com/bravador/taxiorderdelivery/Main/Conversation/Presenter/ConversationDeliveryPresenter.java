/*
 * Fetches one page of the signed-in user's conversations and hands the result back to the
 * fragment. The constructor builds the bearer token once from stored user data, so later token
 * changes are not picked up by this instance. Each GetMyConversations call sends one asynchronous
 * request. A successful response with a true status goes to OnMyConversationCome, with loadMore
 * set to false for page 1 and true for any later page. A false status or an HTTP error hides the
 * spinners and shows a toast; a transport failure goes to ParentClass.handleException.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Presenter;

import android.widget.Toast;

import com.bravador.taxiorderdelivery.Main.Conversation.View.ConversationDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainNetwork.MainService;
import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.MyConversationsResponse;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationDeliveryPresenter implements ConversationDeliveryViewPresenter {

    /**
     * Serves as both the view to call back and the Context source for localization, toasts and
     * error handling.
     */
    ConversationDeliveryFragment context;
    private MainService HomeNetwork;
    String userToken;

    public ConversationDeliveryPresenter(ConversationDeliveryFragment context) {
        this.context = context;
        HomeNetwork = ApiUtils.getMainService();
        // Prefixed with "Bearer " and passed as the first argument of every getConversations call.
        userToken = "Bearer " + SharedPrefManager.getInstance(context.getActivity()).getUserData().getToken();

    }

    @Override
    public void GetMyConversations(final int page) {

        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread by default, so the view can be updated directly.
        HomeNetwork.getConversations(userToken, ParentClass.getLocalization(context.getContext()), page).enqueue(new Callback<MyConversationsResponse>() {
            @Override
            public void onResponse(Call<MyConversationsResponse> call, Response<MyConversationsResponse> response) {

                if (response.isSuccessful()) {
                    // requireNonNull throws NullPointerException if the body has no status;
                    // otherwise the Boolean is unboxed.
                    if (Objects.requireNonNull(response.body().getStatus())) {
                        // Only page 1 replaces the list; page 3, for example, passes loadMore true
                        // so the rows are appended.
                        if (page == 1)
                            context.OnMyConversationCome(response.body().getData().getChats(), response.body().getData().getPaginate(), false);
                        else
                            context.OnMyConversationCome(response.body().getData().getChats(), response.body().getData().getPaginate(), true);

                    } else {
                        // The request succeeded but the server reported failure, so the spinners
                        // are hidden and the server's msg is shown.
                        context.DismissProgress();
                        Toast.makeText(context.getContext(), response.body().getmsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    context.DismissProgress();
                    // HTTP-level error: response.message() is the HTTP reason phrase, not a body
                    // field.
                    Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<MyConversationsResponse> call, Throwable t) {

                // Network or parsing failure: the Throwable is handed over, then the loading state
                // is cleared.
                ParentClass.handleException(context.getContext(), t);
                context.DismissProgress();

            }
        });
    }
}
