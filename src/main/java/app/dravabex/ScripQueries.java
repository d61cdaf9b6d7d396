package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.core.AppUtils;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import logging.ErrorLogger;
import java.util.ArrayList;

/**
 * Static lookups that turn a symbol and an exchange code into market watch rows, read from the
 * local scrip master tables.
 */
public final class ScripQueries {

    public static ScripQueries instance = null;
    public short flag = 0;

    /**
     * Returns a raw list of CashScripInfo for NC and BC, and DerivativesScripInfo for every other
     * handled exchange. Returns null when the symbol is null or blank, when the code maps to no
     * exchange, when the context is null, for an exchange with no case, or when opening the
     * database throws. A failure inside a case is logged and the rows collected before it are
     * still returned. Cursor lookups use getColumnIndex, so a renamed column fails at runtime, not
     * at compile time.
     */
    public static ArrayList getMarketWatchList(Context context, int exchangeCode, String symbol) {
        Exchanges exchange;
        ArrayList scripInfoList = null;
        Cursor indicesCursor = null, scrips = null;


        if ((symbol == null) || (symbol.trim().equalsIgnoreCase(""))) {
            return null;
        }

        exchange = Exchanges.fromInteger(exchangeCode);

        if ((exchange == null) || (context == null)) {
            return null;
        }
        int scriptCode = -1;
        int lotSize = -1;
        String symbolStr = "";

        try {

            // The helper is fetched per call. The database is not closed here; only the cursors
            // are.
            SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

            switch (exchange) {
                case NC:
                case BC:
                    scripInfoList = new ArrayList<CashScripInfo>();
                    scriptCode = -1;
                    try {

                        // NC reads the NC index and scrip tables, and BC reads the BC ones. The
                        // ternary here and the one in the query must agree.
                        String EXCHANGE_TABLE_NAME = (exchange == Exchanges.NC) ? "IndicesMasterNC" : "IndicesMasterBC";
                        String whereClause = "SYMBOL =?";
                        String[] whereArgs = {symbol};

                        String Columns[] = {"SCRIPCODE"};
                        indicesCursor = db.query(EXCHANGE_TABLE_NAME, Columns, whereClause, whereArgs, null, null, null);
                        if (indicesCursor.moveToFirst()) {
                            do {
                                scriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                // Each index row opens a new scrips cursor, so the previous one is
                                // closed here. The finally block only sees the last cursor, so
                                // without this every earlier one would stay open.
                                if (scrips != null)
                                    try {
                                        scrips.close();
                                    } catch (Exception e) {
                                    }
                                // The four LIKE patterns match the code as the first, a middle,
                                // the last or the only entry of the comma-separated INDEXSTRING.
                                // For code 12 they match "12,40", "5,12,40", "5,12" and "12".
                                // scriptCode is an int read from the cursor, so only digits are
                                // concatenated into the SQL.
                                scrips = db.rawQuery("SELECT SYMBOL,SCRIPCODE,INST_TYPE FROM "

                                        + ((exchange == Exchanges.NC) ? "NCDravaBex" : "BCDravaBex") + " a WHERE a.INDEXSTRING LIKE '%"
                                        + scriptCode + ",%' OR a.INDEXSTRING LIKE '%,"
                                        + scriptCode + ",%' OR a.INDEXSTRING LIKE '%"
                                        + scriptCode + "' OR a.INDEXSTRING =" + scriptCode + " order by a.symbol", null);

                                if (scrips.moveToFirst()) {
                                    do {
                                        symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        lotSize = scrips.getInt(scrips.getColumnIndex("SCRIPCODE"));
                                        CashScripInfo csi = new CashScripInfo();
                                        csi.setTradingSymbol(symbolStr);
                                        csi.setLotSize(lotSize);
                                        csi.setExchange(exchange);
                                        // INST_TYPE is stored as the display name, and SCRIPCODE
                                        // is passed to setLotSize.
                                        csi.displayName = scrips.getString(scrips.getColumnIndex("INST_TYPE"));
                                        scripInfoList.add(csi);
                                    } while (scrips.moveToNext());
                                }

                            } while (indicesCursor.moveToNext());

                        }
                    } catch (Exception e) {
                        // Errors in the cash case are logged with the exchange, and the rows
                        // gathered so far are kept.
                        Exception exception = e;
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(1)-ex-" + exchange, "Error", exception, "DravaBex");
                    }

                    break;

                case M:
                case NX:
                    String MX_symbol = symbol;
                    try {
                        scripInfoList = new ArrayList<>();
                        // Hyphens are removed before the lookup in IndicesMasterMX, so "AB-C" is
                        // matched as "ABC".
                        if (symbol.contains("-"))
                            MX_symbol = symbol.replaceAll("-", "");


                        String IndicesTableName = "IndicesMasterMX";
                        String whereindex = "SYMBOL =?";
                        String[] whereArgs = {MX_symbol};
                        indicesCursor = db.query(IndicesTableName, null, whereindex, whereArgs, null, null, null);


                        if (indicesCursor.moveToFirst()) {
                            do {

                                scriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                // The previous row's cursor is closed before it is replaced, for
                                // the same reason as in the cash case. It was already closed at
                                // the end of the last pass, so this is a second close.
                                if (scrips != null)
                                    try {
                                        scrips.close();
                                    } catch (Exception e) {
                                    }
                                // The join is on SYMBOL, so a symbol with several detail rows
                                // yields one row per detail row.
                                String EXCHANGE_TABLE_NAME = "MCXCOMMScripDetail AB JOIN MCXCOMMDravaBex BC ON AB.SYMBOL==BC.SYMBOL";
                                String query = "SELECT * FROM " + EXCHANGE_TABLE_NAME + " WHERE INDEXSTRING LIKE '%"
                                        + scriptCode + ",%' OR INDEXSTRING LIKE '%,"
                                        + scriptCode + ",%' OR INDEXSTRING LIKE '%"
                                        + scriptCode + "' OR INDEXSTRING =" + scriptCode + " order by symbol";
                                scrips = db.rawQuery(query, null);

                                if (scrips.moveToFirst()) {
                                    do {
                                        symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                        // SCRIPWITHSTKPRICE holds comma-separated values, and only
                                        // the first is parsed as the code. For example, "500112,0"
                                        // gives 500112. A non-numeric first part throws
                                        // NumberFormatException and ends this exchange's loop with
                                        // the rows already added.
                                        String scriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                        // This overwrites the index code that built the query. It
                                        // is safe only because the query string was already built
                                        // and this loop does not read it again.
                                        scriptCode = Integer.parseInt(scriptCodeSP[0]);
                                        // EXPIRY_DATE is stored as text holding a long, so it is
                                        // parsed and not read with getLong. A non-numeric value
                                        // aborts the loop through the catch.
                                        long expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                        // The formatted date is only used in the company name
                                        // shown for the contract, for example "SYMBOL
                                        // dd-MMM-yyyy".
                                        String expiryDateDisplay = AppUtils.getInstance().formatTimestamp(expiryDate, "dd-MMM-yyyy");
                                        DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                        computeBean.equityOption = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                        computeBean.expiryDate = expiryDate;
                                        computeBean.strikePrice = 0.0F;
                                        computeBean.setTradingSymbol(symbolStr);
                                        computeBean.setLotSize(scriptCode);
                                        computeBean.setCompanyName(symbolStr + " " + expiryDateDisplay);
                                        scrips.getInt(scrips.getColumnIndex("MIN_LOT_SIZE"));
                                        computeBean.setTypeCode(scrips.getInt(scrips.getColumnIndex("TRD_UNIT_FAC")));
                                        computeBean.setStrikeText(scrips.getString(scrips.getColumnIndex("TRD_UNIT")));
                                        computeBean.setSegmentCode(scrips.getInt(scrips.getColumnIndex("PRC_QUOTE_UNIT_FAC")));
                                        computeBean.setUnderlyingName(scrips.getString(scrips.getColumnIndex("PRC_QUOTE_UNIT")));
                                        computeBean.setExchange(exchange);
                                        // This replaces the option type read from OPT_TYPE above,
                                        // so every row from this case is returned as a future.
                                        computeBean.equityOption = OptionType.FUT;
                                        computeBean.setTickSize(scrips.getInt(scrips.getColumnIndex("TICK_SIZE")));
                                        computeBean.setBasePrice(scrips.getFloat(scrips.getColumnIndex("MULTIPLIER")));
                                        scripInfoList.add(computeBean);
                                    } while (scrips.moveToNext());
                                }

                                scrips.close();
                            } while (indicesCursor.moveToNext());
                        }


                    } catch (Exception e) {
                        Exception exception = e;
                        // The log tag carries both the raw exchange code and the symbol, since a
                        // bad symbol often causes a failure in this case.
                        new ErrorLogger(context).logError("getMarketWatchListIscrip(1)-ex-" + exchangeCode + "-symbol-" + symbol, "Error", exception, "CommDravaBex");
                    }


                    break;
                case RN:
                case MX:
                    scripInfoList = new ArrayList<DerivativesScripInfo>();
                    try {
                        // Grouping by symbol with min(EXPIRY_DATE) gives one future per symbol. In
                        // SQLite, the bare columns selected with "*" come from the row that holds
                        // the minimum, so the returned columns belong to the earliest-expiring
                        // contract.
                        String Currcolumns[] = {"*,min(EXPIRY_DATE)"};
                        String whereClause = "opt_type =?";
                        String[] selectionArgs = {(String.valueOf(OptionType.FUT.getValue()))};
                        // The symbol argument is not used here. Every currency future in the
                        // chosen table is returned.
                        String CurrencyTableName = (exchange == Exchanges.RN) ? "NCCurrScripDetail" : "MXCurrScripDetail";
                        // The group-by argument is "symbol", which pairs with the min() column
                        // above to keep one row per symbol.
                        scrips = db.query(CurrencyTableName, Currcolumns, whereClause, selectionArgs, "symbol", null, null);
                        if (scrips.moveToFirst()) {
                            do {
                                String scriptCodeSP = (scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")));
                                symbolStr = scrips.getString(scrips.getColumnIndex("SYMBOL"));
                                scriptCode = Integer.parseInt(scriptCodeSP.split(",")[0]);
                                DerivativesScripInfo Bean = new DerivativesScripInfo();
                                Bean.setTradingSymbol(symbolStr);
                                Bean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                Bean.setLotSize(scriptCode);
                                Bean.setExchange(exchange);
                                Bean.equityOption = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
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
                        // Only the literal BIGTRADELIST, compared ignoring case and surrounding
                        // spaces, goes through the index table. Any other non-blank symbol lists
                        // every future, whatever its value.
                        if (symbol.trim().equalsIgnoreCase("BIGTRADELIST")) {
                            EXCHANGE_TABLE_NAME = "IndicesMasterNF";
                            String WhereClause = "SYMBOL =?";
                            String[] args = {symbol};
                            // The index is queried with the untrimmed symbol, so a padded value
                            // passes the check above but can match no row.
                            indicesCursor = db.query(EXCHANGE_TABLE_NAME, new String[]{"SCRIPCODE"}, WhereClause, args, null, null, null);
                            if (indicesCursor.moveToFirst()) {
                                do {
                                    fscriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));

                                    // The previous detail cursor is closed before the next query
                                    // replaces it. Only the last cursor reaches the finally block.
                                    if (scrips != null)
                                        try {
                                            scrips.close();
                                        } catch (Exception e) {
                                        }
                                    fscripIncomingData = "SELECT * FROM NFScripDetail a  WHERE a.INDEXSTRING LIKE '%"
                                            + fscriptCode + ",%' OR a.INDEXSTRING LIKE '%,"
                                            + fscriptCode + ",%' OR a.INDEXSTRING LIKE '%"
                                            + fscriptCode + "' OR a.INDEXSTRING =" + fscriptCode + " order by a.symbol";
                                    scrips = db.rawQuery(fscripIncomingData, null);

                                    if (scrips.moveToFirst()) {
                                        do {
                                            String fscriptCodeSP[] = scrips.getString(scrips.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                            // The index code is replaced by the row's own code.
                                            // The query for this index row is already running, and
                                            // the next outer pass reads a fresh code.
                                            fscriptCode = Integer.parseInt(fscriptCodeSP[0]);
                                            DerivativesScripInfo computeBean = new DerivativesScripInfo();
                                            computeBean.setTradingSymbol(scrips.getString(scrips.getColumnIndex("SYMBOL")));
                                            computeBean.setLotSize(fscriptCode);
                                            computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                            computeBean.setExchange(exchange);
                                            computeBean.equityOption = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                            scripInfoList.add(computeBean);
                                        } while (scrips.moveToNext());
                                    }

                                } while (indicesCursor.moveToNext());
                            }
                        } else {
                            // One future per symbol, with its earliest expiry
                            fscripIncomingData = "SELECT a.symbol,  strftime('%Y-%m-%d', min(expiry_date), 'unixepoch') exp, min(expiry_date) expiry_date, * from  NFScripDetail a left join CompanyMaster b using(symbol) where a.opt_type = " + OptionType.FUT.getValue() + " GROUP BY a.SYMBOL";
                            // The inner try logs errors as (2) and the outer one as (3), so the
                            // tag shows whether the query or the row parsing failed.
                            scrips = db.rawQuery(fscripIncomingData, null);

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
                                        // expiry_date here is the min(expiry_date) alias, which is
                                        // the earliest expiry for the symbol.
                                        computeBean.expiryDate = Long.parseLong(scrips.getString(scrips.getColumnIndex("EXPIRY_DATE")));
                                        computeBean.setCompanyName(scrips.getString(scrips.getColumnIndex("COMPANYNAME")));
                                        computeBean.equityOption = OptionType.FUT;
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

                case BF:
                    scripInfoList = new ArrayList<DerivativesScripInfo>();
                    int bfscriptCode = -1;
                    String bfscripIncomingData;
                    try {
                        // The BF case mirrors NF against the BF tables. The same BIGTRADELIST rule
                        // decides between the index lookup and one earliest future per symbol.
                        if (symbol.trim().equalsIgnoreCase("BIGTRADELIST")) {
                            String EXCHANGE_TABLE_NAME1 = "IndicesMasterBF";
                            String WhereClause = "SYMBOL =?";
                            String[] args = {symbol};
                            indicesCursor = db.query(EXCHANGE_TABLE_NAME1, new String[]{"SCRIPCODE"}, WhereClause, args, null, null, null);
                            if (indicesCursor.moveToFirst()) {
                                do {
                                    bfscriptCode = indicesCursor.getInt(indicesCursor.getColumnIndex("SCRIPCODE"));
                                    // The previous detail cursor is closed before it is replaced,
                                    // as in the NF branch.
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
                                            computeBean.equityOption = OptionType.fromInteger(scrips.getShort(scrips.getColumnIndex("OPT_TYPE")));
                                            scripInfoList.add(computeBean);
                                        } while (scrips.moveToNext());
                                    }
                                } while (indicesCursor.moveToNext());

                            }
                        } else {
                            // One future per symbol, with its earliest expiry
                            String scripIncomingData1 = "SELECT a.symbol,  strftime('%Y-%m-%d', min(expiry_date), 'unixepoch') exp, min(expiry_date) expiry_date, * from  BFScripDetail a left join CompanyMaster b using(symbol) where a.opt_type = " + OptionType.FUT.getValue() + " GROUP BY a.SYMBOL";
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
                                        computeBean.equityOption = OptionType.FUT;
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

                default:
                    break;

            }
        } catch (Exception e5) {
            Exception exception = e5;
            new ErrorLogger(context).logError("getMarketWatchListIscrip(5)-ex-" + exchange, "Error", exception, "DravaBex");
        } finally {
            // This closes whichever cursors are still open, whether the method finishes normally
            // or an exception escapes. Cursors closed inside the loops were already replaced, so
            // only the latest ones remain here.
            if (indicesCursor != null) {
                indicesCursor.close();
            }
            if (scrips != null) {
                scrips.close();
            }
        }
        // This may be null, empty, or partly filled after a logged error. Callers cannot tell "no
        // rows" from "failed part way" by the result alone.
        return scripInfoList;
    }

}
