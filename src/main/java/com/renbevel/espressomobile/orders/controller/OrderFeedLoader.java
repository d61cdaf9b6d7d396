/*
 * Starts a GET request to the given URL as soon as it is constructed. FeedResponseHandler parses
 * the reply and calls whatever OrderFeedListener is set in the listener field.
 */
package com.renbevel.espressomobile.orders.controller;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;

import app.core.SkRequestSender;

import java.util.ArrayList;

public final class OrderFeedLoader {
    /**
     * Read only when the response is handled, so it can be set right after construction; if it is
     * still null, the results are dropped.
     */
    public OrderFeedListener listener;

    public OrderFeedLoader(FragmentActivity activity, String url) {
        new SkRequestSender(activity, url, new FeedResponseHandler(this)).sendGetRequest();
    }

    public interface OrderFeedListener {
        void onFeedFailed();

        void onFeedLoaded(ArrayList<FeedOrder> list);
    }
}
