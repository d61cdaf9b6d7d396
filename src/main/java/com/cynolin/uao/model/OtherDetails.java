/*
 * Holds a customer's employer, mother's name, net worth and country for JSON exchange, with Gson
 * accepting capitalised or camel-case keys. Net worth and its date are kept as strings and are not
 * parsed.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class OtherDetails {

    /**
     * New objects start with India as the country.
     */
    @SerializedName(value = "Country", alternate = "country")
    private String country = "India";

    @SerializedName(value = "EmployerAddress", alternate = "employerAddress")
    private String employerAddress;

    @SerializedName(value = "EmployerName", alternate = "employerName")
    private String employerName;

    @SerializedName(value = "MotherName", alternate = "motherName")
    private String motherName;

    @SerializedName(value = "NetWorth", alternate = "netWorth")
    private String netWorth;

    @SerializedName(value = "NetWorthDate", alternate = "netWorthDate")
    private String netWorthDate;

    /**
     * Overwrites the stored country with India before returning it. This getter therefore returns
     * India whatever setCountry or deserialization stored, and afterwards the field itself holds
     * India.
     */
    public String getCountry() {
        this.country = "India";
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmployerAddress() {
        return this.employerAddress;
    }

    public void setEmployerAddress(String employerAddress) {
        this.employerAddress = employerAddress;
    }

    public String getEmployerName() {
        return this.employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getMotherName() {
        return this.motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getNetWorth() {
        return this.netWorth;
    }

    public void setNetWorth(String netWorth) {
        this.netWorth = netWorth;
    }

    public String getNetWorthDate() {
        return this.netWorthDate;
    }

    public void setNetWorthDate(String netWorthDate) {
        this.netWorthDate = netWorthDate;
    }

}
