package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Persisted by OrmLite and parsed by Gson. Each field reads the capitalised JSON key first and the
 * camel-case key as an alternate, so both spellings of a payload map onto the same column.
 */
@DatabaseTable
public class ApplicationType {

  @DatabaseField
  @SerializedName(value = "CreatedBy", alternate = "createdBy")
  private String createdBy;
  @DatabaseField
  @SerializedName(value = "CreatedOn", alternate = "createdOn")
  private Date createdOn;
  @DatabaseField
  @SerializedName(value = "Description", alternate = "description")
  private String description;
  /**
   * The primary key of the table. Saving a row with an existing ID updates that row rather than
   * adding a second one.
   */
  @DatabaseField(id = true)
  @SerializedName(value = "ID", alternate = "iD")
  private int iD;
  @DatabaseField
  @SerializedName(value = "Icon", alternate = "icon")
  private String icon;
  /**
   * A primitive, so a payload without the key reads as false and the row never holds null.
   */
  @DatabaseField
  @SerializedName(value = "IsDeleted", alternate = "isDeleted")
  private boolean isDeleted;
  @DatabaseField
  @SerializedName(value = "Key", alternate = "key")
  private String key;
  @DatabaseField
  @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
  private String modifiedBy;
  @DatabaseField
  @SerializedName( value = "ModifiedOn", alternate = "modifiedOn")
  private Date modifiedOn;
  @DatabaseField
  @SerializedName(value = "Name", alternate = "name")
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
   * @return The description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description The Description
   */
  public void setDescription(String description) {
    this.description = description;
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
   * @return The icon
   */
  public String getIcon() {
    return icon;
  }

  /**
   * @param icon The Icon
   */
  public void setIcon(String icon) {
    this.icon = icon;
  }

  /**
   * @return The isDeleted
   */
  public boolean getIsDeleted() {
    return isDeleted;
  }

  /**
   * @param isDeleted The IsDeleted
   */
  public void setIsDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  /**
   * @return The key
   */
  public String getKey() {
    return key;
  }

  /**
   * @param key The Key
   */
  public void setKey(String key) {
    this.key = key;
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
