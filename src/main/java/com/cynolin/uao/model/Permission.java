/*
 * Describes one permission on a feature and the actions it covers, as received through Gson and
 * kept in a local ORMLite table with audit fields and an isDeleted flag.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Permission {
    /**
     * id = true makes this the table key, but unlike generatedId, ORMLite does not assign it. The
     * value must therefore come from the JSON "Id" or from setId before a write.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "Id", alternate = "id")
    private int id;

    @DatabaseField
    @SerializedName(value = "Feature", alternate = "feature")
    private String feature;

    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    private String name;

    /**
     * Primitive boolean, so a value missing from the JSON reads as false.
     */
    @DatabaseField
    @SerializedName(value = "IsDeleted", alternate = "isDeleted")
    private boolean isDeleted;

    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    /**
     * The only field marked Expose. With a Gson built to require Expose, it is the only field read
     * or written; with a default Gson the mark has no effect. It accepts only the key "Actions",
     * and without DatabaseField the actions are not stored in this table.
     */
    @Expose
    @SerializedName(value = "Actions")
    private List<Action> actions;

    public int getId() {
        return id;
    }

    public String getFeature() {
        return feature;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }
}
