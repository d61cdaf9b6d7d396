/*
 * Holds one derivatives contract (exchange, code, symbol, expiry, option type, strike and prices)
 * and passes it between Android components as a Parcelable, writing only its first twelve fields.
 * Name and display methods build strings from these fields with AppUtils formatting and cache the
 * instrument name in cachedName; getDescription caches the company name the same way. Tick size
 * (for most exchanges), minimum-lot text and multiplier are read from the local scrip database.
 * Each of these opens the readable database, picks a table by the switch case for the exchange,
 * reads the first row and closes the cursor in finally. isLastWeekOfMonth caches its answer in
 * nearExpiryFlag.
 */
package com.renbevel.genericmodule.scripmaster.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;

import java.util.Calendar;

import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import app.scripmaster.ScripQueries.ExchangesSwitchMap;

import app.instrument.InstrumentType;
import app.instrument.Segment;

import app.core2.ErrorLogger;

public class DerivativesScripInfo implements Parcelable, IDerScrip {
    public Exchanges exchange;
    public int scripCode;
    public String symbol;
    public String series;
    public String companyName;
    public String displayName;
    /**
     * For MX and NX, getIconResource returns this value cast to int, dropping any fraction, so 2.5
     * becomes 2.
     */
    public float tickSize;
    public OptionType optionType;
    /**
     * A value of 0 means "no expiry" to the name builders, which then use the bare symbol.
     * isLastWeekOfMonth treats the value as seconds since the epoch.
     */
    public long expiryDate;
    public float strikePrice;
    public int quantity;
    public float basePrice;

    public String underlyingName;

    public int typeCode;

    public String strikeText;

    public int segmentCode;

    /**
     * Shared by getCachedName and buildDisplayName; whichever ran last decides what
     * getInstrumentName returns.
     */
    public String cachedName;

    /**
     * Tri-state cache for isLastWeekOfMonth: -1 means not yet computed, 1 means it returns true,
     * and 0 means it returns false.
     */
    public byte nearExpiryFlag = -1;

    public DerivativesScripInfo() {
    }

    @Override
    public final Exchanges getExchange() {
        return exchange;
    }

    /**
     * Writes exactly twelve values in the order the Parcel constructor reads them. The fields from
     * underlyingName onward are not written, so an unparceled copy has cachedName null and
     * nearExpiryFlag -1, and both caches are rebuilt on first use.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(exchange, flags);
        dest.writeInt(scripCode);
        dest.writeString(symbol);
        dest.writeString(series);
        dest.writeString(companyName);
        dest.writeString(displayName);
        dest.writeFloat(tickSize);
        dest.writeParcelable(optionType, flags);
        dest.writeLong(expiryDate);
        dest.writeFloat(strikePrice);
        dest.writeInt(quantity);
        dest.writeFloat(basePrice);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads the twelve values in the same order as writeToParcel. Changing one side without the
     * other shifts every later field.
     */
    public DerivativesScripInfo(Parcel source) {
        exchange = source.readParcelable(Exchanges.class.getClassLoader());
        scripCode = source.readInt();
        symbol = source.readString();
        series = source.readString();
        companyName = source.readString();
        displayName = source.readString();
        tickSize = source.readFloat();
        optionType = source.readParcelable(OptionType.class.getClassLoader());
        expiryDate = source.readLong();
        strikePrice = source.readFloat();
        quantity = source.readInt();
        basePrice = source.readFloat();
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to create typed
     * arrays for unparceled lists.
     */
    public static final Creator<DerivativesScripInfo> CREATOR = new Creator<DerivativesScripInfo>() {
        @Override
        public DerivativesScripInfo createFromParcel(Parcel source) {
            return new DerivativesScripInfo(source);
        }

        @Override
        public DerivativesScripInfo[] newArray(int size) {
            return new DerivativesScripInfo[size];
        }
    };

    @Override
    public final long getExpiryDate() {
        return expiryDate;
    }

    @Override
    public final float getStrikePrice() {
        return strikePrice;
    }

    @Override
    public final OptionType getOptionType() {
        return optionType;
    }

    @Override
    public final int getLotSize() {
        return scripCode;
    }

    @Override
    public final void setTradingSymbol(String tradingSymbol) {
        this.symbol = tradingSymbol;
    }

    @Override
    public final void setLotSize(int lotSize) {
        this.scripCode = lotSize;
    }

    @Override
    public final void setExchange(Exchanges exchange) {
        this.exchange = exchange;
    }

    /**
     * MX and NX contracts always count as available with no query. Other exchanges defer to
     * ScripQueries.isBigTrade.
     */
    @Override
    public final boolean isAvailable(Context context) {
        if (exchange == Exchanges.MX || exchange == Exchanges.NX)
            return true;
        return ScripQueries.getInstance().isBigTrade(context, exchange.getValue(), scripCode, symbol);
    }

    @Override
    public final Segment getPriceInfo() {
        return Segment.getSegment(exchange);
    }

    @Override
    public final String getTradingSymbol() {
        return symbol;
    }

    @Override
    public final String getInstrumentName() {
        return getCachedName();
    }

    /**
     * Builds the label from an instrument-type code that ScripQueries looks up by exchange,
     * symbol, expiry and option type. It is interpreted in the CASH segment for most exchanges and
     * in COMMODITY for MX and NX. Every branch calls optionType.getValue(), so a null optionType
     * throws a NullPointerException.
     */
    @Override
    public final String getDisplayName(Context context) {
        if (exchange != Exchanges.RN && exchange != Exchanges.RM) {
            if (exchange != Exchanges.MX && exchange != Exchanges.NX) {
                return InstrumentType.getInstrumetTypeFromInt(ScripQueries.getInstance().getInstType(context,
                        exchange.getValue(), symbol, expiryDate, (short) optionType.getValue()), Segment.CASH).toStringValue(0);
            }
            return InstrumentType.getInstrumetTypeFromInt(ScripQueries.getInstance().getInstType(context,
                    exchange.getValue(), symbol, expiryDate, (short) optionType.getValue()), Segment.COMMODITY).toStringValue(0);
        }
        // RN and RM skip the lookup: FUT gives FUTCUR, and any other option type gives OPTCUR.
        if (optionType.getValue() == OptionType.FUT.getValue()) {
            return InstrumentType.FUTCUR.toStringValue();
        }
        return InstrumentType.OPTCUR.toStringValue();
    }

    /**
     * Lazy lookup like the cash model: once a non-null name is stored, no further queries run.
     */
    @Override
    public final String getDescription(Context c) {

        // Check if company name is null
        if (companyName == null) {
            // RN, RM, MX and NX use the symbol as the company name without touching the database.
            if (exchange == Exchanges.RN || exchange == Exchanges.RM ||
                    exchange == Exchanges.MX || exchange == Exchanges.NX) {
                companyName = symbol;
            } else {

                companyName = ScripQueries.getInstance().getCompanyName2(c, symbol);
            }
        }
        return companyName;
    }

    /**
     * Builds the name once and reuses it. Example: symbol "ABC" with FUT or XX gives "ABC " plus
     * the date formatted as dd-MMM-yyyy. Any other option type appends the type and
     * getFormattedStrike. An expiry of 0 gives just "ABC". With a non-zero expiry and a null
     * optionType nothing is built, and the current null or empty value is returned.
     */
    public final String getCachedName() {
        String cachedName = this.cachedName;
        if (cachedName == null || cachedName.isEmpty()) {
            if (expiryDate != 0) {
                if (optionType == OptionType.XX || optionType == OptionType.FUT) {
                    this.cachedName = symbol + " " + AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy");
                } else if (optionType != null) {
                    this.cachedName = symbol + " " + AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy") + " " + optionType.toString() + " " + getFormattedStrike();
                }
            } else {
                this.cachedName = symbol;
            }
        }
        return this.cachedName;
    }


    /**
     * Unlike getCachedName, this always rebuilds and overwrites cachedName, which also changes
     * what getInstrumentName returns afterwards. The date has its dashes removed (dd-MMM-yyyy
     * becomes ddMMMyyyy). The strike uses 2 digits for RN and RM and 0 otherwise, fewer than
     * getFormattedStrike uses. A null optionType with a non-zero expiry leaves cachedName as it
     * was.
     */
    public final String buildDisplayName() {
        if (expiryDate != 0) {
            if (optionType == OptionType.XX || optionType == OptionType.FUT) {
                cachedName = symbol + " " + AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy").replace("-", "");
            } else if (null != optionType) {
                String name = symbol + " " + AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy").replace("-", "") + " " + optionType.toString() + " ";

                if (exchange == Exchanges.RN || exchange == Exchanges.RM)
                    name +=  AppUtils.getInstance().formatFloatDigits(strikePrice, 2);
                else
                    name +=  AppUtils.getInstance().formatFloatDigits(strikePrice, 0);
                cachedName = name;
            }
        } else {
            cachedName = symbol;
        }
        return cachedName;
    }

    /**
     * Hands this object and the flag to ScripQueries.getMinLotQty2, which computes the lot
     * quantity.
     */
    public final int fetchLotSize(Context context, boolean fromDetailScrip) {
        return ScripQueries.getInstance().getMinLotQty2(context, this, fromDetailScrip);
    }

    /**
     * MX and NX return the stored tickSize without a query. Other exchanges read TICK_SIZE from a
     * table chosen by exchange. A result of 0 becomes 5, and that covers a null Context, an
     * unmatched exchange, no row, or a logged exception.
     */
    @Override
    public final int getIconResource(Context context) {

        if (exchange == Exchanges.MX || exchange == Exchanges.NX)
            return (int) tickSize;
        else {
            ScripQueries.getInstance();
            Cursor cursor = null;
            int tickSizeValue = 0;
            try {
                if (context != null) {
                    try {
                        SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                        // The case comes from the switch map indexed by exchange ordinal. Cases 3,
                        // 5, 6 and 7 filter by symbol, option-type value and expiry; cases 4 and 8
                        // filter by symbol only. A null optionType throws while the arguments are
                        // built, and the outer catch logs it.
                        switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchange.ordinal()]) {
                            case 3:
                                cursor = readableDatabase.query("MXCurrScripDetail", new String[]{"TICK_SIZE"},
                                        "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE=?",
                                        new String[]{String.valueOf(symbol), String.valueOf(optionType.getValue()),
                                                String.valueOf(expiryDate)}, null, null, null);
                                break;
                            case 4:
                                cursor = readableDatabase.query("NCDEXCOMMDravaBex", new String[]{"TICK_SIZE"},
                                        "SYMBOL =?", new String[]{String.valueOf(symbol)}, null, null, null);
                                break;
                            case 5:
                                cursor = readableDatabase.query("NFScripDetail", new String[]{"TICK_SIZE"},
                                        "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE=?",
                                        new String[]{symbol, String.valueOf(optionType.getValue()), String.valueOf(expiryDate)},
                                        null, null, null);
                                break;
                            case 6:
                                cursor = readableDatabase.query("BFScripDetail", new String[]{"TICK_SIZE"},
                                        "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE=?",
                                        new String[]{symbol, String.valueOf(optionType.getValue()), String.valueOf(expiryDate)},
                                        null, null, null);
                                break;
                            case 7:
                                cursor = readableDatabase.query("NCCurrScripDetail", new String[]{"TICK_SIZE"},
                                        "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE=?",
                                        new String[]{symbol, String.valueOf(optionType.getValue()), String.valueOf(expiryDate)},
                                        null, null, null);
                                break;
                            case 8:
                                cursor = readableDatabase.query("MXCurrDravaBex", new String[]{"TICK_SIZE"},
                                        "SYMBOL =?", new String[]{symbol}, null, null, null);
                                break;
                            default:
                                break;
                        }
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                tickSizeValue = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                            }
                        } catch (Exception e) {
                            new ErrorLogger(context).logError("getTickSize(1)-ex-" + exchange, "Error", e, "DravaBex");
                        }
                    } catch (Exception e) {
                        new ErrorLogger(context).logError("getTickSize(2)-ex-" + exchange + "-sym-" + symbol, "Error", e, "DravaBex");
                    }
                }
            } finally {
                ScripQueries.closeCursor(cursor);
            }
            // Falls back to a tick size of 5 when none was found
            return tickSizeValue == 0 ? 5 : tickSizeValue;
        }


    }

    /**
     * Returns the minimum lot as text: the quantity and trading unit joined by one space in SQL
     * under the alias MIN_LOT_QTY_STR. It returns an empty string when the Context is null, no
     * case matches, no row is found, or an exception is logged.
     */
    public final String getMinLotQtyString(FragmentActivity context) {
        ScripQueries.getInstance();
        Cursor cursor = null;
        String minLotQty = "";
        try {
            if (context != null) {
                try {
                    SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                    switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchange.ordinal()]) {
                        case 3:
                            // Joins scrip detail to master rows on symbol and matches scripCode
                            // inside SCRIPWITHSTKPRICE with LIKE. For example, scripCode 1234
                            // becomes the pattern "%1234,%", which requires a comma right after
                            // the code.
                            cursor = readableDatabase.rawQuery("select MIN_LOT_QTY ||' '|| TRD_UNIT MIN_LOT_QTY_STR from MCXCOMMScripDetail  mcd join MCXCOMMDravaBex  mcs on mcd.symbol = mcs.symbol where mcd.SCRIPWITHSTKPRICE like ? and mcs.SYMBOL = ?",
                                    new String[]{"%" + scripCode + ",%", String.valueOf(symbol)});
                            break;
                        case 4:
                            // This table supplies TRD_UNIT_FAC in place of MIN_LOT_QTY, under the
                            // same alias, so the read step below stays the same for both cases.
                            cursor = readableDatabase.query("NCDEXCOMMDravaBex",
                                    new String[]{"TRD_UNIT_FAC ||' '|| TRD_UNIT MIN_LOT_QTY_STR"}, "SYMBOL =?",
                                    new String[]{symbol}, null, null, null);
                            break;
                        default:
                            break;
                    }
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            minLotQty = cursor.getString(cursor.getColumnIndex("MIN_LOT_QTY_STR"));
                        }
                    } catch (Exception e) {
                        new ErrorLogger(context).logError("getMinLotQtyInString(1)-ex-" + exchange, "Error", e, "DravaBex");
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).logError("getMinLotQtyInString(2)-ex-" + exchange, "Error", e, "DravaBex");
                }
            }
        } finally {
            ScripQueries.closeCursor(cursor);
        }
        return minLotQty;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public final void setUnderlyingName(String underlyingName) {
        this.underlyingName = underlyingName;
    }

    public final void setSegmentCode(int segmentCode) {
        this.segmentCode = segmentCode;
    }

    public final void setTickSize(int tickSize) {
        this.tickSize = tickSize;
    }

    public final void setStrikeText(String strikeText) {
        this.strikeText = strikeText;
    }

    public final void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Reads MULTIPLIER by symbol from the master table for the exchange's case. It returns 0.0
     * when the Context is null, no case matches, no row is found, or an exception is logged.
     */
    public final float getMultiplier2(Context context) {
        ScripQueries.getInstance();
        Cursor cursor = null;
        float multiplier = 0.0F;
        try {
            if (context != null) {
                try {
                    SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                    switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchange.ordinal()]) {
                        case 3:
                            cursor = readableDatabase.query("MCXCOMMDravaBex", new String[]{"MULTIPLIER"},
                                    "SYMBOL =?", new String[]{symbol}, null, null, null);
                            break;
                        case 5:
                            cursor = readableDatabase.query("NFDravaBex", new String[]{"MULTIPLIER"}, "SYMBOL =?",
                                    new String[]{symbol}, null, null, null);
                            break;
                        case 6:
                            cursor = readableDatabase.query("BFDravaBex", new String[]{"MULTIPLIER"}, "SYMBOL =?",
                                    new String[]{symbol}, null, null, null);
                            break;
                        case 7:
                            cursor = readableDatabase.query("NCCurrDravaBex", new String[]{"MULTIPLIER"},
                                    "SYMBOL =?", new String[]{symbol}, null, null, null);
                            break;
                        case 8:
                            cursor = readableDatabase.query("MXCurrDravaBex", new String[]{"MULTIPLIER"},
                                    "SYMBOL =?", new String[]{symbol}, null, null, null);
                            break;
                        default:
                            break;
                    }
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            multiplier = cursor.getFloat(cursor.getColumnIndex("MULTIPLIER"));
                        }
                    } catch (Exception e) {
                        new ErrorLogger(context).logError("getMultiplier(1)-ex-" + exchange + "-multi-" + multiplier, "Error", e, "DravaBex");
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).logError("getMultiplier(2))-ex-" + exchange + "-sym-" + symbol, "Error", e, "DravaBex");
                }
            }
        } finally {
            ScripQueries.closeCursor(cursor);
        }
        return multiplier;
    }

    /**
     * Shows 4 decimal digits for RN and RM and 2 for the rest. getCachedName and
     * getOptionTypeAndStrike rely on this.
     */
    public final String getFormattedStrike() {
        if(exchange == Exchanges.RN || exchange == Exchanges.RM)
        {
            return AppUtils.getInstance().formatFloatDigits(strikePrice, 4);
        }else {
            return AppUtils.getInstance().formatFloatDigits(strikePrice, 2);
        }
    }

    /**
     * Futures (FUT, XX) and a null option type have no strike, so they give an empty string. Other
     * types give the type and strike separated by a space.
     */
    public final String getOptionTypeAndStrike()
    {
        if (optionType==null||optionType == OptionType.XX || optionType == OptionType.FUT)
            return "";
        return optionType.toString() + " " + getFormattedStrike();
    }



    /**
     * The answer is computed once per object from the expiry's day of month and stored in
     * nearExpiryFlag.
     */
    public final boolean isLastWeekOfMonth()
    {
        if (nearExpiryFlag == -1)
        {
            // An expiry of 0 or less returns false without storing anything, so the check runs
            // again on the next call.
            if (expiryDate > 0)
            {
                Calendar mCalendar = Calendar.getInstance();
                // expiryDate is in seconds, and Calendar needs milliseconds. The day is taken in
                // the default time zone of Calendar.getInstance.
                mCalendar.setTimeInMillis(expiryDate * 1000);

                int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                int date = mCalendar.get(Calendar.DATE);

                // True when at least 7 days of the month remain after the expiry day. In a 31-day
                // month, day 24 gives 31 <= 31 and sets the flag to 1; day 25 gives 32 > 31 and
                // sets it to 0.
                if ((date + 7) <= lastDay)
                    nearExpiryFlag = 1;
                else
                    nearExpiryFlag = 0;

                return nearExpiryFlag == 1;
            }
        }
        else
        {
            return nearExpiryFlag == 1;
        }
        return false;
    }
}
