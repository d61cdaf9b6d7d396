/*
 * Holds one name and value pair as an ORMLite row and a Gson object, together with audit fields
 * and an identificationID column. Each JSON key is accepted in capitalised or camel-case form.
 * Apart from the no-argument constructor that ORMLite and Gson use to build instances, every
 * member is a plain accessor.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity IdentificationAttribute
 *-----------------------------------------------------------------------------
 */
@DatabaseTable
public class IdentificationAttribute
{
    /**
     * Marked id rather than generatedId, so ORMLite does not create this key: it must be set, from
     * JSON or setID, before insert, and two rows with the same value clash on the primary key.
     */
    @DatabaseField(id = true)
	@SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
	@SerializedName(value = "Name", alternate = "name")
    private String name;

    @DatabaseField
	@SerializedName(value = "Value", alternate = "value")
    private String value;

    /**
     * Unlike Identification, nothing here fills the audit fields; they come only from JSON or the
     * setters.
     */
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
     * Nullable Integer, so a missing JSON key leaves it null rather than 0, unlike the primitive
     * iD.
     */
    @DatabaseField
	@SerializedName(value = "IdentificationID", alternate = "identificationID")
    private Integer identificationID;


    public IdentificationAttribute(){
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public Date getCreatedOn()
    {
        return createdOn;
    }

    public int getID()
    {
        return iD;
    }

    public Integer getIdentificationID()
    {
        return identificationID;
    }

    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public Date getModifiedOn()
    {
        return modifiedOn;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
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

    public void setIdentificationID(Integer identificationID)
    {
        this.identificationID = identificationID;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

	/**
	 * Gives Object's default text, so logs show neither the name nor the value.
	 */
	@Override
	public String toString()
	{
		return super.toString();
	}
}
