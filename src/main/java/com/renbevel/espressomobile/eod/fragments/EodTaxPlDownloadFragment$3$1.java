/*
 * Captures List<RealisedPlRecord> so Gson can build a typed list of RealisedPlRecord objects.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.RealisedPlRecord;

class EodTaxPlDownloadFragment$3$1 extends TypeToken<List<RealisedPlRecord>> {
    public EodTaxPlDownloadFragment$3$1() {
    }
}
