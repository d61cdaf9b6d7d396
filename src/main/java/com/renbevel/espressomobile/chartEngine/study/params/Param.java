/*
 * Holds one study parameter as an untyped Value, with an optional ValueType tag that the loaders
 * use to restore its numeric type.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import app.chart.ValueType;

import java.io.Serializable;

public class Param implements Serializable {
    public ValueType type;
    public Object Value;

    public Param(){
    }

    public Param(Object pValue){
        Value = pValue;
    }

    public Param(ValueType pType, Object pValue){
        type=pType;
        Value = pValue;
    }
}
