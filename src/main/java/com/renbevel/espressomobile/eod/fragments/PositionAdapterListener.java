/*
 * Fills a BillSummaryAdapter's listener slot with an object that holds a BillSummaryFragment in a
 * final field and declares no methods of its own.
 */
package com.renbevel.espressomobile.eod.fragments;

import portfolio.ui.BillSummaryAdapter;

/**
 * Host-side implementation of BillSummaryAdapter's AdapterListener.
 */
public final class PositionAdapterListener implements BillSummaryAdapter.AdapterListener {
    public final BillSummaryFragment fragment;

    public PositionAdapterListener(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }
}
