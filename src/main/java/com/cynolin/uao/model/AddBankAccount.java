/*
 * Describes one bank account to add for an application, as a Gson body with a nested
 * BankAccountPurpose. Every key has a PascalCase primary name, used for output, and a camelCase
 * alternate accepted on input, so responses in either casing fill the same fields.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class AddBankAccount {
    @SerializedName(value = "AccountNumber", alternate = "accountNumber")
    private String accountNumber;
    @SerializedName(value = "ApplicationID" , alternate = "applicationID")
    private int applicationID;
    /**
     * A nested object rather than an ID; it is null until it is set or read from JSON.
     */
    @SerializedName(value = "BankAccountPurpose", alternate = "bankAccountPurpose")
    private BankAccountPurpose bankAccountPurpose;
    @SerializedName(value = "BankBranchID" , alternate = "bankBranchID")
    private int bankBranchID;
    /**
     * A primitive int, so an account with no ID assigned is written as ID 0; iD is the alternate
     * key accepted on read.
     */
    @SerializedName(value = "ID" , alternate = "iD")
    private int iD;
    @SerializedName(value = "Name" , alternate = "name")
    private String name;

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public BankAccountPurpose getBankAccountPurpose() {
        return bankAccountPurpose;
    }

    public int getBankBranchID() {
        return bankBranchID;
    }

    public int getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setBankAccountPurpose(BankAccountPurpose bankAccountPurpose) {
        this.bankAccountPurpose = bankAccountPurpose;
    }

    public void setBankBranchID(int bankBranchID) {
        this.bankBranchID = bankBranchID;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }
}
