/*
 * Shows one delivery order in OrderDetailsFragment and runs the provider's actions on it through
 * Retrofit calls, each wrapped in the view's waiting dialog. getOrderDatialsData fetches the order
 * and shows the panels for its status: waiting, accepted or finished. For a waiting order, the
 * offer dialog's confirm button calls offerProvider. For an accepted order, finishOrder closes it,
 * and its success opens the rate dialog, whose confirm button calls rateOrder. Every request takes
 * the order id from the fragment's arguments and writes results straight into the fragment's
 * public views and fields.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Main.MyOrders.MyOrderDelivery.MyOrderDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.Adapter.OrderDetailsAdapter;
import com.bravador.taxiorderdelivery.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorderdelivery.Model.OrderAcceptedResponse.OrderAcceptedResponse;
import com.bravador.taxiorderdelivery.Model.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.taxiorderdelivery.Model.OrderRateResponse.OrderRateResponse;
import com.bravador.taxiorderdelivery.Model.OrderWatingResponse.OrderWatingResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsPresenter implements OrderDetailsViewPresenter {

    EditText etAddPrice;
    Button btnConfirm;
    /**
     * Image URLs of the order, handed to the adapter in the constructor and filled by
     * getOrderDatialsData.
     */
    List<String> imageList = new ArrayList<>();
    /**
     * Holds a GridLayoutManager, which extends LinearLayoutManager, so the grid fits this field's
     * type.
     */
    LinearLayoutManager linearLayoutManager;
    OrderDetailsAdapter orderDetailsAdapter;
    OrderDetailsFragment context;
    /**
     * Both dialogs are built once in the constructor and afterwards only shown and dismissed, so
     * their views and click listeners are set up a single time.
     */
    Dialog dilogEnterPrice, rateDialog;
    OrderDetailsView orderDetailsView;
    RatingBar deliveryRating;
    Button btnConfirmRate;

    /**
     * Must run after the fragment's views are bound, because it sets up rvOfImageOrder and builds
     * both dialogs from the fragment's context.
     */
    public OrderDetailsPresenter(OrderDetailsFragment context, OrderDetailsView orderDetailsView) {
        this.context = context;
        this.orderDetailsView = orderDetailsView;
        // Five columns per row, so 12 order images lay out as rows of 5, 5 and 2.
        linearLayoutManager = new GridLayoutManager(context.getContext(), 5);
        orderDetailsAdapter = new OrderDetailsAdapter(context.getContext(), imageList);
        context.rvOfImageOrder.setLayoutManager(linearLayoutManager);
        context.rvOfImageOrder.setAdapter(orderDetailsAdapter);
        defineOfferDialog();
        defineRateDialog();
    }

    /**
     * Shows the waiting dialog, chooses the endpoint and fills the fragment from the reply; a
     * reply or a failure closes the dialog before anything else.
     */
    @Override
    public void getOrderDatialsData() {
        orderDetailsView.showWaitingDialog();
        Log.v("hhhh", "presenter order id Pres :" + context.getArguments().getInt("id"));

        Call<OrderDetailsResponse> responseCall;
        // The "from" argument must be present. "home" calls orderDetailsHome and any other value
        // calls orderDetails; both send the id argument, the localization and the bearer token.
        if (context.getArguments().getString("from").equals("home")){
            responseCall = ApiUtils.getMyOrdersNetwork().orderDetailsHome(context.getArguments().getInt("id"), ParentClass.getLocalization(context.getContext()),
                    "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken());
        }
        else {
             responseCall = ApiUtils.getMyOrdersNetwork().orderDetails(context.getArguments().getInt("id"), ParentClass.getLocalization(context.getContext()),
                    "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken());
        }

        responseCall.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                // The waiting dialog is closed first so it goes away on every reply, including
                // HTTP errors, whose reason is shown below.
                orderDetailsView.dismissWaitingDialog();
                Log.e("RESPOOOO", new Gson().toJson(response.body()));
                Log.e("iddPrese", "" + context.getArguments().getInt("id"));

                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Keeps the server's order id on the fragment as text, so 42 becomes "42".
                        context.id = String.valueOf(response.body().getData().getId());
                        Log.e("iddPreseREs", context.id);
                        context.tvNameOfRestaurant.setText(response.body().getData().getOrganizationName());
                        context.tvValueOrderNumber.setText(String.valueOf(response.body().getData().getId()));
                        context.tvValueOrderDate.setText(response.body().getData().getDate());
                        context.tvValueOrderDelivery.setText(response.body().getData().getAddress());
                        context.tvOrderDetailContent.setText(response.body().getData().getDescription());
                        context.tvDelegateName.setText(response.body().getData().getClientName());
                        context.phone = response.body().getData().getClientPhone();
                        Picasso.get().load(response.body().getData().getClient_image()).placeholder(R.drawable.image_loading)
                                .error(R.color.colorAccent).into(context.ivPersonalPic);
                        // Order images are added only when the server sends some; with an empty
                        // list the grid stays as it was.
                        if (!response.body().getData().getImages().isEmpty()) {
                            Picasso.get().load(response.body().getData().getClient_image()).placeholder(R.drawable.image_loading)
                                    .error(R.color.colorAccent).into(context.ivPersonalPic);
                            imageList.addAll(response.body().getData().getImages());
                            // Re-attaching the adapter makes the RecyclerView rebind its rows
                            // after imageList has grown.
                            context.rvOfImageOrder.setAdapter(orderDetailsAdapter);
                        }

                        // The status string decides which panels are visible. A type other than
                        // these three leaves visibility as the layout set it.
                        if (response.body().getData().getType().equals("finished")) {
                            context.btnSendOffer.setVisibility(View.GONE);
                            context.linearAcceptedOrder.setVisibility(View.GONE);
                            context.linearFinishedOrder.setVisibility(View.VISIBLE);
                            context.tvDeliveryValue.setText(String.valueOf(response.body().getData().getDelivery()));
                            // The client rate arrives as text and must parse as a float; for
                            // example "4.5" fills four and a half stars.
                            context.deliveryRating.setRating(Float.parseFloat(response.body().getData().getClientRate()));
                            Picasso.get().load(response.body().getData().getBillImage()).placeholder(R.drawable.image_loading)
                                    .error(R.color.colorAccent).into(context.ivViewBill);
                            // When tapped, the listener reads the bill URL from this same response
                            // and opens it in ZoomFragment under the "zoom" tag.
                            context.ivViewBill.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZoomFragment zoomFragment = new ZoomFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url",response.body().getData().getBillImage());
                                    zoomFragment.setArguments(bundle);
                                    ParentClass.replaceFragment(zoomFragment, "zoom");

                                }
                            });
                            context.linearContact.setVisibility(View.GONE);
                        } else if (response.body().getData().getType().equals("accepted")) {
                            // For accepted orders the delivery value goes into the accepted panel,
                            // and the offer button is hidden.
                            context.tvOrderValue.setText(String.valueOf(response.body().getData().getDelivery()));
                            context.linearAcceptedOrder.setVisibility(View.VISIBLE);
                            context.linearFinishedOrder.setVisibility(View.GONE);
                            context.btnSendOffer.setVisibility(View.GONE);
                        } else if (response.body().getData().getType().equals("waiting")) {
                            // A waiting order shows only the offer button among these panels and
                            // hides the contact area.
                            context.linearAcceptedOrder.setVisibility(View.GONE);
                            context.linearFinishedOrder.setVisibility(View.GONE);
                            context.btnSendOffer.setVisibility(View.VISIBLE);
                            context.linearContact.setVisibility(View.GONE);
                        }
                    } else {
                        // Status false: the server's own message is shown as a toast.
                        ParentClass.makeToast(context.getContext(), response.body().getMsg());
                    }
                } else ParentClass.makeToast(context.getContext(), response.message());
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                orderDetailsView.dismissWaitingDialog();
                ParentClass.handleException(context.getContext(), t);
            }
        });
    }

    @Override
    public void showSendOfferDialog() {
        // Reuses the dialog built in defineOfferDialog, so etAddPrice still holds any text typed
        // before.
        dilogEnterPrice.show();
    }

    @Override
    public void defineOfferDialog() {
        dilogEnterPrice = new Dialog(context.getContext());
        dilogEnterPrice.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own background is drawn.
        dilogEnterPrice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dilogEnterPrice.setContentView(R.layout.view_popup_addprice);
        // Copies the window's current attributes, then makes the dialog full width with a height
        // that fits its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dilogEnterPrice.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dilogEnterPrice.getWindow().setAttributes(lp);


        etAddPrice = dilogEnterPrice.findViewById(R.id.etAddPrice);
        btnConfirm = dilogEnterPrice.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       // Enter price of delivery Dialog
                // An empty price shows a toast and keeps the dialog open. Any non-empty text goes
                // to offerProvider unchanged, and nothing here checks that it is a number.
                if (TextUtils.isEmpty(etAddPrice.getText().toString()))
                    ParentClass.makeToast(context.getContext(), R.string.EnterDeliveryPrice);
                else
                    offerProvider();
            }
        });

    }

    @Override
    public void dismissOfferDialog() {
        dilogEnterPrice.dismiss();
    }

    /**
     * Sends the price typed in etAddPrice as text, along with the order id, localization and
     * token.
     */
    @Override
    public void offerProvider() {
        orderDetailsView.showWaitingDialog();
        ApiUtils.getMyOrdersNetwork().providerOfferWating(context.getArguments().getInt("id"), ParentClass.getLocalization(context.getContext()),
                "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(),
                etAddPrice.getText().toString()).enqueue(new Callback<OrderWatingResponse>() {
            @Override
            public void onResponse(Call<OrderWatingResponse> call, Response<OrderWatingResponse> response) {
                orderDetailsView.dismissWaitingDialog();

                // On an HTTP error only the waiting dialog closes; no message is shown.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        Toast.makeText(context.getContext(), response.body().getData(), Toast.LENGTH_SHORT).show();
                        // On success the offer dialog closes and MyOrderDeliveryFragment replaces
                        // this screen, tagged with the MyRequests string.
                        dismissOfferDialog();
                        ParentClass.replaceFragment(new MyOrderDeliveryFragment(), context.getString(R.string.MyRequests));
                    } else {
                        Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderWatingResponse> call, Throwable t) {
                orderDetailsView.dismissWaitingDialog();
                ParentClass.handleException(context.getContext(), t);

            }
        });
    }

    /**
     * Uploads context.multipart, which the fragment must fill before this call, along with the
     * order id, localization and token.
     */
    @Override
    public void finishOrder() {
        orderDetailsView.showWaitingDialog();
        ApiUtils.getMyOrdersNetwork().providerAcceptedOrder(context.getArguments().getInt("id"), ParentClass.getLocalization(context.getContext()),
                "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken()
                , context.multipart).enqueue(new Callback<OrderAcceptedResponse>() {
            @Override
            public void onResponse(Call<OrderAcceptedResponse> call, Response<OrderAcceptedResponse> response) {
                orderDetailsView.dismissWaitingDialog();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        Toast.makeText(context.getContext(), response.body().getData(), Toast.LENGTH_SHORT).show();
                        // On success the finish button is hidden so it can't be pressed again, and
                        // the rate dialog opens.
                        context.btnFinishOrder.setVisibility(View.GONE);
                        showRateDialog();
                    } else {
                        Log.e("MsgSucc", response.body().getMsg());
                        Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error is only logged, so the user sees nothing after the waiting
                    // dialog closes.
                    Log.e("MsgUnsucc", response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderAcceptedResponse> call, Throwable t) {
                orderDetailsView.dismissWaitingDialog();
                ParentClass.handleException(context.getContext(), t);
                Log.e("MsgFail", "" + t.getMessage());

            }
        });
    }

    @Override
    public void showRateDialog() {
        // Shows the dialog built in defineRateDialog; finishOrder opens it after a successful
        // reply.
        rateDialog.show();
    }

    @Override
    public void dissmisRateDialog() {
        rateDialog.dismiss();
    }

    /**
     * Builds the rating dialog the same way as the offer dialog: no title, transparent background,
     * full width and content height.
     */
    @Override
    public void defineRateDialog() {
        rateDialog = new Dialog(context.getContext());
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rateDialog.setContentView(R.layout.view_popup_rating_accepted_order);
        deliveryRating = rateDialog.findViewById(R.id.deliveryRating);
        btnConfirmRate = rateDialog.findViewById(R.id.btnConfirmRate);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(rateDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rateDialog.getWindow().setAttributes(lp);

        btnConfirmRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RatingBar at 0.0 means no star has been chosen, so a toast asks the user to
                // rate first; any higher value is sent to rateOrder.
                if (deliveryRating.getRating() == 0.0)
                    ParentClass.makeToast(context.getContext(), R.string.RateFirst);
                else {
                    // send the rating to the server
                    rateOrder(deliveryRating.getRating());
                }
            }
        });
    }

    /**
     * Sends the star value as a float with the order id, localization and token; both the reply
     * and a failure close the waiting dialog through the fragment.
     */
    @Override
    public void rateOrder(float rate) {
        context.defineWaitingDialog();
        ApiUtils.getMyOrdersNetwork().rateOrder(context.getArguments().getInt("id"), ParentClass.getLocalization(context.getContext()),
                "Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), rate).
                enqueue(new Callback<OrderRateResponse>() {
                    @Override
                    public void onResponse(Call<OrderRateResponse> call, Response<OrderRateResponse> response) {
                        context.dismissWaitingDialog();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                // On success the rate dialog closes, the fragment is popped off
                                // the back stack, finshimage is set on the fragment, and the
                                // server's data text is shown.
                                dissmisRateDialog();
                                context.getFragmentManager().popBackStack();
                                context.finshimage = true;
                                ParentClass.makeToast(context.getContext(), response.body().getData());
                            } else {
                                ParentClass.makeToast(context.getContext(), response.body().getMsg());

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<OrderRateResponse> call, Throwable t) {
                        context.dismissWaitingDialog();
                        ParentClass.handleException(context.getContext(), t);
                    }
                });
    }
}
