/*
 * Parses a banner-list reply into BannerItem objects and writes the result into fields of the
 * owning FullScreenBannerActivity: saved image URLs, banner count, item list, pager adapter and
 * page dots. With at least one banner it starts auto-scrolling through the activity's handler and
 * task. With none it asks the activity for a placeholder. It also sets the started flag, which
 * BannerPageChangeListener checks before recoloring dots.
 */
package app.banner;

import android.os.Handler;

import app.banner.model.BannerItem;

import app.core.SkRequestSender;

import app.core2.ErrorLogger;

import app.io.ByteReader;

import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;

public final class BannerListResponseHandler implements SkRequestSender.ResponseListener {

    public final FullScreenBannerActivity activity;

    public BannerListResponseHandler(FullScreenBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int errCode, final byte[] data) {
        try {
            ByteReader reader = new ByteReader(data);
            int count = reader.readInt();

            ArrayList<BannerItem> items = new ArrayList<>();
            for (int index = 0; index < count; index++) {
                // Each record starts with an int that is read and thrown away; BannerItem then
                // reads its own fields from the same reader, so the next pass begins right after
                // it.
                reader.readInt();
                items.add(new BannerItem(reader));
            }

            ArrayList<String> bannerUrls = new ArrayList<>();
            for (int index = 0; index < items.size(); index++)
                bannerUrls.add(items.get(index).imageUrl);

            CommonSharedPrefs.getInstance(this.activity).saveBannerImageUrls(bannerUrls);

            this.activity.bannerCount = items.size();

            if (this.activity.bannerCount > 0) {
                this.activity.items = new ArrayList<>();
                this.activity.items.addAll(items);

                this.activity.handler = new Handler();
                this.activity.autoScrollTask.run();
            } else {
                this.activity.addPlaceholderBanner();
            }

            // Built from activity.items, so on the empty path it shows whatever
            // addPlaceholderBanner left there.
            this.activity.pagerAdapter = new BannerPagerAdapter(activity, activity.items);
            this.activity.binding.pager.setAdapter(this.activity.pagerAdapter);
            this.activity.started = true;

            if (this.activity.bannerCount > 1)
                FullScreenBannerActivity.createDots(this.activity);
        } catch (Exception ex) {
            new ErrorLogger(activity).log("onSucess", "Error", ex, "FullScreenBannerActivity");
        }
    }

    @Override
    public void onError(String error) {
    }
}
