/*
 * Captures List<CapitalGainRecord> so Gson can return a typed list of CapitalGainRecord objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.CapitalGainRecord;

class EodTaxPlReportsFragment$5$1 extends TypeToken<List<CapitalGainRecord>> {
    public EodTaxPlReportsFragment$5$1() {
    }
}
