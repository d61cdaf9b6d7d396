package com.cynolin.uao.model;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.firebs.Messaging;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import offline.SyncableEntity;

import java.util.Date;

/**
 * Stores the device's descriptive data (manufacturer, model, firmware, OS, app version, language,
 * battery, location, cell, identification and push-notification registration) along with the
 * owning user and audit fields. Instances are saved through ORMLite and sent or received with Gson
 * under PascalCase names, with camelCase alternates accepted on input. As a SyncableEntity its
 * entity name is the simple class name, and both its create and its update URL are ODATA_END_POINT
 * plus that name. Its intercept hooks are empty, so a sync never rewrites the id.
 */
@DatabaseTable
public class Device implements SyncableEntity {

    public String getAddress() {
        return address;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public String getBatteryScale() {
        return batteryScale;
    }

    public String getCellID() {
        return cellID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getEntityName() {
        // Comes from the runtime class, so this gives "Device" here, but a subclass would give its
        // own name and therefore a different URL.
        return getClass().getSimpleName();
    }

    public String getFirmware() {
        return firmware;
    }

    public int getId() {
        return id;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    /**
     * Gives back the ORMLite primary key. It is 0 until setId is called, because the column is
     * declared with id = true and not generatedId.
     */
    @Override
    public int getKeyID() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationAreaCode() {
        return locationAreaCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getOS() {
        return oS;
    }

    public String getPushNotificationID() {
        return pushNotificationID;
    }

    public Messaging getPushNotificationPlatform() {
        return pushNotificationPlatform;
    }

    /**
     * Unlike Document, no key is appended, so an update posts to the same collection URL as a
     * create.
     */
    @Override
    public String getUpdateUrl() {
        return getUrl();
    }

    @Override
    public String getUrl() {
        // For example, this gives ODATA_END_POINT followed by "Device".
        return DIYConfig.ODATA_END_POINT + getEntityName();
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryScale(String batteryScale) {
        this.batteryScale = batteryScale;
    }

    public void setCellID(String cellID) {
        this.cellID = cellID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    /**
     * Ignores both arguments, so the locally held id stays as it was after a local save.
     */
    @Override
    public <T> void localIntercept(int id, T data) {

    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationAreaCode(String locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * The backing field is named oS; the setter and getter use OS.
     */
    public void setOS(String OS) {
        oS = OS;
    }

    /**
     * Empty, so an id handed back by the server is not copied into this object.
     */
    public void serverIntercept(int id) {

    }

    public void setPushNotificationID(String pushNotificationID) {
        this.pushNotificationID = pushNotificationID;
    }

    public void setPushNotificationPlatform(Messaging pushNotificationPlatform) {
        this.pushNotificationPlatform = pushNotificationPlatform;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Falls back to Object.toString, which gives the class name and hash code and no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Each field below is an ORMLite column and a Gson property. Location, battery and cell values
     * are kept as strings, not numbers.
     */
    @DatabaseField
    @SerializedName(alternate = "cellID", value = "CellID")
    private String cellID;
    @DatabaseField
    @SerializedName(alternate = "createdBy", value = "CreatedBy")
    private String createdBy;
    @DatabaseField
    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(alternate = "locationAreaCode", value = "LocationAreaCode")
    private String locationAreaCode;

    @DatabaseField
    @SerializedName(alternate = "model", value = "Model")
    private String model;

    @DatabaseField
    @SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
    private Date modifiedOn;

    /**
     * The JSON key is "OS", with "oS" also accepted on input.
     */
    @DatabaseField
    @SerializedName(alternate = "oS", value = "OS")
    private String oS;

    /**
     * The primary key is supplied by the app, not generated by the database. Two devices saved
     * with the same id therefore map to the same row.
     */
    @DatabaseField(id = true)
    @SerializedName(alternate = "id", value = "Id")
    private int id;

    @DatabaseField
    @SerializedName(alternate = "address", value = "Address")
    private String address;
    @DatabaseField
    @SerializedName(alternate = "altitude", value = "Altitude")
    private String altitude;
    @DatabaseField
    @SerializedName(alternate = "appVersion", value = "AppVersion")
    private String appVersion;

    @DatabaseField
    @SerializedName(alternate = "identificationNumber", value = "IdentificationNumber")
    private String identificationNumber;

    @DatabaseField
    @SerializedName(alternate = "identificationType", value = "IdentificationType")
    private String identificationType;

    @DatabaseField
    @SerializedName(alternate = "language", value = "Language")
    private String language;
    @DatabaseField
    @SerializedName(alternate = "latitude", value = "Latitude")
    private String latitude;
    @DatabaseField
    @SerializedName(alternate = "batteryLevel", value = "BatteryLevel")
    private String batteryLevel;
    @DatabaseField
    @SerializedName(alternate = "batteryScale", value = "BatteryScale")
    private String batteryScale;

    @DatabaseField
    @SerializedName(alternate = "longitude", value = "Longitude")
    private String longitude;
    @DatabaseField
    @SerializedName(alternate = "manufacturer", value = "Manufacturer")
    private String manufacturer;
    @DatabaseField
    @SerializedName(alternate = "firmware", value = "Firmware")
    private String firmware;



    @DatabaseField
    @SerializedName(alternate = "pushNotificationID", value = "PushNotificationID")
    private String pushNotificationID;

    /**
     * Boxed, so it can be null when no user is attached.
     */
    @DatabaseField
    @SerializedName(alternate = "userId", value = "UserId")
    private Integer userId;

    @DatabaseField
    @SerializedName(alternate = "pushNotificationPlatform", value = "PushNotificationPlatform")
    private Messaging pushNotificationPlatform;
}
