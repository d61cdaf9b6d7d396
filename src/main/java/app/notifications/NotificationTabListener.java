/*
 * Applies a footer tab choice to the notification list: it saves the position, re-filters the full
 * list, hands the result to the adapter and toggles the empty text.
 */
package app.notifications;

import android.view.View;

import com.renbevel.espressomobile.notification.NotificationActivity;

import footer.FooterAdapter;

public final class NotificationTabListener implements FooterAdapter.OnItemSelectedListener {
    public final NotificationActivity activity;

    public NotificationTabListener(NotificationActivity activity) { this.activity = activity; }

    @Override
    public final void onItemSelected(int position) {
        // The position must be stored first, because later refreshes such as the delete callback
        // re-filter using selectedFilter.
        activity.selectedFilter = position;
        activity.filteredNotifications = NotificationActivity.filterNotifications(activity, position);
        activity.adapter.updateNotifications(activity.filteredNotifications);
        if(activity.filteredNotifications != null && activity.filteredNotifications.size() > 0) {
            activity.binding.emptyText.setVisibility(View.GONE);
        } else {
            activity.binding.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
