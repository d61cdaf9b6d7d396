package app.dravabex;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.IScrip;
import com.renbevel.genericmodule.dravabex.models.OptionType;

/**
 * Resolves one scrip code on one exchange to an IScrip, looking in the index master tables before
 * the instrument tables. It returns null when the exchange code is unknown, when no table holds
 * the code, or when any lookup throws.
 */
public final class ScripQueries {

    /**
     * Synchronized on the instance, so lookups through the same ScripQueries object run one at a
     * time.
     */
    public final synchronized IScrip getScripInfo2(Context context, int exchange, int scripCode) {
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        // An exchange code that Exchanges.fromInteger cannot map gives null here, before any
        // database access.
        if (ex == null || context == null) return null;

        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            switch (ex) {
                // Index master first, then commodity derivatives
                case MX:
                case NX: {
                    // MX and NX share this branch. Every table name is chosen by comparing against
                    // MX, so any other value here picks the NX tables.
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
                            // The empty index-master cursor is closed before the variable is
                            // reused for the commodity lookup.
                            try { cursor.close(); } catch (Exception e) {}
                            // The scrip code is an int, so concatenating it can only produce a
                            // numeric literal in the SQL.
                            cursor = db.rawQuery("SELECT * FROM " + (ex == Exchanges.MX ? "MCXCOMMScripDetailNew" : "NCDEXCOMMScripDetail") + " " +
                                    "WHERE SCRIPCODE= " + scripCode, null);
                            if (cursor.moveToFirst()) {
                                DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                                scripInfo.setLotSize(scripCode);
                                scripInfo.setExchange(ex);
                                // Float.parseFloat throws on a null or non-numeric STRIKEPRICE.
                                // The catch block logs it and the method returns null.
                                scripInfo.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                                // The "New" table is searched by scrip code only to get the strike
                                // price and rownum. The remaining contract fields come from the
                                // detail table row with the same rownum.
                                int rownum = cursor.getInt(cursor.getColumnIndex("rownum"));
                                // The cursor is closed before it is reassigned, so only the latest
                                // cursor is left for the finally block.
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
                                // Returned even when no detail row matches the rownum. In that
                                // case only exchange, strike price and the setLotSize value are
                                // filled in.
                                return scripInfo;
                            }
                        }
                    }
                    break;
                }
                // Index master first, then the cash scrip master
                case BC:
                case NC: {
                    // Only SYMBOL is requested, because an index hit fills nothing else.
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
                    // Reached only when the index master has no row for the code. The cursor is
                    // closed before it is replaced.
                    if (cursor != null) {
                        try { cursor.close(); } catch (Exception e) {}
                    }
                    cursor = db.query(ex == Exchanges.NC ? "NCDravaBex" : "BCDravaBex",
                            null, "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    // If the cash master also has no row, the switch breaks and null is returned.
                    if (cursor.moveToFirst()) {
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                        scripInfo.setLotSize(scripCode);
                        scripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                        scripInfo.lotSize = cursor.getInt(cursor.getColumnIndex("TICKSIZE"));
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
                            // This is the same two-step lookup as the commodity branch, using the
                            // currency tables. RN picks the NC tables and RM picks the MX tables.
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
                                // As with commodities, this is returned with only the first-table
                                // fields set when the rownum row is missing.
                                return scripInfo;
                            }
                        }
                    }
                    break;
                }
                // World indices
                case WI: {
                    // The world index table has no second-stage lookup. A missing code returns
                    // null.
                    cursor = db.query("IndicesMasterWI", null,
                            "scripcode=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.setExchange(ex);
                        // World indices take their symbol from SCRIPNAME, not SYMBOL.
                        scripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SCRIPNAME")));
                        scripInfo.setLotSize(scripCode);
                        return scripInfo;
                    }
                    break;
                }
                case NF: {
                    // NF and BF have no index master step and go straight to the two-step detail
                    // lookup.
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
                        // Returned even when the NFScripDetail row for rownum is absent.
                        return scripInfo;
                    }
                    break;
                }
                case BF:
                    // This mirrors NF, using the BF tables.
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
            // Any exception from the queries or column reads is logged with the exchange and scrip
            // code. The method then falls through to return null.
            new ErrorLogger(context).log("getScripInfo(Context context, int exchange, int scripCode)-ex-" + ex + "-scripCode-" + scripCode, "Error", excep, "DravaBex");
        } finally {
            // This runs on every exit, including the early returns, so the cursor open at that
            // moment is passed to closeCursor. That cursor may be null.
            closeCursor(cursor);
        }
        // This is reached for exchanges with no case, for codes with no row, and after a logged
        // exception.
        return null;
    }
}
