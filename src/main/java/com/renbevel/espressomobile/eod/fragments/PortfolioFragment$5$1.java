/*
 * Captures List<ScripHolding> so Gson can build a typed list of holdings.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.portfolio.ScripHolding;

class PortfolioFragment$5$1 extends TypeToken<List<ScripHolding>> {
    public PortfolioFragment$5$1() {
    }
}
