/*
 * Captures List<HoldingSummary> so Gson deserialises each element as a HoldingSummary.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.portfolio.HoldingSummary;

class PortfolioFragment$7 extends TypeToken<List<HoldingSummary>> {
    public PortfolioFragment$7() {
    }
}
