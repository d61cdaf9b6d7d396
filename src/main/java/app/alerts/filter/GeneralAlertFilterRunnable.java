/*
 * Sets the history fragment's filter label to the general-alert text; because it changes a view,
 * post it to the main thread.
 */
package app.alerts.filter;

public final class GeneralAlertFilterRunnable implements Runnable
{
    public final PriceAlertHistoryFragment fragment;

    public GeneralAlertFilterRunnable(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.filterLabel.setText("General Alert Filter Applied");
    }
}
