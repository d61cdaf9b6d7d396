package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A tree of mappings stored as nested-set bounds plus a parentID link.
 */
@DatabaseTable
public class FieldMappings{
@DatabaseField
  @SerializedName(alternate = "createdBy", value = "CreatedBy")
private String createdBy;
@DatabaseField
  @SerializedName(alternate = "createdOn", value = "CreatedOn")
private Date createdOn;
@DatabaseField
  @SerializedName(alternate = "field", value = "Field")
private String field;
/**
 * Primary key supplied from the server rather than generated.
 */
@DatabaseField(id = true)
  @SerializedName(alternate = "iD", value = "ID")
private int iD;
@DatabaseField
  @SerializedName(alternate = "level", value = "Level")
private int level;
@DatabaseField
  @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
private String modifiedBy;
@DatabaseField
  @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
private Date modifiedOn;
/**
 * Not persisted; after a database read it stays null unless resolved from parentID.
 */
@SerializedName(value = "Parent")
private FieldMappings parent;
/**
 * Null for a root node.
 */
@DatabaseField
  @SerializedName(alternate = "parentID", value = "ParentID")
private Integer parentID;
@DatabaseField
  @SerializedName(alternate = "source", value = "Source")
private String source;
@DatabaseField
  @SerializedName(alternate = "target", value = "Target")
private String target;
/**
 * Nested-set bounds: a descendant's treeLeft and treeRight lie inside its ancestor's, e.g. 2..3
 * inside 1..6.
 */
@DatabaseField
  @SerializedName(alternate = "treeLeft", value = "TreeLeft")
private int treeLeft;
@DatabaseField
  @SerializedName(alternate = "treeRight", value = "TreeRight")
private int treeRight;
/**
 * Reuses GeographyType as its category.
 */
@DatabaseField
  @SerializedName(alternate = "type", value = "Type")
private GeographyType type;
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
 * @return the iD
 */
public int getID() {
	return iD;
}
/**
 * @return the level
 */
public int getLevel() {
	return level;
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
 * @return the parent
 */
public FieldMappings getParent() {
	return parent;
}
/**
 * @return the parentID
 */
public Integer getParentID() {
	return parentID;
}
/**
 * @return the source
 */
public String getSource() {
	return source;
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
 * @param iD the iD to set
 */
public void setID(int iD) {
	this.iD = iD;
}
/**
 * @param level the level to set
 */
public void setLevel(int level) {
	this.level = level;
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
 * @param parent the parent to set
 */
public void setParent(FieldMappings parent) {
	this.parent = parent;
}
/**
 * @param parentID the parentID to set
 */
public void setParentID(Integer parentID) {
	this.parentID = parentID;
}
/**
 * @param source the source to set
 */
public void setSource(String source) {
	this.source = source;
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
 * Shows only source, so this returns null whenever source is unset.
 */
@Override
public String toString() {
    return source;
}
}
