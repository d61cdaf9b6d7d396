/*
 * Handles a swipe-to-refresh on a fundamentals fragment. It fetches fundamentals, removes any
 * queued runs of the owner's refresh task, then runs that task at once.
 */
package marketdepth;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FundamentalsFragment owner;

    public RefreshListener(FundamentalsFragment aOwner) {
        owner = aOwner;
    }

    @Override
    public void onRefresh() {
        owner.fetchFundamentals();
        try {
            Handler handler = owner.handler;
            // The handler may still be null, in which case there is nothing queued to remove.
            if (handler != null) {
                handler.removeCallbacks(owner.refreshTask);
            }
        } catch (Exception ignored) {
        }
        try {
            // With the in-flight flag cleared, this run fetches the feed at once and reschedules.
            owner.loading = false;
            Runnable refreshTask = owner.refreshTask;
            if (refreshTask != null) {
                refreshTask.run();
            }
        } catch (Exception ignored) {
        }
    }
}
