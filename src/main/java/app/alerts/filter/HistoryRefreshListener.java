/*
 * Pull-to-refresh listener for the history screen: each swipe calls fetchAlertHistory on the
 * owning fragment to reload it.
 */
package app.alerts.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final PriceAlertHistoryFragment owner;

  public HistoryRefreshListener(PriceAlertHistoryFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefresh() {
    owner.fetchAlertHistory();
  }
}
