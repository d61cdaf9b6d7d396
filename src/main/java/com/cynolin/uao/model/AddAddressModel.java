/*
 * Carries one address entry for the Addresses list of an address-adding body, serialized by Gson
 * with PascalCase keys. Integer fields may be left null, while int and double fields always hold a
 * value, 0 when unset.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class AddAddressModel {
    @SerializedName("AddressLine1")
    private String addressLine1;
    @SerializedName("AddressLine2")
    private String addressLine2;
    @SerializedName("AddressLine3")
    private String addressLine3;
    @SerializedName("AddressTypeID")
    private int addressTypeID;
    /**
     * The Java name says city, but the JSON key is PostalCodeID, so whatever is stored here is
     * sent as the postal-code ID.
     */
    @SerializedName("PostalCodeID")
    private Integer cityID;
    /**
     * CityIfOther and StateIfOther are plain strings with no link to cityID inside this class.
     */
    @SerializedName("CityIfOther")
    private String cityIfOther;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    /**
     * Boxed, like cityID, so it can stay null; addressTypeID and partyID are primitives and are
     * written as 0 when never set.
     */
    @SerializedName("OwnershipTypeID")
    private Integer ownershipTypeID;
    @SerializedName("PartyID")
    private int partyID;
    /**
     * The Java name is postalCode, but the JSON key is PostalCodeIfOther. This holds the free-text
     * postal code, separate from the ID sent from cityID.
     */
    @SerializedName("PostalCodeIfOther")
    private String postalCode;
    @SerializedName("StateIfOther")
    private String stateIfOther;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public int getAddressTypeID() {
        return addressTypeID;
    }

    public Integer getCityID() {
        return cityID;
    }

    public String getCityIfOther() {
        return cityIfOther;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getOwnershipTypeID() {
        return ownershipTypeID;
    }

    public int getPartyID() {
        return partyID;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStateIfOther() {
        return stateIfOther;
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

    public void setAddressTypeID(int addressTypeID) {
        this.addressTypeID = addressTypeID;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setCityIfOther(String cityIfOther) {
        this.cityIfOther = cityIfOther;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOwnershipTypeID(Integer ownershipTypeID) {
        this.ownershipTypeID = ownershipTypeID;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStateIfOther(String stateIfOther) {
        this.stateIfOther = stateIfOther;
    }
}
