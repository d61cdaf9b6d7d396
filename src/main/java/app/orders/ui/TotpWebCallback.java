/*
 * Reacts to results sent back from the page shown in WebViewActivity. On a page titled TOTP (any
 * case), a success message marks TOTP on the customer session and leaves the page three seconds
 * later. A result carrying a totpkey field copies that key to the clipboard and keeps the page
 * open, and anything else leaves at once. Pages with any other title always leave.
 */
package app.orders.ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.JsBridge;

import com.renbevel.espressomobile.orders.controller.WebViewActivity;

import org.json.JSONObject;

/**
 * Handles web-layer TOTP callbacks from WebView.
 */
public final class TotpWebCallback implements JsBridge.Callback {
    public final WebViewActivity activity;

    public TotpWebCallback(WebViewActivity activity) {
        this.activity = activity;
    }


    public void handleResult(String result) {

        // result must be non-null, since contains is called on it; the success text is checked
        // first, so a result holding both markers takes the success path.
        if ("TOTP".equalsIgnoreCase(activity.title)) {
            if (result.contains("You have successfully generated TOTP")) {
                CustomerSession.getInstance().totp = "1";
                AppUtils.getInstance().hideKeyboard(activity);
                try {
                    // Start a new thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An interrupted sleep is ignored and the page still closes;
                                // onBackPressed is posted to the UI thread as activity methods
                                // require.
                                Thread.sleep(3000);
                            } catch (InterruptedException ignored) {
                            }

                            // Post action to run on the UI thread
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        activity.onBackPressed();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        }
                    }).start();

                } catch (Exception e) {
                    // Fallback if starting the thread fails: go back without the delay.
                    activity.onBackPressed();
                }
            } else if (result.contains("totpkey")) {
                try {
                    String substring = new JSONObject(result).getString("totpkey");
                    ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("totpkey", substring));
                } catch (Exception e2) {
                }
            } else {
                activity.onBackPressed();
            }
        } else {
            activity.onBackPressed();
        }
    }
}
