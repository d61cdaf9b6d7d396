/*
 * Resets the analytics user id to "0" after a review result.
 */
package app.review;

import analytics.Analytics;

public final class ReviewLogRunnable implements Runnable {

    @Override
    public final void run() { Analytics.getInstance().setUserId("0"); }
}
