/*
 * Turns a JSON feed response into FeedOrder objects and hands them to the listener of the owning
 * OrderFeedLoader. Count, Request and Digits are parsed as integers, and the Base64 Data field is
 * wrapped in one ByteReader that every FeedOrder reads its record from in turn. Any parse failure
 * is routed to onError, which reports onFeedFailed.
 */
package com.renbevel.espressomobile.orders.controller;

import android.util.Base64;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;

import app.io.ByteReader;
import app.core.SkRequestSender;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FeedResponseHandler implements SkRequestSender.JsonListener {

    public final OrderFeedLoader owner;

    public FeedResponseHandler(OrderFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onData(JSONObject jSONObject) {
        ArrayList<FeedOrder> arrayList = new ArrayList<>();
        try {
            // Count, Request and Digits must all parse as integers; a missing key or non-numeric
            // text throws and ends in onError.
            int count = Integer.parseInt(jSONObject.get("Count").toString());
            int templateId = Integer.parseInt(jSONObject.get("Request").toString());
            int payloadSize = Integer.parseInt(jSONObject.get("Digits").toString());
            // With a count of 0 or less the listener is not called at all, neither loaded nor
            // failed.
            if (count > 0) {
                ByteReader byteReader = new ByteReader(Base64.decode(jSONObject.get("Data").toString(), 0));
                for (int i = 0; i < count; i++) {
                    // Each constructor reads from the same reader, so the records are taken in
                    // order; with a count of 2 the first order gets the first record and the
                    // second order the next.
                    FeedOrder feedOrder = new FeedOrder(templateId, payloadSize, byteReader);
                    arrayList.add(feedOrder);
                }
                OrderFeedLoader.OrderFeedListener orderFeedListener = this.owner.listener;
                if (orderFeedListener != null) {
                    orderFeedListener.onFeedLoaded(arrayList);
                }
            }
        } catch (Exception e) {
            // The message is passed on, but onError does not use it; the listener only gets
            // onFeedFailed.
            onError(e.getMessage());
        }
    }

    @Override
    public final void onError(String errorMessage) {
        OrderFeedLoader.OrderFeedListener orderFeedListener = this.owner.listener;
        if (orderFeedListener != null) {
            orderFeedListener.onFeedFailed();
        }
    }
}
