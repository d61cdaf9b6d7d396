/*
 * Data holder for an offline KYC record that Gson fills from JSON; each field accepts a
 * capitalised or lower-case key and is written back under the capitalised one. Every accessor is
 * plain except getCreatedOnDate, which turns the createdOn text into a Date for display.
 */
package com.cynolin.uao.okyc;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OfflinePaperlessKyc {
    /**
     * No time zone in the pattern, so text is read as device-local time; text without the ".SSS"
     * part does not parse.
     */
    private  static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    @SerializedName(alternate = "createdOn", value = "CreatedOn")
    private String createdOn;

    @SerializedName(alternate = "last4Digits", value = "Last4Digits")
    private String last4Digits;

    @SerializedName(alternate = "rawXml", value = "RawXml")
    private String rawXml;

    @SerializedName(alternate = "referenceId", value = "ReferenceId")
    private String referenceId;

    @SerializedName(alternate = "uidData", value = "UidData")
    private UidData uidData;


    public String getCreatedOn() {
        return createdOn;
    }
    /**
     * Builds a new formatter on each call and returns null rather than throwing when the text does
     * not match, so callers must null-check; only ParseException is caught.
     */
    public Date getCreatedOnDate()
    {
        Date date=null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            date = sdf.parse(createdOn);
        }
        catch (ParseException e)
        {
            date=null;
        }
        return date;
    }
    public String getLast4Digits() {
        return last4Digits;
    }

    public String getRawXml() {
        return rawXml;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public UidData getUidData() {
        return uidData;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public void setRawXml(String rawXml) {
        this.rawXml = rawXml;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setUidData(UidData uidData) {
        this.uidData = uidData;
    }

}
