// Stand-in for the Adjust SDK's web view bridge (attribution service, not served). It only remembers
// which web view is registered; no script interface is added and nothing is sent.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.WebView;

public final class AdjustBridge {
    private static WebView webView;

    private AdjustBridge() {
    }

    public static synchronized void registerAndGetInstance(Application application, WebView view) {
        webView = view;
    }

    public static synchronized void unregister() {
        webView = null;
    }
}
