/*
 * Describes one document attached to an application: its path, name, type, party, coordinates and
 * password. It is a Gson body whose fields also carry ORMLite DatabaseField marks. Each JSON key
 * accepts a PascalCase name and a camelCase alternate on read. Every numeric field is a boxed
 * Integer, so any of them may be null, and none is marked as a database ID.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

public class AddDocumentBodyModel {
    @DatabaseField
    @SerializedName(value = "ApplicationID", alternate = "applicationID")
    private Integer applicationID;
    @SerializedName(value = "Path", alternate = "path")
    @DatabaseField
    private String path;
    @SerializedName(value = "ID", alternate = "iD")
    @DatabaseField
    private Integer iD;
    @DatabaseField
    @SerializedName(value = "DocumentTypeID", alternate = "documentTypeID")
    private Integer documentTypeID;
    /**
     * Latitude and longitude are whole Integers here, unlike the doubles in the address models, so
     * a fractional value such as 19.07 cannot be stored as is.
     */
    @DatabaseField
    @SerializedName(value = "Latitude", alternate = "latitude")
    private Integer latitude;
    @DatabaseField
    @SerializedName(value = "Longitude", alternate = "longitude")
    private Integer longitude;
    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    private String name;
    @DatabaseField
    @SerializedName(value = "PartyID", alternate = "partyID")
    private Integer partyID;
    /**
     * Stored as a plain string column and written to JSON under Password, like the other fields.
     */
    @DatabaseField
    @SerializedName(value = "Password", alternate = "password")
    private String password;

    public Integer getApplicationID() {
        return applicationID;
    }

    public Integer getDocumentTypeID() {
        return documentTypeID;
    }

    public Integer getLatitude() {
        return latitude;
    }

    public Integer getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public String getPassword() {
        return password;
    }

    public String getPath() {
        return path;
    }

    public Integer getiD() {
        return iD;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setDocumentTypeID(Integer documentTypeID) {
        this.documentTypeID = documentTypeID;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }
}
