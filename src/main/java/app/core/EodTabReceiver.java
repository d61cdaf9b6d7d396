/*
 * Reloads the owning WebViewFragment's page when a broadcast reports EOD tab position 1.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class EodTabReceiver extends BroadcastReceiver {
    public final WebViewFragment owner;

    public EodTabReceiver(WebViewFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0 and is ignored.
        if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0) == 1) {
            // postData only chooses between POST and GET. The POST body comes from
            // buildSsoParams(false), not from postData.
            if (!TextUtils.isEmpty(owner.postData)) {
                owner.webView.postUrl(owner.url, AppUtils.getInstance().buildSsoParams(false).getBytes());
            } else {
                owner.webView.loadUrl(owner.url);
            }
        }
    }
}
