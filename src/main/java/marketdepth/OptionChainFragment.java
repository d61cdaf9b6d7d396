package marketdepth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.eod.portfoliochartengine.BarDataSet;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarData;
import app.binding.DashboardBinding;
import broadcast.LocalBroadcaster;
import androidx.collection.LongSparseArray;
import compat.ColorResolver;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.feed2.FeedManager;
import feed.FeedItem;
import feed.FeedListenerAdapter;
import fonts.FontLoader;
import app.instrument.PriceValue;
import app.instrument.Segment;
import app.io.ByteReader;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.oichart.OiDataPoint;
import app.oichart.OiGraphResponse;
import optionchain.BlackScholesModel;
import optionchain.ExpiryDateAdapter;
import optionchain.FilterAdapter;
import optionchain.OptionPricer;
import optionchain.OptionChainAdapter;
import app.scripmaster.ScripQueries;
import app.dialog.AsyncOperation;
import app.dialog.DialogManager;
import theme.AppTheme;
import app.ui.PopupListAdapter;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.ChartEngineCustomMarkerView;
import com.renbevel.espressomobile.detailquote.CenterLayoutManager;
import com.renbevel.espressomobile.detailquote.model.optionchain.CallListModel;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.espressomobile.detailquote.model.optionchain.PutListModel;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarEntry;
import com.renbevel.espressomobile.eod.portfoliochartengine.Chart;
import com.renbevel.espressomobile.eod.portfoliochartengine.ChartData;
import com.renbevel.espressomobile.eod.portfoliochartengine.ChartDataSet;
import com.renbevel.espressomobile.eod.portfoliochartengine.LeftYAxis;
import com.renbevel.espressomobile.eod.portfoliochartengine.XAxis;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.espressomobile.optionchain.OptionChainChartActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as the expiry adapter's date listener, as the receiver of scrip bundles through onResult,
 * and as the FeedManager listener that receives connect, disconnect and price updates.
 */
public class OptionChainFragment extends Fragment implements ExpiryDateAdapter.OnDateSelectedListener, BundleCallback, FeedManager.FeedListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Expiry timestamps for the primary scrip's call options. selectedExpiryIndex indexes into
     * this list, and it also supplies the keys of callOiByStrike and putOiByStrike.
     * loadExpiryDates replaces the whole list object.
     */
    public ArrayList<Long> expiryDates;
    /**
     * One row per strike that has both a call and a put within the current window. selectExpiry
     * clears and refills this same list object, and the adapter is handed it as its models.
     */
    public ArrayList<OptionListModel> optionModels;
    public OptionChainAdapter optionAdapter;

    public DashboardBinding binding;

    public CenterLayoutManager layoutManager;

    /**
     * Created in onCreateView and also lazily by refreshTask. Both polling reposts and
     * cancellations go through this handler, so removeCallbacks here cancels the pending poll.
     */
    public Handler refreshHandler;
    /**
     * Set by stopPolling and cleared by refreshOptionChain. While it is true, refreshTask skips
     * fetching but keeps rescheduling itself.
     */
    public boolean isPaused;
    public boolean isLoaded;

    /*
    -------------------------------
        OPTION CHAINS VARIABLES
    -------------------------------
    */
    public float underlyingPrice = 0.0F;
    /**
     * The underlying scrip from the arguments or from onResult. The value returned by getLotSize()
     * is what this class writes into feed requests and matches against feed scrip codes.
     */
    public IScrip primaryScrip;
    public IScrip secondaryScrip;
    /**
     * The future chosen for the current expiry. It is added to feed requests, and its price
     * becomes futuresPrice. It stays null when no future is found.
     */
    public IScrip selectedScrip;
    /**
     * While true, applyFeedUpdates skips all option row updates, and onResult schedules a
     * PositionUpdater.
     */
    public boolean isBasketMode = false;
    /**
     * The scrip being added to a basket. The receiver compares its getLotSize() value with the
     * selected row's call token to decide which side to mark as traded, then clears it.
     */
    public IScrip basketScrip;
    public LocalBroadcaster broadcastManager;
    /**
     * Handles the local broadcast sent when a basket order is added. It updates the badge count,
     * marks the selected row traded, and redraws that row or the whole list, depending on whether
     * the ATM strike moved.
     */
    public BroadcastReceiver basketOrderReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MelneTorOptionChain")) {
                // The badge shows the basket item count stored in shared preferences, not a
                // counter kept by this fragment.
                binding.basketCountText.setText(String.valueOf(CommonSharedPrefs.getInstance(getActivity()).getCurrentBasketItemValue()));

                // Assumes selectedPosition still points at the row the order was placed from. If
                // the call token does not match basketScrip, the put side is marked instead.
                OptionListModel item = optionModels.get(selectedPosition);
                if (item.call.token == basketScrip.getLotSize()) {
                    item.call.traded = true;
                } else {
                    item.put.traded = true;
                }

                // The label of the entry at index 1 of strikeQuotes is parsed as the current ATM
                // strike. A non-numeric label throws here, before any redraw happens.
                float price = Float.parseFloat(strikeQuotes.get(1).label);
                OptionChainAdapter adapter = optionAdapter;
                int position = selectedPosition;
                // When the ATM strike is unchanged, only this row is rebound. Otherwise the
                // adapter's ATM value is updated and every row is redrawn, so the ATM highlight
                // moves.
                if (adapter.atmStrike == price) {
                    adapter.notifyItemChanged(position, item);
                } else {
                    adapter.atmStrike = price;
                    adapter.notifyDataSetChanged();
                }

                String basketName = intent.getStringExtra("basketName");
                Toast.makeText(getActivity(), "Scrip Added in " + basketName + " Successfully", Toast.LENGTH_SHORT).show();
                // Cleared so that a later broadcast without a new basketScrip fails on the
                // comparison above instead of matching a stale scrip.
                basketScrip = null;
            }
        }
    };

    /*
    -------------------------------
        FLOW CONTROL VARIABLES
    -------------------------------
    */
    public boolean isFetchSuspended = false;

    /*
    -------------------------------
        EXPIRY & FILTER VARIABLES
    -------------------------------
    */
    public ListPopupWindow expiryPopup;
    public ListPopupWindow menuPopup;

    public CustomTextView expiryDateView;
    public CustomTextView messageView;
    public CustomTextView filterLabel;
    public CustomTextView selectedFilterText;

    public AppCompatImageView filterButton;
    public RecyclerView optionListView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;

    /*
    -------------------------------
        QUOTE SELECTION VARIABLES
    -------------------------------
    */
    public FilterAdapter quoteAdapter;
    public ListPopupWindow selectedFilterPopup;
    public PopupListAdapter filterAdapter;
    public List<String> filterOptions;
    public int selectedFilterIndex = 0;
    public String selectedFilter;

    /*
    -------------------------------
        EXPIRY STATE TRACKING
    -------------------------------
    */
    public long expiryTimestamp = 0L;
    /**
     * -1 means no expiry has been resolved yet. loadOptionChain and applyFeedUpdates then derive
     * it from the primary scrip's own expiry, or use 0 for cash scrips.
     */
    public int selectedExpiryIndex = -1;

    /**
     * Created once by setupExpiryPopup. Later calls only replace its dates with a copy of
     * expiryDates.
     */
    public ExpiryDateAdapter expiryAdapter = null;

    /*
    -------------------------------
        MODEL SELECTION TRACKING
    -------------------------------
    */
    public LongSparseArray<LinkedHashMap<Float, PriceValue>> callOiByStrike;
    /**
     * Like the call map above, keyed by expiry timestamp. Each value maps a strike to its
     * PriceValue in the order ScripQueries returns. Both maps are swapped in whole by
     * loadOiByExpiry.
     */
    public LongSparseArray<LinkedHashMap<Float, PriceValue>> putOiByStrike;

    /*
    -------------------------------
        ADDITIONAL STATE VARIABLES
    -------------------------------
    */
    public CallListModel selectedCall;
    public PutListModel selectedPut;
    /**
     * Rebuilt on each subscribeFeed call, and only for the rows visible at that time. Both the
     * call token and the put token of a row map to the same row, so feed items for rows off screen
     * are ignored.
     */
    public SparseArray<OptionListModel> modelsByToken;
    /**
     * The ATM strike list for the selected expiry. Index 1 is read everywhere as the ATM strike,
     * and both its price and its label are used.
     */
    public ArrayList<PriceValue> strikeQuotes;
    /**
     * Row indexes changed by the latest feed batch. Being a set, a row updated twice in one batch
     * is redrawn only once. refreshChangedRows empties it.
     */
    public LinkedHashSet<Integer> pendingPositions;

    public int pendingScrollPosition = 0;
    public boolean isPriceLoaded = false;

    /**
     * The last price of selectedScrip. It is passed to every implied volatility call, and it
     * replaces the underlying price for the MX and NX exchanges.
     */
    public float futuresPrice = 0.0F;

    /**
     * Implied volatility of the ATM call, in percent. applyFeedUpdates divides it by 100 to use as
     * the Black-Scholes volatility for every call row. putVolatility plays the same role for puts.
     */
    public double callVolatility = 0.0;

    public double putVolatility = 0.0;

    // Expiry date passed in the arguments, consumed once the expiry list is built
    public long initialExpiryDate = 0L;

    public boolean isSelectionMode = false;
    public boolean chartMode;
    public int selectedPosition; // Store the user's current selection

    /**
     * Subscribes the live feed to the visible option rows plus the primary, secondary and selected
     * scrips, then registers this fragment as the feed listener. Call it again after scrolling or
     * rebuilding the rows, because modelsByToken only covers what was visible when it was built.
     */
    public final void subscribeFeed() {
        // When the feed cannot reconnect, nothing is subscribed and the listener is left
        // unchanged.
        if (!FeedManager.getInstance().canReconnect(getActivity())) {
            return;
        }

        // Prepare feed request object
        String feedBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OPTION_CHAIN));
        StringBuilder builder = new StringBuilder();

        if (primaryScrip != null && optionListView != null && layoutManager != null) {
            // A fresh map is built each time, so rows that scrolled out of view stop receiving
            // updates.
            modelsByToken = new SparseArray<>();

            // Build visible range request
            if (layoutManager.findLastVisibleItemPosition() >= 0) {
                // Clamps the last visible index to the list size, because the layout manager can
                // report positions beyond a list that has just been shortened.
                int lastPos = layoutManager.findLastVisibleItemPosition() >= optionModels.size() ? optionModels.size() - 1 : layoutManager.findLastVisibleItemPosition();
                int exchange = Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue();
                for (int i = layoutManager.findFirstVisibleItemPosition(); i <= lastPos; i++) {
                    OptionListModel model = optionModels.get(i);
                    // Each entry is the FNO exchange value followed directly by the token. For
                    // example, exchange 2 with call token 101 and put token 102 appends
                    // "2101,2102,".
                    builder.append(exchange).append(model.call.token).append(",").append(exchange).append(model.put.token).append(",");
                    modelsByToken.put(model.call.token, model);
                    modelsByToken.put(model.put.token, model);
                }
            }

            // The primary scrip closes the visible-row list. With exchange 1 and code 500, the
            // request so far could read "2101,2102,1500".
            builder.append(primaryScrip.getExchange().getValue()).append(primaryScrip.getLotSize());
            if (secondaryScrip != null) {
                builder.append(",")
                        .append(secondaryScrip.getExchange().getValue())
                        .append(secondaryScrip.getLotSize());
            }

            // Append selected scrip if not already present
            if (selectedScrip != null && !("," + builder + ",").contains("," + selectedScrip.getExchange().getValue() + selectedScrip.getLotSize() + ",")) {
                // The request and the candidate are both wrapped in commas before the containment
                // test, so "1500" does not match inside "11500". Without this, the selected scrip
                // could be skipped or appear twice.
                builder.append(",")
                        .append(selectedScrip.getExchange().getValue())
                        .append(selectedScrip.getLotSize());
            }

        }
        // When primaryScrip or the list views are missing, an empty request is sent.
        String req = builder.toString();

        // Send request
        FeedManager.getInstance().updateFeedSubscription(getActivity(), req, feedBits, false);

        // Attach manager to this fragment for receiving feed updates
        FeedManager.getInstance().listener = this;
    }


    @Override
    public final void onConnect() {
        // After the feed connects, the true flag takes the polling branch of refreshOptionChain,
        // which unpauses and runs refreshTask immediately.
        refreshOptionChain(true);
    }

    @Override
    public final void onDisconnect() {
        // Resubscribes first, then pauses polling. stopPolling only sets isPaused and cancels the
        // queued run.
        subscribeFeed();
        stopPolling();
    }

    @Override
    public final void onResult(Bundle data) {
        // Expects an array holding one or two scrips. The second, if present, becomes
        // secondaryScrip, and any other length leaves it null.
        Parcelable[] scripArray = data.getParcelableArray("ISCRIP_OBJECT_ARRAY");
        primaryScrip = (IScrip) scripArray[0];
        secondaryScrip = scripArray.length == 2 ? (IScrip) scripArray[1] : null;

        // Resets to the first future of the new underlying. Unlike onCreateView, this path does
        // not consider the expiry.
        selectedScrip = null;
        // Use getFNOExchangeValue for option chain data
        ArrayList derivatives = ScripQueries.getFutureScrips(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol());
        // With no derivatives, selectedScrip stays null, and the BF check further down skips it.
        if (derivatives.size() > 0) selectedScrip = (IScrip) derivatives.get(0);

        // Refreshes with the new scrips before the expiry index is reset, so the subscription can
        // still use rows from the previous scrip.
        refreshOptionChain(false);

        /*
        --------------------------------------------------
        RESET EXPIRY SELECTION
        --------------------------------------------------
         */
        selectedExpiryIndex = 0;
        // Resetting the index to 0 before updateTradableState makes the reload start at the first
        // expiry rather than resolving it again from -1.
        pendingScrollPosition = 0;
        updateTradableState();

        if (isBasketMode) {
            // Basket mode waits one second, giving the reload time to populate rows before the
            // position is restored.
            new Handler().postDelayed(new PositionUpdater(this), 1000L);
        }

        // Selection mode is switched off with a zero count when the chosen future is on the BF
        // exchange.
        if (isSelectionMode && selectedScrip != null && selectedScrip.getExchange() == Exchanges.BF) {
            setSelectionMode(0, false);
        }
    }


    /* -------------------------- Lifecycle -------------------------- */

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (broadcastManager != null) {
                // The receiver was registered in onCreateView. Each step sits inside one try, so a
                // failure in an earlier step skips the later ones.
                broadcastManager.unregisterReceiver(basketOrderReceiver);
            }
            stopPolling();
            FeedManager.getInstance().sendPendingFeed();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            stopPolling();
            FeedManager.getInstance().sendPendingFeed();
            // The listener is cleared only if it still points here, so a listener registered by
            // another screen is left in place.
            if (FeedManager.getInstance().listener == this)
                FeedManager.getInstance().listener = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Resubscribes the feed if it can reconnect, otherwise restarts polling. Exceptions
            // are swallowed so that font scaling still runs.
            refreshOptionChain(false);
        } catch (Exception ignored) {
        }
        try {
            if (getActivity() != null) {
                AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Chooses between streaming and polling. With reconnect false and a reconnectable feed, it
     * subscribes. In every other case it restarts polling.
     */
    public final void refreshOptionChain(boolean reconnect) {
        try {
            // Passing true forces the polling branch even when the feed could reconnect. onConnect
            // uses this.
            if (!reconnect && FeedManager.getInstance().canReconnect(getActivity())) {
                subscribeFeed();
            } else {
                isPaused = false;
                // Removing any queued run before calling run() directly keeps only one polling
                // chain alive.
                if (refreshHandler != null) refreshHandler.removeCallbacks(refreshTask);
                refreshTask.run();
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Pausing alone would leave the slow reschedule in refreshTask active, so the queued run is
     * also removed.
     */
    public final void stopPolling() {
        try {
            isPaused = true;
            if (refreshHandler != null) refreshHandler.removeCallbacks(refreshTask);
        } catch (Exception ignored) {
        }
    }

    /* -------------------------- Utilities -------------------------- */

    public static int findStrikePosition(OptionChainFragment fragment, float strikePrice) {
        // Search outwards from the center of the list to find the target strike
        int middle = 0;
        try {
            // Searches outwards from the middle, alternating between the index at or above it and
            // the index just below. With 5 rows it checks 2, 1, 3, 0, 4. An empty list returns 0.
            middle = fragment.optionModels.size() / 2;
            int backward = middle - 1;
            int forward = middle;
            while (forward < fragment.optionModels.size()) {
                // Each row's symbol text is parsed as a float and compared exactly with the
                // strike. A symbol that does not parse throws and drops to the fallback.
                if (forward < fragment.optionModels.size() && Float.valueOf(fragment.optionModels.get(forward).symbol).equals(strikePrice)) {
                    return forward;
                }
                if (backward >= 0 && Float.valueOf(fragment.optionModels.get(backward).symbol).equals(strikePrice)) {
                    return backward;
                }
                forward++;
                backward--;
            }
            // Reached when no row matches, so the caller gets the middle index rather than -1.
            return middle;
        } catch (Exception ignored) {
        }

        // Fallback: If no match found, return the middle index
        return middle;
    }

    /**
     * Hands the PCR values already shown on screen, the primary scrip and the selected expiry
     * index to the chart activity. The PCR values are passed as text, not recomputed.
     */
    public static void openChartActivity(OptionChainFragment fragment, boolean isOiChange) {
        Intent intent = new Intent(fragment.getActivity(), OptionChainChartActivity.class);
        intent.putExtra("isOiChange", isOiChange);
        intent.putExtra("pcrOi", fragment.binding.pcrOiText.getText().toString());
        intent.putExtra("pcrVol", fragment.binding.pcrVolText.getText().toString());
        intent.putExtra("iScripObject", fragment.primaryScrip);
        intent.putExtra("expiryIndex", fragment.selectedExpiryIndex);
        fragment.startActivity(intent);
    }

    /**
     * Clears the chart and draws call and put bars for the strikes around the ATM strike.
     */
    public static void drawOiChart(OptionChainFragment fragment, BarChart chart, boolean isOiChange, ArrayList points) {
        // The chart is emptied before the early return below, so a call with no points leaves a
        // blank chart instead of stale bars.
        chart.resetViewPort();
        if (chart.getData() != null) {
            ChartData data = (BarData) chart.getData();
            ArrayList dataSets = data.dataSets;
            if (dataSets != null) {
                dataSets.clear();
            }
            data.notifyDataChanged();
        }
        chart.getXAxis().setValueFormatter(null);
        chart.invalidateData();
        // Clearing the data reference, offsets and highlights makes setData below start from a
        // fresh layout with no marker left on a removed bar.
        chart.chartData = null;
        chart.offsetsCalculated = false;
        chart.indicesToHighlight = null;
        chart.touchListener.lastHighlighted = null;
        chart.invalidate();
        chart.invalidate();
        // A null or empty list returns here, after the reset.
        if (points == null || points.size() == 0) {
            return;
        }

        ArrayList allPoints = new ArrayList<>();
        allPoints.addAll(points);
        ArrayList<PriceValue> quotes = fragment.strikeQuotes;
        // strikeQuotes needs more than two entries before index 1 is used. Otherwise -1 is used,
        // no point matches, and the full list is drawn.
        float atmStrike = quotes != null && quotes.size() > 2 ? fragment.strikeQuotes.get(1).price : -1.0F;
        int atmIndex = -1;
        for (int index = 0; index < points.size(); index++) {
            if (atmStrike == ((OiDataPoint) points.get(index)).strikePrice) {
                atmIndex = index;
                break;
            }
        }

        // Keep only the strikes around the ATM strike
        if (atmIndex != -1) {
            int end = points.size();
            // The window runs from 14 points before the ATM point up to the 15th point after it,
            // exclusive. With the ATM at index 20 in 40 points, this copies indexes 6 to 34. A
            // negative start throws on get and becomes 0.
            int start = atmIndex - 14;
            try {
                if (points.get(start) == null) {
                    start = 0;
                }
            } catch (Exception e) {
                start = 0;
            }
            int upper = atmIndex + 15;
            try {
                // If index ATM+15 is beyond the list, end stays at size. The loop is exclusive,
                // so the final point is still included.
                end = points.get(upper) == null ? points.size() : upper;
            } catch (Exception ignored) {
            }
            // The caller's list is cleared and refilled with the window, using the copy taken
            // above as the source.
            points.clear();
            for (; start < end; start++) {
                points.add((OiDataPoint) allPoints.get(start));
            }
        }

        chart.getDescription().enabled = false;
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getAxisRight().enabled = false;
        chart.getLegend().enabled = false;
        chart.setExtraBottomOffset(3.0F);

        XAxis xAxis = chart.getXAxis();
        xAxis.typeface = FontLoader.getTypeface(fragment.getActivity(), "fonts/Roboto-Regular.ttf");
        xAxis.textColor = AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.appTextStyle);
        xAxis.invalidateLabels();
        xAxis.drawGridLines = false;
        xAxis.position = XAxis.Position.BOTTOM;
        xAxis.avoidFirstLastClipping = true;
        // A granularity of 1 keeps one x label per bar index, matching the strike labels collected
        // below.
        xAxis.granularity = 1.0F;
        xAxis.granularityEnabled = true;

        LeftYAxis axisLeft = chart.getAxisLeft();
        axisLeft.typeface = FontLoader.getTypeface(fragment.getActivity(), "fonts/Roboto-Regular.ttf");
        axisLeft.textColor = AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.appTextStyle);
        axisLeft.labelCount = 5;
        axisLeft.invalidateLabels();
        axisLeft.drawGridLines = true;
        // Dashes of 10 on and 10 off, with a phase of 2, for the horizontal grid lines only.
        // Vertical grid lines are disabled above.
        axisLeft.gridDashPathEffect = new DashPathEffect(new float[]{10.0F, 10.0F}, 2.0F);

        chart.setDrawMarkers(true);
        chart.setMarker(new ChartEngineCustomMarkerView(fragment.getActivity(), chart));
        chart.setAutoScaleMinMaxEnabled(false);

        ArrayList callEntries = new ArrayList<>();
        ArrayList putEntries = new ArrayList<>();
        ArrayList strikeLabels = new ArrayList<>();
        int callIndex = 0;
        int putIndex = 0;
        // Calls and puts keep separate index counters, so the nth call and the nth put share x
        // position n. This assumes both sides arrive in the same strike order.
        for (OiDataPoint point : (ArrayList<OiDataPoint>) points) {
            // Any type other than "PE", in any case, is counted as a call.
            if (point.optionType.equalsIgnoreCase("PE")) {
                putEntries.add(new BarEntry(putIndex, isOiChange ? point.oiChange : point.openInterest));
                putIndex++;
                continue;
            }
            callEntries.add(new BarEntry(callIndex, isOiChange ? point.oiChange : point.openInterest));
            callIndex++;
            // Labels come only from call points, so a strike that has only a put point gets no
            // label of its own.
            strikeLabels.add(AppUtils.getInstance().formatDecimal(point.strikePrice, 0));
        }

        BarDataSet callSet = new BarDataSet("Call OI", callEntries);
        callSet.setColor(ColorResolver.getColor(fragment.getActivity(), R.color.option_chain_graph_call));
        callSet.drawValues = false;
        BarDataSet putSet = new BarDataSet("Put OI", putEntries);
        putSet.setColor(ColorResolver.getColor(fragment.getActivity(), R.color.option_chain_graph_put));
        putSet.drawValues = false;

        BarData barData = new BarData(callSet, putSet);
        for (ChartDataSet dataSet : barData.dataSets) {
            dataSet.calcMinMax();
        }
        // A bar width of 0.2 leaves room for the call and put bars that share each x position.
        barData.barWidth = 0.2F;
        chart.setData(barData);
        // OI change can be negative, so the axis starts at the data minimum. Raw OI starts at
        // zero.
        if (isOiChange) {
            axisLeft.setAxisMinimum(chart.getYMin());
        } else {
            axisLeft.setAxisMinimum(0.0F);
        }
        chart.notifyDataSetChanged();
        chart.invalidate();
        // The formatter is set after the redraw. It maps each x index to the strike label at that
        // index.
        chart.getXAxis().setValueFormatter(new ChartLabelFormatter(strikeLabels));
    }

    /* -------------------------- Runnables & Callbacks -------------------------- */

    public final Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            // Created lazily so that the task also works if run before onCreateView has set the
            // handler.
            if (refreshHandler == null) refreshHandler = new Handler();

            if (!isPaused) {
                if (!isFetchSuspended) {
                    try {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            // The feed task is posted 100 ms later instead of running inline, so
                            // the handler queue returns before the fetch starts.
                            new Handler().postDelayed(new OptionChainFeedTask(OptionChainFragment.this), 100L);
                        } else {
                            hideLoading();
                            DialogManager.getInstance(getContext()).showNoNetworkAlert();
                            stopPolling();
                        }
                    } catch (Exception e) {
                        new ErrorLogger(getActivity()).logError("callAsyncTask", "Error", e.getMessage(), "FragmentMarketDepth", null);
                    }
                }
                // In any mode other than MANUAL, the task reschedules itself after
                // timeIntervalMode milliseconds, so the polling continues until it is removed.
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    refreshHandler.postDelayed(this, AppUtils.timeIntervalMode);
                }
            } else {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    // While paused, the task checks again at a tenth of the interval, so polling
                    // resumes soon after isPaused is cleared. MANUAL mode stops this loop.
                    refreshHandler.postDelayed(this, AppUtils.timeIntervalMode / 10);
                }
            }
        }
    };


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Font scaling is reapplied on each configuration change, as in onResume.
        try {
            if (getActivity() != null) {
                AppUtils.getInstance().resetFontScale(getActivity(), new Configuration(getResources().getConfiguration()));
            }
        } catch (Exception ignored) {
        }

    }


    /* -------------------------- UI Setup & Logic -------------------------- */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1. Initialize Binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_option_chain, container, false, null);

        // Registered here and unregistered in onDestroy. The action string must match the one
        // checked in onReceive.
        broadcastManager = LocalBroadcaster.getInstance(getActivity());
        broadcastManager.registerReceiver(basketOrderReceiver,
                new IntentFilter("MelneTorOptionChain"));

        isLoaded = false;
        refreshHandler = new Handler();
        // Created empty before any feed update can arrive, so applyFeedUpdates and
        // refreshChangedRows find a set.
        pendingPositions = new LinkedHashSet<>(0);

        this.filterButton = binding.filterImage;
        this.expiryDateView = binding.expiryDateText;
        this.messageView = binding.messageText;
        this.optionListView = binding.optionRecyclerView;
        this.swipeRefresh = binding.swipeRefreshLayout;
        this.filterLabel = binding.filterLabelText;
        this.selectedFilterText = binding.filterValueText;
        menuPopup = new ListPopupWindow(getContext());
        quoteAdapter = new FilterAdapter(getContext());
        swipeRefresh.setOnRefreshListener(new OptionChainReloadListener(this));

        expiryPopup = new ListPopupWindow(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Please Wait");
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setOnClickListener replaces the previous listener, so DialogShowClickListener, set
        // further down, is the one that runs on a tap.
        filterButton.setOnClickListener(new PopupAnchorClickListener(OptionChainFragment.this));
        layoutManager = new CenterLayoutManager(getActivity());
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ColorResolver.DrawableAccess.getDrawable(getActivity(), R.drawable.shape_recycler_divider);
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        optionListView.setLayoutManager(layoutManager);
        optionListView.setItemAnimator(new DefaultItemAnimator());
        optionListView.addItemDecoration(decoration);
        // The scroll listener is registered so that the visible range can change the feed
        // subscription, which subscribeFeed builds from the visible rows.
        optionListView.addOnScrollListener(new FeedRecyclerScrollListener(this));

        // Tapping the expiry text shows the expiry popup that setupExpiryPopup prepares.
        expiryDateView.setOnClickListener(new PopupShowClickListener(OptionChainFragment.this));
        /* -------------------------- Navigation Buttons -------------------------- */
        // Previous Item Navigation
        binding.previousButton.setOnClickListener(new PreviousItemClickListener(this));

        // Next Item Navigation
        binding.nextButton.setOnClickListener(new NextItemClickListener(this));

        // Broker Scrip Selection Button
        binding.scripButton.setOnClickListener(new ScripButtonClickListener(this));

        // Corner radii of 30 give the basket count badge rounded ends on a red fill.
        ShapeDrawableBuilder badgeBuilder = new ShapeDrawableBuilder(getActivity());
        badgeBuilder.cornerRadii = new float[]{30.0F, 30.0F, 30.0F, 30.0F};
        badgeBuilder.setFillColorRes(R.color.red);
        badgeBuilder.applyDrawable(binding.basketCountText);

        selectedFilterPopup = new ListPopupWindow(getActivity());
        // Index 0 of this resource array is the default filter, used for the label and for the
        // adapter's sortMode.
        filterOptions = Arrays.asList(getResources().getStringArray(R.array.dq_option_chain_filter_list));

        PopupListAdapter filterAdapter = new PopupListAdapter(getActivity(), filterOptions);
        this.filterAdapter = filterAdapter;
        selectedFilterPopup.setAdapter(filterAdapter);
        selectedFilterPopup.setAnchorView(filterButton);

        selectedFilterPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_ten_dp));
        selectedFilterPopup.setModal(true);


        selectedFilterPopup.setOnItemClickListener(new DropdownItemClickListener(OptionChainFragment.this));

        filterButton.setOnClickListener(new DialogShowClickListener(OptionChainFragment.this));
        this.filterAdapter.setSelectedPosition(0);
        selectedFilterPopup.setSelection(0);
        selectedFilterIndex = 0;
        selectedFilter = filterOptions.get(0);
        filterLabel.setText(selectedFilter);
        selectedFilterText.setText(selectedFilter);

        // An adapter kept from an earlier view of this fragment gets the new context and the
        // default sort mode.
        if (optionAdapter != null) {
            optionAdapter.context = getContext();
            optionAdapter.sortMode = selectedFilter;
            optionAdapter.notifyDataSetChanged();
        }
        setupExpiryPopup();

        // Read before the scrip is resolved, because selectDerivativeByExpiry and setupExpiryPopup
        // both consume it.
        this.initialExpiryDate = (getArguments() != null) ? getArguments().getLong("expiryDate", 0L) : 0L;

        final Parcelable[] scripArray = (getArguments() != null) ? getArguments().getParcelableArray("ISCRIP_OBJECT_ARRAY") : null;

        if (scripArray != null) {
            primaryScrip = (IScrip) scripArray[0];
            secondaryScrip = scripArray.length == 2 ? (IScrip) scripArray[1] : null;
        }

        // Resolve target scrip instance
        selectedScrip = null;
        // With a requested expiry, the first future expiring on or after it is chosen. Otherwise
        // the first future is taken. selectedScrip stays null when there are no futures.
        if (primaryScrip != null) {
            // Use getFNOExchangeValue for option chain data
            ArrayList derivatives = ScripQueries
                    .getFutureScrips(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol());

            if (derivatives.size() > 0) {
                if (initialExpiryDate > 0L) {
                    selectDerivativeByExpiry(initialExpiryDate);
                } else {
                    selectedScrip = (IScrip) derivatives.get(0);
                }
            }
        }

        // Must run after primaryScrip is set, because it reads the scrip's exchange and symbol
        // without a null check.
        updateTradableState();

        ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(getActivity());

        /*
        Graph Changes
         */
        if (getActivity() != null && getActivity() instanceof OptionChainActivity) {
            // Charts, legends and the helper objects are set up only when the host is
            // OptionChainActivity. Inside a detail quote screen the filter button stays visible.
            Chart primaryChart = binding.primaryChart;
            primaryChart.setNoDataTextColor(
                    AppUtils.getInstance()
                            .getThemeColor(getActivity(), R.attr.fortyPercentStyle)
            );

            Chart secondaryChart = binding.secondaryChart;
            secondaryChart.setNoDataTextColor(
                    AppUtils.getInstance()
                            .getThemeColor(getActivity(), R.attr.fortyPercentStyle)
            );

            ((OptionChainActivity) getActivity()).optionChainViewModel =
                    new OptionChainHolder(this);

            ((OptionChainActivity) getActivity()).optionChainHelper =
                    new OptionChainSelectionListener(OptionChainFragment.this);

            binding.showChartButton.setOnClickListener(new OptionChainShowClickListener(OptionChainFragment.this));
            binding.hideChartButton.setOnClickListener(new OptionChainHideClickListener(OptionChainFragment.this));

            /*
             * Drawable Selector
             */
            binding.filterImage.setVisibility(View.GONE);

            // One builder is reused for all four legends. Only the fill colour changes between
            // them, and the stroke width of 1 carries over.
            drawableBuilder.strokeWidth = 1;
            drawableBuilder.setFillColorRes(R.color.option_chain_graph_call);
            drawableBuilder.applyDrawable(binding.callOiLegend);

            drawableBuilder.setFillColorRes(R.color.option_chain_graph_put);
            drawableBuilder.applyDrawable(binding.putOiLegend);

            drawableBuilder.setFillColorRes(R.color.option_chain_graph_call);
            drawableBuilder.applyDrawable(binding.callChangeLegend);

            drawableBuilder.setFillColorRes(R.color.option_chain_graph_put);
            drawableBuilder.applyDrawable(binding.putChangeLegend);
        }

        // Pulling down on the graph area goes through OptionChainRefreshListener, and the refresh
        // spinner is stopped by fetchOiGraph's callbacks.
        binding.graphSwipeRefresh.setOnRefreshListener(new OptionChainRefreshListener(OptionChainFragment.this));


        return binding.getRoot();
    }

    public final void setupExpiryPopup() {
        // Creates the adapter and popup on the first call and only refreshes the dates on later
        // calls. It also applies a one-time preselection of the expiry passed in the arguments.
        if (expiryDates == null) {
            expiryDates = new ArrayList<>();
        }
        ExpiryDateAdapter adapter = expiryAdapter;
        // Anchor, modal flag and adapter are set only once, when the adapter is first built.
        if (adapter == null) {
            expiryAdapter = new ExpiryDateAdapter(getActivity(), expiryDates, this);
            expiryPopup.setAdapter(expiryAdapter);
            expiryPopup.setAnchorView(expiryDateView);
            expiryPopup.setModal(true);
        } else {
            // The adapter gets a copy, so later changes to expiryDates do not show until this
            // method or loadOptionChain runs again.
            adapter.dates = new ArrayList<>(expiryDates);
            adapter.notifyDataSetChanged();
        }

        if (expiryDates.size() > 0) {
            // Preselect the expiry passed in the arguments
            if (getActivity() != null && getActivity() instanceof OptionChainActivity && initialExpiryDate != 0L) {
                // Finds the index of the requested expiry. When it is absent, selectedExpiryIndex
                // keeps its previous value.
                for (int index = 0; index < expiryDates.size(); index++) {
                    if (expiryDates.get(index).longValue() == initialExpiryDate) {
                        selectedExpiryIndex = index;
                        break;
                    }
                }
                // Cleared after the first use, so later rebuilds keep the user's choice instead of
                // returning to the requested expiry.
                initialExpiryDate = 0L;
                expiryPopup.setSelection(selectedExpiryIndex);
                expiryAdapter.setSelectedPosition(selectedExpiryIndex);
                expiryDateView.setText(AppUtils.getInstance().formatTimestamp(expiryDates.get(selectedExpiryIndex).longValue(), "dd-MMM-yyyy"));
            }
        } else {
            // With no dates, a negative index is clamped to 0 before it reaches the popup and the
            // adapter.
            expiryPopup.setSelection(Math.max(selectedExpiryIndex, 0));
            expiryAdapter.setSelectedPosition(Math.max(selectedExpiryIndex, 0));
        }

        // Size the popup once the anchor has been laid out
        binding.expiryDateText.post(new Runnable() {
            @Override
            public final void run() {
                // Posted because the anchor's width is 0 until layout. The popup is 50 dp wider
                // than the anchor and shifted left by 25 dp to stay centred.
                int padding = AppUtils.getInstance().dpToPx(getActivity(), 50);
                int width = binding.expiryDateText.getWidth() + padding;
                int maxHeight = AppUtils.getInstance().getScreenHeight(getActivity()) / 3;
                expiryPopup.setWidth(width);
                expiryPopup.setHorizontalOffset(-(padding / 2));
                ArrayList<Long> dates = expiryDates;
                if (dates != null && dates.size() > 0) {
                    int rowHeight = AppUtils.getInstance().dpToPx(getActivity(), 35);
                    // Each date row is sized at 35 dp, capped at a third of the screen height. For
                    // example, 4 expiries give 140 dp.
                    int height = expiryDates.size() * rowHeight;
                    expiryPopup.setHeight(Math.min(height, maxHeight));
                }
            }
        });
    }

    public final void fetchOiGraph() {
        // Requests the OI graph for the selected expiry and, on success, fills both PCR texts and
        // draws both charts. The progress dialog is dismissed on success and on error.
        AppUtils.getInstance().showProgressDialog(getActivity(), true, null);
        String graphBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_OPTION_CHAIN_GRAPH));
        String structBits = String.valueOf(FeedApiType.getBitValue(FeedApiType.API_OPTION_CHAIN_GRAPH_STRUCT));
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("req", NetworkUtils.encodeRequest(graphBits));
        params.put("digit", graphBits.length());
        // NC and NF scrips use the NSE F&O exchange number, and every other exchange uses the BSE
        // one.
        if (primaryScrip.getExchange() != Exchanges.NC && primaryScrip.getExchange() != Exchanges.NF) {
            params.put("exchange", Exchanges.getExchangeNumber("BSEFNO"));
        } else {
            params.put("exchange", Exchanges.getExchangeNumber("NSEFNO"));
        }

        // The graph service expects the derivative symbol names of these indices
        String symbol = primaryScrip.getTradingSymbol();
        if (symbol.equalsIgnoreCase("NIFTYBANK")) {
            symbol = "BANKNIFTY";
        } else if (symbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
            symbol = "FINNIFTY";
        } else if (symbol.equals("NIFTYMIDSELECT")) {
            symbol = "MIDCPNIFTY";
        }
        params.put("scripSymbol", symbol);
        ArrayList dates = expiryDates;
        int index = selectedExpiryIndex;
        // An unresolved index of -1 falls back to the first expiry. An empty expiryDates list
        // throws here.
        params.put("expiryDate", dates.get(index == -1 ? 0 : index));
        params.put("sReq", NetworkUtils.encodeRequest(structBits));
        params.put("sDigit", structBits.length());

        // 3005 is the request code passed back to onData. The params map carries the encoded bit
        // requests together with their digit counts.
        new SkRequestSender(getActivity(), params, 3005, "https://mobile-api.example/skleap/service/feed/getOIGraphData",
                new SkRequestSender.ResponseListener() {
            @Override
            public final void onData(int requestCode, byte[] bytes) {
                AppUtils.getInstance().dismissProgressDialog();
                OiGraphResponse response = null;
                try {
                    ByteReader reader = new ByteReader(bytes);
                    // The first two ints of the response are read and discarded, so
                    // OiGraphResponse starts parsing at the third field.
                    reader.readInt();
                    reader.readInt();
                    response = new OiGraphResponse(reader);
                    binding.pcrVolText.setText(AppUtils.getInstance().formatDecimal(response.pcrVol, 2));
                    binding.pcrOiText.setText(AppUtils.getInstance().formatDecimal(response.pcrOi, 2));
                    binding.pcrVolValueText.setText(AppUtils.getInstance().formatDecimal(response.pcrVol, 2));
                    binding.pcrOiValueText.setText(AppUtils.getInstance().formatDecimal(response.pcrOi, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    // The secondary chart shows raw OI and the primary chart shows OI change. Both
                    // draw from the same points list, which drawOiChart trims in place.
                    drawOiChart(OptionChainFragment.this, binding.secondaryChart, false, response.dataPoints);
                    drawOiChart(OptionChainFragment.this, binding.primaryChart, true, response.dataPoints);
                }
                SwipeRefreshLayout refreshLayout = binding.graphSwipeRefresh;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public final void onError(String message) {
                // On failure the charts and PCR texts keep their previous contents. Only the
                // progress dialog and the refresh spinner are reset.
                AppUtils.getInstance().dismissProgressDialog();
                SwipeRefreshLayout refreshLayout = binding.graphSwipeRefresh;
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }).sendPostRequest(2);
    }

    public final void updateTradableState() {
        // Shows the expiry view, then checks whether options exist for the underlying on its F&O
        // exchange. If they do, the chain reload starts. If not, a not-tradable message replaces
        // the list.
        expiryDateView.setVisibility(View.VISIBLE);
        // The check uses the F&O exchange mapped from the primary scrip, not the scrip's own
        // exchange.
        if (ScripQueries.isOptionAvailable(getActivity(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol())) {
            if (messageView != null) {
                messageView.setVisibility(View.GONE);
            }
            if (optionListView != null) {
                optionListView.setVisibility(View.VISIBLE);
            }
            // The task is asynchronous, so the rows are not ready when this method returns.
            new LoadOptionChainTask().execute(new Void[0]);
        } else {
            // Padding spaces keep the placeholder wide enough for the view to keep its size, and
            // the view is then made invisible.
            expiryDateView.setText("         Expiry         ");
            expiryDateView.setVisibility(View.INVISIBLE);
            if (expiryPopup != null) {
                expiryPopup.dismiss();
            }
            hideLoading();
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(getString(R.string.scrip_not_tradable_fno));
            }
            if (optionListView != null) {
                optionListView.setVisibility(View.GONE);
            }
        }
    }

    public final void setSelectionMode(int count, boolean selectionMode) {
        // Toggles per-row actions in the adapter. Swipe refresh is disabled while selecting, so a
        // reload cannot rebuild rows mid-selection.
        isSelectionMode = selectionMode;
        OptionChainAdapter adapter = this.optionAdapter;
        adapter.actionsVisible = selectionMode;
        adapter.notifyDataSetChanged();
        // The basket bar is shown only in selection mode, and its count comes from the caller.
        swipeRefresh.setEnabled(!selectionMode);
        binding.basketLayout.setVisibility(!selectionMode ? View.GONE : View.VISIBLE);
        binding.basketCountText.setText(String.valueOf(count));
    }


    /* -------------------------- Selection Logic -------------------------- */

    public final void applyFeedUpdates(ArrayList<FeedItem> feedModels) {
        // Works in two passes over the batch. The first pass updates the underlying price and the
        // ATM call and put volatilities. The second pass updates the futures price, the ATM list
        // and each matching option row, using those volatilities, so the order of the passes
        // matters.
        try {
            for (FeedItem feedModel : feedModels) {
                try {
                // Update LTP for the primary scrip if the token matches
                if (primaryScrip != null && primaryScrip.getLotSize() == feedModel.scripCode) {
                    // The else-if chain means a feed item is matched against only one of the
                    // primary scrip, the ATM call and the ATM put.
                    underlyingPrice = feedModel.getLastPrice();
                }
                // If the incoming token matches the selected Call strike
                else if (selectedCall != null && selectedCall.token == feedModel.scripCode) {
                    // Implied volatility is computed from the option's price, the underlying and
                    // futures prices, the ATM strike, the selected expiry and expiryTimestamp. It
                    // is stored in percent.
                    callVolatility = new OptionPricer().impliedVolatility(feedModel.getLastPrice(), underlyingPrice, futuresPrice, OptionType.CE, selectedCall.series, Float.parseFloat(strikeQuotes.get(1).label), expiryDates.get(selectedExpiryIndex).longValue(), expiryTimestamp);
                }
                // If the incoming token matches the selected Put strike
                else if (selectedPut != null && selectedPut.token == feedModel.scripCode) {
                    putVolatility = new OptionPricer().impliedVolatility(feedModel.getLastPrice(), underlyingPrice, futuresPrice, OptionType.PE, selectedPut.series, Float.parseFloat(strikeQuotes.get(1).label), expiryDates.get(selectedExpiryIndex).longValue(), expiryTimestamp);
                }
                } catch (Exception ignored) {
                }
            }

            // Ensure the fragment is still active and attached to the activity
            if (getActivity() == null || !isAdded()) {
                return;
            }

            // Carries the price chosen for the ATM lookup from one feed item to the next within
            // this batch.
            Float lastPrice = null;
            for (int index = 0; index < feedModels.size(); index++) {
                FeedItem symbolData = feedModels.get(index);
                try {

                // 1. Update the futures price shown by the option chain screen
                if (selectedScrip != null && symbolData.scripCode == selectedScrip.getLotSize()) {
                    // The futures price is also pushed to the host activity's LTP text, coloured
                    // by comparing the new value with the previous one.
                    futuresPrice = symbolData.getLastPrice();

                    if (getActivity() != null && getActivity() instanceof OptionChainActivity) {
                        OptionChainActivity activity = (OptionChainActivity) getActivity();
                        float price = futuresPrice;
                        int exchange = selectedScrip.getExchange().getValue();
                        float previousPrice = activity.underlyingPrice;
                        // The previous price is read before the activity's value is overwritten,
                        // so applyPriceColor can compare the old value with the new one.
                        activity.underlyingPrice = price;
                        String priceText = AppUtils.getInstance().formatDecimal(price, 2);
                        activity.binding.ltpText.setText(priceText);
                        AppUtils.getInstance().applyPriceColor(activity, priceText, previousPrice, activity.underlyingPrice, exchange, activity.binding.ltpText);
                    }
                }

                // 2. Refresh Global Variables for UI Synchronization
                if (symbolData.scripCode == primaryScrip.getLotSize() || (secondaryScrip != null && symbolData.scripCode == secondaryScrip.getLotSize())) {
                    // Each update for the primary or secondary scrip is forwarded alone to the
                    // parent fragment or host activity.
                    ArrayList<FeedItem> updateList = new ArrayList<>();
                    updateList.add(symbolData);

                    // Notify Parent Activity for same-symbol tracking
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((DetailQuoteFragment) getParentFragment()).updateFeedItems(updateList);
                    } else if (getActivity() != null && getActivity() instanceof OptionChainActivity) {
                        ((OptionChainActivity) getActivity()).updateLivePrices(updateList);
                    }

                    // MX and NX use the futures price as the reference. Other exchanges use the
                    // DetailQuoteFragment's last price, which stays null when there is no such
                    // parent.
                    if (primaryScrip.getExchange() != Exchanges.MX && primaryScrip.getExchange() != Exchanges.NX) {
                        if (getParentFragment() != null && getParentFragment() instanceof DetailQuoteFragment) {
                            lastPrice = ((DetailQuoteFragment) getParentFragment()).lastPrice;
                        }
                    } else {
                        lastPrice = futuresPrice;
                    }

                    if (lastPrice != null) {
                        if (selectedExpiryIndex == -1) {
                            if (primaryScrip != null && primaryScrip.getPriceInfo() != Segment.CASH && selectedExpiryIndex == -1) {
                                // A non-cash primary resolves the index to its own expiry in the
                                // list, and this can stay -1 when that expiry is missing. Cash
                                // scrips start at 0.
                                selectedExpiryIndex = expiryDates.indexOf(((DerivativesScripInfo) primaryScrip).expiryDate);
                                expiryAdapter.notifyDataSetChanged(); // Ensure UI reflects index
                            } else {
                                selectedExpiryIndex = 0;
                            }
                        }
                        // The ATM list is recomputed on each primary or secondary tick, so the
                        // highlighted strike follows the price.
                        if (expiryDates != null && expiryDates.size() > 0)
                            strikeQuotes = ScripQueries.getAtTheMoneyScrips(getActivity(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol(), OptionType.CE.getValue(), expiryDates.get(selectedExpiryIndex).longValue(), lastPrice);
                    }
                }

                // Option rows are not updated in basket mode
                if (isBasketMode) {
                    // In basket mode the rows keep their values, so the row marked traded by the
                    // receiver is not overwritten by a redraw.
                    continue;
                }

                // 3. Update Option Models (Call and Put Data)
                OptionListModel optionItem = modelsByToken.get(symbolData.scripCode);
                // Only rows visible at the last subscribeFeed call can be found here.
                if (optionItem != null) {
                    // For rows, non-MX/NX exchanges use underlyingPrice unless the screen sits
                    // inside MainActivity under a DetailQuoteFragment.
                    if (primaryScrip.getExchange() != Exchanges.MX && primaryScrip.getExchange() != Exchanges.NX) {
                        if (getActivity() != null && getActivity() instanceof MainActivity && getParentFragment() != null && getParentFragment() instanceof DetailQuoteFragment) {
                            lastPrice = ((DetailQuoteFragment) getParentFragment()).lastPrice;
                        } else {
                            lastPrice = underlyingPrice;
                        }
                    } else {
                        lastPrice = futuresPrice;
                    }
                    CallListModel call = optionItem.call;
                    PutListModel put = optionItem.put;

                    if (call != null && call.token == symbolData.scripCode) {
                        // Update Call Option metrics
                        call.series = symbolData.exchange;
                        // The feed fields are copied first, so the implied volatility below uses
                        // this tick's last price.
                        call.lastPrice = symbolData.getLastPrice();
                        call.prevOpenInterest = (long) symbolData.prevOpenInterest;
                        call.closePrice = symbolData.getClosePrice();
                        call.volume = symbolData.volume;
                        call.openInterest = symbolData.openInterest.longValue();
                        call.timestamp = symbolData.timestamp;
                        // A null reference price becomes 0.0 for the volatility calculation. The
                        // row's strike comes from parsing its symbol text.
                        call.impliedVolatility = new OptionPricer().impliedVolatility(call.lastPrice, lastPrice != null ? lastPrice.floatValue() : 0.0, futuresPrice, OptionType.CE, call.series, Float.parseFloat(optionItem.symbol), expiryDates.get(selectedExpiryIndex).longValue(), expiryTimestamp);
                        // The delta field receives the open interest, not a computed value.
                        call.delta = symbolData.openInterest.longValue();
                        BlackScholesModel maxUnderlyingPrice =
                                new BlackScholesModel(lastPrice != null ? lastPrice.floatValue() : 0.0F, expiryDates.get(selectedExpiryIndex).longValue(), Float.parseFloat(optionItem.symbol), callVolatility / 100.0);
                        // The bidPrice field receives N(d1) multiplied by discount(). askPrice
                        // receives theta, lowPrice gamma and openPrice vega from the same model.
                        double maxBid = maxUnderlyingPrice.discount();
                        call.bidPrice = BlackScholesModel.normalCdf(maxUnderlyingPrice.d1()) * maxBid;
                        call.askPrice = maxUnderlyingPrice.theta();
                        // The factor is exp(-0.1·T) × T × strike. With T = 0.5 and strike 100,
                        // exp(-0.05) ≈ 0.951 times 50 gives about 47.56.
                        double minUnderlyingPrice =
                                Math.exp(maxUnderlyingPrice.timeInYears() * -0.1F) * (maxUnderlyingPrice.timeInYears() * maxUnderlyingPrice.strike);
                        // highPrice is N(d1 − √T·σ) multiplied by the factor above and divided by
                        // 100. With N = 0.5 and a factor of 47.56, that is about 0.238.
                        call.highPrice = BlackScholesModel.normalCdf(maxUnderlyingPrice.d1() - Math.sqrt(maxUnderlyingPrice.timeInYears()) * maxUnderlyingPrice.volatility) * minUnderlyingPrice / 100.0;
                        call.lowPrice = maxUnderlyingPrice.gamma();
                        call.openPrice = maxUnderlyingPrice.vega();

                        // indexOf returns -1 when the row has left the list, and
                        // refreshChangedRows skips that index.
                        pendingPositions.add(optionModels.indexOf(optionItem));
                    } else if (put != null && put.token == symbolData.scripCode) {
                        // Update Put Option metrics
                        put.series = symbolData.exchange;
                        put.lastPrice = symbolData.getLastPrice();
                        put.prevOpenInterest = (long) symbolData.prevOpenInterest;
                        put.closePrice = symbolData.getClosePrice();
                        put.volume = symbolData.volume;
                        put.openInterest = symbolData.openInterest.longValue();
                        put.timestamp = symbolData.timestamp;
                        put.impliedVolatility = new OptionPricer().impliedVolatility(put.lastPrice, lastPrice != null ? lastPrice.floatValue() : 0.0, futuresPrice, OptionType.PE, put.series, Float.parseFloat(optionItem.symbol), expiryDates.get(selectedExpiryIndex).longValue(), expiryTimestamp);
                        put.delta = symbolData.openInterest.longValue();
                        BlackScholesModel maxUnderlyingPrice =
                                new BlackScholesModel(lastPrice != null ? lastPrice.floatValue() : 0.0F, expiryDates.get(selectedExpiryIndex).longValue(), Float.parseFloat(optionItem.symbol), putVolatility / 100.0);
                        double maxBid =
                                maxUnderlyingPrice.discount();
                        // For puts, bidPrice is (N(d1) − 1) × discount(), so it is zero or
                        // negative, and askPrice receives rho instead of theta.
                        put.bidPrice = (BlackScholesModel.normalCdf(maxUnderlyingPrice.d1()) - 1.0) * maxBid;

                        put.askPrice = maxUnderlyingPrice.rho();
                        final double minUnderlyingPrice = Math.exp(maxUnderlyingPrice.timeInYears() * -0.1F) * (maxUnderlyingPrice.timeInYears() * maxUnderlyingPrice.strike);

                        // The put counterpart uses N(−d2) with the same exp(-0.1·T)·T·strike
                        // factor, negated and divided by 100.
                        put.highPrice = -(BlackScholesModel.normalCdf(-(maxUnderlyingPrice.d1() - Math.sqrt(maxUnderlyingPrice.timeInYears()) * maxUnderlyingPrice.volatility)) * minUnderlyingPrice / 100.0);

                        put.lowPrice = maxUnderlyingPrice.gamma();
                        put.openPrice = maxUnderlyingPrice.vega();

                        // Queued like the call rows. A row updated on both sides within one batch
                        // still appears only once.
                        pendingPositions.add(optionModels.indexOf(optionItem));
                    }
                }
                } catch (Exception ignored) {
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Redraws each row queued by applyFeedUpdates, then empties the queue. Any exception skips
     * both the redraw and the clear, leaving the queue for the next call.
     */
    public final void refreshChangedRows() {
        try {
            if (pendingPositions != null && pendingPositions.size() > 0) {
                int listSize = optionModels.size();
                float currentPrice = Float.parseFloat(strikeQuotes.get(1).label);

                for (int item : pendingPositions) {
                    if (optionAdapter == null || strikeQuotes == null || strikeQuotes.size() <= 1) continue;
                    if (item < 0 || item >= listSize) continue;

                    OptionListModel model = optionModels.get(item);

                    // Redraw only the row unless the ATM strike moved
                    if (optionAdapter.atmStrike == currentPrice) {
                        // After the first row that finds the ATM strike moved, atmStrike equals
                        // currentPrice, so the remaining rows take the single-row path. The full
                        // redraw has already covered them.
                        optionAdapter.notifyItemChanged(item, model);
                    } else {
                        optionAdapter.atmStrike = currentPrice;
                        optionAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared only after the loop, so indexes added by a later batch are not lost
                // mid-iteration.
                pendingPositions.clear();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the call and put strike maps of every expiry date.
     */
    public static void loadOiByExpiry(OptionChainFragment fragment) {
        // Runs in the background task and issues two strike queries per expiry, one for calls and
        // one for puts. The maps are built locally and assigned at the end, so readers see the old
        // maps or complete new ones.
        LongSparseArray<LinkedHashMap<Float, PriceValue>> callOiByStrike = new LongSparseArray<>();
        LongSparseArray<LinkedHashMap<Float, PriceValue>> putOiByStrike = new LongSparseArray<>();
        for (int item = 0; item < fragment.expiryDates.size(); item++) {
            callOiByStrike.put(fragment.expiryDates.get(item).longValue(), ScripQueries.getStrikePrices(fragment.getActivity(), Exchanges.getFNOExchangeValue(fragment.primaryScrip.getExchange()).getValue(), fragment.primaryScrip.getTradingSymbol(), OptionType.CE.getValue(), fragment.expiryDates.get(item).longValue()));
            putOiByStrike.put(fragment.expiryDates.get(item).longValue(), ScripQueries.getStrikePrices(fragment.getActivity(), Exchanges.getFNOExchangeValue(fragment.primaryScrip.getExchange()).getValue(), fragment.primaryScrip.getTradingSymbol(), OptionType.PE.getValue(), fragment.expiryDates.get(item).longValue()));
        }
        // Replacing both fields drops strike maps for expiries that are no longer listed.
        fragment.callOiByStrike = callOiByStrike;
        fragment.putOiByStrike = putOiByStrike;
    }

    /**
     * Loads the expiry dates of the call options of the primary scrip.
     */
    public static void loadExpiryDates(OptionChainFragment fragment) {
        // Only call-option expiries are read, and put rows are later matched against these same
        // dates. The trailing 0 is passed unchanged to the query.
        fragment.expiryDates = ScripQueries.getInstance().getExpiryDates(fragment.getActivity(), Exchanges.getFNOExchangeValue(fragment.primaryScrip.getExchange()).getValue(), fragment.primaryScrip.getTradingSymbol(), OptionType.CE.getValue(), 0);
    }

    @Override
    public final void onDateSelected(int position, long timestamp) {
        // Rebuilds the rows first, which is posted to the handler, then refreshes the feed, then
        // selects the future for the new expiry. The chart is fetched only in chart mode.
        selectExpiry(position, timestamp);
        refreshOptionChain(false);
        // Runs after refreshOptionChain, so a subscription sent during that call still carries the
        // previous future.
        selectDerivativeByExpiry(timestamp);
        if (chartMode) {
            fetchOiGraph();
        }
    }

    public final void selectDerivativeByExpiry(long timestamp) {
        // Picks the first future, in the order ScripQueries returns them, that expires on or after
        // the given timestamp. It leaves null when every future expires earlier.
        selectedScrip = null;
        // Pick the first future that does not expire before the given date
        for (IScrip scrip : (ArrayList<IScrip>) ScripQueries.getFutureScrips(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol())) {
            // The comparison is inclusive, so a future expiring on the chosen date itself
            // qualifies.
            if (timestamp <= ((DerivativesScripInfo) scrip).expiryDate) {
                selectedScrip = scrip;
                break;
            }
        }
    }

    public final void loadOptionChain(float lastPrice) {

        // Resolves an unset expiry index, loads the ATM list for the given price, and then
        // rebuilds the rows through selectExpiry when an expiry is available.
        if (selectedExpiryIndex == -1) {
            if (primaryScrip != null && primaryScrip.getPriceInfo() != Segment.CASH && selectedExpiryIndex == -1) {
                // indexOf returns -1 when the primary's own expiry is absent. The index then stays
                // unresolved and the no-record branch below runs.
                selectedExpiryIndex = expiryDates.indexOf(((DerivativesScripInfo) primaryScrip).expiryDate);
                expiryAdapter.notifyDataSetChanged();
            } else {
                selectedExpiryIndex = 0;
            }
        }

        // The ATM list is fetched only when there is a resolved expiry. Otherwise strikeQuotes
        // keeps its previous value.
        if (expiryDates != null && expiryDates.size() > 0 && selectedExpiryIndex != -1)
            strikeQuotes = ScripQueries.getAtTheMoneyScrips(getActivity(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol(), OptionType.CE.getValue(), expiryDates.get(selectedExpiryIndex).longValue(), lastPrice);

        if (expiryAdapter != null) {

            if (expiryDates != null && expiryDates.size() > 0 && selectedExpiryIndex != -1) {
                expiryDateView.setVisibility(View.VISIBLE);
                long value = expiryDates.get(selectedExpiryIndex);
                // Goes through selectExpiry so that the label, popup and row rebuild all follow
                // the resolved index.
                selectExpiry(selectedExpiryIndex, value);
                expiryAdapter.setSelectedPosition(selectedExpiryIndex);
                if (messageView != null) messageView.setVisibility(View.GONE);
            } else {
                expiryDateView.setText("         Expiry         ");
                expiryDateView.setVisibility(View.INVISIBLE);
                if (messageView != null) {
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(getString(R.string.noRecordFound));
                }
            }

            // The adapter and popup are refreshed even in the no-record case, so a stale date list
            // is replaced.
            expiryAdapter.dates = new ArrayList<>(expiryDates);
            expiryAdapter.notifyDataSetChanged();

            setupExpiryPopup();
        }

    }


    /**
     * Dismisses the dialog and stops the swipe spinner. It is called both on loading errors and
     * when feed data arrives.
     */
    public final void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public final void selectExpiry(int index, long timestamp) {
        // Sets the index, label and popup selection immediately. The row rebuild is posted to the
        // handler, and a PositionUpdater is posted for later.
        selectedExpiryIndex = index;

        String dateStr = AppUtils.getInstance().formatTimestamp(timestamp, "dd-MMM-yyyy");
        expiryDateView.setText(dateStr);

        // The popup is dismissed here so that picking a date from it closes it.
        expiryPopup.setSelection(selectedExpiryIndex);
        expiryPopup.dismiss();

        // Rebuild the option rows of the selected expiry
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Looks up the CE derivative's expiry for the selected date, which the implied
                    // volatility calls use as expiryTimestamp. A failed lookup keeps the previous
                    // value.
                    if (selectedExpiryIndex != -1)
                        expiryTimestamp = ScripQueries.getDerivativesScripInfo(getActivity(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(), primaryScrip.getTradingSymbol(), expiryDates.get(selectedExpiryIndex).longValue(), (short) OptionType.CE.getValue()).expiryDate;
                } catch (Exception ignored) {
                }
                // Without a valid index and an ATM list of at least two entries, the rows and
                // adapter are left unchanged.
                if (selectedExpiryIndex >= 0 && expiryDates != null && expiryDates.size() > 0 && selectedExpiryIndex <= expiryDates.size() - 1) {
                    if (strikeQuotes != null && strikeQuotes.size() > 1) {
                        float atmStrike = strikeQuotes.get(1).price;
                        // The window is 20% either side of the ATM strike. An ATM of 20000 keeps
                        // strikes from 16000 to 24000.
                        float oneFifthAtm = atmStrike * 0.2f; // 20%

                        float upperBound = atmStrike + oneFifthAtm;
                        float lowerBound = atmStrike - oneFifthAtm;
                        if (lowerBound < 0) lowerBound = 0; // Safety check

                        if (expiryDates != null && expiryDates.size() > 0) {

                            // Copies of the cached maps are trimmed, so every rebuild starts from
                            // the full strike list of this expiry.
                            LinkedHashMap cachedCall = (LinkedHashMap) callOiByStrike.get(expiryDates.get(selectedExpiryIndex).longValue(), null);
                            LinkedHashMap cachedPut = (LinkedHashMap) putOiByStrike.get(expiryDates.get(selectedExpiryIndex).longValue(), null);
                            // A missing map for this expiry leaves null here. The trimming loops
                            // then throw inside their try blocks, and the row loop does not run.
                            LinkedHashMap pricesCall = cachedCall != null ? new LinkedHashMap(cachedCall) : null;
                            LinkedHashMap pricesPut = cachedPut != null ? new LinkedHashMap(cachedPut) : null;

                            // Drop the leading strikes below the lower bound
                            try {
                                Iterator iteratorCalls = pricesCall.entrySet().iterator();
                                Iterator iteratorPuts = pricesPut.entrySet().iterator();

                                // Removal stops at the first strike at or above the lower bound,
                                // so only a leading run of low strikes is dropped. A lower strike
                                // that comes later stays.
                                while (iteratorCalls.hasNext()) {
                                    Map.Entry mapElement =
                                            (Map.Entry) iteratorCalls.next();
                                    float price = ((PriceValue) mapElement.getValue()).price;
                                    if (price < lowerBound) {
                                        iteratorCalls.remove();
                                    } else {
                                        break;
                                    }
                                }

                                while (iteratorPuts.hasNext()) {
                                    Map.Entry mapElement =
                                            (Map.Entry) iteratorPuts.next();
                                    float price = ((PriceValue) mapElement.getValue()).price;
                                    if (price < lowerBound) {
                                        iteratorPuts.remove();
                                    } else {
                                        break;
                                    }
                                }

                            } catch (Exception ignored) {
                            }

                            // Drop every strike above the upper bound
                            try {
                                Iterator iteratorCalls = pricesCall.entrySet().iterator();
                                Iterator iteratorPuts = pricesPut.entrySet().iterator();

                                // Unlike the lower bound, every entry is checked, so all strikes
                                // above the upper bound go wherever they appear.
                                while (iteratorCalls.hasNext()) {
                                    Map.Entry mapElement =
                                            (Map.Entry) iteratorCalls.next();
                                    float price = ((PriceValue) mapElement.getValue()).price;
                                    if (price > upperBound) {
                                        iteratorCalls.remove();
                                    }
                                }

                                while (iteratorPuts.hasNext()) {
                                    Map.Entry mapElement =
                                            (Map.Entry) iteratorPuts.next();
                                    float price = ((PriceValue) mapElement.getValue()).price;
                                    if (price > upperBound) {
                                        iteratorPuts.remove();
                                    }
                                }

                            } catch (Exception ignored) {
                            }


                            /*
                            Conversion from map to list
                             */
                            try {
                                if (optionModels == null) {
                                    optionModels = new ArrayList<>();
                                }
                                // The same list object is cleared and refilled, so the adapter,
                                // which holds this list, sees the new rows on its next redraw.
                                optionModels.clear();

                                for (Map.Entry<Float, PriceValue> entry : ((LinkedHashMap<Float, PriceValue>) pricesCall).entrySet()) {
                                    Float strikePrice = entry.getKey();
                                    PriceValue callPriceVal = entry.getValue();
                                    PriceValue putPriceVal = (PriceValue) pricesPut.get(strikePrice);

                                    // A strike becomes a row only when both a call and a put exist
                                    // for it. Call order decides the row order.
                                    if (callPriceVal != null && putPriceVal != null) {
                                        int exchValue = Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue();
                                        CallListModel callModel = new CallListModel(callPriceVal.precision, exchValue);
                                        PutListModel putModel = new PutListModel(putPriceVal.precision, exchValue);

                                        optionModels.add(new OptionListModel(callPriceVal.label, callModel, putModel));

                                        // Marks the ATM pair whose feed ticks feed callVolatility
                                        // and putVolatility. The ATM pair from an earlier expiry
                                        // stays selected when no strike matches exactly.
                                        if (strikePrice.floatValue() == strikeQuotes.get(1).price) {
                                            selectedCall = callModel;
                                            selectedPut = putModel;
                                        }
                                    }
                                }
                            } catch (Exception exception) {
                                new ErrorLogger(getContext()).logError("setOptionModelList()", "Error", exception.getMessage(), "DetailQuoteOptions", null);
                            }

                        }

                        // The adapter is built and attached only the first time. Later rebuilds
                        // reuse it and swap in the models and the ATM list.
                        if (optionAdapter == null && optionListView.getAdapter() == null) {
                            optionAdapter = new OptionChainAdapter(getActivity(), optionModels, strikeQuotes);
                            optionListView.setAdapter(optionAdapter);
                            optionAdapter.listener = new OptionChainCallbacks(OptionChainFragment.this);
                        } else {
                            OptionChainAdapter adapter = optionAdapter;
                            Context context = getContext();
                            adapter.context = context;
                            if (context != null) {
                                AppTheme.applyTheme((Activity) context);
                            }
                            // Theme is applied to the host activity before the full redraw.
                            adapter.models = optionModels;
                            adapter.updateAtmStrike(strikeQuotes);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        }, 1L);

        // Posted 1200 ms later, well after the 1 ms rebuild, so the position is restored on the
        // new rows.
        new Handler().postDelayed(new PositionUpdater(this), 1200L);
    }

    /**
     * Runs the expiry and strike loading on a background thread, then chooses on the main thread
     * between a snapshot request and a direct loadOptionChain.
     */
    public final class LoadOptionChainTask extends AsyncOperation<Void, Void, Void> {

        public LoadOptionChainTask() {
            super("LongOperation");
        }

        @Override
        public final Void doInBackground(Void[] voids) {
            // The two loads must run in this order, because loadOiByExpiry iterates the
            // expiryDates that loadExpiryDates has just set. A failure leaves the previous data in
            // place.
            try {
                /*
                Load all possible expiry dates for the chosen exchange, scrip and opttype
                 */
                loadExpiryDates(OptionChainFragment.this);

                /*
                For each expiry date, load prices in form of strike and calls
                 */
                loadOiByExpiry(OptionChainFragment.this);

            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // Online with a primary scrip, it sends a snapshot GET for the primary and selected
            // scrips, and FeedCallback handles the reply. In the other cases it loads the chain
            // from a price already held.
            try {
                if (primaryScrip != null) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        FragmentActivity activity = getActivity();

                        final String feedTypes = String.valueOf(FeedApiType.getBitValue(FeedApiType.FEEDBITS_DQ_OPTION_CHAIN));
                        int size = feedTypes.length();
                        long encodedFeedTypes = NetworkUtils.encodeRequest(feedTypes);

                        // Commodities (MX) always start at the first expiry
                        if (primaryScrip.getExchange() == Exchanges.MX) {
                            selectedExpiryIndex = 0;
                        }

                        // The request path carries the encoded feed bits, their digit count, and
                        // exchange-plus-code entries in the same format as subscribeFeed.
                        String request = "https://mobile-api.example/skleap/service/feed/getFeed/" + encodedFeedTypes + "/" + size + "/" + primaryScrip.getExchange().getValue() + primaryScrip.getLotSize();
                        if (selectedScrip != null)
                            request = request + "," + selectedScrip.getExchange().getValue() + selectedScrip.getLotSize();
                        if (TextUtils.isEmpty(request))
                            if (getActivity() != null && getActivity() instanceof MainActivity) {
                                loadOptionChain(((DetailQuoteFragment) getParentFragment()).lastPrice);
                            } else
                                loadOptionChain(underlyingPrice);
                        else {
                            FeedCallback listener = new FeedCallback(OptionChainFragment.this);
                            // Sent on the activity captured above. The chain loads in the callback
                            // instead of in this method.
                            new SkRequestSender(activity, request, new FeedListenerAdapter(listener)).sendGetRequest();
                        }

                    } else {
                        // Offline inside MainActivity, the parent DetailQuoteFragment's last price
                        // is used. Elsewhere underlyingPrice is used.
                        if (getActivity() != null && getActivity() instanceof MainActivity)
                            loadOptionChain(((DetailQuoteFragment) getParentFragment()).lastPrice);
                        else loadOptionChain(underlyingPrice);
                    }
                } else if (getActivity() != null && getActivity() instanceof MainActivity)
                    loadOptionChain(((DetailQuoteFragment) getParentFragment()).lastPrice);
                else loadOptionChain(underlyingPrice);

            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFeedUpdate(ArrayList<FeedItem> models) {
        // Updates are applied only while attached, and an empty or null batch is ignored. Loading
        // indicators are hidden once data arrives.
        if (getActivity() != null && isAdded() && models != null && models.size() > 0) {
            try {
                hideLoading();
                applyFeedUpdates(models);

            } catch (Exception e) {
                new ErrorLogger(getActivity()).logException("getFeedModels", "Error", e, "FragmentOptionChain");
            }
        }

        // Runs even for an empty batch, so rows queued earlier are still redrawn unless fetching
        // is suspended.
        if (!isFetchSuspended) {
            refreshChangedRows();
        }
    }

}
