/*
 * Receives the feed answer for one request sent by DpHoldingReportSheet's refresh runnable and
 * writes it into that sheet. A loaded answer or a failure sets the sheet's canRefresh again so the
 * next request can go out; onFeedMessage leaves it unchanged.
 */
package app.orders.report;

import app.core.AppUtils;
import app.orderactions.OrderActions;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class HoldingFeedCallback implements FeedLoader.FeedLoaderCallback {
    /**
     * Decimal places used for the OHLC labels, chosen by the sheet when the request was sent.
     */
    public final int precision;
    public final DpHoldingReportSheet owner;

    public HoldingFeedCallback(DpHoldingReportSheet sheet, int precision) {
        this.owner = sheet;
        this.precision = precision;
    }

    @Override public void onFeedMessage(ArrayList arrayList, String message) {
    }

    @Override public void onFeedFailed() {
        this.owner.canRefresh = true;
    }

    /**
     * canRefresh is set before anything else, so a later exception still lets polling continue.
     * Only the first item is used, and an empty list changes no text. Labels are set as first =
     * open, second = high, fourth = close, third = low.
     */
    @Override public void onFeedLoaded(ArrayList<FeedItem> arrayList) {
        try {
            this.owner.canRefresh = true;
            if (arrayList.size() > 0) {
                DpHoldingReportSheet dpHoldingReportSheet = this.owner;
                // The old price is shifted before the new one is stored, so setLtpText can compare
                // the two.
                dpHoldingReportSheet.previousPrice = dpHoldingReportSheet.currentPrice;
                this.owner.currentPrice = arrayList.get(0).getLtp();
                OrderActions.setLtpText(this.owner.activity, this.owner.binding.header.subtitleText, this.owner.model.scrip.getExchange(), this.owner.currentPrice, this.owner.previousPrice);
                DpHoldingReportSheet dpHoldingReportSheet2 = this.owner;
                if (dpHoldingReportSheet2.useOhlc) {
                    dpHoldingReportSheet2.binding.mktDepthBinding.firstLabel.setText(AppUtils.getInstance().formatStringDigits(this.precision, arrayList.get(0).getOpen()));
                    this.owner.binding.mktDepthBinding.secondLabel.setText(AppUtils.getInstance().formatStringDigits(this.precision, arrayList.get(0).getHigh()));
                    this.owner.binding.mktDepthBinding.fourthLabel.setText(AppUtils.getInstance().formatStringDigits(this.precision, arrayList.get(0).getClose()));
                    this.owner.binding.mktDepthBinding.thirdLabel.setText(AppUtils.getInstance().formatStringDigits(this.precision, arrayList.get(0).getLow()));
                }
            }
        } catch (Exception unused) {
        }
    }
}
