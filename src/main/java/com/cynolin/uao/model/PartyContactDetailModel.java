/*
 * Carries a party's link to a contact detail, with the nested ContactDetailModel next to its key,
 * as read and written by Gson. It has no ORMLite annotations, so it is not stored as a table. Its
 * two keys are primitive ints, so a key missing from the JSON reads as 0.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class PartyContactDetailModel {
    @SerializedName(value = "ContactDetailID",alternate = "contactDetailID")
    private int contactDetailID;
    @SerializedName(value = "ContactDetail",alternate = "contactDetail")
    private ContactDetailModel contactDetail;
    @SerializedName(value = "PartyID",alternate = "partyID")
    private int partyID;

    public ContactDetailModel getContactDetail() {
        return contactDetail;
    }

    public int getContactDetailID() {
        return contactDetailID;
    }

    public int getPartyID() {
        return partyID;
    }

    public void setContactDetail(ContactDetailModel contactDetail) {
        this.contactDetail = contactDetail;
    }

    public void setContactDetailID(int contactDetailID) {
        this.contactDetailID = contactDetailID;
    }

    public void setPartyID(int partyID) {
        this.partyID = partyID;
    }
}
