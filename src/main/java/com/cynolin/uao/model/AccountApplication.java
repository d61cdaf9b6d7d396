/*
 * Application record for account opening, read from JSON whose keys may be either capitalised or
 * camel-case, with extra identifiers on top of Application. DIFF_CALLBACK lets a RecyclerView list
 * adapter tell moved rows from changed ones, and equals goes by ID the same way.
 */
package com.cynolin.uao.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Account opening application; equality and item identity go by ID only, content diffing by what a row shows.
 */
public class AccountApplication extends Application {
    public static final String CYKC_COMPLAINT = "CKYC";
    public static final String KRA_COMPLAINT = "KRA";
    /**
     * Shared static callback. Items match by ID, and a match counts as unchanged only while its
     * status and modified time both stay equal.
     */
    public static DiffUtil.ItemCallback<AccountApplication> DIFF_CALLBACK = new DiffUtil.ItemCallback<AccountApplication>() {
        @Override
        public boolean areContentsTheSame(AccountApplication oldAccountApplication, AccountApplication newAccountApplication) {
            // Compares what a row of the list shows, its status and modified time, so a change to
            // either is seen as a content change.
            return Objects.equals(oldAccountApplication.getStatusID(), newAccountApplication.getStatusID())
                    && Objects.equals(oldAccountApplication.getModifiedOn(), newAccountApplication.getModifiedOn());
        }

        @Override
        public boolean areItemsTheSame(AccountApplication oldAccountApplication, AccountApplication newAccountApplication) {
            // Identity is the ID alone, so an application whose other fields change is still
            // treated as the same row and rebound in place.
            return oldAccountApplication.getID() == newAccountApplication.getID();
        }

    };
    /**
     * Each field takes the capitalised key as its primary name and the camel-case key as an
     * alternate, so either casing in the JSON fills it.
     */
    @SerializedName(alternate = "compliant", value = "Compliant")
    private String compliant;

    @SerializedName(alternate = "dpTariffID", value = "DpTariffID")
    private Integer dpTariffID;

    @SerializedName(alternate = "talismaLeadID", value = "TalismaLeadID")
    private String talismaLeadID;

    @SerializedName(alternate = "dematAccountNumberID", value = "DematAccountNumberID")
    private Integer dematAccountNumberID;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Equality rests only on ID, which matches the item identity used by DIFF_CALLBACK.
        return ((AccountApplication) obj).getID() == this.getID();
    }

    public String getCompliant() {
        return compliant;
    }

    public Integer getDematAccountNumberID() {
        return dematAccountNumberID;
    }

    public Integer getDpTariffID() {
        return dpTariffID;
    }

    public String getTalismaLeadID() {
        return talismaLeadID;
    }

    public void setCompliant(String compliant) {
        this.compliant = compliant;
    }

    public void setDematAccountNumberID(Integer dematAccountNumberID) {
        this.dematAccountNumberID = dematAccountNumberID;
    }

    public void setDpTariffID(Integer dpTariffID) {
        this.dpTariffID = dpTariffID;
    }

    public void setTalismaLeadID(String talismaLeadID) {
        this.talismaLeadID = talismaLeadID;
    }
}
