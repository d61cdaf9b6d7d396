/*
 * Runs one of two deferred actions chosen by kind, casting target, argument and code to match.
 * Kind 0 opens a page on a ReportFragment, and any other kind launches the in-app review flow.
 */
package app.reports;

import android.app.Activity;
import android.os.Bundle;

import app.review.AppReviewUtility;
import app.review.InAppReviewCallback;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final int code;

    public DeferredTask(int code, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ReportFragment fragment = (ReportFragment) target;
                Bundle args = (Bundle) argument;
                int tabType = code;
                boolean initialized = ReportFragment.initialized;
                // The tab type comes from code, and the submodule name falls back to "" when the
                // bundle lacks that key.
                fragment.showPage(tabType, false, args.containsKey("submoduleName") ? args.getString("submoduleName") : "");
                break;
            default:
                AppReviewUtility utility = (AppReviewUtility) target;
                Activity activity = (Activity) argument;
                int id = code;
                // Starts the review flow with the utility's stored review info; when it completes,
                // a callback built from the activity and code handles the result.
                utility.reviewManager.launchReviewFlow(activity, utility.reviewInfo).addOnCompleteListener(new InAppReviewCallback(activity, id));
        }
    }
}
