package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * The branch an IFSC check found; the form takes the bank's name from it.
 */
public class IFSCModel {
    @SerializedName(value = "Bank", alternate = {"bank", "BANK"})
    private String bank;

    public String getBank() {
        return bank;
    }
}
