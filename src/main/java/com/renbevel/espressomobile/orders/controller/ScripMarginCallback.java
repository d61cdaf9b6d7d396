/*
 * Fills the controller's marginModel from a binary scrip margin response and then tells the margin
 * callback to continue. Only status code 100 with a positive leading count is parsed into a
 * ScripMarginModel. Any other status, an exception or a network error stores an empty
 * ScripMarginModel instead. The callback always receives 0.0, so the result is found in the
 * controller, not in the argument.
 */
package com.renbevel.espressomobile.orders.controller;

import com.renbevel.espressomobile.orders.model.ScripMarginModel;

import app.io.ByteReader;
import app.core.SkRequestSender;
import app.orders.ui.OrderAmountListener;

public final class ScripMarginCallback implements SkRequestSender.ResponseListener {

    public final BasketOrderUtils controller;
    public final BasketOrderUtils.MarginCallback responseCallback;

    public ScripMarginCallback(BasketOrderUtils controller, OrderAmountListener callback) {
        this.controller = controller;
        this.responseCallback = callback;
    }

    @Override
    public final void onData(int statusCode, byte[] responseData) {
        try {
            if (statusCode == 100) {
                ByteReader byteReader = new ByteReader(responseData);
                // A count of 0 leaves the previous marginModel in place, but the callback still
                // fires.
                if (byteReader.readCount() > 0) {
                    // The second readCount result is discarded; ScripMarginModel then reads from
                    // the same reader.
                    byteReader.readCount();
                    this.controller.marginModel = new ScripMarginModel(byteReader);
                    this.controller.marginModel.toString();
                }
            } else {
                this.controller.marginModel = new ScripMarginModel();
            }
        } catch (Exception e) {
            // Any parse failure replaces the model with an empty one, so a partly read model is
            // never kept.
            this.controller.marginModel = new ScripMarginModel();
        }
        BasketOrderUtils.MarginCallback marginCallback = this.responseCallback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        this.controller.marginModel = new ScripMarginModel();
        BasketOrderUtils.MarginCallback marginCallback = this.responseCallback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }
}
