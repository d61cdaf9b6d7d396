/*
 * Shows the customer's DP holdings as a sortable list with live prices and a summary of value and
 * profit. fetchReport requests the report. onResult stores it, reapplies the search filter and any
 * saved sort, totals the costs, and starts polling. Each poll uses the keys from buildFeedUrl to
 * ask for prices, through a URL feed or, past 200 keys, a posted leap feed. applyFeed then
 * rewrites each holding's price, value and P&L fields before refreshing the summary and rows.
 * Sorting, scrolling and an outstanding request pause the poll through the shared isSorting,
 * isScrolling and isPolling flags.
 */
package app.reports;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;
import com.renbevel.espressomobile.reports.activity.StockSqOffActivity;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;

import app.binding.ContentBinding;
import app.binding.HoldingBaseBinding;

import app.core.AppConstants;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;

import app.dialog.DialogManager;
import app.dialog.ErrorCode;

import app.order.OrderHelper;

import app.orderactions.OrderActions;
import app.orderactions.OrderParams;
import app.orderactions.ReportFilter;
import app.orderactions.ReportResponseHandler;

import app.scripmaster.ScripQueries;

import account.CustomerSession;

import basketorder.ui.DialogClickHandler;

import calc.BindingUtils;
import keyboard.KeyboardListener;
import api.ApiClient;
import marketdepth.IndexClickListener;
import network.NetworkUtils;
import feed.FeedCallback;
import feed.FeedItem;
import feed.FeedLoader;
import analytics.Analytics;
import app.io.ByteReader;

/**
 * Gets the report through ResultCallback (onResult, onError) and handles the taps of its headers
 * and buttons in onClick.
 */
public class DpHoldingReportFragment extends Fragment implements ReportResponseHandler.ResultCallback<ArrayList<ReportDpHoldingModel>>, View.OnClickListener {

    public static final int ZERO = 0;

    @Override
    public void onClick(View view) {
        // Each of the four sort headers sets the column number that applySortClick maps back to
        // the same header, clears every header's arrow, and sorts; isSorting holds the poll off
        // until buildFeedUrl clears it at the end of the sort.
        switch (view.getId()) {
            case R.id.tvProfitLoss:
                isSorting = true;
                sortColumn = 3;
                resetSortArrows();
                applySortColumn(binding.noteText);
                break;
            case R.id.tvHoldValue:
                isSorting = true;
                sortColumn = 2;
                resetSortArrows();
                applySortColumn(binding.subtitleText);
                break;
            case R.id.tvAvgRate:
                isSorting = true;
                sortColumn = 1;
                resetSortArrows();
                applySortColumn(binding.labelText);
                break;
            case R.id.tvScripName:
                isSorting = true;
                sortColumn = 0;
                resetSortArrows();
                applySortColumn(binding.extraText);
                break;
            case R.id.tvBulkAuthorization:
                // Encrypts the login id, customer id, action MULTISELL and the session timestamp
                // as one pipe-separated string and opens the eDIS page with it as the edisCustDtls
                // parameter, as openEdisRequest does for other actions.
                String encryptDetails = new ApiClient(AppConstants.encryptionKey).encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|TXNREQUESTID=0|ACTION=MULTISELL|IPADDRESS=192.168.1.1|CHANNEL=MOBILE_AND|TIMEDIFF=" + AppUtils.getInstance().timestamp);
                String input = "edisCustDtls=" + encryptDetails;
                OrderHelper.openEdisWebView(getActivity(), "Authorization", input);
                break;

            case R.id.llDptoPledge:
                openEdisRequest("PLEDGE", "DP TO PLEDGE");
                break;

            case R.id.llPledgeToDp:
                openEdisRequest("UNPLEDGE", "PLEDGE TO DP");
                break;

            case R.id.llDptoMar:
                startActivity(new Intent(activity, DpToMarginOrEMFActivity.class));
                break;

            case R.id.tvStockSqOff:
                startActivity(new Intent(activity, StockSqOffActivity.class));
                break;

            case R.id.llHoldingFooter:
                // With the flag false, its starting value, a tap shows emptyLayout with the down
                // arrow and sets the flag; the next tap hides it with the up arrow and clears the
                // flag.
                boolean hide = isFooterHidden;
                binding.emptyLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
                binding.referenceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, hide ? R.drawable.up_arrow : com.cynolin.uao.R.drawable.down_arrow, 0);
                isFooterHidden = !hide;
                break;
        }
    }

    /**
     * Binds visibleHoldings, not allHoldings, so rows follow the current filter and sort; most of
     * the price and P&L fields it reads are the ones applyFeed rewrites.
     */
    public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final DpHoldingReportFragment owner = DpHoldingReportFragment.this;

        @Override
        public @NonNull
        ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            HoldingBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_report_dp_holding, parent, false, null);
            return new ReportViewHolder(binding);
        }

        public final class ReportViewHolder extends RecyclerView.ViewHolder {

            public HoldingBaseBinding binding;
            public int greenColor;
            public int redColor;

            public ReportViewHolder(@NonNull HoldingBaseBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
                // Colors are resolved from the fragment's activity field, so holders can only be
                // created while the fragment is attached.
                greenColor = ContextCompat.getColor(activity, R.color.mountain_meadow);
                redColor = ContextCompat.getColor(activity, R.color.color_red);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder ho, int position) {
            ReportViewHolder holder = (ReportViewHolder) ho;
            // Any exception while binding is swallowed, leaving the row with whatever was set
            // before the failure.
            try {
                ReportDpHoldingModel holding = visibleHoldings.get(position);
                holder.binding.scripNameText.setText(holding.scripName);
                holder.binding.qtyText.setText(String.valueOf(holding.netQty));
                // The brokerage setting picks between the two precomputed strings for rate and
                // value; filterByText searches the same pair.
                if (isWithoutBrokerage) {
                    holder.binding.avgRateText.setText(holding.withoutBrAvgRateStr);
                    holder.binding.holdValueText.setText(holding.withoutBrHoldValueStr);
                } else {
                    holder.binding.avgRateText.setText(holding.avgRateStr);
                    holder.binding.holdValueText.setText(holding.holdValueStr);
                }
                // Once applyFeed has run, avgPrice holds the current value: holding quantity times
                // last price.
                holder.binding.avgPriceText.setText(AppUtils.getInstance().formatFloatDigits(holding.avgPrice, 2));
                // Today's P&L uses marginValue and holdingPct, measured from the previous close;
                // otherwise the overall P&L against cost uses collateralValue and dayChangePct.
                if (isTodaysPL) {
                    holder.binding.pnlText.setText(AppUtils.getInstance().formatSignedTwoDecimals(holding.marginValue));
                    holder.binding.pnlPctText.setText(AppUtils.getInstance().formatSignedTwoDecimals(holding.holdingPct) + "%");
                } else {
                    holder.binding.pnlText.setText(AppUtils.getInstance().formatSignedTwoDecimals(holding.collateralValue));
                    holder.binding.pnlPctText.setText(AppUtils.getInstance().formatSignedTwoDecimals(holding.dayChangePct) + "%");
                }

                holder.binding.getRoot().setOnClickListener(new DialogClickHandler(3, this, holding));
                bindPlColor(holder, holding);
                bindScripCell(holder, holding);
            } catch (Exception e) {
            }
        }

        public final void bindScripCell(ReportViewHolder holder, ReportDpHoldingModel holding) {
            // After applyFeed, unrealisedPnl holds the last traded price; segments whose name
            // contains CURR show it with four decimals and others with two, e.g. 82.1234 against
            // 82.12.
            String formattedPrice = holding.segment.contains("CURR")
                    ? AppUtils.getInstance().formatFloatDigits(holding.unrealisedPnl, 4)
                    : AppUtils.getInstance().formatFloatDigits(holding.unrealisedPnl, 2);
            holder.binding.ltpText.setText(formattedPrice);

            // dayChange holds the price before the latest feed, so OrderActions gets the previous
            // and the current price, the exchange, and both colors for the price cell.
            OrderActions.getInstance().setPriceChangeText(
                    activity, formattedPrice,
                    holding.dayChange, holding.unrealisedPnl,
                    holding.scrip.getExchange().getValue(),
                    holder.binding.ltpText,
                    holder.greenColor, holder.redColor);
        }

        /**
         * Positive values are green and negative red for both texts; zero uses theme colors,
         * appTextStyle for the amount and sixtyPercentStyle for the percent. The value tested
         * follows the same isTodaysPL choice as onBindViewHolder.
         */
        public final void bindPlColor(ReportViewHolder holder, ReportDpHoldingModel holding) {
            int pnlColor;
            int pctColor;
            if (isTodaysPL) {
                if (holding.marginValue > 0) {
                    pnlColor = pctColor = ContextCompat.getColor(activity, R.color.mountain_meadow);
                } else if (holding.marginValue < 0) {
                    pnlColor = pctColor = ContextCompat.getColor(activity, R.color.color_red);
                } else {
                    pnlColor = AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle);
                    pctColor = AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle);
                }
            } else {
                if (holding.collateralValue > 0) {
                    pnlColor = pctColor = ContextCompat.getColor(activity, R.color.mountain_meadow);
                } else if (holding.collateralValue < 0) {
                    pnlColor = pctColor = ContextCompat.getColor(activity, R.color.color_red);
                } else {
                    pnlColor = AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle);
                    pctColor = AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle);
                }
            }
            holder.binding.pnlText.setTextColor(pnlColor);
            holder.binding.pnlPctText.setTextColor(pctColor);
        }

        @Override
        public int getItemCount() {
            return visibleHoldings.size();
        }
    }

    public ContentBinding binding;

    public Activity activity;
    public ArrayList<ReportDpHoldingModel> allHoldings;
    public ArrayList<ReportDpHoldingModel> visibleHoldings;
    public ReportAdapter adapter;
    public FeedLoader feedService;
    /**
     * SORT_NONE also serves as the "no column" value of sortColumn; sortOrder takes SORT_ASC or
     * SORT_DESC, and order and column are saved together as a byte pair.
     */
    private final byte SORT_NONE = -1;
    private final byte SORT_ASC = 0;
    private final byte SORT_DESC = 1;
    public boolean hasSavedSort;
    public boolean isSorting;
    public boolean isPolling;
    public boolean isScrolling;
    public boolean isFooterHidden = false;
    public boolean isWithoutBrokerage;
    public boolean isNse;
    public byte sortColumn = SORT_NONE;
    /**
     * Starting at SORT_DESC makes the first tap on a header sort ascending.
     */
    public byte sortOrder = SORT_DESC;
    /**
     * buildFeedUrl sets this once more than 200 distinct keys exist; only onViewCreated clears it,
     * so afterwards polling goes through fetchFeed.
     */
    public boolean isLargeList;
    public boolean isTodaysPL;
    public String searchText = "";
    /**
     * holdingKeys is the comma-joined key list and feedUrl the GET address built from it; both
     * keep their old values when buildFeedUrl sees an empty list.
     */
    public String holdingKeys = "";
    public String feedUrl = "";
    /**
     * totalCost sums pledgeValue and totalWithoutBrCost sums haircutValue, the two cost bases for
     * overall P&L; totalProfit starts as the sum of realisedPnl and is then replaced in
     * updateSummaryViews by the holdings' value at the previous close.
     */
    public float totalProfit, totalWithoutBrCost, totalCost;

    // Polls the feed every second while polling is enabled and the list is idle
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                // A request is sent only while polling is on, no sort or scroll is in progress,
                // and at least one key exists.
                if (isPolling && !isSorting && !isScrolling && !TextUtils.isEmpty(holdingKeys)) {
                    // Turning polling off marks a request as sent: later ticks take the 500 ms
                    // branch and send nothing until applyFeed or startPolling sets the flag again.
                    isPolling = false;
                    if (isLargeList) {
                        fetchFeed(DpHoldingReportFragment.this);
                    } else if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        feedService.load(feedUrl, new ReportLoadCallbackAlt(DpHoldingReportFragment.this));
                    } else {
                        // Without a network the flag stays off and the alert is shown; ticks keep
                        // coming every 500 ms but send nothing until startPolling runs again.
                        isPolling = false;
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                    }
                    // The next tick comes one second after a request; a paused or idle check
                    // retries after 500 ms, and only while the handler exists.
                    handler.postDelayed(pollRunnable, 1000);
                } else if (handler != null) {
                    handler.postDelayed(pollRunnable, 500);
                }
            } catch (Exception ignored) {
            }
        }
    };

    public Handler handler;
    public LocalBroadcastManager localBroadcastManager;
    public BroadcastReceiver refreshReceiver;

    public DpHoldingReportFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_dp_holding_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() != null) {
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Polling resumes only when no child fragment is showing over the list; onPause always
            // stops it.
            if (getChildFragmentManager().getFragments().size() == 0) {
                startPolling();
            }
        } catch (Exception e_3) {
        }

        if (getActivity() != null) {
            AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopPolling();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        // The fragment can outlive its view, so any receiver left from an earlier view is
        // unregistered before the new one is registered, keeping a single registration.
        if (refreshReceiver != null) {
            localBroadcastManager.unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction().equalsIgnoreCase("refreshReport")) {
                    ReportFragment parent = null;
                    try {
                        if (getParentFragment() != null) {
                            parent = (ReportFragment) getParentFragment().getParentFragment();
                        }
                        // The report is refetched only when the grandparent ReportFragment's pager
                        // shows page 2; a parent chain of other types fails the cast, and that
                        // exception is ignored.
                        if (parent != null && parent.binding.viewPager.getCurrentItem() == 2) {
                            fetchReport();
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshReport");
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);

        // The lists start empty, so the adapter, filter and totals can run before the first report
        // arrives.
        feedService = new FeedLoader(getActivity());
        allHoldings = new ArrayList<>(0);
        visibleHoldings = new ArrayList<>(0);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ReportAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // A scroll holds the poll off; returning to idle restarts it at once.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    startPolling();

                } else {
                    isScrolling = true;
                }

            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        this.isNse = false;
        // These defaults apply when there is no activity or the saved flags cannot be read.
        this.isWithoutBrokerage = true;
        this.isTodaysPL = false;
        HashMap<String, Boolean> flags;
        try {
            if (activity != null) {
                flags = CommonSharedPrefs.getInstance(activity).getTradeSettingFlags();
                // Each value is unboxed from the map; a missing key throws, which is caught,
                // leaving that flag and the ones after it at the defaults above.
                this.isWithoutBrokerage = flags.get("isWithoutBrokerage");
                this.isNse = flags.get("isNSE");
                this.isTodaysPL = flags.get("isTodaysPL");
            }
        } catch (Exception e_2) {
        }
        isLargeList = false;
        binding.buttonLayout.setOnClickListener(DpHoldingReportFragment.this);
        binding.contentLayout.setOnClickListener(DpHoldingReportFragment.this);
        binding.summaryLayout.setOnClickListener(this);
        binding.footnoteText.setOnClickListener(this);
        // The eDIS entry is shown and clickable only for a customer with edisPoa set.
        if (CustomerSession.getInstance().edisPoa) {
            binding.valueText.setVisibility(View.VISIBLE);
            binding.valueText.setOnClickListener(DpHoldingReportFragment.this);
        } else {
            binding.valueText.setVisibility(View.GONE);
        }
        binding.headerLayout.setOnClickListener(new IndexClickListener(1));
        binding.refreshLayout.setOnRefreshListener(new KeyboardListener(this, 6));
        this.binding.extraText.setOnClickListener(DpHoldingReportFragment.this);
        this.binding.labelText.setOnClickListener(DpHoldingReportFragment.this);
        this.binding.subtitleText.setOnClickListener(DpHoldingReportFragment.this);
        this.binding.noteText.setOnClickListener(DpHoldingReportFragment.this);
        binding.footerLayout.setOnClickListener(DpHoldingReportFragment.this);
        Bundle args = getArguments();
        // With apiCall set in the arguments, the report is fetched as soon as the view exists;
        // otherwise fetchReport runs from other paths, such as the refreshReport broadcast.
        if (args != null && args.getBoolean("apiCall", false)) {
            fetchReport();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Failures here are swallowed, for example when onViewCreated never ran and the
            // broadcast manager is still null.
            stopPolling();
            localBroadcastManager.unregisterReceiver(refreshReceiver);
        } catch (Exception e_3) {
        }
    }

    @Override
    public final void onResult(int requestType, ArrayList<ReportDpHoldingModel> arrayList) {
        try {
            AppUtils.getInstance().dismissProgress();
            // An empty report clears allHoldings and shows the empty-state view; visibleHoldings
            // and the feed keys keep their earlier values.
            if (arrayList.size() == 0) {
                allHoldings.clear();
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                allHoldings = arrayList;
                binding.scrollView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                // Both lists now refer to the same object, so an unfiltered sort or feed update
                // also reorders and changes allHoldings; filterByText replaces visibleHoldings
                // with a new list, but its items are the same holding objects.
                visibleHoldings = allHoldings;
                if (getParentFragment() instanceof HoldingReportFragment) {
                    if (((HoldingReportFragment) getParentFragment()).searchEnabled) {
                        filterByText();
                    }
                }
                // The saved pair is read as [order, column], the order in which applySortColumn
                // hands them to saveReportSortOrder.
                byte[] savedSort = CommonSharedPrefs.getInstance(getActivity())
                        .getReportSortOrder("holdingReportColumn");
                if (savedSort != null) {
                    hasSavedSort = true;
                    sortOrder = savedSort[0];
                    sortColumn = savedSort[1];
                }
                computeTotals();
                // A saved name sort needs no prices, so it is applied at once, and applySortColumn
                // itself builds the keys, refreshes the list and starts polling. Price-based
                // columns are sorted later, when applyFeed finds hasSavedSort set with a column
                // above 0.
                if (hasSavedSort && sortColumn == 0) {
                    applySortClick();
                } else {
                    buildFeedUrl();
                    startPolling();
                    updateListVisibility();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        Analytics.getInstance().logError(14);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        // Only non-empty messages other than the no-record description become a toast; the
        // empty-state view is shown in every case.
        if (!TextUtils.isEmpty(message) && !message.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
        }
    }

    /**
     * Narrows visibleHoldings from its own current contents, so it must follow the reset of
     * visibleHoldings to allHoldings, as in onResult. An empty list is left alone, and an empty
     * searchText keeps every row.
     */
    public final void filterByText() {
        if (visibleHoldings.size() > ZERO) {
            ArrayList<ReportDpHoldingModel> matches = new ArrayList<>();
            for (ReportDpHoldingModel dpsr : visibleHoldings) {
                boolean match;
                // Only the scrip name is lowercased, so searchText must already be lower case to
                // match names; e.g. searchText "10" matches a net quantity of 100 or 210.
                if (dpsr.scripName.toLowerCase(Locale.US).contains(searchText)
                        || String.valueOf(dpsr.netQty).contains(searchText)) {
                    match = true;
                } else if (isWithoutBrokerage) {
                    match = (dpsr.withoutBrAvgRateStr.contains(searchText)
                            || dpsr.withoutBrHoldValueStr.contains(searchText));
                } else {
                    match = (dpsr.avgRateStr.contains(searchText)
                            || dpsr.holdValueStr.contains(searchText));
                }
                if (match) {
                    matches.add(dpsr);
                }
            }
            visibleHoldings = new ArrayList<>(matches);
        }
    }

    /**
     * Replays a tap on the saved column's header, so the sort goes through onClick and
     * applySortColumn; any other value, such as SORT_NONE, does nothing.
     */
    public final void applySortClick() {
        switch (sortColumn) {
            case 0:
                binding.extraText.performClick();
                break;
            case 1:
                binding.labelText.performClick();
                break;
            case 2:
                binding.subtitleText.performClick();
                break;
            case 3:
                binding.noteText.performClick();
                break;
        }
    }

    /**
     * All four headers get the neutral arrow; applySortColumn then sets the arrow of the chosen
     * one.
     */
    public final void resetSortArrows() {
        if (activity != null) {
            Drawable bothArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.both_unselected_arrow, null);
            binding.extraText.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
            binding.labelText.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
            binding.noteText.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        }
    }

    public final void startPolling() {
        try {
            if (activity != null) {
                // Removing queued runs first keeps a single chain of pollRunnable posts; the first
                // run happens immediately, on the calling thread.
                stopPolling();
                isPolling = true;
                if (pollRunnable != null) {
                    pollRunnable.run();
                }
            }
        } catch (Exception e_2) {
        }
    }

    public final void stopPolling() {
        try {
            if (pollRunnable != null) {
                // handler is created in onViewCreated; before that this call throws, the exception
                // is caught, and isPolling keeps its value.
                handler.removeCallbacks(pollRunnable);
            }
            isPolling = false;
        } catch (Exception e_2) {
        }
    }

    /** Closes the list popup the dialog manager holds, before a row opens its report sheet. */
    public final void hidePopupMenu() {
        if (DialogManager.getInstance(activity).listPopup != null && DialogManager.getInstance(activity).listPopup.isShowing()) {
            DialogManager.getInstance(activity).listPopup.dismiss();
        }
    }

    public final void updateListVisibility() {
        // The empty-state view replaces the list whenever nothing is visible, including when a
        // filter removed every row.
        if (visibleHoldings.size() == 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new ReportAdapter();
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void showRemark() {
        // Both texts show the cost total that matches the brokerage setting, formatted by
        // formatCrore.
        if (isWithoutBrokerage) {
            binding.remarkText.setText(AppUtils.getInstance().formatCrore(totalWithoutBrCost));
            binding.titleText.setText(AppUtils.getInstance().formatCrore(totalWithoutBrCost));
        } else {
            binding.remarkText.setText(AppUtils.getInstance().formatCrore(totalCost));
            binding.titleText.setText(AppUtils.getInstance().formatCrore(totalCost));
        }
    }

    public final void fetchReport() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Analytics.getInstance().logEvent(15);
            // OrderParams fields carry the report request: symbol the login id, marketProtection
            // the numeric customer id, quantity the feed key, productType the length of the
            // report's bit string, and exchangeCode NSE or BSE according to isNse.
            OrderParams params = new OrderParams();
            params.symbol = CustomerSession.getInstance().loginId;
            // A customer id other than N/A must be numeric, or parseLong throws out of this method
            // before the request is sent.
            if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
            }
            params.disclosedQty = 9053;
            String fbit = FeedApiType.getBitValue(FeedApiType.API_REPORT_DP_HOLDING_REPORT);
            params.quantity = NetworkUtils.getFeedKey(fbit);
            params.productType = fbit.length();
            params.exchangeCode = (short) (isNse ? Exchanges.NC : Exchanges.BC).getValue();

            new ReportResponseHandler().sendRequest(activity,
                    "https://mobile.broker.example/skleap/service/report/getLeapOrderReport",
                    params, this);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    // Large lists are requested through the leap feed instead of the URL-based feed
    public static void fetchFeed(DpHoldingReportFragment fragment) {
        // Needs holdingKeys from buildFeedUrl. The leap request body is prepared on the shared
        // FeedLoader and posted, and the reply goes through FeedCallback to ReportLoadCallback.
        // With no network, polling is turned off, as in pollRunnable.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            String fb = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_DP_HOLDING);
            long feedKey = ByteReader.toLong(fb);
            int length = fb.length();
            fragment.feedService.prepareLeapRequest(fragment.holdingKeys, length, feedKey);
            FeedLoader loader = fragment.feedService;
            ReportLoadCallback callback = new ReportLoadCallback(fragment);
            new SkRequestSender(loader.context, loader.requestBody, 3005,
                    "https://mobile.broker.example/skleap/service/feed/getLeapFeed/",
                    new FeedCallback(loader, callback)).sendPostRequest(2);
        } else {
            fragment.isPolling = false;
            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
        }
    }

    /**
     * Builds one key for each distinct scrip in visibleHoldings, in list order, so after a sort
     * the key order follows the rows.
     */
    public final void buildFeedUrl() {
        if (visibleHoldings != null && visibleHoldings.size() > 0) {
            try {
                LinkedHashSet<String> keySet = new LinkedHashSet<>();
                for (ReportDpHoldingModel i : visibleHoldings) {
                    if (i.scrip != null) {
                        // A key is the exchange value followed by the digits of getLotSize(); e.g.
                        // exchange value 1 and getLotSize() 2885 give "12885". The set drops
                        // duplicates, and holdings without a scrip get no key.
                        keySet.add("" + i.scrip.getExchange().getValue() + i.scrip.getLotSize());
                    }
                }
                if (keySet.size() > 200) {
                    isLargeList = true;
                }
                holdingKeys = TextUtils.join(",", keySet);
                String fb = FeedApiType.getBitValue(FeedApiType.FEEDBITS_REPORT_DP_HOLDING);
                // feedUrl is the feed path, the bit-string key and its length, each followed by a
                // slash, then the comma-joined keys.
                feedUrl = "https://mobile.broker.example/skleap/service/feed/getFeed/" + ByteReader.toLong(fb)
                        + "/" + fb.length() + "/";
                feedUrl = feedUrl + holdingKeys;
            } catch (Exception e_2) {
            }
        }
        // isSorting is cleared even for an empty list or a failed build, so a finished sort always
        // lets polling continue.
        isSorting = false;
    }

    // Applies feed prices to the matching holdings and refreshes the totals
    public static void applyFeed(DpHoldingReportFragment fragment, ArrayList<FeedItem> itemList) {
        // Turning polling back on lets the next 500 ms tick send the next request.
        fragment.isPolling = true;
        ArrayList<ReportDpHoldingModel> holdings = fragment.visibleHoldings;
        boolean withoutBrokerage = fragment.isWithoutBrokerage;
        for (FeedItem item : itemList) {
            ArrayList<ReportDpHoldingModel> matches = new ArrayList<>();
            for (ReportDpHoldingModel holding : holdings) {
                IScrip scrip = holding.scrip;
                // A feed item matches each holding whose getLotSize() equals item.scripCode, the
                // same value used in the keys, so every holding of that scrip is updated.
                if (scrip != null && scrip.getLotSize() == item.scripCode) {
                    matches.add(holding);
                }
            }
            for (ReportDpHoldingModel holding : matches) {
                // The old price is kept in dayChange for the price cell; the last price then goes
                // to unrealisedPnl and the previous close to realisedPnl.
                holding.dayChange = holding.unrealisedPnl;
                holding.unrealisedPnl = item.getLtp();
                holding.realisedPnl = item.close;
                // Example: 10 shares, last price 110, close 100, cost 1050. avgPrice becomes 1100,
                // collateralValue 50, and marginValue 1100 - 1000 = 100; the percents are
                // computePercent(50, 1050) and computePercent(100, 1000).
                float currentValue = holding.holdingQty * holding.unrealisedPnl;
                holding.avgPrice = currentValue;
                if (withoutBrokerage) {
                    // The cost base follows the brokerage setting: haircutValue without brokerage,
                    // pledgeValue with it, the same fields that computeTotals sums.
                    float cost = holding.haircutValue;
                    holding.collateralValue = currentValue - cost;
                    holding.dayChangePct = BindingUtils.computePercent(holding.collateralValue, cost);
                } else {
                    float cost = holding.pledgeValue;
                    holding.collateralValue = currentValue - cost;
                    holding.dayChangePct = BindingUtils.computePercent(holding.collateralValue, cost);
                }
                float previousValue = holding.holdingQty * holding.realisedPnl;
                holding.marginValue = holding.avgPrice - previousValue;
                holding.holdingPct = BindingUtils.computePercent(holding.marginValue, previousValue);
            }
        }
        fragment.updateSummaryViews();
        // A saved price-based sort is applied on the first feed that brings prices;
        // applySortColumn then clears hasSavedSort, so later feeds only refresh the rows.
        if (fragment.hasSavedSort && fragment.sortColumn > 0) {
            fragment.applySortClick();
        } else {
            fragment.updateListVisibility();
        }
    }

    public final void applySortColumn(CustomTextView textView) {
        try {
            Drawable ascArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.asc_arrow, null);
            Drawable descArrow = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.desc_arrow, null);
            // With fewer than two rows, the order and arrow stay as they are, but the sort and the
            // steps after it still run.
            if (visibleHoldings != null && visibleHoldings.size() > 1) {
                // A user tap flips the order, e.g. from DESC to ASC, and shows the new arrow; a
                // replayed saved sort keeps the saved order and only shows its arrow.
                if (sortOrder == SORT_DESC) {
                    if (!hasSavedSort) {
                        sortOrder = SORT_ASC;
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ascArrow, null);
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, descArrow, null);
                    }
                } else if (!hasSavedSort) {
                    sortOrder = SORT_DESC;
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, descArrow, null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ascArrow, null);
                }
            }
            // ReportFilter sorts visibleHoldings by the header's view id and the order, with the
            // brokerage setting passed along.
            ReportFilter.INSTANCE.sortDpHoldings(visibleHoldings, textView.getId(), sortOrder, isWithoutBrokerage);
            // Keys are rebuilt after the sort so the feed order follows the rows, and polling
            // restarts with them.
            buildFeedUrl();
            updateListVisibility();
            startPolling();
            CommonSharedPrefs.getInstance(getActivity()).saveReportSortOrder(
                    "holdingReportColumn", sortOrder, sortColumn);
            // Clearing the flag makes the next tap on a header a normal toggling tap.
            hasSavedSort = false;
        } catch (Exception e_2) {
        }
    }

    /**
     * Totals cover visibleHoldings, so a search filter narrows them; showRemark then shows the
     * cost total for the brokerage setting.
     */
    public final void computeTotals() {
        totalProfit = totalWithoutBrCost = totalCost = 0.0f;
        for (ReportDpHoldingModel i : visibleHoldings) {
            totalCost = totalCost + i.pledgeValue;
            totalWithoutBrCost = totalWithoutBrCost + i.haircutValue;
            totalProfit = totalProfit + i.realisedPnl;
        }
        showRemark();
    }

    public final void updateSummaryViews() {
        float holdingValue = 0.0f;
        float availableFunds = 0.0f;
        float todayPrc = 0.0f;
        // Sums of the fields applyFeed sets: current value, overall P&L and today's P&L.
        for (ReportDpHoldingModel i : visibleHoldings) {
            holdingValue = holdingValue + i.avgPrice;
            availableFunds = availableFunds + i.collateralValue;
            todayPrc = todayPrc + i.marginValue;
        }
        // Current value minus today's P&L gives the holdings' value at the previous close, e.g.
        // 1100 - 100 = 1000, the base for today's percent.
        totalProfit = holdingValue - todayPrc;
        float headerPct;
        // The header shows today's or the overall P&L according to isTodaysPL; overall P&L is
        // measured against the cost total for the brokerage setting.
        if (isTodaysPL) {
            headerPct = BindingUtils.computePercent(todayPrc, totalProfit);
            binding.helpText.setText(AppUtils.getInstance().formatSignedAmount(todayPrc));
        } else {
            headerPct = BindingUtils.computePercent(availableFunds, isWithoutBrokerage ? totalWithoutBrCost : totalCost);
            binding.helpText.setText(AppUtils.getInstance().formatSignedAmount(availableFunds));
        }
        binding.detailText.setText(AppUtils.getInstance().formatCrore(holdingValue));
        binding.hintText.setText(AppUtils.getInstance().formatSignedTwoDecimals(headerPct) + "%");
        binding.dateText.setText(AppUtils.getInstance().formatCrore(holdingValue));
        binding.statusText.setText(AppUtils.getInstance().formatSignedAmount(availableFunds));
        // Positive amounts are green and all others red at first; the zero checks below then give
        // zero amounts theme colors.
        binding.statusText.setTextColor(availableFunds > 0.0f ? ContextCompat.getColor(activity, R.color.mountain_meadow)
                : ContextCompat.getColor(activity, R.color.color_red));
        binding.amountText.setText(AppUtils.getInstance().formatSignedAmount(todayPrc));
        binding.amountText.setTextColor(todayPrc > 0.0f ? ContextCompat.getColor(activity, R.color.mountain_meadow)
                : ContextCompat.getColor(activity, R.color.color_red));
        float totalPct = BindingUtils.computePercent(availableFunds, isWithoutBrokerage ? totalWithoutBrCost : totalCost);
        binding.typeText.setText("(" + AppUtils.getInstance().formatSignedTwoDecimals(totalPct) + "%)");
        float todays1 = BindingUtils.computePercent(todayPrc, totalProfit);
        binding.balanceText.setText("(" + AppUtils.getInstance().formatSignedTwoDecimals(todays1) + "%)");
        int valColor = (isTodaysPL ? todayPrc : availableFunds) > 0.0f ? ContextCompat.getColor(activity, R.color.mountain_meadow)
                : ContextCompat.getColor(activity, R.color.color_red);
        binding.helpText.setTextColor(valColor);
        binding.hintText.setTextColor(valColor);
        binding.typeText.setTextColor(totalPct > 0.0f ? ContextCompat.getColor(activity, R.color.mountain_meadow)
                : ContextCompat.getColor(activity, R.color.color_red));
        binding.balanceText.setTextColor(todays1 > 0.0f ? ContextCompat.getColor(activity, R.color.mountain_meadow)
                : ContextCompat.getColor(activity, R.color.color_red));
        if ((isTodaysPL ? todayPrc : availableFunds) == 0.0f) {
            binding.helpText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
            binding.hintText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
        }
        if (availableFunds == 0.0f) {
            binding.statusText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
            binding.typeText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
        }
        if (todayPrc == 0.0f) {
            binding.amountText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
            binding.balanceText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.sixtyPercentStyle));
        }
    }

    /**
     * The brokerage and P&L choices take effect on the next bind and the next applyFeed; only an
     * exchange change reloads scrips and restarts polling.
     */
    public final void setDisplayOptions(boolean isWithoutBrokerage1, boolean isNse1, boolean isTodaysPL) {
        isWithoutBrokerage = isWithoutBrokerage1;
        this.isTodaysPL = isTodaysPL;
        showRemark();
        if (isNse != isNse1) {
            stopPolling();
            isNse = isNse1;
            try {
                if (allHoldings.size() > 0) {
                    for (ReportDpHoldingModel item : allHoldings) {
                        // Each holding's scrip is looked up again by name on the newly chosen
                        // exchange; a name not found there keeps its current scrip.
                        IScrip scrip = ScripQueries.getScripInfo3(activity,
                                (isNse ? Exchanges.NC : Exchanges.BC).getValue(),
                                item.scripName);
                        if (scrip != null) {
                            item.scrip = scrip;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // For a price-based sort only hasSavedSort is set, so the first feed re-sorts through
            // applySortClick and applySortColumn rebuilds the keys; for other columns the keys are
            // rebuilt now.
            if (sortColumn == 1 || sortColumn == 2 || sortColumn == 3) {
                hasSavedSort = true;
            } else {
                buildFeedUrl();
            }
            startPolling();
        }
        updateListVisibility();
    }

    /**
     * Opens the eDIS page for the given action and page title, with the same encrypted details as
     * the bulk authorization tap.
     */
    public final void openEdisRequest(String action, String title) {
        String encryptDetails = new ApiClient(AppConstants.encryptionKey).encrypt("LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|TXNREQUESTID=0|ACTION=" + action + "|IPADDRESS=192.168.1.1|CHANNEL=MOBILE_AND|TIMEDIFF=" + AppUtils.getInstance().timestamp);
        String urlEDIS = "edisCustDtls=" + encryptDetails;
        OrderHelper.openEdisWebView(getActivity(), title, urlEDIS);
    }

}
