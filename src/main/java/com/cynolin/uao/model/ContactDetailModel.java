/*
 * Describes one contact entry: a type id, its value, and flags marking it primary and verified.
 * Gson maps each field from a capitalized or camel-case key.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ContactDetailModel {

    @SerializedName(value = "ContactDetailTypeID", alternate = "contactDetailTypeID")
    private int contactDetailTypeID;
    /**
     * The JSON key "ID" or "iD" fills this lowercase field; the accessors are getId and setId.
     */
    @SerializedName(value = "ID", alternate = "iD")
    private int id;
    /**
     * The getter is isPrimary and the setter setPrimary, so bean-style tools see a property named
     * "primary", while Gson uses the annotation keys.
     */
    @SerializedName(value = "IsPrimary", alternate = "isPrimary")
    private boolean isPrimary;
    @SerializedName(value = "IsVerified", alternate = "isVerified")
    private boolean isVerified;
    @SerializedName(value = "Value", alternate = "value")
    private String value;

    public int getContactDetailTypeID() {
        return contactDetailTypeID;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setContactDetailTypeID(int contactDetailTypeID) {
        this.contactDetailTypeID = contactDetailTypeID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

}
