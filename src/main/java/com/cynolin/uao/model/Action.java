/*
 * Maps one action record both to a local ORMLite table and to JSON handled by Gson. Every field is
 * a stored column. Each field's JSON name has a primary form, which Gson writes, and an alternate
 * spelling that Gson also accepts when reading.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class Action {

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;
    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private Date createdOn;
    @DatabaseField
    @SerializedName(value = "DisplayName", alternate = "displayName")
    private String displayName;
    /**
     * The primary JSON key here is isDeleted, with isdeleted also accepted on read; the accessor
     * pair is isIsdeleted and setIsdeleted.
     */
    @DatabaseField
    @SerializedName(value = "isDeleted", alternate = "isdeleted")
    private boolean isdeleted;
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
     * Marked id = true without generatedId, so ORMLite does not assign this key. It must be set,
     * through setiD or from JSON, before the row is created, and rows are found and updated by it.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "Id", alternate = "id")
    private int id;


    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isIsdeleted() {
        return isdeleted;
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

    public int getiD() {
        return id;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIsdeleted(boolean isdeleted) {
        this.isdeleted = isdeleted;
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

    public void setiD(int id) {
        this.id = id;
    }
}
