/*
 * Holds one socket message: type code, raw payload, feed listener and key map.
 */
package websocket;

import app.feed2.FeedManager;

import java.util.HashMap;

public final class WebSocketMessage {
    public int type;
    public byte[] data;
    public FeedManager.FeedListener listener;
    public HashMap params = null;
}
