/*
 * Sends a click on the banner web view's back control to the activity's onBackPressed, so it acts
 * exactly like the system Back key.
 */
package app.banner;

import android.view.View;

import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;

public final class WebBannerBackClickListener implements View.OnClickListener {

    public final BannerWebViewActivity activity;

    public WebBannerBackClickListener(BannerWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
