/*
 * Captures List<TradeDetailRecord> so Gson can return a typed list of TradeDetailRecord objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.TradeDetailRecord;

class EodCommonDownloadFragment$3$3 extends TypeToken<List<TradeDetailRecord>> {
    public EodCommonDownloadFragment$3$3() {
    }
}
