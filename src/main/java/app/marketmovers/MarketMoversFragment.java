/*
 * Shows a table of market statistics for a chosen exchange, condition and segment, sorts it by
 * column and keeps its prices updated, either as a full screen with filters or, when arguments are
 * passed, inside a detail quote screen. requestMarketMovers posts the current filters, and its
 * response goes to parseFeedResponse, which picks a row parser from moversCondition, attaches
 * scrips and calls updateScripCodes to build the code list and feed URL and start live prices.
 * refreshData then either subscribes through FeedManager, whose batches reach
 * asyncTaskCompleteMoversData through onFeedUpdate, or runs feedPoller on handler, which calls
 * fetchFeed. periodicRefreshPoller on pollSchedular repeats the stats request every minute. Filter
 * and header handlers change shared fields such as moversCondition, exchangeCode, sortColumn and
 * the flags feedLoaded, sorting and firstLoad before calling reloadFeed or sortFeedItems, so these
 * fields must be set first.
 */
package app.marketmovers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.ui.AscendingCComparator;
import app.ui.AscendingIComparator;
import app.ui.ChangeComparator;
import app.ui.DescendingCComparator;
import app.ui.DescendingIComparator;
import app.ui.DescendingJComparator;
import app.ui.DifferenceComparator;
import app.ui.NullParseComparator;
import app.ui.NullParseDescComparator;
import app.ui.PopupListAdapter;
import app.ui.PriceComparator;
import app.ui.SortingComparator;
import app.ui.SymbolNameComparator;
import app.ui.SymbolNameReverseComparator;
import app.ui.ValueComparator;
import app.ui.ValueReverseComparator;

import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.ScrollTab;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;

import app.binding.ReportBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.io.ByteReader;
import androidx.core.content.ContextCompat;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import org.greenrobot.eventbus.EventBus;
import app.feed.FeedRow;
import app.feed.FeedState;
import feed.FeedCallback2;
import feed.FeedEntry;
import feed.FeedItem;
import feed.FeedLoader;
import app.feed2.FeedManager;
import footer.FooterAdapter;
import app.instrument.ContractInfo;
import app.core2.ErrorLogger;
import app.market.MarketFragment;
import marketdepth.DetailQuoteFragment;
import network.NetworkUtils;
import app.scripmaster.ScripQueries;
import sorting.IndexedSortComparator;
import utils.BindingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The fragment is its own listener for header taps, list scrolling, scrips passed back in a
 * Bundle, and FeedManager connection and update events, so all of these callbacks read and write
 * the same instance fields below. Nearly all of them touch binding, so they assume the view has
 * been created.
 */
public class MarketMoversFragment extends Fragment implements BundleCallback, AbsListView.OnScrollListener,
        View.OnClickListener, MoversAdapter.OnItemSelectedListener, FeedManager.FeedListener {
    public static final int ZERO;
    /**
     * Labels for the segment popup when it lists option types. setupCpTypePopup fills it, and
     * onCpTypeSelected and the segment selector's click handler read its labels and length; it
     * stays null until setupCpTypePopup has run.
     */
    public String[] cpTypeOptions;
    /**
     * This and every other byte field ending in Sort stores the direction last chosen for one
     * header, 0 for ascending and 1 for descending. onClick flips the stored value on each tap and
     * copies it into sortDirection, so with the default 0 the first tap on a header sorts
     * descending; layoutFilterHeaders presets some of them to match the arrow it draws.
     */
    public byte prevHighDateSort;
    /**
     * Labels for the second filter popup, loaded by setupFcpPopup; that popup's click handler maps
     * a position to an option type and compares the label with the selector text.
     */
    public String[] fcpOptions;
    /**
     * Labels from the exchange string array, in popup order. onExchangeSelected and
     * setupConditionSpinner decide what to do by comparing these labels as text, so the position
     * alone does not decide the exchange.
     */
    public String[] exchangeNames;
    /**
     * The horizontal scroll view that reported the previous scroll event; the scroll listeners
     * compare it with the header to tell whether the header or a row is driving the scroll.
     */
    public View lastScrollView;
    /**
     * The scrip this screen is embedded for, taken from the arguments or from onResult. In detail
     * mode updateScripCodes appends it to the code list, and asyncTaskCompleteMoversData forwards
     * its live entry to the parent.
     */
    public IScrip primaryScrip;
    /**
     * Optional second scrip, set only when exactly two are passed; when present it is appended to
     * the code list after primaryScrip.
     */
    public IScrip secondaryScrip;
    public byte highLowSort;
    public byte changeSort;
    public byte ltpSort;
    public byte volumeSort;
    public byte oiQtySort;
    public byte oiChangeSort;
    public byte oiCurrentSort;
    public byte scripSort;
    public byte turnoverSort;
    public byte gapUpSort;
    public byte gapDownSort;
    public byte todayHighSort;
    public byte prevLowSort;
    public byte highSort;
    public byte lowSort;
    public byte openSort;
    /**
     * Inflated in onCreateView; most methods reach views through it, so none of them may run
     * before the view exists.
     */
    public ReportBinding binding;
    public byte prevCloseSort;
    /**
     * Adapter for the horizontal condition strip. setupConditionSpinner creates it while it is
     * null and afterwards only updates its items and selection.
     */
    public FooterAdapter sortAdapter;
    public byte decreaseFromHighSort;
    public byte decreasePercentHighSort;
    /**
     * Host activity cached in onAttach. The pollers cast it to MainActivity to read the current
     * tab name, so with any other host those casts throw.
     */
    public AppCompatActivity activity;
    /**
     * Scratch field for the last scrip looked up; parseFeedResponse and the server-sort callback
     * overwrite it on every lookup.
     */
    public IScrip currentScrip;
    /**
     * Contracts for the current exchange with an ALL entry at index 0, built by setupSegmentPopup.
     * When useSegmentList is true, a popup position indexes this list directly to get the index
     * code.
     */
    public ArrayList<ContractInfo> segmentList;
    /**
     * Set only by buildFeedUrl and read by fetchFeed, so it reflects scripCodes and feedBits as
     * they were at the last build.
     */
    public String feedUrl;
    public PopupListAdapter exchangeAdapter;
    /**
     * Created once per view in onCreateView and used only by fetchFeed for one-shot price loads.
     */
    public FeedLoader feedLoader;
    /**
     * Receiver for the local broadcast; it is registered through localBroadcastManager in
     * onCreateView and unregistered in onDestroyView.
     */
    public BroadcastReceiver refreshReceiver;
    public LocalBroadcastManager localBroadcastManager;
    public PopupListAdapter cpTypeAdapter;
    public PopupListAdapter fcpAdapter;
    /**
     * Assigned near the end of onCreateView and passed to every adapter that refreshAdapter
     * builds.
     */
    public MyHorizontalScrollView.ScrollListener scrollListener;
    /**
     * The three popups are created only outside detail mode; in detail mode they and their
     * adapters stay null.
     */
    public ListPopupWindow exchangePopup;
    /**
     * Horizontal layout manager for the condition strip; sortAdapter.scrollToCenter uses it to
     * centre the picked condition.
     */
    public LinearLayoutManager layoutManager;
    public ListPopupWindow cpTypePopup;
    /**
     * The table rows. Row parsers clear and refill this list, parseFeedResponse attaches scrips
     * and live items, sorts reorder it in place, and the adapter is handed this same list object,
     * so a notify is enough to show changes.
     */
    public ArrayList<FeedState> feedItems;
    public ListPopupWindow fcpPopup;
    public byte allTimeLowSort;
    public byte allTimeHighSort;
    public byte prevHighSort;
    public byte avgVolumeSort;
    public byte dayVolumeSort;
    public byte prevLowDateSort;
    /**
     * Set by the swipe-to-refresh handler; the next parse or a server-sort result clears it.
     */
    public boolean manualRefresh = false;
    /**
     * When true, requestMarketMovers skips the progress dialog; reloadFeed and the minute poller
     * set it just before a request.
     */
    public boolean silentRefresh = false;
    /**
     * While true, onResume does not restart updates and the minute poller keeps its schedule
     * without reloading.
     */
    public boolean stopped = false;
    /**
     * True when the segment popup lists contracts from segmentList, false when it lists option
     * labels and the position itself is the code. It is also passed to each new MoversAdapter.
     */
    public boolean useSegmentList = true;
    /**
     * True while a sort is pending. onClick ignores header taps while it is set, and
     * parseFeedResponse uses it to reorder new rows instead of only rebuilding codes.
     */
    public boolean sorting = false;
    /**
     * Gate for feedPoller: a tick fetches only while this is true and clears it when it starts a
     * load, so the following ticks wait until something sets it again.
     */
    public boolean feedLoaded = false;
    /**
     * Sent as CpType; 0 for the segment exchanges and the MX branch, and an OptionType value such
     * as FUT, CE or PE when an option label is chosen.
     */
    public short optionType = (short) OptionType.None.getValue();
    /**
     * The active condition code. It selects the request bits, the row parser, the live-feed bits,
     * the header set and which live field is copied back into the rows; it starts at 1.
     */
    public int moversCondition = 1;
    /**
     * Sent as Ex and written in front of every code in scripCodes and in the server-sort body; it
     * starts at the NC value.
     */
    public int exchangeCode = Exchanges.NC.getValue();
    /**
     * Sent as IndicesCode. The filter handlers, the popup setup methods, onResult and, in detail
     * mode, onCreateView set it.
     */
    public int indicesCode = 0;
    /**
     * Position of the chosen condition in conditionNames; setupConditionSpinner keeps it across
     * exchanges only when the label at that position matches.
     */
    public int selectedIndex = 0;
    /**
     * Replaced with a no-argument MoversAdapter in onCreateView and rebuilt by refreshAdapter
     * whenever firstLoad is true.
     */
    public MoversAdapter adapter = null;
    public String simpleName = getClass().getSimpleName();
    /**
     * Binary bit string chosen by buildFeedUrl; it goes into the feed URL and into every
     * FeedManager subscription.
     */
    public String feedBits = "";
    /**
     * Labels shown in the condition strip. setupConditionSpinner hands this same list to
     * sortAdapter, so its clear and addAll change the strip's data directly.
     */
    public ArrayList<String> conditionNames = new ArrayList<>();
    /**
     * Column number for the active sort. -2 and the columns that have their own branch in
     * sortFeedItems are sorted on the device, and the rest on the server; the value is also sent
     * as columnNumber with each stats request.
     */
    public short sortColumn = 256;
    /**
     * 0 sorts ascending and any other value descending. onClick and layoutFilterHeaders set it,
     * and a server sort passes it on to FeedCallback2.
     */
    public byte sortDirection = -1;
    /**
     * True after the view is created or the exchange or condition changes. It makes refreshAdapter
     * build a new adapter and lets fetchFeed rebind the list, and the next parse rebuilds codes
     * without sorting and then clears it.
     */
    public boolean firstLoad = true;
    /**
     * Set in onCreateView when arguments are present; it hides the filters, renames sourceName and
     * adds the quoted scrips to the code list.
     */
    public boolean isDetailMode = false;
    /**
     * Comma-separated codes built by updateScripCodes; empty until the first parse, which keeps
     * feedPoller in its waiting branch.
     */
    public String scripCodes = "";
    /**
     * handler runs only feedPoller and pollSchedular runs only periodicRefreshPoller, so
     * stopFeedPolling and stopRefreshLoop each cancel just their own loop.
     */
    public Handler handler = new Handler();
    public Handler pollSchedular = new Handler();
    /**
     * Both pollers compare this name with MainActivity.currentTabName and keep fetching only while
     * they match; onCreateView switches it to "detail quote" for the embedded screen.
     */
    public String sourceName = "market movers";
    // Streams live prices for the listed scrips while this screen is in front.
    public Runnable feedPoller = new Runnable() {
        @Override
        public final void run() {
            // Any exception ends this tick without posting the next one, so polling halts until
            // refreshData runs the poller again.
            try {
                // Polling only starts once a code list exists and the previous load has finished;
                // clearing feedLoaded first stops a second fetch from starting before this one is
                // parsed.
                if (feedLoaded && !scripCodes.equalsIgnoreCase("")) {
                    feedLoaded = false;
                    // The fetch runs only while this screen's name matches the active screen;
                    // otherwise polling stops for good until refreshData() restarts it.
                    if (((MainActivity) activity).currentTabName.equalsIgnoreCase(sourceName)) {
                        // fetchFeed only starts the load. feedLoaded stays false until
                        // asyncTaskCompleteMoversData, updateScripCodes or refreshData sets it
                        // again, so ticks before then take the waiting branch below.
                        MarketMoversFragment.fetchFeed(MarketMoversFragment.this);
                        // In manual refresh mode the poller never reschedules itself, so each
                        // fetch needs an explicit refresh.
                        if (AppUtils.refreshInterval != TimeInterval.MANUAL.getValue()) {
                            handler.postDelayed(feedPoller, AppUtils.refreshInterval);
                        }
                    } else {
                        stopFeedPolling();
                    }
                } else if (handler != null && AppUtils.refreshInterval != TimeInterval.MANUAL.getValue()) {
                    // While waiting for a load to finish, it checks again at a tenth of the
                    // interval, e.g. every 500 ms for a 5000 ms interval, so live updates resume
                    // soon after the codes arrive.
                    handler.postDelayed(feedPoller, AppUtils.refreshInterval / 10);
                }
            } catch (Exception ignored) {
            }
        }
    };
    // Reloads the market stats every minute while this screen is in front.
    public Runnable periodicRefreshPoller = new Runnable() {
        @Override
        public final void run() {
            // When another screen is in front it checks again every 6 s instead of 60 s, so the
            // reload catches up soon after the user returns.
            if (((MainActivity) activity).currentTabName.equalsIgnoreCase(sourceName)) {
                // While stopped, the reload is skipped but the one-minute schedule is kept.
                if (stopped) {
                    silentRefresh = false;
                    pollSchedular.postDelayed(periodicRefreshPoller, 60000L);
                } else {
                    // A timed reload sets silentRefresh so no progress dialog appears, then clears
                    // it so later user actions show progress again.
                    silentRefresh = true;
                    requestMarketMovers();
                    // Clearing it at once is enough, because requestMarketMovers reads
                    // silentRefresh only while building the request, not when the response
                    // arrives.
                    silentRefresh = false;
                    pollSchedular.postDelayed(periodicRefreshPoller, 60000L);
                }
            } else {
                pollSchedular.postDelayed(periodicRefreshPoller, 6000L);
            }
        }
    };

    static {
        ZERO = 0;
    }

    /**
     * Lists with more than four entries are capped at a third of the screen height so the popup
     * stays scrollable; shorter lists wrap their content.
     */
    public static void sizePopup(MarketMoversFragment fragment, int length) {
        if (length > 4) {
            // Only cpTypePopup is resized, whatever list the length came from. Example: with
            // length 6 on a screen 1920 pixels high, the popup is set to 640 pixels; with length 4
            // it wraps its content.
            ListPopupWindow popupWindow = fragment.cpTypePopup;
            int screenHeight = AppUtils.getInstance().getScreenHeight(fragment.getActivity());
            popupWindow.setHeight(screenHeight / 3);
        } else {
            fragment.cpTypePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Decodes a market-stats response. It reads a row count, parses the rows with the layout that
     * matches moversCondition, resolves each scrip and then starts or reorders the live feed. Any
     * exception ends the whole pass silently, leaving feedItems with whatever was built so far.
     */
    public static void parseFeedResponse(MarketMoversFragment fragment, ByteReader byteReader) {
        try {
            // The row count is the first field of the body. Every row parser clears feedItems
            // before reading, so rows from an earlier response never mix with the new ones.
            int scripCount = byteReader.readInt();
            int condition = fragment.moversCondition;
            // Conditions that share a case here share a row layout, so the reader must consume
            // exactly that many fields for each row or every later row is misread.
            switch (condition) {
                case 1:
                case 2:
                    fragment.parsePairRows(scripCount, byteReader);
                    break;
                case 3:
                case 6:
                case 9:
                case 22:
                case 23:
                    fragment.parseConditionRows(scripCount, condition, byteReader);
                    break;
                case 4:
                case 5:
                case 29:
                case 30:
                    fragment.parseFiveFieldRows(scripCount, byteReader);
                    break;
                case 7:
                case 8:
                    fragment.parseSummaryRows(scripCount, byteReader);
                    break;
                case 10:
                case 11:
                    fragment.parseMoversChangeRows(scripCount, byteReader);
                    break;
                case 12:
                case 13:
                    fragment.parseGapRows(scripCount, byteReader);
                    break;
                case 14:
                case 15:
                    fragment.parseVolumeRows(scripCount, byteReader);
                    break;
                case 16:
                case 17:
                    fragment.parseCoveringRows(scripCount, byteReader);
                    break;
                case 18:
                case 19:
                    fragment.parseFlagRows(scripCount, byteReader);
                    break;
                case 20:
                case 21:
                    fragment.parseBasicRows(scripCount, byteReader);
                    break;
                case 24:
                case 25:
                    fragment.parseOpenInterestRows(scripCount, byteReader);
                    break;
                case 26:
                case 27:
                    fragment.parseMoversPriceRows(scripCount, byteReader);
                    break;
                case 28:
                    fragment.parseSpecialRows(scripCount, byteReader);
                    break;
                // A condition with no parser leaves feedItems untouched, so the rows from the
                // previous response go through the resolve step below again.
                default:
                    break;
            }

            // The iterator's remove is used because rows whose scrip code is unknown on this
            // exchange must be dropped while looping, and a plain list removal would throw.
            ListIterator<FeedState> iterator = fragment.feedItems.listIterator();
            while (iterator.hasNext()) {
                FeedState state = iterator.next();
                // currentScrip is overwritten by each lookup, so after the loop it holds the last
                // scrip resolved, or null if the last lookup found nothing.
                if ((fragment.currentScrip = ScripQueries.getInstance().getScripInfo(fragment.getContext(),
                        fragment.exchangeCode, state.feed.scripCode)) == null) {
                    iterator.remove();
                    continue;
                }
                FeedList session = new FeedList();
                session.scrip = fragment.currentScrip;

                // The live item is keyed by exchangeCode and the scrip's getLotSize() value, the
                // two fields asyncTaskCompleteMoversData matches streamed items on.
                FeedItem item = new FeedItem();
                item.exchange = fragment.exchangeCode;
                item.scripCode = fragment.currentScrip.getLotSize();

                // Each condition seeds only the fields its columns show; the last price is set for
                // every row below no matter which condition applies.
                try {
                    switch (fragment.moversCondition) {
                        case 1:
                        case 2:
                            // Float.parseFloat throws on a null or non-numeric string; the catch
                            // below then skips the rest of this row only.
                            item.changeValue = Float.parseFloat(state.feed.changeValue);
                            break;
                        case 3:
                        case 6:
                        case 9:
                        case 22:
                            // Conditions 3, 6, 9 and 22 seed price and volume; 10 and 26 keep the
                            // open figure in openHighValue, while 11 and 27 keep it in
                            // openLowValue.
                            item.setPrice(Float.parseFloat(state.feed.lastPrice));
                            item.volume = state.feed.volume;
                            break;
                        case 10:
                        case 26:
                            item.setPrice(Float.parseFloat(state.feed.lastPrice));
                            item.changeValue = Float.parseFloat(state.feed.changeValue);
                            item.openHighValue = Float.valueOf(state.feed.openChange);
                            break;
                        case 11:
                        case 27:
                            item.setPrice(Float.parseFloat(state.feed.lastPrice));
                            item.changeValue = Float.parseFloat(state.feed.changeValue);
                            item.openLowValue = Float.valueOf(state.feed.openChange);
                            break;
                        default:
                            break;
                    }

                    // This line is inside the same try as the switch, so when an earlier field
                    // fails to parse, the price is skipped too and the row keeps a FeedItem
                    // without one.
                    item.setPrice(Float.parseFloat(state.feed.lastPrice));
                } catch (Exception ignored) {
                }
                // The session is attached even after a parse failure, so every row left in the
                // list has a scrip, which updateScripCodes and the comparators rely on.
                session.feedItem = item;
                state.session = session;
            }

            fragment.stopRefreshing();
            // On the first load the scrip codes are rebuilt to start the feed and firstLoad is
            // cleared. After that, a pending header sort is reapplied only when there is more than
            // one row; in all other cases the codes are rebuilt as they are.
            if (fragment.firstLoad) {
                // A pending sort is not applied on the first load; updateScripCodes clears the
                // sorting flag that requestMarketMovers may have set.
                fragment.updateScripCodes();
                fragment.firstLoad = false;
            } else {
                boolean manual = fragment.manualRefresh;
                if (!manual && !fragment.sorting) {
                    fragment.updateScripCodes();
                } else if (manual && !fragment.sorting) {
                    // Clearing manualRefresh here lets the next timed reload follow the normal
                    // path.
                    fragment.manualRefresh = false;
                    fragment.updateScripCodes();
                } else if (fragment.feedItems.size() > 1) {
                    fragment.sortFeedItems();
                } else {
                    // With one row or none the sort is skipped, and updateScripCodes clears
                    // sorting so header taps work again.
                    fragment.updateScripCodes();
                }
            }
            AppUtils.getInstance().hideProgress();
            fragment.updateEmptyViewState();
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts a one-shot HTTP feed load. On the first load the adapter is pointed at the current
     * list before the refresh so the rows appear right away.
     */
    public static void fetchFeed(MarketMoversFragment fragment) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            // The load uses feedUrl from the last buildFeedUrl call; updateScripCodes rebuilds it
            // just before starting polling, which keeps the URL and the code list in step.
            fragment.feedLoader.load(fragment.feedUrl, new FeedLoadCallback(fragment));
            if (fragment.firstLoad) {
                MoversAdapter moversAdapter = fragment.adapter;
                moversAdapter.context = fragment.getActivity();
                moversAdapter.items = fragment.feedItems;
                moversAdapter.notifyDataSetChanged();
            }
            // When this runs synchronously from the first parse, through updateScripCodes and
            // refreshData, firstLoad is still true because parseFeedResponse clears it only after
            // updateScripCodes returns, so refreshAdapter builds a fresh adapter.
            fragment.refreshAdapter();
        } else {
            // Without a network the pull-to-refresh spinner is stopped so it does not keep
            // spinning.
            DialogManager.getInstance(fragment.getContext()).showNoNetworkAlert();
            fragment.stopRefreshing();
        }
    }

    @Override
    public final void onConnect() {
        // A streaming connection now exists, so refreshData(true) forces the polling branch once
        // to fill the rows immediately.
        refreshData(true);
    }

    @Override
    public final void onDisconnect() {
        // Timer polling is cancelled so it does not run next to the stream subscription made
        // below.
        if (feedPoller != null) {
            handler.removeCallbacks(feedPoller);
        }
        feedLoaded = false;
        // The listener is set before the subscription so that the updates it produces arrive in
        // onFeedUpdate on this fragment.
        FeedManager.getInstance().listener = this;
        FeedManager.getInstance().updateFeedSubscription(getActivity(), scripCodes, feedBits, false);
    }

    @Override
    public final void onResult(Bundle bundle) {
        // The bundle carries one or two scrips; the first becomes the index filter, and a second
        // one is kept only when exactly two are present.
        Parcelable[] parcelableArray = bundle.getParcelableArray("ISCRIP_OBJECT_ARRAY");
        // Index 0 is read without a length check, so the bundle must carry at least one scrip.
        IScrip scrip = primaryScrip = (IScrip) parcelableArray[0];
        secondaryScrip = parcelableArray.length == 2 ? (IScrip) parcelableArray[1] : null;
        // The first scrip's getLotSize() value becomes the IndicesCode sent with the next request.
        indicesCode = scrip.getLotSize();
        MoversAdapter moversAdapter = adapter;
        if (moversAdapter != null) {
            // Resetting scrollX to 0 and setting resetScroll makes every row scroll back to the
            // first column along with the header.
            moversAdapter.resetScroll = true;
            moversAdapter.scrollOffset = 0;
            moversAdapter.notifyDataSetChanged();
        }
        // reloadFeed(false) sends the request with the progress dialog shown, and refreshAdapter
        // then redraws the current rows while the request is in flight.
        reloadFeed(false);
        refreshAdapter();
    }

    /**
     * Row layout: an ignored int, the scrip code, then nine strings. Only five of them are kept;
     * the others are still read so the reader stays aligned for the next row.
     */
    public final void parseSummaryRows(int count, ByteReader reader) {
        try {
            // The list is cleared before reading, so a failure on the first row leaves the table
            // empty, while a failure later keeps the rows read so far.
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                reader.readString(); // skip field at index 2
                row.lastPrice = reader.readString();
                row.openValue = reader.readString();
                reader.readString(); // skip field at index 5
                reader.readString(); // skip field at index 6
                row.quantityChange = reader.readString();
                row.quantity = reader.readString();
                row.oiValue = reader.readString();
                reader.readString(); // skip last field
                FeedState state = new FeedState();
                state.feed = row;
                // Each row starts with an empty FeedList; parseFeedResponse fills its scrip and
                // live item once every row has been read.
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, then the price, all-time value, its date and
     * change. Value and change are formatted to two decimals.
     */
    public final void parseOpenInterestRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // formatDecimal takes the digit count first and the raw text second, the reverse
                // of the formatFloat calls in other parsers, and it receives the string without it
                // being parsed here.
                row.allTimeValue = AppUtils.getInstance().formatDecimal(2, reader.readString());
                // The date is kept as raw text; only the value and the change are reformatted.
                row.allTimeDate = reader.readString();
                row.allTimeChange = AppUtils.getInstance().formatDecimal(2, reader.readString());
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the price, a long quantity stored as text, then
     * the quantity change.
     */
    public final void parseVolumeRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // This field is a long in the stream rather than a string; it is turned into text
                // to fit the String quantity field.
                row.quantity = String.valueOf(reader.readLong());
                // Reading the quantity change last leaves the reader at the leading int of the
                // next row.
                row.quantityChange = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles a pick in the segment/option popup. With a segment list the index code comes from
     * the chosen contract; otherwise the position itself is used as the code.
     */
    public final void onCpTypeSelected(final int position) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // A position of -1 means nothing was selected, so no request is made.
            if (position == -1) {
                return;
            }
            if (useSegmentList) {
                // Picking the entry already shown only closes the popup, but the index code is
                // still set and the feed still reloads below.
                if (binding.segmentSelector.getText().toString().equalsIgnoreCase(segmentList.get(position).displayName)) {
                    cpTypePopup.dismiss();
                } else {
                    binding.segmentSelector.setText(segmentList.get(position).displayName);
                    cpTypeAdapter.setSelectedPosition(position);
                    cpTypePopup.dismiss();
                }
                // The code comes from segmentList at the popup position, which lines up only
                // because setupSegmentPopup built the popup's labels from segmentList in the same
                // order, ALL first with code 0.
                indicesCode = segmentList.get(position).code;
            } else {
                // Without a segment list the position is the code; for example, position 2 sends
                // IndicesCode 2.
                indicesCode = (short) position;
                if (binding.segmentSelector.getText().toString().equalsIgnoreCase(cpTypeOptions[position])) {
                    cpTypePopup.dismiss();
                } else {
                    activity.runOnUiThread(() -> {
                        binding.segmentSelector.setText(cpTypeOptions[position]);
                        cpTypeAdapter.setSelectedPosition(position);
                        cpTypePopup.dismiss();
                    });
                }
            }
            MoversAdapter moversAdapter = adapter;
            if (moversAdapter != null) {
                moversAdapter.resetScroll = true;
                moversAdapter.scrollOffset = 0;
                moversAdapter.notifyDataSetChanged();
            }
            reloadFeed(false);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Handles a pick in the exchange popup. Each exchange switches exchangeCode, optionType, which
     * filter selectors are visible and how the segment popup is filled. Picking the exchange
     * already shown only closes the popup.
     */
    public final void onExchangeSelected(final int index) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (index == -1) {
                return;
            }
            if (binding.exchangeSelector.getText().toString().equalsIgnoreCase(exchangeNames[index])) {
                exchangePopup.dismiss();
            } else {
                activity.runOnUiThread(() -> {
                    binding.exchangeSelector.setText(exchangeNames[index]);
                    exchangeAdapter.setSelectedPosition(index);
                    exchangePopup.dismiss();
                });

                // Each branch matches the label text case-insensitively; a label that matches none
                // of the named branches is handled by the final else as an NF option type.
                if (exchangeNames[index].equalsIgnoreCase("nse")) {
                    exchangeCode = Exchanges.NC.getValue();
                    optionType = 0;
                    useSegmentList = true;
                    binding.segmentSelector.setVisibility(View.VISIBLE);
                    binding.fcpSelector.setVisibility(View.GONE);
                    // This must follow the exchangeCode assignment, because it loads contracts for
                    // the current exchange and sets indicesCode to the first one.
                    setupSegmentPopup();
                } else if (exchangeNames[index].equalsIgnoreCase("bsefo")) {
                    exchangeCode = Exchanges.BF.getValue();
                    useSegmentList = false;
                    optionType = 0;
                    binding.segmentSelector.setVisibility(View.VISIBLE);
                    binding.fcpSelector.setVisibility(View.VISIBLE);
                    // The NF and BF branches fill the segment popup with option labels and preset
                    // indicesCode to 1 through setupCpTypePopup.
                    setupCpTypePopup();
                    setupFcpPopup();
                } else if (exchangeNames[index].equalsIgnoreCase("nsefo")) {
                    exchangeCode = Exchanges.NF.getValue();
                    optionType = 0;
                    useSegmentList = false;
                    binding.segmentSelector.setVisibility(View.VISIBLE);
                    binding.fcpSelector.setVisibility(View.VISIBLE);
                    setupCpTypePopup();
                    setupFcpPopup();
                } else if (exchangeNames[index].equalsIgnoreCase("bse")) {
                    exchangeCode = Exchanges.BC.getValue();
                    optionType = 0;
                    useSegmentList = true;
                    binding.segmentSelector.setVisibility(View.VISIBLE);
                    binding.fcpSelector.setVisibility(View.GONE);
                    setupSegmentPopup();
                } else if (exchangeNames[index].equalsIgnoreCase("mcx")) {
                    // MCX has no segment or option filter, so both selectors are hidden and the
                    // condition is fixed to 20.
                    exchangeCode = Exchanges.MX.getValue();
                    useSegmentList = false;
                    indicesCode = 0;
                    moversCondition = 20;
                    optionType = 0;
                    binding.segmentSelector.setVisibility(View.GONE);
                    binding.fcpSelector.setVisibility(View.GONE);
                } else {
                    // Any other entry is treated as an option type on the NF exchange; the index
                    // code ends up 0 whichever type matched.
                    exchangeCode = Exchanges.NF.getValue();
                    if (exchangeNames[index].equalsIgnoreCase("future")) {
                        optionType = (short) OptionType.FUT.getValue();
                        indicesCode = 0;
                    } else if (exchangeNames[index].equalsIgnoreCase("call")) {
                        optionType = (short) OptionType.CE.getValue();
                        indicesCode = 0;
                    } else if (exchangeNames[index].equalsIgnoreCase("put")) {
                        optionType = (short) OptionType.PE.getValue();
                        indicesCode = 0;
                    }
                    indicesCode = 0;
                    useSegmentList = false;
                    binding.segmentSelector.setVisibility(View.VISIBLE);
                    setupCpTypePopup();
                }

                // firstLoad makes refreshAdapter() build a new adapter for the new column set.
                firstLoad = true;
                // This runs after exchangeCode is final because it chooses the condition list and
                // recomputes codes for that exchange; the condition of 20 set in the MX branch is
                // then replaced by the commOptions code at selectedIndex.
                setupConditionSpinner(index);

                // Futures exchanges have no condition 9; it is mapped to 6, which uses the same
                // volume request and row layout.
                if ((exchangeCode == Exchanges.NF.getValue() || exchangeCode == Exchanges.BF.getValue()) && moversCondition == 9) {
                    moversCondition = 6;
                }

                // Headers are rebuilt only after moversCondition and useSegmentList are final,
                // since layoutFilterHeaders switches on both.
                layoutFilterHeaders();
                MoversAdapter moversAdapter = adapter;
                if (moversAdapter != null) {
                    moversAdapter.resetScroll = true;
                    moversAdapter.scrollOffset = 0;
                    moversAdapter.notifyDataSetChanged();
                }
                reloadFeed(false);
            }
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * selectedIndex is stored before the -1 check, so a cancelled pick still overwrites it.
     */
    public final void onConditionSelected(int position) {
        selectedIndex = position;
        if (position == -1) {
            return;
        }

        sortAdapter.scrollToCenter(layoutManager, position);

        try {
            sortAdapter.setSelectedPosition(position);
            sortAdapter.notifyDataSetChanged();
            // The label is read from conditionNames, which setupConditionSpinner keeps in step
            // with the strip's items.
            String conditionName = conditionNames.get(position);
            // The condition code is looked up from the label for the current exchange, so the same
            // label can map to different codes on different exchanges.
            int condition = BindingUtils.getCondition(exchangeCode, conditionName);

            binding.conditionTitle.setText(conditionNames.get(position));

            // Picking the condition that is already active only updates the title and highlight,
            // with no new request.
            if (condition != moversCondition) {
                moversCondition = condition;
                // The label is looked up again to apply the same 9-to-6 remap that
                // onExchangeSelected uses for the NF and BF codes.
                if (exchangeCode == Exchanges.NF.getValue() || exchangeCode == Exchanges.BF.getValue()) {
                    String name = conditionNames.get(position);
                    if (BindingUtils.getCondition(exchangeCode, name) == 9) {
                        moversCondition = 6;
                    }
                }

                // firstLoad makes the next response rebuild the adapter for the new column set,
                // and resetting sortColumn means the rows keep the server's order.
                firstLoad = true;
                // 256 means no header sort is active, so requestMarketMovers() does not set the
                // sorting flag.
                sortColumn = 256;
                layoutFilterHeaders();

                MoversAdapter moversAdapter = adapter;
                if (moversAdapter != null) {
                    moversAdapter.resetScroll = true;
                    moversAdapter.scrollOffset = 0;
                    moversAdapter.notifyDataSetChanged();
                }
                reloadFeed(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses the live-feed field bits for the current condition and builds the feed URL from them
     * and scripCodes.
     */
    public final void buildFeedUrl() {
        // Several conditions share bits: 20 and 21 reuse the bits of 1 and 2, and conditions with
        // no case here, such as 24 and 25, fall to the default gainer bits.
        switch (moversCondition) {
            case 1:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GAINERS);
                break;
            case 2:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_LOSERS);
                break;
            case 3:
            case 23:
            case 28:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_TOP_TRADED_TURNOVER);
                break;
            case 4:
            case 29:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_52_WEEK_HIGH);
                break;
            case 5:
            case 30:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_52_WEEK_LOW);
                break;
            case 6:
            case 9:
            case 22:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_TOP_TRADED_VOLUME);
                break;
            case 7:
            case 8:
            case 18:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GREATEST_PREMIUM);
                break;
            case 10:
            case 26:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_OPEN_HIGH);
                break;
            case 11:
            case 27:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_OPEN_LOW);
                break;
            case 12:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GAP_UP);
                break;
            case 13:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GAP_DOWN);
                break;
            case 14:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_LONG_BUILD_UP);
                break;
            case 15:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_SHORT_BUILD_UP);
                break;
            case 16:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_LONG_UNWINDING);
                break;
            case 17:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_SHORT_COVERING);
                break;
            case 19:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GREATEST_DISCOUNT);
                break;
            case 20:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GAINERS);
                break;
            case 21:
                feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_LOSERS);
                break;
            default:
                feedBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_MARKET_MOVERS_GAINERS));
                break;
        }

        // URL shape: numeric value of the bits, then the digit count, then the code list. For
        // bits "11" and scripCodes "1500,1501," the tail is "/3/2/1500,1501,".
        feedUrl = "https://mobile-gateway.example/service/feed/getFeed/" + NetworkUtils.binaryToLong(feedBits) + "/"
                + feedBits.length() + "/" + scripCodes;
    }

    /**
     * Row layout: an ignored int, the scrip code, three numbers reformatted to two decimals, the
     * price, then two skipped strings.
     */
    public final void parseMoversPriceRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                // Float.parseFloat throws on empty or non-numeric text, which ends the loop; rows
                // already read stay in feedItems.
                row.changeValue = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                row.openValue = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                // openChange is later read by parseFeedResponse with Float.valueOf, into
                // openHighValue for condition 26 or openLowValue for 27.
                row.openChange = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                row.lastPrice = reader.readString();
                reader.readString(); // skip field
                reader.readString(); // skip field
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sorts rows for the clicked header. Columns with a comparator here are sorted locally; all
     * others are sent to the server, which returns the new order. Locally sorted columns rebuild
     * the feed codes right away in the new order.
     */
    public final void sortFeedItems() {
        try {
            // sorting is set before any comparator runs, so onClick refuses new header taps until
            // updateScripCodes or the server callback clears it.
            sorting = true;

            SymbolNameComparator symbolNameComparator = new SymbolNameComparator();
            SymbolNameReverseComparator symbolNameReverseComparator = new SymbolNameReverseComparator();
            ValueComparator valueComparator = new ValueComparator();
            ValueReverseComparator valueReverseComparator = new ValueReverseComparator();
            PriceComparator priceComparator = new PriceComparator();
            DescendingJComparator descendingJComparator = new DescendingJComparator();
            NullParseComparator nullParseComparator = new NullParseComparator();
            NullParseDescComparator nullParseDescComparator = new NullParseDescComparator();
            AscendingIComparator ascendingIComparator = new AscendingIComparator();
            DescendingIComparator descendingIComparator = new DescendingIComparator();
            AscendingCComparator ascendingCComparator = new AscendingCComparator();
            DescendingCComparator descendingCComparator = new DescendingCComparator();
            DifferenceComparator differenceComparator = new DifferenceComparator();
            ChangeComparator changeComparator = new ChangeComparator();
            // The indexed and sorting comparators are built in pairs whose arguments differ by
            // one, for example IndexedSortComparator(2) with SortingComparator(1); each branch
            // uses the first for ascending and the second for descending.
            IndexedSortComparator indexedSortComparator = new IndexedSortComparator(1);
            SortingComparator sortingComparator = new SortingComparator(0);
            IndexedSortComparator indexedSortComparator2 = new IndexedSortComparator(2);
            SortingComparator sortingComparator2 = new SortingComparator(1);
            IndexedSortComparator indexedSortComparator3 = new IndexedSortComparator(3);
            SortingComparator sortingComparator3 = new SortingComparator(2);
            IndexedSortComparator indexedSortComparator4 = new IndexedSortComparator(4);
            SortingComparator sortingComparator4 = new SortingComparator(3);
            IndexedSortComparator indexedSortComparator5 = new IndexedSortComparator(5);
            SortingComparator sortingComparator5 = new SortingComparator(4);

            short column = sortColumn;
            // -2 is the scrip-name column; it sorts even a single row, unlike the columns below
            // that require at least two.
            if (column == -2) {
                if (feedItems != null) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, symbolNameComparator);
                    } else {
                        Collections.sort(feedItems, symbolNameReverseComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 30) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, valueComparator);
                    } else {
                        Collections.sort(feedItems, valueReverseComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 42) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, priceComparator);
                    } else {
                        Collections.sort(feedItems, descendingJComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 33) {
                if (feedItems != null && feedItems.size() > 1) {
                    // Column 33 on condition 25 holds all-time-low data, so it uses the indexed
                    // comparators instead of the plain parsing ones.
                    if (moversCondition == 25) {
                        if (sortDirection == 0) {
                            Collections.sort(feedItems, indexedSortComparator2);
                        } else {
                            Collections.sort(feedItems, sortingComparator2);
                        }
                    } else if (sortDirection == 0) {
                        Collections.sort(feedItems, nullParseComparator);
                    } else {
                        Collections.sort(feedItems, nullParseDescComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 34) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, ascendingIComparator);
                    } else {
                        Collections.sort(feedItems, descendingIComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 37) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, ascendingCComparator);
                    } else {
                        Collections.sort(feedItems, descendingCComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 38) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, differenceComparator);
                    } else {
                        Collections.sort(feedItems, changeComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 40) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        // Columns 40 and 43 use the same comparator pair, so allTimeHighHeader and
                        // allTimeLowHeader order rows by the same value.
                        Collections.sort(feedItems, indexedSortComparator);
                    } else {
                        Collections.sort(feedItems, sortingComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 43) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, indexedSortComparator);
                    } else {
                        Collections.sort(feedItems, sortingComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 41) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, indexedSortComparator2);
                    } else {
                        Collections.sort(feedItems, sortingComparator2);
                    }
                    updateScripCodes();
                }
            } else if (column == 44) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, valueComparator);
                    } else {
                        Collections.sort(feedItems, valueReverseComparator);
                    }
                    updateScripCodes();
                }
            } else if (column == 45) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, indexedSortComparator3);
                    } else {
                        Collections.sort(feedItems, sortingComparator3);
                    }
                    updateScripCodes();
                }
            } else if (column == 47 || column == 46) {
                if (feedItems != null && feedItems.size() > 1) {
                    if (sortDirection == 0) {
                        Collections.sort(feedItems, indexedSortComparator4);
                    } else {
                        Collections.sort(feedItems, sortingComparator4);
                    }
                    updateScripCodes();
                }
            } else if (column == 255 && (moversCondition == 29 || moversCondition == 4
                    || moversCondition == 30 || moversCondition == 5)) {
                if (sortDirection == 0) {
                    Collections.sort(feedItems, indexedSortComparator5);
                } else {
                    Collections.sort(feedItems, sortingComparator5);
                }
                updateScripCodes();
            } else {
                // Other columns are sorted on the server.
                if (feedItems == null) {
                    return;
                }
                // The request body is a two-byte row count followed by one four-byte value per
                // row. For three rows that makes 2 + 12 = 14 bytes.
                if (feedItems.size() > 1) {
                    byte[] scripCodesBytes = null;
                    for (int i = 0; i < feedItems.size(); i++) {
                        if (feedItems.get(i) != null) {
                            // Each value is the exchange code written in front of the scrip code
                            // and parsed as an int. If the joined digits exceed the int range,
                            // Integer.parseInt throws and the method's catch only logs it.
                            scripCodesBytes = ArrayUtils.addAll(scripCodesBytes, NetworkUtils.intToBytes(
                                    Integer.parseInt("" + exchangeCode + feedItems.get(i).session.scrip.getLotSize())));
                        }
                    }
                    byte[] scripCodesBytesFinal = ArrayUtils.addAll(NetworkUtils.shortToBytes((short) feedItems.size()),
                            scripCodesBytes);
                    // These request bits are fixed for the sort request instead of following
                    // moversCondition, and digits gives their length of 2.
                    long feedBitLong = NetworkUtils.hexToLong("11");
                    LinkedHashMap<String, Object> requestParams = new LinkedHashMap<>();
                    requestParams.put("reqDigits", feedBitLong);
                    requestParams.put("digits", 2);
                    // topPriority carries the same row count as the first two bytes of scripCodes.
                    requestParams.put("topPriority", (short) feedItems.size());
                    requestParams.put("sortColumn", sortColumn);
                    requestParams.put("scripCodes", scripCodesBytesFinal);
                    AppCompatActivity appActivity = activity;
                    // The direction is captured when the request is built, so FeedCallback2 gets
                    // the value in effect at that moment even if sortDirection changes later.
                    byte dir = sortDirection;
                    FeedLoader.FeedLoaderCallback feedCallback = new FeedLoader.FeedLoaderCallback() {
                        @Override
                        public final void onFeedMessage(ArrayList sortedList, String message) {
                            // Clearing sorting first lets header taps through again as soon as
                            // this callback runs, even if a later step throws.
                            sorting = false;
                            // Rows are rebuilt in the server's order by moving the existing
                            // FeedState objects out of a copy, so each keeps its parsed values and
                            // live item; rows the server leaves out are dropped.
                            ArrayList<FeedState> tempFeedList = new ArrayList<>();
                            tempFeedList.addAll(feedItems);
                            feedItems.clear();

                            for (int i = 0; i < sortedList.size(); i++) {
                                int scripCode = ((FeedEntry) sortedList.get(i)).scripCode;
                                boolean found = false;

                                // Rows are matched by their scrip's getLotSize() value and the
                                // first match wins; for 50 rows this is up to 2,500 comparisons.
                                int loopCount = 0;
                                while (true) {
                                    if (loopCount >= tempFeedList.size()) {
                                        break;
                                    }

                                    if (scripCode == tempFeedList.get(loopCount).session.scrip.getLotSize()) {
                                        feedItems.add(tempFeedList.get(loopCount));
                                        found = true;
                                        break;
                                    }

                                    loopCount++;
                                }

                                // A code the server returns that is not on screen gets a new row
                                // with a new, unfilled FeedRow and FeedItem; if getScripInfo
                                // returns null, the row is still added with a null scrip.
                                if (!found) {
                                    try {
                                        currentScrip = ScripQueries.getInstance().getScripInfo(getContext(), exchangeCode, scripCode);
                                        FeedState state = new FeedState();
                                        FeedList list = new FeedList();
                                        state.session = list;
                                        list.scrip = currentScrip;
                                        list.feedItem = new FeedItem();
                                        state.feed = new FeedRow();
                                        feedItems.add(state);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }

                            // The old subscription is dropped before updateScripCodes() subscribes
                            // again with the codes in the new order.
                            FeedManager.getInstance().sendPendingFeed();
                            updateScripCodes();
                            // manualRefresh is cleared here too, as parseFeedResponse does, once
                            // the reordered codes are in place.
                            manualRefresh = false;
                        }

                        @Override
                        public final void onFeedFailed() {
                        }

                        @Override
                        public final void onFeedLoaded(ArrayList<FeedItem> list) {
                        }
                    };
                    new SkRequestSender(appActivity, requestParams, 3005,
                            "https://mobile-gateway.example/service/feed/leapGetSorting",
                            new FeedCallback2(feedCallback, dir, "")).sendPostRequest(2);
                }
            }
        } catch (Exception e) {
            // Any exception, such as Integer.parseInt overflowing while the body is built, is
            // logged under these fixed labels; when that happens before the request is built, no
            // request is sent.
            new ErrorLogger(getContext()).log("doSorting()", "Error", e, "DetailedFragmentMktMovers");
        }
    }

    /**
     * Requests fresh stats and then restarts the one-minute reload timer, so the next timed reload
     * comes a full minute after this one.
     */
    public final void reloadFeed(boolean silent) {
        silentRefresh = silent;
        requestMarketMovers();
        // Cancelling before posting keeps exactly one pending reload, even when this method runs
        // several times in a row.
        stopRefreshLoop();
        pollSchedular.postDelayed(periodicRefreshPoller, 60000L);
    }

    /**
     * Row layout: an ignored int, the scrip code and the price.
     */
    public final void parseBasicRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                // Rows in this layout carry only a price, and parseFeedResponse seeds nothing
                // extra for conditions 20 and 21.
                row.lastPrice = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the price and the change.
     */
    public final void parsePairRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // changeValue stays raw text here; parseFeedResponse parses it to a float for
                // conditions 1 and 2, and a bad value there also skips that row's price.
                row.changeValue = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the gap value, then the price. The order differs
     * from the other parsers.
     */
    public final void parseGapRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                // The gap value comes before the price in this layout; it stays text and is not
                // seeded into the live item.
                row.gapValue = reader.readString();
                row.lastPrice = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the comma-separated code list for the live feed. Each entry is the exchange code
     * written in front of the scrip code, and every entry ends with a comma. For exchange 1 and
     * scrips 500 and 501 the result is "1500,1501,".
     */
    public final void updateScripCodes() {
        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < feedItems.size(); i++) {
                // Null rows are skipped, but a row with a null session or scrip throws; the catch
                // then skips the assignment below, so scripCodes, feedUrl and feedLoaded keep
                // their previous values.
                if (feedItems.get(i) != null) {
                    builder.append(exchangeCode);
                    builder.append(feedItems.get(i).session.scrip.getLotSize());
                    builder.append(",");
                }
            }
            scripCodes = builder.toString();
            // In detail mode the quoted scrip, and the second one if present, are appended after
            // the list so their prices stream too. The last of these has no trailing comma.
            if (isDetailMode) {
                // Example: with the list "1500," and a primary scrip whose exchange number is 1
                // and whose value is 700, scripCodes becomes "1500,1700"; a secondary scrip then
                // adds a comma, its exchange number and its value.
                scripCodes = scripCodes + (int) Exchanges.getExchangeNumber(primaryScrip.getExchange().toString())
                        + primaryScrip.getLotSize();
                if (secondaryScrip != null) {
                    scripCodes = scripCodes + "," + (int) Exchanges.getExchangeNumber(secondaryScrip.getExchange().toString())
                            + secondaryScrip.getLotSize();
                }
            }

            // Setting feedLoaded lets the poller run at once with the new codes.
            feedLoaded = true;
            // The URL is rebuilt after scripCodes so it carries the new list, and refreshData then
            // subscribes or starts polling with it straight away.
            buildFeedUrl();
            refreshData(false);
        } catch (Exception ignored) {
        }
        // refreshAdapter sits outside the try, so the table is redrawn even when building the
        // codes failed.
        refreshAdapter();
        // sorting is cleared even when building the codes failed, so header clicks are not blocked
        // for good.
        sorting = false;
    }

    /**
     * Requests the table for the current exchange, condition, segment and sort column. Polling
     * stops first so stale codes are not fetched while the request is in flight.
     */
    public final void requestMarketMovers() {
        stopFeedPolling();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (!manualRefresh) {
                SyncHorizontalScrollView headerScroll = binding.headerScrollView;
            }

            // Any column other than 256 means a header sort is active, so parseFeedResponse() will
            // reorder the new rows.
            if (sortColumn != 256) {
                sorting = true;
            }

            String hexString;
            // These bits select the kind of statistics; conditions that share a case, such as 1
            // and 2, differ only in the Condition value sent below.
            switch (moversCondition) {
                case 1:
                case 2:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_TOP_GAINERS_LOSERS));
                    break;
                case 3:
                case 23:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_TOP_TRADED_TURNOVER));
                    break;
                case 4:
                case 5:
                case 29:
                case 30:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_52_WEEK_HIGH_LOW));
                    break;
                case 6:
                case 9:
                case 22:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_TOP_TRADED_VOLUME));
                    break;
                case 7:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_INC_DEC_OI));
                    break;
                case 8:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_INC_DEC_OI));
                    break;
                case 10:
                case 11:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_OPEN_HIGH_LOW));
                    break;
                case 12:
                case 13:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_GAP_UP_DOWN));
                    break;
                case 14:
                case 15:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_LONG_SHORT_BUILDUP));
                    break;
                case 16:
                case 17:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_LONG_UNWINDING_SHORT_COVERING));
                    break;
                case 18:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_GREATEST_PREMIUM));
                    break;
                case 19:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_GREATEST_DISCOUNT));
                    break;
                case 20:
                case 21:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_TOP_GINERS_LOSERS_MCX));
                    break;
                case 24:
                case 25:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_ALL_TIME_HIGH_LOW));
                    break;
                case 26:
                case 27:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_OPEN_HIGH_LOW));
                    break;
                case 28:
                    hexString = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_MARKET_MOVERS_VOLUME_SHOCKER));
                    break;
                default:
                    // An unknown condition sends empty bits with a digit count of 0.
                    hexString = "";
                    break;
            }

            long feedBitLong = NetworkUtils.hexToLong(hexString);
            int digits = hexString.trim().length();
            // -1 is mapped back to 256, the no-sort value.
            if (sortColumn == -1) {
                sortColumn = 256;
            }

            // User-driven requests show the progress dialog; the swipe handler and the minute
            // poller pass silent, so it stays hidden for them.
            if (!silentRefresh) {
                AppUtils.getInstance().showProgress(getActivity(), true, null);
            }

            LinkedHashMap<String, Object> requestParams = new LinkedHashMap<>();
            // Short.parseShort(String.valueOf(...)) turns the int into a short and throws
            // NumberFormatException for values outside -32768 to 32767.
            requestParams.put("Ex", Short.parseShort(String.valueOf(exchangeCode)));
            requestParams.put("CpType", optionType);
            requestParams.put("IndicesCode", indicesCode);
            requestParams.put("GroupCode", 0);
            requestParams.put("Condition", Short.parseShort(String.valueOf(moversCondition)));
            requestParams.put("feedReq", feedBitLong);
            requestParams.put("digits", digits);
            // Short values are sent as shorts, and the sort column is widened to an int, because
            // the parameter map keeps each value's type.
            requestParams.put("columnNumber", Integer.parseInt(String.valueOf(sortColumn)));

            new SkRequestSender(getContext(), requestParams, 3010,
                    "https://mobile-gateway.example/service/calneVik/leapGetMktStats/",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public final void onData(int streamCode, byte[] streamData) {
                            try {
                                // With no records, the table is emptied and the empty view is
                                // shown instead of parsing the body.
                                if (streamCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                                    stopRefreshing();
                                    feedItems.clear();
                                    refreshAdapter();
                                    // sorting is cleared here because no parse runs to clear it.
                                    sorting = false;
                                    AppUtils.getInstance().hideProgress();
                                    updateEmptyViewState();
                                } else {
                                    // A fresh reader starts at the row count. parseFeedResponse
                                    // catches its own exceptions, so the outer catch here only
                                    // sees failures in the branch above.
                                    ByteReader reader = new ByteReader(streamData);
                                    parseFeedResponse(MarketMoversFragment.this, reader);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public final void onError(String message) {
                            // The server message is shown and feedItems is left as it was, so the
                            // previous rows stay on screen.
                            AppUtils.getInstance().hideProgress();
                            stopRefreshing();
                            DialogManager.getInstance(MarketMoversFragment.this.getActivity())
                                    .showSingleButtonAlert("Alert", message, "OK", -1, true, null);
                        }
                    }).sendPostRequest(2);
        } else {
            // Without a network the table is emptied at once, unlike onError, which keeps the old
            // rows.
            feedItems.clear();
            updateEmptyViewState();
            DialogManager.getInstance(getContext()).showNoNetworkAlert();
            stopRefreshing();
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the extreme value, the price, its date, then its
     * change.
     */
    public final void parseFiveFieldRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                // The extreme value comes before the price here; extremeChange is later
                // overwritten from the live feed for conditions 4, 5, 29 and 30.
                row.extremeValue = reader.readString();
                row.lastPrice = reader.readString();
                row.extremeDate = reader.readString();
                row.extremeChange = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same row layout as parseMoversPriceRows: three two-decimal numbers, the price and two
     * skipped strings.
     */
    public final void parseMoversChangeRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                // openChange from this layout becomes openHighValue for condition 10 or
                // openLowValue for 11 in parseFeedResponse.
                row.changeValue = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                row.openValue = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                row.openChange = AppUtils.getInstance().formatFloat(Float.parseFloat(reader.readString()), 2);
                row.lastPrice = reader.readString();
                reader.readString(); // skip field
                reader.readString(); // skip field
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the price, the premium, then one skipped string.
     */
    public final void parseFlagRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // premiumValue holds the figure for conditions 18 and 19, the only ones parsed
                // with this layout.
                row.premiumValue = reader.readString();
                reader.readString(); // skip field
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Merges a live price batch into the rows. In detail mode the quoted scrip's entry is also
     * sent to the parent quote screen, if that screen is attached.
     */
    public final void asyncTaskCompleteMoversData(ArrayList<FeedItem> feedList) {
        if (feedList != null) {
            try {
                if (isDetailMode) {
                    for (int i = 0; i < feedList.size(); i++) {
                        FeedItem fd = feedList.get(i);
                        // Matching uses only the scrip value, not the exchange, and stops at the
                        // first hit, so only primaryScrip's entry is forwarded and
                        // secondaryScrip's is not.
                        if (fd.scripCode == primaryScrip.getLotSize()) {
                            ArrayList<FeedItem> itemEntries = new ArrayList<>();
                            itemEntries.add(fd);
                            // The parent's type and isAdded are checked so that updates arriving
                            // after it has detached are dropped.
                            if (getParentFragment() != null && getParentFragment() instanceof DetailQuoteFragment
                                    && getParentFragment().isAdded()) {
                                ((DetailQuoteFragment) getParentFragment()).updateFeedItems(itemEntries);
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                new ErrorLogger(getContext()).log("asyncTaskCompleteMoversData()", "Error", e, "FragmentDetailQuoteGainer");
            }
        }
        // A null or empty batch skips the merge but still reopens feedLoaded and redraws the list.
        if (feedList != null && feedList.size() > 0) {
            ArrayList<FeedState> newList = feedItems;

            // When the sizes match, the list is rebuilt in the batch's order, matched by both
            // scrip and exchange code. A row whose codes are not in the batch is dropped. The
            // three computed values are copied from the old item so they survive the swap.
            if (feedList.size() == newList.size()) {
                // The copy holds the same FeedState objects, not clones; it only preserves the old
                // order while newList is refilled.
                ArrayList<FeedState> deepCopy = new ArrayList<>();
                deepCopy.addAll(newList);
                newList.clear();

                for (FeedItem feedEntryCopy : feedList) {
                    ArrayList<FeedState> matchingList = new ArrayList<>();
                    for (FeedState oldEntry : deepCopy) {
                        FeedItem oldItem = oldEntry.session.feedItem;
                        if (feedEntryCopy.scripCode == oldItem.scripCode
                                && feedEntryCopy.exchange == oldItem.exchange) {
                            matchingList.add(oldEntry);
                        }
                    }

                    // The streamed item replaces the old one inside the existing FeedList, so each
                    // row keeps its scrip and parsed FeedRow and only the live figures change.
                    for (FeedState oldFeedEntry : matchingList) {
                        feedEntryCopy.septenaryValue = oldFeedEntry.session.feedItem.getSeptenaryValue();
                        feedEntryCopy.senaryValue = oldFeedEntry.session.feedItem.getSenaryValue();
                        feedEntryCopy.octonaryValue = oldFeedEntry.session.feedItem.getOctonaryValue();
                        FeedList deepCopySession = oldFeedEntry.session;
                        deepCopySession.feedItem = feedEntryCopy;
                        deepCopySession.scrip = deepCopy.get(deepCopy.indexOf(oldFeedEntry)).session.scrip;
                        newList.add(oldFeedEntry);
                    }
                }
            } else if (feedList.size() != newList.size()) {
                for (FeedState feedEntry : newList) {
                    ArrayList<FeedItem> matchingList = new ArrayList<>();
                    for (FeedItem feedEntryCopy : feedList) {
                        FeedItem currentItem = feedEntry.session.feedItem;
                        if (currentItem.scripCode == feedEntryCopy.scripCode
                                && currentItem.exchange == feedEntryCopy.exchange) {
                            matchingList.add(feedEntryCopy);
                        }
                    }

                    for (FeedItem feedEntryCopy : matchingList) {
                        feedEntryCopy.septenaryValue = feedEntry.session.feedItem.getSeptenaryValue();
                        feedEntryCopy.senaryValue = feedEntry.session.feedItem.getSenaryValue();
                        feedEntryCopy.octonaryValue = feedEntry.session.feedItem.getOctonaryValue();
                        feedEntry.session.feedItem = feedEntryCopy;
                    }
                }
            }

            // Moves the figure each condition shows from the live item into the row, so the
            // streamed value replaces the one parsed from the stats response.
            switch (moversCondition) {
                case 3:
                case 6:
                case 9:
                    for (int i = 0; i < feedItems.size(); i++) {
                        FeedItem feedItem = feedItems.get(i).session.feedItem;
                        // prepareValues runs first for conditions 3, 6, 9, 7, 8, 16, 17, 12, 13
                        // and 23; the other cases read their getter without it.
                        feedItem.prepareValues();
                        feedItems.get(i).feed.turnover = feedItem.getPrimaryValue();
                    }
                    break;
                case 4:
                case 5:
                case 29:
                case 30:
                    for (int i = 0; i < feedItems.size(); i++) {
                        feedItems.get(i).feed.extremeChange = feedItems.get(i).session.feedItem.getSecondaryValue();
                    }
                    break;
                case 7:
                case 8:
                case 16:
                case 17:
                    for (int i = 0; i < feedItems.size(); i++) {
                        FeedItem feedItem = feedItems.get(i).session.feedItem;
                        feedItem.prepareValues();
                        feedItem.getSecondaryValue();
                    }
                    break;
                case 10:
                case 26:
                    for (int i = 0; i < feedItems.size(); i++) {
                        // For 10 and 26 the quaternary value becomes openChange, while 11 and 27
                        // below take the tertiary value.
                        feedItems.get(i).feed.openChange = feedItems.get(i).session.feedItem.getQuaternaryValue();
                    }
                    break;
                case 11:
                case 27:
                    for (int i = 0; i < feedItems.size(); i++) {
                        feedItems.get(i).feed.openChange = feedItems.get(i).session.feedItem.getTertiaryValue();
                    }
                    break;
                case 12:
                    for (int i = 0; i < feedItems.size(); i++) {
                        FeedItem feedItem = feedItems.get(i).session.feedItem;
                        feedItem.prepareValues();
                        feedItem.getTertiaryValue();
                    }
                    break;
                case 13:
                    for (int i = 0; i < feedItems.size(); i++) {
                        FeedItem feedItem = feedItems.get(i).session.feedItem;
                        feedItem.prepareValues();
                        feedItem.getQuaternaryValue();
                    }
                    break;
                case 23:
                    for (int i = 0; i < feedItems.size(); i++) {
                        FeedItem feedItem = feedItems.get(i).session.feedItem;
                        feedItem.prepareValues();
                        feedItems.get(i).feed.turnover = feedItem.getPrimaryValue();
                    }
                    break;
                case 28:
                    for (int i = 0; i < feedItems.size(); i++) {
                        // Condition 28 shows the quinary value as its turnover.
                        feedItems.get(i).feed.turnover = feedItems.get(i).session.feedItem.getQuinaryValue();
                    }
                    break;
                default:
                    break;
            }
        }
        // Setting feedLoaded lets the next feedPoller tick start another load.
        feedLoaded = true;
        // Skipped once the fragment has detached, since the adapter's context comes from
        // getActivity().
        if (getActivity() != null) {
            MoversAdapter moversAdapter = adapter;
            moversAdapter.context = getActivity();
            moversAdapter.items = feedItems;
            moversAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When firstLoad is set or no adapter exists, it builds one from the current list,
     * useSegmentList, moversCondition, scrollListener and this fragment and installs it on the
     * list view; otherwise it only notifies the existing adapter.
     */
    public final void refreshAdapter() {
        // A new adapter is built on the first load, because the condition and segment mode it is
        // built with may have changed.
        if (firstLoad || adapter == null) {
            MoversAdapter moversAdapter = adapter = new MoversAdapter(getContext(), feedItems,
                    Boolean.valueOf(useSegmentList), moversCondition, scrollListener, this);
            binding.listView.setAdapter(moversAdapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the header row for the current condition and sets which column shows the default
     * sort arrow. The segment-list exchanges and the other exchanges use different column sets.
     */
    public final void layoutFilterHeaders() {
        // Every header is removed first and only the current condition's headers are re-added in
        // display order; a condition with no case leaves the row empty.
        binding.headerLayout.removeAllViews();
        if (useSegmentList) {
            switch (moversCondition) {
                case 1:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    // The stored direction matches the drawn arrow: here changeSort is 1 with the
                    // descending arrow, so the first tap on this header switches to ascending.
                    changeSort = 1;
                    setHeaderArrow(binding.chgHeader, (byte) 1);
                    break;
                case 2:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 0;
                    setHeaderArrow(binding.chgHeader, (byte) 0);
                    break;
                case 3:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.turnover);
                    binding.headerLayout.addView(binding.chgHeader);
                    turnoverSort = 1;
                    setHeaderArrow(binding.turnover, (byte) 1);
                    break;
                case 4:
                case 29:
                    binding.headerLayout.addView(binding.ltpHeader);
                    // One hLHeader view is relabelled for the 52-week high or low instead of
                    // switching between views.
                    binding.hLHeader.setText("52wk High");
                    binding.headerLayout.addView(binding.hLHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 1;
                    setHeaderArrow(binding.chgHeader, (byte) 1);
                    break;
                case 5:
                case 30:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.hLHeader.setText("52wk Low");
                    binding.headerLayout.addView(binding.hLHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 0;
                    setHeaderArrow(binding.chgHeader, (byte) 0);
                    break;
                case 9:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.vlmHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    volumeSort = 1;
                    setHeaderArrow(binding.vlmHeader, (byte) 1);
                    break;
                case 10:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.openHeader);
                    binding.headerLayout.addView(binding.highHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 0;
                    // In this branch conditions 10 to 13 also set sortDirection to match the
                    // arrow; the other cases leave it as the last tap set it.
                    sortDirection = 0;
                    setHeaderArrow(binding.chgHeader, (byte) 0);
                    break;
                case 11:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.openHeader);
                    binding.headerLayout.addView(binding.lowHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 1;
                    sortDirection = 1;
                    setHeaderArrow(binding.chgHeader, (byte) 1);
                    break;
                case 12:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.gapUpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    gapUpSort = 1;
                    sortDirection = 1;
                    setHeaderArrow(binding.gapUpHeader, (byte) 1);
                    break;
                case 13:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.gapDownHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    gapDownSort = 0;
                    sortDirection = 0;
                    setHeaderArrow(binding.gapDownHeader, (byte) 0);
                    break;
                // Cases 24 and 25 draw no default arrow, so the arrows drawn before stay until a
                // header is tapped.
                case 24:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.allTimeHighHeader);
                    binding.headerLayout.addView(binding.prevHighHeader);
                    binding.headerLayout.addView(binding.prevHighDateHeader);
                    break;
                case 25:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.allTimeLowHeader);
                    binding.headerLayout.addView(binding.prevLowHeader);
                    binding.headerLayout.addView(binding.prevLowDateHeader);
                    break;
                case 28:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.volHeader);
                    binding.headerLayout.addView(binding.avg5DayVolHeader);
                    // Condition 28 resets every header to the neutral arrow, so no column appears
                    // sorted.
                    setSortArrows();
                    break;
                default:
                    break;
            }
        } else {
            switch (moversCondition) {
                case 1:
                case 20:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 1;
                    setHeaderArrow(binding.chgHeader, (byte) 1);
                    break;
                case 2:
                case 21:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    changeSort = 0;
                    setHeaderArrow(binding.chgHeader, (byte) 0);
                    break;
                case 3:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    // The CE and PE option types get the premium turnover label; any other option
                    // type, including 0, gets the plain label.
                    if (optionType != OptionType.CE.getValue() && optionType != OptionType.PE.getValue()) {
                        binding.turnover.setText("TurnOver");
                    } else {
                        binding.turnover.setText("Prem. TurnOver");
                    }
                    binding.headerLayout.addView(binding.turnover);
                    turnoverSort = 1;
                    setHeaderArrow(binding.turnover, (byte) 1);
                    break;
                case 6:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.vlmHeader);
                    volumeSort = 1;
                    setHeaderArrow(binding.vlmHeader, (byte) 1);
                    break;
                case 7:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.oiQtyHeader);
                    binding.headerLayout.addView(binding.oiChgHeader);
                    binding.headerLayout.addView(binding.vlmHeader);
                    oiCurrentSort = 1;
                    setHeaderArrow(binding.oiChgHeader, (byte) 1);
                    break;
                case 8:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.oiChgHeader);
                    binding.headerLayout.addView(binding.oiQtyHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.vlmHeader);
                    oiCurrentSort = 0;
                    setHeaderArrow(binding.oiChgHeader, (byte) 0);
                    break;
                case 26:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.openHeader);
                    binding.headerLayout.addView(binding.highHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    break;
                case 27:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.openHeader);
                    binding.headerLayout.addView(binding.lowHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    break;
                case 14:
                case 15:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.oiQtyHeader);
                    binding.headerLayout.addView(binding.oiChgHeader);
                    changeSort = 0;
                    break;
                case 16:
                case 17:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    binding.headerLayout.addView(binding.oiQtyHeader);
                    binding.headerLayout.addView(binding.oiChgHeader);
                    changeSort = 0;
                    break;
                case 18:
                case 19:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.chgHeader);
                    if (moversCondition == 18) {
                        binding.headerLayout.addView(binding.greatestPremiumHeader);
                    } else {
                        binding.headerLayout.addView(binding.greatestDiscountHeader);
                    }
                    break;
                case 22:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.vlmHeader);
                    volumeSort = 1;
                    setHeaderArrow(binding.vlmHeader, (byte) 1);
                    break;
                case 23:
                    binding.headerLayout.addView(binding.ltpHeader);
                    binding.headerLayout.addView(binding.turnover);
                    turnoverSort = 1;
                    setHeaderArrow(binding.turnover, (byte) 1);
                    break;
                default:
                    break;
            }
        }
        try {
            // Two headers split the width evenly, and the labels line up at the right edge.
            if (binding.headerLayout.getChildCount() == 2) {
                binding.headerLayout.setWeightSum(2.0F);
                // Weight 1 out of a sum of 2 gives each of the two shown headers half the row; one
                // LayoutParams object is shared by every header listed below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                binding.ltpHeader.setLayoutParams(params);
                binding.chgHeader.setLayoutParams(params);
                binding.vlmHeader.setLayoutParams(params);
                binding.hLHeader.setLayoutParams(params);
                binding.turnover.setLayoutParams(params);
                binding.oiChgHeader.setLayoutParams(params);
                binding.oiQtyHeader.setLayoutParams(params);
                binding.oiCurHeader.setLayoutParams(params);
                binding.gapUpHeader.setLayoutParams(params);
                binding.gapDownHeader.setLayoutParams(params);
                binding.prevHighHeader.setLayoutParams(params);
                binding.prevCloseHeader.setLayoutParams(params);
                binding.prevLowHeader.setLayoutParams(params);
                binding.todayHighHeader.setLayoutParams(params);
                binding.openHeader.setLayoutParams(params);
                binding.highHeader.setLayoutParams(params);
                binding.lowHeader.setLayoutParams(params);
                binding.decreaseFrmHighHeader.setLayoutParams(params);
                binding.decreasePerHighHeader.setLayoutParams(params);
                binding.greatestPremiumHeader.setLayoutParams(params);
                binding.greatestDiscountHeader.setLayoutParams(params);
            } else {
                // Three or more headers get a fixed width of 90 dp each, and the row scrolls
                // sideways instead.
                Resources resources = getActivity().getResources();
                // The same pixel width is written into every listed header's layout params,
                // whether or not that header is currently in the row.
                int width = AppUtils.getInstance().dpToPx(resources, 90);
                binding.ltpHeader.getLayoutParams().width = width;
                binding.chgHeader.getLayoutParams().width = width;
                binding.vlmHeader.getLayoutParams().width = width;
                binding.hLHeader.getLayoutParams().width = width;
                binding.turnover.getLayoutParams().width = width;
                binding.oiChgHeader.getLayoutParams().width = width;
                binding.oiQtyHeader.getLayoutParams().width = width;
                binding.oiCurHeader.getLayoutParams().width = width;
                binding.gapUpHeader.getLayoutParams().width = width;
                binding.gapDownHeader.getLayoutParams().width = width;
                binding.prevHighHeader.getLayoutParams().width = width;
                binding.prevLowHeader.getLayoutParams().width = width;
                binding.prevCloseHeader.getLayoutParams().width = width;
                binding.todayHighHeader.getLayoutParams().width = width;
                binding.openHeader.getLayoutParams().width = width;
                binding.highHeader.getLayoutParams().width = width;
                binding.lowHeader.getLayoutParams().width = width;
                binding.decreaseFrmHighHeader.getLayoutParams().width = width;
                binding.decreasePerHighHeader.getLayoutParams().width = width;
                binding.greatestPremiumHeader.getLayoutParams().width = width;
                binding.greatestDiscountHeader.getLayoutParams().width = width;
            }
            binding.headerLayout.invalidate();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFeedUpdate(ArrayList<FeedItem> list) {
        asyncTaskCompleteMoversData(list);
    }

    /**
     * Fills the segment popup with option types. Entry 1 is preselected and indicesCode is set to
     * 1 to match it.
     */
    public final void setupCpTypePopup() {
        // cpTypeOptions is kept for onCpTypeSelected and the selector's click handler, which read
        // its labels and length.
        List<String> optionList = Arrays.asList(cpTypeOptions = getActivity().getResources()
                .getStringArray(R.array.fo_cp_type_array));
        PopupListAdapter popupAdapter = cpTypeAdapter = new PopupListAdapter(getActivity(), optionList);
        cpTypePopup.setAdapter(popupAdapter);
        cpTypePopup.setAnchorView(binding.segmentSelector);
        cpTypePopup.setModal(true);
        cpTypePopup.setSelection(1);
        // The string array needs at least two entries, or get(1) throws.
        binding.segmentSelector.setText(optionList.get(1));
        cpTypeAdapter.setSelectedPosition(1);
        indicesCode = 1;
    }

    /**
     * Resets every header to the neutral arrow, so only one header at a time shows a direction.
     */
    public final void setSortArrows() {
        Context context = getContext();
        Drawable bothUnselectedArrow = ContextCompat.getDrawable(context, R.drawable.both_unselected_arrow);
        binding.scripHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.ltpHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.chgHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.hLHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.vlmHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.oiQtyHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.oiCurHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.oiChgHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.scripHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.turnover.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.todayHighHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.gapUpHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.gapDownHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.openHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.lowHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.prevCloseHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.prevLowHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.highHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.decreasePerHighHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.decreaseFrmHighHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.volHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.avg5DayVolHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.allTimeHighHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.prevHighHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.prevHighDateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.allTimeLowHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
        binding.prevLowDateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothUnselectedArrow, null);
    }

    /**
     * Fills the second filter popup from a string array and anchors it to fcpSelector. The
     * selector text and highlight start on entry 1, so the array needs at least two entries; picks
     * are handled by the fcpPopup listener set in onCreateView.
     */
    public final void setupFcpPopup() {
        List<String> optionList = Arrays.asList(fcpOptions = getActivity().getResources()
                .getStringArray(R.array.exc_market_stat_fcp));
        PopupListAdapter popupAdapter = fcpAdapter = new PopupListAdapter(getActivity(), optionList);
        fcpPopup.setAdapter(popupAdapter);
        fcpPopup.setAnchorView(binding.fcpSelector);
        fcpPopup.setModal(true);
        fcpPopup.setSelection(0);
        binding.fcpSelector.setText(optionList.get(1));
        fcpAdapter.setSelectedPosition(1);
    }

    /**
     * Swaps the condition list for the exchange. The selected index is kept only when the new list
     * has the same label at that index; otherwise it falls back to the first condition.
     */
    public final void setupConditionSpinner(int exchangeIndex) {
        // Three paths: the NF or BF codes load foOptions, MX loads commOptions, and NC or BC load
        // eqOptions; any other exchange code changes no condition and only refreshes the strip.
        if (this.exchangeCode != Exchanges.NC.getValue() && this.exchangeCode != Exchanges.BC.getValue()) {
            int currentExchange = this.exchangeCode;
            // futuresExchange is BF only for the BF code and NF otherwise, so the test below
            // passes for exactly those two codes.
            Exchanges futuresExchange = currentExchange == Exchanges.BF.getValue() ? Exchanges.BF : Exchanges.NF;
            if (currentExchange == futuresExchange.getValue()) {
                ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.foOptions)));
                this.exchangeCode = futuresExchange.getValue();
                if (selectedIndex < options.size()) {
                    // If the label at the current index is the same in both lists, the index is
                    // kept and moversCondition is left as it was; otherwise, as with an index past
                    // the end of the new list, both fall back to the first foOptions entry.
                    if (!conditionNames.get(selectedIndex).equalsIgnoreCase(options.get(selectedIndex))) {
                        selectedIndex = 0;
                        String firstOption = options.get(0);
                        moversCondition = BindingUtils.getCondition(this.exchangeCode, firstOption);
                    }
                } else {
                    selectedIndex = 0;
                    String firstOption = options.get(0);
                    moversCondition = BindingUtils.getCondition(this.exchangeCode, firstOption);
                }

                conditionNames.clear();
                conditionNames.addAll(options);
                this.exchangeCode = futuresExchange.getValue();
                // The futures choice also lists the premium conditions after the regular ones.
                if (exchangeNames[exchangeIndex].equalsIgnoreCase("future")) {
                    ArrayList<String> premiumOptions = new ArrayList<>(Arrays.asList(getResources()
                            .getStringArray(R.array.premiumOptions)));
                    // The premium labels come after the regular ones, so their indexes start at
                    // the size of the foOptions list.
                    conditionNames.addAll(premiumOptions);
                }
            } else {
                int exchange = this.exchangeCode;
                Exchanges commodityExchange = Exchanges.MX;
                if (exchange == commodityExchange.getValue()) {
                    ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources()
                            .getStringArray(R.array.commOptions)));
                    this.exchangeCode = commodityExchange.getValue();
                    if (selectedIndex < options.size()) {
                        if (!conditionNames.get(selectedIndex).equalsIgnoreCase(options.get(selectedIndex))) {
                            selectedIndex = 0;
                            String firstOption = options.get(0);
                            moversCondition = BindingUtils.getCondition(this.exchangeCode, firstOption);
                        }
                    } else {
                        selectedIndex = 0;
                        String firstOption = options.get(0);
                        moversCondition = BindingUtils.getCondition(this.exchangeCode, firstOption);
                    }

                    conditionNames.clear();
                    conditionNames.addAll(options);
                    this.exchangeCode = commodityExchange.getValue();
                    // Commodity takes the condition of the label at the kept index.
                    moversCondition = BindingUtils.getCondition(this.exchangeCode, conditionNames.get(selectedIndex));
                }
            }
        } else {
            ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.eqOptions)));
            // For the equity exchanges the condition is always read from the new list at the kept
            // index.
            if (!conditionNames.get(selectedIndex).equalsIgnoreCase(options.get(selectedIndex))) {
                selectedIndex = 0;
            }

            conditionNames.clear();
            conditionNames.addAll(options);
            String conditionName = conditionNames.get(selectedIndex);
            // Unlike the foOptions path, the condition is always recomputed from the label here,
            // so a kept index still gets this exchange's code.
            moversCondition = BindingUtils.getCondition(this.exchangeCode, conditionName);
        }

        FooterAdapter footerAdapter = sortAdapter;
        // While sortAdapter is still null, as on the first onCreateView, it is created in the else
        // branch, and that must happen before onCreateView sets its itemSelectedListener.
        if (footerAdapter != null) {
            footerAdapter.setSelectedPosition(selectedIndex);
            FooterAdapter currentAdapter = sortAdapter;
            currentAdapter.items = conditionNames;
            currentAdapter.notifyDataSetChanged();
            binding.conditionRecycler.scrollToPosition(selectedIndex);
            // The title is set from the new list, so it shows the label at the kept or reset
            // index.
            binding.conditionTitle.setText(conditionNames.get(selectedIndex));
        } else {
            (sortAdapter = new FooterAdapter(getActivity(), conditionNames)).enableRoundedStyle();
            binding.conditionRecycler.setAdapter(sortAdapter);
        }
    }

    /**
     * direction 0 shows the ascending arrow and any other value shows the descending one. Other
     * headers are reset first.
     */
    public final void setHeaderArrow(CustomTextView text, byte direction) {
        setSortArrows();
        Context context = getContext();
        Drawable descArrow = ContextCompat.getDrawable(context, R.drawable.desc_arrow);
        Drawable ascArrow = ContextCompat.getDrawable(getContext(), R.drawable.asc_arrow);
        if (direction == 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, ascArrow, null);
        } else {
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, descArrow, null);
        }
    }

    /**
     * Loads the exchange's contracts with an "ALL" entry at index 0 and code 0. It then preselects
     * index 1, the first real contract, and sizes the popup to the widest entry. It needs at least
     * one contract; otherwise index 1 throws and the catch leaves the popup unchanged.
     */
    public final void setupSegmentPopup() {
        try {
            ContractInfo all = new ContractInfo();
            int index = 0;
            all.code = 0;
            all.displayName = "ALL";
            all.name = "ALL";
            Context context = getContext();
            (segmentList = ScripQueries.getIndicesForMovers(context, exchangeCode)).add(0, all);
            ArrayList<String> listname = new ArrayList<>();
            for (int i = 0; i < segmentList.size(); i++) {
                // The popup lists each contract's name, while onCpTypeSelected writes displayName
                // into the selector.
                listname.add(segmentList.get(i).name);
            }
            PopupListAdapter popupAdapter = cpTypeAdapter = new PopupListAdapter(getActivity(), listname);
            cpTypePopup.setAdapter(popupAdapter);
            cpTypePopup.setAnchorView(binding.segmentSelector);
            cpTypePopup.setModal(true);
            cpTypePopup.setSelection(1);
            binding.segmentSelector.setText(listname.get(1));
            cpTypeAdapter.setSelectedPosition(1);

            // Size the popup to its widest item.
            ListPopupWindow popupWindow = cpTypePopup;
            PopupListAdapter measuredAdapter = cpTypeAdapter;
            // A spec of 0 is UNSPECIFIED, so each item reports its natural width.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int count = measuredAdapter.getCount();
            FrameLayout measureParent = null;
            View measureView = null;
            int contentWidth = 0;
            int itemType = 0;
            for (; index < count; index++) {
                int viewType = measuredAdapter.getItemViewType(index);
                // A view is reused only for items of the same view type, because getView may not
                // accept a view of another type.
                if (viewType != itemType) {
                    measureView = null;
                    itemType = viewType;
                }
                if (measureParent == null) {
                    measureParent = new FrameLayout(getActivity());
                }
                // One FrameLayout is passed as parent for every item; it is only used for
                // measuring and never added to the screen.
                measureView = measuredAdapter.getView(index, measureView, measureParent);
                measureView.measure(widthSpec, heightSpec);
                int measuredWidth = measureView.getMeasuredWidth();
                if (measuredWidth > contentWidth) {
                    contentWidth = measuredWidth;
                }
            }
            popupWindow.setContentWidth(contentWidth);
            // indicesCode follows the preselected entry 1, so the first request after an exchange
            // switch filters by the first contract rather than ALL.
            indicesCode = segmentList.get(1).code;
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows either the list or the no-data view based only on the size of feedItems, so it must
     * run after feedItems has been refilled or cleared.
     */
    public final void updateEmptyViewState() {
        if (feedItems.size() > 0) {
            binding.noDataView.setVisibility(View.GONE);
            View listView = binding.listView;
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.noDataView.setVisibility(View.VISIBLE);
            View listView = binding.listView;
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Header sorting is ignored with fewer than two rows or while a sort is still pending.
            if (feedItems.size() > 1 && !sorting) {
                // Each header flips its own stored direction: 0 is ascending and 1 is descending.
                // The code then maps the header to a sort column number used by sortFeedItems()
                // and the server.
                sortDirection = 1;
                switch (view.getId()) {
                    // Example: the first tap on allTimeHighHeader moves allTimeHighSort from 0 to
                    // 1, draws the descending arrow and sets column 40, which sortFeedItems sorts
                    // on the device with SortingComparator(0).
                    case R.id.allTimeHighHeader: {
                        if (allTimeHighSort == 0) {
                            allTimeHighSort = 1;
                        } else {
                            allTimeHighSort = 0;
                        }
                        sortDirection = allTimeHighSort;
                        setHeaderArrow(binding.allTimeHighHeader, sortDirection);
                        sortColumn = 40;
                        break;
                    }
                    case R.id.allTimeLowHeader: {
                        if (allTimeLowSort == 0) {
                            allTimeLowSort = 1;
                        } else {
                            allTimeLowSort = 0;
                        }
                        sortDirection = allTimeLowSort;
                        setHeaderArrow(binding.allTimeLowHeader, sortDirection);
                        sortColumn = 43;
                        break;
                    }
                    case R.id.avg5DayVolHeader: {
                        if (avgVolumeSort == 0) {
                            avgVolumeSort = 1;
                        } else {
                            avgVolumeSort = 0;
                        }
                        sortDirection = avgVolumeSort;
                        setHeaderArrow(binding.avg5DayVolHeader, sortDirection);
                        sortColumn = 45;
                        break;
                    }
                    case R.id.chg_Header: {
                        if (changeSort == 0) {
                            changeSort = 1;
                        } else {
                            changeSort = 0;
                        }
                        sortDirection = changeSort;
                        setHeaderArrow(binding.chgHeader, sortDirection);
                        // The change column uses different server column numbers for the open-high
                        // and open-low conditions.
                        if (moversCondition == 10 || moversCondition == 26) {
                            sortColumn = 271;
                        } else if (moversCondition == 11 || moversCondition == 27) {
                            sortColumn = 272;
                        } else {
                            sortColumn = 255;
                        }
                        break;
                    }
                    case R.id.decreaseFrmHighHeader: {
                        if (decreaseFromHighSort == 0) {
                            decreaseFromHighSort = 1;
                        } else {
                            decreaseFromHighSort = 0;
                        }
                        sortDirection = decreaseFromHighSort;
                        setHeaderArrow(binding.decreaseFrmHighHeader, sortDirection);
                        sortColumn = 38;
                        break;
                    }
                    case R.id.decreasePerHighHeader: {
                        if (decreasePercentHighSort == 0) {
                            decreasePercentHighSort = 1;
                        } else {
                            decreasePercentHighSort = 0;
                        }
                        sortDirection = decreasePercentHighSort;
                        setHeaderArrow(binding.decreasePerHighHeader, sortDirection);
                        sortColumn = 39;
                        break;
                    }
                    case R.id.gapDownHeader: {
                        if (gapDownSort == 0) {
                            gapDownSort = 1;
                        } else {
                            gapDownSort = 0;
                        }
                        sortDirection = gapDownSort;
                        setHeaderArrow(binding.gapDownHeader, sortDirection);
                        sortColumn = 42;
                        break;
                    }
                    case R.id.gapUpHeader: {
                        if (gapUpSort == 0) {
                            gapUpSort = 1;
                        } else {
                            gapUpSort = 0;
                        }
                        sortDirection = gapUpSort;
                        setHeaderArrow(binding.gapUpHeader, sortDirection);
                        sortColumn = 42;
                        break;
                    }
                    case R.id.h_lHeader: {
                        if (highLowSort == 0) {
                            highLowSort = 1;
                        } else {
                            highLowSort = 0;
                        }
                        byte direction = highLowSort;
                        // This header maps ascending to column 13 and descending to column 12.
                        if (direction == 0) {
                            sortColumn = 13;
                        } else if (direction == 1) {
                            sortColumn = 12;
                        }
                        sortDirection = direction;
                        setHeaderArrow(binding.hLHeader, direction);
                        break;
                    }
                    case R.id.highHeader: {
                        if (highSort == 0) {
                            highSort = 1;
                        } else {
                            highSort = 0;
                        }
                        sortDirection = highSort;
                        setHeaderArrow(binding.highHeader, sortDirection);
                        sortColumn = 12;
                        break;
                    }
                    case R.id.lowHeader: {
                        if (lowSort == 0) {
                            lowSort = 1;
                        } else {
                            lowSort = 0;
                        }
                        sortDirection = lowSort;
                        setHeaderArrow(binding.lowHeader, sortDirection);
                        sortColumn = 13;
                        break;
                    }
                    case R.id.ltp_Header: {
                        if (ltpSort == 0) {
                            ltpSort = 1;
                        } else {
                            ltpSort = 0;
                        }
                        // Column 3 has no device branch in sortFeedItems, so a price sort is
                        // always sent to the server.
                        sortColumn = 3;
                        sortDirection = ltpSort;
                        setHeaderArrow(binding.ltpHeader, sortDirection);
                        break;
                    }
                    case R.id.oi_Chg_Header: {
                        if (oiChangeSort == 0) {
                            oiChangeSort = 1;
                        } else {
                            oiChangeSort = 0;
                        }
                        sortDirection = oiChangeSort;
                        setHeaderArrow(binding.oiChgHeader, sortDirection);
                        sortColumn = 17;
                        break;
                    }
                    case R.id.oi_cur_Header: {
                        if (oiCurrentSort == 0) {
                            oiCurrentSort = 1;
                        } else {
                            oiCurrentSort = 0;
                        }
                        sortDirection = oiCurrentSort;
                        setHeaderArrow(binding.oiCurHeader, sortDirection);
                        sortColumn = 19;
                        break;
                    }
                    case R.id.oi_qty_Header: {
                        if (oiQtySort == 0) {
                            oiQtySort = 1;
                        } else {
                            oiQtySort = 0;
                        }
                        sortDirection = oiQtySort;
                        setHeaderArrow(binding.oiQtyHeader, sortDirection);
                        sortColumn = 18;
                        break;
                    }
                    case R.id.openHeader: {
                        if (openSort == 0) {
                            openSort = 1;
                        } else {
                            openSort = 0;
                        }
                        sortDirection = openSort;
                        setHeaderArrow(binding.openHeader, sortDirection);
                        sortColumn = 34;
                        break;
                    }
                    case R.id.prevCloseHeader: {
                        if (prevCloseSort == 0) {
                            prevCloseSort = 1;
                        } else {
                            prevCloseSort = 0;
                        }
                        sortDirection = prevCloseSort;
                        setHeaderArrow(binding.prevCloseHeader, sortDirection);
                        sortColumn = 37;
                        break;
                    }
                    case R.id.prevHighDateHeader: {
                        if (prevHighDateSort == 0) {
                            prevHighDateSort = 1;
                        } else {
                            prevHighDateSort = 0;
                        }
                        sortDirection = prevHighDateSort;
                        setHeaderArrow(binding.prevHighDateHeader, sortDirection);
                        sortColumn = 46;
                        break;
                    }
                    case R.id.prevHighHeader: {
                        if (prevHighSort == 0) {
                            prevHighSort = 1;
                        } else {
                            prevHighSort = 0;
                        }
                        sortDirection = prevHighSort;
                        setHeaderArrow(binding.prevHighHeader, sortDirection);
                        sortColumn = 41;
                        break;
                    }
                    case R.id.prevLowDateHeader: {
                        if (prevLowDateSort == 0) {
                            prevLowDateSort = 1;
                        } else {
                            prevLowDateSort = 0;
                        }
                        sortDirection = prevLowDateSort;
                        setHeaderArrow(binding.prevLowDateHeader, sortDirection);
                        sortColumn = 47;
                        break;
                    }
                    case R.id.prevLowHeader: {
                        if (prevLowSort == 0) {
                            prevLowSort = 1;
                        } else {
                            prevLowSort = 0;
                        }
                        sortDirection = prevLowSort;
                        setHeaderArrow(binding.prevLowHeader, sortDirection);
                        sortColumn = 33;
                        break;
                    }
                    case R.id.scrip_Header: {
                        if (scripSort == 0) {
                            scripSort = 1;
                        } else {
                            scripSort = 0;
                        }
                        sortColumn = -2;
                        sortDirection = scripSort;
                        setHeaderArrow(binding.scripHeader, sortDirection);
                        break;
                    }
                    case R.id.todayHighHeader: {
                        if (todayHighSort == 0) {
                            todayHighSort = 1;
                        } else {
                            todayHighSort = 0;
                        }
                        sortDirection = todayHighSort;
                        setHeaderArrow(binding.todayHighHeader, sortDirection);
                        // This header sorts column 12 or 13 depending on which label it currently
                        // shows.
                        if (binding.todayHighHeader.getText().toString().equalsIgnoreCase(getString(R.string.todayHigh))) {
                            sortColumn = 12;
                            break;
                        }
                        sortColumn = 13;
                        break;
                    }
                    case R.id.turnover: {
                        if (turnoverSort == 0) {
                            turnoverSort = 1;
                        } else {
                            turnoverSort = 0;
                        }
                        sortDirection = turnoverSort;
                        setHeaderArrow(binding.turnover, sortDirection);
                        sortColumn = 30;
                        break;
                    }
                    case R.id.vlm_Header: {
                        if (volumeSort == 0) {
                            volumeSort = 1;
                        } else {
                            volumeSort = 0;
                        }
                        sortDirection = volumeSort;
                        setHeaderArrow(binding.vlmHeader, sortDirection);
                        // Column 4 likewise has no device branch and is sorted on the server.
                        sortColumn = 4;
                        break;
                    }
                    case R.id.volHeader: {
                        if (dayVolumeSort == 0) {
                            dayVolumeSort = 1;
                        } else {
                            dayVolumeSort = 0;
                        }
                        sortDirection = dayVolumeSort;
                        setHeaderArrow(binding.volHeader, sortDirection);
                        sortColumn = 44;
                        break;
                    }
                    default:
                        break;
                }
                // sortFeedItems() runs even when the clicked view matched no case, using the
                // column that was already set.
                sortFeedItems();
            }
        } else {
            // Without a network the tap only raises the alert, and the swipe spinner is stopped.
            DialogManager.getInstance(getContext()).showNoNetworkAlert();
            stopRefreshing();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        IScrip noScrip = null;
        binding = (ReportBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_market_stats,
                viewGroup, false, null);
        // Reset on every view creation, so the first response builds a new adapter and starts live
        // prices.
        firstLoad = true;
        // Uses activity, which onAttach sets before onCreateView runs.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The broadcast tells this screen to restart live prices; it does not reload the table.
        BroadcastReceiver receiver = refreshReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                refreshData(false);
            }
        };
        // Registered here and unregistered in onDestroyView, so the receiver lives only as long as
        // the view.
        localBroadcastManager.registerReceiver(receiver, new IntentFilter("market movers"));

        try {
            int radius = AppUtils.getInstance().dpToPx(getResources(), 20);
            Context context = getContext();
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(context);
            builder.fillColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.contentBgStyle);
            builder.strokeColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.fortyPercentStyle);
            // The same 20 dp radius fills all four entries of cornerRadii, and one builder styles
            // the three selectors alike.
            float[] radii = new float[4];
            float cornerRadius = radius;
            radii[0] = cornerRadius;
            radii[1] = cornerRadius;
            radii[2] = cornerRadius;
            radii[3] = cornerRadius;
            builder.cornerRadii = radii;
            builder.applyDrawable(binding.segmentSelector);
            builder.applyDrawable(binding.fcpSelector);
            builder.applyDrawable(binding.exchangeSelector);
        } catch (Exception ignored) {
        }

        // Any arguments mean the fragment is embedded in a detail quote screen. Filters are then
        // hidden and the exchange and index come from the passed scrip.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable[] parcelableArray = arguments.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            // Bundle.getInt returns 0 when the key is absent, and no case in parseFeedResponse
            // handles 0.
            moversCondition = arguments.getInt("moversCondition");
            // A missing scrip array leaves both scrips null and skips the exchange and index setup
            // below, but detail mode is still turned on.
            IScrip scrip0 = (IScrip) (parcelableArray != null ? parcelableArray[0] : null);
            primaryScrip = scrip0;
            secondaryScrip = (parcelableArray != null ? parcelableArray.length : 0) == 2
                    ? (IScrip) parcelableArray[1] : noScrip;
            isDetailMode = true;
            sourceName = "detail quote";
            if (scrip0 != null) {
                exchangeCode = scrip0.getExchange().getValue();
                indicesCode = primaryScrip.getLotSize();
            }
        }

        if (!isDetailMode) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.conditionRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = layoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false);
            binding.conditionRecycler.setLayoutManager(manager);
            binding.conditionRecycler.setItemAnimator(new DefaultItemAnimator());
            exchangePopup = new ListPopupWindow(activity);
            cpTypePopup = new ListPopupWindow(activity);
            fcpPopup = new ListPopupWindow(activity);
            List<String> conditionList = Arrays.asList(getResources().getStringArray(R.array.eqOptions));
            conditionNames = new ArrayList<>(conditionList);
            exchangeNames = getActivity().getResources().getStringArray(R.array.exchanges_market_stats);
            List<String> exchangeListString = Arrays.asList(exchangeNames);
            ArrayList<String> exchangeList = new ArrayList<>(exchangeListString);
            FragmentActivity fragmentActivity = getActivity();
            PopupListAdapter popupAdapter = exchangeAdapter = new PopupListAdapter(fragmentActivity, exchangeList);
            exchangePopup.setAdapter(popupAdapter);
            exchangePopup.setAnchorView(binding.exchangeSelector);
            exchangePopup.setModal(true);
            // Any exchange other than NC, BC or NF preselects the last entry in the exchange list.
            if (exchangeCode != Exchanges.NC.getValue() && exchangeCode != Exchanges.BC.getValue()) {
                if (exchangeCode == Exchanges.NF.getValue()) {
                    // For the NF code, position 1 of the exchange list is preselected by index,
                    // not by matching its label.
                    exchangePopup.setSelection(1);
                    binding.exchangeSelector.setText(exchangeList.get(1));
                    exchangeAdapter.setSelectedPosition(1);
                } else {
                    exchangePopup.setSelection(exchangeList.size() - 1);
                    // The label of the last entry is shown as text.
                    binding.exchangeSelector.setText(exchangeList.get(exchangeList.size() - 1));
                    exchangeAdapter.setSelectedPosition(exchangeList.size() - 1);
                }
            } else {
                exchangePopup.setSelection(0);
                binding.exchangeSelector.setText(exchangeList.get(0));
                exchangeAdapter.setSelectedPosition(0);
            }

            ListPopupWindow popupWindow = exchangePopup;
            Resources resources = getActivity().getResources();
            // The exchange popup gets a fixed 80 dp content width, unlike the segment popup, whose
            // width is measured.
            popupWindow.setContentWidth(AppUtils.getInstance().dpToPx(resources, 80));
            setupSegmentPopup();
            setupFcpPopup();
            // conditionNames was just filled from the same eqOptions array, so for the starting NC
            // exchange the label check keeps index 0; this call also creates sortAdapter, which
            // the listener below needs.
            setupConditionSpinner(0);
            binding.conditionTitle.setText(conditionNames.get(0));
        } else {
            ((ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
            binding.contentLayout.requestLayout();
            binding.conditionRecycler.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.GONE);
        }

        // A new list is created each time the view is built; no earlier step in onCreateView reads
        // feedItems.
        feedItems = new ArrayList<>();
        adapter = new MoversAdapter();
        binding.scripHeader.setOnClickListener(this);
        binding.ltpHeader.setOnClickListener(this);
        binding.chgHeader.setOnClickListener(this);
        binding.vlmHeader.setOnClickListener(this);
        binding.hLHeader.setOnClickListener(this);
        binding.oiChgHeader.setOnClickListener(this);
        binding.oiQtyHeader.setOnClickListener(this);
        binding.oiCurHeader.setOnClickListener(this);
        binding.turnover.setOnClickListener(this);
        binding.gapDownHeader.setOnClickListener(this);
        binding.gapUpHeader.setOnClickListener(this);
        binding.todayHighHeader.setOnClickListener(this);
        binding.prevLowHeader.setOnClickListener(this);
        binding.openHeader.setOnClickListener(this);
        binding.highHeader.setOnClickListener(this);
        binding.lowHeader.setOnClickListener(this);
        binding.prevCloseHeader.setOnClickListener(this);
        binding.decreaseFrmHighHeader.setOnClickListener(this);
        binding.decreasePerHighHeader.setOnClickListener(this);
        binding.allTimeHighHeader.setOnClickListener(this);
        binding.prevHighHeader.setOnClickListener(this);
        binding.prevHighDateHeader.setOnClickListener(this);
        binding.allTimeLowHeader.setOnClickListener(this);
        binding.prevLowDateHeader.setOnClickListener(this);
        binding.volHeader.setOnClickListener(this);
        binding.avg5DayVolHeader.setOnClickListener(this);
        binding.listView.setOnItemClickListener(new ItemClickListener(this));
        // The header row is built from moversCondition as set by the arguments or by
        // setupConditionSpinner.
        layoutFilterHeaders();
        FragmentActivity hostActivity = getActivity();
        feedLoader = new FeedLoader(hostActivity);
        if (!isDetailMode) {
            // Header scroll is reset before switching condition so the new columns start at the
            // first one.
            sortAdapter.itemSelectedListener = new FooterAdapter.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(int position) {
                    binding.headerScrollView.scrollTo(0, 0);
                    onConditionSelected(position);
                }
            };
            binding.exchangeSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (DialogManager.getInstance(getActivity()).listPopup = exchangePopup).show();
                }
            });
            binding.segmentSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (useSegmentList) {
                        // segmentList includes the added ALL entry, so five contracts count as six
                        // and get the capped height.
                        MarketMoversFragment.sizePopup(MarketMoversFragment.this, segmentList.size());
                    } else {
                        MarketMoversFragment.sizePopup(MarketMoversFragment.this, cpTypeOptions.length);
                    }
                    (DialogManager.getInstance(getActivity()).listPopup = cpTypePopup).show();
                }
            });
            binding.fcpSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (useSegmentList) {
                        MarketMoversFragment.sizePopup(MarketMoversFragment.this, segmentList.size());
                    } else if (fcpOptions.length > 4) {
                        ListPopupWindow popupWindow = fcpPopup;
                        int screenHeight = AppUtils.getInstance().getScreenHeight(getActivity());
                        popupWindow.setHeight(screenHeight / 3);
                    } else {
                        fcpPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    (DialogManager.getInstance(getActivity()).listPopup = fcpPopup).show();
                }
            });
            exchangePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        onExchangeSelected(position);
                    } else {
                        exchangePopup.dismiss();
                        DialogManager.getInstance(getContext()).showNoNetworkAlert();
                    }
                }
            });
            cpTypePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The header returns to the first column before the new filter is applied,
                        // as with the condition strip.
                        binding.headerScrollView.scrollTo(0, 0);
                        onCpTypeSelected(position);
                    } else {
                        cpTypePopup.dismiss();
                        DialogManager.getInstance(getContext()).showNoNetworkAlert();
                    }
                }
            });
            fcpPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        binding.headerScrollView.scrollTo(0, 0);
                        MarketMoversFragment fragment = MarketMoversFragment.this;
                        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
                            if (position != -1) {
                                if (fragment.useSegmentList) {
                                    if (fragment.binding.fcpSelector.getText().toString()
                                            .equalsIgnoreCase(fragment.segmentList.get(position).displayName)) {
                                        fragment.fcpPopup.dismiss();
                                    } else {
                                        fragment.binding.fcpSelector.setText(fragment.segmentList.get(position).displayName);
                                        fragment.fcpAdapter.setSelectedPosition(position);
                                        fragment.fcpPopup.dismiss();
                                    }
                                    fragment.indicesCode = fragment.segmentList.get(position).code;
                                } else {
                                    // Position 0 maps to FUT, 1 to CE and any other position to
                                    // PE; this is set before the label check, so re-picking the
                                    // shown entry still updates optionType.
                                    short selection = (short) position;
                                    if (selection == 0) {
                                        fragment.optionType = (short) OptionType.FUT.getValue();
                                    } else if (selection == 1) {
                                        fragment.optionType = (short) OptionType.CE.getValue();
                                    } else {
                                        fragment.optionType = (short) OptionType.PE.getValue();
                                    }
                                    if (fragment.binding.fcpSelector.getText().toString()
                                            .equalsIgnoreCase(fragment.fcpOptions[position])) {
                                        fragment.fcpPopup.dismiss();
                                    } else {
                                        fragment.activity.runOnUiThread(new SelectItemTask(fragment, position));
                                    }
                                }
                                MoversAdapter moversAdapter = fragment.adapter;
                                if (moversAdapter != null) {
                                    moversAdapter.resetScroll = true;
                                    moversAdapter.scrollOffset = 0;
                                    moversAdapter.notifyDataSetChanged();
                                }
                                // As with the other filters, the request is sent even when the
                                // same entry was picked again.
                                fragment.reloadFeed(false);
                            }
                        } else {
                            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
                        }
                    } else {
                        fcpPopup.dismiss();
                        DialogManager.getInstance(getContext()).showNoNetworkAlert();
                    }
                }
            });
        }

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Swipe refresh is silent because the spinner already shows activity;
                    // manualRefresh tells the next parse which branch to take and is cleared
                    // there.
                    manualRefresh = true;
                    reloadFeed(true);
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    // The spinner is stopped directly here, since no request runs that would stop
                    // it.
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });
        binding.listView.setOnScrollListener(this);

        // Keeps the row scroll position in sync with the header.
        scrollListener = new MyHorizontalScrollView.ScrollListener() {
            @Override
            public final void onScrollStopped() {
                // When the scroll view using this listener stops, live prices restart through
                // refreshData.
                refreshData(false);
            }

            @Override
            public final void onScrollPositionChanged(HorizontalScrollView view, int scrollX, int scrollY) {
                // The first scroll event only seeds lastScrollView with the reporting view.
                if (lastScrollView == null) {
                    lastScrollView = view;
                }
                // When the header drives the scroll only an event is posted; when a row drives it,
                // the header is moved to match. The adapter keeps the offset so rebound rows open
                // at the same position.
                if (lastScrollView == binding.headerScrollView) {
                    EventBus.getDefault().post(new ScrollTab(view, scrollX, scrollY, "mktstats"));
                } else {
                    EventBus.getDefault().post(new ScrollTab(view, scrollX, scrollY, "mktstats"));
                    binding.headerScrollView.scrollTo(scrollX, scrollY);
                }
                adapter.scrollOffset = scrollX;
                lastScrollView = view;
                // Live updates pause during horizontal scrolls and resume in onScrollStopped().
                stopFeedPolling();
            }
        };
        // The header only posts a ScrollTab event while it is the view driving the scroll; it does
        // not move the rows itself here.
        binding.headerScrollView.setOnScrollHorizontalView(new SyncHorizontalScrollView.ScrollListener() {
            @Override
            public final void onScrollStopped() {
                refreshData(false);
            }

            @Override
            public final void onScrollPositionChanged(SyncHorizontalScrollView view, int scrollX, int scrollY) {
                if (lastScrollView == null) {
                    lastScrollView = view;
                }
                if (lastScrollView == binding.headerScrollView) {
                    EventBus.getDefault().post(new ScrollTab(view, scrollX, scrollY, "mktstats"));
                }
                lastScrollView = view;
                stopFeedPolling();
            }
        });
        binding.conditionRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public final boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                try {
                    // Parent swipe is unlocked when the finger lifts and
                    // locked during any other touch, so dragging the condition strip does not
                    // switch pages.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((MarketFragment) getParentFragment()).setSwipeLocked(false);
                    } else {
                        ((MarketFragment) getParentFragment()).setSwipeLocked(true);
                    }
                } catch (Exception ignored) {
                }
                // Returning false never takes over the gesture, so the strip still scrolls and
                // handles taps itself.
                return false;
            }

            @Override
            public final void onTouchEvent(RecyclerView view, MotionEvent event) {
            }

            @Override
            public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver and stops both timers and the subscription, so nothing touches
        // the released binding.
        localBroadcastManager.unregisterReceiver(refreshReceiver);
        stopRefreshLoop();
        stopFeedPolling();
        FeedManager.getInstance().sendPendingFeed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopFeedPolling();
        stopRefreshLoop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In detail mode the start is delayed by 10 ms and skipped when two or more detail quote
        // screens are stacked, so only the top one streams.
        if (isDetailMode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                            Fragment fragment = MarketMoversFragment.this;
                            // Counts every DetailQuoteFragment that the activity's fragment
                            // manager lists, not only visible ones.
                            int detailQuoteCount = 0;
                            try {
                                List<Fragment> fragments = fragment.getActivity().getSupportFragmentManager().getFragments();
                                detailQuoteCount = 0;
                                for (int i = 0; i < fragments.size(); i++) {
                                    if (fragments.get(i) instanceof DetailQuoteFragment) {
                                        detailQuoteCount++;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (detailQuoteCount < 2) {
                                if (!stopped) {
                                    // Stops any spinner, starts live prices, then runs the reload
                                    // once; that run schedules the later ones itself.
                                    stopRefreshing();
                                    refreshData(false);
                                    startRefreshLoop();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 10L);
        } else if (!stopped) {
            stopRefreshing();
            refreshData(false);
            startRefreshLoop();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Live updates pause during a fling and resume for idle or touch
        // scrolling.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            stopFeedPolling();
        } else {
            refreshData(false);
        }
    }

    /**
     * Runs the reload once right away; that run then schedules the following ones itself.
     */
    public final void startRefreshLoop() {
        try {
            // Cancelling first means that calling this twice does not leave two reload chains
            // running.
            stopRefreshLoop();
            Runnable poller = periodicRefreshPoller;
            if (poller != null) {
                poller.run();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With a streaming connection and no forcing, it subscribes only when this screen or a detail
     * quote is current. Otherwise it falls back to timer polling and marks the load finished so
     * the first poll fetches at once.
     */
    public final void refreshData(boolean forcePolling) {
        try {
            if (!forcePolling && FeedManager.getInstance().isConnected()) {
                // This check uses currentScreenName, while the pollers compare currentTabName with
                // sourceName.
                if (getActivity() != null && (((MainActivity) getActivity()).currentScreenName.equalsIgnoreCase("market movers")
                        || ((MainActivity) getActivity()).currentScreenName.equalsIgnoreCase("detail quote"))) {
                    FeedManager.getInstance().listener = this;
                    FeedManager.getInstance().updateFeedSubscription(getActivity(), scripCodes, feedBits, false);
                }
            } else {
                stopFeedPolling();
                feedLoaded = true;
                Runnable poller = feedPoller;
                if (poller != null) {
                    // The poller runs synchronously, so with codes ready and this tab active a
                    // fetch starts before refreshData returns.
                    poller.run();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels any pending minute reload; a reload that is already running still reposts itself
     * when it finishes.
     */
    public final void stopRefreshLoop() {
        Handler scheduler = pollSchedular;
        if (scheduler != null) {
            scheduler.removeCallbacks(periodicRefreshPoller);
        }
    }

    public final void stopRefreshing() {
        SwipeRefreshLayout layout = binding.swipeRefresh;
        // The refreshing state is read first so setRefreshing(false) is not called when the
        // spinner is not showing.
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
    }

    /**
     * This mirrors refreshData(): it unsubscribes the stream when connected and otherwise cancels
     * the timer poll. feedLoaded is cleared so a stray poll cannot fetch.
     */
    public final void stopFeedPolling() {
        if (FeedManager.getInstance().isConnected()) {
            if (getActivity() != null && (((MainActivity) getActivity()).currentScreenName.equalsIgnoreCase("market movers")
                    || ((MainActivity) getActivity()).currentScreenName.equalsIgnoreCase("detail quote"))) {
                FeedManager.getInstance().sendPendingFeed();
            }
        } else {
            Runnable poller = feedPoller;
            if (poller != null) {
                handler.removeCallbacks(poller);
            }
            feedLoaded = false;
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the price, then a field that depends on the
     * condition. Conditions 6, 9 and 22 read a long volume; 3 and 23 read a turnover string shown
     * in compact form; others read nothing more.
     */
    public final void parseConditionRows(int count, int condition, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // The labelled block lets each condition leave early: condition 9 reads its long
                // volume and breaks out, while 3 and 23 fall through to the turnover read; any
                // other value stops after the price.
                readTurnover:
                {
                    if (condition != 3) {
                        if (condition == 6 || condition == 9 || condition == 22) {
                            row.volume = reader.readLong();
                            break readTurnover;
                        }
                        if (condition != 23) {
                            break readTurnover;
                        }
                    }
                    // A turnover that cannot be parsed leaves the field empty. The string has
                    // already been read, so the next row is still aligned.
                    try {
                        row.turnover = AppUtils.getInstance().formatCompactAmount(Float.parseFloat(reader.readString()));
                    } catch (Exception ignored) {
                    }
                }
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Row layout: an ignored int, the scrip code, the price, the average volume, then a turnover
     * shown in compact form.
     */
    public final void parseSpecialRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                row.averageVolume = reader.readString();
                // Unlike parseConditionRows, a turnover that fails to parse is not caught per row
                // here, so it ends parsing for this row and all later ones.
                row.turnover = AppUtils.getInstance().formatCompactAmount(Float.parseFloat(reader.readString()));
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same row layout as parseVolumeRows: price, long quantity, then quantity change.
     */
    public final void parseCoveringRows(int count, ByteReader reader) {
        try {
            feedItems.clear();
            for (int i = 0; i < count; i++) {
                FeedRow row = new FeedRow();
                reader.readInt();
                row.scripCode = reader.readInt();
                row.lastPrice = reader.readString();
                // The quantity is read as a long and stored as text, as in parseVolumeRows.
                row.quantity = String.valueOf(reader.readLong());
                row.quantityChange = reader.readString();
                FeedState state = new FeedState();
                state.feed = row;
                state.session = new FeedList();
                feedItems.add(state);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
