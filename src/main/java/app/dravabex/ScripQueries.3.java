package app.dravabex;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.instrument.InstrumentKind;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.IScrip;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import java.util.ArrayList;

// Lookups that read scrip, cash, derivative and instrument-type details from the local scrip database.
public final class ScripQueries {

    public static IScrip getScripInfo3(Context context, int exchange, String symbol) {
        IScrip scripInfo = null;

        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && context != null ) {
            Cursor result = null;
            try{

                SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();

                switch (ex){
                    case NC:
                    case BC:
                        // the indices tables hold these indices under their long names
                        if (symbol.equals("BANKNIFTY")) {
                            symbol = "NIFTYBANK";
                        }
                        if (symbol.equals("FINNIFTY")) {
                            symbol = "NIFTYFINSERVICE";
                        }
                        if (symbol.equals("MIDCPNIFTY")) {
                            symbol = "NIFTYMIDSELECT";
                        }
                        result = db.query( ex == Exchanges.NC ? "IndicesMasterNC": "IndicesMasterBC",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    case MX:
                        result = db.query( "IndicesMasterMX",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    case RN:
                    case RM:
                        result = db.query( "IndicesMasterRN",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                        break;
                    default:
                        result = null;
                        break;

                }
                if ( result != null )
                    if ( result.moveToFirst()) {

                        if ( ex == Exchanges.BC || ex == Exchanges.NC )
                            scripInfo = new CashScripInfo();
                        else
                            scripInfo = new DerivativesScripInfo();

                        scripInfo.setExchange(ex);
                        scripInfo.setTradingSymbol(result.getString(result.getColumnIndex("SYMBOL")));
                        // The index row's SCRIPCODE is stored in the lot size field, not in a
                        // scrip code field.
                        scripInfo.setLotSize(result.getInt(result.getColumnIndex("SCRIPCODE")));
                        return scripInfo;
                    }else {
                        // Only cash exchanges fall back to the scrip master when the symbol is not
                        // an index; MX, RN and RM return null on a miss.
                        if ( ex == Exchanges.NC || ex == Exchanges.BC ){
                            try{
                                // Closing first keeps the index cursor from leaking when result is
                                // reassigned; the finally block only closes the last cursor.
                                result.close();
                            }catch(Exception e ){
                            }

                            // The renamed symbol from the index step is used here, so BANKNIFTY is
                            // looked up as NIFTYBANK in the scrip master too.
                            result = db.query( ex == Exchanges.NC ? "NCDravaBex": "BCDravaBex",null,"SYMBOL =?",new String[] {symbol},null,null,null);
                            if (result.moveToFirst()) {
                                scripInfo = new CashScripInfo();
                                ((CashScripInfo) scripInfo).exchange = ex;

                                ((CashScripInfo) scripInfo).symbol = result.getString(result.getColumnIndex("SYMBOL"));
                                ((CashScripInfo) scripInfo).scripCode = result.getInt(result.getColumnIndex("SCRIPCODE"));
                                ((CashScripInfo) scripInfo).instrumentType = result.getString(result.getColumnIndex("INST_TYPE"));
                                ((CashScripInfo) scripInfo).tickSize = result.getInt(result.getColumnIndex("TICKSIZE"));

                                return scripInfo;
                            }
                        }

                    }


            }catch(Exception ex1 ){
                // Every failure, including a bad column name, is logged and ends in the shared
                // null return below.
                new ErrorLogger(context).log("getScripInfo(Context context, int exchange, String symbol)-ex-"+ex+"-symbol-" +symbol,"Error", ex1, "DravaBex");

            }finally{
                closeCursor(result);
            }

        }
        // Reached on unknown exchange, null context, no match or any exception; callers must
        // handle null.
        return null;

    }

    /**
     * Returns null, not an empty list, for a non-cash exchange, no matching rows, a null argument
     * or an error, and a list only when at least one row matched.
     */
    public static ArrayList getCashScripInfos(Activity ctx, int exchange, String symbol) {
        ArrayList scripList = new ArrayList<>();
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && ctx != null ) {
            Cursor result = null;
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(ctx).getReadableDatabase();
                if ( ex == Exchanges.NC || ex == Exchanges.BC) {
                    // A null symbol throws here and the method returns null after logging.
                    String[] symbols = splitSymbolList(symbol);
                    StringBuilder placeholders = new StringBuilder();
                    for (int i = 0; i < symbols.length; i++) {
                        if (i > 0)
                            placeholders.append(",");
                        placeholders.append("?");
                    }
                    // Each symbol is bound to its own placeholder, so the IN list has exactly as
                    // many ? as symbols and the values never enter the SQL text.
                    result = db.rawQuery("SELECT * from "+(ex == Exchanges.NC ? "NCDravaBex": "BCDravaBex")+ " where SYMBOL IN ("+placeholders+")", symbols);
                }

                else return null;

                if (result.moveToFirst()) {
                    do{
                        CashScripInfo scripInfo = new CashScripInfo();
                        scripInfo.exchange = ex;
                        ((CashScripInfo) scripInfo).symbol = result.getString(result.getColumnIndex("SYMBOL"));
                        ((CashScripInfo) scripInfo).scripCode = result.getInt(result.getColumnIndex("SCRIPCODE"));
                        ((CashScripInfo) scripInfo).instrumentType = result.getString(result.getColumnIndex("INST_TYPE"));
                        ((CashScripInfo) scripInfo).tickSize = result.getInt(result.getColumnIndex("TICKSIZE"));
                        scripList.add(scripInfo);
                    }while (result.moveToNext());


                } else return null;


            }catch(Exception e ){

                new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, boolean checkIndicesMaster)-ex-"+ex+"-symbol-" +symbol,"Error", e, "DravaBex");
                return null;
            }finally{
                closeCursor(result);
            }

            return scripList;
        }
        return null;

         }

    private static String[] splitSymbolList(String symbols) {
        // An empty input yields one empty string, so the query asks for SYMBOL IN ('') and finds
        // nothing.
        String[] parts = symbols.split(",");
        for (int i = 0; i < parts.length; i++) {
            String s = parts[i].trim();
            if (s.length() >= 2 && ((s.startsWith("'") && s.endsWith("'")) || (s.startsWith("\"") && s.endsWith("\"")))) {
                String quote = s.substring(0, 1);
                // Strips one matching pair of outer quotes and collapses doubled inner quotes, so
                // 'A''B' becomes A'B. A lone quote character is shorter than two and is kept as it
                // is.
                s = s.substring(1, s.length() - 1).replace(quote + quote, quote);
            }
            parts[i] = s;
        }
        return parts;
    }

    /**
     * Always returns a list, empty when the exchange or context is null, nothing matches, or a
     * query fails before the first row. An exchange not in the switch leaves the table name empty
     * and the query fails.
     */
    public static ArrayList getDerivativeScripInfos(Context ctx, int exchange, String symbol, short optType, int limit, int year
                                                  ) {
        StringBuilder builder = new StringBuilder();
        ArrayList result = new ArrayList<>();
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && ctx != null ) {
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(ctx).getReadableDatabase();
                String tableName = "";
                switch (ex){
                    case MX:
                        tableName =  "MCXCOMMScripDetail";
                        break;
                    case NX:
                        tableName =   "NCDEXCOMMScripDetail";
                        break;
                    case NF:
                        tableName = "NFScripDetail";
                        break;
                    case BF:
                        tableName = "BFScripDetail";
                        break;
                    case RN:
                        tableName = "NCCurrScripDetail";
                        break;
                    case RM:
                        tableName = "MXCurrScripDetail";
                        break;
                }
                try{
                    builder.append("SELECT ").append(" * from ").append(tableName).append(" WHERE SYMBOL =?").
                            append(" AND OPT_TYPE= ").append(optType).append(" ");

                    if (year > 0) {
                        // The year is compared as text against the four-digit year of the expiry
                        // timestamp read as Unix seconds, so 2024 matches only expiries in that
                        // calendar year.
                        builder.append( " AND strftime('%Y', EXPIRY_DATE , 'unixepoch') = '"+year+"'" );

                    } else
                        builder.append(" ");


                    // Grouping keeps one row per expiry date, so only one SCRIPWITHSTKPRICE list
                    // per expiry is expanded below.
                    builder.append( "group by Expiry_Date,strftime('%Y%m', expiry_date, 'unixepoch') ");

                    // LIMIT counts grouped expiry rows, not the scrip entries built from them;
                    // zero or negative means no limit.
                    if (limit > 0 )
                        builder.append( " LIMIT "+limit);
                    else
                        builder.append(" ");

                    cursor = db.rawQuery(builder.toString(), new String[] {String.valueOf(symbol)});
                    if ( (cursor != null ) && cursor.moveToFirst()) {
                        do {

                            // SCRIPWITHSTKPRICE holds scrip code and strike price pairs
                            float total = 0;
                            String scripWithStrikePrice = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                            String[] str = scripWithStrikePrice.split(",");
                            int i=0;
                            while(i < str.length){
                                DerivativesScripInfo info = new DerivativesScripInfo();
                                info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                                info.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                                info.exchange = ex;
                                info.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                                info.lotQuantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                                // Each entry's strike is the running total of all strike values
                                // read so far in this row, not the pair's own value; for
                                // "101,100,102,5" the second scrip gets strike 105. An odd count
                                // of items throws on str[i + 1], which lands in the inner catch
                                // and ends the whole lookup with the rows added so far.
                                total += Float.parseFloat(str[i + 1]);
                                int scripCode = Integer.parseInt(str[i]);
                                // Tick size is read only for commodity tables; other exchanges
                                // keep the default value.
                                if( ex == Exchanges.MX || ex == Exchanges.NX)
                                    info.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));

                                info.scripCode = scripCode;
                                info.strikePrice = total;
                                result.add(info);
                                i+=2;
                            }

                        } while (cursor.moveToNext());
                    }


                }catch(Exception e ){
                    new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, long expiryDate, short optType, int limit, int year, boolean isWeekly)-1","Error", e, "DravaBex");
                }
            }catch(Exception e ){
                new ErrorLogger(ctx).log("getScripInfo(Context context, int exchange, String symbol, long expiryDate, short optType, int limit, int year, boolean isWeekly)-2","Error", e, "DravaBex");
            }finally{
                closeCursor(cursor);
            }
        }

        return result;

    }

    /**
     * Returns an InstrumentKind value: index or spot kinds from the indices table, stock or bond
     * for cash, future or option kinds from the detail tables, and None on a miss or error.
     */
    public static int getScripType2(int exchange, int scripCode, Context context, String symbol) {
        int result = InstrumentKind.None.getValue();
        Cursor cursor = null;
        Exchanges ex = Exchanges.fromInteger(exchange);
        if ( ex != null && context != null ) {
            try{
                SQLiteDatabase db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
                String tableName = "";
                String indicesTableName = "";
                switch (ex) {
                    case NC:
                        tableName = "NCDravaBex";
                        indicesTableName = "IndicesMasterNC";
                        break;
                    case BC:
                        tableName = "BCDravaBex";
                        indicesTableName = "IndicesMasterBC";
                        break;
                    case MX:
                        tableName = "MCXCOMMScripDetail";
                        indicesTableName = "IndicesMasterMX";
                        break;
                    case NX:
                        tableName = "NCDEXCOMMScripDetail";
                        indicesTableName = "IndicesMasterNX";
                        break;
                    case NF:
                        tableName = "NFScripDetail";
                        indicesTableName = "IndicesMasterNF";
                        break;
                    case BF:
                        tableName = "BFScripDetail";
                        indicesTableName = "IndicesMasterBF";
                        break;
                    case RN:
                        tableName = "NCCurrScripDetail";
                        indicesTableName = "IndicesMasterRN";
                        break;
                    case RM:
                        indicesTableName = "IndicesMasterRM";
                        tableName = "MXCurrScripDetail";
                        break;
                }



                // An exchange not in the switch leaves both table names empty; the query then
                // throws and the result stays None.
                cursor = db.query(indicesTableName, null, "SCRIPCODE =?", new String[]{String.valueOf(scripCode)}, null, null, null);
                // Any row in the indices table wins before the scrip tables are consulted, so a
                // code present in both is always reported as an index or spot kind.
                if (cursor.getCount() > 0 ) {
                    if (ex == Exchanges.MX || ex == Exchanges.NX) {
                        return InstrumentKind.CommSpot.getValue();
                    }
                    if (ex == Exchanges.RM || ex == Exchanges.RN)
                        return InstrumentKind.CurrSpot.getValue();

                    return InstrumentKind.Index.getValue();
                }else {
                    // The index cursor is closed before the variable is reused, since the finally
                    // block only closes the last cursor.
                    try{ cursor.close(); }catch(Exception e ){}

                    if (ex == Exchanges.NC || ex == Exchanges.BC)
                        cursor = db.query(tableName, null, "SCRIPCODE=?", new String[]{String.valueOf(scripCode)}, null, null, null);
                    else
                        cursor = db.rawQuery("SELECT OPT_TYPE FROM "+tableName+" WHERE "+
                                "SYMBOL = ? AND SCRIPWITHSTKPRICE LIKE '%"+scripCode+",%' OR "+
                                "SCRIPWITHSTKPRICE LIKE '%,"+scripCode+",%' OR "+
                                "SCRIPWITHSTKPRICE LIKE '%"+scripCode+"' OR "+
                                "SCRIPWITHSTKPRICE ="+scripCode, new String[]{String.valueOf(symbol)});

                    try {
                        if (ex == Exchanges.NC || ex == Exchanges.BC) {
                            if (cursor.moveToFirst()) {

                                String instrumentType = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
                                // INST_TYPE containing Y, MF or N counts as a bond; any other
                                // value, including an empty one, counts as a stock. A null
                                // INST_TYPE throws and yields None through the inner catch.
                                if (instrumentType.contains("Y") || instrumentType.contains("MF") || instrumentType.contains("N"))
                                    return InstrumentKind.Bond.getValue();
                                else
                                    return InstrumentKind.Stock.getValue();
                            }
                        } else if (cursor.moveToFirst()) {
                            // Any option type other than FUT is treated as an option of the
                            // exchange's kind.
                            if (cursor.getShort(cursor.getColumnIndex("OPT_TYPE")) == OptionType.FUT.getValue()) {
                                if (ex == Exchanges.MX || ex == Exchanges.NX)
                                    return InstrumentKind.CommFut.getValue();
                                else if (ex == Exchanges.BF || ex == Exchanges.NF )
                                    return InstrumentKind.StockFut.getValue();
                                else
                                    return InstrumentKind.CurrFut.getValue();
                            }
                            else {

                                if (ex == Exchanges.MX || ex == Exchanges.NX)
                                    return InstrumentKind.CommOpt.getValue();
                                else if (ex == Exchanges.BF || ex == Exchanges.NF )
                                    return InstrumentKind.StockOpt.getValue();
                                else
                                    return InstrumentKind.CurrOpt.getValue();
                            }

                        }
                    } catch (Exception e) {
                        new ErrorLogger(context).log("getScripType()-ex-" + ex + "-sc-" + scripCode, "Error", e, "DravaBex");
                        return InstrumentKind.None.getValue();
                    }

                }

            } catch (Exception e) {
                new ErrorLogger(context).log("getScripType()-ex-" + ex + "-sc-"+scripCode,"Error", e, "DravaBex");
            } finally {
                closeCursor(cursor);
            }

        }

        return result;

    }
}
