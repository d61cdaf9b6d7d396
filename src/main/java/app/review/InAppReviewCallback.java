package app.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.renbevel.genericmodule.mobExceptions.InfoExceptions;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;

import gc.d_2;
import gc.i_2;

import ipo.ui.StringHelper;

/**
 * Completion of the in-app review request; records success, or falls back to the store page.
 */
public final class InAppReviewCallback implements d_2 {

    public final Activity activity;
    public final int reviewSource;

    /**
     * task.p() decides success; on failure the store listing is opened instead.
     */
    @Override
    public final void v(i_2 task) {
        Activity host = this.activity;
        int source = this.reviewSource;
        if (task.p()) {
            CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(host);
            // The stored time is what maybeShowReview measures the re-show interval from.
            long reviewedDate = AppUtils.getInstance().currentTime;
            SharedPreferences.Editor edit = prefs.inAppReviewPrefs.edit();
            // Only success stores reviewedDate, so a failure does not postpone the next prompt.
            edit.putLong("reviewedDate", reviewedDate);
            edit.apply();
            oe.d_2.a().e("In-App Review " + source);
            StringBuilder builder = new StringBuilder();
            builder.append("In-App Review Success - ");
            builder.append(source);
            String message = builder.toString();
            oe.d_2.a().b(message);
            oe.d_2.a().c(new InfoExceptions(message));
        } else {
            try {
                // Tries the store app first and falls back to the web listing if no activity
                // handles market links.
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + host.getPackageName())));
            } catch (ActivityNotFoundException e) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringHelper.newStringBuilder("https://play.google.com/store/apps/details?id=").append(host.getPackageName()).toString())));
            }
            oe.d_2.a().e("In-App Review " + source);
            StringBuilder failureBuilder = new StringBuilder();
            failureBuilder.append("In-App Review Failed - ");
            failureBuilder.append(source);
            String failureMessage = failureBuilder.toString();
            oe.d_2.a().b(failureMessage);
            oe.d_2.a().c(new InfoExceptions(failureMessage));
        }
        // After 3 seconds ReviewLogRunnable records the value "0".
        new Handler().postDelayed(new ReviewLogRunnable(), 3000);
    }

    public InAppReviewCallback(Activity activity, int reviewSource) {
        this.activity = activity;
        this.reviewSource = reviewSource;
    }
}
