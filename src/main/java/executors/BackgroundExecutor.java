package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the face capture's slow work (saving images), shared by the process.
 */
public final class BackgroundExecutor {
    private static BackgroundExecutor instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }
}
