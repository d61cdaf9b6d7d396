package app.pricealert.ui;

import android.view.View;

import com.renbevel.espressomobile.pricealert.PriceAlertActivity;

/**
 * Hides the action view unless the first tab is to be opened, then selects the tab to open.
 */
public final class PriceAlertUpdater implements Runnable {
    /**
     * Posted as a Runnable, so it runs after the activity's views exist.
     */
    public final PriceAlertActivity activity;

    /**
     * Constructor for the PriceAlertUpdater.
     *
     * @param activity The PriceAlertActivity associated with this PriceAlertUpdater.
     */
    public PriceAlertUpdater(PriceAlertActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the action view for any tab other than the first and selects the tab to open.
     */
    @Override
    public final void run() {
        // Only tab 0 keeps the action view; any other index hides it before selection.
        if (activity.tabToOpen != 0) {
            activity.binding.headerText.setVisibility(View.GONE);
        }
        // Selection always runs, even when the view was just hidden.
        this.activity.selectTab(this.activity.tabToOpen);
    }
}
