/*
 * Swipe-to-refresh handler. When online, it restarts the child depth fragment's poll and the
 * fragment's own refreshTask at once, clearing each fetching flag first so neither run is skipped.
 * When offline, it shows the no-network alert.
 */
package marketdepth;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DialogManager;
import network.NetworkUtils;

public final class MarketDepthRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final MarketDepthFragment owner;

  public MarketDepthRefreshListener(MarketDepthFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    if(NetworkUtils.isNetworkAvailable(owner.getActivity())){
      // With no child depth fragment, nothing is restarted, including the fragment's own feed.
      if (owner.depthFragment != null) {
        owner.depthFragment.stopDepthFeed();
        owner.depthFragment.fetching = false;
        if (owner.depthFragment.refreshRunnable != null) {
          owner.depthFragment.refreshRunnable.run();
        }
        owner.stopFeedTask();
        try {
          owner.fetching = false;
          if (owner.refreshTask != null) {
            owner.refreshTask.run();
          }
        } catch (Exception exe) {

        }
      }
    } else {
      DialogManager.getInstance(owner.getActivity()).showNoNetworkAlert();
    }
    // The spinner is cleared right away in every branch, not when data arrives.
    owner.binding.refreshLayout.setRefreshing(false);
  }
}
