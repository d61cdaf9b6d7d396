package com.renbevel.espressomobile.orders.model;

import app.io.ByteReader;

/**
 * A cash scrip's margin details (getLeapScripMarginDetails): whether EMF and MIS+ are allowed
 * ("Y"/"N") and the product margin rates in hundredths of a percent (e.g. 2000 = 20%).
 */
public class ScripMarginModel {
    public String emfFlag = "";
    public String misPlusFlag = "";
    public double cncRate;
    public double misRate;
    public double misPlusRate;
    public double emfRate;

    public ScripMarginModel() {
    }

    /** The record in reply order: EMF flag, MIS+ flag, then the CNC, MIS, MIS+ and EMF rates. */
    public ScripMarginModel(ByteReader reader) {
        emfFlag = reader.readString();
        misPlusFlag = reader.readString();
        cncRate = reader.readLong();
        misRate = reader.readLong();
        misPlusRate = reader.readLong();
        emfRate = reader.readLong();
    }

    @Override
    public String toString() {
        return "ScripMarginModel{emfFlag=" + emfFlag + ", misPlusFlag=" + misPlusFlag + ", cncRate=" + cncRate
                + ", misRate=" + misRate + ", misPlusRate=" + misPlusRate + ", emfRate=" + emfRate + "}";
    }
}
