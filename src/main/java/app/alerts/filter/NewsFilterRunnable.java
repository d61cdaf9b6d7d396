/*
 * Writes the news-filter text into an AlertNotificationFragment's status label; it touches a view,
 * so it must run on the main thread.
 */
package app.alerts.filter;

public final class NewsFilterRunnable implements Runnable
{
    public final AlertNotificationFragment filterView;

    public NewsFilterRunnable(AlertNotificationFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.binding.filterStatusText.setText("News Filter Applied");
    }
}
