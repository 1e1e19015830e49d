/*
 * Feeds a RecyclerView one ImageView for each URL string in images. onCreateViewHolder inflates
 * the image layout and wraps its root in a ViewHolder. onBindViewHolder asks Picasso to load the
 * URL at that position into the holder's image. getItemCount reports the list's size.
 */
package com.bravador.taxiorderdelivery.Main.MyOrders.OrderDetails.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The order's images. It keeps the list it is given, so images added to that list show once the
 * adapter is set again.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {
    Context context;
    List<String> images;

    public OrderDetailsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs view_order_image's root to be an ImageView; any other root throws
        // ClassCastException here.
        return new ViewHolder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loading runs off the main thread. The placeholder shows meanwhile, and the accent colour
        // replaces it when the URL fails to load.
        Picasso.get().load(images.get(position))
                .placeholder(R.drawable.image_loading)
                .error(R.color.colorAccent)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // images must not be null, or this throws NullPointerException.
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
