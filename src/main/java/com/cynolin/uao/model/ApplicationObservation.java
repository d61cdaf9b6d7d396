/*
 * Records an observation raised against an application: its status, remarks, the list of detail
 * entries, audit fields and a deletion flag. Gson maps it, accepting each key in either
 * capitalisation, and most fields carry ORMLite DatabaseField annotations. Each
 * ApplicationObservationDetail in the list points back to an observation through its
 * applicationObservationID.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ApplicationObservation {
	/**
	 * Marked as the ID column. Its JSON key is "ID", with "iD" also accepted.
	 */
	@DatabaseField(id = true)
	@SerializedName(value = "ID", alternate = "iD")
	private int iD;

	@DatabaseField
	@SerializedName(value = "ApplicationID", alternate = "applicationID")
	private int applicationID;

	@DatabaseField
	@SerializedName(value = "ApplicationObservationDetails", alternate = "applicationObservationDetails")
	private List<ApplicationObservationDetail> applicationObservationDetails;

	@DatabaseField
	@SerializedName(value = "CreatedBy", alternate = "createdBy")
	private String createdBy;

	/**
	 * Boxed, so it is null when absent, while createdBy is plain text.
	 */
	@DatabaseField
	@SerializedName(value = "CreatedByUserID", alternate = "createdByUserID")
	private Integer createdByUserID;

	@DatabaseField
	@SerializedName(value = "CreatedOn", alternate = "createdOn")
	private Date createdOn;

	/**
	 * Has no DatabaseField, so remarks come only from JSON or the setter.
	 */
	@SerializedName(value = "Remarks", alternate = "remarks")
	private String remarks;

	/**
	 * Gson matches the JSON string to a constant name such as "Resolved"; an unknown string leaves
	 * it null.
	 */
	@DatabaseField
	@SerializedName(value = "Status", alternate = "status")
	private ApplicationObservationStatus status;

	@DatabaseField
	@SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
	private String modifiedBy;

	@DatabaseField
	@SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
	private Date modifiedOn;

	@DatabaseField
	@SerializedName(value = "IsDeleted", alternate = "isDeleted")
	private boolean isDeleted;

	public int getApplicationID() {
		return applicationID;
	}

	public List<ApplicationObservationDetail> getApplicationObservationDetails() {
		return applicationObservationDetails;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Integer getCreatedByUserID() {
		return createdByUserID;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public int getID() {
		return iD;
	}

	/**
	 * Named getIsDeleted rather than isDeleted; the field holds the JSON key "IsDeleted".
	 */
	public boolean getIsDeleted() {
		return isDeleted;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public String getRemarks() {
		return remarks;
	}

	public ApplicationObservationStatus getStatus() {
		return status;
	}

	public void setApplicationID(int applicationID) {
		this.applicationID = applicationID;
	}

	public void setApplicationObservationDetails(List<ApplicationObservationDetail> applicationObservationDetails) {
		this.applicationObservationDetails = applicationObservationDetails;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedByUserID(Integer createdByUserID) {
		this.createdByUserID = createdByUserID;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setID(int iD) {
		this.iD = iD;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedOn(Date modifiedOn) {
		this.modifiedOn = modifiedOn;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStatus(ApplicationObservationStatus status) {
		this.status = status;
	}
}
