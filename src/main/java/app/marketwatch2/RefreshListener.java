/*
 * Handles a pull-to-refresh gesture on the market watch. It hides the spinner, asks the fragment
 * for a refresh with refreshView(true), and then clears refreshPending and sets needsRefresh.
 */
package app.marketwatch2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MarketWatchFragment fragment;

    public RefreshListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = fragment.binding.swipeRefresh;
        if (swipeRefreshLayout.isRefreshing()) {
            // The indicator is hidden at once instead of waiting for refreshView to finish.
            swipeRefreshLayout.setRefreshing(false);}
        fragment.refreshView(true);
        MarketWatchFragment marketWatchFragment = fragment;
        marketWatchFragment.refreshPending = false;
        marketWatchFragment.needsRefresh = true;}
}
