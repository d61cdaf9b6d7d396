package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import app.core.AppUtils;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;

public final class ScripQueries {

    /**
     * Returns the minimum lot quantity for a derivative, or 0 when the context is null, the
     * exchange has no table, no row matches or a query fails.
     */
    public static int getMinLotQty2(Context context, DerivativesScripInfo derivativesScripInfo, boolean z) {
        int i = 0;
        // A null context gives 0 without logging; a null derivativesScripInfo is not checked and
        // reaches the outer catch, whose own message building would then throw.
        if(context == null) {
            return 0;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            String str = "Error";
            String str2 = "DravaBex";
            switch (derivativesScripInfo.exchange) {
                case MX:
                    StringBuilder sb = new StringBuilder();
                    // The scrip code is matched as a substring of the comma-joined list, with a
                    // trailing comma so that code 12 does not match 123; a code at the very end of
                    // the list has no trailing comma and would not match.
                    sb.append("select MIN_LOT_QTY from MCXCOMMScripDetail mcd join MCXCOMMDravaBex mcs on mcd.symbol = mcs.symbol where mcd.SCRIPWITHSTKPRICE like '%");
                    sb.append(derivativesScripInfo.scripCode);
                    sb.append(",%' and mcs.SYMBOL = ?");
                    cursor = readableDatabase.rawQuery(sb.toString(), new String[]{derivativesScripInfo.symbol});
                    break;
                case NX:
                    // Aliasing TRD_UNIT_FAC as MIN_LOT_QTY lets the shared read below use one
                    // column name for every exchange; RN and RM alias their own columns the same
                    // way.
                    cursor = readableDatabase.query("NCDEXCOMMScripDetail", new String[]{"TRD_UNIT_FAC MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case NF:
                    cursor = readableDatabase.query("NFScripDetail", new String[]{"MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case BF:
                    cursor = readableDatabase.query("BFScripDetail", new String[]{"MIN_LOT_QTY"}, "SYMBOL =? AND OPT_TYPE=? and EXPIRY_DATE =?", new String[]{derivativesScripInfo.symbol, String.valueOf(derivativesScripInfo.optionType.getValue()), String.valueOf(derivativesScripInfo.expiryDate)}, null, null, null);
                    break;
                case RN:
                    cursor = readableDatabase.query("NCCurrDravaBex", new String[]{"MULTIPLIER MIN_LOT_QTY"}, "SYMBOL =?", new String[]{derivativesScripInfo.symbol}, null, null, null);
                    break;
                case RM:
                    cursor = readableDatabase.query("MXCurrDravaBex", new String[]{"MIN_LOT_SIZE MIN_LOT_QTY"}, "SYMBOL =?", new String[]{derivativesScripInfo.symbol}, null, null, null);
                    break;
                // Cash and other exchanges leave the cursor null, so the result stays 0.
                default:
                    break;
            }
            try {
                if(cursor != null && cursor.moveToFirst()) {
                    // For JPYINR, when z is true, 10000 is returned in place of the table's lot
                    // value, but only once a row was found.
                    i = derivativesScripInfo.symbol.equalsIgnoreCase("JPYINR") && z ? 10000
                            : cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                }
            } catch(Exception e) {
                ErrorLogger errorLogger = new ErrorLogger(context);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("getMinLotQty(1)-ex-");
                sb2.append(derivativesScripInfo.exchange);
                sb2.append("-sym-");
                sb2.append(derivativesScripInfo.symbol);
                errorLogger.logError(sb2.toString(), str, e, str2);
            }
        } catch(Exception e2) {
            ErrorLogger errorLogger2 = new ErrorLogger(context);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("getMinLotQty(2)-ex-");
            sb3.append(derivativesScripInfo.exchange);
            sb3.append("-sym-");
            sb3.append(derivativesScripInfo.symbol);
            errorLogger2.logError(sb3.toString(), "Error", e2, "DravaBex");
        } finally {
            closeCursor(cursor);
        }
        return i;
    }

    /**
     * Builds a UNION ALL of selects over the scrip tables, either for one exchange or for all when
     * exchange is NONE. str is the symbol filter and i a numeric filter on strike, scrip code or
     * expiry year. When z is true, newdate is not selected, so a positive i would refer to a
     * missing column.
     */
    public static String buildSearchQuery(String str, int i, boolean z, Exchanges exchange) {
        String str9 = "SELECT SYMBOL,SCRIPCODE, 0 STRIKEPRICE, 0 EXPIRY_DATE,6 OPT_TYPE, ";
        String str10 = " where ";
        String str12 = " join ";
        String str16 = " UNION ALL ";
        StringBuilder sb = new StringBuilder();
        String str17 = str;
        // Cash masters are searched by scrip code prefix only, and only when there is no symbol
        // text.
        if(TextUtils.isEmpty(str)) {
            Exchanges exchange2 = Exchanges.NONE;
            if((exchange == exchange2 || exchange == Exchanges.NC) && i > 0) {
                sb.append(str9);
                sb.append(Exchanges.NC.getValue());
                sb.append(" EX ,'' newdate, 12 priority,1 myrank FROM ");
                sb.append("NCDravaBex");
                sb.append(str10);
                sb.append(" SCRIPCODE like '");
                sb.append(i);
                sb.append("%'");
            }
            // This UNION ALL is added before it is known whether the BC select follows, so
            // exchange NC with no symbol leaves a trailing UNION ALL.
            if(sb.length() > 0) {
                sb.append(str16);
            }
            if((exchange == exchange2 || exchange == Exchanges.BC) && i > 0) {
                sb.append(str9);
                sb.append(Exchanges.BC.getValue());
                sb.append(" EX ,'' newdate, 12 priority,1 myrank FROM ");
                sb.append("BCDravaBex");
                sb.append(str10);
                sb.append(" SCRIPCODE like '");
                sb.append(i);
                sb.append("%'");
            }
        }
        // Each block adds UNION ALL only when something precedes it, so the first select never
        // starts with one.
        if(exchange == Exchanges.NONE || exchange == Exchanges.NF) {
            if(sb.length() > 0) {
                sb.append(str16);
            }
            if(z) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.NF.getValue());
                sb.append(" EX ,'' COMPANYNAME,12 priority,1 myrank FROM ");
                sb.append("NFScripDetail");
                sb.append(str12);
                sb.append("NFScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.NF.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,12 priority,1 myrank FROM ");
                sb.append("NFScripDetail");
                sb.append(str12);
                sb.append("NFScripDetailNew");
                sb.append(" using(rownum) ");
            }
            // With a null str and i <= 0 the where clause stays empty, which leaves the SQL
            // incomplete.
            sb.append(str10);
            if(str17 != null) {
                // Index symbols are stored under their derivatives names
                if(str17.equals("NIFTYBANK")) {
                    str17 = "BANKNIFTY";
                }
                if(str17.equals("NIFTYFINSERVICE")) {
                    str17 = "FINNIFTY";
                }
                if(str17.equals("NIFTYMIDSELECT")) {
                    str17 = "MIDCPNIFTY";
                }
                sb.append(" SYMBOL=\"");
                // Doubling embedded quotes keeps the symbol inside the double-quoted literal.
                sb.append(str17.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(i > 0) {
                if(str17 != null) {
                    sb.append(" AND ");
                }
                // Example: i = 25 matches strike '25.0', scrip codes starting with 25, expiry year
                // "25" and strikes whose text starts with 25.
                sb.append("  (STRIKEPRICE ='");
                sb.append((float) i);
                sb.append("' OR SCRIPCODE like '");
                sb.append(i);
                sb.append("%' OR newdate=\"");
                sb.append(i);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(i);
                sb.append("%' )");
            }
        }
        if(exchange == Exchanges.NONE || exchange == Exchanges.BF) {
            if(sb.length() > 0) {
                sb.append(str16);
            }
            if(z) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.BF.getValue());
                sb.append(" EX ,'' COMPANYNAME,12 priority,1 myrank FROM ");
                sb.append("BFScripDetail");
                sb.append(str12);
                sb.append("BFScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.BF.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,12 priority,1 myrank FROM ");
                sb.append("BFScripDetail");
                sb.append(str12);
                sb.append("BFScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(str10);
            if(str17 != null) {
                sb.append(" SYMBOL=\"");
                sb.append(str17.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(i > 0) {
                if(str17 != null) {
                    sb.append(" AND ");
                }
                sb.append("  (STRIKEPRICE ='");
                sb.append((float) i);
                sb.append("' OR SCRIPCODE like '");
                sb.append(i);
                sb.append("%' OR newdate=\"");
                sb.append(i);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(i);
                sb.append("%' )");
            }
        }
        if(exchange == Exchanges.NONE || exchange == Exchanges.RN) {
            if(sb.length() > 0) {
                // The priority column differs by table: 12 for NF and BF, 13 for RN and 15 for MX,
                // so results can be ordered by source.
                sb.append(str16);
            }
            if(z) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.RN.getValue());
                sb.append(" EX ,'' COMPANYNAME ,13 priority,1 myrank FROM ");
                sb.append("NCCurrScripDetail");
                sb.append(str12);
                sb.append("NCCurrScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(Exchanges.RN.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,13 priority,1 myrank FROM ");
                sb.append("NCCurrScripDetail");
                sb.append(str12);
                sb.append("NCCurrScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(str10);
            if(str17 != null) {
                sb.append(" SYMBOL=\"");
                sb.append(str17.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(i > 0) {
                if(str17 != null) {
                    sb.append(" AND ");
                }
                sb.append(" ( STRIKEPRICE ='");
                sb.append((float) i);
                sb.append("' OR SCRIPCODE like '");
                sb.append(i);
                sb.append("%' OR newdate=\"");
                sb.append(i);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(i);
                sb.append("%' )");
            }
        }
        AppUtils.getInstance().getClass();
        AppUtils.getInstance().getClass();
        Exchanges exchange3 = Exchanges.MX;
        if(exchange == exchange3 || exchange == Exchanges.NONE) {
            if(sb.length() > 0) {
                sb.append(str16);
            }
            if(z) {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(exchange3.getValue());
                sb.append(" EX ,'' COMPANYNAME ,15 priority,1 myrank FROM ");
                sb.append("MCXCOMMScripDetail");
                sb.append(str12);
                sb.append("MCXCOMMScripDetailNew");
                sb.append(" using(rownum) ");
            } else {
                sb.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,case  when OPT_TYPE==6 then 1 when OPT_TYPE==2 then 2 when OPT_TYPE==3 then 3 end OPT_TYPE, ");
                sb.append(exchange3.getValue());
                sb.append(" EX ,strftime('%Y', expiry_date, 'unixepoch') as newdate,15 priority,1 myrank FROM ");
                sb.append("MCXCOMMScripDetail");
                sb.append(str12);
                sb.append("MCXCOMMScripDetailNew");
                sb.append(" using(rownum) ");
            }
            sb.append(str10);
            if(str17 != null) {
                sb.append(" SYMBOL=\"");
                sb.append(str17.replace("\"", "\"\""));
                sb.append("\" ");
            }
            if(i > 0) {
                if(str17 != null) {
                    sb.append(" AND ");
                }
                sb.append(" ( STRIKEPRICE ='");
                sb.append((float) i);
                sb.append("' OR SCRIPCODE like '");
                sb.append(i);
                sb.append("%' OR newdate=\"");
                sb.append(i);
                sb.append("\"  OR cast(STRIKEPRICE as char) like '");
                sb.append(i);
                sb.append("%' )");
            }
        }
        return sb.toString();
    }

    /**
     * Looks the symbol up in the NSE cash master, then in the BSE cash master, and returns null
     * when neither has it or the context is null.
     */
    public static CashScripInfo getCashScripInfo(Context context, String str) {
        Cursor cursor = null;
        CashScripInfo cashScripInfo = null;
        Exchanges exchange = Exchanges.NC;
        if(context == null) {
            return null;
        }
        try {
            SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // The symbol is trimmed before the query, so a null str throws here; the catch logs it
            // and null is returned.
            cursor = readableDatabase.query(true, "NCDravaBex", null, "SYMBOL =?", new String[]{str.trim()}, null, null, null, null);
            // Fall back to the BSE cash master when the symbol is not listed on NSE cash
            if(cursor.getCount() <= 0) {
                exchange = Exchanges.BC;
                try {
                    // The first cursor is closed before it is replaced, since the finally block
                    // only closes the last one.
                    cursor.close();
                } catch(Exception unused) {
                }
                cursor = readableDatabase.query(true, "BCDravaBex", null, "SYMBOL =?", new String[]{str.trim()}, null, null, null, null);
            }
            if(cursor != null) {
                try {
                    if(cursor.moveToFirst()) {
                        cashScripInfo = new CashScripInfo();
                        cashScripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                        cashScripInfo.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                        cashScripInfo.displayName = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                        cashScripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICKSIZE"));
                        // The exchange records which master supplied the row, NC or BC.
                        cashScripInfo.exchange = exchange;
                    }
                } catch(Exception e) {
                    ErrorLogger errorLogger = new ErrorLogger(context);
                    StringBuilder sb = new StringBuilder();
                    sb.append("getScripInfo(Context context, String scripName(1))-ex-");
                    sb.append(exchange);
                    sb.append("-scripName-");
                    sb.append(str);
                    errorLogger.logError(sb.toString(), "Error", e, "DravaBex");
                }
            }
            // The finally block still closes the cursor after this return.
            return cashScripInfo;
        } catch(Exception e2) {
            ErrorLogger errorLogger2 = new ErrorLogger(context);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("getScripInfo(Context context, String scripName(2))-ex-");
            sb2.append(exchange);
            sb2.append("-scripName-");
            sb2.append(str);
            String sb3 = sb2.toString();
            String str2 = "Error";
            String str3 = "DravaBex";
            errorLogger2.logError(sb3, str2, e2, str3);
        } finally {
            closeCursor(cursor);
        }
        return cashScripInfo;
    }

    public static DerivativesScripInfo getDerivativesScripInfo(AppCompatActivity appCompatActivity, int i, String str, long j, short s, float f) {
        Cursor cursor = null;
        DerivativesScripInfo derivativesScripInfo = new DerivativesScripInfo();
        Exchanges exchange = Exchanges.fromInteger(i);
        // Any option type other than CE or PE is queried as FUT, so an unrecognised type still
        // looks up the future.
        short s2 = s != (short) OptionType.CE.getValue() && s != (short) OptionType.PE.getValue()
                ? (short) OptionType.FUT.getValue() : s;
        if(exchange != null && appCompatActivity != null) {
            try {
                SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(appCompatActivity).getReadableDatabase();
                String str2 = null;
                switch (exchange) {
                    case MX:
                        str2 = "MCXCOMMScripDetail";
                        break;
                    case NX:
                        str2 = "NCDEXCOMMScripDetail";
                        break;
                    case NF:
                        str2 = "NFScripDetail";
                        break;
                    case BF:
                        str2 = "BFScripDetail";
                        break;
                    case RN:
                        str2 = "NCCurrScripDetail";
                        break;
                    case RM:
                        str2 = "MXCurrScripDetail";
                        break;
                    default:
                        break;
                }
                // Exchanges with no derivatives detail table, such as the cash ones, return null
                // at once; the finally block still runs with a null cursor.
                if(str2 == null) {
                    return null;
                }
                cursor = readableDatabase.query(str2, (String[]) null, "SYMBOL =? AND OPT_TYPE=? AND EXPIRY_DATE =?", new String[]{String.valueOf(str), String.valueOf(s2), String.valueOf(j)}, null, null, null);
                if(cursor != null && cursor.moveToFirst()) {
                    derivativesScripInfo = new DerivativesScripInfo();
                    // Every matching row is scanned and each overwrites the same object, so when
                    // several rows match, the last row's fields win, though scripCode keeps an
                    // earlier match if a later row finds none.
                    do {
                        float f2 = 0.0f;
                        derivativesScripInfo.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                        derivativesScripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                        derivativesScripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                        if(exchange == Exchanges.MX || exchange == Exchanges.NX) {
                            derivativesScripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                        }
                        // Pairs of scrip code and strike price step; the strike price is the running sum of the steps
                        String[] split = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                        derivativesScripInfo.exchange = exchange;
                        // Example: "101,15000,102,50,103,50" yields strikes 15000, 15050 and
                        // 15100, so asking for f = 15050 picks scrip code 102.
                        for(int i2 = 0; i2 < split.length; i2 += 2) {
                            // The sum runs over every pair up to the match, so the steps must be
                            // read in stored order; skipping a pair shifts every later strike.
                            f2 += Float.parseFloat(split[i2 + 1]);
                            // A future has no strike to match, so the first scrip code in the list
                            // is taken and the caller's f is stored as the strike unchanged.
                            if(derivativesScripInfo.optionType.getValue() == OptionType.FUT.getValue()) {
                                derivativesScripInfo.scripCode = Integer.parseInt(split[i2]);
                                derivativesScripInfo.strikePrice = f;
                                break;
                            } else if(f == f2) {
                                derivativesScripInfo.scripCode = Integer.parseInt(split[i2]);
                                derivativesScripInfo.strikePrice = f;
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
                sb.append(str);
                sb.append("-exp-");
                sb.append(j);
                sb.append("-optType-");
                sb.append(s2);
                sb.append("-strPr-");
                sb.append(f);
                errorLogger.logError(sb.toString(), "Error", e, "DravaBex");
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }
        }
        // A zero scrip code doubles as "not found": no row, no strike match, an unknown exchange
        // or a caught error all give null.
        return derivativesScripInfo.scripCode != 0 ? derivativesScripInfo : null;
    }
}
