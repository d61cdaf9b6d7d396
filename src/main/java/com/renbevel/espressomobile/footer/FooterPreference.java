/*
 * Reads and writes the footer item list as a Gson JSON string under one key in a private
 * preferences file, the same file and key the dialog uses.
 */
package com.renbevel.espressomobile.footer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FooterPreference {
    public SharedPreferences preferences;

    public FooterPreference(Context context) {
        preferences = context.getSharedPreferences("footerItems", Context.MODE_PRIVATE);
    }

    public ArrayList<FooterItem> getFooterItems() {
        ArrayList<FooterItem> results = new ArrayList<>();
        // A missing or empty value returns an empty list rather than null.
        String value = preferences.getString("footerItems", "");
        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<ArrayList<FooterItem>>() {
            }.getType();
            results = (ArrayList<FooterItem>) new Gson().fromJson(value, type);
        }
        return results;
    }

    /**
     * Overwrites the whole stored list; apply commits asynchronously.
     */
    public void saveFooterItems(ArrayList<FooterItem> results) {
        SharedPreferences.Editor prefEditor = preferences.edit();
        String jsonValue = new Gson().toJson(results);
        prefEditor.putString("footerItems", jsonValue);
        prefEditor.apply();
    }

}
