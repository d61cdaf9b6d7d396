package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A branch nests its Bank object and also carries its bankID, and nothing here keeps the two in
 * step.
 */
public class BankBranch {

  @SerializedName(value = "Address")
  private String address;
  /**
   * Only this field also accepts a camel-case key. Every other field needs the capitalised one.
   */
  @SerializedName( value = "Bank", alternate = "bank")
  private Bank bank;
  /**
   * A boxed Long, so it stays null when the key is absent.
   */
  @SerializedName(value = "BankID")
  private Long bankID;
  @SerializedName(value = "CreatedBy")
  private String createdBy;
  @SerializedName(value = "CreatedOn")
  private Date createdOn;
  @SerializedName(value = "ID")
  private int iD;
  @SerializedName(value = "IFSCCode")
  private String iFSCCode;
  @SerializedName(value = "MICRCode")
  private String mICRCode;
  @SerializedName(value = "ModifiedBy")
  private String modifiedBy;
  @SerializedName(value = "ModifiedOn")
  private Date modifiedOn;
  @SerializedName(value = "Name")
  private String name;

  /**
   * @return The address
   */
  public String getAddress() {
    return address;
  }

  /**
   * @param address The Address
   */
  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * @return The bank
   */
  public Bank getBank() {
    return bank;
  }

  /**
   * @param bank The Bank
   */
  public void setBank(Bank bank) {
    this.bank = bank;
  }

  /**
   * @return The bankID
   */
  public Long getBankID() {
    return bankID;
  }

  /**
   * @param bankID The BankID
   */
  public void setBankID(Long bankID) {
    this.bankID = bankID;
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
  public int getID() {
    return iD;
  }

  /**
   * @param iD The ID
   */
  public void setID(int iD) {
    this.iD = iD;
  }

  /**
   * @return The iFSCCode
   */
  public String getIFSCCode() {
    return iFSCCode;
  }

  /**
   * @param iFSCCode The IFSCCode
   */
  public void setIFSCCode(String iFSCCode) {
    this.iFSCCode = iFSCCode;
  }

  /**
   * @return The mICRCode
   */
  public String getMICRCode() {
    return mICRCode;
  }

  /**
   * @param mICRCode The MICRCode
   */
  public void setMICRCode(String mICRCode) {
    this.mICRCode = mICRCode;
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

  /**
   * Returns the name so the object can be shown directly in a list or spinner. It returns null
   * while the name is unset.
   */
  @Override public String toString() {
    return name;
  }
}
