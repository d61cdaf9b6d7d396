/*
 * Links a profit and loss fragment to its filter screen as that screen's listener, with no methods
 * of its own.
 */
package com.renbevel.espressomobile.eod.fragments;

public final class ProfitLossFilterCallback implements EodProfitLossFilterFragment.ProfitLossFilterListener {

    public final EodProfitLossFragment fragment;

    public ProfitLossFilterCallback(EodProfitLossFragment fragment) {
        this.fragment = fragment;
    }

}
