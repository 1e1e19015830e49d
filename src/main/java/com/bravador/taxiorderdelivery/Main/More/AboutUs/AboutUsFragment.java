/*
 * Shows an "about" text screen. onCreateView binds the views, builds the presenter and reads the
 * language in setupUI, then requests the text if a network is available. The presenter calls back
 * through AboutUsView to toggle the loading overlay, fill tv_aboutUs or show the empty overlay,
 * and report errors. The connection-problem overlay doubles as a retry button, and iv_back pops
 * the back stack.
 */
package com.bravador.taxiorderdelivery.Main.More.AboutUs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

public class AboutUsFragment extends Fragment implements AboutUsView {

    @BindView(R.id.tv_aboutUs)
    TextView tv_aboutUs;
    /**
     * Created in setupUI and null until then, so no request may be made before setupUI runs.
     */
    AboutUsPresenter aboutUsPresenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;

    View view;
    /**
     * Localization value read once in setupUI and sent with every request, retries included.
     */
    String language;

    public AboutUsFragment() {
        // Required empty public constructor
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ButterKnife.bind(this, view);
        // Must come before the request below, because it creates the presenter and language that
        // the request uses.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    @OnClick({R.id.iv_back , R.id.v_connectionProblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.v_connectionProblem:
                // Tapping the overlay repeats the same check and request.
                getDataAfterInternetCheck();
                break;
        }
    }

    /**
     * The request is asynchronous, so the overlay is hidden as soon as the request is queued, and
     * the result arrives later through OnAboutUsResponse or getErrorMessage. When offline, no
     * request is made and the overlay stays up for a retry.
     */
    public void getDataAfterInternetCheck(){
        if (ParentClass.isInternetAvailable(getContext())) {
            aboutUsPresenter.getAboutUs(language);
            v_connectionProblem.setVisibility(View.GONE);
        } else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnAboutUsResponse(String about) {
        hideProgressDialog();
        // about must not be null. An empty string shows the empty overlay and leaves earlier text
        // in place.
        if (!about.equals("")){
            tv_aboutUs.setText(about);
            v_empty.setVisibility(View.GONE);
        }else {
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUI() {
        language = ParentClass.getLocalization(getContext());
        aboutUsPresenter = new AboutUsPresenter(this);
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
    public void getErrorMessage(String message, Throwable t) {
        // The presenter has already hidden the overlay, so hiding it again leaves it gone.
        hideProgressDialog();
        // A throwable means the call itself failed. Otherwise message carries the server's msg or
        // the HTTP status message.
        if (t != null) ParentClass.handleException(getContext(), t);
        else Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    private void handleActionBar() {
        tv_title.setText(getString(R.string.aboutUs));
    }
}
