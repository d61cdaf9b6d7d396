/*
 * When run, logs one Firebase Analytics screen_view event for home_page and PreLoginActivity; any
 * exception, such as a null firebaseAnalytics field, is caught and dropped.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.AnalyticsLogger;

public final class ScreenViewTracker implements Runnable {
    @Override
    public final void run() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "home_page");
            bundle.putString("screen_class", "PreLoginActivity");
            AnalyticsLogger.firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.toString();
        }
    }
}
