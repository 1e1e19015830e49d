/*
 * Asks the server to open the chat for an order id, sending the stored driver's token as a Bearer
 * header and the app's language code, then builds a ChatParse from the answer and opens
 * ChattFragment on it in the main screen's container. The call is asynchronous, so the screen
 * changes only later, in onResponse. An HTTP error, a body whose status is false and a failed call
 * each end in a toast instead of a screen.
 */
package com.bravador.taxiorderdelivery.Utilities;

import android.content.Context;
import android.os.Bundle;

import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Model.OpenChattResponse.OpenChattResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the chat with an order's client: the server finds or opens the order's chat, and the chat
 * screen opens on it.
 */
public class PrepareToOpenChat {

    public static void OpenChatPage(Context context, String id) {
        // Callers need a signed-in driver here, because getUserData() returns null when no driver
        // is stored.
        String token = "Bearer " + SharedPrefManager.getInstance(context).getUserData().getToken();
        ApiUtils.getMainService().OpenChat(token, ParentClass.getLocalization(context), id).enqueue(new Callback<OpenChattResponse>() {
            @Override
            public void onResponse(Call<OpenChattResponse> call, Response<OpenChattResponse> response) {
                // A non-2xx answer has no parsed body, so the HTTP status message is the only text
                // there is to show.
                if (!response.isSuccessful()) {
                    ParentClass.makeToast(context, response.message());
                } else if (!response.body().isStatus()) {
                    // The server answered but refused, and its own msg explains why.
                    ParentClass.makeToast(context, response.body().getMsg());
                } else {
                    OpenChattResponse.ChatData data = response.body().getData();
                    ChatParse chat = new ChatParse();
                    chat.setChat_ID(String.valueOf(data.getId()));
                    chat.setCart_id(String.valueOf(data.getCartId()));
                    chat.setChannel_Name(data.getChannelName());
                    chat.setPerson_Name(data.getClientName());
                    // The constant-first equals gives false for any other chat type, including a
                    // null one.
                    chat.setFinshed("finished".equals(data.getChatType()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chat", chat);
                    ChattFragment chattFragment = new ChattFragment();
                    chattFragment.setArguments(bundle);
                    // The chat opens in whichever ParentClass activity was created or resumed
                    // last, on the back stack under the chat string's tag.
                    ParentClass.replaceFragment(chattFragment, context.getString(R.string.chat));
                }
            }

            @Override
            public void onFailure(Call<OpenChattResponse> call, Throwable t) {
                // An IOException shows the connection message; any other failure shows the general
                // error.
                ParentClass.handleException(context, t);
            }
        });
    }
}
