package com.renbevel.espressomobile.eod.fragments;

import adapters.PositionAdapter;

/**
 * Host-side implementation of PositionAdapter's AdapterListener.
 */
public final class PositionAdapterListener implements PositionAdapter.AdapterListener {
    /**
     * Holds the host fragment; no adapter callbacks are overridden here.
     */
    public final BillSummaryFragment fragment;

    public PositionAdapterListener(BillSummaryFragment fragment) {
        this.fragment = fragment;
    }
}
