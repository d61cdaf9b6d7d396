/*
 * Wraps the product-selection data for one application as read from JSON by Gson: the opening
 * charge, the application ID, the offered products and the one already chosen. Each key accepts a
 * capitalised or lower-camel spelling. Primitive fields fall back to 0 or false when their key is
 * absent.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductBrokerageExpand {

    @SerializedName(value = "AccountOpenningCharges", alternate = "accountOpenningCharges")
    private double accountOpenningCharges;

    @SerializedName(value = "ApplicationID", alternate = "applicationID")
    private int applicationID;

    /**
     * Despite its key, each element is parsed as a full Product, whose own ProductBrokerages list
     * holds the rate lines.
     */
    @SerializedName(value = "ProductBrokerages", alternate = "productBrokerages")
    private List<Product> productBrokerages;

    @SerializedName(value = "IsBankPanDetaiInComplete", alternate = "isBankPanDetaiInComplete")
    private boolean isBankPanDetaiInComplete;

    /**
     * Plain int, so it is 0 when absent; it is not checked against the IDs in productBrokerages.
     */
    @SerializedName(value = "SelectedProductID", alternate = "selectedProductID")
    private int selectedProductID;

    public double getAccountOpenningCharges() {
        return accountOpenningCharges;
    }

    public int getApplicationID() {
        return applicationID;
    }

    public List<Product> getProductBrokerages() {
        return productBrokerages;
    }

    public int getSelectedProductID() {
        return selectedProductID;
    }

    public boolean isBankPanDetaiInComplete() {
        return isBankPanDetaiInComplete;
    }

    public void setAccountOpenningCharges(double accountOpenningCharges) {
        this.accountOpenningCharges = accountOpenningCharges;
    }

    public void setApplicationID(int applicationID) {
        this.applicationID = applicationID;
    }

    public void setBankPanDetaiInComplete(boolean bankPanDetaiInComplete) {
        isBankPanDetaiInComplete = bankPanDetaiInComplete;
    }

    public void setProductBrokerages(List<Product> productBrokerages) {
        this.productBrokerages = productBrokerages;
    }

    public void setSelectedProductID(int selectedProductID) {
        this.selectedProductID = selectedProductID;
    }
}
