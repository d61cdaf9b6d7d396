package com.renbevel.espressomobile.eod.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.response.MelneTorRecord;

/**
 * Keeps the full List of MelneTorRecord type so Gson can read elements with their type.
 */
class EodPayWhenYouProfitFragment$5$1 extends TypeToken<List<MelneTorRecord>> {
    public EodPayWhenYouProfitFragment$5$1() {
    }
}
