/*
 * Sets the history fragment's filter label to the price-alert text; because it changes a view, it
 * must be posted to the main thread.
 */
package app.alerts.filter;

public final class PriceAlertFilterRunnable implements Runnable
{
    public final PriceAlertHistoryFragment fragment;

    public PriceAlertFilterRunnable(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.filterLabel.setText("Price Alert Filter Applied");
    }
}
