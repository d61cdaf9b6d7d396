/*
 * Receives feed order results for the chart order fragment and writes the first order's prices and
 * change figures into its views. It keeps polling going by reposting the fragment's restore
 * runnable on the fragment's handler. Unless the interval mode is manual, a failure retries after
 * a tenth of the interval and a result retries after the full interval. On the first load with the
 * "MIS+" action selected, bracket values are loaded once.
 */
package app.order.chart;

import app.core.AppUtils;

import network.NetworkUtils;

import com.renbevel.espressomobile.orders.controller.OrderFeedLoader;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.genericmodule.globalFiles.TimeInterval;

import java.util.ArrayList;

public final class FeedOrderListener implements OrderFeedLoader.OrderFeedListener {

    public final ChartOrderFragment fragment;

    public FeedOrderListener(final ChartOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFeedFailed() {
        // Uses integer division for the retry delay; for example, an interval mode of 5000 reposts
        // after 5000 / 10 = 500 ms.
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            fragment.handler.postDelayed(fragment.restoreRunnable, AppUtils.timeIntervalMode / 10);
        }
    }

    @Override
    public final void onFeedLoaded(final ArrayList<FeedOrder> feedOrders) {
        // An empty list updates no views, but the poll is still rescheduled below.
        if (feedOrders.size() > 0) {
            final ChartOrderFragment chartFragment = fragment;
            chartFragment.feedOrder = feedOrders.get(0);
            chartFragment.binding.ltpText.setText(chartFragment.feedOrder.formatPrice());
            chartFragment.binding.stopPriceText.setText(chartFragment.feedOrder.formatStopPrice());
            chartFragment.binding.triggerPriceText.setText(chartFragment.feedOrder.formatTriggerPrice());

            AppUtils.getInstance().setChangeTextColor(chartFragment.getActivity(), chartFragment.binding.ltpText, chartFragment.feedOrder.filledQty, chartFragment.feedOrder.price);
            final ChartOrderFragment chartOrderFragment = fragment;
            final FeedOrder feedOrder = chartOrderFragment.feedOrder;

            final double filledQty = feedOrder.filledQty;
            final double price = feedOrder.price;
            // The change text joins the amount formatted for the scrip's exchange with the
            // percentage in brackets; both are computed from filledQty and price.
            final String amount = NetworkUtils.formatAmount(filledQty, price, chartOrderFragment.scrip.getExchange().getValue()) + " (" + NetworkUtils.formatPercent(feedOrder.filledQty, feedOrder.price) + ")";

            chartOrderFragment.binding.changeText.setText(amount);
            final AppUtils appUtils = AppUtils.getInstance();
            final ChartOrderFragment chartOrderFragment1 = fragment;
            appUtils.setChangeTextColor(chartOrderFragment1.getActivity(), chartOrderFragment1.binding.changeText, chartOrderFragment1.feedOrder.filledQty, chartOrderFragment1.feedOrder.price);

            // isFirstLoad is cleared after the first load, so later feed updates do not load the
            // bracket values again.
            if (chartOrderFragment1.selectedAction.label.equalsIgnoreCase("MIS+") && chartOrderFragment1.isFirstLoad) {
                fragment.loadBracketValues();
                chartOrderFragment1.isFirstLoad = false;
            }
        }
        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
            fragment.handler.postDelayed(fragment.restoreRunnable, AppUtils.timeIntervalMode);
        }
    }
}
