/*
 * Records a person related to a party, with contact details held as free text and a relation type
 * or free-text other relation. It is stored by ORMLite and synced as JSON with an OData service.
 * forCreated and forModified stamp the audit fields from DIY. The sync hooks translate or restore
 * only partyID around a send, and the URL methods address the entity set named after the runtime
 * class.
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
public class PartyRelation implements IChangeSetter, SyncableEntity {

    /**
     * Unlike the key in PartyAddress and PartyIdentification, this one is not transient, so Gson
     * writes it into the JSON body as well as into getUpdateUrl. setID lets callers assign it
     * directly.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID",alternate = "iD")
    private int iD;

    /**
     * Integer, so a value absent from the JSON stays null rather than becoming 0.
     */
    @DatabaseField
    @SerializedName(value = "PartyID",alternate ="partyID" )
    private Integer partyID;

    @DatabaseField
    @SerializedName(value = "Name",alternate = "name")
    private String name;

    /**
     * Plain text, not an Address record or key, so no foreign-key mapping applies to it.
     */
    @DatabaseField
    @SerializedName(value = "Address",alternate = "address")
    private String address;

    @DatabaseField
    @SerializedName(value = "Email",alternate = "email")
    private String email;

    @DatabaseField
    @SerializedName(value = "Phone",alternate = "phone")
    private String phone;

    /**
     * relationID picks a relation type and otherRelation holds free text. The intercepts never
     * pass relationID through key mapping.
     */
    @DatabaseField
    @SerializedName(value = "RelationID",alternate = "relationID")
    private Integer relationID;

    @DatabaseField
    @SerializedName(value = "OtherRelation",alternate = "otherRelation")
    private String otherRelation;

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

    public String getAddress() {
        return address;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getEmail() {
        return email;
    }

    public String getEntityName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Returns the same field as getKeyID.
     */
    public int getID() {
        return iD;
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

    public String getName() {
        return name;
    }

    public String getOtherRelation() {
        return otherRelation;
    }

    public Integer getPartyID() {
        return partyID;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRelationID() {
        return relationID;
    }

    /**
     * Appends the key in parentheses: key 15 gives ODATA_END_POINT + "PartyRelation(15)".
     */
    @Override
    public String getUpdateUrl() {
        return getUrl()+"("+getKeyID()+")";
    }

    @Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT+getEntityName();
    }



    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setID(int ID) {
        this.iD = ID;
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

    public void setOtherRelation(String otherRelation) {
        this.otherRelation = otherRelation;
    }

    public void setPartyID(Integer partyID) {
        this.partyID = partyID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelationID(Integer relationID) {
        this.relationID = relationID;
    }

    @Override
    public String toString() {
        return super.toString();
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
     * Maps partyID to its sync key; partyID is an Integer, so a null value relies on how
     * resolveForeignKey handles it, and any exception for a non-null partyID is rethrown.
     */
    public void foreignKeyIntercept() {
        try{

            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Party.name();
            partyID = sDB.resolveForeignKey(partyID,tName);
        }
        catch (Exception e){
            // A throwing call never assigned, so partyID still holds its value from before the
            // lookup, and that is the value the message reports.
            if (partyID != null) {
                throw new IllegalStateException("Could not resolve party key " + partyID, e);
            }
        }
    }
    /**
     * Restores only partyID from the history object, which must be a PartyRelation or the cast
     * throws ClassCastException.
     */
    @Override
    public <T> void localIntercept(int id, T forHistory) {
        PartyRelation partyRelation = (PartyRelation)forHistory;
        this.partyID = partyRelation.getPartyID();
    }

    /**
     * Stores the server key, then maps partyID back to the local key; on exception for a non-null
     * partyID the exception is rethrown.
     */
    public void serverIntercept(int id){
        // Stored before the lookup, so the server key survives a failed mapping.
        this.iD = id;
        try{
            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Party.name();
            partyID = sDB.resolveServerKey(partyID,tName);
        }
        catch (Exception e){
            // partyID still holds the unmapped key here, because the failed call never assigned
            // it.
            if (partyID != null) {
                throw new IllegalStateException("Could not resolve server party key " + partyID, e);
            }
        }
    }
}
