package com.renbevel.espressomobile.chartEngine.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.google.gson.reflect.TypeToken;

import json.JsonParser;

import java.util.HashMap;

/**
 * Saves and restores two nested maps of tool Parameters as JSON strings in the app's default
 * SharedPreferences, one under the key toolparam and one under rToolparam. Each save writes the
 * whole map, replacing what was stored under its key. Each get reads it back and gives an empty
 * map when the parser returns null.
 */
public class ToolUtils {

	private String LOG_TAG = getClass().getSimpleName();
    
    private Context mContext;
    
    public ToolUtils(Context context) {
        mContext = context;
    }
    
    public void saveToolsToSharePrefs(HashMap<String, HashMap<String, Parameters>> hmToolParams) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor edit = pre.edit();
		JsonParser jsonparser = new JsonParser();
		String response = jsonparser.toJson(hmToolParams);
		edit.putString("toolparam", response);
		// commit writes to storage before returning; its boolean success result is not checked
		// here.
		edit.commit();
	}
    
    public HashMap<String, HashMap<String, Parameters>> getToolsParamFromSharedPref() {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		JsonParser jsonparser = new JsonParser();
		// A missing key yields null, which is passed straight to fromJson.
		String strJsonParam = sharedpreferences.getString("toolparam", null);
		// The anonymous TypeToken subclass keeps the full generic type, so the nested maps are
		// requested as HashMap of HashMap of Parameters.
		HashMap<String, HashMap<String, Parameters>> hmToolParam = (HashMap<String, HashMap<String, Parameters>>) jsonparser.fromJson(new TypeToken<HashMap<String, HashMap<String, Parameters>>>() {
        }.getType(), strJsonParam);
		// Callers get an empty map instead of null when nothing usable was read.
		if(hmToolParam == null){
			hmToolParam = new HashMap<String, HashMap<String,Parameters>>();
		}
        return hmToolParam;
	}
    /**
     * Works like saveToolsToSharePrefs but under rToolparam, which is the key
     * getRToolsParamFromSharedPref reads.
     */
    public void saveRToolsToSharePrefs(HashMap<String, HashMap<String, Parameters>> hmToolParams) {
		SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor edit = pre.edit();
		JsonParser jsonparser = new JsonParser();
		String response = jsonparser.toJson(hmToolParams);
		edit.putString("rToolparam", response);
		edit.commit();
	}
    
    public HashMap<String, HashMap<String, Parameters>> getRToolsParamFromSharedPref() {
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		JsonParser jsonparser = new JsonParser();
		String strJsonParam = sharedpreferences.getString("rToolparam", null);
		HashMap<String, HashMap<String, Parameters>> hmToolParam = (HashMap<String, HashMap<String, Parameters>>) jsonparser.fromJson(new TypeToken<HashMap<String, HashMap<String, Parameters>>>() {
        }.getType(), strJsonParam);
		if(hmToolParam == null){
			hmToolParam = new HashMap<String, HashMap<String,Parameters>>();
		}
        return hmToolParam;
	}
}
