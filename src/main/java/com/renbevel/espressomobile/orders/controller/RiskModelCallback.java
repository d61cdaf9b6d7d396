/*
 * Fills the controller's marginData from a binary margin response and then tells the margin
 * callback to continue. Only status code 100 with a positive leading count is parsed. Any other
 * status, an exception or a network error stores an empty OrderMarginData instead. The callback
 * always receives 0.0, so the result is found in the controller, not in the argument.
 */
package com.renbevel.espressomobile.orders.controller;

import app.io.ByteReader;
import app.core.SkRequestSender;
import app.order.actiontype.OrderMarginData;
import app.orders.ui.OrderAmountListener;

public final class RiskModelCallback implements SkRequestSender.ResponseListener {

    public final BasketOrderUtils controller;
    public final BasketOrderUtils.MarginCallback responseCallback;

    public RiskModelCallback(BasketOrderUtils controller, OrderAmountListener callback) {
        this.controller = controller;
        this.responseCallback = callback;
    }

    @Override
    public final void onData(int statusCode, byte[] responseData) {
        try {
            if (statusCode == 100) {
                ByteReader byteReader = new ByteReader(responseData);
                // A count of 0 leaves the previous marginData in place, but the callback still
                // fires.
                if (byteReader.readCount() > 0) {
                    // The second readCount result is discarded; OrderMarginData then reads from
                    // the same reader.
                    byteReader.readCount();
                    this.controller.marginData = new OrderMarginData(byteReader);
                }
            } else {
                this.controller.marginData = new OrderMarginData();
            }
        } catch (Exception e) {
            // A failure partway through parsing still leaves a usable empty model rather than a
            // partial one.
            this.controller.marginData = new OrderMarginData();
        }
        BasketOrderUtils.MarginCallback marginCallback = this.responseCallback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        this.controller.marginData = new OrderMarginData();
        BasketOrderUtils.MarginCallback marginCallback = this.responseCallback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }
}
