/*
 * Stores an address both as an ORMLite table row and as JSON, and takes part in offline sync
 * through IChangeSetter and SyncableEntity. forCreated and forModified stamp the audit fields from
 * DIY, and the endpoint URLs are built from DIYConfig and the class name. The key is generated
 * locally at first, and localIntercept or serverIntercept can then replace it. Each JSON key
 * accepts a PascalCase name and an alternate spelling on read.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import offline.SyncableEntity;

import java.util.Date;

@DatabaseTable
public class Address implements IChangeSetter, SyncableEntity {

    @DatabaseField
    @SerializedName(value = "AddressLine1", alternate = "addressLine1")
    private String addressLine1;
    @DatabaseField
    @SerializedName(value = "AddressLine2", alternate = "addressLine2")
    private String addressLine2;
    @DatabaseField
    @SerializedName(value = "AddressLine3", alternate = "addressLine3")
    private String addressLine3;
    @DatabaseField
    @SerializedName(value = "AddressTypeID", alternate = "addressTypeID")
    private Integer addressTypeID;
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
    @SerializedName(value = "CityIfOther", alternate = "cityIfOther")
    private String cityIfOther;
    /**
     * generatedId = true lets ORMLite assign this key on insert. The intercept methods below can
     * overwrite it, so the value is not fixed for the life of the object.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;
    @DatabaseField
    @SerializedName(value = "Latitude", alternate = "latitude")
    private double latitude;
    @DatabaseField
    @SerializedName(value = "Longitude", alternate = "longitude")
    private double longitude;
    /**
     * Boxed so it can be null; postalCodeIfOther is a separate string column.
     */
    @DatabaseField
    @SerializedName(value = "PostalCodeID", alternate = "postalCodeID")
    private Integer postalCodeID;
    @DatabaseField
    @SerializedName(value = "PostalCodeIfOther", alternate = "postalCodeIfOther")
    private String postalCodeIfOther;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public Integer getAddressTypeID() {
        return addressTypeID;
    }

    public String getCityIfOther() {
        return cityIfOther;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public Integer getPostalCodeID() {
        return postalCodeID;
    }

    public String getPostalCodeIfOther() {
        return postalCodeIfOther;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public void setAddressTypeID(Integer addressTypeID) {
        this.addressTypeID = addressTypeID;
    }

    public void setCityIfOther(String cityIfOther) {
        this.cityIfOther = cityIfOther;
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setPostalCodeID(Integer postalCodeID) {
        this.postalCodeID = postalCodeID;
    }

    public void setPostalCodeIfOther(String postalCodeIfOther) {
        this.postalCodeIfOther = postalCodeIfOther;
    }

    /**
     * Records who made the change and when, using DIY's changedBy and changedAt. It touches only
     * the created pair and leaves modifiedBy and modifiedOn as they were.
     */
    @Override
    public void forCreated() {
        createdBy = DIY.getInstance().changedBy();
        createdOn = DIY.getInstance().changedAt();

    }

    /**
     * The modified counterpart: each call overwrites modifiedBy and modifiedOn while the created
     * stamps stay unchanged.
     */
    @Override
    public void forModified() {
        modifiedBy = DIY.getInstance().changedBy();
        modifiedOn = DIY.getInstance().changedAt();

    }

    /**
     * Uses the runtime simple class name, so for this class it is Address, and a subclass would
     * put its own name in the URL.
     */
    public String getEntityName() {
        return getClass().getSimpleName();
    }

    /**
     * Appends the entity name to the OData endpoint, giving the endpoint followed by Address.
     */
    @Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT + getEntityName();
    }

    /**
     * Adds the key in parentheses, OData style: with iD 42 the result is getUrl() followed by
     * (42). Before any key is assigned, iD is 0 and the URL ends in (0).
     */
    @Override
    public String getUpdateUrl() {
        return getUrl() + "(" + getKeyID() + ")";
    }

    @Override
    public int getKeyID() {
        return iD;
    }


    /**
     * Replaces the key with the given one. oldValue is cast to Address, so any other type throws
     * ClassCastException, while null passes the cast without error.
     */
    @Override
    public <T> void localIntercept(int key, T oldValue) {
        iD = key;
        Address oldAddress = (Address) oldValue;

    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Sets the key to the one given, with no old value involved.
     */
    public void serverIntercept(int key) {
        iD = key;
    }

}
