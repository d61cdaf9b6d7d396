package app.socket;

import app.core.AppUtils;

import app.stomp.StompFrame;

import org.java_websocket.drafts.Draft_6455;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public abstract class StompClient {
    public static final Draft_6455 draft = new Draft_6455();
    /** The setting that points the feed socket at another server. */
    public static final String FEED_PROPERTY = "espresso.feed";
    public boolean connected;
    public StompSocket socket;

    /**
     * Builds the CONNECT frame from the given headers and starts the socket thread at once.
     */
    public StompClient(final HashMap headers) {
        StompFrame connectFrame = new StompFrame();
        connectFrame.command = "CONNECT";
        connectFrame.headers = headers;
        URI uri;
        connected = false;
        try {
            uri = new URI("wss://stream.broker.example/skwebsocket/api/skdatapoint");
            // The setting (e.g. "ws://127.0.0.1:8282") points the feed at another server, keeping
            // the path.
            String feedServer = System.getProperty(FEED_PROPERTY);
            if (feedServer != null && !feedServer.trim().isEmpty()) {
                uri = new URI(feedServer.trim()).resolve(uri.getRawPath());
            }
            socket = new StompSocket(this, uri, draft, connectFrame);
        } catch (URISyntaxException ex) {
            // On a bad URI no socket is built, so the syntax error is passed on to the caller.
            throw new IllegalArgumentException(ex);
        }
        // start the socket's connect/read thread; a socket can only be started once
        socket.connect();
    }

    public abstract void onMessage(String message);

    /** A CONNECTED or MESSAGE frame from the server. */
    public void onFrame(StompFrame frame) {
    }

    public final void send(StompFrame frame) {
        // Frames are dropped without notice unless the client is marked connected and the socket
        // is open.
        if (socket != null && connected && socket.isOpen()) {
            socket.send(frame.toString());
        }
    }

    public final void subscribe(final String destination, final String id) {
        StompFrame subscribeFrame = new StompFrame();
        subscribeFrame.command = "SUBSCRIBE";
        subscribeFrame.addHeader("id", id);
        subscribeFrame.addHeader("destination", destination);
        // Each subscription carries the current user's email as the SK_Auth header.
        subscribeFrame.addHeader("SK_Auth", AppUtils.getInstance().email);
        send(subscribeFrame);
    }
}
