/*
 * Orders notifications newest first by comparing their timestamps in reverse; both arguments must
 * be NotificationItem instances.
 */
package app.notifications;

import java.util.Comparator;

public final class NotificationComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((NotificationItem) second).timestamp, ((NotificationItem) first).timestamp);
    }
}
