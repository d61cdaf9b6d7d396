/*
 * Holds one net position row, built either by reading a server record through ByteReader or by
 * unpacking a Parcel that writeToParcel filled. The ByteReader constructor reads the fields in
 * wire order, copies several of them into alias fields, and derives the totals, absolute quantity,
 * price change and carry price text from them. The Parcel path copies every field back as written,
 * including the product types, the scrip and both flags. Fields the record does not carry keep
 * their initial values.
 */
package com.renbevel.espressomobile.reports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppUtils;
import app.order.ProductType;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.io.ByteReader;

/**
 * One row of the net position report (request 9025). The record is read in wire order; the scrip,
 * its product label and the net rate text are filled afterwards from the scrip master
 * (ReportFilter.applyScripsToEquityPositions / applyScripsToPositions), and the P&L fields are
 * recalculated on each feed tick (ReportFilter.recalculatePosition).
 */
public class ReportNetPositionModel implements Parcelable {

    public String exchange, symbol, scripName, productCode, productName, description, displayDate;
    public String productTypeStr = "", netRateStr = "", carryPriceText = "";
    /**
     * lotMultiplier, multiplierQty and unitMultiplier start at 1, and the ByteReader constructor
     * never sets them, so a row freshly read from the server has all three at 1.
     */
    public int token, segmentId, lotMultiplier = 1;
    public long netQty, netQuantity, netQtyAbs, buyQty, sellQty, carryQty, pendingQuantity, bigTradeQty,
            bracketQuantity, multiplierQty = 1;
    public ProductType productType, productCategory;
    public IScrip scrip;
    public boolean isSquaredOff, isSelected;
    /**
     * sellAvgPrice and sellValue are the buy-side and sell-side average rates the server reports;
     * buyAvgPrice and buyValue the buy and sell values, that recalculatePosition rebuilds from them.
     */
    public float sellAvgPrice, sellValue, buyAvgPrice, buyValue, averagePrice, carryPrice, netValue,
            unrealisedPnl, dayPrice, closePrice, ltp, lastPrice, priceChange, previousLtp, currentLtp,
            multiplierPrice, totalPnl, mtm, brokerage, realisedPnl, unitMultiplier = 1f;

    /**
     * Each read advances the reader, so the order of these calls is the record layout; moving or
     * dropping one shifts every later field.
     */
    public ReportNetPositionModel(ByteReader r) {
        exchange = r.readString();
        symbol = scripName = r.readString();
        // One int fills both token and segmentId, and likewise one string fills each name pair
        // above and below.
        token = segmentId = r.readInt();
        productCode = productName = r.readString();
        // One lookup fills both productType and productCategory from the product code.
        productType = productCategory = ProductType.getSProductTypeFromLActionType(productCode);
        netQty = netQuantity = r.readLong();
        netQtyAbs = Math.abs(netQty);
        buyQty = r.readLong();
        sellQty = r.readLong();
        carryQty = r.readLong();
        pendingQuantity = r.readLong();
        sellAvgPrice = r.readFloat(2);
        sellValue = r.readFloat(2);
        // These are products of a rate and a quantity. For example, sellAvgPrice 100.5 with buyQty
        // 10 gives buyAvgPrice 1005, and sellValue 99 with sellQty 4 gives buyValue 396.
        buyAvgPrice = sellAvgPrice * buyQty;
        buyValue = sellValue * sellQty;
        // One read value fills carryPrice, unrealisedPnl and averagePrice.
        carryPrice = unrealisedPnl = averagePrice = r.readFloat(2);
        closePrice = dayPrice = r.readFloat(2);
        lastPrice = ltp = currentLtp = multiplierPrice = r.readFloat(2);
        realisedPnl = r.readFloat(2);
        totalPnl = r.readFloat(2);
        description = r.readString();
        displayDate = r.readString();
        // With carryPrice 101 and netQty -5, netValue is -505, while netQtyAbs above is 5.
        netValue = carryPrice * netQty;
        // For example, lastPrice 102.25 against closePrice 100 gives priceChange 2.25.
        priceChange = lastPrice - closePrice;
        carryPriceText = AppUtils.formatFloatDigits(carryPrice, 2);
        // bigTradeQty stays 0 for any other product type, including a null lookup result.
        if (productType == ProductType.BIGTRADE || productType == ProductType.BIGTRADEPLUS) {
            bigTradeQty = netQtyAbs;
        }
    }

    /** The scrip under the name ReportFilter uses. */
    public IScrip getIScrip() {
        return scrip;
    }

    public void setIScrip(IScrip iScrip) {
        scrip = iScrip;
    }

    /**
     * Reads back in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected ReportNetPositionModel(Parcel in) {
        exchange = in.readString();
        symbol = in.readString();
        scripName = in.readString();
        productCode = in.readString();
        productName = in.readString();
        description = in.readString();
        displayDate = in.readString();
        productTypeStr = in.readString();
        netRateStr = in.readString();
        carryPriceText = in.readString();
        token = in.readInt();
        segmentId = in.readInt();
        lotMultiplier = in.readInt();
        netQty = in.readLong();
        netQuantity = in.readLong();
        netQtyAbs = in.readLong();
        buyQty = in.readLong();
        sellQty = in.readLong();
        carryQty = in.readLong();
        pendingQuantity = in.readLong();
        bigTradeQty = in.readLong();
        bracketQuantity = in.readLong();
        multiplierQty = in.readLong();
        sellAvgPrice = in.readFloat();
        sellValue = in.readFloat();
        buyAvgPrice = in.readFloat();
        buyValue = in.readFloat();
        averagePrice = in.readFloat();
        carryPrice = in.readFloat();
        netValue = in.readFloat();
        unrealisedPnl = in.readFloat();
        dayPrice = in.readFloat();
        closePrice = in.readFloat();
        ltp = in.readFloat();
        lastPrice = in.readFloat();
        priceChange = in.readFloat();
        previousLtp = in.readFloat();
        currentLtp = in.readFloat();
        multiplierPrice = in.readFloat();
        totalPnl = in.readFloat();
        mtm = in.readFloat();
        brokerage = in.readFloat();
        realisedPnl = in.readFloat();
        unitMultiplier = in.readFloat();
        // readValue gives back null where writeToParcel wrote a null.
        productType = (ProductType) in.readValue(ProductType.class.getClassLoader());
        productCategory = (ProductType) in.readValue(ProductType.class.getClassLoader());
        scrip = (IScrip) in.readValue(IScrip.class.getClassLoader());
        // One byte carries both booleans: bit 1 is isSquaredOff and bit 2 is isSelected. A value
        // of 3 sets both.
        byte flags = in.readByte();
        isSquaredOff = (flags & 1) != 0;
        isSelected = (flags & 2) != 0;
    }

    /**
     * Returns 0 because the row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in field order; the Parcel constructor reads them back in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exchange);
        dest.writeString(symbol);
        dest.writeString(scripName);
        dest.writeString(productCode);
        dest.writeString(productName);
        dest.writeString(description);
        dest.writeString(displayDate);
        dest.writeString(productTypeStr);
        dest.writeString(netRateStr);
        dest.writeString(carryPriceText);
        dest.writeInt(token);
        dest.writeInt(segmentId);
        dest.writeInt(lotMultiplier);
        dest.writeLong(netQty);
        dest.writeLong(netQuantity);
        dest.writeLong(netQtyAbs);
        dest.writeLong(buyQty);
        dest.writeLong(sellQty);
        dest.writeLong(carryQty);
        dest.writeLong(pendingQuantity);
        dest.writeLong(bigTradeQty);
        dest.writeLong(bracketQuantity);
        dest.writeLong(multiplierQty);
        dest.writeFloat(sellAvgPrice);
        dest.writeFloat(sellValue);
        dest.writeFloat(buyAvgPrice);
        dest.writeFloat(buyValue);
        dest.writeFloat(averagePrice);
        dest.writeFloat(carryPrice);
        dest.writeFloat(netValue);
        dest.writeFloat(unrealisedPnl);
        dest.writeFloat(dayPrice);
        dest.writeFloat(closePrice);
        dest.writeFloat(ltp);
        dest.writeFloat(lastPrice);
        dest.writeFloat(priceChange);
        dest.writeFloat(previousLtp);
        dest.writeFloat(currentLtp);
        dest.writeFloat(multiplierPrice);
        dest.writeFloat(totalPnl);
        dest.writeFloat(mtm);
        dest.writeFloat(brokerage);
        dest.writeFloat(realisedPnl);
        dest.writeFloat(unitMultiplier);
        dest.writeValue(productType);
        dest.writeValue(productCategory);
        dest.writeValue(scrip);
        // For example, a selected row that is not squared off writes 2.
        dest.writeByte((byte) ((isSquaredOff ? 1 : 0) | (isSelected ? 2 : 0)));
    }

    /**
     * Android looks up this static field to rebuild rows from a Parcel. newArray returns an array
     * of the given size whose slots are null.
     */
    public static final Creator<ReportNetPositionModel> CREATOR = new Creator<ReportNetPositionModel>() {
        @Override
        public ReportNetPositionModel createFromParcel(Parcel in) {
            return new ReportNetPositionModel(in);
        }

        @Override
        public ReportNetPositionModel[] newArray(int size) {
            return new ReportNetPositionModel[size];
        }
    };
}
