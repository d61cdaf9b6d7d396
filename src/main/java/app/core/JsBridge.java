/*
 * Exposes three methods to WebView JavaScript. Each one forwards its string argument to a
 * TotpWebCallback on the activity's UI thread.
 */
package app.core;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.orders.ui.TotpWebCallback;

public final class JsBridge {
    public Activity activity;
    /**
     * The field is typed as Callback but set from a TotpWebCallback, so that type must implement
     * Callback. The runnables cast it back.
     */
    public Callback callback;

    public interface Callback {


    }

    public JsBridge(final Activity activity, TotpWebCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void iAgree(final String value) {

        // JavaScript interface methods run on a WebView background thread, so the work is handed
        // to the UI thread before the callback runs.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((TotpWebCallback) callback).handleResult(value);
            }
        });

    }
    @JavascriptInterface
        public void iAgreeNew(final String value) {

            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ((TotpWebCallback) callback).handleResult(value);
                }
            });
    
        }

    @JavascriptInterface
    public void getFPStatus(final String value) {

        // String.valueOf turns a null argument into "null" before trim is called, so no
        // NullPointerException occurs.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ((TotpWebCallback) callback).handleResult(String.valueOf(value).trim());
            }
        });

    }
}
