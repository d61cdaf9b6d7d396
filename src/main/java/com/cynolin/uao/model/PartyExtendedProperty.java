/*
 * Holds one party's value for an extended property, tied to its schema by
 * extendedPropertySchemaID, plus audit fields, mapped to JSON by Gson.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PartyExtendedProperty {

    /**
     * The four data fields accept only their exact capitalized JSON names, with no alternate, so a
     * key such as "partyID" leaves the field null. The audit fields below also accept the
     * lower-case spelling.
     */
    @SerializedName("ID")
    private Integer ID;

    @SerializedName("ExtendedPropertySchemaID")
    private Integer extendedPropertySchemaID;

    /**
     * Integer, like the other two keys, so a value absent from the JSON stays null instead of
     * becoming 0.
     */
    @SerializedName("PartyID")
    private Integer partyID;

    @SerializedName("Value")
    private String Value;

    /**
     * Only the four audit fields carry DatabaseField, so if ORMLite maps this class, they are its
     * only columns and the ID, keys and value are not stored.
     */
    @DatabaseField
    @SerializedName(value = "CreatedOn",alternate = "createdOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(value = "CreatedBy",alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn",alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "ModifiedBy",alternate = "modifiedBy")
    private String modifiedBy;

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public Integer getExtendedPropertySchemaID() {
        return extendedPropertySchemaID;
    }

    public Integer getID() {
        return ID;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public String getValue() {
        return Value;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setExtendedPropertySchemaID(Integer extendedPropertySchemaID) {
        this.extendedPropertySchemaID = extendedPropertySchemaID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setValue(String value) {
        Value = value;
    }
}
