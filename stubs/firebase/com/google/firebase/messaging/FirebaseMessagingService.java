// Stand-in for Firebase Cloud Messaging's service (Google's push service can't be reached here):
// only the members the app calls. The host delivers a push message by calling onMessageReceived
// and a new token by calling onNewToken, as the push service would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
