package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Every field is a DatabaseField, but the class has no DatabaseTable annotation; the table name
 * therefore comes from ORMLite defaults.
 */
public class ExtendedPropertySchema{
@DatabaseField
@SerializedName(alternate = "createdBy", value = "CreatedBy")
private String createdBy;
@DatabaseField
@SerializedName(alternate = "createdOn", value = "CreatedOn")
private Date createdOn;
@DatabaseField
@SerializedName(value = "DataType")
private String dataType;
@DatabaseField
@SerializedName(value = "Description")
private String description;
/**
 * Primary key taken from the server, not generated, so inserts must supply it and it cannot be
 * null.
 */
@DatabaseField(id = true)
@SerializedName(value = "ID")
private Integer iD;
/**
 * Boxed Boolean, so getIsSystem may return null and will throw when unboxed straight into a
 * boolean.
 */
@DatabaseField
@SerializedName(value = "IsSystem")
private Boolean isSystem;
@DatabaseField
@SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
private String modifiedBy;
@DatabaseField
@SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
private Date modifiedOn;
@DatabaseField
@SerializedName(value = "Name")
private String name;
/**
 * Plain string, not an enum, so values are not checked.
 */
@DatabaseField
@SerializedName(value = "SchemaType")
private String schemaType;
/**
 * Boxed and may be null; callers that sort by it must handle a missing value.
 */
@DatabaseField
@SerializedName(value = "Sequence")
private Integer sequence;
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
 * @return the dataType
 */
public String getDataType() {
	return dataType;
}
/**
 * @return the description
 */
public String getDescription() {
	return description;
}
/**
 * @return the iD
 */
public Integer getID() {
	return iD;
}
/**
 * @return the isSystem
 */
public Boolean getIsSystem() {
	return isSystem;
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
 * @return the name
 */
public String getName() {
	return name;
}
/**
 * @return the schemaType
 */
public String getSchemaType() {
	return schemaType;
}
/**
 * @return the sequence
 */
public Integer getSequence() {
	return sequence;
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
 * @param dataType the dataType to set
 */
public void setDataType(String dataType) {
	this.dataType = dataType;
}
/**
 * @param description the description to set
 */
public void setDescription(String description) {
	this.description = description;
}
/**
 * @param iD the iD to set
 */
public void setID(Integer iD) {
	this.iD = iD;
}
/**
 * @param isSystem the isSystem to set
 */
public void setIsSystem(Boolean isSystem) {
	this.isSystem = isSystem;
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
 * @param name the name to set
 */
public void setName(String name) {
	this.name = name;
}
/**
 * @param schemaType the schemaType to set
 */
public void setSchemaType(String schemaType) {
	this.schemaType = schemaType;
}
/**
 * @param sequence the sequence to set
 */
public void setSequence(Integer sequence) {
	this.sequence = sequence;
}}
