/*
 * Handles the order form's submit tap. It checks the DP selection and the quantity, toasting the
 * first failure. If everything passes, it opens BondConfirmDialog with the order details, adds it
 * to the back stack and also stores it on DialogManager.
 */
package app.bonds.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;

import app.core.AppUtils;
import app.dialog.DialogManager;

public final class OrderSubmitClickListener implements View.OnClickListener {

    public final BondOrderFormActivity activity;

    public OrderSubmitClickListener(BondOrderFormActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks in this order: a DP account must be selected, the quantity must be non-empty, then at
     * most bondModel.maxQuantity, then at least lotSize. Only when all pass is the confirm dialog
     * shown.
     */
    @Override
    public void onClick(View view) {
        // Stays false unless every check passes, so any toast path skips the dialog.
        boolean flag = false;
        if (!activity.selectionMade) {
            AppUtils appUtils = AppUtils.getInstance();
            appUtils.getClass();
            AppUtils.showToast(activity, Toast.LENGTH_SHORT, "Select at least one DP account");
        } else {
            String orderQty = "";
            if (activity.binding.inputField.getText() != null) {
                orderQty = activity.binding.inputField.getText().toString();
            }
            if (TextUtils.isEmpty(orderQty)) {
                AppUtils appUtils = AppUtils.getInstance();
                appUtils.getClass();
                AppUtils.showToast(activity, Toast.LENGTH_SHORT, "Please Enter Order Quantity");

            } else if (parseQty(orderQty) > activity.bondModel.maxQuantity) {
                AppUtils appUtils = AppUtils.getInstance();
                String message = "Order Quantity cannot not be greater than max qty " + activity.bondModel.maxQuantity;
                appUtils.getClass();
                AppUtils.showToast(activity, Toast.LENGTH_SHORT, message);
            } else if (parseQty(orderQty) < activity.bondModel.minQuantity) {
                AppUtils appUtils = AppUtils.getInstance();
                String message = "Order Quantity cannot be lesser than min qty " + activity.bondModel.minQuantity;
                appUtils.getClass();
                AppUtils.showToast(activity, Toast.LENGTH_SHORT, message);
            } else {
                flag = true;
            }
        }
        if (flag) {
            // The bundle carries the bond, the DP label at checkedId, the typed quantity and the
            // amount text from fieldLabel9 as the activity last calculated it.
            Bundle br = new Bundle();
            br.putParcelable("bondData", activity.bondModel);
            br.putString("dpId", activity.labels.get(activity.checkedId));
            br.putLong("orderQty", Long.parseLong(activity.binding.inputField.getText().toString()));
            br.putString("orderValue", activity.binding.fieldLabel9.getText().toString());

            BondConfirmDialog orderConfirm = new BondConfirmDialog();
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.getClass();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // Adding the transaction to the back stack lets Back pop the dialog.
            fragmentTransaction.addToBackStack(null);
            orderConfirm.setArguments(br);
            orderConfirm.show(fragmentTransaction, BondConfirmDialog.class.getName());
            DialogManager.getInstance(activity).colorPickerFragment = orderConfirm;
        }
    }

    /**
     * Text Long cannot parse is mapped to an extreme value so the bound checks reject it.
     * "-99999999999999999999" becomes Long.MIN_VALUE and fails the minimum check. "12a" or
     * "99999999999999999999" becomes Long.MAX_VALUE and fails the maximum check, unless
     * maxQuantity is itself Long.MAX_VALUE.
     */
    private static long parseQty(String qty) {
        try {
            return Long.parseLong(qty);
        } catch (NumberFormatException e) {
            return qty.startsWith("-") ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
