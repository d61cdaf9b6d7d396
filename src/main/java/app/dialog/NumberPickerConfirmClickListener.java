/*
 * Click handler that cancels the dialog and then, if an observer was given, reports the
 * NumberPicker's current value to it.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;


public final class NumberPickerConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogManager.DialogObserver callback;
    public final NumberPicker picker;

    public NumberPickerConfirmClickListener(Dialog dialogRef,
                                            DialogManager.DialogObserver dialogObserver,
                                            NumberPicker npPicker) {
        dialog = dialogRef;
        callback = dialogObserver;
        picker = npPicker;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        // With no observer the picker value is never read; the dialog is still cancelled first in
        // both cases.
        if (callback != null) {
            final int selectedValue = picker.getValue();
            callback.onItemSelected(selectedValue);
        }
    }
}
