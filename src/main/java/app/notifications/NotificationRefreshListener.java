/*
 * Forwards each pull-to-refresh gesture to the notification activity's retrieveNotifications, so
 * the swipe layout and the activity share one reload path.
 */
package app.notifications;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.notification.NotificationActivity;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationActivity activity;

    public NotificationRefreshListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public final void onRefresh() { this.activity.retrieveNotifications(); }
}
