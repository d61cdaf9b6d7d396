/*
 * Gives Gson List<Object>, so elements become its default maps, lists or values.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class EodBillSummaryFragment$3$2 extends TypeToken<List<Object>> {
    public EodBillSummaryFragment$3$2() {
    }
}
