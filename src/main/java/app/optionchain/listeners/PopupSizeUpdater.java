/*
 * Runnable that sizes the expiry date popup from the laid-out width of the expiry text view and
 * from the number of dates.
 */
package app.optionchain.listeners;

import com.renbevel.espressomobile.optionchain.OptionChainChartActivity;

import app.core.AppUtils;

public final class PopupSizeUpdater implements Runnable
{
    public final OptionChainChartActivity activity;

    public PopupSizeUpdater(OptionChainChartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Reads the laid-out width of tvExpiry, which is 0 until layout has happened.
        int extraWidth = AppUtils.getInstance().pxFromDp(activity, 50);
        int width = activity.binding.tvExpiry.getWidth() + extraWidth;
        int screenThirdHeight = AppUtils.getInstance().getScreenHeight(activity) / 3;

        activity.expiryPopup.setWidth(width);
        // Shifting left by half the extra width centers the wider popup under tvExpiry; integer
        // division drops an odd pixel, so 151 px extra gives -75.
        activity.expiryPopup.setHorizontalOffset(-(extraWidth / 2));

        // With no dates the popup height is left as it was.
        if (activity.expiryDates != null && activity.expiryDates.size() > 0)
        {
            int itemHeight = AppUtils.getInstance().pxFromDp(activity, 35);
            int totalHeight = activity.expiryDates.size() * itemHeight;
            // One row per date, capped at a third of the screen: if 35 dp were 105 px, 10 dates
            // would need 1050 px, capped at 800 on a 2400 px screen.
            activity.expiryPopup.setHeight(Math.min(totalHeight, screenThirdHeight));
        }
    }
}
