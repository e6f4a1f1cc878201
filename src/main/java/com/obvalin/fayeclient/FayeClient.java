/*
 * Runs the Bayeux client side over one OkHttp WebSocket. Opening the socket sends a handshake, and
 * the handshake reply supplies mClientId, after which connect and subscribe go out. Each connect
 * reply is answered according to its reconnect advice. handleMessage runs on OkHttp's listener
 * thread and shares mWebSocket, mClientId and mMessageId with the send helpers, while listener
 * calls go through post to mHandler. setFayeListener should come before connectToServer, since
 * post drops callbacks while no listener is set.
 */
package com.obvalin.fayeclient;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Faye（Bayeux 协议）客户端，走 WebSocket：握手，订阅一个频道，收到回复后再发 connect 保持连接。
 * 监听回调都通过构造时给的 Handler 执行（传 null 时用主线程）。
 */
public class FayeClient {

    public interface FayeListener {
        void connectedToServer();

        void disconnectedFromServer();

        void subscribedToChannel(String subscription);

        void subscriptionFailedWithError(String error);

        void messageReceived(JSONObject message);
    }

    /**
     * One client shared by every instance.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    private final Handler mHandler;
    private final URI mServerUri;
    private final String mChannel;
    private FayeListener mFayeListener;
    private WebSocket mWebSocket;
    /**
     * Kept so that a handshake asked for again by server advice carries the same ext.
     */
    private JSONObject mExtension;
    private String mClientId;
    /**
     * Last message id used; it is never reset, so ids keep rising across handshakes.
     */
    private int mMessageId;

    public FayeClient(Handler handler, URI serverUri, String channel) {
        mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        mServerUri = serverUri;
        mChannel = channel;
    }

    public void setFayeListener(FayeListener listener) {
        mFayeListener = listener;
    }

    /**
     * @param extension 握手时带的 ext，可为 null
     */
    public void connectToServer(JSONObject extension) {
        mExtension = extension;
        Request request = new Request.Builder().url(mServerUri.toString()).build();
        okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // send needs this socket, so no message goes out before the socket opens.
                mWebSocket = webSocket;
                handshake();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    // Bayeux batches messages in an array; a single object is wrapped so both
                    // forms are handled alike, and non-object entries are skipped.
                    JSONArray messages = text.trim().startsWith("[") ? new JSONArray(text) : new JSONArray().put(new JSONObject(text));
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject message = messages.optJSONObject(i);
                        if (message != null) {
                            handleMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    // A bad frame, or a handshake reply without clientId, drops the rest of that
                    // frame.
                    e.printStackTrace();
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with the normal close code 1000.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                disconnected();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // A failure may come without any close, so both paths report the disconnect.
                disconnected();
            }
        });
    }

    private void handshake() {
        try {
            JSONObject message = newMessage("/meta/handshake");
            message.put("version", "1.0");
            message.put("minimumVersion", "1.0");
            message.put("supportedConnectionTypes", new JSONArray().put("websocket"));
            if (mExtension != null) {
                message.put("ext", mExtension);
            }
            send(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void connect() throws JSONException {
        JSONObject message = newMessage("/meta/connect");
        message.put("clientId", mClientId);
        message.put("connectionType", "websocket");
        send(message);
    }

    private void subscribe() throws JSONException {
        JSONObject message = newMessage("/meta/subscribe");
        message.put("clientId", mClientId);
        message.put("subscription", mChannel);
        send(message);
    }

    private void handleMessage(JSONObject message) throws JSONException {
        String channel = message.optString("channel");
        boolean successful = message.optBoolean("successful");
        JSONObject advice = message.optJSONObject("advice");
        // Empty when the reply has no advice, which counts as neither handshake nor none.
        String reconnect = advice != null ? advice.optString("reconnect") : "";
        switch (channel) {
            case "/meta/handshake":
                if (successful) {
                    // getString throws when clientId is missing; the exception is caught in
                    // onMessage.
                    mClientId = message.getString("clientId");
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mFayeListener.connectedToServer();
                        }
                    });
                    // connect goes before subscribe, so connect gets the lower id; both need the
                    // mClientId set above.
                    connect();
                    subscribe();
                } else {
                    // Closing ends in onClosed or onFailure, and both report the disconnect.
                    mWebSocket.close(1000, null);
                }
                break;
            case "/meta/connect":
                // The server asks for a new handshake, which yields a new clientId.
                if ("handshake".equals(reconnect)) {
                    handshake();
                } else if (successful && !"none".equals(reconnect)) {
                    //服务端挂起 connect，收到回复后马上再发一个
                    connect();
                } else {
                    // An unsuccessful reply, or advice of none, closes the socket.
                    mWebSocket.close(1000, null);
                }
                break;
            case "/meta/subscribe":
                // Falls back to the configured channel when the reply omits it; error is empty
                // when absent.
                final String subscription = message.optString("subscription", mChannel);
                final String error = message.optString("error");
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (successful) {
                            mFayeListener.subscribedToChannel(subscription);
                        } else {
                            mFayeListener.subscriptionFailedWithError(error);
                        }
                    }
                });
                break;
            default:
                //频道消息，只把对象形式的 data 交给监听
                final JSONObject data = message.optJSONObject("data");
                // Only exact matches of the subscribed channel are delivered.
                if (mChannel.equals(channel) && data != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mFayeListener.messageReceived(data);
                        }
                    });
                }
                break;
        }
    }

    private void disconnected() {
        // Cleared so that no client id is kept after the socket is gone.
        mClientId = null;
        post(new Runnable() {
            @Override
            public void run() {
                mFayeListener.disconnectedFromServer();
            }
        });
    }

    private JSONObject newMessage(String channel) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("channel", channel);
        // Pre-increment makes the first id 1, and it is sent as a string.
        message.put("id", String.valueOf(++mMessageId));
        return message;
    }

    private void send(JSONObject message) {
        // Each send wraps one message in an array.
        mWebSocket.send(new JSONArray().put(message).toString());
    }

    private void post(Runnable runnable) {
        if (mFayeListener != null) {
            mHandler.post(runnable);
        }
    }
}
