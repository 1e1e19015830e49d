/*
 * Shows the delivery user's notifications in a paged list. The fragment checks connectivity, then
 * asks NotificationPresenter for a page, and the presenter calls OnNotificationsCome with the
 * items and paging data. The first page builds the RecyclerView and adapter through SetupUi. Later
 * pages are requested when the user drags to the end of the list, and they are appended to the
 * existing adapter. The page and paginate fields link the scroll listener to each response, so
 * paginate must have arrived before a scroll can ask for more. Tapping a new_order or
 * accepted_offer notification opens order details for its order id.
 */
package com.bravador.taxiorderdelivery.Main.More.Notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.Adapter.NotificationAdapter;
import com.bravador.taxiorderdelivery.Main.Home.HomeDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.OrderDetailsFragment;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.Notification;
import com.bravador.taxiorderdelivery.Model.NotificationResponse.Paginate;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.util.List;

public class NotificationFragment extends Fragment implements NotificationsView {
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.tv_title)
    TextView tv_title;
    View view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    /**
     * Created in onCreateView; every page request, whether first load, retry or load-more, goes
     * through it.
     */
    NotificationPresenter notificationPresenter;
    NotificationAdapter notificationAdapter;
    /**
     * The page last requested. The scroll listener moves it to the next page, and onCreateView and
     * onResume set it back to 1.
     */
    int page = 1;
    /**
     * Paging data from the latest response, read by the scroll listener; it stays null until the
     * first response arrives.
     */
    Paginate paginate;
    /**
     * Set when a drag starts and cleared once a load-more check passes, so one drag triggers at
     * most one further request.
     */
    boolean Loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);
        tv_title.setText(R.string.Notification);
        ((MainDeliveryActivity) getActivity()).HideButtomNaviation();
        notificationPresenter = new NotificationPresenter(this);
        // A new view starts from page 1, even when an earlier view of this fragment loaded more.
        page = 1;
        IsInternetAvailable(page);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After resuming, a retry from the connection-problem view asks for page 1 again, which
        // rebuilds the list instead of appending to it.
        page = 1;
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    @OnClick(R.id.v_connectionProblem)
    public void ReTry() {
        // Uses the last requested page; when that page is above 1, the response is appended rather
        // than replacing the list.
        IsInternetAvailable(page);
    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void IsInternetAvailable(int page) {
        // When offline, the presenter is not called and only the connection-problem view is shown.
        // When online, the full-screen loader stays up until OnNotificationsCome hides it.
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            notificationPresenter.notification(page);
        } else {
            DismissProgress();
            ShowConnectionProplem();
        }
    }

    @Override
    public void ShowEmpty() {
        v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);
    }

    @Override
    public void SetupUi(List<Notification> notifications) {
        // A fresh adapter is built over the given list, and both listeners below capture this list
        // and this layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        notificationAdapter = new NotificationAdapter(getContext(), notifications);
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setAdapter(notificationAdapter);
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling upward never loads more.
                if (dy < 0)
                    return;

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Near-end test: with 10 items, the first visible item at position 6 and 4
                // children on screen, 6 + 4 = 10 >= 10, so a request may follow.
                if (Loading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                    Loading = false;
                    // Asks for the next page only while the current page number is below
                    // paginate.getTotal(); for example, current page 2 with total 3 requests page
                    // 3.
                    if (paginate.getCurrentPage() < paginate.getTotal()) {
                        // The presenter hides this spinner again when the call returns or fails.
                        progress_load_more.setVisibility(View.VISIBLE);
                        page = paginate.getCurrentPage() + 1;
                        notificationPresenter.notification(page);
                    }
                }
            }
        });
        notificationAdapter.setClickListener(new NotificationAdapter.NotificationListClickListener() {
            @Override
            public void OnNotificationItemClick(int position) {
                // Position indexes the list given to SetupUi. Both handled types open the same
                // order-details screen, and any other type is ignored.
                if (notifications.get(position).getType().equals("new_order")) {
                    ParentClass.replaceFragment(getOrderDetailsFragment(notifications.get(position).getOrder_id()), getString(R.string.order_details));
                } else if (notifications.get(position).getType().equals("accepted_offer")) {
                    ParentClass.replaceFragment(getOrderDetailsFragment(notifications.get(position).getOrder_id()), getString(R.string.order_details));
                }
            }
        });
    }

    @Override
    public void OnNotificationsCome(List<Notification> notifications, Paginate paginate, boolean LoadMore) {
        // Stored before branching so that the next scroll check compares against the newest paging
        // data.
        this.paginate = paginate;
        DismissProgress();
        DismissConnectionProplem();
        DismissEmpty();
        // A first-page response replaces the list, or shows the empty view when it has no items. A
        // load-more response hides the bottom spinner and appends to the adapter, so SetupUi must
        // already have run.
        if (!LoadMore) {
            if (notifications.size() > 0) {
                SetupUi(notifications);
            } else {
                ShowEmpty();
            }
        } else {
            progress_load_more.setVisibility(View.GONE);
            notificationAdapter.addAll(notifications);
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        getFragmentManager().popBackStack();
    }

    /**
     * Passes the id to HomeDeliveryFragment as a string under "id", whereas
     * getOrderDetailsFragment stores an int.
     */
    public static Fragment getHomeFragment(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(id));
        HomeDeliveryFragment homeDeliveryFragment = new HomeDeliveryFragment();
        homeDeliveryFragment.setArguments(bundle);
        return homeDeliveryFragment;
    }

    /**
     * Order details receive the order id as an int under "id", plus "from" set to "notification".
     */
    public static Fragment getOrderDetailsFragment(int order_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", order_id);
        bundle.putString("from","notification");
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        orderDetailsFragment.setArguments(bundle);
        return orderDetailsFragment;
    }
}
