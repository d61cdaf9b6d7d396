package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * The split address of an offline KYC record. The field names are the JSON keys, which the
 * Aadhaar attributes strip some of (careOf, district, state, city) before passing it on.
 */
public class KYCAddressModel {
    @SerializedName("careOf")
    private String careOf;

    @SerializedName("houseNumber")
    private String houseNumber;

    @SerializedName("line1")
    private String line1;

    @SerializedName("line2")
    private String line2;

    @SerializedName("street")
    private String street;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("locality")
    private String locality;

    @SerializedName("district")
    private String district;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("pin")
    private String pin;

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getStreet() {
        return street;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPin() {
        return pin;
    }
}
