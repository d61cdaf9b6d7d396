/*
 * Connects the STOMP client callbacks to FeedManager. onFrame moves each frame to the main thread:
 * CONNECTED goes to onConnected, any other frame to receive with the listener and askedSymbols
 * captured on arrival. onMessage runs with a status text when the connection ends, as disconnect
 * does. It resets FeedManager's topics, symbols and client, counts a retry, reconnects when
 * allowed and tells the listener on the UI thread.
 */
package app.feed2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.core.AppUtils;
import app.socket.StompClient;
import app.stomp.StompFrame;

import settings.UserSettingsManager;

import java.util.HashMap;

public final class FeedSocketClient extends StompClient {

    public final FeedManager feedManager;

    public FeedSocketClient(FeedManager feedManager, HashMap connectHeaders) {
        super(connectHeaders);
        this.feedManager = feedManager;
    }

    /** The socket is up: the waiting topic is subscribed; a feed MESSAGE goes to the listener. */
    @Override
    public final void onFrame(final StompFrame frame) {
        // the screen listening and the symbols asked for when the records came, as their bits were then
        final FeedManager.FeedListener heard = this.feedManager.listener;
        final HashMap asked = this.feedManager.askedSymbols;
        // on the main thread, after connectSocket has kept this client
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run() {
                if ("CONNECTED".equals(frame.command)) {
                    FeedSocketClient.this.feedManager.onConnected();
                } else {
                    FeedSocketClient.this.feedManager.receive(frame, asked, heard);
                }
            }
        });
    }

    @Override
    public final void onMessage(String message) {
        // socketClient must be null here, since connectSocket builds a new client only then.
        this.feedManager.pendingTopics.clear();
        this.feedManager.subscribedSymbols.clear();
        this.feedManager.socketClient = null;
        this.feedManager.retryCount++;
        if (message.contains("Invalid Api Key")) {
            // Turning settingsFlag off makes canReconnect false and connectSocket a no-op until it
            // is set again.
            UserSettingsManager.getInstance().settingsFlag = 0;
        }
        if (this.feedManager.canReconnect(this.feedManager.activity) && !AppUtils.getInstance().isRunning) {
            this.feedManager.connectSocket(this.feedManager.activity);
        }
        if (this.feedManager.listener != null) {
            Activity activity = this.feedManager.activity;
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public final void run() {
                        // Checked again because the listener or the running flag can change before
                        // the posted task runs.
                        if (FeedSocketClient.this.feedManager.listener != null && !AppUtils.getInstance().isRunning) {
                            FeedSocketClient.this.feedManager.listener.onConnect();
                        }
                    }
                });
            }
        }
    }
}
