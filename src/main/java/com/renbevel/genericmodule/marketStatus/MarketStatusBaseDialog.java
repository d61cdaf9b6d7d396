package com.renbevel.genericmodule.marketStatus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.resources2.LayoutRes2;

/**
 * Base of the market status dialog: a title-less dialog showing the market_status layout, whose
 * views the subclass looks up after super.onCreate.
 */
public class MarketStatusBaseDialog extends Dialog {

    public MarketStatusBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes2.market_status);
    }
}
