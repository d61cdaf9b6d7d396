package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Link between an application and one of the party's addresses, read through OData.
 */
public class ApplicationPartyAddress {
    @SerializedName(value = "ApplicationID", alternate = "applicationID")
    private Integer applicationID;

    @SerializedName(value = "PartyAddress", alternate = "partyAddress")
    private PartyAddress partyAddress;
}
