/*
 * Names kinds of system setting, each able to look up a setting value by name.
 */
package com.cynolin.uao.model;

import android.util.Log;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.PreparedQuery;

import database.DatabaseHelper;

public enum SettingType{
    RequestSetting, PartyInfoSetting, StandardApplicationFee, EnableDigiLocker, Others, EmailSettings;

    public String getValueByName(String name){
        try {
            // Matches SystemSetting rows on both Name and this constant's SettingType, taking the
            // first.
            PreparedQuery pQuery = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(SystemSetting.class).where().eq("Name", name).and().eq("SettingType", this).prepare();
            SystemSetting setting = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(SystemSetting.class, pQuery);
            return setting.getValue();
        } catch (Exception e) {
            // Any failure, including a failed cast or lookup, is logged, and the method returns an
            // empty string.
            Log.i("SettingType",e.toString());
        }
        return "";
    }
}
