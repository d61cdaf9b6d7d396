/*
 * Carries one bank account's number, branch id, IFSC code and an IFSC-exists flag, both as an
 * ORMLite table row and as a Gson-mapped JSON object. Each field accepts either a capitalized or a
 * camel-case JSON key. bankAccountID is the table's primary key, so two records with the same
 * value address the same row.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

@DatabaseTable
public class BankDetailModel {

    @DatabaseField
    @SerializedName(value = "AccountNumber", alternate = "accountNumber")
    private String accountNumber;
    /**
     * Primary key of the table; as a primitive int it is 0 when never set.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "BankAccountID", alternate = "bankAccountID")
    private int bankAccountID;
    /**
     * Boxed Integer so the branch can be absent (null) instead of defaulting to 0.
     */
    @DatabaseField
    @SerializedName(value = "BranchID", alternate = "branchID")
    private Integer branchID;
    @DatabaseField
    @SerializedName(value = "IFSCCode", alternate = "iFSCCode")
    private String iFSCCode;
    /**
     * Gson fills this field from "IsIFSCExist" or "isIFSCExist" directly, whatever the accessor
     * names are.
     */
    @DatabaseField
    @SerializedName(value = "IsIFSCExist", alternate = "isIFSCExist")
    private boolean isIFSCExist;

    /**
     * @return The accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * @param accountNumber The AccountNumber
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * @return The bankAccountID
     */
    public int getBankAccountID() {
        return bankAccountID;
    }

    /**
     * @param bankAccountID The BankAccountID
     */
    public void setBankAccountID(int bankAccountID) {
        this.bankAccountID = bankAccountID;
    }

    /**
     * @return The branchID
     */
    public Integer getBranchID() {
        return branchID;
    }

    /**
     * @param branchID The BranchID
     */
    public void setBranchID(Integer branchID) {
        this.branchID = branchID;
    }

    /**
     * @return The iFSCCode
     */
    public String getiFSCCode() {
        return iFSCCode;
    }

    public boolean isIFSCExist() {
        return isIFSCExist;
    }

    public void setIFSCExist(boolean IFSCExist) {
        isIFSCExist = IFSCExist;
    }

    /**
     * @param iFSCCode The IFSCCode
     */
    public void setiFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    /**
     * Delegates to Object.toString, so it yields the class name and hash code, not any field
     * values.
     */
    @Override public String toString() {
        return super.toString();
    }
}
