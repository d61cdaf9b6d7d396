/*
 * Holds one agreement policy, both as it arrives in JSON and as a row in a local ORMLite table
 * keyed by iD. Fields marked @DatabaseField become columns. The two nested lists are filled only
 * by Gson or their setters and are not stored, so a policy read back from the table has them null
 * until they are set. Each Gson name accepts either the PascalCase value or the camelCase
 * alternate when reading, and writes the PascalCase form. needConsentSubmitted reads both lists to
 * decide whether consent is still outstanding.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class AgreementPolicy {
    /**
     * Not a column; it is filled from JSON or by setAgreementPolicyContents, and it must be
     * non-null before needConsentSubmitted runs with an empty agreements list.
     */
    @SerializedName("AgreementPolicyContents")
    private List<AgreementPolicyContent> agreementPolicyContents;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    /**
     * Primary key of the table; as a primitive it stays 0 when the JSON has no ID.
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
    @SerializedName(alternate = "policyTypeID", value = "PolicyTypeID")
    private Integer policyTypeID;


    /**
     * Not a column; a non-empty list makes needConsentSubmitted return false.
     */
    @SerializedName("UserPolicyAgreements")
    private List<UserPolicyAgreement> userPolicyAgreements;

    @DatabaseField
    @SerializedName(alternate = "version", value = "Version")
    private Double version;

    public List<AgreementPolicyContent> getAgreementPolicyContents() {
        return agreementPolicyContents;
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

    public Integer getPolicyTypeID() {
        return policyTypeID;
    }

    public List<UserPolicyAgreement> getUserPolicyAgreements() {
        return userPolicyAgreements;
    }

    public Double getVersion() {
        return version;
    }

    /**
     * True only when no user agreement exists and at least one content item does. For example, 0
     * agreements and 2 contents gives true, 1 agreement gives false whatever the contents, and 0
     * and 0 gives false. The contents size is read only when the agreements list is empty. A null
     * agreements list throws NullPointerException.
     */
    public boolean needConsentSubmitted() {
        boolean s = true;
        if (getUserPolicyAgreements().size() > 0 || getAgreementPolicyContents().size() <= 0) {
            s = false;
        }
        return s;
    }

    public void setAgreementPolicyContents(List<AgreementPolicyContent> agreementPolicyContents) {
        this.agreementPolicyContents = agreementPolicyContents;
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

    public void setPolicyTypeID(Integer policyTypeID) {
        this.policyTypeID = policyTypeID;
    }

    public void setUserPolicyAgreements(List<UserPolicyAgreement> userPolicyAgreements) {
        this.userPolicyAgreements = userPolicyAgreements;
    }

    public void setVersion(Double version) {
        this.version = version;
    }

    /**
     * Returns Object's default class-name-and-hash text, not any field value.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
