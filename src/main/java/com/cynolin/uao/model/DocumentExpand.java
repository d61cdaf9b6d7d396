package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Document with fields linking it to an application, a document section and a party, plus a page
 * name, page number and password. These extra fields carry only Gson annotations, and the class is
 * not marked as a table. The inherited getEntityName gives "DocumentExpand", so the inherited URLs
 * point at that entity and not at Document. Because Document.equals compares exact classes, an
 * instance never equals a plain Document.
 */
public class DocumentExpand extends Document {
    @SerializedName(alternate = "applicationID", value = "ApplicationID")
    private Integer applicationID;
    @SerializedName(alternate = "documentSectionID", value = "DocumentSectionID")
    private Integer documentSectionID;
    @SerializedName(alternate = "pageName", value = "PageName")
    private String pageName;
    /**
     * A primitive int, so it is 0 when the key is missing; the boxed ids stay null instead.
     */
    @SerializedName(alternate = "pageNumber", value = "PageNumber")
    private int pageNumber;
    @SerializedName(alternate = "partyID", value = "PartyID")
    private Integer partyID;
    /**
     * Held apart from the inherited documentPassword; setting one does not change the other.
     */
    @SerializedName(alternate = "password", value = "Password")
    private String password;

    public Integer getApplicationID() {
        return applicationID;
    }

    public Integer getDocumentSectionID() {
        return documentSectionID;
    }

    public String getPageName() {
        return pageName;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public String getPassword() {
        return password;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setDocumentSectionID(Integer documentSectionID) {
        this.documentSectionID = documentSectionID;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
