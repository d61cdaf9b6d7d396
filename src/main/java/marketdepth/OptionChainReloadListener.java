/*
 * Swipe-to-refresh handler that sends pending feed through FeedManager and unpauses the owning
 * option-chain fragment. It also shows the fragment's progress dialog when online, gives it a new
 * Handler, resets the pending scroll position to 0 and calls updateTradableState.
 */
package marketdepth;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed2.FeedManager;
import network.NetworkUtils;

public final class OptionChainReloadListener implements SwipeRefreshLayout.OnRefreshListener {
  public final OptionChainFragment owner;

  public OptionChainReloadListener(OptionChainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    FeedManager.getInstance().sendPendingFeed();
    owner.isPaused = false;
    if (owner.progressDialog != null && NetworkUtils.isNetworkAvailable(owner.getActivity())) {
      owner.progressDialog.show();
    }
    owner.refreshHandler = new Handler();
    owner.isPaused = false;
    owner.pendingScrollPosition = 0;
    owner.updateTradableState();
  }
}
