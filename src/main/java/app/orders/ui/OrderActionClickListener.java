/*
 * Handles the buttons of the AMO terms bottom sheet: action 0 accepts the terms and submits the
 * pending order, and any other action just dismisses the sheet.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.core.AppUtils;

import com.renbevel.espressomobile.orders.controller.AmoTermsBottomSheet;
import com.renbevel.espressomobile.orders.controller.OrderControllerBinding;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class OrderActionClickListener implements View.OnClickListener {
    public final int action;
    public final AmoTermsBottomSheet owner;

    public OrderActionClickListener(AmoTermsBottomSheet owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AmoTermsBottomSheet sheet = this.owner;
                // The checkbox state is saved both in the in-memory AppUtils flag and in the
                // isHide preference, but only while the sheet still has a host activity; apply
                // writes the preference asynchronously.
                boolean checked = sheet.binding.checkbox.isChecked();
                Activity activity = sheet.host;
                if (activity != null) {
                    CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(activity);
                    AppUtils.getInstance().isHide = checked;
                    SharedPreferences.Editor editor = prefs.amoOrderDialogPrefs.edit();
                    editor.putBoolean("isHide", checked);
                    editor.apply();
                }
                // Marked accepted even when no host was present to save the preference.
                sheet.accepted = true;
                AmoTermsBottomSheet.TermsListener listener = sheet.listener;
                if (listener != null) {
                    // The listener is assumed to be an OrderControllerBinding; any other implementation
                    // would throw ClassCastException here.
                    OrderControllerBinding callback = (OrderControllerBinding) listener;
                    // Closes the order controller and submits the order the entry fragment was
                    // holding; with no listener the terms are accepted but nothing is submitted.
                    callback.orderController.dismiss();
                    OrderEntryFragment fragment = callback.repository;
                    fragment.submitOrder(fragment.pendingOrder);
                }
                break;
            }
            default:
                this.owner.dismiss();
        }
    }
}
