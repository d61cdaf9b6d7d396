// Stand-in for the Adjust SDK (attribution and ad-tracking service), which is not served.
// It keeps what the app hands it in this process and sends nothing anywhere.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static String pushToken;
    private static boolean resumed;
    private static final List<AdjustEvent> events = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("started for app token " + adjustConfig.appToken + " (" + adjustConfig.environment + ")");
    }

    /** Keeps the event locally; events tracked before onCreate are dropped, as the SDK does. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null || event == null) {
            return;
        }
        events.add(event);
        log("event " + event.eventToken + " recorded (" + events.size() + " so far)");
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
        log("push token kept");
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** No attribution service is reached, so none is ever resolved. */
    public static synchronized AdjustAttribution getAttribution() {
        return null;
    }

    private static void log(String message) {
        if (config != null && config.logLevel == LogLevel.VERBOSE) {
            Log.v("Adjust", message);
        }
    }
}
