/*
 * Shows one order's details and lets the provider act on it: go back, open chat, dial a number,
 * send an offer, or finish the order once a bill photo is attached. onCreateView binds the views,
 * reads the "from" and "id" arguments and, when a connection is available, asks
 * OrderDetailsPresenter for the order. The fragment implements OrderDetailsView, and its loading
 * callbacks only toggle an inline overlay. A bill photo, picked from the gallery or taken with the
 * camera, arrives in onActivityResult and is turned into the multipart part that finishing
 * requires. Gallery and camera permission results are handled in onRequestPermissionsResult, which
 * opens the chosen source only when every permission is granted.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.FileUtility;
import com.bravador.taxiorderdelivery.Utilities.MyCameraUtility;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.PrepareToOpenChat;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.io.File;

import okhttp3.MultipartBody;

public class OrderDetailsFragment extends Fragment implements OrderDetailsView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTittle)
    TextView tvToolbarTittle;
    @BindView(R.id.tvNameOfRestaurant)
    TextView tvNameOfRestaurant;
    @BindView(R.id.tvValueOrderNumber)
    TextView tvValueOrderNumber;
    @BindView(R.id.tvValueOrderDate)
    TextView tvValueOrderDate;
    @BindView(R.id.tvValueOrderDelivery)
    TextView tvValueOrderDelivery;
    @BindView(R.id.tvValueOrderTime)
    TextView tvValueOrderTime;
    @BindView(R.id.tvDelegateName)
    TextView tvDelegateName;
    @BindView(R.id.ivStartChat)
    ImageView ivStartChat;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivPersonalPic)
    ImageView ivPersonalPic;
    @BindView(R.id.tvOrderDetailContent)
    TextView tvOrderDetailContent;
    @BindView(R.id.rvOfImageOrder)
    RecyclerView rvOfImageOrder;
    @BindView(R.id.btnConfirm)
    Button btnSendOffer;
    @BindView(R.id.linearContact)
    LinearLayout linearContact;
    @BindView(R.id.linearFinishedOrder)
    LinearLayout linearFinishedOrder;
    @BindView(R.id.tvDeliveryValue)
    TextView tvDeliveryValue;
    @BindView(R.id.ivViewBill)
    ImageView ivViewBill;
    @BindView(R.id.deliveryRating)
    RatingBar deliveryRating;
    @BindView(R.id.linearAcceptedOrder)
    LinearLayout linearAcceptedOrder;
    @BindView(R.id.tvOrderValue)
    TextView tvOrderValue;
    @BindView(R.id.ivAddBill)
    ImageView ivAddBill;
    @BindView(R.id.ivBill)
    ImageView ivBill;
    @BindView(R.id.btnFinishOrder)
    Button btnFinishOrder;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    /**
     * Created anew for each inflated view in onCreateView.
     */
    OrderDetailsPresenter orderDetailsPresenter;
    View view;
    /**
     * The order id, kept as the string from the arguments, and passed as-is to the chat page.
     */
    String id;
    String phone;
    String type;
    String orderIdNotification;
    SharedPreferences sharedPreferences;
    private final static int REQUEST_PHONE_CALL = 1;
    Dialog enterPrice;
    Dialog progressDialog;
    /**
     * Null until a gallery or camera image is converted in onActivityResult. The finish button
     * refuses to act while it is null.
     */
    MultipartBody.Part multipart;
    Uri selectedImageUri;
    private static final String TAG = "OrderDetailsFragment";
    boolean finshimage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onResume passes the same root view again.
        view = inflater.inflate(R.layout.fragment_order_details, container, false);
        ButterKnife.bind(this, view);
        tvToolbarTittle.setText(getString(R.string.requests));
        defineWaitingDialog();
        // This fragment is passed for both constructor arguments.
        orderDetailsPresenter = new OrderDetailsPresenter(this, this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // getArguments() must be set and hold "from" and "id". A fragment created without
        // arguments throws a NullPointerException here, before any request is made.
        type = getArguments().getString("from");
        id = getArguments().getString("id");
        getDataAfterInternetCheck();
        Log.e("idd", type);
        Log.e("order_idINdETA", "" + id);
        return view;
    }

    /**
     * Public, so it can be called again after a failure. When offline, it shows the
     * connection-problem view and makes no request. When online, it hides that view and starts the
     * fetch.
     */
    public void getDataAfterInternetCheck() {
        if (ParentClass.isInternetAvailable(getContext())) {
            v_connectionProblem.setVisibility(View.GONE);
            orderDetailsPresenter.getOrderDatialsData();
        } else
            v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, with the current root view and fragment
        // manager.
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    @OnClick({R.id.ivBack, R.id.ivStartChat, R.id.ivCall, R.id.btnConfirm, R.id.ivAddBill, R.id.btnFinishOrder})
    public void onViewClicked(View view) {
        // All six bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ivBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.ivStartChat:
                PrepareToOpenChat.OpenChatPage(getContext(), id);
                break;
            case R.id.ivCall:
                // When CALL_PHONE is not yet held, this tap only requests it under
                // REQUEST_PHONE_CALL and does not dial. onRequestPermissionsResult handles only
                // the gallery and camera codes, so dialing happens on a later tap.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                } else {
                    // ACTION_DIAL opens the dialer with "tel:" plus the phone field filled in.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.btnConfirm:
                orderDetailsPresenter.showSendOfferDialog();
                break;
            case R.id.ivAddBill:
                // The picked image is read back in onActivityResult under GALLERY_REQUEST or
                // CAMERA_REQUEST.
                MyCameraUtility.showImageOptionsBottomSheet(getActivity(), getFragmentManager());
                break;
            case R.id.btnFinishOrder:
                // The order can be finished only after a bill image has been converted. Otherwise
                // a toast asks for one and no request is made.
                if (multipart != null) {
                    orderDetailsPresenter.finishOrder();
                } else {
                    Toast.makeText(getContext(), getString(R.string.you_should_add_bill_photo_image), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. A cancelled pick leaves multipart
        // unchanged, so an image attached earlier stays in place.
        if (resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST) {
            // A gallery result carries the image URI in the intent data. A result with no data is
            // ignored without a message.
            if (data != null && data.getData() != null) {
                selectedImageUri = data.getData();
                ivAddBill.setImageURI(selectedImageUri);
                // Replaces any earlier part, so only the latest image is kept for finishing.
                multipart = FileUtility.getMultiPart(getActivity(), selectedImageUri, "image", "image");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST) {
            // A camera result is read from the static currentPhotoPath rather than from the
            // intent. An empty path shows a toast and leaves multipart unchanged.
            if (!MyCameraUtility.currentPhotoPath.equals("")) {
                selectedImageUri = Uri.fromFile(new File(MyCameraUtility.currentPhotoPath));
                ivAddBill.setImageURI(selectedImageUri);
                multipart = FileUtility.getMultiPart(getActivity(), selectedImageUri, "image", "image");
            } else {
                Toast.makeText(getActivity(), "empty path", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void defineWaitingDialog() {
        // Needs getContext(), so it must run while the fragment is attached, as it does in
        // onCreateView. The dialog has no title, a transparent window and cannot be cancelled.
        progressDialog = new Dialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.view_waiting);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
    }

    @Override
    public void showWaitingDialog() {
        // Show and dismiss toggle the inline v_loading overlay, not progressDialog.
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissWaitingDialog() {
        v_loading.setVisibility(View.GONE);
    }

    /**
     * True only when every permission in the latest gallery or camera request was granted.
     */
    boolean mStorageGranted;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first, so every exit path below, including unknown request codes, ends false
        // unless a full grant is reached.
        mStorageGranted = false;
        switch (requestCode) {
            case MyCameraUtility.GALLERY_PERMISSION_REQUEST:
                // An empty result array, as when the request is interrupted, counts as not
                // granted.
                if (grantResults.length > 0) {
                    // Every entry must be granted. For {GRANTED, DENIED}, the check fails at i = 1
                    // and the method returns with false, so the gallery never opens.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Gallery Permissions Granted");
                    mStorageGranted = true;
                    // The gallery picker opens only after a full grant, and its result comes back
                    // under GALLERY_REQUEST.
                    MyCameraUtility.chooseImageFromGallary(getActivity());
                } else {
                    Log.v(TAG, "Gallery Permissions not Granted");
                    mStorageGranted = false;
                }
                break;
            case MyCameraUtility.CAMERA_PERMISSION_REQUEST:
                // Same all-or-nothing check as the gallery case. Any denied entry returns early
                // without opening the camera.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false;
                            return;
                        }
                    }
                    Log.v(TAG, "Camera Permissions Granted");
                    mStorageGranted = true;
                    // On a grant, the camera opens straight away. The photo comes back through
                    // onActivityResult with CAMERA_REQUEST.
                    MyCameraUtility.takePhoto(getActivity());
                } else {
                    Log.v(TAG, "Camera Permissions not Granted");
                    mStorageGranted = false;
                }
                break;

        }
    }
}
