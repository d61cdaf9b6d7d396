/*
 * Records one push notification, stored locally with ORMLite keyed on iD and read from JSON by
 * Gson. Each JSON key must match its @SerializedName exactly, with no lower-case alternate, so
 * "message" would leave message null. The only derived value is the display date, which
 * UIConfig.formatDate builds from sentOn on each read. Everything else is a plain field with
 * accessors.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.util.EDateFormat;
import com.cynolin.uao.util.UIConfig;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class PushNotification {
    /**
     * Not a column and not annotated, so it is neither stored nor tied to a server key; Gson maps
     * it by its own name.
     */
    private String displayDate;

    @DatabaseField
    @SerializedName("CreatedBy")
    private String createdBy;

    @DatabaseField
    @SerializedName("CreatedOn")
    private Date createdOn;

    @DatabaseField(id = true)
    @SerializedName("ID")
    private int iD;

    @DatabaseField
    @SerializedName("Message")
    private String message;

    @DatabaseField
    @SerializedName("ModifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName("ModifiedOn")
    private Date modifiedOn;

    /**
     * Boxed like sentToID, so an absent ID stays null.
     */
    @DatabaseField
    @SerializedName("PushNotificationAccountID")
    private Integer pushNotificationAccountID;

    /**
     * Primitive count, so it reads 0 when the JSON leaves it out.
     */
    @DatabaseField
    @SerializedName("RetryCount")
    private int retryCount;

    @DatabaseField
    @SerializedName("SentOn")
    private Date sentOn;

    @DatabaseField
    @SerializedName("SentToID")
    private Integer sentToID;

    @DatabaseField
    @SerializedName("Title")
    private String title;

    /**
     * Maps the JSON key "To"; the recipient text is stored as is.
     */
    @DatabaseField
    @SerializedName("To")
    private String to;

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * Computes the text fresh from sentOn with the DATE_CALENDER format on every call; a value
     * passed to setDisplayDate does not feed into it.
     */
    public String getDisplayDate() {
        return UIConfig.formatDate(sentOn, EDateFormat.DATE_CALENDER);
    }

    public int getID() {
        return iD;
    }

    public String getMessage() {
        return message;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public Integer getPushNotificationAccountID() {
        return pushNotificationAccountID;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Date getSentOn() {
        return sentOn;
    }

    public Integer getSentToID() {
        return sentToID;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public void setID(int ID) {
        this.iD = ID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setPushNotificationAccountID(Integer pushNotificationAccountID) {
        this.pushNotificationAccountID = pushNotificationAccountID;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSentOn(Date sentOn) {
        this.sentOn = sentOn;
    }

    public void setSentToID(Integer sentToID) {
        this.sentToID = sentToID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Defers to Object, giving the class name and hash code rather than the title or message.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
