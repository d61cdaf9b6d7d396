/*
 * Answers a confirm dialog for the entry at position in items. A "continue" answer calls
 * showValidationDialog with position - 1, so each step moves one index down the list. For
 * TWOPERCENTVALIDATION and GREATER_THAN_LTP_VALIDATION, continue is the negative button; for other
 * types it is the positive one. The opposite button re-enables the panel buttons and moves focus
 * instead.
 */
package app.orders.ui;

import app.dialog.DialogManager;
import app.order.OrderFieldType;
import app.order.Triple;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

import java.util.List;

public final class ValidationDialogCallback implements DialogManager.ConfirmDialogCallback {
    public final OrderEntryFragment controller;
    public final List items;
    public final int position;

    public ValidationDialogCallback(int i, OrderEntryFragment fragment, List list) {
        this.controller = fragment;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onNegativeButtonClicked() {
        // For example, with three entries showing position 2, a negative answer on a
        // TWOPERCENTVALIDATION entry calls showValidationDialog(1, items).
        if (((OrderFieldType) ((Triple) this.items.get(this.position)).third).equals(OrderFieldType.TWOPERCENTVALIDATION)) {
            OrderEntryFragment orderEntryFragment = this.controller;

            int index = this.position;
            List list = this.items;
            int requestCode = OrderEntryFragment.requestCode;
            orderEntryFragment.showValidationDialog(index - 1, list);
        } else if (((OrderFieldType) ((Triple) this.items.get(this.position)).third).equals(OrderFieldType.GREATER_THAN_LTP_VALIDATION)) {
            OrderEntryFragment orderEntryFragment = this.controller;
            int index = this.position;
            List list = this.items;
            int requestCode = OrderEntryFragment.requestCode;
            orderEntryFragment.showValidationDialog(index - 1, list);
        } else {
            // For types other than these two, negative stops the sequence. It focuses the price
            // input for PRICE and the trigger input otherwise.
            this.controller.orderPanel.setButtonsEnabled(true);
            if (((Triple) this.items.get(this.position)).third == OrderFieldType.PRICE) {
                this.controller.priceInput.requestFocus();
            } else {
                this.controller.triggerInput.requestFocus();
            }
        }
    }

    @Override
    public final void onPositiveButtonClicked() {
        if (((OrderFieldType) ((Triple) this.items.get(this.position)).third).equals(OrderFieldType.TWOPERCENTVALIDATION)) {
            this.controller.triggerInput.requestFocus();
            this.controller.orderPanel.setButtonsEnabled(true);
        } else if (((OrderFieldType) ((Triple) this.items.get(this.position)).third).equals(OrderFieldType.GREATER_THAN_LTP_VALIDATION)) {
            // performClick runs the market radio's own click handling, the same as a user tap,
            // before focus moves to the trigger input.
            this.controller.marketRadio.performClick();
            this.controller.triggerInput.requestFocus();
            this.controller.orderPanel.setButtonsEnabled(true);
        } else {
            OrderEntryFragment orderEntryFragment = this.controller;
            int index = this.position;
            List list = this.items;
            int requestCode = OrderEntryFragment.requestCode;
            // For types other than these two, positive moves on to the previous entry, mirroring
            // the negative branch above.
            orderEntryFragment.showValidationDialog(index - 1, list);
        }
    }
}
