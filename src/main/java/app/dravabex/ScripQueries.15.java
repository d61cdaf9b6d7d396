package app.dravabex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.dialog.AppChannel;
import app.instrument.TradeLimits;
import app.logging.ErrorLogger;
import app.network.NetworkUtils;
import m0.SymbolRegistry;

import com.renbevel.genericmodule.dravabex.Masters;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import com.renbevel.genericmodule.dravabex.models.IScrip;
import com.renbevel.genericmodule.dravabex.models.OptionType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Supporting queries for scrips
 * Use SQLiteDatabase db =  LpDatabaseHelper.getInstance(context).getReadableDatabase();
 */
public final class ScripQueries {

    public short flag = 0;

    // ================= Query Section: Database interacting ==================================
    public final synchronized ArrayList<IScrip> searchScrips(Context context, String rawQuery) {
        ArrayList<IScrip> iScrips = new ArrayList<>();
        // The query is upper-cased with Locale.US and trimmed before any keyword, exchange or
        // category lookup, so those registry sets are matched against upper-case words only.
        StringBuilder builder = new StringBuilder(rawQuery.toUpperCase(Locale.US).trim());
        boolean isMarketRate = false, isDateQueryCategory = false,
                isOptionQuery = false, isExchangeQuery = false, isDerivativeQuery = false;
        OptionType optionType = null;
        String expiry = "";
        String strikePrice = "";
        Pair<String, String> date = null;
        // A query without a space never enters the word loop: it is either a pure number, treated
        // as a strike or rate with no symbol, or a plain name searched across all exchanges.
        if(builder.toString().contains(" ")) {
            String[] command = builder.toString().split(" ");
            int index = -1;
            // The loop stops at the first word that classifies the query; every word before that
            // index becomes the symbol text and the rest is read only through the flags,
            // strikePrice or date set here.
            for (int i = 0; i < command.length; i++) {
                //"CHECK IS IT A  option?"
                if (SymbolRegistry.getInstance().keywords.contains(command[i])) {
                    optionType = OptionType.fromStringForSearch(command[i]);
                    isOptionQuery = true;
                    index = i;
                    // The strike is taken only when the word right after the option keyword is all
                    // digits; "NIFTY CE ABC" searches with an empty strike.
                    if (i + 1 < command.length && TextUtils.isDigitsOnly(command[i + 1])) {
                        strikePrice = command[i + 1];
                    }
                    break;
                }
                //"Check is it a market rate?"
                else if (TextUtils.isDigitsOnly(command[i])) {
                    // The substring starts at the first occurrence of this word anywhere in the
                    // query, which can fall inside an earlier word; for "A1 1" it gives "A1 1",
                    // not "1".
                    String temp = builder.substring(builder.indexOf(command[i]));
                    // A number that runs to the end of the query, e.g. "RELIANCE 2500", is a
                    // market rate; a number followed by more text, e.g. "NIFTY 25 JAN", is first
                    // tried as a date.
                    if (TextUtils.isDigitsOnly(temp)) {
                        isMarketRate = true;
                        index = i;
                        break;
                    } else {
                        date = SymbolRegistry.getInstance().parseDate(temp, false);
                        String parts = date.first;
                        // A digit word whose tail does not parse as a date does not stop the loop,
                        // so later words can still classify the query.
                        if (!parts.equals("nodate")) {
                            isDerivativeQuery = true;
                            index = i;
                            break;
                        }
                    }
                } else {
                    boolean isMonthAvailable;
                    String month = command[i];
                    try {
                        // The month test tries the short form "JAN" first and then the full form
                        // "JANUARY", both in Locale.US so the names match the upper-cased English
                        // input.
                        DateFormat df = new SimpleDateFormat("MMM", Locale.US);
                        df.parse(month);
                        isMonthAvailable = true;
                    } catch (ParseException e) {
                        try {
                            DateFormat df = new SimpleDateFormat("MMMM", Locale.US);
                            df.parse(month);
                            isMonthAvailable = true;
                        } catch (ParseException e1) {
                            e1.getMessage();
                            isMonthAvailable = false;
                        }
                    }
                    if (isMonthAvailable) {

                        // The month word and everything after it go to parseDate with true, unlike
                        // the digit branch, and this branch marks a derivative query without
                        // checking the parse result.
                        String temp= builder.substring(builder.indexOf(command[i]));
                        date = SymbolRegistry.getInstance().parseDate(temp,true);
                        isDerivativeQuery = true;
                        index = i;
                        break;
                    }else if (SymbolRegistry.getInstance().expiries.contains(command[i])) {
                            isDateQueryCategory = true;
                            index = i;
                            break;
                        }
                    else if (SymbolRegistry.getInstance().exchanges.contains(command[i])) {
                        isExchangeQuery = true;
                        index = i;
                        break;
                    }
                    else if (SymbolRegistry.getInstance().categories.contains(command[i])) {
                        // a category word only cuts the search text, it sets no query flag
                        index = i;
                        break;
                    }
                }

            }
            // Kept before builder is replaced so the fallback search still sees the full
            // upper-cased query with its spaces.
            String originalWord = builder.toString();

            // With no classifying word the spaces are removed, so "TATA MOTORS" is searched as
            // "TATAMOTORS".
            if (index == -1)
                builder = new StringBuilder(builder.toString().replaceAll("\\s+", ""));
            else {
                // expiry holds the classifying word itself, whatever kind it is: an option
                // keyword, a rate, a month, an exchange code or a category.
                expiry = command[index];
                // Symbol words before the index are joined with no separator; "TATA MOTORS CE"
                // gives the symbol "TATAMOTORS".
                builder = new StringBuilder();
                for (int i = 0; i < index; i++) {
                    builder.append(command[i]);
                }
            }

            if (expiry != null && !TextUtils.isEmpty(expiry)) {
                // Flags are tested in a fixed order, but only one of them can be set because the
                // loop breaks on the first match.
                if (isOptionQuery)
                    iScrips = findOptionScrips(context, builder.toString(), optionType, strikePrice);
                else if (isMarketRate)
                    iScrips = getScripsByStrike(context, builder.toString(), Integer.parseInt(expiry), Exchanges.NONE);
                else if (isDerivativeQuery)
                    iScrips = queryDerivatives(context, builder.toString(), date);
                else if (isDateQueryCategory)
                    iScrips = getNearFarContracts(context, builder.toString(), expiry);
                else if (isExchangeQuery)
                    iScrips = searchScripsInExchange(context, builder.toString(), Exchanges.fromShortString(expiry), "");
                else
                    iScrips = searchScripsInExchange(context, builder.toString(), Exchanges.NONE, originalWord);
            } else {
                iScrips = searchScripsInExchange(context, builder.toString(), Exchanges.NONE, originalWord);
            }
        }
        else if (TextUtils.isDigitsOnly(builder)) {
            iScrips = getScripsByStrike(context, null, Integer.parseInt(builder.toString()), Exchanges.NONE);
        } else {
            iScrips = searchScripsInExchange(context, builder.toString(), Exchanges.NONE, "");
        }
        return iScrips;
    }




    /**
     * Returns the spot scrip code for a symbol on an exchange, or 0 when the exchange code is
     * unknown, the context is null, nothing matches, or a query fails.
     */
    public final synchronized int findSpotScripCode(Context context, int exchID, String scripName, long expiry) {
        Exchanges exchanges = Exchanges.fromInteger(exchID);
        int spot = 0;
        if (exchanges == null || context == null)
            return spot;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String tempName = scripName;
        try {
            db = LpDatabaseHelper.getInstance(context).getReadableDatabase();
            // These names are mapped to the index symbol stored in the masters, e.g. "BANKNIFTY"
            // is looked up as "NIFTYBANK"; any other name is used as given.
            if (scripName.equals("BANKNIFTY") )
                tempName = "NIFTYBANK";
            if (scripName.equals("FINNIFTY") )
                tempName = "NIFTYFINSERVICE";
            if (scripName.equals("MIDCPNIFTY") )
                tempName = "NIFTYMIDSELECT";

            switch (exchanges) {
                case MX:
                    // For commodity exchanges the spot is the nearest future, the one with the
                    // smallest expiry date on or after the given expiry; MIN() makes this an
                    // aggregate returning one row.
                    cursor = db.query("MCXCOMMScripDetail",
                            new String[]{"SCRIPWITHSTKPRICE,MIN(EXPIRY_DATE)"},
                            "SYMBOL =? and OPT_TYPE =? and EXPIRY_DATE >=?",
                            new String[]{(tempName), String.valueOf(OptionType.FUT.getValue()), String.valueOf(expiry)},
                            null, null, null);
                    break;
                case NX:
                    cursor = db.query("NCDEXCOMMScripDetail",
                            new String[]{"SCRIPWITHSTKPRICE,MIN(EXPIRY_DATE)"},
                            "SYMBOL =? and OPT_TYPE =? and EXPIRY_DATE >=?",
                            new String[]{(tempName), String.valueOf(OptionType.FUT.getValue()), String.valueOf(expiry)},
                            null, null, null);
                    break;
                case NC:
                    // The union searches both the equity master and the index master, so a stock
                    // and an index share the same lookup.
                    cursor = db.rawQuery(
                            "SELECT SCRIPCODE FROM NCDravaBex where SYMBOL =? union SELECT SCRIPCODE from IndicesMasterNC"
                                    + " where SYMBOL =?", new String[]{tempName, tempName});
                    break;
                case BC:
                    cursor = db.rawQuery(
                            "SELECT SCRIPCODE FROM BCDravaBex where SYMBOL =? union SELECT SCRIPCODE from IndicesMasterBC"
                                    + " where SYMBOL =?", new String[]{tempName, tempName});
                    break;
                // RM falls through and reads the RN index table.
                case RM:
                case RN:
                    cursor = db.query("IndicesMasterRN",
                            new String[]{"SCRIPCODE"}, "SYMBOL =?",
                            new String[]{tempName}, null, null, null);
                    break;
                case WI:
                    cursor = db.query("IndicesMasterWI",
                            new String[]{"SCRIPCODE"}, "SYMBOL =?",
                            new String[]{tempName}, null, null, null);
                    break;
                default:
                    return 0;
            }
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // When several rows match, the last row's code is the one kept.
                    if (exchanges != Exchanges.MX && exchanges != Exchanges.NX) {
                        do {
                            spot = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                        } while (cursor.moveToNext());
                    } else {
                        spot = 0;
                        do {
                            String scripCode = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                            // SCRIPWITHSTKPRICE is read as a comma-separated list; only the even
                            // positions are parsed, and the last one is returned, e.g.
                            // "101,0,102,0" gives 102.
                            String eachOptionCode[] = scripCode.split(",");
                            for (int i = 0; i < eachOptionCode.length; i += 2) {
                                spot = Integer.parseInt(eachOptionCode[i]);
                            }
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception ex) {
                ErrorLogger er = new ErrorLogger(context);
                er.logException("getSpot(1)-ex-" + exchanges + "-scripName-" + tempName, "Error", ex, "DravaBex");
            }

        } catch (Exception ex) {
            new ErrorLogger(context).logException("getSpot(2)-ex-" + exchanges + "-scripName-" + tempName, "Error", ex, "DravaBex");
        } finally {
            // The cursor is closed on every path, including the early return for an unsupported
            // exchange, because that return runs inside the try.
            closeCursor(cursor);
        }
        return spot;
    }

    //=========================// Helper methods ===============
    public final void loadMasters(final FragmentActivity activity, final HashMap<String, Integer> symbols, String date, final boolean isFromLogin, final ResultCallback callback) {
        try {
            // initialises the shared utilities instance
            AppUtils.getInstance();
            // The database upgrade runs before the request is built, since fetchScrips reads local
            // versions from it.
            LpDatabaseHelper.getInstance(activity).upgradeIfNeeded();
            Analytics.getInstance().logEvent(3);
            buildMasterRequest(activity, symbols, date, isFromLogin, callback);
        } catch (Exception ex) {

        }
    }

    public final void buildMasterRequest(final FragmentActivity activity, HashMap<String, Integer> symbols, String date, boolean isFromLogin, ResultCallback callback) {
        // The list holds one entry per master to download; quantity carries the exchange id and
        // maxQuantity the local version sent to the server.
        ArrayList<TradeLimits> exchangeList = fetchScrips(activity, symbols, date, new ArrayList<TradeLimits>(), isFromLogin);

        try {
            exchangeList.size();
            // An empty list is reported as a failure for NC, whatever masters were asked for.
            if (exchangeList.size() == 0) {
                callback.onFailure(Exchanges.NC.getValue());
            } else {
                final LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>();
                // MasterCount is the number of list entries, including any that the switch below
                // skips as unknown.
                this.flag = (short) exchangeList.size();
                ArrayList<Integer> exchIds = new ArrayList<>();
                requestMap.put("MasterCount", flag);
                requestMap.put("channelId",AppChannel.MOBILE_AND.toValue());
                for (int i = 0; i < exchangeList.size(); i++) {
                    try {
                        int exchIdentifier = exchangeList.get(i).quantity;
                        short exchId = (short) exchangeList.get(i).quantity;
                        // The switch runs on the normalised code, but the map keys and exchIds use
                        // the raw quantity value; exchId is narrowed to short for the request.
                        switch (Masters.normalizeCode(exchIdentifier)) {
                            case 11: // NC
                                // NC and BC use the same request code and send one request each;
                                // the derivative and commodity masters send three, each with its
                                // own length field.
                                String ncAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NC_BC);
                                requestMap.put("NC_exchange", exchId);
                                requestMap.put("NC_firstReq", NetworkUtils.encodeBits(ncAsciiStringCode));
                                requestMap.put("NC_digit", ncAsciiStringCode.length());
                                requestMap.put("NC_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 12: // NF
                                String nfAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_1);
                                String nfSecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_2);
                                String nfThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NF_3);
                                requestMap.put("NF_exchange", exchId);
                                requestMap.put("NF_firstReq", NetworkUtils.encodeBits(nfAsciiStringCode));
                                requestMap.put("NF_digit", nfAsciiStringCode.length());
                                requestMap.put("NF_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("NF_secReq", NetworkUtils.encodeBits(nfSecStringCode));
                                requestMap.put("NF_digit2", nfSecStringCode.length());
                                requestMap.put("NF_thirdReq", NetworkUtils.encodeBits(nfThirdStringCode));
                                requestMap.put("NF_digit3", nfThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 21: // BC
                                String bcAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_NC_BC);
                                requestMap.put("BC_exchange", exchId);
                                requestMap.put("BC_firstReq", NetworkUtils.encodeBits(bcAsciiStringCode));
                                requestMap.put("BC_digit", bcAsciiStringCode.length());
                                requestMap.put("BC_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 22: // BF
                                String bfAsciiStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_1);
                                String bfsecStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_2);
                                String bfThirdStringCode = FeedApiType.getBitValue(FeedApiType.API_MASTER_BF_3);
                                requestMap.put("BF_exchange", exchId);
                                requestMap.put("BF_firstReq", NetworkUtils.encodeBits(bfAsciiStringCode));
                                requestMap.put("BF_digit", bfAsciiStringCode.length());
                                requestMap.put("BF_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("BF_secReq", NetworkUtils.encodeBits(bfsecStringCode));
                                requestMap.put("BF_digit2", bfsecStringCode.length());
                                requestMap.put("BF_thirdReq", NetworkUtils.encodeBits(bfThirdStringCode));
                                requestMap.put("BF_digit3", bfThirdStringCode.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 32: // MX
                                String strMXLerdR = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_1);
                                String strMXLerdR2 = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_2);
                                String strMXLerdR3 = FeedApiType.getBitValue(FeedApiType.API_MASTER_MX_3);
                                requestMap.put("MX_exchange", exchId);
                                requestMap.put("MX_firstReq", NetworkUtils.encodeBits(strMXLerdR));
                                requestMap.put("MX_digit", strMXLerdR.length());
                                requestMap.put("MX_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("MX_secReq", NetworkUtils.encodeBits(strMXLerdR2));
                                requestMap.put("MX_digit2", strMXLerdR2.length());
                                requestMap.put("MX_thirdReq", NetworkUtils.encodeBits(strMXLerdR3));
                                requestMap.put("MX_digit3", strMXLerdR3.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 33: // RM
                                String strRMLerdR = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_1);
                                String strRMLerdR2 = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_2);
                                String strRMLerdR3 = FeedApiType.getBitValue(FeedApiType.API_MASTER_RM_3);
                                requestMap.put("RM_exchange", exchId);
                                requestMap.put("RM_firstReq", NetworkUtils.encodeBits(strRMLerdR));
                                requestMap.put("RM_digit", strRMLerdR.length());
                                requestMap.put("RM_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("RM_secReq", NetworkUtils.encodeBits(strRMLerdR2));
                                requestMap.put("RM_digit2", strRMLerdR2.length());
                                requestMap.put("RM_thirdReq", NetworkUtils.encodeBits(strRMLerdR3));
                                requestMap.put("RM_digit3", strRMLerdR3.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;


                            case 13: // RN
                                String strRNLerdR = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_1);
                                String strRNLerdR2 = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_2);
                                String strRNLerdR3 = FeedApiType.getBitValue(FeedApiType.API_MASTER_RN_3);
                                requestMap.put("RN_exchange", exchId);
                                requestMap.put("RN_firstReq", NetworkUtils.encodeBits(strRNLerdR));
                                requestMap.put("RN_digit", strRNLerdR.length());
                                requestMap.put("RN_Version", exchangeList.get(i).maxQuantity);
                                requestMap.put("RN_secReq", NetworkUtils.encodeBits(strRNLerdR2));
                                requestMap.put("RN_digit2", strRNLerdR2.length());
                                requestMap.put("RN_thirdReq", NetworkUtils.encodeBits(strRNLerdR3));
                                requestMap.put("RN_digit3", strRNLerdR3.length());
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 105: // HM
                                String strNPHolidayreq = FeedApiType.getBitValue(FeedApiType.API_MASTER_HOLIDAY);
                                requestMap.put("HM_exchange", exchId);
                                requestMap.put("HM_firstReq", NetworkUtils.encodeBits(strNPHolidayreq));
                                requestMap.put("HM_digit", strNPHolidayreq.length());
                                // The holiday master puts its version under "Version" with no
                                // exchange prefix.
                                requestMap.put("Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 100: // CM
                                String strCOmpanyreq = FeedApiType.getBitValue(FeedApiType.API_MASTER_COMPANY);
                                requestMap.put("CM_exchange", exchId);
                                requestMap.put("CM_firstReq", NetworkUtils.encodeBits(strCOmpanyreq));
                                requestMap.put("CM_digit", strCOmpanyreq.length());
                                requestMap.put("CM_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;
                            case 91: // WI
                                String strWatchList = FeedApiType.getBitValue(FeedApiType.API_MASTER_WI);
                                requestMap.put("WI_exchange", exchId);
                                requestMap.put("WI_firstReq", NetworkUtils.encodeBits(strWatchList));
                                requestMap.put("WI_digit", strWatchList.length());
                                requestMap.put("WI_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;


                            case 3016: // NW
                                String strNewsList = FeedApiType.getBitValue(FeedApiType.API_MASTER_NEWS);
                                requestMap.put("NW_exchange", exchId);
                                requestMap.put("NW_firstReq", NetworkUtils.encodeBits(strNewsList));
                                requestMap.put("NW_digit", strNewsList.length());
                                requestMap.put("NW_Version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;

                            // This master uses its own key names, "_req", "_digits" and
                            // "_version", unlike the others.
                            case 61: // BURGER
                                String strBurger = FeedApiType.getBitValue(FeedApiType.API_MASTER_DYNAMIC_HAMBURGER);
                                requestMap.put("BURGER_exchange", exchId);
                                requestMap.put("BURGER_req", NetworkUtils.encodeBits(strBurger));
                                requestMap.put("BURGER_digits", strBurger.length());
                                requestMap.put("BURGER_version", exchangeList.get(i).maxQuantity);
                                exchIds.add(exchangeList.get(i).quantity);
                                break;

                            default:
                                break;
                        }
                    } catch (Exception ex) {

                    }
                }
                // The request is started by its constructor; failures reported through this
                // callback are not passed to the ResultCallback.
                DravaBexRequest scr =
                        new DravaBexRequest(requestMap, exchIds, activity, isFromLogin, new DravaBexRequest.FailureCallback() {
                            @Override
                            public void onFail(String strException) {

                            }

                            @Override
                            public void noNetwork() {

                            }
                        });
            }
        } catch (Exception ex) {

        }
    }




    /**
     * onFailure receives the exchange value the failure is reported for.
     */
    public interface ResultCallback {
        void onComplete();

        void onFailure(int exchange);
    }

}
