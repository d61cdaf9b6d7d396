package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;

import core.LaunchApp;
import java.util.ArrayList;

public final class ScripQueries {

    /**
     * Builds the symbol-search SQL for one exchange; exchanges not handled below give an empty
     * string. Text is inlined into quoted literals after escapeLiteral, so it is never bound as a
     * parameter.
     */
    public static String buildSearchQuery(final String filterText, final Exchanges exchange, boolean isDetail, String mainFilterText) {
        StringBuilder query = new StringBuilder();
        // An empty mainFilterText falls back to filterText for the company-name clauses.
        mainFilterText = (TextUtils.isEmpty(mainFilterText)) ? filterText : mainFilterText;
        mainFilterText = escapeLiteral(mainFilterText, '\'');
        String filterTerm = filterText;
        String sqlTerm = escapeLiteral(filterTerm, '\'');
        if (exchange == Exchanges.NC || exchange == Exchanges.BC) {
            // Index aliases are swapped before sqlTerm is rebuilt below; the MIDCPNIFTY check is
            // case-sensitive, unlike the other two.
            filterTerm = filterTerm.equalsIgnoreCase("BANKNIFTY") ? "NIFTYBANK" : filterTerm;
            filterTerm = filterTerm.equalsIgnoreCase("FINNIFTY") ? "NIFTYFINSERVICE" : filterTerm;
            filterTerm = filterTerm.equals("MIDCPNIFTY") ? "NIFTYMIDSELECT" : filterTerm;
            sqlTerm = escapeLiteral(filterTerm, '\'');
            if (isDetail) {
                // Detail rows keep the same column list in every branch, padding missing columns
                // with empty literals.
                query.append("select distinct symbol, SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex, COMPANYNAME,1 priority,myrank from (");
            } else {
                query.append("select distinct scripcode,symbol,COMPANYNAME,myrank from (");
            }
            query.append("select scripcode, symbol,'' companyname, ").append(" case when  symbol ='").append(sqlTerm).append("' then 1");
            query.append(" when  symbol like '%").append(sqlTerm).append("%' then 2").append(" end myrank ");
            // No wildcard here, so this drops only groupname equal to 'Y'.
            query.append(" from ").append((exchange == Exchanges.NC) ? "IndicesMasterNC" : "IndicesMasterBC").append(" im").append(" where groupname not like 'Y'");
            // CASE takes the first true branch, so the order of the WHEN clauses sets myrank:
            // exact matches 1 to 4, prefix 5 to 8, initials 9 to 11, contains 12 to 15.
            query.append(" union select scripcode, sm.symbol, companyname, ").append(" case  when sm.symbol ='").append(sqlTerm).append("' then 1 ").append(" when sm.scripcode ='").append(sqlTerm).append("' then 2").append(" when companyname ='").append(mainFilterText).append("' then 3").append(" when aliasname ='").append(sqlTerm).append("' then 4");//Equal
            query.append(" when sm.symbol like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 5").append(" when scripcode like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 6").append(" when companyname like '").append(mainFilterText).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 7").append(" when aliasname like '").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 8"); //Starts with
            StringBuilder spaceQueryLike = new StringBuilder();
            // Puts a wildcard and a space after each character, e.g. "TCS" gives "T% C% S% ",
            // matching values whose words contain those letters in order. The trailing space means
            // a space must follow the last letter.
            for (int i = 0; i < filterTerm.length(); i++) {
                spaceQueryLike.append(escapeLiteral(String.valueOf(filterTerm.charAt(i)), '\'')).append("% ");
            }
            query.append(" when sm.symbol like '").append(spaceQueryLike).append("' then  ").append(9);
            query.append(" when companyname like '").append(spaceQueryLike).append("' then  ").append(10);
            query.append(" when aliasname like '").append(spaceQueryLike).append("' then  ").append(11);
            query.append(" when sm.symbol like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 12").append(" when companyname like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 13").append(" when aliasname like '%").append(sqlTerm).append("%' and (INST_TYPE not like 'N%' and INST_TYPE not like 'MF%' and INST_TYPE not like 'Y%') then 14"); //Contains
            query.append(" when sm.symbol like '%").append(sqlTerm).append("%' or scripcode like '").append(sqlTerm).append("' or companyname like '%").append(mainFilterText).append("%' or aliasname like '%").append(mainFilterText).append("%'  then ").append(15).append(" ");
            // Rank 99 is reached only by rows that no earlier branch matched, since rank 15
            // already covers most contains-matches without the INST_TYPE check.
            query.append(" when (inst_type like '%N%' or inst_type like '%Y%' or inst_type like '%MF%') and (sm.symbol like '%").append(sqlTerm).append("%'");
            query.append(" or scripcode like '").append(sqlTerm).append("' or companyname like '%").append(sqlTerm).append("%'");
            query.append(" or aliasname like '%").append(sqlTerm).append("%' ) then ").append(99).append(" ");
            query.append(" end myrank from ").append((exchange == Exchanges.NC) ? "NCDravaBex" : "BCDravaBex").append(" sm").append(" left join ").append("CompanyMaster").append(" cmp on cmp.symbol= sm.symbol ").append(")");
        }

        if (exchange == Exchanges.RN) {
            if (isDetail) {
                query.append(" select distinct symbol,'' SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex,'' COMPANYNAME,1 priority,1 myrank from (");
            } else {
                query.append("select distinct symbol from (");
            }

            query.append("select symbol, 3 priority from ").append("NCCurrDravaBex").
                    append(" where symbol like '").append(sqlTerm).append("%'").append(" or symbol like '");

            // Uses at most the first two characters, e.g. "USD" gives "U% S% ".
            for (int i = 0; i < 2 && i < filterTerm.length(); i++) {
                query.append(escapeLiteral(filterTerm.substring(i, i + 1), '\'')).append((i != 2 && i < filterTerm.length()) ? "% " : "%");
            }
            query.append("' or symbol like '%").append(sqlTerm).append("%' ");
            query.append(" union ");
            // Needs at least two characters in filterTerm, or substring throws out of this method.
            // The value is compared with upper(symbol), so only upper-case input can match here.
            query.append("select symbol, 4 priority from ").append("NCCurrDravaBex").append(" where (substr(upper(symbol), 1, 2) ='").append(escapeLiteral(filterTerm.substring(0, 2), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 2, length(symbol) - ").append(filterTerm.length()).append(") like '");
            // Appends a wildcard before each character from the second on, e.g. "USD" gives
            // "%S%D", closed to "%S%D%" below.
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            // Needs at least one character; an empty filterTerm throws here.
            query.append(" union select symbol, 5 priority from ").append("NCCurrDravaBex").append(" where (substr(upper(symbol),1,1) = '").append(escapeLiteral(filterTerm.substring(0, 1), '\'')).append("'");
            query.append(" and (substr(upper(symbol), 2, length(symbol) - 1) like '");
            for (int i = 2; i <= filterTerm.length(); i++) {
                query.append("%").append(escapeLiteral(filterTerm.substring(i - 1, i), '\''));
            }
            query.append("%'))");
            query.append(")");
        }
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
        if (exchange == Exchanges.MX) {
            if (isDetail) {
                // Only the detail form opens a wrapping select, so the closing parenthesis below
                // is added only then.
                query.append("  select distinct symbol, SCRIPCODE,'' STRIKEPRICE,'' EXPIRY_DATE,'' OPT_TYPE, ").append(exchange.getValue()).append(" ex,''COMPANYNAME,1 priority,1 myrank from  (");
                query.append("SELECT  SYMBOL,'' SCRIPCODE FROM ").append("MCXCOMMDravaBex").append(" where SYMBOL like '").append(sqlTerm).append("%' ");
            } else {
                query.append("SELECT  SYMBOL,'' SCRIPCODE FROM ").append("MCXCOMMDravaBex").append(" where SYMBOL like '").append(sqlTerm).append("%' ");
            }
            query.append(" UNION SELECT SYMBOL,SCRIPCODE FROM ").append("IndicesMasterMX").append(" where symbol like '").append(sqlTerm).append("%'");
            if (isDetail) {
                query.append(" ) ");
            }
        }
        String finalQuery = query.toString();
        return finalQuery;
    }

    /**
     * Returns the derivatives of symbol from the four detail tables that match the expiry or
     * strike given in pair; the list is empty when nothing matches or the strike cannot be read.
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
            // For "%m%Y" the strike is Interval after its first two characters, e.g. "CE1500"
            // gives "1500.0"; any parse failure returns the empty list.
            if (IntervalType.equalsIgnoreCase("%m%Y")) {
                try {
                    strikePrice = String.valueOf(Float.parseFloat(Interval.trim().substring(2)));
                } catch (Exception ignore) {
                    return derivatives;
                }
            } else {
                strikePrice = Interval.replace(" ", "");
            }
            // A non-numeric strike becomes the SQL literal NULL; STRIKEPRICE=NULL is never true,
            // so then only the date condition can match.
            try {
                Double.parseDouble(strikePrice);
            } catch (NumberFormatException ignore) {
                strikePrice = "NULL";
            }
            // A digits-only Interval is compared directly with EXPIRY_DATE as epoch seconds;
            // anything else is matched against newdate, the expiry formatted with IntervalType
            // after adding one day.
            if (!TextUtils.isDigitsOnly(Interval))
                dateAppendQuery = ",strftime(\"" + escapeLiteral(IntervalType, '"') + "\", EXPIRY_DATE, 'unixepoch','+1 day') as newdate ";
            // Interval and symbol sit in double-quoted literals, so the double quote is the
            // character escaped.
            Interval = escapeLiteral(Interval.trim(), '"');
            symbol = escapeLiteral(symbol, '"');
            // sortedOpt ranks OPT_TYPE 6, 2 and 3 as 1, 2 and 3; other types get null.
            query.append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.NF.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("NFScripDetail").append(" join ").append("NFScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" ) ");
            } else {
                // Interval is left unquoted here, so it has to be numeric for this branch.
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
            LaunchApp.getInstance();
            query.append(" UNION ALL ").append("SELECT SYMBOL,SCRIPCODE,STRIKEPRICE,EXPIRY_DATE,OPT_TYPE, ").append(Exchanges.MX.getValue()).append(" EX").append(dateAppendQuery).append(", case  when OPT_TYPE==").append(6).append(" then 1 when OPT_TYPE==").append(2).append(" then 2 when OPT_TYPE==").append(3).append(" then 3 end sortedOpt").append(" FROM ").append("MCXCOMMScripDetail").append(" join ").append("MCXCOMMScripDetailNew").append(" using(rownum) where ").append("SYMBOL").append("=\"").append(symbol);
            if (!dateAppendQuery.isEmpty()) {
                query.append("\" AND ( newdate=\"").append(Interval).append("\" OR STRIKEPRICE=").append(strikePrice).append(" )");
            } else {
                query.append("\" AND ( EXPIRY_DATE=").append(Interval).append(" OR STRIKEPRICE=").append(strikePrice).append(" )");
            }
            // The ordering applies to the whole UNION ALL, not only the last select.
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
                    // A null or non-numeric STRIKEPRICE or EXPIRY_DATE throws, ending the loop
                    // with the rows read so far.
                    derivativeInfo.strikePrice = Float.parseFloat(c.getString(c.getColumnIndex("STRIKEPRICE")));
                    derivativeInfo.optionType = OptionType.fromInteger(c.getInt(c.getColumnIndex("OPT_TYPE")));
                    derivativeInfo.expiryDate = Long.parseLong(c.getString(c.getColumnIndex("EXPIRY_DATE")));
                    derivatives.add(derivativeInfo);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            // A failed query or row returns whatever was read so far
        } finally {
            // Runs on every exit, including the early return, when c is still null.
            closeCursor(c);
        }
        return derivatives;
    }

    /**
     * Doubles every occurrence of the quote character so the value can sit inside a literal
     * delimited by it, e.g. O'NEIL with '\'' becomes O''NEIL. Null comes back as null.
     */
    private static String escapeLiteral(String value, char quote) {
        if (value == null) {
            return null;
        }
        String q = String.valueOf(quote);
        return value.replace(q, q + q);
    }

}
