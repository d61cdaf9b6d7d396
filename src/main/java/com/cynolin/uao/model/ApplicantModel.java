/*
 * Flat JSON shape for an applicant that combines link IDs with personal details in one object,
 * with no ORMLite mapping. Each field reads and writes only its PascalCase key, except ID, which
 * also accepts "iD" when reading. All fields are object types, so any absent key leaves null
 * rather than a zero or false default.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ApplicantModel {
    @SerializedName("ApplicantTypeID")
    private Integer applicantTypeID;
    @SerializedName("ApplicationID")
    private Integer applicationID;
    /**
     * Kept as the raw string from JSON; no date parsing or format check happens in this class.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("Email")
    private String email;
    /**
     * Numeric code exactly as sent; no meaning is assigned to its values here.
     */
    @SerializedName("Gender")
    private Integer gender;
    @SerializedName(alternate = "iD", value = "ID")
    private Integer iD;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Name")
    private String name;
    @SerializedName("PartyID")
    private Integer partyID;
    @SerializedName("RelationID")
    private Integer relationID;

    public Integer getApplicantTypeID() {
        return applicantTypeID;
    }

    public Integer getApplicationID() {
        return applicationID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public Integer getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public Integer getRelationID() {
        return relationID;
    }

    /**
     * This accessor pair uses the getiD/setiD spelling, unlike getID in the table-backed models.
     */
    public Integer getiD() {
        return iD;
    }

    public void setApplicantTypeID(Integer applicantTypeID) {
        this.applicantTypeID = applicantTypeID;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setRelationID(Integer relationID) {
        this.relationID = relationID;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }
}
