/*
 * Links a bill summary fragment to its filter screen as that screen's listener, with no methods of
 * its own.
 */
package com.renbevel.espressomobile.eod.fragments;

public final class BillSummaryFilterCallback implements EodBillSummaryFilterFragment.BillSummaryFilterListener {

    public final BillSummaryFragment fragment;

    public BillSummaryFilterCallback(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }

}
