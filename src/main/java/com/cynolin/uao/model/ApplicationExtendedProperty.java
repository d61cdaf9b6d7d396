/*
 * Holds one extended property value of an application, keyed by the ID of its schema, and is read
 * from JSON by Gson. ApplicationExtendedEnum.getExtendedPropertyValue scans a list of these by
 * schema ID and returns the value.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ApplicationExtendedProperty {
	@SerializedName(value = "applicationID", alternate = "ApplicationID")
	private int applicationID;

	@SerializedName(value = "extendedPropertySchemaID", alternate = "ExtendedPropertySchemaID")
	private int ExtendedPropertySchemaID;

	@SerializedName(value = "iD", alternate = "ID")
	private int ID;

	/**
	 * Raw text. Callers read its meaning; for example isOnlinePanVerify compares it with "true".
	 */
	@SerializedName(value = "value", alternate = "Value")
	private String Value;

	public int getApplicationID() {
		return applicationID;
	}

	public int getExtendedPropertySchemaID() {
		return ExtendedPropertySchemaID;
	}

	public int getID() {
		return ID;
	}

	public String getValue() {
		return Value;
	}

	public void setApplicationID(int applicationID) {
		this.applicationID = applicationID;
	}

	public void setExtendedPropertySchemaID(int extendedPropertySchemaID) {
		ExtendedPropertySchemaID = extendedPropertySchemaID;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setValue(String value) {
		Value = value;
	}
}
