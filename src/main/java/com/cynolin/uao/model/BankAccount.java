package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Nests a whole BankBranch and also carries its bankBranchID. The two are set separately, and
 * nothing here keeps them in step.
 */
public class BankAccount {

  @SerializedName(value = "AccountNumber")
  private String accountNumber;
  @SerializedName(value = "BankBranch")
  private BankBranch bankBranch;
  @SerializedName(value = "BankBranchID")
  private int bankBranchID;
  @SerializedName(value = "CreatedBy")
  private String createdBy;
  @SerializedName(value = "CreatedOn")
  private Date createdOn;
  /**
   * A boxed Long, so it stays null when the payload has no ID, unlike the int IDs in the other
   * models.
   */
  @SerializedName(value = "ID")
  private Long iD;
  @SerializedName(value = "ModifiedBy")
  private String modifiedBy;
  @SerializedName(value = "ModifiedOn")
  private Date modifiedOn;
  @SerializedName(value = "Name")
  private String name;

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
   * @return The bankBranch
   */
  public BankBranch getBankBranch() {
    return bankBranch;
  }

  /**
   * @param bankBranch The BankBranch
   */
  public void setBankBranch(BankBranch bankBranch) {
    this.bankBranch = bankBranch;
  }

  /**
   * @return The bankBranchID
   */
  public int getBankBranchID() {
    return bankBranchID;
  }

  /**
   * @param bankBranchID The BankBranchID
   */
  public void setBankBranchID(int bankBranchID) {
    this.bankBranchID = bankBranchID;
  }

  /**
   * @return The createdBy
   */
  public String getCreatedBy() {
    return createdBy;
  }

  /**
   * @param createdBy The CreatedBy
   */
  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * @return The createdOn
   */
  public Date getCreatedOn() {
    return createdOn;
  }

  /**
   * @param createdOn The CreatedOn
   */
  public void setCreatedOn(Date createdOn) {
    this.createdOn = createdOn;
  }

  /**
   * @return The iD
   */
  public Long getID() {
    return iD;
  }

  /**
   * @param iD The ID
   */
  public void setID(Long iD) {
    this.iD = iD;
  }

  /**
   * @return The modifiedBy
   */
  public String getModifiedBy() {
    return modifiedBy;
  }

  /**
   * @param modifiedBy The ModifiedBy
   */
  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  /**
   * @return The modifiedOn
   */
  public Date getModifiedOn() {
    return modifiedOn;
  }

  /**
   * @param modifiedOn The ModifiedOn
   */
  public void setModifiedOn(Date modifiedOn) {
    this.modifiedOn = modifiedOn;
  }

  /**
   * @return The name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name The Name
   */
  public void setName(String name) {
    this.name = name;
  }
}
