/*
 * For non-CASH scrips, sets the lot field's hint to the total quantity: lot size times the entered
 * lot count, followed by unitLabel. After that, any non-empty text triggers a recalculation,
 * whatever the segment.
 */
package app.orders.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.instrument.Segment;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import ipo.ui.StringHelper;

public final class LotHintTextWatcher implements TextWatcher {
    public final OrderEntryFragment controller;

    public LotHintTextWatcher(OrderEntryFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        long qty;
        // Any scrip whose price info is not Segment.CASH is cast to DerivativesScripInfo to read
        // its lot size.
        if (this.controller.scrip.getPriceInfo() != Segment.CASH) {
            if (!editable.toString().isEmpty()) {
                // The text is parsed as a long, and a count of 0 is shown as one lot. With a lot
                // size of 50, "0" gives "Lot (50 " and "3" gives "Lot (150 ", each followed by
                // unitLabel and ")".
                if (Long.parseLong(editable.toString()) == 0) {
                    qty = 1;
                } else {
                    qty = Long.parseLong(editable.toString());
                }
                this.controller.lotLayout.setHint(StringHelper.newStringBuilder("Lot (").append(((DerivativesScripInfo) this.controller.scrip).fetchLotSize(this.controller.getActivity(), false) * qty).append(" ").append(this.controller.unitLabel).append(")").toString());
            } else {
                // Empty text shows the size of a single lot.
                this.controller.lotLayout.setHint(StringHelper.newStringBuilder("Lot (").append(((DerivativesScripInfo) this.controller.scrip).fetchLotSize(this.controller.getActivity(), false)).append(" ").append(this.controller.unitLabel).append(")").toString());
            }
        }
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
