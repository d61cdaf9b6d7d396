/*
 * Pairs an application with a bank account and its purpose for JSON exchange only; it has no
 * ORMLite mapping.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ApplicationBankAccount {
    /**
     * Has no annotation, so Gson uses the key "BankAccount". bankAccountID is a separate field and
     * is not derived from this object.
     */
    private BankAccount BankAccount;
    @SerializedName("ApplicationID")
    private Integer applicationID;
    @SerializedName("BankAccountID")
    private Integer bankAccountID;
    @SerializedName("BankAccountPurpose")
    private BankAccountPurpose bankAccountPurpose;
    /**
     * Read only from the key "ID"; a camelCase "iD" is ignored, unlike in the table-backed models.
     */
    @SerializedName("ID")
    private Integer iD;

    public Integer getApplicationID() {
        return applicationID;
    }

    public BankAccount getBankAccount() {
        return this.BankAccount;
    }

    public Integer getBankAccountID() {
        return bankAccountID;
    }

    public BankAccountPurpose getBankAccountPurpose() {
        return bankAccountPurpose;
    }

    public Integer getID() {
        return iD;
    }

    public void setApplicationID(Integer applicationID) {
        this.applicationID = applicationID;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.BankAccount = bankAccount;
    }

    public void setBankAccountID(Integer bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    public void setBankAccountPurpose(BankAccountPurpose bankAccountPurpose) {
        this.bankAccountPurpose = bankAccountPurpose;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }
}
