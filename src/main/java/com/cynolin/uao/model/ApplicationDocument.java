/*
 * Records which document fills which section for an application and party, stored in a local
 * ORMLite table and exchanged as JSON. The table key is applicationID itself, not a separate row
 * ID, so the table holds at most one row per application value. documentID, documentSectionID and
 * partyID are nullable columns beside that key. Gson reads either the PascalCase or the camelCase
 * key and writes PascalCase.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class ApplicationDocument {
    /**
     * Primary key; as a primitive it is 0 when the JSON lacks ApplicationID, and two documents for
     * the same application share one key.
     */
    @DatabaseField(id = true)
    @SerializedName(alternate = "applicationID", value = "ApplicationID")
    private int applicationID;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(alternate = "documentID", value = "DocumentID")
    private Integer documentID;

    @DatabaseField
    @SerializedName(alternate = "documentSectionID", value = "DocumentSectionID")
    private Integer documentSectionID;

    @DatabaseField
    @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(alternate = "partyID", value = "PartyID")
    private Integer partyID;

    /**
     * Returns the key value; there is no separate ID accessor.
     */
    public int getApplicationID() {
        return applicationID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public Integer getDocumentID() {
        return documentID;
    }

    public Integer getDocumentSectionID() {
        return documentSectionID;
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

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDocumentID(Integer documentID) {
        this.documentID = documentID;
    }

    public void setDocumentSectionID(Integer documentSectionID) {
        this.documentSectionID = documentSectionID;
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

    /**
     * Default Object text, as in the other models.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
