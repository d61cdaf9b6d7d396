/*
 * Receives price feed results for an option chain fragment, writes the underlying and futures last
 * prices into that fragment, and then asks it to load the option chain with a price, on failure as
 * well.
 */
package marketdepth;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import feed.FeedItem;
import feed.FeedLoader;

import java.util.ArrayList;

public final class FeedCallback implements FeedLoader.FeedLoaderCallback {

    public final OptionChainFragment owner;

    public FeedCallback(OptionChainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> quotes) {
        for (FeedItem quote : quotes) {
            // A quote is matched to the primary scrip by comparing its scrip code with the scrip's
            // lot size; only quotes that miss that match can set the futures price.
            if (owner.primaryScrip.getLotSize() == quote.scripCode) {
                owner.underlyingPrice = quote.getLtp();
            } else if (owner.selectedScrip != null && owner.selectedScrip.getLotSize()==quote.scripCode){
                owner.futuresPrice = quote.getLtp();
            }
        }

        // For MX the futures price replaces the underlying price, so with no matching futures
        // quote the fragment's earlier futures price is used.
        if (owner.primaryScrip.getExchange() == Exchanges.MX){
            owner.underlyingPrice = owner.futuresPrice;

        }

        owner.loadOptionChain(owner.underlyingPrice);
    }

    @Override
    public void onFeedFailed() {
        if ((owner.getActivity() != null) && (owner.getActivity() instanceof MainActivity)) {
            // The parent fragment is cast to the detail quote fragment here, so this branch needs
            // that parent whenever the host is MainActivity.
            float replacementForUnderlyingPrice = ((DetailQuoteFragment) owner.getParentFragment()).lastPrice;

            owner.loadOptionChain(replacementForUnderlyingPrice);
        } else {
            owner.loadOptionChain(owner.underlyingPrice);
        }
    }

    @Override
    public void onFeedMessage( ArrayList quotes, String reqId) {

    }
}
