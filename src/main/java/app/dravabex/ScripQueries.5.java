package app.dravabex;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.fragment.app.FragmentActivity;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import logging.ErrorLogger;

/*
 * Lookups in the scrip master database: whether options exist for a symbol, whether a scrip
 * code or a symbol is tradable on an exchange, and the removal of duplicate contract rows.
 */
public final class ScripQueries {

    /**
     * True only when the mapped detail table holds at least one call-option row for the symbol. A
     * null activity, an unknown exchange code or an exchange outside MX, NF, NX, BF, RM and RN
     * gives false without querying.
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

                    // The renames apply only to NF. Other exchanges query with the symbol exactly
                    // as passed.
                    if (mSymbol.equalsIgnoreCase("NIFTYFINSERVICE"))
                        mSymbol = "FINNIFTY";

                    // This match is case-sensitive, unlike the two index names above.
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
                String[] whereArgs = {mSymbol, String.valueOf(OptionType.CE.getValue())};

                cursor =
                        mdb.query(tbl, null, "symbol =? AND OPT_TYPE =?", whereArgs, null, null, null);

                // moveToFirst is true when any row matched. Only rows with the CE option type are
                // looked at, so a symbol listed with puts alone reports false.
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
     * Cash exchanges NC and BC look in their scrip master and then in their indices table. The
     * other exchanges search the detail table's price list and then their indices table. Any
     * exception is logged and gives false.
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
                    cursor = mdb.query("NCDravaBex", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                            new String[]{String.valueOf(scripCode)}, null, null, null);
                    // A code found in the scrip master wins. Only a miss falls back to the
                    // exchange's indices table.
                    if (cursor.getCount() > 0) {
                        isAvailable = true;
                    } else {
                        try {
                            // The first cursor is closed before the variable is reused, because
                            // the finally block closes only whatever cursor is held last.
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                        cursor = mdb.query("IndicesMasterNC", new String[]{"SYMBOL"}, "SCRIPCODE =?",
                                new String[]{String.valueOf(scripCode)}, null, null, null);
                        isAvailable = cursor.getCount() > 0;
                    }
                    // Returning here skips the detail-table search below. The finally block still
                    // closes the cursor.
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

            // Only exactly one matching contract returns true at once. Zero or several matches
            // fall through to the indices-table check.
            if (cursor.getCount() == 1) return true;

            cursor.close();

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

            // The cursor was already closed above. This second close is guarded so it cannot abort
            // the lookup.
            try {
                cursor.close();
            } catch (Exception ignored) {
            }

            try {
                cursor = mdb.query(tbl, new String[]{"SYMBOL"}, "SCRIPCODE =?",
                        new String[]{String.valueOf(scripCode)}, null, null, null);

                // For the currency exchanges RM and RN an indices-table hit never counts as
                // tradable, so they are tradable only through the detail-table match.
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
     * A caller may pass an open database to reuse. When mdb is null the helper's readable database
     * is used instead. The symbol must match exactly after trimming.
     */
    public static boolean isSymbolTradable(Context context, int _ex, String symbol, SQLiteDatabase mdb) {
        Cursor cursor = null;
        boolean isAvailable = false;
        String mSymbol = symbol;
        final Exchanges exchanges = Exchanges.fromInteger(_ex);

        if (exchanges == null || context == null) return false;

        try {

            // A null symbol throws here, is logged, and the method returns false.
            mSymbol = mSymbol.trim();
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
     * Only MX, NF, BF, RM and RN are processed. For other exchanges, or a null activity, the
     * method returns without touching the database.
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
            database.beginTransaction();

            // Deletes the first of each group of rows sharing symbol, expiry and option type
            String whereClause = "rownum in (" +
                    " select min(rownum)" +
                    " from " + tableName +
                    " group by symbol,EXPIRY_DATE,OPT_TYPE" +
                    " having count(*)>1" +
                    " )";

            // Each call removes one row, the lowest rownum, from every group with duplicates. For
            // example, a group of three identical symbol, expiry and option type rows is left with
            // two, so full deduplication needs repeated calls.
            database.delete(tableName, whereClause, null);

        } catch (Exception ex) {
            new ErrorLogger(activity).logError("removeExpiredContract()-ex-" + exchanges, "Error", ex, "DravaBex");
        } finally {
            try {
                // The transaction is marked successful whether or not the delete threw. Errors
                // from ending it are swallowed.
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (Exception ignored) {
            }
        }
    }
}
