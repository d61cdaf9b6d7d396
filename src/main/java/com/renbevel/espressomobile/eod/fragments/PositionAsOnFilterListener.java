package com.renbevel.espressomobile.eod.fragments;

import android.os.Bundle;

/**
 * Applies the derivative position filter: closes it, takes the chosen segment and date, tells the
 * host screen, and reloads the positions.
 */
public final class PositionAsOnFilterListener implements EodDerivativePositionFilterFragment.DerivativePositionFilterListener {

    public final DerivativePositionAsOnFragment fragment;

    public PositionAsOnFilterListener(DerivativePositionAsOnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onApply(Bundle selectedItems) {
        DerivativePositionAsOnFragment.closeFilter(fragment);
        fragment.segment = selectedItems.getString("segment");
        if (selectedItems.containsKey("date")) {
            fragment.fromDate = selectedItems.getString("date");
        }
        fragment.sendFilterRequest();
        fragment.callPositionsApi(true);
    }

    @Override
    public void onCancel() {
        DerivativePositionAsOnFragment.closeFilter(fragment);
    }
}
