package app.dravabex;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.fragment.app.FragmentActivity;
import app.instrument.ScripNode;
import app.logging.ErrorLogger;
import app.resources2.ScripItem;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Static lookups against the local scrip-master database. Every method opens its own cursor and
 * closes it in finally, so callers never hold database resources.
 */
public final class ScripQueries {

	public static DerivativesScripInfo getDerivativesScripInfo(FragmentActivity fragmentActivity, int exchangeValue, String symbol, long expiryDate, short optType) {
		// The expiry arrives in epoch seconds and Date needs milliseconds, e.g. 1700000000 becomes
		// 1700000000000.
		long expiryMillis = expiryDate * 1000l;
		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || fragmentActivity == null ) return null;

		Cursor cursor = null;
		DerivativesScripInfo scripInfo = null;
		try {
			SQLiteDatabase lpDatabase = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();
			Date date = new Date(expiryMillis);
			Calendar mCalendar = new GregorianCalendar();
			mCalendar.setTime(date);
			int year = mCalendar.get(Calendar.YEAR);
			int m = mCalendar.get(Calendar.MONTH) + 1;
			String m1 = m + "";
			if(m < 10){
				m1 ="0"+ m1;
			}

			// The three index names are rewritten to the symbols used in the derivative tables
			// before the query runs, so a search by index name still finds its contracts.
			if(symbol.equals("NIFTYBANK")){
				symbol = "BANKNIFTY";
			}
			if(symbol.equals("NIFTYFINSERVICE")){
				symbol = "FINNIFTY";
			}
			if(symbol.equals("NIFTYMIDSELECT")){
				symbol = "MIDCPNIFTY";
			}

			// Builds a "yyyy-MM" key, e.g. a March expiry gives "2024-03", which must match
			// strftime('%Y-%m') in the SQL. This is why the month is zero-padded.
			String yearM = year + "-" + m1;
			String tableName = "";
			// Only NF, BF, MC and RN map to a table. Any other exchange leaves the name empty, the
			// SQL fails, and the inner catch logs it and returns null.
			switch (exchange) {
				case NF:
					tableName = "NFScripDetail";
					break;
				case BF:
					tableName = "BFScripDetail";
					break;
				case MC:
					tableName = "MXCurrScripDetail";
					break;
				case RN:
					tableName = "NCCurrScripDetail";
					break;
			}
			try {
				// Matches on calendar month rather than exact expiry. Because of MAX() the query
				// returns a single aggregate row, so the loop below runs at most once.
				String sql = "SELECT *,strftime('%Y-%m-%d', MAX(EXPIRY_DATE) , 'unixepoch') Expiry FROM " + tableName + " WHERE OPT_TYPE ="+optType +" and strftime('%Y-%m', EXPIRY_DATE , 'unixepoch') = '" + yearM + "' and symbol =?";
				cursor = lpDatabase.rawQuery(sql, new String[]{symbol});
				// With no matching rows the aggregate still yields one row of NULLs, and reading
				// SYMBOL and OPT_TYPE from it behaves accordingly.
				if( cursor.moveToFirst() ) {
					do {
						scripInfo = new DerivativesScripInfo();
						scripInfo.scripSymbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
						scripInfo.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));

						scripInfo.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));

						// extracting strike-price value...
						String scripWithstrikePrices = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
						if( scripWithstrikePrices != null ) {
							String[] strikeSplits = scripWithstrikePrices.split(",");
							// SCRIPWITHSTKPRICE holds alternating strike and value pairs, so only
							// even indexes are strikes. Each pass overwrites strikePrice, leaving
							// the last strike in the list.
							for (int p = 0; p < strikeSplits.length; p += 2) {
								scripInfo.strikePrice = Integer.parseInt(strikeSplits[p]);

							}
						}
					} while (cursor.moveToNext());
				}
			} catch(Exception e) {
				new ErrorLogger(fragmentActivity).logError("getExpiryDate(1)-ex-"+exchangeValue+
						"-sym-"+symbol+
						"-expiryDate-"+expiryDate+
						"-opt_type-"+optType, "Error", e, "DravaBex");
			}

		} catch(Exception e) {
			new ErrorLogger(fragmentActivity).logError("getExpiryDate(2)-ex-"+exchangeValue+
					"-sym-"+symbol+
					"-expiryDate-"+expiryDate+
					"-opt_type-"+optType, "Error", e, "DravaBex");
		}
		finally {
			closeCursor(cursor);
		}
		return scripInfo;

	}

	public static long getFreezedQty(Activity fragmentActivity, DerivativesScripInfo scripInfo){
		OptionType optionType = scripInfo.optionType;
		// Option series (CE or PE) use the option freeze limit. Every other type uses the futures
		// limit.
		int isOpt = optionType != OptionType.CE && optionType != OptionType.PE ? 0 : 1;
		Cursor cursor = null;
		long freezedQty = 0 ;
		try {
			SQLiteDatabase atomDb2 = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();

			// The symbol goes through LIKE, so SQL wildcard characters in it also act as patterns.
			// The value is upper-cased to match the stored symbols.
			String sql="Select futFreezedQty,opFreezedQty from SplitOrderMaster where exchange="+scripInfo.exchange.getValue()+" and symbol like ?";
			cursor = atomDb2.rawQuery(sql,new String[]{scripInfo.scripSymbol.toUpperCase(Locale.US)});
			if (cursor.moveToNext())
			{
				if(isOpt==1)
					freezedQty = cursor.getLong(cursor.getColumnIndex("opFreezedQty"));
				else
					freezedQty = cursor.getLong(cursor.getColumnIndex("futFreezedQty"));
				cursor.close();
				// round the freeze quantity down to a whole number of lots
				int multiple = (int) (freezedQty%getMinLotQty2(fragmentActivity,scripInfo,false));
				if ( multiple != 0){
					freezedQty = freezedQty - multiple;
				}
			}
		}
		catch (Exception e)
		{
			// the freeze quantity stays 0 when the lookup fails
		} finally {
			closeCursor(cursor);
		}
		return freezedQty;
	}

	/**
	 * Returns the futures contracts for a symbol, earliest expiry first. The list is empty when
	 * the exchange is unknown, has no table, or the query fails.
	 */
	public static ArrayList getFutureScrips(Context context, int exchangeValue, String symbol) {
		ArrayList scripList = new ArrayList();
		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || context == null ) return scripList;

		Cursor cursor = null;
		try {
			SQLiteDatabase mydatabase =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
			String tableName = "";
			switch (exchange) {
				case NX:
					tableName = "NCDEXCOMMScripDetail";
					break;
				case MX: tableName = "MCXCOMMScripDetail";
					break;
				case NF:
					tableName = "NFScripDetail";
					if(symbol.equalsIgnoreCase("NIFTYBANK"))
						symbol = "BANKNIFTY";
					if(symbol.equalsIgnoreCase("NIFTYFINSERVICE"))
						symbol = "FINNIFTY";
					// This check is case-sensitive, unlike the two above it.
					if(symbol.equals("NIFTYMIDSELECT"))
						symbol = "MIDCPNIFTY";
					break;
				case BF: tableName = "BFScripDetail";
					break;
				case RN: tableName = "NCCurrScripDetail";
					break;
				case MC: tableName = "MXCurrScripDetail";
					break;
				default:
					return scripList;
			}

			cursor = mydatabase.rawQuery("SELECT * FROM " + tableName + " WHERE "+
					"SYMBOL =? AND "+
					"OPT_TYPE = "+OptionType.FUT.getValue()+" ORDER BY EXPIRY_DATE", new String[]{String.valueOf(symbol)});
			if( cursor.moveToFirst() ) {
				// Declared outside the loop, so a row with an empty strike list would carry the
				// previous row's strike.
				int strickPrice = 0 ;
				do {
					symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));

					// extracting strike-price value...
					String scripWithstrikePrices = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
					// A NULL SCRIPWITHSTKPRICE throws here. That ends the whole scan, and only the
					// rows built so far are returned.
					String strikeSplits[] = scripWithstrikePrices.split(",");
					for(int p=0; p < strikeSplits.length; p+=2) {
						strickPrice = Integer.parseInt(strikeSplits[p]);
					}

					long expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
					short optionType = cursor.getShort(cursor.getColumnIndex("OPT_TYPE"));
					DerivativesScripInfo scripInfo = new DerivativesScripInfo();
					scripInfo.scripSymbol = symbol;
					scripInfo.expiryDate = expiryDate;
					scripInfo.optionType = OptionType.fromInteger(optionType);
					scripInfo.exchange = exchange;
					scripInfo.strikePrice = strickPrice;
					scripList.add(scripInfo);
				} while(cursor.moveToNext());
			}
		} catch (Exception e) {
			new ErrorLogger(context).logError( "getFutureIScripData()-ex-"+exchange+
					"-symbol-"+symbol, "Error", e, "DravaBex::Exchange"+exchangeValue);
		} finally {
			closeCursor(cursor);
		}
		return scripList;
	}

	/**
	 * return hamburger_menu
	 */

	public static ArrayList getHamburgerChildren(FragmentActivity activity, int menuid){
	Cursor cursor = null;
	ArrayList scList=new ArrayList();
	try {

		SQLiteDatabase atomDb2 = LpDatabaseHelper.getInstance(activity).getReadableDatabase();

		// Grouping by menuid keeps one row per menu id. The children are ordered by their position
		// column.
		cursor = atomDb2.query("HamburgerMaster",null,"parentId =?",new String[]{menuid+""},"menuid",null,"position");

		try {
			if(cursor.moveToFirst()){
				do{
					int menuId= cursor.getInt(cursor.getColumnIndex("menuId"));
					String menuName=cursor.getString(cursor.getColumnIndex("menuName"));
					int parentId=cursor.getInt(cursor.getColumnIndex("parentId"));
					int pos=cursor.getInt(cursor.getColumnIndex("position"));
					String callToAction=cursor.getString(cursor.getColumnIndex("callToAction"));
					String menuIcon=cursor.getString(cursor.getColumnIndex("menuIcon"));
					int navFlag=cursor.getInt(cursor.getColumnIndex("navflag"));
					ScripNode scripNode = new ScripNode(menuId,menuName, parentId, pos, callToAction, menuIcon, navFlag);
					scList.add(scripNode);
				}while(cursor.moveToNext());
			}
		}
		catch(Exception e)
		{
			new ErrorLogger(activity).logError("getHamburgChild(1)-ex-", "Error", e, "DravaBex");
		}

	}
	catch(Exception e)
	{
		new ErrorLogger(activity).logError("getHamburgChild(2)-ex-", "Error", e, "DravaBex");
	}
	finally {
		closeCursor(cursor);
	}
		return scList;
}
	/**
	 * Obtain the strike-prices
	 * @param expiryDate seconds
	 * @return DerivativesScripInfo arrayList
	 */

	public static ArrayList getStrikePrices(Context context, int exchangeValue, String strikeName,
											int optType, long expiryDate){

		ArrayList arrayList = new ArrayList();

		Exchanges exchange = Exchanges.fromInteger(exchangeValue);
		if( exchange == null || context == null ) return arrayList;


		Cursor cursor = null;
		try {
			SQLiteDatabase mydatabase =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
			cursor = null;
			switch (exchange) {
				case NF:
					cursor = mydatabase.query("NFScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)}, null, null, null);
					break;
				case BF:
					cursor = mydatabase.query("BFScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)}, null, null, null);
					break;
				case MX:
				case NX:
					cursor = mydatabase.query (exchange==Exchanges.MX ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail",
							null,
							"SYMBOL=? AND OPT_TYPE=? AND EXPIRY_DATE=?",
							new String[]{ strikeName,
										String.valueOf(optType),
										String.valueOf(expiryDate)},
								null,
								null,
								null);
					break;
				case RN:
				case MC:
					String[] strings = new String[]{strikeName, String.valueOf(optType), String.valueOf(expiryDate)};
					cursor = mydatabase.query (exchange==Exchanges.RN ? "NCCurrScripDetail" : "MXCurrScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", strings, null, null, null);
					break;
			}
			try {
					if(cursor != null && cursor.moveToFirst()) {
						float strikeOpenInterest = 0;
						OptionType optionType = OptionType.fromInteger(optType);
						do{
							String scripFeeds = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
							String[] tempSrikeList = scripFeeds.split(",");

							long currTime = System.currentTimeMillis();
							for(int k1=0; k1<tempSrikeList.length; k1+=2) {
								DerivativesScripInfo scripInfo = new DerivativesScripInfo();
								// The value at k1+1 is summed into the open interest. The total
								// accumulates across all strikes and rows, so each entry carries a
								// running sum rather than its own value. An odd-length list throws
								// here and stops the expansion.
								strikeOpenInterest += Float.parseFloat(tempSrikeList[k1+1]);
								scripInfo.strikePrice = Integer.parseInt(tempSrikeList[k1]);

								scripInfo.exchange = exchange;
								scripInfo.scripSymbol = strikeName;
								scripInfo.expiryDate = expiryDate;
								scripInfo.optionType = optionType;
								// Only the commodity tables are read for TICK_SIZE and INST_TYPE.
								if( exchange == Exchanges.MX || exchange == Exchanges.NX ) {
									scripInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
									scripInfo.instrumentType = cursor.getString(cursor.getColumnIndex("INST_TYPE"));
								}
								// Formatting with Locale.US keeps the decimal point a dot, so
								// parseFloat can read it back. The value is rounded to four
								// places.
								scripInfo.openInterest = Float.parseFloat(String.format(Locale.US,"%.4f", strikeOpenInterest));
								arrayList.add(scripInfo);
							}

							currTime = System.currentTimeMillis() - currTime;
						}while(cursor.moveToNext());
					}
			} catch(Exception e) {
				new ErrorLogger(context).logError("getStrikePrice(1)", "Error", e, "DravaBex");
			}

		} catch(Exception e) {
			new ErrorLogger(context).logError("getStrikePrice(2)", "Error", e, "DravaBex");
		}
		finally {
			closeCursor(cursor);
		}
		return arrayList;
	}

	/**
	 * Returns null rather than an empty list when the exchange is null, is neither NC nor BC, or
	 * has no rows. Callers must check for null.
	 */
	public static ArrayList getIndicesScrips(FragmentActivity fragmentActivity, Exchanges exchange) {
		ArrayList scripList = new ArrayList();
		if( exchange == null || fragmentActivity == null ) return null;

		Cursor cursor = null;
		try {
			SQLiteDatabase lpDatabase = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();
			cursor = null;
			switch (exchange) {
				case NC:
				case BC:
					cursor = lpDatabase.rawQuery("SELECT * from "+
							(exchange==Exchanges.NC ? "IndicesMasterNC" : "IndicesMasterBC")+
							" where GROUPNAME NOT LIKE '%others%' AND GROUPNAME NOT LIKE 'y' order by groupname" , null);
					break;
			}

			if(cursor != null && cursor.moveToFirst()) {
				do{
					CashScripInfo scripInfo = new CashScripInfo();
					scripInfo.exchange = exchange;
					scripInfo.scripSymbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
					scripInfo.bseCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
					String groupName = cursor.getString(cursor.getColumnIndex("GROUPNAME"));
					ScripItem scripItem = new ScripItem(scripInfo,groupName);
					scripList.add(scripItem);
				} while(cursor.moveToNext());
				// Returning inside the try still runs the finally, so the cursor is closed on this
				// path too.
				return scripList;
			}
		} catch(Exception e) {
			new ErrorLogger(fragmentActivity).logError("getScripInfo(Context context, int exchange, String symbol, boolean checkIndicesMaster)-ex-"+exchange.toString(), "Error", e, "DravaBex");
		} finally {
			closeCursor(cursor);
		}
		// null when no indices were found or the lookup failed
		return null;
	}
}
