/*
 * Loads the study catalogue from a raw JSON resource chosen by the chart theme. It also keeps the
 * user's saved indicator list as JSON in the default SharedPreferences under "indicatorparam".
 * getInstance stores the context in a static field and reloads the static catalogue, so it must be
 * called before any method that touches preferences or studiesModel. Add and delete first reload
 * and normalise the saved list through getIndicatorParamList, then write it back. Uncheck works on
 * whatever list indicatorParamList already holds.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ChartUtils;
import app.chart.ChartType2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renbevel.espressomobile.R;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonElement;
import json.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core2.ErrorLogger;

import indicators.StudyNames;
import indicators.StudyType;

import studies.StudyDescriptor;

public class StudyParameters {
    /**
     * List last loaded by getIndicatorParamList. uncheckIndicatorFromSharedPref edits this
     * in-memory list without reloading it.
     */
    public ArrayList<Parameters> indicatorParamList;
    /**
     * Set by getInstance and used for preferences and error logging. It is null until getInstance
     * has run.
     */
    private static Context mContext;
    public static final StudyParameters studyInstance = new StudyParameters();
    public static ArrayList<StudyDescriptor> studiesModel;


    private StudyParameters() {
    }


    public static StudyParameters getInstance(Context context) {
        mContext = context;
        // Re-reads the catalogue resource on every call and replaces the shared static list.
        studiesModel = getStudiesModel(context);
        return studyInstance;
    }


    public ArrayList<Parameters> getIndicatorParamList() {

        try {
            indicatorParamList = getIndicatorParamFromSharedPref();
            Parameters.adjustParamDataTypeReadFromSharedPref(indicatorParamList);

            // Duplicate identifiers with different display names get a fresh identifier
            HashMap<String, Parameters> map = new HashMap<>();
            for (Parameters p: indicatorParamList) {
                String identifier = (String) p.GetValue("identifier");

                if(map.containsKey(identifier)) {

                    String paramDisplayName = "";
                    if(p.GetValue("displayname")!=null) {
                        paramDisplayName = p.GetValue("displayname").toString();
                    }
                    String mapDisplayName = "";
                    if(map.get(identifier).GetValue("displayname")!=null) {
                        mapDisplayName = map.get(identifier).GetValue("displayname").toString();
                    }

                    ErrorLogger errorLogger = new ErrorLogger(mContext);
                    errorLogger.log("StudyParameters.getIndicatorParamList()", "Mandatory", "Duplicate Study: " + identifier + " : " +  paramDisplayName + " : " + mapDisplayName, "StudyParameters", null);

                    // When the two display names match, ignoring case, the duplicate keeps its
                    // identifier and both entries stay in the list. Only the map entry is
                    // replaced, by the later one.
                    if(!paramDisplayName.equalsIgnoreCase(mapDisplayName)) {
                        StudyType studyType = StudyType.valueOf(p.GetValue("studytype").toString());

                        // Draws new names until one is not in the map. For example, with entries
                        // X/"A" then X/"B", the second entry gets a new identifier and the first
                        // keeps X.
                        while (map.containsKey(identifier)) {
                            identifier = StudyNames.studyName(studyType, ChartType2.NONE);
                        }
                        // Writes the new identifier into the entry itself, so the save below
                        // stores it.
                        p.Add("identifier", new Param(identifier));
                    }
                }
                map.put(identifier, p);
            }
            saveIndicatorParamToSharePrefs(indicatorParamList);

            return indicatorParamList;
        } catch (Exception e) {
        }
        return null;
    }

    public static ArrayList<StudyDescriptor> getStudiesModel(Context context) {

        InputStream inputStreamXmlFile = null;
        String rawFileData = null;
        ArrayList<StudyDescriptor> studiesModel = new ArrayList<StudyDescriptor>();

        try {
            // The file read depends on the current chart theme, so the catalogue changes when
            // ChartUtils.defaultColor changes.
            if(ChartUtils.defaultColor.equals("black")) {
                inputStreamXmlFile = context.getResources().openRawResource(R.raw.studies_blacktheme);
            } else {
                inputStreamXmlFile = context.getResources().openRawResource(R.raw.studies_whitetheme);
            }
            rawFileData = ChartUtils.readStream(inputStreamXmlFile);

            JSONObject jsonObject = new JSONObject(rawFileData);
            JSONArray Jarray = jsonObject.getJSONArray("Studies");


            JsonParser parser = new JsonParser();


            for (JsonElement e : JsonParser.parse(Jarray.toString()).getAsJsonArray()) {
                StudyDescriptor studyModel = parser.parseElement(e, StudyDescriptor.class);
                studiesModel.add(studyModel);
            }


        } catch (Exception e) {
        }

        return studiesModel;
    }


    public StudyDescriptor getStudyModel(Context context, String studyType, String priceType) {
        // Searches the static catalogue, so getInstance must have loaded it first. Returns the
        // first entry whose studyType and priceType both match exactly, or null if none matches.
        for (int i = 0; i < studiesModel.size(); i++) {

            if(studiesModel.get(i).studyType.equals(studyType) && studiesModel.get(i).priceType.equals(priceType)){
                return studiesModel.get(i);
            }
        }
        return null;
    }



    public void addIndicatorFromSharedPref(Parameters paramsValues, String identifier) {

        try {
            // Reloads and normalises the saved list into indicatorParamList before appending. The
            // identifier argument is used only in the failure log.
            getIndicatorParamList();

            indicatorParamList.add(paramsValues);

            saveIndicatorParamToSharePrefs(indicatorParamList);

        } catch (Exception e) {
            ErrorLogger errorLogger = new ErrorLogger(mContext);
            errorLogger.log("StudyParameters.addIndicatorFromSharedPref()", "Mandatory", "Add Study failed: " + identifier + " : " + e, "StudyParameters", null);
        }
    }

    public void deleteIndicatorFromSharedPref(String identifier) {

        try {
            getIndicatorParamList();

            for (int i = 0; i < indicatorParamList.size(); i++) {
                // Removes every entry with this identifier. The i-- re-checks the index that the
                // next entry has shifted into. An entry with no identifier throws, which skips the
                // save.
                if (indicatorParamList.get(i).GetValue("identifier").toString().compareTo(identifier) == 0) {
                    indicatorParamList.remove(i);
                    i--;
                }
            }

            saveIndicatorParamToSharePrefs(indicatorParamList);

        } catch (Exception e) {
        }
    }

    public void uncheckIndicatorFromSharedPref(String identifier) {
        try {
            // Works on indicatorParamList as last loaded. If it was never loaded, the null list
            // throws, the exception is caught, and nothing is saved. Only the first matching entry
            // is hidden.
            for (int i = 0; i < indicatorParamList.size(); i++) {
                if (indicatorParamList.get(i).GetValue("identifier").toString().compareTo(identifier) == 0) {
                    indicatorParamList.get(i).SetValue("isvisible", false);
                    break;

                }
            }

            saveIndicatorParamToSharePrefs(indicatorParamList);

        } catch (Exception e) {
        }
    }

    public void saveIndicatorParamToSharePrefs(ArrayList<Parameters> indicatorsList) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        JsonParser parser = new JsonParser();
        String indicatorString = parser.toJson(indicatorsList);

        editor.putString("indicatorparam", indicatorString);
        // commit writes synchronously, so the next read sees the new list.
        editor.commit();
    }

    public ArrayList<Parameters> getIndicatorParamFromSharedPref() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        JsonParser parser = new JsonParser();

        ArrayList<Parameters> indicatorsList = null;
        String indicatorString = prefs.getString("indicatorparam", null);
        Type objectType = new TypeToken<ArrayList<Parameters>>() {
        }.getType();

        if (indicatorString != null) {
            indicatorsList = parser.fromJson(objectType, indicatorString);

            // Older saved data used "key" instead of "identifier"
            if (indicatorString.contains("\"key\":")) {
                if(ChartUtils.defaultColor.equals("black")) {
                    StringBuilder sb = new StringBuilder(indicatorString);
                    // Re-parses the whole text with every "key": occurrence renamed, so entries
                    // saved under either name come back with identifier.
                    indicatorsList = parser.fromJson(objectType, sb.toString().replace("\"key\":", "\"identifier\":"));
                } else {
                    StringBuilder sb = new StringBuilder(indicatorString);
                    indicatorsList = parser.fromJson(objectType, sb.toString().replace("\"key\":", "\"identifier\":"));
                }
            }
            // Writes the list back, storing the renamed form. Every read therefore also writes to
            // preferences.
            saveIndicatorParamToSharePrefs(indicatorsList);

        }

        // A missing preference or a parse that yields null gives an empty list instead of null.
        if (indicatorsList == null) {
            return new ArrayList<Parameters>();
        }

        return indicatorsList;
    }
}
