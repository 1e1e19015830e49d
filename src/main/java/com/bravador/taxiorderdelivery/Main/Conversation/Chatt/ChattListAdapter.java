/*
 * Shows a conversation's messages in a RecyclerView, choosing one of two row layouts by who sent
 * each message. The presenter's results reach the list through addmore, which puts older pages at
 * the front, and through addmsg, which adds a new message at the end. A message whose creation
 * time is -5 is still pending: its row shows a "sending" label instead of a relative time, and
 * removeOfflineMessage drops all such rows once a send fails. The class shares the message list
 * passed to its constructor, so changes made here are seen by whoever holds that list.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import io.github.florent37.shapeofview.shapes.BubbleView;
import com.bravador.taxiorderdelivery.Model.ChattResponse.Message;
import com.bravador.taxiorderdelivery.R;

import java.util.List;

public class ChattListAdapter extends RecyclerView.Adapter<ChattListAdapter.BaseViewHolder> {

    List<Message> messagesList;
    Context context;
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    static int USER_TYPE=0;
    static int PROVIDER_TYPE=1;
    String PROVIDER="Provider";

    public ChattListAdapter(List<Message> messagesList, Context context) {
         this.messagesList =messagesList;
         this.context = context;

    }

    /**
     * Index of the last message, or -1 when the list is empty, which can be used to scroll to the
     * newest entry.
     */
    public int getAdapterPostion(){
        return  messagesList.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Substring match: any type text that contains "Provider" counts as a provider message,
        // and every other value is treated as a user message.
        if (messagesList.get(position).getType().contains(PROVIDER)){
            return  PROVIDER_TYPE;
        }else {
            return USER_TYPE;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // USER_TYPE rows use the "from user" layout and PROVIDER_TYPE rows use the "from me"
        // layout. Both layouts are bound by the same ItemViewHolder, so each must contain all five
        // of its view ids.
        if (viewType==USER_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatt_from_user_listitem, parent, false);
            return new ItemViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatt_from_me_listitem, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position
    ) {
      holder.bind(messagesList.get(position));
    }

    // Messages still being sent are marked with a creation time of -5
    public void removeOfflineMessage() {
        // After a removal, i is stepped back so the element that shifted into the same index is
        // checked too. For [-5, -5, 7], i=0 removes the first item, i goes back to -1 and then up
        // to 0, so the second -5 is caught as well.
        for (int i = 0; i < messagesList.size(); i++) {
            if (messagesList.get(i).getCreatedAt()==-5) {
                messagesList.remove(i);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messagesList.size();
    }

    public void addmore(List<Message> messages) {
        // Older pages go in at index 0, ahead of the messages already shown. The whole data set is
        // then refreshed, because the existing items all shift to new positions.
        this.messagesList.addAll(0 , messages);
        notifyDataSetChanged();
    }

    /**
     * Only appends to the list and sends no change notification, so the new row does not appear
     * until the adapter is notified later.
     */
    public void addmsg(Message msg) {
        this.messagesList.add(msg);
    }


    /*
            Item Class
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.TvMsg)
        TextView TvMsg;
        @BindView(R.id.chatMsgContainer)
        LinearLayout chatMsgContainer;
        @BindView(R.id.BubbleView)
        BubbleView BubbleView;

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_realtime)
        RelativeTimeTextView tv_realtime;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Message message) {
            TvMsg.setText(message.getMessage());
            // -5 is the marker for a pending message, which is shown with the localized "sending"
            // text in place of a relative timestamp.
            if (message.getCreatedAt()==-5){
                tv_realtime.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);
                time.setText(context.getString(R.string.sending));
            }else {
                tv_realtime.setVisibility(View.VISIBLE);
                // Both branches set the visibility of both time views, so a recycled row never
                // keeps the view that was shown for its previous message.
                tv_realtime.setReferenceTime(message.getCreatedAt());
                time.setVisibility(View.GONE);
            }
        }

    }


    /*
            Base Class
     */
        public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
            /**
             * Each row subclass renders one Message into its own views.
             */
            public abstract void bind(Message message);

           /**
            * The constructor is private, so only holders nested in ChattListAdapter, such as
            * ItemViewHolder, can extend this class.
            */
           private BaseViewHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this, itemView);
            }
    }
}
