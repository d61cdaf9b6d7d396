package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import androidx.fragment.app.FragmentActivity;
import app.core.AppUtils;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import java.util.ArrayList;

public final class ScripQueries {
    public short state = 0;

    /**
     * Returns true only when both lookups succeed and the scrip's INDEXSTRING contains the index
     * scrip code; a null context or unknown exchange gives false without touching the database.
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
                        // BC and NC share one branch; only the table name differs. Other exchanges
                        // leave the cursor null, so the method returns false.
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
                            // If several rows match the symbol, the loop keeps the last row's
                            // SCRIPCODE.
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
                // A scripWeight of 0 means no index row was found, so the second lookup is
                // skipped.
                if (scripWeight != 0) {
                    try {
                        // The first cursor is closed here because the variable is reassigned
                        // below, and the finally block closes only the last cursor it holds.
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                    switch (exchangeEnum) {
                        case BC:
                        case NC:
                            cursor = db.query(exchangeEnum == Exchanges.NC ? "NCDravaBex" : "BCDravaBex", null, "SCRIPCODE =?",
                                    new String[]{scripCode + ""}, null, null, null);
                            break;
                        case NF:
                            // The four patterns match scripCode as the first, a middle, the last
                            // or the only item of the comma list. For example, with "101,202,303",
                            // 202 matches the middle pattern and 303 matches the trailing one.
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
                                    // Each list item must be a plain integer. A blank or
                                    // non-numeric item makes parseInt throw, which is logged
                                    // below, and rows after it are not examined.
                                    String[] data = scripString.split(",");
                                    for (String stringValue : data) {
                                        if (scripWeight == Integer.parseInt(stringValue)) {
                                            isBigTrade = true;
                                            // This break leaves only the inner for loop. The
                                            // remaining rows are still read, but isBigTrade is
                                            // never reset to false.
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
     * Deletes detail rows that expire before the exchange's cutoff time, then deletes master
     * symbols that have no detail rows left. Only the RM, MX, BF, RN and NF exchanges are handled;
     * the others return without touching the database.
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
                // A cutoff of 0 means no cutoff time is set for this exchange, so nothing is
                // deleted.
                if (dateTimeStamp == 0) {
                    return;
                }
                // The caller may pass its own database. Otherwise the shared writable instance is
                // used.
                if (db == null) {
                    db = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
                }
                db.beginTransaction();
                String where = "expiry_date <" + dateTimeStamp;
                // Details must be deleted first, because the master cleanup below finds orphaned
                // symbols through a left join on the detail table.
                db.delete(DETAIL_TABLE_NAME, where, null);
                // Keeps only master symbols with no matching detail row (det.symbol is null), so a
                // symbol survives while at least one contract remains.
                String checkSql = "DELETE from " + MASTER_TABLE_NAME + " where symbol in (select mas.symbol from " + MASTER_TABLE_NAME +
                        " mas left outer join  " + DETAIL_TABLE_NAME + " det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)";
                db.execSQL(checkSql);
            } catch (Exception ex) {
                new ErrorLogger(activity).logError("removeExpiredContract()-ex-" + exchangeEnum, "Error", ex, "DravaBex");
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
     * Closes the cursor if one is given. A null cursor, or any error while closing, is ignored.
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
     * Empties the master, detail and indices tables for the given exchange code, then sets that
     * code's LOCAL_VERSION to 0. Unknown codes delete nothing but still run the version update.
     */
    public static void clearMasterTables(FragmentActivity activity, int exCode) {
        SQLiteDatabase db = null;
        if (activity != null) {
            try {
                db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                db.beginTransaction();
                // An empty name means that kind of table does not exist for this code and is
                // skipped below.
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
                        // Code 91 has no master table; only its indices table is cleared.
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
                // A failed delete is logged here, and the method still goes on to reset the
                // version.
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
                    try {
                        if (!TABLE_NAME.equals("")) {
                            // Removing the sqlite_sequence row restarts AUTOINCREMENT numbering
                            // for the emptied detail table. Its own failure is ignored, so the
                            // rest of the cleanup is not stopped.
                            String checkSql = "DELETE FROM sqlite_sequence where name=\"" + TABLE_NAME + "\"";
                            db.execSQL(checkSql);
                        }
                    } catch (Exception ignored) {
                    }
                } catch (Exception ex) {
                    new ErrorLogger(activity).logError("deleteMasterTables()", "Error", ex, "DravaBex");
                }
                // exCode is an int, so direct concatenation can only produce a number inside
                // IN(...).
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

    public static String formatPrice(float price, int exchangeValue) {
        // RN and RM prices get 4 as the second argument, and every other exchange gets 2.
        if (exchangeValue == Exchanges.RN.getValue() || exchangeValue == Exchanges.RM.getValue()) {
            return android.support.v4.media.a_2.g(price, 4);
        }
        return android.support.v4.media.a_2.g(price, 2);
    }

    /**
     * Returns a list with at most one futures contract (OPT_TYPE=6) for the symbol. NEAR picks the
     * 1st row by expiry, NEXT the 2nd and FAR the 3rd. Any other period, or any error, gives an
     * empty list.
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

            // Each SELECT tags its rows with the exchange value as the column EX, so the exchange
            // can be rebuilt per row. The same symbol is bound four times, once for each
            // placeholder.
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
            int contract = 0;
            if (cursor.moveToFirst()) {
                do {
                    final DerivativesScripInfo derivativesScripData = new DerivativesScripInfo();
                    derivativesScripData.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    derivativesScripData.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    derivativesScripData.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    derivativesScripData.optionType = OptionType.FUT;
                    // EXPIRY_DATE is read as text and parsed, so a non-numeric value throws and
                    // ends the scan with whatever was collected so far.
                    derivativesScripData.expiryDate = Long.parseLong(cursor.getString(cursor.getColumnIndex("EXPIRY_DATE")));
                    if (period.equalsIgnoreCase("NEAR")) {
                        // contract is the 0-based row position. For example, with expiries sorted
                        // as 10, 20 and 30, NEXT returns the contract expiring at 20.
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
}
