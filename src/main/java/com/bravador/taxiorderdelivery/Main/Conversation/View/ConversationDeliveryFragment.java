/*
 * Shows the delivery user's conversation list, switching between loading, empty and
 * connection-problem views and loading later pages as the user scrolls. onCreateView builds the
 * presenter and calls IsInternetAvailable, which requests the page held in page (1 on creation).
 * The presenter answers through OnMyConversationCome: the first page builds the adapter and scroll
 * listener, and later pages are appended. The scroll listener requests the next page from the
 * stored paginate. Tapping a row builds a ChatParse from chatsList and replaces this fragment with
 * a ChattFragment. The fields page, paginate, chatsList and Loading carry state between these
 * callbacks.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Main.Conversation.MyConversationListAdapter;
import com.bravador.taxiorderdelivery.Main.Conversation.Presenter.ConversationDeliveryPresenter;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.Chat;
import com.bravador.taxiorderdelivery.Model.MyConversationsResponse.Paginate;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ChatParse;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;

import java.util.List;

public class ConversationDeliveryFragment extends Fragment implements MyConversationDeliveryView {

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.rv_conversaionsList)
    RecyclerView rv_conversaionsList;
    MyConversationListAdapter myConversationListAdapter;
    View view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Set when the user starts a touch drag and cleared when the end of the list is reached, so
     * one drag triggers at most one page request.
     */
    boolean Loading = false;
    ConversationDeliveryPresenter conversationDeliveryPresenter;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    /**
     * Reset to 1 on view creation and when a chat is opened.
     */
    int page = 1;
    /**
     * Last pagination info from the server; the scroll listener reads it to decide whether more
     * pages exist.
     */
    Paginate paginate;
    /**
     * Holds the first page's chats; item clicks look up rows by position here.
     */
    List<Chat> chatsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_conversation, container, false);
        ButterKnife.bind(this, view);
        // Must exist before IsInternetAvailable, which calls it.
        conversationDeliveryPresenter = new ConversationDeliveryPresenter(this);
        page = 1;
        IsInternetAvailable();
        tv_title.setText(R.string.MyConversations);

        ((MainDeliveryActivity) getActivity()).ShowButtomNav();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainDeliveryActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_chat);


    }

    @Override
    public void ShowProgress() {

        v_loading.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.v_connectionProblem)
    public void ReTry() {
        IsInternetAvailable();
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);

    }


    @Override
    public void DismissProgress() {

        v_loading.setVisibility(View.GONE);
        // Also hides the load-more footer, so every failure path clears both spinners.
        progress_load_more.setVisibility(View.GONE);

    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi(List<Chat> chatList) {

        // Runs only for a non-empty first page; the adapter is built around that list.
        myConversationListAdapter = new MyConversationListAdapter(chatList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_conversaionsList.setLayoutManager(layoutManager);
        rv_conversaionsList.setAdapter(myConversationListAdapter);


        rv_conversaionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL is 1, the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores upward scrolling.
                if (dy >= 0) {

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // End-of-list test: with 5 rows visible and the first visible at position 15
                    // of 20, 5 + 15 >= 20 holds.
                    if (Loading && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {

                        Loading = false;

                        // With current page 2 of 3, this requests page 3. Once the current page
                        // reaches the total, nothing more is requested.
                        if (paginate.getCurrentPage() < paginate.getTotal()) {
                            progress_load_more.setVisibility(View.VISIBLE);

                            // Derived from the server's current page rather than by incrementing
                            // the local counter.
                            page = paginate.getCurrentPage() + 1;
                            conversationDeliveryPresenter.GetMyConversations(page);

                        }
                    }
                }
            }
        });


        //On Item Click
        myConversationListAdapter.OpenChatPage(new MyConversationListAdapter.RecycleMyConversationsClickInterface() {
            @Override
            public void OnItemClickMyconversationListener(int pos) {

                OpenChatPage(pos + "");
                // The position indexes chatsList, so it must line up with the adapter's rows.
                String personName = chatsList.get(pos).getClient().getName();
                String ChatId = String.valueOf(chatsList.get(pos).getId());

                ChattFragment chattFragment = new ChattFragment();
                ChatParse chat = new ChatParse();
                chat.setCart_id(String.valueOf(chatsList.get(pos).getCartId()));
                chat.setChannel_Name(chatsList.get(pos).getChannel_name());
                chat.setChat_ID(ChatId);
                chat.setNotFrom_Cart(true);
                chat.setPerson_Name(personName);

                Bundle bundle = new Bundle();
                // ChattFragment receives the chat under the key "chat".
                bundle.putSerializable("chat",chat);
                chattFragment.setArguments(bundle);

              if (chatsList.get(pos).getChat_type().equals("finished"))
                  chat.setFinshed(true);

               // Returning to this list starts again from the first page.
               page = 1;
               ParentClass.replaceFragment(chattFragment, getString(R.string.chat));





            }


        });

    }

    public void OpenChatPage(String Id) {

    }

    @Override
    public void OnMyConversationCome(List<Chat> chatList, Paginate paginate, boolean loadMore) {
        // Stored before any rendering so the scroll listener sees the latest page numbers.
        this.paginate = paginate;

        DismissProgress();
        DismissEmpty();
        // First page: a non-empty result builds the list, and an empty one shows the empty view.
        if (!loadMore) {

            if (chatList.size() > 0) {
                chatsList = chatList;
                SetUpUi(chatList);
            } else
                ShowEmpty();

        } else {
            progress_load_more.setVisibility(View.GONE);
            // Later pages extend the existing adapter instead of rebuilding it.
            myConversationListAdapter.addmore(chatList);
        }
    }


    @Override
    public void IsInternetAvailable() {
        // When offline, no request is made; the connection-problem view stays up until it is
        // tapped.
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            conversationDeliveryPresenter.GetMyConversations( page);
        } else {
            ShowConnectionProplem();
        }
    }


    @OnClick(R.id.v_connectionProblem)
    public void reTryConnnect() {

        IsInternetAvailable();

    }

    @Override
    public void ShowEmpty() {

        v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);


    }
}
