/*
 * Carries one IPO or offer-for-sale issue, or a bid on one, between the issue lists, bid forms and
 * order sheets. Several setters copy one incoming value into more than one field, so each screen
 * can read it under the field it uses: setName fills both companyName and remark, and setLotSize
 * fills lotSize, quantity and qty. Setters share targets (ipoId, companyName, price, amount,
 * status), so the last setter called wins. The parcel constructor and writeToParcel must list the
 * fields in exactly the same order, with matching read and write types.
 */
package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One IPO or OFS issue, or a bid on one, as the lists, forms and order sheets show it. It is passed
 * between screens as a Parcelable; the parcel holds every field in declaration order.
 */
public class IpoModel implements Parcelable {

    public String actionTime;
    public String amount;
    public String bidPrice;
    public String bseSymbol;
    public ArrayList<Category> categories;
    public String change;
    public String companyName;
    public String cutOffPrice;
    public String description;
    public String detail;
    public String displayName;
    public String endDate;
    public String floorPrice;
    public String fullScripName;
    public String ipoId;
    public String isRefundDate;
    public String issueCode;
    public String issueType;
    public int lotCount;
    public String lotSize;
    public String margin;
    /**
     * Of the setters, only setScriptDesc fills this; otherwise it stays 0.
     */
    public long maxQuantity;
    public int multiplier;
    public String name;
    public String note;
    public String nseSymbol;
    public String orderId;
    public String price;
    public String priceRange;
    public String qty;
    public String quantity;
    public String ratio;
    public String remark;
    public String scripCode;
    public String scripName;
    public String startDate;
    public String status = ""; // the current-IPO list sends none; its row reads it
    public String symbol;
    public String time;
    public String transactionAmt;
    public String transactionRate;
    public String triggerPrice;
    public String updatedTime;

    public String cmp;
    public String issuePrice;
    public String listPrice;
    public String listingDate;
    public String listDate;
    public String issueSize;
    public String productId;
    public String scriptDesc;
    /**
     * Bidding hours as HHmm integers, e.g. 930 for 09:30; setEndTime turns both into the status
     * text.
     */
    public int startTime;
    public int endTime;

    public IpoModel() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    @SuppressWarnings("unchecked")
    public IpoModel(Parcel parcel) {
        // Parcel reads are positional. A field added, removed or moved here must change at the
        // same place in writeToParcel, or every later field is read from the wrong slot.
        actionTime = parcel.readString();
        amount = parcel.readString();
        bidPrice = parcel.readString();
        bseSymbol = parcel.readString();
        // Categories travel through Java serialization, so Category must stay Serializable; the
        // cast is unchecked, hence the suppression.
        categories = (ArrayList<Category>) parcel.readSerializable();
        change = parcel.readString();
        companyName = parcel.readString();
        cutOffPrice = parcel.readString();
        description = parcel.readString();
        detail = parcel.readString();
        displayName = parcel.readString();
        endDate = parcel.readString();
        floorPrice = parcel.readString();
        fullScripName = parcel.readString();
        ipoId = parcel.readString();
        isRefundDate = parcel.readString();
        issueCode = parcel.readString();
        issueType = parcel.readString();
        // lotCount, maxQuantity, multiplier, startTime and endTime use readInt or readLong to
        // match their write calls; a wrong width shifts every field after them.
        lotCount = parcel.readInt();
        lotSize = parcel.readString();
        margin = parcel.readString();
        maxQuantity = parcel.readLong();
        multiplier = parcel.readInt();
        name = parcel.readString();
        note = parcel.readString();
        nseSymbol = parcel.readString();
        orderId = parcel.readString();
        price = parcel.readString();
        priceRange = parcel.readString();
        qty = parcel.readString();
        quantity = parcel.readString();
        ratio = parcel.readString();
        remark = parcel.readString();
        scripCode = parcel.readString();
        scripName = parcel.readString();
        startDate = parcel.readString();
        status = parcel.readString();
        symbol = parcel.readString();
        time = parcel.readString();
        transactionAmt = parcel.readString();
        transactionRate = parcel.readString();
        triggerPrice = parcel.readString();
        updatedTime = parcel.readString();
        cmp = parcel.readString();
        issuePrice = parcel.readString();
        listPrice = parcel.readString();
        listingDate = parcel.readString();
        listDate = parcel.readString();
        issueSize = parcel.readString();
        productId = parcel.readString();
        scriptDesc = parcel.readString();
        startTime = parcel.readInt();
        endTime = parcel.readInt();
    }

    /** The issue id. */
    public void setCat(String cat) {
        // setScripCode also writes ipoId, so whichever of the two runs last decides the id.
        this.ipoId = cat;
    }

    /** The issue's short name, sent as the full scrip name with a bid. */
    public void setCode(String code) {
        this.fullScripName = code;
    }

    public String getCode() {
        return fullScripName;
    }

    /** The company name the lists sort by, their rows (remark) and the forms show. */
    public void setName(String name) {
        // setDisplayName also writes companyName, so for an item given both, the later call wins.
        this.companyName = name;
        this.remark = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /** One lot, which the rows show (qty) and a new bid starts with. */
    public void setLotSize(String lotSize) {
        // The three fields are separate references to the same string; assigning a new value to
        // quantity or qty later leaves lotSize as the single lot.
        this.lotSize = lotSize;
        this.quantity = lotSize;
        this.qty = lotSize;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setIssueSize(String issueSize) {
        this.issueSize = issueSize;
    }

    public void setCmp(String cmp) {
        this.cmp = cmp;
    }

    public String getCmp() {
        return cmp;
    }

    public void setIssuePrice(String issuePrice) {
        this.issuePrice = issuePrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public void setListingDate(String listingDate) {
        this.listingDate = listingDate;
    }

    public void setBseCode(String bseCode) {
        this.bseSymbol = bseCode;
    }

    public void setNseCode(String nseCode) {
        this.nseSymbol = nseCode;
    }

    /** An offer for sale's code, which is also the id its orders are placed under. */
    public void setScripCode(String scripCode) {
        this.scripCode = scripCode;
        // ipoId takes the same value and replaces any id that setCat stored earlier.
        this.ipoId = scripCode;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }

    public String getScripName() {
        return scripName;
    }

    /** The name the OFS rows (name), forms and sheets show. */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        // companyName and name follow the display name, replacing what setName put in companyName.
        this.companyName = displayName;
        this.name = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** An offer for sale's third number: the largest quantity one order may bid for. */
    public void setScriptDesc(String scriptDesc) {
        this.scriptDesc = scriptDesc;
        // scriptDesc is stored before parsing. Text that Long.parseLong rejects (null, empty, a
        // decimal like "10.5") throws NumberFormatException with scriptDesc already updated and
        // maxQuantity unchanged; "5000" gives 5000.
        this.maxQuantity = Long.parseLong(scriptDesc);
    }

    /** The OFS floor price, which its row and order sheet show as the price. */
    public void setFromPrice(String fromPrice) {
        this.floorPrice = fromPrice;
        // setPrice also writes price, so the later of the two decides what the row shows.
        this.price = fromPrice;
    }

    /** The OFS cut-off price, which its row and order sheet show as the amount. */
    public void setToPrice(String toPrice) {
        this.cutOffPrice = toPrice;
        // amount holds the cut-off price text as given, not a computed total.
        this.amount = toPrice;
    }

    public void setStartTime(int startTime) {
        // Only stores the value; setEndTime rebuilds status from it, so call this first.
        this.startTime = startTime;
    }

    /** The end of the OFS day's bidding hours (HHmm, after its start): its row's status shows the hours. */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
        // Splits each HHmm value by 100: start 930 and end 1530 give "09:30 - 15:30". If startTime
        // is still 0, the text begins "00:00". The US locale keeps ASCII digits whatever the
        // device language.
        this.status = String.format(java.util.Locale.US, "%02d:%02d - %02d:%02d", startTime / 100, startTime % 100, endTime / 100, endTime % 100);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored. Strings may be null, and writeString and readString carry a null
        // through as null.
        parcel.writeString(actionTime);
        parcel.writeString(amount);
        parcel.writeString(bidPrice);
        parcel.writeString(bseSymbol);
        // Writes the whole list and its Category objects with Java serialization; a null list is
        // read back as null.
        parcel.writeSerializable(categories);
        parcel.writeString(change);
        parcel.writeString(companyName);
        parcel.writeString(cutOffPrice);
        parcel.writeString(description);
        parcel.writeString(detail);
        parcel.writeString(displayName);
        parcel.writeString(endDate);
        parcel.writeString(floorPrice);
        parcel.writeString(fullScripName);
        parcel.writeString(ipoId);
        parcel.writeString(isRefundDate);
        parcel.writeString(issueCode);
        parcel.writeString(issueType);
        parcel.writeInt(lotCount);
        parcel.writeString(lotSize);
        parcel.writeString(margin);
        parcel.writeLong(maxQuantity);
        parcel.writeInt(multiplier);
        parcel.writeString(name);
        parcel.writeString(note);
        parcel.writeString(nseSymbol);
        parcel.writeString(orderId);
        parcel.writeString(price);
        parcel.writeString(priceRange);
        parcel.writeString(qty);
        parcel.writeString(quantity);
        parcel.writeString(ratio);
        parcel.writeString(remark);
        parcel.writeString(scripCode);
        parcel.writeString(scripName);
        parcel.writeString(startDate);
        parcel.writeString(status);
        parcel.writeString(symbol);
        parcel.writeString(time);
        parcel.writeString(transactionAmt);
        parcel.writeString(transactionRate);
        parcel.writeString(triggerPrice);
        parcel.writeString(updatedTime);
        parcel.writeString(cmp);
        parcel.writeString(issuePrice);
        parcel.writeString(listPrice);
        parcel.writeString(listingDate);
        parcel.writeString(listDate);
        parcel.writeString(issueSize);
        parcel.writeString(productId);
        parcel.writeString(scriptDesc);
        parcel.writeInt(startTime);
        parcel.writeInt(endTime);
    }

    /**
     * Android finds this public static CREATOR field to rebuild an IpoModel from a parcel;
     * newArray serves reads of typed arrays.
     */
    public static final Parcelable.Creator<IpoModel> CREATOR = new Parcelable.Creator<IpoModel>() {
        @Override
        public IpoModel createFromParcel(Parcel parcel) {
            return new IpoModel(parcel);
        }

        @Override
        public IpoModel[] newArray(int size) {
            return new IpoModel[size];
        }
    };
}
