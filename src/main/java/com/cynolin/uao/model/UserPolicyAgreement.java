/*
 * Maps a user's acceptance of an agreement policy both as an ORMLite table and as a Gson object.
 * Each @SerializedName writes the capitalised key and accepts the camel-case key on read. userID
 * and agreementPolicyID are nullable Integer links to the other records, culture holds a free
 * string, and the created and modified fields record who changed the row and when.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class UserPolicyAgreement {
	/**
	 * Integer keeps a missing policy link null rather than 0, and userID below follows the same
	 * rule.
	 */
	@DatabaseField
	@SerializedName(alternate = "agreementPolicyID", value = "AgreementPolicyID")
	private Integer agreementPolicyID;

	@DatabaseField
	@SerializedName(alternate = "createdBy", value = "CreatedBy")
	private String createdBy;

	@DatabaseField
	@SerializedName(alternate = "createdOn", value = "CreatedOn")
	private Date createdOn;

	@DatabaseField
	@SerializedName(alternate = "culture", value = "Culture")
	private String culture;

	/**
	 * ORMLite primary key; rows with the same iD are one record.
	 */
	@DatabaseField(id = true)
	@SerializedName(alternate = "iD", value = "ID")
	private int iD;

	@DatabaseField
	@SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
	private String modifiedBy;

	@DatabaseField
	@SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
	private Date modifiedOn;

	@DatabaseField
	@SerializedName(alternate = "userID", value = "UserID")
	private Integer userID;

	public Integer getAgreementPolicyID() {
		return this.agreementPolicyID;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public String getCulture() {
		return this.culture;
	}

	public int getID() {
		return this.iD;
	}

	public String getModifiedBy() {
		return this.modifiedBy;
	}

	public Date getModifiedOn() {
		return this.modifiedOn;
	}

	public Integer getUserID() {
		return this.userID;
	}

	public void setAgreementPolicyID(Integer value) {
		this.agreementPolicyID = value;
	}

	public void setCreatedBy(String value) {
		this.createdBy = value;
	}

	public void setCreatedOn(Date value) {
		this.createdOn = value;
	}

	public void setCulture(String value) {
		this.culture = value;
	}

	public void setID(int value) {
		this.iD = value;
	}

	public void setModifiedBy(String value) {
		this.modifiedBy = value;
	}

	public void setModifiedOn(Date value) {
		this.modifiedOn = value;
	}

	public void setUserID(Integer value) {
		this.userID = value;
	}

	/**
	 * Object's default text, with no field values.
	 */
	public String toString() {
		return super.toString();
	}
}
