/*
 * Shows notifications as rows of title, body and creation time, and reports row taps by adapter
 * position to an optional listener. The adapter keeps the list it is given, so addAll grows that
 * same list and the positions passed to the listener index it. A listener set after rows exist
 * still works, because each tap reads the field at click time.
 */
package com.bravador.taxiorderdelivery.Main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Model.NotificationResponse.Notification;
import com.bravador.taxiorderdelivery.R;

import java.util.List;

/**
 * One row per notification: title, body and time. The adapter keeps the caller's list, so addAll
 * also grows that list and click positions index it.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context context;
    List<Notification> notifications;
    /**
     * May stay null, and taps are then ignored.
     */
    NotificationListClickListener clickListener;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    public void setClickListener(NotificationListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void addAll(List<Notification> more) {
        notifications.addAll(more);
        // Redraws every row, since the appended range is not reported on its own.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent here.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from the RecyclerView and falls within the current list's size.
        Notification notification = notifications.get(position);
        holder.tvNotificationTitle.setText(notification.getTitle());
        holder.tvNotificationBody.setText(notification.getBody());
        holder.tvNotificationTime.setText(notification.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public interface NotificationListClickListener {
        void OnNotificationItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNotificationTitle)
        TextView tvNotificationTitle;
        @BindView(R.id.tvNotificationBody)
        TextView tvNotificationBody;
        @BindView(R.id.tvNotificationTime)
        TextView tvNotificationTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time rather than at bind time, so a recycled holder
            // reports the row it shows now.
            itemView.setOnClickListener(view -> {
                if (clickListener != null)
                    clickListener.OnNotificationItemClick(getAdapterPosition());
            });
        }
    }
}
