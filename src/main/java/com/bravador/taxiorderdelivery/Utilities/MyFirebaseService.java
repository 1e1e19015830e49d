/*
 * Firebase messaging service that turns incoming data messages into order notifications and sends
 * refreshed push tokens to the backend. onMessageReceived reads type, body, title and order_id
 * from the data map and hands them to NotificationUtility according to type. onNewToken sends the
 * new token through updateFirebaseToken, which uses the stored user's token as a bearer credential
 * and logs the user out when the server rejects the update. The static getFcmToken fetches the
 * current token asynchronously into a fresh LiveData.
 */
package com.bravador.taxiorderdelivery.Utilities;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.Data;
import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseService";

    public MyFirebaseService() {

    }


    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Defaults stay empty for any key that parsing does not reach.
        String title="", orderId = "" ,  body = "";

        Log.v(TAG," new notification data: "+message.getData().toString());

        String type ="";

        // Messages with an empty data map, such as notification-only ones, are ignored.
        if (message.getData().size() > 0) {
            Log.v(TAG,message.getData().toString());
            try {

                // getString throws on the first missing key, so later fields keep their empty
                // defaults; for example, a map without title leaves both title and orderId empty
                // while type and body are set.
                JSONObject reader = new JSONObject(message.getData());
                type = reader.getString("type");
                body = reader.getString("body");
                title = reader.getString("title");
                orderId = reader.getString("order_id");

            } catch (JSONException e) {
                Log.e(TAG, "Fcm Notification Error : " + e.getMessage());
            }


            // An empty or unrecognised type matches no case, so no notification is shown.
            switch (type){
                case NotificationUtility.OFFER_ACCEPTED_NOTIFICATION_TYPE:
                    NotificationUtility.notifyOfferAccepted(this,title,body,orderId);
                    break;

                case NotificationUtility.NEW_ORDER_NOTIFICATION_TYPE:
                    NotificationUtility.notifyNewOrderArrived(this,title,body,orderId);
                    break;
            }


        }
    }

    @Override
    public void onNewToken(String token) {
        Log.v(TAG, "Updating fcm token");
        updateFirebaseToken(this, token);
    }


    /**
     * Does nothing unless user data is stored; with no logged-in user the new token is not sent.
     */
    public void updateFirebaseToken(Context context, String token) {
        Log.v(TAG, "updating fcm token");
        Data userData = SharedPrefManager.getInstance(context).getUserData();

        if (userData != null) {
            final String bearer = "Bearer " + userData.getToken();
            ApiUtils.getMoreNetwork().UpdateUserToken(bearer, token).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    Log.v(TAG, "updating fcm token response arrived");
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            // Updates only the in-memory Data object from getUserData; no save
                            // call follows here.
                            userData.setFcmTokenAndroid(response.body().getData().getFcmTokenAndroid());
                            Log.v(TAG, "fcm token updated successfully");

                        } else {
                            // The server answered but refused the update, so the local session is
                            // cleared.
                            SharedPrefManager.getInstance(context).Logout();
                            Log.v(TAG, "updating fcm token failed");
                        }
                    } else {
                        // A non-2xx HTTP response also clears the session.
                        SharedPrefManager.getInstance(context).Logout();
                        Log.v(TAG, "updating fcm token failed");
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // Network failures leave the session untouched, and the token update is not
                    // retried.
                    Log.v(TAG, "updating fcm token response exception");

                }
            });

        }
    }

    /**
     * a method to get the firebase token through the firebase sdk; the returned LiveData receives the
     * token once it arrives, and gets no value if the sdk failed to deliver the token
     *
     * @return LiveData<String>
     */
    public static LiveData<String> getFcmToken() {

        // Each call gets its own LiveData, which only this call's listener sets.
        final MutableLiveData<String> token = new MutableLiveData<>();

        // The lookup is asynchronous, so the LiveData is returned before any value is set.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the LiveData never receives a value, so observers get
                        // nothing.
                        if (!task.isSuccessful()) {
                            Log.v(TAG, "fcm error happened while getting the fcm token");
                            Log.v(TAG, "fcm exception: " + task.getException().toString());
                            return;
                        }

                        Log.v(TAG, task.getResult().getToken());

                        // setValue must run on the main thread; Task listeners added without an
                        // executor are called there.
                        token.setValue(task.getResult().getToken());
                    }
                });

        return token;

    }
}
