/*
 * Pull-to-refresh listener for the notification screen: each swipe calls the fragment's
 * fetchAlerts to load alerts again.
 */
package app.alerts.filter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final AlertNotificationFragment fragment;

  public NotificationRefreshListener(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    fragment.fetchAlerts();
  }
}
