/*
 * Stand-in for the broker's streaming quote feed (not the broker's code): a STOMP-over-WebSocket
 * server on 127.0.0.1 (Java-WebSocket's server) that the app's feed socket (app.socket.StompClient)
 * connects to. CONNECT is answered with CONNECTED; a SEND to /app/leapFeed carries the feed
 * request envelope (transcode 3005: the field bits, their count and the scrip keys), key "1"
 * asking for the keys and key "0" dropping them. Each connection's subscribed topic then gets a
 * MESSAGE whose body is the reply envelope of the leap feed records (Feed.leapFeed) of its keys:
 * all of them when it asks for keys (a screen that asks for keys beside one another screen asked
 * for before, with the same bits, gets that one's record too), and those a trade changed whenever
 * one trades.
 */
package standin.server;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class FeedSocket extends WebSocketServer {

    /** One app connection: its feed topic and the keys it asked for, with their bits and what was last sent. */
    private static final class Client {
        String destination;
        String subscription;
        final Map<String, long[]> keys = new LinkedHashMap<>();
        final Map<String, String> sent = new LinkedHashMap<>();
    }

    private final Envelope envelope;
    private final Feed feed;
    private final ExecutorService pusher = Executors.newSingleThreadExecutor();
    private int messageId;

    FeedSocket(Envelope envelope, Feed feed) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.envelope = envelope;
        this.feed = feed;
        setReuseAddr(true);
    }

    /** Starts serving and waits until the port is bound. */
    void begin() throws InterruptedException {
        start();
        for (int i = 0; i < 200 && getPort() == 0; i++) {
            Thread.sleep(10);
        }
    }

    /** A trade changed the scrip: each connection asking for it gets its record, off the trade's thread. */
    void traded(Market.Scrip scrip) {
        pusher.execute(() -> getConnections().forEach(conn -> push(conn, false)));
    }

    void end() throws InterruptedException {
        pusher.shutdownNow();
        stop(500);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Client());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Client client = conn.getAttachment();
        String frame = text.endsWith("\0") ? text.substring(0, text.length() - 1) : text;
        int split = frame.indexOf("\n\n");
        String[] head = (split < 0 ? frame : frame.substring(0, split)).split("\n");
        String body = split < 0 ? "" : frame.substring(split + 2);
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < head.length; i++) {
            int colon = head[i].indexOf(':');
            if (colon > 0) {
                headers.put(head[i].substring(0, colon), head[i].substring(colon + 1));
            }
        }
        switch (head[0].trim()) {
            case "CONNECT":
            case "STOMP":
                conn.send("CONNECTED\nversion:1.1\nheart-beat:0,0\n\n\0");
                break;
            case "SUBSCRIBE":
                synchronized (client) {
                    client.destination = headers.get("destination");
                    client.subscription = headers.get("id");
                }
                push(conn, true);
                break;
            case "SEND":
                if ("/app/leapFeed".equals(headers.get("destination"))) {
                    boolean add = "1".equals(headers.get("key"));
                    request(client, body, add);
                    push(conn, add);
                }
                break;
            case "DISCONNECT":
                conn.close();
                break;
            default:
                break;
        }
    }

    /** Reads the feed request envelope and adds its keys, with their bits, or drops them. */
    private void request(Client client, String body, boolean add) {
        try {
            Envelope.Request req = envelope.open(body, null, java.util.Collections.emptyList());
            Wire.In p = new Wire.In(req.payload);
            long bits = p.i64();
            int digits = p.i32();
            synchronized (client) {
                for (String key : p.str().split(",")) {
                    if (add) {
                        client.keys.put(key.trim(), new long[] {bits, digits});
                    } else {
                        client.keys.remove(key.trim());
                        client.sent.remove(key.trim());
                    }
                }
            }
        } catch (Exception e) {
            // not a feed request it can read: nothing changes
        }
    }

    /** Sends the connection the records of its keys: all of them, or those that changed since it was last sent them. */
    private void push(WebSocket conn, boolean all) {
        Client client = conn.getAttachment();
        if (client == null || !conn.isOpen()) {
            return;
        }
        synchronized (client) {
            if (client.destination == null) {
                return;
            }
            Wire.Out records = new Wire.Out();
            int count = 0;
            for (Map.Entry<String, long[]> key : client.keys.entrySet()) {
                byte[] record = feed.leapFeed(key.getValue()[0], (int) key.getValue()[1], key.getKey());
                String text = record == null ? null : java.util.Base64.getEncoder().encodeToString(record);
                if (text != null && (all || !text.equals(client.sent.get(key.getKey())))) {
                    client.sent.put(key.getKey(), text);
                    // leapFeed gives a count of one, then the record with its length
                    records.bytes(java.util.Arrays.copyOfRange(record, 4, record.length));
                    count++;
                }
            }
            if (count == 0) {
                return;
            }
            try {
                String reply = envelope.seal(2, "", Broker.SUCCESS, new Wire.Out().i32(count).bytes(records.toBytes()).toBytes(), null, null);
                conn.send("MESSAGE\ndestination:" + client.destination + "\nsubscription:" + client.subscription
                        + "\nmessage-id:" + (++messageId) + "\n\n" + reply + "\0");
            } catch (Exception e) {
                // the connection went: its next request starts again
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
    }
}
