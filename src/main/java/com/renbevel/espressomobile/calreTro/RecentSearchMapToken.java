/*
 * Gson type token that keeps the full generic type, so Gson can deserialise JSON into a HashMap
 * from Integer keys to lists of ScripSummary.
 */
package com.renbevel.espressomobile.calreTro;

import app.scrip.ScripSummary;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class RecentSearchMapToken extends TypeToken<HashMap<Integer, ArrayList<ScripSummary>>> {
    public RecentSearchMapToken() {

    }
}
