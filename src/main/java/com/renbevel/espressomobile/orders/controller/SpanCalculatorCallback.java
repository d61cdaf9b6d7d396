/*
 * Stores span and exposure values from a binary response in the controller's spanCalculator, on
 * the buy or sell side chosen at construction. Status 100 with a positive count updates that
 * side's two values in the existing calculator and leaves the other side's values as they were.
 * Any other status, an exception or a network error replaces the whole calculator with a new
 * SpanCalculator, which loses both sides. The margin callback is then always called with 0.0.
 */
package com.renbevel.espressomobile.orders.controller;

import com.renbevel.espressomobile.orders.model.SpanCalculator;

import app.io.ByteReader;
import app.core.SkRequestSender;
import app.order.OrderSide;
import app.orders.ui.OrderAmountListener;

public final class SpanCalculatorCallback implements SkRequestSender.ResponseListener {

    public final BasketOrderUtils controller;
    public final OrderSide side;
    public final BasketOrderUtils.MarginCallback callback;

    public SpanCalculatorCallback(BasketOrderUtils controller, OrderSide orderSide, OrderAmountListener marginCallback) {
        this.controller = controller;
        this.side = orderSide;
        this.callback = marginCallback;
    }

    @Override
    public final void onData(int statusCode, byte[] responseData) {
        try {
            if (statusCode == 100) {
                ByteReader byteReader = new ByteReader(responseData);
                // A count of 0 leaves both sides unchanged, but the callback still fires.
                if (byteReader.readCount() > 0) {
                    // The second readCount result is discarded before the two values are read.
                    byteReader.readCount();
                    if (this.side == OrderSide.SELL) {
                        // Span is read before exposure; reversing these reads would swap the
                        // stored values.
                        this.controller.spanCalculator.sellSpan = byteReader.readValue();
                        this.controller.spanCalculator.sellExposure = byteReader.readValue();
                    } else {
                        this.controller.spanCalculator.buySpan = byteReader.readValue();
                        this.controller.spanCalculator.buyExposure = byteReader.readValue();
                    }
                    this.controller.spanCalculator.toString();
                }
            } else {
                this.controller.spanCalculator = new SpanCalculator();
            }
        } catch (Exception e) {
            // A failure after the span was written still discards it, because the whole calculator
            // is replaced.
            this.controller.spanCalculator = new SpanCalculator();
        }
        BasketOrderUtils.MarginCallback marginCallback = this.callback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        this.controller.spanCalculator = new SpanCalculator();
        BasketOrderUtils.MarginCallback marginCallback = this.callback;
        if (marginCallback != null) {
            marginCallback.onMarginCalculated(0.0d);
        }
    }
}
