package parts.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.feed2.FeedManager;
import app.socket.StompClient;
import settings.UserSettingsManager;

/** The live feed socket: STOMP CONNECT to a local server, and the loss of the connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedConnectionTest {

    /** A STOMP broker on 127.0.0.1 that answers CONNECT with CONNECTED (test side only). */
    static final class Broker extends WebSocketServer {
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        volatile WebSocket peer;

        Broker() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            peer = conn;
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            frames.add(message);
            if (message.startsWith("CONNECT\n")) {
                conn.send("CONNECTED\nversion:1.1\n\n\0");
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

    private Broker broker;

    @Before
    public void start() throws Exception {
        broker = new Broker();
        broker.start();
        for (int i = 0; i < 100 && broker.getPort() == 0; i++) {
            Thread.sleep(50);
        }
        System.setProperty(StompClient.FEED_PROPERTY, "ws://127.0.0.1:" + broker.getPort());
        FeedManager.instance = null;
        UserSettingsManager.getInstance().settingsFlag = 1;
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(StompClient.FEED_PROPERTY);
        broker.stop(1000);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void feedSocketConnectsAndCountsALostConnection() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedManager manager = FeedManager.getInstance();
        manager.connectSocket(activity);

        String connect = broker.frames.poll(10, TimeUnit.SECONDS);
        assertTrue(connect, connect.startsWith("CONNECT\n") && connect.contains("Channel:MOBAND"));
        waitFor(manager::isConnected);

        broker.peer.close(1001, "going away");
        waitFor(() -> manager.socketClient == null || manager.retryCount > 0);
        assertEquals(1, manager.retryCount);
        assertTrue(manager.pendingTopics.isEmpty());
    }

    @Test
    public void aDeliberateDisconnectIsCountedOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedManager manager = FeedManager.getInstance();
        manager.connectSocket(activity);
        waitFor(manager::isConnected);

        UserSettingsManager.getInstance().settingsFlag = 0;
        manager.disconnect();
        assertTrue(broker.frames.poll(10, TimeUnit.SECONDS).startsWith("CONNECT\n"));
        assertTrue(broker.frames.poll(10, TimeUnit.SECONDS).startsWith("DISCONNECT\n"));
        Thread.sleep(500);
        assertEquals(1, manager.retryCount);
        assertNull(manager.socketClient);
    }
}
