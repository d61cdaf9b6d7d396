/*
 * Sets an AlertNotificationFragment's filter status label to the general filter-applied text;
 * since it touches a view, it must run on the main thread.
 */
package app.alerts.filter;

public final class FilterAppliedRunnable implements Runnable
{
    public final AlertNotificationFragment filterView;

    public FilterAppliedRunnable(AlertNotificationFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.binding.filterStatusText.setText("Filter Applied");
    }
}
