/*
 * Links a party to an application as an applicant, stored as an ORMLite row keyed by iD and
 * exchanged as JSON through Gson. Foreign references are kept as nullable Integer IDs, while the
 * Party field carries the full person object only in memory and JSON. Nothing ties Party to
 * partyID: setting one leaves the other unchanged, so callers must keep them in step.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class Applicant {
    private PartyPerson Party;

    @DatabaseField
    @SerializedName(alternate = "applicantTypeID", value = "ApplicantTypeID")
    private Integer applicantTypeID;

    @DatabaseField
    @SerializedName(alternate = "applicationID", value = "ApplicationID")
    private Integer applicationID;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    /**
     * Primitive key; it is 0 when absent from JSON, whereas the Integer IDs stay null.
     */
    @DatabaseField(id = true)
    @SerializedName(alternate = "iD", value = "ID")
    private int iD;

    @DatabaseField
    @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(alternate = "partyID", value = "PartyID")
    private Integer partyID;

    @DatabaseField
    @SerializedName(alternate = "relationID", value = "RelationID")
    private Integer relationID;

    public Integer getApplicantTypeID() {
        return applicantTypeID;
    }

    public Integer getApplicationID() {
        return applicationID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public int getID() {
        return iD;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public PartyPerson getParty() {
        return this.Party;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public Integer getRelationID() {
        return relationID;
    }

    public void setApplicantTypeID(Integer applicantTypeID) {
        this.applicantTypeID = applicantTypeID;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * Replaces only the in-memory object; partyID keeps its old value.
     */
    public void setParty(PartyPerson value) {
        this.Party = value;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setRelationID(Integer relationID) {
        this.relationID = relationID;
    }

    /**
     * Default Object text; no field value appears in it.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
