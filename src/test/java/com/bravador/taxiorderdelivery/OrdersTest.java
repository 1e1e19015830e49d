/*
 * Drives the order screens: the home list of new orders with paging and the driver's active
 * switch, the my-orders list with paging and the status filter, and order details. The details
 * tests cover offering a price, finishing with a bill photo and rating the client, zooming the
 * bill, and calling the client. Screens are reached through startMain, details, or myOrders, which
 * opens the requests tab and waits for a first page. Results are checked on screen, in toasts and
 * dialogs read from Robolectric's shadows, and in the stub backend's order and driver records.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery.MyOrderDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Main.ZoomLayout.ZoomFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubBackend;

public class OrdersTest extends AppTestBase {

    /**
     * Opens the requests tab and returns only once the list holds exactly one page.
     */
    private MainDeliveryActivity myOrders() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_requests);
        assertTrue(shown(main, R.id.frameContainer) instanceof MyOrderDeliveryFragment);
        RecyclerView list = main.findViewById(R.id.rvMyOrderDelivery);
        await("my orders", () -> rows(list) == StubBackend.PAGE_SIZE);
        return main;
    }

    @Test
    public void homeShowsTheNewOrdersAndMoreOnScroll() throws Exception {
        MainDeliveryActivity main = startMain("home", null);
        assertTrue(shown(main, R.id.frameContainer) instanceof HomeDeliveryFragment);
        RecyclerView list = main.findViewById(R.id.rvHomeDelivery);
        await("new orders", () -> rows(list) == StubBackend.PAGE_SIZE);
        assertEquals("Corner Bakery", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // Dragging to the end loads the second page, for 9 rows in all.
        drag(list, 10_000);
        await("the second page", () -> rows(list) == 9);
    }

    @Test
    public void activeSwitchTakesTheDriverOffAndOn() throws Exception {
        MainDeliveryActivity main = startMain("home", null);
        RecyclerView list = main.findViewById(R.id.rvHomeDelivery);
        await("new orders", () -> rows(list) == StubBackend.PAGE_SIZE);
        // Switching off marks the driver inactive in the backend and empties the list, showing the
        // empty view. Switching on again reloads a full page.
        click(main.findViewById(R.id.switchActive));
        await("no orders", () -> rows(list) == 0);
        assertFalse(driver().get("is_active").getAsBoolean());
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_empty).getVisibility());
        click(main.findViewById(R.id.switchActive));
        await("orders again", () -> rows(list) == StubBackend.PAGE_SIZE);
    }

    @Test
    public void myOrdersPageOnScrollAndTheFilterNarrowsThem() throws Exception {
        MainDeliveryActivity main = myOrders();
        RecyclerView list = main.findViewById(R.id.rvMyOrderDelivery);
        drag(list, 10_000);
        await("the second page", () -> rows(list) == 9);

        click(main.findViewById(R.id.relativeFilterMyOrder));
        // ShadowDialog returns the most recently shown dialog, which here is the filter just
        // opened.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.checkboxContinueOrder)).setChecked(true);
        click(filter.findViewById(R.id.btnConfirm));
        // Checking only the continue-order box narrows the list to 2 rows, each labelled with the
        // accepted string.
        await("accepted orders", () -> rows(list) == 2);
        for (int i = 0; i < 2; i++)
            assertEquals(main.getString(R.string.accepted), ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvDepartment)).getText().toString());
    }

    /**
     * Whether the view shows a seeded bill picture (60 by 80) rather than a placeholder.
     */
    private static boolean showsABill(ImageView view) {
        // A width of 60 tells the seeded bill bitmap apart from a placeholder, and any drawable
        // that is not a bitmap counts as no bill.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 60;
    }

    @Test
    public void orderDetailsFromMyOrdersShowAFinishedOrderAndZoomTheBill() throws Exception {
        MainDeliveryActivity main = myOrders();
        RecyclerView list = main.findViewById(R.id.rvMyOrderDelivery);
        // Row 3 must be scrolled into view before it can be clicked; it is expected to open order
        // 12, a finished order with a rating of 5 and a delivery value of 22.
        list.scrollToPosition(3);
        idle();
        clickRow(list, 3);
        assertTrue(shown(main, R.id.frameContainer) instanceof OrderDetailsFragment);
        await("order 12", () -> text(main, R.id.tvNameOfRestaurant).equals("Shoe Shop"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearFinishedOrder).getVisibility());
        assertEquals(5f, ((RatingBar) main.findViewById(R.id.deliveryRating)).getRating(), 0);
        assertEquals("22", text(main, R.id.tvDeliveryValue));
        // The bill image is awaited separately because it may appear after the text fields are
        // filled.
        await("the bill", () -> showsABill(main.findViewById(R.id.ivViewBill)));

        click(main.findViewById(R.id.ivViewBill));
        assertTrue(shown(main, R.id.frameContainer) instanceof ZoomFragment);
        // The zoom screen receives the bill's address in its url argument.
        assertTrue(shown(main, R.id.frameContainer).getArguments().getString("url").endsWith("uploads/bill-12.jpg"));
        await("the zoomed bill", () -> showsABill(main.findViewById(R.id.ivZoom)));
        // Two backs unwind the zoom and then the details, landing on my orders with the bottom
        // navigation shown again.
        back(main);
        back(main);
        assertTrue(shown(main, R.id.frameContainer) instanceof MyOrderDeliveryFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void orderDetailsFromHomeOfferAPrice() throws Exception {
        MainDeliveryActivity main = startMain("home", null);
        RecyclerView list = main.findViewById(R.id.rvHomeDelivery);
        await("new orders", () -> rows(list) == StubBackend.PAGE_SIZE);
        clickRow(list, 0);
        await("order 1", () -> text(main, R.id.tvValueOrderNumber).equals("1"));
        // Opened from home, the details carry from set to home and show the confirm button used to
        // make an offer.
        assertEquals("from", "home", shown(main, R.id.frameContainer).getArguments().getString("from"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnConfirm).getVisibility());

        click(main.findViewById(R.id.btnConfirm));
        Dialog price = ShadowDialog.getLatestDialog();
        // Confirming the price dialog with no price shows the EnterDeliveryPrice toast.
        click(price.findViewById(R.id.btnConfirm));
        assertEquals(main.getString(R.string.EnterDeliveryPrice), toast());
        ((EditText) price.findViewById(R.id.etAddPrice)).setText("12");
        // A price of 12 is recorded on order 1 under offers with key "1", and the app then moves
        // to my orders with a confirming toast.
        click(price.findViewById(R.id.btnConfirm));
        await("my orders", () -> shown(main, R.id.frameContainer) instanceof MyOrderDeliveryFragment);
        assertEquals("12", order(1).getAsJsonObject("offers").get("1").getAsString());
        assertEquals("Your offer was sent", toast());
    }

    @Test
    public void orderFromANotificationIsFinishedWithABillPhotoThenTheClientRated() throws Exception {
        MainDeliveryActivity main = details("9");
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAcceptedOrder).getVisibility());
        // Finishing without a bill photo is refused with a toast.
        click(main.findViewById(R.id.btnFinishOrder));
        assertEquals(main.getString(R.string.you_should_add_bill_photo_image), toast());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main.findViewById(R.id.ivAddBill));
        // The bill dialog's gallery option starts the picker, and its result is fed back with a
        // picture uri.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("bill")));
        // Idling lets the picked photo be handled before the second finish tap.
        idle();
        click(main.findViewById(R.id.btnFinishOrder));
        // Once finished, the button hides, and order 9 is marked finished with a bill image; a
        // rating dialog is then expected to be showing.
        await("finished", () -> main.findViewById(R.id.btnFinishOrder).getVisibility() == View.GONE);
        assertEquals("finished", order(9).get("status").getAsString());
        assertTrue(order(9).has("bill_image"));

        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Confirming without a rating is refused. A rating of 4 is saved as client_rate "4.0", the
        // dialog closes, and the details screen is left.
        click(rate.findViewById(R.id.btnConfirmRate));
        assertEquals(main.getString(R.string.RateFirst), toast());
        ((RatingBar) rate.findViewById(R.id.deliveryRating)).setRating(4);
        click(rate.findViewById(R.id.btnConfirmRate));
        await("rated", () -> !rate.isShowing());
        assertEquals("4.0", order(9).get("client_rate").getAsString());
        assertFalse(shown(main, R.id.frameContainer) instanceof OrderDetailsFragment);
    }

    @Test
    public void callingTheClientOpensTheDialerOnceAllowed() throws Exception {
        MainDeliveryActivity main = details("9");
        // The first tap, without the call permission, only requests it. After the grant, the next
        // tap starts a dial intent with the client's number.
        click(main.findViewById(R.id.ivCall));
        assertNotNull(shadowOf(main).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main.findViewById(R.id.ivCall));
        Intent dial = startedAction(main, Intent.ACTION_DIAL);
        assertEquals("tel:0533333333", dial.getData().toString());
    }

    /**
     * Takes started intents one at a time until one has the given action, so intents started
     * earlier by other taps are skipped. It returns null if none match.
     */
    private static Intent startedAction(Activity activity, String action) {
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity))
            if (action.equals(next.getAction()))
                return next;
        return null;
    }
}
