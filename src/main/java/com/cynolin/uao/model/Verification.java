/*
 * Maps a verification step both as an ORMLite table and as a Gson object. Fields are named with
 * capitals, and ORMLite uses field names as column names by default, so the columns are
 * ApplicationTypeID, Description and so on. Gson writes those capitalised keys and also accepts
 * the camel-case alternates.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Verification {

	@DatabaseField
	@SerializedName(alternate = "applicationTypeID", value = "ApplicationTypeID")
	private int ApplicationTypeID;

	@DatabaseField
	@SerializedName(alternate = "description", value = "Description")
	private String Description;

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

	/**
	 * StageID is an Integer, so it is null when no stage is given. ApplicationTypeID and Sequence
	 * are int and default to 0 instead.
	 */
	@DatabaseField
	@SerializedName(alternate = "stageID", value = "StageID")
	private Integer StageID;

	public int getApplicationTypeID() {
		return this.ApplicationTypeID;
	}

	public String getDescription() {
		return this.Description;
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

	public Integer getStageID() {
		return this.StageID;
	}

	public void setApplicationTypeID(int value) {
		this.ApplicationTypeID = value;
	}

	public void setDescription(String value) {
		this.Description = value;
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

	public void setStageID(Integer value) {
		this.StageID = value;
	}

}
