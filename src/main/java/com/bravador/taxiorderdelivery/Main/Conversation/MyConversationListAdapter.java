/*
 * Lists the user's conversations, one row per chat, showing the time and text of the last message
 * and the other party's name and image. addmore appends further pages to the end of the list it
 * shares with its owner. A tap on a row passes that row's adapter position to a listener, which is
 * registered through OpenChatPage.
 */
package com.bravador.taxiorderdelivery.Main.Conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.Chat;
import com.bravador.taxiorderdelivery.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyConversationListAdapter extends RecyclerView.Adapter<MyConversationListAdapter.ItemViewHolder> {

    /**
     * Stays null until OpenChatPage is called, and the row click handler uses it without a null
     * check, so it has to be set before rows can be tapped.
     */
    RecycleMyConversationsClickInterface clickListener;
    List<Chat> ConversationsList;


    public MyConversationListAdapter(List<Chat> ConversationsList) {
         this.ConversationsList =ConversationsList;

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_conversaation_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    public  void  OpenChatPage(RecycleMyConversationsClickInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
      holder.bind(ConversationsList.get(position));
    }

    @Override
    public int getItemCount() {
        return ConversationsList.size();
    }

    /**
     * Unlike the chat adapter, new pages go at the end here, after the conversations already
     * shown.
     */
    public void addmore(List<Chat> ConversationsList) {
        this.ConversationsList.addAll(ConversationsList);
        notifyDataSetChanged();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TvMsgTime)
        TextView TvMsgTime;
        @BindView(R.id.TvMsgTxt)
        TextView TvMsgTxt;
        @BindView(R.id.TvPersonName)
        TextView TvPersonName;
        @BindView(R.id.IvUser)
        CircleImageView IvUser;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, not when it was bound, so it
                    // follows items that have moved. It can be RecyclerView.NO_POSITION (-1) while
                    // the row is being removed or before the layout has been updated.
                    int p = getAdapterPosition();
                    clickListener.OnItemClickMyconversationListener(p);
                }
            });


        }
        public void bind(Chat chat) {
            TvMsgTime.setText(chat.getLastMessageTime());
            TvMsgTxt.setText(chat.getLastMessage());
            TvPersonName.setText(chat.getClient().getName());
            // The primary color fills the avatar while the image loads and the accent color is
            // shown if loading fails.
            Picasso.get().load(chat.getClient().getImage()).placeholder(R.color.colorPrimary).error(R.color.colorAccent).into(IvUser);

        }

    }


    public interface RecycleMyConversationsClickInterface {
        void OnItemClickMyconversationListener(int pos);
    }

}
