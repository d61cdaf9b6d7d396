package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import app.instrument.TradeLimits;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ScripQueries {

    /**
     * Pushes server version numbers from hashMap into VersionMaster, then returns the filtered
     * TradeLimits rows from getVersions. The passed-in scripVersionList is only cleared; the
     * method returns a new list and does not fill the caller's list.
     */
    public static ArrayList fetchScrips(Context context, HashMap hashMap, String hamburgMenuVersion, ArrayList scripVersionList, boolean isFirstTime) {
        SQLiteDatabase db = null;
        scripVersionList.clear();

        if (isFirstTime) {
            if (context != null) {
                try {
                    db = LpDatabaseHelper.getInstance(context).getWritableDatabase();
                    db.beginTransaction();
                    if (!TextUtils.isEmpty(hamburgMenuVersion)) {
                        // Integer.valueOf throws on a non-numeric version. The outer catch then
                        // skips the whole update loop, and the finally block still commits.
                        hashMap.put("HM", Integer.valueOf(hamburgMenuVersion));
                    }
                    // Each successful entry is removed from the caller's map. A map that comes
                    // back non-empty holds exactly the entries that failed.
                    Iterator<Map.Entry> it = hashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        try {
                            Map.Entry pair = it.next();
                            String key = pair.getKey().toString();
                            int exchange = 0;
                            if (!TextUtils.isEmpty(key)) {
                                // Map the version key to its VersionMaster exchange code
                                switch (key) {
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
                                // The value must be an Integer, because the cast fails for strings
                                // and the error is logged by the inner catch. A key with no case
                                // leaves exchange at 0, so the UPDATE targets rows with EXCHANGE =
                                // 0.
                                db.execSQL("UPDATE VersionMaster SET SERVER_VERSION =" + (int) pair.getValue() + " WHERE EXCHANGE = " + exchange);
                            }
                            // Entries are removed even when their key is empty. They stay in the
                            // map only when the UPDATE or the cast throws, and then only because
                            // of the exception.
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
                            // The transaction is marked successful even when the loop or
                            // beginTransaction threw. Any UPDATEs that already ran are committed,
                            // not rolled back.
                            db.setTransactionSuccessful();
                            db.endTransaction();
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // This still runs when context is null, so getVersions must cope with a null context.
            scripVersionList = ScripQueries.getVersions(context);
            Iterator<TradeLimits> svit = scripVersionList.iterator();
            while (svit.hasNext()) {
                TradeLimits maxQty = svit.next();
                // On the first run, rows whose maxQuantity equals lotSize are dropped. On later
                // runs the rule changes: only rows with maxQuantity 0 are kept.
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
                if (maxQty.maxQuantity != 0) {
                    svit.remove();
                }
            }
        }

        return scripVersionList;
    }

    /**
     * Returns the distinct expiry times for a symbol and option type, ascending. The list is empty
     * for an unknown exchange, a null context, an exchange with no table below, or any query
     * failure. A year of 0 means all years.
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
                case NCDEX:
                    tableName = "NCDEXCOMMScripDetail";
                    break;
                case NF:
                    // NF rows are stored under these symbols, so "NIFTYBANK" is looked up as
                    // "BANKNIFTY". Only the FINNIFTY check ignores case.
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

                case MX:
                    tableName = "MXCurrScripDetail";
                    break;
                case NX:
                    tableName = "NCCurrScripDetail";
                    break;
                case MCX:
                    tableName = "MCXCOMMScripDetail";
                    break;
                default:
                    return expiryList;
            }
            if (year == 0) {
                try {
                    cursor = db.query(
                            tableName, new String[]{"EXPIRY_DATE"},
                            " SYMBOL=? and OPT_TYPE=?",
                            new String[]{symbol, String.valueOf(optionType)}, "EXPIRY_DATE", null, "EXPIRY_DATE");
                    if (cursor.moveToFirst()) {
                        do {
                            // getColumnIndex returns -1 if the column is missing, and getLong then
                            // throws. That exception is caught and logged, and whatever dates were
                            // read before it are kept.
                            long expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                            expiryList.add(expiryDate);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    new ErrorLogger(context).logError("getExpiry()-year=0", "Error", e, "DravaBex");
                }
            } else {
                try {
                    // EXPIRY_DATE is read as Unix seconds and the year is taken in UTC. For
                    // example, 1704067200 gives '2024'. Expiries close to midnight on New Year's
                    // Eve may fall into the other year. optionType and year are ints, so
                    // concatenating them is limited to numbers.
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
            // The cursor is closed here in every case. The early return in the default branch also
            // passes through here with a null cursor, so closeCursor must accept null.
            closeCursor(cursor);
        }
        return expiryList;
    }
}
