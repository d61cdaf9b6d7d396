/*
 * Holds details read from an identity document: its number, tag data ID, issue and expiry dates,
 * the holder's name parts and a DigilockerOkycDateValid flag. Gson maps each field from its JSON
 * key, and only the flag also accepts a camel-case key. Dates are kept as unparsed strings.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class OvdDataModel {

/**
 * Is false when the key is absent from the JSON.
 */
@SerializedName(value = "DigilockerOkycDateValid", alternate = "digilockerOkycDateValid")
private boolean digilockerOkycDateValid;

@SerializedName("DocumentNumber")
private String documentNumber;

/**
 * Is an int, so it reads 0 when the key is absent.
 */
@SerializedName("DocumentTagdataID")
private int documentTagdataID;

@SerializedName(value = "ExpiryDate")
private String expiryDate;

/**
 * Both the field and its JSON key are spelled FristName, so the first name is filled only when the
 * server sends that exact key.
 */
@SerializedName("FristName")
private String fristName;

@SerializedName("IssueDate")
private String issueDate;

@SerializedName("LastName")
private String lastName;

@SerializedName("MiddleName")
private String middleName;


public boolean isDigilockerOkycDateValid(){
        return digilockerOkycDateValid;
}

public String getDocumentNumber(){
        return documentNumber;
}
public int getDocumentTagdataID(){
        return documentTagdataID;
}

public String getExpiryDate(){
        return expiryDate;
}

public String getFristName(){
        return fristName;
}

public String getIssueDate(){
        return issueDate;
}

public String getLastName(){
        return lastName;
}

public String getMiddleName(){
        return middleName;
}

// Does not store the value; the field is only filled by deserialization.
public void setDigilockerOkycDateValid(boolean digilockerOkycDateValid){

}

public void setDocumentNumber(String documentNumber){
        this.documentNumber = documentNumber;
}
public void setDocumentTagdataID(int documentTagdataID){
        this.documentTagdataID = documentTagdataID;
}

public void setExpiryDate(String expiryDate){
        this.expiryDate = expiryDate;
}

public void setFristName(String fristName){
        this.fristName = fristName;
}

public void setIssueDate(String issueDate){
        this.issueDate = issueDate;
}

public void setLastName(String lastName){
        this.lastName = lastName;
}

public void setMiddleName(String middleName){
        this.middleName = middleName;
}

}
