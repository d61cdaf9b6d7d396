package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;

import app.core.AppUtils;
import app.instrument.PriceValue;
import app.instrument.TradeLimits;
import app.logging.ErrorLogger;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ScripQueries {

    /**
     * Builds strike prices for one symbol, option type and expiry, keyed by the rounded price so
     * insertion order follows the stored rows. A null activity or unknown exchange code gives an
     * empty map. Query or parse errors are logged and whatever was collected so far is returned.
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

            // Case labels are positions in the generated switch map, not exchange codes. Exchanges
            // that match no case leave the cursor null, so an empty map is returned.
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$dravabex$models$Exchanges[exchanges.ordinal()]) {
                case 5: // NF
                    // The NF table stores these indices under their derivative symbols, so display
                    // names are mapped first. The first two are matched ignoring case, the third
                    // exactly.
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
                        // SCRIPWITHSTKPRICE holds pairs of "precision,delta". For example,
                        // "2,100,2,50" gives strikes 100 and 150. An odd count of items throws on
                        // the last index and ends the parse.
                        String[] pricesArray = strikePriceCursor.getString(strikePriceCursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                        for (int i = 0; i < pricesArray.length; i += 2) {
                            app.instrument.PriceValue strike = new app.instrument.PriceValue();
                            // The running sum is never reset between rows, so each row's first
                            // delta builds on the previous row's last strike.
                            summation += Float.parseFloat(pricesArray[i + 1]);
                            strike.precision = Integer.parseInt(pricesArray[i]);
                            // NF, BF and MX round to 2 decimals and RM and RN to 4. Any other
                            // exchange keeps the default price of a new PriceValue.
                            if (exchanges == Exchanges.NF || exchanges == Exchanges.BF || exchanges == Exchanges.MX) {
                                strike.price = Float.parseFloat(AppUtils.getInstance().formatFloatDigits(summation, 2));
                            } else if (exchanges == Exchanges.RM || exchanges == Exchanges.RN) {
                                strike.price = Float.parseFloat(AppUtils.getInstance().formatFloatDigits(summation, 4));
                            }
                            // The label is built from the unrounded running sum, not from
                            // strike.price.
                            strike.label = formatPrice(summation, exchange);
                            // Equal rounded prices overwrite the earlier entry but keep its
                            // position in the map.
                            strikePrices.put(Float.valueOf(strike.price), strike);
                        }
                    } while (strikePriceCursor.moveToNext());
                }
            } catch (Exception e) {
                // The inner catch keeps strikes already added. The outer catch handles failures in
                // opening the database or running the query.
                new ErrorLogger(fragmentActivity).logError("getStrikePrice(1)-ex-" + exchanges + "-sym-" + sym + "-optType-" + optType + "-exp-" + expiry, "Error", e, "DravaBex");
            }
        } catch (Exception e) {
            new ErrorLogger(fragmentActivity).logError("getStrikePrice(2)-ex-" + exchanges + "-sym-" + sym + "-optType-" + optType + "-exp-" + expiry, "Error", e, "DravaBex");
        } finally {
            // The finally block runs after both catches, so the cursor is closed on every path,
            // including when it is still null.
            closeCursor(strikePriceCursor);
        }

        return strikePrices;
    }

    /**
     * Returns the surveillance code for a scrip from the BC table when the exchange is BC, and
     * from the NC table for any other value. Errors are swallowed and give "".
     */
    public static String getSurveillanceCode(FragmentActivity fragmentActivity, int exchangeType, int scripCode) {
        Cursor surveillanceCursor = null;
        String surveillanceCode = "";
        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

            // scripCode is an int, so concatenating it into the SQL cannot add quoting.
            surveillanceCursor = db.rawQuery("select SurvellianceCode from " + (exchangeType == Exchanges.BC.getValue() ? "BCDravaBex" : "NCDravaBex") + " where scripcode=" + scripCode, null);
            if (surveillanceCursor.moveToFirst()) {
                do {
                    // If several rows match, the last one wins. Empty or "NA" values become "", so
                    // callers only ever see a real code or "".
                    surveillanceCode = surveillanceCursor.getString(surveillanceCursor.getColumnIndex("SurvellianceCode"));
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
     * Lists version rows ordered by EXCHANGE. TradeLimits is reused as a holder: quantity carries
     * the exchange, maxQuantity the local version and lotSize the server version. Errors are
     * swallowed, and whatever was collected so far is returned.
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

                        // Listed exchange codes are skipped. Codes 21 and 32 only touch the
                        // AppUtils instance and are still added, while code 33 touches it and is
                        // then skipped.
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
     * Returns the distinct expiry years, as four-digit strings, for a symbol and option type.
     * Exchanges without a scrip-detail table give an empty list.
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
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$dravabex$models$Exchanges[exchanges.ordinal()]) {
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
                // EXPIRY_DATE is read as Unix seconds, and each year is derived in UTC. optType is
                // an int, so concatenating it is limited to digits. The symbol is bound, and a
                // null symbol is passed as the text "null".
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
     * Result codes: -1 means an unknown exchange, a null context or an error. 0 means the symbol
     * is tradable. 1 means it is in the indices table but not tradable, and 2 means it is in
     * neither.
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
            // Exchanges with no case keep an empty table name, so the query fails and -1 is
            // returned after logging.
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$dravabex$models$Exchanges[exchanges.ordinal()]) {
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
                        // The indices cursor is released before the tradability lookup runs on the
                        // same database. Closing it again in finally must be tolerated.
                        cursor.close();
                    } catch (Exception ignored) {
                    }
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
     * Same lookups as checkIndicesAvailability with a different mapping. 0 means in indices and
     * tradable, and 1 means in indices but not tradable. -1 means tradable but not in indices, and
     * 2 means neither. -1 is also returned on an unknown exchange, a null context or an error, so
     * callers cannot tell these cases apart from the code alone.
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
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$dravabex$models$Exchanges[exchanges.ordinal()]) {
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
                    return isSymbolTradable(context, exchange, symbol, db) ? (byte) 0 : (byte) 1;
                }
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
     * True only when at least one FUT row exists for the symbol. An empty result, an unknown
     * exchange, a null context or an error all give false.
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
            switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$dravabex$models$Exchanges[exchanges.ordinal()]) {
                case 3:
                    tableName = "MCXCOMMScripDetail";
                    break;
                case 4:
                    tableName = "NCDEXCOMMScripDetail";
                    break;
                case 5:
                    tableName = "NFScripDetail";
                    // Same display-to-derivative symbol mapping as in getStrikePrices. Both must
                    // be changed together.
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
                cursor = db.query(tableName, null, "symbol =? AND OPT_TYPE =?", new String[]{symbol, String.valueOf(OptionType.FUT.getValue())}, null, null, null);
                if (cursor.moveToFirst()) {
                    // After a successful moveToFirst the count is at least 1, so this is always
                    // true.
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
     * True when HolidayMaster has a row for this exchange and date. The date is compared as the
     * decimal text of the int, so it must use the same encoding as HOLIDAY_DATE. A null context or
     * an error gives false.
     */
    public static boolean isHoliday2(Context context, int exchange, int date) {
        Cursor cursor = null;
        if (context != null) {
            try {
                final SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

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

}
