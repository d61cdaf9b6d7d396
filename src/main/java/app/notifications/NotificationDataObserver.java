/*
 * Drops the sticky-header cache whenever the adapter reports a full data change, so headers are
 * rebuilt from the new list.
 */
package app.notifications;

import androidx.recyclerview.widget.RecyclerView;

import app.headercache.RefreshHost;

import app.stickyheader.StickyHeaderAdapter;

public final class NotificationDataObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderAdapter holder;

    public NotificationDataObserver(StickyHeaderAdapter holder) { this.holder = holder; }

    /**
     * Only onChanged is overridden, and the holder's headerProvider must be a RefreshHost or the
     * cast throws.
     */
    @Override
    public final void onChanged() {
        ((RefreshHost) holder.headerProvider).cache.invalidate();
    }
}
