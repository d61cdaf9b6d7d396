/*
 * Holds one content entry of an agreement policy, mapped both to JSON through Gson and to a local
 * ORMLite table keyed by iD. Every field is a column. agreementPolicyID stores the owning policy's
 * ID as a plain Integer rather than as an object reference. Gson reads either the PascalCase or
 * the camelCase key for each field and writes the PascalCase one.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class AgreementPolicyContent {
    /**
     * Nullable link to the owning policy's ID; nothing here checks that it matches a stored
     * policy.
     */
    @DatabaseField
    @SerializedName(alternate = "agreementPolicyID", value = "AgreementPolicyID")
    private Integer agreementPolicyID;

    @DatabaseField
    @SerializedName(alternate = "content", value = "Content")
    private String content;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    /**
     * Kept as the string received, and no format is checked here, so any match on culture depends
     * on the exact spelling sent.
     */
    @DatabaseField
    @SerializedName(alternate = "culture", value = "Culture")
    private String culture;

    /**
     * Primitive primary key, left at 0 when the JSON omits it.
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

    public Integer getAgreementPolicyID() {
        return agreementPolicyID;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getCulture() {
        return culture;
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


    public void setAgreementPolicyID(Integer agreementPolicyID) {
        this.agreementPolicyID = agreementPolicyID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setCulture(String culture) {
        this.culture = culture;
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
     * Same default Object text as the other models; no field value appears in it.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
