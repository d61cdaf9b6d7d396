package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.IScrip;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import app.instrument.ContractInfo;
import java.util.ArrayList;
import logging.ErrorLogger;

/**
 * Process-wide holder for the scrip master lookups. The lookup methods read tables through
 * LpDatabaseHelper and keep no state of their own.
 */
public final class ScripQueries
{
   public static ScripQueries    instance       = null;

   /**
    * Lazily creates the single instance. The method is synchronized so concurrent first calls
    * cannot create two.
    */
   public synchronized static ScripQueries getInstance()
   {
      if ( instance == null )
         instance = new ScripQueries();
      return instance;
   }

   /**
    * Returns the scrip for an exchange code and scrip code, or null when the exchange is unknown,
    * the context is null, nothing matches, or any read or parse fails. Failures are logged, not
    * thrown. Synchronized on the shared instance, so only one lookup runs at a time.
    */
   public final synchronized IScrip getScripInfo( Context context, int exchange, int scripCode )
   {
      Exchanges scripExchange = Exchanges.fromInteger( exchange );
      if ( scripExchange == null || context == null )
         return null;

      Cursor cursor = null;
      try
      {
         SQLiteDatabase db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();
         switch ( scripExchange )
         {
            case NC:
            case BC:
            {
               // Index tables are checked first. An index hit returns only exchange, symbol and
               // code, with no instrument type or tick size.
               cursor = db.query( scripExchange == Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                  scripInfo.setScripCode( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  return scripInfo;
               }
               // This cursor is closed here because the variable is reassigned below. The finally
               // block only closes the last cursor assigned.
               if ( cursor != null )
               {
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
               }
               // Not an index: look the code up in the cash scrip master
               cursor = db.query( scripExchange == Exchanges.NC ? "NCDravaBex" : "BCDravaBex", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               // No null check is made here. A null cursor would throw, and the catch block would
               // log it and return null.
               if ( cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                  scripInfo.setScripCode( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  scripInfo.instType = cursor.getString( cursor.getColumnIndex( "INST_TYPE" ) );
                  scripInfo.tickSize = cursor.getInt( cursor.getColumnIndex( "TICKSIZE" ) );
                  return scripInfo;
               }
               break;
            }
            case NX:
            case MX:
            {
               // An index hit on these exchanges is reported as a future.
               cursor = db.query( scripExchange == Exchanges.MX ? "IndicesMasterMX" : "IndicesMasterNX", null,
                     "SCRIPCODE =?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null )
               {
                  if ( cursor.moveToFirst() )
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     scripInfo.setExchange( scripExchange );
                     scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                     scripInfo.setScripCode( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                     scripInfo.optionType = OptionType.FUT;
                     return scripInfo;
                  }
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
                  // The four patterns match the code at the start, middle or end of the list, or
                  // as the whole value. They can also match codes that only end with the same
                  // digits, for example 23 inside 123, so the loop below checks each code exactly
                  // before using a row.
                  cursor = db.rawQuery( "SELECT * FROM " + //
                        ( scripExchange == Exchanges.MX ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail" ) + //
                        " WHERE SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                        "SCRIPWITHSTKPRICE =" + scripCode, null );
                  if ( cursor.moveToFirst() )
                  {
                     do
                     {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        // Comma-separated pairs of scrip code and price value; the strike price is the running sum of the values
                        String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                        float strikePrice = 0;
                        int length = scripbyStrikePriceList.length;
                        // The list is read as code/value pairs. An odd number of entries throws on
                        // i + 1, and the whole lookup then returns null through the catch block.
                        for ( int i = 0 ; i < length ; i += 2 )
                        {
                           // The value is added before the code is compared, so the matched pair's
                           // own value is part of its strike price.
                           strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                           // A code that is not numeric throws NumberFormatException, which ends
                           // the lookup with null.
                           if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                           {
                              scripInfo.setScripCode( scripCode );
                              scripInfo.setExchange( scripExchange );
                              scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                              scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                              scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                              scripInfo.instType = cursor.getString( cursor.getColumnIndex( "INST_TYPE" ) );
                              scripInfo.setTickSize( cursor.getInt( cursor.getColumnIndex( "TICK_SIZE" ) ) );
                              scripInfo.strikePrice = strikePrice;
                              scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                              return scripInfo;
                           }
                        } // for
                     } while ( cursor.moveToNext() );
                  }
               }
               break;
            }
            case RN:
            case RM:
            {
               cursor = db.query( scripExchange == Exchanges.RN ? "IndicesMasterRN" : "IndicesMasterRM", null,
                     "SCRIPCODE=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null )
               {
                  if ( cursor.moveToFirst() )
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     scripInfo.setExchange( scripExchange );
                     scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                     scripInfo.setScripCode( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                     scripInfo.optionType = OptionType.FUT;
                     return scripInfo;
                  }
                  try
                  {
                     cursor.close();
                  }
                  catch ( Exception e )
                  {}
                  // Same pattern lookup as the commodity branch. RN reads the NC table and RM
                  // reads the MX table.
                  cursor = db.rawQuery( "SELECT * FROM " + //
                        ( scripExchange == Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail" ) + //
                        " WHERE SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                        "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                        "SCRIPWITHSTKPRICE =" + scripCode, null );

                  if ( cursor.moveToFirst() )
                  {
                     do
                     {
                        DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                        String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                        float strikePrice = 0;
                        int length = scripbyStrikePriceList.length;
                        for ( int i = 0 ; i < length ; i += 2 )
                        {
                           strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                           if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                           {
                              scripInfo.setScripCode( scripCode );
                              scripInfo.setExchange( scripExchange );
                              scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                              scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                              scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                              // Unlike the commodity branch, this branch sets neither instrument
                              // type nor tick size.
                              scripInfo.strikePrice = strikePrice;
                              scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                              return scripInfo;
                           }
                        } // for
                     } while ( cursor.moveToNext() );
                  }
               }
               break;
            }
            case NF:
            case BF:
            {
               // Futures and options are looked up only in the scrip detail table. There is no
               // index lookup for these exchanges.
               cursor = db.rawQuery( "SELECT * FROM " + ( scripExchange == Exchanges.NF ? "NFScripDetail" : "BFScripDetail" ) + " WHERE " + //
                     "SCRIPWITHSTKPRICE LIKE '%" + scripCode + ",%' OR " + //
                     "SCRIPWITHSTKPRICE LIKE '%," + scripCode + ",%' OR " + //
                     "SCRIPWITHSTKPRICE LIKE '%" + scripCode + "' OR " + //
                     "SCRIPWITHSTKPRICE =" + scripCode, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  do
                  {
                     DerivativesScripInfo scripInfo = new DerivativesScripInfo();
                     String[] scripbyStrikePriceList = cursor.getString( cursor.getColumnIndex( "SCRIPWITHSTKPRICE" ) ).split( "," );
                     float strikePrice = 0;
                     int length = scripbyStrikePriceList.length;
                     for ( int i = 0 ; i < length ; i += 2 )
                     {
                        strikePrice += Float.parseFloat( scripbyStrikePriceList[i + 1] );
                        if ( scripCode == Integer.parseInt( scripbyStrikePriceList[i] ) )
                        {
                           scripInfo.setScripCode( scripCode );
                           scripInfo.setExchange( scripExchange );
                           scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SYMBOL" ) ) );
                           scripInfo.optionType = OptionType.fromInteger( cursor.getShort( cursor.getColumnIndex( "OPT_TYPE" ) ) );
                           scripInfo.expiryDate = cursor.getLong( cursor.getColumnIndex( "EXPIRY_DATE" ) );
                           scripInfo.strikePrice = strikePrice;
                           scripInfo.quantity = cursor.getInt( cursor.getColumnIndex( "MIN_LOT_QTY" ) );
                           return scripInfo;
                        }
                     } // for
                  } while ( cursor.moveToNext() );
               }
               break;
            }
            case WI:
            {
               // This branch takes the symbol from SCRIPNAME, where the other index tables use
               // SYMBOL.
               cursor = db.query( "IndicesMasterWI", null, "scripcode=?", new String[] { String.valueOf( scripCode ) }, null, null, null );
               if ( cursor != null && cursor.moveToFirst() )
               {
                  CashScripInfo scripInfo = new CashScripInfo();
                  scripInfo.setExchange( scripExchange );
                  scripInfo.setTradingSymbol( cursor.getString( cursor.getColumnIndex( "SCRIPNAME" ) ) );
                  scripInfo.setScripCode( cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) ) );
                  return scripInfo;
               }
               break;
            }
            default:
               break;
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getScripInfo(Context context, int exchange, int scripCode)-ex-" + scripExchange + "-scripCode-" + scripCode, "Error", e,
               "DravaBex" );
      }
      finally
      {
         // Runs on every return path, including the early returns inside the switch, so the cursor
         // in use at that point is always released.
         closeCursor( cursor );
      }
      return null;
   }

   /**
    * Lists every row of the index master for BC, NC or RN. Any other exchange, an unknown code or
    * a null context gives an empty list, never null.
    */
   public static ArrayList getIndicesForMovers( Context context, int exchangeVal )
   {
      Cursor cursor = null;
      ArrayList<ContractInfo> indexFuturesList = new ArrayList();
      Exchanges exchange = Exchanges.fromInteger( exchangeVal );
      if ( exchange == null || context == null )
         return indexFuturesList;

      SQLiteDatabase db = null;
      try
      {
         db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();
         switch(exchange) 
         {
             case BC:
                 cursor = db.query("IndicesMasterBC", null, null, null, null, null, null);
                 break;
             case NC:
                 cursor = db.query("IndicesMasterNC", null, null, null, null, null, null);
                 break;
             case RN:
                 cursor = db.query("IndicesMasterRN", null, null, null, null, null, null);
                 break;
             default:
                 break;
         }
         // A failure while reading rows is logged separately, and the rows read before it stay in
         // the returned list.
         try
         {
            if ( cursor != null && cursor.moveToFirst() )
            {
               do
               {
                  ContractInfo measurements = new ContractInfo();
                  measurements.name = cursor.getString( cursor.getColumnIndex( "SCRIPNAME" ) );
                  measurements.scripCode = cursor.getInt( cursor.getColumnIndex( "SCRIPCODE" ) );
                  measurements.tradingSymbol = cursor.getString( cursor.getColumnIndex( "SYMBOL" ) );
                  indexFuturesList.add( measurements );

               } while ( cursor.moveToNext() );
            }
         }
         catch ( Exception e )
         {
            new ErrorLogger( context ).logError( "getIndicesForMovers(1)-ex-" + exchange, "Error", e, "DravaBex" );
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getIndicesForMovers(2)-ex-" + exchange, "Error", e, "DravaBex" );
      }
      finally
      {
         closeCursor( cursor );
      }
      return indexFuturesList;
   }

   /**
    * Returns the instrument type of the first row matching symbol, expiry and option type, or 0
    * when there is no match, the exchange is unknown, or the read fails.
    */
   public static short getInstType( Context context, int exchangeVal, String symbol, long expiry, short optType )
   {
      short inst_type = 0;

      Exchanges exchange = Exchanges.fromInteger( exchangeVal );
      if ( exchange == null || context == null )
         return inst_type;

      Cursor cursor = null;
      SQLiteDatabase db = null;
      try
      {
         db = LpDatabaseHelper.getInstance( context ).getReadableDatabase();

         String instrTable = "";

         switch ( exchange )
         {
            case NF:
               instrTable = "NFScripDetail";
               break;
            case BF:
               instrTable = "BFScripDetail";
               break;
            case NX:
               instrTable = "NCDEXCOMMScripDetail";
               break;
            case MX:
               instrTable = "MCXCOMMScripDetail";
               break;
            default:
               // For exchanges without a detail table the name stays empty. The query then fails,
               // the failure is logged, and the result stays 0.
               instrTable = "";
         }

         try
         {
            // Expiry and option type are bound as text, so the match depends on how SQLite
            // compares them with the stored column values.
            cursor = db.query( instrTable, new String[] { "INST_TYPE" }, "SYMBOL =? AND EXPIRY_DATE=? AND OPT_TYPE =?",
                  new String[] { symbol, String.valueOf( expiry ), String.valueOf( optType ) }, null, null, null );

            if ( cursor.moveToFirst() )
               inst_type = cursor.getShort( cursor.getColumnIndex( "INST_TYPE" ) );
         }
         catch ( Exception e )
         {
            // The value logged here is always the last value assigned, normally 0 when the query
            // itself fails.
            new ErrorLogger( context ).logError( "getInstType(1)-ex-" + exchangeVal + "-inst_type-" + inst_type, "Error", e, "DravaBex" );
         }
      }
      catch ( Exception e )
      {
         new ErrorLogger( context ).logError( "getInstType(2)-ex-" + exchangeVal + "-sym-" + symbol + "-expiryDate-" + expiry + "-opt_type-" + optType, "Error", e, "DravaBex" );
      }
      finally
      {
         closeCursor( cursor );
      }
      return inst_type;
   }
}
