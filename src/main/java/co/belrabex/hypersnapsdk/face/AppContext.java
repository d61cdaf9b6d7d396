package co.belrabex.hypersnapsdk.face;

import java.util.HashMap;

import app.remote.RemoteConfig;

/**
 * The face-capture SDK's shared state, one instance for the whole process.
 */
public final class AppContext {

    private static AppContext instance;

    /** Told of failures that are only logged (out of memory, unwritable image). */
    public ErrorListener errorListener;
    public ApiLogger apiLogger;
    public boolean analyticsEnabled;
    public AnalyticsLogger analyticsLogger;
    public HashMap featureConfig;
    public RemoteConfig remoteConfig = new RemoteConfig();
    /** Whether captured frames are kept for the session; off unless the host turns it on. */
    public boolean saveImages;

    public interface ErrorListener {
        void onError();
    }

    public interface ApiLogger {
        void logApiFailure();
    }

    public interface AnalyticsLogger {
        void logRemoteConfigSuccess();

        void logRemoteConfigFailure();

        void logRemoteConfigRetrySuccess();

        void logRemoteConfigRetryFailure();

        /** A review screen (retake or done button) is closing. */
        void logReviewScreenClosed();

        void logCameraSwitched();

        void logInstructionsDone(long timeTaken);
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    public boolean shouldSaveImages() {
        return saveImages;
    }

    /** Drops a fetched config, back to the empty one that stands for "none". */
    public void resetRemoteConfig() {
        remoteConfig = new RemoteConfig();
    }
}
