package app.dravabex;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import app.instrument.PriceValue;
import app.instrument.ScripKey;
import app.instrument.ScripRecord;
import app.logging.ErrorLogger;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.OptionType;
import java.util.ArrayList;

public final class ScripQueries {

    /**
     * This refills NCCurrScripDetailNew with one row per scrip. It expands each source row's
     * delta-encoded SCRIPWITHSTKPRICE into absolute strike prices, using batched multi-row INSERTs
     * inside a single transaction.
     */
    public static void rebuildStrikeTable(FragmentActivity activity) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
            // The delete runs before the transaction begins, so it is committed even if the
            // rebuild below fails.
            db.execSQL("DELETE FROM NCCurrScripDetailNew");
            System.currentTimeMillis();
            cursor = db.rawQuery("Select SCRIPWITHSTKPRICE,rownum from NCCurrScripDetail order by symbol", null);
            db.beginTransaction();
            if (cursor.moveToFirst()) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                StringBuilder query = new StringBuilder();
                // Number of rows written per multi-row INSERT
                int i = 150;
                // Newer platform versions take larger batches. 150 or 300 tuples keeps each
                // statement within SQLite's limits on statement size and terms.
                if (Build.VERSION.SDK_INT > 22) {
                    i = 300;
                }
                int k = 0;
                do {
                    int rowNum = cursor.getInt(cursor.getColumnIndex("rownum"));
                    String scripWithStkPrice = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                    // Pairs of scrip code and strike delta; the strike price is the running sum of the deltas
                    String[] split = scripWithStkPrice.split(",");
                    float currentStrikePrice = 0.0f;
                    int length = split.length;
                    for (int j = 0; j < length; j = j + 2) {
                        // k counts tuples across all source rows, not per row. A batch is flushed
                        // before the next tuple whenever k reaches a multiple of the batch size,
                        // so every statement carries exactly i tuples except the last.
                        if (k % i == 0 && query.length() > 0) {
                            // The substring drops the trailing comma left by the last appended
                            // tuple.
                            db.execSQL("INSERT INTO NCCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                            query = new StringBuilder();
                        }
                        int scrip = Integer.parseInt(split[j]);
                        // The strike resets to 0 for each source row, so deltas only accumulate
                        // within that row.
                        currentStrikePrice += Float.parseFloat(split[j + 1]);
                        query.append("(");
                        query.append(scrip);
                        query.append(",");
                        query.append(currentStrikePrice);
                        query.append(",");
                        query.append(rowNum);
                        query.append("),");
                        k++;
                    }
                } while (cursor.moveToNext());
                // This writes the final partial batch that the in-loop check never reached.
                if (query.length() > 0) {
                    db.execSQL("INSERT INTO NCCurrScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values " + query.substring(0, query.length() - 1));
                }
                db.setTransactionSuccessful();
                System.currentTimeMillis();
            }
            // If an exception is thrown, this line is skipped and the transaction is left open.
            // When the cursor is empty, the transaction ends without being marked successful.
            db.endTransaction();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns up to three PriceValue entries per matching row, in the order lower strike, nearest
     * strike, upper strike. It returns an empty list when the exchange id is unknown, the activity
     * is null or an error is logged. The multiplier argument is the spot price the strikes are
     * compared against.
     */
    public static ArrayList getAtTheMoneyScrips(Activity activity, int exchangeId, String symbol, int optionId, long expiry, float multiplier) {
        Cursor cursor = null;
        String str = symbol;
        ArrayList arrayList = new ArrayList();
        Exchanges segmentId = Exchanges.fromInteger(exchangeId);
        if (!(segmentId == null || activity == null)) {
            try {
                SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                String str2 = "";
                switch (segmentId) {
                    case BF:
                        cursor = db.query("BFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case NF:
                        // Index names are mapped to the symbol form the NF table stores. The
                        // checks are chained on str, so only one mapping can apply to any given
                        // name.
                        if (symbol.equals("NIFTYBANK")) {
                            str = "BANKNIFTY";
                        }
                        if (str.equals("NIFTYFINSERVICE")) {
                            str = "FINNIFTY";
                        }
                        if (str.equals("NIFTYMIDSELECT")) {
                            str = "MIDCPNIFTY";
                        }
                        cursor = db.query("NFScripDetail", null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{str, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case NX:
                    case MX:
                        cursor = db.query(segmentId == Exchanges.NX ? "NCDEXCOMMScripDetail" : "MCXCOMMScripDetail", null, "SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE =?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                    case RN:
                        // Only RN reaches this case, so the MXCurrScripDetail branch is never
                        // taken here.
                        if (segmentId == Exchanges.RN) {
                            str2 = "NCCurrScripDetail";
                        } else {
                            str2 = "MXCurrScripDetail";
                        }
                        cursor = db.query(str2, null, " SYMBOL=? and OPT_TYPE=? and EXPIRY_DATE=?", new String[]{symbol, String.valueOf(optionId), String.valueOf(expiry)}, null, null, null);
                        break;
                }
                // Exchanges without a case above leave cursor null, and the method then returns an
                // empty list.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                // Scrip code / strike delta pairs; strikes are cumulative
                                String[] split = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE")).split(",");
                                int scripCode1 = Integer.parseInt(split[0]);
                                // The first delta is added to zero, so it is the absolute price of
                                // the first strike.
                                float price1 = 0.0f + Float.parseFloat(split[1]);
                                PriceValue priceValue = new PriceValue();
                                PriceValue priceValue2 = new PriceValue();
                                PriceValue priceValue3 = new PriceValue();
                                priceValue3.scripCode = scripCode1;
                                priceValue3.price = price1;
                                // Walk the strikes until the given price lies between two neighbours
                                int i = 2;
                                while (i < split.length) {
                                    int scripCode2 = Integer.parseInt(split[i]);
                                    // Each delta adds onto the previous strike. For example,
                                    // deltas "1,100,2,5" give strikes 100 and 105.
                                    price1 += Float.parseFloat(split[i + 1]);
                                    float otmPrice = priceValue3.price;
                                    // The first pair of strikes that bracket the spot ends the
                                    // walk. If the spot sits below the first strike or above the
                                    // last, the loop runs out, and the lower entry ends up holding
                                    // the second-to-last strike.
                                    if (otmPrice <= multiplier && price1 >= multiplier) {
                                        // On a tie the lower strike stays as the nearest one. For
                                        // example, with strikes 100 and 110 and a spot of 105, 100
                                        // is the middle entry and 110 is the upper one.
                                        if (multiplier - otmPrice <= price1 - multiplier) {
                                            priceValue2.price = price1;
                                            priceValue2.scripCode = scripCode2;
                                        } else {
                                            priceValue.price = otmPrice;
                                            priceValue.scripCode = priceValue3.scripCode;
                                            priceValue3.price = price1;
                                            priceValue3.scripCode = scripCode2;
                                            // The next pair exists only when i+3 is a valid index.
                                            // If split.length equals i+3 this test passes, but
                                            // split[i+3] is then out of range, and the exception
                                            // is caught by the handler below.
                                            if (split.length >= i + 3) {
                                                priceValue2.scripCode = Integer.parseInt(split[i + 2]);
                                                priceValue2.price = price1 + Float.parseFloat(split[i + 3]);
                                            } else {
                                                // When there is no strike above the nearest one, the
                                                // upper slot is left as a zero placeholder.
                                                priceValue2.scripCode = 0;
                                                priceValue2.price = 0.0f;
                                            }
                                        }
                                        break;
                                    }
                                    // This moves the window up one strike. The old nearest strike
                                    // becomes the lower entry and the strike just read becomes the
                                    // new nearest.
                                    priceValue.price = otmPrice;
                                    priceValue.scripCode = priceValue3.scripCode;
                                    priceValue3.price = price1;
                                    priceValue3.scripCode = scripCode2;
                                    i += 2;
                                }
                                // For puts, the lower and upper strikes swap places
                                if (optionId == OptionType.PE.getValue()) {
                                    // This swaps the lower and upper entries in place using add
                                    // and subtract instead of a temporary. The swap is exact for
                                    // the int scrip codes. For the float prices it can lose
                                    // precision when the two values differ greatly in magnitude.
                                    priceValue.price += priceValue2.price;
                                    priceValue.scripCode += priceValue2.scripCode;
                                    priceValue2.price = priceValue.price - priceValue2.price;
                                    priceValue2.scripCode = priceValue.scripCode - priceValue2.scripCode;
                                    priceValue.price -= priceValue2.price;
                                    priceValue.scripCode -= priceValue2.scripCode;
                                }
                                priceValue.displayPrice = formatPrice(priceValue.roundedPrice(), exchangeId);
                                priceValue3.displayPrice = formatPrice(priceValue3.roundedPrice(), exchangeId);
                                priceValue2.displayPrice = formatPrice(priceValue2.roundedPrice(), exchangeId);
                                arrayList.add(priceValue);
                                arrayList.add(priceValue3);
                                arrayList.add(priceValue2);
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception e2) {
                        ErrorLogger errorLogger2 = new ErrorLogger(activity);
                        errorLogger2.logError("getAtTheMoney(1)-ex-" + segmentId + "-sym-" + str + "-optType-" + optionId + "-exp-" + expiry + "-spot-" + multiplier, "Error", e2, "DravaBex");
                    }
                }
            } catch (Exception e) {
                ErrorLogger errorLogger = new ErrorLogger(activity);
                errorLogger.logError("getAtTheMoney(2)-ex-" + segmentId + "-sym-" + str + "-optType-" + optionId + "-exp-" + expiry + "-spot-" + multiplier, "Error", e, "DravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return arrayList;
    }

    /**
     * Lists branches for a city. The symbol field holds the branch name and the exchange field
     * holds the area code as text. Rows are grouped by branch name, so duplicate names collapse
     * into one entry.
     */
    public static ArrayList getBranches(FragmentActivity activity, int cityId) {
        ArrayList arrayList = new ArrayList(0);
        Cursor cursor = null;
        if (activity != null) {
            try {
                cursor = LpDatabaseHelper.getInstance(activity).getReadableDatabase().query("BranchMaster", null, "cm_cityId=?", new String[]{String.valueOf(cityId)}, "branchname", null, null);
                // cursor.getCount() > 0 guarantees that moveToFirst succeeds, so the do-while can
                // read the first row.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        ScripKey branchInfo = new ScripKey();
                        cursor.getInt(cursor.getColumnIndex("cm_cityId"));
                        branchInfo.symbol = String.valueOf(cursor.getString(cursor.getColumnIndex("branchname")));
                        branchInfo.exchange = String.valueOf(cursor.getInt(cursor.getColumnIndex("areacode")));
                        arrayList.add(branchInfo);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(activity).logError("getBranch()", "Error", e, "DravaBex");
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e2) {
                    }
                }
                throw th;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e3) {
            }
        }
        return arrayList;
    }

    /**
     * selectedCity is used as a LIKE prefix. The union always adds cities whose name contains
     * "others", even when the prefix matches nothing else, and UNION removes duplicate rows.
     */
    public static ArrayList getCities(Context context, String selectedCity) {
        ArrayList arrayList = new ArrayList(0);
        Cursor cursor = null;
        if (context != null) {
            try {
                cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery("select * from CityMaster where city like ? and cityId != 25 union select * from CityMaster where city like '%others%' ", new String[]{selectedCity + "%"});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // The list is replaced with one sized to the row count. With no rows, the
                    // empty list from above is returned.
                    arrayList = new ArrayList(cursor.getCount());
                    do {
                        ScripRecord cityInfo = new ScripRecord();
                        cityInfo.cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
                        cityInfo.city = cursor.getString(cursor.getColumnIndex("city"));
                        cityInfo.areaStatus = String.valueOf(cursor.getInt(cursor.getColumnIndex("areastatus")));
                        cityInfo.id = cursor.getString(cursor.getColumnIndex("id"));
                        arrayList.add(cityInfo);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                new ErrorLogger(context).logError("getCity()", "Error", e, "DravaBex");
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e3) {
                    }
                }
                throw th;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e4) {
            }
        }
        return arrayList;
    }

    /**
     * Returns an empty DerivativesScripInfo when the exchange is neither NX nor MX, the symbol is
     * not found, or an error is logged. The symbol is trimmed for the lookup but stored untrimmed.
     */
    public static DerivativesScripInfo getCommodityScripInfo(FragmentActivity activity, int exchangeId, String symbol) {
        Cursor cursor = null;
        DerivativesScripInfo derivativesInfo = new DerivativesScripInfo();
        Exchanges segmentId = Exchanges.fromInteger(exchangeId);
        if (!(segmentId == null || activity == null)) {
            try {
                SQLiteDatabase db = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                switch (segmentId) {
                    case NX:
                        cursor = db.query("NCDEXCOMMDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null);
                        break;
                    case MX:
                        cursor = db.query("MCXCOMMDravaBex", null, "SYMBOL =?", new String[]{symbol.trim()}, null, null, null);
                        break;
                }
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        derivativesInfo.exchange = segmentId;
                        derivativesInfo.symbol = symbol;
                        derivativesInfo.tickSize = cursor.getInt(cursor.getColumnIndex("TICK_SIZE"));
                        derivativesInfo.basePrice = cursor.getFloat(cursor.getColumnIndex("MULTIPLIER"));
                        cursor.getInt(cursor.getColumnIndex("MIN_LOT_SIZE"));
                        derivativesInfo.strikeText = cursor.getString(cursor.getColumnIndex("TRD_UNIT"));
                        derivativesInfo.typeCode = cursor.getInt(cursor.getColumnIndex("TRD_UNIT_FAC"));
                        derivativesInfo.underlyingName = cursor.getString(cursor.getColumnIndex("PRC_QUOTE_UNIT"));
                        derivativesInfo.segmentCode = cursor.getInt(cursor.getColumnIndex("PRC_QUOTE_UNIT_FAC"));
                    }
                } catch (Exception e2) {
                    new ErrorLogger(activity).logError("getCommIScripData(1)", "Error", e2, "CommDravaBex");
                }
            } catch (Exception e) {
                new ErrorLogger(activity).logError("getCommIScripData(2)", "Error", e, "CommDravaBex");
            } finally {
                closeCursor(cursor);
            }
        }
        return derivativesInfo;
    }

    /**
     * Returns "" when the context is null, no row matches or the query fails. The cursor is closed
     * on both the normal path and the rethrow path.
     */
    public static String getCompanyName2(Context context, String symbol) {
        Cursor cursor = null;
        String companyName = "";
        if (context != null) {
            try {
                cursor = LpDatabaseHelper.getInstance(context).getReadableDatabase().query("CompanyMaster", new String[]{"COMPANYNAME"}, "SYMBOL=?", new String[]{symbol}, null, null, null);
                if (cursor.moveToFirst()) {
                    companyName = cursor.getString(cursor.getColumnIndex("COMPANYNAME"));
                }
            } catch (Exception e) {
                new ErrorLogger(context).logError("getCompanyName()-sym-" + symbol, "Error", e, "DravaBex");
            } catch (Throwable th) {
                closeCursor(cursor);
                throw th;
            }
        }
        closeCursor(cursor);
        return companyName;
    }
}
