package com.renbevel.espressomobile.eod.fragments;

/**
 * Host-side implementation of EodFilterFragment.FilterHostListener for the trade list.
 */
public final class ParentCallbackBridge implements EodFilterFragment.FilterHostListener {
        /**
         * Kept so callbacks from the contract can reach the hosting trade list fragment.
         */
        public final TradeListFragment fragment;
        public ParentCallbackBridge(TradeListFragment fragment) {
            // Holds the fragment for the bridge's lifetime, so the bridge should not outlive that
            // fragment.
            this.fragment = fragment;
        }
}
