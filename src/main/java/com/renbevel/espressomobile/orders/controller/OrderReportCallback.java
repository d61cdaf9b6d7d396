package com.renbevel.espressomobile.orders.controller;

import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.model.SpanCalculator;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;

import app.core.AppUtils;
import app.instrument.Segment;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.OrderValidity;

/**
 * Converts a loaded order report into a saved basket order, and falls back to navigation when no
 * report is available.
 */
public final class OrderReportCallback implements BasketOrderUtils.ReportCallback {
    public final OrderEntryFragment fragment;
    public final String orderId;

    public OrderReportCallback(OrderEntryFragment orderEntryFragment, String str) {
        this.fragment = orderEntryFragment;
        this.orderId = str;
    }

    @Override
    public final void onFailure() {
        AppUtils.getInstance().dismissProgress();
        OrderEntryFragment orderEntryFragment = this.fragment;
        String str = this.orderId;
        int i = OrderEntryFragment.REQUEST_CODE;
        orderEntryFragment.navigateAfterBasket(str);
    }

    @Override
    public final void onReportLoaded(ReportOrderBookModel reportOrderBookModel) {
        if (reportOrderBookModel != null) {
            OrderEntryFragment orderEntryFragment = this.fragment;
            orderEntryFragment.orderActivity.basketOrder.reportModel = reportOrderBookModel;
            OrderType orderType = reportOrderBookModel.orderType;
            double d = 0.0d;
            double d2 = 0.0d;
            double d3 = 0.0d;
            // Bracket amounts apply only to the Bracket and BracketTSL order types. Other order
            // types pass zeros.
            if (orderType == OrderType.Bracket || orderType == OrderType.BracketTSL) {
                if (orderEntryFragment.scrip.getPriceInfo() == Segment.CASH) {
                    d2 = reportOrderBookModel.bracket.stopLoss;
                    d3 = reportOrderBookModel.bracket.targetPrice;
                    d = reportOrderBookModel.bracket.trailAmount;
                } else if (orderEntryFragment.scrip.getPriceInfo() == Segment.FNO) {
                    // For an F&O buy order the primary amount comes from the bracket, but for a
                    // sell order it comes from brokerage.
                    if (reportOrderBookModel.side == OrderSide.BUY) {
                        d3 = reportOrderBookModel.bracket.targetPrice;
                    } else {
                        d3 = reportOrderBookModel.brokerage;
                    }
                    d2 = reportOrderBookModel.bracket.stopLoss;
                }
            }
            double d4 = d2;
            double d5 = d3;
            double d6 = d;
            // A trailing stop value is passed only for BracketTSL orders.
            String str = OrderType.BracketTSL == reportOrderBookModel.orderType ? String.valueOf(reportOrderBookModel.stopLoss) : null;
            new ScripMarginModel();
            new SpanCalculator();
            // The volume is multiplied by 1000 before saving. For example, a volume of 5 is saved
            // as 5000.
            BasketOrderUtils.saveBasketOrder(this.fragment.getActivity(), orderEntryFragment.orderActivity, orderEntryFragment.scrip, reportOrderBookModel.orderTime, reportOrderBookModel.expiry, reportOrderBookModel.price, reportOrderBookModel.orderType, orderEntryFragment.actionType, OrderValidity.getOrderValidity(reportOrderBookModel.productText), reportOrderBookModel.limitPrice, str, reportOrderBookModel.volume * 1000L, d4, d5, d6, new BasketSaveNavigateCallback(this));
            return;
        }
        AppUtils.getInstance().dismissProgress();
        OrderEntryFragment orderEntryFragment2 = this.fragment;
        String str2 = this.orderId;
        int i = OrderEntryFragment.REQUEST_CODE;
        orderEntryFragment2.navigateAfterBasket(str2);
    }
}
