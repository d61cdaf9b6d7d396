/*
 * Keeps a study's parameters in a map from name to Param; the write methods differ in whether they
 * replace the Param object or only its Value. GetValue turns stored study-type names into
 * StudyType constants. The static adjusters turn loaded numbers back into int or long, following
 * each Param's type tag.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ValueType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import indicators.StudyType;

public class Parameters implements Serializable{
    public HashMap<String, Param> params;

    public Parameters(){
        params = new HashMap();
    }

    public boolean Contains(String pStrKey) {
        return params.containsKey(pStrKey);
    }

    /**
     * Existing keys keep their Param object and take the new Param's Value, and false is returned.
     */
    public boolean Add(String pStrKey, Param pValue) {
        // A new key stores the given Param object itself; for an existing key, a null pValue sets
        // the stored Value to null.
        if (!params.containsKey(pStrKey)) {
            params.put(pStrKey, pValue);
            return true;
        }
        else
        {
            SetValue(pStrKey, pValue == null ? null : pValue.Value);
            return false;
        }
    }

    /**
     * Always stores pValue, replacing any existing Param together with its type tag, unlike Add.
     */
    public boolean AddRenkoParams(String pStrKey, Param pValue) {
        params.put(pStrKey, pValue);
        return true;
    }

    public boolean Modify(String pStrKey, Param pValue) {
        if (params.containsKey(pStrKey))
        {params.get(pStrKey).Value = pValue.Value;
            return true;

        }
        else
            return false;
    }

    public boolean Delete(String pStrKey) {
        if (params.containsKey(pStrKey)) {
            params.remove(pStrKey);
            return true;
        } else
            return false;

    }

    /**
     * Unknown keys are ignored and nothing is added.
     */
    public void SetValue(String pStrKey, Object pValue) {
        if (params.containsKey(pStrKey)) {
                params.get(pStrKey).Value = pValue;
            }
    }

    public Object GetValue(String pStrKey) {
        if (params.containsKey(pStrKey)) {
            // Only "studytype" is normalized: the three known names are replaced in the map by
            // StudyType constants, so later reads return the enum; other values come back as
            // stored.
            if(pStrKey.equals("studytype")) {
                if(params.get(pStrKey).Value.equals("BOLLINGER"))
                    params.get(pStrKey).Value = StudyType.BOLLINGER_BAND;
                    else if(params.get(pStrKey).Value.equals("PIVOT_STUDY"))
                        params.get(pStrKey).Value = StudyType.PIVOT_POINT;
                else if(params.get(pStrKey).Value.equals("CAMARILLA_STUDY"))
                params.get(pStrKey).Value = StudyType.CAMARILLA_POINT;
            }
            // Returns null both for a missing key and for a stored null Value.
            return params.get(pStrKey).Value;
        } else
            return null;
    }

    /**
     * This overload converts only INTEGER-tagged values; the map overload also handles LONG.
     */
    public static void adjustParamDataTypeReadFromSharedPref(ArrayList<Parameters> parameters){
        for(int i=0;i<parameters.size();i++){
            Collection<Param> listOfParam = parameters.get(i).params.values();
            for(Param param:listOfParam){
                // Params without a type tag keep the value they were loaded with.
                if(param.type==null)
                    continue;

                ValueType valueType = ValueType.valueOf(param.type.toString());
                switch(valueType){
                    case INTEGER:
                        // Parsing the text form accepts both "14" and "14.0"; the cast truncates,
                        // so 14.0 becomes 14 and 2.9 becomes 2.
                        double valueAsDouble = Double.parseDouble(param.Value.toString());
                        param.Value=(int)valueAsDouble;
                      break;

                }
            }
        }
    }

    public static void adjustParamDataTypeReadFromSharedPref(HashMap<String, Parameters> parameters){

        Iterator<Map.Entry<String, Parameters>> allStudies = parameters.entrySet().iterator();
        while (allStudies.hasNext()) {
            Map.Entry<String, Parameters> entry1 = allStudies.next();
            Collection<Param> listOfParam = entry1.getValue().params.values();
            for(Param param:listOfParam){
                if(param.type==null)
                    continue;

                ValueType valueType = ValueType.valueOf(param.type.toString());
                switch(valueType){
                    case INTEGER:
                        double valueAsDouble = Double.parseDouble(param.Value.toString());
                        param.Value=(int)valueAsDouble;
                        break;

                    case LONG:
                        double valueAsDouble1 = Double.parseDouble(param.Value.toString());
                        param.Value=(long)valueAsDouble1;
                        break;

                }
            }
        }
    }
}
