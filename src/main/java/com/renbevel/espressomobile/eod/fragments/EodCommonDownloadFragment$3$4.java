/*
 * Captures List<LedgerRecord> so Gson deserialises each element as a LedgerRecord.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.LedgerRecord;

class EodCommonDownloadFragment$3$4 extends TypeToken<List<LedgerRecord>> {
    public EodCommonDownloadFragment$3$4() {
    }
}
