/*
 * Maps a status row both to an ORMLite table and to JSON, so Gson can read the same object and
 * ORMLite can persist it. On read, each field accepts either its PascalCase or its camelCase JSON
 * key; on write, Gson uses the PascalCase key. getNewStatusID finds the stored row named New of
 * type Application through the database repository held by DIY, cast to DatabaseHelper.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import com.google.gson.annotations.SerializedName;

import java.sql.SQLException;

@DatabaseTable
public class Status {

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private java.util.Date createdOn;

    @DatabaseField
    @SerializedName(value = "ExternalName", alternate = "externalName")
    private String externalName;

    /**
     * Primary key column and not generated, so the id read from JSON or passed to setID is the key
     * that is stored and used to find the row.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "ID", alternate = "iD")
    private int iD;

    @DatabaseField
    @SerializedName(value = "InternalName", alternate = "internalName")
    private String internalName;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private java.util.Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Sequence", alternate = "sequence")
    private int sequence;

    /**
     * Enum column; getNewStatusID filters on it with StatusType.Application.
     */
    @DatabaseField
    @SerializedName(value = "StatusType", alternate = "statusType")
    private StatusType statusType;

    public String getCreatedBy() {
        return createdBy;
    }

    public java.util.Date getCreatedOn() {
        return createdOn;
    }

    public String getExternalName() {
        return externalName;
    }

    public int getID() {
        return iD;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public java.util.Date getModifiedOn() {
        return modifiedOn;
    }

    /**
     * Builds a query for InternalName equal to New and StatusType equal to Application, then runs
     * it for the first match. It returns that row's ID boxed as Integer, so a missing row can be
     * reported as null rather than as 0.
     */
    public Integer getNewStatusID() {

        PreparedQuery<Status> statusIDQuery = null;

        try {
            statusIDQuery = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(Status.class).where().eq("InternalName", "New").and().eq("StatusType", StatusType.Application).prepare();
        } catch (SQLException ignored) {
        }

        Status newStatus = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(Status.class, statusIDQuery);

        // Returns null when no matching row exists.
        return newStatus == null ? null : newStatus.getID();
    }

    public int getSequence() {
        return sequence;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(java.util.Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(java.util.Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    /**
     * Returns Object's default class-name-and-hash string, with no field values in it.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
