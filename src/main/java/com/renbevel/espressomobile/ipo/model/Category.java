package com.renbevel.espressomobile.ipo.model;

import java.io.Serializable;

/**
 * One investor category an issue is open to: its code (e.g. "IND", "EMP", "SHA") and the name shown
 * for it. The issue list sends them as name-to-code pairs.
 */
public class Category implements Serializable {

    public String code;
    public String name;

    public void setKey(String key) {
        this.name = key;
    }

    public String getKey() {
        return name;
    }

    public void setValue(String value) {
        this.code = value;
    }

    public String getValue() {
        return code;
    }
}
