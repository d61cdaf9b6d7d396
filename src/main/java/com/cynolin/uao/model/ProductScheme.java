/*
 * Describes a product scheme that is stored locally with ORMLite, keyed on iD, and read from JSON
 * by Gson. Every field is a column and accepts a capitalised or lower-camel JSON key. Besides
 * plain accessors, it offers a null-free description for display.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class ProductScheme {
    @DatabaseField
    @SerializedName(value = "Code", alternate = "code")
    private String code;

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    /**
     * Gson parses this from the JSON with the date format set on the Gson instance, so the
     * server's format must match it.
     */
    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(value = "Description", alternate = "description")
    private String description;

    /**
     * Primary key; it takes "ID" or "iD" in JSON and is exposed as getID and setID.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
    @SerializedName(value = "Icon", alternate = "icon")
    private String icon;

    @DatabaseField
    @SerializedName(value = "IsDeleted", alternate = "isDeleted")
    private boolean isDeleted;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    private String name;

    /**
     * Boxed, so a scheme sent without a parent ID keeps null instead of 0.
     */
    @DatabaseField
    @SerializedName(value = "ParentID", alternate = "parentID")
    private Integer parentID;

    public String getCode() {
        return code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the description, or an empty string when it is null, so callers that show or
     * concatenate it need no null check. getDescription still returns null as is.
     */
    public String getDescriptionStr() {
        if (description != null)
            return description;
        return "";
    }

    public int getID() {
        return iD;
    }

    public String getIcon() {
        return icon;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getName() {
        return name;
    }

    public Integer getParentID() {
        return parentID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setID(int ID) {
        this.iD = ID;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    /**
     * Defers to Object, so the text is the class name and hash code, not any field.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
