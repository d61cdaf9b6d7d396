/*
 * Connects the cash/stock radio group to its fragment. Checking a button reloads the list in cash
 * mode (0) or stock mode (1).
 */
package com.renbevel.espressomobile.eod.fragments;

import android.widget.RadioGroup;

import com.renbevel.espressomobile.R;

public final class CashStockCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final CashStockFragment fragment;

    public CashStockCheckedListener(CashStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
        // Any other checked id, such as -1 when the group is cleared, leaves the list as it is.
        if (viewId == R.id.rbtnCash) {
            CashStockFragment.refreshList(fragment, (byte) 0);
        } else if (viewId == R.id.rbtnStock) {
            CashStockFragment.refreshList(fragment, (byte) 1);
        }
    }
}
