/*
 * Refreshes the chart screen's header from the activity's current scrip: trading symbol, exchange
 * name and, outside the cash segment, a line with expiry date, option type and strike. The
 * activity's scripSelected flag works as a one-shot skip. While it is set, one run leaves the
 * header untouched, and every run clears the flag at the end.
 */
package app.chart.menu;

import android.view.View;

import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.AppUtils;
import app.instrument.Segment;

public final class ChartTitleUpdater implements Runnable {
    public final TradingViewActivity activity;

    public ChartTitleUpdater(final TradingViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.scripSelected) {
            this.activity.orderTextView.setText(this.activity.currentScrip.getTradingSymbol());
            this.activity.exchangeTextView.setText(Exchanges.getExchangeString(this.activity.currentScrip.getExchange().getValue()));
            // Any current scrip whose segment is not CASH is cast to DerivativesScripInfo below,
            // so such a scrip must be of that type or the cast throws ClassCastException.
            if (this.activity.currentScrip.getPriceInfo() != Segment.CASH) {
                final AppUtils instance = AppUtils.getInstance();
                final long expiryDate = ((DerivativesScripInfo)this.activity.currentScrip).expiryDate;
                // The pattern has a space on each side of the date, which keeps it apart from the
                // option type and strike appended right after it.
                final String string = instance.formatTimestamp(expiryDate, " dd-MMM-yyyy ") + ((DerivativesScripInfo)this.activity.currentScrip).getOptionTypeAndStrike();
                this.activity.expiryTextView.setText(string);
                this.activity.expiryTextView.setVisibility(View.VISIBLE);
            }
            else {
                // GONE rather than INVISIBLE, so a cash scrip's header takes no space for the
                // expiry line.
                this.activity.expiryTextView.setVisibility(View.GONE);
            }
        }
     // This runs whether or not the header was updated, so the skip lasts for a single run only.
     this.activity.scripSelected = false;
    }
}
