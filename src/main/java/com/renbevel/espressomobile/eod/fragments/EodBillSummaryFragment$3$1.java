/*
 * Captures List<BillHeaderRecord> so Gson deserialises each element as a BillHeaderRecord.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.BillHeaderRecord;

class EodBillSummaryFragment$3$1 extends TypeToken<List<BillHeaderRecord>> {
    public EodBillSummaryFragment$3$1() {
    }
}
