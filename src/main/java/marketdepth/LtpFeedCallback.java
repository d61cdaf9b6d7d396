/*
 * Applies a feed response to an LTP fragment. The first two quotes' prices move into the
 * fragment's last prices, the quote matching the main scrip fills the main price row, and the
 * compare row is shown or hidden. The fragment's paused flag is cleared after both success and
 * failure, which lets its refresh loop send the next request.
 */
package marketdepth;

import android.view.View;

import com.renbevel.espressomobile.pricealert.EditAlertActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;

import app.core.AppUtils;
import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class LtpFeedCallback implements FeedLoader.FeedLoaderCallback {

    public final LtpFragment fragment;

    public LtpFeedCallback(LtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> quotes) {
        if (this.fragment.isAdded() && quotes.size() > 0) {
            // Quotes are taken by position: the first stands for the main scrip and the second for
            // the compare scrip. Each quote takes the fragment's prior price as its previous
            // price, and then the fragment keeps the new one.
            quotes.get(0).previousLtp = this.fragment.lastPrice;
            this.fragment.lastPrice = quotes.get(0).getLtp();

            if (quotes.size() > 1) {
                quotes.get(1).previousLtp = this.fragment.compareLastPrice;
                this.fragment.compareLastPrice = quotes.get(1).getLtp();
            }

            for (FeedItem quote : quotes) {
                // The main scrip is matched by scrip code against the scrip's lot size; a match
                // updates the main texts and colours and then skips the compare handling.
                if (quote.scripCode == fragment.scrip.getLotSize()) {
                    String ltp = quote.getLtpText();
                    fragment.binding.ltpText.setText(ltp);
                    // Errors while formatting the change texts are swallowed, so the price and
                    // colours below still update.
                    try {
                        String change = quote.getChangeText();
                        String percentChange = quote.getPercentChangeText();
                        fragment.binding.changeText.setText(change + " (" + percentChange + ")");
                    } catch (Exception e) {
                    }
                    quote.applyLtpColor(fragment.getActivity(), fragment.binding.ltpText);
                    AppUtils.getInstance().setChangeColor(fragment.getActivity(), fragment.binding.changeText,
                            quote.getChangeValue(), quote.getLtp());
                    if (fragment.listener != null) {
                        // The listener receives the first quote, which is not necessarily the
                        // quote matched above.
                        fragment.listener.onFeedItemSelected(quotes.get(0));
                    }
                    continue;
                }

                if (fragment.compareScrip != null) {
                    // the compare row is hidden on the price alert screens
                    if (!(fragment.getActivity() instanceof PriceAlertActivity)
                            && !(fragment.getActivity() instanceof EditAlertActivity)) {
                        fragment.binding.compareLayout.setVisibility(View.VISIBLE);
                        if (quote.scripCode == fragment.compareScrip.getLotSize()) {
                            String ltp = quote.getLtpText();
                            try {
                                String change = quote.getChangeText();
                                String percentChange = quote.getPercentChangeText();
                                // A positive change gets a leading plus on both values, so 1.5 and
                                // 0.8% become "+1.5 (+0.8%)". A non-numeric change other than N/A
                                // ends the try block, and the change text keeps its old value.
                                if (!quote.getChangeText().equals("N/A") && Float.parseFloat(quote.getChangeText()) > 0) {
                                    change = "+".concat(change);
                                    percentChange = "+".concat(percentChange);
                                }
                                fragment.binding.compareChangeText.setText(change + " (" + percentChange + ")");
                            } catch (Exception e) {
                            }
                            fragment.binding.compareLtpText.setText(ltp);
                            quote.applyLtpColor(fragment.getActivity(), fragment.binding.compareLtpText);
                            AppUtils.getInstance().setChangeColor(fragment.getActivity(), fragment.binding.compareChangeText,
                                    quote.getChangeValue(), quote.getLtp());
                        }
                        // Every quote that is not the main scrip shows the compare row here, even
                        // one that does not match the compare scrip.
                        continue;
                    }
                    fragment.binding.compareLayout.setVisibility(View.GONE);
                    continue;
                }
                // With no compare scrip, each non-main quote hides the compare row.
                fragment.binding.compareLayout.setVisibility(View.GONE);
            }
        }

        // This is reached even when the fragment is detached or the list is empty, so refreshing
        // can go on.
        fragment.paused = false;

    }

    @Override
    public void onFeedFailed() {
        fragment.paused = false;
    }

    @Override
    public void onFeedMessage(ArrayList quotes, String reqId) {
    }

}
