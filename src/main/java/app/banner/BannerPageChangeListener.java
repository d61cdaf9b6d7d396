/*
 * Keeps the FullScreenBannerActivity's current page and dot colors in step with the ViewPager, and
 * records in shared preferences when the last banner is selected.
 */
package app.banner;

import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import app.core2.ErrorLogger;

import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FullScreenBannerActivity activity;

    public BannerPageChangeListener(FullScreenBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            // Set before the guard, so currentPage updates even before banners load or when there
            // is only one.
            this.activity.currentPage = position;
            if (!this.activity.started || this.activity.bannerCount <= 1)
                return;

            // Every dot goes gray, then the one at position turns white; dots must hold at least
            // bannerCount entries.
            for (int index = 0; index < this.activity.bannerCount; index++)
                this.activity.dots[index].setTextColor(Color.GRAY);
            this.activity.dots[position].setTextColor(Color.WHITE);

        } catch (Exception e) {
            new ErrorLogger(this.activity).log(
                    "onPageScrolled",
                    "Error",
                    e,
                    "FullScreenBannerActivity");
        }
    }

    // Reaching the last banner marks the banners as seen
    @Override
    public void onPageSelected(int i) {
        // With three banners this fires on index 2; apply() saves in the background without
        // blocking.
        if(i == this.activity.bannerCount-1){
            SharedPreferences.Editor sd = CommonSharedPrefs.getInstance(this.activity).bannerImagesPrefs
                    .edit();
            sd.putBoolean("SHARED_PREFERENCES_BANNER_SEEN_KEY", true);
            sd.apply();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
