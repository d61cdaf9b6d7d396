/*
 * Sets an AlertNotificationFragment's filter status label to the all-filter text; it touches a
 * view, so it must run on the main thread.
 */
package app.alerts.filter;

public final class AllFilterRunnable implements Runnable
{
    public final AlertNotificationFragment filterView;

    public AllFilterRunnable(AlertNotificationFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.binding.filterStatusText.setText("All Filter Applied");
    }
}
