package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import app.core.AppUtils;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import java.util.ArrayList;
import java.util.HashMap;

// Looks up option, derivative and search scrips from the local scrip database and rebuilds
// the stored strike tables.
public final class ScripQueries {

    /**
     * Each of the four SELECTs below binds SYMBOL through a "?" and adds it to queryArgs at the
     * same point, so the argument list lines up with the placeholders in text order. The RN part
     * adds one more placeholder when the option type is not XX. If a part or a condition is moved,
     * its queryArgs.add must move with it.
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
            query.append(optionType.getValue());
            // Only the strike value is put into the SQL text, not bound. It first goes through
            // Float.parseFloat, so a non-numeric strike throws and the method returns an empty
            // list.
            if (!TextUtils.isEmpty(strikePrice)) {
                query.append(" and strikeprice=");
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
            query.append(" EX FROM NCCurrScripDetail join NFScripDetailNew using(rownum) ");
            query.append(" where SYMBOL=?");
            queryArgs.add(symbol);
            query.append(" and OPT_TYPE=");
            query.append(optionType.getValue());
            // For the RN part only, and not for XX, rows are limited to the earliest expiry of
            // that symbol in NCCurrScripDetail.
            if (optionType != OptionType.XX) {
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
            // The ORDER BY applies to the whole UNION ALL result, so rows from all exchanges are
            // sorted together by expiry.
            query.append(" order by EXPIRY_DATE");
            cursor = scripDb.rawQuery(query.toString(), queryArgs.toArray(new String[0]));
            // Any exception, including a parse failure on a row, is swallowed. The caller then
            // gets the rows collected so far, or an empty list.
            if (cursor.moveToFirst()) {
                do {
                    DerivativesScripInfo scrip = new DerivativesScripInfo();
                    scrip.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    scrip.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    scrip.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    scrip.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                    // The option type comes from the argument rather than the row, since every
                    // part filtered on it.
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
     * Rebuilds MCXCOMMScripDetailNew from the packed SCRIPWITHSTKPRICE column of
     * MCXCOMMScripDetail. Each row contributes one output row per (scrip code, strike step) pair.
     */
    public static void rebuildMcxCommDetails(FragmentActivity context) {
        SQLiteDatabase scripDb;
        Cursor cursor = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getWritableDatabase();
            // The DELETE runs before beginTransaction, so a later rollback does not restore the
            // cleared rows.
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
                    // Inserts are batched as multi-row VALUES statements: 300 rows each above API
                    // 22, 150 otherwise.
                    int pageCounter = Build.VERSION.SDK_INT > 22 ? 300 : 150;
                    do {
                        int startIndex = cursor.getColumnIndex("SCRIPWITHSTKPRICE");
                        String value = cursor.getString(startIndex);
                        startIndex = cursor.getColumnIndex("rownum");
                        int rownum = cursor.getInt(startIndex);
                        // The value is a flat comma list of alternating scrip code and strike
                        // increment. For example, "101,100,102,50" yields (101,100.0) and
                        // (102,150.0). An odd count throws on the missing increment and rolls back
                        // the transaction.
                        String[] scripsWithStrikePrice = value.split(",");
                        // The running strike restarts at zero for every source row; the increments
                        // accumulate only within one row.
                        float strikePrice = 0;
                        int length = scripsWithStrikePrice.length;
                        int index = 0;
                        while (index < length) {
                            // The batch is flushed before appending, once the count reaches a
                            // multiple of the page size and something is buffered. Each INSERT
                            // therefore carries exactly pageCounter rows, except the last one.
                            if (numofvalues % pageCounter == 0 && query.length() > 0) {
                                // substring drops the trailing comma left by the last appended
                                // tuple.
                                scripDb.execSQL("INSERT INTO MCXCOMMScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                                query = new StringBuilder();
                            }
                            String scripCode = scripsWithStrikePrice[index];
                            int i = index + 1;
                            String scripsWithStrikePrice2 = scripsWithStrikePrice[i];
                            strikePrice += Float.parseFloat(scripsWithStrikePrice2);
                            // parseInt makes a non-numeric scrip code throw, which aborts the
                            // rebuild rather than writing it into the SQL.
                            query.append("(").append(Integer.parseInt(scripCode)).append(",").append(strikePrice).append(",").append(rownum).append("),");
                            numofvalues = numofvalues + 1;
                            index = i + 1;
                        }
                    } while (cursor.moveToNext());
                    // Writes the partial batch left after the last row. setTransactionSuccessful
                    // is reached only if every insert succeeded.
                    if (query.length() > 0) {
                        scripDb.execSQL("INSERT INTO MCXCOMMScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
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
     * Returns derivatives of a symbol for one strike and exchange, ordered by strike and then
     * expiry.
     */
    public static ArrayList getScripsByStrike(Context context, String symbol, int strikePrice, Exchanges exchanges) {
        ArrayList scrips = new ArrayList();
        SQLiteDatabase scripDb;
        Cursor cursor = null;
        try {
            scripDb = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            String query = (buildDerivativeSearchQuery(symbol, strikePrice, false, exchanges) + " order by STRIKEPRICE,EXPIRY_DATE");
            cursor = scripDb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    DerivativesScripInfo objParam = new DerivativesScripInfo();
                    objParam.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    objParam.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    objParam.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    objParam.strikePrice = Float.parseFloat(cursor.getString(cursor.getColumnIndex("STRIKEPRICE")));
                    int otype = cursor.getInt(cursor.getColumnIndex("OPT_TYPE"));
                    // Option type code 1 from the table is read as 6 before conversion to
                    // OptionType. The same mapping is used in searchScrips.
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
     * Same rebuild as rebuildMcxCommDetails, for NFScripDetail into NFScripDetailNew.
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
                            // Unlike the other rebuilds, this counts rows per batch and resets the
                            // count after each flush, giving the same 300/150 rows per INSERT.
                            if (numofvalues == pageCounter) {
                                scripDb.execSQL("INSERT INTO NFScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                                query = new StringBuilder();
                                numofvalues = 0;
                            }
                            String scripCode = scripsWithStrikePrice[index];
                            int i = index + 1;
                            String scripsWithStrikePrice2 = scripsWithStrikePrice[i];
                            strikePrice += Float.parseFloat(scripsWithStrikePrice2);
                            // The scrip code is appended as read, without parseInt, so the SQL
                            // text holds whatever the stored string contains.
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
     * Builds one UNION ALL query over the cash parts and a derivative part, filtered to rows with
     * a non-empty myrank. Derivative rows get their company name from cash rows of the same
     * symbol.
     */
    public static ArrayList searchScrips(
            Context context, String symbol, Exchanges exchanges, String strike) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("select distinct SCRIPCODE, symbol,  STRIKEPRICE, EXPIRY_DATE, OPT_TYPE," + "ex, COMPANYNAME,myrank from  ( ");
        // Exchange NONE selects every cash part. Any other value selects at most one. " union all
        // " goes before BC, RN and MX only under NONE, so a single selected part never starts with
        // a stray separator.
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.NC) {
            stringBuilder.append(buildExchangeSearchQuery(
                    symbol, Exchanges.NC, true, strike));
        }
        // The settings instance is fetched, but every exchange part below is always considered.
        AppUtils.getInstance();
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.BC) {
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildExchangeSearchQuery(
                    symbol, Exchanges.BC, true, strike));
        }
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.RN) {
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildExchangeSearchQuery(
                    symbol, Exchanges.RN, true, strike));
        }
        AppUtils.getInstance();
        AppUtils.getInstance();
        if (exchanges == Exchanges.NONE || exchanges == Exchanges.MX) {
            if (exchanges == Exchanges.NONE) {
                stringBuilder.append(" union all ");
            }
            stringBuilder.append(buildExchangeSearchQuery(
                    symbol, Exchanges.MX, true, strike));
        }
        // The derivative part is always added. This separator is therefore needed whether or not a
        // cash part came first.
        stringBuilder.append(" union all ");
        // A cash exchange is mapped to its derivative exchange: NC to NF and BC to BF. Other
        // values, including NONE, are passed through.
        if (exchanges == Exchanges.NC) {
            stringBuilder.append(buildDerivativeSearchQuery(symbol, -1, true, Exchanges.NF));
        } else {
            if (exchanges == Exchanges.BC) {
                stringBuilder.append(buildDerivativeSearchQuery(symbol, -1, true, Exchanges.BF));
            } else {
                stringBuilder.append(buildDerivativeSearchQuery(symbol, -1, true, exchanges));
            }
        }
        // STRIKEPRICE*1 makes the sort numeric instead of textual.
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
                // Maps symbol to company name for the cash rows read so far. A derivative row gets
                // a name only if its cash row came earlier in the sort order; otherwise its symbol
                // is used.
                HashMap hashMap = new HashMap();
                do {
                    Exchanges exchange = Exchanges.fromInteger(rawQuery.getInt(rawQuery.getColumnIndex("ex")));
                    String string;
                    if (exchange == Exchanges.NC || exchange == Exchanges.BC) {
                        CashScripInfo cashScripInfo = new CashScripInfo();
                        cashScripInfo.symbol = rawQuery.getString(rawQuery.getColumnIndex("symbol"));
                        cashScripInfo.companyName = rawQuery.getString(rawQuery.getColumnIndex("COMPANYNAME"));
                        string = rawQuery.getString(rawQuery.getColumnIndex("SCRIPCODE"));
                        // Empty SCRIPCODE, EXPIRY_DATE and STRIKEPRICE strings become 0 instead of
                        // throwing. This allows for union parts that leave those columns blank.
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
                        if (otype == 1) {
                            otype = 6;
                        }
                        derivativesScripInfo.optionType = OptionType.fromInteger(otype);

                        string = rawQuery.getString(rawQuery.getColumnIndex("EXPIRY_DATE"));
                        derivativesScripInfo.expiryDate = string.isEmpty() ? 0 : Long.parseLong(string);
                        string = rawQuery.getString(rawQuery.getColumnIndex("STRIKEPRICE"));
                        derivativesScripInfo.strikePrice = string.isEmpty() ? 0 : Float.parseFloat(string);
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
     * Same rebuild as rebuildMcxCommDetails, for MXCurrScripDetail into MXCurrScripDetailNew.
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
                            // Flushes before appending whenever the count is a non-zero multiple
                            // of bulkLimit, so each INSERT holds bulkLimit rows.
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
}
