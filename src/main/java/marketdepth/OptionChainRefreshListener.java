/*
 * Swipe-to-refresh handler that calls fetchOiGraph on the owning option-chain fragment on each
 * pull.
 */
package marketdepth;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OptionChainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final OptionChainFragment owner;

  public OptionChainRefreshListener(OptionChainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    OptionChainFragment fragment = owner;
    fragment.fetchOiGraph();
  }
}
