/*
 * Recalculates the order fragment in its current orderMode after any change that leaves the field
 * non-empty. Empty text and the other two hooks do nothing.
 */
package app.orders.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

public final class RecalcTextWatcher implements TextWatcher {
    public final OrderEntryFragment controller;

    public RecalcTextWatcher(OrderEntryFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        // Skipping empty text keeps the last computed values while the field is cleared.
        if (!editable.toString().isEmpty()) {
            OrderEntryFragment orderEntryFragment = this.controller;
            orderEntryFragment.recalculate(orderEntryFragment.orderMode.mode);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
