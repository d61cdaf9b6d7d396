/*
 * A confirmation callback: on success it opens the order screen for the stored scrip and side,
 * then records the scrip as most viewed. Cancel does nothing.
 */
package com.renbevel.espressomobile;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.marketwatch.MarketWatchApi;

import app.core.ConfirmationDialogs;
import app.core.ScripState;

import app.order.OrderHelper;
import app.order.OrderSide;

public final class SessionCallback implements ConfirmationDialogs.ConfirmationCallback {
    public final FragmentActivity activity;
    public final ScripState scripState;

    public SessionCallback(FragmentActivity activity, ScripState scripState) {
        this.activity = activity;
        this.scripState = scripState;
    }

    @Override
    final public void onSuccess() {
        OrderHelper.openOrderScreen(activity, scripState.scrip,
                OrderSide.fromValue(scripState.segment), false, null, false, null, false, false);
        try {
            // The leading "" makes every part string concatenation, so exchange value 1 and lot
            // size 50 give "150@0000". Failures are ignored, since the order screen has already
            // opened.
            MarketWatchApi.getInstance().addMostViewed(activity,
                    "" + scripState.scrip.getExchange().getValue() + scripState.scrip.getLotSize() + "@" + "0000");
        } catch (Exception e) {
        }
    }

    @Override
    final public void onCancel() {
    }
}
