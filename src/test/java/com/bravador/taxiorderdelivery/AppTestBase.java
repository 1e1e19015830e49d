package com.bravador.taxiorderdelivery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.AppHost;
import stubs.StubBackend;

/**
 * Runs the app under Robolectric as its host does, against the stub backend and the Pusher
 * stand-in, which start once and go back to their seeded state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "0500000000";
    public static final String PASSWORD = "secret123";

    protected static StubBackend backend;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        if (backend == null) {
            backend = new StubBackend(freePort(), freePort(), Paths.get("stubs/data.json"));
            backend.start();
        }
        backend.reset();
        ApiUtils.BASE_URL = backend.baseUrl();
        ChattFragment.PUSHER_PORT = backend.pusher().getAddress().getPort();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache, which outlives each test's files folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        AppHost.startProviders(app);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Logs the seeded driver in and stores the user, as the login screen does.
     */
    protected void storeUser() throws Exception {
        AppHost.logIn(app, PHONE, PASSWORD);
    }

    /**
     * The seeded driver in the backend's state.
     */
    protected static JsonObject driver() {
        return backend.state().getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    /**
     * The order with that id in the backend's state, where the seed lists orders by id.
     */
    protected static JsonObject order(int id) {
        return backend.state().getAsJsonArray("orders").get(id - 1).getAsJsonObject();
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    protected MainDeliveryActivity startMain(String fragment, String orderId) throws Exception {
        storeUser();
        Intent intent = new Intent(app, MainDeliveryActivity.class);
        intent.putExtra("fragment", fragment);
        intent.putExtra("order_id", orderId);
        return start(MainDeliveryActivity.class, intent);
    }

    /**
     * The details of the order, opened as from an accepted-offer notification, once they have loaded.
     */
    protected MainDeliveryActivity details(String orderId) throws Exception {
        MainDeliveryActivity main = startMain("orderDetails", orderId);
        assertTrue(shown(main, R.id.frameContainer) instanceof OrderDetailsFragment);
        await("the order", () -> text(main, R.id.tvValueOrderNumber).equals(orderId));
        return main;
    }

    /**
     * The main screen on the tab of that bottom navigation item, reached from home as a tap does.
     */
    protected MainDeliveryActivity tab(int item) throws Exception {
        MainDeliveryActivity main = startMain("home", null);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        idle();
        return main;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.isClickable() && view.isEnabled());
        view.performClick();
        idle();
    }

    /**
     * Runs the main looper until the condition holds, as answers from the backend come in. The
     * app's clock moves on with the wait, for work that other threads delay (Picasso's batches).
     */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * A finger drag on the list by dy pixels (positive towards the end), as the scroll listeners see
     * it.
     */
    protected static void drag(RecyclerView list, int dy) throws Exception {
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollBy(0, dy);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    /**
     * The Back key on the screen shown in the activity's frame.
     */
    protected static void back(FragmentActivity activity) {
        shown(activity, R.id.frameContainer).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static void clickRow(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static Fragment shown(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The next activity of that class started from the activity, passing over pickers and others.
     */
    protected static Intent startedFrom(Activity activity, Class<? extends Activity> started) {
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity))
            if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName()))
                return next;
        return null;
    }

    /**
     * A picture that the gallery or the camera hands back, shared through the app's file provider.
     */
    protected Uri picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), "Pictures/" + name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
    }
}
