/*
 * Inflates the zoom layout, binds ivZoom through ButterKnife and starts Picasso loading the url
 * argument into it. The root view is kept so that onResume can pass it, with the context and
 * fragment manager, to SharedClass.back.
 */
package com.bravador.taxiorderdelivery.Main.ZoomLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.squareup.picasso.Picasso;

/**
 * Shows the image at the "url" argument over the whole screen; Back returns.
 */
public class ZoomFragment extends Fragment {

    @BindView(R.id.ivZoom)
    ImageView ivZoom;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_zoom, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is dereferenced, so the fragment must be created with an arguments
        // Bundle. A failed load shows no_image.
        Picasso.get().load(getArguments().getString("url"))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .into(ivZoom);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation.
        SharedClass.back(view, getContext(), getFragmentManager());
    }
}
