/*
 * Writes the all-filter text into an AlertNotificationFragment's filter status label; because it
 * changes a view, post it to the main thread.
 */
package app.alerts.filter;

public final class AllFilterRunnableAlt implements Runnable
{
    public final AlertNotificationFragment filterView;

    public AllFilterRunnableAlt(AlertNotificationFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.binding.filterStatusText.setText("All Filter Applied");
    }
}
