/*
 * Handles the filter dialog's outcome for an EodPayWhenYouProfitFragment, closing the filter in
 * both cases. A result copies fromDate, toDate and segment from the Bundle into the fragment
 * before the filter intent is broadcast and the bill summary reloaded, so both steps see the new
 * values.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.os.Bundle;

public final class DateFilterCallback implements ChoiceDialog.FilterResultListener {

    public final EodPayWhenYouProfitFragment fragment;

    public DateFilterCallback(EodPayWhenYouProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Bundle result) {
        EodPayWhenYouProfitFragment.closeFilter(fragment);
        fragment.fromDate = result.getString("fromDate");
        fragment.toDate = result.getString("toDate");
        fragment.segment = result.getString("segment");
        fragment.broadcastFilterIntent();
        fragment.loadBillSummary(true);
    }

    @Override
    public final void onCancel() {
        EodPayWhenYouProfitFragment.closeFilter(fragment);
    }
}
