/*
 * Gson fills this address from JSON by reflection. With no constructor or setters, the fields are
 * set only during deserialization and then read through the getters, and each getter returns null
 * when its key was absent. The class comment's capitalised key is the primary name.
 */
package com.cynolin.uao.okyc;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the address in a UID record; each field accepts either a capitalised or a camel-case JSON key.
 */
public class ProofOfAddress {
    /**
     * If one JSON object carries both "Careof" and "careof", Gson keeps whichever it reads last.
     * Serialization always writes the capitalised name.
     */
    @SerializedName(alternate = "careof", value = "Careof")
    private String careof;
    @SerializedName(alternate = "country", value = "Country")
    private String country;
    @SerializedName(alternate = "district", value = "District")
    private String district;
    @SerializedName(alternate = "house", value = "House")
    private String house;
    @SerializedName(alternate = "landmark", value = "Landmark")
    private String landmark;
    @SerializedName(alternate = "locality", value = "Locality")
    private String locality;
    @SerializedName(alternate = "postOffice", value = "PostOffice")
    private String postOffice;
    /**
     * Held as text. Gson's String reading also accepts a JSON number here and keeps its digits as
     * written.
     */
    @SerializedName(alternate = "postalCode", value = "PostalCode")
    private String postalCode;
    @SerializedName(alternate = "state", value = "State")
    private String state;
    @SerializedName(alternate = "street", value = "Street")
    private String street;
    @SerializedName(alternate = "subDistrict", value = "SubDistrict")
    private String subDistrict;
    /**
     * The same primary and alternate pairing applies to this field as to the ones above.
     */
    @SerializedName(alternate = "vtc", value = "Vtc")
    private String vtc;

    public String getCareof() {
        return careof;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getVtc() {
        return vtc;
    }
}
