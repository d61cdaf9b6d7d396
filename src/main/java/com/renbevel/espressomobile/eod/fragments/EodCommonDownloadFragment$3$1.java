/*
 * Captures List<PnlSummary> so Gson can build a typed list of PnlSummary objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.PnlSummary;

class EodCommonDownloadFragment$3$1 extends TypeToken<List<PnlSummary>> {
    public EodCommonDownloadFragment$3$1() {
    }
}
