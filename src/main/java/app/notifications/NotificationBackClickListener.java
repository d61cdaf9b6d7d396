/*
 * Click handler that sends a view tap to the notification screen's onBackPressed, so the tap acts
 * like the system back button.
 */
package app.notifications;

import android.view.View;

import com.renbevel.espressomobile.notification.NotificationActivity;

public final class NotificationBackClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NotificationBackClickListener(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    @Override
    public void onClick(View view) { activity.onBackPressed(); }
}
