/* The stub server's faye endpoint: Bayeux (handshake, connect, subscribe, unsubscribe, disconnect,
   publish) over a WebSocket at /faye. Every reply and every delivery ({"channel","data"}) goes out as a
   one-message JSON array in its own frame. After a client's first /meta/connect, each later one is
   answered when the advised timeout ends, as a Bayeux server holds it open. */
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Handshaken clients, channel subscriptions and clients whose connect loop has begun are held in
 * three maps guarded by this object's lock, which is taken for incoming messages, publishes,
 * resets and close or failure cleanup.
 */
final class Faye extends WebSocketListener {
    private static final int HOLD_MS = 25000;
    private final Map<String, WebSocket> clients = new HashMap<>();
    private final Map<String, Set<String>> subscribers = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-faye");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void onMessage(WebSocket ws, String text) {
        JsonElement e;
        try {
            e = JsonParser.parseString(text);
        } catch (RuntimeException bad) {
            return;
        }
        JsonArray messages = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        if (e.isJsonObject()) messages.add(e);
        for (JsonElement m : messages) if (m.isJsonObject()) handle(ws, m.getAsJsonObject());
    }

    private synchronized void handle(WebSocket ws, JsonObject m) {
        String channel = Api.s(m, "channel"), clientId = Api.s(m, "clientId");
        JsonObject reply = Api.o("channel", channel, "successful", true);
        if (m.has("id")) reply.add("id", m.get("id"));
        if ("/meta/handshake".equals(channel)) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            clients.put(clientId, ws);
            reply.addProperty("clientId", clientId);
            reply.addProperty("version", "1.0");
            reply.add("supportedConnectionTypes", Api.j(java.util.Arrays.asList("websocket", "long-polling")));
            reply.add("advice", Api.o("reconnect", "retry", "interval", 0, "timeout", HOLD_MS));
            send(ws, reply);
            return;
        }
        if (clientId == null || !clients.containsKey(clientId)) {
            reply.addProperty("successful", false);
            reply.addProperty("error", "401::Unknown client");
            reply.add("advice", Api.o("reconnect", "handshake", "interval", 0));
            send(ws, reply);
            return;
        }
        clients.put(clientId, ws);
        reply.addProperty("clientId", clientId);
        if ("/meta/connect".equals(channel)) {
            reply.add("advice", Api.o("reconnect", "retry", "interval", 0, "timeout", HOLD_MS));
            if (connected.add(clientId)) send(ws, reply);
            else timer.schedule(() -> send(ws, reply), HOLD_MS, TimeUnit.MILLISECONDS);
            return;
        }
        if ("/meta/subscribe".equals(channel) || "/meta/unsubscribe".equals(channel)) {
            JsonElement sub = m.get("subscription");
            reply.add("subscription", sub);
            JsonArray list = sub != null && sub.isJsonArray() ? sub.getAsJsonArray() : new JsonArray();
            if (sub != null && sub.isJsonPrimitive()) list.add(sub);
            for (JsonElement c : list) {
                Set<String> ids = subscribers.computeIfAbsent(c.getAsString(), k -> new HashSet<>());
                if (channel.endsWith("/subscribe")) ids.add(clientId);
                else ids.remove(clientId);
            }
        } else if ("/meta/disconnect".equals(channel)) {
            drop(clientId);
        } else if (channel != null && !channel.startsWith("/meta/") && m.get("data") != null && m.get("data").isJsonObject()) {
            publish(channel, m.getAsJsonObject("data"));
        }
        send(ws, reply);
    }

    /** Closes every client's socket and forgets its subscriptions. */
    synchronized void reset() {
        for (WebSocket ws : new HashSet<>(clients.values())) ws.close(1001, "reset");
        clients.clear();
        subscribers.clear();
        connected.clear();
    }

    /** Delivers data to every client subscribed to the channel. */
    synchronized void publish(String channel, JsonObject data) {
        for (String id : subscribers.getOrDefault(channel, new HashSet<>())) {
            WebSocket ws = clients.get(id);
            if (ws != null) send(ws, Api.o("channel", channel, "data", data));
        }
    }

    private void drop(String clientId) {
        clients.remove(clientId);
        connected.remove(clientId);
        for (Set<String> ids : subscribers.values()) ids.remove(clientId);
    }

    private synchronized void dropSocket(WebSocket ws) {
        for (String id : new HashSet<>(clients.keySet())) if (clients.get(id) == ws) drop(id);
    }

    private static void send(WebSocket ws, JsonObject message) {
        JsonArray frame = new JsonArray();
        frame.add(message);
        ws.send(frame.toString());
    }

    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        ws.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        dropSocket(ws);
    }

    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        dropSocket(ws);
    }
}
