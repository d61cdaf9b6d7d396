package app.socket;

import android.os.Handler;
import android.os.Looper;

import app.stomp.StompFrame;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Socket that keeps its owning client and the CONNECT frame it was built with.
 */
public final class StompSocket extends WebSocketClient {
    public final StompFrame headers;
    public final StompClient client;
    /** Set once the loss of this socket has been told to the client, so it is told once. */
    public boolean ended;

    public StompSocket(StompClient client, URI serverUri, Draft_6455 serverDraft, StompFrame headers) {
        super(serverUri, serverDraft);
        this.client = client;
        this.headers = headers;
    }

    /** The socket is open: the CONNECT frame goes first. */
    @Override
    public final void onOpen(ServerHandshake handshake) {
        send(headers.toString());
    }

    /**
     * CONNECTED marks the client connected; it and each MESSAGE go on to the client; an ERROR
     * frame ends the connection.
     */
    @Override
    public final void onMessage(String message) {
        StompFrame frame = StompFrame.parse(message);
        if ("CONNECTED".equals(frame.command)) {
            client.connected = true;
            client.onFrame(frame);
        } else if ("MESSAGE".equals(frame.command)) {
            client.onFrame(frame);
        } else if ("ERROR".equals(frame.command)) {
            Object reason = frame.headers.get("message");
            lost(reason != null ? reason + " " + frame.body : frame.body);
            close();
        }
    }

    /** A close this side asked for with the normal code was already told by whoever closed it. */
    @Override
    public final void onClose(int code, String reason, boolean remote) {
        if (code == CloseFrame.NORMAL && !remote) {
            ended = true;
            client.connected = false;
            return;
        }
        lost(reason == null ? "" : reason);
    }

    @Override
    public final void onError(Exception ex) {
        lost(String.valueOf(ex.getMessage()));
    }

    private void lost(String reason) {
        if (ended) {
            return;
        }
        ended = true;
        client.connected = false;
        // on the main thread, where the client is made: a connection that fails at once (on the
        // socket's thread, while the client's constructor still runs) reaches it once it is made
        new Handler(Looper.getMainLooper()).post(() -> client.onMessage(reason));
    }
}
