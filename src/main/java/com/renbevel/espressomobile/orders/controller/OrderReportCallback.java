/*
 * Receives an order book report for an order and saves it as a basket order through
 * BasketOrderUtils.saveBasketOrder. On failure or a null report, it dismisses progress and
 * navigates on with the order id. Bracket orders also carry stop-loss, target and trail values,
 * chosen by the scrip's segment and the order side. Trailing stop-loss orders pass their stopLoss
 * as text. The save completes through a BasketSaveNavigateCallback built around this object.
 */
package com.renbevel.espressomobile.orders.controller;

import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import app.core.AppUtils;
import app.instrument.Segment;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.OrderValidity;

public final class OrderReportCallback implements BasketOrderUtils.ReportCallback {
    public final OrderEntryFragment fragment;
    public final String orderId;

    public OrderReportCallback(OrderEntryFragment orderEntryFragment, String orderId) {
        this.fragment = orderEntryFragment;
        this.orderId = orderId;
    }

    @Override
    public final void onFailure() {
        AppUtils.getInstance().dismissProgress();
        OrderEntryFragment orderEntryFragment = this.fragment;
        String orderId = this.orderId;
        int i = OrderEntryFragment.REQUEST_CODE;
        orderEntryFragment.navigateAfterBasket(orderId);
    }

    @Override
    public final void onReportLoaded(ReportOrderBookModel reportOrderBookModel) {
        if (reportOrderBookModel != null) {
            OrderEntryFragment orderEntryFragment = this.fragment;
            // The report is stored on the activity's basket order before the save starts.
            orderEntryFragment.orderActivity.basketOrder.reportModel = reportOrderBookModel;
            OrderType orderType = reportOrderBookModel.orderType;
            double trailGap = 0.0d;
            double stopLoss = 0.0d;
            double bookProfit = 0.0d;
            // Orders that are not bracket orders keep stopLoss, target and trail gap at 0.
            if (orderType == OrderType.Bracket || orderType == OrderType.BracketTSL) {
                if (orderEntryFragment.scrip.getPriceInfo() == Segment.CASH) {
                    stopLoss = reportOrderBookModel.bracket.stopLoss;
                    bookProfit = reportOrderBookModel.bracket.targetPrice;
                    trailGap = reportOrderBookModel.bracket.trailAmount;
                } else if (orderEntryFragment.scrip.getPriceInfo() == Segment.FNO) {
                    if (reportOrderBookModel.side == OrderSide.BUY) {
                        bookProfit = reportOrderBookModel.bracket.targetPrice;
                    } else {
                        bookProfit = reportOrderBookModel.brokerage;
                    }
                    stopLoss = reportOrderBookModel.bracket.stopLoss;
                }
            }
            // Only BracketTSL sends a trailing stop-loss; for example, a stopLoss of 12.5 is sent
            // as the text "12.5", and every other type sends null.
            String trailingStopLoss = OrderType.BracketTSL == reportOrderBookModel.orderType ? String.valueOf(reportOrderBookModel.stopLoss) : null;
            new ScripMarginModel();
            new SpanCalculator();
            // Volume is multiplied by 1000L, so a volume of 3 is sent as 3000, and validity is
            // parsed from the report's productText.
            BasketOrderUtils.saveBasketOrder(this.fragment.getActivity(), orderEntryFragment.orderActivity, orderEntryFragment.scrip, reportOrderBookModel.orderTime, reportOrderBookModel.expiry, reportOrderBookModel.price, reportOrderBookModel.orderType, orderEntryFragment.actionType, OrderValidity.getOrderValidity(reportOrderBookModel.productText), reportOrderBookModel.limitPrice, trailingStopLoss, reportOrderBookModel.volume * 1000L, stopLoss, bookProfit, trailGap, new BasketSaveNavigateCallback(this));
            return;
        }
        // A null report takes the same path as a failure.
        AppUtils.getInstance().dismissProgress();
        OrderEntryFragment orderEntryFragment = this.fragment;
        String orderId = this.orderId;
        int i = OrderEntryFragment.REQUEST_CODE;
        orderEntryFragment.navigateAfterBasket(orderId);
    }
}
