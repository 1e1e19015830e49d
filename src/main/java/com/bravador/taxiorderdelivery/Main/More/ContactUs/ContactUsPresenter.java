/*
 * Validates and posts the contact message for ContactUsFragment. Send reads et_message straight
 * from the fragment, shows a non-cancelable waiting dialog, and sends the stored token, the
 * localization value and the text. Both callbacks dismiss the dialog. On an accepted reply it
 * toasts the server's data and calls ParentClass.replaceFragment with a new MoreFragment.
 * Rejections are shown as toasts, and failures go to ParentClass.handleException.
 */
package com.bravador.taxiorderdelivery.Main.More.ContactUs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.bravador.taxiorderdelivery.Main.More.MoreFragment;
import com.bravador.taxiorderdelivery.Model.GeneralResponse;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsPresenter implements ContactUsPresenterInterface {

    /**
     * Held as the concrete fragment rather than the view interface, because Send reads et_message
     * and the Context from it.
     */
    private ContactUsFragment context;
    String userToken;
    /**
     * Replaced on every Send that passes validation. The callbacks dismiss whichever dialog the
     * field holds when they run.
     */
    Dialog progressDialog;


    public ContactUsPresenter(ContactUsFragment context) {
        this.context = context;

    }


    @Override
    public void Send() {
        boolean cancel = false;
        // Check for a message.
        if (TextUtils.isEmpty(context.et_message.getText().toString())) {
            context.et_message.setError(context.getString(R.string.enterYourMessage));
            cancel = true;

        }

        if (!cancel) {
            progressDialog = new Dialog(context.getContext());
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            progressDialog.setContentView(R.layout.view_waiting);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog is not cancelable, it stays until a callback dismisses it, and it
            // blocks further taps on Send meanwhile.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The header value is "Bearer " followed by the stored token, and the message text is
            // read again here, after validation.
            ApiUtils.getMoreNetwork().contactUs("Bearer " + SharedPrefManager.getInstance(context.getContext()).getUserData().getToken(), ParentClass.getLocalization(context.getContext()), context.et_message.getText().toString()).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // A 2xx body whose status is false is a rejection from the server, and its
                        // msg is toasted. A reply outside the 2xx range toasts the HTTP status
                        // message instead.
                        if (response.body().isStatus()) {
                            Toast.makeText(context.getContext(), response.body().getData(), Toast.LENGTH_SHORT).show();
                            ParentClass.replaceFragment( new MoreFragment(), context.getString(R.string.More));

                        } else {
                            ParentClass.makeToast(context.getContext(), response.body().getMsg());


                        }
                    } else ParentClass.makeToast(context.getContext(), response.message());
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network or conversion failures go to ParentClass.handleException after the
                    // dialog closes.
                    ParentClass.handleException(context.getContext(), t);
                }
            });
        }

    }

}
