/*
 * Maps a verification reason both as an ORMLite table and as a Gson object. It is also
 * Serializable, so instances can go through Java object serialization; every field is an int,
 * String or Integer, all of which are serializable themselves. Gson writes the capitalised keys
 * and accepts the camel-case alternates on read.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class VerificationReason implements Serializable {

	/**
	 * This field is the only one starting in lower case, so under ORMLite's default naming its
	 * column is customerStageID while the others are capitalised. As an int it defaults to 0.
	 */
	@DatabaseField
	@SerializedName(alternate = "customerStageID", value = "CustomerStageID")
	private int customerStageID;
	/**
	 * ActionID, DocumentTypeID, FieldID and VerificationID are Integer, so each holds null when
	 * that link is absent.
	 */
	@DatabaseField
	@SerializedName(alternate = "actionID", value = "ActionID")
	private Integer ActionID;
	@DatabaseField
	@SerializedName(alternate = "customerMessage", value = "CustomerMessage")
	private String CustomerMessage;

	@DatabaseField
	@SerializedName(alternate = "documentTypeID", value = "DocumentTypeID")
	private Integer DocumentTypeID;

	@DatabaseField
	@SerializedName(alternate = "fieldID", value = "FieldID")
	private Integer FieldID;

	/**
	 * ORMLite primary key; saving with an existing ID targets that row.
	 */
	@DatabaseField(id = true)
	@SerializedName(alternate = "iD", value = "ID")
	private int ID;

	@DatabaseField
	@SerializedName(alternate = "key", value = "Key")
	private String Key;

	@DatabaseField
	@SerializedName(alternate = "name", value = "Name")
	private String Name;

	@DatabaseField
	@SerializedName(alternate = "sequence", value = "Sequence")
	private int Sequence;

	@DatabaseField
	@SerializedName(alternate = "verificationID", value = "VerificationID")
	private Integer VerificationID;

	public Integer getActionID() {
		return this.ActionID;
	}

	public String getCustomerMessage() {
		return this.CustomerMessage;
	}

	public int getCustomerStageID() {
		return this.customerStageID;
	}

	public Integer getDocumentTypeID() {
		return this.DocumentTypeID;
	}

	public Integer getFieldID() {
		return this.FieldID;
	}

	public int getID() {
		return this.ID;
	}

	public String getKey() {
		return this.Key;
	}

	public String getName() {
		return this.Name;
	}

	public int getSequence() {
		return this.Sequence;
	}

	public Integer getVerificationID() {
		return this.VerificationID;
	}

	public void setActionID(Integer value) {
		this.ActionID = value;
	}

	public void setCustomerMessage(String value) {
		this.CustomerMessage = value;
	}

	public void setCustomerStageID(int value) {
		this.customerStageID = value;
	}

	public void setDocumentTypeID(Integer value) {
		this.DocumentTypeID = value;
	}

	public void setFieldID(Integer value) {
		this.FieldID = value;
	}

	public void setID(int value) {
		this.ID = value;
	}

	public void setKey(String value) {
		this.Key = value;
	}

	public void setName(String value) {
		this.Name = value;
	}

	public void setSequence(int value) {
		this.Sequence = value;
	}

	public void setVerificationID(Integer value) {
		this.VerificationID = value;
	}

}
