/*
 * Creates watchlists after checking the name against saved watchlists and one reserved name, and
 * prepares data for a strike-based option watchlist. A rejected name shows an alert whose
 * dismissal reopens name entry through the callback classes, until a valid name is given or the
 * dialog is cancelled. loadFeed fetches an index price over HTTP and picks an at-the-money call
 * scrip. buildWatchlistJson and getExpiryDates build that watchlist's settings JSON around the
 * first expiry the scrip master returns.
 */
package app.watchlist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.data.Frame;
import app.dialog.DialogManager;
import app.instrument.PriceValue;
import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import util.ParamReader;

import network.NetworkUtils;

import org.json.JSONObject;

import feed.FeedItem;
import feed.FeedListenerAdapter;
import feed.FeedLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class WatchlistManager {

    public static int maxScrips;

    public static short defaultStep = 5;

    /**
     * Computed once at class load as baseValue + defaultStep + 1, so a later change to defaultStep
     * does not change it.
     */
    public static byte defaultMode = (byte) (AppUtils.getInstance().baseValue + WatchlistManager.defaultStep + 1);

    public static WatchlistManager instance = null;

    public static WatchlistManager getInstance() {
        if (instance == null) {
            instance = new WatchlistManager();
        }
        return instance;
    }

    /**
     * The duplicate check comes first, then the reserved name, both case-insensitive; only a name
     * passing both reaches updateScrips.
     */
    public final void createWatchlist(FragmentActivity activity, String name, WatchlistActionListener watchlistActionListener, String scrips, boolean refreshWatchlist, int position) {
        if (!containsWatchlist(activity, name)) {
            if (name.equalsIgnoreCase("mostviewed")) {
                DialogManager instance2 = DialogManager.getInstance(activity);
                String message = "You can not create watchlist \"" + name.toUpperCase(Locale.US) + "\". Please enter some other name.";
                instance2.showSingleButtonAlert("Error", message, "OK", -1, false, new ReservedNameCallback(this, activity, watchlistActionListener, scrips, refreshWatchlist, position));
            } else {
                MarketWatchApi instance4 = MarketWatchApi.getInstance();
                // The short code passed is 11 for an empty scrip string and 1 otherwise.
                short admin = scrips.isEmpty() ? (short) 11 : (short) 1;
                // An empty scrip string still splits into one empty element, so the count passed
                // is 1.
                instance4.updateScrips(activity, name, admin, scrips, (short) scrips.split(",").length, watchlistActionListener, position, refreshWatchlist);
            }
        } else {
            DialogManager.getInstance(activity).showSingleButtonAlert("Error", "Watchlist name \"" + name.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.", "OK", -1, false, new DuplicateNameCallback(this, activity, watchlistActionListener, scrips, refreshWatchlist, position));
        }
    }

    /**
     * The index symbols the Ezy option watchlist offers; loadFeed knows a token for each.
     */
    public final ArrayList<String> getSymbols() {
        ArrayList<String> symbols = new ArrayList<>();
        symbols.add("NIFTY");
        symbols.add("BANKNIFTY");
        symbols.add("FINNIFTY");
        return symbols;
    }

    public interface SymbolCallback {
        void onSymbolSelected(String symbol);
    }

    /**
     * Fetches the index feed, then reports the label of the second at-the-money CE scrip for that
     * index. It passes null on feed error, exception or an empty feed. If fewer than two scrips
     * come back, the callback is never invoked.
     */
    public static void loadFeed(Activity activity, long intDToken, String indexName, SymbolCallback callback) {
        FeedLoader.FeedLoaderCallback feedListener;
        // Show progress dialog
        try {
            AppUtils.getInstance().showProgress(activity, true, null);
        } catch (Exception ignored) {
        }

        // Pick the index token for the feed request
        String url = "https://feed.example/skleap/service/feed/getFeed/";
        // Any name other than the two matched below, unknown ones included, keeps this first
        // token.
        String hash = "1120000";
        if (!indexName.equalsIgnoreCase("nifty")) {
            if (indexName.equalsIgnoreCase("banknifty")) {
                hash = "1126009";
            } else if (indexName.equalsIgnoreCase("finnifty")) {
                hash = "1126039";
            }
        }

        // Append the feed bit mask as a number, its digit count and the index token to the URL
        String bitValue = FeedApiType.getBitValue(FeedApiType.FEEDBITS_SEARCH);
        url = ParamReader.concat(url, NetworkUtils.binaryToLong(bitValue), "/", bitValue.length()).append("/").append(hash).toString();

        feedListener = new FeedLoader.FeedLoaderCallback() {
            @Override
            public final void onFeedLoaded(ArrayList<FeedItem> feedItems) {
                try {
                    // Process feed items when loaded
                    feedItems.size();
                    if (feedItems.size() > 0) {
                        ScripQueries instance3 = ScripQueries.getInstance();
                        Activity activity2 = activity;
                        int value = Exchanges.NF.getValue();
                        int value2 = OptionType.CE.getValue();
                        // The first item's last traded price is the reference from which
                        // at-the-money scrips are chosen.
                        float l = feedItems.get(0).getLastTradedPrice();
                        instance3.getClass();
                        ArrayList arrayList = ScripQueries.getAtTheMoneyScrips(activity2, value, indexName, value2, intDToken, l);
                        // Progress is dismissed on every path before or without the callback,
                        // including when fewer than two scrips come back.
                        AppUtils.getInstance().dismissProgress();
                        arrayList.size();
                        if (arrayList.size() > 1) {
                            // Callback with selected symbol
                            callback.onSymbolSelected(((PriceValue) arrayList.get(1)).label);
                        }
                    } else {
                        AppUtils.getInstance().dismissProgress();
                        callback.onSymbolSelected(null);
                    }
                } catch (Exception e) {
                    AppUtils.getInstance().dismissProgress();
                    callback.onSymbolSelected(null);
                }
            }

            @Override
            public final void onFeedFailed() {
                AppUtils.getInstance().dismissProgress();
                callback.onSymbolSelected(null);
            }

            @Override
            public final void onFeedMessage(ArrayList list, String message) {
            }
        };

    // Make request
        SkRequestSender request = new SkRequestSender(activity, url, new FeedListenerAdapter(feedListener));
        request.sendGetRequest();
    }

    /**
     * Compares labels case-insensitively across all saved watchlists; it does not stop at the
     * first match, but the result is the same.
     */
    public static boolean containsWatchlist(FragmentActivity activity, String name) {
        ArrayList<Frame> marketWatchList = MarketWatchPreference.getInstance(activity).getMarketWatchList();
        boolean found = false;
        for (int i=0;i<marketWatchList.size();i++) {
            Frame frame = marketWatchList.get(i);
            if (name.equalsIgnoreCase(frame.getLabel())) {
                found = true;
            }
        }
        return found;
    }

    /**
     * An empty symbol returns a fixed template for the default symbol. Otherwise the saved
     * settings JSON is loaded. When its symbol changes, auto-refresh is turned on, the strike
     * difference is set to 50 for the default symbol and 100 otherwise, and the expiry is reset.
     * The symbol is written in every case.
     */
    public static String buildWatchlistJson(Context context, String scripToQuote) {
        boolean isSymbolEmpty = TextUtils.isEmpty(scripToQuote);
        String symbolName;
        if (isSymbolEmpty) {
            symbolName = "NIFTY";
        } else {
            symbolName = scripToQuote;
        }

        ArrayList expiryDateList = getExpiryDates(context, symbolName);
        // Throws IndexOutOfBoundsException when the query returns no expiries.
        String nearestExpiry = (String) expiryDateList.get(0);
        if (!isSymbolEmpty) {
            JSONObject jsonObject = MarketWatchPreference.getInstance(context).getEzyWatchlist(context);
            try {
                if (!jsonObject.getString("Symbol").equalsIgnoreCase(scripToQuote)) {
                    jsonObject.put("IsAutoRefresh", true);
                    if (scripToQuote.equalsIgnoreCase("NIFTY")) {
                        jsonObject.put("StrikePriceDiff", 50);
                    } else {
                        jsonObject.put("StrikePriceDiff", 100);
                    }
                    jsonObject.put("Expiry", nearestExpiry);
                }
                jsonObject.put("Symbol", symbolName);
            } catch (Exception e) {
            }
            return jsonObject.toString();
        }
        return "{\"Symbol\":\"" + symbolName + "\",\"Expiry\":\"" + nearestExpiry + "\",\"IsAutoRefresh\":true,\"StrikePrice\":18000,\"IsShowCallPutAbove\":true,\"AboveRange\":4,\"IsShowCallAbove\":true,\"IsShowPutAbove\":true,\"IsShowCallPutBelow\":true,\"BelowRange\":4,\"IsShowCallBelow\":true,\"IsShowPutBelow\":true,\"IsShowSameStrikeCallPut\":false,\"IsShowSpot\":true,\"IsShowFuture\":true,\"IsShowStrikePriceDiff\":true,\"StrikePriceDiff\":50,\"SetType\":213}";
    }

    /**
     * Queries call-option expiries on the NF exchange as long values and formats each as
     * "dd-MMM-yyyy" with US month names, keeping the query's order.
     */
    public static ArrayList<String> getExpiryDates(Context context, String scripToQuote) {
        ScripQueries instance = ScripQueries.getInstance();
        int value = Exchanges.NF.getValue();
        String symbolName = scripToQuote;
        int value2 = OptionType.CE.getValue();

        instance.getClass();
        ArrayList<Long> inlongList = ScripQueries.getExpiryDates(context, value, symbolName, value2, 0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        ArrayList<String> expiryList = new ArrayList<>();
        for (Long expiryDate : inlongList) {
            AppUtils appUtils = AppUtils.getInstance();
            long longValue = expiryDate;
            appUtils.getClass();
            expiryList.add(AppUtils.formatWithFormat(longValue, simpleDateFormat));
        }
        return expiryList;
    }

}
