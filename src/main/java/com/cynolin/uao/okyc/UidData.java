/*
 * Groups the address, identity and photo sections of a KYC record as Gson-mapped fields with plain
 * accessors; on reading, either "Address" or "address" (likewise for the others) fills the same
 * field, and writing uses the capitalised names.
 */
package com.cynolin.uao.okyc;

import com.google.gson.annotations.SerializedName;

public class UidData {
    @SerializedName(alternate = "address", value = "Address")
    private ProofOfAddress address;
    @SerializedName(alternate = "identity", value = "Identity")
    private ProofOfIdentity identity;
    @SerializedName(alternate = "photo", value = "Photo")
    private Photo photo;

    public ProofOfAddress getAddress() {
        return address;
    }

    public ProofOfIdentity getIdentity() {
        return identity;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setAddress(ProofOfAddress address) {
        this.address = address;
    }

    public void setIdentity(ProofOfIdentity identity) {
        this.identity = identity;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

}
