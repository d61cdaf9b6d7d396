package app.socket;

import app.stomp.StompFrame;

import java.net.URI;

/**
 * Socket that keeps its owning client and the CONNECT frame it was built with.
 */
public final class StompSocket extends jo.a_2 {
    public final StompFrame headers;
    public final StompClient client;

    public StompSocket(StompClient client, URI serverUri, ko.b_2 serverDraft, StompFrame headers) {
        super(serverUri, serverDraft);
        this.client = client;
        this.headers = headers;
    }
}
