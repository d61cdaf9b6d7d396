/*
 * Metadata for a document attachment: name, server path, type id, reference number, password,
 * capture location, deletion flag, audit stamps and name/value attributes. Records are kept in an
 * ORMLite table with a generated ID and exchanged through Gson. The IChangeSetter hooks stamp the
 * created or modified user and time from the DIY singleton. For syncing, the URL is
 * ODATA_END_POINT plus the simple class name, and updates add "(ID)". The local file path and
 * bitmap are transient, so Gson leaves them out.
 */
package com.cynolin.uao.model;

import android.graphics.Bitmap;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.util.Utils;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import offline.SyncableEntity;

import java.util.ArrayList;
import java.util.Date;

@DatabaseTable
public class Document implements IChangeSetter, SyncableEntity {
    @DatabaseField
    @SerializedName(alternate = "altitude", value = "Altitude")
    private double altitude;

    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;


    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    /**
     * Has no DatabaseField, so attributes travel only in JSON and are not stored in this table.
     */
    @SerializedName(alternate = "documentAttributes", value = "DocumentAttributes")
    private ArrayList<DocumentAttribute> documentAttributes;

    @DatabaseField
    @SerializedName(alternate = "documentPassword", value = "DocumentPassword")
    private String documentPassword;

    @DatabaseField
    @SerializedName(alternate = "documentTypeID", value = "DocumentTypeID")
    private Integer documentTypeID;

    /**
     * ORMLite assigns this on insert; setID, localIntercept and serverIntercept can overwrite it
     * afterwards.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(alternate = "iD", value = "ID")
    private int iD;

    @DatabaseField
    @SerializedName(alternate = "ipAddress", value = "IPAddress")
    private String ipAddress;

    @DatabaseField
    @SerializedName(alternate = "isDeleted", value = "IsDeleted")
    private boolean isDeleted;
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
    @SerializedName(alternate = "name", value = "Name")
    private String name;

    @DatabaseField
    @SerializedName(alternate = "referenceNo", value = "ReferenceNo")
    private String referenceNo;

    /**
     * Two documents are equal when class, ID, name and path match; null names or paths are
     * equal only to null.
     */
    @Override
    public boolean equals(Object object) {
        if(object==null) {
            return false;
        }
        // Compares exact classes, so a DocumentExpand is never equal to a Document, even when ID,
        // name and path all match.
        if(object.getClass() != this.getClass()) {
            return false;
        }
        Document document = (Document) object;
        if(document.getID() != this.getID()) {
            return false;
        }
        // Compares null-safely: two null names match, and a null name never matches a non-null
        // one. Path is checked the same way below.
        if(document.getName() == null ? this.getName() != null : !document.getName().equals(this.getName())) {
            return false;
        }
        if(document.getPath() == null ? this.getPath() != null : !document.getPath().equals(this.getPath())) {
            return false;
        }

        return true;
    }

    /**
     * Transient, so Gson skips it. It is still annotated as a column for local storage.
     */
    @DatabaseField
    private transient String localFilePath;


    @DatabaseField
    @SerializedName(alternate = "path", value = "Path")
    private String path;

    @Override
    public void forCreated() {
        // Reads the user and time from the DIY singleton, which must already be set up when a
        // record is created.
        createdBy = DIY.getInstance().changedBy();
        createdOn = DIY.getInstance().changedAt();
    }


    /**
     * Has no column and is transient, so the bitmap lives only in memory for this instance.
     */
    private transient Bitmap localBitmapFile;

    @Override
    public void forModified() {
        modifiedBy = DIY.getInstance().changedBy();
        modifiedOn = DIY.getInstance().changedAt();
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public ArrayList<DocumentAttribute> getDocumentAttributes() {
        return documentAttributes;
    }

    public String getDocumentPassword() {
        return documentPassword;
    }

    public TagData getDocumentType() {
        // Runs a database lookup on every call, keyed by documentTypeID. The cast requires the
        // repository to be a DatabaseHelper, and anything else throws ClassCastException.
        return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).findById(TagData.class, documentTypeID);
    }

    public Integer getDocumentTypeID() {
        return documentTypeID;
    }

    public String getDownloadUrl() {
        // The download location is the stored server path as it is.
        return getPath();
    }

    public String getEntityName() {
        return getClass().getSimpleName();
    }

    public int getID() {
        return iD;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    @Override
    public int getKeyID() {
        return iD;
    }

    public double getLatitude() {
        return latitude;
    }

    public Bitmap getLocalBitmapFile() {
        return localBitmapFile;
    }

    public String getLocalFilePath() {
        return localFilePath;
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

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }


    public String getReferenceNo() {
        return referenceNo;
    }

    @Override
    public String getUpdateUrl() {
        // OData key syntax; for example, ID 42 gives ODATA_END_POINT + "Document(42)".
        return getUrl()+"("+getKeyID()+")";
    }

    @Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT + getEntityName();
    }

    /**
     * Uses the id, so equal documents return the same hash code.
     */
    @Override
    public int hashCode() {
        return iD;
    }

    @Override
    public <T> void localIntercept(int id, T template) {
        // Takes the id passed in. The cast below needs the template to be a Document or a
        // subclass, or it throws ClassCastException.
        iD = id;
        Document localDocument = (Document) template;
    }

    /**
     * Drops only the in-memory bitmap and the local file path; the server path and the metadata
     * stay as they are.
     */
    public void removedAttachment() {
        this.localBitmapFile = null;
        this.localFilePath = null;
    }

    public void serverIntercept(int id) {
        // Replaces the local ID with the one the server assigned, which also changes getKeyID,
        // getUpdateUrl and hashCode.
        this.iD = id;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDocumentAttributes(ArrayList<DocumentAttribute> documentAttributes) {
        this.documentAttributes = documentAttributes;
    }

    public void setDocumentPassword(String documentPassword) {
        this.documentPassword = documentPassword;
    }

    public void setDocumentTypeID(Integer documentTypeID) {
        this.documentTypeID = documentTypeID;
    }

    public void setID(int id) {
        this.iD = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocalBitmapFile(Bitmap localBitmapFile) {
        this.localBitmapFile = localBitmapFile;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    @Override
    public String toString() {
        // Falls back to Object.toString, which gives the class name and hash code and no fields.
        return super.toString();
    }

}
