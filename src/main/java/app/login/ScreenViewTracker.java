/*
 * Logs a screen_view event naming PreLoginScreen and LoginActivity through the shared analytics
 * logger. Any exception raised while doing so is caught and dropped, so it never escapes run.
 */
package app.login;

import android.os.Bundle;

import app.dialog.AnalyticsLogger;

public final class ScreenViewTracker implements Runnable {

    @Override
    public void run() {
        try {
            Bundle params = new Bundle();
            String screenName = "PreLoginScreen";
            String screenClass = "LoginActivity";
            params.putString("screen_name", screenName);
            params.putString("screen_class", screenClass);
            AnalyticsLogger.firebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception e) {
            e.toString();
        }
    }
}
