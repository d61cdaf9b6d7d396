/*
 * Reloads CustomWebviewActivity's page when a broadcast selects tab position 1; a missing position
 * reads as 0 and is ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renbevel.espressomobile.CustomWebviewActivity;

import app.core.AppUtils;

public final class WebviewTabReceiver extends BroadcastReceiver {
   public final CustomWebviewActivity activity;

   public WebviewTabReceiver(CustomWebviewActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (intent.getIntExtra("BROADCAST_KEY_EOD_TAB_POSITION", 0) == 1) {
         // A non-empty postData only chooses POST: the body is rebuilt from buildSsoParams(false)
         // in the platform default charset rather than taken from postData. Otherwise the url is
         // loaded with a plain GET.
         if (!TextUtils.isEmpty(this.activity.postData)) {
            CustomWebviewActivity webviewActivity = this.activity;
            webviewActivity.webView.postUrl(webviewActivity.url, AppUtils.getInstance().buildSsoParams(false).getBytes());
         } else {
            CustomWebviewActivity webviewActivity = this.activity;
            webviewActivity.webView.loadUrl(webviewActivity.url);
         }
      }

   }
}
