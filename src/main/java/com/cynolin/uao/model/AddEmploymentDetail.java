/*
 * Gathers a party's employment, income and experience data into one Gson body, together with a
 * nominee flag, person details and extended properties for both the application and the party.
 * Keys are the exact PascalCase names in the annotations with no alternates, so JSON in other
 * casing leaves these fields at their defaults. Primitive fields are written as 0 or false when
 * unset, while the boxed IDs, the nested objects and the lists can be null.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddEmploymentDetail {
    /**
     * Holds the ID of a salary range rather than an amount; as a primitive, it is sent as 0 when
     * never set.
     */
    @SerializedName("AnnualSalaryRangeID")
    private int annualSalaryRangeID;
    /**
     * The application-level extended properties, kept in a separate list from the party-level ones
     * below; it is null unless set or read.
     */
    @SerializedName("ApplicationExtendedProperties")
    private List<ApplicationExtendedProperty> applicationExtendedProperties;
    @SerializedName("ApplicationID")
    private int applicationID;
    @SerializedName("Company")
    private String company;
    /**
     * Boxed, so it may stay null. DesignationIfOther is a separate free-text string, and nothing
     * in this class keeps the two consistent.
     */
    @SerializedName("DesignationID")
    private Integer designationID;
    @SerializedName("DesignationIfOther")
    private String designationIfOther;
    @SerializedName("Education")
    private String education;
    /**
     * A primitive type ID with a free-text IfOther string beside it, following the same pattern as
     * designation.
     */
    @SerializedName("EmploymentDetailTypeID")
    private int employmentDetailTypeID;
    @SerializedName("EmploymentDetailTypeIfOther")
    private String employmentDetailTypeIfOther;
    /**
     * Boxed like designationID, so it can be left null.
     */
    @SerializedName("EstablishmentTypeID")
    private Integer establishmentTypeID;
    @SerializedName("ID")
    private int id;
    /**
     * A primitive, so it is always written, as false unless set to true.
     */
    @SerializedName("NomineeFlag")
    private boolean nomineeFlag;
    /**
     * A nested OtherDetails object, which is null until set.
     */
    @SerializedName("OtherDetails")
    private OtherDetails otherDetails;
    @SerializedName("PartyExtendedProperties")
    private List<PartyExtendedProperty> partyExtendedProperties;
    @SerializedName("PartyID")
    private int partyID;
    /**
     * The Java name is partyPerson, but the JSON key is Person.
     */
    @SerializedName("Person")
    private PartyPerson partyPerson;
    @SerializedName("TotalExperience")
    private int totalExperience;
    /**
     * The Java name is tradingExperience, but the JSON key is TradingExperienceID, so the value is
     * written as an ID field even though the getter and setter drop the ID suffix.
     */
    @SerializedName("TradingExperienceID")
    private int tradingExperience;

    public int getAnnualSalaryRangeID() {
        return annualSalaryRangeID;
    }

    public List<ApplicationExtendedProperty> getApplicationExtendedProperties() {
        return applicationExtendedProperties;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public String getCompany() {
        return company;
    }

    public Integer getDesignationID() {
        return designationID;
    }

    public String getDesignationIfOther() {
        return designationIfOther;
    }

    public String getEducation() {
        return education;
    }

    public int getEmploymentDetailTypeID() {
        return employmentDetailTypeID;
    }

    public String getEmploymentDetailTypeIfOther() {
        return employmentDetailTypeIfOther;
    }

    public Integer getEstablishmentTypeID() {
        return establishmentTypeID;
    }

    public int getId() {
        return id;
    }

    public OtherDetails getOtherDetails() {
        return otherDetails;
    }

    public List<PartyExtendedProperty> getPartyExtendedProperties() {
        return partyExtendedProperties;
    }

    public int getPartyID() {
        return partyID;
    }

    public PartyPerson getPartyPerson() {
        return partyPerson;
    }

    public int getTotalExperience() {
        return totalExperience;
    }

    public int getTradingExperience() {
        return tradingExperience;
    }

    public boolean isNomineeFlag() {
        return nomineeFlag;
    }

    public void setAnnualSalaryRangeID(int annualSalaryRangeID) {
        this.annualSalaryRangeID = annualSalaryRangeID;
    }

    public void setApplicationExtendedProperties(List<ApplicationExtendedProperty> applicationExtendedProperties) {
        this.applicationExtendedProperties = applicationExtendedProperties;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDesignationID(Integer designationID) {
        this.designationID = designationID;
    }

    public void setDesignationIfOther(String designationIfOther) {
        this.designationIfOther = designationIfOther;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmploymentDetailTypeID(int employmentDetailTypeID) {
        this.employmentDetailTypeID = employmentDetailTypeID;
    }

    public void setEmploymentDetailTypeIfOther(String employmentDetailTypeIfOther) {
        this.employmentDetailTypeIfOther = employmentDetailTypeIfOther;
    }

    public void setEstablishmentTypeID(Integer establishmentTypeID) {
        this.establishmentTypeID = establishmentTypeID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNomineeFlag(boolean nomineeFlag) {
        this.nomineeFlag = nomineeFlag;
    }

    public void setOtherDetails(OtherDetails otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setPartyExtendedProperties(List<PartyExtendedProperty> partyExtendedProperties) {
        this.partyExtendedProperties = partyExtendedProperties;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }

    public void setPartyPerson(PartyPerson partyPerson) {
        this.partyPerson = partyPerson;
    }

    public void setTotalExperience(int totalExperience) {
        this.totalExperience = totalExperience;
    }

    public void setTradingExperience(int tradingExperience) {
        this.tradingExperience = tradingExperience;
    }
}
