/*
 * Text watcher that copies the name part plus the handle into generatedUpiView on every change. It
 * reads both fields each time, so it gives the same result whichever of the two fields it is
 * attached to.
 */
package ipo.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class UpiIdTextWatcher implements TextWatcher {

    public final IpoApplicationFormActivity activity;

    public UpiIdTextWatcher(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.generatedUpiView.setText(activity.upiIdField.getText().toString() + activity.upiHandlerField.getText().toString());
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
