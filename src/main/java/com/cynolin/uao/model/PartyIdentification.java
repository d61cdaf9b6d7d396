/*
 * Links a party to an identification record, stored locally with ORMLite and exchanged as JSON
 * with an OData service. forCreated and forModified stamp the audit fields from DIY's current user
 * and time. Before a send, foreignKeyIntercept translates partyID and identificationID into their
 * mapped keys. serverIntercept adopts the server's key and maps both back, and localIntercept
 * restores them from a history copy. The URL methods address the entity set named after the
 * runtime class.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import offline.SyncableEntity;
import offline.SyncDatabase;

import java.util.Date;

@DatabaseTable
public class PartyIdentification implements IChangeSetter, SyncableEntity {

    /**
     * Generated by ORMLite locally and replaced by serverIntercept. Because it is transient, Gson
     * omits it from the body, so it reaches the server only in getUpdateUrl.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID",alternate = "iD")
    private transient int iD;

    /**
     * Primitive int, so it is always passed to the key lookups, even when the JSON lacked it and
     * it reads as 0.
     */
    @DatabaseField
    @SerializedName(value = "PartyID",alternate = "partyID")
    private int partyID;

    /**
     * Nullable, unlike partyID; both mapping methods skip it when it is null.
     */
    @DatabaseField
    @SerializedName(value = "IdentificationID",alternate = "identificationID")
    private Integer identificationID;

    /**
     * Nested identification from the JSON. It has no DatabaseField, so it is not a column, and a
     * row loaded from the database has it null.
     */
    @SerializedName(value = "Identification",alternate = "identification")
    private Identification identification;

    @DatabaseField
    @SerializedName(value = "CreatedBy",alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn",alternate = "createdOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(value = "ModifiedBy",alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn",alternate = "modifiedOn")
    private Date modifiedOn;

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * Uses the runtime class's simple name, so getUrl ends in "PartyIdentification" unless a
     * subclass is used.
     */
    public String getEntityName() {
        return this.getClass().getSimpleName();
    }

    public Identification getIdentification() {
        return identification;
    }

    public Integer getIdentificationID() {
        return identificationID;
    }

    @Override
    public int getKeyID() {
        return iD;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public int getPartyID() {
        return partyID;
    }


    /**
     * Appends the key in parentheses: key 7 gives ODATA_END_POINT + "PartyIdentification(7)".
     * Before serverIntercept runs, this is the local generated key.
     */
    @Override
    public String getUpdateUrl() {
        return getUrl()+"("+getKeyID()+")";
    }

    @Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT + getEntityName();
    }


    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    public void setIdentificationID(Integer identificationID) {
        this.identificationID = identificationID;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }

    /**
     * Sets only the created pair; forModified sets the modified pair from the same DIY calls.
     */
    @Override
    public void forCreated() {
        this.createdBy =  DIY.getInstance().changedBy();
        this.createdOn = DIY.getInstance().changedAt();
    }

    @Override
    public void forModified() {
        this.modifiedBy = DIY.getInstance().changedBy();
        this.modifiedOn = DIY.getInstance().changedAt();
    }

    /**
     * Maps local party and identification keys to sync keys; a failed lookup throws, so the record
     * is not sent with an unmapped key, and a null identificationID is left as is.
     */
    public void foreignKeyIntercept() {

        try{

            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Party.name();
            // Party is mapped first, so a failure mapping identificationID leaves partyID already
            // translated.
            partyID = sDB.resolveForeignKey(partyID,tName);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }

        try{

            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Identification.name();
            if (identificationID != null) {
                identificationID = sDB.resolveForeignKey(identificationID,tName);
            }
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies only the two foreign keys from the history object, which must be a
     * PartyIdentification or the cast throws ClassCastException. The key and the audit fields stay
     * unchanged.
     */
    @Override
    public <T> void localIntercept(int historyID, T forHistory) {

        PartyIdentification retryPartyIdentification = (PartyIdentification)forHistory;
        this.identificationID = retryPartyIdentification.getIdentificationID();
        this.partyID = retryPartyIdentification.getPartyID();

    }

    /**
     * Records the server-assigned key, then maps identificationID and partyID back to local keys;
     * a failed lookup throws, and a null identificationID is left as is.
     */
    public void serverIntercept(int id){
        // Stored before the lookups, so the server key is kept even if one of them throws.
        this.iD = id;

        try{

            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            // Identification is mapped back first here, the reverse of the order in
            // foreignKeyIntercept.
            String tName = TableEnum.Identification.name();
            if (identificationID != null) {
                identificationID = sDB.resolveServerKey(identificationID,tName);
            }
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }

        try{

            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Party.name();
            partyID = sDB.resolveServerKey(partyID,tName);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
