package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One tender offer (buyback) with the customer's holding in it, as the tender offer form and its
 * confirmation show it. Prices and amounts are in paise, as text. Passed between screens as a
 * Parcelable, written whole through its Serializable form.
 */
public class TenderOfferModel implements Parcelable, Serializable {

    public String acceptanceRatio;
    public String amount;
    public String buybackId;
    public String closeDate;
    public String companyName;
    public String customerId;
    public String depository;
    public String description;
    public String dpClientId;
    public String dpId;
    public String eligibleQty;
    public String endDate;
    public String entitlementRatio;
    public String exchange;
    public String exchangeCode;
    public String generalQuantity;
    public String holdingStatus;
    public String isin;
    public String lastTradedPrice;
    public String maxPrice;
    public String minPrice;
    public String money;
    public String offerId;
    public String offerPrice;
    public String offerSize;
    public String offerType;
    public String openDate;
    public String otherDpQty;
    public String primaryDpQty;
    public String quantity;
    public String quantityPercentage;
    public String recordDate;
    public String reservedQuantity;
    public String scripCode;
    public String scripId;
    public String sharesHeld;
    public String startDate;
    public String status;
    public String symbol;
    public String totalHoldingQty;
    public String totalOfferSize;
    public String tradingSymbol;
    public String type;
    public String updateUser;
    public String updateDate;
    public String holdingScripCode;
    public String holdingBbId;

    public void setOfferStartDate(String value) {
        this.openDate = value;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public void setOfferEndDate(String value) {
        this.closeDate = value;
    }

    /** The last traded price of the scrip. */
    public void setCurrentMarketPrice(String value) {
        this.lastTradedPrice = value;
    }

    public void setRecordDate(String value) {
        this.recordDate = value;
    }

    public void setExchangeCode(String value) {
        this.exchangeCode = value;
    }

    /** The buyback id. */
    public void setBbId(String value) {
        this.buybackId = value;
    }

    public void setScripCode(String value) {
        this.scripCode = value;
    }

    public void setOfferType(String value) {
        this.offerType = value;
    }

    public void setOfferPrice(String value) {
        this.offerPrice = value;
    }

    public void setEligibleQty(String value) {
        this.eligibleQty = value;
    }

    public void setUpdateDate(String value) {
        this.updateDate = value;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public void setCustomerId(String value) {
        this.customerId = value;
    }

    /** Who last updated the holding. */
    public void setEnteredBy(String value) {
        this.updateUser = value;
    }

    public void setDpId(String value) {
        this.dpId = value;
    }

    /** Shares held on the record date. */
    public void setRecordDateQty(String value) {
        this.totalHoldingQty = value;
    }

    public void setHoldingScripCode(String value) {
        this.holdingScripCode = value;
    }

    public void setHoldingBbId(String value) {
        this.holdingBbId = value;
    }

    /** "Y" or "N": whether the holding may be tendered. */
    public void setIsEligible(String value) {
        this.holdingStatus = value;
    }

    public void setDpClientId(String value) {
        this.dpClientId = value;
    }

    /** Shares held today in the CDSL account (DP ids starting 12090000). */
    public void setCdslAsOnDateQty(String value) {
        this.primaryDpQty = value;
    }

    /** Shares held today in the NSDL account. */
    public void setNsdlAsOnDateQty(String value) {
        this.otherDpQty = value;
    }

    /** Shares already tendered. */
    public void setNoOfShareOffered(String value) {
        this.quantity = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }

    public static final Parcelable.Creator<TenderOfferModel> CREATOR = new Parcelable.Creator<TenderOfferModel>() {
        @Override
        public TenderOfferModel createFromParcel(Parcel parcel) {
            return (TenderOfferModel) parcel.readSerializable();
        }

        @Override
        public TenderOfferModel[] newArray(int size) {
            return new TenderOfferModel[size];
        }
    };
}
