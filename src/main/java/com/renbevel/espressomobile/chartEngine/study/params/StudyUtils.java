/*
 * Instance-based helpers over the same stores that StudyParameters uses: the saved indicator list
 * in the default SharedPreferences under "indicatorparam", and the raw study catalogue chosen by
 * the chart theme. Every read and write goes through getIndicatorParamFromSharedPref and
 * saveIndicatorParamToSharePrefs, using the context given to the constructor. Unlike
 * StudyParameters, reads here do not rename old "key" fields or write the list back, and saves use
 * apply. The count methods match each saved indicator to its catalogue entry by studytype.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ChartUtils;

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

import org.json.JSONArray;
import org.json.JSONObject;

import studies.StudyDescriptor;

public class StudyUtils {

    private String LOG_TAG = this.getClass().getSimpleName();
    private Context mContext;

    public StudyUtils(Context context){
        mContext = context;
    }

    public void deleteIndicatorFromSharedPref(String identifier){

        try{
            ArrayList<Parameters> indicatorsList = getIndicatorParamFromSharedPref();

            for(int i=0;i<indicatorsList.size(); i++){

                if(indicatorsList.get(i).GetValue("identifier").toString().compareTo(identifier) == 0){
                    indicatorsList.remove(i);
                    // Only the first entry with this identifier is removed; any duplicates stay.
                    break;
                }
            }

            // Any exception, such as an entry with no identifier, skips this save and leaves
            // preferences unchanged.
            saveIndicatorParamToSharePrefs(indicatorsList );

        }catch (Exception e){
        }
    }

    public void deleteAllIndicatorsFromSharedPrefs(){
        try{

            ArrayList<Parameters> indicatorsList = getIndicatorParamFromSharedPref();
            indicatorsList.clear();
            // Saves an empty list instead of removing the key, so later reads parse it to an empty
            // list.
            saveIndicatorParamToSharePrefs(indicatorsList);

        }catch (Exception e){}
    }


    public void saveIndicatorParamToSharePrefs(ArrayList<Parameters> indicatorsList ) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();

        JsonParser parser = new JsonParser();
        String indicatorString = parser.toJson(indicatorsList);

        editor.putString("indicatorparam",indicatorString);
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // an immediate read in this process sees the change.
        editor.apply();
    }

    public ArrayList<Parameters> getIndicatorParamFromSharedPref() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        JsonParser parser = new JsonParser();

        ArrayList<Parameters> indicatorsList = null;

        String indicatorString = prefs.getString("indicatorparam",null);
        Type objectType = new TypeToken<ArrayList<Parameters>>() {}.getType();
        indicatorsList = parser.fromJson(objectType, indicatorString);

        // A null parse result becomes an empty list.
        if(indicatorsList == null){
            return new ArrayList<Parameters>();
        }

        return indicatorsList;
    }

    public StudyDescriptor getStudyModel(Context context, String studyType){

        // Reloads the whole catalogue from the resource on each call.
        ArrayList<StudyDescriptor> StudiesModel = getStudiesModel(context);

        for(int i=0;i<StudiesModel.size();i++){

            // Matches on studyType alone and returns the first hit. Unlike
            // StudyParameters.getStudyModel, priceType is not checked.
            if(StudiesModel.get(i).studyType.equals(studyType))
                return StudiesModel.get(i);
        }
        return null;
    }

    public ArrayList<StudyDescriptor> getStudiesModel(Context context){

        InputStream inputStreamXmlFile = null;
        String rawFileData = null;
        ArrayList<StudyDescriptor> StudiesModel = new ArrayList<StudyDescriptor>();

        try{
            if(ChartUtils.defaultColor.equals("black")) {
                inputStreamXmlFile = context.getResources().openRawResource(R.raw.studies_blacktheme);
            } else {
                inputStreamXmlFile = context.getResources().openRawResource(R.raw.studies_whitetheme);
            }
            rawFileData = ChartUtils.readStream(inputStreamXmlFile);

            JSONObject jsonObject = new JSONObject(rawFileData);
            JSONArray Jarray = jsonObject.getJSONArray("Studies");

            JsonParser parser = new JsonParser();

            for (JsonElement e: JsonParser.parse(Jarray.toString()).getAsJsonArray()) {
                StudyDescriptor StudyModel = parser.parseElement(e, StudyDescriptor.class);
                StudiesModel.add(StudyModel);
            }

            inputStreamXmlFile.close();

        }catch (Exception e){
        }
        // On any failure, the entries parsed so far are returned, possibly none, and no error
        // reaches the caller.
        return StudiesModel;
    }


    /**
     * Counts saved indicators whose study does not have its own chart. The catalogue is re-read
     * for each entry. A study type missing from the catalogue is not counted.
     */
    public int getOnChartStudiesCount(){
        int studiesCount = 0;

        ArrayList<Parameters> indicatorsList = getIndicatorParamFromSharedPref();

        for(int i=0; i<indicatorsList.size(); i++){
            StudyDescriptor StudyModel = getStudyModel(mContext, indicatorsList.get(i).GetValue("studytype").toString());
            if(StudyModel != null && !StudyModel.ownChart)
            {
                studiesCount++;
            }
        }

        return studiesCount;
    }

    public int getOnChartVisibleStudiesCount(){
        int studiesCount = 0;

        ArrayList<Parameters> indicatorsList = getIndicatorParamFromSharedPref();

        for(int i=0; i<indicatorsList.size(); i++){
            // Re-reads the catalogue for each saved indicator. A null studytype value throws, and
            // that exception is not caught here.
            StudyDescriptor StudyModel = getStudyModel(mContext, indicatorsList.get(i).GetValue("studytype").toString());
            if(StudyModel != null && !StudyModel.ownChart)
            {
                // isvisible is compared as text: only "true", in any letter case, counts as
                // visible, and any other text counts as hidden.
                if(Boolean.parseBoolean(indicatorsList.get(i).GetValue("isvisible").toString())){
                    studiesCount++;
                }
            }
        }

        return studiesCount;
    }
}
