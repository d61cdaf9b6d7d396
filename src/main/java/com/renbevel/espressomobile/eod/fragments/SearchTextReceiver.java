/*
 * Applies search text broadcast under KEY_EOD_SEARCHED_TEXT to the pay-when-you-profit list: it
 * stores the text on the fragment, filters the adapter and notifies the wrapper adapter's
 * observable.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import recycler.ObservableAdapter;

/**
 * Host-side BroadcastReceiver that applies the searched text as a list filter.
 */
public final class SearchTextReceiver extends BroadcastReceiver {
    public final EodPayWhenYouProfitFragment fragment;

    public SearchTextReceiver(EodPayWhenYouProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The text is also kept on the fragment; an intent without the extra gives null.
        fragment.searchText = intent.getStringExtra("KEY_EOD_SEARCHED_TEXT");
        fragment.adapter.getFilter().filter(fragment.searchText);
        ((ObservableAdapter) fragment.wrapperAdapter.adapter).observable.notifyChanged();
    }
}
