/*
 * Keeps a cache of exchange trading statuses and tells callers whether trading is allowed. A
 * singleton holds the latest activity, which is used for requests and error dialogs.
 * fetchAllStatuses downloads every exchange's status and stores each one as a timestamped pair in
 * the AppUtils cachedPairs map. fetchExchangeStatus does the same for one exchange and then calls
 * the action listener. checkExchangesStatus and checkExchangeStatus consult the cache first and go
 * to the network only when an entry is missing or, with no live feed, is stale or may not be
 * reused. Listeners are kept in fields, so each check replaces the listener set by the previous
 * call.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.socket.StompClient;
import settings.UserSettingsManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class MarketStatusFetcher {
    /**
     * Set by checkExchangesStatus and called after a bulk fetch or a full cache hit.
     */
    public StatusListener statusListener;
    /**
     * Set by checkExchangeStatus; fetchExchangeStatus reports its allowed or blocked result here.
     */
    public StatusActionListener actionListener;
    /**
     * The activity is static and is replaced each time getInstance runs, so the latest activity
     * is kept.
     */
    public static Activity activity;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static MarketStatusFetcher instance;

    /**
     * Stores the activity only in the static field; the instance itself holds no activity.
     */
    public MarketStatusFetcher(Activity activity) {
        MarketStatusFetcher.activity = activity;
    }

    /**
     * The live feed counts as enabled only when settingsFlag equals 1 and the feed socket exists
     * and reports connected. While it is enabled, both check methods accept any cached status
     * without the age test.
     */
    public static boolean isLiveFeedEnabled() {
        return UserSettingsManager.getInstance().settingsFlag == 1 && app.feed2.FeedManager.getInstance().socketClient != null
                && ((StompClient) app.feed2.FeedManager.getInstance().socketClient).connected;
    }

    /**
     * Only the first call constructs the instance; every call, including the first, ends by
     * storing the given activity.
     */
    public static MarketStatusFetcher getInstance(Activity activity) {
        if (instance == null) {
            instance = new MarketStatusFetcher(activity);
        }
        MarketStatusFetcher.activity = activity;
        return instance;
    }

    /**
     * Requests the status of every exchange and refreshes each cache entry from the reply;
     * statusListener is called once after all records are stored, not once per record.
     */
    public final void fetchAllStatuses() {
        SkRequestSender skRequestSender = new SkRequestSender(activity, "https://mobile.example/skleap/service/marketInfo/getStatus/ALL/0", new SkRequestSender.JsonListener() {
            @Override
            public final void onData(JSONObject jSONObject) {
                int count;
                try {
                    // An empty Count is read as zero records, but Length and Data must still
                    // parse.
                    String countText = jSONObject.get("Count").toString();
                    if (!TextUtils.isEmpty(countText)) {
                        count = Integer.parseInt(countText);
                    } else {
                        count = 0;
                    }
                    int length = Integer.parseInt(jSONObject.get("Length").toString());
                    byte[] data = Base64.decode(jSONObject.get("Data").toString(), 0);
                    // The record size is the total length divided by the count. For example,
                    // Length 12 with Count 3 gives 4-byte records. A count of 0 gives a size of 0
                    // and no records are read.
                    int recordSize = count > 0 ? length / count : 0;
                    // Progress is dismissed once the payload is decoded, before the records are
                    // stored.
                    AppUtils.getInstance().dismissProgress();
                    if (!TextUtils.isEmpty(countText) && count > 0) {
                        // Each record holds an exchange id followed by its status, both as shorts
                        for (int i2 = 0; i2 < count; i2++) {
                            // Record i spans bytes recordSize*i up to, but not including,
                            // recordSize*(i+1); with 4-byte records the third record is bytes 8 to
                            // 11. If Data is shorter than that, copyOfRange pads the copy with
                            // zero bytes.
                            byte[] record = Arrays.copyOfRange(data, recordSize * i2, recordSize * (i2 + 1));
                            // A fresh ByteBuffer uses big-endian order, so the bytes 0x00 0x05
                            // read as the short 5.
                            ByteBuffer buffer = ByteBuffer.allocate(record.length);
                            buffer.put(record);
                            try {
                                ((Buffer) buffer).position(0);
                            } catch (Exception unused) {
                            }
                            // If the record is shorter than two bytes, reading the id fails and
                            // the id stays 0. The status is then read from offset 0, which fails
                            // too and leaves it at 0. With two or three bytes the id is read, but
                            // the status stays 0.
                            short exchangeId = 0;
                            short statusOffset = 2;
                            try {
                                exchangeId = buffer.getShort(0);
                            } catch (IndexOutOfBoundsException e) {
                                e.toString();
                                statusOffset = 0;
                            }
                            try {
                                ((Buffer) buffer).position(statusOffset);
                            } catch (Exception unused2) {
                            }
                            short status = 0;
                            try {
                                status = buffer.getShort(statusOffset);
                            } catch (IndexOutOfBoundsException e2) {
                                e2.toString();
                            }
                            AppUtils appUtils = AppUtils.getInstance();
                            String exchangeKey = String.valueOf(exchangeId);
                            // The key is the exchange id as decimal text. The value pairs the
                            // current time in milliseconds with the status as text, which the
                            // check methods later age and parse back to an int.
                            Pair<Long, String> pair = new Pair<>(Calendar.getInstance().getTimeInMillis(), String.valueOf(status));
                            // The map is created here when absent, so a fetch can fill the cache
                            // before anything else has.
                            if (appUtils.cachedPairs == null) {
                                appUtils.cachedPairs = new HashMap<>();
                            }
                            // put replaces any older entry for the same exchange and resets its
                            // age to zero.
                            appUtils.cachedPairs.put(exchangeKey, pair);
                        }
                    }
                    // Reached after all records are stored, including when Count was empty or
                    // zero.
                    StatusListener statusListener = MarketStatusFetcher.this.statusListener;
                    if (statusListener != null) {
                        statusListener.onStatusUpdated();
                    }
                } catch (Exception unused3) {
                }
            }

            @Override
            public final void onError(String message) {
                // A failed request only dismisses progress and shows the message in an alert;
                // statusListener is not called.
                AppUtils.getInstance().dismissProgress();
                Activity activity = MarketStatusFetcher.activity;
                // The dialog is skipped when the static activity is null or finishing.
                if (activity != null && !activity.isFinishing()) {
                    DialogManager.getInstance(MarketStatusFetcher.activity).showSingleButtonAlert("Alert", message, "Ok", -1, true, null);
                }
            }
        });
        skRequestSender.sendGetRequest();
    }

    /**
     * Checks the cached status of each listed exchange and starts at most one bulk fetch. The
     * first exchange that has no entry, or whose entry may not be reused while the live feed is
     * off, calls fetchAllStatuses and ends the scan. If every entry is usable, statusListener is
     * called directly.
     */
    public final void checkExchangesStatus(ArrayList<Exchanges> arrayList, boolean useCache, StatusListener statusListener) {
        this.statusListener = statusListener;
        // True when a fetch was started; the fetch's response then calls statusListener, and the
        // direct call below is skipped.
        boolean fetched = false;
        if (arrayList != null) {
            Iterator<Exchanges> it = arrayList.iterator();
            while (it.hasNext()) {
                Exchanges exchanges = it.next();
                // Looked up by the exchange's numeric value; fetched entries are stored under that
                // same id.
                Pair<Long, String> cachedPair = AppUtils.getInstance().getCachedPair(exchanges.getValue());
                if (cachedPair != null) {
                    // With the live feed connected, any cached entry is accepted whatever its age
                    // or the useCache flag.
                    if (!isLiveFeedEnabled()) {
                        // When useCache is false, a cached entry is not trusted and a refetch is forced.
                        // When useCache is true, the entry is reused while it is at most 60 seconds old.
                        if (useCache) {
                            if (useCache) {
                                long longValue = cachedPair.first.longValue();
                                // Age example: an entry stamped 90000 ms ago gives 90 seconds,
                                // which is over 60 and forces a fetch. 60999 ms truncates to 60
                                // seconds and is still reused.
                                long timeInMillis = Calendar.getInstance().getTimeInMillis() - longValue;
                                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                                if (!(timeUnit.toSeconds(timeInMillis) <= 60)) {
                                    fetchAllStatuses();
                                    fetched = true;
                                    break;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            fetchAllStatuses();
                            fetched = true;
                            break;
                        }
                    } else {
                        continue;
                    }
                } else {
                    fetchAllStatuses();
                    fetched = true;
                    break;
                }
            }
            // No fetch was started, so the caller is answered from the cache at once. An empty
            // list also ends here.
            if (!fetched) {
                StatusListener listener = this.statusListener;
                if (listener != null) {
                    listener.onStatusUpdated();
                    return;
                }
                return;
            }
            return;
        }
        // A null list skips the cache and always fetches all statuses.
        fetchAllStatuses();
    }

    /**
     * Decides for one exchange whether trading is allowed, answering from the cache when it can
     * and otherwise through fetchExchangeStatus. The cache rules match checkExchangesStatus: with
     * the live feed any entry is accepted; without it, useCache false or an entry older than 60
     * seconds forces a fetch. Any exception, such as a null exchange or a non-numeric cached
     * status, is swallowed and no listener is called.
     */
    public final void checkExchangeStatus(Exchanges exchanges, boolean useCache, StatusActionListener statusActionListener) {
        try {
            this.actionListener = statusActionListener;
            Pair<Long, String> cachedPair = AppUtils.getInstance().getCachedPair(exchanges.getValue());
            if (cachedPair != null) {
                if (!isLiveFeedEnabled()) {
                    if (!useCache) {
                        fetchExchangeStatus(exchanges);
                        return;
                    }
                    if (useCache) {
                        long longValue = cachedPair.first.longValue();
                        long timeInMillis = Calendar.getInstance().getTimeInMillis() - longValue;
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        if (!(timeUnit.toSeconds(timeInMillis) <= 60)) {
                            fetchExchangeStatus(exchanges);
                            return;
                        }
                    }
                }
                StatusActionListener listener = this.actionListener;
                if (listener != null) {
                    // Status 1, 11 or 3 allows trading; any other value, for example 2, reports
                    // blocked.
                    if (Integer.parseInt(cachedPair.second) != 1 && Integer.parseInt(cachedPair.second) != 11 && Integer.parseInt(cachedPair.second) != 3) {
                        listener.onTradingBlocked();
                        return;
                    }
                    listener.onTradingAllowed();
                }
            } else {
                // Nothing is cached for this exchange, so the listener is answered only when the
                // request's response is handled.
                fetchExchangeStatus(exchanges);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Requests the status of one exchange, using the Exchanges value's string form in the URL
     * path. It caches and reports only the record whose id matches that exchange.
     */
    public final void fetchExchangeStatus(final Exchanges exchanges) {
        SkRequestSender skRequestSender = new SkRequestSender(activity, "https://mobile.example/skleap/service/marketInfo/getStatus/" + exchanges + "/0", new SkRequestSender.JsonListener() {
            @Override
            public final void onData(JSONObject jSONObject) {
                int count;
                try {
                    String countText = jSONObject.get("Count").toString();
                    if (!TextUtils.isEmpty(countText)) {
                        count = Integer.parseInt(countText);
                    } else {
                        count = 0;
                    }
                    int length = Integer.parseInt(jSONObject.get("Length").toString());
                    byte[] data = Base64.decode(jSONObject.get("Data").toString(), 0);
                    int recordSize = length / count;
                    AppUtils.getInstance().dismissProgress();
                    if (!TextUtils.isEmpty(countText) && count > 0) {
                        // Each record holds an exchange id followed by its status, both as shorts
                        for (int i2 = 0; i2 < count; i2++) {
                            byte[] record = Arrays.copyOfRange(data, recordSize * i2, recordSize * (i2 + 1));
                            ByteBuffer buffer = ByteBuffer.allocate(record.length);
                            buffer.put(record);
                            try {
                                ((Buffer) buffer).position(0);
                            } catch (Exception unused) {
                            }
                            short exchangeId = 0;
                            short statusOffset = 2;
                            try {
                                exchangeId = buffer.getShort(0);
                            } catch (IndexOutOfBoundsException e) {
                                e.toString();
                                statusOffset = 0;
                            }
                            try {
                                ((Buffer) buffer).position(statusOffset);
                            } catch (Exception unused2) {
                            }
                            short status = 0;
                            try {
                                status = buffer.getShort(statusOffset);
                            } catch (IndexOutOfBoundsException e2) {
                                e2.toString();
                            }
                            // Records for other exchanges in the reply are neither cached nor
                            // reported; if none matches, no listener is called.
                            if (exchangeId == exchanges.getValue()) {
                                AppUtils appUtils = AppUtils.getInstance();
                                String exchangeKey = String.valueOf(exchangeId);
                                Pair<Long, String> pair = new Pair<>(Calendar.getInstance().getTimeInMillis(), String.valueOf(status));
                                if (appUtils.cachedPairs == null) {
                                    appUtils.cachedPairs = new HashMap<>();
                                }
                                appUtils.cachedPairs.put(exchangeKey, pair);
                                // Same rule as the cached path: 1, 11 or 3 allows trading.
                                if (status != 1 && status != 11 && status != 3) {
                                    StatusActionListener statusActionListener = MarketStatusFetcher.this.actionListener;
                                    if (statusActionListener != null) {
                                        statusActionListener.onTradingBlocked();
                                    }
                                } else {
                                    StatusActionListener statusActionListener = MarketStatusFetcher.this.actionListener;
                                    if (statusActionListener != null) {
                                        statusActionListener.onTradingAllowed();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception unused3) {
                    // Any failure while parsing dismisses progress and reports blocked.
                    AppUtils.getInstance().dismissProgress();
                    StatusActionListener statusActionListener = MarketStatusFetcher.this.actionListener;
                    if (statusActionListener != null) {
                        statusActionListener.onTradingBlocked();
                    }
                }
            }

            @Override
            public final void onError(String message) {
                // A network error only shows an alert; actionListener is not called, so the caller
                // gets neither allowed nor blocked.
                AppUtils.getInstance().dismissProgress();
                Activity activity = MarketStatusFetcher.activity;
                if (activity != null && !activity.isFinishing()) {
                    DialogManager.getInstance(MarketStatusFetcher.activity).showSingleButtonAlert("Alert", message, "Ok", -1, true, null);
                }
            }
        });
        skRequestSender.sendGetRequest();
    }

    /**
     * Receives the result for a single exchange from checkExchangeStatus or fetchExchangeStatus.
     */
    public interface StatusActionListener {
        void onTradingAllowed();

        void onTradingBlocked();
    }

    /**
     * Signals that cached statuses are ready; it carries no data, so receivers read the statuses
     * from the cache.
     */
    public interface StatusListener {
        void onStatusUpdated();
    }
}
