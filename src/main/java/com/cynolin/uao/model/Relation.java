/*
 * Holds one related person tied to a loan application ID, as read from and written to JSON by
 * Gson; it has no table mapping. Each key accepts a capitalised or lower-camel spelling and is
 * written back capitalised. All IDs are boxed Integers, so any ID the JSON omits stays null rather
 * than becoming 0.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class Relation {

    @SerializedName(value = "Address", alternate = "address")
    private String address;

    @SerializedName(value = "Email", alternate = "email")
    private String email;

    @SerializedName(value = "ID", alternate = "iD")
    private Integer ID;

    @SerializedName(value = "LoanApplicationID", alternate = "loanApplicationID")
    private Integer loanApplicationID;

    @SerializedName(value = "Mobile", alternate = "mobile")
    private String mobile;

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    /**
     * Free text kept alongside relationID; both are sent as given, and nothing here ties one to
     * the other.
     */
    @SerializedName(value = "OtherRelation", alternate = "otherRelation")
    private String otherRelation;

    /**
     * Boxed party ID, null when absent, kept apart from the loan application ID.
     */
    @SerializedName(value = "PartyID", alternate = "partyID")
    private Integer partyID;

    /**
     * Boxed ID of the relation kind; null when the JSON has no RelationID or relationID key.
     */
    @SerializedName(value = "RelationID", alternate = "relationID")
    private Integer relationID;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public Integer getID() {
        return ID;
    }

    public Integer getLoanApplicationID() {
        return loanApplicationID;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOtherRelation() {
        return otherRelation;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public Integer getRelationID() {
        return relationID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setLoanApplicationID(Integer loanApplicationID) {
        this.loanApplicationID = loanApplicationID;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherRelation(String otherRelation) {
        this.otherRelation = otherRelation;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setRelationID(Integer relationID) {
        this.relationID = relationID;
    }
}
