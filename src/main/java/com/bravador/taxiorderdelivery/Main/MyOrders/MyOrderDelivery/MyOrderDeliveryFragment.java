/*
 * Shows the courier's own orders in a paged list, with a popup that filters them by status. The
 * fragment builds the list, the filter dialog and the scroll listener, then asks
 * MyOrderDeliveryPresenter for pages. The presenter reports back through the MyOrdersView methods.
 * Both classes share the fragment's paginate object and filters list: the presenter advances the
 * page after each successful response. The fragment resets the page to 1 when a filter is
 * confirmed.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Main.MyOrders.Adapter.MyOrdersAdapter;
import com.bravador.taxiorderdelivery.Model.MyOrdersResponse.MyOrder;
import com.bravador.taxiorderdelivery.Model.OrdersResponse.Paginate;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDeliveryFragment extends Fragment implements MyOrdersView {

    @BindView(R.id.rvMyOrderDelivery)
    RecyclerView rvMyOrderDelivery;
    MyOrdersAdapter myOrdersAdapter;
    @BindView(R.id.toolbarMyOrder)
    View toolbarMyOrder;
    @BindView(R.id.tvToolbarTittle)
    TextView tvToolbarTittle;
    @BindView(R.id.relativeFilterMyOrder)
    RelativeLayout relativeFilterMyOrder;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    /**
     * The same list is handed to the adapter in setupUI and is cleared before a filtered reload.
     */
    List<MyOrder> orderList;
    MyOrderDeliveryPresenter myOrderDeliveryPresenter;
    LinearLayoutManager linearLayoutManager;
    Dialog myOrderFilterDialog;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    /**
     * Set by a drag gesture and cleared once a load-more request is sent, so each drag can trigger
     * at most one page request. It starts false, so the first fetch from onCreateView uses the
     * full-screen loader rather than the load-more spinner.
     */
    private boolean Loading;
    /**
     * Page state passed by reference to the presenter, which calls increasePage and setTotal on it
     * after each successful response.
     */
    Paginate paginate;

    View view;
    /**
     * Status strings sent with every request. The checkbox listeners in handelChecked keep it to
     * at most one entry, and an empty list makes the presenter use the request without filters.
     */
    List<String> filters=new ArrayList<>();
    CheckBox checkboxNewOrder, checkboxContinueOrder, checkboxFinishOrder;
    Button btnConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_my_order_delivery, container, false);
        ButterKnife.bind(this, view);
        setupUI();
        getDataAfterInternetCheck();
        defineDialogFilter();
        handelChecked();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast on the next statement requires the hosting activity to be MainDeliveryActivity,
        // otherwise it throws ClassCastException.
        SharedClass.back(view,getContext(),getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_requests);

    }

    @OnClick(R.id.relativeFilterMyOrder)
    void showFilterDialog() {
        showDialogFilter();
        getFilteredOrders();
    }
    /**
     * Used for both the initial load and the connection-problem retry. With no connection it only
     * shows the retry view and leaves the list and page untouched.
     */
    public void getDataAfterInternetCheck(){
        if (ParentClass.isInternetAvailable(getContext())){
            Log.e("filters",filters+"po");
            myOrderDeliveryPresenter.getMyOrders(Loading, paginate,filters);
            v_connectionProblem.setVisibility(View.GONE);
        }else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setupUI() {
        myOrderDeliveryPresenter = new MyOrderDeliveryPresenter(this, this);
        orderList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        myOrdersAdapter = new MyOrdersAdapter(getContext(), orderList);
        rvMyOrderDelivery.setHasFixedSize(true);
        rvMyOrderDelivery.setLayoutManager(linearLayoutManager);
        rvMyOrderDelivery.setAdapter(myOrdersAdapter);
        // Starting at page 1 with total 0 means the scroll listener's page check fails until a
        // first response sets a real total.
        paginate = new Paginate();
        paginate.setCurrentPage(1);
        paginate.setTotal(0);
        rvMyOrderDelivery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls toward the end of the list (or zero movement) can request the next
                // page.
                if (dy >= 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // Example: 5 children visible, first visible at position 15 and 20 items
                    // loaded gives 5 + 15 >= 20, so the end is reached.
                    if (Loading)
                        if ((visibleItemCount + pastVisibleItems >= totalItemCount)) {
                            // Example: after the first page succeeds, the current page is 2. If
                            // the reported total is 3, then 2 <= 3 and page 2 is requested.
                            if (paginate.getCurrentPage() <= paginate.getTotal()) {
                                myOrderDeliveryPresenter.getMyOrders(true, paginate,filters);
                                Loading = false;
                            }
                        }
                }
            }
        });
        handleActionBar();
    }

    @Override
    public void showProgressDialog() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMore() {
        progress_load_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMore() {
        progress_load_more.setVisibility(View.GONE);
    }

    @Override
    public void getOrdersResponse(List<MyOrder> orders) {
        hideProgressDialog();
        hideLoadMore();
        v_empty.setVisibility(View.GONE);
        if (orders != null && orders.size() > 0) {
            myOrdersAdapter.addOrdersList(orders);
            v_empty.setVisibility(View.GONE);

        } else {
            v_empty.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.v_connectionProblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_connectionProblem:
                getDataAfterInternetCheck();
                break;
        }
    }

    @Override
    public void getErrorMessage(String Msg, Throwable throwable) {
        hideProgressDialog();
        hideLoadMore();
        if (throwable != null)
            ParentClass.handleException(getContext(), throwable);
        else
            Toast.makeText(getContext(), Msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void defineDialogFilter() {
        myOrderFilterDialog = new Dialog(getContext());
        myOrderFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myOrderFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myOrderFilterDialog.setContentView(R.layout.filter_popup_myorder);
        // The dialog closes only through dismissDialogFilter, which is called after a confirmed
        // filter with a connection.
        myOrderFilterDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(myOrderFilterDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        checkboxNewOrder = myOrderFilterDialog.findViewById(R.id.checkboxNewOrder);
        checkboxContinueOrder = myOrderFilterDialog.findViewById(R.id.checkboxContinueOrder);
        checkboxFinishOrder = myOrderFilterDialog.findViewById(R.id.checkboxFinishOrder);
        btnConfirm = myOrderFilterDialog.findViewById(R.id.btnConfirm);
    }

    @Override
    public void showDialogFilter() {
        myOrderFilterDialog.show();
    }

    @Override
    public void dismissDialogFilter() {
        myOrderFilterDialog.dismiss();
    }

    @Override
    public void getFilteredOrders() {
        btnConfirm.setOnClickListener(button -> {
            if (ParentClass.isInternetAvailable(getContext())){
                Log.e("filters",filters+"oo");
                // The page is reset to 1 and the list cleared so the filtered results start from
                // the first page. Passing false shows the full-screen loader.
                paginate.setCurrentPage(1);
                orderList.clear();
                myOrderDeliveryPresenter.getMyOrders(false, paginate,filters);
                v_connectionProblem.setVisibility(View.GONE);
                dismissDialogFilter();
            }else {
                v_connectionProblem.setVisibility(View.VISIBLE);
            }

        });
    }
    /**
     * Each checked box unchecks the other two before or after adding its own status.
     * setChecked(false) fires the other listener only if that box was checked, which removes that
     * box's status. For example, with "accepted" present, checking the new-order box removes
     * "accepted" and adds "waiting", leaving one entry.
     */
    public void handelChecked() {
        checkboxNewOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxContinueOrder.setChecked(false);
                    checkboxFinishOrder.setChecked(false);
                    filters.add("waiting");

                }
                else {
                    filters.remove("waiting");
                }
            }
        });
        checkboxContinueOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    filters.add("accepted");
                    checkboxNewOrder.setChecked(false);
                    checkboxFinishOrder.setChecked(false);

                }
                else {
                    filters.remove("accepted");
                }            }
        });
        checkboxFinishOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    filters.add("finished");
                    checkboxNewOrder.setChecked(false);
                    checkboxContinueOrder.setChecked(false);

                }
                else {
                    filters.remove("finished");
                }            }
        });
    }

    private void handleActionBar() {
        tvToolbarTittle.setText(getString(R.string.MyOrder));
    }
}
