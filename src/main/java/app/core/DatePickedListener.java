package app.core;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Listener for date selection in a DatePickerDialog.
 *
 * <p>When a date is picked (onDateSet):
 * <ol>
 *   <li>A Calendar is initialized with the selected year/month/day</li>
 *   <li>The EventCallback (if non-null) receives the timestamp and formatted date string</li>
 * </ol>
 */
public final class DatePickedListener
implements DatePickerDialog.OnDateSetListener {

    public final EventCallback listener;

    public DatePickedListener(EventCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        if (listener != null) {
            listener.onEvent(calendar.getTimeInMillis(),
            		AppUtils.getInstance().formatTimestamp(calendar.getTimeInMillis(), "dd-MMM-yyyy"));
        }
    }
}
