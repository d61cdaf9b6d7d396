/*
 * Holds one detail line of an observation: the observation it belongs to, a verification reason
 * ID, a status, remarks, audit fields and a deletion flag. It implements Serializable, so
 * instances can travel through Java serialisation as well as Gson JSON. The reason itself is not
 * stored; getVerificationReason fetches it from the local database through the DIY singleton each
 * time it is called. isResolved reduces the status to a yes/no answer.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.field.DatabaseField;

import database.DatabaseHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ApplicationObservationDetail implements Serializable {
	@DatabaseField(id = true)
	@SerializedName(value = "ID", alternate = "iD")
	private int iD;

	/**
	 * Points to the owning ApplicationObservation's iD.
	 */
	@DatabaseField
	@SerializedName(value = "ApplicationObservationID", alternate = "applicationObservationID")
	private int applicationObservationID;

	/**
	 * A primitive, so it is 0 when the JSON has no such key, and getVerificationReason then looks
	 * up ID 0.
	 */
	@DatabaseField
	@SerializedName(value = "VerificationReasonID", alternate = "verificationReasonID")
	private int verificationReasonID;

	/**
	 * Not a column, so remarks come only from JSON or the setter.
	 */
	@SerializedName(value = "Remarks", alternate = "remarks")
	private String remarks;

	@DatabaseField
	@SerializedName(value = "Status", alternate = "status")
	private ApplicationObservationStatus status;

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
	@SerializedName(value = "IsDeleted", alternate = "isDeleted")
	private boolean isDeleted;

	public int getApplicationObservationID() {
		return applicationObservationID;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public int getID() {
		return iD;
	}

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

	/**
	 * Runs a fresh query by ID on every call and keeps nothing, so calling it in a loop costs one
	 * query per call.
	 */
	public VerificationReason getVerificationReason() {
		return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository())
				.queryForId(VerificationReason.class, verificationReasonID);
	}

	public int getVerificationReasonID() {
		return verificationReasonID;
	}

	public boolean isResolved() {
		// True only for Resolved; Draft, Submitted, Approved, Rejected and null all give false.
		return status != null && status == ApplicationObservationStatus.Resolved;
	}

	public void setApplicationObservationID(int applicationObservationID) {
		this.applicationObservationID = applicationObservationID;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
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

	/**
	 * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
	 */
	public void setVerificationReasonID(Integer verificationReasonID) {
		this.verificationReasonID = verificationReasonID;
	}
}
