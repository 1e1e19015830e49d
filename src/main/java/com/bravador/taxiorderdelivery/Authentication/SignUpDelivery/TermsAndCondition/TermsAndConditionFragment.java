/*
 * Shows the terms-and-conditions text in a screen. On view creation it binds the views, builds a
 * TermsAndConditionPresenter with itself as the TermsView, and asks for the terms in the
 * localization from ParentClass, but only when ParentClass reports a connection. The presenter
 * drives the loading view through showProgressDialog and hideProgressDialog, then calls either
 * OnTermsResponse with the text or getErrorMessage. The back icon pops the fragment back stack.
 */
package com.bravador.taxiorderdelivery.Authentication.SignUpDelivery.TermsAndCondition;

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

public class TermsAndConditionFragment  extends Fragment implements TermsView{

    TermsAndConditionPresenter termsAndConditionsPresenter;
    String language;

    @BindView(R.id.tv_TermsAndConditions)
    TextView tv_TermsAndConditions;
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


    public TermsAndConditionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_terms_and_condition, container, false);
        // Views must be bound before getDataAfterInternetCheck below, which changes their
        // visibility.
        ButterKnife.bind(this, view);
        termsAndConditionsPresenter = new TermsAndConditionPresenter(this);
        language = ParentClass.getLocalization(getContext());
        // Runs after the presenter and language are set, since the request needs both.
        getDataAfterInternetCheck();
        tv_title.setText(R.string.termsAndCondition);



        return view;



    }

    @OnClick(R.id.iv_back)
    void Back() {
        getFragmentManager().popBackStack();
    }


    public void getDataAfterInternetCheck() {
        if (ParentClass.isInternetAvailable(getContext())) {
            termsAndConditionsPresenter.getTerms(language);
            v_connectionProblem.setVisibility(View.GONE);
        } else {
            // When offline no request is made, so the loading view is not shown; only the
            // connection-problem view appears.
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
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
    public void getErrorMessage(String msg, Throwable throwable) {
        hideProgressDialog();
        // A non-null throwable comes from a network failure and goes to
        // ParentClass.handleException; otherwise the server's or HTTP message is toasted.
        if (throwable != null) {
            ParentClass.handleException(getContext(), throwable);
        } else {

            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnTermsResponse(String msg) {
        hideProgressDialog();
        v_empty.setVisibility(View.GONE);
        // An empty text shows the empty-state view instead of a blank page.
        if(!msg.equals("")){

            tv_TermsAndConditions.setText(msg);
            v_empty.setVisibility(View.GONE);
        } else {

            v_empty.setVisibility(View.VISIBLE);
        }
    }
}
