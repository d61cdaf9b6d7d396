/*
 * Shows a detail quote panel for one scrip, optionally paired with a second, and keeps it current.
 * onCreateView reads the scrip and type from the arguments, builds an HTTP feed URL, hides layouts
 * by instrument kind and fills fields with "N/A". onResume then requests the feed and attaches or
 * updates a child chart fragment. requestFeed either subscribes through the shared FeedManager
 * socket with this fragment as listener, or falls back to refreshTask, which polls over HTTP
 * through FeedLoader. Both paths end in applyFeed, and refreshPending is the shared gate: a fetch
 * clears it, while applyFeed and the no-network path set it again.
 */
package marketdepth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DetailsPanelBinding;
import app.chart.menu.ChartFragment;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.dialog.DialogManager;
import feed.FeedItem;
import feed.FeedLoader;
import app.feed2.FeedManager;
import app.instrument.InstrumentKind;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;

public class MarketDepthFragment2 extends Fragment implements BundleCallback, FeedManager.FeedListener {
    /**
     * Inflated in onCreateView; every show, bind and hide method writes into it.
     */
    public DetailsPanelBinding binding;
    /**
     * secondScrip is set only when the incoming array holds exactly two entries, and it is
     * appended after a comma in both the feed URL and the socket tokens.
     */
    public IScrip scrip, secondScrip;
    /**
     * Integer value of an InstrumentKind; it picks the feed bits, the layouts hidden in
     * onCreateView and the bind method used in applyFeed.
     */
    public int scripType;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Built by buildFeedUrl; if building throws, it keeps its previous value.
     */
    public String feedUrl;
    public FeedLoader feedLoader;
    public ChartFragment chartFragment;
    public BundleCallback chartReceiver;

    /**
     * Created in onCreateView; refreshTask reschedules itself on it.
     */
    public Handler handler;
    /**
     * True lets the next refreshTask run start a fetch; the run clears it before fetching so
     * overlapping runs do not start a second one.
     */
    public boolean refreshPending;
    /**
     * Set by a swipe and passed once to updateFeedSubscription, then cleared in subscribeFeed.
     */
    public boolean forceRefresh;

    /**
     * Polling loop for when the socket cannot be used. Each run either fetches and reposts itself
     * after the full interval, or only reposts a quicker recheck. When AppUtils.timeIntervalMode
     * equals the manual value, nothing is reposted and the loop ends after this run.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // An exception thrown before a repost ends the repeat chain silently, because nothing
            // is posted again.
            try {
                // A set flag means the previous fetch finished, or failed for lack of network.
                // Otherwise a fetch is still outstanding, and the else branch rechecks at a tenth
                // of the interval (500 ms for an interval of 5000 ms) until applyFeed sets the
                // flag.
                if (refreshPending) {
                    refreshPending = false;
                    fetchData(MarketDepthFragment2.this);
                    // check if we need to repeat the refresh
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        // With an interval of 5000 ms the next fetch is attempted 5000 ms after
                        // this one started, whether or not it has answered yet.
                        handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
                    }
                } else if (handler != null && AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    // check again after a tenth of the interval
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
                }
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Starts one HTTP load of feedUrl. Its FeedCallback2 passes the result to applyFeed, or stops
     * the spinner on failure. Without network it sets refreshPending, so the next task run
     * retries. It then stops the spinner, shows the no-network alert and resets the fields to N/A.
     */
    public static void fetchData(MarketDepthFragment2 fragment) {
        try {
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                fragment.feedLoader.load(fragment.feedUrl, new FeedCallback2(fragment));
            } else {
                fragment.refreshPending = true;
                fragment.stopRefreshing();
                DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();

                fragment.showNotAvailable();
            }
        } catch (Exception ex) {
            // With the flag false, later task runs only keep rechecking and do not fetch again
            // until requestFeed, onResult or applyFeed sets it.
            fragment.refreshPending = false;
            // log error
            new ErrorLogger(fragment.getActivity()).logError("callAsyncTask", "Error", ex, "FragmentMarketDepth");
            // stop refreshing the swipe layout
            fragment.stopRefreshing();
        }
    }

    /**
     * Takes a new scrip selection and reads the same keys as onCreateView. It rebuilds the URL,
     * requests the feed and forwards the same bundle to the chart. It uses chartReceiver, which
     * onResume assigns.
     */
    @Override
    public void onResult(Bundle result) {
        scripType = result.getInt("SCRIP_TYPE");
        // Setting the flag first lets a polling fallback started by requestFeed fetch at once.
        refreshPending = true;

        Parcelable obj[] = result.getParcelableArray("ISCRIP_OBJECT_ARRAY");
        if (obj != null) {
            scrip = (IScrip) obj[0];
            // Only an array of exactly two entries sets secondScrip; with three or more, only the
            // first is used.
            secondScrip = obj.length == 2 ? (IScrip) obj[1] : null;
            // build the feed url first
            buildFeedUrl();
            // request the feed
            requestFeed();

            chartReceiver.onResult(result);
        }
    }

    /**
     * Socket push path; items go through the same applyFeed as an HTTP load.
     */
    @Override
    public void onFeedUpdate(ArrayList<FeedItem> items) {
        applyFeed(items);
    }

    @Override
    public void onConnect() {
    }

    /**
     * When the socket drops, queued polling runs are removed and the gate closed before
     * subscribing again, so polling does not keep going next to the socket.
     */
    @Override
    public void onDisconnect() {
        if (refreshTask != null)
            handler.removeCallbacks(refreshTask);
        refreshPending = false;
        subscribeFeed();
    }

    /**
     * Builds the token list and registers this fragment with FeedManager. Each token is the
     * exchange value followed directly by the getLotSize value. Exchange 1 and 500 give "1500"; a
     * second scrip with 3 and 2885 gives "1500,32885".
     */
    public void subscribeFeed() {
        // apply any new feed set up
        String newfeedBits = feedBitsForType();
        // Appending "" turns the exchange value into text, so the lot size is appended to it
        // rather than added to it.
        StringBuilder tokens = new StringBuilder(scrip.getExchange().getValue() + "");
        tokens.append(scrip.getLotSize());
        if (secondScrip != null) {
            tokens.append(",");
            tokens.append(secondScrip.getExchange().getValue());
            tokens.append(secondScrip.getLotSize());
        }

        // The listener is set before subscribing, so this fragment replaces any earlier listener
        // and the socket's reply, read for the screen listening when it comes, reaches it.
        FeedManager.getInstance().listener = this;
        FeedManager.getInstance().updateFeedSubscription(getActivity(), tokens.toString(), newfeedBits, forceRefresh);
        // Cleared after use, so only the subscription right after a swipe is forced.
        forceRefresh = false;
    }

    /**
     * Result shape: base path, URL-encoded feed bits, the length of the bits before encoding, then
     * the scrip tokens. For bits of 12 characters and one scrip with exchange 1 and 500, the URL
     * ends in "/<encoded bits>/12/1500". Any exception leaves feedUrl as it was.
     */
    public void buildFeedUrl() {
        try {
            String newfeedBits = feedBitsForType();
            int limit = newfeedBits.length();
            feedUrl = "https://feed.example/app/service/feed/getFeed/" + NetworkUtils.encode(newfeedBits) + "/" + limit + "/";
            // The "" between the two ints keeps them side by side in the text instead of summing
            // them.
            feedUrl += scrip.getExchange().getValue() + "" + scrip.getLotSize();
            if (secondScrip != null)
                feedUrl += "," + secondScrip.getExchange().getValue() + "" + secondScrip.getLotSize();
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps scripType to the feed bit string through FeedApiType. A kind with no case, or an
     * exception from the conversion or the switch, returns the empty string.
     */
    public String feedBitsForType() {
        String feedBits = "";
        try {
            // check the type of selected instrument
            InstrumentKind kind = InstrumentKind.fromInteger(scripType);
            switch (kind) {
                case CommSpot:
                case Index:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_INDEX_SPOT);
                    break;
                case Stock:
                case Bond:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_STOCK_SPOT);
                    break;
                case CurrSpot:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_CURRENCY_SPOT);
                    break;
                case CurrFut:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_CURRENCY_FUTURES);
                    break;
                case StockFut:
                case IndexFut:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_FUTURES);
                    break;
                case CurrOpt:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_CURRENCY_OPTIONS);
                    break;
                case StockOpt:
                case IndexOpt:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_OPTIONS);
                    break;
                case CommFut:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_COMMODITY_FUTURES);
                    break;
                case CommOpt:
                    feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OVERVIEW_COMMODITY_OPTIONS);
                    break;
            }
        } catch (Exception ignored) {
        }

        return feedBits;
    }

    public void applyFeed(ArrayList<FeedItem> items) {
        // Results that arrive after the fragment has been detached are dropped here, before any
        // binding.
        if (this.getActivity() == null || !this.isAdded()) return;
        try {
            // Any arriving result ends the swipe spinner and reopens the gate for the next
            // scheduled fetch.
            stopRefreshing();
            // allow the next scheduled fetch
            refreshPending = true;
            // The loop ends with break, so only the first item is bound. The whole list still goes
            // to the parent, which must be a DetailQuoteFragment. An empty list shows N/A
            // everywhere instead.
            if (items.size() > 0) {
                // only the first item is shown
                for (FeedItem item : items) {
                    // The view model is bound only when the first item's scripCode equals the
                    // scrip's getLotSize value.
                    if (scrip.getLotSize() == item.scripCode) {
                        binding.setViewModel(item);
                    }
                    // Dispatch by kind: Stock and Bond use bindCurrencyQuote, and CurrOpt shares
                    // the options binder. CurrFut shares the futures binder, while CommSpot and
                    // CurrSpot use bindCommoditySpotQuote. Other kinds bind only the view model.
                    if (scripType == InstrumentKind.Index.getValue()) {
                        bindIndexQuote(item);
                    } else if (scripType == InstrumentKind.Stock.getValue() || scripType == InstrumentKind.Bond.getValue()) {
                        bindCurrencyQuote(item);
                    } else if (scripType == InstrumentKind.IndexOpt.getValue() || scripType == InstrumentKind.CurrOpt.getValue() || scripType == InstrumentKind.StockOpt.getValue()) {
                        bindOptionsQuote(item);
                    } else if ((scripType == InstrumentKind.IndexFut.getValue() || scripType == InstrumentKind.CurrFut.getValue()) || scripType == InstrumentKind.StockFut.getValue()) {
                        bindFuturesQuote(item);
                    } else if (scripType == InstrumentKind.CommFut.getValue() || scripType == InstrumentKind.CommOpt.getValue()) {
                        bindCommodityQuote(item);
                    } else if (scripType == InstrumentKind.CommSpot.getValue() || scripType == InstrumentKind.CurrSpot.getValue()) {
                        bindCommoditySpotQuote(item);
                    }
                    break;
                }
                ((DetailQuoteFragment) getParentFragment()).updateFeedItems(items);
            } else {
                showNotAvailable();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets thirteen text fields; the others, such as nameText, highText, changeText, noteText
     * and volumeText, keep whatever was last written.
     */
    public void showNotAvailable() {
        binding.openText.setText("N/A");
        binding.priceText.setText("N/A");
        binding.closeText.setText("N/A");
        binding.percentText.setText("N/A");
        binding.footerText.setText("N/A");
        binding.hintText.setText("N/A");
        binding.titleText.setText("N/A");
        binding.codeText.setText("N/A");
        binding.prevCloseText.setText("N/A");
        binding.dateText.setText("N/A");
        binding.subtitleText.setText("N/A");
        binding.bidText.setText("N/A");
        binding.amountText.setText("N/A");
    }

    /**
     * Fills the futures rows. The value named divisor is passed as the second argument to
     * formatFloatDigits. It is 4 when the exchange value ends in the digit 3 (3, 13, 23) and 2
     * otherwise. Price and quantity fields are written only when the item's scripCode matches the
     * scrip.
     */
    public void bindFuturesQuote(FeedItem item) {
        try {
            int divisor = 2;
            if (scrip.getExchange().getValue() % 10 == 3) {
                divisor = 4;
            }
            // bind the data to UI
            if (scrip.getLotSize() == item.scripCode) {
                binding.dateText.setText(AppUtils.getInstance().formatFloatDigits(item.getBidPrice(), divisor) + "(" + item.bidQty + ")");
                binding.subtitleText.setText(AppUtils.getInstance().formatFloatDigits(item.getAskPrice(), divisor) + "(" + item.offerQty + ")");
                // A null upper or lower price is formatted as -1 instead of failing.
                binding.nameText.setText(AppUtils.getInstance().formatFloatDigits(item.upperPrice == null ? -1f : item.upperPrice, divisor));
                binding.timeText.setText(AppUtils.getInstance().formatFloatDigits(item.lowerPrice == null ? -1f : item.lowerPrice, divisor));
                binding.amountText.setText(String.valueOf(item.volume));
                binding.bidText.setText(item.getStrike());
                binding.openText.setText(item.getOpen());
                binding.highText.setText(item.getHighValue());
            }
            // Written even when the codes differ. If scrip is not a DerivativesScripInfo, the cast
            // throws and the band check below is skipped.
            binding.changeText.setText(String.valueOf(((DerivativesScripInfo) scrip).fetchLotSize(getContext(), true)));
            // The bounds are shown only when neither is "N/A" and both are nonzero. The last price
            // must also lie within them, ends included. With lower 90 and upper 110, a last price
            // of 100 shows them, while 120 leaves the previous text. A bound that is not numeric
            // throws and is ignored.
            if (!(item.getUpperBound().equalsIgnoreCase("N/A") || item.getLowerBound().equalsIgnoreCase("N/A"))) {
                if (Float.parseFloat(item.getUpperBound()) != 0 && Float.parseFloat(item.getLowerBound()) != 0) {
                    if (item.getLastPrice() >= Float.parseFloat(item.getLowerBound()) && item.getLastPrice() <= Float.parseFloat(item.getUpperBound())) {
                        binding.noteText.setText(item.getUpperBound());
                        binding.volumeText.setText(item.getLowerBound());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Commodity rows always use two digits, whatever the exchange. Every field, the lot text
     * included, is written only when the scripCode matches. Volume is also formatted as a number
     * with two digits.
     */
    public void bindCommodityQuote(FeedItem item) {
        try {
            // bind the data to UI
            if (scrip.getLotSize() == item.scripCode) {
                binding.dateText.setText(AppUtils.getInstance().formatFloatDigits(item.getBidPrice(), 2) + "(" + item.bidQty + ")");
                binding.subtitleText.setText(AppUtils.getInstance().formatFloatDigits(item.getAskPrice(), 2) + "(" + item.offerQty + ")");
                binding.bidText.setText(item.getStrike());
                binding.amountText.setText(AppUtils.getInstance().formatFloatDigits(item.volume, 2));
                binding.lowText.setText(String.valueOf(item.low));
                binding.highText.setText(item.getHighValue());
                binding.noteText.setText(item.getUpperBound());
                binding.volumeText.setText(item.getLowerBound());
                binding.changeText.setText(String.valueOf(((DerivativesScripInfo) scrip).getMinLotQtyString(getActivity())));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Index fields are written without a scripCode check; an exception stops the remaining
     * setters.
     */
    public void bindIndexQuote(FeedItem feedItem) {
        try {
            // display data on screen
            binding.footerText.setText(feedItem.getFooter());
            binding.hintText.setText(feedItem.getHint());
            binding.titleText.setText(feedItem.getTitle());
            binding.codeText.setText(feedItem.getCode());
            binding.actionText.setText(feedItem.getStatus());
            binding.prevCloseText.setText(feedItem.getPrevClose());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same digit rule and band check as the futures binder. Here everything, the lot size text
     * included, sits inside the scripCode match.
     */
    public void bindOptionsQuote(FeedItem item) {
        try {
            int divisor = 2;
            if (scrip.getExchange().getValue() % 10 == 3) {
                divisor = 4;
            }
            // bind the data to UI
            if (scrip.getLotSize() == item.scripCode) {
                binding.dateText.setText(AppUtils.getInstance().formatFloatDigits(item.getBidPrice(), divisor) + "(" + item.bidQty + ")");
                binding.subtitleText.setText(AppUtils.getInstance().formatFloatDigits(item.getAskPrice(), divisor) + "(" + item.offerQty + ")");
                if (!item.getUpperBound().equalsIgnoreCase("N/A") && !item.getLowerBound().equalsIgnoreCase("N/A")) {
                    if (Float.parseFloat(item.getUpperBound()) != 0 && Float.parseFloat(item.getLowerBound()) != 0) {
                        if (item.getLastPrice() >= Float.parseFloat(item.getLowerBound()) && item.getLastPrice() <= Float.parseFloat(item.getUpperBound())) {
                            binding.noteText.setText(item.getUpperBound());
                            binding.volumeText.setText(item.getLowerBound());
                        }
                    }
                }
                binding.bidText.setText(item.getStrike());
                binding.amountText.setText(String.valueOf(item.volume));
                binding.openText.setText(item.getOpen());
                binding.highText.setText(item.getHighValue());
                binding.changeText.setText(String.valueOf(((DerivativesScripInfo) scrip).fetchLotSize(getActivity(), true)));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the other binders, this one writes the bounds without checking for "N/A", zero or the
     * last price range.
     */
    public void bindCommoditySpotQuote(FeedItem item) {
        try {
            binding.noteText.setText(item.getUpperBound());
            binding.volumeText.setText(item.getLowerBound());
            binding.footerText.setText(item.getFooter());
            binding.hintText.setText(item.getHint());
            binding.titleText.setText(item.getTitle());
            binding.codeText.setText(item.getCode());
            binding.prevCloseText.setText(item.getPrevClose());
        } catch (Exception ignored) {
        }
    }

    /**
     * Written without a scripCode check, using the same digit rule and band check as the
     * derivative binders.
     */
    public void bindCurrencyQuote(FeedItem item) {
        try {
            int divisor = 2;
            if (scrip.getExchange().getValue() % 10 == 3) {
                divisor = 4;
            }
            // bind the data to UI
            binding.dateText.setText(AppUtils.getInstance().formatFloatDigits(item.getBidPrice(), divisor) + "(" + item.bidQty + ")");
            binding.subtitleText.setText(AppUtils.getInstance().formatFloatDigits(item.getAskPrice(), divisor) + "(" + item.offerQty + ")");
            binding.footerText.setText(item.getFooter());
            binding.bidText.setText(item.getStrike());
            binding.hintText.setText(item.getHint());
            binding.statusText.setText(item.getStatus());
            binding.amountText.setText(String.valueOf(item.volume));
            if (!item.getUpperBound().equalsIgnoreCase("N/A") && !item.getLowerBound().equalsIgnoreCase("N/A")) {
                if (Float.parseFloat(item.getUpperBound()) != 0 && Float.parseFloat(item.getLowerBound()) != 0) {
                    if (item.getLastPrice() >= Float.parseFloat(item.getLowerBound()) && item.getLastPrice() <= Float.parseFloat(item.getUpperBound())) {
                        binding.noteText.setText(item.getUpperBound());
                        binding.volumeText.setText(item.getLowerBound());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Hides the layouts shared by the derivative kinds. rowLayout and summaryLayout are hidden
     * only for the RN or RM exchange values, compared after narrowing to short. An exception, for
     * example from a missing scrip, stops partway and leaves later layouts visible.
     */
    public void hideDerivativeViews() {
        try {
            binding.valueLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.GONE);
            if ((short) scrip.getExchange().getValue() == Exchanges.RN.getValue() || (short) scrip.getExchange().getValue() == Exchanges.RM.getValue()) {
                binding.rowLayout.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.GONE);
            }
            binding.statusLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Subscribes over the socket when FeedManager allows it. Otherwise it cancels and runs
     * refreshTask at once on the calling thread. With the gate open, that run fetches over HTTP
     * immediately and starts the repeat chain.
     */
    public void requestFeed() {
        try {
            if (FeedManager.getInstance().canReconnect(getActivity())) {
                subscribeFeed();
            } else {
                // cancel the current feed & wait till its clear
                cancelFeed();
                // start checking
                refreshPending = true;
                if (refreshTask != null)
                    refreshTask.run();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only changes the spinner when it is showing.
     */
    public void stopRefreshing() {
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
    }

    /**
     * A connected socket is asked to send its pending feed, and polling is left alone. Otherwise
     * queued task runs are removed and the gate closed, so no HTTP fetch starts until something
     * reopens it.
     */
    public void cancelFeed() {
        if (FeedManager.getInstance().isConnected()) {
            FeedManager.getInstance().sendPendingFeed();
        } else {
            if (refreshTask != null)
                handler.removeCallbacks(refreshTask);
            refreshPending = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling once the binding that the task writes through is gone.
        cancelFeed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is cleared only if it is still this fragment, so a screen that subscribed
        // since then keeps receiving.
        cancelFeed();
        if (FeedManager.getInstance().listener == this)
            FeedManager.getInstance().listener = null;
    }

    /**
     * Each resume requests the feed again, then sets up the chart. On the first resume it adds the
     * ChartFragment made in onCreateView, with only the main scrip as its argument. Later, it
     * sends that scrip to the fragment already in the container. The progress indicator is
     * dismissed on both the normal and the exception path.
     */
    @Override
    public void onResume() {
        super.onResume();

        // refresh the feed always
        requestFeed();

        // Open the Chart Fragment...
        ChartFragment chartFragment = this.chartFragment;
        try {
            // show the progress drawer
            AppUtils.getInstance().showProgress(getActivity(), true,
                    null);
            // The child manager is searched by container id, so a chart restored with the fragment
            // is reused instead of added twice.
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.chartFragment);
            if (fragment == null) {
                // chartReceiver must be set here, because onResult forwards to it later.
                chartReceiver = chartFragment;
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", new Parcelable[]{scrip});
                chartFragment.setArguments(bundle);

                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.chartFragment, chartFragment);
                transaction.commit();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", new Parcelable[]{scrip});
                chartReceiver = (BundleCallback) fragment;
                ((BundleCallback) fragment).onResult(bundle);
            }
            AppUtils.getInstance().dismissProgress();
        } catch (Exception ignored) {
            AppUtils.getInstance().dismissProgress();
        }
    }

    /**
     * Inflates the panel, creates the handler and reads the arguments. buildFeedUrl needs scrip
     * and scripType already set. The method then creates the loader, hides layouts by kind and
     * fills the N/A defaults before any feed arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup group, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_overview, group, false, null);
        NetworkUtils.prepareActivity(getActivity());

        handler = new Handler();
        // try fetching data from arguments
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt yields 0 when the key is absent.
            scripType = bundle.getInt("SCRIP_TYPE");

            Parcelable obj[] = bundle.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            if (obj != null) {
                scrip = (IScrip) obj[0];
                secondScrip = obj.length == 2 ? (IScrip) obj[1] : null;
            }
        }
        buildFeedUrl();

        feedLoader = new FeedLoader(getActivity());

        // show or hide fields based on selected value
        if (scripType == InstrumentKind.Index.getValue()) {
            binding.priceLayout.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            binding.dateLayout.setVisibility(View.GONE);
            binding.rowLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.quantityLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
        } else if (scripType == InstrumentKind.Stock.getValue() || scripType == InstrumentKind.Bond.getValue()) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.quantityLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);

            //fetch from sector & industry db
            ScripQueries.getInstance().getSectorAndIndustry(getActivity(), scrip.getExchange().getValue(), scrip.getTradingSymbol());
            String sector = "No";
            // sellText always receives the fixed text "No".
            binding.sellText.setText(sector);
            binding.statusLayout.setVisibility(View.GONE);
        } else if (scripType == InstrumentKind.IndexFut.getValue() || scripType == InstrumentKind.StockFut.getValue()) {
            // Index and stock futures hide only the derivative layouts.
            hideDerivativeViews();
        } else if (scripType == InstrumentKind.IndexOpt.getValue() || scripType == InstrumentKind.StockOpt.getValue()
                || scripType == InstrumentKind.CurrFut.getValue() || scripType == InstrumentKind.CurrOpt.getValue()) {
            // Option kinds and currency futures hide the derivative layouts plus the total and
            // quantity rows.
            hideDerivativeViews();
            binding.totalLayout.setVisibility(View.GONE);
            binding.quantityLayout.setVisibility(View.GONE);
        } else if (scripType == InstrumentKind.CommFut.getValue() || scripType == InstrumentKind.CommOpt.getValue()) {
            // Commodity derivatives hide the derivative set without the exchange-dependent rows,
            // plus the total and quantity rows.
            binding.valueLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            binding.noteLayout.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.quantityLayout.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.GONE);
        } else if (scripType == InstrumentKind.CommSpot.getValue() || scripType == InstrumentKind.CurrSpot.getValue()) {
            binding.noteLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.rowLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.GONE);
            binding.quantityLayout.setVisibility(View.GONE);
            binding.priceLayout.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.dateLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        }
        // display the default values in each field
        showNotAvailable();
        // create a chart fragment
        chartFragment = new ChartFragment();

        // refresh the feed on swipe
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // forceRefresh is consumed only if requestFeed takes the socket path; on the
                // polling path it stays set until the next subscribeFeed.
                forceRefresh = true;
                requestFeed();
            }

        });
        return binding.getRoot();
    }

}
