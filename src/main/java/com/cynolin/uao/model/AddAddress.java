/*
 * Bundles an application ID, a list of addresses and an OvdDataModel into one Gson body, with the
 * IsPanNotMatchDigilocker flag alongside them. The keys are the exact PascalCase names in the
 * annotations, with no alternates.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAddress {
    @SerializedName("OvdDataModel")
    private OvdDataModel ovdDataModel;
    @SerializedName("Addresses")
    private List<AddAddressModel> addresses;
    /**
     * A primitive int, so an ID that was never set is written as 0 rather than left out.
     */
    @SerializedName("ApplicationID")
    private int applicationID;
    @SerializedName("IsPanNotMatchDigilocker")
    private boolean isPanNotMatchDigilocker;

    public List<AddAddressModel> getAddresses() {
        return addresses;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public OvdDataModel getOvdDataModel() {
        return ovdDataModel;
    }

    public boolean isPanNotMatchDigilocker() {
        return isPanNotMatchDigilocker;
    }

    public void setAddresses(List<AddAddressModel> addresses) {
        this.addresses = addresses;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setOvdDataModel(OvdDataModel ovdDataModel) {
        this.ovdDataModel = ovdDataModel;
    }

    public void setPanNotMatchDigilocker(boolean panNotMatchDigilocker) {
        isPanNotMatchDigilocker = panNotMatchDigilocker;
    }
}
