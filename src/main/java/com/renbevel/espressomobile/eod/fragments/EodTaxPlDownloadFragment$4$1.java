/*
 * Captures List<CapitalGainRecord> so Gson can build a typed list of CapitalGainRecord objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.CapitalGainRecord;

class EodTaxPlDownloadFragment$4$1 extends TypeToken<List<CapitalGainRecord>> {
    public EodTaxPlDownloadFragment$4$1() {
    }
}
