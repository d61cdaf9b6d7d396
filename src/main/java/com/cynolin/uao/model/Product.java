/*
 * Holds one product offer, mapped both to a local ORMLite table and to JSON through Gson. Fields
 * tagged @DatabaseField become columns keyed on ID. The two brokerage lists and the selection flag
 * have no such tag, so they live only in memory and in JSON. Fields without @SerializedName use
 * their own capitalised names as JSON keys under Gson's default naming, so a key like "code" would
 * not fill Code. Callers fill a Product from a server response or a table row and read it through
 * plain getters and setters.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Product {
    /**
     * Boxed so a missing amount stays null rather than 0. Gson reads it from "AmcAmount" or
     * "Amount" and writes it back as "AmcAmount".
     */
    @DatabaseField
    @SerializedName(value = "AmcAmount",alternate = "Amount")
    private Integer Amount;

    /**
     * Not a column, so a Product loaded from the table has this list null until it is set again.
     */
    @SerializedName(value = "Brokerages",alternate = "brokerages")
    private List<Brokerage> brokerages;

    @DatabaseField
    private String Code;

    @DatabaseField
    private String CreatedBy;

    @DatabaseField
    private Date CreatedOn;

    /**
     * Primary key of the table, so two products with the same ID share one row.
     */
    @DatabaseField(id = true)
    private int ID;

    @DatabaseField
    private boolean IsActive;

    @DatabaseField
    private boolean IsDefault;

    @DatabaseField
    private boolean IsDeleted;

    @DatabaseField
    private String ModifiedBy;

    @DatabaseField
    private Date ModifiedOn;

    @DatabaseField
    private String Name;

    @DatabaseField
    private ProductNature ProductNature;

    @DatabaseField
    private String ReferenceNo;

    /**
     * Each entry is parsed as a ProductBrokerage from the JSON; like brokerages, this list is
     * never stored in the table.
     */
    @SerializedName(value = "ProductBrokerages",alternate ="productBrokerages")
    private List<ProductBrokerage> productBrokerages;

    /**
     * UI selection state only. It is not a column, so it comes back false from the table, but Gson
     * still reads and writes it under the key "isSelected".
     */
    private boolean isSelected;

    @DatabaseField
    private boolean VisibleToCustomer;

    public Integer getAmount() {
        return Amount;
    }

    public List<Brokerage> getBrokerages() {
        return brokerages;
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

    public List<ProductBrokerage> getProductBrokerages() {
        return productBrokerages;
    }

    public com.cynolin.uao.model.ProductNature getProductNature() {
        return ProductNature;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public boolean isActive() {
        return IsActive;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isVisibleToCustomer() {
        return VisibleToCustomer;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setAmount(Integer amount) {
        Amount = amount;
    }

    public void setBrokerages(List<Brokerage> brokerages) {
        this.brokerages = brokerages;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.CreatedOn = createdOn;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.ModifiedOn = modifiedOn;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProductBrokerages(List<ProductBrokerage> productBrokerages) {
        this.productBrokerages = productBrokerages;
    }

    public void setProductNature(com.cynolin.uao.model.ProductNature productNature) {
        this.ProductNature = productNature;
    }

    public void setReferenceNo(String referenceNo) {
        this.ReferenceNo = referenceNo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVisibleToCustomer(boolean visibleToCustomer) {
        VisibleToCustomer = visibleToCustomer;
    }
}
