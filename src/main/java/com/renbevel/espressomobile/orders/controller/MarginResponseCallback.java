/*
 * Receives the basket margin reply and passes the required and post-execution margin totals to a
 * BasketSummaryListener. Every path calls setTotals when a listener is set: a non-100 status, an
 * empty reply, a parse failure, onError and a successful parse. All but a successful parse pass
 * zeros.
 */
package com.renbevel.espressomobile.orders.controller;

import basketorder.ui.BasketSummaryListener;
import app.core.SkRequestSender;
import app.io.ByteReader;

import org.json.JSONObject;

public final class MarginResponseCallback
        implements SkRequestSender.ResponseListener {

    public final BasketOrderUtils.OrderEventMarker listener;

    public MarginResponseCallback(int orderType, BasketSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onData(int statusCode, byte[] responseData) {
        if (statusCode == 100) {// margin data
            try {
                ByteReader data = new ByteReader(responseData);
                // The reply starts with a message count. When the count is positive, one int is
                // skipped, then a length is read, followed by a JSON string of that length.
                int message_count = data.readInt();
                if (message_count > 0) {
                    data.readInt();
                    int len = data.readInt();
                    String body = data.readString(len);
                    JSONObject jsonObject = new JSONObject(body);
                    // optDouble returns NaN, not zero, when a key is missing. Keys are matched
                    // exactly as written.
                    double totalRequiredMargin = jsonObject.optDouble("TotalRequiredMargin");
                    double totalPostExecutionMargin = jsonObject.optDouble("TotalPostExcecutedMArgin");

                    if (listener != null) {
                         ((BasketSummaryListener) listener).setTotals(totalRequiredMargin, totalPostExecutionMargin);
                    }
                } else {
                    if (listener != null) {
                        ((BasketSummaryListener) listener).setTotals(0,0);
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    ((BasketSummaryListener) listener).setTotals(0,0);
                }

            }
        } else {
            if (listener != null) {
                ((BasketSummaryListener) listener).setTotals(0,0);
            }
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (listener != null) {
            ((BasketSummaryListener) listener).setTotals(0,0);
        }
    }
}
