/*
 * Handles the result of saving an order into a basket. Every result dismisses the progress
 * indicator, and the screen then goes back to the basket with the order id. That id and the
 * fragment to navigate both come from the OrderReportCallback this was built with, so that
 * callback must hold both before the save reports back.
 */
package com.renbevel.espressomobile.orders.controller;

import com.renbevel.espressomobile.melneTor.BasketManager;

import basket.Basket;
import app.core.AppUtils;

import java.util.ArrayList;

/**
 * Dismisses progress and navigates after a basket save, but on success it navigates only for
 * status 2.
 */
public final class BasketSaveNavigateCallback implements BasketManager.BasketCallback {
    /**
     * Read again on each callback, so it supplies both the fragment that closes and the order id
     * returned to the basket screen.
     */
    public final OrderReportCallback reportCallback;

    public BasketSaveNavigateCallback(OrderReportCallback orderReportCallback) {
        this.reportCallback = orderReportCallback;
    }

    @Override
    public final void onSuccess(ArrayList<Basket> arrayList, short actionFlag, boolean tradeFlag) {
        AppUtils.getInstance().dismissProgress();
        // Any other success status leaves the user on the current screen.
        if (actionFlag == 2) {
            OrderReportCallback orderReportCallback = this.reportCallback;
            OrderEntryFragment orderEntryFragment = orderReportCallback.fragment;
            String orderId = orderReportCallback.orderId;
            int i = OrderEntryFragment.REQUEST_CODE;
            orderEntryFragment.navigateAfterBasket(orderId);
        }
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        // The error message is not shown here; a failed save returns to the basket with the same
        // order id as success status 2 does.
        OrderReportCallback orderReportCallback = this.reportCallback;
        OrderEntryFragment orderEntryFragment = orderReportCallback.fragment;
        String orderId = orderReportCallback.orderId;
        int i = OrderEntryFragment.REQUEST_CODE;
        orderEntryFragment.navigateAfterBasket(orderId);
    }
}
