// Stand-in for the crash-reporting and performance-trace service (Firebase Crashlytics and
// Performance), which is not served: it keeps the log lines, recorded exceptions, user id and
// trace durations on this device instead of uploading them.
package analytics;

import android.os.SystemClock;

import crashcore.CrashController;
import crashcore.UserDataWriteTask;
import crashmeta.UserMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    /** Log lines kept; older ones are dropped first. */
    static final int MAX_LOG_LINES = 64;

    private static Analytics instance;

    public final Core core = new Core();
    public final List<String> logLines = new ArrayList<>();
    public final List<Throwable> recordedExceptions = new ArrayList<>();
    public final Map<Integer, Long> traceStarts = new HashMap<>();
    public final Map<Integer, Long> traceDurations = new HashMap<>();
    public boolean crashlyticsEnabled = true;
    public boolean initialized;

    public static final class Core {
        public final CrashController controller = new CrashController();
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.remove(0);
        }
        logLines.add(message);
    }

    public void logMessage(String message) {
        log(message);
    }

    /** Kept only while reporting is enabled; a null throwable is ignored. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable != null && crashlyticsEnabled) {
            recordedExceptions.add(throwable);
        }
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    /** Tags later reports with this user id; the id is saved on the controller's worker. */
    public void setUserId(String userId) {
        CrashController controller = core.controller;
        controller.userMetadata.userId = UserMetadata.sanitize(userId);
        controller.backgroundWorker.submit(new UserDataWriteTask(controller, controller.userMetadata));
    }

    public void setCrashlyticsEnabled(boolean enabled) {
        crashlyticsEnabled = enabled;
    }

    /** Starts (or restarts) the trace with this id. */
    public synchronized void startTrace(int id) {
        traceStarts.put(id, SystemClock.elapsedRealtime());
    }

    /** Stops the trace with this id and keeps its duration; an id never started is ignored. */
    public synchronized void stopTrace(int id) {
        Long start = traceStarts.remove(id);
        if (start != null) {
            traceDurations.put(id, SystemClock.elapsedRealtime() - start);
        }
    }

    public void start(int id) {
        startTrace(id);
    }

    public void logEvent(int id) {
        startTrace(id);
    }

    public void setStep(int id) {
        startTrace(id);
    }

    public void stop(int id) {
        stopTrace(id);
    }

    public void track(int id) {
        stopTrace(id);
    }

    public void trackEvent(int id) {
        stopTrace(id);
    }

    public void logError(int id) {
        stopTrace(id);
    }
}
