/*
 * Holds a nominee's or guardian's address as five Gson-mapped strings, serialized under the
 * capitalised keys of the Nominee record, and can hand out an independent copy for editing.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Address of a nominee or guardian, sent inside the Nominee record.
 */
public class NomineeAddress {
    @SerializedName("Address1")
    private String address1;

    @SerializedName("City")
    private String city;

    @SerializedName("State")
    private String state;

    @SerializedName("Country")
    private String country;

    @SerializedName("Postal")
    private String postal;

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Country has a setter but no getter; Gson still writes it out through the field mapping, and
     * getCopy carries it over.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostal() {
        return postal;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    /**
     * A new address with the same fields, so editing the copy leaves this one unchanged.
     */
    public NomineeAddress getCopy() {
        // Strings are immutable, so copying the references is enough for the copy's fields to
        // change independently of this address.
        NomineeAddress copy = new NomineeAddress();
        copy.setAddress1(address1);
        copy.setCity(city);
        copy.setState(state);
        copy.setCountry(country);
        copy.setPostal(postal);
        return copy;
    }
}
