/*
 * Click handler that opens a date picker starting at the date in the text field. When a date is
 * picked it writes the date back to the field and to the owning DialogManager's fromDate. The
 * owner's toDate is read when the date is picked, so the check uses whatever value the To-Date
 * handler last stored.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.EventCallback;

public final class FromDatePickerClickListener implements View.OnClickListener {
    public final TextView dateField;
    public final Activity activity;
    public final boolean isFromDate;
    public final DialogManager owner;

    public FromDatePickerClickListener(final DialogManager dialogManager,
                                       final TextView textView,
                                       final FragmentActivity context,
                                       final boolean isFromSide) {
        this.owner = dialogManager;
        this.dateField = textView;
        this.activity = context;
        this.isFromDate = isFromSide;
    }

    @Override
    public void onClick(View v) {
        AppUtils utils = AppUtils.getInstance();
        // The field text is parsed with the pattern dd-MMM-yyyy to get the picker's starting time
        // in milliseconds.
        final long itemTime = utils.parseDateMillis(dateField.getText().toString(), "dd-MMM-yyyy");

        AppUtils.getInstance().showDatePicker(activity,
                itemTime,
                new EventCallback() {
                    @Override
                    public final void onEvent(long time, String field) {
                        if (isFromDate) {
                            // With isFromDate set, the pick is kept only when AppUtils.isSameDay
                            // returns true for it and owner.toDate; otherwise a toast is shown and
                            // neither the field nor the owner changes.
                            if (AppUtils.getInstance().isSameDay(time, owner.toDate)) {
                                dateField.setText(field);
                                owner.fromDate = time;
                            } else {
                                AppUtils.getInstance()
                                        .showToast(activity, Toast.LENGTH_SHORT, "From-Date can't be greater than To-Date");
                            }
                        } else {
                            // Without isFromDate the picked date is stored with no comparison.
                            dateField.setText(field);
                            owner.fromDate = time;
                        }
                    }
                });
    }
}
