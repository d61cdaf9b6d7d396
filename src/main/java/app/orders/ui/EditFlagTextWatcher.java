/*
 * Tracks whether a field was typed by the user and recalculates the order fragment's values
 * whenever the text is non-empty.
 */
package app.orders.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

public final class EditFlagTextWatcher implements TextWatcher {
    public final OrderEntryFragment controller;

    public EditFlagTextWatcher(OrderEntryFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        OrderEntryFragment orderEntryFragment = this.controller;
        // priceSelected is a one-shot flag. A programmatic setText after a selection leaves
        // userEdited alone and clears the flag. The next keystroke then sets userEdited.
        if (!orderEntryFragment.priceSelected) {
            orderEntryFragment.userEdited = true;
        }
        orderEntryFragment.priceSelected = false;

        // Empty text skips recalculation, so clearing the field leaves the previous results in
        // place.
        if (!editable.toString().isEmpty()) {
            OrderEntryFragment orderEntryFragment2 = this.controller;
            orderEntryFragment2.recalculate(orderEntryFragment2.orderMode.mode);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
