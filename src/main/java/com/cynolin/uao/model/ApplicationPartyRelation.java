/*
 * Links one application to one party relation, with who created and last modified the link and
 * when. ORMLite persists it, and Gson maps it with either key capitalisation. Only partyRelationID
 * is a column; the nested PartyRelation object comes from JSON or the setter, and callers keep the
 * two in step. Unlike the employment and identification links, it carries no party ID.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class ApplicationPartyRelation {
	/**
	 * Primary key, so at most one party relation link is stored per application ID.
	 */
	@DatabaseField(id = true)
	@SerializedName(value = "ApplicationID", alternate = "applicationID")
	private int applicationID;

	/**
	 * Boxed Integer, so it stays null when the JSON omits it.
	 */
	@DatabaseField
	@SerializedName(value = "PartyRelationID", alternate = "partyRelationID")
	private Integer partyRelationID;

	/**
	 * Not a column, so it is null on a row loaded from the local table until it is set.
	 */
	@SerializedName(value = "PartyRelation", alternate = "partyRelation")
	private PartyRelation partyRelation;

	@DatabaseField
	@SerializedName(value = "CreatedBy", alternate = "createdBy")
	private String createdBy;

	@DatabaseField
	@SerializedName(value = "CreatedOn", alternate = "createdOn")
	private Date createdOn;

	@DatabaseField
	@SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
	private String modifiedBy;

	@DatabaseField
	@SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
	private Date modifiedOn;

	public int getApplicationID() {
		return applicationID;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public PartyRelation getPartyRelation() {
		return partyRelation;
	}

	public Integer getPartyRelationID() {
		return partyRelationID;
	}

	public void setApplicationID(int applicationID) {
		this.applicationID = applicationID;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setPartyRelation(PartyRelation partyRelation) {
		this.partyRelation = partyRelation;
	}

	public void setPartyRelationID(Integer partyRelationID) {
		this.partyRelationID = partyRelationID;
	}

	/**
	 * Returns Object's default class name and hash code, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
