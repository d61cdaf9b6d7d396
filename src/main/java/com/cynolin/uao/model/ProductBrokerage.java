/*
 * Carries one brokerage rate line of a product as read from JSON by Gson, with no database
 * mapping. Every field accepts either a capitalised key such as "FirstLegAmt" or its lower-camel
 * form, and is written back with the capitalised one. All numbers are primitives, so a key missing
 * from the JSON leaves 0 or 0.0. A null segment or slab type marks an absent string.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ProductBrokerage {
    /**
     * Whole-number fields like this one and the two percentages must arrive as integers; a
     * fractional JSON value such as 1.5 cannot be read into an int.
     */
    @SerializedName(value = "AmcAmount", alternate ="amcAmount" )
    private int amcAmount;

    /**
     * Amounts that may carry fractions are doubles, unlike the int percentage fields beside them.
     */
    @SerializedName(value = "DeliveryAmt", alternate ="deliveryAmt" )
    private double deliveryAmt;

    @SerializedName(value = "FirstLegAmt", alternate ="firstLegAmt" )
    private double firstLegAmt;

    @SerializedName(value = "FirstLegPer", alternate ="firstLegPer" )
    private int firstLegPer;

    /**
     * Accepts "ID" or "iD" and is exposed as getiD and setiD.
     */
    @SerializedName(value = "ID", alternate ="iD" )
    private int iD;

    @SerializedName( value = "OptionPerLotAmt", alternate  = "optionPerLotAmt")
    private int optionPerLotAmt;

    /**
     * Links this line to a Product by its ID; nothing here checks that the product exists.
     */
    @SerializedName( value = "ProductID", alternate  = "productID")
    private int productID;

    @SerializedName( value = "ProductSlabType", alternate  = "productSlabType")
    private String productSlabType;

    @SerializedName( value = "SecondLegAmt", alternate  = "secondLegAmt")
    private double secondLegAmt;

    @SerializedName( value = "SecondLegPer", alternate  ="secondLegPer" )
    private int secondLegPer;

    @SerializedName( value = "Segment", alternate  ="segment" )
    private String segment;

    public int getAmcAmount() {
        return amcAmount;
    }

    public double getDeliveryAmt() {
        return deliveryAmt;
    }

    public double getFirstLegAmt() {
        return firstLegAmt;
    }

    public int getFirstLegPer() {
        return firstLegPer;
    }

    public int getOptionPerLotAmt() {
        return optionPerLotAmt;
    }

    public int getProductID() {
        return productID;
    }

    public String getProductSlabType() {
        return productSlabType;
    }

    public double getSecondLegAmt() {
        return secondLegAmt;
    }

    public int getSecondLegPer() {
        return secondLegPer;
    }

    public String getSegment() {
        return segment;
    }

    public int getiD() {
        return iD;
    }

    public void setAmcAmount(int amcAmount) {
        this.amcAmount = amcAmount;
    }

    public void setDeliveryAmt(double deliveryAmt) {
        this.deliveryAmt = deliveryAmt;
    }

    public void setFirstLegAmt(double firstLegAmt) {
        this.firstLegAmt = firstLegAmt;
    }

    public void setFirstLegPer(int firstLegPer) {
        this.firstLegPer = firstLegPer;
    }

    public void setOptionPerLotAmt(int optionPerLotAmt) {
        this.optionPerLotAmt = optionPerLotAmt;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setProductSlabType(String productSlabType) {
        this.productSlabType = productSlabType;
    }

    public void setSecondLegAmt(double secondLegAmt) {
        this.secondLegAmt = secondLegAmt;
    }

    public void setSecondLegPer(int secondLegPer) {
        this.secondLegPer = secondLegPer;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
