/*
 * Connects AboutUsFragment's annotated fields to views in the inflated layout and routes clicks on
 * iv_back and v_connectionProblem to onViewClicked. ButterKnife.bind finds this class by the
 * fragment's class name. unbind reverses the work, clearing the fields and both listeners, and may
 * run only once.
 */
package com.bravador.taxiorderdelivery.Main.More.AboutUs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.taxiorderdelivery.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    /**
     * The views that carry listeners are kept here so that unbind can detach them.
     */
    private View viewIvBack;

    private View viewConnectionProblem;

    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw if the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.tv_aboutUs = Utils.findRequiredViewAsType(source, R.id.tv_aboutUs, "field 'tv_aboutUs'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
        target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
        view = Utils.findRequiredView(source, R.id.v_connectionProblem, "field 'v_connectionProblem' and method 'onViewClicked'");
        target.v_connectionProblem = view;
        viewConnectionProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_aboutUs = null;
        target.tv_title = null;
        target.iv_back = null;
        target.v_loading = null;
        target.v_empty = null;
        target.v_connectionProblem = null;

        // Detaching each listener drops the reference it holds to the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewConnectionProblem.setOnClickListener(null);
        viewConnectionProblem = null;
    }
}
