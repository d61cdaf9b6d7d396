/*
 * Reacts to the end of the in-app review flow for one review source. On success it saves the
 * current time as reviewedDate, which maybeShowReview reads for its cooldown; on failure it sends
 * the user to the app's store listing. Both paths tag analytics with the source, log a message and
 * record it as an InfoExceptions, and after 3 seconds ReviewLogRunnable resets the analytics user
 * id.
 */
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import analytics.Analytics;

import ipo.ui.StringHelper;

public final class InAppReviewCallback implements OnCompleteListener {

    public final Activity activity;
    public final int reviewSource;

    /**
     * task.isSuccessful() decides success; on failure the store listing is opened instead.
     */
    @Override
    public final void onComplete(Task task) {
        Activity host = this.activity;
        int source = this.reviewSource;
        if (task.isSuccessful()) {
            // apply updates the preference in memory at once and writes it to disk in the
            // background, so later checks in this process see the new date immediately.
            CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(host);
            long reviewedDate = AppUtils.getInstance().timestamp;
            SharedPreferences.Editor edit = prefs.inAppReviewPrefs.edit();
            edit.putLong("reviewedDate", reviewedDate);
            edit.apply();
            // The user id becomes a label such as "In-App Review 3", so the events recorded next
            // carry the source.
            Analytics.getInstance().setUserId("In-App Review " + source);
            StringBuilder builder = new StringBuilder();
            builder.append("In-App Review Success - ");
            builder.append(source);
            String message = builder.toString();
            Analytics.getInstance().log(message);
            Analytics.getInstance().recordException(new InfoExceptions(message));
        } else {
            try {
                // The store app's own scheme is tried first, and if no activity handles it the web
                // listing is opened instead.
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + host.getPackageName())));
            } catch (ActivityNotFoundException e) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringHelper.newStringBuilder("https://play.google.com/store/apps/details?id=").append(host.getPackageName()).toString())));
            }
            Analytics.getInstance().setUserId("In-App Review " + source);
            StringBuilder failureBuilder = new StringBuilder();
            failureBuilder.append("In-App Review Failed - ");
            failureBuilder.append(source);
            String failureMessage = failureBuilder.toString();
            Analytics.getInstance().log(failureMessage);
            Analytics.getInstance().recordException(new InfoExceptions(failureMessage));
        }
        // The reset to "0" runs 3000 ms later on the calling thread's Looper, so the source label
        // stays set for that span.
        new Handler().postDelayed(new ReviewLogRunnable(), 3000);
    }

    public InAppReviewCallback(Activity activity, int reviewSource) {
        this.activity = activity;
        this.reviewSource = reviewSource;
    }
}
