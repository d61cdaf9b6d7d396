/*
 * Maps an identification record that ORMLite stores locally and that Gson exchanges as OData JSON,
 * with each key accepted in capitalised or camel-case form. The scalar fields are table columns,
 * while the attribute and document lists have no DatabaseField and so travel only in JSON.
 * forCreated and forModified stamp the audit fields from the DIY singleton. getUrl and
 * getUpdateUrl build OData addresses from the runtime class name, and the two intercept methods
 * overwrite the key with an id from the sync layer.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import com.google.gson.annotations.SerializedName;

import offline.SyncableEntity;

import java.util.Date;
import java.util.List;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity Identification
 *-----------------------------------------------------------------------------
 */
@DatabaseTable
public class Identification implements IChangeSetter, SyncableEntity
{
    /**
     * ORMLite assigns this key on insert, and localIntercept, serverIntercept or setID can replace
     * it afterwards; getKeyID and getID both report this same value.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
	@SerializedName(value = "IdentificationTypeID", alternate = "identificationTypeID")
    private Integer identificationTypeID;

    @DatabaseField
	@SerializedName(value = "Number", alternate = "number")
    private String number;

    /**
     * Public, unlike the other fields, so code may read or replace the list directly as well as
     * through the accessors.
     */
    @SerializedName(value = "Attributes", alternate = "attributes")
    public List<IdentificationAttribute> attributes;

    @SerializedName(value = "Documents", alternate = "documents")
    private List<IdentificationDocument> identificationDocuments;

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


    public Identification(){
    }

	/**
	 * Fills only the creation pair; the modification pair keeps its old values until forModified
	 * runs.
	 */
	@Override
    public void forCreated() {
        createdBy = DIY.getInstance().changedBy();
        createdOn = DIY.getInstance().changedAt();
    }

	@Override
    public void forModified() {
        modifiedBy = DIY.getInstance().changedBy();
        modifiedOn = DIY.getInstance().changedAt();
    }

    public List<IdentificationAttribute> getAttributes()
    {
        return attributes;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public Date getCreatedOn()
    {
        return createdOn;
    }

	/**
	 * Uses the runtime class, so a subclass would get its own simple name in the URL rather than
	 * Identification.
	 */
	public String getEntityName() {
		return getClass().getSimpleName();
	}

    public int getID()
    {
        return iD;
    }

    public List<IdentificationDocument> getIdentificationDocuments()
    {
        return identificationDocuments;
    }

    public Integer getIdentificationTypeID()
    {
        return identificationTypeID;
    }

	@Override
	public int getKeyID() {
		return iD;
	}

    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public Date getModifiedOn()
    {
        return modifiedOn;
    }

    public String getNumber()
    {
        return number;
    }

    /**
     * Looks up the TagData row whose key equals identificationTypeID in the local database and
     * returns its name, or an empty string when no row is found.
     */
    public String getTagDataName() {
        TagData tagData = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getById(TagData.class, identificationTypeID);
        if (tagData != null){
            return tagData.getName();
        }
        else
        {
            return "";
        }
    }

	/**
	 * For key 42 this appends (42) to the getUrl value, which is the OData form for addressing a
	 * single entity.
	 */
	@Override
	public String getUpdateUrl() {
    	return getUrl()+"("+getKeyID()+")";
	}

	@Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT + getEntityName();
    }

	/**
	 * Takes requestId as the new key; the response must be an Identification, or the cast throws
	 * ClassCastException.
	 */
	@Override
    public <T> void localIntercept(int requestId, T response) {
        this.iD = requestId;

        Identification identification = (Identification)response;
    }

	/**
	 * Replaces the key with the id the server returned, so later getUpdateUrl calls address the
	 * server's record.
	 */
	public void serverIntercept(int responseId)
	{
		this.iD = responseId;
	}

    public void setAttributes(List<IdentificationAttribute> attributes)
    {
        this.attributes = attributes;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn)
    {
        this.createdOn = createdOn;
    }

    public void setID(int ID)
    {
        this.iD = ID;
    }

    public void setIdentificationDocuments(List<IdentificationDocument> identificationDocuments)
    {
        this.identificationDocuments = identificationDocuments;
    }

    public void setIdentificationTypeID(Integer identificationTypeID)
    {
        this.identificationTypeID = identificationTypeID;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

	/**
	 * Gives Object's default text of class name and hash, not any field value.
	 */
	@Override
	public String toString()
	{
		return super.toString();
	}
}
