/*
 * Handles the server reply to a notification delete request. On success it decodes a
 * length-prefixed JSON payload. When the server marks the record inactive, it removes the
 * requested messages from the activity's full list. It then re-filters by the current tab, passes
 * the result to the adapter and shows the empty text if nothing is left.
 */
package app.notifications;

import android.view.View;

import com.renbevel.espressomobile.notification.NotificationActivity;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.ErrorCode;

import app.io.ByteReader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationDeleteCallback implements SkRequestSender.ResponseListener {
    public final NotificationActivity activity;
    public final JSONObject notificationInfo;

    public NotificationDeleteCallback(NotificationActivity activity, JSONObject notificationInfo) {
        this.activity = activity;
        this.notificationInfo = notificationInfo;
    }

    @Override
    public final void onError(String message) {
        // The progress dialog is closed on error as well, but no message is shown.
        AppUtils.getInstance().dismissProgress();
    }

    @Override
    public final void onData(int code, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (code != ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            return;
        }
        // Copying the bytes into a ByteBuffer lets getInt read the first four bytes as a
        // big-endian int, the buffer's default order.
        ByteBuffer buffer = ByteBuffer.allocate(data.length);
        buffer.put(data);
        try {
            ((Buffer) buffer).position(0);
        } catch (Exception e) {
        }
        // payload: 4-byte length followed by the JSON text
        int length;
        try {
            // A payload shorter than four bytes throws here, which leaves length at 0 so an empty
            // string is read.
            length = buffer.getInt(0);
        } catch (IndexOutOfBoundsException e) {
            e.toString();
            length = 0;
        }
        int offset = 4;
        try {
            ((Buffer) buffer).position(offset);
        } catch (Exception e) {
        }
        String response = ByteReader.readString(buffer, offset, length);
        try {
            JSONArray deleteDetails = new JSONArray(new JSONObject(response).getString("deleteDetails"));
            // Only the first deleteDetails entry is checked, and the activeFlag comparison ignores
            // case, so "n" also counts.
            if (deleteDetails.length() > 0 && deleteDetails.getJSONObject(0).getString("activeFlag").equalsIgnoreCase("N")) {
                // notificationInfo is the request body passed in at construction, and its msgId
                // values list the messages to delete.
                JSONArray deletedInfo = this.notificationInfo.getJSONArray("notificationInfo");
                Iterator iterator = this.activity.notifications.iterator();
                // Removal goes through the iterator so the list can shrink while it is walked.
                // Each item is checked against every requested msgId: items 7, 8 and 9 against
                // request ids 8 and 9 leave only 7.
                while (iterator.hasNext()) {
                    NotificationItem item = (NotificationItem) iterator.next();
                    boolean found = false;
                    int index = 0;
                    while (true) {
                        if (index >= deletedInfo.length()) {
                            break;
                        } else if (item.msgId == deletedInfo.getJSONObject(index).getLong("msgId")) {
                            found = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (found) {
                        iterator.remove();
                    }
                }
            }
            // Re-filtering runs even when nothing was removed, using the tab stored in
            // selectedFilter.
            NotificationActivity filterHost = this.activity;
            filterHost.filteredNotifications = NotificationActivity.filterNotifications(filterHost, filterHost.selectedFilter);
            NotificationActivity adapterHost = this.activity;
            adapterHost.adapter.updateNotifications(adapterHost.filteredNotifications);
            // The empty text is only ever shown here, never hidden.
            if(this.activity.filteredNotifications != null && this.activity.filteredNotifications.size() == 0){
                activity.binding.emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
