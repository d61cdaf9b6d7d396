package com.renbevel.espressomobile.eod.fragments;

/**
 * Host-side implementation of CallbackContract.ParentCallback.
 */
public final class ParentCallbackBridge implements CallbackContract.ParentCallback {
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
