package app.socket;

import app.stomp.StompFrame;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;

/**
 * Socket that keeps its owning client and the CONNECT frame it was built with.
 */
public final class StompSocket extends WebSocketClient {
    public final StompFrame headers;
    public final StompClient client;

    public StompSocket(StompClient client, URI serverUri, Draft_6455 serverDraft, StompFrame headers) {
        super(serverUri, serverDraft);
        this.client = client;
        this.headers = headers;
    }
}
