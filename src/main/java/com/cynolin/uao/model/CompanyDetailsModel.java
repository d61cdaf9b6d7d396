package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only the capitalised keys are read, with no alternates.
 */
public class CompanyDetailsModel {

    @SerializedName(value = "ApplicantTypeID")
    private int applicantTypeID;
    @SerializedName(value = "ApplicationID")
    private int applicationID;
    /**
     * Kept as raw text, and no date format is parsed here.
     */
    @SerializedName(value = "DateOfIncorporation")
    private String dateOfIncorporation;
    @SerializedName(value = "EstablishmentTypeID")
    private int establishmentTypeID;
    /**
     * The accessors are getiD and setiD, unlike getID in the other models, so bean-style lookups
     * by name differ.
     */
    @SerializedName(value = "ID")
    private int iD;
    @SerializedName(value = "Name")
    private String name;
    /**
     * Zero is also the value when the key is missing, so a zero here can mean either an absent or
     * an actual value.
     */
    @SerializedName(value = "PartyID")
    private int partyID;

    /**
     * @return The applicantTypeID
     */
    public int getApplicantTypeID() {
        return applicantTypeID;
    }

    /**
     * @param applicantTypeID The ApplicantTypeID
     */
    public void setApplicantTypeID(int applicantTypeID) {
        this.applicantTypeID = applicantTypeID;
    }

    /**
     * @return The applicationID
     */
    public int getApplicationID() {
        return applicationID;
    }

    /**
     * @param applicationID The ApplicationID
     */
    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    /**
     * @return The dateOfIncorporation
     */
    public String getDateOfIncorporation() {
        return dateOfIncorporation;
    }

    /**
     * @param dateOfIncorporation The DateOfIncorporation
     */
    public void setDateOfIncorporation(String dateOfIncorporation) {
        this.dateOfIncorporation = dateOfIncorporation;
    }

    /**
     * @return The establishmentTypeID
     */
    public int getEstablishmentTypeID() {
        return establishmentTypeID;
    }

    /**
     * @param establishmentTypeID The EstablishmentTypeID
     */
    public void setEstablishmentTypeID(int establishmentTypeID) {
        this.establishmentTypeID = establishmentTypeID;
    }

    /**
     * @return The iD
     */
    public int getiD() {
        return iD;
    }

    /**
     * @param iD The ID
     */
    public void setiD(int iD) {
        this.iD = iD;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The partyID
     */
    public int getPartyID() {
        return partyID;
    }

    /**
     * @param partyID The PartyID
     */
    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }

}
