/*
 * Carries an application id, a party id, a list of document type ids and a flag for the older API.
 * Gson reads each field from a capitalized or camel-case key and writes the capitalized one.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustDocumentModel {

    @SerializedName(value = "ApplicationID", alternate = "applicationID")
    private int applicationID;
    /**
     * Null until set; the list is stored and returned as the same object, so changes through
     * either reference are shared.
     */
    @SerializedName(value = "DocumentTypeIDs", alternate = "documentTypeIDs")
    private ArrayList<Integer> documentTypeIDs;
    @SerializedName(value = "PartyID", alternate = "partyID")
    private int partyID;
    /**
     * Explicitly false, which matches the boolean default, so a JSON body without this key leaves
     * it false either way.
     */
    @SerializedName(value = "EnableOldApi", alternate = "enableOldApi")
    private boolean enableOldApi = false;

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
     * @return The documentTypeIDs
     */
    public ArrayList<Integer> getDocumentTypeIDs() {
        return documentTypeIDs;
    }

    /**
     * @param documentTypeIDs The DocumentTypeIDs
     */
    public void setDocumentTypeIDs(ArrayList<Integer> documentTypeIDs) {
        this.documentTypeIDs = documentTypeIDs;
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

    public boolean isEnableOldApi() {
        return enableOldApi;
    }

    public void setEnableOldApi(boolean enableOldApi) {
        this.enableOldApi = enableOldApi;
    }
}
