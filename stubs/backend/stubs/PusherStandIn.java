// Pusher stand-in: a websocket server speaking the part of Pusher's protocol that the app's client
// uses (connection established, subscribe and subscription succeeded, events on a channel), so
// that the stub backend can push chat messages to the app. Pusher's service can't be reached here.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PusherStandIn extends WebSocketServer {

    private final Map<String, Set<WebSocket>> channels = new ConcurrentHashMap<>();

    public PusherStandIn(int port) {
        super(new InetSocketAddress("localhost", port));
    }

    /**
     * Sends the event to every connection subscribed to the channel; data is the event's JSON text.
     */
    public void send(String channel, String event, String data) {
        for (WebSocket connection : channels.getOrDefault(channel, Set.of()))
            connection.send(frame(event, channel, data));
    }

    public boolean hasSubscriber(String channel) {
        return !channels.getOrDefault(channel, Set.of()).isEmpty();
    }

    private static String frame(String event, String channel, String data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        if (channel != null)
            frame.addProperty("channel", channel);
        frame.addProperty("data", data);
        return frame.toString();
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        connection.send(frame("pusher:connection_established", null,
                "{\"socket_id\":\"" + connection.hashCode() + ".1\",\"activity_timeout\":120}"));
    }

    @Override
    public void onMessage(WebSocket connection, String message) {
        JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
        String event = frame.get("event").getAsString();
        JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
        String channel = data.has("channel") ? data.get("channel").getAsString() : null;
        switch (event) {
            case "pusher:subscribe":
                channels.computeIfAbsent(channel, c -> ConcurrentHashMap.newKeySet()).add(connection);
                connection.send(frame("pusher_internal:subscription_succeeded", channel, "{}"));
                break;
            case "pusher:unsubscribe":
                channels.getOrDefault(channel, Set.of()).remove(connection);
                break;
            case "pusher:ping":
                connection.send(frame("pusher:pong", null, "{}"));
                break;
        }
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        for (Set<WebSocket> subscribers : channels.values())
            subscribers.remove(connection);
    }

    @Override
    public void onError(WebSocket connection, Exception ex) {
        System.err.println("[pusher stand-in] " + ex);
    }
}
