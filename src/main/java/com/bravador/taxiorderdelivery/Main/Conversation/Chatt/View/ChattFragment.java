/*
 * Shows one chat thread. It reads the chat's details from the fragment arguments, asks
 * MyChattPresenter for the first page of messages, and gets results back through the ChattView
 * callbacks, which build the list and its adapter. Scrolling up to the first item after a drag
 * asks the presenter for the next page, which comes back with load_more set and is handed to the
 * adapter. Sent messages are added to the list at once, and messages pushed on the Pusher channel
 * are parsed and added on the UI thread. Both paths create an empty list and adapter when none
 * exists yet, so messagesList and chattListAdapter stay paired.
 */
package com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.ChattListAdapter;
import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.Presenter.MyChattPresenter;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.bravador.taxiorderdelivery.Model.ChattResponse.Message;
import com.bravador.taxiorderdelivery.Model.ChattResponse.Paginate;
import com.bravador.taxiorderdelivery.R;
import com.bravador.taxiorderdelivery.Utilities.ChatParse;
import com.bravador.taxiorderdelivery.Utilities.ParentClass;
import com.bravador.taxiorderdelivery.Utilities.SharedClass;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.ChannelEventListener;

import java.util.ArrayList;
import java.util.List;

public class ChattFragment extends Fragment implements ChattView {

    View view;

    @BindView(R.id.v_loading)
    View v_loading;

    @BindView(R.id.v_empty)
    View v_empty;

    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;

    @BindView(R.id.rv_chatList)
    public RecyclerView rv_chatList;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;

    @BindView(R.id.message)
    EditText message;

    @BindView(R.id.btn_down)
    ImageView btn_down;

    @BindView(R.id.liSend)
    LinearLayout liSend;

    @BindView(R.id.lifished)
    LinearLayout lifished;

    @BindView(R.id.lisf)
    LinearLayout lisf;

    /**
     * Set when the user starts dragging the list and cleared when a load of older messages fires,
     * so one drag to the top sends at most one page request.
     */
    private boolean Loading = false;

    /**
     * Page number passed to the presenter: 1 for the first load, then the last paginate's
     * currentPage + 1 when older messages are requested.
     */
    int page = 1;

    MyChattPresenter myChattPresenter;

    /**
     * The same list object that SetUpUi gives the adapter; pushed messages are added here directly
     * and the adapter is then notified.
     */
    public List<Message> messagesList;

    String ProviderName;

    String id;
    String cart_id;
    String channelName;

    public ChattListAdapter chattListAdapter;


    /**
     * Paging state from the latest onMessageRecived; null until the first load answers, and read
     * by the scroll listener.
     */
    Paginate paginate;

    /**
     * Copied from the chat's isNotFrom_Cart flag and passed on every GetMessages call.
     */
    boolean fromCoversation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chatt, container, false);

        // Fills the @BindView fields and click handlers, so it must run before any of those views
        // is used below.
        ButterKnife.bind(this, view);

        myChattPresenter = new MyChattPresenter(this);
        Bundle bundle = getArguments();

        // Needs an argument bundle holding a ChatParse under "chat"; if either is missing, this
        // method throws.
        ChatParse chat = (ChatParse) bundle.getSerializable("chat");

        id = chat.getChat_ID();
        cart_id = chat.getCart_id();
        ProviderName = chat.getPerson_Name();
        fromCoversation = chat.isNotFrom_Cart();
        channelName= chat.getChannel_Name();
        ((MainDeliveryActivity)getActivity()).HideButtomNaviation();
        HandleChatAccsess(chat);

        tv_title.setText(ProviderName);
        // Resets page so that a recreated view starts again from the first page.
        page=1;
        IsInternetAvailable();

        // The subscription starts after the first request is sent, so a push can arrive before the
        // first page does; the push handler covers this by building an empty list and adapter.
        subscribeToChannel();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers back handling through SharedClass again on each resume.
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    private void HandleChatAccsess(ChatParse chat) {
        // A finished chat hides the send bar and shows the finished bar; otherwise both keep their
        // layout defaults.
        if (chat.isFinshed()){
            liSend.setVisibility(View.GONE);
            lifished.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_down, R.id.iv_back, R.id.iv_send})
    public void HandleClicks(View view) {

        switch (view.getId()) {
            case R.id.btn_down:

                // Scrolls to the newest message, which is the last item in the list.
                rv_chatList.smoothScrollToPosition(messagesList.size()-1);

                break;
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;

            case R.id.iv_send:

                // Empty text is ignored; text made only of spaces is still sent.
                if (message.getText().toString().length()>0){

                    // The text goes to the server first, and the list entry below is added at once
                    // without waiting for a reply.
                    myChattPresenter.SendMessage(cart_id,this.id, message.getText().toString());

                    ParentClass.playSendSound(getContext());
                    Message msg = new Message();
                    msg.setType("App//Provider");
                    msg.setMessageDateFromHere(true);
                    msg.setMessage(message.getText().toString());
                    // The local copy gets a created time of -5 and the from-here flag; the adapter
                    // decides how these are shown.
                    msg.setCreatedAt(-5L);
                    // With no adapter yet (the first page is still loading or failed), a new empty
                    // list and adapter are made so the message has somewhere to go.
                    if (chattListAdapter == null)
                        SetUpUi(messagesList = new ArrayList<>());
                    chattListAdapter.addmsg(msg);
                    DismissEmpty();
                    chattListAdapter.notifyItemInserted(messagesList.size() - 1 );
                    rv_chatList.scrollToPosition(messagesList.size() -1 );
                    // Cleared last because the lines above still read the text from this field.
                    message.setText("");
                }
                break;

        }
    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi(List<Message> messagesList) {
        // Called for a first load, or for a message sent or pushed before it, never for an older
        // page, and each call installs a new adapter.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        chattListAdapter = new ChattListAdapter(messagesList, getContext());
        rv_chatList.setLayoutManager(linearLayoutManager);
        rv_chatList.setAdapter(chattListAdapter);
        rv_chatList.scrollToPosition(messagesList.size() -1);
        rv_chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a touch drag arms loading; scrolls made in code, such as scrollToPosition
                // or smoothScrollToPosition, do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the content moves toward later messages.
                if (dy > 0)
                { //check for scroll down

                    btn_down.setVisibility(View.VISIBLE);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // hide the button once the last item is visible
                    if  ((visibleItemCount + linearLayoutManager.findFirstVisibleItemPosition()) >= totalItemCount) {

                        btn_down.setVisibility(View.GONE);
                    }
                }

                if (dy < 0)
                {

                    // user dragged up to the top: load the older page
                    if (Loading)
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){

                        // Cleared at once so that more upward scroll events in the same drag don't
                        // request the page again.
                        Loading = false;
                        // Example: currentPage 2 and total 4 requests page 3; once currentPage
                        // reaches total, nothing more is asked for.
                        if( paginate.getCurrentPage() < paginate.getTotal()){

                            progress_load_more.setVisibility(View.VISIBLE);

                            page = paginate.getCurrentPage() + 1;

                            // The answer comes back through onMessageRecived with load_more set.
                            myChattPresenter.GetMessages(page,id,fromCoversation);
                        }


                    }
                }

            }

        });
    }

    @Override
    public void IsInternetAvailable() {
        // With no connection only the retry view shows and no request is made; tapping it calls
        // this again with the same page.
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            myChattPresenter.GetMessages(page,id,fromCoversation);
        } else {
            ShowConnectionProplem();
        }
    }

    @Override
    public void onMessageRecived(List<Message> messagesList, Paginate paginate , boolean load_more) {

        // Stored first so the scroll listener always compares against the latest page.
        this.paginate = paginate;

        DismissProgress();
        DismissConnectionProplem();
        DismissEmpty();

        // A first load replaces both the list and the adapter.
        if ( ! load_more ) {
            if (messagesList.size() > 0) {

                this.messagesList = messagesList;
                SetUpUi(messagesList);
            }else {
                // An empty first page still gets an empty list and adapter, so later sends and
                // pushes can add to it.
                ShowEmpty();

                this.messagesList = new ArrayList<>();
                SetUpUi(this.messagesList);
            }
        }else {
            progress_load_more.setVisibility(View.GONE);
            // Older messages go to the adapter's addmore; the list object and adapter stay the
            // same.
            chattListAdapter.addmore(messagesList);
        }

    }

    @Override
    public void sendMsg(String msg) {

    }

    @Override
    public void ShowEmpty() {
        v_empty.setVisibility(View.VISIBLE);
        // The white background goes with the empty state; DismissEmpty sets it back to
        // transparent.
        lisf.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);
        lisf.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }


    @OnClick(R.id.v_connectionProblem)
    public void reTryConnnect() {
        IsInternetAvailable();
    }


    Channel channel;
    PusherOptions options;
    Pusher pusher;
    public static final String PUSHER_API_KEY = "YOUR_PUSHER_API_KEY";
    public static String PUSHER_HOST = "localhost";
    public static int PUSHER_PORT = 6001;


    public void subscribeToChannel() {

        // Connection settings come from the static fields below: cluster "eu" alongside an
        // explicit host and WebSocket port, with encryption turned off.
        options = new PusherOptions().setCluster("eu").setHost(PUSHER_HOST).setWsPort(PUSHER_PORT).setEncrypted(false);
        pusher = new Pusher(PUSHER_API_KEY, options);

        // channelName is read from the ChatParse in onCreateView, so this must run after that.
        channel = pusher.subscribe(channelName);

        // Only "ClientProviderMessage" events on this channel reach the list.
        channel.bind("ClientProviderMessage", new ChannelEventListener() {

            @Override
            public void onSubscriptionSucceeded(String channelName) {

            }


            @Override
            public void onEvent(String channelName, String eventName, final String data) {

                try {
                    // Pusher delivers events off the main thread, so view work is posted to the UI
                    // thread; once the fragment is detached, getActivity() is null and the catch
                    // swallows the exception, dropping the event.
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            DismissEmpty();

                            if (chattListAdapter == null)
                                SetUpUi(messagesList = new ArrayList<>());
                            // Called on the adapter before the pushed message is added.
                            chattListAdapter.removeOfflineMessage();
                            Gson gson = new Gson();
                            // The event payload is JSON, mapped onto Message by its field names.
                            Message pushedMessage = gson.fromJson(data, Message.class);
                            messagesList.add(pushedMessage);

                            chattListAdapter.notifyDataSetChanged();
                            rv_chatList.scrollToPosition(messagesList.size() - 1);


                        }
                    });
                } catch (Exception ex) {
                }
            }
        });


        // The event is bound before connecting, so the listener is in place by the time the first
        // event can arrive.
        pusher.connect();
    }


}
