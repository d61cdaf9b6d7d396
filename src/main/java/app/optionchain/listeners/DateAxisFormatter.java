/*
 * Maps a chart axis value to a label by using it as an index into a list of strings, passed
 * through AppUtils.formatStringDigits.
 */
package app.optionchain.listeners;

import app.core.AppUtils;

import app.chart.engine.AxisFormatter;

import java.util.ArrayList;
import java.util.List;

public final class DateAxisFormatter implements AxisFormatter
{
    public final List<String> labels;

    /**
     * Keeps the given list itself, so later changes to that list show up in the labels.
     */
    public DateAxisFormatter(ArrayList<String> labels)
    {
        this.labels = labels;
    }

    @Override
    public final String getFormattedValue(float value)
    {
        // The cast truncates, so 2.7 reads index 2; any value outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return AppUtils.getInstance().formatStringDigits(0, labels.get((int) value));
    }
}
