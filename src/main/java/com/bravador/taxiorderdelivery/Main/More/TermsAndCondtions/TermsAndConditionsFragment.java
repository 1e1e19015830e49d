/*
 * Shows the terms and conditions text fetched for the user's language. onCreateView binds the
 * views, then setupUI reads the localization and creates the presenter before
 * getDataAfterInternetCheck uses both. The presenter reports back through the
 * TermsAndConditionView callbacks, which toggle the loading, empty and connection-problem
 * overlays. Tapping the connection-problem view retries the fetch, and the back icon pops the
 * fragment.
 */
package com.bravador.taxiorderdelivery.Main.More.TermsAndCondtions;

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

public class TermsAndConditionsFragment extends Fragment implements TermsAndConditionView {


    @BindView(R.id.tv_TermsAndConditions)
    TextView tv_TermsAndConditions;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    TermsAndConditionsPresenter termsAndConditionsPresenter;

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;


    String lang;

    View view;

    public TermsAndConditionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        ButterKnife.bind(this, view);

        // setupUI must run first because it sets lang and termsAndConditionsPresenter, and the
        // fetch needs both.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }


    /**
     * Without a connection the overlay is shown and no request is sent; with one, the request
     * starts and the overlay is hidden.
     */
    public void getDataAfterInternetCheck() {
        if (ParentClass.isInternetAvailable(getContext())) {
            termsAndConditionsPresenter.getTerms(lang);
            v_connectionProblem.setVisibility(View.GONE);
        } else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnTermsResponse(String Result) {
        hideProgressDialog();

        // An empty string leaves the previous text in place and shows the empty overlay instead.
        if (!Result.equals("")) {
            tv_TermsAndConditions.setText(Result);
            v_empty.setVisibility(View.GONE);
        } else {
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUI() {

        lang = ParentClass.getLocalization(getContext());
        termsAndConditionsPresenter = new TermsAndConditionsPresenter(this);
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
    public void getErrorMessage(String msg, Throwable t) {

        hideProgressDialog();

        // A throwable comes from a failed call and goes to ParentClass.handleException; otherwise
        // msg holds the server or HTTP message and is shown as a toast.
        if (t != null) {
            ParentClass.handleException(getContext(), t);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        }


    }

    private void handleActionBar() {
        tv_title.setText(getString(R.string.termsAndCondition));

    }





    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());

    }

    /**
     * The connection-problem overlay also routes here, so a tap on it retries the request.
     */
    @OnClick({R.id.iv_back, R.id.v_connectionProblem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;

            case R.id.v_connectionProblem:
                getDataAfterInternetCheck();
                break;
        }
    }
}
