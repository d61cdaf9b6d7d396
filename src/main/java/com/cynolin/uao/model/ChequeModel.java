package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the lower-case and snake_case keys, such as acc_no, not the capitalised style of the other
 * models.
 */
public class ChequeModel {

  @SerializedName(value = "acc_no")
  private String accNo;
  @SerializedName(value = "bank")
  private String bank;
  /**
   * The key here is bank_details. The Java name bankDetails is not read.
   */
  @SerializedName(value = "bank_details")
  private BankDetails bankDetails;
  @SerializedName(value = "ifsc")
  private String ifsc;
  @SerializedName(value = "micr")
  private String micr;

  /**
   * @return The accNo
   */
  public String getAccNo() {
    return accNo;
  }

  /**
   * @param accNo The acc_no
   */
  public void setAccNo(String accNo) {
    this.accNo = accNo;
  }

  /**
   * @return The bank
   */
  public String getBank() {
    return bank;
  }

  /**
   * @param bank The bank
   */
  public void setBank(String bank) {
    this.bank = bank;
  }

  /**
   * @return The bankDetails
   */
  public BankDetails getBankDetails() {
    return bankDetails;
  }

  /**
   * @param bankDetails The bank_details
   */
  public void setBankDetails(BankDetails bankDetails) {
    this.bankDetails = bankDetails;
  }

  /**
   * @return The ifsc
   */
  public String getIfsc() {
    return ifsc;
  }

  /**
   * @param ifsc The ifsc
   */
  public void setIfsc(String ifsc) {
    this.ifsc = ifsc;
  }

  /**
   * @return The micr
   */
  public String getMicr() {
    return micr;
  }

  /**
   * @param micr The micr
   */
  public void setMicr(String micr) {
    this.micr = micr;
  }

  /**
   * This is an inner (non-static) class, so each instance holds a reference to an enclosing
   * ChequeModel. Building one outside that model needs an outer instance.
   */
  public class BankDetails {

    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "branch")
    private String branch;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "contact")
    private String contact;
    @SerializedName(value = "district")
    private String district;
    @SerializedName(value = "state")
    private String state;

    /**
     * @return The address
     */
    public String getAddress() {
      return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
      this.address = address;
    }

    /**
     * @return The branch
     */
    public String getBranch() {
      return branch;
    }

    /**
     * @param branch The branch
     */
    public void setBranch(String branch) {
      this.branch = branch;
    }

    /**
     * @return The city
     */
    public String getCity() {
      return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
      this.city = city;
    }

    /**
     * @return The contact
     */
    public String getContact() {
      return contact;
    }

    /**
     * @param contact The contact
     */
    public void setContact(String contact) {
      this.contact = contact;
    }

    /**
     * @return The district
     */
    public String getDistrict() {
      return district;
    }

    /**
     * @param district The district
     */
    public void setDistrict(String district) {
      this.district = district;
    }

    /**
     * @return The state
     */
    public String getState() {
      return state;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
      this.state = state;
    }

  }
}
