/*
 * Holds a product plan, with its name, code, amount, description and audit fields, as a row in a
 * local ORMLite table keyed by ID.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class Plan {

    /**
     * id = true, not generated, so the key must be set by the caller or the source data before a
     * write.
     */
    @DatabaseField(id = true)
    private int ID;

    /**
     * No field has SerializedName or a column name, so the capitalized field names such as
     * "ProductID" are used as they stand for Gson keys and ORMLite columns.
     */
    @DatabaseField
    private int ProductID;

    @DatabaseField
    private String Name;

    @DatabaseField
    private String Code;

    /**
     * Double rather than double, so a plan can have no amount (null), while the int ProductID
     * defaults to 0.
     */
    @DatabaseField
    private Double Amount;

    @DatabaseField
    private String Description;

    @DatabaseField
    private Date CreatedOn;

    @DatabaseField
    private String CreatedBy;

    @DatabaseField
    private Date ModifiedOn;

    @DatabaseField
    private String ModifiedBy;

    public Double getAmount() {
        return Amount;
    }

    public String getCode() {
        return Code;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public Date getCreatedOn() {
        return CreatedOn;
    }

    public String getDescription() {
        return Description;
    }

    public int getID() {
        return ID;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public Date getModifiedOn() {
        return ModifiedOn;
    }

    public String getName() {
        return Name;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        CreatedOn = createdOn;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }
}
