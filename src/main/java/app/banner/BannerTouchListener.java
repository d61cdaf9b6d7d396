/*
 * Pauses the banner activity's auto-scroll while a touch is in progress: autoScroll becomes true
 * only on ACTION_UP and false for any other action. Returning false leaves the event unconsumed.
 */
package app.banner;

import android.view.MotionEvent;
import android.view.View;

import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;

public final class BannerTouchListener implements View.OnTouchListener {

    public final FullScreenBannerActivity activity;

    public BannerTouchListener(FullScreenBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        activity.autoScroll = (ev.getAction() == MotionEvent.ACTION_UP);
        return false;
    }
}
