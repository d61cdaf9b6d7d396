package transport;

import java.util.ArrayList;

/**
 * Holds the queue of error-log entries waiting to be sent; ErrorLogger sends them one at a time
 * from its head.
 */
public final class TransportManager {

    private static TransportManager instance;

    public final ArrayList<Object> logQueue = new ArrayList<>();

    public static synchronized TransportManager getInstance() {
        if (instance == null) {
            instance = new TransportManager();
        }
        return instance;
    }
}
