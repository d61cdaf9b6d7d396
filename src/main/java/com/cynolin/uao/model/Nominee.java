/*
 * Represents one nominee or guardian record exchanged as JSON, with Gson mapping each field to a
 * capitalised key. Relation and identification codes resolve to tag records and their descriptions
 * through TagDataType lookups under the Person schema. The stored date of birth can be reformatted
 * for display. getCopy builds a new Nominee field by field, so editing the copy's own fields
 * leaves the source untouched.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.util.DateValidator;

import com.google.gson.annotations.SerializedName;

public class Nominee {
    @SerializedName("Address")
    private NomineeAddress address;

    public NomineeAddress getAddress() {
        return address;
    }

    public void setAddress(NomineeAddress address1) {
        this.address = address1;
    }

    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    @SerializedName("Email")
    private String email;

    @SerializedName("IdentificationNumber")
    private String identificationNumber;

    @SerializedName("IdentificationType")
    private String identificationType;

    @SerializedName("IsNewAddress")
    private boolean isNewAddress;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Name")
    private String name;

    /**
     * Stays 0 when the JSON omits the key or when a new object is built; the same holds for
     * applicantID.
     */
    @SerializedName("PartyID")
    private int partyID = 0;

    @SerializedName("RelationshipID")
    private String relationshipID;

    @SerializedName("ApplicantID")
    private int applicantID = 0;

    public int getApplicantID() {
        return applicantID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth1) {
        this.dateOfBirth = dateOfBirth1;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email1) {
        this.email = email1;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber1) {
        this.identificationNumber = identificationNumber1;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType1) {
        this.identificationType = identificationType1;
    }

    public boolean getIsNewAddress() {
        return isNewAddress;
    }

    public void setIsNewAddress(boolean isNewAddress1) {
        this.isNewAddress = isNewAddress1;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile1) {
        this.mobile = mobile1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPartyID() {
        return partyID;
    }


    public String getRelationshipID() {
        return relationshipID;
    }

    public void setRelationshipID(String relationshipID1) {
        this.relationshipID = relationshipID1;
    }


    /**
     * Looks up the identification type under NomineeDocument and returns its description. It
     * returns an empty string when no tag matches, so callers can show the result without a null
     * check.
     */
    public String getIdentification() {
        TagData tag = TagDataType.NomineeDocument.getTagDataID(TagSchemaType.Person, getIdentificationType());
        return tag != null ? tag.getDescription() : "";
    }

    /**
     * Does the same lookup for the relationship code under NomineeRelation, and returns an empty
     * string when no tag matches.
     */
    public String getRelation() {
        TagData tag = TagDataType.NomineeRelation.getTagDataID(TagSchemaType.Person, getRelationshipID());
        return tag != null ? tag.getDescription() : "";
    }

    /**
     * Returns the raw tag, which is null when no match is found, unlike getRelation.
     */
    public TagData getRelationTagData() {
        return TagDataType.NomineeRelation.getTagDataID(TagSchemaType.Person, getRelationshipID());
    }

    public TagData getIdentificationTagData() {
        return TagDataType.NomineeDocument.getTagDataID(TagSchemaType.Person, getIdentificationType());
    }

    /**
     * The parameter is a boxed Integer, so passing null throws NullPointerException when it is
     * unboxed into the int field; setApplicantID behaves the same.
     */
    public void setPartyID(Integer partyID1) {
        this.partyID = partyID1;
    }

    public void setApplicantID(Integer applicantID1) {
        this.applicantID = applicantID1;
    }

    /**
     * Copies the scalar fields through their setters. The address is copied through its own
     * getCopy only when present, so a nominee without an address gives a copy whose address is
     * also null.
     */
    public Nominee getCopy() {
        Nominee copyNominee = new Nominee();
        copyNominee.setIdentificationType(this.identificationType);
        copyNominee.setRelationshipID(this.relationshipID);
        copyNominee.setApplicantID(this.applicantID);
        copyNominee.setDateOfBirth(this.dateOfBirth);
        copyNominee.setEmail(this.email);
        copyNominee.setName(this.name);
        copyNominee.setIsNewAddress(this.isNewAddress);
        copyNominee.setMobile(this.mobile);
        copyNominee.setPartyID(this.partyID);
        copyNominee.setIdentificationType(this.identificationType);
        copyNominee.setIdentificationNumber(this.identificationNumber);
        if (this.address != null) {
            copyNominee.setAddress(this.address.getCopy());
        }
        return copyNominee;
    }

    /**
     * Returns an empty string for a null or empty date and whenever DateValidator.parseDate
     * throws, so the display never sees an exception. Otherwise the stored date goes through
     * parseDate with the patterns yyyy-MM-dd and dd/MM/yyyy.
     */
    public String getDOBDisplayFormat() {
        if (getDateOfBirth() != null && getDateOfBirth().length() > 0)
            try {
                return DateValidator.parseDate(getDateOfBirth(), "yyyy-MM-dd", "dd/MM/yyyy");
            } catch (Exception e) {
                return "";
            }
        return "";
    }
}
