/*
 * Handles a tap on an expiry date: the popup closes, and a new choice updates the shown date and
 * reloads the chart.
 */
package app.optionchain.listeners;

import com.renbevel.espressomobile.optionchain.OptionChainChartActivity;

import app.core.AppUtils;

import optionchain.ExpiryDateAdapter;

public final class DateSelectListener implements ExpiryDateAdapter.OnDateSelectedListener
{
    public final OptionChainChartActivity activity;

    public DateSelectListener(OptionChainChartActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(int position, long timestamp)
    {
        activity.expiryPopup.dismiss();
        // Picking the current expiry again only closes the popup, so no reload is made.
        if (activity.expiryIndex == position)
            return;
        activity.expiryIndex = position;
        // The date comes from expiryDates at the new index, and the timestamp argument is not
        // read; the element is cast to Long and unboxed, so it must be a non-null Long.
        String dateFormat = AppUtils.getInstance().formatTimestamp((Long) activity.expiryDates.get(activity.expiryIndex), "dd-MMM-yyyy");
        activity.binding.tvExpiry.setText(dateFormat);
        activity.loadOiChart();
    }
}
