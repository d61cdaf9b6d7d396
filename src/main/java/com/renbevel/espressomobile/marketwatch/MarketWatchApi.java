package com.renbevel.espressomobile.marketwatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.data.Frame;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;

import network.NetworkUtils;

import feed.FeedItem;

import app.io.ByteReader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls for custom watchlists, their scrips and the EzyWatchlist settings.
 */
public final class MarketWatchApi {

    /**
     * Lazily created and never cleared; all request methods are static, so the instance only
     * matters to callers that reach them through it.
     */
    public static MarketWatchApi instance;

    /**
     * Returns the shared instance of {@link MarketWatchApi}, creating it on first use.
     *
     * @return the shared instance
     */
    public static MarketWatchApi getInstance() {
        // Not synchronized, so two threads racing here can each build an instance; the last one
        // stored wins.
        if (instance == null) {
            instance = new MarketWatchApi();
        }
        return instance;
    }

    /* ------------------------------------------------------------------ */
    /*  Callback Interfaces                                               */
    /* ------------------------------------------------------------------ */

    /**
     * Callback interface for watchlist and scrip data operations.
     */
    public interface WatchlistCallback {
        /**
         * Called when watchlist names have been fetched.
         *
         * @param watchlists the list of watchlist frames
         */
        void onWatchlistLoaded(ArrayList<Frame> watchlists);

        /**
         * Called when scrips for a specific watchlist have been fetched.
         *
         * @param headers       the watchlist header frames
         * @param scripList     the parsed list of FeedItem objects (scrip data)
         * @param watchlistName the name of the watchlist whose scrips were loaded
         */
        void onScripsLoaded(ArrayList<Frame> headers, ArrayList<FeedItem> scripList,
                            String watchlistName);

        /**
         * Called when an API operation fails.
         *
         * @param errorMessage error description
         */
        void onError(String errorMessage);
    }

    /**
     * Callback for the EzyWatchlist settings save: "1" on success, otherwise an error message.
     */
    public interface SettingsCallback {
        void onResult(String result);
    }

    /* ================================================================== */
    /*  Watchlist Names — Fetch all custom watchlists for the user         */
    /* ================================================================== */

    /**
     * Fetches the list of custom watchlist names for the current user.
     *
     * <p>The response is delivered asynchronously via the {@link WatchlistCallback}.</p>
     *
     * @param activity the calling activity
     * @param callback the callback to receive the result
     */
    public static void fetchCustomWatchlists(final Activity activity,
                                             final WatchlistCallback callback) {
        // When offline nothing is sent and the callback is never invoked, so callers must not wait
        // on it.
        if (NetworkUtils.isConnected(activity)) {
            LinkedHashMap<String, Object> args = new LinkedHashMap<>();
            // A customer id of "N/A" is sent as "0" so the server always receives a customerId
            // value.
            if (CustomerSession.getInstance().customerId.equals("N/A")) {
                args.put("customerId", "0");
            } else {
                args.put("customerId", CustomerSession.getInstance().customerId);
            }
            args.put("loginId", CustomerSession.getInstance().loginId);
            // An empty name asks for all custom watchlists rather than one by name.
            args.put("mwName", "");
            args.put("channelCode", AppChannel.MOBILE_AND.toValue());

            // The request bit string is sent twice: packed into a long as "req" and by its length
            // as "digits", so both must come from the same string.
            String reqBits = FeedApiType.getBitValue(FeedApiType.API_MARKETWATCH_LIST);
            args.put("req", NetworkUtils.bitsToLong(reqBits));
            args.put("digits", reqBits.length());
            args.put("ezyOptionFlag", (short) 1);

            // The request code 3015 is shared by every watchlist call in this class; responses are
            // routed by their own listener, not by that code.
            SkRequestSender sender = new SkRequestSender(
                    activity, args, 3015,
                    "https://mobile.broker.example/skleap/service/marketwatch/leapGetCustomWatchListWithLimt",
                    new WatchlistResponseHandler(callback, activity));
            sender.sendPostRequest(1);
        } else if (activity != null && !activity.isFinishing()) {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /* ================================================================== */
    /*  Update Watchlist — Insert and delete scrips in one request          */
    /* ================================================================== */

    /**
     * Inserts and deletes scrips of a watchlist in a single request.
     *
     * @param activity      the calling activity
     * @param watchlistName the watchlist to update
     * @param insertScrips  the scrips to insert
     * @param insertCount   the number of scrips to insert
     * @param deleteScrips  the scrips to delete
     * @param deleteCount   the number of scrips to delete
     */
    public static void updateWatchlist(final FragmentActivity activity,
                                       final String watchlistName,
                                       final String insertScrips,
                                       final int insertCount,
                                       final String deleteScrips,
                                       final int deleteCount) {
        if (NetworkUtils.isConnected(activity)) {
            LinkedHashMap<String, Object> args = new LinkedHashMap<>();
            if (CustomerSession.getInstance().customerId.equals("N/A")) {
                args.put("customerId", "0");
            } else {
                args.put("customerId", CustomerSession.getInstance().customerId);
            }
            args.put("loginId", CustomerSession.getInstance().loginId);
            args.put("mwName", watchlistName);
            args.put("insertScrips", insertScrips);
            // Counts are narrowed to short, so values above 32767 wrap to negative numbers.
            args.put("insertCount", (short) insertCount);
            args.put("deleteScrips", deleteScrips);
            args.put("deleteCount", (short) deleteCount);
            args.put("actionflag", (short) 0);
            args.put("channel", AppChannel.MOBILE_AND.toValue());

            SkRequestSender sender = new SkRequestSender(
                    activity, args, 3015,
                    "https://mobile.broker.example/skleap/service/marketwatch/leapMarketWatchUpdate",
                    new NoOpResponseHandler());
            sender.sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /* ================================================================== */
    /*  Rename / Remove Watchlist (with callback)                           */
    /* ================================================================== */

    /**
     * Renames or removes a watchlist, delivering the result via {@link WatchlistActionListener}.
     *
     * @param activity      the calling activity
     * @param position      the adapter position of the watchlist being modified
     * @param watchlistName the current watchlist name
     * @param newName       the new name
     * @param actionFlag    the action flag sent with the request
     * @param listener      callback to receive the result
     */
    public static void removeOrRenameWatchlist(final FragmentActivity activity,
                                                final int position,
                                                final String watchlistName,
                                                final String newName,
                                                final short actionFlag,
                                                final WatchlistActionListener listener) {
        // The result goes back through the handler together with the position and the new name, so
        // the listener can update the right row.
        if (NetworkUtils.isConnected(activity)) {
            LinkedHashMap<String, Object> args = new LinkedHashMap<>();
            if (CustomerSession.getInstance().customerId.equals("N/A")) {
                args.put("customerId", "0");
            } else {
                args.put("customerId", CustomerSession.getInstance().customerId);
            }
            args.put("loginId", CustomerSession.getInstance().loginId);
            args.put("mwName", watchlistName);
            args.put("mwRename", newName);
            args.put("actionFlag", actionFlag);

            SkRequestSender sender = new SkRequestSender(
                    activity, args, 3015,
                    "https://mobile.broker.example/skleap/service/marketwatch/leapRemoveRenameCustomWatch",
                    new RemoveRenameResponseHandler(activity, listener, position, actionFlag, newName));
            sender.sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /* ================================================================== */
    /*  Update Scrips — Insert/delete scrips in a watchlist                 */
    /* ================================================================== */

    /**
     * Inserts or deletes scrips in a watchlist according to the actionFlag parameter.
     * On success, the response is delivered via {@link WatchlistActionListener}.
     *
     * @param activity      the calling activity
     * @param watchlistName the watchlist to update
     * @param actionFlag    the action flag sent with the request
     * @param scrips        comma-separated scrip tokens
     * @param count         number of scrips being inserted/deleted
     * @param listener      callback to receive the result (may be null)
     * @param position      position passed back to the listener
     * @param removeOnly    flag passed back to the listener
     */
    public static void updateScrips(final Activity activity,
                                    final String watchlistName,
                                    final short actionFlag,
                                    final String scrips,
                                    final short count,
                                    final WatchlistActionListener listener,
                                    final int position,
                                    final boolean removeOnly) {
        // The listener may be null; the request is still sent and only toasts report the outcome.
        if (NetworkUtils.isConnected(activity)) {
            LinkedHashMap<String, Object> args = new LinkedHashMap<>();
            if (CustomerSession.getInstance().customerId.equals("N/A")) {
                args.put("customerId", "0");
            } else {
                args.put("customerId", CustomerSession.getInstance().customerId);
            }
            args.put("loginId", CustomerSession.getInstance().loginId);
            args.put("mwName", watchlistName);
            args.put("scripList", scrips);
            args.put("scripListCount", count);
            args.put("actionFlag", actionFlag);
            args.put("channelCode", AppChannel.MOBILE_AND.toValue());

            SkRequestSender sender = new SkRequestSender(
                    activity, args, 3015,
                    "https://mobile.broker.example/skleap/service/marketwatch/leapCustomWatchScripsInsUpdDel",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public void onData(int responseCode, byte[] data) {
                            try {
                                if (responseCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.noRecordFound));
                                } else if (responseCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                                    // A successful response with an empty body reports nothing to
                                    // the listener.
                                    if (data.length > 0) {
                                        ByteReader reader = new ByteReader(data);
                                        int scripCount = reader.readInt();
                                        // The status of the last scrip wins; without entries the negated flag is reported
                                        short errorCode = (short) (actionFlag * -1);
                                        // Each entry is a token int followed by a short status;
                                        // only the last status survives. For example, entries (5,
                                        // 1) and (9, 108) report 108.
                                        for (int j = 0; j < scripCount; j++) {
                                            reader.readInt();
                                            errorCode = reader.readShort();
                                        }
                                        if (listener != null) {
                                            listener.onScripsUpdated(errorCode, watchlistName, actionFlag, position, removeOnly);
                                        }
                                    }
                                } else {
                                    // Any other response code is turned into an error toast with
                                    // an empty message.
                                    onError("");
                                }
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, errorMessage);
                        }
                    });
            sender.sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Adds scrips to the MOST VIEWED watchlist. Called by
     * {@link WatchlistAddController} after a scrip is added to another watchlist.
     *
     * @param activity the calling activity
     * @param scrips   the scrips to add to MOST VIEWED
     */
    public static void addMostViewed(final FragmentActivity activity, String scrips) {
        // This flag is set before the request goes out; it is not reset here.
        AppUtils.getInstance().isEnabled = true;
        // The scrips string is always counted as one scrip and uses action 1 (insert), whatever it
        // contains.
        MarketWatchApi.updateScrips(activity, "MOST VIEWED", (short) 1, scrips, (short) 1, null, 0, false);
    }

    /* ================================================================== */
    /*  EzyWatchlist Settings — Fetch saved settings                       */
    /* ================================================================== */

    /**
     * Fetches the saved EzyWatchlist settings from the server and stores them
     * in local {@link MarketWatchPreference}.
     *
     * @param context the application or activity context
     */
    public static void fetchEzyWatchlistSetting(final Context context) {
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        // Guest sessions ("N/A") skip the fetch entirely, which also keeps Long.parseLong off that
        // text.
        if (!CustomerSession.getInstance().customerId.equals("N/A")) {
            args.put("req", (long) 1);
            args.put("digits", 1);
            args.put("custid", Long.parseLong(CustomerSession.getInstance().customerId));
            args.put("loginId", CustomerSession.getInstance().loginId);

            SkRequestSender sender = new SkRequestSender(
                    context, args, 2008,
                    "https://mobile.broker.example/skleap/service/setting/retrieveMobEzyOption",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public void onData(int responseCode, byte[] data) {
                            // Every response code except no-record is parsed, including error
                            // codes, and the stored settings are only replaced when the body holds
                            // non-empty JSON.
                            if (responseCode != ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                                ByteReader reader = new ByteReader(data);
                                reader.readInt();
                                // The body is a leading int, then a length-prefixed string holding
                                // a JSON array; only the "settings" field of its first element is
                                // kept.
                                String response = reader.readString(reader.readInt());
                                if (!TextUtils.isEmpty(response)) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(response);
                                        JSONObject settingObject = jsonArray.getJSONObject(0);
                                        String settings = settingObject.getString("settings");
                                        SharedPreferences.Editor editor = MarketWatchPreference.getInstance(context).preferences.edit();
                                        editor.putString("ezyWatchlistSetting", settings);
                                        editor.apply();
                                    } catch (JSONException ignored) {

                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {

                        }
                    });
            sender.sendPostRequest(1);
        }
    }

    /* ================================================================== */
    /*  EzyWatchlist Settings — Save settings                               */
    /* ================================================================== */

    /**
     * Saves EzyWatchlist settings data to the server.
     *
     * <p>The result is delivered asynchronously via the
     * {@link SettingsCallback}.</p>
     *
     * @param context       the application or activity context
     * @param settings      the settings string to save to the server
     * @param callback      the callback to receive the result
     */
    public static void saveEzyWatchlistSetting(final Context context,
                                               String settings, final SettingsCallback callback) {
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        // There is no "N/A" guard here, so a guest session makes Long.parseLong throw before any
        // request is sent.
        args.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
        args.put("loginId", CustomerSession.getInstance().loginId);
        args.put("actionFlag", (short) 1);
        args.put("settingsData", settings);

        SkRequestSender sender = new SkRequestSender(
                context, args, 2008,
                "https://mobile.broker.example/skleap/service/setting/insertMobEzyOption",
                new SettingsSaveResponseHandler(callback));
        sender.sendPostRequest(1);
    }
}
