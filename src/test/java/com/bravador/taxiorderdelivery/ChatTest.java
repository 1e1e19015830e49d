/*
 * Exercises the driver's chat screens against a stubbed backend: the conversation list and its
 * paging, a chat's history and its paging, sending with the live-channel echo, and the paths where
 * a chat's history has not loaded yet. The private helpers chain together. conversations opens the
 * chat tab and waits for a full first page. openFirstChat builds on it by tapping the first row
 * and waiting for a full page of messages. openFirstChatOffline drops the network just before that
 * tap. Assertions then read rendered rows and the backend's recorded state.
 */
package com.bravador.taxiorderdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment;
import com.bravador.taxiorderdelivery.Main.Conversation.View.ConversationDeliveryFragment;
import com.bravador.taxiorderdelivery.Main.MainDeliveryActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import stubs.StubBackend;

public class ChatTest extends AppTestBase {

    /**
     * Checks that the conversation fragment is the one shown and returns only once the list holds
     * exactly one page, so callers can read rows without racing the first load.
     */
    private MainDeliveryActivity conversations() throws Exception {
        MainDeliveryActivity main = tab(R.id.nav_chat);
        assertTrue(shown(main, R.id.frameContainer) instanceof ConversationDeliveryFragment);
        RecyclerView list = main.findViewById(R.id.rv_conversaionsList);
        await("conversations", () -> rows(list) == StubBackend.PAGE_SIZE);
        return main;
    }

    /**
     * The view holder is null for a row that is not laid out, so callers scroll to the position
     * and idle before reading it.
     */
    private static String message(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.TvMsg)).getText().toString();
    }

    /**
     * The lookup assumes chat ids start at 1 and follow their order in the backend's chats array,
     * so id 1 reads index 0. The returned array is where sent messages show up.
     */
    private JsonArray messagesOfChat(int id) {
        return backend.state().getAsJsonArray("chats").get(id - 1).getAsJsonObject().getAsJsonArray("messages");
    }

    /**
     * Taps the first conversation, checks that the chat fragment replaced the list, and waits for
     * a full page of messages.
     */
    private MainDeliveryActivity openFirstChat() throws Exception {
        MainDeliveryActivity main = conversations();
        clickRow(main.findViewById(R.id.rv_conversaionsList), 0);
        assertTrue(shown(main, R.id.frameContainer) instanceof ChattFragment);
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        await("the messages", () -> rows(messages) == StubBackend.PAGE_SIZE);
        return main;
    }

    @Test
    public void conversationsListTheChatsAndOlderOnesOnScroll() throws Exception {
        MainDeliveryActivity main = conversations();
        RecyclerView list = main.findViewById(R.id.rv_conversaionsList);
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.TvPersonName);
        assertEquals("Mona Hassan", firstName.getText().toString());
        // A long drag to the bottom triggers the next page, and the list is expected to settle at
        // 9 rows in all.
        drag(list, 10_000);
        await("older conversations", () -> rows(list) == 9);
        // A second drag loads nothing more, so the last visible position stays 8, the ninth and
        // final row.
        drag(list, 10_000);
        assertEquals(8, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void chatHistoryShowsTheNewestMessagesLastAndOlderOnScroll() throws Exception {
        MainDeliveryActivity main = openFirstChat();
        assertEquals("Mona Hassan", text(main, R.id.tv_title));
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        // Position 7 has no view holder until it is scrolled into view and the looper has run.
        messages.scrollToPosition(7);
        idle();
        assertEquals("The gate code is 42.", message(messages, 7));
        // A negative drag scrolls toward the top, where older history is fetched. After that,
        // position 0 holds the oldest message.
        drag(messages, -10_000);
        await("older messages", () -> rows(messages) == 9);
        messages.scrollToPosition(0);
        idle();
        assertEquals("Hello, is the order on its way?", message(messages, 0));
    }

    @Test
    public void sendingPutsThePusherEchoInPlaceOfThePendingBubble() throws Exception {
        MainDeliveryActivity main = openFirstChat();
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        // Sending is tried only once chat 1's live channel has a subscriber, because the pending
        // bubble is expected to be replaced by the echo that arrives on that channel.
        await("the live channel", () -> backend.pusher().hasSubscriber("chat-1"));

        click(main.findViewById(R.id.iv_send));
        // A tap with an empty field must leave the row count unchanged.
        assertEquals("an empty message sends nothing", StubBackend.PAGE_SIZE, rows(messages));

        ((EditText) main.findViewById(R.id.message)).setText("On my way");
        click(main.findViewById(R.id.iv_send));
        // The new message shows at once as one extra pending row, before any echo has come back.
        assertEquals(StubBackend.PAGE_SIZE + 1, rows(messages));
        // Chat 1 in the backend reaching 10 messages means the send was recorded.
        await("the echo", () -> messagesOfChat(1).size() == 10);
        // The last row counts as replaced once its time view is GONE. Its holder can be null while
        // the list re-lays out, hence the null check before reading the view.
        await("the pending bubble replaced", () -> {
            View row = messages.findViewHolderForAdapterPosition(rows(messages) - 1) == null ? null
                    : messages.findViewHolderForAdapterPosition(rows(messages) - 1).itemView;
            return row != null && row.findViewById(R.id.time).getVisibility() == View.GONE;
        });
        // The echo takes the pending row's place rather than adding a row, so the count stays one
        // above a page, and the input field has been cleared.
        assertEquals(StubBackend.PAGE_SIZE + 1, rows(messages));
        assertEquals("On my way", message(messages, rows(messages) - 1));
        assertEquals("", ((EditText) main.findViewById(R.id.message)).getText().toString());
    }

    /**
     * The first chat, opened with no connection, so that its history never loads.
     */
    private MainDeliveryActivity openFirstChatOffline() throws Exception {
        MainDeliveryActivity main = conversations();
        // Setting the active network info to null makes the connectivity shadow report no
        // connection before the tap, so the chat opens with its connection-problem view visible.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickRow(main.findViewById(R.id.rv_conversaionsList), 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_connectionProblem).getVisibility());
        return main;
    }

    @Test
    public void aPushBeforeTheHistoryIsShown() throws Exception {
        MainDeliveryActivity main = openFirstChatOffline();
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        // sent until this screen's connection, not only an earlier screen's, has subscribed
        await("the pushed message", () -> {
            backend.pusher().send("chat-1", "ClientProviderMessage", "{\"message\":\"Are you near?\",\"type\":\"App\\\\User\",\"created_at\":1}");
            return rows(messages) > 0;
        });
        // With no history loaded, the pushed message is expected at row 0.
        assertEquals("Are you near?", message(messages, 0));
    }

    @Test
    public void aMessageSentBeforeTheHistoryIsShownAndSent() throws Exception {
        MainDeliveryActivity main = openFirstChatOffline();
        ((EditText) main.findViewById(R.id.message)).setText("On my way");
        click(main.findViewById(R.id.iv_send));
        // Offline, the list holds only the message just typed.
        assertEquals(1, rows(main.findViewById(R.id.rv_chatList)));
        // Chat 1 in the backend still reaches 10 messages, so a message sent before the history
        // arrived is delivered.
        await("the message sent", () -> messagesOfChat(1).size() == 10);
    }

    @Test
    public void leavingAChatBeforeItsHistoryArrives() throws Exception {
        MainDeliveryActivity main = conversations();
        // The tap and the back press run while the test holds the backend object's monitor, so any
        // backend code synchronized on that object waits until the chat has already been left.
        synchronized (backend) {
            clickRow(main.findViewById(R.id.rv_conversaionsList), 0);
            back(main);
        }
        assertTrue(shown(main, R.id.frameContainer) instanceof ConversationDeliveryFragment);
        await("the list again", () -> rows(main.findViewById(R.id.rv_conversaionsList)) == StubBackend.PAGE_SIZE);
        // The pause and the idle let any late history reply run after the chat is gone; the test
        // passes as long as nothing throws.
        Thread.sleep(300);
        idle();
    }

    @Test
    public void chatFromAnOrderOpensThatOrdersChat() throws Exception {
        // Order 9's chat icon is expected to open a chat titled with the same client name as the
        // first conversation.
        MainDeliveryActivity main = details("9");
        click(main.findViewById(R.id.ivStartChat));
        await("the chat", () -> shown(main, R.id.frameContainer) instanceof ChattFragment);
        RecyclerView messages = main.findViewById(R.id.rv_chatList);
        await("the messages", () -> rows(messages) == StubBackend.PAGE_SIZE);
        assertEquals("Mona Hassan", text(main, R.id.tv_title));
    }
}
