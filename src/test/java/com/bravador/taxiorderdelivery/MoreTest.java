/*
 * Covers the More tab and the screens it leads to: the driver summary, the notification list with
 * paging and tap-through to order details, push handling by the messaging service, push-token
 * upload, profile view, edit and picture upload, the contact form, the about and terms text, the
 * language switch, and logout. Navigation goes through more and open, which assert that the
 * expected fragment is shown after each tap. editProfile goes one step further through the
 * profile's edit icon and waits for the car-type spinner to get an adapter. Outcomes are checked
 * on screen, in the stub backend's state, in the stored user data, or in the shadowed notification
 * and activity managers.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorderdelivery.Main.More.ContactUs.ContactUsFragment;
import com.bravador.taxiorderdelivery.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorderdelivery.Main.More.MoreFragment;
import com.bravador.taxiorderdelivery.Main.More.Notification.NotificationFragment;
import com.bravador.taxiorderdelivery.Main.More.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions.TermsAndConditionsFragment;
import com.bravador.taxiorderdelivery.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Splash.SplashActivity;
import com.bravador.taxiorderdelivery.Utilities.MyFirebaseService;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import stubs.StubBackend;

public class MoreTest extends AppTestBase {

    private MainDeliveryActivity more() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_more);
        assertTrue(shown(main, R.id.frameContainer) instanceof MoreFragment);
        return main;
    }

    /**
     * Taps a More row by view id and asserts that the fragment now shown is an instance of the
     * given class, so a wrong row fails here rather than in a later step.
     */
    private MainDeliveryActivity open(int row, Class<?> screen) throws Exception {
        MainDeliveryActivity main = more();
        click(main.findViewById(row));
        assertTrue(screen.isInstance(shown(main, R.id.frameContainer)));
        return main;
    }

    /**
     * Waits for the spinner's adapter, since setting a car-type selection before the adapter
     * exists has nothing to act on.
     */
    private MainDeliveryActivity editProfile() throws Exception {
        MainDeliveryActivity main = open(R.id.ivChangePic, UserProfileFragment.class);
        click(main.findViewById(R.id.iv_edit));
        assertTrue(shown(main, R.id.frameContainer) instanceof EditUserProfileFragment);
        await("the car types", () -> ((Spinner) main.findViewById(R.id.spCarType)).getAdapter() != null);
        return main;
    }

    /**
     * Each call builds and creates a new service instance through Robolectric, so every push in a
     * test goes to a new service.
     */
    private static MyFirebaseService pushService() {
        return Robolectric.buildService(MyFirebaseService.class).create().get();
    }

    @Test
    public void moreTabShowsTheDriver() throws Exception {
        MainDeliveryActivity main = more();
        assertEquals("Omar Driver", text(main, R.id.tvUsername));
        assertEquals(PHONE, text(main, R.id.tvPhone));
        // The bottom navigation stays visible on the More tab itself; the profile screen hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void notificationsListMoreOnScrollAndATapOpensTheOrder() throws Exception {
        MainDeliveryActivity main = open(R.id.relativeNotification, NotificationFragment.class);
        RecyclerView list = main.findViewById(R.id.rvNotification);
        await("notifications", () -> rows(list) == StubBackend.PAGE_SIZE);
        assertEquals("Corner Bakery needs a delivery", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNotificationBody)).getText().toString());
        // Dragging to the end fetches the second page, for 9 notifications in all.
        drag(list, 10_000);
        await("the second page", () -> rows(list) == 9);
        // Scrolling back to the top gives row 1 a view holder that can be clicked.
        list.scrollToPosition(0);
        idle();
        // Row 1 is expected to open order 9, whose details show Grill House, with the fragment's
        // from argument set to notification.
        clickRow(list, 1);
        assertTrue(shown(main, R.id.frameContainer) instanceof OrderDetailsFragment);
        await("order 9", () -> text(main, R.id.tvNameOfRestaurant).equals("Grill House"));
        assertEquals("notification", shown(main, R.id.frameContainer).getArguments().getString("from"));
        back(main);
        // The list is looked up again after back, and it shows only the first page, not the two
        // pages loaded before.
        RecyclerView again = main.findViewById(R.id.rvNotification);
        await("the first page again", () -> rows(again) == StubBackend.PAGE_SIZE);
    }

    @Test
    public void pushMessagesShowNotificationsWhoseTapsOpenTheirScreens() throws Exception {
        storeUser();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two pushes with different types and order ids go to two separate service instances.
        pushService().onMessageReceived(new RemoteMessage(Map.of("type", "new_order", "title", "New order", "body", "Fresh Market", "order_id", "3")));
        pushService().onMessageReceived(new RemoteMessage(Map.of("type", "accepted_offer", "title", "Offer accepted", "body", "Tailor", "order_id", "10")));
        // Notifications are fetched by the ids the test expects for these pushes, and the title
        // comes from the push's title field.
        Notification newOrder = shadowOf(manager).getNotification(103);
        assertEquals("New order", newOrder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Starting the main activity with the intent saved in the notification's PendingIntent
        // stands for tapping the notification. The new_order push is expected to open order 3's
        // details marked as from home, and back returns to the home list.
        MainDeliveryActivity home = start(MainDeliveryActivity.class, shadowOf(newOrder.contentIntent).getSavedIntent());
        assertTrue(shown(home, R.id.frameContainer) instanceof OrderDetailsFragment);
        assertEquals("home", shown(home, R.id.frameContainer).getArguments().getString("from"));
        await("order 3", () -> text(home, R.id.tvNameOfRestaurant).equals("Fresh Market"));
        back(home);
        assertTrue(shown(home, R.id.frameContainer) instanceof HomeDeliveryFragment);

        // The accepted_offer notification opens order 10's details with the accepted-order section
        // visible.
        Notification accepted = shadowOf(manager).getNotification(510);
        MainDeliveryActivity details = start(MainDeliveryActivity.class, shadowOf(accepted.contentIntent).getSavedIntent());
        await("order 10", () -> text(details, R.id.tvNameOfRestaurant).equals("Tailor"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.linearAcceptedOrder).getVisibility());

        pushService().onMessageReceived(new RemoteMessage(Map.of("type", "general", "title", "Hi", "body", "-", "order_id", "0")));
        // A general push with order id 0 is expected to add no notification, so the manager still
        // holds only the two earlier ones.
        assertEquals(2, shadowOf(manager).size());
    }

    @Test
    public void aNewPushTokenIsSentToTheServer() throws Exception {
        storeUser();
        pushService().onNewToken("fresh-token");
        // has is checked first because fcm_token_android may be absent from the driver record
        // until the upload lands.
        await("the token", () -> driver().has("fcm_token_android") && driver().get("fcm_token_android").getAsString().equals("fresh-token"));
    }

    @Test
    public void profileShowsTheStoredDriverAndItsCar() throws Exception {
        MainDeliveryActivity main = open(R.id.ivChangePic, UserProfileFragment.class);
        assertEquals("Omar Driver", text(main, R.id.et_userName));
        assertEquals("driver@example.com", text(main, R.id.et_email));
        await("the car", () -> text(main, R.id.et_car_name).equals("Sedan"));
        // The profile screen hides the bottom navigation.
        assertEquals(View.GONE, main.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void profileEditIsSavedAndShown() throws Exception {
        MainDeliveryActivity main = editProfile();
        ((EditText) main.findViewById(R.id.et_userName)).setText("Omar D.");
        ((Spinner) main.findViewById(R.id.spCarType)).setSelection(2);
        // Idling lets the spinner's selection take effect before saving, so the chosen car is the
        // one sent.
        idle();
        click(main.findViewById(R.id.btnSave));
        await("the profile", () -> shown(main, R.id.frameContainer) instanceof UserProfileFragment);
        assertEquals("Omar D.", driver().get("name").getAsString());
        // Spinner index 2 is expected to end up as car_id "3" in the backend.
        assertEquals("3", driver().get("car_id").getAsString());
        // The new name is also written to the local user data and shown again on the profile.
        assertEquals("Omar D.", SharedPrefManager.getInstance(app).getUserData().getName());
        assertEquals("Omar D.", text(main, R.id.et_userName));
    }

    @Test
    public void profileEditRefusesAPasswordMismatch() throws Exception {
        MainDeliveryActivity main = editProfile();
        ((EditText) main.findViewById(R.id.et_old_password)).setText(PASSWORD);
        ((EditText) main.findViewById(R.id.et_new_password)).setText("newpass1");
        ((EditText) main.findViewById(R.id.et_confirm_password)).setText("newpass2");
        click(main.findViewById(R.id.btnSave));
        // A new password and a confirmation that differ produce the makesurepass toast. The
        // backend keeps the original password, and the edit screen stays open.
        assertEquals(main.getString(R.string.makesurepass), toast());
        assertEquals(PASSWORD, driver().get("password").getAsString());
        assertTrue(shown(main, R.id.frameContainer) instanceof EditUserProfileFragment);
    }

    @Test
    public void profilePictureIsUploaded() throws Exception {
        MainDeliveryActivity main = editProfile();
        // The storage permission is granted before the tap so that the tap goes straight to the
        // picker, whose started intent is then available.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.IvUser));
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        // Handing the picker's own intent back with RESULT_OK and a picture uri stands for the
        // user's choice.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("me")));
        // The stored image path must end with the path the backend recorded, which the backend
        // places under uploads/.
        await("the upload", () -> driver().has("image")
                && SharedPrefManager.getInstance(app).getUserData().getImage().endsWith(driver().get("image").getAsString()));
        assertTrue(driver().get("image").getAsString().startsWith("uploads/"));
    }

    @Test
    public void contactUsSendsTheMessageAndRefusesAnEmptyOne() throws Exception {
        MainDeliveryActivity main = open(R.id.relativeContactUs, ContactUsFragment.class);
        assertEquals("driver@example.com", text(main, R.id.tv_email));
        click(main.findViewById(R.id.btnSend));
        // Sending with an empty field sets the enterYourMessage error on the field instead of
        // sending.
        assertEquals(main.getString(R.string.enterYourMessage), ((EditText) main.findViewById(R.id.et_message)).getError().toString());
        ((EditText) main.findViewById(R.id.et_message)).setText("Please call me");
        click(main.findViewById(R.id.btnSend));
        await("back to More", () -> shown(main, R.id.frameContainer) instanceof MoreFragment);
        // A valid send returns to More, and the backend holds exactly that one message.
        assertEquals(java.util.List.of("Please call me"), backend.contactMessages());
    }

    @Test
    public void aboutShowsTheServersText() throws Exception {
        MainDeliveryActivity main = open(R.id.relativeWhoAreWe, AboutUsFragment.class);
        // The expected text is read from the backend's English entry, so the test does not depend
        // on its wording.
        String about = backend.state().getAsJsonObject("about").get("en").getAsString();
        await("the text", () -> text(main, R.id.tv_aboutUs).equals(about));
    }

    @Test
    public void termsShowTheServersText() throws Exception {
        MainDeliveryActivity main = open(R.id.relativeTerms, TermsAndConditionsFragment.class);
        String terms = backend.state().getAsJsonObject("terms").get("en").getAsString();
        await("the text", () -> text(main, R.id.tv_TermsAndConditions).equals(terms));
    }

    @Test
    public void languageSwitchRestartsTheAppInArabic() throws Exception {
        MainDeliveryActivity main = open(R.id.relativeLanguage, SwitchLangaugeFragment.class);
        ((Spinner) main.findViewById(R.id.spinnerLangage)).setSelection(1);
        // Spinner index 1 is expected to select Arabic, and saving stores the "ar" localization.
        click(main.findViewById(R.id.btnSave));
        assertEquals("ar", ParentClass.getLocalization(app));
        // The restart is followed step by step: the splash activity started from the main one is
        // launched, then the main activity the splash starts. It must open on home with the Arabic
        // toolbar title.
        SplashActivity splash = start(SplashActivity.class, startedFrom(main, SplashActivity.class));
        MainDeliveryActivity restarted = start(MainDeliveryActivity.class, startedFrom(splash, MainDeliveryActivity.class));
        assertTrue(shown(restarted, R.id.frameContainer) instanceof HomeDeliveryFragment);
        assertEquals("الطلبات الجديدة", text(restarted, R.id.tvToolbarTittle));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        MainDeliveryActivity main = more();
        // The token is captured before logout because the stored user data is cleared afterwards.
        String token = SharedPrefManager.getInstance(app).getUserData().getToken();
        click(main.findViewById(R.id.relativeLogOut));
        await("logged out", () -> SharedPrefManager.getInstance(app).getUserData() == null);
        assertTrue(startedFrom(main, LoginActivity.class) != null);
        // Reusing the old token on the logout endpoint returns 401, which shows the server-side
        // session ended too.
        assertEquals(401, com.bravador.taxiorderdelivery.Remote.ApiUtils.getMoreNetwork().logout("Bearer " + token, "en").execute().code());
    }
}
