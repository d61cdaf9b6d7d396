/*
 * Builds and sends one feed request for an option chain fragment. The URL lists the call and put
 * tokens of the visible option rows on the exchange from getFNOExchangeValue, then the primary,
 * secondary and selected scrips. Requested rows are indexed by token in modelsByToken so results
 * can be matched back to them. The callbacks hide loading, clear isPaused and apply the updates.
 * The fragment's isPriceLoaded, isBasketMode and isFetchSuspended flags decide which rows join and
 * whether the chain is refreshed after sending.
 */
package marketdepth;

import android.util.SparseArray;
import android.view.View;

import app.core.FeedApiType;
import app.core.SkRequestSender;
import feed.FeedItem;
import feed.FeedListenerAdapter;
import feed.FeedLoader;
import network.NetworkUtils;
import util.ParamReader;

import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.util.ArrayList;

public final class OptionChainFeedTask implements Runnable {

    public final OptionChainFragment fragment;

    public OptionChainFeedTask(final OptionChainFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void run() {
        final OptionChainFragment self = fragment;

        final String bits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OPTION_CHAIN));
        final int segmentLen = bits.length();
        final StringBuilder urlBuilder = ParamReader.buildFeedUrl(
                "https://mobile.example/service/feed/getFeed/",
                NetworkUtils.encodeBits(bits),
                "/",
                segmentLen);
        urlBuilder.append("/");
        final int fnoExchange = Exchanges.getFNOExchangeValue(
                self.primaryScrip.getExchange()).getValue();

        // Nothing is sent without both a list view and a layout manager. modelsByToken is replaced
        // on each run, so it indexes only this run's rows.
        if (self.optionListView != null && self.layoutManager != null) {
            self.modelsByToken = new SparseArray<>();

            // A negative position means no visible rows, so no option tokens are added.
            int firstMapped = self.layoutManager.findLastVisibleItemPosition();

            // Rows are added only outside basket mode; before prices load, firstMapped is set to
            // -1 so the chain gets refreshed after sending.
            if (firstMapped >= 0 && !self.isBasketMode) {
                if (self.isPriceLoaded) {
                    int lastIdx;

                    // The last index is clamped to the model count; e.g. with 10 models and last
                    // visible position 12, rows up to index 9 are requested.
                    if (self.layoutManager.findLastVisibleItemPosition() >= self.optionModels.size()) {
                        lastIdx = self.optionModels.size() - 1;
                    } else {
                        lastIdx = self.layoutManager.findLastVisibleItemPosition();
                    }

                    // Subscribe the call and put tokens of every visible row
                    for (int i = self.layoutManager.findFirstVisibleItemPosition(); i <= lastIdx; i++) {
                        OptionListModel pair = self.optionModels.get(i);
                        // Each row appends exchange value plus token for the call and for the put,
                        // each followed by a comma; e.g. exchange 2 with tokens 101 and 102 adds
                        // "2101,2102,", leaving the comma before the primary scrip.
                        urlBuilder.append(fnoExchange);
                        urlBuilder.append(pair.call.token);
                        urlBuilder.append(",");
                        urlBuilder.append(fnoExchange);
                        urlBuilder.append(pair.put.token);
                        urlBuilder.append(",");

                        self.modelsByToken.put(pair.call.token, pair);
                        self.modelsByToken.put(pair.put.token, pair);
                    }

                    self.isPaused = true;
                } else {
                    firstMapped = -1;
                }
            }

            // The primary scrip is always added; the secondary follows after a comma when present.
            urlBuilder.append(fragment.primaryScrip.getExchange().getValue());
            urlBuilder.append(fragment.primaryScrip.getLotSize());
            if (fragment.secondaryScrip != null) {
                urlBuilder.append(",");
                urlBuilder.append(fragment.secondaryScrip.getExchange().getValue());
                urlBuilder.append(fragment.secondaryScrip.getLotSize());
            }
            // The selected scrip is added unless its getLotSize() value already appears as text in
            // the URL, so it is not listed twice.
            if (fragment.selectedScrip != null && !urlBuilder.toString().contains(String.valueOf(fragment.selectedScrip.getLotSize()))) {
                urlBuilder.append(",");
                urlBuilder.append(fragment.selectedScrip.getExchange().getValue());
                urlBuilder.append(fragment.selectedScrip.getLotSize());
            }

            // Failure and success both hide the loader and clear isPaused. Success also applies
            // the items and refreshes changed rows unless fetching is suspended. Messages are
            // ignored.
            final FeedLoader.FeedLoaderCallback cb = new FeedLoader.FeedLoaderCallback() {
                @Override
                public final void onFeedMessage(ArrayList array, String message) {
                }

                @Override
                public final void onFeedFailed() {
                    fragment.hideLoading();
                    fragment.isPaused = false;
                }

                @Override
                public final void onFeedLoaded(ArrayList<FeedItem> results) {
                    fragment.hideLoading();
                    fragment.isPaused = false;
                    fragment.applyFeedUpdates(results);
                    if (!fragment.isFetchSuspended) {
                        fragment.refreshChangedRows();
                    }
                }
            };

            new SkRequestSender(fragment.getContext(), urlBuilder.toString(),
                    new FeedListenerAdapter(cb)).sendGetRequest();

            // After sending, isPaused stays true when rows were requested or the list is hidden;
            // otherwise it is cleared and the chain is refreshed with false.
            if (firstMapped >= 0 || fragment.optionListView.getVisibility() == View.GONE) {
                fragment.isPaused = true;
            } else {
                fragment.isPaused = false;
                fragment.refreshOptionChain(false);
            }
        }
    }
}
