package com.cynolin.uao.model;

import hh.c_2;

/**
 * Officially valid document data; wire keys are in the annotations and the "Frist" spelling must
 * match the key.
 */
public class OvdDataModel {

@c_2(value = "DigilockerOkycDateValid", alternate = "digilockerOkycDateValid")
private boolean digilockerOkycDateValid;

@c_2("DocumentNumber")
private String documentNumber;

@c_2("DocumentTagdataID")
private int documentTagdataID;

@c_2(value = "ExpiryDate")
private String expiryDate;

/**
 * The key "FristName" is the wire name as spelled; renaming it breaks binding.
 */
@c_2("FristName")
private String fristName;

@c_2("IssueDate")
private String issueDate;

@c_2("LastName")
private String lastName;

@c_2("MiddleName")
private String middleName;


/**
 * Only deserialization sets this flag, since its setter is empty.
 */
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
