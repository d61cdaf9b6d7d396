/*
 * Carries one tender offer (buyback), and the customer's holding in it, between the tender offer
 * form and its confirmation. The setters store the incoming text unparsed and unchecked, and
 * several store it under a field name other than their own: the offer start and end dates go to
 * openDate and closeDate, the eligibility flag to holdingStatus. Fields that no setter here writes
 * stay null unless assigned directly, yet they all still travel in the parcel. The parcel
 * constructor and writeToParcel must list the same fields in the same order.
 */
package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tender offer (buyback) with the customer's holding in it, as the tender offer form and its
 * confirmation show it. Prices and amounts are in paise, as text. Passed between screens as a
 * Parcelable; the parcel holds every field in declaration order.
 */
public class TenderOfferModel implements Parcelable {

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
    public String offerType = ""; // a notification names none; the offer's master does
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

    /**
     * Leaves every field null except offerType; the setters fill them one at a time.
     */
    public TenderOfferModel() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public TenderOfferModel(Parcel parcel) {
        // Parcel reads are positional and all of them are strings. A field added or moved here
        // must change at the same place in writeToParcel, or later fields take their neighbours'
        // values.
        acceptanceRatio = parcel.readString();
        amount = parcel.readString();
        buybackId = parcel.readString();
        closeDate = parcel.readString();
        companyName = parcel.readString();
        customerId = parcel.readString();
        depository = parcel.readString();
        description = parcel.readString();
        dpClientId = parcel.readString();
        dpId = parcel.readString();
        eligibleQty = parcel.readString();
        endDate = parcel.readString();
        entitlementRatio = parcel.readString();
        exchange = parcel.readString();
        exchangeCode = parcel.readString();
        generalQuantity = parcel.readString();
        holdingStatus = parcel.readString();
        isin = parcel.readString();
        lastTradedPrice = parcel.readString();
        maxPrice = parcel.readString();
        minPrice = parcel.readString();
        money = parcel.readString();
        offerId = parcel.readString();
        offerPrice = parcel.readString();
        offerSize = parcel.readString();
        // The "" default is written and read back as "", so offerType stays non-null across the
        // parcel unless setOfferType was given null.
        offerType = parcel.readString();
        openDate = parcel.readString();
        otherDpQty = parcel.readString();
        primaryDpQty = parcel.readString();
        quantity = parcel.readString();
        quantityPercentage = parcel.readString();
        recordDate = parcel.readString();
        reservedQuantity = parcel.readString();
        scripCode = parcel.readString();
        scripId = parcel.readString();
        sharesHeld = parcel.readString();
        startDate = parcel.readString();
        status = parcel.readString();
        symbol = parcel.readString();
        totalHoldingQty = parcel.readString();
        totalOfferSize = parcel.readString();
        tradingSymbol = parcel.readString();
        type = parcel.readString();
        updateUser = parcel.readString();
        updateDate = parcel.readString();
        holdingScripCode = parcel.readString();
        holdingBbId = parcel.readString();
    }

    public void setOfferStartDate(String value) {
        // Stored in openDate; startDate is a separate field that no setter here fills.
        this.openDate = value;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public void setOfferEndDate(String value) {
        // Stored in closeDate, not endDate.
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
        // Fills exchangeCode; exchange is a separate field that no setter here writes.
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
        // Replaces the "" default; a null here also makes offerType null after a parcel round
        // trip.
        this.offerType = value;
    }

    public void setOfferPrice(String value) {
        this.offerPrice = value;
    }

    public void setEligibleQty(String value) {
        // Stored as text and not parsed here, so a non-numeric value passes through unchecked.
        this.eligibleQty = value;
    }

    public void setUpdateDate(String value) {
        this.updateDate = value;
    }

    /**
     * Stored as given; the model computes no amount from price and quantity.
     */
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
        // dpId and dpClientId are set separately; no combined account id is built here.
        this.dpId = value;
    }

    /** Shares held on the record date. */
    public void setRecordDateQty(String value) {
        // Stored as given and not compared with the CDSL and NSDL quantities.
        this.totalHoldingQty = value;
    }

    public void setHoldingScripCode(String value) {
        // Kept apart from scripCode, which setScripCode fills; the two may differ, and nothing
        // here checks them against each other.
        this.holdingScripCode = value;
    }

    public void setHoldingBbId(String value) {
        // Likewise kept apart from buybackId, which setBbId fills.
        this.holdingBbId = value;
    }

    /** "Y" or "N": whether the holding may be tendered. */
    public void setIsEligible(String value) {
        // Stored as raw text; nothing here maps other values to Y or N.
        this.holdingStatus = value;
    }

    public void setDpClientId(String value) {
        this.dpClientId = value;
    }

    /** Shares held today in the CDSL account (DP ids starting 12090000). */
    public void setCdslAsOnDateQty(String value) {
        // Goes to primaryDpQty, while the NSDL figure goes to otherDpQty.
        this.primaryDpQty = value;
    }

    /** Shares held today in the NSDL account. */
    public void setNsdlAsOnDateQty(String value) {
        this.otherDpQty = value;
    }

    /** Shares already tendered. */
    public void setNoOfShareOffered(String value) {
        // Readers of quantity get this already-tendered count.
        this.quantity = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every field goes out as a string, nulls included, and readString returns those as null.
        parcel.writeString(acceptanceRatio);
        parcel.writeString(amount);
        parcel.writeString(buybackId);
        parcel.writeString(closeDate);
        parcel.writeString(companyName);
        parcel.writeString(customerId);
        parcel.writeString(depository);
        parcel.writeString(description);
        parcel.writeString(dpClientId);
        parcel.writeString(dpId);
        parcel.writeString(eligibleQty);
        parcel.writeString(endDate);
        parcel.writeString(entitlementRatio);
        parcel.writeString(exchange);
        parcel.writeString(exchangeCode);
        parcel.writeString(generalQuantity);
        parcel.writeString(holdingStatus);
        parcel.writeString(isin);
        parcel.writeString(lastTradedPrice);
        parcel.writeString(maxPrice);
        parcel.writeString(minPrice);
        parcel.writeString(money);
        parcel.writeString(offerId);
        parcel.writeString(offerPrice);
        parcel.writeString(offerSize);
        parcel.writeString(offerType);
        parcel.writeString(openDate);
        parcel.writeString(otherDpQty);
        parcel.writeString(primaryDpQty);
        parcel.writeString(quantity);
        parcel.writeString(quantityPercentage);
        parcel.writeString(recordDate);
        parcel.writeString(reservedQuantity);
        parcel.writeString(scripCode);
        parcel.writeString(scripId);
        parcel.writeString(sharesHeld);
        parcel.writeString(startDate);
        parcel.writeString(status);
        parcel.writeString(symbol);
        parcel.writeString(totalHoldingQty);
        parcel.writeString(totalOfferSize);
        parcel.writeString(tradingSymbol);
        parcel.writeString(type);
        parcel.writeString(updateUser);
        parcel.writeString(updateDate);
        parcel.writeString(holdingScripCode);
        parcel.writeString(holdingBbId);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a TenderOfferModel from a
     * parcel.
     */
    public static final Parcelable.Creator<TenderOfferModel> CREATOR = new Parcelable.Creator<TenderOfferModel>() {
        @Override
        public TenderOfferModel createFromParcel(Parcel parcel) {
            return new TenderOfferModel(parcel);
        }

        @Override
        public TenderOfferModel[] newArray(int size) {
            // Parcel uses this when it reads a typed array of these models.
            return new TenderOfferModel[size];
        }
    };
}
