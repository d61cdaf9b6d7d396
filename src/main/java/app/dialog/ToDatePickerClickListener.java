/*
 * Click handler that opens a date picker starting at the field's current date. A picked date goes
 * into the field and the owner's toDate only if it passes a comparison with the owner's fromDate.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.EventCallback;

public final class ToDatePickerClickListener implements View.OnClickListener {
    public final TextView dateField;
    public final Activity activity;
    public final DialogManager owner;

    public ToDatePickerClickListener(final DialogManager dialogManager,
                                     final TextView textView,
                                     final FragmentActivity context) {
        this.owner = dialogManager;
        this.dateField = textView;
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        AppUtils utils1 = AppUtils.getInstance();
        // The field text is parsed with pattern dd-MMM-yyyy to get the picker's start time in
        // milliseconds.
        final long itemTime = utils1.parseDateMillis(dateField.getText().toString(), "dd-MMM-yyyy");

        AppUtils.getInstance().showDatePicker(activity,
                itemTime,
                new EventCallback() {
                    @Override
                    public final void onEvent(long time, String field) {
                        // Kept only when AppUtils.isSameDay returns true for owner.fromDate and
                        // the pick; otherwise a toast is shown and nothing changes.
                        if (AppUtils.getInstance().isSameDay(owner.fromDate, time)) {
                            dateField.setText(field);
                            owner.toDate = time;
                        } else {
                            AppUtils.getInstance()
                                    .showToast(activity, Toast.LENGTH_SHORT, "To-Date can't be lesser than From-Date");
                        }
                    }
                });
    }
}
