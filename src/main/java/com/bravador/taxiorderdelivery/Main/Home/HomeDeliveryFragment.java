/*
 * Shows the new orders on the home tab and the switch that marks the driver active. Creating the
 * view binds it, builds the presenter, sets up the adapter over orderList and requests page 1. The
 * presenter answers through onOrdersCome or getErrorMessage. A drag that reaches the end of the
 * list asks for the next page held in paginate, and toggling the switch sends a request whose
 * answer replaces the list. An "id" argument opens that order's details and is then removed from
 * the arguments.
 */
package com.bravador.taxiorderdelivery.Main.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.Adapter.HomeDeliveryAdapter;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the new orders near the driver, page by page, and the switch that makes the driver
 * active or not. With an "id" argument it opens that order's details at once, and only once, so
 * that Back from them shows the list.
 */
public class HomeDeliveryFragment extends Fragment {

    @BindView(R.id.tvToolbarTittle)
    TextView tvToolbarTittle;
    @BindView(R.id.switchActive)
    SwitchCompat switchActive;
    @BindView(R.id.rvHomeDelivery)
    RecyclerView rvHomeDelivery;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;

    View view;
    HomeDeliveryPresenter homeDeliveryPresenter;
    HomeDeliveryAdapter homeDeliveryAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The single list the adapter shows; onOrdersCome changes it in place and then notifies the
     * adapter.
     */
    List<MyOrder> orderList = new ArrayList<>();
    /**
     * Holds the next page to request and the total from the last answer; setupUI starts it at page
     * 1.
     */
    Paginate paginate;
    /**
     * Set when the user starts dragging and cleared after a load-more request.
     */
    boolean Loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_delivery, container, false);
        ButterKnife.bind(this, view);
        tvToolbarTittle.setText(R.string.home);
        ((MainDeliveryActivity) getActivity()).ShowButtomNav();
        homeDeliveryPresenter = new HomeDeliveryPresenter(this);
        // setupUI must run before the first request, because getDataAfterInternetCheck reads
        // paginate and the callbacks fill the adapter that setupUI creates.
        setupUI();
        getDataAfterInternetCheck();
        String id = getArguments() == null ? null : getArguments().getString("id");
        if (id != null) {
            // Removing the argument before opening means a later onCreateView of this fragment
            // shows the list without opening the details again.
            getArguments().remove("id");
            openOrder(Integer.parseInt(id));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_home);
    }

    void setupUI() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        homeDeliveryAdapter = new HomeDeliveryAdapter(getContext(), orderList);
        rvHomeDelivery.setLayoutManager(linearLayoutManager);
        rvHomeDelivery.setAdapter(homeDeliveryAdapter);
        paginate = new Paginate();
        // Pages start at 1, and the presenter treats page 1 as a first page that replaces the
        // list.
        paginate.setCurrentPage(1);
        rvHomeDelivery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag arms loading, so scroll events caused by layout changes or new
                // data cannot request a page on their own.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests more when scrolling down or not moving, after a drag, with the last
                // item in view and the next page not past total. Visible count plus first visible
                // position reaching item count means the end is shown: 5 + 15 >= 20.
                if (dy >= 0 && Loading && linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()
                        && paginate.getCurrentPage() <= paginate.getTotal()) {
                    // Disarmed before the request so later scroll events do not send the same page
                    // again until the next drag.
                    Loading = false;
                    progress_load_more.setVisibility(View.VISIBLE);
                    homeDeliveryPresenter.getOrders(paginate.getCurrentPage());
                }
            }
        });
        switchActive.setOnCheckedChangeListener(onActiveChanged);
    }

    /**
     * Kept in a field so onOrdersCome can detach and reattach this same listener.
     */
    private final CompoundButton.OnCheckedChangeListener onActiveChanged = (button, isChecked) -> {
        // The full loading view covers the list until the switch's answer arrives, because that
        // answer replaces the list.
        v_loading.setVisibility(View.VISIBLE);
        homeDeliveryPresenter.switchActive(isChecked ? 1 : 0);
    };

    public void getDataAfterInternetCheck() {
        // Without a connection only the retry view shows, nothing is requested and paginate is
        // left as it is.
        if (ParentClass.isInternetAvailable(getContext())) {
            v_connectionProblem.setVisibility(View.GONE);
            v_loading.setVisibility(View.VISIBLE);
            // Uses paginate's current page: 1 on the first load, or the page after the last one
            // received when retry is tapped later.
            homeDeliveryPresenter.getOrders(paginate.getCurrentPage());
        } else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.v_connectionProblem)
    void reTry() {
        getDataAfterInternetCheck();
    }

    /**
     * A first page (or the answer of the switch) replaces the list; a later page is added to it.
     */
    void onOrdersCome(List<MyOrder> orders, Paginate page, boolean active, boolean firstPage) {
        v_loading.setVisibility(View.GONE);
        progress_load_more.setVisibility(View.GONE);
        // The next request asks for the page after the one received; an answer for page 2 leaves
        // 3.
        paginate.setCurrentPage(page.getCurrentPage() + 1);
        paginate.setTotal(page.getTotal());
        // The listener is detached while the switch takes the server's state; otherwise setChecked
        // would fire onActiveChanged and send another switch request.
        switchActive.setOnCheckedChangeListener(null);
        switchActive.setChecked(active);
        switchActive.setOnCheckedChangeListener(onActiveChanged);
        if (firstPage)
            orderList.clear();
        orderList.addAll(orders);
        homeDeliveryAdapter.notifyDataSetChanged();
        // The empty view depends on the whole list after the update, not on this page alone.
        v_empty.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void getErrorMessage(String msg, Throwable throwable) {
        v_loading.setVisibility(View.GONE);
        progress_load_more.setVisibility(View.GONE);
        // Failures with a throwable go to the shared handler; server and HTTP messages show as a
        // short toast.
        if (throwable != null)
            ParentClass.handleException(getContext(), throwable);
        else
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * New orders are read through the home details path, where the driver can send an offer.
     */
    public static void openOrder(int id) {
        // Static so the adapter and other screens can open details without a fragment instance;
        // the details screen gets the order id and "home" as its origin.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("from", "home");
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        orderDetailsFragment.setArguments(bundle);
        ParentClass.replaceFragment(orderDetailsFragment, "OrderDetails");
    }
}
