/*
 * Carries an identification together with its party and application ids, a Document list and
 * attributes, in the shape read from or written to JSON. Only ID, IdentificationTypeID and Number
 * carry DatabaseField marks, and the class has no DatabaseTable annotation, so the remaining
 * fields exist only in JSON.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IdentificationExpand {
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    /**
     * Primitive, as is applicationID, so both read as 0 when the JSON omits them.
     */
    @SerializedName(value = "PartyID", alternate = "partyID")
    private int partyID;

    @DatabaseField
    @SerializedName(value = "IdentificationTypeID", alternate = "identificationTypeID")
    private Integer identificationTypeID;

    @DatabaseField
    @SerializedName(value = "Number", alternate = "number")
    private String number;

    /**
     * A direct list of Document objects, unlike Identification, which wraps each one in an
     * IdentificationDocument.
     */
    @SerializedName(value = "Documents", alternate = "documents")
    private ArrayList<Document> documents;

    /**
     * Public like the matching field in Identification, so callers can bypass the accessors.
     */
    @SerializedName(value = "Attributes", alternate = "attributes")
    public List<IdentificationAttribute> attributes;

    @SerializedName(value = "ApplicationID", alternate = "applicationID")
    private int applicationID;

    public int getApplicationID() {
        return applicationID;
    }

    public List<IdentificationAttribute> getAttributes() {
        return attributes;
    }

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public int getID() {
        return iD;
    }

    public Integer getIdentificationTypeID() {
        return identificationTypeID;
    }

    public String getNumber() {
        return number;
    }

    public int getPartyID() {
        return partyID;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setAttributes(List<IdentificationAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }

    public void setID(int ID) {
        this.iD = ID;
    }

    public void setIdentificationTypeID(Integer identificationTypeID) {
        this.identificationTypeID = identificationTypeID;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }
}
