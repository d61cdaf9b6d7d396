package com.renbevel.espressomobile.calreTro;

import app.search.ScripAutoCompleteAdapter;

/**
 * The Bonds tab of SearchActivity: a cash-exchange scrip search like the Equity tab.
 */
public class BondSearchFragment extends SearchFragment {

    public BondSearchFragment(boolean submitMode, boolean hideOcrButton, boolean hideTagBar,
                             ScripAutoCompleteAdapter.SelectionListener resultListener) {
        super(submitMode, hideOcrButton, hideTagBar, resultListener);
    }
}
