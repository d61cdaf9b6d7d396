/*
 * Maps a PAN record to an ORMLite table row and to JSON, with the same fields serving both. Gson
 * accepts either spelling of each key.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

@DatabaseTable
public class PanDetailsModel {
    /**
     * Is false when the key is missing from the JSON.
     */
    @DatabaseField
    @SerializedName(value = "Blocked", alternate = "blocked")
    private boolean blocked;

    @DatabaseField
    @SerializedName(value = "DateOfBirth", alternate = "dateOfBirth")
    private String dateOfBirth;

    /**
     * This is the table's primary key, so ORMLite id lookups and updates treat records with the
     * same identificationID as one row. It stays 0 when the JSON lacks the key.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "IdentificationID", alternate = "identificationID")
    private int identificationID;

    @DatabaseField
    @SerializedName(value = "PAN", alternate = "pan")
    private String pan;

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getIdentificationID() {
        return identificationID;
    }

    public void setIdentificationID(int identificationID) {
        this.identificationID = identificationID;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
