/*
 * Holds one cash-market scrip's exchange, code, symbol, series and names, and passes it between
 * Android components as a Parcelable. The IScrip methods answer partly from these fields and
 * partly from the local scrip database. isAvailable and the company-name lookup go through the
 * ScripQueries singleton, while getIconResource opens the readable database from LpDatabaseHelper
 * itself and queries a table chosen by exchange. The company name is fetched lazily and stored
 * back into its field, so later calls skip the lookup once a non-null name is held.
 */
package com.renbevel.genericmodule.scripmaster.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import app.scripmaster.ScripQueries.ExchangesSwitchMap;

import app.instrument.Segment;

import app.core2.ErrorLogger;

public class CashScripInfo implements Parcelable, IScrip
{
    /**
     * Drives the table choice in getIconResource and the company-name rule in getDescription.
     * isAvailable and getIconResource call methods on it, so it must be set before they run.
     */
    public Exchanges   exchange;
    public int         scripCode;
    public String      symbol;
    public String      series;
    public String      companyName;
    public String      displayName;
    public int         lotSize;
    public int         tickSize;

    public CashScripInfo()
    {
    }

    /**
     * The Parcel constructor reads these values back in exactly this order. A field added or moved
     * here must be read at the same position there, or every later value is read into the wrong
     * field.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(exchange, flags);
        dest.writeInt(scripCode);
        dest.writeString(symbol);
        dest.writeString(series);
        dest.writeString(companyName);
        dest.writeString(displayName);
        dest.writeInt(lotSize);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Mirror of writeToParcel: exchange, scripCode, symbol, series, companyName, displayName, then
     * lotSize.
     */
    public CashScripInfo(Parcel source)
    {
        exchange = source.readParcelable(Exchanges.class.getClassLoader());
        scripCode = source.readInt();
        symbol = source.readString();
        series = source.readString();
        companyName = source.readString();
        displayName = source.readString();
        lotSize = source.readInt();
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to create typed
     * arrays when unparceling lists.
     */
    public static final Creator<CashScripInfo> CREATOR = new Creator<CashScripInfo>()
    {
        @Override
        public CashScripInfo createFromParcel(Parcel source)
        {
            return new CashScripInfo(source);
        }

        @Override
        public CashScripInfo[] newArray(int size)
        {
            return new CashScripInfo[size];
        }
    };

    @Override
    public final Exchanges getExchange()
    {
        return exchange;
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
    public final void setLotSize(int lotSize)
    {
        this.scripCode = lotSize;
    }

    /**
     * Defers entirely to ScripQueries.isBigTrade with the exchange value, scripCode and symbol. A
     * null exchange throws a NullPointerException at getValue.
     */
    @Override
    public final boolean isAvailable(Context context)
    {
        return ScripQueries.getInstance().isBigTrade(context, exchange.getValue(), scripCode, symbol);
    }

    @Override
    public final Segment getPriceInfo()
    {
        return Segment.getSegment(exchange);
    }

    @Override
    public final String getTradingSymbol()
    {
        return symbol;
    }

    @Override
    public final String getInstrumentName()
    {
        return symbol;
    }

    /**
     * Lazy lookup: the first call with a null name fills companyName, and every later call returns
     * the stored value.
     */
    @Override
    public final String getDescription(Context c) {

        // Check if company name is null
        if (companyName == null) {
            // For RN and RM the symbol itself serves as the company name, so no database query or
            // Context is needed.
            if (exchange == Exchanges.RN || exchange == Exchanges.RM) {
                companyName = symbol;
            } else {

                // Other exchanges look the name up by symbol. If that returns null, the field
                // stays null and the query runs again on the next call.
                companyName = ScripQueries.getInstance().getCompanyName2(c, symbol);
            }
        }
        return companyName;
    }

    @Override
    public final String getDisplayName(Context context)
    {
        return displayName;
    }

    /**
     * Returns the tick size read from the local database rather than a resource id. It returns -1
     * when the Context is null, when no case matches the exchange, when no row is found, or when
     * any exception is caught and logged.
     */
    @Override
    public final int getIconResource(Context context) {
        ScripQueries.getInstance();
        Cursor cursor = null;
        int tickSize = -1;
        try
        {
            if (context != null)
            {
                try
                {
                    SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                    // The case number comes from the switch map indexed by the exchange ordinal.
                    // Cases 1 and 2 look up TICKSIZE by SCRIPCODE, cases 3 and 4 look up TICK_SIZE
                    // by SYMBOL, and any other exchange leaves the cursor null so -1 is returned.
                    switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchange.ordinal()])
                    {
                        case 1:
                            cursor = readableDatabase.query("NCDravaBex", new String[]{"TICKSIZE"},
                                    "SCRIPCODE =?", new String[]{String.valueOf(scripCode)}, null, null, null);
                            break;
                        case 2:
                            cursor = readableDatabase.query("BCDravaBex", new String[]{"TICKSIZE"},
                                    "SCRIPCODE =?", new String[]{String.valueOf(scripCode)}, null, null, null);
                            break;
                        case 3:
                            cursor = readableDatabase.query("MCXCOMMDravaBex", new String[]{"TICK_SIZE"},
                                    "SYMBOL =?", new String[]{String.valueOf(symbol)}, null, null, null);
                            break;
                        case 4:
                            cursor = readableDatabase.query("NCDEXCOMMDravaBex", new String[]{"TICK_SIZE"},
                                    "SYMBOL =?", new String[]{String.valueOf(symbol)}, null, null, null);
                            break;
                        default:
                            break;
                    }
                    // The inner try keeps read failures (tag "(1)") apart from query failures (tag
                    // "(2)") in the error log, and both keep tickSize at -1.
                    try
                    {
                        if (cursor != null && cursor.moveToFirst())
                        {
                            // Commodity tables name the column TICK_SIZE
                            tickSize = exchange != Exchanges.MX && exchange != Exchanges.NX
                                    ? cursor.getInt(cursor.getColumnIndex("TICKSIZE"))
                                    : cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                        }
                    }
                    catch (Exception e)
                    {
                        new ErrorLogger(context).logError("getTickSize(1)-ex-" + exchange + "-scripCode-" + scripCode, "Error", e, "DravaBex");
                    }
                }
                catch (Exception e)
                {
                    new ErrorLogger(context).logError("getTickSize(2)-ex-" + exchange + "-scripCode-" + scripCode, "Error", e, "DravaBex");
                }
            }
        }
        finally
        {
            // Runs on every path, including a skipped lookup and a logged exception, so the cursor
            // is never left open.
            ScripQueries.closeCursor(cursor);
        }
        return tickSize;

    }

    @Override
    public final void setExchange(Exchanges exchange)
    {
        this.exchange = exchange;
    }
}
