/*
 * Carries a party's name, date of birth and gender as a Gson body keyed by PascalCase names. The
 * date of birth is a plain string, so its format is whatever the caller stores, and gender is a
 * numeric code that is sent as 0 when unset.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class AddPersonalDetail {
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("Gender")
    private int gender;
    @SerializedName("Name")
    private String name;
    @SerializedName("PartyID")
    private int partyID;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getPartyID() {
        return partyID;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }
}
