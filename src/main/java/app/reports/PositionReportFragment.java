/*
 * Shows the user's net positions in a scrolling list, loads them with a report request, narrows
 * them by exchange, product, position type and search text, sorts them by a tapped column header
 * and keeps their prices current with a repeating feed fetch. requestPositions sends the report;
 * onResult stores the rows in allPositions, derives the shown positions list through applyFilters
 * and filterBySearch, then either replays the saved sort or goes straight to collectScripKeys,
 * refreshList and restartRefresh. refreshTask reposts itself on handler and, when no guard is set,
 * asks FeedLoader for prices; onFeedLoaded recalculates the rows and redraws them. Local
 * broadcasts trigger reloads, and a square-off mode adds row checkboxes whose ticks are counted in
 * selectedCount and shown in the activity's title. fetchInProgress, clickInProgress and
 * userScrolling are the shared guards that keep fetches, sorts and scrolling from overlapping.
 */
package app.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import analytics.Analytics;

import app.binding.PositionReportBinding;
import app.binding.ReportFieldsBinding;
import common.CashStockFragment;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.instrument.Segment;
import app.openaccount.CityItemClickListener;
import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportFilter;
import app.orderactions.ReportResponseHandler;
import app.orders.report.SquareOffAllDialog;
import app.orders.ui.BasketItemClickListener;
import app.ui.PopupListAdapter;

import feed.FeedCallback;
import feed.FeedItem;
import feed.FeedLoader;

import ipo.ui.StringHelper;

import network.NetworkUtils;

import theme.AppTheme;

import app.io.ByteReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Acts as the result callback for the position report request, the callback for feed loads, the
 * click listener for the four sort headers and the callback type of PositionFilterFragment, so one
 * instance owns the list, its filters and its polling.
 */
public class PositionReportFragment extends Fragment implements ReportResponseHandler.ResultCallback<ArrayList<ReportNetPositionModel>>, FeedLoader.FeedLoaderCallback, View.OnClickListener, PositionFilterFragment.PositionFilterCallback {

    /** What MainActivity keeps while square-off selection runs, to reach this fragment again. */
    public interface PositionListener {
    }

    // --- Fields ---
    public PositionReportBinding binding;
    public PositionAdapter positionAdapter;
    public BroadcastReceiver reportReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * Column of the current sort, as set in onClick: -1 none, 0 scrip name, 1 net qty, 2 net rate,
     * 3 the tvMTM header; it is saved next to sortDirection as a byte pair.
     */
    public byte sortColumn = -1;
    /**
     * Sort direction, 1 for descending and 0 for ascending, following the comments in
     * sortByColumn; it is written first in the saved sort pair.
     */
    public byte sortDirection = 1;
    public Activity activity;
    public FeedLoader feedLoader;
    public Handler handler;
    /**
     * Comma-joined feed keys built by collectScripKeys; while it is empty refreshTask skips
     * fetching and only reschedules itself.
     */
    public String scripKeys = "";
    /**
     * Feed request address built by buildFeedUrl from the field mask and scripKeys, used by the
     * per-run fetch when largeSelection is false.
     */
    public String feedUrl = "";
    /**
     * Static, so every instance sees it; once a websocketUpdate broadcast sets it, refreshReport
     * broadcasts are ignored until onViewCreated resets it.
     */
    public static boolean webSocketUpdated;
    /**
     * Static square-off selection flag; while set, filters keep only rows passed through
     * filterNonZeroPositions, rows show checkboxes and websocket reloads are deferred.
     */
    public static boolean selectionMode;

    /**
     * allPositions holds the last non-empty report result; positions is the filtered, searched and
     * sorted list the adapter reads, and it can be the same list object as allPositions when no
     * filter applies.
     */
    public ArrayList<ReportNetPositionModel> positions, allPositions;

    /**
     * The value "ALL EXCHANGE" turns the exchange stage of applyFilters off.
     */
    public String exchangeFilter = "ALL EXCHANGE";
    public ListPopupWindow exchangePopup, productPopup;
    public PopupListAdapter exchangeAdapter, productAdapter;
    public ArrayList<String> exchangeList, productList;
    /**
     * The value "ALL PRODUCTS" turns the product stage of applyFilters off.
     */
    public String productFilter = "ALL PRODUCTS";

    /**
     * largeSelection switches refreshTask to the snapshot POST path once more than 200 distinct
     * keys are seen; the other three are guards that make refreshTask skip a round, and isLoaded
     * is only declared here.
     */
    public boolean largeSelection, fetchInProgress, userScrolling, clickInProgress, isLoaded;
    public boolean pendingRefresh = false;

    /**
     * When true, onResult reapplies the search box text after the filters.
     */
    public boolean searchActive;
    /**
     * Number of shown rows ticked for square-off; compared with positions.size() to drive the
     * select-all checkbox.
     */
    public int selectedCount;
    /**
     * Set when a websocket update arrives during selection mode, instead of reloading;
     * requestPositions clears it.
     */
    public boolean refreshNeeded;
    public SquareOffAllDialog helper;
    /**
     * Set by onResult when a saved sort is read, so the replayed header click keeps the saved
     * direction instead of flipping it; sortByColumn clears it after one sort.
     */
    public boolean restoringSort = false;
    public boolean sortReversed = false;

    /**
     * Polling step that reschedules itself through handler; restartRefresh removes pending posts
     * before running it, which keeps a single chain alive.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            // Any active guard or an empty key list skips this round and retries after a tenth of
            // the interval, so with an interval of 5000 ms the retry comes after 500 ms.
            if (clickInProgress || fetchInProgress || userScrolling || scripKeys.isEmpty()) {


                // In manual interval mode nothing is reposted, so polling stays stopped until
                // restartRefresh runs the task again.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
            } else {
                // Marked busy first so overlapping triggers skip; the tab check below clears it
                // again before stopping.
                fetchInProgress = true;

                // Polling ends itself when the fragment is detached or the host's current tab name
                // is not "position", compared without case.
                if (activity == null || !((MainActivity) activity).currentTabName.equalsIgnoreCase("position")) {
                    fetchInProgress = false;
                    stopRefresh();
                    return;
                }
                // Above 200 distinct keys the prices are requested as a POST snapshot with the
                // keys in the request body; otherwise the prebuilt GET address is used.
                if (largeSelection) {
                    if (NetworkUtils.isNetworkAvailable(getActivity()))
                    {
                        // The report field mask string gives both the numeric value and the length
                        // that the snapshot request needs.
                        final String bits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_POSITION_EQ);
                        final long feedBit = ByteReader.toLong(bits);
                        final int islas = bits.length();

                        // With no rows there is nothing to price, so the busy flag is cleared for
                        // the next run.
                        if (positions != null && !positions.isEmpty()) {
                            if (feedLoader == null)
                                feedLoader = new FeedLoader(getActivity());
                            // Fills feedLoader.requestBody, which the sender on the next line
                            // reads, so this call has to come first.
                            feedLoader.prepareSnapshot(scripKeys, islas, feedBit);
                            // Passes this fragment to FeedCallback as the receiver of the
                            // response; the numbers 3005 and 2 are handed on as they stand.
                            new SkRequestSender(feedLoader.context, feedLoader.requestBody, 3005, "https://trading.example/skleap/service/feed/getLeapFeed/", new FeedCallback(feedLoader, PositionReportFragment.this)).sendPostRequest(2);

                        } else
                            fetchInProgress = false;
                    } else {
                        // fetchInProgress is cleared when offline, so a later run fetches again
                        // once the network is back.
                        fetchInProgress = false;
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                    }
                } else {
                    if (NetworkUtils.isNetworkAvailable(getActivity()))
                    {
                        // Created lazily and reused by later runs, with the snapshot path sharing
                        // the same instance.
                        if (feedLoader == null)
                            feedLoader = new FeedLoader(getActivity());
                        // fetchInProgress stays true until onFeedLoaded or onFeedFailed clears it,
                        // so later runs skip while this fetch is pending.
                        feedLoader.fetchFeed(feedUrl, PositionReportFragment.this);
                    } else {
                        fetchInProgress = false;
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                }

                // A run that started a fetch schedules the next one a full interval later, ten
                // times the wait of a skipped round.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue())
                    handler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
            }

        }
    };


    /**
     * Keeps the host as an Activity; later code casts it to MainActivity, so a host of any other
     * type fails at those casts.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }


    /**
     * A failed inflation returns null, leaving binding unset; without a view the framework does
     * not call onViewCreated, so none of the setup below runs.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_report, container, false, null);
        } catch (Exception e) {
            return null;
        }
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any receiver from an earlier view is unregistered before a new one is made, so only one
        // listens after the view is recreated.
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        if (reportReceiver != null)
            broadcastManager.unregisterReceiver(reportReceiver);

        // Handles the three actions in the filter below: websocketUpdate and refreshReport may
        // reload the report, and the remaining action, position, restarts polling.
        reportReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // In selection mode the reload is only recorded in refreshNeeded so ticked rows
                // are not replaced; otherwise the report reloads when the parent pager shows item
                // 1.
                if (intent.getAction().equalsIgnoreCase("websocketUpdate")) {
                    webSocketUpdated = true;
                    if (selectionMode)
                        refreshNeeded = true;
                    else {
                        refreshNeeded = false;

                        // Cast to ReportFragment fails if the parent is of another type; a missing
                        // parent skips the reload.
                        ReportFragment reportFragment=(ReportFragment) getParentFragment();
                        if(reportFragment!=null)
                        {
                            if (reportFragment.binding.viewPager.getCurrentItem() == 1)
                                requestPositions(false);
                        }

                    }


                } else if (intent.getAction().equalsIgnoreCase("refreshReport")) {
                    // Ignored once any websocket update has been seen, so websocket pushes take
                    // over from these refresh broadcasts.
                    if (!webSocketUpdated) {

                        refreshNeeded = false;
                        ReportFragment reportFragment=(ReportFragment) getParentFragment();
                        if(reportFragment!=null) {
                            if (reportFragment.binding.viewPager.getCurrentItem() == 1)
                                requestPositions(false);
                        }
                    }
                } else
                    restartRefresh();
            }
        };

        // Registration happens with the local broadcast manager, so only broadcasts sent inside
        // this app through it arrive here.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("position");
        filter.addAction("websocketUpdate");
        filter.addAction("refreshReport");
        broadcastManager.registerReceiver(reportReceiver, filter);

        // Empty lists give the adapter, filters and counts non-null data before the first result
        // arrives.
        positions = new ArrayList<>(0);
        allPositions = new ArrayList<>(0);
        // A no-argument Handler binds to the looper of the calling thread, so refreshTask runs on
        // the main thread.
        handler = new Handler();
        // Resets the static flag so refreshReport broadcasts work again for this view.
        webSocketUpdated = false;
        largeSelection = false;
        positionType = "All";


        try {
            if (activity != null) {

                // Reads the saved position type, "All" when none is stored; any failure here
                // leaves positionType at "All".
                CommonSharedPrefs sharedPrefs = CommonSharedPrefs.getInstance(activity);

                HashMap<String, String> map = new HashMap<>();
                map.put("selectedPositionType", sharedPrefs.portfolioPrefs.getString("selectedPositionType", "All"));
                positionType = map.get("selectedPositionType");
            }
        } catch (Exception e) {
        }
        // --- RecyclerView ---
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        positionAdapter = new PositionAdapter();
        binding.recyclerView.setAdapter(positionAdapter);
        // Dragging or settling pauses polling through userScrolling; becoming idle restarts it at
        // once with a fresh run.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false;
                    restartRefresh();
                } else
                    userScrolling = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        // Update icon based on saved filter
        updateFilterIcon();
        // --- Horizontal Scroll Sync ---
        binding.exchangeTextView.postDelayed(() -> {
            int width = binding.exchangeTextView.getWidth();
            binding.productTextView.setMinimumWidth(width);
        }, 500);


        // Posted with the same delay so the exchange label takes the product label's width as its
        // minimum too.
        binding.productTextView.postDelayed(() -> {
            int width = binding.productTextView.getWidth();
            binding.exchangeTextView.setMinimumWidth(width);
        }, 500);

        // --- Exchange Popup ---
        exchangePopup = new ListPopupWindow(activity);
        // Exchange choices come from the exchange_list resource with "MSEI" removed, and the first
        // entry starts selected.
        exchangeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.exchange_list)));
        exchangeList.remove("MSEI");

        exchangeAdapter = new PopupListAdapter(activity, exchangeList);
        exchangePopup.setAdapter(exchangeAdapter);
        exchangeAdapter.setSelectedPosition(0);
        exchangePopup.setAnchorView(binding.exchangeTextView);
        exchangePopup.setModal(true);
        // Picks in the exchange popup go to CityItemClickListener with selector 2.
        exchangePopup.setOnItemClickListener(new CityItemClickListener(this, 2));

        // --- Product Popup ---
        productPopup = new ListPopupWindow(activity);
        // Product choices come from the products_list resource with the first entry selected;
        // picks go to BasketItemClickListener with selector 2.
        productList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.products_list)));
        productAdapter = new PopupListAdapter(activity, productList);
        productPopup.setAdapter(productAdapter);
        productAdapter.setSelectedPosition(0);
        productPopup.setAnchorView(binding.productTextView);
        productPopup.setModal(true);
        productPopup.setOnItemClickListener(new BasketItemClickListener(this, 2));

        // The search icon, action button, exchange label, product label, square-off button and
        // filter icon each get ReportClickListener or MoreMenuClickListener with the selector
        // number shown.
        binding.searchImageView.setOnClickListener(new ReportClickListener(this, 4));

        binding.actionButton.setOnClickListener(new MoreMenuClickListener(this, 2));

        // Search editor action
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.getInstance().hideKeyBoard(activity);
                return true;
            }
            return false;
        });

        // Search text watcher
        binding.searchEditText.addTextChangedListener(new PortfolioSearchWatcher(this));
        binding.exchangeTextView.setOnClickListener(new MoreMenuClickListener(this, 0));

        binding.productTextView.setOnClickListener(new ReportClickListener(this, 0));


        // --- Swipe Refresh ---
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.searchEditText.setText("");
            requestPositions(true);
        });

        // The four header labels are routed to onClick, which maps each one to a sortColumn value.
        binding.tvScripName.setOnClickListener(this);
        binding.tvNetQty.setOnClickListener(this);
        binding.tvNetRate.setOnClickListener(this);
        binding.tvMTM.setOnClickListener(this);

        // clickInProgress blocks refreshTask while every shown row is ticked or unticked; the
        // count becomes the shown row count or zero, so with 6 shown rows it becomes 6.
        binding.selectAllCheckBox.setOnClickListener(v -> {
            clickInProgress = true;
            boolean checked = binding.selectAllCheckBox.isChecked();
            for (ReportNetPositionModel p : positions) {
                p.isSquaredOff = checked;
            }

            selectedCount = checked ? positions.size() : 0;

            positionAdapter.notifyDataSetChanged();
            updateSelectedTitle();
            clickInProgress = false;
        });

        binding.squareOffButton.setOnClickListener(new MoreMenuClickListener(this, 1));

        binding.filterImageView.setOnClickListener(new ReportClickListener(this, 2));
    }

    /**
     * Derives positions in three stages: exchange from allPositions, then product, then position
     * type, each in its own try so a failing stage leaves the list from the stage before. With
     * exchange "NSE", "ALL PRODUCTS", type "All" and selection off, only the exchange stage
     * changes the list.
     */
    public final void applyFilters() {
        try {
            // An empty allPositions skips the exchange filter and falls to the else branch, even
            // with an exchange chosen.
            if (!exchangeFilter.equals("ALL EXCHANGE") && allPositions.size() > 0) {
                positions = ReportFilter.INSTANCE.filterPositionsByExchange(allPositions, exchangeFilter, selectionMode);
                countSelected();
            } else {
                // Without an exchange filter, positions becomes allPositions itself, or in
                // selection mode the result of filterNonZeroPositions.
                if (selectionMode)
                    positions = ReportFilter.INSTANCE.filterNonZeroPositions(allPositions);
                else
                    positions = allPositions;
            }
        } catch (Exception e) {
            }

        try {
            // The product stage works on the exchange result, not on allPositions.
            if (!productFilter.equals("ALL PRODUCTS") && positions.size() > 0) {
                positions = ReportFilter.INSTANCE.filterPositionsByProduct(positions, productFilter, selectionMode);
                countSelected();
            } else {
                // With "ALL PRODUCTS" and selection mode on, the rows are passed through
                // filterNonZeroPositions again.
                if (productFilter.equals("ALL PRODUCTS")) {
                    if (selectionMode && positions.size() > 0) {
                        positions = ReportFilter.INSTANCE.filterNonZeroPositions(positions);
                    }
                }
            }
        } catch (Exception e) {
            }
        try {
            // The position type stage applies to any type other than "All", the default read from
            // preferences.
            if (!positionType.equals("All") && positions.size() > 0) {
                positions = ReportFilter.INSTANCE.filterPositionsByType(positionType, positions);
                countSelected();
            }

        } catch (Exception e) {
            }
        // Refreshes the select-all tick and the filter icon after the list has changed.
        updateSelectAll();
        updateFilterIcon();

    }

    /**
     * Narrows the current positions, not allPositions, so the result is always a subset of what
     * the filters left; a wider query cannot bring rows back until applyFilters rebuilds the list.
     */
    public final void filterBySearch(String query) {
        try {
            if (positions.size() > 0) {
                positions = ReportFilter.INSTANCE.filterPositionsByText(positions, query, selectionMode);
                countSelected();
                updateSelectAll();
            }
        } catch (Exception exception) {

            }

    }

    /**
     * Replays the sort by clicking the matching header, which goes through onClick into
     * sortByColumn; -1 or any other value does nothing.
     */
    public final void triggerSortHeader() {
        switch (sortColumn) {
            case 1:
                binding.tvNetQty.performClick();
                break;

            case 2:
                binding.tvNetRate.performClick();
                break;

            case 3:
                binding.tvMTM.performClick();
                break;

            case 0:
                binding.tvScripName.performClick();
                break;
        }
    }

    /**
     * Sums total and realised P&L over the shown rows only; a positive sum gets a "+" prefix and
     * green, a negative one red, and zero the theme text colour, so 1200.5 and -300 show as "+" in
     * green and red.
     */
    public final void updateTotals() {
        float totalpnL = 0;
        float realisedpnl = 0;
        for (ReportNetPositionModel position : positions) {
            totalpnL += position.totalPnl;
            realisedpnl += position.realisedPnl;
        }
        String tpnlTEmpSign = totalpnL > 0 ? "+" : "";
        binding.totalPnlText.setText(tpnlTEmpSign +  AppUtils.getInstance().formatCompactAmount(totalpnL));
        tpnlTEmpSign = "";
        tpnlTEmpSign = realisedpnl > 0 ? "+" : "";
        binding.realisedPnlText.setText(tpnlTEmpSign +  AppUtils.getInstance().formatCompactAmount(realisedpnl));

        if (totalpnL > 0) {
            binding.totalPnlText.setTextColor(ContextCompat.getColor(activity, R.color.mountain_meadow));
        } else if (totalpnL < 0) {
            binding.totalPnlText.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
        } else {
            binding.totalPnlText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
        }

        if (realisedpnl > 0) {
            binding.realisedPnlText.setTextColor(ContextCompat.getColor(activity, R.color.mountain_meadow));

        } else if (realisedpnl < 0) {
            binding.realisedPnlText.setTextColor(ContextCompat.getColor(activity, R.color.color_red));

        } else {
            binding.realisedPnlText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
        }
    }

    /**
     * Counts rows with zero net quantity as closed and the rest as open; with 5 rows of which 2
     * have netQty 0, it shows 3 open and 2 closed.
     */
    public final void updateCounts() {
        long oSum = 0;
        for (ReportNetPositionModel position : positions) {
            oSum += position.netQty == 0 ? 1 : 0;
        }
        long openCount = positions.size() - oSum;
        binding.openCountText.setText(String.valueOf(openCount));
        binding.closedCountText.setText(String.valueOf(oSum));
    }

    /**
     * Sets the static flag for every instance, shows the select-all box and locks the parent
     * pager's swiping while selecting; a parent of another type fails the cast.
     */
    public final void setSelectionMode(boolean selectionMode) {
        PositionReportFragment.selectionMode = selectionMode;

        binding.selectAllCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        // Lock paging in the parent while selecting
        if (getParentFragment() != null) ((ReportFragment) getParentFragment()).binding.viewPager.setSwipeLocked(selectionMode);
    }

    /**
     * Builds the feed address from the report field mask and scripKeys; the rows are fetched with
     * it by the non-snapshot path of refreshTask.
     */
    public final void buildFeedUrl() {
        final String bits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_POSITION_EQ);
        // The address ends with the mask as a number, a slash, the mask length, a slash and the
        // comma-joined keys.
        feedUrl = "https://trading.example/skleap/service/feed/getFeed/" + "" + NetworkUtils.bitsToLong(bits) + "/" + bits.length() + "/" + scripKeys;
        // Clearing this here ends the click guard set by onClick. collectScripKeys only reaches
        // this method when positions is not empty, so onClick clears the guard as well.
        clickInProgress = false;
    }

    /**
     * Header taps are ignored while clickInProgress is set; each known header sets its column,
     * resets every arrow and sorts, and the guard is cleared at the end.
     */
    @Override
    public void onClick(View v) {
        if (clickInProgress) return;
        switch (v.getId()) {
            case R.id.tvMTM:
                clickInProgress = true;
                sortColumn = 3;
                resetSortArrows();
                sortByColumn(binding.tvMTM);
                break;

            case R.id.tvScripName:
                clickInProgress = true;
                sortColumn = 0;
                resetSortArrows();
                sortByColumn(binding.tvScripName);
                break;

            case R.id.tvNetQty:
                clickInProgress = true;
                sortColumn = 1;
                resetSortArrows();
                sortByColumn(binding.tvNetQty);
                break;

            case R.id.tvNetRate:
                clickInProgress = true;
                sortColumn = 2;
                resetSortArrows();
                sortByColumn(binding.tvNetRate);
                break;

        }
        clickInProgress = false;
    }

    /**
     * Puts the neutral double arrow on all four headers so only the header just sorted shows a
     * direction; does nothing once detached.
     */
    public final void resetSortArrows() {
        if (activity == null) return;
        Drawable bothArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
        binding.tvScripName.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.tvNetQty.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.tvNetRate.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.tvMTM.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
    }

    /**
     * Sends the net position report request when online, otherwise shows the no-network alert. The
     * answer comes back through onResult or onError, and trace 13 starts here.
     */
    public final void requestPositions(boolean async) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Analytics.getInstance().startTrace(13);

            final OrderParams orderParams = new OrderParams();
            // OrderParams fields carry the request values: symbol holds the login id,
            // marketProtection the numeric customer id, quantity and productType the field mask
            // value and length.
            orderParams.symbol = CustomerSession.getInstance().loginId;
            // A customer id of "N/A" is left out; any other non-numeric id makes Long.parseLong
            // throw NumberFormatException here.
            if (!CustomerSession.getInstance().customerId.equals("N/A"))
                orderParams.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);

            orderParams.disclosedQty = 9025;
            final String bits = FeedApiType.getBitValue(FeedApiType.API_REPORT_NET_POSITION);
            orderParams.quantity = NetworkUtils.bitsToLong(bits);
            orderParams.productType = bits.length();
            new ReportResponseHandler().sendRequest(activity, "https://trading.example/skleap/service/report/getLeapOrderReport", orderParams, this);
            // Cleared right after sending, so a deferred websocket reload counts as done.
            refreshNeeded = false;
        } else
            DialogManager.getInstance(activity).showNoNetworkAlert();
    }
    /**
     * Rebuilds scripKeys from the shown rows, one key per distinct exchange value joined with lot
     * size, in first-seen order; two rows with the same scrip give one key, and rows without a
     * scrip are skipped.
     */
    public final void collectScripKeys() {
        scripKeys = "";
        try {
            if (positions != null && positions.size() > 0) {
                Set<String> distinctScripSegments = new LinkedHashSet<>();
                for (ReportNetPositionModel position : positions)
                    if (position.scrip != null) {
                        distinctScripSegments.add("" + position.scrip.getExchange().getValue() + position.scrip.getLotSize());
                    }

                // More than 200 distinct keys switch polling to the snapshot path for the rest of
                // this view.
                if (distinctScripSegments.size() > 200)
                    largeSelection = true;

                // scripKeys is only replaced by the joined keys here, so an exception earlier
                // leaves it empty and polling skips its rounds.
                scripKeys = TextUtils.join(",", distinctScripSegments);
                buildFeedUrl();
            }
        } catch (Exception e) {
        }
    }

    /**
     * An empty result only shows the no-data view and keeps the earlier lists. A non-empty one
     * replaces both lists, cancels square-off mode, filters, searches, counts and then restores
     * the sort.
     */
    @Override
    public final void onResult(int responseCode, ArrayList<ReportNetPositionModel> positionsList) {
        AppUtils.getInstance().dismissProgress();
        if (positionsList.size() == 0) {
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.noDataView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            allPositions = positionsList;
            positions = allPositions;

            // A new result ends any selection in progress, since the ticks belonged to the old
            // rows.
            if (selectionMode)
                if (activity != null)
                    ((MainActivity) activity).cancelSquareOffMode();

            applyFilters();

            if (searchActive)
                filterBySearch(binding.searchEditText.getText().toString());

            updateCounts();

            // The saved sort is a byte pair, direction first and column second; [0, 1] replays net
            // qty ascending with restoringSort keeping direction 0.
            byte[] savedSort = CommonSharedPrefs.getInstance(getActivity()).getReportSortOrder("positionReportColumn");
            if (savedSort != null) {
                restoringSort = true;
                sortDirection = savedSort[0];
                sortColumn = savedSort[1];
            }
            // The tvMTM column is not replayed here but in onFeedLoaded, after prices have updated
            // the rows; triggerSortHeader reaches sortByColumn, which itself collects keys,
            // redraws and restarts polling.
            if (sortColumn != -1 && sortColumn != 3) {
                triggerSortHeader();   // re-applies the saved sort
            } else {
                // Without a sort to replay, keys are collected, the list drawn and polling
                // restarted directly.
                collectScripKeys();
                refreshList();
                restartRefresh();
            }
        }
    }

    @Override
    public final void onError(String error) {
        // ReportResponseHandler.onData has already stopped trace 13 from requestPositions and
        // started trace 12, which is the one stopped here.
        Analytics.getInstance().stopTrace(12);
        // Any error hides the list; a toast appears unless the message is empty or matches the
        // no-record-found description.
        AppUtils.getInstance().dismissProgress();
        binding.noDataView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(error) && !error.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription()))
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, error);
    }

    /**
     * Clearing the busy flag lets the next refreshTask run fetch again.
     */
    @Override
    public final void onFeedFailed() {
        fetchInProgress = false;
    }

    @Override
    public final void onFeedMessage(ArrayList feedItems, String exchange) {
        // NOP
    }

    /**
     * Feed prices update the shown rows through recalculatePositions; totals are then summed from
     * the updated values. The busy flag is cleared first, so an exception later does not block
     * polling.
     */
    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> feedItems) {
        try {
            fetchInProgress = false;
            if (feedItems.size() > 0) {
                ReportFilter.INSTANCE.recalculatePositions(positions, feedItems);
            }
            updateTotals();
            // A pending tvMTM restore is replayed only now, because that column is sorted on
            // values the feed has just updated.
            if (restoringSort && sortColumn == 3) {
                triggerSortHeader();
            } else {
                refreshList();
            }
        } catch (Exception e) {
            }
    }

    /**
     * Sets the header arrow, sorts positions by the tapped header's view id, then collects keys,
     * redraws, restarts polling and saves the direction and column pair. A fresh tap flips the
     * direction, so direction 1 becomes 0 with the asc_arrow drawable; a restore keeps it.
     */
    public final void sortByColumn(CustomTextView view) {
        try {
            Drawable downArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
            Drawable upArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);

            // With zero or one row there is nothing to order, so no arrow is set and the column is
            // saved as -1.
            if (positions != null && positions.size() > 1) {
                if (sortDirection == 1) { // descending
                    if (restoringSort || sortReversed) {
                        // keep the current direction
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
                    } else {
                        // a fresh click flips to ascending
                        sortDirection = 0;
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
                    }
                } else { // ascending
                    if (restoringSort || sortReversed) {
                        // keep the current direction
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
                    } else {
                        // a fresh click flips to descending
                        sortDirection = 1;
                        view.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
                    }
                }
            } else {
                sortColumn = -1;
            }

            // sort data
            if (positions != null) {
                ReportFilter.INSTANCE.sortNetPositions(positions, view.getId(), sortDirection);
            }

            // refresh scrip keys, UI, and feed

            collectScripKeys();
            refreshList();
            restartRefresh();

            // Saved after each sort so onResult can restore it after the next report load.
            CommonSharedPrefs.getInstance(activity).saveReportSortOrder("positionReportColumn", sortDirection, sortColumn);

            // reset sorting intent flags
            restoringSort = false;
            sortReversed = false;

        } catch (Exception e) {
            }
    }

    /**
     * Shows the no-data view for an empty list; otherwise redraws, creating the adapter only if it
     * is missing.
     */
    public final void refreshList() {
        if (positions.size() == 0) {
            binding.noDataView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.noDataView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            if (positionAdapter == null) {
                positionAdapter = new PositionAdapter();
                binding.recyclerView.setAdapter(positionAdapter);
            } else
                positionAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Acts only in selection mode: hides the select-all box when nothing is shown and ticks it
     * when every shown row is selected, so 4 of 4 ticks it and 3 of 4 clears it.
     */
    public final void updateSelectAll() {
        if (selectionMode) {
            if (positions.size() == 0) {
                binding.selectAllCheckBox.setChecked(false);
                binding.selectAllCheckBox.setVisibility(View.GONE);
            } else {
                binding.selectAllCheckBox.setChecked(selectedCount == positions.size());
                binding.selectAllCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any type other than "All", compared without case, shows the highlighted filter icon.
     */
    public final void updateFilterIcon() {
        if (!positionType.equalsIgnoreCase("All"))
            binding.filterImageView.setImageResource(R.drawable.ic_filter_with_border_selected);
        else
            binding.filterImageView.setImageResource(R.drawable.ic_filter_with_border);
    }

    /**
     * Recounts the ticks over the shown rows only, so the title count follows filters and search.
     */
    public final void countSelected() {
        if (selectionMode) {
            selectedCount = 0;
            for (final ReportNetPositionModel position : positions)
                if (position.isSquaredOff)
                    selectedCount++;

            updateSelectedTitle();
        }
    }

    /**
     * When segments are ready only the label width is realigned; otherwise polling restarts if no
     * child fragment is present. Both paths then reset the font scale.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (AppUtils.isSegmentReady) {
                new Handler().postDelayed(() -> {
                    int width = binding.exchangeTextView.getWidth();
                    binding.productTextView.setMinimumWidth(width);
                }, 500);

            } else if (getChildFragmentManager().getFragments().size() == 0)
                restartRefresh();
        } catch (Exception e) {
        }
        if (getActivity()!=null)
            AppUtils.getInstance().resetFontScale(getActivity(),new Configuration(getResources().getConfiguration()));
    }
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null)
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
    }

    /**
     * Polling stops while paused, so no fetches run in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopRefresh();
    }

    /**
     * Removes any pending run and then runs refreshTask at once on the calling thread; before
     * onViewCreated creates handler it does nothing.
     */
    public final void restartRefresh() {
        stopRefresh();
        if (handler != null)
            refreshTask.run();
    }

    /**
     * Also clears the busy flag so a fetch still in flight no longer blocks the next run.
     */
    public final void stopRefresh() {
        if (handler != null)
            handler.removeCallbacks(refreshTask);

        fetchInProgress = false;
    }

    /**
     * A receiver that was never registered or a missing broadcastManager throws here, and the
     * exception is swallowed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            stopRefresh();
            broadcastManager.unregisterReceiver(reportReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // With activity null, a refreshTask run already queued stops itself at its first check.
        activity = null;
        stopRefresh();
    }

    /**
     * Switches the host into square-off selection: tabs hidden, title and back arrow set, toolbar
     * black in theme mode 0 and whiteSmoke otherwise, square-off button hidden, and only rows from
     * filterNonZeroPositions kept. A host that is not MainActivity throws, and the exception is
     * swallowed.
     */
    public final void enterSquareOffMode() {
        try {
            ((MainActivity) activity).showTabs(false);
            activity.setTitle("SQ-OFF ALL AT MARKET");
            androidx.appcompat.app.ActionBar actionBar = ((MainActivity) activity).getSupportActionBar();

            if (actionBar != null) actionBar.setHomeAsUpIndicator(R.drawable.esp_back_arrow);
            try {
                if (AppTheme.themeMode == 0) {
                    CashStockFragment.applyToolbarColor(Color.BLACK, actionBar, ((MainActivity) activity).toolbar);
                } else {
                    CashStockFragment.applyToolbarColor(ContextCompat.getColor(activity, R.color.whiteSmoke), actionBar, ((MainActivity) activity).toolbar);
                }
            } catch (Exception e) {
                }
            binding.squareOffButton.setVisibility(View.GONE);
            positions = ReportFilter.INSTANCE.filterNonZeroPositions(positions);

            // With no rows left the static flag is set directly and paging locked, skipping
            // setSelectionMode so the select-all box stays hidden.
            if (positions.size() == 0) {
                selectionMode = true;
                binding.selectAllCheckBox.setVisibility(View.GONE);

                ReportFragment reportFragment=(ReportFragment)  getParentFragment();
                if(reportFragment!=null)
                    reportFragment. binding.viewPager.setSwipeLocked(true);

            } else
                setSelectionMode(true);

            // Installs a RefreshListener and a ReportClickListener with selector 3 on the host, so
            // the host can reach this fragment while selection runs.
            positionAdapter.notifyDataSetChanged();
            ((MainActivity) activity).positionListener = new RefreshListener(this);

            ((MainActivity) activity).setSquareOffButton(0, new ReportClickListener(this, 3));

        } catch (Exception e) {
            }
    }

    /**
     * A non-zero count fills the placeholder text with the count, for example 3 ticked rows; zero
     * shows the plain square-off text.
     */
    public final void updateSelectedTitle() {
        if (activity instanceof MainActivity) {
            if (selectedCount != 0)
                ((MainActivity) activity).sqOffAllText.setText(getString(R.string.sqOffAllPosPlaceHolder, selectedCount));
            else
                ((MainActivity) activity).sqOffAllText.setText(getString(R.string.sqOffAllPos));
        }
    }

    /**
     * The value "All" turns off the type stage of applyFilters and shows the plain filter icon.
     */
    public String positionType = "All";

    public interface IPositionListener {
    }

    /**
     * Reads the fragment's positions field directly, so replacing that list takes effect at the
     * next notifyDataSetChanged.
     */
    public final class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {
        public final PositionReportFragment owner = PositionReportFragment.this;
        @NonNull
        @Override
        public final PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated through StringHelper.inflate and cast to ReportFieldsBinding.
            ReportFieldsBinding binding = (ReportFieldsBinding) StringHelper.inflate(parent, R.layout.row_report_position, parent, false, null);
            return new PositionViewHolder(binding);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onBindViewHolder(@NonNull PositionViewHolder holder, int position) {
            try {
                ReportNetPositionModel model = positions.get(position);

                final IScrip scrip = model.scrip;

                // A row without scrip data shows the raw symbol and hides the expiry and strike
                // lines.
                if (scrip == null) {
                    holder.binding.noteText.setText(model.symbol);
                    holder.binding.subtitleText.setVisibility(View.GONE);
                    holder.binding.statusText.setVisibility(View.GONE);
                } else {

                    holder.binding.noteText.setText(scrip.getTradingSymbol());
                    // Derivatives show expiry as dd-MMM-yyyy; CE and PE options on NF or BF get "
                    // W" appended when isLastWeekOfMonth is true.
                    if (model.scrip instanceof DerivativesScripInfo) {
                        holder.binding.subtitleText.setVisibility(View.VISIBLE);


                        String finEpiryDate = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) model.scrip).expiryDate, "dd-MMM-yyyy");
                        if (((DerivativesScripInfo) model.scrip).optionType == OptionType.CE || ((DerivativesScripInfo) model.scrip).optionType == OptionType.PE) {

                            if (((DerivativesScripInfo) model.scrip).isLastWeekOfMonth() && (model.scrip.getExchange() == Exchanges.NF || model.scrip.getExchange() == Exchanges.BF))
                                finEpiryDate =  finEpiryDate.trim() + " W" ;

                        }

                        holder.binding.subtitleText.setText(finEpiryDate);
                        // Strike line appears for option types other than XX and FUT, as the type
                        // name, a space, then the formatted strike.
                        if (((DerivativesScripInfo) model.scrip).optionType != OptionType.XX && ((DerivativesScripInfo) model.scrip).optionType != OptionType.FUT) {
                            String strikeType = "" + ((DerivativesScripInfo) model.scrip).optionType.toString() + " " + ((DerivativesScripInfo) model.scrip).getFormattedStrike();


                            holder.binding.statusText.setVisibility(View.VISIBLE);
                            holder.binding.statusText.setText(strikeType);
                            holder.binding.noteText.setText(model.scrip.getTradingSymbol());
                        } else
                            holder.binding.statusText.setVisibility(View.GONE);

                    } else {
                        holder.binding.subtitleText.setVisibility(View.GONE);
                        holder.binding.statusText.setVisibility(View.GONE);
                    }
                }
                holder.binding.dateText.setText(model.displayDate);
                holder.binding.percentText.setText(String.valueOf(model.netQtyAbs));
                // Currency and commodity segments show the carry price text as received; others
                // format the number to two decimals.
                if (scrip != null && (scrip.getPriceInfo() == Segment.CURRENCY || model.scrip.getPriceInfo() == Segment.COMMODITY))
                    holder.binding.amountText.setText(model.carryPriceText);
                else
                    holder.binding.amountText.setText(AppUtils.getInstance().formatFloatDigits(model.carryPrice, 2));
                holder.binding.changeText.setText(AppUtils.getInstance().formatSignedTwoDecimals(model.totalPnl));
                holder.binding.titleText.setText(AppUtils.getInstance().formatSignedTwoDecimals(model.realisedPnl));
                String ltpValue = "";
                // An exchange name containing "CURR" shows LTP with 4 decimals, any other with 2.
                if (model.exchange.contains("CURR"))
                    ltpValue = AppUtils.getInstance().formatFloatDigits(model.ltp, 4);
                else
                    ltpValue = AppUtils.getInstance().formatFloatDigits(model.ltp, 2);

                holder.binding.valueText.setText(ltpValue);
                if (model.scrip != null) {
                    // Colours the LTP against the close price using the holder's cached colours;
                    // skipped for rows without scrip data.
                    OrderActions.getInstance().setPriceChangeText(activity, ltpValue, model.closePrice, model.ltp, model.scrip.getExchange().getValue(), holder.binding.valueText, holder.positiveColor, holder.negativeColor);

                }

                // In selection mode the checkbox shows but is disabled for rows with zero net
                // quantity, which cannot be squared off.
                if (selectionMode) {
                    holder.binding.checkBox.setVisibility(View.VISIBLE);
                    holder.binding.checkBox.setEnabled(model.netQty != 0);
                } else
                    holder.binding.checkBox.setVisibility(View.GONE);

                // Set on each bind from the model, so a recycled row does not keep a tick from
                // another position.
                holder.binding.checkBox.setChecked(model.isSquaredOff);

                // Guards polling from the tap until onRowChecked clears it.
                holder.binding.checkBox.setOnClickListener(view -> {
                    clickInProgress = true;
                    final boolean checked = ((CheckBox) view).isChecked();
                    onRowChecked(checked, holder, model);
                });

                // Each row's click and long-click listeners get this adapter; the click listener
                // also gets the holder, index and model.
                holder.binding.getRoot().setOnClickListener(new ReportItemClickListener(this, holder, position, model));
                holder.binding.getRoot().setOnLongClickListener(new ReportItemLongClickListener(this));

                // Zero net quantity rows use the disabled background and text attributes; other
                // rows get normal colours, with P&L green when positive, red when negative and a
                // theme colour at zero.
                if (model.netQty == 0) {
                    holder.binding.container.setBackgroundColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appBgStyleReportDisable));
                    holder.binding.noteText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    holder.binding.dateText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));

                    holder.binding.percentText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    holder.binding.amountText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    holder.binding.valueText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    holder.binding.changeText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    holder.binding.titleText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    if (model.scrip instanceof DerivativesScripInfo) {

                        holder.binding.subtitleText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                        holder.binding.statusText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyleReportDisable));
                    }

                } else {
                    holder.binding.container.setBackgroundColor(AppUtils.getInstance().getThemeColor(activity, R.attr.contentBgStyle));
                    holder.binding.noteText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
                    holder.binding.dateText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));

                    holder.binding.percentText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
                    holder.binding.amountText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
                    holder.binding.valueText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));

                    if (model.scrip instanceof DerivativesScripInfo) {

                        holder.binding.subtitleText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
                        holder.binding.statusText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
                    }
                    if (model.totalPnl > 0) {
                        holder.binding.changeText.setTextColor(ContextCompat.getColor(activity, R.color.mountain_meadow));
                    } else if (model.totalPnl < 0) {
                        holder.binding.changeText.setTextColor(ContextCompat.getColor(activity, R.color.color_red));
                    } else {
                        holder.binding.changeText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
                    }
                    if (model.realisedPnl > 0) {
                        holder.binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.mountain_meadow));

                    } else if (model.realisedPnl < 0) {
                        holder.binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.color_red));

                    } else {
                        holder.binding.titleText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
                    }
                }

            } catch (Exception e) {
                }
        }

        /**
         * Applies one tick, moves the count up or down by one and redraws; with 3 shown rows and 2
         * ticked, ticking the third gives 3 of 3 and ticks select-all.
         */
        public final void onRowChecked(boolean checked, PositionViewHolder holder, ReportNetPositionModel model) {
            clickInProgress = true;

            holder.binding.checkBox.setChecked(checked);
            model.isSquaredOff = checked;

            selectedCount = checked ? selectedCount + 1 : selectedCount - 1;

            notifyDataSetChanged();

            binding.selectAllCheckBox.setChecked(selectedCount == positions.size());

            updateSelectedTitle();

            clickInProgress = false;
        }

        @Override
        public final int getItemCount() {
            // Row count follows positions, so it changes whenever filters replace that list.
            return positions.size();
        }

        /**
         * Caches the price colours when the holder is created, which needs the fragment to be
         * attached so activity is not null.
         */
        public final class PositionViewHolder extends RecyclerView.ViewHolder {
            public final ReportFieldsBinding binding;
            public int positiveColor, negativeColor;

            public PositionViewHolder(ReportFieldsBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;

                positiveColor = ContextCompat.getColor(activity, R.color.mountain_meadow);
                negativeColor = ContextCompat.getColor(activity, R.color.color_red);

            }
        }
    }
}
