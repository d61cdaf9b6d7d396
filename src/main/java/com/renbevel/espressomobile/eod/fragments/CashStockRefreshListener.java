/*
 * Answers a pull-to-refresh on the cash/stock screen by clearing the refresh indicator after one
 * second, without reloading any data.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CashStockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CashStockFragment fragment;

    public CashStockRefreshListener(CashStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A no-argument Handler posts to the looper of the thread that calls onRefresh, so the
        // runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.binding.refreshLayout.setRefreshing(false);
            }
        }, 1000L);
    }
}
