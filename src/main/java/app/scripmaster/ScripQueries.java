package app.scripmaster;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.core.AppUtils;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import app.core2.ErrorLogger;
import java.util.ArrayList;
import android.text.TextUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import app.instrument.InstrumentKind;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import androidx.fragment.app.FragmentActivity;
import app.instrument.PriceValue;
import app.instrument.TradeLimits;
import java.util.LinkedHashMap;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;
import android.os.Build;
import java.util.HashMap;
import app.instrument.ScripKey;
import app.instrument.ScripRecord;
import java.util.Iterator;
import java.util.Map;
import app.instrument.ScripNode;
import app.resources2.ScripItem;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import app.instrument.ContractInfo;
import analytics.Analytics;
import app.core.FeedApiType;
import app.dialog.AppChannel;
import network.NetworkUtils;
import m0.SymbolRegistry;
import com.renbevel.genericmodule.scripmaster.Masters;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Nearly every member is static and opens its own readable or writable database; the synchronized
 * instance methods and the flag field are reached through the lazily created object from
 * getInstance.
 */
public final class ScripQueries {

    /**
     * Singleton slot filled on the first getInstance call; it is public, so it can also be read or
     * replaced directly.
     */
    public static ScripQueries instance = null;
    /**
     * Set by buildMasterRequest to the number of VersionMaster rows it was asked to request, and
     * also sent as MasterCount in the request map.
     */
    public short flag = 0;

    /**
     * Builds the scrip list for a symbol on one exchange. NC and BC look the symbol up in their
     * index master and add every scrip whose INDEXSTRING lists a matching index code; MX and NX do
     * the same over the commodity detail and master tables; RN and RM ignore the symbol and give
     * one nearest-expiry row per currency symbol; NF and BF list index members for BIGTRADELIST
     * and one nearest future per symbol otherwise. Returns null for a blank symbol, an unknown
     * exchange, a null context or an exchange without a case.
     */
    public static ArrayList getMarketWatchList(Context context, int exchangeCode, String symbol) {
        Exchanges exchange;
        ArrayList scripInfoList = null;
        // indicesCursor walks the matched index rows and scrips walks the members of the current
        // index; both are closed again in the finally block whatever path was taken.
        Cursor indicesCursor = null, scrips = null;


        // A null, empty or blank symbol returns null before the database is opened.
        if ((symbol == null) || (symbol.trim().equalsIgnoreCase(""))) {
            return null;
        }

        exchange = Exchanges.fromInteger(exchangeCode);

        if ((exchange == null) || (context == null)) {
            return null;
        }
        // Shared scratch values; every case overwrites them before reading them.
        int scriptCode = -1;
        int lotSize = -1;
        String symbolStr = "";

        try {

            SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            switch (exchange) {
                case NC:
                case BC:
                    scripInfoList = new ArrayList<CashScripInfo>();
                    scriptCode = -1;
                    try {

                        // The index master is picked by exchange and the symbol is bound as an
                        // argument, so it needs no quoting.
                        String EXCHANGE_TABLE_NAME = (exchange == Exchanges.NC) ? "IndicesMasterNC" : "IndicesMasterBC";
                        String whereClause = "SYMBOL =?";
                        String[] whereArgs = {symbol};

                        String Columns[] = {"SCRIPCODE"};
                        indicesCursor = db.query(EXCHANGE_TABLE_NAME, Columns, whereClause, whereArgs, null, null, null);
                        // Several index rows can carry the same symbol; each one found contributes
                        // its member scrips in turn, appended to the same list.
                        if (indicesCursor.moveToFirst()) {
                            do {
                                scriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                // The member cursor of the previous index is closed before it is
                                // reopened; a failing close is ignored so the loop carries on.
                                if (scrips != null)
                                    try {
                                        scrips.close();
                                    } catch (Exception e) {
                                    }
                                // INDEXSTRING is a comma separated list of index codes. The four
                                // tests cover the code at the start, in the middle, at the end, or
                                // as the whole value; for code 12, "12,40" meets the first test,
                                // "5,12,40" the second, "40,12" the third and "12" the fourth.
                                scrips = db.rawQuery("SELECT SYMBOL,SCRIPCODE,INST_TYPE FROM "

                                        + ((exchange == Exchanges.NC) ? "NCDravaBex" : "BCDravaBex") + " a WHERE a.INDEXSTRING LIKE '%"
                                        + scriptCode + ",%' OR a.INDEXSTRING LIKE '%,"
                                        + scriptCode + ",%' OR a.INDEXSTRING LIKE '%"
                                        + scriptCode + "' OR a.INDEXSTRING =" + scriptCode + " order by a.symbol", null);

                                if (scrips.moveToFirst()) {
                                    do {
                                        symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        // The SCRIPCODE column is what setLotSize receives, and
                                        // INST_TYPE below becomes displayName; getScripInfo3 and
                                        // getScripInfo fill IScrip objects the same way.
                                        lotSize = scrips.getInt(scrips.getColumnIndex("SCRIPCODE"));
                                        CashScripInfo csi = new CashScripInfo();
                                        csi.setTradingSymbol(symbolStr);
                                        csi.setLotSize(lotSize);
                                        csi.setExchange(exchange);
                                        csi.displayName = scrips.getString(scrips.getColumnIndex("INST_TYPE"));
                                        scripInfoList.add(csi);
                                    } while (scrips.moveToNext());
                                }

                            } while (indicesCursor.moveToNext());

                        }
                    } catch (Exception e) {
                        // A failure inside this case is logged and the list built so far is still
                        // returned.
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(1)-ex-" + exchange, "Error", exception, "DravaBex");
                    }

                    break;

                case MX:
                case NX:
                    String MX_symbol = symbol;
                    try {
                        scripInfoList = new ArrayList<>();
                        // Hyphens are removed before the index table lookup, so "AB-C" is
                        // matched as "ABC".
                        if (symbol.contains("-"))
                            MX_symbol = symbol.replaceAll("-", "");


                        // NX and MX each have their own index master; the hyphen-free symbol is
                        // bound as the argument.
                        String IndicesTableName = (exchange == Exchanges.NX) ? "IndicesMasterNX" : "IndicesMasterMX";
                        String whereindex = "SYMBOL =?";
                        String[] whereArgs = {MX_symbol};
                        // Every column is fetched, though only SCRIPCODE is read from the index
                        // row.
                        indicesCursor = db.query(IndicesTableName, null, whereindex, whereArgs, null, null, null);


                        if (indicesCursor.moveToFirst()) {
                            do {

                                scriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                if (scrips != null)
                                    try {
                                        scrips.close();
                                    } catch (Exception e) {
                                    }
                                // The detail table is joined with the same exchange's master on
                                // SYMBOL, so each contract row also carries the master columns
                                // read below, such as TICK_SIZE and MULTIPLIER.
                                String EXCHANGE_TABLE_NAME = (exchange == Exchanges.NX)
                                        ? "NCDEXCOMMScripDetail AB JOIN NCDEXCOMMDravaBex BC ON AB.SYMBOL==BC.SYMBOL"
                                        : "MCXCOMMScripDetail AB JOIN MCXCOMMDravaBex BC ON AB.SYMBOL==BC.SYMBOL";
                                String query = "SELECT * FROM " + EXCHANGE_TABLE_NAME + " WHERE INDEXSTRING LIKE '%"
                                        + scriptCode + ",%' OR INDEXSTRING LIKE '%,"
                                        + scriptCode + ",%' OR INDEXSTRING LIKE '%"
                                        + scriptCode + "' OR INDEXSTRING =" + scriptCode + " order by symbol";
                                scrips = db.rawQuery(query, null);

                                if (scrips.moveToFirst()) {
                                    do {
                                        symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        // The first entry of SCRIPWITHSTKPRICE is the scrip code
                                        // of the row's first contract; it overwrites scriptCode,
                                        // which the outer loop reloads from the index cursor
                                        // before building its next query.
                                        String scriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                        scriptCode = Integer.parseInt(scriptCodeSP[0]);
                                        // EXPIRY_DATE is read as text and parsed to a long; a null
                                        // or non-numeric value throws and ends this case through
                                        // the catch below, keeping the rows already added.
                                        long expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                        String expiryDateDisplay = AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy");
                                        DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                        // The option type read here is replaced by FUT a few lines
                                        // further down, so every item of this case leaves as a
                                        // future.
                                        computeBean.optionType = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                        computeBean.expiryDate = expiryDate;
                                        computeBean.strikePrice = 0.0F;
                                        computeBean.setTradingSymbol(symbolStr);
                                        computeBean.setLotSize(scriptCode);
                                        computeBean.setCompanyName(symbolStr + " " + expiryDateDisplay);
                                        scrips.getInt(scrips.getColumnIndex("MIN_LOT_SIZE"));
                                        // Master columns land in fields with other names:
                                        // TRD_UNIT_FAC through setTypeCode, TRD_UNIT through
                                        // setStrikeText, PRC_QUOTE_UNIT_FAC through setSegmentCode
                                        // and PRC_QUOTE_UNIT through setUnderlyingName;
                                        // getCommodityScripInfo fills the same fields from the
                                        // same columns.
                                        computeBean.setTypeCode(scrips.getInt(scrips.getColumnIndex("TRD_UNIT_FAC")));
                                        computeBean.setStrikeText(scrips.getString(scrips.getColumnIndex("TRD_UNIT")));
                                        computeBean.setSegmentCode(scrips.getInt(scrips.getColumnIndex("PRC_QUOTE_UNIT_FAC")));
                                        computeBean.setUnderlyingName(scrips.getString(scrips.getColumnIndex("PRC_QUOTE_UNIT")));
                                        computeBean.setExchange(exchange);
                                        computeBean.optionType = OptionType.FUT;
                                        // TICK_SIZE becomes the tick size and MULTIPLIER the base
                                        // price of the item.
                                        computeBean.setTickSize(scrips.getInt(scrips.getColumnIndex("TICK_SIZE")));
                                        computeBean.setBasePrice(scrips.getFloat(scrips.getColumnIndex("MULTIPLIER")));
                                        scripInfoList.add(computeBean);
                                    } while (scrips.moveToNext());
                                }

                                // Closed at the end of every index row; the finally block may
                                // close it again, and a second close of an Android cursor has no
                                // effect.
                                scrips.close();
                            } while (indicesCursor.moveToNext());
                        }


                    } catch (Exception e) {
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(1)-ex-" + exchangeCode + "-symbol-" + symbol, "Error", exception, "CommDravaBex");
                    }


                    break;
                case RN:
                case RM:
                    scripInfoList = new ArrayList<DerivativesScripInfo>();
                    try {
                        // The projection "*,min(EXPIRY_DATE)" with GROUP BY symbol yields one row
                        // per symbol, and SQLite takes the bare columns of that row from the row
                        // holding the minimum, so each symbol contributes its nearest contract of
                        // the bound option type.
                        String Currcolumns[] = {"*,min(EXPIRY_DATE)"};
                        String whereClause = "opt_type =?";
                        // The FUT value is bound as text, as SQLiteDatabase.query binds every
                        // argument.
                        String[] selectionArgs = {(String.valueOf(OptionType.FUT.getValue()))};
                        String CurrencyTableName = (exchange == Exchanges.RN) ? "NCCurrScripDetail" : "MXCurrScripDetail";
                        scrips = db.query(CurrencyTableName, Currcolumns, whereClause, selectionArgs, "symbol", null, null);
                        if (scrips.moveToFirst()) {
                            do {
                                // The first scrip code in the list is taken as the contract's
                                // scrip code.
                                String scriptCodeSP = (scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")));
                                symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                scriptCode = Integer.parseInt(scriptCodeSP.split(",")[0]);
                                DerivativesScripInfo Bean = new DerivativesScripInfo();
                                Bean.setTradingSymbol(symbolStr);
                                Bean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                Bean.setLotSize(scriptCode);
                                Bean.setExchange(exchange);
                                Bean.optionType = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                scripInfoList.add(Bean);
                            } while (scrips.moveToNext());
                        }
                    } catch (Exception e) {
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(4)-ex-" + exchange, "Error", exception, "DravaBex");
                    }


                    break;

                case NF:
                    scripInfoList = new ArrayList<DerivativesScripInfo>();
                    String fscripIncomingData;
                    int fscriptCode = -1;
                    String EXCHANGE_TABLE_NAME;
                    try {
                        // The comparison trims and ignores case, but the bound argument below is
                        // the symbol exactly as passed.
                        if (symbol.trim().equalsIgnoreCase("BIGTRADELIST")) {
                            EXCHANGE_TABLE_NAME = "IndicesMasterNF";
                            String WhereClause = "SYMBOL =?";
                            String[] args = {symbol};
                            indicesCursor = db.query(EXCHANGE_TABLE_NAME, new String[]{"SCRIPCODE"}, WhereClause, args, null, null, null);
                            if (indicesCursor.moveToFirst()) {
                                do {
                                    fscriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));

                                    if (scrips != null)
                                        try {
                                            scrips.close();
                                        } catch (Exception e) {
                                        }
                                    // Same four-way INDEXSTRING match as the cash case, here over
                                    // NFScripDetail with the index code taken from
                                    // IndicesMasterNF.
                                    fscripIncomingData = "SELECT * FROM NFScripDetail a  WHERE a.INDEXSTRING LIKE '%"
                                            + fscriptCode + ",%' OR a.INDEXSTRING LIKE '%,"
                                            + fscriptCode + ",%' OR a.INDEXSTRING LIKE '%"
                                            + fscriptCode + "' OR a.INDEXSTRING =" + fscriptCode + " order by a.symbol";
                                    scrips = db.rawQuery(fscripIncomingData, null);

                                    if (scrips.moveToFirst()) {
                                        do {
                                            String fscriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                            // fscriptCode first held the index code and is now
                                            // overwritten with each contract's first scrip code;
                                            // the next outer iteration reloads it from the index
                                            // cursor.
                                            fscriptCode = Integer.parseInt(fscriptCodeSP[0]);
                                            DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                            computeBean.setTradingSymbol(scrips.getString(scrips.getColumnIndex("SYMBOL")));
                                            computeBean.setLotSize(fscriptCode);
                                            computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                            computeBean.setExchange(exchange);
                                            computeBean.optionType = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                            scripInfoList.add(computeBean);
                                        } while (scrips.moveToNext());
                                    }

                                } while (indicesCursor.moveToNext());
                            }
                        } else {
                            // One future per symbol, with its earliest expiry
                            fscripIncomingData = "SELECT a.symbol,  strftime('%Y-%m-%d', min(expiry_date), 'unixepoch') exp, min(expiry_date) expiry_date, * from  NFScripDetail a left join CompanyMaster b using(symbol) where a.opt_type = " + OptionType.FUT.getValue() + " GROUP BY a.SYMBOL";
                            // The left join on symbol supplies COMPANYNAME from CompanyMaster,
                            // which reads as null for a symbol without a company row;
                            // min(expiry_date) with GROUP BY a.SYMBOL keeps the nearest future per
                            // symbol.
                            scrips = db.rawQuery(fscripIncomingData, null);

                            // A bad row here is logged with tag (2) and ends this listing; rows
                            // already added stay in the result.
                            try {
                                String SymbolStr;
                                if (scrips.moveToFirst()) {
                                    do {
                                        SymbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        String fscriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                        fscriptCode = Integer.parseInt(fscriptCodeSP[0]);
                                        DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                        computeBean.setTradingSymbol(SymbolStr);
                                        computeBean.setLotSize(fscriptCode);
                                        computeBean.setExchange(exchange);
                                        computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                        computeBean.setCompanyName(scrips.getString(scrips.getColumnIndex("COMPANYNAME")));
                                        computeBean.optionType = OptionType.FUT;
                                        scripInfoList.add(computeBean);
                                    } while (scrips.moveToNext());
                                }
                            } catch (Exception e) {
                                Exception exception = e;
                                new ErrorLogger(context).logError("getMarketWatchListIscrip(2)-ex-" + exchange, "Error", exception, "DravaBex");
                            }
                        }

                    } catch (Exception e) {
                        // Errors outside the inner handler, such as a failing index query, are
                        // logged with tag (3).
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(3)-ex-" + exchange, "Error", exception, "DravaBex");
                    }
                    break;

                // Mirrors the NF case over the BF tables, using IndicesMasterBF for the
                // BIGTRADELIST listing.
                case BF:
                    scripInfoList = new ArrayList<DerivativesScripInfo>();
                    int bfscriptCode = -1;
                    String bfscripIncomingData;
                    try {
                        if (symbol.trim().equalsIgnoreCase("BIGTRADELIST")) {
                            String EXCHANGE_TABLE_NAME1 = "IndicesMasterBF";
                            String WhereClause = "SYMBOL =?";
                            String[] args = {symbol};
                            indicesCursor = db.query(EXCHANGE_TABLE_NAME1, new String[]{"SCRIPCODE"}, WhereClause, args, null, null, null);
                            if (indicesCursor.moveToFirst()) {
                                do {
                                    bfscriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                    if (scrips != null)
                                        try {
                                            scrips.close();
                                        } catch (Exception e) {
                                        }
                                    bfscripIncomingData = "SELECT * FROM BFScripDetail a  WHERE a.INDEXSTRING LIKE '%"
                                            + bfscriptCode + ",%' OR a.INDEXSTRING LIKE '%,"
                                            + bfscriptCode + ",%' OR a.INDEXSTRING LIKE '%"
                                            + bfscriptCode + "' OR a.INDEXSTRING =" + bfscriptCode + " order by a.symbol";
                                    scrips = db.rawQuery(bfscripIncomingData, null);
                                    if (scrips.moveToFirst()) {
                                        do {
                                            String fscriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                            bfscriptCode = Integer.parseInt(fscriptCodeSP[0]);
                                            DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                            computeBean.setTradingSymbol(scrips.getString(scrips.getColumnIndex("SYMBOL")));
                                            computeBean.setLotSize(bfscriptCode);
                                            computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                            computeBean.setExchange(exchange);
                                            computeBean.optionType = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                            scripInfoList.add(computeBean);
                                        } while (scrips.moveToNext());
                                    }
                                } while (indicesCursor.moveToNext());

                            }
                        } else {
                            // One future per symbol, with its earliest expiry
                            String scripIncomingData1 = "SELECT a.symbol,  strftime('%Y-%m-%d', min(expiry_date), 'unixepoch') exp, min(expiry_date) expiry_date, * from  BFScripDetail a left join CompanyMaster b using(symbol) where a.opt_type = " + OptionType.FUT.getValue() + " GROUP BY a.SYMBOL";
                            // Same nearest-future-per-symbol query as the NF case, over
                            // BFScripDetail joined with CompanyMaster.
                            scrips = db.rawQuery(scripIncomingData1, null);
                            try {
                                String SymbolStr;
                                if (scrips.moveToFirst()) {
                                    do {
                                        SymbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        String fscriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                        bfscriptCode = Integer.parseInt(fscriptCodeSP[0]);
                                        DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                        computeBean.setTradingSymbol(SymbolStr);
                                        computeBean.setLotSize(bfscriptCode);
                                        computeBean.setExchange(exchange);
                                        computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                        computeBean.setCompanyName(scrips.getString(scrips.getColumnIndex("COMPANYNAME")));
                                        computeBean.optionType = OptionType.FUT;
                                        scripInfoList.add(computeBean);
                                    } while (scrips.moveToNext());
                                }
                            } catch (Exception e) {
                                Exception exception = e;
                                new ErrorLogger(context).logError("getMarketWatchListIscrip(2)-ex-" + exchange, "Error", exception, "DravaBex");
                            }
                        }

                    } catch (Exception e) {
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(3)-ex-" + exchange, "Error", exception, "DravaBex");
                    }
                    break;

                // Exchanges without a case leave scripInfoList null, and null is returned.
                default:
                    break;

            }
        } catch (Exception e5) {
            // Reached only by failures outside the per-case handlers, such as opening the
            // database.
            Exception exception = e5;
            new ErrorLogger(context).logError("getMarketWatchListIscrip(5)-ex-" + exchange, "Error", exception, "DravaBex");
        } finally {
            if (indicesCursor != null) {
                indicesCursor.close();
            }
            if (scrips != null) {
                scrips.close();
            }
        }
        // Null, an empty list or a partly filled list, depending on the path above.
        return scripInfoList;
    }

    /**
     * Returns the minimum lot quantity of a derivative contract, or 0 when context is null, the
     * exchange has no case, no row matches or a lookup fails. Each exchange reads a different
     * column renamed to MIN_LOT_QTY: MIN_LOT_QTY for MX, NF and BF, TRD_UNIT_FAC for NX,
     * MULTIPLIER for RN and MIN_LOT_SIZE for RM. RN and RM match by symbol alone, NX, NF and BF by
     * symbol, option type and expiry, and MX by scrip code and symbol. getFreezedQty uses the
     * result as the lot to round to.
     */
    public static int getMinLotQty2(Context context, DerivativesScripInfo derivativesScripInfo, boolean fromDetailScrip) {
        int i = 0;
        if(context == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            String loggerLevel = "Error";
            String moduleName = "DravaBex";
            // A null exchange on the passed object makes this switch throw NullPointerException,
            // which the outer catch logs before 0 is returned.
            switch (derivativesScripInfo.exchange) {
                case MX:
                    StringBuilder sb = new StringBuilder();
                    // MX matches the contract by its scrip code inside SCRIPWITHSTKPRICE, joining
                    // detail to master on symbol; the symbol is bound and the code is written in
                    // as a number.
                    sb.append("select MIN_LOT_QTY from MCXCOMMScripDetail mcd join MCXCOMMDravaBex mcs on mcd.symbol = mcs.symbol where mcd.SCRIPWITHSTKPRICE like '%");
                    sb.append(derivativesScripInfo.scripCode);
                    sb.append(",%' and mcs.SYMBOL = ?");
                    cursor = readableDatabase.rawQuery(sb.toString(), new String[]{derivativesScripInfo.symbol});
                    break;
                case NX:
                    // The alias in the column string renames TRD_UNIT_FAC to MIN_LOT_QTY, so the
                    // single read further down fits this case as well as the others.
                    cursor = readableDatabase.query("NCDEXCOMMScripDetail", new String[]{"TRD_UNIT_FAC MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case NF:
                    cursor = readableDatabase.query("NFScripDetail", new String[]{"MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case BF:
                    cursor = readableDatabase.query("BFScripDetail", new String[]{"MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case RN:
                    // RN and RM read from their master tables, not their detail tables, so expiry
                    // and option type play no part.
                    cursor = readableDatabase.query("NCCurrDravaBex", new String[]{"MULTIPLIER MIN_LOT_QTY"}, "SYMBOL =?", new String[]{derivativesScripInfo.symbol}, null, null, null);
                    break;
                case RM:
                    cursor = readableDatabase.query("MXCurrDravaBex", new String[]{"MIN_LOT_SIZE MIN_LOT_QTY"}, "SYMBOL =?", new String[]{derivativesScripInfo.symbol}, null, null, null);
                    break;
                default:
                    break;
            }
            try {
                // Only the first matching row is read; a null cursor from the default case leaves
                // the result at 0.
                if(cursor != null && cursor.moveToFirst()) {
                    // For JPYINR, when fromDetailScrip is true, 10000 is returned in place of the table's lot
                    // value, but only once a row was found.
                    i = derivativesScripInfo.symbol.equalsIgnoreCase("JPYINR") && fromDetailScrip ? 10000
                            : cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                }
            } catch(Exception e) {
                ErrorLogger errorLogger = new ErrorLogger(context);
                StringBuilder message = new StringBuilder();
                message.append("getMinLotQty(1)-ex-");
                message.append(derivativesScripInfo.exchange);
                message.append("-sym-");
                message.append(derivativesScripInfo.symbol);
                errorLogger.logError(message.toString(), loggerLevel, e, moduleName);
            }
        } catch(Exception e2) {
            ErrorLogger errorLogger2 = new ErrorLogger(context);
            StringBuilder message = new StringBuilder();
            message.append("getMinLotQty(2)-ex-");
            message.append(derivativesScripInfo.exchange);
            message.append("-sym-");
            message.append(derivativesScripInfo.symbol);
            errorLogger2.logError(message.toString(), "Error", e2, "DravaBex");
        } finally {
            // closeCursor accepts null, so the finally block also works when no case opened a
            // cursor.
            closeCursor(cursor);
        }
        return i;
    }

    /**
     * Builds a UNION ALL of selects over the scrip tables, either for one exchange or for all when
     * exchange is NONE. symbolFilter filters by symbol, and numericFilter by strike, scrip code or
     * expiry year. When withoutNewDate is true, newdate is not selected, so a positive numericFilter would refer to a
     * missing column.
     */
    public static String buildSearchQuery(String symbolFilter, int numericFilter, boolean withoutNewDate, Exchanges exchange) {
        // Cash parts select constants for strike (0), expiry (0) and OPT_TYPE (6) so that they
        // line up column for column with the derivative parts of the UNION ALL.
        String cashSelect = "SELECT SYMBOL,SCRIPCODE, 0 STRIKEPRICE, 0 EXPIRY_DATE,6 OPT_TYPE, ";
        String where = " where ";
        String join = " join ";
        String unionAll = " UNION ALL ";
        StringBuilder sb = new StringBuilder();
        String symbol = symbolFilter;
        // Cash parts appear only without a symbol filter and with a positive numericFilter, where
        // they search cash scrips by scrip code prefix.
        if(TextUtils.isEmpty(symbolFilter)) {
            Exchanges allExchanges = Exchanges.NONE;
            // Example: a null symbolFilter, numericFilter 500 and exchange NONE give a NCDravaBex
            // part and a BCDravaBex part, each testing SCRIPCODE like '500%'.
            if((exchange == allExchanges || exchange == Exchanges.NC) && numericFilter > 0) {
                sb.append(cashSelect);
                sb.append(Exchanges.NC.getValue());
                sb.append(" EX ,'' newdate, 12 priority,1 myrank FROM ");
                sb.append("NCDravaBex");
                sb.append(where);
                sb.append(" SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%'");
            }
            // A separator is added only when text is already present, so the query never starts
            // with UNION ALL.
            if(sb.length() > 0) {
                sb.append(unionAll);
            }
            if((exchange == allExchanges || exchange == Exchanges.BC) && numericFilter > 0) {
                sb.append(cashSelect);
                sb.append(Exchanges.BC.getValue());
                sb.append(" EX ,'' newdate, 12 priority,1 myrank FROM ");
                sb.append("BCDravaBex");
                sb.append(where);
                sb.append(" SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%'");
            }
        }
        // The NF part is added for NONE and NF, whatever the filters are.
        if(exchange == Exchanges.NONE || exchange == Exchanges.NF) {
            if(sb.length() > 0) {
                sb.append(unionAll);
            }
            if(withoutNewDate) {
                // OPT_TYPE is recoded for sorting: 6 becomes 1, while 2 and 3 keep their values
                // and other values become NULL. getScripsByStrike and searchScrips turn 1 back
                // into 6 when they read the rows.
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.NF.getValue());
                // With withoutNewDate the seventh column is '' COMPANYNAME, the name searchScrips
                // selects in its outer query.
                sb.append(" EX ,'' COMPANYNAME,12 priority,1 myrank FROM ");
                sb.append("NFScripDetail");
                sb.append(join);
                sb.append("NFScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                // newdate is the expiry's four-digit year as text; the numeric filter compares it
                // with newdate="<n>".
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.NF.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,12 priority,1 myrank FROM ");
                sb.append("NFScripDetail");
                sb.append(join);
                sb.append("NFScripDetailNew");
                sb.append(" using(rownum) ");
            }
            // With a null symbolFilter and numericFilter <= 0 the where clause stays empty, which leaves the SQL
            // incomplete.
            sb.append(where);
            if(symbol != null) {
                // Index symbols are stored under their derivatives names
                if(symbol.equals("NIFTYBANK")) {
                    symbol = "BANKNIFTY";
                }
                if(symbol.equals("NIFTYFINSERVICE")) {
                    symbol = "FINNIFTY";
                }
                if(symbol.equals("NIFTYMIDSELECT")) {
                    symbol = "MIDCPNIFTY";
                }
                // The symbol is written into a double-quoted SQL literal with embedded double
                // quotes doubled. Any renaming done above is kept in symbol, so the BF, RN and MX
                // parts added later use the renamed value too.
                sb.append(" SYMBOL=\"");
                sb.append(symbol.replace("\"", "\"\""));
                sb.append("\" ");
            }
            // A positive numericFilter adds an OR group; combined with a symbol it narrows that
            // symbol's rows, and alone it is the whole condition.
            if(numericFilter > 0) {
                if(symbol != null) {
                    sb.append(" AND ");
                }
                // Example: numericFilter = 25 matches strike '25.0', scrip codes starting with 25, expiry year
                // "25" and strikes whose text starts with 25.
                sb.append("  (STRIKEPRICE ='");
                sb.append((float) numericFilter);
                sb.append("' OR SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%' OR newdate=\"");
                sb.append(numericFilter);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(numericFilter);
                sb.append("%' )");
            }
        }
        // Repeats the NF part over BFScripDetail and BFScripDetailNew, joined on rownum, without a
        // renaming step of its own.
        if(exchange == Exchanges.NONE || exchange == Exchanges.BF) {
            if(sb.length() > 0) {
                sb.append(unionAll);
            }
            if(withoutNewDate) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.BF.getValue());
                sb.append(" EX ,'' COMPANYNAME,12 priority,1 myrank FROM ");
                sb.append("BFScripDetail");
                sb.append(join);
                sb.append("BFScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.BF.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,12 priority,1 myrank FROM ");
                sb.append("BFScripDetail");
                sb.append(join);
                sb.append("BFScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(where);
            if(symbol != null) {
                sb.append(" SYMBOL=\"");
                sb.append(symbol.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(numericFilter > 0) {
                if(symbol != null) {
                    sb.append(" AND ");
                }
                sb.append("  (STRIKEPRICE ='");
                sb.append((float) numericFilter);
                sb.append("' OR SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%' OR newdate=\"");
                sb.append(numericFilter);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(numericFilter);
                sb.append("%' )");
            }
        }
        // The RN part uses priority 13, which sorts its rows after NF and BF rows of equal myrank
        // in the callers' ORDER BY.
        if(exchange == Exchanges.NONE || exchange == Exchanges.RN) {
            if(sb.length() > 0) {
                sb.append(unionAll);
            }
            if(withoutNewDate) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.RN.getValue());
                sb.append(" EX ,'' COMPANYNAME ,13 priority,1 myrank FROM ");
                sb.append("NCCurrScripDetail");
                sb.append(join);
                sb.append("NCCurrScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.RN.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,13 priority,1 myrank FROM ");
                sb.append("NCCurrScripDetail");
                sb.append(join);
                sb.append("NCCurrScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(where);
            if(symbol != null) {
                sb.append(" SYMBOL=\"");
                sb.append(symbol.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(numericFilter > 0) {
                if(symbol != null) {
                    sb.append(" AND ");
                }
                sb.append(" ( STRIKEPRICE ='");
                sb.append((float) numericFilter);
                sb.append("' OR SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%' OR newdate=\"");
                sb.append(numericFilter);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(numericFilter);
                sb.append("%' )");
            }
        }
        AppUtils.getInstance().getClass();
        AppUtils.getInstance().getClass();
        Exchanges exchange3 = Exchanges.MX;
        // The MX part uses priority 15, placing it last among the derivative parts of equal
        // myrank.
        if(exchange == exchange3 || exchange == Exchanges.NONE) {
            if(sb.length() > 0) {
                sb.append(unionAll);
            }
            if(withoutNewDate) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(exchange3.getValue());
                sb.append(" EX ,'' COMPANYNAME ,15 priority,1 myrank FROM ");
                sb.append("MCXCOMMScripDetail");
                sb.append(join);
                sb.append("MCXCOMMScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(exchange3.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,15 priority,1 myrank FROM ");
                sb.append("MCXCOMMScripDetail");
                sb.append(join);
                sb.append("MCXCOMMScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(where);
            if(symbol != null) {
                sb.append(" SYMBOL=\"");
                sb.append(symbol.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(numericFilter > 0) {
                if(symbol != null) {
                    sb.append(" AND ");
                }
                sb.append(" ( STRIKEPRICE ='");
                sb.append((float) numericFilter);
                sb.append("' OR SCRIPCODE like '");
                sb.append(numericFilter);
                sb.append("%' OR newdate=\"");
                sb.append(numericFilter);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(numericFilter);
                sb.append("%' )");
            }
        }
        // An exchange with no part here, such as NX or RM, or NC and BC when a symbol filter is
        // given, yields an empty string.
        return sb.toString();
    }

    /**
     * Looks a symbol up in the NC cash master and then in the BC one, returning the first row as a
     * CashScripInfo with symbol, scrip code, INST_TYPE as displayName, tick size and the exchange
     * where it was found. Returns null for a null context, when neither table holds the symbol, or
     * when a lookup fails.
     */
    public static CashScripInfo getCashScripInfo(Context context, String symbol) {
        Cursor cursor = null;
        CashScripInfo cashScripInfo = null;
        Exchanges exchange = Exchanges.NC;
        if(context == null) {
            return null;
        }
        try {
            SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // The symbol is trimmed before the query, so a null symbol throws here; the catch logs it
            // and null is returned.
            cursor = readableDatabase.query(true, "NCDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null, null);
            // Fall back to the BSE cash master when the symbol is not listed on NSE cash
            if(cursor.getCount() <= 0) {
                // exchange is switched before the second query, so the result and any log message
                // report BC.
                exchange = Exchanges.BC;
                try {
                    cursor.close();
                } catch(Exception unused) {
                }
                // The query asks for distinct rows, so duplicated master rows read as one.
                cursor = readableDatabase.query(true, "BCDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null, null);
            }
            // A failed read of the found row is logged with tag (1) and null is returned.
            if(cursor != null) {
                try {
                    if(cursor.moveToFirst()) {
                        cashScripInfo = new CashScripInfo();
                        cashScripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                        cashScripInfo.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                        cashScripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                        cashScripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICKSIZE"));
                        cashScripInfo.exchange = exchange;
                    }
                } catch(Exception e) {
                    ErrorLogger errorLogger = new ErrorLogger(context);
                    StringBuilder sb = new StringBuilder();
                    sb.append("getScripInfo(Context context, String scripName(1))-ex-");
                    sb.append(exchange);
                    sb.append("-scripName-");
                    sb.append(symbol);
                    errorLogger.logError(sb.toString(), "Error", e, "DravaBex");
                }
            }
            // Returned from inside the try; the finally block still closes the cursor before the
            // value leaves the method.
            return cashScripInfo;
        } catch(Exception e2) {
            ErrorLogger errorLogger2 = new ErrorLogger(context);
            StringBuilder message = new StringBuilder();
            message.append("getScripInfo(Context context, String scripName(2))-ex-");
            message.append(exchange);
            message.append("-scripName-");
            message.append(symbol);
            errorLogger2.logError(message.toString(), "Error", e2, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return cashScripInfo;
    }

    /**
     * Finds one derivative contract from symbol, expiry, option type and strike, and returns it
     * with its scrip code. Any optType other than CE or PE is queried as FUT. Returns null when no
     * matching contract or strike is found, the exchange or activity is null, the exchange has no
     * detail table, or the lookup fails, because a scrip code of 0 is treated as not found.
     */
    public static DerivativesScripInfo getDerivativesScripInfo(AppCompatActivity appCompatActivity, int exchangeId, String symbol, long expiryDate, short optType, float strikePrice) {
        Cursor cursor = null;
        DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
        Exchanges exchange = Exchanges.fromInteger(exchangeId);
        // Both the CE and PE tests must fail for FUT to be used, so only the two option values
        // pass through unchanged.
        short queryOptType = optType != (short) OptionType.CE.getValue() && optType != (short) OptionType.PE.getValue()
                ? (short) OptionType.FUT.getValue() : optType;
        if(exchange != null && appCompatActivity != null) {
            try {
                SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(appCompatActivity).getReadableDatabase();
                String tableName = null;
                switch (exchange) {
                    case MX:
                        tableName = "MCXCOMMScripDetail";
                        break;
                    case NX:
                        tableName = "NCDEXCOMMScripDetail";
                        break;
                    case NF:
                        tableName = "NFScripDetail";
                        break;
                    case BF:
                        tableName = "BFScripDetail";
                        break;
                    case RN:
                        tableName = "NCCurrScripDetail";
                        break;
                    case RM:
                        tableName = "MXCurrScripDetail";
                        break;
                    default:
                        break;
                }
                if(tableName == null) {
                    return null;
                }
                // The symbol goes through String.valueOf, so a null symbol is bound as the text
                // "null" and matches no row.
                cursor = readableDatabase.query(tableName, (String[]) null, "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE =?", new String[]{String.valueOf(symbol), String.valueOf(queryOptType), String.valueOf(expiryDate)}, null, null, null);
                if(cursor != null && cursor.moveToFirst()) {
                    // A fresh object replaces the default one; with several matching rows the
                    // fields are written again for each row in turn.
                    derivativesScripInfo = new DerivativesScripInfo();
                    do {
                        // strikeSum restarts at 0 for every row, so strikes are summed within one
                        // row's list.
                        float strikeSum = 0.0f;
                        derivativesScripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                        derivativesScripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                        derivativesScripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                        // TICK_SIZE is read only for MX and NX; other exchanges leave tickSize at
                        // its default.
                        if(exchange == Exchanges.MX || exchange == Exchanges.NX) {
                            derivativesScripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                        }
                        // Pairs of scrip code and strike price step; the strike price is the running sum of the steps
                        String[] split = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                        derivativesScripInfo.exchange = exchange;
                        // Example: "101,15000,102,50,103,50" yields strikes 15000, 15050 and
                        // 15100, so asking for strikePrice = 15050 picks scrip code 102.
                        for(int i2 = 0; i2 < split.length; i2 += 2) {
                            strikeSum += Float.parseFloat(split[i2 + 1]);
                            // A future has no strike to match, so the first scrip code in the list
                            // is taken and the caller's strikePrice is stored as the strike unchanged.
                            if(derivativesScripInfo.optionType.getValue() == OptionType.FUT.getValue()) {
                                derivativesScripInfo.scripCode = Integer.parseInt(split[i2]);
                                derivativesScripInfo.strikePrice = strikePrice;
                                break;
                            } else if(strikePrice == strikeSum) {
                                derivativesScripInfo.scripCode = Integer.parseInt(split[i2]);
                                derivativesScripInfo.strikePrice = strikePrice;
                                break;
                            }
                        }
                    } while(cursor.moveToNext());
                }
            } catch(Exception e) {
                ErrorLogger errorLogger = new ErrorLogger(appCompatActivity);
                StringBuilder sb = new StringBuilder();
                sb.append("getScripInfo(Context context, int exchange, String symbol, long expiryDate, short optType, float strikePrice)-ex-");
                sb.append(exchange);
                sb.append("-sym-");
                sb.append(symbol);
                sb.append("-exp-");
                sb.append(expiryDate);
                sb.append("-optType-");
                sb.append(queryOptType);
                sb.append("-strPr-");
                sb.append(strikePrice);
                errorLogger.logError(sb.toString(), "Error", e, "DravaBex");
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }
        }
        // A contract found with scrip code 0 would also come back as null.
        return derivativesScripInfo.scripCode != 0 ? derivativesScripInfo : null;
    }

    /**
     * Resolves a symbol to an IScrip through index masters: NC and BC read IndicesMasterNC or
     * IndicesMasterBC and fall back to their cash master, MX reads IndicesMasterMX, and RN and RM
     * share IndicesMasterRN. An index match gives a bare object with exchange, symbol and code; a
     * cash match also carries INST_TYPE as displayName and the tick size. Returns null when
     * nothing matches, for other exchanges, for a null exchange or context, or on error.
     */
    public static IScrip getScripInfo3(Context context, int exchange, String symbol) {
        IScrip scripInfo = null;

        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && context != null ) {
            Cursor result = null;
            try{

                SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

                switch (ex){
                    case NC:
                    case BC:
                        // the indices tables hold these indices under their long names
                        if (symbol.equals("BANKNIFTY")) {
                            symbol = "NIFTYBANK";
                        }
                        if (symbol.equals("FINNIFTY")) {
                            symbol = "NIFTYFINSERVICE";
                        }
                        if (symbol.equals("MIDCPNIFTY")) {
                            symbol = "NIFTYMIDSELECT";
                        }
                        // The symbol is bound after the renaming above.
                        result = db.query( ex == Exchanges.NC ? "IndicesMasterNC": "IndicesMasterBC",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    case MX:
                        result = db.query( "IndicesMasterMX",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    case RN:
                    case RM:
                        result = db.query( "IndicesMasterRN",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    default:
                        result = null;
                        break;

                }
                // An index miss on MX, RN or RM ends with null; only NC and BC go on to the cash
                // master.
                if ( result != null )
                    if ( result.moveToFirst()) {

                        if ( ex == Exchanges.BC || ex == Exchanges.NC )
                            scripInfo = new CashScripInfo();
                        else
                            scripInfo = new DerivativesScripInfo();

                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(result.getString(result.getColumnIndex("SYMBOL")));
                        // As in getMarketWatchList, the index's SCRIPCODE is handed to setLotSize.
                        scripInfo.setLotSize(result.getInt(result.getColumnIndex("SCRIPCODE")));
                        return scripInfo;
                    }else {
                        if ( ex == Exchanges.NC || ex == Exchanges.BC ){
                            try{
                                result.close();
                            }catch(Exception e ){
                            }

                            // The cash lookup also uses the renamed symbol.
                            result = db.query( ex == Exchanges.NC ? "NCDravaBex": "BCDravaBex",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                            if (result.moveToFirst()) {
                                scripInfo = new CashScripInfo();
                                ((CashScripInfo) scripInfo).exchange = ex;

                                ((CashScripInfo) scripInfo).symbol = result.getString(result.getColumnIndex("SYMBOL"));
                                ((CashScripInfo) scripInfo).scripCode = result.getInt(result.getColumnIndex("SCRIPCODE"));
                                ((CashScripInfo) scripInfo).displayName = result.getString(result.getColumnIndex("INST_TYPE"));
                                ((CashScripInfo) scripInfo).tickSize = result.getInt(result.getColumnIndex("TICKSIZE"));

                                return scripInfo;
                            }
                        }

                    }


            }catch(Exception ex1 ){
                // Logged through log rather than logError, then null is returned.
                new ErrorLogger(context).log("getScripInfo(Context context, int exchange, String symbol)-ex-"+ex+"-symbol-" +symbol,"Error", ex1, "DravaBex");

            }finally{
                closeCursor(result);
            }

        }
        return null;

    }

    /**
     * Looks up several cash symbols at once on NC or BC. symbol is a comma separated list,
     * optionally quoted, split by splitSymbolList and bound through one placeholder per entry in
     * an IN list. Returns the matched rows in whatever order the database yields them; returns
     * null for another exchange, a null activity or exchange, no matches, or an error, so callers
     * must check for null as well as for an empty list.
     */
    public static ArrayList getCashScripInfos(Activity ctx, int exchange, String symbol) {
        ArrayList scripList = new ArrayList<>();
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && ctx != null ) {
            Cursor result = null;
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(ctx).getReadableDatabase();
                if ( ex == Exchanges.NC || ex == Exchanges.BC) {
                    // Example: "'A', \"B\" ,C" becomes A, B and C, and the placeholders become
                    // "?,?,?".
                    String[] symbols = splitSymbolList(symbol);
                    StringBuilder placeholders = new StringBuilder();
                    for (int i = 0; i < symbols.length; i++) {
                        if (i > 0)
                            placeholders.append(",");
                        placeholders.append("?");
                    }
                    result = db.rawQuery("SELECT * from "+(ex == Exchanges.NC ? "NCDravaBex": "BCDravaBex")+ " where SYMBOL IN ("+placeholders+")", symbols);
                }

                else return null;

                // No match returns null rather than an empty list.
                if (result.moveToFirst()) {
                    do{
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.exchange = ex;
                        ((CashScripInfo) scripInfo).symbol = result.getString(result.getColumnIndex("SYMBOL"));
                        ((CashScripInfo) scripInfo).scripCode = result.getInt(result.getColumnIndex("SCRIPCODE"));
                        ((CashScripInfo) scripInfo).displayName = result.getString(result.getColumnIndex("INST_TYPE"));
                        ((CashScripInfo) scripInfo).tickSize = result.getInt(result.getColumnIndex("TICKSIZE"));
                        scripList.add(scripInfo);
                    }while (result.moveToNext());


                } else return null;


            }catch(Exception e ){

                new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, boolean checkIndicesMaster)-ex-"+ex+"-symbol-" +symbol,"Error", e, "DravaBex");
                // A failure logs and returns null; the finally block still closes the cursor.
                return null;
            }finally{
                closeCursor(result);
            }

            return scripList;
        }
        return null;

         }

    /**
     * Splits on commas, trims each entry and strips one pair of matching single or double quotes,
     * turning a doubled quote inside into one; for example 'AB''C' becomes AB'C. Empty entries
     * stay as empty strings, and String.split drops trailing empty ones. A null argument throws
     * NullPointerException.
     */
    private static String[] splitSymbolList(String symbols) {
        String[] parts = symbols.split(",");
        for (int i = 0; i < parts.length; i++) {
            String s = parts[i].trim();
            // The length check keeps a lone quote character as it is, and mixed quotes such as 'A"
            // are not stripped.
            if (s.length() >= 2 && ((s.startsWith("'") && s.endsWith("'")) || (s.startsWith("\"") && s.endsWith("\"")))) {
                String quote = s.substring(0, 1);
                s = s.substring(1, s.length() - 1).replace(quote + quote, quote);
            }
            parts[i] = s;
        }
        return parts;
    }

    /**
     * Expands every contract row of a symbol and option type into one DerivativesScripInfo per
     * scrip code in its SCRIPWITHSTKPRICE, optionally limited to one expiry year and to a number
     * of grouped rows. Each item carries symbol, expiry, exchange, option type, MIN_LOT_QTY as
     * quantity, the scrip code and a strike. Returns an empty list for a null context or exchange
     * and the items built so far on failure.
     */
    public static ArrayList getDerivativeScripInfos(Context ctx, int exchange, String symbol, short optType, int limit, int year
                                                  ) {
        StringBuilder builder = new StringBuilder();
        ArrayList result = new ArrayList<>();
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && ctx != null ) {
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(ctx).getReadableDatabase();
                String tableName = "";
                switch (ex){
                    case MX:
                        tableName =  "MCXCOMMScripDetail";
                        break;
                    case NX:
                        tableName =   "NCDEXCOMMScripDetail";
                        break;
                    case NF:
                        tableName = "NFScripDetail";
                        break;
                    case BF:
                        tableName = "BFScripDetail";
                        break;
                    case RN:
                        tableName = "NCCurrScripDetail";
                        break;
                    case RM:
                        tableName = "MXCurrScripDetail";
                        break;
                }
                try{
                    // The symbol is bound; optType is written in as a number.
                    builder.append("SELECT ").append(" * from ").append(tableName).append(" WHERE SYMBOL =?").
                            append(" AND OPT_TYPE= ").append(optType).append(" ");

                    // A year above 0 keeps expiries whose four-digit year text equals it; 0 or
                    // less keeps every year.
                    if (year > 0) {
                        builder.append( " AND strftime('%Y', EXPIRY_DATE , 'unixepoch') = '"+year+"'" );

                    } else
                        builder.append(" ");


                    // Groups by expiry date and by year-month, so rows sharing an expiry collapse
                    // into one group, whose bare columns SQLite takes from one of its rows.
                    builder.append( "group by Expiry_Date,strftime('%Y%m', expiry_date, 'unixepoch') ");

                    // limit caps grouped contract rows, not produced items; a row whose list holds
                    // five pairs still yields five items.
                    if (limit > 0 )
                        builder.append( " LIMIT "+limit);
                    else
                        builder.append(" ");

                    // String.valueOf turns a null symbol into the text "null", which matches no
                    // row.
                    cursor = db.rawQuery(builder.toString(), new String[] {String.valueOf(symbol)});
                    if ( (cursor != null ) && cursor.moveToFirst()) {
                        do {

                            // SCRIPWITHSTKPRICE holds scrip code and strike price pairs
                            float total = 0;
                            String scripWithStrikePrice = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                            String[] items = scripWithStrikePrice.split(",");
                            int i=0;
                            while(i < items.length){
                                DerivativesScripInfo info = new DerivativesScripInfo();
                                info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                                info.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                                info.exchange = ex;
                                info.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                                info.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                                // Each entry's strike is the running total of all strike values
                                // read so far in this row, not the pair's own value; for
                                // "101,100,102,5" the second scrip gets strike 105. An odd count
                                // of items throws on items[i + 1], which lands in the inner catch
                                // and ends the whole lookup with the rows added so far.
                                total += Float.parseFloat(items[i + 1]);
                                // A non-numeric scrip code throws here and, like the strike parse,
                                // ends the lookup through the inner catch.
                                int scripCode = Integer.parseInt(items[i]);
                                // TICK_SIZE exists only in the MX and NX detail tables, so other
                                // exchanges leave tickSize unset.
                                if( ex == Exchanges.MX || ex == Exchanges.NX)
                                    info.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));

                                info.scripCode = scripCode;
                                info.strikePrice = total;
                                result.add(info);
                                i+=2;
                            }

                        } while (cursor.moveToNext());
                    }


                }catch(Exception e ){
                    new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, long expiryDate, short optType, int limit, int year, boolean isWeekly)-1","Error", e, "DravaBex");
                }
            }catch(Exception e ){
                new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, long expiryDate, short optType, int limit, int year, boolean isWeekly)-2","Error", e, "DravaBex");
            }finally{
                closeCursor(cursor);
            }
        }

        return result;

    }

    /**
     * Classifies a scrip code as an InstrumentKind value. A hit in the exchange's index master
     * gives CommSpot for MX and NX, CurrSpot for RN and RM and Index for the rest. Otherwise NC
     * and BC read the cash master, where an INST_TYPE containing Y, MF or N means Bond and
     * anything else Stock, while derivative exchanges find the symbol's contract holding the code
     * and split by FUT versus other option types. None is returned when nothing matches, for a
     * null exchange or context, or on error.
     */
    public static int getScripType2(int exchange, int scripCode, Context context, String symbol) {
        int result = InstrumentKind.None.getValue();
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && context != null ) {
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                String tableName = "";
                String indicesTableName = "";
                switch (ex) {
                    case NC:
                        tableName = "NCDravaBex";
                        indicesTableName = "IndicesMasterNC";
                        break;
                    case BC:
                        tableName = "BCDravaBex";
                        indicesTableName = "IndicesMasterBC";
                        break;
                    case MX:
                        tableName = "MCXCOMMScripDetail";
                        indicesTableName = "IndicesMasterMX";
                        break;
                    case NX:
                        tableName = "NCDEXCOMMScripDetail";
                        indicesTableName = "IndicesMasterNX";
                        break;
                    case NF:
                        tableName = "NFScripDetail";
                        indicesTableName = "IndicesMasterNF";
                        break;
                    case BF:
                        tableName = "BFScripDetail";
                        indicesTableName = "IndicesMasterBF";
                        break;
                    case RN:
                        tableName = "NCCurrScripDetail";
                        indicesTableName = "IndicesMasterRN";
                        break;
                    case RM:
                        indicesTableName = "IndicesMasterRM";
                        tableName = "MXCurrScripDetail";
                        break;
                }



                // The index master is searched by exact SCRIPCODE, bound as text.
                cursor = db.query(indicesTableName, null, "SCRIPCODE =?", new String[]{String.valueOf(scripCode)}, null, null, null);
                // Any index row decides the kind before the scrip tables are read.
                if (cursor.getCount() > 0 ) {
                    if (ex == Exchanges.MX || ex == Exchanges.NX) {
                        return InstrumentKind.CommSpot.getValue();
                    }
                    if (ex == Exchanges.RM || ex == Exchanges.RN)
                        return InstrumentKind.CurrSpot.getValue();

                    return InstrumentKind.Index.getValue();
                }else {
                    try{ cursor.close(); }catch(Exception e ){}

                    // Cash exchanges match SCRIPCODE exactly; derivative exchanges bind the symbol
                    // and match the code as text inside SCRIPWITHSTKPRICE with the same four-way
                    // LIKE used elsewhere in this class.
                    if (ex == Exchanges.NC || ex == Exchanges.BC)
                        cursor = db.query(tableName, null, "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    else
                        cursor = db.rawQuery("SELECT OPT_TYPE FROM "+tableName+" WHERE "+
                                "SYMBOL = ? AND (SCRIPWITHSTKPRICE LIKE '%"+scripCode+",%' OR "+
                                "SCRIPWITHSTKPRICE LIKE '%,"+scripCode+",%' OR "+
                                "SCRIPWITHSTKPRICE LIKE '%"+scripCode+"' OR "+
                                "SCRIPWITHSTKPRICE ="+scripCode+")", new String[]{String.valueOf(symbol)});

                    try {
                        if (ex == Exchanges.NC || ex == Exchanges.BC) {
                            if (cursor.moveToFirst()) {

                                String instrumentType = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                                // Example: INST_TYPE "MF" gives Bond and "EQ" gives Stock, since
                                // "EQ" holds none of Y, MF or N.
                                if (instrumentType.contains("Y") || instrumentType.contains("MF") || instrumentType.contains("N"))
                                    return InstrumentKind.Bond.getValue();
                                else
                                    return InstrumentKind.Stock.getValue();
                            }
                        } else if (cursor.moveToFirst()) {
                            // FUT maps to the exchange's future kind; any other option type counts
                            // as that exchange's option kind.
                            if (cursor.getShort(cursor.getColumnIndex("OPT_TYPE")) == OptionType.FUT.getValue()) {
                                if (ex == Exchanges.MX || ex == Exchanges.NX)
                                    return InstrumentKind.CommFut.getValue();
                                else if (ex == Exchanges.BF || ex == Exchanges.NF )
                                    return InstrumentKind.StockFut.getValue();
                                else
                                    return InstrumentKind.CurrFut.getValue();
                            }
                            else {

                                if (ex == Exchanges.MX || ex == Exchanges.NX)
                                    return InstrumentKind.CommOpt.getValue();
                                else if (ex == Exchanges.BF || ex == Exchanges.NF )
                                    return InstrumentKind.StockOpt.getValue();
                                else
                                    return InstrumentKind.CurrOpt.getValue();
                            }

                        }
                    } catch (Exception e) {
                        new ErrorLogger(context).log("getScripType()-ex-" + ex + "-sc-" + scripCode, "Error", e, "DravaBex");
                        // A failed read returns None; the finally block still closes the cursor.
                        return InstrumentKind.None.getValue();
                    }

                }

            } catch (Exception e) {
                new ErrorLogger(context).log("getScripType()-ex-" + ex + "-sc-"+scripCode,"Error", e, "DravaBex");
            } finally {
                closeCursor(cursor);
            }

        }

        return result;

    }

    /**
     * Builds an ordered map from strike to PriceValue for one symbol, option type and expiry. Each
     * PriceValue keeps the contract's scrip code in precision, the strike rounded to 2 decimals
     * for NF, BF and MX or 4 for RN and RM in price, and a label from formatPrice. Entries follow
     * the table and pair order. Returns an empty map for an unknown exchange or null activity, and
     * the entries added so far on error.
     */
    public static LinkedHashMap getStrikePrices(FragmentActivity fragmentActivity, int exchange, String sym, final int optType, final long expiry) {
        Cursor strikePriceCursor = null;
        final LinkedHashMap strikePrices = new LinkedHashMap();

        Exchanges exchanges = Exchanges.fromInteger(exchange);
        if (exchanges == null || fragmentActivity == null) {
            return strikePrices;
        }

        try {
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

            // Case numbers come from ExchangesSwitchMap rather than from the exchange values.
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                // Index names are renamed to the symbols the NF table holds; the first two tests
                // ignore case and the third does not.
                case 5: // NF
                    if (sym.equalsIgnoreCase("NIFTYBANK")) {
                        sym = "BANKNIFTY";
                    }
                    if (sym.equalsIgnoreCase("NIFTYFINSERVICE")) {
                        sym = "FINNIFTY";
                    }
                    if (sym.equals("NIFTYMIDSELECT")) {
                        sym = "MIDCPNIFTY";
                    }
                    strikePriceCursor = db.query("NFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{sym, String.valueOf(optType), String.valueOf(expiry)}, null, null, null);
                    break;
                case 6: // BF
                    strikePriceCursor = db.query("BFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{sym, String.valueOf(optType), String.valueOf(expiry)}, null, null, null);
                    break;
                case 3:
                case 4: // NX
                    strikePriceCursor = db.query(exchanges == Exchanges.NX ? "NCDEXCOMMScripDetail" : "MCXCOMMScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{sym, String.valueOf(optType), String.valueOf(expiry)}, null, null, null);
                    break;
                case 7: // RN
                case 8:
                    strikePriceCursor = db.query(exchanges == Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{sym, String.valueOf(optType), String.valueOf(expiry)}, null, null, null);
                    break;
            }

            try {
                // Strike prices are stored as running differences, so the sum carries over all rows
                float summation = 0;
                if (strikePriceCursor != null && strikePriceCursor.moveToFirst()) {
                    do {
                        String[] pricesArray = strikePriceCursor.getString(strikePriceCursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                        for (int i = 0; i < pricesArray.length; i += 2) {
                            app.instrument.PriceValue strike = new app.instrument.PriceValue();
                            summation += Float.parseFloat(pricesArray[i + 1]);
                            // The scrip code is stored in the precision field of the PriceValue.
                            strike.precision = Integer.parseInt(pricesArray[i]);
                            if (exchanges == Exchanges.NF || exchanges == Exchanges.BF || exchanges == Exchanges.MX) {
                                strike.price = Float.parseFloat(AppUtils.getInstance().formatFloatDigits(summation, 2));
                            } else if (exchanges == Exchanges.RM || exchanges == Exchanges.RN) {
                                strike.price = Float.parseFloat(AppUtils.getInstance().formatFloatDigits(summation, 4));
                            }
                            // The label uses the unrounded running sum, formatted with 2 or 4
                            // decimals by formatPrice.
                            strike.label = formatPrice(summation, exchange);
                            // Keyed by the rounded strike, so two contracts whose strikes round to
                            // the same value keep one entry holding the later contract, while the
                            // key stays at its first insertion position.
                            strikePrices.put(Float.valueOf(strike.price), strike);
                        }
                    } while (strikePriceCursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(fragmentActivity).logError("getStrikePrice(1)-ex-" + exchanges + "-sym-" + sym + "-optType-" + optType + "-exp-" + expiry, "Error", e, "DravaBex");
            }
        } catch (Exception e) {
            new ErrorLogger(fragmentActivity).logError("getStrikePrice(2)-ex-" + exchanges + "-sym-" + sym + "-optType-" + optType + "-exp-" + expiry, "Error", e, "DravaBex");
        } finally {
            closeCursor(strikePriceCursor);
        }

        return strikePrices;
    }

    /**
     * Returns the SurvellianceCode column of a scrip from BCDravaBex when exchangeType is BC's
     * value and from NCDravaBex for every other value. An empty, null or "NA" code gives an empty
     * string, and so does any failure, which is swallowed without logging.
     */
    public static String getSurveillanceCode(FragmentActivity fragmentActivity, int exchangeType, int scripCode) {
        Cursor surveillanceCursor = null;
        String surveillanceCode = "";
        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

            // scripCode is written into the SQL as a number.
            surveillanceCursor = db.rawQuery("select SurvellianceCode from " + (exchangeType == Exchanges.BC.getValue() ? "BCDravaBex" : "NCDravaBex") + " where scripcode=" + scripCode, null);
            if (surveillanceCursor.moveToFirst()) {
                do {
                    surveillanceCode = surveillanceCursor.getString(surveillanceCursor.getColumnIndex("SurvellianceCode"));
                    // With several rows the last row read decides the result.
                    if (TextUtils.isEmpty(surveillanceCode) || surveillanceCode.equalsIgnoreCase("NA")) {
                        surveillanceCode = "";
                    }
                } while (surveillanceCursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            closeCursor(surveillanceCursor);
        }
        return surveillanceCode;
    }

    /**
     * Reads VersionMaster, ordered by EXCHANGE, into TradeLimits objects whose fields are reused:
     * quantity holds the exchange code, maxQuantity the LOCAL_VERSION and lotSize the
     * SERVER_VERSION. Codes 5, 91, 3016, 33, 122, 222, 132, 322 and 106 are skipped, so
     * fetchScrips never reports them; fetchScrips writes those codes for the keys MF, WI, NEWS, RM
     * and its SPLITORDER and SURVEYLLIANCE keys. Errors are swallowed and the rows read so far are
     * returned.
     */
    public static ArrayList getVersions(Context context) {
        Cursor versionCursor = null;
        final ArrayList<app.instrument.TradeLimits> tradeLimits = new ArrayList<>();
        if (context != null) {
            try {
                versionCursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().query("VersionMaster", null, null, null, null, null, "EXCHANGE");
                if (versionCursor.moveToFirst()) {
                    do {
                        int exchange = versionCursor.getInt(versionCursor.getColumnIndex("EXCHANGE"));

                        // continue inside a do-while jumps to the moveToNext test, so a skipped
                        // row still advances the cursor.
                        if (exchange == 5 || exchange == 91 || exchange == 3016) {
                            continue;
                        } else if (exchange == 21) {
                            AppUtils.getInstance();
                        } else if (exchange == 33) {
                            AppUtils.getInstance();
                            continue;
                        } else if (exchange == 32) {
                            AppUtils.getInstance();
                        } else if (exchange == 122) {
                            continue;
                        } else if (exchange == 222) {
                            continue;
                        } else if (exchange == 132) {
                            continue;
                        } else if (exchange == 322) {
                            continue;
                        } else if (exchange == 106) {
                            continue;
                        }

                        // Codes 21 and 32 fall through to here and are kept.
                        app.instrument.TradeLimits tradeLimit = new app.instrument.TradeLimits();
                        tradeLimit.quantity = exchange;
                        tradeLimit.maxQuantity = versionCursor.getInt(versionCursor.getColumnIndex("LOCAL_VERSION"));
                        tradeLimit.lotSize = versionCursor.getInt(versionCursor.getColumnIndex("SERVER_VERSION"));
                        tradeLimits.add(tradeLimit);
                    } while (versionCursor.moveToNext());
                }
            } catch (Exception e) {
            } finally {
                closeCursor(versionCursor);
            }
        }
        return tradeLimits;
    }

    /**
     * Lists the distinct expiry years, as four-digit text, of a symbol's contracts with one option
     * type on a derivatives exchange, in the order the grouping yields. Returns the empty list for
     * NC, BC and other exchanges, a null activity, or when the query fails.
     */
    public static ArrayList getYears(int exchange, int optType, FragmentActivity fragmentActivity, String symbol) {
        Cursor prodOptCursor = null;
        ArrayList years = new ArrayList();
        Exchanges exchanges = Exchanges.fromInteger(exchange);
        if (exchanges == null || fragmentActivity == null) {
            return years;
        }

        try {
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

            String tableName;
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                case 3:
                    tableName = "MCXCOMMScripDetail";
                    break;
                case 4:
                    tableName = "NCDEXCOMMScripDetail";
                    break;
                case 5:
                    tableName = "NFScripDetail";
                    break;
                case 6:
                    tableName = "BFScripDetail";
                    break;
                case 7:
                    tableName = "NCCurrScripDetail";
                    break;
                case 8:
                    tableName = "MXCurrScripDetail";
                    break;
                default:
                    return years;
            }
            try {
                // The symbol is bound and optType is written in as a number; strftime turns the
                // epoch-second expiry into its UTC year.
                prodOptCursor = db.rawQuery("SELECT strftime('%Y', EXPIRY_DATE , 'unixepoch') YEAR from " + tableName + " where SYMBOL = ? AND OPT_TYPE = " + optType + " GROUP BY strftime('%Y', EXPIRY_DATE , 'unixepoch')", new String[]{String.valueOf(symbol)});
                if (prodOptCursor.moveToFirst()) {
                    do {
                        String year = prodOptCursor.getString(prodOptCursor.getColumnIndex("YEAR"));
                        years.add(year);
                    } while (prodOptCursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(fragmentActivity).logError("getYears(1)-ex-" + exchanges + "-sym-" + symbol + "-optType-" + optType, "Error", e, "DravaBex");
            }
        } catch (Exception e) {
            new ErrorLogger(fragmentActivity).logError("getYears(2)-ex-" + exchanges + "-sym-" + symbol + "-optType-" + optType, "Error", e, "DravaBex");
        } finally {
            closeCursor(prodOptCursor);
        }
        return years;
    }

    /**
     * Returns 1 when the symbol is in the exchange's index master but not in its scrip master, 2
     * when it is in neither, 0 when it is in the scrip master whether or not it is an index, and
     * -1 for a null exchange or context or on error. NC, BC, NF and BF have their own index tables
     * and RN and RM share IndicesMasterRN; other exchanges leave the table name empty, the query
     * fails and -1 is returned after logging.
     */
    public static byte checkIndicesAvailability(Context context, int exchange, String symbol) {
        Cursor cursor = null;
        try {
            Exchanges exchanges = Exchanges.fromInteger(exchange);
            if (exchanges == null || context == null) {
                return -1;
            }
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            String tableName = "";
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                case 1:
                    tableName = "IndicesMasterNC";
                    break;
                case 2:
                    tableName = "IndicesMasterBC";
                    break;
                case 5:
                    tableName = "IndicesMasterNF";
                    break;
                case 6:
                    tableName = "IndicesMasterBF";
                    break;
                case 7:
                case 8:
                    tableName = "IndicesMasterRN";
                    break;
            }

            try {
                // The symbol is bound as given; a null symbol makes the bind throw, which is
                // logged before -1 is returned.
                cursor = db.query(tableName, null, "SYMBOL =?", new String[]{symbol}, null, null, null);
                if (cursor.getCount() > 0) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                    // The index cursor is closed before isSymbolTradable runs its own query on the
                    // same database object.
                    return !isSymbolTradable(context, exchange, symbol, db) ? (byte) 1 : (byte) 0;
                }
                return !isSymbolTradable(context, exchange, symbol, db) ? (byte) 2 : (byte) 0;
            } catch (Exception e) {
                new ErrorLogger(context).logError("isAvailableIndices(1)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
            }
        } catch (Exception e) {
            new ErrorLogger(context).logError("isAvailableIndices(2)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return -1;
    }

    /**
     * Same two lookups as checkIndicesAvailability with a different result code: 0 for an index
     * also in the scrip master, 1 for an index missing from it, 2 for a symbol in neither, and -1
     * for a non-index symbol found in the scrip master as well as for null input or errors.
     */
    public static byte checkIndicesAvailabilityV2(Context context, int exchange, String symbol) {
        Cursor cursor = null;
        try {
            Exchanges exchanges = Exchanges.fromInteger(exchange);
            if (exchanges == null || context == null) {
                return -1;
            }
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            String tableName = "";
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                case 1:
                    tableName = "IndicesMasterNC";
                    break;
                case 2:
                    tableName = "IndicesMasterBC";
                    break;
                case 5:
                    tableName = "IndicesMasterNF";
                    break;
                case 6:
                    tableName = "IndicesMasterBF";
                    break;
                case 7:
                case 8:
                    tableName = "IndicesMasterRN";
                    break;
            }

            try {
                cursor = db.query(tableName, null, "SYMBOL =?", new String[]{symbol}, null, null, null);
                if (cursor.getCount() > 0) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                    // An index present in the scrip master gives 0, otherwise 1.
                    return isSymbolTradable(context, exchange, symbol, db) ? (byte) 0 : (byte) 1;
                }
                // A non-index symbol found in the scrip master gives -1, the same code as a
                // failure; 2 means it is in neither table.
                return isSymbolTradable(context, exchange, symbol, db) ? (byte) -1 : (byte) 2;
            } catch (Exception e) {
                new ErrorLogger(context).logError("isAvailableIndices(1)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
            }
        } catch (Exception e) {
            new ErrorLogger(context).logError("isAvailableIndices(2)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return -1;
    }

    /**
     * True when the exchange's detail table holds at least one FUT row for the symbol. False for
     * NC, BC and other exchanges, a null exchange or context, no rows, or an error. For NF the
     * three index names are renamed to the table's symbols first.
     */
    public static boolean isFutureAvailable2(Context context, int exchange, String symbol) {
        Cursor cursor = null;
        try {
            Exchanges exchanges = Exchanges.fromInteger(exchange);
            if (exchanges == null || context == null) {
                return false;
            }
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            String tableName;
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                case 3:
                    tableName = "MCXCOMMScripDetail";
                    break;
                case 4:
                    tableName = "NCDEXCOMMScripDetail";
                    break;
                case 5:
                    tableName = "NFScripDetail";
                    if (symbol.equalsIgnoreCase("NIFTYBANK")) {
                        symbol = "BANKNIFTY";
                    }
                    if (symbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
                        symbol = "FINNIFTY";
                    }
                    if (symbol.equals("NIFTYMIDSELECT")) {
                        symbol = "MIDCPNIFTY";
                    }
                    break;
                case 6:
                    tableName = "BFScripDetail";
                    break;
                case 7:
                    tableName = "NCCurrScripDetail";
                    break;
                case 8:
                    tableName = "MXCurrScripDetail";
                    break;
                default:
                    return false;
            }

            try {
                // The FUT value is bound as text next to the symbol.
                cursor = db.query(tableName, null, "symbol =? AND OPT_TYPE =?", new String[]{symbol, String.valueOf(OptionType.FUT.getValue())}, null, null, null);
                if (cursor.moveToFirst()) {
                    boolean result = cursor.getCount() > 0;
                    cursor.close();
                    return result;
                }
            } catch (Exception e) {
                new ErrorLogger(context).logError("isFutureAvailable(1)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
                return false;
            }
        } catch (Exception e) {
            new ErrorLogger(context).logError("isFutureAvailable(2)-ex-" + exchange + "-symbol-" + symbol, "Error", e, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    /**
     * True when HolidayMaster has a row for this exchange and date, both bound as text; false when
     * context is null, no row matches or the query fails.
     */
    public static boolean isHoliday2(Context context, int exchange, int date) {
        Cursor cursor = null;
        if (context != null) {
            try {
                final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

                // Only the count is used; getCount runs the query to the end to count its rows.
                cursor = db.query("HolidayMaster", new String[]{"HOLIDAY_DATE"}, "EXCHANGE =? AND HOLIDAY_DATE =?", new String[]{String.valueOf(exchange), String.valueOf(date)}, null, null, null);
                return cursor.getCount() > 0;
            } catch (Exception e) {
                new ErrorLogger(context).logError("isHoliday()-ex-" + exchange + "-date-" + date, "Error", e, "DravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return false;
    }

    /**
     * True when the exchange's detail table holds at least one CE row for the symbol; a symbol
     * with PE rows alone reads as false. Also false for NC, BC and other exchanges, a null
     * activity or exchange, or an error.
     */
    public static boolean isOptionAvailable(final Activity activity, final int _ex, final String symbol) {
        Cursor cursor = null;
        boolean isAvailable = false;
        String mSymbol = symbol;
        final Exchanges exchanges = Exchanges.fromInteger(_ex);

        if (activity == null || exchanges == null) return false;

        try {
            SQLiteDatabase mdb = LpDatabaseHelper.getInstance(activity).getReadableDatabase();

            String tbl = "";

            switch (exchanges) {
                case MX:
                    tbl = "MCXCOMMScripDetail";
                    break;
                case NF:
                    tbl = "NFScripDetail";

                    // Index names differ from the symbols stored in the F&O detail table
                    if (mSymbol.equalsIgnoreCase("NIFTYBANK"))
                        mSymbol = "BANKNIFTY";

                    if (mSymbol.equalsIgnoreCase("NIFTYFINSERVICE"))
                        mSymbol = "FINNIFTY";

                    if (mSymbol.equals("NIFTYMIDSELECT"))
                        mSymbol = "MIDCPNIFTY";
                    break;
                case NX:
                    tbl = "NCDEXCOMMScripDetail";
                    break;
                case BF:
                    tbl = "BFScripDetail";
                    break;
                case RM:
                    tbl = "MXCurrScripDetail";
                    break;
                case RN:
                    tbl = "NCCurrScripDetail";
                    break;
                default:
                    return false;
            }

            try {
                // The CE value is bound as text beside the possibly renamed symbol.
                String[] whereArgs = {mSymbol, String.valueOf(OptionType.CE.getValue())};

                cursor =
                        mdb.query(tbl, null, "symbol =? AND OPT_TYPE =?", whereArgs, null, null, null);

                isAvailable = cursor.moveToFirst();
            } catch (Exception ex) {
                new ErrorLogger(activity).logError("isOptionsAvailable(1)" + "-ex-" + _ex + "-symbol-" + mSymbol, "Error", ex, "DravaBex");
            }
        } catch (Exception ex) {
            new ErrorLogger(activity).logError("isOptionsAvailable(2)" + "-ex-" + _ex + "-symbol-" + mSymbol, "Error", ex, "DravaBex");
        } finally {
            closeCursor(cursor);
        }

        return isAvailable;
    }

    /**
     * Checks whether a scrip code exists on an exchange. NC and BC look in the cash master and
     * then in the index master. Derivative exchanges match the code at the start or after a comma
     * inside SCRIPWITHSTKPRICE and need exactly one matching row; otherwise the exchange's index
     * master decides, where an RN or RM hit still gives false. Also false for a null exchange or
     * context or on error.
     */
    public static boolean isScripCodeTradable(Context context, int _ex, int scripCode) {
        Cursor cursor = null;
        boolean isAvailable = false;
        final Exchanges exchanges = Exchanges.fromInteger(_ex);

        if (exchanges == null || context == null) return false;

        try {
            SQLiteDatabase mdb = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            String tbl = "";

            switch (exchanges) {
                case NC:
                    // Each cash test returns directly, so the derivative steps below are skipped.
                    cursor = mdb.query("NCDravaBex", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                            new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor.getCount() > 0) {
                        isAvailable = true;
                    } else {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                        cursor = mdb.query("IndicesMasterNC", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                                new String[]{String.valueOf(scripCode)}, null, null, null);
                        isAvailable = cursor.getCount() > 0;
                    }
                    return isAvailable;
                case BC:
                    cursor = mdb.query("BCDravaBex", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                            new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor.getCount() > 0) {
                        isAvailable = true;
                    } else {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                        cursor = mdb.query("IndicesMasterBC", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                                new String[]{String.valueOf(scripCode)}, null, null, null);
                        isAvailable = cursor.getCount() > 0;
                    }
                    return isAvailable;
                case MX:
                    tbl = "MCXCOMMScripDetail";
                    break;
                case NX:
                    tbl = "NCDEXCOMMScripDetail";
                    break;
                case NF:
                    tbl = "NFScripDetail";
                    break;
                case BF:
                    tbl = "BFScripDetail";
                    break;
                case RM:
                    tbl = "MXCurrScripDetail";
                    break;
                case RN:
                    tbl = "NCCurrScripDetail";
                    break;
            }

            // SCRIPWITHSTKPRICE holds a comma separated list that may contain the scrip code
            cursor = mdb.rawQuery("SELECT * FROM " + tbl
                            + " WHERE SCRIPWITHSTKPRICE LIKE '" + scripCode + ",%'" +
                            " or SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%'"
                    , null);

            // Example: code 101 matches "101,15000" and "99,5,101,50". A count of exactly one
            // returns true; zero or several rows fall through to the index master.
            if (cursor.getCount() == 1) return true;

            cursor.close();

            // Cases without a mapping here keep the detail table name from the first switch.
            switch (exchanges) {
                case MX:
                    tbl = "IndicesMasterMX";
                    break;
                case NX:
                    tbl = "IndicesMasterNX";
                    break;
                case NF:
                    tbl = "IndicesMasterNF";
                    break;
                case BF:
                    tbl = "IndicesMasterBF";
                    break;
                case RN:
                    tbl = "IndicesMasterRN";
                    break;
                case RM:
                    tbl = "IndicesMasterRM";
                    break;
            }

            try {
                cursor.close();
            } catch (Exception ignored) {
            }

            try {
                cursor = mdb.query(tbl, new String[]{"SYMBOL"}, "SCRIPCODE =?",
                        new String[]{String.valueOf(scripCode)}, null, null, null);

                // An index hit on RM or RN leaves the result false.
                if (cursor.getCount() > 0 && exchanges != Exchanges.RM && exchanges != Exchanges.RN)
                    isAvailable = true;
            } catch (Exception ex) {
                new ErrorLogger(context).logError("isTradableScrip(3)" + "-ex-" + _ex + "-scripCode-" + scripCode, "Error", ex, "DravaBex");
            }

        } catch (Exception ex) {
            new ErrorLogger(context).logError("isTradableScrip(4)" + "-ex-" + _ex + "-scripCode-" + scripCode, "Error", ex, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return isAvailable;
    }

    /**
     * True when the trimmed symbol has a row in the exchange's master table: NCDravaBex,
     * BCDravaBex, MCXCOMMDravaBex, NCDEXCOMMDravaBex, NFDravaBex, BFDravaBex, MXCurrDravaBex or
     * NCCurrDravaBex. A caller may pass an open database, as checkIndicesAvailability does, or
     * null to have one opened here. False for a null exchange or context, no row, or an error.
     */
    public static boolean isSymbolTradable(Context context, int _ex, String symbol, SQLiteDatabase mdb) {
        Cursor cursor = null;
        boolean isAvailable = false;
        String mSymbol = symbol;
        final Exchanges exchanges = Exchanges.fromInteger(_ex);

        if (exchanges == null || context == null) return false;

        try {

            // A null symbol throws here; the outer catch logs it and false is returned.
            mSymbol = mSymbol.trim();
            // A null mdb is replaced by a readable database from LpDatabaseHelper.
            if (mdb == null)
                mdb = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            String tbl = "";

            switch (exchanges) {
                case NC:
                    tbl = "NCDravaBex";
                    break;
                case BC:
                    tbl = "BCDravaBex";
                    break;
                case MX:
                    tbl = "MCXCOMMDravaBex";
                    break;
                case NX:
                    tbl = "NCDEXCOMMDravaBex";
                    break;
                case NF:
                    tbl = "NFDravaBex";
                    break;
                case BF:
                    tbl = "BFDravaBex";
                    break;
                case RM:
                    tbl = "MXCurrDravaBex";
                    break;
                case RN:
                    tbl = "NCCurrDravaBex";
                    break;
            }

            try {
                String[] whereArgs = {mSymbol};

                // The symbol is bound; the trailing null argument is the LIMIT of this query
                // overload.
                cursor =
                        mdb.query(tbl, new String[]{"symbol"}, "symbol =?", whereArgs, null,
                                null, null, null);
                isAvailable = cursor.getCount() > 0;

            } catch (Exception ex) {
                new ErrorLogger(context).logError("isTradableScrip(1)" + "-ex-" + _ex + "-symbol-" + mSymbol, "Error", ex, "DravaBex");
            }
        } catch (Exception ex) {
            new ErrorLogger(context).logError("isTradableScrip(2)" + "-ex-" + _ex + "-symbol-" + mSymbol, "Error", ex, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return isAvailable;
    }

    /**
     * Deletes, in one transaction, the row with the lowest rownum from every group of rows sharing
     * symbol, expiry and option type that holds more than one row, on MX, NF, BF, RM or RN; other
     * exchanges and null input return at once. One call removes one row per group, so a group of
     * three rows keeps two. database must be a writable database supplied by the caller.
     */
    public static void removeExpiredContracts(FragmentActivity activity, int _ex, SQLiteDatabase database) {
        String tableName = "";

        final Exchanges exchanges = Exchanges.fromInteger(_ex);
        if (exchanges == null || activity == null) return;

        switch (exchanges) {
            case MX:
                tableName = "MCXCOMMScripDetail";
                break;
            case NF:
                tableName = "NFScripDetail";
                break;
            case BF:
                tableName = "BFScripDetail";
                break;
            case RM:
                tableName = "MXCurrScripDetail";
                break;
            case RN:
                tableName = "NCCurrScripDetail";
                break;
            default:
                return;
        }

        try {
            // The transaction makes the single DELETE and its subquery see one consistent table.
            database.beginTransaction();

            // Deletes the first of each group of rows sharing symbol, expiry and option type
            String whereClause = "rownum in (" +
                    " select min(rownum)" +
                    " from " + tableName +
                    " group by symbol,EXPIRY_DATE,OPT_TYPE" +
                    " having count(*)>1" +
                    " )";

            // The subquery is built with the table name only, so no arguments are bound.
            database.delete(tableName, whereClause, null);

        } catch (Exception ex) {
            new ErrorLogger(activity).logError("removeExpiredContract()-ex-" + exchanges, "Error", ex, "DravaBex");
        } finally {
            try {
                // The transaction is marked successful in the finally block whether or not the
                // delete threw, and failures here are ignored.
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }
    public short state = 0;

    /**
     * Decides whether a scrip belongs to a particular index: the MIS index on NC and BC, or the
     * MISPLUS index on NF and BF. The index's scrip code is read from the exchange's index master,
     * then the scrip's rows are read and each INDEXSTRING is split and compared with that code.
     * False for other exchanges, when the index is missing or its code is 0, for null input, or on
     * error.
     */
    public static boolean isBigTrade(Context context, int exchangeValue, int scripCode, String symbol) {
        boolean isBigTrade = false;
        Exchanges exchangeEnum = Exchanges.fromInteger(exchangeValue);
        if (exchangeEnum != null && context != null) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                // The scrip is a big trade when its INDEXSTRING lists the scrip code of the MIS / MISPLUS index.
                switch (exchangeEnum) {
                    case BC:
                    case NC:
                        cursor = db.query(exchangeEnum == Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC", new String[]{"SCRIPCODE"}, "SYMBOL =?",
                                new String[]{"MIS"}, null, null, null);
                        break;
                    case NF:
                        cursor = db.query("IndicesMasterNF", new String[]{"SCRIPCODE"}, "SYMBOL =?", new String[]{"MISPLUS"}, null, null, null);
                        break;
                    case BF:
                        cursor = db.query("IndicesMasterBF", new String[]{"SCRIPCODE"}, "SYMBOL =?", new String[]{"MISPLUS"}, null, null, null);
                        break;
                }
                int scripWeight = 0;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // With several index rows the last code read is kept.
                            while (true) {
                                scripWeight = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                                if (!cursor.moveToNext()) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        new ErrorLogger(context).logError("checkForBigTrade(1)-ex-" + exchangeValue + "-scripCode-" + scripCode, "Error", ex, "DravaBex");
                    }
                }
                // A code of 0 means no index row was found, and the second lookup is skipped.
                if (scripWeight != 0) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                    switch (exchangeEnum) {
                        case BC:
                        case NC:
                            // Cash exchanges match the scrip code exactly; the derivative cases
                            // find it inside SCRIPWITHSTKPRICE with the four-way LIKE test.
                            cursor = db.query(exchangeEnum == Exchanges.NC ? "NCDravaBex" : "BCDravaBex", null, "SCRIPCODE =?",
                                    new String[]{scripCode + ""}, null, null, null);
                            break;
                        case NF:
                            cursor = db.rawQuery("SELECT * FROM NFScripDetail WHERE " +
                                            "SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " +
                                            "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " +
                                            "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " +
                                            "SCRIPWITHSTKPRICE =" + scripCode
                                    , null);
                            break;
                        case BF:
                            cursor = db.rawQuery("SELECT * FROM BFScripDetail WHERE " +
                                            "SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " +
                                            "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " +
                                            "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " +
                                            "SCRIPWITHSTKPRICE =" + scripCode
                                    , null);
                            break;
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                while (true) {
                                    String scripString = cursor.getString(cursor.getColumnIndex("INDEXSTRING"));
                                    String[] data = scripString.split(",");
                                    for (String stringValue : data) {
                                        // A non-numeric INDEXSTRING entry throws
                                        // NumberFormatException, which is logged and ends the
                                        // search with the result found so far; a match breaks only
                                        // the inner loop, and the result stays true.
                                        if (scripWeight == Integer.parseInt(stringValue)) {
                                            isBigTrade = true;
                                            break;
                                        }
                                    }
                                    if (!cursor.moveToNext()) {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            new ErrorLogger(context).logError("checkForBigTrade(2)-ex-" + exchangeValue + "-scripCode-" + scripCode, "Error", ex, "DravaBex");
                        }
                    }
                }
            } catch (Exception ex) {
                new ErrorLogger(context).logError("checkForBigTrade(3)-ex-" + exchangeValue + "-scripCode-" + scripCode, "Error", ex, "DravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return isBigTrade;
    }

    /**
     * Removes contracts whose expiry_date is below a cut-off from the detail table of RM, MX, BF,
     * RN or NF, then removes master rows whose symbol has no detail row left. The cut-off is a
     * static AppUtils timestamp picked per exchange, and a value of 0 skips the cleanup. A null db
     * is replaced by a writable database from LpDatabaseHelper; other exchanges and null input
     * return at once.
     */
    public static void removeExpiredContracts2(FragmentActivity activity, int exValue, SQLiteDatabase db) {
        Exchanges exchangeEnum = Exchanges.fromInteger(exValue);
        if (exchangeEnum != null && activity != null) {
            long dateTimeStamp;
            String MASTER_TABLE_NAME, DETAIL_TABLE_NAME;
            switch (exchangeEnum) {
                case RM:
                    MASTER_TABLE_NAME = "MXCurrDravaBex";
                    DETAIL_TABLE_NAME = "MXCurrScripDetail";
                    dateTimeStamp = AppUtils.startTime;
                    break;
                case MX:
                    MASTER_TABLE_NAME = "MCXCOMMDravaBex";
                    DETAIL_TABLE_NAME = "MCXCOMMScripDetail";
                    dateTimeStamp = AppUtils.endTime;
                    break;
                case BF:
                    MASTER_TABLE_NAME = "BFDravaBex";
                    DETAIL_TABLE_NAME = "BFScripDetail";
                    dateTimeStamp = AppUtils.lastCheckTime;
                    break;
                case RN:
                    MASTER_TABLE_NAME = "NCCurrDravaBex";
                    DETAIL_TABLE_NAME = "NCCurrScripDetail";
                    dateTimeStamp = AppUtils.startTime;
                    break;
                case NF:
                    MASTER_TABLE_NAME = "NFDravaBex";
                    DETAIL_TABLE_NAME = "NFScripDetail";
                    dateTimeStamp = AppUtils.lastIdTimestamp;
                    break;
                default:
                    return;
            }

            try {
                // A cut-off of 0 means it has not been set, so nothing is deleted and no
                // transaction is opened.
                if (dateTimeStamp == 0) {
                    return;
                }
                if (db == null) {
                    db = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
                }
                db.beginTransaction();
                // Example: with a cut-off of 1000, a contract with expiry_date 999 is deleted and
                // one with 1000 stays.
                String where = "expiry_date <" + dateTimeStamp;
                db.delete(DETAIL_TABLE_NAME, where, null);
                // The left outer join keeps master rows without a detail match, where det.symbol
                // is null; those symbols are then deleted from the master. The GROUP BY and HAVING
                // count(1) > 0 pass every such symbol.
                String checkSql = "DELETE from " + MASTER_TABLE_NAME + " where symbol in (select mas.symbol from " + MASTER_TABLE_NAME +
                        " mas left outer join  " + DETAIL_TABLE_NAME + " det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)";
                db.execSQL(checkSql);
            } catch (Exception ex) {
                new ErrorLogger(activity).logError("removeExpiredContract()-ex-" + exchangeEnum, "Error", ex, "DravaBex");
            } finally {
                if (db != null) {
                    try {
                        // The transaction is marked successful in the finally block, so a
                        // completed detail delete is committed even when the master clean-up
                        // threw.
                        db.setTransactionSuccessful();
                        db.endTransaction();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Closes a cursor when it is not null and ignores exceptions, so it can sit in finally blocks
     * after an early return or a failed query.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empties the master, detail and index tables that belong to one VersionMaster exchange code,
     * clears the sqlite_sequence entry named for the detail table, and resets that code's
     * LOCAL_VERSION to 0, in one transaction. The codes are the ones fetchScrips assigns; for
     * example 12 clears NFDravaBex, NFScripDetail and IndicesMasterNF. An unknown code deletes
     * nothing but still resets its version row.
     */
    public static void clearMasterTables(FragmentActivity activity, int exCode) {
        SQLiteDatabase db = null;
        if (activity != null) {
            try {
                db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                db.beginTransaction();
                // An empty name means that kind of table is skipped below.
                String MASTER_TABLE_NAME, DETAIL_TABLE_NAME = "", INDICES_TABLE_NAME = "", TABLE_NAME = "";
                switch (exCode) {
                    case 11:
                        MASTER_TABLE_NAME = "NCDravaBex";
                        INDICES_TABLE_NAME = "IndicesMasterNC";
                        break;
                    case 12:
                        MASTER_TABLE_NAME = "NFDravaBex";
                        DETAIL_TABLE_NAME = "NFScripDetail";
                        INDICES_TABLE_NAME = "IndicesMasterNF";
                        TABLE_NAME = "NFScripDetail";
                        break;
                    case 13:
                        MASTER_TABLE_NAME = "NCCurrDravaBex";
                        DETAIL_TABLE_NAME = "NCCurrScripDetail";
                        INDICES_TABLE_NAME = "IndicesMasterRN";
                        TABLE_NAME = "NCCurrScripDetail";
                        break;
                    case 21:
                        MASTER_TABLE_NAME = "BCDravaBex";
                        INDICES_TABLE_NAME = "IndicesMasterBC";
                        break;
                    case 22:
                        MASTER_TABLE_NAME = "BFDravaBex";
                        DETAIL_TABLE_NAME = "BFScripDetail";
                        INDICES_TABLE_NAME = "IndicesMasterBF";
                        TABLE_NAME = "BFScripDetail";
                        break;
                    case 32:
                        MASTER_TABLE_NAME = "MCXCOMMDravaBex";
                        DETAIL_TABLE_NAME = "MCXCOMMScripDetail";
                        INDICES_TABLE_NAME = "IndicesMasterMX";
                        TABLE_NAME = "MCXCOMMScripDetail";
                        break;
                    case 33:
                        MASTER_TABLE_NAME = "MXCurrDravaBex";
                        DETAIL_TABLE_NAME = "MXCurrScripDetail";
                        break;
                    case 42:
                        MASTER_TABLE_NAME = "NCDEXCOMMDravaBex";
                        DETAIL_TABLE_NAME = "NCDEXCOMMScripDetail";
                        INDICES_TABLE_NAME = "IndicesMasterNX";
                        break;
                    case 91:
                        // Code 91 clears only its index table.
                        MASTER_TABLE_NAME = "";
                        INDICES_TABLE_NAME = "IndicesMasterWI";
                        break;
                    case 100:
                        MASTER_TABLE_NAME = "CompanyMaster";
                        break;
                    case 105:
                        MASTER_TABLE_NAME = "HolidayMaster";
                        break;
                    case 3016:
                        MASTER_TABLE_NAME = "NewsMaster";
                        break;
                    default:
                        MASTER_TABLE_NAME = "";
                        break;
                }
                try {
                    if (!MASTER_TABLE_NAME.equals("")) {
                        String checkSql = "DELETE FROM " + MASTER_TABLE_NAME;
                        db.execSQL(checkSql);
                    }
                    if (!DETAIL_TABLE_NAME.equals("")) {
                        String checkSql = "DELETE FROM " + DETAIL_TABLE_NAME;
                        db.execSQL(checkSql);
                    }
                    if (!INDICES_TABLE_NAME.equals("")) {
                        String checkSql = "DELETE FROM " + INDICES_TABLE_NAME;
                        db.execSQL(checkSql);
                    }
                    // Removing the sqlite_sequence row restarts the AUTOINCREMENT counter of that
                    // table; a failure here is ignored.
                    try {
                        if (!TABLE_NAME.equals("")) {
                            String checkSql = "DELETE FROM sqlite_sequence where name=\"" + TABLE_NAME + "\"";
                            db.execSQL(checkSql);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ex) {
                    new ErrorLogger(activity).logError("deleteMasterTables()", "Error", ex, "DravaBex");
                }
                // The reset runs even when a delete failed, because delete errors are caught by
                // the inner handler; after it fetchScrips sees LOCAL_VERSION 0 and asks for the
                // master again.
                String query = "update VersionMaster set LOCAL_VERSION =0 where EXCHANGE IN(" + exCode + ")";
                SQLiteStatement updateStatement = db.compileStatement(query);
                updateStatement.execute();
                updateStatement.clearBindings();
            } catch (Exception ex) {
                new ErrorLogger(activity).logError("resetLocalVersions()", "Error", ex, "DravaBex");
            } finally {
                if (db != null) {
                    try {
                        db.setTransactionSuccessful();
                        db.endTransaction();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Formats a price through AppUtils.formatFloatDigits with 4 fraction digits for RN and RM and
     * 2 for every other exchange value.
     */
    public static String formatPrice(float price, int exchangeValue) {
        if (exchangeValue == Exchanges.RN.getValue() || exchangeValue == Exchanges.RM.getValue()) {
            return AppUtils.formatFloatDigits(price, 4);
        }
        return AppUtils.formatFloatDigits(price, 2);
    }

    /**
     * Returns one future of a symbol chosen by period: NEAR takes the first row, NEXT the second
     * and FAR the third of the combined NF, BF, RN and MX rows with OPT_TYPE 6, sorted by expiry.
     * Items are marked FUT and carry the exchange read from the EX column. Any other period, or
     * any failure, gives an empty list.
     */
    public static ArrayList getNearFarContracts(Context context, String symbol, String period) {
        ArrayList<DerivativesScripInfo> derivativesList = new ArrayList<>();
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            int nfEx = Exchanges.NF.getValue();
            int bsEx = Exchanges.BF.getValue();
            int ncEx = Exchanges.RN.getValue();
            int MxEx = Exchanges.MX.getValue();
            AppUtils.getInstance();

            // The symbol is bound once per part, four times in all. The trailing GROUP BY
            // EXPIRY_DATE belongs to the last SELECT, the MX part, while ORDER BY sorts the whole
            // union.
            String query = "SELECT SYMBOL,SCRIPCODE,EXPIRY_DATE," + nfEx + " EX FROM NFScripDetail join NFScripDetailNew using(rownum) where SYMBOL=?" +
                    " AND OPT_TYPE=6" +
                    " " +
                    " UNION ALL " +
                    "SELECT SYMBOL,SCRIPCODE,EXPIRY_DATE," + bsEx + " EX FROM BFScripDetail join BFScripDetailNew using(rownum) where SYMBOL=?" +
                    " AND OPT_TYPE=6" +
                    " " +
                    " UNION ALL " +
                    "SELECT SYMBOL,SCRIPCODE,EXPIRY_DATE," + ncEx + " EX FROM NCCurrScripDetail join NCCurrScripDetailNew using(rownum) where SYMBOL=?" +
                    " AND OPT_TYPE=6" +
                    " " +
                    " UNION ALL " +
                    "SELECT SYMBOL,SCRIPCODE,EXPIRY_DATE," + MxEx + " EX FROM MCXCOMMScripDetail join MCXCOMMScripDetailNew using(rownum) where SYMBOL=?" +
                    " AND OPT_TYPE=6" +
                    "  GROUP BY EXPIRY_DATE ORDER by EXPIRY_DATE";
            cursor = db.rawQuery(query, new String[]{symbol, symbol, symbol, symbol});
            // contract counts rows read, so it is the 0-based position in expiry order.
            int contract = 0;
            if (cursor.moveToFirst()) {
                do {
                    final DerivativesScripInfo derivativesScripData = new DerivativesScripInfo();
                    derivativesScripData.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    derivativesScripData.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    derivativesScripData.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    derivativesScripData.optionType = OptionType.FUT;
                    derivativesScripData.expiryDate = Long.parseLong(cursor.getString(cursor.getColumnIndex("EXPIRY_DATE")));
                    // The period tests ignore case; a null period throws and the empty list is
                    // returned.
                    if (period.equalsIgnoreCase("NEAR")) {
                        if (contract == 0) {
                            derivativesList.add(derivativesScripData);
                        }
                    } else if (period.equalsIgnoreCase("NEXT")) {
                        if (contract == 1) {
                            derivativesList.add(derivativesScripData);
                        }
                    } else if (period.equalsIgnoreCase("FAR")) {
                        if (contract == 2) {
                            derivativesList.add(derivativesScripData);
                        }
                    }
                    contract++;
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return derivativesList;
    }

    /**
     * Builds the ranked search SQL for one exchange, used by searchScrips and getSearchScripInfo.
     * NC and BC rank index and cash rows with a myrank CASE; RN and RM collect currency symbols
     * with priorities for prefix, spaced-letter and letter-order matches; MX unions master and
     * index symbols by prefix. Other exchanges give an empty string. mainFilterText, defaulting to
     * filterText, is the term compared with company names.
     */
    public static String buildSearchQuery(final String filterText, final Exchanges exchange, boolean isDetail, String mainFilterText) {
        StringBuilder query = new StringBuilder();
        // An empty or null mainFilterText falls back to filterText.
        mainFilterText = (TextUtils.isEmpty(mainFilterText)) ? filterText : mainFilterText;
        // Single quotes are doubled in both terms because they are written into single-quoted SQL
        // literals.
        mainFilterText = escapeLiteral(mainFilterText, '\'');
        String filterTerm = filterText;
        String sqlTerm = escapeLiteral(filterTerm, '\'');
        if (exchange == Exchanges.NC || exchange == Exchanges.BC) {
            // Cash tables keep indices under their long names, so the derivatives names are mapped
            // back; the first two tests ignore case and the third does not.
            filterTerm = filterTerm.equalsIgnoreCase("BANKNIFTY") ? "NIFTYBANK" : filterTerm;
            filterTerm = filterTerm.equalsIgnoreCase("FINNIFTY") ? "NIFTYFINSERVICE" : filterTerm;
            filterTerm = filterTerm.equals("MIDCPNIFTY") ? "NIFTYMIDSELECT" : filterTerm;
            sqlTerm = escapeLiteral(filterTerm, '\'');
            // isDetail chooses the nine-column shape that searchScrips unions with the derivative
            // parts; otherwise the four columns getSearchScripInfo reads.
            if (isDetail) {
                query.append("select distinct symbol, SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex, COMPANYNAME,1 priority,myrank from (");
            } else {
                query.append("select distinct scripcode,symbol,COMPANYNAME,myrank from (");
            }
            query.append("select scripcode, symbol,'' companyname, ").append(" case when  symbol ='").append(sqlTerm).append("' then 1");
            query.append(" when  symbol like '%").append(sqlTerm).append("%' then 2").append(" end myrank ");
            // Index rows whose groupname is Y are left out; an index ranks 1 on an exact symbol
            // and 2 when the term appears anywhere, and gets a NULL myrank otherwise.
            query.append(" from ").append((exchange == Exchanges.NC) ? "IndicesMasterNC" : "IndicesMasterBC").append(" im").append(" where groupname not like 'Y'");
            // Exact matches rank 1 for the symbol, 2 for the scrip code, 3 for the company name
            // compared with mainFilterText, and 4 for the alias name.
            query.append(" union select scripcode, sm.symbol, companyname, ").append(" case  when sm.symbol ='").append(sqlTerm).append("' then 1 ").append(" when sm.scripcode ='").append(sqlTerm).append("' then 2").append(" when companyname ='").append(mainFilterText).append("' then 3").append(" when aliasname ='").append(sqlTerm).append("' then 4");//Equal
            // Prefix matches rank 5 to 8 on symbol, scrip code, company name and alias, but only
            // for INST_TYPE values not starting with N, MF or Y.
            query.append(" when sm.symbol like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 5").append(" when scripcode like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 6").append(" when companyname like '").append(mainFilterText).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 7").append(" when aliasname like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 8"); //Starts with
            // Example: "ABC" gives "A% B% C% ", each letter followed by a wildcard and a space,
            // used for ranks 9 to 11.
            StringBuilder spaceQueryLike = new StringBuilder();
            for (int i = 0; i < filterTerm.length(); i++) {
                spaceQueryLike.append(escapeLiteral(String.valueOf(filterTerm.charAt(i)), '\'')).append("% ");
            }
            query.append(" when sm.symbol like '").append(spaceQueryLike).append("' then  ").append(9);
            query.append(" when companyname like '").append(spaceQueryLike).append("' then  ").append(10);
            query.append(" when aliasname like '").append(spaceQueryLike).append("' then  ").append(11);
            // Substring matches rank 12 to 14 for the same INST_TYPE values as the prefix ranks.
            query.append(" when sm.symbol like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 12").append(" when companyname like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 13").append(" when aliasname like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 14"); //Contains
            // Rank 15 catches any remaining symbol, exact code, company or alias match regardless
            // of INST_TYPE.
            query.append(" when sm.symbol like '%").append(sqlTerm).append("%' or scripcode like '").append(sqlTerm).append("' or companyname like '%").append(mainFilterText).append("%' or aliasname like '%").append(mainFilterText).append("%'  then ").append(15).append(" ");
            // Rank 99 puts bond-like types, with N, Y or MF anywhere in INST_TYPE, last; rows
            // matching no branch get a NULL myrank that the callers filter out.
            query.append(" when (inst_type like '%N%' or inst_type like '%Y%' or inst_type like '%MF%') and (sm.symbol like '%").append(sqlTerm).append("%'");
            query.append(" or scripcode like '").append(sqlTerm).append("' or companyname like '%").append(sqlTerm).append("%'");
            query.append(" or aliasname like '%").append(sqlTerm).append("%' ) then ").append(99).append(" ");
            // The left join supplies companyname and aliasname; a cash row without a company row
            // sees nulls, which a LIKE test never matches.
            query.append(" end myrank from ").append((exchange == Exchanges.NC) ? "NCDravaBex" : "BCDravaBex").append(" sm").append(" left join ").append("CompanyMaster").append(" cmp on cmp.symbol= sm.symbol ").append(")");
        }

        if (exchange == Exchanges.RN) {
            if (isDetail) {
                query.append(" select distinct symbol,'' SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex,'' COMPANYNAME,1 priority,1 myrank from (");
            } else {
                query.append("select distinct symbol from (");
            }

            // Priority 3 collects symbols starting with the term, matching the spaced pattern of
            // its first letters, or containing it.
            query.append("select symbol, 3 priority from ").append("NCCurrDravaBex").
                    append(" where symbol like '").append(sqlTerm).append("%'").append(" or symbol like '");

            // Only the first two letters form the spaced pattern; "ABC" gives "A% B% ".
            for (int i = 0; i < 2 && i < filterTerm.length(); i++) {
                query.append(escapeLiteral(filterTerm.substring(i, i + 1), '\'')).append((i != 2 && i < filterTerm.length()) ? "% " : "%");
            }
            query.append("' or symbol like '%").append(sqlTerm).append("%' ");
            query.append(" union ");
            // Takes at most the first two characters of filterTerm.
            // The value is compared with upper(symbol), so only upper-case input can match here.
            query.append("select symbol, 4 priority from ").append("NCCurrDravaBex").append(" where (substr(upper(symbol), 1, 2) ='").append(escapeLiteral(filterTerm.substring(0, Math.min(2, filterTerm.length())), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 2, length(symbol) - ").append(filterTerm.length()).append(") like '");
            // Each letter from the second on is appended after a wildcard; "ABC" gives "%B%C%".
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            // substring(0, 1) needs at least one character, so an empty filterTerm throws
            // StringIndexOutOfBoundsException here.
            query.append(" union select symbol, 5 priority from ").append("NCCurrDravaBex").append(" where (substr(upper(symbol),1,1) = '").append(escapeLiteral(filterTerm.substring(0, 1), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 2, length(symbol) - 1) like '");
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            query.append(")");
        }
        // The RM part follows the RN pattern over MXCurrDravaBex with priorities 6, 7 and 8; in
        // the isDetail form the seventh column is named newdate.
        if (exchange == Exchanges.RM) {
            if (isDetail) {
                query.append(" select distinct symbol,'' SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex,'' newdate,1 priority,1 myrank from (");
            } else {
                query.append("select distinct symbol from (");
            }

            query.append("select symbol, ").append(6).append(" priority from ").append("MXCurrDravaBex").append(" where symbol like '").append(sqlTerm).append("%'").append(" or ").append(" symbol").append(" like '");

            for (int i = 0; i < 2 && i < filterTerm.length(); i++) {
                query.append(escapeLiteral(filterTerm.substring(i, i + 1), '\'')).append((i != 2 && i < filterTerm.length()) ? "% " : "%");
            }
            query.append("' or symbol like '%").append(sqlTerm).append("%' ");
            query.append(" union ");
            // substring(0, 2) needs at least two characters here, so a one-letter RM search throws
            // StringIndexOutOfBoundsException.
            query.append("select symbol, ").append(7).append(" priority from ").append("MXCurrDravaBex").append(" where (substr(upper(symbol), 1, 2) =").append("'").append(escapeLiteral(filterTerm.substring(0, 2), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 3, length(symbol) - ").append(filterTerm.length()).append(") like '");
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            query.append(" union select symbol, ").append(8).append(" priority from ").append("MXCurrDravaBex").append(" where (substr(upper(symbol),1,1) = ").append("'").append(escapeLiteral(filterTerm.substring(0, 1), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 2, length(symbol) - 1) like '");
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            query.append(")");
        }
        // MX matches prefixes only: master symbols come with an empty SCRIPCODE and index symbols
        // with their own code; UNION drops rows that are equal in both columns.
        if (exchange == Exchanges.MX) {
            if (isDetail) {
                query.append("  select distinct symbol, SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex,''COMPANYNAME,1 priority,1 myrank from  (");
                query.append("SELECT  SYMBOL,'' SCRIPCODE FROM ").append("MCXCOMMDravaBex").append(" where SYMBOL like '").append(sqlTerm).append("%' ");
            } else {
                query.append("SELECT  SYMBOL,'' SCRIPCODE FROM ").append("MCXCOMMDravaBex").append(" where SYMBOL like '").append(sqlTerm).append("%' ");
            }
            // Without isDetail the result is a bare two-column union that getSearchScripInfo runs
            // without sorting.
            query.append(" UNION SELECT SYMBOL,SCRIPCODE FROM ").append("IndicesMasterMX").append(" where symbol like '").append(sqlTerm).append("%'");
            if (isDetail) {
                query.append(" ) ");
            }
        }
        String finalQuery = query.toString();
        return finalQuery;
    }

    /**
     * Finds derivatives of a symbol across NF, BF, RN and MX from a pair produced by
     * SymbolRegistry.parseDate, where first is a strftime format and second the typed value. A row
     * matches when its expiry, shifted one day and formatted, equals the value, or its strike
     * equals the number taken from the value; an all-digit value is compared with EXPIRY_DATE
     * directly. Rows are ordered by strike and expiry, and a failure returns whatever was read.
     */
    public static ArrayList queryDerivatives(Context context, String symbol, Pair pair) {
        ArrayList derivatives = new ArrayList<>();
        Cursor c = null;
        SQLiteDatabase sd;
        try {
            sd = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            StringBuilder query = new StringBuilder();
            String dateAppendQuery = "";
            String IntervalType = (String) pair.first;
            String Interval = (String) pair.second;
            String strikePrice;
            // For the "%m%Y" format the first two characters are dropped and the rest parsed as
            // the strike; "ab150" gives "150.0". A value that cannot be parsed returns the empty
            // list at once.
            if (IntervalType.equalsIgnoreCase("%m%Y")) {
                try {
                    strikePrice = String.valueOf(Float.parseFloat(Interval.trim().substring(2)));
                } catch (Exception ignore) {
                    return derivatives;
                }
            } else {
                // For other formats spaces are removed and the value itself is tried as the
                // strike.
                strikePrice = Interval.replace(" ", "");
            }
            // Double.parseDouble only checks the candidate; the text itself goes into the SQL.
            try {
                Double.parseDouble(strikePrice);
            } catch (NumberFormatException ignore) {
                // A non-numeric candidate becomes the SQL keyword NULL, and STRIKEPRICE=NULL is
                // never true, so only the date test can match.
                strikePrice = "NULL";
            }
            // The '+1 day' modifier shifts each expiry by a day before formatting it with the
            // pattern from the pair.
            if (!TextUtils.isDigitsOnly(Interval))
                dateAppendQuery = ",strftime(\"" + escapeLiteral(IntervalType, '"') + "\", EXPIRY_DATE, 'unixepoch','+1 day') as newdate ";
            // Double quotes are doubled because the value and symbol go into double-quoted SQL
            // literals.
            Interval = escapeLiteral(Interval.trim(), '"');
            symbol = escapeLiteral(symbol, '"');
            // Every part has the same column order; sortedOpt recodes OPT_TYPE like
            // buildSearchQuery does, though the final ORDER BY sorts by strike and expiry.
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.NF.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("NFScripDetail").append(" join ").append("NFScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" ) ");
            } else {
                // Without a date column, the trimmed value is written into the SQL as a bare
                // number and compared with EXPIRY_DATE.
                query.append("\" AND ( EXPIRY_DATE=").append(Interval).append(" OR STRIKEPRICE=").append(strikePrice).append(" )");
            }
            query.append(" UNION ALL ").append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.BF.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("BFScripDetail").append(" join ").append("BFScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" ) ");
            } else {
                query.append("\" AND ( EXPIRY_DATE=").append(Interval).append(" OR STRIKEPRICE=").append(strikePrice).append(" )");
            }
            query.append(" UNION ALL ").append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.RN.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("NCCurrScripDetail").append(" join ").append("NCCurrScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" )");
            } else {
                query.append("\" AND ( EXPIRY_DATE=").append(Interval).append(" OR STRIKEPRICE=").append(strikePrice).append(" )");
            }
            AppUtils.getInstance();
            query.append(" UNION ALL ").append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.MX.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("MCXCOMMScripDetail").append(" join ").append("MCXCOMMScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" )");
            } else {
                query.append("\" AND ( EXPIRY_DATE=").append(Interval).append(" OR STRIKEPRICE=").append(strikePrice).append(" )");
            }
            // This ORDER BY sorts the whole UNION ALL.
            query.append(" order by  STRIKEPRICE,EXPIRY_DATE");
            String finalQuery = query.toString();
            c = sd.rawQuery(finalQuery, null);
            if (c.moveToFirst()) {
                DerivativesScripInfo derivativeInfo;
                do {
                    derivativeInfo = new DerivativesScripInfo();
                    derivativeInfo.symbol = c.getString(c.getColumnIndex("SYMBOL"));
                    derivativeInfo.exchange = Exchanges.fromInteger(c.getInt(c.getColumnIndex("EX")));
                    derivativeInfo.scripCode = c.getInt(c.getColumnIndex("SCRIPCODE"));
                    // STRIKEPRICE is read as text and parsed; a null value throws and ends reading
                    // with the rows collected so far.
                    derivativeInfo.strikePrice = Float.parseFloat(c.getString(c.getColumnIndex("STRIKEPRICE")));
                    derivativeInfo.optionType = OptionType.fromInteger(c.getInt(c.getColumnIndex("OPT_TYPE")));
                    derivativeInfo.expiryDate = Long.parseLong(c.getString(c.getColumnIndex("EXPIRY_DATE")));
                    derivatives.add(derivativeInfo);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            // A failed query or row returns whatever was read so far
        } finally {
            closeCursor(c);
        }
        return derivatives;
    }

    /**
     * Doubles each occurrence of the quote character so the value can sit inside a SQL literal
     * delimited by that quote; "A'B" with ' gives "A''B". A null value is returned as null.
     */
    private static String escapeLiteral(String value, char quote) {
        if (value == null) {
            return null;
        }
        String q = String.valueOf(quote);
        return value.replace(q, q + q);
    }

    /**
     * Lists a symbol's contracts of one option type across NF, BF, RN and MX, optionally at one
     * strike, ordered by expiry. For any type except XX, the RN part keeps only the symbol's
     * earliest RN expiry. Items carry the passed option type rather than the stored one. Any
     * failure, such as a non-numeric strike or a null option type, returns the rows read so far.
     */
    public static ArrayList findOptionScrips(Context context, String symbol, OptionType optionType, String strikePrice) {
        ArrayList result = new ArrayList();
        SQLiteDatabase scripDb;
        Cursor cursor = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            ArrayList<String> queryArgs = new ArrayList<>();
            StringBuilder query = new StringBuilder();
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE, ");
            query.append(Exchanges.NF.getValue());
            query.append(" EX FROM NFScripDetail join NFScripDetailNew using(rownum) ");
            query.append(" where SYMBOL=?");
            queryArgs.add(symbol);
            query.append(" and OPT_TYPE=");
            // A null optionType throws here, so the method returns the empty list.
            query.append(optionType.getValue());
            if (!TextUtils.isEmpty(strikePrice)) {
                query.append(" and strikeprice=");
                // The strike text is parsed to a float and written back, so "150" is compared as
                // 150.0.
                query.append(Float.parseFloat(strikePrice));
            }
            query.append(" UNION ALL ");
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE, ");
            query.append(Exchanges.BF.getValue());
            query.append(" EX FROM BFScripDetail join BFScripDetailNew using(rownum) ");
            query.append(" where SYMBOL=?");
            queryArgs.add(symbol);
            query.append(" and OPT_TYPE=");
            query.append(optionType.getValue());
            if (!TextUtils.isEmpty(strikePrice)) {
                query.append(" and strikeprice=");
                query.append(Float.parseFloat(strikePrice));
            }
            query.append(" UNION ALL ");
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE, ");
            query.append(Exchanges.RN.getValue());
            query.append(" EX FROM NCCurrScripDetail join NCCurrScripDetailNew using(rownum) ");
            query.append(" where SYMBOL=?");
            queryArgs.add(symbol);
            query.append(" and OPT_TYPE=");
            query.append(optionType.getValue());
            if (optionType != OptionType.XX) {
                // The subquery takes the earliest expiry over every RN row of the symbol, whatever
                // its option type.
                query.append(" and EXPIRY_DATE =(select min(expiry_date) from ");
                query.append("NCCurrScripDetail");
                query.append(" where SYMBOL=? )");
                queryArgs.add(symbol);
            }
            if (!TextUtils.isEmpty(strikePrice)) {
                query.append(" and strikeprice=");
                query.append(Float.parseFloat(strikePrice));
            }
            // The settings instance is fetched, but the commodity part is always added.
            AppUtils.getInstance();
            query.append(" UNION ALL ");
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE, ");
            query.append(Exchanges.MX.getValue());
            query.append(" EX FROM MCXCOMMScripDetail join MCXCOMMScripDetailNew using(rownum) ");
            query.append(" where SYMBOL=?");
            queryArgs.add(symbol);
            query.append(" and OPT_TYPE=");
            query.append(optionType.getValue());
            if (!TextUtils.isEmpty(strikePrice)) {
                query.append(" and strikeprice=");
                query.append(Float.parseFloat(strikePrice));
            }
            query.append(" order by EXPIRY_DATE");
            // queryArgs holds one symbol per placeholder in the order the parts were added: four,
            // or five with the RN subquery.
            cursor = scripDb.rawQuery(query.toString(), queryArgs.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                do {
                    DerivativesScripInfo scrip = new DerivativesScripInfo();
                    scrip.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    scrip.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    scrip.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    scrip.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                    // The option type is taken from the argument, not from the row.
                    scrip.optionType = optionType;
                    scrip.expiryDate = Long.parseLong(cursor.getString(cursor.getColumnIndex("EXPIRY_DATE")));
                    result.add(scrip);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Rebuilds MCXCOMMScripDetailNew from MCXCOMMScripDetail: each scrip code and strike step pair
     * of a row becomes one row of scrip code, cumulative strike and the source rownum, so
     * getScripInfo2 can find an MX contract by code and read the source row back through rownum.
     * The rows are written in multi-row INSERTs inside one transaction. Errors are swallowed.
     */
    public static void rebuildMcxCommDetails(FragmentActivity context) {
        SQLiteDatabase scripDb;
        Cursor cursor = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getWritableDatabase();
            // The old rows are deleted before the transaction is opened.
            scripDb.execSQL("DELETE FROM MCXCOMMScripDetailNew");
            System.currentTimeMillis();
            cursor = scripDb.rawQuery("Select SCRIPWITHSTKPRICE,rownum from " + "MCXCOMMScripDetail" + " order by symbol", null);
            int numofvalues = 0;
            scripDb.beginTransaction();
            try {
                if (cursor.moveToFirst()) {
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    StringBuilder query = new StringBuilder();
                    // Rows per INSERT: 300 above API level 22, 150 otherwise.
                    int pageCounter = Build.VERSION.SDK_INT > 22 ? 300 : 150;
                    do {
                        int startIndex = cursor.getColumnIndex("SCRIPWITHSTKPRICE");
                        String value = cursor.getString(startIndex);
                        startIndex = cursor.getColumnIndex("rownum");
                        int rownum = cursor.getInt(startIndex);
                        String[] scripsWithStrikePrice = value.split(",");
                        float strikePrice = 0;
                        int length = scripsWithStrikePrice.length;
                        int index = 0;
                        while (index < length) {
                            // A batch is flushed before adding a value when the count of values so
                            // far is a multiple of the batch size and text is pending; with 300,
                            // flushes happen before the 301st, 601st and later multiples.
                            if (numofvalues % pageCounter == 0 && query.length() > 0) {
                                // substring drops the trailing comma of the last tuple.
                                scripDb.execSQL("INSERT INTO MCXCOMMScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                                query = new StringBuilder();
                            }
                            String scripCode = scripsWithStrikePrice[index];
                            int i = index + 1;
                            String scripsWithStrikePrice2 = scripsWithStrikePrice[i];
                            // strikePrice restarts for each source row, so strikes accumulate
                            // within one row's pairs.
                            strikePrice += Float.parseFloat(scripsWithStrikePrice2);
                            query.append("(").append(Integer.parseInt(scripCode)).append(",").append(strikePrice).append(",").append(rownum).append("),");
                            numofvalues = numofvalues + 1;
                            index = i + 1;
                        }
                    } while (cursor.moveToNext());
                    if (query.length() > 0) {
                        scripDb.execSQL("INSERT INTO MCXCOMMScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                    }
                    // The transaction is marked successful only when the source had rows; with no
                    // rows nothing was inserted anyway.
                    scripDb.setTransactionSuccessful();
                    System.currentTimeMillis();
                }
            } finally {
                scripDb.endTransaction();
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Runs the numeric search from buildSearchQuery with the newdate column for a symbol and a
     * number, ordered by strike and expiry, and reads each row as a DerivativesScripInfo. The
     * recoded OPT_TYPE 1 is turned back into 6 before OptionType.fromInteger; 2 and 3 pass
     * through. A failure returns the rows read so far.
     */
    public static ArrayList getScripsByStrike(Context context, String symbol, int strikePrice, Exchanges exchanges) {
        ArrayList scrips = new ArrayList();
        SQLiteDatabase scripDb;
        Cursor cursor = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // A null symbol with exchange NONE also brings in cash rows found by scrip code
            // prefix; they come back with OPT_TYPE 6, the cash parts' constant, and strike and
            // expiry 0.
            String query = (buildSearchQuery(symbol, strikePrice, false, exchanges) + " order by STRIKEPRICE,EXPIRY_DATE");
            cursor = scripDb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    DerivativesScripInfo objParam = new DerivativesScripInfo();
                    objParam.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    objParam.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    objParam.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    objParam.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                    int otype = cursor.getInt(cursor.getColumnIndex("OPT_TYPE"));
                    // 1 is the value buildSearchQuery gives stored 6; reversing it here restores
                    // the stored value.
                    if (otype == 1) {
                        otype = 6;
                    }
                    objParam.optionType = OptionType.fromInteger(otype);
                    objParam.expiryDate = Long.parseLong(cursor.getString(cursor.getColumnIndex("EXPIRY_DATE")));
                    scrips.add(objParam);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(cursor);
        }
        return scrips;
    }

    /**
     * Rebuilds NFScripDetailNew from NFScripDetail with the same expansion as
     * rebuildMcxCommDetails, but with a counting flush rule and without parsing the scrip codes.
     */
    public static void rebuildNfDetails(FragmentActivity context) {

        SQLiteDatabase scripDb;
        Cursor cursor = null;

        try {
            scripDb = LpDatabaseHelper.getInstance(context).getWritableDatabase();
            System.currentTimeMillis();
            scripDb.execSQL("DELETE FROM NFScripDetailNew");
            System.currentTimeMillis();
            cursor = scripDb.rawQuery("Select SCRIPWITHSTKPRICE,rownum from " + "NFScripDetail" + " order by symbol", null);
            int numofvalues = 0;
            scripDb.beginTransaction();
            try {
                if (cursor.moveToFirst()) {
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    StringBuilder query = new StringBuilder();
                    int pageCounter = Build.VERSION.SDK_INT > 22 ? 300 : 150;
                    do {
                        String scripStrikePrice = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                        int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                        String[] scripsWithStrikePrice = scripStrikePrice.split(",");
                        float strikePrice = 0;
                        int length = scripsWithStrikePrice.length;
                        int index = 0;
                        while (index < length) {
                            // The counter restarts after each flush, so a batch is written
                            // whenever exactly pageCounter values are pending.
                            if (numofvalues == pageCounter) {
                                scripDb.execSQL("INSERT INTO NFScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                                query = new StringBuilder();
                                numofvalues = 0;
                            }
                            String scripCode = scripsWithStrikePrice[index];
                            int i = index + 1;
                            String scripsWithStrikePrice2 = scripsWithStrikePrice[i];
                            strikePrice += Float.parseFloat(scripsWithStrikePrice2);
                            // The scrip code text goes into the SQL as read, without
                            // Integer.parseInt.
                            query.append("(").append(scripCode).append(",").append(strikePrice).append(",").append(rownum).append("),");
                            numofvalues = numofvalues + 1;
                            index = i + 1;
                        }
                    } while (cursor.moveToNext());
                    if (query.length() > 0) {
                        scripDb.execSQL("INSERT INTO NFScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                    }
                    scripDb.setTransactionSuccessful();
                    System.currentTimeMillis();
                }
            } finally {
                scripDb.endTransaction();
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Combines the ranked cash, currency and MX searches from buildSearchQuery(String, Exchanges,
     * boolean, String) with one derivative part from buildSearchQuery(String, int, boolean,
     * Exchanges), drops rows with an empty or NULL myrank, and sorts by rank, priority, exchange,
     * symbol, numeric strike, expiry and option type. Cash rows become CashScripInfo and fill a
     * symbol to company name map; later derivative rows of the same symbol take their company name
     * from it, and others use their symbol. A failure returns the rows read so far.
     */
    public static ArrayList searchScrips(
            Context context, String symbol, Exchanges exchanges, String strike) {
        StringBuilder stringBuilder = new StringBuilder();
        // The aliases keep the names "symbol" and "ex" that the rows are read by, whichever part
        // comes first (the derivative parts name them SYMBOL and EX).
        stringBuilder.append("select distinct SCRIPCODE, symbol as symbol,  STRIKEPRICE, EXPIRY_DATE, OPT_TYPE," + "ex as ex, COMPANYNAME,myrank from  ( ");
        // With a single exchange only its own part is built, so no union keyword is needed before
        // it.
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.NC) {
            stringBuilder.append(buildSearchQuery(
                    symbol, Exchanges.NC, true, strike));
        }
        // The settings instance is fetched, but every exchange part below is always considered.
        AppUtils.getInstance();
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.BC) {
            // With NONE each further part is preceded by union all, after the NC part that comes
            // first.
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildSearchQuery(
                    symbol, Exchanges.BC, true, strike));
        }
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.RN) {
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildSearchQuery(
                    symbol, Exchanges.RN, true, strike));
        }
        AppUtils.getInstance();
        AppUtils.getInstance();
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.MX) {
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildSearchQuery(
                    symbol, Exchanges.MX, true, strike));
        }
        // The derivative part is always added. This separator is needed only when a cash part
        // came first.
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.NC || exchanges == Exchanges.BC
                || exchanges == Exchanges.RN || exchanges == Exchanges.MX) {
            stringBuilder.append(" union all ");
        }
        // NC pairs with the NF derivative part and BC with BF; other values pass the same exchange
        // on, and NONE gives the NF, BF, RN and MX parts.
        if (exchanges == Exchanges.NC) {
            stringBuilder.append(buildSearchQuery(symbol, -1, true, Exchanges.NF));
        } else {
            if (exchanges == Exchanges.BC) {
                stringBuilder.append(buildSearchQuery(symbol, -1, true, Exchanges.BF));
            } else {
                stringBuilder.append(buildSearchQuery(symbol, -1, true, exchanges));
            }
        }
        // A CASE with no matching branch gives NULL, and NULL <> '' is not true, so those rows
        // drop out as well as empty ranks. STRIKEPRICE *1 sorts strikes by number rather than as
        // text.
        stringBuilder.append(" ) where myrank <> '' order by myrank,priority,ex,");
        stringBuilder.append("symbol,STRIKEPRICE *1,EXPIRY_DATE,OPT_TYPE");
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase scripDb;
        Cursor rawQuery = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            String sql = stringBuilder.toString();
            rawQuery = scripDb.rawQuery(sql, null);
            if (rawQuery.moveToFirst()) {
                HashMap hashMap = new HashMap();
                do {
                    Exchanges exchange = Exchanges.fromInteger(rawQuery.getInt(rawQuery.getColumnIndex("ex")));
                    String string;
                    // The exchange comes from the ex column of each part, so NC and BC rows are
                    // read as cash and every other row as a derivative.
                    if (exchange == Exchanges.NC || exchange == Exchanges.BC) {
                        CashScripInfo cashScripInfo = new CashScripInfo();
                        cashScripInfo.symbol = rawQuery.getString(rawQuery.getColumnIndex("symbol"));
                        cashScripInfo.companyName = rawQuery.getString(rawQuery.getColumnIndex("COMPANYNAME"));
                        string = rawQuery.getString(rawQuery.getColumnIndex("SCRIPCODE"));
                        // Cash, currency and MX master parts can give an empty SCRIPCODE, which is
                        // read as 0.
                        cashScripInfo.scripCode = string.isEmpty() ? 0 : Integer.parseInt(string);
                        cashScripInfo.exchange = exchange;
                        hashMap.put(cashScripInfo.symbol, cashScripInfo.companyName);
                        arrayList.add(cashScripInfo);
                    } else {

                        DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
                        derivativesScripInfo.exchange = exchange;
                        derivativesScripInfo.symbol = rawQuery.getString(rawQuery.getColumnIndex("symbol"));
                        string = rawQuery.getString(rawQuery.getColumnIndex("SCRIPCODE"));
                        derivativesScripInfo.scripCode = string.isEmpty() ? 0 : Integer.parseInt(string);

                        int otype = rawQuery.getInt(rawQuery.getColumnIndex("OPT_TYPE"));
                        // 1 is the recoded value from buildSearchQuery and is turned back into 6.
                        if (otype == 1) {
                            otype = 6;
                        }
                        derivativesScripInfo.optionType = OptionType.fromInteger(otype);

                        string = rawQuery.getString(rawQuery.getColumnIndex("EXPIRY_DATE"));
                        derivativesScripInfo.expiryDate = string.isEmpty() ? 0 : Long.parseLong(string);
                        string = rawQuery.getString(rawQuery.getColumnIndex("STRIKEPRICE"));
                        derivativesScripInfo.strikePrice = string.isEmpty() ? 0 : Float.parseFloat(string);
                        // Company names come only from cash rows sorted ahead of this row.
                        if (hashMap.containsKey(derivativesScripInfo.symbol)) {
                            derivativesScripInfo.companyName = (String) hashMap.get(derivativesScripInfo.symbol);
                        } else {
                            derivativesScripInfo.companyName = derivativesScripInfo.symbol;
                        }
                        arrayList.add(derivativesScripInfo);
                    }
                } while (rawQuery.moveToNext());
            }
        } catch (Exception ignore) {
        } finally {
            closeCursor(rawQuery);
        }
        return arrayList;
    }

    /**
     * Rebuilds MXCurrScripDetailNew from MXCurrScripDetail with the same expansion, batch size and
     * flush rule as rebuildMcxCommDetails.
     */
    public static void rebuildMxCurrDetails(FragmentActivity context) {
        SQLiteDatabase scripDb;
        Cursor cursor = null;

        try {
            scripDb = LpDatabaseHelper.getInstance(context).getWritableDatabase();
            scripDb.execSQL("DELETE FROM " + "MXCurrScripDetailNew");
            System.currentTimeMillis();
            cursor = scripDb.rawQuery("Select SCRIPWITHSTKPRICE,rownum from " + "MXCurrScripDetail" + " order by symbol", null);
            int numofvalues = 0;
            scripDb.beginTransaction();
            try {
                if (cursor.moveToFirst()) {
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    StringBuilder query = new StringBuilder();
                    int bulkLimit = Build.VERSION.SDK_INT > 22 ? 300 : 150;
                    do {
                        int startIndex = cursor.getColumnIndex("SCRIPWITHSTKPRICE");
                        String scripStrikePrice = cursor.getString(startIndex);
                        startIndex = cursor.getColumnIndex("rownum");
                        int rownum = cursor.getInt(startIndex);
                        String[] scripsWithStrikePrice = scripStrikePrice.split(",");
                        float strikePrice = 0;
                        int length = scripsWithStrikePrice.length;
                        int index = 0;
                        while (index < length) {
                            // Flushes when the count of values is a multiple of bulkLimit and text
                            // is pending, exactly as rebuildMcxCommDetails does.
                            if (numofvalues % bulkLimit == 0 && query.length() > 0) {
                                scripDb.execSQL("INSERT INTO MXCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                                query = new StringBuilder();
                            }
                            String scripCode = scripsWithStrikePrice[index];
                            int i = index + 1;
                            strikePrice += Float.parseFloat(scripsWithStrikePrice[i]);
                            query.append("(").append(Integer.parseInt(scripCode)).append(",")
                                    .append(strikePrice).append(",").append(rownum).append("),");
                            numofvalues = numofvalues + 1;
                            index = i + 1;
                        }
                    } while (cursor.moveToNext());
                    if (query.length() > 0) {
                        scripDb.execSQL("INSERT INTO MXCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                    }
                    scripDb.setTransactionSuccessful();
                    System.currentTimeMillis();
                }
            } finally {
                scripDb.endTransaction();
            }
        } catch (Exception ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Rebuilds NCCurrScripDetailNew from NCCurrScripDetail with the same expansion and flush rule
     * as rebuildMcxCommDetails, which getScripInfo2 then reads for RN scrip codes.
     */
    public static void rebuildStrikeTable(FragmentActivity activity) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
            db.execSQL("DELETE FROM NCCurrScripDetailNew");
            System.currentTimeMillis();
            cursor = db.rawQuery("Select SCRIPWITHSTKPRICE,rownum from NCCurrScripDetail order by symbol", null);
            db.beginTransaction();
            try {
            if (cursor.moveToFirst()) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                StringBuilder query = new StringBuilder();
                // Number of rows written per multi-row INSERT
                int i = 150;
                if (Build.VERSION.SDK_INT > 22) {
                    i = 300;
                }
                int k = 0;
                do {
                    int rowNum = cursor.getInt(cursor.getColumnIndex("rownum"));
                    String scripWithStkPrice = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                    // Pairs of scrip code and strike delta; the strike price is the running sum of the deltas
                    String[] split = scripWithStkPrice.split(",");
                    float currentStrikePrice = 0.0f;
                    int length = split.length;
                    for (int j = 0; j < length; j = j + 2) {
                        // k counts values written so far, so with 300 a flush happens before the
                        // 301st value and every later multiple.
                        if (k % i == 0 && query.length() > 0) {
                            db.execSQL("INSERT INTO NCCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                            query = new StringBuilder();
                        }
                        int scrip = Integer.parseInt(split[j]);
                        // A row with an odd number of entries throws here; the exception is
                        // swallowed and the transaction ends without being marked successful.
                        currentStrikePrice += Float.parseFloat(split[j + 1]);
                        query.append("(");
                        query.append(scrip);
                        query.append(",");
                        query.append(currentStrikePrice);
                        query.append(",");
                        query.append(rowNum);
                        query.append("),");
                        k++;
                    }
                } while (cursor.moveToNext());
                if (query.length() > 0) {
                    db.execSQL("INSERT INTO NCCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                }
                db.setTransactionSuccessful();
                System.currentTimeMillis();
            }
            } finally {
                // When the cursor is empty, the transaction ends without being marked successful.
                db.endTransaction();
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * For every contract row of a symbol, option type and expiry, finds the strikes around
     * multiplier and adds three PriceValues: the strike below, the strike closest to multiplier,
     * and the strike above, with scrip codes in precision and labels from formatPrice. For PE the
     * outer two swap places. Returns an empty list for a null activity or exchange and for
     * exchanges without a case, and the triples built so far on error.
     */
    public static ArrayList getAtTheMoneyScrips(Activity activity, int exchangeId, String symbol, int optionId, long expiry, float multiplier) {
        Cursor cursor = null;
        String mappedSymbol = symbol;
        ArrayList arrayList = new ArrayList();
        Exchanges segmentId = Exchanges.fromInteger(exchangeId);
        if (!(segmentId == null || activity == null)) {
            try {
                SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                String tableName = "";
                // Exchanges without a case leave the cursor null, which skips the reading below.
                switch (segmentId) {
                    case BF:
                        cursor = db.query("BFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case NF:
                        // Index names are mapped to the symbol form the NF table stores. The
                        // checks are chained on mappedSymbol, so only one mapping can apply to any given
                        // name.
                        if (symbol.equals("NIFTYBANK")) {
                            mappedSymbol = "BANKNIFTY";
                        }
                        if (mappedSymbol.equals("NIFTYFINSERVICE")) {
                            mappedSymbol = "FINNIFTY";
                        }
                        if (mappedSymbol.equals("NIFTYMIDSELECT")) {
                            mappedSymbol = "MIDCPNIFTY";
                        }
                        cursor = db.query("NFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{mappedSymbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case NX:
                    case MX:
                        cursor = db.query(segmentId == Exchanges.NX ? "NCDEXCOMMScripDetail" : "MCXCOMMScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case RN:
                    case RM:
                        // RN reads NCCurrScripDetail and RM reads MXCurrScripDetail.
                        if (segmentId == Exchanges.RN) {
                            tableName = "NCCurrScripDetail";
                        } else {
                            tableName = "MXCurrScripDetail";
                        }
                        cursor = db.query(tableName, null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                }
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                // Scrip code / strike delta pairs; strikes are cumulative
                                String[] split = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                // The first pair seeds the middle value before any neighbours are
                                // known.
                                int scripCode1 = Integer.parseInt(split[0]);
                                float price1 = 0.0f + Float.parseFloat(split[1]);
                                PriceValue priceValue = new PriceValue();
                                PriceValue priceValue2 = new PriceValue();
                                PriceValue priceValue3 = new PriceValue();
                                priceValue3.precision = scripCode1;
                                priceValue3.price = price1;
                                // Walk the strikes until the given price lies between two neighbours
                                int i = 2;
                                while (i < split.length) {
                                    int scripCode2 = Integer.parseInt(split[i]);
                                    price1 += Float.parseFloat(split[i + 1]);
                                    float otmPrice = priceValue3.price;
                                    // Example: strikes 100, 150, 200 and 250 with multiplier 160
                                    // stop at the 150–200 gap; 160 is nearer 150, so the result is
                                    // 100, 150, 200. With 190 it is 150, 200, 250.
                                    if (otmPrice <= multiplier && price1 >= multiplier) {
                                        // A tie goes to the lower strike, which stays in the
                                        // middle.
                                        if (multiplier - otmPrice <= price1 - multiplier) {
                                            priceValue2.price = price1;
                                            priceValue2.precision = scripCode2;
                                        } else {
                                            priceValue.price = otmPrice;
                                            priceValue.precision = priceValue3.precision;
                                            priceValue3.price = price1;
                                            priceValue3.precision = scripCode2;
                                            // When the upper strike is the last pair, no strike
                                            // lies above it and the upper value is left at 0 with
                                            // code 0.
                                            if (split.length >= i + 3) {
                                                priceValue2.precision = Integer.parseInt(split[i + 2]);
                                                priceValue2.price = price1 + Float.parseFloat(split[i + 3]);
                                            } else {
                                                priceValue2.precision = 0;
                                                priceValue2.price = 0.0f;
                                            }
                                        }
                                        break;
                                    }
                                    // No bracket yet: the window shifts one strike up; when
                                    // multiplier lies outside the strike range the loop ends with
                                    // the last strike in the middle, the one before it as lower
                                    // and an empty upper.
                                    priceValue.price = otmPrice;
                                    priceValue.precision = priceValue3.precision;
                                    priceValue3.price = price1;
                                    priceValue3.precision = scripCode2;
                                    i += 2;
                                }
                                // For puts, the lower and upper strikes swap places
                                if (optionId == OptionType.PE.getValue()) {
                                    // The swap works by sum and difference, for price and code
                                    // alike, instead of a temporary variable.
                                    priceValue.price += priceValue2.price;
                                    priceValue.precision += priceValue2.precision;
                                    priceValue2.price = priceValue.price - priceValue2.price;
                                    priceValue2.precision = priceValue.precision - priceValue2.precision;
                                    priceValue.price -= priceValue2.price;
                                    priceValue.precision -= priceValue2.precision;
                                }
                                // Labels come from PriceValue.roundedPrice passed through
                                // formatPrice, so RN and RM get 4 decimals and the rest 2.
                                priceValue.label = formatPrice(priceValue.roundedPrice(), exchangeId);
                                priceValue3.label = formatPrice(priceValue3.roundedPrice(), exchangeId);
                                priceValue2.label = formatPrice(priceValue2.roundedPrice(), exchangeId);
                                arrayList.add(priceValue);
                                arrayList.add(priceValue3);
                                arrayList.add(priceValue2);
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception e2) {
                        ErrorLogger errorLogger2 = new ErrorLogger(activity);
                        errorLogger2.logError("getAtTheMoney(1)-ex-" + segmentId + "-sym-" + mappedSymbol + "-optType-" + optionId + "-exp-" + expiry + "-spot-" + multiplier, "Error", e2, "DravaBex");
                    }
                }
            } catch (Exception e) {
                ErrorLogger errorLogger = new ErrorLogger(activity);
                errorLogger.logError("getAtTheMoney(2)-ex-" + segmentId + "-sym-" + mappedSymbol + "-optType-" + optionId + "-exp-" + expiry + "-spot-" + multiplier, "Error", e, "DravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return arrayList;
    }

    /**
     * Lists BranchMaster rows of one city, grouped by branch name, as ScripKey objects holding the
     * branch name in symbol and the area code as text in name. Returns the empty list for a null
     * activity and the rows read so far on an Exception.
     */
    public static ArrayList getBranches(FragmentActivity activity, int cityId) {
        ArrayList arrayList = new ArrayList(0);
        Cursor cursor = null;
        if (activity != null) {
            try {
                // The group-by argument is branchname, so duplicate names collapse into one row.
                cursor = LpDatabaseHelper.getInstance(activity).getReadableDatabase().query("BranchMaster", null, "cm_cityId=?", new String[]{String.valueOf(cityId)}, "branchname", null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        ScripKey branchInfo = new ScripKey();
                        cursor.getInt(cursor.getColumnIndex("cm_cityId"));
                        // String.valueOf turns a null branch name into the text "null".
                        branchInfo.symbol = String.valueOf(cursor.getString(cursor.getColumnIndex("branchname")));
                        branchInfo.name = String.valueOf(cursor.getInt(cursor.getColumnIndex("areacode")));
                        arrayList.add(branchInfo);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(activity).logError("getBranch()", "Error", e, "DravaBex");
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                    }
                }
                throw th;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e3) {
            }
        }
        return arrayList;
    }

    /**
     * Finds CityMaster rows whose city starts with selectedCity, leaving out cityId 25, plus every
     * row whose city contains "others", as ScripRecord objects: cityId in lotSize, city in isin,
     * areastatus as text in series and id in symbol. Returns the empty list for a null context and
     * the rows read so far on error.
     */
    public static ArrayList getCities(Context context, String selectedCity) {
        ArrayList arrayList = new ArrayList(0);
        Cursor cursor = null;
        if (context != null) {
            try {
                // The prefix is bound with a trailing %; UNION removes rows found by both selects.
                // LIKE in SQLite ignores ASCII case, so "othERS" also matches.
                cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery("select * from CityMaster where city like ? and cityId != 25 union select * from CityMaster where city like '%others%' ", new String[]{selectedCity + "%"});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The list is recreated with the row count as capacity; nothing has been added
                    // to the first one yet.
                    arrayList = new ArrayList(cursor.getCount());
                    do {
                        ScripRecord cityInfo = new ScripRecord();
                        cityInfo.lotSize = cursor.getInt(cursor.getColumnIndex("cityId"));
                        cityInfo.isin = cursor.getString(cursor.getColumnIndex("city"));
                        cityInfo.series = String.valueOf(cursor.getInt(cursor.getColumnIndex("areastatus")));
                        cityInfo.symbol = cursor.getString(cursor.getColumnIndex("id"));
                        arrayList.add(cityInfo);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(context).logError("getCity()", "Error", e, "DravaBex");
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e3) {
                    }
                }
                throw th;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e4) {
            }
        }
        return arrayList;
    }

    /**
     * Reads the NX or MX master row of a symbol into a DerivativesScripInfo holding tick size,
     * MULTIPLIER as base price and the trading unit and price-quote columns under the same field
     * names getMarketWatchList uses. A new object is returned in every case, left at its defaults
     * when nothing matched, the exchange has no case, or the input is null.
     */
    public static DerivativesScripInfo getCommodityScripInfo(FragmentActivity activity, int exchangeId, String symbol) {
        Cursor cursor = null;
        DerivativesScripInfo derivativesInfo = new DerivativesScripInfo();
        Exchanges segmentId = Exchanges.fromInteger(exchangeId);
        if (!(segmentId == null || activity == null)) {
            try {
                SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                // Exchanges other than NX and MX leave the cursor null, and the default object is
                // returned.
                switch (segmentId) {
                    case NX:
                        cursor = db.query("NCDEXCOMMDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null);
                        break;
                    case MX:
                        cursor = db.query("MCXCOMMDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null);
                        break;
                }
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        derivativesInfo.exchange = segmentId;
                        // The symbol stored is the caller's string, while the query used its
                        // trimmed form.
                        derivativesInfo.symbol = symbol;
                        derivativesInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                        derivativesInfo.basePrice = cursor.getFloat(cursor.getColumnIndex("MULTIPLIER"));
                        cursor.getInt(cursor.getColumnIndex("MIN_LOT_SIZE"));
                        derivativesInfo.strikeText = cursor.getString(cursor.getColumnIndex("TRD_UNIT"));
                        derivativesInfo.typeCode = cursor.getInt(cursor.getColumnIndex("TRD_UNIT_FAC"));
                        derivativesInfo.underlyingName = cursor.getString(cursor.getColumnIndex("PRC_QUOTE_UNIT"));
                        derivativesInfo.segmentCode = cursor.getInt(cursor.getColumnIndex("PRC_QUOTE_UNIT_FAC"));
                    }
                } catch (Exception e2) {
                    new ErrorLogger(activity).logError("getCommIScripData(1)", "Error", e2, "CommDravaBex");
                }
            } catch (Exception e) {
                new ErrorLogger(activity).logError("getCommIScripData(2)", "Error", e, "CommDravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return derivativesInfo;
    }

    /**
     * Returns CompanyMaster's COMPANYNAME for a symbol, or an empty string for a null context, no
     * matching row or a failed query; a NULL column value comes back as null.
     */
    public static String getCompanyName2(Context context, String symbol) {
        Cursor cursor = null;
        String companyName = "";
        if (context != null) {
            try {
                // The symbol is bound; a null symbol makes the bind throw, which is logged.
                cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().query("CompanyMaster", new String[]{"COMPANYNAME"}, "SYMBOL=?", new String[]{symbol}, null, null, null);
                if (cursor.moveToFirst()) {
                    companyName = cursor.getString(cursor.getColumnIndex("COMPANYNAME"));
                }
            } catch (Exception e) {
                new ErrorLogger(context).logError("getCompanyName()-sym-" + symbol, "Error", e, "DravaBex");
            } catch (Throwable th) {
                // A Throwable that is not an Exception closes the cursor and is rethrown; the
                // normal path closes it after the try.
                closeCursor(cursor);
                throw th;
            }
        }
        closeCursor(cursor);
        return companyName;
    }

    /**
     * The {sector, industry} of a scrip from the master's sector & industry table, or null when no
     * row is stored for it.
     */
    public static String[] getSectorAndIndustry(Context context, int exchange, String symbol) {
        Cursor cursor = null;
        try {
            cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().query("SectorIndustryMaster", new String[]{"SECTOR", "INDUSTRY"},
                    "EXCHANGE=? AND SYMBOL=?", new String[]{String.valueOf(exchange), symbol}, null, null, null);
            // Columns are read by position, in the order of the projection: SECTOR first, then
            // INDUSTRY.
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1)} : null;
        } catch (Exception e) {
            new ErrorLogger(context).logError("getSectorAndIndustry()-ex-" + exchange + "-sym-" + symbol, "Error", e, "DravaBex");
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns the VersionMaster rows whose master should be downloaded. With isFirstTime, each key
     * of hashMap, plus HM from hamburgMenuVersion, is mapped to an exchange code and written as
     * that code's SERVER_VERSION, processed entries are removed from the map, and rows whose local
     * and server versions are equal are dropped. Without it no versions are written and only rows
     * with LOCAL_VERSION 0 are kept. The passed list is cleared, but the result is a new list from
     * getVersions.
     */
    public static ArrayList fetchScrips(Context context, HashMap hashMap, String hamburgMenuVersion, ArrayList scripVersionList, boolean isFirstTime) {
        SQLiteDatabase db = null;
        scripVersionList.clear();

        // The version writes need a context; without one getVersions still runs and returns an
        // empty list.
        if (isFirstTime) {
            if (context != null) {
                try {
                    db = LpDatabaseHelper.getInstance(context).getWritableDatabase();
                    db.beginTransaction();
                    if (!TextUtils.isEmpty(hamburgMenuVersion)) {
                        // hamburgMenuVersion must be a decimal integer; anything else throws
                        // before any version is written and is logged with tag (2).
                        hashMap.put("HM", Integer.valueOf(hamburgMenuVersion));
                    }
                    // Entries are removed through the iterator, the one way to delete from a
                    // HashMap while walking it.
                    Iterator<Map.Entry> it = hashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        try {
                            Map.Entry pair = it.next();
                            String key = pair.getKey().toString();
                            int exchange = 0;
                            if (!TextUtils.isEmpty(key)) {
                                // Map the version key to its VersionMaster exchange code
                                switch (key) {
                                    // Several spellings map to one code; an unknown key leaves
                                    // exchange at 0, so its UPDATE targets rows with EXCHANGE 0.
                                    case "NSE FO":
                                    case "NSEFNO":
                                    case "NF":
                                    case "FNO":
                                    case "NSEFO":
                                        exchange = 12;
                                        break;
                                    case "SPLITORDERNF":
                                        exchange = 122;
                                        break;
                                    case "WI":
                                        exchange = 91;
                                        break;
                                    case "SPLITORDERBF":
                                        exchange = 222;
                                        break;
                                    case "MCX CURR":
                                    case "MCXCURR":
                                    case "RM":
                                        exchange = 33;
                                        break;
                                    case "NSECURR":
                                    case "NSE CURR":
                                    case "RN":
                                        exchange = 13;
                                        break;
                                    case "NCDEX":
                                    case "NCDEXFO":
                                    case "NX":
                                        exchange = 42;
                                        break;
                                    case "BC":
                                        exchange = 21;
                                        break;
                                    case "RB":
                                        exchange = 23;
                                        break;
                                    case "BF":
                                    case "BSEFNO":
                                    case "BSE FO":
                                    case "BSEFO":
                                        exchange = 22;
                                        break;
                                    case "NC":
                                        exchange = 11;
                                        break;
                                    case "MCX":
                                    case "MCXFO":
                                    case "MX":
                                        exchange = 32;
                                        break;
                                    case "SPLITORDERMX":
                                        exchange = 322;
                                        break;
                                    case "SPLITORDERRN":
                                        exchange = 132;
                                        break;
                                    case "HM":
                                        exchange = 105;
                                        break;
                                    case "CM":
                                        exchange = 100;
                                        break;
                                    case "SURVEYLLIANCE":
                                        exchange = 106;
                                        break;
                                    case "NEWS":
                                        exchange = 3016;
                                        break;
                                    case "KEYWORDS":
                                        exchange = 56;
                                        break;
                                    case "RESEARCH":
                                        exchange = 53;
                                        break;
                                    case "AMC":
                                        exchange = 51;
                                        break;
                                    case "HAMBMENU":
                                        exchange = 61;
                                        break;
                                    case "MF":
                                        exchange = 5;
                                        break;
                                    case "SCHEME":
                                        exchange = 52;
                                        break;
                                }
                                // The value is unboxed as an int, so map values must be Integers;
                                // another type throws, is logged, and the entry stays in the map.
                                db.execSQL("UPDATE VersionMaster SET SERVER_VERSION =" + (int) pair.getValue() + " WHERE EXCHANGE = " + exchange);
                            }
                            // Only entries whose UPDATE ran without error are removed from the
                            // map.
                            it.remove();
                        } catch (Exception e) {
                            new ErrorLogger(context).logError("insertDataToVersionMaster(1)", "Error", e, "DravaBex");
                        }
                    }

                } catch (Exception ex) {
                    new ErrorLogger(context).logError("insertDataToVersionMaster(2)", "Error", ex, "DravaBex");
                } finally {

                    if (null != db) {
                        try {
                            // The transaction is committed in the finally block, keeping every
                            // UPDATE that succeeded even after a later failure.
                            db.setTransactionSuccessful();
                            db.endTransaction();
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // Read after the commit, so the new server versions are visible.
            scripVersionList = ScripQueries.getVersions(context);
            Iterator<TradeLimits> svit = scripVersionList.iterator();
            while (svit.hasNext()) {
                TradeLimits maxQty = svit.next();
                // maxQuantity holds LOCAL_VERSION and lotSize SERVER_VERSION, so equal values mean
                // the stored master is current and needs no download.
                if (maxQty.maxQuantity == maxQty.lotSize) {
                    svit.remove();
                }
            }
            return scripVersionList;
        }

        scripVersionList = ScripQueries.getVersions(context);
        if (!scripVersionList.isEmpty()) {
            Iterator<TradeLimits> svit = scripVersionList.iterator();
            while (svit.hasNext()) {
                TradeLimits maxQty = svit.next();
                // Without the version update only masters never loaded, with LOCAL_VERSION 0 as
                // clearMasterTables leaves them, are requested.
                if (maxQty.maxQuantity != 0) {
                    svit.remove();
                }
            }
        }

        return scripVersionList;
    }

    /**
     * Lists the distinct expiry timestamps of a symbol's contracts of one option type, ascending,
     * optionally limited to one year. Returns the empty list for a null exchange or context, for
     * NC, BC and other exchanges without a detail table, and the timestamps read so far on error.
     */
    public static ArrayList getExpiryDates(Context context, int exchange, String symbol, int optionType, int year) {
        ArrayList expiryList = new ArrayList();
        Cursor cursor = null;
        Exchanges exchanges = Exchanges.fromInteger(exchange);
        if (exchanges == null) {
            return expiryList;
        }
        if (context == null) {
            return expiryList;
        }
        try {
            String tableName = null;
            SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            switch (exchanges) {
                case NX:
                    tableName = "NCDEXCOMMScripDetail";
                    break;
                case NF:
                    // For NF the three index names are renamed; the second test ignores case while
                    // the other two do not.
                    if (symbol.equals("NIFTYBANK")) {
                        symbol = "BANKNIFTY";
                    }
                    if (symbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
                        symbol = "FINNIFTY";
                    }
                    if (symbol.equals("NIFTYMIDSELECT")) {
                        symbol = "MIDCPNIFTY";
                    }
                    tableName = "NFScripDetail";
                    break;
                case BF:
                    tableName = "BFScripDetail";
                    break;

                case RM:
                    tableName = "MXCurrScripDetail";
                    break;
                case RN:
                    tableName = "NCCurrScripDetail";
                    break;
                case MX:
                    tableName = "MCXCOMMScripDetail";
                    break;
                default:
                    return expiryList;
            }
            // A year of 0 means no year filter; other values are matched against the expiry's
            // four-digit year text.
            if (year == 0) {
                try {
                    // Grouping and ordering by EXPIRY_DATE give one sorted entry per expiry.
                    cursor = db.query(
                            tableName, new String[]{"EXPIRY_DATE"},
                            " SYMBOL=? and OPT_TYPE=?",
                            new String[]{symbol, String.valueOf(optionType)}, "EXPIRY_DATE", null, "EXPIRY_DATE");
                    if (cursor.moveToFirst()) {
                        do {
                            long expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                            expiryList.add(expiryDate);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).logError("getExpiry()-year=0", "Error", e, "DravaBex");
                }
            } else {
                try {
                    // optionType and year are written into the SQL as numbers; only the symbol is
                    // bound.
                    String query = "SELECT EXPIRY_DATE from " + tableName + " where SYMBOL = ? AND OPT_TYPE = " + optionType + " AND strftime('%Y', EXPIRY_DATE , 'unixepoch')  ='" + year + "' GROUP BY EXPIRY_DATE ORDER BY EXPIRY_DATE";
                    cursor = db.rawQuery(query, new String[]{symbol});
                    if (cursor.moveToFirst()) {
                        do {
                            long expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                            expiryList.add(expiryDate);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).logError("getExpiry(1)-ex-" + exchanges + "-sym-" + symbol + "-optType-" + optionType + "-year-" + year, "Error", e, "DravaBex");
                }
            }
        } catch (Exception e) {
            new ErrorLogger(context).logError("getExpiry(2)-ex-" + exchanges + "-sym-" + symbol + "-optType-" + optionType + "-year-" + year, "Error", e, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return expiryList;
    }

    // From ScripQueries.11.java:

	public static DerivativesScripInfo getDerivativesScripInfo(FragmentActivity fragmentActivity, int exchangeValue, String symbol, long expiryDate, short optType) {
		// expiryDate arrives in seconds and is turned into milliseconds for Date.
		long expiryMillis = expiryDate * 1000l;
		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || fragmentActivity == null ) return null;

		Cursor cursor = null;
		DerivativesScripInfo scripInfo = null;
		try {
			SQLiteDatabase lpDatabase = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();
			Date date = new Date(expiryMillis);
			// The year and month come from a calendar in the device's default time zone, while
			// strftime below formats the stored expiry in UTC.
			Calendar mCalendar = new GregorianCalendar();
			mCalendar.setTime(date);
			int year = mCalendar.get(Calendar.YEAR);
			int m = mCalendar.get(Calendar.MONTH) + 1;
			String m1 = m + "";
			// A single-digit month gets a leading zero so it matches strftime's "%m"; month 3
			// becomes "03".
			if(m < 10){
				m1 ="0"+ m1;
			}

			// The index renaming applies here whatever the exchange.
			if(symbol.equals("NIFTYBANK")){
				symbol = "BANKNIFTY";
			}
			if(symbol.equals("NIFTYFINSERVICE")){
				symbol = "FINNIFTY";
			}
			if(symbol.equals("NIFTYMIDSELECT")){
				symbol = "MIDCPNIFTY";
			}

			String yearM = year + "-" + m1;
			// Exchanges other than NF, BF, RM and RN leave the table name empty; the query then
			// fails, the error is logged and null is returned.
			String tableName = "";
			switch (exchange) {
				case NF:
					tableName = "NFScripDetail";
					break;
				case BF:
					tableName = "BFScripDetail";
					break;
				case RM:
					tableName = "MXCurrScripDetail";
					break;
				case RN:
					tableName = "NCCurrScripDetail";
					break;
			}
			try {
				// MAX(EXPIRY_DATE) makes this an aggregate query returning one row, whose bare
				// columns SQLite takes from the row with the latest expiry of that month.
				String sql = "SELECT *,strftime('%Y-%m-%d', MAX(EXPIRY_DATE) , 'unixepoch') Expiry FROM " + tableName + " WHERE OPT_TYPE ="+optType +" and strftime('%Y-%m', EXPIRY_DATE , 'unixepoch') = '" + yearM + "' and symbol =?";
				cursor = lpDatabase.rawQuery(sql, new String[]{symbol});
				// With no matching rows the aggregate still yields one row of NULLs, which is
				// skipped so that null is returned.
				if( cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndex("SYMBOL")) ) {
					do {
						scripInfo = new DerivativesScripInfo();
						scripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
						scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));

						scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));

						// extracting strike-price value...
						String scripWithstrikePrices = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
						// A null list leaves the strike at the default value of the new object.
						if( scripWithstrikePrices != null ) {
							String[] strikeSplits = scripWithstrikePrices.split(",");
							// SCRIPWITHSTKPRICE holds scrip code and strike step pairs; the
							// strike is the running sum of the steps, so the loop leaves the last
							// strike in the list.
							for (int p = 0; p < strikeSplits.length; p += 2) {
								scripInfo.strikePrice += Float.parseFloat(strikeSplits[p + 1]);

							}
						}
					} while (cursor.moveToNext());
				}
			} catch(Exception e) {
				new ErrorLogger(fragmentActivity).logError("getExpiryDate(1)-ex-"+exchangeValue+
						"-sym-"+symbol+
						"-expiryDate-"+expiryDate+
						"-opt_type-"+optType, "Error", e, "DravaBex");
			}

		} catch(Exception e) {
			new ErrorLogger(fragmentActivity).logError("getExpiryDate(2)-ex-"+exchangeValue+
					"-sym-"+symbol+
					"-expiryDate-"+expiryDate+
					"-opt_type-"+optType, "Error", e, "DravaBex");
		}
		finally {
			closeCursor(cursor);
		}
		return scripInfo;

	}

	/**
	 * Returns the freeze quantity of a contract from SplitOrderMaster, opFreezedQty for CE and PE
	 * and futFreezedQty for other types, rounded down to a multiple of the minimum lot from
	 * getMinLotQty2. Returns 0 when no row matches or when the lookup fails before the quantity is
	 * read.
	 */
	public static long getFreezedQty(Activity fragmentActivity, DerivativesScripInfo scripInfo){
		OptionType optionType = scripInfo.optionType;
		// CE and PE count as options; any other option type, null included, reads the future
		// column.
		int isOpt = optionType != OptionType.CE && optionType != OptionType.PE ? 0 : 1;
		Cursor cursor = null;
		long freezedQty = 0 ;
		try {
			SQLiteDatabase atomDb2 = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

			// The exchange value is written in as a number; the symbol is bound upper-cased with
			// Locale.US and compared with LIKE, which in SQLite ignores ASCII case.
			String sql="Select futFreezedQty,opFreezedQty from SplitOrderMaster where exchange="+scripInfo.exchange.getValue()+" and symbol like ?";
			cursor = atomDb2.rawQuery(sql,new String[]{scripInfo.symbol.toUpperCase(Locale.US)});
			// On a fresh cursor moveToNext moves to the first row, so only that row is read.
			if (cursor.moveToNext())
			{
				if(isOpt==1)
					freezedQty = cursor.getLong(cursor.getColumnIndex("opFreezedQty"));
				else
					freezedQty = cursor.getLong(cursor.getColumnIndex("futFreezedQty"));
				cursor.close();
				// round the freeze quantity down to a whole number of lots
				int multiple = (int) (freezedQty%getMinLotQty2(fragmentActivity,scripInfo,false));
				// Example: a freeze quantity of 1850 with a lot of 75 leaves a remainder of 50 and
				// becomes 1800; 1800 leaves 0 and stays as it is.
				if ( multiple != 0){
					freezedQty = freezedQty - multiple;
				}
			}
		}
		catch (Exception e)
		{
			// the freeze quantity stays 0 when the lookup fails
		} finally {
			closeCursor(cursor);
		}
		return freezedQty;
	}

	/**
	 * Lists a symbol's futures on a derivatives exchange, ordered by expiry, as one
	 * DerivativesScripInfo per row carrying symbol, expiry, option type, exchange and a scrip code
	 * from the row's list. Returns the empty list for a null exchange or context and for NC, BC
	 * and other exchanges, and the rows read so far on error.
	 */
	public static ArrayList getFutureScrips(Context context, int exchangeValue, String symbol) {
		ArrayList scripList = new ArrayList();
		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || context == null ) return scripList;

		Cursor cursor = null;
		try {
			SQLiteDatabase mydatabase =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
			String tableName = "";
			switch (exchange) {
				case NX:
					tableName = "NCDEXCOMMScripDetail";
					break;
				case MX: tableName = "MCXCOMMScripDetail";
					break;
				case NF:
					tableName = "NFScripDetail";
					if(symbol.equalsIgnoreCase("NIFTYBANK"))
						symbol = "BANKNIFTY";
					if(symbol.equalsIgnoreCase("NIFTYFINSERVICE"))
						symbol = "FINNIFTY";
					if(symbol.equals("NIFTYMIDSELECT"))
						symbol = "MIDCPNIFTY";
					break;
				case BF: tableName = "BFScripDetail";
					break;
				case RN: tableName = "NCCurrScripDetail";
					break;
				case RM: tableName = "MXCurrScripDetail";
					break;
				default:
					return scripList;
			}

			// Only the symbol is bound; the FUT value is written in as a number.
			cursor = mydatabase.rawQuery("SELECT * FROM " + tableName + " WHERE "+
					"SYMBOL =? AND "+
					"OPT_TYPE = "+OptionType.FUT.getValue()+" ORDER BY EXPIRY_DATE", new String[]{String.valueOf(symbol)});
			if( cursor.moveToFirst() ) {
				// Declared outside the loop, so a row with an empty strike list would carry the
				// previous row's scrip code (the first of each pair).
				int strickPrice = 0 ;
				do {
					// symbol is reassigned from each row, so the error log shows the last row's
					// symbol.
					symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));

					// extracting strike-price value...
					String scripWithstrikePrices = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
					String strikeSplits[] = scripWithstrikePrices.split(",");
					for(int p=0; p < strikeSplits.length; p+=2) {
						// The loop overwrites on every pair, so the last pair's scrip code
						// remains.
						strickPrice = Integer.parseInt(strikeSplits[p]);
					}

					long expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
					short optionType = cursor.getShort(cursor.getColumnIndex("OPT_TYPE"));
					DerivativesScripInfo scripInfo = new DerivativesScripInfo();
					scripInfo.symbol = symbol;
					scripInfo.expiryDate = expiryDate;
					scripInfo.optionType = OptionType.fromInteger(optionType);
					scripInfo.exchange = exchange;
					// The stored code is the one taken from the row's last pair.
					scripInfo.scripCode = strickPrice;
					scripList.add(scripInfo);
				} while(cursor.moveToNext());
			}
		} catch (Exception e) {
			new ErrorLogger(context).logError( "getFutureIScripData()-ex-"+exchange+
					"-symbol-"+symbol, "Error", e, "DravaBex::Exchange"+exchangeValue);
		} finally {
			closeCursor(cursor);
		}
		return scripList;
	}

	/**
	 * return hamburger_menu
	 */

	public static ArrayList getHamburgerChildren(FragmentActivity activity, int menuid){
	Cursor cursor = null;
	ArrayList scList=new ArrayList();
	try {

		SQLiteDatabase atomDb2 = LpDatabaseHelper.getInstance(activity).getReadableDatabase();

		// Children of menuid in HamburgerMaster, grouped by menuid so each menu entry appears
		// once, ordered by position; menuid is bound as text.
		cursor = atomDb2.query("HamburgerMaster",null,"parentId =?",new String[]{menuid+""},"menuid",null,"position");

		try {
			if(cursor.moveToFirst()){
				do{
					int menuId= cursor.getInt(cursor.getColumnIndex("menuId"));
					String menuName=cursor.getString(cursor.getColumnIndex("menuName"));
					int parentId=cursor.getInt(cursor.getColumnIndex("parentId"));
					int pos=cursor.getInt(cursor.getColumnIndex("position"));
					String callToAction=cursor.getString(cursor.getColumnIndex("callToAction"));
					String menuIcon=cursor.getString(cursor.getColumnIndex("menuIcon"));
					int navFlag=cursor.getInt(cursor.getColumnIndex("navflag"));
					// The menu columns are copied into a ScripNode in constructor order: id, name,
					// parent, position, call to action, icon and navigation flag.
					ScripNode scripNode = new ScripNode(menuId,menuName, parentId, pos, callToAction, menuIcon, navFlag);
					scList.add(scripNode);
				}while(cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			new ErrorLogger(activity).logError("getHamburgChild(1)-ex-", "Error", e, "DravaBex");
		}

	}
	catch(Exception e)
	{
		new ErrorLogger(activity).logError("getHamburgChild(2)-ex-", "Error", e, "DravaBex");
	}
	finally {
		closeCursor(cursor);
	}
		return scList;
}
	/**
	 * Obtain the strike-prices
	 * @param expiryDate seconds
	 * @return DerivativesScripInfo arrayList
	 */

	public static ArrayList getStrikePrices(Context context, int exchangeValue, String strikeName,
											int optType, long expiryDate){

		ArrayList arrayList = new ArrayList();

		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || context == null ) return arrayList;


		Cursor cursor = null;
		try {
			SQLiteDatabase mydatabase =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
			cursor = null;
			// Exchanges without a case leave the cursor null, and the empty list is returned.
			switch (exchange) {
				case NF:
					cursor = mydatabase.query("NFScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)}, null, null, null);
					break;
				case BF:
					cursor = mydatabase.query("BFScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)}, null, null, null);
					break;
				case MX:
				case NX:
					cursor = mydatabase.query (exchange==Exchanges.MX ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail",
							null,
							"SYMBOL=? AND OPT_TYPE=? AND EXPIRY_DATE=?",
							new String[]{ strikeName,
										String.valueOf(optType),
										String.valueOf(expiryDate)},
								null,
								null,
								null);
					break;
				case RN:
				case RM:
					String[] strings = new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)};
					cursor = mydatabase.query (exchange==Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", strings, null, null, null);
					break;
			}
			try {
					// A single option type, converted once, is stored on every item.
					if(cursor != null && cursor.moveToFirst()) {
						float strikeOpenInterest = 0;
						OptionType optionType = OptionType.fromInteger(optType);
						do{
							String scripFeeds = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
							String[] tempSrikeList = scripFeeds.split(",");

							long currTime = System.currentTimeMillis();
							for(int k1=0; k1<tempSrikeList.length; k1+=2) {
								DerivativesScripInfo scripInfo = new DerivativesScripInfo();
								// Pairs of scrip code (k1) and strike step (k1+1): the running sum
								// of the steps, kept across all rows, is the strike price. An
								// odd-length list throws here and stops the expansion.
								strikeOpenInterest += Float.parseFloat(tempSrikeList[k1+1]);
								// A non-numeric scrip code throws here, logs with tag (1) and
								// returns the items built so far.
								scripInfo.scripCode = Integer.parseInt(tempSrikeList[k1]);

								scripInfo.exchange = exchange;
								scripInfo.symbol = strikeName;
								scripInfo.expiryDate = expiryDate;
								scripInfo.optionType = optionType;
								// MX and NX rows also give tick size and INST_TYPE as displayName.
								if( exchange == Exchanges.MX || exchange == Exchanges.NX ) {
									scripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
									scripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
								}
								// The sum is rounded to 4 decimals through String.format with
								// Locale.US, so the decimal separator is a dot whatever the device
								// locale; 100.05000001 becomes "100.0500" and then 100.05.
								scripInfo.strikePrice = Float.parseFloat(String.format(Locale.US,"%.4f", strikeOpenInterest));
								arrayList.add(scripInfo);
							}

							currTime = System.currentTimeMillis() - currTime;
						}while(cursor.moveToNext());
					}
			} catch(Exception e) {
				new ErrorLogger(context).logError("getStrikePrice(1)", "Error", e, "DravaBex");
			}

		} catch(Exception e) {
			new ErrorLogger(context).logError("getStrikePrice(2)", "Error", e, "DravaBex");
		}
		finally {
			closeCursor(cursor);
		}
		return arrayList;
	}

	/**
	 * Returns ScripItem entries pairing each NC or BC index with its group name, ordered by group
	 * name, leaving out groups containing "others" and groups named Y. Other exchanges, no rows,
	 * null input and errors all give null rather than an empty list.
	 */
	public static ArrayList getIndicesScrips(FragmentActivity fragmentActivity, Exchanges exchange) {
		ArrayList scripList = new ArrayList();
		// The list created above is discarded on this path, since null is returned.
		if( exchange == null || fragmentActivity == null ) return null;

		Cursor cursor = null;
		try {
			SQLiteDatabase lpDatabase = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();
			cursor = null;
			switch (exchange) {
				case NC:
				case BC:
					// LIKE ignores ASCII case, so GROUPNAME NOT LIKE 'y' also drops groups named
					// "Y".
					cursor = lpDatabase.rawQuery("SELECT * from "+
							(exchange==Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC")+
							" where GROUPNAME NOT LIKE '%others%' AND GROUPNAME NOT LIKE 'y' order by groupname" , null);
					break;
			}

			if(cursor != null && cursor.moveToFirst()) {
				do{
					CashScripInfo scripInfo = new CashScripInfo();
					scripInfo.exchange = exchange;
					scripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
					scripInfo.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
					String groupName = cursor.getString(cursor.getColumnIndex("GROUPNAME"));
					ScripItem scripItem = new ScripItem(scripInfo,groupName);
					scripList.add(scripItem);
				} while(cursor.moveToNext());
				// Returned from inside the try; the finally block still closes the cursor.
				return scripList;
			}
		} catch(Exception e) {
			new ErrorLogger(fragmentActivity).logError("getScripInfo(Context context, int exchange, String symbol, boolean checkIndicesMaster)-ex-"+exchange.toString(), "Error", e, "DravaBex");
		} finally {
			closeCursor(cursor);
		}
		// null when no indices were found or the lookup failed
		return null;
	}

    // From ScripQueries.12.java:

   public synchronized static ScripQueries getInstance()
   {
      // The method is synchronized on the class, so concurrent first calls create a single
      // instance.
      if ( instance == null )
         instance = new ScripQueries();
      return instance;
   }

   /**
    * Resolves a scrip code to an IScrip on one exchange. NC, BC, MX, NX, RN and RM try their index
    * master first; NC and BC then read the cash master, while MX, NX, RN and RM search their
    * detail table and check each pair's code exactly; NF and BF go straight to that detail search,
    * and WI reads IndicesMasterWI. Synchronized on the instance. Returns null when nothing
    * matches, for a null exchange or context, or on error.
    */
   public final synchronized IScrip getScripInfo( Context context, int exchange, int scripCode )
   {
      Exchanges scripExchange = Exchanges.fromInteger( exchange );
      if ( scripExchange == null || context == null )
         return null;

      Cursor cursor = null;
      try
      {
         SQLiteDatabase db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();
         switch ( scripExchange )
         {
            case NC:
            case BC:
            {
               // The code is bound as text and compared with SCRIPCODE.
               cursor = db.query( scripExchange == Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                  scripInfo.setLotSize( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  return scripInfo;
               }
               // The index cursor is closed before the variable is reused for the cash query.
               if ( cursor != null )
               {
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
               }
               // Not an index: look the code up in the cash scrip master
               cursor = db.query( scripExchange == Exchanges.NC ? "NCDravaBex" : "BCDravaBex", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                  scripInfo.setLotSize( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  scripInfo.displayName = cursor.getString( cursor.getColumnIndex( "INST_TYPE" ) );
                  scripInfo.tickSize = cursor.getInt( cursor.getColumnIndex( "TICKSIZE" ) );
                  return scripInfo;
               }
               break;
            }
            case NX:
            case MX:
            {
               cursor = db.query( scripExchange == Exchanges.MX ? "IndicesMasterMX" : "IndicesMasterNX", null,
                     "SCRIPCODE =?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null )
               {
                  if ( cursor.moveToFirst() )
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     scripInfo.setExchange( scripExchange );
                     scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                     scripInfo.setLotSize( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                     scripInfo.optionType = OptionType.FUT;
                     return scripInfo;
                  }
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
                  // The LIKE tests narrow the rows by text; the loop below compares each pair's
                  // code exactly, so a code appearing only inside a longer number or as a strike
                  // step is passed over.
                  cursor = db.rawQuery( "SELECT * FROM " + //
                        ( scripExchange == Exchanges.MX ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail" ) + //
                        " WHERE SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                        "SCRIPWITHSTKPRICE =" + scripCode, null );
                  if ( cursor.moveToFirst() )
                  {
                     do
                     {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        // Comma-separated pairs of scrip code and price value; the strike price is the running sum of the values
                        String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                        float strikePrice = 0;
                        int length = scripbyStrikePriceList.length;
                        for ( int i = 0 ; i < length ; i += 2 )
                        {
                           strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                           // strikePrice already includes this pair's step when the code matches,
                           // so it is the contract's strike; for "7,100,8,25" and code 8 it is
                           // 125.
                           if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                           {
                              scripInfo.setLotSize( scripCode );
                              scripInfo.setExchange( scripExchange );
                              scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                              scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                              scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                              // MX and NX contracts also carry INST_TYPE as displayName and the
                              // tick size.
                              scripInfo.displayName = cursor.getString( cursor.getColumnIndex( "INST_TYPE" ) );
                              scripInfo.setTickSize( cursor.getInt( cursor.getColumnIndex( "TICK_SIZE" ) ) );
                              scripInfo.strikePrice = strikePrice;
                              scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                              return scripInfo;
                           }
                        } // for
                     } while ( cursor.moveToNext() );
                  }
               }
               break;
            }
            case RN:
            case RM:
            {
               cursor = db.query( scripExchange == Exchanges.RN ? "IndicesMasterRN" : "IndicesMasterRM", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null )
               {
                  if ( cursor.moveToFirst() )
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     scripInfo.setExchange( scripExchange );
                     scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                     scripInfo.setLotSize( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                     scripInfo.optionType = OptionType.FUT;
                     return scripInfo;
                  }
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
                  cursor = db.rawQuery( "SELECT * FROM " + //
                        ( scripExchange == Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail" ) + //
                        " WHERE SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                        "SCRIPWITHSTKPRICE =" + scripCode, null );

                  if ( cursor.moveToFirst() )
                  {
                     do
                     {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                        float strikePrice = 0;
                        int length = scripbyStrikePriceList.length;
                        for ( int i = 0 ; i < length ; i += 2 )
                        {
                           strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                           if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                           {
                              scripInfo.setLotSize( scripCode );
                              scripInfo.setExchange( scripExchange );
                              scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                              scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                              scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                              scripInfo.strikePrice = strikePrice;
                              scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                              return scripInfo;
                           }
                        } // for
                     } while ( cursor.moveToNext() );
                  }
               }
               break;
            }
            case NF:
            case BF:
            {
               // NF and BF have no index lookup here; the scrip code is searched in the detail
               // table alone.
               cursor = db.rawQuery( "SELECT * FROM " + ( scripExchange == Exchanges.NF ? "NFScripDetail" : "BFScripDetail" ) + " WHERE " + //
                     "SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                     "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                     "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                     "SCRIPWITHSTKPRICE =" + scripCode, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  do
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                     float strikePrice = 0;
                     int length = scripbyStrikePriceList.length;
                     for ( int i = 0 ; i < length ; i += 2 )
                     {
                        strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                        if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                        {
                           scripInfo.setLotSize( scripCode );
                           scripInfo.setExchange( scripExchange );
                           scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                           scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                           scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                           scripInfo.strikePrice = strikePrice;
                           scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                           return scripInfo;
                        }
                     } // for
                  } while ( cursor.moveToNext() );
               }
               break;
            }
            case WI:
            {
               // World indices use SCRIPNAME as the trading symbol.
               cursor = db.query( "IndicesMasterWI", null, "scripcode=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SCRIPNAME" ) ) );
                  scripInfo.setLotSize( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  return scripInfo;
               }
               break;
            }
            default:
               break;
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getScripInfo(Context context, int exchange, int scripCode)-ex-" + scripExchange + "-scripCode-" + scripCode, "Error", e,
               "DravaBex" );
      }
      finally
      {
         closeCursor( cursor );
      }
      return null;
   }

   /**
    * Lists the index rows of BC, NC or RN as ContractInfo objects with SCRIPNAME as name,
    * SCRIPCODE as code and SYMBOL as displayName. Returns the empty list for other exchanges and
    * null input, and the rows read so far on error.
    */
   public static ArrayList getIndicesForMovers( Context context, int exchangeVal )
   {
      Cursor cursor = null;
      ArrayList<ContractInfo> indexFuturesList = new ArrayList();
      Exchanges exchange = Exchanges.fromInteger( exchangeVal );
      if ( exchange == null || context == null )
         return indexFuturesList;

      SQLiteDatabase db = null;
      try
      {
         db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();
         // Other exchanges leave the cursor null, so nothing is read.
         switch(exchange) 
         {
             case BC:
                 cursor = db.query("IndicesMasterBC", null, null, null, null, null, null);
                 break;
             case NC:
                 cursor = db.query("IndicesMasterNC", null, null, null, null, null, null);
                 break;
             case RN:
                 cursor = db.query("IndicesMasterRN", null, null, null, null, null, null);
                 break;
             default:
                 break;
         }
         try
         {
            if ( cursor != null && cursor.moveToFirst() )
            {
               do
               {
                  ContractInfo measurements = new ContractInfo();
                  measurements.name = cursor.getString( cursor.getColumnIndex( "SCRIPNAME" ) );
                  measurements.code = cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) );
                  measurements.displayName = cursor.getString( cursor.getColumnIndex( "SYMBOL" ) );
                  indexFuturesList.add( measurements );

               } while ( cursor.moveToNext() );
            }
         }
         catch ( Exception e )
         {
            new ErrorLogger( context ).logError( "getIndicesForMovers(1)-ex-" + exchange, "Error", e, "DravaBex" );
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getIndicesForMovers(2)-ex-" + exchange, "Error", e, "DravaBex" );
      }
      finally
      {
         closeCursor( cursor );
      }
      return indexFuturesList;
   }

   /**
    * Returns the INST_TYPE of one NF, BF, NX or MX contract, matched by symbol, expiry and option
    * type and read as a short; 0 when nothing matches, for a null exchange or context, or on
    * error. Other exchanges leave the table name empty, and the failing query is logged.
    */
   public static short getInstType( Context context, int exchangeVal, String symbol, long expiry, short optType )
   {
      short inst_type = 0;

      Exchanges exchange = Exchanges.fromInteger( exchangeVal );
      if ( exchange == null || context == null )
         return inst_type;

      Cursor cursor = null;
      SQLiteDatabase db = null;
      try
      {
         db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();

         String instrTable = "";

         switch ( exchange )
         {
            case NF:
               instrTable = "NFScripDetail";
               break;
            case BF:
               instrTable = "BFScripDetail";
               break;
            case NX:
               instrTable = "NCDEXCOMMScripDetail";
               break;
            case MX:
               instrTable = "MCXCOMMScripDetail";
               break;
            default:
               instrTable = "";
         }

         try
         {
            // All three values are bound as text.
            cursor = db.query( instrTable, new String[] { "INST_TYPE" }, "SYMBOL =? AND EXPIRY_DATE=? AND OPT_TYPE =?",
                  new String[] { symbol, String.valueOf( expiry ), String.valueOf( optType ) }, null, null, null );

            // Only the first matching row is read.
            if ( cursor.moveToFirst() )
               inst_type = cursor.getShort( cursor.getColumnIndex( "INST_TYPE" ) );
         }
         catch ( Exception e )
         {
            new ErrorLogger( context ).logError( "getInstType(1)-ex-" + exchangeVal + "-inst_type-" + inst_type, "Error", e, "DravaBex" );
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getInstType(2)-ex-" + exchangeVal + "-sym-" + symbol + "-expiryDate-" + expiry + "-opt_type-" + optType, "Error", e, "DravaBex" );
      }
      finally
      {
         closeCursor( cursor );
      }
      return inst_type;
   }

    // From ScripQueries.13.java:

    public final synchronized IScrip getScripInfo2(Context context, int exchange, int scripCode) {
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        if (ex == null || context == null) return null;

        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // For MX, RN, RM, NF and BF the code is looked up in the *New tables filled by the
            // rebuild methods, which map a scrip code straight to its strike and rownum; the
            // contract row is then read back by rownum. NX reads SCRIPCODE from
            // NCDEXCOMMScripDetail directly.
            switch (ex) {
                // Index master first, then commodity derivatives
                case MX:
                case NX: {
                    cursor = db.query(ex == Exchanges.MX ? "IndicesMasterMX" : "IndicesMasterNX",
                            null, "SCRIPCODE =?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                            scripInfo.setExchange(ex);
                            scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                            scripInfo.setLotSize(scripCode);
                            return scripInfo;
                        } else {
                            try { cursor.close(); } catch (Exception e) {}
                            // For MX the lookup reads MCXCOMMScripDetailNew, which
                            // rebuildMcxCommDetails fills.
                            cursor = db.rawQuery("SELECT * FROM " + (ex == Exchanges.MX ? "MCXCOMMScripDetailNew" : "NCDEXCOMMScripDetail") + " " +
                                    "WHERE SCRIPCODE= " + scripCode, null);
                            if (cursor.moveToFirst()) {
                                DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                                // The code from the argument is stored, not a value read from the
                                // table.
                                scripInfo.setLotSize(scripCode);
                                scripInfo.setExchange(ex);
                                scripInfo.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                                int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                                cursor.close();
                                cursor = db.rawQuery("SELECT * FROM " + (ex == Exchanges.MX ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail") + " " +
                                        "WHERE rownum= " + rownum, null);
                                if (cursor.moveToFirst()) {
                                    scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                                    scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                                    scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                                    scripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                                    scripInfo.setTickSize(cursor.getInt(cursor.getColumnIndex("TICK_SIZE")));
                                    scripInfo.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                                }
                                // Returned even when no row has that rownum, carrying only code,
                                // exchange and strike.
                                return scripInfo;
                            }
                        }
                    }
                    break;
                }
                // Index master first, then the cash scrip master
                case BC:
                case NC: {
                    cursor = db.query(ex == Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC",
                            new String[]{"SYMBOL"},
                            "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                        scripInfo.setLotSize(scripCode);
                        return scripInfo;
                    }
                    if (cursor != null) {
                        try { cursor.close(); } catch (Exception e) {}
                    }
                    // Not an index: the cash master is searched for the same code.
                    cursor = db.query(ex == Exchanges.NC ? "NCDravaBex" : "BCDravaBex",
                            null, "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor.moveToFirst()) {
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                        scripInfo.setLotSize(scripCode);
                        scripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                        scripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICKSIZE"));
                        return scripInfo;
                    }
                    break;
                }
                // Index master first, then currency derivatives
                case RN:
                case RM: {
                    cursor = db.query(ex == Exchanges.RN ? "IndicesMasterRN" : "IndicesMasterRM",
                            null, "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    DerivativesScripInfo scripInfo;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            scripInfo = new DerivativesScripInfo();
                            scripInfo.setExchange(ex);
                            scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                            scripInfo.setLotSize(scripCode);
                            return scripInfo;
                        } else {
                            try { cursor.close(); } catch (Exception e) {}
                            // RN reads NCCurrScripDetailNew, filled by rebuildStrikeTable, and RM
                            // reads MXCurrScripDetailNew, filled by rebuildMxCurrDetails.
                            cursor = db.rawQuery("SELECT * FROM " + (ex == Exchanges.RN ? "NCCurrScripDetailNew" : "MXCurrScripDetailNew") +
                                    " WHERE SCRIPCODE = " + scripCode, null);
                            if (cursor.moveToFirst()) {
                                scripInfo = new DerivativesScripInfo();
                                scripInfo.setLotSize(scripCode);
                                scripInfo.setExchange(ex);
                                scripInfo.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                                int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                                cursor.close();
                                cursor = db.rawQuery("SELECT * FROM " + (ex == Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail") + " " +
                                        "WHERE rownum = " + rownum, null);
                                if (cursor.moveToFirst()) {
                                    scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                                    scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                                    scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                                    scripInfo.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                                }
                                return scripInfo;
                            }
                        }
                    }
                    break;
                }
                // World indices
                case WI: {
                    cursor = db.query("IndicesMasterWI", null,
                            "scripcode=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SCRIPNAME")));
                        scripInfo.setLotSize(scripCode);
                        return scripInfo;
                    }
                    break;
                }
                case NF: {
                    // NFScripDetailNew is filled by rebuildNfDetails; the first row with the code
                    // gives the rownum.
                    cursor = db.rawQuery("SELECT * FROM NFScripDetailNew WHERE SCRIPCODE =" + scripCode, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        scripInfo.setLotSize(scripCode);
                        scripInfo.setExchange(ex);
                        scripInfo.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                        int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                        cursor.close();
                        cursor = db.rawQuery("select * from NFScripDetail where rownum=" + rownum, null);
                        if (cursor.moveToFirst()) {
                            scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                            scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                            scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                            scripInfo.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                        }
                        return scripInfo;
                    }
                    break;
                }
                case BF:
                    // BF has no index lookup and reads BFScripDetailNew directly.
                    cursor = db.rawQuery("SELECT * FROM BFScripDetailNew WHERE SCRIPCODE =" + scripCode, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        scripInfo.setLotSize(scripCode);
                        scripInfo.setExchange(ex);
                        scripInfo.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                        int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                        cursor.close();
                        cursor = db.rawQuery("select * from BFScripDetail where rownum=" + rownum, null);
                        if (cursor.moveToFirst()) {
                            scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                            scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                            scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                            scripInfo.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                        }
                        return scripInfo;
                    }
                    break;
            }
        } catch (Exception excep) {
            new ErrorLogger(context).log("getScripInfo(Context context, int exchange, int scripCode)-ex-" + ex + "-scripCode-" + scripCode, "Error", excep, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    // From ScripQueries.14.java:
    /**Utils class. Has helper methods and all possible sql db queries*/

    /**Gets list of cash/derivative scrip objects whose symbol, company name or alias name match the search term, best matches first*/
    public final synchronized ArrayList getSearchScripInfo(Activity activity, int inpExchCode, final String inpScripName) {
        ArrayList infoArrayList=new ArrayList<>(0);
        // Upper-casing uses Locale.US so the result does not depend on the device language.
        final String inpName=inpScripName.toUpperCase(Locale.US);
        StringBuilder query = new StringBuilder();
        // apostrophes are dropped so the term cannot close the SQL string literals it is placed in
        final String scripName = inpName.replaceAll("[\\s']+","");
        Exchanges exchanges=Exchanges.fromInteger(inpExchCode);
        if (exchanges==null||activity==null)
            return infoArrayList;
        Cursor cursor=null;
        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
            String q;
            switch (exchanges) {
                case NC:
                case BC: {
                    // The ranked cash query is filtered on myrank and sorted by rank, then symbol;
                    // the raw input goes in as the company-name term, and buildSearchQuery doubles
                    // its quotes.
                    cursor = db.rawQuery(buildSearchQuery(scripName, exchanges,false,inpScripName) + " where myrank <> '' order by myrank,symbol", null);
                    break;
                }
                case MX:
                case NX: {
                    // MX and NX use the built query as it is, without extra sorting.
                    q=buildSearchQuery(scripName, exchanges,false,inpScripName);
                    cursor = db.rawQuery(q, null);
                    break;
                }
                case NF:
                case BF: {
                    // Ranks NF or BF master symbols: 1 symbol prefix, 2 company prefix, 3 alias
                    // prefix, 4 first letters equal with later letters in order, 5 a spaced-letter
                    // company pattern with at most four spaces in the name, 6 first letter equal
                    // with the rest in order, 7 contained anywhere. Rows matching no branch are
                    // dropped.
                    query.append("select distinct symbol,companyname from (");
                    query.append(" select sm.symbol, companyname, case ");
                    query.append(" when sm.symbol like '").append(scripName).append("%' then 1");
                    query.append(" when companyname like '").append(scripName).append("%' then 2");
                    query.append(" when aliasname like '").append(scripName).append("%' then 3");
                    // substring(0, 2) needs two characters, so a one-letter NF or BF search
                    // throws; the outer handler logs it and the empty list is returned.
                    query.append(" when (substr(upper(companyname), 1, 2) = '").append(scripName.substring(0, 2)).append("'");
                    // Example: "ABCD" matches a company name starting with "AB" and containing
                    // "D", or a symbol starting with "ABC" and containing "D".
                    if (scripName.length() >= 3) {
                        query.append(" and (upper(companyname)) like '");
                        for (int j = 4; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%') or (substr(upper(sm.symbol), 1, 3) = '").append(scripName.substring(0, 3)).append("'");
                        query.append(" and (upper(sm.symbol)) like'");
                        for (int j = 4; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    } else {
                        if (scripName.length() >= 2 ) {
                            query.append(" and (upper(companyname)) like '");
                            for (int j = 3; j <= scripName.length(); j++)
                                query.append("%").append(scripName.substring(j - 1, j));
                            query.append("%')");
                        }
                        query.append(" or (substr(upper(sm.symbol), 1, 2) = '").append(scripName.substring(0, 2)).append("'");
                        if (scripName.length() >= 2 ) {
                            query.append(" and (upper(sm.symbol)) like'");
                            for (int j = 3; j <= scripName.length(); j++)
                                query.append("%").append(scripName.substring(j - 1, j));
                            query.append("%')");
                        }
                    }

                    query.append(" then 4");
                    // With fewer than three letters nothing is added between the quotes, leaving a
                    // pattern of a single space.
                    query.append(" when  companyname like ' ");
                    if (scripName.length() >= 3)
                        for (int j = 0; j < scripName.length(); j++)
                            query.append(" ").append(scripName.substring(j, j + 1)).append(" ").append((j+1)==scripName.length()?"%":"% ");
                    query.append("' and LENGTH(companyname)-LENGTH(REPLACE(companyname, ' ', '')) <=4 then 5");
                    // Rank 6 for "ABC" needs a symbol or company name starting with "A" and
                    // containing "C"; for "AB" it needs "A" first and a "B" later.
                    query.append(" when (substr(upper(sm.symbol),1,1) ='").append(scripName.substring(0, 1)).append("'");
                    if (scripName.length() >= 3) {
                        query.append(" and (upper(sm.symbol)) like '");
                        for (int j = 3; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    } else {
                        query.append(" and (upper(sm.symbol)) like '");
                        for (int j = 2; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    }
                    query.append(" or (substr(upper(companyname),1,1) = '").append(scripName.substring(0, 1)).append("'");
                    if (scripName.length() >= 3) {
                        query.append(" and (upper(companyname)) like  '");
                        for (int j = 3; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    } else {
                        query.append(" and (upper(companyname)) like  '");
                        for (int j = 2; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    }
                    query.append(" then 6");
                    // Rank 7 accepts the term anywhere in the company name or symbol.
                    query.append(" when companyname like '%").append(scripName).append("%'");
                    query.append(" or sm.symbol like '%").append(scripName).append("%' then 7");
                    query.append(" end priority ");
                    // Each rank is computed over the NF or BF master joined with CompanyMaster on
                    // symbol.
                    query.append(exchanges.equals(Exchanges.NF) ? " from NFDravaBex sm" : " from BFDravaBex sm");
                    query.append(" left join CompanyMaster cmp on cmp.symbol= sm.symbol");
                    // priority <> '' drops rows whose CASE gave NULL.
                    query.append(") where priority <> '' order by priority");
                    cursor = db.rawQuery(query.toString(), null);
                    break;
                }
                case RN:
                case RM: {
                    // RN and RM rows are sorted by the priority the currency query assigns.
                    cursor = db.rawQuery(buildSearchQuery(scripName, exchanges,false,inpScripName) + " order by priority", null);
                    break;
                }
                default:
                    return infoArrayList;
            }

            try {
                // The list is replaced only when rows exist; otherwise the empty list from the
                // start is returned.
                if (cursor.moveToFirst()) {
                    infoArrayList = new ArrayList<>();
                    do {
                        switch (exchanges) {
                            case NF:
                            {
                                DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
                                derivativesScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("symbol")));
                                derivativesScripInfo.companyName = cursor.getString(cursor.getColumnIndex("companyname"));
                                derivativesScripInfo.setExchange(exchanges);
                                infoArrayList.add(derivativesScripInfo);
                                break;
                            }

                            case BF:
                            {
                                DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
                                derivativesScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("symbol")));
                                derivativesScripInfo.companyName = cursor.getString(cursor.getColumnIndex("companyname"));
                                derivativesScripInfo.setExchange(exchanges);
                                infoArrayList.add(derivativesScripInfo);
                                break;
                            }
                            case RN:
                            case RM:
                            {
                                DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
                                derivativesScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("symbol")));
                                derivativesScripInfo.setExchange(exchanges);
                                infoArrayList.add(derivativesScripInfo);
                                break;
                            }
                            case MX:
                            case NX:
                            {
                                DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
                                derivativesScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                                derivativesScripInfo.setLotSize(cursor.getInt(cursor.getColumnIndex("SCRIPCODE")));
                                derivativesScripInfo.setExchange(exchanges);
                                infoArrayList.add(derivativesScripInfo);
                                break;
                            }

                            case NC:
                            case BC: {
                                CashScripInfo cashScripInfo = new CashScripInfo();
                                // The scripcode column goes to setLotSize, as in the other cash
                                // lookups.
                                cashScripInfo.setLotSize(cursor.getInt(cursor.getColumnIndex("scripcode")));
                                cashScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("symbol")));
                                cashScripInfo.companyName = cursor.getString(cursor.getColumnIndex("companyname"));
                                cashScripInfo.setExchange(exchanges);
                                infoArrayList.add(cashScripInfo);
                                break;
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                // a failure while logging here is reported by the outer handler
                if (exchanges.equals(Exchanges.MX) || exchanges.equals(Exchanges.NX))
                    new ErrorLogger(activity).log("getSearchIScripInfo(MX / NX)(1)-ex-" + inpExchCode + "-scripName1-" + inpScripName, "Error", ex, "CommDravaBex");
                else
                    new ErrorLogger(activity).log("getSearchScripInfo(" + (
                            exchanges.equals(Exchanges.BF) ? "BF" :
                                    exchanges.equals(Exchanges.NF) ? "NF" :
                                            exchanges.equals(Exchanges.RN) ? "RN" :
                                                    exchanges.equals(Exchanges.RM) ? "RM" : "NC/BC") + ")()", "Error", ex, "DravaBex");
            }
        }
        catch (Exception ex){
            new ErrorLogger(activity).log("getSearchScripInfo()-outer", "Error", ex, "DravaBex");
        }
        finally
        {
            closeCursor(cursor);
        }
        return infoArrayList;
    }

    // From ScripQueries.15.java:
    /**
     * Supporting queries for scrips
     * Use SQLiteDatabase db =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
     */

    // ================= Query Section: Database interacting ==================================
    public final synchronized ArrayList<IScrip> searchScrips(Context context, String rawQuery) {
        ArrayList<IScrip> iScrips = new ArrayList<>();
        // The query is upper-cased and trimmed before it is split on single spaces.
        StringBuilder builder = new StringBuilder(rawQuery.toUpperCase(Locale.US).trim());
        boolean isMarketRate = false, isDateQueryCategory = false,
                isOptionQuery = false, isExchangeQuery = false, isDerivativeQuery = false;
        OptionType optionType = null;
        String expiry = "";
        String strikePrice = "";
        Pair<String, String> date = null;
        // Multi-word input is scanned left to right for the first word that marks the query kind;
        // the words before it become the symbol, and the marking word is kept in expiry.
        if(builder.toString().contains(" ")) {
            String[] command = builder.toString().split(" ");
            int index = -1;
            for (int i = 0; i < command.length; i++) {
                //"CHECK IS IT A  option?"
                if (((ArrayList<?>) SymbolRegistry.getInstance().keywords).contains(command[i])) {
                    optionType = OptionType.fromStringForSearch(command[i]);
                    isOptionQuery = true;
                    index = i;
                    // TextUtils.isDigitsOnly returns true for an empty word, which a double space
                    // produces.
                    if (i + 1 < command.length && TextUtils.isDigitsOnly(command[i + 1])) {
                        strikePrice = command[i + 1];
                    }
                    break;
                }
                //"Check is it a market rate?"
                else if (TextUtils.isDigitsOnly(command[i])) {
                    // For an all-digit word, the text from its first occurrence on decides: all
                    // digits makes a strike search, otherwise parseDate reads it and a derivative
                    // query starts unless the pair's first value is "nodate".
                    String temp = builder.substring(builder.indexOf(command[i]));
                    if (TextUtils.isDigitsOnly(temp)) {
                        isMarketRate = true;
                        index = i;
                        break;
                    } else {
                        // A "nodate" answer keeps the scan going with the next word.
                        date = SymbolRegistry.getInstance().parseDate(temp, false);
                        String parts = date.first;
                        if (!parts.equals("nodate")) {
                            isDerivativeQuery = true;
                            index = i;
                            break;
                        }
                    }
                } else {
                    boolean isMonthAvailable;
                    String month = command[i];
                    try {
                        // A word is taken as a month when it parses as a short month name or,
                        // failing that, as a full one.
                        DateFormat df = new SimpleDateFormat("MMM", Locale.US);
                        df.parse(month);
                        isMonthAvailable = true;
                    } catch (ParseException e) {
                        try {
                            DateFormat df = new SimpleDateFormat("MMMM", Locale.US);
                            df.parse(month);
                            isMonthAvailable = true;
                        } catch (ParseException e1) {
                            e1.getMessage();
                            isMonthAvailable = false;
                        }
                    }
                    if (isMonthAvailable) {

                        // The date is parsed from the month word to the end of the text.
                        String temp= builder.substring(builder.indexOf(command[i]));
                        date = SymbolRegistry.getInstance().parseDate(temp,true);
                        isDerivativeQuery = true;
                        index = i;
                        break;
                    }else if (((ArrayList<?>) SymbolRegistry.getInstance().expiries).contains(command[i])) {
                            isDateQueryCategory = true;
                            index = i;
                            break;
                        }
                    else if (((ArrayList<?>) SymbolRegistry.getInstance().exchanges).contains(command[i])) {
                        isExchangeQuery = true;
                        index = i;
                        break;
                    }
                    else if (((ArrayList<?>) SymbolRegistry.getInstance().categories).contains(command[i])) {
                        // a category word only cuts the search text, it sets no query flag
                        index = i;
                        break;
                    }
                }

            }
            String originalWord = builder.toString();

            // With no marking word the spaces are removed and the whole text is searched as one
            // term.
            if (index == -1)
                builder = new StringBuilder(builder.toString().replaceAll("\\s+", ""));
            else {
                expiry = command[index];
                builder = new StringBuilder();
                // Words before the marker are joined without spaces; "ABC XYZ CE 100" gives symbol
                // "ABCXYZ" when CE is listed as a keyword.
                for (int i = 0; i < index; i++) {
                    builder.append(command[i]);
                }
            }

            if (expiry != null && !TextUtils.isEmpty(expiry)) {
                // expiry is non-empty whenever a marker was found, so the search follows the flag
                // that was set; a category word sets none and ends in the general search with the
                // original text. For a strike search, an all-digit word too large for int makes
                // Integer.parseInt throw from this method.
                if (isOptionQuery)
                    iScrips = findOptionScrips(context, builder.toString(), optionType, strikePrice);
                else if (isMarketRate)
                    iScrips = getScripsByStrike(context, builder.toString(), Integer.parseInt(expiry), Exchanges.NONE);
                else if (isDerivativeQuery)
                    iScrips = queryDerivatives(context, builder.toString(), date);
                else if (isDateQueryCategory)
                    iScrips = getNearFarContracts(context, builder.toString(), expiry);
                else if (isExchangeQuery)
                    iScrips = searchScrips(context, builder.toString(), Exchanges.fromShortString(expiry), "");
                else
                    iScrips = searchScrips(context, builder.toString(), Exchanges.NONE, originalWord);
            } else {
                // Without a marker the spaceless text is searched on every exchange, with the
                // original text as the company-name term.
                iScrips = searchScrips(context, builder.toString(), Exchanges.NONE, originalWord);
            }
        }
        else if (builder.length() == 0) {
            // Blank input returns the empty list without a query.
            return iScrips;
        }
        else if (TextUtils.isDigitsOnly(builder)) {
            // A single all-digit term searches every exchange by number with no symbol, which also
            // brings in cash scrips whose codes start with those digits; a number too large for
            // int throws from this method.
            iScrips = getScripsByStrike(context, null, Integer.parseInt(builder.toString()), Exchanges.NONE);
        } else {
            iScrips = searchScrips(context, builder.toString(), Exchanges.NONE, "");
        }
        return iScrips;
    }




    /**
     * Returns the scrip code of the underlying for a symbol: for MX and NX, the last scrip code in
     * the list of the nearest future expiring on or after expiry; for NC and BC the cash or index
     * code; for RN, RM and WI the index code. Derivatives names are first mapped to index names.
     * Returns 0 when nothing matches, for other exchanges, for a null exchange or context, or on
     * error.
     */
    public final synchronized int findSpotScripCode(Context context, int exchID, String scripName, long expiry) {
        Exchanges exchanges = Exchanges.fromInteger(exchID);
        int spot = 0;
        if (exchanges == null || context == null)
            return spot;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String tempName = scripName;
        try {
            db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // Mapped here to the long index names that the index masters use, the reverse of the
            // mapping in the derivative lookups.
            if (scripName.equals("BANKNIFTY") )
                tempName = "NIFTYBANK";
            if (scripName.equals("FINNIFTY") )
                tempName = "NIFTYFINSERVICE";
            if (scripName.equals("MIDCPNIFTY") )
                tempName = "NIFTYMIDSELECT";

            switch (exchanges) {
                case MX:
                    // MIN(EXPIRY_DATE) makes the query an aggregate, so SCRIPWITHSTKPRICE comes
                    // from the nearest qualifying future; with no such row the aggregate yields
                    // one row of NULLs, whose split throws, is logged and leaves 0.
                    cursor = db.query("MCXCOMMScripDetail",
                            new String[]{"SCRIPWITHSTKPRICE,MIN(EXPIRY_DATE)"},
                            "SYMBOL =? and OPT_TYPE =? and EXPIRY_DATE >=?",
                            new String[]{(tempName), String.valueOf(OptionType.FUT.getValue()), String.valueOf(expiry)},
                            null, null, null);
                    break;
                case NX:
                    cursor = db.query("NCDEXCOMMScripDetail",
                            new String[]{"SCRIPWITHSTKPRICE,MIN(EXPIRY_DATE)"},
                            "SYMBOL =? and OPT_TYPE =? and EXPIRY_DATE >=?",
                            new String[]{(tempName), String.valueOf(OptionType.FUT.getValue()), String.valueOf(expiry)},
                            null, null, null);
                    break;
                case NC:
                    // Cash and index codes are combined with UNION; the loop below keeps the last
                    // row read.
                    cursor = db.rawQuery(
                            "SELECT SCRIPCODE FROM NCDravaBex where SYMBOL =? union SELECT SCRIPCODE from IndicesMasterNC"
                                    + " where SYMBOL =?", new String[]{tempName, tempName});
                    break;
                case BC:
                    cursor = db.rawQuery(
                            "SELECT SCRIPCODE FROM BCDravaBex where SYMBOL =? union SELECT SCRIPCODE from IndicesMasterBC"
                                    + " where SYMBOL =?", new String[]{tempName, tempName});
                    break;
                case RM:
                case RN:
                    cursor = db.query("IndicesMasterRN",
                            new String[]{"SCRIPCODE"}, "SYMBOL =?",
                            new String[]{tempName}, null, null, null);
                    break;
                case WI:
                    cursor = db.query("IndicesMasterWI",
                            new String[]{"SCRIPCODE"}, "SYMBOL =?",
                            new String[]{tempName}, null, null, null);
                    break;
                default:
                    return 0;
            }
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // The other exchanges read SCRIPCODE directly; with several rows the last one
                    // wins.
                    if (exchanges != Exchanges.MX && exchanges != Exchanges.NX) {
                        do {
                            spot = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                        } while (cursor.moveToNext());
                    } else {
                        spot = 0;
                        do {
                            String scripCode = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                            String eachOptionCode[] = scripCode.split(",");
                            // The last pair's code is kept.
                            for (int i = 0; i < eachOptionCode.length; i += 2) {
                                spot = Integer.parseInt(eachOptionCode[i]);
                            }
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception ex) {
                ErrorLogger er = new ErrorLogger(context);
                er.logException("getSpot(1)-ex-" + exchanges + "-scripName-" + tempName, "Error", ex, "DravaBex");
            }

        } catch (Exception ex) {
            new ErrorLogger(context).logException("getSpot(2)-ex-" + exchanges + "-scripName-" + tempName, "Error", ex, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return spot;
    }

    //=========================// Helper methods ===============
    public final void loadMasters(final FragmentActivity activity, final HashMap<String, Integer> symbols, String date, final boolean isFromLogin, final ResultCallback callback) {
        try {
            // initialises the shared utilities instance
            AppUtils.getInstance();
            // The database is upgraded before the versions are read, so VersionMaster is read
            // after any upgrade has run.
            LpDatabaseHelper.getInstance(activity).upgradeIfNeeded();
            Analytics.getInstance().logEvent(3);
            // buildMasterRequest handles its own failures; an exception from the steps before it
            // is swallowed here and no callback is made.
            buildMasterRequest(activity, symbols, date, isFromLogin, callback);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a master download request from the versions fetchScrips reports as stale and starts
     * it through ScripMasterRequest. An empty list reports onFailure with NC's value at once.
     * Otherwise the request map holds MasterCount and the channel id, then for each master code
     * its exchange, one to three bit strings from FeedApiType encoded by NetworkUtils.encodeBits
     * with their lengths, and the local version; codes without a case add nothing. flag counts
     * every listed master, including those the switch skips.
     */
    public final void buildMasterRequest(final FragmentActivity activity, HashMap<String, Integer> symbols, String date, boolean isFromLogin, ResultCallback callback) {
        // date is passed as hamburgMenuVersion and isFromLogin as isFirstTime, so a login both
        // writes the server versions and compares them.
        ArrayList<TradeLimits> exchangeList = fetchScrips(activity, symbols, date, new ArrayList<TradeLimits>(), isFromLogin);

        try {
            exchangeList.size();
            if (exchangeList.size() == 0) {
                callback.onFailure(Exchanges.NC.getValue());
            } else {
                final LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>();
                // The count is stored on the instance that CallbackHolder hands to the request.
                this.flag = (short) exchangeList.size();
                ArrayList<Integer> exchIds = new ArrayList<>();
                requestMap.put("MasterCount", flag);
                requestMap.put("channelId",AppChannel.MOBILE_AND.toValue());
                for (int i = 0; i < exchangeList.size(); i++) {
                    try {
                        // quantity carries the VersionMaster exchange code and maxQuantity its
                        // LOCAL_VERSION, as getVersions filled them.
                        int exchIdentifier = exchangeList.get(i).quantity;
                        short exchId = (short) exchangeList.get(i).quantity;
                        // The code goes through Masters.normalizeCode before it is compared with
                        // the case labels.
                        switch (Masters.normalizeCode(exchIdentifier)) {
                            case 11: // NC
                                String ncAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NC_BC);
                                requestMap.put("NC_exchange", exchId);
                                // Each _firstReq value is the encoded bit string and the matching
                                // _digit entry holds the length of the unencoded string.
                                requestMap.put("NC_firstReq", NetworkUtils.encodeBits(ncAsciiStringCode));
                                requestMap.put("NC_digit", ncAsciiStringCode.length());
                                requestMap.put("NC_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 12: // NF
                                String nfAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_1);
                                String nfSecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_2);
                                String nfThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_3);
                                requestMap.put("NF_exchange", exchId);
                                requestMap.put("NF_firstReq", NetworkUtils.encodeBits(nfAsciiStringCode));
                                requestMap.put("NF_digit", nfAsciiStringCode.length());
                                requestMap.put("NF_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("NF_secReq", NetworkUtils.encodeBits(nfSecStringCode));
                                requestMap.put("NF_digit2", nfSecStringCode.length());
                                requestMap.put("NF_thirdReq", NetworkUtils.encodeBits(nfThirdStringCode));
                                requestMap.put("NF_digit3", nfThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 21: // BC
                                String bcAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NC_BC);
                                requestMap.put("BC_exchange", exchId);
                                requestMap.put("BC_firstReq", NetworkUtils.encodeBits(bcAsciiStringCode));
                                requestMap.put("BC_digit", bcAsciiStringCode.length());
                                requestMap.put("BC_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 22: // BF
                                String bfAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_1);
                                String bfsecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_2);
                                String bfThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_3);
                                requestMap.put("BF_exchange", exchId);
                                requestMap.put("BF_firstReq", NetworkUtils.encodeBits(bfAsciiStringCode));
                                requestMap.put("BF_digit", bfAsciiStringCode.length());
                                requestMap.put("BF_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("BF_secReq", NetworkUtils.encodeBits(bfsecStringCode));
                                requestMap.put("BF_digit2", bfsecStringCode.length());
                                requestMap.put("BF_thirdReq", NetworkUtils.encodeBits(bfThirdStringCode));
                                requestMap.put("BF_digit3", bfThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 32: // MX
                                String mxAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_1);
                                String mxSecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_2);
                                String mxThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_3);
                                requestMap.put("MX_exchange", exchId);
                                requestMap.put("MX_firstReq", NetworkUtils.encodeBits(mxAsciiStringCode));
                                requestMap.put("MX_digit", mxAsciiStringCode.length());
                                requestMap.put("MX_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("MX_secReq", NetworkUtils.encodeBits(mxSecStringCode));
                                requestMap.put("MX_digit2", mxSecStringCode.length());
                                requestMap.put("MX_thirdReq", NetworkUtils.encodeBits(mxThirdStringCode));
                                requestMap.put("MX_digit3", mxThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 33: // RM
                                String rmAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_1);
                                String rmSecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_2);
                                String rmThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_3);
                                requestMap.put("RM_exchange", exchId);
                                requestMap.put("RM_firstReq", NetworkUtils.encodeBits(rmAsciiStringCode));
                                requestMap.put("RM_digit", rmAsciiStringCode.length());
                                requestMap.put("RM_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("RM_secReq", NetworkUtils.encodeBits(rmSecStringCode));
                                requestMap.put("RM_digit2", rmSecStringCode.length());
                                requestMap.put("RM_thirdReq", NetworkUtils.encodeBits(rmThirdStringCode));
                                requestMap.put("RM_digit3", rmThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;


                            case 13: // RN
                                String rnAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_1);
                                String rnSecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_2);
                                String rnThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_3);
                                requestMap.put("RN_exchange", exchId);
                                requestMap.put("RN_firstReq", NetworkUtils.encodeBits(rnAsciiStringCode));
                                requestMap.put("RN_digit", rnAsciiStringCode.length());
                                requestMap.put("RN_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("RN_secReq", NetworkUtils.encodeBits(rnSecStringCode));
                                requestMap.put("RN_digit2", rnSecStringCode.length());
                                requestMap.put("RN_thirdReq", NetworkUtils.encodeBits(rnThirdStringCode));
                                requestMap.put("RN_digit3", rnThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 105: // HM
                                String strNPHolidayreq = FeedApiType.getBitValue(FeedApiType.API_MASTER_HOLIDAY);
                                requestMap.put("HM_exchange", exchId);
                                requestMap.put("HM_firstReq", NetworkUtils.encodeBits(strNPHolidayreq));
                                requestMap.put("HM_digit", strNPHolidayreq.length());
                                // The holiday master puts its version under the plain key Version,
                                // not HM_Version.
                                requestMap.put("Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 100: // CM
                                String strCOmpanyreq = FeedApiType.getBitValue(FeedApiType.API_MASTER_COMPANY);
                                requestMap.put("CM_exchange", exchId);
                                requestMap.put("CM_firstReq", NetworkUtils.encodeBits(strCOmpanyreq));
                                requestMap.put("CM_digit", strCOmpanyreq.length());
                                requestMap.put("CM_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 91: // WI
                                String strWatchList = FeedApiType.getBitValue(FeedApiType.API_MASTER_WI);
                                requestMap.put("WI_exchange", exchId);
                                requestMap.put("WI_firstReq", NetworkUtils.encodeBits(strWatchList));
                                requestMap.put("WI_digit", strWatchList.length());
                                requestMap.put("WI_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;


                            case 3016: // NW
                                String strNewsList = FeedApiType.getBitValue(FeedApiType.API_MASTER_NEWS);
                                requestMap.put("NW_exchange", exchId);
                                requestMap.put("NW_firstReq", NetworkUtils.encodeBits(strNewsList));
                                requestMap.put("NW_digit", strNewsList.length());
                                requestMap.put("NW_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;

                            case 61: // BURGER
                                String strBurger = FeedApiType.getBitValue(FeedApiType.API_MASTER_DYNAMIC_HAMBURGER);
                                requestMap.put("BURGER_exchange", exchId);
                                // This master uses the key names _req, _digits and _version
                                // instead of the pattern the others follow.
                                requestMap.put("BURGER_req", NetworkUtils.encodeBits(strBurger));
                                requestMap.put("BURGER_digits", strBurger.length());
                                requestMap.put("BURGER_version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;

                            default:
                                break;
                        }
                    } catch (Exception ex) {

                    }
                }
                // The request is started by its constructor; its outcome reaches the ResultCallback
                // through the holder.
                ScripMasterRequest scr =
                        new ScripMasterRequest(requestMap, exchIds, activity, isFromLogin,
                                new CallbackHolder(this, isFromLogin, callback));
            }
        } catch (Exception ex) {

        }
    }




    /**
     * Receives the outcome of a master download started by loadMasters or buildMasterRequest.
     */
    public interface ResultCallback {
        /**
         * Called by CallbackHolder when the request fails or finds no network.
         */
        void onComplete();

        /**
         * buildMasterRequest calls this with NC's value when no master needs a download.
         */
        void onFailure(int exchange);
    }

    /**
     * Carries a master download's outcome to its ResultCallback. A request that fails goes to
     * onComplete, the callers' failure path; MasterDataSyncTask counts the pending masters in
     * scripQueries.flag and reports each finished master through onFailure, or only the last one
     * when notifyOnLast is set.
     */
    public static final class CallbackHolder implements ScripMasterRequest.FailureCallback {
        /**
         * Gives the request access to the instance whose flag holds the master count.
         */
        public final ScripQueries scripQueries;
        /**
         * Set from isFromLogin by buildMasterRequest.
         */
        public final boolean notifyOnLast;
        public final ResultCallback callback;

        public CallbackHolder(ScripQueries scripQueries, boolean notifyOnLast, ResultCallback callback) {
            this.scripQueries = scripQueries;
            this.notifyOnLast = notifyOnLast;
            this.callback = callback;
        }

        @Override
        public void onFail(String message) {
            callback.onComplete();
        }

        @Override
        public void noNetwork() {
            callback.onComplete();
        }
    }

    /** Case numbers of the switches on Exchanges: NC 1, BC 2, MX 3, NX 4, NF 5, BF 6, RN 7, RM 8, others 0. */
    public static final class ExchangesSwitchMap {
        /**
         * Indexed by Exchanges ordinal and sized to values().length, so every constant has a slot;
         * constants not listed below stay 0, which no case label uses.
         */
        public static final int[] $SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges =
                new int[Exchanges.values().length];

        static {
            Exchanges[] order = {Exchanges.NC, Exchanges.BC, Exchanges.MX, Exchanges.NX, Exchanges.NF,
                    Exchanges.BF, Exchanges.RN, Exchanges.RM};
            for (int i = 0; i < order.length; i++) {
                // i + 1 keeps 0 free for constants outside the list.
                $SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[order[i].ordinal()] = i + 1;
            }
        }
    }
}
