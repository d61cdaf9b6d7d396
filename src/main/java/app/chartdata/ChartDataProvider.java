/*
 * Fetches chart bars for a scrip, caches them in memory by a key of exchange, scrip, start index
 * and end index, and hands the results to chart listeners. getBars sets up a cache entry and a
 * pending listener, then calls requestChart. requestChart either fetches once or starts a poll
 * loop that refetches the pending request about every second. fetchData checks the network and
 * builds a ChartRequest, which sends one of four request kinds; responses are parsed, then
 * prepended by applyBars or merged by mergeBars. The loading flag, currentSymbolKey, listener and
 * the caches are shared by all these paths, and stopUpdates ends polling.
 */
package app.chartdata;

import android.os.Handler;
import android.util.Base64;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.chart.ChartPeriod;
import app.chart.Period;
import app.chart2.Candle;
import app.chart2.ChartDataKey;
import app.chart2.ValueProvider;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.shake.FeelItSayItFragment;

import indicators.PivotPointStudy;
import indicators.RenkoStudy;
import indicators.Study;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * A single shared provider; getInstance rebinds chartView on every call, so network responses,
 * alerts and repaints always go to the chart that called most recently.
 */
public final class ChartDataProvider {
    /**
     * Created lazily in getInstance, so every chart shares one provider and one set of caches.
     */
    public static ChartDataProvider instance;
    /**
     * The request that updateRunnable replays on each poll; requestChart sets it only when it
     * starts a refresh and deferred is false.
     */
    public app.chart2.ChartDataKey pendingRequest;
    /**
     * Stops scheduleRefresh from queuing a second delayed daily fetch; the JSON feed handler
     * clears it and does not merge that batch when it is set.
     */
    public boolean scheduled;
    /**
     * Polling gate checked by updateRunnable; while false the loop keeps checking every 100 ms
     * without fetching.
     */
    public boolean active = true;
    /**
     * Receives bar and pivot callbacks; requestChart replaces it on every call, so the last caller
     * gets mergeBars and pivot notifications.
     */
    public ChartListener listener;
    public Handler handler = new Handler();
    /**
     * Key of the series being shown, in buildKey form; applyBars and mergeBars notify only when
     * their key equals this one.
     */
    public String currentSymbolKey;
    /**
     * True once a refresh poll has started; requestChart will not start another until stopUpdates
     * resets it.
     */
    public boolean deferred = false;
    /**
     * Set while a fetch is in flight and cleared by every response or error handler and by each
     * early return in fetchData, so updateRunnable never starts overlapping fetches.
     */
    public boolean loading = false;
    /**
     * Last bar time and ATR for each exchange~scrip pair, filled by readBarsAndCache;
     * scheduleRefresh reads it to skip a refetch when the last bar is from today.
     */
    public HashMap<String, LastBarInfo> lastBars = new HashMap<>();
    /**
     * Volume baseline per series key, taken from the last bar of a first load; mergeBars adds
     * incoming volume to it for intervals above DAILYALL.
     */
    public HashMap<String, Long> lastTimes = new HashMap<>();
    /**
     * Pivot cache key most recently built by buildPivotKey.
     */
    public String currentKey;
    /**
     * RenkoStudy that made the most recent ATR lookup; the assignment compiles, so RenkoStudy is a
     * LoadToken.
     */
    public LoadToken pendingToken;

    /**
     * Pivot key mapped to a table of period title ("Daily", "Weekly" and so on) to the candle for
     * that period.
     */
    public HashMap<String, HashMap<String, ValueProvider>> cachedPivots =
            new HashMap<>();
    /**
     * Bars per buildKey key, oldest first: applyBars prepends history and mergeBars appends newer
     * bars, growing the same list that getBars returned.
     */
    public HashMap<String, List<ValueProvider>> cachedBars =
            new HashMap<>();
    /**
     * Listener waiting for a key's first load; applyBars delivers onInitialBars and removes it,
     * and getBars treats its presence as a load still in flight.
     */
    public HashMap<String, ChartListener> pendingListeners =
            new HashMap<>();
    /**
     * Key of the last ATR lookup, built from exchange, lot size and ATR value.
     */
    public String lastRequestKey;
    /**
     * ATR results keyed like lastRequestKey; on a hit fetchLatestValue passes the stored string to
     * the study and sends no request.
     */
    public HashMap<String, String> cachedResults =
            new HashMap<>();

    /**
     * Chart that was bound by the latest getInstance call; used for context, spinner state, noData
     * and repaints.
     */
    public ChartView chartView;
    /**
     * Poll loop: when active and idle it refetches pendingRequest and checks again after 1000 ms;
     * if a fetch is running or polling is inactive it checks again after 100 ms.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // stopUpdates nulls handler, so the next scheduled run returns here and the loop ends.
            if (handler == null) {
                return;
            }

            if (active) {
                if (!loading) {
                    // Set before fetchData so a tick that runs before the response arrives does
                    // not send a second request.
                    loading = true;
                    fetchData(pendingRequest);
                    handler.postDelayed(this, 1000);
                } else {
                    handler.postDelayed(this, 100);
                }
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public String logTag = ChartDataProvider.class.getSimpleName();

    /**
     * Synchronized so concurrent first calls cannot create two instances; it also recreates the
     * handler if stopUpdates cleared it.
     */
    public static synchronized ChartDataProvider getInstance(ChartView chart) {
        if (instance == null) {
            instance = new ChartDataProvider();
        }

        ChartDataProvider provider = instance;
        provider.chartView = chart;
        if (provider.handler == null) {
            provider.handler = new Handler();
        }

        return instance;
    }

    /**
     * Makes the full-screen no-network alert appear once per outage; it is reset after the next
     * successful network check.
     */
    public boolean noNetworkAlerted = false;

    /**
     * Skips the fetch when offline (stops the spinner and alerts once in full screen) or when the
     * feedback fragment is showing in full screen; each skip clears loading so the poll can try
     * again. Otherwise the ChartRequest constructor sends the request itself.
     */
    public void fetchData(ChartDataKey request) {
        if (NetworkUtils.isNetworkAvailable(chartView.getContext())) {
            // In full screen the chart's context is cast to ChartFullScreen, which is a
            // precondition of this branch.
            if (chartView.chartRender.fullScreen) {
                ChartFullScreen chartFullScreen = (ChartFullScreen) chartView.getContext();
                boolean feelShakeRequired = false;
                // A failed fragment lookup is treated as "no feedback fragment", so the fetch goes
                // ahead.
                try {
                    if (chartFullScreen.getSupportFragmentManager()
                            .findFragmentById(R.id.frame_container) instanceof FeelItSayItFragment) {
                        feelShakeRequired = true;
                    }
                } catch (Exception ex) {
                }

                if (feelShakeRequired) {
                    loading = false;
                    return;
                }
            }

            noNetworkAlerted = false;
            new ChartRequest(request);
        } else {
            chartView.setDownloading(false);
            loading = false;
            if (chartView.chartRender.fullScreen && !noNetworkAlerted) {
                noNetworkAlerted = true;
                DialogManager.getInstance(chartView.getContext())
                        .showSingleButtonAlert("Alert",
                                chartView
                                        .getContext()
                                        .getResources()
                                        .getString(R.string.noNetworkMessage),
                                "Ok",
                                -1,
                                false,
                                null);
            }
        }
    }

    /**
     * Marker type with no methods, used only as the type of pendingToken.
     */
    public abstract interface LoadToken {

    }

    /**
     * Per-scrip record of the newest bar seen, written by readBarsAndCache.
     */
    public final class LastBarInfo {
        public float atr;
        public long time;

        public LastBarInfo() {

        }
    }

    /**
     * One network request whose constructor picks the endpoint and payload from the ChartDataKey
     * and sends it at once; the response callbacks branch on requestType.
     */
    public final class ChartRequest {
        //inputs
        public ChartDataKey request;
        /**
         * Payload for the chart POST; it is a field, so onError can log it next to the url.
         */
        public LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        //process
        // 1 = adjusted feed, 2 = full chart load, 3 = incremental update, 4 = renko ATR data
        public int requestType;
        /**
         * Endpoint chosen in the constructor; type 1 appends path segments to it.
         */
        public String url;

        /**
         * Three cases: a scrip-only key sends the renko ATR request (type 4), an adjusted key with
         * start index 0 or 2 uses the feed GET (type 1), and everything else uses the chart POST
         * as a full load (type 2) or an incremental one (type 3).
         */
        public ChartRequest(ChartDataKey request) {
            this.request = request;

            int type = 0;
            if (this.request.fromScripOnly) {
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();

                // The value from getLotSize serves as the scrip code in every payload and key in
                // this class.
                short exchange = (short) this.request.scrip.getExchange().getValue();
                int scripCode = this.request.scrip.getLotSize();

                String bits = FeedApiType.getBitValue(FeedApiType
                        .API_CHART_RENKO_ATR_DATA);
                // The request code is parsed from the API bit string, and digits records that
                // string's length.
                long requestCode = NetworkUtils.parseBitValue(bits);
                int digits = bits.length();

                params.put("request", requestCode);
                params.put("digits", digits);
                // Exchange value and scrip code are joined as decimal text, so exchange 1 with
                // code 500 gives "1500".
                params.put("scripCode", "" + exchange + scripCode);
                params.put("intervals", String.valueOf(Period.DAILYALL.getValue()));
                params.put("channelCode", (int) AppChannel.MOBILE_AND.toValue());
                url = "https://mobile.chartfeed.example/skleap/service/chart/getLeapPivotdata";
                requestType = 4;

                SkRequestSender skRequestSender =
                        new SkRequestSender(chartView.getContext(),
                                params,
                                3006,
                                url,
                                new PriceFeedHandler(this));
                // Type 4 replies go to PriceFeedHandler rather than to the listeners defined
                // below.
                skRequestSender.sendPostRequest(2);
            } else if (this.request.adjusted &&
                    (this.request.startIndex == 0 ||
                            this.request.startIndex == 2))
            {
                url = "https://mobile.chartfeed.example/skleap/service/feed/getFeed/";

                String bits = FeedApiType.getBitValue(FeedApiType
                        .FEEDBITS_CHARTS);
                long requestCode = ByteReader.toLong(bits);
                int digits = bits.length();

                // The GET path carries requestCode, digits and exchange+scrip as segments, e.g.
                // ".../<code>/<digits>/1500".
                url = url + requestCode + "/" + digits + "/" +
                        this.request.scrip.getExchange().getValue() + "" +
                        this.request.scrip.getLotSize();

                requestType = 1;
            } else {
                IScrip scrip = this.request.scrip;
                int startIndex = this.request.startIndex;
                int endIndex = this.request.endIndex;

                // Used only to find cached bars and work out where to resume.
                String symbolKey = buildKey(scrip, startIndex, endIndex);

                String bits = FeedApiType.getBitValue(FeedApiType.API_CHART_DATA);
                long requestCode = ByteReader.toLong(bits);
                int digits = bits.length();

                // Resume point: intraday takes the oldest cached bar's time and other intervals
                // take the newest; with no cached bars it is 0. A daily cache with bars at 100 and
                // 200 gives 200.
                long lastTime = cachedBars.containsKey(symbolKey) &&
                        cachedBars.get(symbolKey).size() != 0 ?
                        (request.intraday ? ((Candle) cachedBars.get(symbolKey).get(0)).timestamp :
                        ((Candle) cachedBars.get(symbolKey).get(
                                cachedBars.get(symbolKey).size() - 1)).timestamp) :
                        0;
                // Intraday or an empty cache means a full load (2); otherwise an incremental
                // update (3) from lastTime.
                requestType = request.intraday || lastTime == 0 ?
                        2 :
                        3;

                // params is a field, so it is cleared before this request's entries are added.
                params.clear();
                // Chart type: start index 2 gives 2, start index 1 on a non-intraday key gives 0,
                // and anything else gives 1 (start 0 gives 1).
                type = request.startIndex == 2 ?
                        2 : (request.startIndex == 1 && !request.intraday) ? 0 :
                        1;
                params.put("charttype", (short) type);
                params.put("request", requestCode);
                params.put("digits", digits);
                params.put("exchange", (short) this.request.scrip.getExchange().getValue());
                params.put("scripcode", this.request.scrip.getLotSize());
                params.put("interval", this.request.endIndex);
                // Sent as the server-side start point: 0 for a fresh load, otherwise the timestamp
                // worked out above.
                params.put("startidx", lastTime);

                url = "https://mobile.chartfeed.example/skleap/service/chart/getLeapChartsApi/";
            }

            // The same test as the type 1 branch, so only feed requests go through the JSON GET
            // listener; the rest use the byte POST listener.
            if (this.request.adjusted &&
                    (this.request.startIndex == 0 ||
                            this.request.startIndex == 2))
            {
                SkRequestSender skRequestSender =
                        new SkRequestSender(chartView.getContext(),
                                url,
                                new SkRequestSender.JsonListener() {
                                    @Override
                                    public void onData(JSONObject response) {
                                        // Cleared first so polling resumes even if parsing below
                                        // throws.
                                        loading = false;

                                        if (requestType == 1) {
                                            try {
                                                // The reply carries Count, Base64 Data, and the
                                                // Request and Digits values needed to decode each
                                                // candle.
                                                int count = Integer.parseInt(
                                                        response.get("Count").toString());

                                                // With a zero count Data is not read, and an empty
                                                // string is decoded instead.
                                                String dataBytes = count > 0 ?
                                                        response.get("Data").toString() : "";

                                                byte[] dataBytesArray = Base64.decode(dataBytes,
                                                        Base64.DEFAULT);
                                                ByteReader datain = new ByteReader(dataBytesArray);

                                                // A zero count means nothing new: only noData and
                                                // the spinner are updated before a repaint.
                                                if (count != 0) {
                                                    ArrayList<ValueProvider> bars = readBarsAndCache(datain,
                                                            count,
                                                            Integer.parseInt(response.get("Request").toString()),
                                                            Integer.parseInt(response.get("Digits").toString()));

                                                    // readBarsAndCache has already updated lastBars;
                                                    // while a daily refresh is scheduled the batch is
                                                    // not merged and the flag is cleared.
                                                    if (!scheduled) {
                                                        mergeBars(bars, request.cacheKey());
                                                    } else {
                                                        scheduled = false;
                                                    }
                                                } else {
                                                    // This path looks up currentSymbolKey, not the
                                                    // request's own cache key.
                                                    if (cachedBars.containsKey(currentSymbolKey)) {
                                                        List<ValueProvider> bars = cachedBars
                                                                .get(currentSymbolKey);
                                                        chartView.setDownloading(false);
                                                        chartView.chartRender.noData = bars
                                                                .size() == 0;

                                                    }

                                                    if (chartView != null) {
                                                        chartView.setDownloading(false);
                                                        chartView.invalidate();
                                                    }
                                                }
                                            } catch (Exception e1) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // A failed feed request stops the spinner, sets noData
                                        // from the cache, repaints, and then clears loading.
                                        if (cachedBars.containsKey(currentSymbolKey)) {
                                            List<ValueProvider> bars = cachedBars
                                                    .get(currentSymbolKey);
                                            chartView.setDownloading(false);
                                            chartView.chartRender.noData = bars
                                                    .size() == 0;

                                        }

                                        if (chartView != null) {
                                            chartView.invalidate();
                                        }

                                        loading = false;
                                    }
                                });

                skRequestSender.sendGetRequest();
            } else {
                SkRequestSender skRequestSender =
                        new SkRequestSender(chartView.getContext(),
                                params,
                                3006,
                                url,
                                new SkRequestSender.ResponseListener() {
                                    @Override
                                    public void onData(int responseCode, byte[] data) {
                                        // Cleared before parsing so a parse error cannot leave
                                        // polling stuck.
                                        loading = false;

                                        try {
                                            if (requestType == 3) {
                                                // For an incremental update every code except "no
                                                // record found" is parsed: an int count, then that
                                                // many length-prefixed ticks, which are merged into
                                                // the cache.
                                                if (responseCode != ErrorCode
                                                        .ERR_CODE_NO_RECORD_FOUND.getValue())
                                                {
                                                    ByteReader datain = new ByteReader(data);
                                                    datain.seek(0);

                                                    int count = datain.readInt();
                                                    // A zero count yields null, so mergeBars changes
                                                    // nothing and sends no onBarsLoaded.
                                                    ArrayList<ValueProvider> bars = count != 0 ? readTicks(count, datain) : null;
                                                    mergeBars(bars, request.cacheKey());
                                                }
                                            } else if (requestType == 2) {
                                                // A failed full load keeps the cached bars and only
                                                // updates noData; a successful one is prepended
                                                // through applyBars.
                                                if (responseCode != ErrorCode
                                                        .ERR_CODE_SUCCESS.getValue())
                                                {
                                                    if (cachedBars.containsKey(request.cacheKey())) {
                                                        List<ValueProvider> bars = cachedBars
                                                                .get(request.cacheKey());
                                                        chartView.setDownloading(false);
                                                        chartView.chartRender.noData = bars
                                                                .size() == 0;

                                                    }
                                                } else {
                                                    ByteReader datain = new ByteReader(data);
                                                    datain.seek(0);

                                                    int count = datain.readInt();
                                                    ArrayList<ValueProvider> bars = count != 0 ? readTicks(count, datain) : null;
                                                    applyBars(bars, request.cacheKey(), request);
                                                }

                                                // After a non-intraday full load a refresh poll is
                                                // started; requestChart ignores it if a poll is
                                                // already deferred.
                                                if (!request.intraday) {
                                                    requestChart(request.startIndex,
                                                            request.endIndex,
                                                            listener,
                                                            request.scrip,
                                                            false,
                                                            true);
                                                }
                                            }
                                        } catch (Exception e1) {
                                            // A parse failure stops the spinner only for a full
                                            // load; incremental failures are dropped silently.
                                            if (requestType == 2) {
                                                chartView.setDownloading(false);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        try {
                                            // Only non-adjusted requests are logged, with the url
                                            // and payload joined into one string.
                                            if (!request.adjusted) {
                                                ErrorLogger errorLogger = new ErrorLogger(chartView.getContext());
                                                String errorUrl = url + params.toString();
                                                errorLogger.logError(
                                                        error,
                                                        "Mandatory",
                                                        errorUrl,
                                                        "ChartDataProvider",
                                                        null);
                                            }
                                        } catch (Exception ex) {
                                        }

                                        // Only failed full loads touch noData and repaint; for
                                        // every type loading is cleared last.
                                        if (requestType == 2) {
                                            if (cachedBars.containsKey(currentSymbolKey)) {
                                                List<ValueProvider> bars = cachedBars
                                                        .get(currentSymbolKey);
                                                chartView.setDownloading(false);
                                                chartView.chartRender.noData = bars
                                                        .size() == 0;

                                            }

                                            if (chartView != null) {
                                                chartView.invalidate();
                                            }
                                        }

                                        loading = false;
                                    }
                                });

                skRequestSender.sendPostRequest(2);
            }
        }

        /**
         * Decodes count candles; keeps those whose scrip code matches the request's, but records
         * lastBars for every candle under its exchange~scrip key, with ATR taken from average and
         * floored at 0. Any exception returns null and drops the partial list.
         */
        public ArrayList<ValueProvider> readBarsAndCache(ByteReader datain, int count,
                                                         int requestType, int digits) {
            ArrayList<ValueProvider> ret = new ArrayList<>();
            try {
                for (int b = 0; b < count; b++) {
                    Candle candle = new Candle(requestType, digits, datain);
                    if (candle.scripCode == request.scrip.getLotSize()) {
                        ret.add(candle);
                    }

                    LastBarInfo lastBarInfo = new LastBarInfo();
                    lastBarInfo.time = candle.timestamp;
                    lastBarInfo.atr = candle.average > 0 ? candle.average : 0;
                    lastBars.put(candle.exchangeCode + "~" + candle.scripCode, lastBarInfo);
                }
            } catch (Exception e1) {
                e1.getMessage();
                return null;
            }

            return ret;
        }

        /**
         * Decodes count length-prefixed tick blocks into candles, with 4 decimals for the RN and
         * RM exchanges and 2 for all others; any exception returns null.
         */
        public ArrayList<ValueProvider> readTicks(int count, ByteReader datain) {
            try {
                int decimals = request.scrip.getExchange().getValue() == Exchanges.RN.getValue() ||
                        request.scrip.getExchange().getValue() == Exchanges.RM.getValue() ?
                        4 : 2;

                ArrayList<ValueProvider> ret = new ArrayList<>();

                if (request.endIndex ==
                        Period.TICK_BY_TICK.getValue())
                {
                    int i;
                    for (i = 0; i < count; i++) {
                        byte[] tickData = datain.readBytes(datain.readInt());
                        Candle candle = new Candle(decimals, tickData, request.scrip.getExchange().getValue());
                        ret.add(candle);
                    }
                } else {
                    int i;
                    for (i = 0; i < count; i++) {
                        byte[] tickData = datain.readBytes(datain.readInt());
                        Candle candle = new Candle(decimals, tickData, request.scrip.getExchange().getValue());
                        ret.add(candle);
                    }
                }

                return ret;
            } catch (Exception e1) {
                e1.getMessage();
                return null;
            }
        }
    }

    /**
     * Field order is exchange short code, scrip code, start index, end index; for code 500, start
     * 1 and end 5 the key ends in "~500~1~5", and mergeBars reads the fourth field as the
     * interval.
     */
    public static String buildKey(IScrip scrip, int startIndex, int endIndex) {
        return Exchanges.getExchangeShort(
                scrip.getExchange().getValue()) + "~" + String.valueOf(scrip.getLotSize()) + "~" +
                startIndex + "~" + endIndex;
    }

    /**
     * Folds ticks into the cached list: a tick in the same period as the last bar updates that
     * bar, a strictly newer one is appended, and others are dropped. Nothing happens for a null
     * list or an uncached key, and listeners are told only when key is the current one.
     */
    public void mergeBars(ArrayList<ValueProvider> ticks, String key) {
        try {
            ArrayList<ValueProvider> addedBars = new ArrayList<>();
            if (ticks != null && cachedBars.containsKey(key)) {
                List<ValueProvider> bars = cachedBars.get(key);
                // Fourth key field, i.e. the end index used as the interval.
                int interval = Integer.parseInt(key.split("~")[3]);
                for (Object tick : ticks) {
                    Candle candle = (Candle) tick;

                    if (bars.size() > 0 && candle.isSamePeriod(
                            (Candle) bars.get(bars.size() - 1),
                            interval)) {
                        Candle collider = (Candle) bars.get(bars.size() - 1);
                        // An equal timestamp means this tick was already applied, so it is skipped
                        // rather than counted twice.
                        if (collider.timestamp == candle.timestamp) {
                            continue;
                        }

                        collider.close = candle.close;
                        collider.timestamp = candle.timestamp;
                        // Range widens only: a last bar with low 10 and high 12 plus a tick with
                        // low 9 and high 11 becomes low 9, high 12.
                        collider.low = Math.min(collider.low, candle.low);
                        collider.high = Math.max(collider.high, candle.high);

                        // A zero tick volume keeps the previous volume; above DAILYALL the new
                        // volume is the lastTimes baseline plus the tick's volume, otherwise the
                        // tick's volume replaces it.
                        if (candle.volume != 0) {
                            collider.volume = interval >
                                    Period.DAILYALL.getValue() ?
                                    lastTimes.get(key) + candle.volume : candle.volume;
                        }

                        // The updated bar is reported immediately, before later ticks in the batch
                        // are processed.
                        if (key.compareTo(currentSymbolKey) == 0 && listener != null) {
                            listener.onBarUpdated(collider, currentSymbolKey);
                        }

                        continue;
                    }

                    // Only ticks newer than the last bar are appended, which keeps the list in
                    // ascending time order.
                    if (bars.size() == 0 ||
                            (bars.size() > 0 && candle.timestamp > ((Candle) bars.get(bars.size() - 1)).timestamp)) {

                        bars.add(candle);
                        addedBars.add(candle);
                    }
                }
            }

            // Sent once per non-null batch, even when no bar was appended.
            if (ticks != null && key.compareTo(currentSymbolKey) == 0 && listener != null) {
                listener.onBarsLoaded(currentSymbolKey,addedBars);
            }
        } catch (Exception e1) {
            e1.getMessage();
        }
    }
    /**
     * Handles a full-load result: prepends it ahead of the cached bars, or stores it when the key
     * is new, then notifies either the request's listener (intraday) or the pending listener from
     * getBars, and starts a refresh poll for non-intraday keys.
     */
    public void applyBars(ArrayList<ValueProvider> bars, String key, ChartDataKey request) {
        try {
            List<ValueProvider> cache;
            boolean newSymbol = false;
            if (cachedBars.containsKey(key)) {
                cache = cachedBars.get(key);
                // An empty cache marks a first load; noData reflects the cache as it was before
                // this batch.
                if (cache.size() == 0) {
                    newSymbol = true;
                    chartView.chartRender.noData = true;
                } else {
                    chartView.chartRender.noData = false;

                }

                if (bars != null) {
                    if (cache.size() > 0 && bars.size() > 0) {
                        Candle earliest = (Candle) cache.get(0);
                        // Overlap guard: if the newest incoming bar is not older than the earliest
                        // cached one, the whole batch is discarded. With a cache starting at 500,
                        // a batch ending at 500 is dropped and one ending at 499 is prepended.
                        if (((Candle) bars.get(bars.size() - 1)).timestamp >= earliest.timestamp) {
                            return;
                        }
                        cache.addAll(0, bars);
                    } else {
                        cache.addAll(0, bars);
                    }
                } else {
                    // A null result only stops the spinner, which requires the listener to be a
                    // ChartView.
                    if (listener != null) {
                        ((ChartView) listener).setDownloading(false);
                    }
                }
            } else {
                // When the key is not cached, the bars are stored under key; a null result is
                // stored as an empty list.
                cachedBars.put(key, bars != null ? bars : new ArrayList<ValueProvider>());
            }

            // On a first load the last bar's volume becomes the baseline that mergeBars adds to.
            if (newSymbol && bars != null && bars.size() > 0) {
                Candle lastBar = (Candle) bars.get(bars.size() - 1);
                lastTimes.put(currentSymbolKey, lastBar.volume);
            }

            if (key.compareTo(currentSymbolKey) == 0) {
                // Intraday requests notify their own listener; others notify and remove the
                // listener getBars left pending, so it fires once.
                if (request != null && request.intraday) {
                    request.listener.onInitialBars(currentSymbolKey, bars, newSymbol);
                } else {
                    ChartListener pendingListener = pendingListeners.get(key);
                    if (pendingListener != null) {
                        pendingListener.onInitialBars(currentSymbolKey, bars, newSymbol);
                    }

                    pendingListeners.remove(key);
                    if (request != null && !request.intraday) {
                        requestChart(request.startIndex,
                                request.endIndex,
                                pendingListener,
                                request.scrip,
                                false,
                                true);
                    }
                }
            }
        } catch (Exception e1) {
            e1.getMessage();
        }
    }

    /**
     * Returns the cached list for the key, which may be empty and fills in later, and starts
     * loading: a new key gets an empty list, a pending listener and a full load; a settled key
     * refreshes noData and starts polling; a key still loading takes the new listener and is
     * re-requested if still empty.
     */
    public List getBars(int startIndex, int endIndex, ChartListener chartListener,
                        IScrip scrip) {
        // A fresh handler each call also replaces one that stopUpdates set to null.
        handler = new Handler();
        String key = buildKey(scrip, startIndex, endIndex);
        currentSymbolKey = key;
        if (!cachedBars.containsKey(key)) {
            chartView.setDownloading(true);
            cachedBars.put(key, new ArrayList<ValueProvider>());
            pendingListeners.put(key, chartListener);
            requestChart(startIndex, endIndex, chartListener, scrip, false, false);
        } else {
            if (pendingListeners.get(key) == null) {
                List bars = cachedBars.get(key);
                chartView.chartRender.noData = bars.size() != 0 ? false : true;
                chartView.setDownloading(false);
                requestChart(startIndex, endIndex, chartListener, scrip, false, true);
            } else {
                pendingListeners.put(key, chartListener);
                List bars = cachedBars.get(key);
                if (bars.size() == 0) {
                    requestChart(startIndex, endIndex, chartListener, scrip, false, false);
                }
            }
        }

        // Called on every path, so a daily refresh may be queued even when bars are cached.
        scheduleRefresh(scrip);

        return cachedBars.get(key);
    }
    /**
     * Makes this key and listener current; with refresh it stores pendingRequest and runs
     * updateRunnable once straight away, unless a poll is already deferred, and without refresh it
     * fetches once. Exceptions are swallowed.
     */
    public void requestChart(int startIndex, int endIndex, ChartListener chartListener,
                             IScrip scrip, boolean adjusted, boolean refresh) {
        String key = buildKey(scrip, startIndex, endIndex);

        try {
            currentSymbolKey = key;
            listener = chartListener;

            if (refresh) {
                if (!deferred) {
                    pendingRequest = new ChartDataKey(startIndex,
                            endIndex,
                            chartListener,
                            scrip,
                            adjusted,
                            refresh);
                    deferred = true;
                    if (handler != null) {
                        // Runs on the calling thread, so the first poll fetch starts at once when
                        // active and idle.
                        updateRunnable.run();
                    }
                }
            } else {
                fetchData(new ChartDataKey(startIndex,
                        endIndex,
                        chartListener,
                        scrip,
                        adjusted,
                        refresh));
            }
        } catch (Exception e1) {
        }
    }

    /**
     * Skips the refresh when lastBars shows this scrip's newest bar falls on today's date;
     * otherwise it queues one daily fetch after 1 s, guarded by scheduled. The app timestamp is
     * divided by 1000 to match the unit of bar times.
     */
    public void scheduleRefresh(IScrip scrip) {
        String key = scrip.getExchange().getValue() + "~" + scrip.getLotSize();
        if (lastBars.containsKey(key)) {
            LastBarInfo lastBarInfo = lastBars.get(key);
            boolean isSameDay = AppUtils.getInstance()
                    .formatTimestamp(lastBarInfo.time, "dd-MMM-yyyy")
                    .equalsIgnoreCase(AppUtils.getInstance()
                            .formatTimestamp(
                                    AppUtils.getInstance().timestamp / 1000L,
                                    "dd-MMM-yyyy"));

            if (isSameDay) {
                return;
            }
        }

        if (!scheduled) {
            scheduled = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // listener is read when the runnable runs, not when it is queued.
                    fetchData(new ChartDataKey(ChartPeriod.DAILY.getValue(),
                            Period.DAILYALL.getValue(),
                            listener,
                            scrip,
                            false,
                            true));

                }
            }, 1000);
        }
    }

    /**
     * Gets renko ATR data: a cached result goes straight to the study; a miss sends a scrip-only
     * request (type 4) and, when offline, shows the alert every time, unlike fetchData.
     */
    public void fetchLatestValue(IScrip scrip, RenkoStudy renkoStudy, float atrValue) {
        pendingToken = renkoStudy;
        // The exchange object itself is concatenated here, not its numeric value as in buildKey.
        lastRequestKey = scrip.getExchange()
                + "~"
                + scrip.getLotSize()
                + "~"
                + atrValue;

        if (!cachedResults.containsKey(lastRequestKey)) {
            loading = true;
            ChartDataKey request = new ChartDataKey(scrip);

            boolean isVNConnected = NetworkUtils.isNetworkAvailable(chartView.getContext());
            if (isVNConnected) {
                new ChartRequest(request);
            } else {
                chartView.setDownloading(false);
                loading = false;
                DialogManager.getInstance(chartView.getContext())
                        .showSingleButtonAlert("Alert",
                                chartView
                                        .getContext()
                                        .getResources()
                                        .getString(R.string.noNetworkMessage),
                                "Ok",
                                -1,
                                false,
                                null);
            }
        } else {
            renkoStudy.setAtrPercent(cachedResults.get(lastRequestKey));
        }
    }

    /**
     * Loads pivot candles for the indicator's exchange and scrip once per day: a cache hit
     * notifies the listener at once; a miss sends a POST whose reply is parsed, cached and then
     * reported.
     */
    public final void loadPivotData(Parameters params, Study indicator, ChartView chartView) {
        PivotPointStudy halfYearly = (PivotPointStudy) indicator;

        // Sets currentKey; the async response uses the copy taken here, so a second call before
        // the response arrives does not change the key the result is stored under.
        buildPivotKey(halfYearly.exchanges, halfYearly.pivotMode);
        final String pivotKey = currentKey;

        if (!cachedPivots.containsKey(currentKey))
        {
            LinkedHashMap<String, Object> leapParams = new LinkedHashMap<>();

            short exchange = (short) halfYearly.exchanges.getValue();
            // pivotMode serves as the scrip code in both the key and the payload.
            int scripCode  = halfYearly.pivotMode;

            String bits        = FeedApiType.getBitValue(FeedApiType.API_CHART_PIVOT_DATA);
            long   requestCode = NetworkUtils.parseBitValue(bits);
            int    digits      = bits.length();

            leapParams.put("request",     requestCode);
            leapParams.put("digits",      digits);
            leapParams.put("scripCode",   "" + exchange + scripCode);
            leapParams.put("intervals",   "100");
            leapParams.put("channelCode", 10021);

            SkRequestSender sender = new SkRequestSender(
                    chartView.getContext(),
                    leapParams,
                    3006,
                    "https://mobile.chartfeed.example/skleap/service/chart/getLeapPivotdata",
                    new SkRequestSender.ResponseListener() {

                        @Override
                        public void onData(int messageId, byte[] dataArray) {
                            try {
                                HashMap<String, ValueProvider> pivots = new HashMap<>();

                                ByteReader datain = new ByteReader(dataArray);
                                datain.seek(0);
                                int count = datain.readInt();

                                // Each record holds three skipped fields (int, short, int), the
                                // interval in minutes, a long timestamp and four int prices in
                                // hundredths, so 123456 becomes 1234.56.
                                for (int b = 0; b < count; b++) {
                                    Candle candle          = new Candle();
                                    // skip fields not used for pivots
                                    datain.readInt();
                                    datain.readShort();
                                    datain.readInt();
                                    int intervalMinutes    = datain.readInt();
                                    long timestamp         = datain.readLong();
                                    float open             = datain.readInt();
                                    float high             = datain.readInt();
                                    float low              = datain.readInt();
                                    float close            = datain.readInt();

                                    candle.close = close / 100.0F;
                                    candle.open = open / 100.0F;
                                    candle.high = high / 100.0F;
                                    candle.low = low / 100.0F;
                                    candle.timestamp = timestamp;

                                    String title = "";
                                    // Records with an unlisted interval are stored under the empty
                                    // title, and any later record with the same title overwrites
                                    // the earlier one.
                                    switch (intervalMinutes) {
                                        case 1440:
                                            title = "Daily";
                                            break;
                                        case 10080:
                                            title = "Weekly";
                                            break;
                                        case 43200:
                                            title = "Monthly";
                                            break;
                                        case 129600:
                                            title = "Quarterly";
                                            break;
                                        case 259200:
                                            title = "Half Yearly";
                                            break;
                                        case 525600:
                                            title = "Yearly";
                                            break;
                                        default:
                                            break;
                                    }

                                    pivots.put(title, candle);
                                }

                                // Stored under the key captured before sending, even if currentKey
                                // has changed since.
                                cachedPivots.put(pivotKey, pivots);

                                // With no listener the pivots are still cached but nobody is
                                // notified.
                                if (listener != null)
                                    listener.onPivotLoaded(cachedPivots, params, indicator, pivotKey);

                            } catch (Exception e1) {
                                // graceful ignore
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // graceful ignore
                        }
                    });

            sender.sendPostRequest(2);

        } else {
            // currentKey here is the key just built for this indicator.
            listener.onPivotLoaded(cachedPivots, params, indicator, currentKey);
        }
    }


    /**
     * The day key joins date, zero-based month and year with a "-" separator, so each calendar day
     * has its own key.
     */
    public void buildPivotKey(Exchanges exchangeCode, int scripCode) {
        // The calendar uses the app timestamp in milliseconds and the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(AppUtils.getInstance().timestamp));

        // Day 5 of March gives "5-2-" followed by the year, since Calendar months start at 0.
        String dateKey = "" + calendar.get(Calendar.DATE)
                + "-" + calendar.get(Calendar.MONTH)
                + "-" + calendar.get(Calendar.YEAR);
        currentKey = Exchanges.getExchangeShort(exchangeCode.getValue()) + "~" + scripCode + "~" + dateKey;
    }

    /**
     * Resets deferred and loading, removes the queued poll and nulls handler so a tick already
     * queued exits; getInstance or getBars later creates a new handler. Exceptions, for example
     * from a handler that is already null, are caught.
     */
    public void stopUpdates() {
        try {
            deferred = false;
            loading = false;
            handler.removeCallbacks(updateRunnable);
            handler = null;
        } catch (Exception e1) {
            e1.getMessage();
        }
    }

    /**
     * Callbacks from the provider to a chart.
     */
    public abstract interface ChartListener {
        /**
         * isLived receives applyBars' first-load flag; bars may be null.
         */
        void onInitialBars(String key, ArrayList<ValueProvider> bars, boolean isLived);
        /**
         * bars holds only the newly appended bars and may be empty.
         */
        void onBarsLoaded(String key, ArrayList<ValueProvider> bars);
        /**
         * Receives the whole pivot cache plus the key to look up in it.
         */
        void onPivotLoaded(HashMap<String, HashMap<String, ValueProvider>> cachedPivots,
                           Parameters params, Study indicator, String key);
        /**
         * bar is the cached candle after being updated in place.
         */
        void onBarUpdated(Candle bar, String key);
    }
}
