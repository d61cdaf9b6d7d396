/*
 * Refreshes an open position dialog from a quote feed. Only the first feed item is used: it drives
 * ReportFilter's recalculation of the dialog's model, and the labels then show values read back
 * from that model. They also show the item's close and, when useOhlc is set, its open, high and
 * low.
 */
package app.orders.report;

import app.core.AppUtils;
import feed.FeedItem;
import feed.FeedLoader;
import app.orderactions.OrderActions;
import app.orderactions.ReportFilter;

import java.util.ArrayList;
import java.util.Locale;

public final class PositionQuoteListener implements FeedLoader.FeedLoaderCallback {

    public final PositionReportDialog dialog;
    public final int decimalPlaces;

    public PositionQuoteListener(PositionReportDialog dialog, int decimalPlaces) {
        this.dialog = dialog;
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public void onFeedFailed() {
        dialog.isPolling = true;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> feedItems) {
        try {
            // isPolling is set before any UI work so it is already true even if a later update
            // throws and is swallowed.
            dialog.isPolling = true;
            // An empty list changes nothing beyond isPolling.
            if (feedItems.size() > 0) {
                // Recalculation must come before the label updates, which read model fields such
                // as currentLtp, mtm and totalPnl.
                ReportFilter.INSTANCE.recalculatePosition(dialog.model, feedItems.get(0));
                OrderActions.setLtpText(dialog.activity, dialog.binding.header.subtitleText,
                        dialog.model.scrip.getExchange(), dialog.model.currentLtp, dialog.model.previousLtp);
                // Locale.US keeps '.' as the separator; with decimalPlaces 2 and close 101.5 the
                // text is "P. Close : 101.50".
                dialog.binding.header.priceText.setText("P. Close : " + String.format(Locale.US, "%." + decimalPlaces + "f", feedItems.get(0).close));

                // Cash positions fill two labels; other segments fill five, with labelSeven
                // showing MTM instead of total P&L and labelFourteen taking realised P&L.
                if (dialog.isCashSegment) {
                    dialog.binding.labelSeven.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.totalPnl, 2));
                    dialog.binding.labelFifteen.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.realisedPnl, 2));
                } else {
                    dialog.binding.labelSeven.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.mtm, 2));
                    dialog.binding.labelFifteen.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.brokerage, 2));
                    dialog.binding.labelSeventeen.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.totalPnl, 2));
                    dialog.binding.labelFourteen.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.realisedPnl, 2));
                    dialog.binding.labelSixteen.setText(AppUtils.getInstance().formatFloatDigits(dialog.model.ltp, 2));
                }

                // If an exception is thrown partway through, the remaining updates stop and labels
                // already set keep their new text.
                if (dialog.useOhlc) {
                    dialog.binding.netPositionSummary.firstLabel.setText(AppUtils.getInstance().formatStringDigits(decimalPlaces, feedItems.get(0).getOpen()));
                    dialog.binding.netPositionSummary.secondLabel.setText(AppUtils.getInstance().formatStringDigits(decimalPlaces, feedItems.get(0).getHigh()));
                    dialog.binding.netPositionSummary.thirdLabel.setText(AppUtils.getInstance().formatStringDigits(decimalPlaces, feedItems.get(0).getLow()));
                    dialog.binding.netPositionSummary.fourthLabel.setText(AppUtils.getInstance().formatStringDigits(decimalPlaces, feedItems.get(0).getClose()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Feed messages and their error text are ignored.
     */
    @Override
    public void onFeedMessage(ArrayList quotesList, String errorMessage) {
    }
}
