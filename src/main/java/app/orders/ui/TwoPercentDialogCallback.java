/*
 * Answers a confirm dialog for the validation entry at position in items; the entry's third member
 * is its OrderFieldType. For TWOPERCENTVALIDATION, the negative button places the pending order,
 * and the positive button focuses the trigger input and re-enables the panel buttons. For any
 * other type the roles swap: positive places the order, and negative re-enables the buttons and
 * focuses an input.
 */
package app.orders.ui;

import app.dialog.DialogManager;
import app.order.OrderFieldType;
import app.order.Triple;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;

import java.util.List;

public final class TwoPercentDialogCallback implements DialogManager.ConfirmDialogCallback {
    public final OrderEntryFragment controller;
    public final List items;
    public final int position;

    public TwoPercentDialogCallback(int i, OrderEntryFragment fragment, List list) {
        this.controller = fragment;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onNegativeButtonClicked() {
        if (((OrderFieldType) ((Triple) this.items.get(this.position)).third).equals(OrderFieldType.TWOPERCENTVALIDATION)) {
            this.controller.placeOrder(this.controller.pendingOrder);
        } else {
            this.controller.orderPanel.setButtonsEnabled(true);
            // PRICE focuses the price input. Every other field type focuses the trigger input.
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
            return;
        }
        this.controller.placeOrder(this.controller.pendingOrder);
    }
}
