/*
 * Captures List<BillChargesRecord> so Gson deserialises each element as a BillChargesRecord.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.BillChargesRecord;

class EodBillSummaryFragment$3$3 extends TypeToken<List<BillChargesRecord>> {
    public EodBillSummaryFragment$3$3() {
    }
}
