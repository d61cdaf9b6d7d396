/*
 * Captures List<TradeRecord> so Gson can return a typed list of TradeRecord objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.TradeRecord;

class EodPositionAsOnDownloadFragment$3$1 extends TypeToken<List<TradeRecord>> {
    public EodPositionAsOnDownloadFragment$3$1() {
    }
}
