package com.bravador.taxiorderdelivery.Main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Main.Conversation.View.ConversationDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.More.MoreFragment;
import com.bravador.taxiorderdelivery.Main.More.Notification.NotificationFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery.MyOrderDeliveryFragment;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen: a bottom navigation whose tabs (home, requests, chat, more) open their root
 * fragment in frameContainer. The intent's "fragment" picks the start: "home" or none the home
 * tab, "newOrder" the home tab opening order_id, "orderDetails" the details of order_id.
 */
public class MainDeliveryActivity extends ParentClass {

    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_delivery);
        ButterKnife.bind(this);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            openTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null)
            openStart();
    }

    private void openStart() {
        String fragment = getIntent().getStringExtra("fragment");
        String orderId = getIntent().getStringExtra("order_id");
        showRoot("newOrder".equals(fragment) ? NotificationFragment.getHomeFragment(Integer.parseInt(orderId)) : new HomeDeliveryFragment());
        if ("orderDetails".equals(fragment))
            ParentClass.replaceFragment(NotificationFragment.getOrderDetailsFragment(Integer.parseInt(orderId)), getString(R.string.order_details));
    }

    private void openTab(int itemId) {
        if (itemId == R.id.nav_requests)
            showRoot(new MyOrderDeliveryFragment());
        else if (itemId == R.id.nav_chat)
            showRoot(new ConversationDeliveryFragment());
        else if (itemId == R.id.nav_more)
            showRoot(new MoreFragment());
        else
            showRoot(new HomeDeliveryFragment());
    }

    /**
     * A tab's root replaces whatever is open, with nothing left to go back to.
     */
    private void showRoot(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
    }

    public void HideButtomNaviation() {
        bottomNavigation.setVisibility(View.GONE);
    }

    public void ShowButtomNav() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the tab as selected without opening it again.
     */
    public void setButtomNavSelectedItemId(int itemId) {
        bottomNavigation.getMenu().findItem(itemId).setChecked(true);
    }
}
