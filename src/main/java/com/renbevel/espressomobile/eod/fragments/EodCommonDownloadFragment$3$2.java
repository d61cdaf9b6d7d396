/*
 * Captures List<PositionRecord> so Gson deserialises each element as a PositionRecord.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.PositionRecord;

class EodCommonDownloadFragment$3$2 extends TypeToken<List<PositionRecord>> {
    public EodCommonDownloadFragment$3$2() {
    }
}
