package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Uses plain SerializedName with no alternates, so only the capitalised keys are read. A
 * camel-case key leaves the field at its default.
 */
public class Bank {

  @SerializedName(value = "CreatedBy")
  private String createdBy;
  @SerializedName(value = "CreatedOn")
  private Date createdOn;
  @SerializedName(value = "ID")
  private int iD;
  @SerializedName(value = "ModifiedBy")
  private String modifiedBy;
  @SerializedName(value = "ModifiedOn")
  private Date modifiedOn;
  @SerializedName(value = "Name")
  private String name;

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
