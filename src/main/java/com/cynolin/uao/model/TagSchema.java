/*
 * Maps a tag schema row both as an ORMLite table and as a Gson object. Each field's
 * @SerializedName uses the capitalised key as value, so Gson writes that key, and lists the
 * camel-case key as alternate, so either spelling is accepted when reading. TagDataType's queries
 * match a schema by its name and SchemaType columns, so those two values decide which tag data a
 * lookup returns.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class TagSchema {
	@DatabaseField
	@SerializedName(alternate = "createdBy", value = "CreatedBy")
	private String createdBy;

	@DatabaseField
	@SerializedName(alternate = "createdOn", value = "CreatedOn")
	private Date createdOn;

	@DatabaseField
	@SerializedName(alternate = "description", value = "Description")
	private String description;

	/**
	 * ORMLite primary key. Rows with an equal iD are treated as the same record, so an update or
	 * createOrUpdate replaces the existing row.
	 */
	@DatabaseField(id = true)
	@SerializedName(alternate = "iD", value = "ID")
	private int iD;

	@DatabaseField
	@SerializedName(alternate = "isSystem", value = "IsSystem")
	private boolean isSystem;

	@DatabaseField
	@SerializedName(alternate = "isTree", value = "IsTree")
	private boolean isTree;

	@DatabaseField
	@SerializedName(alternate = "levels", value = "Levels")
	private int levels;

	@DatabaseField
	@SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
	private String modifiedBy;

	@DatabaseField
	@SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
	private Date modifiedOn;

	@DatabaseField

	@SerializedName(alternate = "name", value = "Name")
	private String name;

	/**
	 * An enum field, which ORMLite stores by default as the constant's name string. TagDataType
	 * compares that text with TagSchemaType.name(), so renaming a constant stops older rows from
	 * matching.
	 */
	@DatabaseField

	@SerializedName(alternate = "schemaType", value = "SchemaType")
	private TagSchemaType schemaType;

	@DatabaseField

	@SerializedName(alternate = "sequence", value = "Sequence")
	private int sequence;

	public String getCreatedBy() {
		return this.createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public String getDescription() {
		return this.description;
	}

	public int getID() {
		return this.iD;
	}

	public boolean getIsSystem() {
		return this.isSystem;
	}

	public boolean getIsTree() {
		return this.isTree;
	}

	public int getLevels() {
		return this.levels;
	}

	public String getModifiedBy() {
		return this.modifiedBy;
	}

	public Date getModifiedOn() {
		return this.modifiedOn;
	}

	public String getName() {
		return this.name;
	}

	public TagSchemaType getSchemaType() {
		return this.schemaType;
	}

	public int getSequence() {
		return this.sequence;
	}

	public void setCreatedBy(String value) {
		this.createdBy = value;
	}

	public void setCreatedOn(Date value) {
		this.createdOn = value;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public void setID(int value) {
		this.iD = value;
	}

	public void setIsSystem(boolean value) {
		this.isSystem = value;
	}

	public void setIsTree(boolean value) {
		this.isTree = value;
	}

	public void setLevels(int value) {
		this.levels = value;
	}

	public void setModifiedBy(String value) {
		this.modifiedBy = value;
	}

	public void setModifiedOn(Date value) {
		this.modifiedOn = value;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setSchemaType(TagSchemaType value) {
		this.schemaType = value;
	}

	public void setSequence(int value) {
		this.sequence = value;
	}

	/**
	 * Delegates to Object.toString, so the text holds the class name and hash code, not any field
	 * values.
	 */
	public String toString() {
		return super.toString();
	}
}
