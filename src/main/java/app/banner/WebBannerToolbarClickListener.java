/*
 * Routes a toolbar click in the banner web view to the activity's onBackPressed, giving it the
 * same effect as pressing Back.
 */
package app.banner;

import android.view.View;

import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;

public final class WebBannerToolbarClickListener implements View.OnClickListener {

    public final BannerWebViewActivity activity;

    public WebBannerToolbarClickListener(BannerWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
