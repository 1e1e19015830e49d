package com.bravador.taxiorderdelivery.Utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.R;

/**
 * Builds the order notifications. Both kinds share one high-importance channel and open
 * MainDeliveryActivity with fragment and order_id extras.
 */
public class NotificationUtility {

    public static final String NEW_ORDER_NOTIFICATION_TYPE = "new_order";
    public static final String OFFER_ACCEPTED_NOTIFICATION_TYPE = "accepted_offer";

    final static String ORDERS_NOTIFICATION_CHANNEL_NAME = "Orders Channel";
    final static String ORDERS_NOTIFICATION_CHANNEL_ID = "orders_channel";

    final static int NEW_ORDER_NOTIFICATION_ID = 100;

    final static int OFFER_ACCEPTED_NOTIFICATION_ID = 500;

    final static int MAIN_ACTIVITY_PENDING_INTENT_ID = 100;


    /**
     * This Method is used to play the default sound and show a notification
     * when a new order arrives
     *
     * @param ctx      the context used to build the notification
     * @param title    notification title
     * @param body     notification body text
     * @param order_id order id to be used in the notification deep linking
     */
    public static void notifyNewOrderArrived(Context ctx, String title, String body, String order_id) {

        // order_id must parse as a decimal int, or parseInt throws NumberFormatException and
        // nothing is shown. Example: order 42 gives notification id 142.
        final NotificationManager mNotifyMgr =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating one whose id already exists only refreshes
        // its name, so a changed importance never reaches devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    ORDERS_NOTIFICATION_CHANNEL_ID,
                    ORDERS_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            mNotifyMgr.createNotificationChannel(mChannel);
        }

        // Tapping opens the deep link and, through setAutoCancel, dismisses the notification. On O
        // and later the sound comes from the channel rather than setDefaults.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx, ORDERS_NOTIFICATION_CHANNEL_ID)
                        .setColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_car)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(getHomePendingIntent(ctx, order_id))
                        .setAutoCancel(true);

        // Before O there is no channel, so priority decides whether the notification pops up;
        // setPriority needs Jelly Bean or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // if the same type of notification arrives more than once ,we wanna make sure that all notifications
        // will be shown in the notification bar, so we used the order_id to not replace existing notifications when new one
        // with same id arrived, we also added NEW_ORDER_NOTIFICATION_ID to avoid collision between different types of notifications
        mNotifyMgr.notify(NEW_ORDER_NOTIFICATION_ID + Integer.parseInt(order_id), mBuilder.build());
    }


    /**
     * This Method is used to play the default sound and show a notification
     * when an offer is accepted
     *
     * @param ctx      the context used to build the notification
     * @param title    notification title
     * @param body     notification body text
     * @param order_id order id to be used in the notification deep linking
     */
    public static void notifyOfferAccepted(Context ctx, String title, String body, String order_id) {

        // Same parse rule as notifyNewOrderArrived; order 42 here gives notification id 542.
        final NotificationManager mNotifyMgr =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Same channel setup as notifyNewOrderArrived, repeated so either method works when it
        // runs first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    ORDERS_NOTIFICATION_CHANNEL_ID,
                    ORDERS_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            mNotifyMgr.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx, ORDERS_NOTIFICATION_CHANNEL_ID)
                        .setColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_car)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(getOrderDetailsPendingIntent(ctx, order_id))
                        .setAutoCancel(true);

        // Priority for pre-O devices, as in notifyNewOrderArrived.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // if the same type of notification arrives more than once ,we wanna make sure that all notifications
        // will be shown in the notification bar, so we used the order_id to not replace existing notifications when new one
        // with same id arrived, we also added OFFER_ACCEPTED_NOTIFICATION_ID to avoid collision between different types of notifications
        mNotifyMgr.notify(OFFER_ACCEPTED_NOTIFICATION_ID + Integer.parseInt(order_id), mBuilder.build());
    }


    /**
     * this method is used to create a pending intent for the main activity, with extra
     * data (fragment tag and order_id) to make a deep linking through these notification
     *
     * @param ctx      the context used to build the intent
     * @param order_id order id to be used in the deep linking
     * @return pending intent
     */
    private static PendingIntent getHomePendingIntent(Context ctx, String order_id) {

        // Carries fragment newOrder; getOrderDetailsPendingIntent differs only in carrying
        // orderDetails.
        Intent intent = new Intent(ctx, MainDeliveryActivity.class);
        intent.putExtra("fragment", "newOrder");
        intent.putExtra("order_id", order_id);

        // The request code is the notification's own id, so each notification keeps its own
        // extras. Flag indicating that if the described PendingIntent already exists,
        // it is kept but its extras are replaced with the new ones.
        return PendingIntent.getActivity(ctx, NEW_ORDER_NOTIFICATION_ID + Integer.parseInt(order_id), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }



    /**
     * this method is used to create a pending intent for the main activity, with extra
     * data (fragment tag and order_id) to make a deep linking through these notification
     *
     * @param ctx      the context used to build the intent
     * @param order_id order id to be used in the deep linking
     * @return pending intent
     */
    private static PendingIntent getOrderDetailsPendingIntent(Context ctx, String order_id) {

        // Carries fragment orderDetails, with the same target activity as getHomePendingIntent.
        Intent intent = new Intent(ctx, MainDeliveryActivity.class);
        intent.putExtra("fragment", "orderDetails");
        intent.putExtra("order_id", order_id);

        Log.e("order_id",""+order_id);

        // The request code is the notification's own id, as in getHomePendingIntent.
        // Flag indicating that if the described PendingIntent already exists,
        // it is kept but its extras are replaced with the new ones.
        return PendingIntent.getActivity(ctx, OFFER_ACCEPTED_NOTIFICATION_ID + Integer.parseInt(order_id), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
