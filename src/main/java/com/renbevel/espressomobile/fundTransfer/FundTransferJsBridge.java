/*
 * Exposes two methods to page JavaScript under the name FPInterface; each one closes the fund
 * transfer screen by casting the listener back to ActivityCallback.
 */
package com.renbevel.espressomobile.fundTransfer;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public final class FundTransferJsBridge {


    public Activity activity;
    public FundTransferListener listener;
    
    public FundTransferJsBridge(Activity paramActivity, ActivityCallback paramFundTransferListener) {
        this.activity = paramActivity;
        this.listener = paramFundTransferListener;
    }

    /**
     * Declares no methods and only types the listener field.
     */
    public interface FundTransferListener {


    }
    
    @JavascriptInterface
    public void getFPStatus(String paramString) {
        // Bridge methods run on a WebView background thread, so finish is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {

                ((ActivityCallback) listener).activity.finish();
                
            }
        });
    }

    @JavascriptInterface
    public void iAgree(String paramString) {
        // Same effect as getFPStatus; the string argument changes nothing in either method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
            ((ActivityCallback) listener).activity.finish();
                
            }
        });
    }
}
