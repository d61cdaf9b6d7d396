package marketdepth;

import app.stockrow.StocksAdapter;

/**
 * Tap listener a DetailQuoteStocksFragment hands its StocksAdapter; the row gesture listener
 * reads the fragment from it to open the order dialog for the tapped row.
 */
public final class MarketDepthTapListener implements StocksAdapter.ScripTapListener {
    public final DetailQuoteStocksFragment fragment;

    public MarketDepthTapListener(DetailQuoteStocksFragment fragment) {
        this.fragment = fragment;
    }
}
