/*
 * On click, opens a market depth bottom sheet for the activity's scrip and stores it in
 * DialogManager's colorPickerFragment field. A price tapped in the sheet is applied to the order
 * entry fragment unless it is "N/A", empty, or the current order is fully executed. The field that
 * receives the price depends on which radio button is checked. The sheet is dismissed after every
 * selection.
 */
package app.orders.ui;

import android.view.View;

import app.dialog.DialogManager;
import app.order.OrderStatus;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import marketdepth.MarketDepthBottomSheet;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public DialogOpenClickListener(OrderMainActivity orderMainActivity) {
        activity = orderMainActivity;
    }

    @Override
    public void onClick(View view) {

        // NoOpActionCallback is passed so that the sheet's confirm action does nothing.
        final MarketDepthBottomSheet new_bottomSheet = new MarketDepthBottomSheet(this.activity.scrip, true,  "", new NoOpActionCallback(), null);

        new_bottomSheet.show(this.activity.getSupportFragmentManager(), new_bottomSheet.getTag());
        DialogManager.getInstance(this.activity.getApplicationContext()).colorPickerFragment = new_bottomSheet;

        new_bottomSheet.listener = new MarketDepthBottomSheet.SelectionCallback() {
            @Override
            public final void onSelected(String price) {
                boolean canUpdate = true;
                // "N/A" is matched case-insensitively. Both this value and an empty string skip
                // the update but still dismiss the sheet.
                if (!price.equalsIgnoreCase("N/A") && !price.isEmpty()) {
                    OrderEntryFragment orderEntryFragment = DialogOpenClickListener.this.activity.orderFragment;
                    OrderDetail orderDetail = orderEntryFragment.currentOrder;
                    // A fully executed order keeps its price
                    if (orderDetail != null && orderDetail.orderState == OrderStatus.FullyExecuted) {
                        canUpdate = false;
                    }
                    if (canUpdate) {
                        // Both flags are set before setText. EditFlagTextWatcher reads
                        // priceSelected and clears it, so the text change caused here is not
                        // counted as a user edit.
                        orderEntryFragment.priceSelected = true;

                        orderEntryFragment.orderPanel.isModified = true;

                        // Buy and market write priceInput, and sell writes triggerInput. If no
                        // radio is checked, buy is clicked first so its handlers run before the
                        // price is written.
                        if (orderEntryFragment.buyRadio.isChecked()) {

                            orderEntryFragment.priceInput.setText(price);

                        } else if (orderEntryFragment.sellRadio.isChecked()) {
                            orderEntryFragment.triggerInput.setText(price);
                        } else if (orderEntryFragment.marketRadio.isChecked()) {
                            orderEntryFragment.priceInput.setText(price);
                        } else {
                            orderEntryFragment.buyRadio.performClick();
                            orderEntryFragment.priceInput.setText(price);
                        }
                    }
                }
                // Runs whether or not the price was applied.
                new_bottomSheet.dismiss();
            }
        };
    }
}
