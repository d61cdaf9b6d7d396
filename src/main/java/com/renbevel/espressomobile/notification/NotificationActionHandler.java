/*
 * Turns taps in the notification list into actions. A button type of 2 shows the progress
 * indicator and asks the server to delete the tapped notification through
 * NotificationActivity.deleteNotification. Any other type reads the notification's message as
 * JSON. When that JSON holds a msgNewStructure whose navFlag is Y, the handler either opens its
 * URL or, if there is no URL, acts on the custom action code. Every exception raised on either
 * path is caught and ignored, so a malformed message or a failed request leaves the screen as it
 * was.
 */
package com.renbevel.espressomobile.notification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;
import com.renbevel.espressomobile.pushnotification.model.NotificationInfo;

import app.core.AppUtils;
import app.core.ScripState;

import app.notifications.NotificationItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationActionHandler implements NotificationAdapter.OnNotificationActionListener {

    /**
     * Hosting screen, used as the Context for the progress indicator, broadcasts and new
     * activities, and passed to deleteNotification.
     */
    public final NotificationActivity activity;

    public NotificationActionHandler(NotificationActivity activity) {
        this.activity = activity;
    }

    public void onNotificationAction(NotificationItem notification, byte buttonType) {
        try {
            // Type 2 comes from the adapter's action button, which is shown only for price alerts
            // and executed orders. Row taps pass 1 and fall to the branch below.
            if (buttonType == 2) {
                AppUtils.getInstance().showProgress(this.activity, true, null);

                // Builds {"notificationInfo":[{"msgId":…,"transCode":kind}]}, a one-element array,
                // so the delete request names only this notification.
                JSONObject phnotification = new JSONObject();
                JSONArray notifications = new JSONArray();
                JSONObject reqObj = new JSONObject();
                reqObj.put("msgId", notification.msgId);
                reqObj.put("transCode", notification.kind);
                notifications.put(reqObj);
                phnotification.put("notificationInfo", notifications);
                NotificationActivity.deleteNotification(this.activity, phnotification);
            } else if (TextUtils.isEmpty(notification.message) == false) {
                // The message is JSON whose msgNewStructure value is itself a JSON string, parsed
                // a second time into NotificationInfo. A message without that key, or with a
                // navFlag other than Y (case ignored), does nothing.
                JSONObject obj = new JSONObject(notification.message);
                if (obj.has("msgNewStructure")) {
                    String messageStructure = obj.getString("msgNewStructure");
                    JSONObject newobj = new JSONObject(messageStructure);
                    NotificationInfo pushNotification = new NotificationInfo(newobj);
                    if (pushNotification.navFlag.equalsIgnoreCase("Y")) {
                        if (TextUtils.isEmpty(pushNotification.url))
                            switch (pushNotification.customFields.action) {
                                // Action 107 is accepted but does nothing.
                                case 107:
                                    break;
                                case 117: {
                                    // The notificationreceiver local broadcast carries the parsed
                                    // NotificationInfo under the Notification key.
                                    Intent intent = new Intent("notificationreceiver");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("Notification", pushNotification);
                                    intent.putExtras(bundle);
                                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                                    break;
                                }
                                default: {
                                    // Other action codes set hasError and pass action 10 to the
                                    // main screen before broadcasting. The cast requires
                                    // ScripState.instance to be a MainActivity; otherwise the
                                    // exception ends here in the empty catch.
                                    AppUtils.getInstance().hasError = true;
                                    ((MainActivity) ScripState.instance).handleAction((short) 10, new ScripState());
                                    Intent intent = new Intent("notificationreceiver");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("Notification", pushNotification);
                                    intent.putExtras(bundle);
                                    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
                                }
                            }
                        else {
                            // If openInsideApp is Y, the URL is loaded in BannerWebViewActivity
                            // under the webUrl extra; any other value hands it to whatever app
                            // handles ACTION_VIEW.
                            if (pushNotification.openInsideApp.equalsIgnoreCase("Y")) {
                                this.activity.startActivity(new Intent(this.activity, BannerWebViewActivity.class).putExtra("webUrl", pushNotification.url));
                            } else
                                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pushNotification.url)));

                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
