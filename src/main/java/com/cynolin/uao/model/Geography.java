package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Nested-set tree of places, with parentID kept alongside for direct parent lookup.
 */
@DatabaseTable
public class Geography {

    // Name
    @DatabaseField
    @SerializedName(alternate = "name", value = "Name")
    private String name;

    // Level
    @DatabaseField
    @SerializedName(alternate = "level", value = "Level")
    private int level;

    // TreeLeft
    @DatabaseField
    @SerializedName(alternate = "treeLeft", value = "TreeLeft")
    private int treeLeft;

    // TreeRight
    @DatabaseField
    @SerializedName(alternate = "treeRight", value = "TreeRight")
    private int treeRight;

    // Type
    @DatabaseField
    @SerializedName(alternate = "type", value = "Type")
    private GeographyType type;

    // ParentID
    @DatabaseField
    @SerializedName(alternate = "parentID", value = "ParentID")
    private Integer parentID;

    // Parent
    @SerializedName(value = "Parent")
    private Geography parent;

    // ID
    @DatabaseField(id = true)
    @SerializedName(alternate = "iD", value = "ID")
    private int iD;

    // CreatedBy
    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    // CreatedOn
    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    // ModifiedBy
    @DatabaseField
    @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
    private String modifiedBy;

    // ModifiedOn
    @DatabaseField
    @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
    private Date modifiedOn;

    // Name
    public String getName() {
        return name;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @return the treeLeft
     */
    public int getTreeLeft() {
        return treeLeft;
    }

    /**
     * @return the treeRight
     */
    public int getTreeRight() {
        return treeRight;
    }

    /**
     * @return the type
     */
    public GeographyType getType() {
        return type;
    }

    /**
     * @return the parentID
     */
    public Integer getParentID() {
        return parentID;
    }

    /**
     * @return the parent
     */
    public Geography getParent() {
        return parent;
    }

    /**
     * @return the iD
     */
    public int getID() {
        return iD;
    }

    /**
     * @return the createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @return the createdOn
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * @return the modifiedBy
     */
    public String getModifiedBy() {
        return modifiedBy;
    }

    /**
     * @return the modifiedOn
     */
    public Date getModifiedOn() {
        return modifiedOn;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @param treeLeft the treeLeft to set
     */
    public void setTreeLeft(int treeLeft) {
        this.treeLeft = treeLeft;
    }

    /**
     * @param treeRight the treeRight to set
     */
    public void setTreeRight(int treeRight) {
        this.treeRight = treeRight;
    }

    /**
     * @param type the type to set
     */
    public void setType(GeographyType type) {
        this.type = type;
    }

    /**
     * @param parentID the parentID to set
     */
    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(Geography parent) {
        this.parent = parent;
    }

    /**
     * @param iD the iD to set
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    /**
     * @param createdBy the createdBy to set
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @param createdOn the createdOn to set
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * @param modifiedBy the modifiedBy to set
     */
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * @param modifiedOn the modifiedOn to set
     */
    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return name;
    }

}
