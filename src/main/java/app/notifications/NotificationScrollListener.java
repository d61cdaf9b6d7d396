/*
 * Keeps the list's LinearLayoutManager for the sticky-header code that takes a
 * LayoutManagerCallback.
 */
package app.notifications;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.stickyheader.LayoutManagerCallback;

public final class NotificationScrollListener implements LayoutManagerCallback {

    public final LinearLayoutManager layoutManager;

    public NotificationScrollListener(LinearLayoutManager layoutManager) { this.layoutManager = layoutManager; }

}
