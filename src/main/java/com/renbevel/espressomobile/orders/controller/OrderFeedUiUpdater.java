package com.renbevel.espressomobile.orders.controller;

import android.view.View;
import android.widget.TextView;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderSide;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Updates the order screen from feed data and schedules the next refresh unless the interval is
 * manual.
 */
public final class OrderFeedUiUpdater implements OrderFeedLoader.OrderFeedListener {

    public final OrderMainActivity activity;

    public OrderFeedUiUpdater(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    @Override
    public final void onFeedFailed() {
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            OrderMainActivity orderMainActivity = this.activity;
            // After a failure, the retry runs at a tenth of the normal interval. For example, 5000
            // ms becomes 500 ms.
            orderMainActivity.handler.postDelayed(orderMainActivity.feedRefreshTask, AppUtils.timeIntervalMode / 10);
        }
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedOrder> arrayList) {
        if (arrayList.size() > 0) {
            OrderMainActivity orderMainActivity = this.activity;
            IScrip iScrip = orderMainActivity.scrip;
            float f = 0.0f;
            // A cash scrip gets two quotes, one per exchange. Any other scrip gets a single quote.
            if (iScrip != null && iScrip.getPriceInfo() == Segment.CASH) {
                Iterator<FeedOrder> it = arrayList.iterator();
                while (it.hasNext()) {
                    FeedOrder next = it.next();
                    // A quote whose status equals the scrip lot size becomes the current feed
                    // order, and any other quote becomes the last feed order.
                    if (orderMainActivity.scrip.getLotSize() == next.status) {
                        orderMainActivity.feedOrder = next;
                    } else {
                        orderMainActivity.lastFeedOrder = next;
                    }
                    if (next.segment == Exchanges.NC.getValue()) {
                        orderMainActivity.nseLtpText.setText(next.formatPrice());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.nseLtpText, next.filledQty, next.price);
                        StringBuilder sb = new StringBuilder();
                        sb.append(NetworkUtils.formatChange(next.filledQty, next.price, orderMainActivity.scrip.getExchange().getValue()));
                        sb.append(" (");
                        sb.append(NetworkUtils.formatChangePercent(next.filledQty, next.price));
                        sb.append(")");
                        orderMainActivity.nsePercentChangeText.setText(sb.toString());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.nsePercentChangeText, next.filledQty, next.price);
                    } else {
                        orderMainActivity.bseLtpText.setText(next.formatPrice());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.bseLtpText, next.filledQty, next.price);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(NetworkUtils.formatChange(next.filledQty, next.price, orderMainActivity.scrip.getExchange().getValue()));
                        sb2.append(" (");
                        sb2.append(NetworkUtils.formatChangePercent(next.filledQty, next.price));
                        sb2.append(")");
                        orderMainActivity.bsePercentChangeText.setText(sb2.toString());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.bsePercentChangeText, next.filledQty, next.price);
                    }
                }
                OrderDetail orderDetail = orderMainActivity.orderDetail;
                // The price comparison indicator is skipped while an order is being modified.
                if (orderDetail == null || orderDetail.orderStatus != OrderAction.MODIFY) {
                    if (orderMainActivity.counterScrip != null) {
                        if (orderMainActivity.buySellType == OrderSide.BUY) {
                            FeedOrder feedOrder = orderMainActivity.feedOrder;
                            // If the order is a buy, the gap is this quote's trigger price minus
                            // the other's. If it is a sell, the gap is the other's stop price
                            // minus this one's. A zero on either side gives 0.
                            if (feedOrder.triggerPrice != 0.0f) {
                                FeedOrder feedOrder2 = orderMainActivity.lastFeedOrder;
                                if (feedOrder2.triggerPrice != 0.0f) {
                                    f = feedOrder.triggerPrice - feedOrder2.triggerPrice;
                                }
                            }
                        } else {
                            FeedOrder feedOrder3 = orderMainActivity.feedOrder;
                            if (feedOrder3.stopPrice != 0.0f) {
                                FeedOrder feedOrder4 = orderMainActivity.lastFeedOrder;
                                if (feedOrder4.stopPrice != 0.0f) {
                                    f = feedOrder4.stopPrice - feedOrder3.stopPrice;
                                }
                            }
                        }
                        // A gap of at least 0.25 blinks the dot on the exchange other than the
                        // scrip's own.
                        if (f >= 0.25d) {
                            if (orderMainActivity.scrip.getExchange() == Exchanges.NC) {
                                orderMainActivity.nseDotImage.setVisibility(View.INVISIBLE);
                                orderMainActivity.nseDotImage.clearAnimation();
                                orderMainActivity.bseDotImage.setVisibility(View.VISIBLE);
                                orderMainActivity.bseDotImage.setAnimation(orderMainActivity.blinkAnimation);
                            } else {
                                orderMainActivity.nseDotImage.setVisibility(View.VISIBLE);
                                orderMainActivity.nseDotImage.setAnimation(orderMainActivity.blinkAnimation);
                                orderMainActivity.bseDotImage.setVisibility(View.INVISIBLE);
                                orderMainActivity.bseDotImage.clearAnimation();
                            }
                        } else {
                            orderMainActivity.nseDotImage.setVisibility(View.INVISIBLE);
                            orderMainActivity.nseDotImage.clearAnimation();
                            orderMainActivity.bseDotImage.setVisibility(View.INVISIBLE);
                            orderMainActivity.bseDotImage.clearAnimation();
                        }
                    } else {
                        orderMainActivity.nseDotImage.setVisibility(View.INVISIBLE);
                        orderMainActivity.bseDotImage.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                FeedOrder feedOrder5 = arrayList.get(0);
                orderMainActivity.feedOrder = feedOrder5;
                orderMainActivity.ltpText.setText(feedOrder5.formatPrice());
                AppUtils appUtils = AppUtils.getInstance();
                OrderMainActivity orderMainActivity2 = this.activity;
                appUtils.getClass();
                TextView textView = orderMainActivity2.ltpText;
                FeedOrder feedOrder6 = orderMainActivity2.feedOrder;
                AppUtils.setChangeTextColor(orderMainActivity2, textView, feedOrder6.filledQty, feedOrder6.price);
                OrderMainActivity orderMainActivity3 = orderMainActivity;
                TextView textView2 = orderMainActivity3.percentChangeText;
                StringBuilder sb3 = new StringBuilder();
                FeedOrder feedOrder7 = orderMainActivity3.feedOrder;
                sb3.append(NetworkUtils.formatChange(feedOrder7.filledQty, feedOrder7.price, orderMainActivity3.scrip.getExchange().getValue()));
                sb3.append(" (");
                FeedOrder feedOrder8 = orderMainActivity3.feedOrder;
                sb3.append(NetworkUtils.formatChangePercent(feedOrder8.filledQty, feedOrder8.price));
                sb3.append(")");
                textView2.setText(sb3.toString());
                AppUtils.getInstance();
                AppUtils.setChangeTextColor(orderMainActivity3, orderMainActivity3.percentChangeText, orderMainActivity3.feedOrder.filledQty, orderMainActivity3.feedOrder.price);
            }
            OrderMainActivity orderMainActivity4 = orderMainActivity;
            // feedOrder must be set by this point. In the cash branch, that happens only if some
            // quote matched the lot size.
            orderMainActivity4.bidPriceText.setText(orderMainActivity4.feedOrder.formatStopPrice());
            orderMainActivity4.askPriceText.setText(orderMainActivity4.feedOrder.formatTriggerPrice());
            OrderEntryFragment orderEntryFragment = orderMainActivity4.orderFragment;
            if (orderEntryFragment != null && !orderMainActivity4.isOrderFetching) {
                orderEntryFragment.refreshOrderEntry();
                // The flag ensures refreshOrderEntry runs only on the first successful load.
                orderMainActivity4.isOrderFetching = true;
            }
        }
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            OrderMainActivity orderMainActivity5 = this.activity;
            orderMainActivity5.handler.postDelayed(orderMainActivity5.feedRefreshTask, AppUtils.timeIntervalMode);
        }
    }
}
