/*
 * Represents a full application, both as a row in a local ORMLite table keyed by iD and as a JSON
 * document with nested collections. Scalar fields carrying @DatabaseField become columns. The six
 * lists, customer and signatureType have no such annotation, so they exist only after Gson
 * decoding or explicit setters and are null on rows loaded from the table. Gson reads either
 * spelling of most keys and writes PascalCase, though ApplicationBanks, ApplicationStageMappings,
 * ApplicationPayments and ApplicationProducts accept only their PascalCase key. toString yields
 * the UIN.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Application {

    /**
     * JSON-only list under the key ApplicationBanks; each entry links a bank account to this
     * application.
     */
    @SerializedName("ApplicationBanks")
    private List<ApplicationBankAccount> ApplicationBanks;

    /**
     * JSON-only; the capitalised field name does not affect the key, which comes from the
     * annotation.
     */
    @SerializedName("ApplicationStageMappings")
    private List<ApplicationStageMapping> ApplicationStageMappings;

    /**
     * Persisted column despite the reversed annotation order; ORMLite names the column after the
     * field, StageID.
     */
    @SerializedName(alternate = "stageID", value = "StageID")
    @DatabaseField
    private Integer StageID;

    @DatabaseField
    @SerializedName(alternate = "agencyUserID", value = "AgencyUserID")
    private Integer agencyUserID;

    /**
     * Unlike the other lists, this one also accepts the camelCase key applicationObservations.
     */
    @SerializedName(alternate = "applicationObservations", value = "ApplicationObservations")
    private List<ApplicationObservation> applicationObservations;

    @SerializedName("ApplicationPayments")
    private List<ApplicationPayment> applicationPayments;

    @SerializedName("ApplicationProducts")
    private List<ApplicationProduct> applicationProducts;

    @DatabaseField
    @SerializedName(alternate = "appliedOn", value = "AppliedOn")
    private Date appliedOn;

    @DatabaseField
    @SerializedName(alternate = "assignedToID", value = "AssignedToID")
    private Integer assignedToID;

    @DatabaseField
    @SerializedName(alternate = "companyUserID", value = "CompanyUserID")
    private Integer companyUserID;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    /**
     * Nested user object that is not stored. customerID is the stored link, and setCustomer does
     * not update it.
     */
    @SerializedName(alternate = "customer", value = "Customer")
    private User customer;

    @DatabaseField
    @SerializedName(alternate = "customerID", value = "CustomerID")
    private Integer customerID;

    @SerializedName(alternate = "extendedProperties", value = "ExtendedProperties")
    private List<ApplicationExtendedProperty> extendedProperties;

    /**
     * Primary key; as a primitive it is 0 when the JSON has no ID.
     */
    @DatabaseField(id = true)
    @SerializedName(alternate = "iD", value = "ID")
    private int iD;

    /**
     * Primitive flags default to false when their key is absent, so a missing IsSubmitted reads as
     * not submitted.
     */
    @DatabaseField
    @SerializedName(alternate = "isDeleted", value = "IsDeleted")
    private boolean isDeleted;

    @DatabaseField
    @SerializedName(alternate = "isSubmitted", value = "IsSubmitted")
    private boolean isSubmitted;

    /**
     * Coordinates are primitives, so a missing value reads as 0.0 rather than null and cannot be
     * told apart from a real zero.
     */
    @DatabaseField
    @SerializedName(alternate = "latitude", value = "Latitude")
    private double latitude;

    @DatabaseField
    @SerializedName(alternate = "longitude", value = "Longitude")
    private double longitude;

    @DatabaseField
    @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(alternate = "referenceNo", value = "ReferenceNo")
    private String referenceNo;

    @DatabaseField
    @SerializedName(alternate = "referredToID", value = "ReferredToID")
    private Integer referredToID;

    /**
     * Not persisted; it is present only after JSON decoding or setSignatureType.
     */
    @SerializedName(alternate = "signatureType", value = "SignatureType")
    private SignatureType signatureType;

    @DatabaseField
    @SerializedName(alternate = "statusID", value = "StatusID")
    private Integer statusID;

    /**
     * toString returns this field directly, so an unset UIN makes toString return null.
     */
    @DatabaseField
    @SerializedName(alternate = "uIN", value = "UIN")
    private String uIN;

    /**
     * Stored as a String, unlike the Integer ID fields around it.
     */
    @DatabaseField
    @SerializedName(alternate = "workflowID", value = "WorkflowID")
    private String workflowID;

    public Integer getAgencyUserID() {
        return agencyUserID;
    }

    public List<ApplicationBankAccount> getApplicationBanks() {
        return this.ApplicationBanks;
    }

    public List<ApplicationObservation> getApplicationObservations() {
        return applicationObservations;
    }

    public List<ApplicationPayment> getApplicationPayments() {
        return applicationPayments;
    }

    public List<ApplicationProduct> getApplicationProducts() {
        return applicationProducts;
    }

    public List<ApplicationStageMapping> getApplicationStageMappings() {
        return this.ApplicationStageMappings;
    }

    public Date getAppliedOn() {
        return appliedOn;
    }

    public Integer getAssignedToID() {
        return assignedToID;
    }

    public Integer getCompanyUserID() {
        return companyUserID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public User getCustomer() {
        return customer;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public List<ApplicationExtendedProperty> getExtendedProperties() {
        return extendedProperties;
    }

    public int getID() {
        return iD;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public boolean getIsSubmitted() {
        return isSubmitted;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public Integer getReferredToID() {
        return referredToID;
    }

    public SignatureType getSignatureType() {
        return signatureType;
    }

    public Integer getStageID() {
        return this.StageID;
    }

    public Integer getStatusID() {
        return statusID;
    }

    public String getUIN() {
        return uIN;
    }

    public String getWorkflowID() {
        return workflowID;
    }

    public void setAgencyUserID(Integer agencyUserID) {
        this.agencyUserID = agencyUserID;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * this getter.
     */
    public void setApplicationBanks(List<ApplicationBankAccount> list) {
        this.ApplicationBanks = list;
    }

    public void setApplicationObservations(List<ApplicationObservation> applicationObservations) {
        this.applicationObservations = applicationObservations;
    }

    public void setApplicationPayments(List<ApplicationPayment> applicationPayments) {
        this.applicationPayments = applicationPayments;
    }

    public void setApplicationProducts(List<ApplicationProduct> applicationProducts) {
        this.applicationProducts = applicationProducts;
    }

    public void setApplicationStageMappings(List<ApplicationStageMapping> list) {
        this.ApplicationStageMappings = list;
    }

    public void setAppliedOn(Date appliedOn) {
        this.appliedOn = appliedOn;
    }

    public void setAssignedToID(Integer assignedToID) {
        this.assignedToID = assignedToID;
    }

    public void setCompanyUserID(Integer companyUserID) {
        this.companyUserID = companyUserID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setCustomer(User customer) {
        this.customer = customer;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setExtendedProperties(List<ApplicationExtendedProperty> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setReferredToID(Integer referredToID) {
        this.referredToID = referredToID;
    }

    public void setSignatureType(SignatureType signatureType) {
        this.signatureType = signatureType;
    }

    public void setStageID(Integer stageID) {
        this.StageID = stageID;
    }

    public void setStatusID(Integer statusID) {
        this.statusID = statusID;
    }

    /**
     * Setter for isSubmitted; its name drops the Is prefix that getIsSubmitted carries.
     */
    public void setSubmitted(boolean isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setUIN(String uIN) {
        this.uIN = uIN;
    }

    public void setWorkflowID(String workflowID) {
        this.workflowID = workflowID;
    }


    /**
     * Returns the UIN rather than the default object text, unlike the other models, and returns
     * null when uIN is unset.
     */
    @Override
    public String toString() {
        return this.uIN;
    }
}
