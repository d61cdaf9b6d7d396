package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Has no DatabaseTable annotation, and only the audit fields carry DatabaseField, so schema ID,
 * ID, party ID and value are carried only through serialization.
 */
public class ExtendedProperty {
	@DatabaseField
  @SerializedName(alternate = "createdBy", value = "CreatedBy")
private String createdBy;
@DatabaseField
  @SerializedName(alternate = "createdOn", value = "CreatedOn")
private Date createdOn;
/**
 * No alternate alias here, so only the capitalised key ExtendedPropertySchemaID maps to this
 * field.
 */
@SerializedName(value = "ExtendedPropertySchemaID")
private Integer extendedPropertySchemaID;
/**
 * Boxed and not a database ID, so it stays null until set or deserialized.
 */
@SerializedName(value = "ID")
private Integer iD;
@DatabaseField
  @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
private String modifiedBy;
@DatabaseField
  @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
private Date modifiedOn;
@SerializedName(value = "PartyID")
private Integer partyID;
/**
 * Kept as a string whatever the schema's dataType says; callers convert it themselves.
 */
@SerializedName(value = "Value")
private String value;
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
 * @return the extendedPropertySchemaID
 */
public Integer getExtendedPropertySchemaID() {
	return extendedPropertySchemaID;
}
/**
 * @return the iD
 */
public Integer getID() {
	return iD;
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
 * @return the partyID
 */
public Integer getPartyID() {
	return partyID;
}
/**
 * @return the value
 */
public String getValue() {
	return value;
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
 * @param extendedPropertySchemaID the extendedPropertySchemaID to set
 */
public void setExtendedPropertySchemaID(Integer extendedPropertySchemaID) {
	this.extendedPropertySchemaID = extendedPropertySchemaID;
}
/**
 * @param iD the iD to set
 */
public void setID(Integer iD) {
	this.iD = iD;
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
 * @param partyID the partyID to set
 */
public void setPartyID(Integer partyID) {
	this.partyID = partyID;
}
/**
 * @param value the value to set
 */
public void setValue(String value) {
	this.value = value;
}
}
