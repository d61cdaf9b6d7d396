/*
 * Checks the bond order quantity as it is typed, setting an inline error on the field and
 * refreshing the computed amount.
 */
package app.bonds.dashboard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;

public final class OrderQuantityWatcher implements TextWatcher {
    public final BondOrderFormActivity activity;

    public OrderQuantityWatcher(BondOrderFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Zero, or a value above bondModel.maxQuantity, sets an error but still recalculates the
     * amount. Empty text clears fieldLabel9 instead. Text Long cannot parse, such as "12a" or a
     * number beyond its range, sets a format error and clears fieldLabel9.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            String quantityText = String.valueOf(s);
            if (!TextUtils.isEmpty(quantityText)) {
                long Qty = Long.parseLong(quantityText);
                if (Qty == 0L) {
                    activity.binding.inputField.setError("Order Quantity should be greater than 0");
                }else if (Qty > activity.bondModel.maxQuantity) {
                    activity.binding.inputField.setError("Order Quantity should not be greater than max qty " + activity.bondModel.maxQuantity);
                }

                activity.calculateAmount();
            } else {
                activity.binding.fieldLabel9.setText("");
            }
        } catch (NumberFormatException e) {
            activity.binding.inputField.setError("Enter a valid order quantity");
            activity.binding.fieldLabel9.setText("");
        } catch (Exception e) {

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
