/*
 * Applies a date chosen in a DatePickerDialog to the order entry fragment. A date the fragment
 * does not report as a holiday is written to the fragment's expiry text, its inline date picker
 * and its calendar, and the fragment's dateChanged flag is set. A holiday date leaves all of these
 * unchanged and shows a long toast instead.
 */
package app.orders.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

public final class DateSelectionListener implements DatePickerDialog.OnDateSetListener {
    public final OrderEntryFragment controller;

    public DateSelectionListener(OrderEntryFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OrderEntryFragment orderEntryFragment = this.controller;
        // DatePicker months are zero-based
        int displayMonth = month + 1;
        int requestCode = OrderEntryFragment.requestCode;
        // isHoliday receives the one-based month, while updateDate and calendar.set further down
        // receive the original zero-based month, which is what those Android APIs expect.
        if (!orderEntryFragment.isHoliday(year, displayMonth, dayOfMonth)) {
            AppUtils instance = AppUtils.getInstance();
            AppUtils instance2 = AppUtils.getInstance();
            // The string is not zero-padded: dayOfMonth 5 and displayMonth 3 give "5-3-" followed
            // by the year. It is parsed with the pattern "dd-MM-yyyy" and then reformatted with
            // "dd-MMM-yyyy" for display.
            StringBuilder sb = new StringBuilder();
            sb.append(dayOfMonth);
            sb.append("-");
            sb.append(displayMonth);
            sb.append("-");
            sb.append(year);

            instance2.getClass();
            // The parsed value goes straight into formatTimestamp, so these two AppUtils calls
            // must agree on the unit they use.
            long timeInMillis = instance2.parseIstToSeconds(sb.toString(), "dd-MM-yyyy");

            instance.getClass();
            String formatTime = instance.formatTimestamp(timeInMillis, "dd-MMM-yyyy");

            this.controller.expiryText.setText(formatTime);
            this.controller.datePicker.updateDate(year, month, dayOfMonth);
            this.controller.calendar.set(year, month, dayOfMonth);
            // This flag is set only for an accepted date; the holiday branch never sets it.
            this.controller.dateChanged = true;
        } else {
            AppUtils instance5 = AppUtils.getInstance();
            FragmentActivity activity = this.controller.getActivity();
            instance5.getClass();
            AppUtils.showToast(activity, Toast.LENGTH_LONG, "The selected date is a holiday. Please select another MyGTD date.");
        }
    }
}
