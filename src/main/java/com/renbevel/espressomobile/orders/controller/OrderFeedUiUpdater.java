/*
 * Applies feed results to an OrderMainActivity screen and schedules the next refresh. For a
 * cash-segment scrip, each FeedOrder is sorted into the activity's feedOrder or lastFeedOrder and
 * shown in one of two exchange rows, and a blinking dot appears when the price gap between the two
 * is at least 0.25. Otherwise the first order fills the single price row. Bid, ask and the order
 * entry fragment are then updated from feedOrder. Unless the interval mode is manual, both success
 * and failure repost feedRefreshTask on the activity's handler, with failure using a tenth of the
 * delay.
 */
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

public final class OrderFeedUiUpdater implements OrderFeedLoader.OrderFeedListener {

    public final OrderMainActivity activity;

    public OrderFeedUiUpdater(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    @Override
    public final void onFeedFailed() {
        // A failure retries sooner: an interval of 5000 ms retries after 500 ms.
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            OrderMainActivity orderMainActivity = this.activity;
            orderMainActivity.handler.postDelayed(orderMainActivity.feedRefreshTask, AppUtils.timeIntervalMode / 10);
        }
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedOrder> arrayList) {
        // An empty list changes nothing on screen, but the next refresh is still scheduled below.
        if (arrayList.size() > 0) {
            OrderMainActivity orderMainActivity = this.activity;
            IScrip iScrip = orderMainActivity.scrip;
            float priceGap = 0.0f;
            // Only cash-segment scrips show the two exchange rows; other segments use the single
            // ltp row.
            if (iScrip != null && iScrip.getPriceInfo() == Segment.CASH) {
                Iterator<FeedOrder> it = arrayList.iterator();
                while (it.hasNext()) {
                    FeedOrder next = it.next();
                    // The order whose status equals the scrip's lot size becomes feedOrder, and
                    // any other becomes lastFeedOrder; with several non-matching orders, the last
                    // one wins.
                    if (orderMainActivity.scrip.getLotSize() == next.status) {
                        orderMainActivity.feedOrder = next;
                    } else {
                        orderMainActivity.lastFeedOrder = next;
                    }
                    // The row is chosen by the order's segment: Exchanges.NC fills the nse views,
                    // and every other value fills the bse views.
                    if (next.segment == Exchanges.NC.getValue()) {
                        orderMainActivity.nseLtpText.setText(next.formatPrice());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.nseLtpText, next.filledQty, next.price);
                        StringBuilder sb = new StringBuilder();
                        // The text is the change followed by the percentage in parentheses,
                        // formatted for the scrip's own exchange even in the other exchange's row.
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
                        StringBuilder sb = new StringBuilder();
                        sb.append(NetworkUtils.formatChange(next.filledQty, next.price, orderMainActivity.scrip.getExchange().getValue()));
                        sb.append(" (");
                        sb.append(NetworkUtils.formatChangePercent(next.filledQty, next.price));
                        sb.append(")");
                        orderMainActivity.bsePercentChangeText.setText(sb.toString());
                        AppUtils.getInstance();
                        AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.bsePercentChangeText, next.filledQty, next.price);
                    }
                }
                OrderDetail orderDetail = orderMainActivity.orderDetail;
                // While an existing order is being modified, the dots are left as they were.
                if (orderDetail == null || orderDetail.orderStatus != OrderAction.MODIFY) {
                    // Without a counter scrip, both dots are hidden but their animations are not
                    // cleared.
                    if (orderMainActivity.counterScrip != null) {
                        if (orderMainActivity.buySellType == OrderSide.BUY) {
                            FeedOrder feedOrder = orderMainActivity.feedOrder;
                            // For a buy, the gap is feedOrder's triggerPrice minus
                            // lastFeedOrder's, computed only when both are nonzero. For example,
                            // 101.50 and 101.20 give 0.30, which shows a dot. A zero on either
                            // side leaves the gap at 0 and hides both dots.
                            if (feedOrder.triggerPrice != 0.0f) {
                                FeedOrder lastFeedOrder = orderMainActivity.lastFeedOrder;
                                if (lastFeedOrder.triggerPrice != 0.0f) {
                                    priceGap = feedOrder.triggerPrice - lastFeedOrder.triggerPrice;
                                }
                            }
                        } else {
                            FeedOrder feedOrder = orderMainActivity.feedOrder;
                            if (feedOrder.stopPrice != 0.0f) {
                                FeedOrder lastFeedOrder = orderMainActivity.lastFeedOrder;
                                if (lastFeedOrder.stopPrice != 0.0f) {
                                    // For a sell the subtraction is reversed, lastFeedOrder's
                                    // stopPrice minus feedOrder's, so a positive gap again shows a
                                    // dot.
                                    priceGap = lastFeedOrder.stopPrice - feedOrder.stopPrice;
                                }
                            }
                        }
                        // Gaps below 0.25, including negative ones, hide both dots and stop their
                        // blinking.
                        if (priceGap >= 0.25d) {
                            // The dot blinks on the exchange opposite the scrip's own.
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
                // Outside the cash segment only the first order is used, and any others are
                // ignored.
                FeedOrder feedOrder = arrayList.get(0);
                orderMainActivity.feedOrder = feedOrder;
                orderMainActivity.ltpText.setText(feedOrder.formatPrice());
                AppUtils appUtils = AppUtils.getInstance();
                appUtils.getClass();
                TextView textView = orderMainActivity.ltpText;
                AppUtils.setChangeTextColor(orderMainActivity, textView, orderMainActivity.feedOrder.filledQty, orderMainActivity.feedOrder.price);
                TextView percentChangeText = orderMainActivity.percentChangeText;
                StringBuilder sb = new StringBuilder();
                sb.append(NetworkUtils.formatChange(orderMainActivity.feedOrder.filledQty, orderMainActivity.feedOrder.price, orderMainActivity.scrip.getExchange().getValue()));
                sb.append(" (");
                sb.append(NetworkUtils.formatChangePercent(orderMainActivity.feedOrder.filledQty, orderMainActivity.feedOrder.price));
                sb.append(")");
                percentChangeText.setText(sb.toString());
                AppUtils.getInstance();
                AppUtils.setChangeTextColor(orderMainActivity, orderMainActivity.percentChangeText, orderMainActivity.feedOrder.filledQty, orderMainActivity.feedOrder.price);
            }
            // Bid shows feedOrder's stopPrice and ask shows its triggerPrice; both are read after
            // either branch has set feedOrder.
            orderMainActivity.bidPriceText.setText(orderMainActivity.feedOrder.formatStopPrice());
            orderMainActivity.askPriceText.setText(orderMainActivity.feedOrder.formatTriggerPrice());
            OrderEntryFragment orderEntryFragment = orderMainActivity.orderFragment;
            // isOrderFetching limits this refresh to the first loaded feed; once set true here,
            // later feeds skip it until something else clears the flag.
            if (orderEntryFragment != null && !orderMainActivity.isOrderFetching) {
                orderEntryFragment.refreshOrderEntry();
                orderMainActivity.isOrderFetching = true;
            }
        }
        // A successful load waits the full interval before the next refresh.
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            OrderMainActivity orderMainActivity = this.activity;
            orderMainActivity.handler.postDelayed(orderMainActivity.feedRefreshTask, AppUtils.timeIntervalMode);
        }
    }
}
