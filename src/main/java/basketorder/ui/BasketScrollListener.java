/*
 * Ties the basket list's scrolling to the fragment's poll runnable, its request and feed flags,
 * and its visible-range fields.
 */
package basketorder.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public final class BasketScrollListener extends RecyclerView.OnScrollListener {
    public final BasketFragment owner;

    public BasketScrollListener(BasketFragment basketFragment) {
        this.owner = basketFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        // State 0 is SCROLL_STATE_IDLE. The pending flag is cleared, any queued poll is removed
        // from the handler, and the poll runnable is then run directly once.
        if (n == 0) {
            this.owner.isRequestPending = false;
            BasketFragment basketFragment = this.owner;
            Runnable runnable = basketFragment.pollRunnable;
            if (runnable != null) {
                Handler handler = basketFragment.handler;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }

            this.owner.isFeedPaused = false;
            runnable = this.owner.pollRunnable;
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        // Any non-idle state, dragging or settling, marks a request as pending.
        this.owner.isRequestPending = true;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int n, int n2) {
        this.owner.visibleStart = this.owner.layoutManager.findFirstVisibleItemPosition();
        // The count includes both ends: first 3 and last 7 give 5 rows. updateFeedKeys is called
        // only after both values are stored.
        this.owner.visibleCount = this.owner.layoutManager.findLastVisibleItemPosition() - this.owner.visibleStart + 1;
        this.owner.updateFeedKeys();
    }
}
