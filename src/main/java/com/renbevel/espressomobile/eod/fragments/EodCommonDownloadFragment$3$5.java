/*
 * Captures List<TradeRecord2> so Gson can build a typed list of TradeRecord2 objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.TradeRecord2;

class EodCommonDownloadFragment$3$5 extends TypeToken<List<TradeRecord2>> {
    public EodCommonDownloadFragment$3$5() {
    }
}
