/*
 * Drives the app's screens under Robolectric to check how they behave at the edges: the last page
 * of a list, refusals sent with status false, no network, an unreachable host, a token the server
 * no longer knows, Back navigation and the camera permission flow. Each test reaches its screen
 * through AppTestBase helpers. It then provokes the case by changing the backend's in-memory
 * state, a shadow or ApiUtils.BASE_URL. Finally it waits with await for the visible outcome,
 * usually a toast, a row count or a view's visibility.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.Authentication.Login.LoginActivity;
import com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.SignUpActivityDelivery;
import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorderdelivery.Main.More.MoreFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.MyCameraUtility;
import com.bravador.taxiorderdelivery.Utilities.MyFirebaseService;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubs.StubBackend;

/**
 * The rules and error paths the screens rest on: paging, answers with status false, no connection,
 * an unreachable server, a dead token, Back, and permissions asked through the activity.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_requests);
        RecyclerView list = main.findViewById(R.id.rvMyOrderDelivery);
        // The first page must hold exactly StubBackend.PAGE_SIZE rows before the drag, so that
        // there is a list end to reach.
        await("my orders", () -> rows(list) == StubBackend.PAGE_SIZE);
        drag(list, 10_000);
        // Nine rows after a first page of eight means the second page added one row. The stub's
        // page count, (9 + 8 - 1) / 8 = 2, leaves no third page.
        await("the second page", () -> rows(list) == 9);
        drag(list, 10_000);
        // A third drag must load nothing, and there is no event to await for that. The sleep and
        // idle give any request it started time to come back before the count is checked.
        Thread.sleep(300);
        idle();
        assertEquals(9, rows(list));
        // Neither the empty view nor the load-more spinner may stay visible after the last page.
        assertEquals(View.GONE, main.findViewById(R.id.v_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progress_load_more).getVisibility());
    }

    /**
     * Opens the chat tab, waits for a full first page of conversations and taps the row at
     * position. It returns the activity once a ChattFragment is in frameContainer, so tests pick a
     * conversation by its place in that list.
     */
    private MainDeliveryActivity chat(int position) throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_chat);
        RecyclerView conversations = main.findViewById(R.id.rv_conversaionsList);
        await("conversations", () -> rows(conversations) == StubBackend.PAGE_SIZE);
        clickRow(conversations, position);
        assertTrue(shown(main, R.id.frameContainer) instanceof ChattFragment);
        return main;
    }

    @Test
    public void aRejectedMessageShowsWhyAndDropsItsPendingBubble() throws Exception {
        MainDeliveryActivity main = chat(0);
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        await("the messages", () -> rows(messages) == StubBackend.PAGE_SIZE);
        // Marks the first chat in the backend's seeded array as finished only after the messages
        // loaded. The send bar is therefore still on screen, but the send route now answers status
        // false with "This chat has ended".
        backend.state().getAsJsonArray("chats").get(0).getAsJsonObject().addProperty("chat_type", "finished");
        ((EditText) main.findViewById(R.id.message)).setText("Still there?");
        click(main.findViewById(R.id.iv_send));
        await("the refusal", () -> "This chat has ended".equals(toast()));
        // The list still holds exactly one page, so no bubble for the refused text is left behind.
        assertEquals(StubBackend.PAGE_SIZE, rows(messages));
    }

    @Test
    public void aFinishedChatHasNoSendBar() throws Exception {
        // The conversation at position 2 is expected to be already finished, so its screen shows
        // the finished banner in place of the send bar.
        MainDeliveryActivity main = chat(2);
        assertEquals(View.GONE, main.findViewById(R.id.liSend).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lifished).getVisibility());
    }

    @Test
    public void anOfferOnATakenOrderShowsTheServersMessage() throws Exception {
        MainDeliveryActivity main = startMain("newOrder", "2");
        await("order 2", () -> text(main, R.id.tvValueOrderNumber).equals("2"));
        // Setting driver_id after the details loaded makes the offer route refuse the order,
        // because it takes offers only for waiting orders with no driver.
        order(2).addProperty("driver_id", 7);
        click(main.findViewById(R.id.btnConfirm));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etAddPrice)).setText("9");
        // The dialog's button shares the id btnConfirm with the screen's button, so it is looked
        // up in the latest dialog, not in the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        await("the refusal", () -> "This order takes no more offers".equals(toast()));
        // After the refusal, the details screen stays in frameContainer.
        assertTrue(shown(main, R.id.frameContainer) instanceof OrderDetailsFragment);
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_more);
        click(main.findViewById(R.id.ivChangePic));
        click(main.findViewById(R.id.iv_edit));
        await("the form", () -> main.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        ((EditText) main.findViewById(R.id.et_old_password)).setText("not-it");
        ((EditText) main.findViewById(R.id.et_new_password)).setText("newpass1");
        ((EditText) main.findViewById(R.id.et_confirm_password)).setText("newpass1");
        click(main.findViewById(R.id.btnSave));
        await("the refusal", () -> "The old password is wrong".equals(toast()));
        // The stored password is unchanged, because the profile route returns before writing when
        // old_password does not match.
        assertEquals(PASSWORD, driver().get("password").getAsString());
    }

    @Test
    public void withNoConnectionTheRetryViewShowsAndATapLoads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the retry half of the test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Null active network info makes the app see no connection before About Us loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainDeliveryActivity main = tab(R.id.nav_more);
        click(main.findViewById(R.id.relativeWhoAreWe));
        assertTrue(shown(main, R.id.frameContainer) instanceof AboutUsFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_connectionProblem).getVisibility());

        // The network comes back before the retry view is tapped, so the reload can succeed. The
        // shown text must then equal the seeded English about text.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(main.findViewById(R.id.v_connectionProblem));
        String about = backend.state().getAsJsonObject("about").get("en").getAsString();
        await("the text", () -> text(main, R.id.tv_aboutUs).equals(about));
        assertEquals(View.GONE, main.findViewById(R.id.v_connectionProblem).getVisibility());
    }

    @Test
    public void anUnreachableServerGivesAReadableMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // BASE_URL is changed after the login screen started but before the tap. The request
        // therefore goes to port 1 on localhost instead of the stub backend, and the app must show
        // its connectionProblem string.
        ApiUtils.BASE_URL = "http://localhost:1/api/";
        ((EditText) login.findViewById(R.id.etPhoneDelivery)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etPasswordDelivery)).setText(PASSWORD);
        click(login.findViewById(R.id.btnLogin));
        await("the message", () -> login.getString(R.string.connectionProblem).equals(toast()));
        // A failed login leaves no user stored.
        assertNull(SharedPrefManager.getInstance(app).getUserData());
    }

    @Test
    public void aDeadTokenIsRefused() throws Exception {
        MainDeliveryActivity main = startMain("home", null);
        await("the new orders", () -> rows(main.findViewById(R.id.rvHomeDelivery)) > 0);
        // reset reloads the seeded state and clears every issued token. The token the app holds
        // becomes unknown, and the next call past the open routes gets a 401.
        backend.reset();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_requests);
        idle();
        // The toast expected is "Unauthorized", not the "Unauthenticated." message carried in the
        // 401 body.
        await("the refusal", () -> "Unauthorized".equals(toast()));
        // The loading view must be hidden again after the refusal.
        assertEquals(View.GONE, main.findViewById(R.id.v_loading).getVisibility());

        // A new Firebase token delivered to the messaging service must lead to the stored user
        // being cleared.
        Robolectric.buildService(MyFirebaseService.class).create().get().onNewToken("fresh-token");
        await("logged out", () -> SharedPrefManager.getInstance(app).getUserData() == null);
    }

    @Test
    public void backPopsASubScreenAndLeavesFromATabOrSignUp() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_more);
        click(main.findViewById(R.id.relativeWhoAreWe));
        // The first Back pops About Us to reveal More. The second, from the tab's root, finishes
        // the activity.
        back(main);
        assertTrue(shown(main, R.id.frameContainer) instanceof MoreFragment);
        back(main);
        assertTrue(main.isFinishing());

        SignUpActivityDelivery second = start(SignUpActivityDelivery.class, new Intent().putExtra("type", "secondSignUp"));
        // On the second sign-up step, Back is sent as a key event to the fragment's view rather
        // than through the activity, and that alone must finish the activity.
        shown(second, R.id.frameContainerSignUp).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
    }

    @Test
    public void theBillPhotoComesFromTheCameraOnceItIsAllowed() throws Exception {
        MainDeliveryActivity main = details("10");
        click(main.findViewById(R.id.ivAddBill));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera));
        // Choosing the camera first asks for the CAMERA permission instead of starting the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission prompt. The grant is therefore set on the shadow
        // application, and the result is delivered to the activity by hand with MyCameraUtility's
        // request code.
        main.onRequestPermissionsResult(MyCameraUtility.CAMERA_PERMISSION_REQUEST, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent must carry EXTRA_OUTPUT, the location the camera app is to write the
        // photo to.
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // No camera app runs here, so a small valid 8 by 8 JPEG is written at the path the app
        // recorded before the result is delivered.
        try (FileOutputStream photo = new FileOutputStream(MyCameraUtility.currentPhotoPath)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // RESULT_OK comes with no data intent, so the app has to take the photo from the saved
        // file.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        click(main.findViewById(R.id.btnFinishOrder));
        // The finish route needs an image part and an accepted order of this driver. The status
        // turning finished therefore shows that the bill photo was uploaded.
        await("finished", () -> order(10).get("status").getAsString().equals("finished"));
    }
}
