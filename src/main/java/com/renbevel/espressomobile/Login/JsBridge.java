package com.renbevel.espressomobile.Login;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * JavaScript bridge of the update-income web popup: the page reports its reply through
 * getFPStatus, and the callback gets it on the UI thread.
 */
public final class JsBridge {

    public interface Callback {
        void onResponse(String response);
    }

    public final Activity activity;
    public final Callback callback;

    public JsBridge(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void getFPStatus(final String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(String.valueOf(value).trim());
            }
        });
    }
}
