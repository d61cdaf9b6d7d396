/*
 * Writes the price-alert text into an AlertNotificationFragment's filter status label; since it
 * touches a view, run it on the main thread.
 */
package app.alerts.filter;

public final class PriceAlertFilterRunnableAlt implements Runnable
{
    public final AlertNotificationFragment filterView;

    public PriceAlertFilterRunnableAlt(AlertNotificationFragment filterView) {
        this.filterView = filterView;
    }

    @Override
    public final void run() {
        filterView.binding.filterStatusText.setText("Price Alert Filter Applied");
    }
}
