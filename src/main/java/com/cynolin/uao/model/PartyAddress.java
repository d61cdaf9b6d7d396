/*
 * Links a party to an address, stored as a local ORMLite row and exchanged as JSON with an OData
 * service. forCreated and forModified stamp the audit fields with DIY's current user and time.
 * During sync, foreignKeyIntercept swaps the local party and address keys for their mapped ones
 * before sending. serverIntercept then takes the key the server assigned and maps both foreign
 * keys back, and localIntercept restores them from a stored history copy. getUrl and getUpdateUrl
 * build the service addresses from the class name and the key.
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
public class PartyAddress implements IChangeSetter,SyncableEntity {

    /**
     * Generated by ORMLite on local insert and replaced by serverIntercept. Because it is
     * transient, Gson leaves it out of the JSON body, so the server sees it only in getUpdateUrl.
     */
    @DatabaseField(generatedId = true)
    @SerializedName(value = "ID",alternate = "iD")
    private transient int iD;

    /**
     * Integer, so a link can exist with no address. Both mapping methods skip it when it is null,
     * while partyID is always mapped.
     */
    @DatabaseField
    @SerializedName(value = "AddressID",alternate = "addressID")
    private Integer addressID;

    /**
     * Primitive int, so a value missing from the JSON reads as 0, and that 0 is still passed to
     * the key lookups.
     */
    @DatabaseField
    @SerializedName(value = "PartyID",alternate = "partyID")
    private int partyID;

    @DatabaseField
    @SerializedName(value = "CreatedOn",alternate = "createdOn")
    private Date createdOn;

    @DatabaseField
    @SerializedName(value = "CreatedBy",alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn",alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "ModifiedBy",alternate = "modifiedBy")
    private String modifiedBy;

    /**
     * Nested address as carried in the JSON. It has no DatabaseField, so it is not a column, and a
     * row read back from the database has it null.
     */
    @SerializedName(value = "Address",alternate = "address")
    private Address address;

    public Address getAddress() {
        return address;
    }

    public Integer getAddressID() {
        return addressID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * Uses the runtime class's simple name, so both URLs point at the "PartyAddress" entity set,
     * or at a subclass's own name.
     */
    public String getEntityName() {
        return this.getClass().getSimpleName();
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
     * Puts the key in parentheses after the collection URL: key 42 gives ODATA_END_POINT +
     * "PartyAddress(42)". Until serverIntercept runs, the key is still the locally generated one.
     */
    @Override
    public String getUpdateUrl() {
        return getUrl()+"("+getKeyID()+")";
    }

    @Override
    public String getUrl() {
        return DIYConfig.ODATA_END_POINT+getEntityName();
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressID(Integer addressID) {
        this.addressID = addressID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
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

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Sets only the created pair; forModified below sets the modified pair from the same two DIY
     * calls.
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
     * Swaps local party and address keys for the ones the sync layer maps them to. A failed lookup
     * throws, so the record is not sent with an unmapped key; a null address key is left as is.
     */
    public void foreignKeyIntercept() {
        try{
            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Party.name();
            // Party is mapped first, so if the address lookup below throws, partyID already holds
            // its mapped value.
            partyID = sDB.resolveForeignKey(partyID,tName);
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }

        try{
            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            String tName = TableEnum.Address.name();
            if (addressID != null) {
                addressID = sDB.resolveForeignKey(addressID,tName);
            }
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies only the two foreign keys from the history object, which must be a PartyAddress or
     * the cast throws ClassCastException. The key and the audit fields are left as they are.
     */
    @Override
    public <T> void localIntercept(int id, T forHistory) {
        PartyAddress retryEntity = (PartyAddress)forHistory;
        this.addressID = retryEntity.getAddressID();
        this.partyID = retryEntity.getPartyID();
    }

    /**
     * The server key is stored first, then both foreign keys are mapped back from server to local;
     * a failed lookup throws, and a null address key is left as is.
     */
    public void serverIntercept(int id){
        // Set before either lookup, so the server key is kept even if a mapping below throws.
        this.iD = id;

        try{
            DIY.getInstance().getContext();
            SyncDatabase sDB = SyncDatabase.getInstance();
            // Here the address is mapped back first, the reverse of the order in
            // foreignKeyIntercept.
            String tName = TableEnum.Address.name();
            if (addressID != null) {
                addressID = sDB.resolveServerKey(addressID,tName);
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
}
