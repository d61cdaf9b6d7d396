package com.cynolin.uao.okyc;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the identity in a UID record; each field accepts either a capitalised or a camel-case JSON key.
 */
public class ProofOfIdentity {
    @SerializedName(alternate = "dateOfBirth", value = "DateOfBirth")
    private String dateOfBirth;
    @SerializedName(alternate = "gender", value = "Gender")
    private String gender;
    @SerializedName(alternate = "name", value = "Name")
    private String name;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }
}
