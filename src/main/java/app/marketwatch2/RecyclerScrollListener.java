/*
 * Handles the stop-after-scroll case for a grid view. Any movement sets the fragment's shared
 * inactive flag. The next idle state marks a refresh pending, and refreshes at once only in manual
 * interval mode.
 */
package app.marketwatch2;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppUtils;

import com.renbevel.genericmodule.globalFiles.TimeInterval;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final MarketWatchFragment owner;

    public RecyclerScrollListener(final MarketWatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            owner.inactive = true;
        } else if (owner.inactive) {
            owner.refreshPending = true;
            owner.inactive = false;
            if (AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue())
                owner.refresh(false);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Reaching the top with the first item fully shown counts as a stop, so the pending scroll
        // is settled before the idle state arrives.
        if (owner.inactive
                && owner.gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
