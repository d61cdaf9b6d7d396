/*
 * Represents one tag value row, stored with ORMLite and read from JSON under either PascalCase or
 * camelCase keys. Parent id, schema id, level, sequence, TreeLeft and TreeRight are kept as plain
 * columns. toString returns the description, so any code that prints a TagData gets that text.
 * getDefaultSelect builds an unsaved placeholder with id -1, and getTagDataID reads one row back
 * by id through a raw SQL query.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.AppHelper;
import com.cynolin.uao.DIY;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@DatabaseTable()
public class TagData {

    /**
     * Same value that getDefaultSelect assigns as a literal, so comparing an id with DEFAULT_ID
     * picks out the placeholder.
     */
    public static final int DEFAULT_ID = -1;

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private java.util.Date createdOn;

    @DatabaseField
    @SerializedName(value = "Description", alternate = "description")
    private String description;

    /**
     * Primary key column and not generated, so the id read from JSON or passed to setID is stored
     * as given.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
    @SerializedName(value = "IsDisabled", alternate = "isDisabled")
    private boolean isDisabled;

    @DatabaseField
    @SerializedName(value = "Level", alternate = "level")
    private int level;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private java.util.Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    private String name;

    /**
     * Boxed so a missing parent can be null instead of 0.
     */
    @DatabaseField
    @SerializedName(value = "ParentID", alternate = "parentID")
    private Integer parentID;

    @DatabaseField
    @SerializedName(value = "Sequence", alternate = "sequence")
    private int sequence;

    /**
     * Boxed for the same reason, so a row with no schema can carry null.
     */
    @DatabaseField
    @SerializedName(value = "TagSchemaID", alternate = "tagSchemaID")
    private Integer tagSchemaID;

    @DatabaseField
    @SerializedName(value = "TreeLeft", alternate = "treeLeft")
    private int treeLeft;

    @DatabaseField
    @SerializedName(value = "TreeRight", alternate = "treeRight")
    private int treeRight;

    public String getCreatedBy() {
        return createdBy;
    }

    public java.util.Date getCreatedOn() {
        return createdOn;
    }

    public String getDescription() { return description; }

    public int getID() {
        return iD;
    }

    public int getLevel() {
        return level;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public java.util.Date getModifiedOn() {
        return modifiedOn;
    }

    public String getName() {
        return name;
    }

    public Integer getParentID() {
        return parentID;
    }

    public int getSequence() { return sequence; }

    public Integer getTagSchemaID() {
        return tagSchemaID;
    }

    public int getTreeLeft() { return treeLeft; }

    public int getTreeRight() { return treeRight; }

    public boolean isDisabled() { return isDisabled; }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(java.util.Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDescription(String description) { this.description = description; }

    public void setDisabled(boolean disabled) { isDisabled = disabled; }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(java.util.Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public void setSequence(int sequence) { this.sequence = sequence; }

    public void setTagSchemaID(Integer tagSchemaID) {
        this.tagSchemaID = tagSchemaID;
    }

    public void setTreeLeft(int treeLeft) { this.treeLeft = treeLeft; }

    public void setTreeRight(int treeRight) { this.treeRight = treeRight; }

    /**
     * Returns the description, which is null for a row that has none; getDefaultSelect sets it to
     * the label, so the placeholder prints that label.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Same as calling getDefaultSelect with the label Select.
     */
    public static TagData getDefaultSelect() {
        return getDefaultSelect("Select");
    }

    /**
     * Creates a new, unsaved TagData with id -1 and both name and description set to the label. A
     * null or empty label falls back to Select, so getDefaultSelect("") and getDefaultSelect()
     * give the same result.
     */
    public static TagData getDefaultSelect(String pleaseSelect) {

        if (pleaseSelect == null || pleaseSelect.isEmpty()) pleaseSelect = "Select";

        TagData tagData = new TagData();
        tagData.setID(-1);
        tagData.setName(pleaseSelect);
        tagData.setDescription(pleaseSelect);

        return tagData;
    }

    /**
     * Concatenates the int id into the SQL text, so 42 gives SELECT * FROM tagdata WHERE ID = 42.
     * It converts the raw result through AppHelper.getItems and returns the first row, or null
     * when that list is null or empty.
     */
    public static TagData getTagDataID(int tagDataID) {

        String query = "SELECT * FROM tagdata WHERE ID = " + tagDataID;

        List<TagData> list = AppHelper.getItems(TagData.class, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).rawQuery(query));

        if (list != null && list.size() > 0) return list.get(0);
        else return null;
    }
}
