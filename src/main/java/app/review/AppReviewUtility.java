/*
 * Decides whether and when to ask the user for an in-app store review. fetchAppRatingInfo loads a
 * JSON configuration into AppUtils.exchange through AppRatingInfoCallback, and getAppInstance
 * prepares the ReviewManager and ReviewInfo; both must finish before maybeShowReview can act.
 * maybeShowReview applies a cooldown since the last review, the matching module entry, a
 * fresh-user rule and do-not-disturb windows. scheduleReview then posts a DeferredTask after the
 * module's delay.
 */
package app.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.reports.DeferredTask;

import app.core2.ErrorLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppReviewUtility {

    /**
     * A single shared instance, created on the first getInstance call.
     */
    public static AppReviewUtility instance;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public static void fetchAppRatingInfo(Activity activity) {
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // A session without a real customer id ("N/A") sends id 1. Any other value must parse as a
        // long, or parseLong throws.
        if (CustomerSession.getInstance().customerId.equals("N/A")) {
            hashMap.put("customerId", Long.valueOf(1));
        } else {
            hashMap.put("customerId", Long.valueOf(Long.parseLong(CustomerSession.getInstance().customerId)));
        }
        hashMap.toString();
        new SkRequestSender(activity, hashMap, 5024, "https://mobile.trading.example/skleap/service/customer/v1/appRatingInfo", new AppRatingInfoCallback()).sendPostRequest(1);
    }

    public static AppReviewUtility getInstance() {
        if (instance == null) {
            instance = new AppReviewUtility();
        }
        return instance;
    }

    /**
     * Makes the review manager for the application and asks it for the ReviewInfo that a later
     * prompt needs; without one, scheduleReview does nothing.
     */
    public final void getAppInstance(Context context) {
        this.reviewManager = ReviewManagerFactory.create(context);
        this.reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // reviewInfo is filled asynchronously, so a scheduleReview call made before
                    // this completes, or after a failed request, does nothing.
                    AppReviewUtility.this.reviewInfo = task.getResult();
                }
            }
        });
    }

    public final void scheduleReview(Activity activity, long delay, int moduleNo) {
        // Both reviewManager and reviewInfo must be set, and delay is in milliseconds.
        if (this.reviewManager != null && this.reviewInfo != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new DeferredTask(moduleNo, 1, this, activity), delay);
        }
    }

    public final void maybeShowReview(Activity activity, int moduleNo) {

        // This is the string AppRatingInfoCallback stored; when it is empty no rule applies and
        // nothing is scheduled.
        String reviewConfig = AppUtils.getInstance().exchange;
        if (!TextUtils.isEmpty(reviewConfig)) {
            try {
                JSONObject config = new JSONObject(reviewConfig);
                int showAgainDays = config.getInt("showReviewAgainDays");
                // InAppReviewCallback writes reviewedDate after a successful review. A value of 0
                // means the user has never reviewed, so the cooldown is skipped.
                long reviewedDate = CommonSharedPrefs.getInstance(activity).inAppReviewPrefs.getLong("reviewedDate", 0);
                if (reviewedDate != 0) {
                    Calendar reviewDue = Calendar.getInstance();
                    reviewDue.setTimeInMillis(reviewedDate);
                    // Moves the stored date forward by showReviewAgainDays in Calendar field 6.
                    // While that due time has not yet passed, the method returns without
                    // scheduling.
                    reviewDue.add(6, showAgainDays);
                    if (reviewDue.getTimeInMillis() >= AppUtils.getInstance().timestamp) {
                        return;
                    }
                }
                // Only the first entry whose moduleNo matches decides the outcome; if none
                // matches, the loop ends and nothing is scheduled.
                JSONArray modules = config.optJSONArray("modules");
                for (int index = 0; index < modules.length(); index++) {
                    JSONObject module = modules.getJSONObject(index);
                    if (module.getInt("moduleNo") == moduleNo) {
                        // sleepTimeInSecond is in seconds, so 5 becomes a 5000 ms delay, and a
                        // missing value gives no delay.
                        long delay = module.optLong("sleepTimeInSecond", 0) * 1000;
                        // Module 1 never checks do-not-disturb; it schedules only when the
                        // freshUser preference is true.
                        if (moduleNo == 1) {
                            if (CommonSharedPrefs.getInstance(activity).freshUserPrefs.getBoolean("freshUser", false)) {
                                scheduleReview(activity, delay, moduleNo);
                            }
                            return;
                        }
                        // checkDnd defaults to 1, so the window check runs unless the entry sets
                        // some other value.
                        if (module.optInt("checkDnd", 1) == 1) {
                            // dndTimes: comma-separated "HH:mm:ss=HH:mm:ss" ranges
                            String[] dndTimes = config.getString("dndTimes").split(",");
                            // If parsing fails, inDnd stays false and the review is still
                            // scheduled. A missing dndTimes key instead throws to the outer catch,
                            // where it is logged.
                            boolean inDnd = false;
                            try {
                                ArrayList arrayList = new ArrayList();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(AppUtils.getInstance().timestamp);
                                // now is captured before the calendar is reused to build each
                                // range on today's date. Hours, minutes and seconds are replaced,
                                // but the milliseconds keep their current value.
                                long timeInMillis = calendar.getTimeInMillis();
                                for (String range : dndTimes) {
                                    try {
                                    // Empty parts and parts without "=" are skipped. A part with
                                    // too few fields or non-numeric text throws and is skipped by
                                    // the inner catch.
                                    if (!TextUtils.isEmpty(range) && range.contains("=")) {
                                        String[] bounds = range.split("=");
                                        String[] start = bounds[0].split(":");
                                        String[] end = bounds[1].split(":");
                                        // The time is set on today's date.
                                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start[0]));
                                        calendar.set(Calendar.MINUTE, Integer.parseInt(start[1]));
                                        calendar.set(Calendar.SECOND, Integer.parseInt(start[2]));
                                        long startMillis = calendar.getTimeInMillis();
                                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0]));
                                        calendar.set(Calendar.MINUTE, Integer.parseInt(end[1]));
                                        calendar.set(Calendar.SECOND, Integer.parseInt(end[2]));
                                        // A range that crosses midnight, such as
                                        // 22:00:00=06:00:00, gives an end earlier than its start
                                        // and is matched as wrapping past midnight below.
                                        arrayList.add(new Pair(Long.valueOf(startMillis), Long.valueOf(calendar.getTimeInMillis())));
                                    }
                                    } catch (RuntimeException e) {
                                    }
                                }
                                Iterator iterator = arrayList.iterator();
                                while (iterator.hasNext()) {
                                    Pair pair = (Pair) iterator.next();
                                    long rangeStart = ((Long) pair.first).longValue();
                                    long rangeEnd = ((Long) pair.second).longValue();
                                    // Both bounds are inclusive. For 22:00:00=06:00:00, 23:30
                                    // matches by start and 05:00 by end, while 12:00 matches
                                    // neither; a same-day range such as 09:00:00=17:00:00 matches
                                    // only between its ends.
                                    if (rangeStart <= rangeEnd ? (rangeStart <= timeInMillis && rangeEnd >= timeInMillis) : (rangeStart <= timeInMillis || rangeEnd >= timeInMillis)) {
                                        inDnd = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                            }
                            if (!inDnd) {
                                scheduleReview(activity, delay, moduleNo);
                            }
                            return;
                        }
                        scheduleReview(activity, delay, moduleNo);
                        return;
                    }
                }
                return;
            } catch (Exception e) {
                // Any other failure, such as a missing showReviewAgainDays key or modules array,
                // is logged and no review is scheduled.
                new ErrorLogger(activity).logError("launchAppReview", "Error", e, "AppReviewUtility");
            }
        }
    }
}
