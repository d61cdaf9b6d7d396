/*
 * Links one application to one identification record and a party, with who created and last
 * modified the link and when. ORMLite stores it and Gson maps it, accepting each key in either
 * capitalisation. The identification is held as a persisted identificationID and as a nested
 * Identification object that only Gson or the setter fills. Callers keep the two in step.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class ApplicationIdentification {
	/**
	 * Primary key, so at most one identification link is stored per application ID.
	 */
	@DatabaseField(id = true)
	@SerializedName(value = "ApplicationID", alternate = "applicationID")
	private int applicationID;

	/**
	 * Not a column, so a row loaded from the local table has this null until it is set again.
	 */
	@SerializedName(value = "Identification", alternate = "identification")
	private Identification identification;

	/**
	 * Boxed Integer, so it stays null when the JSON omits it.
	 */
	@DatabaseField
	@SerializedName(value = "IdentificationID", alternate = "identificationID")
	private Integer identificationID;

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

	/**
	 * Only the party's ID is kept here; ApplicationEmploymentDetail also carries the PartyPerson
	 * object.
	 */
	@DatabaseField
	@SerializedName(value = "PartyID", alternate = "partyID")
	private Integer partyID;

	public int getApplicationID() {
		return applicationID;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public Identification getIdentification() {
		return identification;
	}

	public Integer getIdentificationID() {
		return identificationID;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public Integer getPartyID() {
		return partyID;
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

	public void setIdentification(Identification identification) {
		this.identification = identification;
	}

	public void setIdentificationID(Integer identificationID) {
		this.identificationID = identificationID;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setPartyID(Integer partyID) {
		this.partyID = partyID;
	}

	/**
	 * Returns Object's default class name and hash code, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
