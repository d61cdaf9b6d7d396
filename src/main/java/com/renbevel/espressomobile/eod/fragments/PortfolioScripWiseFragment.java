/*
 * Lists portfolio holdings one row per scrip, sorts them by the clicked column header and keeps
 * their last traded prices current from a live feed. populateScrips builds the rows, re-applies
 * the current sort, sets the window of rows from rangeStart to rangeEnd and starts the feed.
 * updateFeed chooses between two paths: polling, where feedRunnable posts itself on the handler
 * and sends one GET request per cycle, and a FeedManager subscription made through fetchFeed. Both
 * paths request only the windowed rows and end in handleFeedResponse, which updates prices by
 * scrip code. feedRunning, shared with FeedResponseListener, keeps polling requests from
 * overlapping, and pause and destroy stop the polling.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;

import portfolio.ui.ScripPortfolioAdapter;
import app.binding.ScrollableListBinding;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import feed.FeedItem;
import feed.FeedListenerAdapter;
import app.feed2.FeedManager;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.portfolio.PortfolioHolder;
import app.portfolio.ScripHolding;
import app.scripmaster.ScripQueries;
import compat.ColorResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Scrip-wise portfolio view showing holdings grouped by scrip.
 */
public class PortfolioScripWiseFragment extends Fragment
        implements View.OnClickListener, FeedManager.FeedListener {
    /**
     * The polling runnable and fetchFeed act only while the parent PortfolioFragment2 reports this
     * tab index as current.
     */
    private static final int zeroValue = 0;
    ScrollableListBinding binding;
    public View rootView;

    ScripPortfolioAdapter adapter;
    // Sort column codes: 921 scrip name, 922 qty, 923 net rate, 924 realised P&L,
    // 925 unrealised P&L, 929 hold value, 930 today's P&L
    private int sortColumn = 921;
    // 0 = ascending, 1 = descending
    private int sortDirection = 0;
    private Handler handler;
    private Drawable neutralDrawable, ascDrawable, descDrawable;
    /**
     * True from the moment a polling request is sent until FeedResponseListener reports success or
     * failure. While it is set, feedRunnable skips sending and checks again sooner.
     */
    boolean feedRunning = false;
    /**
     * When true, polling sends nothing and handleFeedResponse ignores incoming prices, although
     * the adapter is still refreshed.
     */
    public boolean feedDisabled = false;
    private boolean pendingFeedRefresh;  // Passed to the feed subscription as its refresh flag
    private ArrayList<PortfolioHolder> scripList; // Scrip-wise portfolio data list

    /**
     * Inclusive index window into scripList whose scrip keys are requested from the feed.
     * populateScrips sets it to at most the first seven rows, and keys are read after sorting, so
     * they follow display order.
     */
    public int rangeStart = 0;
    public int rangeEnd = 0;
    HorizontalScrollListener itemListener;

    /**
     * Each run either reposts itself on the handler or ends the polling cycle. With interval mode
     * MANUAL it never reposts, so one call sends at most one request.
     */
    private Runnable feedRunnable = new Runnable() {
        @Override
        public void run() {
            // If the fragment is detached or another parent tab is current, pending runs are
            // removed and none is posted. Only a later updateFeed that takes its polling branch
            // restarts the cycle.
            if (getActivity() == null || !isAdded() || getParentFragment() == null
                    || ((PortfolioFragment2) getParentFragment()).getCurrentTabIndex() != zeroValue) {
                stopFeedTask();
                return;
            }
            // While the main activity's current tab is not "reports", nothing is fetched. The
            // runnable keeps waking at the interval, so polling resumes without a restart once
            // that tab returns (unless the mode is MANUAL).
            if (!((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("reports")) {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                    handler.postDelayed(this, AppUtils.timeIntervalMode);
                return;
            }

            if (!feedRunning && !feedDisabled) {
                // The flag is set before the request, so a run that arrives before the response
                // takes the shorter-retry branch instead of sending a second request.
                feedRunning = true;
                try {
                    if (NetworkUtils.isOnline(getActivity())) {
                        String feed = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_PORTFOLIO));
                        // The URL carries the encoded bit string, then the plain string's length,
                        // then the comma-joined keys. For example, a bit value of 12 gives feed
                        // "12" and length 2.
                        String url = "https://feed.example/service/feed/getFeed/"
                                + NetworkUtils.encodeBits(feed) + "/" + feed.length() + "/";
                        String scripKeys = scripList != null && scripList.size() > 0
                                ? buildScripKeys(scripList) : "";
                        // With no keys, for instance when every windowed row lacks scripInfo, no
                        // request is made and the flag is cleared at once.
                        if (!TextUtils.isEmpty(scripKeys)) {
                            url += scripKeys;
                            SkRequestSender skRequestSender = new SkRequestSender(getActivity(), url, new FeedListenerAdapter(new FeedResponseListener(PortfolioScripWiseFragment.this)));
                            skRequestSender.sendGetRequest();
                        } else {
                            feedRunning = false;
                        }
                    } else {
                        // Offline, the flag is cleared so that a later run may try again.
                        feedRunning = false;
                        if (getActivity() != null && isAdded() && (getParentFragment() != null) && ((PortfolioFragment2) getParentFragment()).getCurrentTabIndex() == zeroValue) {
                            stopFeedTask();
                        }
                    }
                } catch (Exception e) {
                    new ErrorLogger(getActivity()).log("feedAsyncTask", "Error", e, "PortfolioScripWiseFragment");
                }
                // Reached after the online, offline and exception paths alike, so the next cycle
                // is scheduled at the full interval in milliseconds unless the mode is MANUAL.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                    handler.postDelayed(feedRunnable, AppUtils.timeIntervalMode);
            }else{
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    // A request is still outstanding or the feed is disabled, so the runnable
                    // checks again at a tenth of the interval. An interval of 5000 ms gives 500
                    // ms; intervals below 10 give 0 and repost immediately.
                    int timeInt = AppUtils.timeIntervalMode / 10;
                    handler.postDelayed(feedRunnable, timeInt);
                }
            }

        }
    };

    public PortfolioScripWiseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scrip_wise_portfolio, container, false, null);
        handler = new Handler();
        scripList = new ArrayList<>();
        // Arrow icons by code: 0 is neutral, 1 descending and 2 ascending. They must be loaded
        // before clearSortIcons runs below.
        neutralDrawable = ColorResolver.DrawableLoader.load(getActivity(),
                AppUtils.getInstance().getArrowIcon((byte) 0));
        descDrawable = ColorResolver.DrawableLoader.load(getActivity(),
                AppUtils.getInstance().getArrowIcon((byte) 1));
        ascDrawable = ColorResolver.DrawableLoader.load(getActivity(),
                AppUtils.getInstance().getArrowIcon((byte) 2));
        clearSortIcons();
        // Each header view routes to onClick, which picks the sort column from the clicked view's
        // id.
        binding.contentLayout.setOnClickListener(this);
        binding.changeView.setOnClickListener(this);
        binding.valueView.setOnClickListener(this);
        binding.volumeView.setOnClickListener(this);
        binding.totalView.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.statusView.setOnClickListener(this);

        // Vertical list scroll listener
        binding.listView.setOnScrollListener(new ListScrollListener(this));

        // Horizontal scroll listener
        binding.scrollView.setOnScrollHorizontalView(new SyncScrollListener(this));
        itemListener = new HorizontalScrollListener(this);
        scripList = new ArrayList<>();
        // The adapter receives itemListener. adapter.items is reassigned to scripList before every
        // notifyDataSetChanged in this class.
        adapter = new ScripPortfolioAdapter(getActivity(), scripList, itemListener);
        binding.listView.setAdapter(adapter);
        adapter.selectionListener = new ScripSelectionCallback(this);
        return binding.getRoot();
    }

    /**
     * Orders rows by the column code. Direction 0 sorts ascending and any other value sorts
     * descending; descending is done by swapping the two operands rather than negating the result.
     */
    private class ScripSortComparator implements Comparator<PortfolioHolder> {
        private int sortColumn;
        // Direction flag: true = descending, false = ascending (default)
        private boolean descending;

        public ScripSortComparator(int sortColumn, int direction) {
            this.sortColumn = sortColumn;
            this.descending = true;
            if (direction == 0) {
                descending = false;
            }
        }

        @Override
        public int compare(PortfolioHolder item, PortfolioHolder t1) {
            int result = 0;
            switch (sortColumn) {
                case 922:
                    if (descending)
                        result = Integer.compare(t1.holding.qty, item.holding.qty);
                    else
                        result = Integer.compare(item.holding.qty, t1.holding.qty);
                    break;
                case 923:  // Avg Buy Price
                    if (descending)
                        result = Float.compare(t1.holding.avgBuyPrice, item.holding.avgBuyPrice);
                    else
                        result = Float.compare(item.holding.avgBuyPrice, t1.holding.avgBuyPrice);
                    break;
                case 929:  // Cost
                    if (descending)
                        result = Float.compare(t1.holding.computeCost(), item.holding.computeCost());
                    else
                        result = Float.compare(item.holding.computeCost(), t1.holding.computeCost());
                    break;
                case 924:  // Realised P&L
                    if (descending)
                        result = Float.compare(t1.holding.realisedPl, item.holding.realisedPl);
                    else
                        result = Float.compare(item.holding.realisedPl, t1.holding.realisedPl);
                    break;
                case 925:  // Unrealised P&L
                    if (descending)
                        result = Float.compare(t1.holding.computeUnrealisedPl(), item.holding.computeUnrealisedPl());
                    else
                        result = Float.compare(item.holding.computeUnrealisedPl(), t1.holding.computeUnrealisedPl());
                    break;
                case 930:  // Today's P&L
                    if (descending) {
                        // Today's P&L is (ltp - prevClose) * qty, computed on every call. For
                        // example, ltp 105, prevClose 100 and qty 10 give 50, which sorts above a
                        // row at -20 when descending.
                        float todayPl1 = (t1.holding.ltp - t1.holding.prevClose) * t1.holding.qty;
                        float todayPl2 = (item.holding.ltp - item.holding.prevClose) * item.holding.qty;
                        result = Float.compare(todayPl1, todayPl2);
                    } else {
                        float todayPl1 = (item.holding.ltp - item.holding.prevClose) * item.holding.qty;
                        float todayPl2 = (t1.holding.ltp - t1.holding.prevClose) * t1.holding.qty;
                        result = Float.compare(todayPl1, todayPl2);
                    }
                    break;
                // Unknown codes fall back to symbol order. This uses String.compareTo and so is
                // case-sensitive, placing uppercase symbols before lowercase ones.
                case 921:  // Sort by scrip name (default)
                default:
                    if (descending)
                        result = t1.holding.scripSymbol.compareTo(item.holding.scripSymbol);
                    else
                        result = item.holding.scripSymbol.compareTo(t1.holding.scripSymbol);
                    break;
            }
            return result;
        }
    }

    /**
     * Only a header click passes forced as true, which flips the direction; reloads pass false and
     * keep the existing direction. An empty or null list changes neither the icons nor the
     * direction.
     */
    private void sortBy(int column, boolean forced) {
        Drawable sortIcon;
        if (scripList != null && scripList.size() > 0) {
            if (forced) {
                if (sortDirection == 0)
                    sortDirection = 1;
                else
                    sortDirection = 0;
            }
            clearSortIcons();
            // Only the sorted column's header gets a direction arrow; clearSortIcons has reset the
            // rest to neutral.
            sortIcon = (sortDirection == 0) ? ascDrawable : descDrawable;
            switch (column) {
                case 921:
                    binding.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 929:
                    binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 930:
                    binding.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 922:
                    binding.changeView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 923:
                    binding.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 924:
                    binding.volumeView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                case 925:
                    binding.totalView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                default:
                    binding.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
            }
            // Sorts scripList in place. Collections.sort is stable, so rows with equal values keep
            // their previous relative order.
            Collections.sort(scripList, new ScripSortComparator(column, sortDirection));
        }
    }

    /**
     * Populates the scrip list from the given holdings and refreshes the list and the feed.
     */
    public void populateScrips(List<ScripHolding> holdings, boolean forceReload) {
        // A null or empty holdings list leaves the previous rows in scripList untouched; only the
        // range, sort and visibility below are redone.
        if (holdings != null && holdings.size() > 0) {
            // Build scrip list from holdings
            scripList.clear();
            for (ScripHolding holding : holdings) {
                float ltp = holding.ltp;
                PortfolioHolder scripWiseRecord = new PortfolioHolder();
                scripWiseRecord.holding = holding;

                // Resolve scripInfo used for the feed keys
                scripWiseRecord.scripInfo = ScripQueries.getInstance().getCashScripInfo(getActivity(), holding.scripSymbol);

                // Create FeedItem for adapter LTP tracking
                scripWiseRecord.client = new FeedItem();
                // The feed item starts with the holding's price as both its current and previous
                // LTP, and with the holding's previous close. handleFeedResponse therefore has
                // values to shift on the first update.
                scripWiseRecord.client.setLtp(holding.ltp);
                scripWiseRecord.client.previousLtp = holding.ltp;
                scripWiseRecord.client.close = holding.prevClose;
                scripList.add(scripWiseRecord);
            }
        }

        // Calculate visible range
        rangeStart = 0;
        if (scripList != null && scripList.size() > 0) {
            // Example: 3 rows give the range 0..2, 20 rows give 0..6, and no rows give 0..0.
            if (scripList.size() < 7)
                rangeEnd = scripList.size() - 1;
            else
                rangeEnd = 6;
        } else
            rangeEnd = 0;

        if (scripList != null) {
            // Re-applies the remembered column without toggling, so the window's keys cover the
            // top rows of the sorted order.
            sortBy(sortColumn, false);
            adapter.items = scripList;
            adapter.notifyDataSetChanged();
            if (scripList.size() > 0) {
                // priceView is visible only while the list is empty.
                binding.priceView.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.resetScroll = true;
                    adapter.scrollOffset = 0;
                    binding.scrollView.scrollTo(0, 0);
                    binding.listView.smoothScrollToPosition(0);
                }
                clampRange();
                // forceReload is carried to the next fetchFeed call as the subscription's refresh
                // flag, and fetchFeed then clears it.
                pendingFeedRefresh = forceReload;
                updateFeed(false);
            } else
                binding.priceView.setVisibility(View.VISIBLE);
        } else {
            binding.priceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnect() {
        // A connect forces the polling path: updateFeed(true) restarts feedRunnable immediately,
        // whatever FeedManager.canReconnect returns.
        updateFeed(true);
    }

    @Override
    public void onDisconnect() {
        // On disconnect, polling stops and the window's keys are sent as a FeedManager
        // subscription instead.
        stopFeedTask();
        fetchFeed();
    }

    @Override
    public void onFeedUpdate(ArrayList<FeedItem> feedItems) {
        handleFeedResponse(feedItems);
    }

    /**
     * Subscribes the windowed rows' keys through FeedManager and sets this fragment as its
     * listener, replacing whatever was set before. Results arrive in onFeedUpdate.
     */
    private void fetchFeed() {
        if (getActivity() == null || !isAdded() || getParentFragment() == null
                || ((PortfolioFragment2) getParentFragment()).getCurrentTabIndex() != zeroValue) {
            return;
        }
        String bits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_PORTFOLIO));
        String scripKeys = buildScripKeys(scripList);
        FeedManager.getInstance().updateFeedSubscription(getActivity(), scripKeys, bits, pendingFeedRefresh);
        FeedManager.getInstance().listener = this;
        // Cleared after use, so only the first subscription after a forced populateScrips asks for
        // a refresh.
        pendingFeedRefresh = false;
    }

    private void clearSortIcons() {
        binding.timeView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.volumeView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.totalView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
        binding.changeView.setCompoundDrawablesWithIntrinsicBounds(null, null, neutralDrawable, null);
    }

    /**
     * Builds keys for indexes rangeStart through rangeEnd inclusive. Each key is the exchange
     * value followed directly by the scrip code, keys are separated by commas, and rows lacking
     * scripInfo are skipped. rangeEnd must be below the list size.
     */
    private String buildScripKeys(ArrayList<PortfolioHolder> scripList) {
        String scripKeys = "";
        if (scripList != null && scripList.size() > 0) {
            StringBuilder keyBuilder = new StringBuilder();
            for (int index = rangeStart; index <= rangeEnd; index++) {
                CashScripInfo scripInfo = scripList.get(index).scripInfo;
                if (scripInfo != null) {
                    // A comma is written before every key after the first one written.
                    if (keyBuilder.length() > 0) {
                        keyBuilder.append(",");
                    }
                    keyBuilder.append(scripInfo.exchange.getValue());
                    keyBuilder.append(scripInfo.scripCode);
                }
            }
            scripKeys = keyBuilder.toString();
        }
        return scripKeys;
    }

    /**
     * Matches rows to feed items by scripCode alone, checking every row against every item. For
     * each match it moves the current LTP into previousLtp before storing the new LTP and close.
     * Exceptions, including a null items list, are logged rather than thrown.
     */
    void handleFeedResponse(ArrayList<FeedItem> items) {
        try {
            if (isAdded() && !feedDisabled && items.size() > 0) {
                // Update LTP on existing scrips by iterating feed items
                for (int x = 0; x < items.size(); x++) {
                    for (int i = 0; i < scripList.size(); i++) {
                        PortfolioHolder scripWiseRecord = scripList.get(i);
                        if (scripWiseRecord.scripInfo != null
                                && scripWiseRecord.scripInfo.scripCode == items.get(x).scripCode) {
                            scripWiseRecord.client.previousLtp = scripWiseRecord.client.getLtp();
                            scripWiseRecord.client.setLtp(items.get(x).getLtp());
                            scripWiseRecord.client.close = items.get(x).close;
                        }
                    }
                }
            }
            // The adapter is refreshed even when updates were skipped because the fragment was
            // detached, the feed was disabled or the item list was empty.
            adapter.items = scripList;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("handleFeedResponse", "Error", e, "PortfolioScripWiseFragment");
        }
    }

    /**
     * Removes only queued runs of feedRunnable and leaves feedRunning as it is. Before
     * onCreateView there is no handler, so nothing happens.
     */
    public void stopFeedTask() {
        try {
            if (handler != null)
                handler.removeCallbacks(feedRunnable);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("stopFeedTask", "Error", e, "PortfolioScripWiseFragment");
        }
    }

    /**
     * Normalises the window: a start of -1 becomes 0, and an end below the start is raised to it.
     * So (-1, -1) becomes (0, 0).
     */
    public void clampRange() {
        if (rangeStart == -1)
            rangeStart = 0;
        if (rangeEnd < rangeStart)
            rangeEnd = rangeStart;
    }

    /**
     * When forced, or when FeedManager.canReconnect is false, polling restarts. Pending runs are
     * dropped, the flag is cleared so the first run sends a request rather than waiting, and
     * feedRunnable runs at once on the calling thread. Otherwise polling stops and the
     * subscription is renewed.
     */
    public void updateFeed(boolean forceRefresh) {
        if (forceRefresh || !FeedManager.getInstance().canReconnect(getActivity())) {
            stopFeedTask();
            feedRunning = false;
            if (feedRunnable != null) feedRunnable.run();
        } else {
            stopFeedTask();
            fetchFeed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutScripName:
                // sortColumn is stored so that later reloads in populateScrips re-sort by the same
                // column.
                sortColumn = 921;
                sortBy(921, true);
                break;
            case R.id.layoutHoldValue:
                sortColumn = 929;
                sortBy(929, true);
                break;
            case R.id.tvQty:
                sortColumn = 922;
                sortBy(922, true);
                break;
            case R.id.tvNetRate:
                sortColumn = 923;
                sortBy(923, true);
                break;
            case R.id.tvTodaysPL:
                sortColumn = 930;
                sortBy(930, true);
                break;
            case R.id.tvRealPL:
                sortColumn = 924;
                sortBy(924, true);
                break;
            case R.id.tvUnrealPL:
                sortColumn = 925;
                sortBy(925, true);
                break;
        }
        // Runs for every click, whether or not the id matched, so the list scrolls to the top and
        // the feed is renewed for the rows now in the window.
        if (scripList != null) {
            if (adapter != null) {
                binding.listView.smoothScrollToPosition(0);
                adapter.items = scripList;
                adapter.notifyDataSetChanged();
            }
            clampRange();
            updateFeed(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            stopFeedTask();
            // The FeedManager listener is cleared only if it still points here, so another
            // registration is not removed. Any exception during this cleanup is ignored.
            if (FeedManager.getInstance().listener == this)
                FeedManager.getInstance().listener = null;
            FeedManager.getInstance().sendPendingFeed();
        } catch (Exception e){}
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing stops polling and flushes pending feed requests, but keeps this fragment
            // registered as the FeedManager listener. onResume restarts the feed through
            // updateFeed(false).
            stopFeedTask();
            FeedManager.getInstance().sendPendingFeed();
        } catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            updateFeed(false);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onResume", "Error", e, "PortfolioScripWiseFragment");
        }
    }
}
