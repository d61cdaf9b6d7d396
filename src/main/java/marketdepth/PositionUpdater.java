package marketdepth;

/**
 * Scrolls the option chain list to the strike that matches the price of the second quote entry.
 */
public final class PositionUpdater implements Runnable {

    /**
     * Read on each run; the fragment's quote list, layout manager and list view must be set before
     * this runs or nothing happens.
     */
    public final OptionChainFragment fragment;

    public PositionUpdater(OptionChainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.strikeQuotes != null && fragment.strikeQuotes.size() > 1
                && fragment.layoutManager != null) {
            float currentPrice = fragment.strikeQuotes.get(1).roundedPrice();

            // Q0 and P0 come from the layout manager; the scroll only happens when their
            // difference is positive.
            if (fragment.layoutManager.findLastVisibleItemPosition() - fragment.layoutManager.findFirstVisibleItemPosition() > 0) {
                int pos = OptionChainFragment.findStrikePosition(fragment, currentPrice);
                // the chain's layout manager centres the strike; once the list settles, its scroll
                // listener asks the feed for the rows on show
                fragment.optionListView.smoothScrollToPosition(pos);
                fragment.isPriceLoaded = true;
                // A second run landing on the same position as the last one also refreshes the
                // option chain.
                if (fragment.pendingScrollPosition == pos) {
                    fragment.refreshOptionChain(false);
                }
                fragment.pendingScrollPosition = pos;
            }
        }
    }
}
