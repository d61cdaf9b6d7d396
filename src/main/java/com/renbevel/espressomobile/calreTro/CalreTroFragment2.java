package com.renbevel.espressomobile.calreTro;

import app.calretro.ScripAutoCompleteAdapter;

/**
 * The Bonds tab of SearchActivity: a cash-exchange scrip search like the Equity tab.
 */
public class CalreTroFragment2 extends SearchFragment {

    public CalreTroFragment2(boolean submitMode, boolean hideOcrButton, boolean hideTagBar,
                             ScripAutoCompleteAdapter.SelectionListener resultListener) {
        super(submitMode, hideOcrButton, hideTagBar, resultListener);
    }
}
