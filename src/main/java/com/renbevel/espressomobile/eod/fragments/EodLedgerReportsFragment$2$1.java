/*
 * Passes List<Object> to Gson; elements are read as untyped JSON values.
 */
package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class EodLedgerReportsFragment$2$1 extends TypeToken<List<Object>> {
}
