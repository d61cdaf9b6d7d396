package app.dravabex;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import java.util.ArrayList;
import java.util.Locale;

/**Utils class. Has helper methods and all possible sql db queries*/
public final class ScripQueries{

    /**Gets list of cash/derivative scrip objects whose symbol, company name or alias name match the search term, best matches first*/
    public final synchronized ArrayList getSearchScripInfo(Activity activity, int inpExchCode, final String inpScripName) {
        // An empty list is returned for an unknown exchange, a null activity, no matching rows, or
        // any exception.
        ArrayList infoArrayList=new ArrayList<>(0);
        // Upper-casing with Locale.US keeps the result the same on every device locale, so a term
        // like "i" does not become a dotted capital on Turkish devices.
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
                    // Cash rows the query leaves unranked have an empty or NULL myrank, and the
                    // where clause drops them. Ties within a rank are ordered by symbol.
                    cursor = db.rawQuery(buildSearchQuery(scripName, exchanges,false,inpScripName) + " where myrank <> '' order by myrank,symbol", null);
                    break;
                }
                case MX:
                case NX: {
                    q=buildSearchQuery(scripName, exchanges,false,inpScripName);
                    cursor = db.rawQuery(q, null);
                    break;
                }
                case NF:
                case BF: {
                    // Derivatives have many contracts per underlying, so distinct on symbol and
                    // company name gives one row per instrument. The case expression ranks each
                    // row 1 (best) to 7, and a row that matches none of the rules gets a NULL
                    // priority.
                    query.append("select distinct symbol,companyname from (");
                    query.append(" select sm.symbol, companyname, case ");
                    query.append(" when sm.symbol like '").append(scripName).append("%' then 1");
                    query.append(" when companyname like '").append(scripName).append("%' then 2");
                    query.append(" when aliasname like '").append(scripName).append("%' then 3");
                    // The term must have at least two characters here, and at least one below. A
                    // one-character term makes substring throw, the outer catch logs it, and the
                    // empty list is returned.
                    query.append(" when (substr(upper(companyname), 1, 2) = '").append(scripName.substring(0, 2)).append("'");
                    if (scripName.length() >= 3) {
                        query.append(" and (upper(companyname)) like '");
                        // This loop starts at the fourth character, so for "TATA" it appends "%A"
                        // and the company clause becomes like '%A%' after the first two letters
                        // are checked.
                        for (int j = 4; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        // For terms of three or more characters, the symbol clause fixes the first
                        // three characters and then requires the remaining characters in order,
                        // with anything in between.
                        query.append("%') or (substr(upper(sm.symbol), 1, 3) = '").append(scripName.substring(0, 3)).append("'");
                        query.append(" and (upper(sm.symbol)) like'");
                        for (int j = 4; j <= scripName.length(); j++)
                            query.append("%").append(scripName.substring(j - 1, j));
                        query.append("%')");
                    } else {
                        // This branch only runs for a term of exactly two characters. The loops
                        // below then add nothing, so each clause is just a two-character prefix
                        // check.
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
                    // Rank 5 matches the term as word initials. Each letter is followed by a
                    // wildcard, so "ABC" matches a name whose words start with A, B and C in turn.
                    // The pattern is built only for terms of three or more characters.
                    query.append(" when  companyname like ' ");
                    if (scripName.length() >= 3)
                        for (int j = 0; j < scripName.length(); j++)
                            query.append(" ").append(scripName.substring(j, j + 1)).append(" ").append((j+1)==scripName.length()?"%":"% ");
                    // The space count limits rank 5 to names of at most five words, so long names
                    // do not match by initials by chance.
                    query.append("' and LENGTH(companyname)-LENGTH(REPLACE(companyname, ' ', '')) <=4 then 5");
                    // Rank 6 requires a matching first letter and then the later letters in order.
                    // From the third character on for longer terms, and from the second for
                    // shorter ones.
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
                    // Rank 7 is a plain substring match anywhere in the company name or symbol, as
                    // a last resort.
                    query.append(" when companyname like '%").append(scripName).append("%'");
                    query.append(" or sm.symbol like '%").append(scripName).append("%' then 7");
                    query.append(" end priority ");
                    query.append(exchanges.equals(Exchanges.NF) ? " from NFDravaBex sm" : " from BFDravaBex sm");
                    // The left join keeps derivative symbols that have no CompanyMaster row. Their
                    // company name and alias are NULL, so only the symbol rules can rank them.
                    query.append(" left join CompanyMaster cmp on cmp.symbol= sm.symbol");
                    // A comparison with NULL is never true, so the filter removes rows that
                    // matched no rule. The outer query keeps the inner ordering by priority only
                    // through this order by.
                    query.append(") where priority <> '' order by priority");
                    cursor = db.rawQuery(query.toString(), null);
                    break;
                }
                case RN:
                case RM: {
                    cursor = db.rawQuery(buildSearchQuery(scripName, exchanges,false,inpScripName) + " order by priority", null);
                    break;
                }
                // Exchanges without a search query get the empty list. The finally block still
                // runs with a null cursor.
                default:
                    return infoArrayList;
            }

            try {
                if (cursor.moveToFirst()) {
                    // The list is only replaced once at least one row exists, so the caller gets
                    // an empty list rather than null when nothing matches.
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
                                // The MX and NX query returns upper-case column names, so these
                                // lookups must match that case. The SCRIPCODE value is stored
                                // through setLotSize.
                                derivativesScripInfo.setTradingSymbol(cursor.getString(cursor.getColumnIndex("SYMBOL")));
                                derivativesScripInfo.setLotSize(cursor.getInt(cursor.getColumnIndex("SCRIPCODE")));
                                derivativesScripInfo.setExchange(exchanges);
                                infoArrayList.add(derivativesScripInfo);
                                break;
                            }

                            case NC:
                            case BC: {
                                CashScripInfo cashScripInfo = new CashScripInfo();
                                // For cash scrips the scripcode column is likewise stored through
                                // setLotSize.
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
            // Rows already added before a failure in the read loop are kept, because the inner
            // catch swallows the exception.
            new ErrorLogger(activity).log("getSearchScripInfo()-outer", "Error", ex, "DravaBex");
        }
        finally
        {
            // The cursor is closed on every path, including early returns and exceptions, so the
            // database handle is not left open.
            closeCursor(cursor);
        }
        return infoArrayList;
    }

}
