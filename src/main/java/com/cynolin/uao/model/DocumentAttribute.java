package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single name/value attribute of a document, linked through documentID and carrying its own iD.
 * It is mapped only for Gson under PascalCase keys with camelCase alternates, and it has no
 * database annotations.
 */
public class DocumentAttribute {

    @SerializedName(alternate = "documentID", value = "DocumentID")
    private int documentID;

    @SerializedName(alternate = "name", value = "Name")
    private String name;

    /**
     * The accessors use the field name as it is written, giving getiD and setiD.
     */
    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    @SerializedName(alternate = "iD", value = "ID")
    private int iD;

    public int getDocumentID() {
        return documentID;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setDocumentID(int documentID) {
        this.documentID = documentID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName(alternate = "value", value = "Value")
    private String value;

}
