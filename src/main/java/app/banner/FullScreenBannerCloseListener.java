/*
 * Closes the full-screen banner screen by starting MainActivity with the activity's showTwoFAIntro
 * flag under "TwoFAIntro". It then finishes the banner activity so Back does not return to it.
 */
package app.banner;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;

public final class FullScreenBannerCloseListener implements View.OnClickListener {

    public final FullScreenBannerActivity activity;

    public FullScreenBannerCloseListener(FullScreenBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TwoFAIntro", activity.showTwoFAIntro);
        activity.startActivity(intent);
        activity.finish();
    }
}
