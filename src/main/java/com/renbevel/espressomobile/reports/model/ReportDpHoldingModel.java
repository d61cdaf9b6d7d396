/*
 * Holds one demat holding row, built either from a binary reply record through ByteReader or from
 * an Android Parcel. The ByteReader constructor reads the fields in a fixed wire order and at once
 * derives the cost values, the market value and their formatted strings. The text, feed, flag and
 * scrip fields keep their defaults there. writeToParcel and the Parcel constructor pack the whole
 * state in one matching order: strings, longs, two ints, floats, a byte and the scrip.
 */
package com.renbevel.espressomobile.reports.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppUtils;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.io.ByteReader;

/**
 * One DP holding row (request 9053). The record is read in wire order; ScripLoadTask then derives
 * the holding and pledge values, ReportFilter.applyScripsToDpHoldings attaches the scrip, and the
 * holding report's feed fills the market price and the P&L fields.
 */
public class ReportDpHoldingModel implements Parcelable {

    public String exchangeString, scripCode, tradingSymbol, scripName, scripSymbol, segment;
    public String avgRateStr, holdValueStr, withoutBrAvgRateStr, withoutBrHoldValueStr;
    public String quantityText, holdingValueText, pledgeQtyText, pledgeValueText;
    public String mergePayInOut, percentage, buyBack;
    /**
     * The ByteReader constructor never sets this field, so rows read from the wire keep it empty.
     */
    public String transferQty = "";
    public long netQty, grossQty, totalQty, pledgedQty, shortage, cncQty, dpMargin, unpaidQty, receivable, dp;
    public int lessThan365Qty, greaterThan365Qty;
    public float quantity, holdingQty, pledgeQty, price, lastPrice, rate;
    /** Cost with brokerage (pledgeValue) and without it (haircutValue): quantity times the average rates. */
    public float pledgeValue, haircutValue, holdingValue, mPledgeRatio, marketValue;
    /** Filled from the feed: LTP, the tick before, previous close, current value and the P&L figures. */
    public float unrealisedPnl, dayChange, realisedPnl, avgPrice, collateralValue, dayChangePct, marginValue, holdingPct;
    public boolean isPledged;
    public IScrip scrip;

    public ReportDpHoldingModel(ByteReader r) {
        exchangeString = r.readString();
        // One string fills all four name fields, so they hold the same text until other code
        // assigns them.
        scripCode = tradingSymbol = scripName = scripSymbol = r.readString();
        segment = r.readString();
        netQty = r.readLong();
        grossQty = r.readLong();
        totalQty = r.readLong();
        pledgedQty = r.readLong();
        // The long net quantity converts to float here. Whole numbers above 2^24 can lose
        // exactness in that conversion.
        quantity = holdingQty = netQty;
        pledgeQty = pledgedQty;
        price = r.readFloat(2);
        float withoutBrRate = r.readFloat(2);
        lastPrice = r.readFloat(2);
        // Example: a price of 150.5 and a net quantity of 10 give pledgeValue 1505. A rate without
        // brokerage of 150 gives haircutValue 1500.
        pledgeValue = price * netQty;
        haircutValue = withoutBrRate * netQty;
        // Uses the pledged quantity, not the net quantity. Example: a last price of 200 with 4
        // pledged gives 800.
        marketValue = lastPrice * pledgedQty;
        // These strings are fixed when the record is read and do not follow later changes to the
        // floats.
        avgRateStr = AppUtils.formatFloatDigits(price, 2);
        holdValueStr = AppUtils.formatFloatDigits(pledgeValue, 2);
        withoutBrAvgRateStr = AppUtils.formatFloatDigits(withoutBrRate, 2);
        withoutBrHoldValueStr = AppUtils.formatFloatDigits(haircutValue, 2);
        mergePayInOut = r.readString();
        percentage = r.readString();
        shortage = r.readLong();
        cncQty = r.readLong();
        rate = r.readFloat(2);
        dpMargin = r.readLong();
        unpaidQty = r.readLong();
        receivable = r.readLong();
        lessThan365Qty = r.readInt();
        dp = r.readLong();
        greaterThan365Qty = r.readInt();
        buyBack = r.readString();
    }

    /** The pledge value under the name ReportFilter sorts on. */
    public float getPledgeRatio() {
        // Only the Parcel constructor sets mPledgeRatio in this class, so rows read from the wire
        // return 0 until other code assigns it.
        return mPledgeRatio;
    }

    public ReportDpHoldingModel(Parcel in) {
        String[] s = new String[18];
        // Parcel's array reads require the written length to equal the given array's length. The
        // sizes 18, 10 and 19 must therefore match the array literals in writeToParcel, or the
        // read throws.
        in.readStringArray(s);
        exchangeString = s[0]; scripCode = s[1]; tradingSymbol = s[2]; scripName = s[3]; scripSymbol = s[4];
        segment = s[5]; avgRateStr = s[6]; holdValueStr = s[7]; withoutBrAvgRateStr = s[8];
        withoutBrHoldValueStr = s[9]; quantityText = s[10]; holdingValueText = s[11]; pledgeQtyText = s[12];
        pledgeValueText = s[13]; mergePayInOut = s[14]; percentage = s[15]; buyBack = s[16]; transferQty = s[17];
        long[] l = new long[10];
        in.readLongArray(l);
        netQty = l[0]; grossQty = l[1]; totalQty = l[2]; pledgedQty = l[3]; shortage = l[4]; cncQty = l[5];
        dpMargin = l[6]; unpaidQty = l[7]; receivable = l[8]; dp = l[9];
        lessThan365Qty = in.readInt();
        greaterThan365Qty = in.readInt();
        float[] f = new float[19];
        in.readFloatArray(f);
        quantity = f[0]; holdingQty = f[1]; pledgeQty = f[2]; price = f[3]; lastPrice = f[4]; rate = f[5];
        pledgeValue = f[6]; haircutValue = f[7]; holdingValue = f[8]; mPledgeRatio = f[9]; marketValue = f[10];
        unrealisedPnl = f[11]; dayChange = f[12]; realisedPnl = f[13]; avgPrice = f[14]; collateralValue = f[15];
        dayChangePct = f[16]; marginValue = f[17]; holdingPct = f[18];
        // Any non-zero byte reads as true.
        isPledged = in.readByte() != 0;
        // Uses the class loader of IScrip to resolve the concrete scrip type that was written. A
        // null scrip comes back as null.
        scrip = (IScrip) in.readValue(IScrip.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor.
        dest.writeStringArray(new String[]{exchangeString, scripCode, tradingSymbol, scripName, scripSymbol,
                segment, avgRateStr, holdValueStr, withoutBrAvgRateStr, withoutBrHoldValueStr, quantityText,
                holdingValueText, pledgeQtyText, pledgeValueText, mergePayInOut, percentage, buyBack, transferQty});
        dest.writeLongArray(new long[]{netQty, grossQty, totalQty, pledgedQty, shortage, cncQty, dpMargin,
                unpaidQty, receivable, dp});
        dest.writeInt(lessThan365Qty);
        dest.writeInt(greaterThan365Qty);
        dest.writeFloatArray(new float[]{quantity, holdingQty, pledgeQty, price, lastPrice, rate, pledgeValue,
                haircutValue, holdingValue, mPledgeRatio, marketValue, unrealisedPnl, dayChange, realisedPnl,
                avgPrice, collateralValue, dayChangePct, marginValue, holdingPct});
        dest.writeByte((byte) (isPledged ? 1 : 0));
        // writeValue only handles types a Parcel can marshal, such as Parcelable or Serializable,
        // so the concrete scrip class must be one of those.
        dest.writeValue(scrip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportDpHoldingModel> CREATOR = new Creator<ReportDpHoldingModel>() {
        @Override
        public ReportDpHoldingModel createFromParcel(Parcel in) {
            return new ReportDpHoldingModel(in);
        }

        @Override
        public ReportDpHoldingModel[] newArray(int size) {
            return new ReportDpHoldingModel[size];
        }
    };
}
