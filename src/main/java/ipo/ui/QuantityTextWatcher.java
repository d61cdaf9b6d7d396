/*
 * Recomputes the order value each time the quantity text changes. It multiplies the quantity by a
 * rate read from quantityRange and writes the product to the value field. A quantity that is zero
 * or not a multiple of the lot size gets an error. A value above 200000 is flagged but still
 * shown. Empty or unparsable input clears the value.
 */
package ipo.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class QuantityTextWatcher implements TextWatcher {

    public final String quantityRange;
    public final IpoApplicationFormActivity activity;

    public QuantityTextWatcher(IpoApplicationFormActivity activity, String string) {
        this.activity = activity;
        quantityRange = string;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String quantity = s.toString();

        if (!TextUtils.isEmpty(quantity)) {
            try {

                // Any parse failure in this block, including a quantity too large for a long,
                // lands in the catch blocks and clears the value.
                long quantityVal = Long.parseLong(s.toString());
                // Parsed only when not modifying; when modifying, the lot size comes from the
                // report or the fallbacks below.
                int lotSizeVal = activity.isModify ? 0 : Integer.parseInt(activity.quantity);

                if (activity.isModify) {
                    try {
                        // When modifying, the lot size comes from the report first. If the report
                        // lookup or parse fails, it falls back to activity.quantity, unless that
                        // is empty or the text "null", and otherwise to 0.
                        lotSizeVal = Integer.parseInt(String.valueOf(activity.ipoReport.lotSize));
                    } catch (Exception exception) {
                        if (!TextUtils.isEmpty(activity.quantity) && !activity.quantity.equalsIgnoreCase("null")) {
                            lotSizeVal = Integer.parseInt(activity.quantity);
                        } else {
                            lotSizeVal = 0;
                        }
                    }
                }

                // A lot size of 0 disables the multiple check, so only a zero quantity fails. With
                // lot 15, quantity 20 fails because 20 % 15 = 5.
                if (quantityVal == 0 || (lotSizeVal != 0 && quantityVal % lotSizeVal != 0)) {
                    activity.quantityField.setError("Quantity should be in multiples of " + lotSizeVal);
                    activity.quantityField.requestFocus();
                    int quantityVal2 = 0;
                    // Even on error the value field shows a product, using the part after "-" or
                    // the whole string when there is no "-". For "100-110" and quantity 20 it
                    // shows 2200.
                    String[] split = quantityRange.split("-");
                    int minQuantity = (int) Float.parseFloat(split[0]);
                    if (split.length > 1) {
                        quantityVal2 = (int) Float.parseFloat(split[1]);
                    } else
                        quantityVal2 = minQuantity;
                    long amountVal = 0;
                    amountVal = quantityVal * quantityVal2;
                    activity.valueField.setText(String.valueOf(amountVal));
                    return;
                }

                if (activity.isModify) {
                    // When modifying, quantityRange must be one number. A range such as "100-110"
                    // fails to parse, and the value is cleared.
                    int quantityVal2 = (int) Float.parseFloat(quantityRange);
                    long amountVal = quantityVal * quantityVal2;
                    // Too high a value only sets an error; the value is still written below.
                    if (amountVal > 200000L) {
                        activity.quantityField.setError("Enter less quantity, Value should be less than 2 lac");
                        activity.quantityField.requestFocus();
                    }
                    activity.valueField.setText(String.valueOf(amountVal));
                } else {
                    int quantityVal2 = 0;
                    String[] split = quantityRange.split("-");
                    // A new order needs a "-" in quantityRange. Without one, split[1] throws, the
                    // generic catch runs and the value is cleared. With "100-110", quantity 30 and
                    // lot 15, the value is 3300.
                    quantityVal2 = (int) Float.parseFloat(split[1]);
                    long amountVal = quantityVal * quantityVal2;
                    if (amountVal > 200000L) {
                        activity.quantityField.setError("Enter less quantity, Value should be less than 2 lac");
                        activity.quantityField.requestFocus();
                    }
                    activity.valueField.setText(String.valueOf(amountVal));
                }


            } catch (NumberFormatException nfe) {
                activity.valueField.setText("");

            } catch (Exception exception) {
                activity.valueField.setText("");

            }
        } else {
            activity.valueField.setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
