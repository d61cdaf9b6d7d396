/*
 * Shows a quote list of the scrips ScripQueries returns for the main scrip's exchange and trading
 * symbol, keeps the visible rows' prices current and lets the user sort by column. The main scrip
 * and an optional comparison scrip come from ISCRIP_OBJECT_ARRAY. reloadScrips fills the list, and
 * buildFeedUrl turns the visible window plus the main and comparison codes into a feed key and a
 * polling URL. resumeFeed then either renews the FeedManager subscription or restarts the
 * refreshTask polling loop. onFeedLoaded and onFeedUpdate forward the first matching item to the
 * parent DetailQuoteFragment and redraw the adapter. The name column sorts locally, other columns
 * go to a server sort request, and onFeedMessage applies a reordered list of the same size; the
 * scroll listeners write the window and scrolling flag into public fields and pause or resume the
 * feed around each scroll.
 */
package marketdepth;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.binding.BaseStockListBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.feed2.FeedManager;
import app.scripmaster.ScripQueries;
import app.stockrow.StocksAdapter;
import app.trading.dialog.OrderDialogLauncher;
import app.ui.ScripNameReverseComparator;
import app.ui.ScripNameTrimReverseComparator;
import market.chart.ScripQuote;
import network.NetworkUtils;
import feed.FeedCallback2;
import feed.FeedItem;
import feed.FeedLoader;
import app.core2.ErrorLogger;
import theme.AppTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.ArrayUtils;

public class DetailQuoteStocksFragment extends Fragment
        implements BundleCallback, View.OnClickListener,
        FeedLoader.FeedLoaderCallback, FeedManager.FeedListener
{
    /**
     * Row index that the visible window is reset to whenever the list is reloaded.
     */
    public static final int DEFAULT_POSITION = 0;

    public BaseStockListBinding binding;
    public Activity activity;
    public IScrip scrip, compareScrip;

    /**
     * -1 means no column has been sorted yet, so reloadScrips skips sortScrips. -2 means sort by
     * name locally, and any other value is sent unchanged in the server sort request.
     */
    public short sortColumn = -1;
    /**
     * One order shared by all columns: 1 shows the descending arrow and 0 the ascending one. Each
     * header click flips it, whichever column was sorted last.
     */
    public byte sortOrder = 0;
    /**
     * Comma-separated exchange-value-plus-lot-size codes of the visible rows, built by
     * buildFeedUrl. While it is empty, refreshTask skips fetching.
     */
    public String scripCodes = "";

    public String feedUrl = "";

    public ArrayList<ScripQuote> scrips;

    public StocksAdapter adapter;

    public Handler handler;

    /**
     * Set by stopFeedTask and by refreshTask just before a fetch, and while it is set refreshTask
     * does not fetch. It is cleared by a non-empty onFeedLoaded, onFeedFailed, onConnect and the
     * polling branch of resumeFeed.
     */
    public boolean stopped;
    /**
     * Written by ListViewScrollListener.onScroll. The prev values hold the window as of the last
     * idle state, so a settled scroll rebuilds the feed only when the window moved.
     */
    public int firstVisibleIndex = -1, prevFirstIndex = -1;
    public int visibleCount = -1, prevVisibleCount = -1;
    /**
     * True while the list is being scrolled. refreshTask skips fetching and onFeedUpdate drops
     * pushes until the idle handler clears it.
     */
    public boolean scrolling;

    /**
     * Subscription key for FeedManager, empty until buildFeedUrl first runs with a non-empty list.
     * subscribeFeed sends nothing while it is empty.
     */
    public String feedKey = "";
    /**
     * Passed once to updateFeedSubscription by subscribeFeed, which then clears it, so it has to
     * be set before buildFeedUrl whenever the rows change.
     */
    public boolean refreshNeeded = false;

    public FeedLoader feedFetcher;
    /**
     * Last horizontal scroller that reported a move. The scroll callbacks compare it with the
     * header scroller.
     */
    public View scrollView;

    public HorizontalScrollCallback scrollCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_quote_stocks, container, false, null);
        return binding.getRoot();
    }

    /**
     * Both steps are needed: removeCallbacks drops the queued refreshTask, and stopped makes any
     * run that still happens skip the fetch.
     */
    public final void stopFeedTask()
    {
        try
        {
            stopped = true;
            if (handler != null)
                handler.removeCallbacks(refreshTask);
        }
        catch (Exception e) {
            new ErrorLogger(getActivity()).logError("stopTask", "Error", e, "DetailQuoteStocks");
        }
    }

    /**
     * Picks the update path. When FeedManager.canReconnect is false, polling restarts at once: it
     * stops first so only one refreshTask stays queued, then clears stopped and runs. Otherwise
     * the push subscription is renewed.
     */
    public final void resumeFeed() {
        if (!FeedManager.getInstance().canReconnect(getActivity())) {
            stopFeedTask();
            stopped = false;
            if (refreshTask != null) {
                refreshTask.run();
            }
        } else {
            subscribeFeed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler belongs to the main looper, since onViewCreated runs on the main thread, and
        // it must exist before reloadScrips starts polling.
        handler = new Handler();
        stopped = false;

        Bundle args = getArguments();
        if (args != null) {
            // The first element is the main scrip, and a second one is used as the comparison
            // scrip only when the array holds exactly two. reloadScrips needs scrip to be
            // non-null.
            final Parcelable[] parcelables = args.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            scrip = (IScrip) (parcelables != null ? parcelables[0] : null);
            compareScrip = (parcelables != null ? parcelables.length : 0) == 2 ? (IScrip) parcelables[1] : null;
        }

        scrips = new ArrayList<ScripQuote>();

        binding.scripNameHeader.setOnClickListener(this);
        binding.ltpHeader.setOnClickListener(this);
        binding.changeHeader.setOnClickListener(this);
        binding.changePerHeader.setOnClickListener(this);
        binding.qtyHeader.setOnClickListener(this);

        //horizontal scrolling
        scrollCallback = new HorizontalScrollCallback(DetailQuoteStocksFragment.this);
        // scrollCallback is later handed to StocksAdapter in refreshAdapter, while the header
        // scroller gets its own SyncScrollCallback.
        binding.horizontalScroll.setOnScrollHorizontalView(new SyncScrollCallback(DetailQuoteStocksFragment.this));

        binding.listView.setOnScrollListener(new ListViewScrollListener(DetailQuoteStocksFragment.this));

        // Defaults set before reloadScrips, which recomputes both from the list view and falls
        // back to 12.
        prevVisibleCount = 12;
        visibleCount = 12;

        reloadScrips();

        resetSortArrows();

        // The name arrow shows only when there are rows. sortOrder is still 0 here, so this is the
        // ascending arrow.
        if (scrips.size() > 0)
            setSortArrow(binding.scripNameHeader, sortOrder);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh stops polling and reloads the list, and the reload restarts the
                // feed through resumeFeed. When offline it only alerts and stops.
                if (NetworkUtils.isOnline(getActivity())) {
                    stopFeedTask();
                    hideRefreshing();

                    reloadScrips();
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    stopFeedTask();
                    hideRefreshing();
                }
            }
        });
    }

    /* sorts by name locally, any other column is sorted by the server */
    public final void sortScrips(){

        // Local name sort: order 0 uses ScripNameTrimReverseComparator and 1 uses
        // ScripNameReverseComparator, matching the arrow that onClick sets.
        if (sortColumn == -2) { // ..ie. sort by name
            if (sortOrder == 0) {
                Collections.sort(scrips, new ScripNameTrimReverseComparator());
            } else {
                Collections.sort(scrips, new ScripNameReverseComparator());
            }
            sortColumn = -2;
            refreshAdapter();
        } else {
            // Each scrip adds the int made by joining its exchange value and lot size as decimal
            // digits. For example, exchange value 1 and lot size 2885 give 12885. Integer.parseInt
            // throws when the joined digits are beyond int range.
            byte[] scripNameCodeArray = null;
            LinkedHashMap<String, Object> sortInfo = new LinkedHashMap<>();
            for(int i=0;i<scrips.size();i++){
                if(scripNameCodeArray == null){
                    scripNameCodeArray = NetworkUtils.intToBytes(Integer.parseInt(scrips.get(i).scrip.getExchange().getValue() + "" + scrips.get(i).scrip.getLotSize()));
                }else{
                    scripNameCodeArray = ArrayUtils.addAll(scripNameCodeArray, NetworkUtils.intToBytes(Integer.parseInt(scrips.get(i).scrip.getExchange().getValue() + "" + scrips.get(i).scrip.getLotSize())));
                }
            }
            // The row count, as a short, goes in front. With an empty list the code array is still
            // null, and ArrayUtils.addAll returns just the count bytes.
            scripNameCodeArray = ArrayUtils.addAll(NetworkUtils.shortToBytes((short) scrips.size()), scripNameCodeArray);

            long requestDigits = NetworkUtils.encodeValue("11");
            int digits = 2;

            sortInfo.put("reqDigits", requestDigits);
            sortInfo.put("digits", digits);
            sortInfo.put("topPriority", (short)scrips.size());
            sortInfo.put("sortColumn", sortColumn);
            sortInfo.put("scripCodes", scripNameCodeArray);

            FragmentActivity activity = getActivity();
            // sortInfo carries no order field, so sortOrder reaches the reply handling only
            // through FeedCallback2.
            new SkRequestSender(activity, sortInfo, 3005, "https://mobile-api.example/service/feed/getSorting", new FeedCallback2(this,sortOrder,"")).sendPostRequest(2);
        }
    }

    /*this method handles clicks of all the views defined for this fragment */
    @Override
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.tvScripName:{

                // Name header: flips the shared order and sorts on the device with no network
                // check. It then rebuilds the feed because the visible rows now hold other scrips.
                if (sortOrder == 0) {
                    sortOrder = 1;
                    Collections.sort(scrips, new ScripNameReverseComparator());
                } else {
                    sortOrder = 0;
                    Collections.sort(scrips, new ScripNameTrimReverseComparator());
                }

                sortColumn = -2;
                setSortArrow(binding.scripNameHeader, sortOrder);
                // Points the adapter at the current list instance, which may have been replaced by
                // onFeedMessage.
                adapter.items = scrips;
                adapter.notifyDataSetChanged();

                // refreshNeeded is consumed by subscribeFeed inside buildFeedUrl.
                refreshNeeded = true;
                buildFeedUrl();
                resumeFeed();
            }
            break;

            case R.id.tvLtp:{
                // Server-sorted column: when offline, only the alert shows and the order, column
                // and arrow stay as they were. The order flips from whatever column ran last, so
                // after a descending name sort the first LTP click sorts ascending.
                if(NetworkUtils.isOnline(getActivity())) {
                    if (sortOrder == 0) {
                        sortOrder = 1;
                    } else {
                        sortOrder = 0;
                    }

                    sortColumn = 3;
                    setSortArrow(binding.ltpHeader, sortOrder);
                    sortScrips();
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
            break;

            case R.id.tvChange:{
                if(NetworkUtils.isOnline(getActivity())) {
                    if (sortOrder == 0) {
                        sortOrder = 1;
                    } else {
                        sortOrder = 0;
                    }

                    sortColumn = 16;
                    setSortArrow(binding.changeHeader, sortOrder);
                    sortScrips();
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
            break;

            case R.id.tvChangePer:{
                if(NetworkUtils.isOnline(getActivity())) {
                    if (sortOrder == 0) {
                        sortOrder = 1;
                    } else {
                        sortOrder = 0;
                    }

                    // The cast stores 255 in the short field.
                    sortColumn = (short)0xff;
                    setSortArrow(binding.changePerHeader, sortOrder);
                    sortScrips();
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
            break;

            case R.id.tvQty:{
                if(NetworkUtils.isOnline(getActivity())) {
                    if (sortOrder == 0) {
                        sortOrder = 1;
                    } else {
                        sortOrder = 0;
                    }

                    sortColumn = 4;
                    setSortArrow(binding.qtyHeader, sortOrder);
                    sortScrips();
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Restarts whichever update path applies, then also registers this fragment as
            // FeedManager's listener. Any exception is swallowed.
            resumeFeed();
            subscribeFeed();
        } catch (Exception e){ }
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            stopFeedTask();
            FeedManager.getInstance().sendPendingFeed();
            // Clears the shared listener slot only while it still points here, so a screen that
            // subscribed since then keeps it.
            if (FeedManager.getInstance().listener == this)
                FeedManager.getInstance().listener = null;
        } catch (Exception e){ }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            stopFeedTask();
            FeedManager.getInstance().sendPendingFeed();
            if (FeedManager.getInstance().listener == this)
                FeedManager.getInstance().listener = null;
        } catch (Exception e){ }
    }

    @Override
    public void onFeedFailed() {
        // Clearing stopped lets the next refreshTask run fetch again.
        stopped = false;
    }

    @Override
    public void onFeedLoaded(ArrayList<FeedItem> feedItems) {
        try {
            if (isAdded()) {
                hideRefreshing();
                // An empty batch leaves stopped set, so refreshTask keeps re-checking at the short
                // interval without fetching.
                if (feedItems.size() > 0) {
                    stopped = false;

                    // Only the first item from AppTheme.matchFeedItems goes to the parent. The
                    // parent must be a DetailQuoteFragment for the cast to work.
                    ArrayList matchingItems = AppTheme.matchFeedItems(feedItems, scrips, scrip.getLotSize(), compareScrip);

                    if(matchingItems.size() > 0) {
                        ArrayList<FeedItem> modifiedFeedItems = new ArrayList<FeedItem>();
                        modifiedFeedItems.add((FeedItem) matchingItems.get(0));
                        if(getParentFragment() != null) {
                            ((DetailQuoteFragment)getParentFragment()).updateFeedItems(modifiedFeedItems);
                        }
                    }

                    refreshAdapter();
                }
            }
        } catch (Exception e) {
            new ErrorLogger(getActivity()).logError("onFeedComplete", "Error", e, "DetailQuoteStocks");
        }
    }

    @Override
    public void onFeedUpdate(ArrayList<FeedItem> feedItems) {
        // Pushes are ignored unless the parent's selectedTab equals Stocks, ignoring case.
        if(getParentFragment() == null || TextUtils.isEmpty(((DetailQuoteFragment)getParentFragment()).selectedTab) || !((DetailQuoteFragment)getParentFragment()).selectedTab.equalsIgnoreCase("Stocks"))
            return;
        if (this.getActivity() != null && isAdded()) {
            try {
                hideRefreshing();
                // Pushes that arrive mid-scroll are dropped, and the idle handler resumes the feed
                // afterwards.
                if (feedItems != null && feedItems.size() > 0 && !scrolling) {
                    for (int i = 0; i < feedItems.size(); i++) {
                        int scripCode = feedItems.get(i).scripCode;
                    }

                    ArrayList matchingItems = AppTheme.matchFeedItems(feedItems, scrips, scrip.getLotSize(), compareScrip);

                    if(matchingItems.size() > 0) {
                        ArrayList<FeedItem> modifiedFeedItems = new ArrayList<FeedItem>();
                        modifiedFeedItems.add((FeedItem) matchingItems.get(0));
                        if(getParentFragment() != null) {
                            ((DetailQuoteFragment)getParentFragment()).updateFeedItems(modifiedFeedItems);
                        }
                    }

                    refreshAdapter();
                }
            } catch (Exception e) {
                new ErrorLogger(getActivity()).logError("getFeedModels", "Error", e, "DetailQuoteStocks");
            }
        }
    }

    public final void buildFeedUrl()
    {
        // With an empty list nothing is rebuilt, and feedKey keeps its previous value.
        if(scrips != null && scrips.size() > 0)
        {
            StringBuilder allScrips = new StringBuilder();
            // Reads rows firstVisibleIndex through firstVisibleIndex + visibleCount - 1, so that
            // sum must not exceed the list size.
            for(int i = 0; i < visibleCount; i++) {
                if(i > 0) {
                    allScrips.append(",");
                }
                allScrips.append(scrips.get(firstVisibleIndex + i).scrip.getExchange().getValue());
                allScrips.append("");
                allScrips.append(scrips.get(firstVisibleIndex + i).scrip.getLotSize());
            }
            scripCodes = allScrips.toString();

            // The main code comes from Exchanges.getExchangeNumber of the exchange name plus the
            // lot size. The comparison code, when present, follows with a leading comma.
            String scripCode = (Exchanges.getExchangeNumber(scrip.getExchange().toString()) + "") + scrip.getLotSize();

            String comparedScripCode = "";
            if(compareScrip != null) {
                comparedScripCode = new StringBuilder(",").append(Exchanges.getExchangeNumber(compareScrip.getExchange().toString()) + "").append(compareScrip.getLotSize()).toString();
            }

            String feedBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_STOCKS));
            long reqDigits = NetworkUtils.encodeValue(feedBits);

            // Example: visible codes 1123,1456, main 12885 and comparison 2999 give feedKey
            // 1123,1456,12885,2999. feedUrl is the base, then the encoded feed bits and their
            // length, then that same key.
            feedUrl = new StringBuilder("https://mobile-api.example/service/feed/getFeed/").append(reqDigits).append("/").append(feedBits.length()).append("/").toString();

            feedUrl = feedUrl + scripCodes + "," + scripCode + comparedScripCode;

            feedKey = scripCodes + "," + scripCode + comparedScripCode;

            subscribeFeed();
        }
    }

    @Override
    public void onFeedMessage(final ArrayList scrips, final String unusedText) {

        try{

            // A list whose size differs from the current one is ignored.
            if(scrips.size() == this.scrips.size())
            {
                // The copy is taken first because the field's list is cleared before reorderByList
                // reads the old rows.
                ArrayList<ScripQuote> orderedList = new ArrayList<ScripQuote>(this.scrips);

                this.scrips.clear();
                this.scrips = AppTheme.reorderByList(scrips, orderedList);

                // The adapter must get the new instance. The row click listener reads the field at
                // click time, so it follows automatically.
                adapter.items = this.scrips;
                adapter.notifyDataSetChanged();

                refreshNeeded = true;
                buildFeedUrl();
                resumeFeed();
            }

        } catch (Exception e) {
            new ErrorLogger(getActivity()).logError("onSortingCompleted", "Error", e, "DetailQuoteStocks");
        }
    }

    @Override
    public void onResult(Bundle bundle) {
        final Parcelable[] parcelables = bundle.getParcelableArray("ISCRIP_OBJECT_ARRAY");
        scrip = (IScrip) (parcelables != null ? parcelables[0] : null);
        compareScrip = (parcelables != null ? parcelables.length : 0) == 2 ? (IScrip) parcelables[1] : null;

        reloadScrips();

        if (adapter != null) {
            // Resets the adapter's stored horizontal offset and scrolls both scrollers back to the
            // start for the new scrip.
            adapter.resetScroll = true;
            adapter.scrollPosition = 0;
            adapter.notifyDataSetChanged();
            binding.horizontalScroll.smoothScrollTo(0, 0);
            binding.listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onConnect() {
        // Restarts polling immediately, stopping first so only one refreshTask stays queued.
        stopFeedTask();

        stopped = false;
        if (refreshTask != null)
            refreshTask.run();
    }

    @Override
    public void onDisconnect() {
        // Renews the subscription first, then halts polling.
        subscribeFeed();

        stopFeedTask();
    }

    /**
     * Polling loop on handler. When not stopped and there are rows, it sets stopped, fetches
     * feedUrl and reposts after timeIntervalMode ms unless the mode is MANUAL. When stopped, it
     * only reposts after a tenth of the interval to re-check, so 5000 becomes 500. When scripCodes
     * is empty or the list is scrolling, it hides the spinner and does not repost, so the loop
     * ends until resumeFeed or onConnect.
     */
    public final Runnable refreshTask =
            new Runnable() {
                public void run() {
                    if (!stopped) {
                        if (!(scripCodes.equals("") || scrolling)) {
                            stopped = true;
                            // When offline, the spinner is hidden and stopped stays set, and the
                            // repost below still follows.
                            if (NetworkUtils.isOnline(getActivity())) {
                                if (feedFetcher == null)
                                    feedFetcher = new FeedLoader(getActivity());

                                feedFetcher.fetch(feedUrl, DetailQuoteStocksFragment.this);
                            } else {
                                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                                hideRefreshing();
                                stopFeedTask();
                            }
                            if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                                handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);

                        } else
                            hideRefreshing();
                    } else {
                        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                            handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
                    }
                }
            };

    /**
     * Clears every header to the unselected arrow first so only the given header shows a
     * direction: 1 is descending and anything else is ascending.
     */
    public final void setSortArrow(TextView v, byte order){
        try {
            resetSortArrows();

            if(order==1)
                v.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.desc_arrow, null), null);
            else
                v.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.asc_arrow, null), null);

        } catch (Exception e) {
            new ErrorLogger(getActivity()).logError("setSortingArrow", "Error", e, "DetailQuoteStocks");
        }
    }


    public final void resetSortArrows()
    {
        try {
            Resources resources = getResources();
            Drawable unselectedArrow = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.both_unselected_arrow, null);
            binding.scripNameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedArrow, null);
            binding.ltpHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedArrow, null);
            binding.changeHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedArrow, null);
            binding.changePerHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedArrow, null);
            binding.qtyHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, unselectedArrow, null);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).logError("resetSortingArrow", "Error", e, "DetailQuoteStocks");
        }
    }

    /**
     * Uses the activity field set in onAttach for the query, and scrip must already be set.
     */
    public final void reloadScrips() {
        if (scrips != null)
            scrips.clear();
        else
            scrips = new ArrayList<>();

        for (IScrip item : (ArrayList<IScrip>) ScripQueries.getInstance().getMarketWatchList(activity, scrip.getExchange().getValue(), scrip.getTradingSymbol())) {
            ScripQuote scripQuote = new ScripQuote();
            scripQuote.scrip = item;

            // Each quote copies the scrip's exchange value into precision and its lot size into
            // marketSegment.
            scripQuote.precision = item.getExchange().getValue();
            scripQuote.marketSegment = item.getLotSize();

            scrips.add(scripQuote);
        }

        // The window resets to the top, and its span is last minus first visible position, so
        // positions 0 to 9 give 9. A zero or negative span falls back to 12. A list shorter than
        // the span caps both counts at its size, so 5 rows give 5.
        scripCodes = "";
        prevFirstIndex = DEFAULT_POSITION;
        prevVisibleCount = binding.listView.getLastVisiblePosition() - binding.listView.getFirstVisiblePosition();

        firstVisibleIndex = DEFAULT_POSITION;
        visibleCount = binding.listView.getLastVisiblePosition() - binding.listView.getFirstVisiblePosition();
        if(visibleCount <= 0)
        {
            visibleCount = prevVisibleCount = 12;
            firstVisibleIndex = DEFAULT_POSITION;
        }
        if(scrips.size() < prevVisibleCount)
        {
            visibleCount = prevVisibleCount = scrips.size();
        }

        // Reapplies an earlier column sort to the fresh rows.
        if(sortColumn != -1) {
            sortScrips();
        }

        // Order matters: the key is rebuilt before resumeFeed so polling or subscribing uses the
        // new rows.
        refreshNeeded = true;
        buildFeedUrl();
        refreshAdapter();
        resumeFeed();
    }

    public final void refreshAdapter() {
        // Creates the adapter once with the current list instance, and later calls only notify.
        // Code that replaces scrips must also set adapter.items.
        if (adapter == null) {
            adapter = new StocksAdapter(getActivity(), scrollCallback, scrips, new MarketDepthTapListener(this));

            binding.listView.setAdapter(adapter);

            binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    // A tap opens the order dialog for the tapped row's scrip, with a confirm
                    // callback that does nothing.
                    OrderDialogLauncher.getInstance().showOrderDialog(getActivity(), getActivity().getSupportFragmentManager(), scrips.get(position).scrip, "", new PickerDismissCallback(), null);

                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }

        if (scrips != null && scrips.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideRefreshing() {
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
    }

    public final void subscribeFeed() {
        String feedBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_STOCKS));

        if (!TextUtils.isEmpty(feedKey)) {
            FeedManager.getInstance().updateFeedSubscription(getActivity(), feedKey, feedBits, refreshNeeded);
            refreshNeeded = false;
        }

        // Whether or not a key exists, this fragment takes FeedManager's single listener slot and
        // replaces any other listener.
        FeedManager.getInstance().listener = this;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, and reloadScrips passes this field to ScripQueries.
        this.activity = (Activity) context;
    }

    @Override
    public void onDetach(){
        super.onDetach();
        this.activity = null;
        // Polling stops on detach because refreshTask calls getActivity.
        stopFeedTask();
    }
}
