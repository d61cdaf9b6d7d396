/*
 * Holds an EodPayWhenYouProfitFragment for TradeAdapterHost's adapter callback interface; it
 * declares no methods beyond its constructor.
 */
package com.renbevel.espressomobile.eod.fragments;

import portfolio.ui.TradeAdapterHost;

public final class TradeRowCallback implements TradeAdapterHost.TradeAdapterCallback {

    public final EodPayWhenYouProfitFragment holder;

    public TradeRowCallback(EodPayWhenYouProfitFragment holder) {
        this.holder = holder;
    }
}
