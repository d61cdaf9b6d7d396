package com.renbevel.espressomobile.calreTro;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.search.ScripAutoCompleteAdapter;

/**
 * Scrip search of one cash exchange (the Equity tab of SearchActivity): suggestions come from
 * that exchange's scrip master instead of all exchanges.
 */
public class SearchFragment extends ScripSearchFragment {

    /**
     * Set by SearchActivity when the tab is shown; NSE until then.
     */
    public Exchanges exchange = Exchanges.NC;

    public SearchFragment(boolean submitMode, boolean hideOcrButton, boolean hideTagBar,
                          ScripAutoCompleteAdapter.SelectionListener resultListener) {
        super(submitMode, hideOcrButton, hideTagBar, resultListener);
    }

    /**
     * Points the suggestion list at the cash scrip master of the selected exchange.
     */
    public final void setupPopup() {
        if (suggestionAdapter != null) {
            suggestionAdapter.useDbSearch = true;
            suggestionAdapter.updateFilters(exchange, OptionType.FUT);
        }
    }

    public final void refreshRecentSearches() {
        setupPopup();
        loadRecentSearches();
    }
}
