/*
 * Describes a party with audit fields, a parent ID, a level, tree-left and tree-right values, and
 * lists of addresses, contact details and extended properties. Gson accepts capitalised or
 * camel-case keys for every field. ORMLite stores only the fields marked @DatabaseField, so the
 * three lists travel in JSON but are not kept in the Party table. A Party read back from the
 * database therefore has null lists.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Party {

    @SerializedName(value = "Addresses", alternate = "addresses")
    private List<PartyAddress> addresses;

    @SerializedName(value = "ContactDetails", alternate = "contactDetails")
    private List<PartyContactDetailModel> contactDetails;

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private Date createdOn;

    @SerializedName(value = "ExtendedProperties", alternate = "extendedProperties")
    private List<PartyExtendedProperty> extendedProperties;

    /**
     * This is the table's primary key. Its JSON key is ID, and iD is accepted as an alternate.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
    @SerializedName(value = "Level", alternate = "level")
    private int level;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    public String name;

    /**
     * Is a boxed Integer, so it can be null, unlike level, treeLeft and treeRight, which read 0
     * when their keys are absent.
     */
    @DatabaseField
    @SerializedName(value = "ParentID", alternate = "parentID")
    private Integer parentID;

    @DatabaseField
    @SerializedName(value = "TreeLeft", alternate = "treeLeft")
    private int treeLeft;

    @DatabaseField
    @SerializedName(value = "TreeRight", alternate = "treeRight")
    private int treeRight;

    @DatabaseField
    @SerializedName(value = "Type", alternate = "type")
    private PartyType type;

    public List<PartyAddress> getAddresses() {
        return this.addresses;
    }

    public void setAddresses(List<PartyAddress> addresses) {
        this.addresses = addresses;
    }

    public List<PartyContactDetailModel> getContactDetails() {
        return this.contactDetails;
    }

    public void setContactDetails(List<PartyContactDetailModel> contactDetails) {
        this.contactDetails = contactDetails;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn() {
        return this.createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public List<PartyExtendedProperty> getExtendedProperties() {
        return this.extendedProperties;
    }

    public void setExtendedProperties(List<PartyExtendedProperty> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    /**
     * The accessors are named getID and setID, while the field is iD.
     */
    public int getID() {
        return this.iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getModifiedBy() {
        return this.modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedOn() {
        return this.modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentID() {
        return this.parentID;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public int getTreeLeft() {
        return this.treeLeft;
    }

    public void setTreeLeft(int treeLeft) {
        this.treeLeft = treeLeft;
    }

    public int getTreeRight() {
        return this.treeRight;
    }

    public void setTreeRight(int treeRight) {
        this.treeRight = treeRight;
    }

    public PartyType getType() {
        return this.type;
    }

    public void setType(PartyType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
