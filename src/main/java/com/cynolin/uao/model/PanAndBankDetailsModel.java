/*
 * Groups a customer's PAN record, bank details, alias and name parts into one JSON object, and
 * Gson accepts capitalised or camel-case keys for every field. PanDetails and BankDetails are read
 * as nested objects. The name getters put a lower-case letter after get, as in getfName, which
 * matches the field names.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class PanAndBankDetailsModel {


    /**
     * Kept as a string, and nothing here parses it into a period.
     */
    @SerializedName(value = "AccountAuthPeriod", alternate = "accountAuthPeriod")
    private String accountAuthPeriod;

    @SerializedName(value = "AliasName", alternate = "aliasName")
    private String aliasName;

    /**
     * The field is named bankDetail but its JSON key is BankDetails, so renaming the field leaves
     * the wire format unchanged.
     */
    @SerializedName(value = "BankDetails", alternate = "bankDetails")
    private BankDetailModel bankDetail;

    @SerializedName(value = "FName", alternate = "fName")
    private String fName;

    @SerializedName(value = "LName", alternate = "lName")
    private String lName;

    @SerializedName(value = "MName", alternate = "mName")
    private String mName;

    @SerializedName(value = "PanDetails", alternate = "panDetails")
    private PanDetailsModel panDetails;

    public String getAccountAuthPeriod() {
        return accountAuthPeriod;
    }

    public void setAccountAuthPeriod(String accountAuthPeriod) {
        this.accountAuthPeriod = accountAuthPeriod;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public BankDetailModel getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(BankDetailModel bankDetail) {
        this.bankDetail = bankDetail;
    }

    public PanDetailsModel getPanDetails() {
        return panDetails;
    }

    public void setPanDetails(PanDetailsModel panDetails) {
        this.panDetails = panDetails;
    }


    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
