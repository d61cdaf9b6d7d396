/*
 * Links one application to one employment detail and a party, with who created and last modified
 * the link and when. ORMLite stores it as a table and Gson reads and writes it as JSON, accepting
 * each key in capitalised or lower-camel form. Each related record is held twice: an integer ID
 * that is a database column, and a nested object (Application, EmploymentDetail, PartyPerson) that
 * has no DatabaseField, so only Gson or a setter fills it. No setter updates both halves, so
 * callers must keep the ID and the object in step themselves.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class ApplicationEmploymentDetail {
	/**
	 * The application ID is the primary key, so the table holds at most one employment link per
	 * application ID. Being a primitive, it is 0 when the JSON has no such key.
	 */
	@DatabaseField(id = true)
	@SerializedName(value = "ApplicationID", alternate = "applicationID")
	private int applicationID;

	@SerializedName(value = "Application", alternate = "application")
	private Application application;

	/**
	 * Boxed Integer, so it stays null when the JSON omits it, unlike the primitive applicationID.
	 */
	@DatabaseField
	@SerializedName(value = "EmploymentDetailID", alternate = "employmentDetailID")
	private Integer employmentDetailID;

	@SerializedName(value = "EmploymentDetail", alternate = "employmentDetail")
	private EmploymentDetail employmentDetail;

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

	@DatabaseField
	@SerializedName(value = "PartyID", alternate = "partyID")
	private Integer partyID;

	/**
	 * Read from the JSON key "Party", not "PartyPerson"; only partyID reaches the database.
	 */
	@SerializedName(value = "Party", alternate = "party")
	private PartyPerson partyPerson;

	public Application getApplication() {
		return application;
	}

	public int getApplicationID() {
		return applicationID;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public EmploymentDetail getEmploymentDetail() {
		return employmentDetail;
	}

	public Integer getEmploymentDetailID() {
		return employmentDetailID;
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

	public PartyPerson getPartyPerson() {
		return partyPerson;
	}

	public void setApplication(Application application) {
		this.application = application;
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

	public void setEmploymentDetail(EmploymentDetail employmentDetail) {
		this.employmentDetail = employmentDetail;
	}

	public void setEmploymentDetailID(Integer employmentDetailID) {
		this.employmentDetailID = employmentDetailID;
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

	public void setPartyPerson(PartyPerson partyPerson) {
		this.partyPerson = partyPerson;
	}

	/**
	 * Returns Object's default class name and hash code, not the field values.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
