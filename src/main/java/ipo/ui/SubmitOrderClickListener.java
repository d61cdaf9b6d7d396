/*
 * Checks the IPO application form when submit is tapped and, if every check passes, opens
 * ConfirmOrderDialog with the form's values. The checks run in a fixed order as an else-if chain,
 * so only the first failure is reported, as a field error, a focus change or a toast. On success
 * the values go into the HashMap that ConfirmOrderDialog reads under "map". The terms box is then
 * unchecked after 600 ms.
 */
package ipo.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.core.AppUtils;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class SubmitOrderClickListener implements View.OnClickListener {
    public final IpoApplicationFormActivity activity;

    public SubmitOrderClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // Errors from an earlier tap are cleared so that only this tap's result is shown.
        activity.quantityField.setError(null);
        activity.priceField.setError(null);
        activity.upiIdField.setError(null);
        activity.valueField.setError(null);
        activity.upiHandlerField.setError(null);
        activity.upiErrorView.setVisibility(View.GONE);
        boolean validationFlag = true;

        // If the quantity text does not parse, quantity stays 0 and fails the lot check below.
        // When modifying, the lot comes from the report's lotSize instead of activity.quantity.
        long quantity = 0;
        int minLot = 0;
        try {
            quantity = Long.parseLong(activity.quantityField.getText().toString().trim());
            minLot = Integer.parseInt(activity.quantity);
            if (activity.isModify) {
                minLot = (int) activity.ipoReport.lotSize;
            }
        } catch (Exception e) {
            // The lot is read again here so that a bad quantity entry still gives a lot for the
            // error message.
            if (!TextUtils.isEmpty(activity.quantity) && !activity.quantity.equalsIgnoreCase("null")) {
                minLot = Integer.parseInt(activity.quantity);
            }
        }
        float value = 0.0F;
        // An empty value field leaves value at 0, which is rejected below.
        if (!activity.valueField.getText().toString().isEmpty()) {
            value = Float.parseFloat(activity.valueField.getText().toString());
        }

        // The full id is the name part followed by the handle, so "abc" and "@bank" give
        // "abc@bank".
        String upiId = activity.upiIdField.getText().toString().trim() + activity.upiHandlerField.getText().toString().trim();

        if (TextUtils.isEmpty((activity.dematAccountField.getText())) || activity.dematAccountField.getText().toString().equals("N/A")) {
            validationFlag = false;
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Demat Account number is not valid");
            activity.quantityField.setError(null);
            activity.priceField.setError(null);
            activity.upiIdField.setError(null);
            activity.valueField.setError(null);
            activity.upiErrorView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(activity.quantityField.getText().toString().trim())) {
            activity.quantityField.setError("Required");
            activity.quantityField.requestFocus();
            validationFlag = false;
        } else if (quantity == 0 || quantity < minLot || (minLot!=0 && quantity % minLot != 0)) {
            activity.quantityField.setError("Quantity should be in multiples of " + minLot);
            activity.quantityField.requestFocus();
            validationFlag = false;
        } else if (TextUtils.isEmpty(activity.priceField.getText().toString().trim())) {
            activity.priceField.setError("Required");
            activity.priceField.requestFocus();
            validationFlag = false;
        } else if (value == 0) {
            activity.quantityField.setError("Enter less quantity, Value should be less than 2 lac");
            activity.quantityField.requestFocus();
            validationFlag = false;
        } else if (value > 200000) {
            activity.quantityField.setError("Enter less quantity, Value should be less than 2 lac");
            activity.quantityField.requestFocus();
            validationFlag = false;
        } else if (TextUtils.isEmpty(activity.upiIdField.getText().toString().trim())) {
            activity.upiIdField.setError("Please enter UPI ID");
            activity.upiIdField.requestFocus();
            validationFlag = false;
        } else if (TextUtils.isEmpty(activity.upiHandlerField.getText().toString().trim())) {
            activity.upiErrorView.setVisibility(View.VISIBLE);
            activity.upiIdField.clearFocus();
            activity.upiHandlerField.requestFocus();
            validationFlag = false;
        } else if (!Pattern.matches("([\\w.-]+[@][\\w]+)", upiId)) {
            activity.upiIdField.setError("Please enter correct UPI ID");
            activity.upiIdField.requestFocus();
            validationFlag = false;
        } else if (!activity.termsCheckBox.isChecked()) {
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Please check terms and conditions");
            validationFlag = false;
        } else if (upiId.contains("@")) {
            String strUPIHandle;
            String[] strUPIId = upiId.split("@");
            if (activity.upiHandles.size() > 0) {
                if (strUPIId[1].trim().length() > 0) {
                    strUPIHandle = "@" + strUPIId[1];
                    if (!activity.upiHandles.contains(strUPIHandle.trim())) {
                        activity.upiIdField.setError(strUPIHandle + " is not in the eligible UPI handler list");
                        activity.upiIdField.requestFocus();
                        validationFlag = false;
                    }
                } else {
                    activity.upiIdField.setError("Please enter UPI ID");
                    activity.upiIdField.requestFocus();
                    validationFlag = false;
                }
            }
        }

        if (validationFlag) {
            activity.quantityField.setError(null);
            activity.priceField.setError(null);
            activity.upiIdField.setError(null);
            activity.valueField.setError(null);
            activity.upiErrorView.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            HashMap<String, Object> map = new HashMap<>();
            // A modify takes its identity from ipoReport. A new order takes it from ipoData, with
            // appNo and bidId set to 0 and fullScripName added for the title.
            if (activity.isModify) {
                map.put("companyName", activity.ipoReport.companyName);
                map.put("ipoId", activity.ipoReport.ipoId);
                map.put("appNo", activity.ipoReport.appNo);
                map.put("bidId", activity.ipoReport.bidId);
            } else {
                map.put("companyName", activity.ipoData.companyName);
                map.put("ipoId", activity.ipoData.ipoId);
                map.put("appNo", 0);
                map.put("bidId", 0);
                map.put("fullScripName", activity.ipoData.fullScripName);
            }
            if (activity.isModify) {
                map.put("category", activity.categoryId);
                map.put("categoryName", activity.categoryName);
            } else {
                // For a new order, the category is the entry at pendingIndex in the activity's
                // categories list.
                map.put("category", activity.categories.get(activity.pendingIndex).code);
                map.put("categoryName", activity.categories.get(activity.pendingIndex).name);
            }
            // ConfirmOrderDialog casts this value to Short.
            map.put("depository", activity.dpFlag);
            map.put("dmatAccNo", activity.dematAccountField.getText().toString());
            map.put("quantity", (activity.quantityField.getText().toString()));
            map.put("price", activity.priceField.getText().toString());
            map.put("value", activity.valueField.getText().toString());
            map.put("upiId", activity.upiIdField.getText().toString().trim() + activity.upiHandlerField.getText().toString().trim());
            map.put("isModify", activity.isModify);
            // This form never sends a cancel.
            map.put("isCancel", false);
            bundle.putSerializable("map", map);
            ConfirmOrderDialog confirmOrderDialog = new ConfirmOrderDialog();
            confirmOrderDialog.setArguments(bundle);
            confirmOrderDialog.show(activity.getSupportFragmentManager(), confirmOrderDialog.getTag());
            // The dialog is recorded in DialogManager's colorPickerFragment field.
            DialogManager.getInstance(activity).colorPickerFragment = confirmOrderDialog;

            // Handler() binds to the looper of the current thread, here the one running this
            // click. Unchecking the box means the user must tick the terms again before the next
            // submit.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (activity.termsCheckBox != null)
                        activity.termsCheckBox.setChecked(false);
                }
            }, 600);
        }
    }
}
