/*
 * Shows live quotes for the scrips that getFutureScrips returns for the primary scrip's FNO
 * exchange and trading symbol, leaving out the primary itself. It sorts them by name locally, or
 * by price or change through a server request. Scrips come in as a parcelable array, either from
 * the arguments or through onResult. loadScrips turns them into FeedList rows, buildFeedUrl turns
 * the rows plus the primary and optional secondary scrip into a code list and feed URL, and
 * refreshTask polls that URL on the handler. Feed replies update the rows and pass the primary and
 * secondary quotes to the parent DetailQuoteFragment.
 */
package marketdepth;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.binding.FutureQuoteBinding;
import app.binding.RowFutureQuoteBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.scripmaster.ScripQueries;
import app.ui.ScripNameComparator;
import app.ui.ScripNameTrimComparator;
import theme.AppTheme;
import feed.FeedItem;
import feed.FeedLoader;
import feed.FeedCallback2;
import feed.FeedEntry;
import ipo.ui.StringHelper;
import resources.ResourceHelper;
import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Future Quote Fragment
 */
public class FutureQuoteFragment extends Fragment implements BundleCallback, FeedLoader.FeedLoaderCallback, View.OnClickListener,
        DialogInterface.OnDismissListener {

    public FutureQuoteBinding binding;

    /**
     * Created in onViewCreated; refreshTask posts itself onto it, so polling must only start after
     * that.
     */
    public Handler handler;
    /**
     * True while a feed load is in flight; set by refreshTask and cleared by onFeedLoaded,
     * onFeedFailed, stopPolling and a run that finds no network.
     */
    public boolean requestPending;
    /**
     * Created on the first poll that has network, then reused for every later load.
     */
    public FeedLoader feedRequest;

    /**
     * Raw list of FeedList rows, each pairing a scrip with its latest FeedItem; the adapter reads
     * it directly, so every change must be followed by refreshAdapter or a notify.
     */
    public ArrayList scrips;
    public ScripAdapter adapter;
    public IScrip primaryScrip, secondaryScrip;

    /**
     * -1 means no sort has been chosen and -2 a local name sort; onClick sets 3 for the price
     * header and 255 for the change header, and both of those values are sent to the server.
     */
    public short sortColumn = -1;
    /**
     * Either 0 or 1, toggled by each header tap; 1 shows the descending arrow.
     */
    public byte sortOrder = 0;
    /**
     * Comma list built by buildFeedUrl; while it is empty, refreshTask sends nothing.
     */
    public String scripCodes = "";
    /**
     * Polled by refreshTask; it only changes when buildFeedUrl runs, so the row list and this URL
     * must be rebuilt together.
     */
    public String feedUrl = "";

    /**
     * The bundle must carry a non-empty array here, unlike onViewCreated, which tolerates a
     * missing one; a second element becomes the secondary scrip only when the array has exactly
     * two.
     */
    @Override
    public final void onResult(Bundle data) {
        Parcelable[] objs = data.getParcelableArray("ISCRIP_OBJECT_ARRAY");
        primaryScrip = (IScrip) objs[0];
        if (objs.length == 2)
            secondaryScrip = (IScrip) objs[1];
        else
            secondaryScrip = null;
        if (scrips != null) {
            scrips.clear();
        }
        // The reload rebuilds the rows, the URL and the polling for the new scrips.
        loadScrips();
    }

    /**
     * With sortColumn -2 the list is sorted in place and redrawn; otherwise a sort request is
     * posted and the current order is left unchanged here.
     */
    public final void sortScrips() {
        byte scripBytes[] = null;

        // -2 marks a local sort by scrip name; other columns are sorted by the server
        if (sortColumn == -2) {
            if (sortOrder == 0) {
                Collections.sort(scrips, new ScripNameTrimComparator());
            } else {
                Collections.sort(scrips, new ScripNameComparator());
            }
            sortColumn = -2;
            refreshAdapter();
        } else {
            // Each code is the FNO exchange value written in front of the row's getLotSize digits
            // and parsed as one int; e.g. exchange value 2 and 45678 give 245678, and a
            // concatenation too long for an int makes parseInt throw.
            for (int i = 0; i < scrips.size(); i++) {
                scripBytes = ArrayUtils.addAll(scripBytes,
                        NetworkUtils.intToBytes(Integer.parseInt(
                                "" + Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue()
                                        + ""
                                        + ((FeedList) scrips.get(i)).scrip.getLotSize())));
            }
            // The row count goes in front of the codes, so the payload is the count followed by
            // one encoded code per row, in list order.
            scripBytes = ArrayUtils.addAll(NetworkUtils.shortToBytes((short) scrips.size()), scripBytes);
            final long reqDigits = NetworkUtils.parseDigits("11");
            LinkedHashMap values = new LinkedHashMap();
            values.put("reqDigits", reqDigits);
            values.put("digits", 2);
            values.put("topPriority", (short) scrips.size());
            values.put("sortColumn", sortColumn);
            values.put("scripCodes", scripBytes);
            // Request type 3005 is posted with the values map; the reply goes to a FeedCallback2
            // holding this fragment and the sortOrder at the time of sending.
            new SkRequestSender(
                    getActivity(), values,
                    3005,
                    "https://feed.example/service/feed/leapGetSorting",
                    new FeedCallback2(this, sortOrder, "")
            ).sendPostRequest(2);
        }
    }

    /**
     * Rebuilds the rows from the primary scrip, then the URL, adapter, polling and empty view in
     * that order; the URL must be rebuilt before refreshFeed, or the poll would still use the old
     * code list. Nothing happens while primaryScrip is null.
     */
    public final void loadScrips() {
        if (primaryScrip != null) {
            if (scrips != null) {
                scrips.clear();
            }
            if (ScripQueries.getInstance().isFutureAvailable2(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(),
                    primaryScrip.getTradingSymbol())) {
                // Each row starts with an empty FeedItem keyed by exchange and the getLotSize
                // value, which later feed replies fill in.
                for (IScrip scrip : (ArrayList<IScrip>) ScripQueries.getInstance().getFutureScrips(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(),
                        primaryScrip.getTradingSymbol())) {
                    FeedList feedList = new FeedList();
                    feedList.scrip = scrip;
                    FeedItem item = new FeedItem();
                    item.exchange = scrip.getExchange().getValue();
                    item.scripCode = scrip.getLotSize();
                    feedList.feedItem = item;
                    scrips.add(feedList);
                }
                // Drops the first row whose getLotSize matches the primary's, since onFeedLoaded
                // forwards the primary's quote to the parent instead; only one match is removed.
                for (int i = 0; i < scrips.size(); i++) {
                    if (((FeedList) scrips.get(i)).scrip.getLotSize() == primaryScrip.getLotSize()) {
                        scrips.remove(i);
                        break;
                    }
                }
                // A sort chosen earlier is reapplied to the fresh rows; a server sort only sends
                // its request here.
                if (sortColumn != -1) {
                    sortScrips();
                }
            }
            buildFeedUrl();
            refreshAdapter();
            refreshFeed();
            // The empty view shows whenever no rows remain, including when no future is available;
            // the feed still polls for the primary and secondary in that case.
            if (scrips != null && scrips.size() > 0) {
                binding.noDataView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each pass rewrites scripCodes as all rows so far followed by the primary and, if set, the
     * secondary, so after the loop it holds every row and then those two. E.g. rows 245678 and
     * 245679 with a primary of exchange number 1 and code 1111 give "245678,245679,11111". Rows
     * use the FNO exchange value; the primary and secondary use getExchangeNumber of their
     * exchange name, cast to int.
     */
    public final void buildFeedUrl() {
        try {
            StringBuilder scripCodesBuilder = new StringBuilder();
            for (int i = 0; i < scrips.size(); i++) {
                if (scrips.get(i) != null) {
                    if (i > 0) {
                        scripCodesBuilder.append(",");
                    }
                    scripCodesBuilder.append(Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue());
                    scripCodesBuilder.append("");
                    scripCodesBuilder.append(((FeedList) scrips.get(i)).scrip.getLotSize());
                    scripCodes = scripCodesBuilder.toString();
                    scripCodes += ","+(int) Exchanges.getExchangeNumber(primaryScrip.getExchange().toString()) + primaryScrip.getLotSize();
                    if (secondaryScrip != null)
                        scripCodes += ","+(int) Exchanges.getExchangeNumber(secondaryScrip.getExchange().toString()) + secondaryScrip.getLotSize();
                }
            }
            // With no rows the loop sets nothing, so only the primary and the optional secondary
            // are polled.
            if (scrips.size() == 0) {
                scripCodes = ""+(int) Exchanges.getExchangeNumber(primaryScrip.getExchange().toString()) + primaryScrip.getLotSize();
                if (secondaryScrip != null)
                    scripCodes += ","+(int) Exchanges.getExchangeNumber(secondaryScrip.getExchange().toString()) + secondaryScrip.getLotSize();
            }
            // The URL path is the parsed request digits, then the length of the digit string, then
            // the code list; a two-character digit string gives a "/2/" segment. Any exception
            // leaves the fields as far as they had been updated.
            String reqDigits = String.valueOf(FeedApiType
                    .getBitValue(FeedApiType.FEEDBITS_SEARCH));
            feedUrl = "https://feed.example/service/feed/getFeed/" + NetworkUtils.parseDigits(reqDigits) + "/" + reqDigits.length()
                    + "/";
            feedUrl += scripCodes;
        } catch (Exception ignored) {
        }
    }

    public final void refreshAdapter() {
        // The first call creates and attaches the adapter; a new list view gets it attached, and
        // later calls only notify it.
        if (adapter == null) {
            adapter = new ScripAdapter();
            binding.recyclerView.setAdapter(adapter);
        } else if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * All three headers are first reset to the neutral arrow, so only the tapped one shows a
     * direction; sortOrder 1 gives the descending arrow and any other value the ascending one.
     * Drawable failures are swallowed and leave the arrows as they were.
     */
    public final void updateSortArrows(TextView tv, byte sortOrder) {
        try {
            Drawable upDrawable = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.both_unselected_arrow,
                    null);
            binding.tvScripName.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
            binding.tvLTP.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
            binding.chgHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        } catch (Exception ignored) {
        }
        try {
            if (sortOrder == 1) {
                Drawable downDrawable = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.desc_arrow,
                        null);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            } else {
                Drawable upDrawable = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.asc_arrow,
                        null);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels any scheduled poll and clears the pending flag before running one poll at once, so a
     * restart never leaves two scheduled poll chains on the handler.
     */
    public final void refreshFeed() {
        stopPolling();
        if (refreshTask != null) {
            refreshTask.run();
        }
    }

    public final void stopLoading() {
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Clearing requestPending lets the next run send a fresh load even while a reply to the last
     * one is still outstanding.
     */
    public final void stopPolling() {
        try {
            requestPending = false;
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each run sends one feed load and schedules itself again after AppUtils.timeIntervalMode
     * milliseconds; when that mode equals TimeInterval.MANUAL it runs only when called. If a load
     * is still pending it checks again after a tenth of the interval, e.g. 500 ms for an interval
     * of 5000.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!requestPending) {
                // An empty code list means there is nothing to poll, so the spinner is just
                // stopped and no further run is scheduled.
                if (!scripCodes.equals("")) {
                    requestPending = true;
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (feedRequest == null) {
                            feedRequest = new FeedLoader(getActivity());
                        }
                        feedRequest.load(feedUrl, FutureQuoteFragment.this);
                    } else {
                        // No request is sent without network, so the flag is cleared and the next
                        // run tries again.
                        requestPending = false;
                        DialogManager.getInstance(getActivity())
                                .showNoNetworkAlert();
                        stopLoading();
                    }
                    // The run is rescheduled whether or not the network was available, so a later
                    // run retries.
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(this, AppUtils.timeIntervalMode);
                    }
                } else {
                    stopLoading();
                }
            } else {
                if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                    handler.postDelayed(this, AppUtils.timeIntervalMode / 10);
                }
            }
        }
    };

    /**
     * Clearing the flag lets the next scheduled run try again.
     */
    @Override
    public final void onFeedFailed() {
        requestPending = false;
    }

    /**
     * Each quote for the primary or secondary scrip goes to the parent DetailQuoteFragment in its
     * own one-item list, and the whole response is then merged into the rows through
     * AppTheme.updateFeedList. The flag is cleared first, so any later exception still lets
     * polling go on but skips the list update. An empty response changes nothing.
     */
    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> response) {
        try {
            requestPending = false;
            if (response.size() > 0) {
                FeedItem item;
                for (int i = 0, feedsCount = response.size(); i < feedsCount; i++) {
                    item = response.get(i);
                    if (item.scripCode == primaryScrip.getLotSize() || (secondaryScrip != null && item.scripCode == secondaryScrip.getLotSize())) {
                        ArrayList<FeedItem> newResponse = new ArrayList<>();
                        newResponse.add(item);
                        ((DetailQuoteFragment) getParentFragment()).updateFeedItems(newResponse);
                        continue;
                    }
                }
                AppTheme.updateFeedList(false, response, scrips);
                refreshAdapter();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sorting needs at least two rows, and polling is stopped before any header is handled. The
     * name header toggles sortOrder, sorts in place, rebuilds the URL and restarts polling. The
     * price and change headers toggle the order, set column 3 or 255 and send a server sort only
     * when the network is up; otherwise only the alert shows.
     */
    @Override
    public void onClick(View v) {
        if (scrips.size() > 1) {
            stopPolling();
            switch (v.getId()) {
                case R.id.tvScripName:
                    if (sortOrder == 0) {
                        sortOrder = 1;
                        Collections.sort(scrips, new ScripNameComparator());
                    } else {
                        sortOrder = 0;
                        Collections.sort(scrips, new ScripNameTrimComparator());
                    }
                    sortColumn = -2;
                    updateSortArrows(binding.tvScripName, sortOrder);
                    adapter.notifyDataSetChanged();
                    buildFeedUrl();
                    refreshFeed();
                    break;
                case R.id.tvLTP:
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (sortOrder == 0)
                            sortOrder = 1;
                        else {
                            sortOrder = 0;
                        }
                        sortColumn = 3;
                        updateSortArrows(binding.tvLTP, sortOrder);
                        sortScrips();
                    } else {
                        DialogManager.getInstance(getActivity())
                                .showNoNetworkAlert();
                    }
                    break;
                case R.id.chg_Header:
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        if (sortOrder == 0)
                            sortOrder = 1;
                        else {
                            sortOrder = 0;
                        }
                        sortColumn = 255;
                        updateSortArrows(binding.chgHeader, sortOrder);
                        sortScrips();
                    } else {
                        DialogManager.getInstance(getActivity())
                                .showNoNetworkAlert();
                    }
                    break;
            }
        }
    }

    /**
     * Binds each FeedList row of the fragment's list to a row layout; it keeps no data of its own,
     * so getItemCount follows the list size.
     */
    public final class ScripAdapter extends RecyclerView.Adapter<ScripAdapter.ScripViewHolder> {
        public final FutureQuoteFragment fragment = FutureQuoteFragment.this;

        @Override
        public final ScripViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            RowFutureQuoteBinding itemRowBinding = (RowFutureQuoteBinding) StringHelper
                    .inflate(parent, R.layout.row_detail_quote_future, parent, false, null);
            return new ScripViewHolder(itemRowBinding);
        }

        @Override
        public final void onBindViewHolder(ScripViewHolder itemRowHolder, int position) {
            // The scrip is cast to DerivativesScripInfo for its cached name, so every row must
            // hold one.
            final FeedList feedScrip = (FeedList) scrips.get(position);
            itemRowHolder.binding.tvScripName.setText(
                    ((DerivativesScripInfo) feedScrip.scrip).getCachedName());
            itemRowHolder.binding.tvExchange
                    .setText(Exchanges.getExchangeString(feedScrip.scrip.getExchange().getValue()));

            itemRowHolder.binding.tvPrice.setText(feedScrip.feedItem.getPriceText());
            itemRowHolder.binding.tvChange.setText(feedScrip.feedItem.getChangeText());
            itemRowHolder.binding.tvChangePercent.setText(feedScrip.feedItem.getChangePercentText());
            // Price colour comes from price against base price; both change texts use the item's
            // own change colour. Any failure leaves the default colours.
            try {
                AppUtils.getInstance().setChangeColorText(getActivity(),
                        feedScrip.feedItem.getPriceText(),
                        feedScrip.feedItem.getPrice(), feedScrip.feedItem.getBasePrice(), feedScrip.feedItem.exchange, itemRowHolder.binding.tvPrice);
                feedScrip.feedItem.applyChangeColor(getActivity(),
                        itemRowHolder.binding.tvChange);
                feedScrip.feedItem.applyChangeColor(getActivity(),
                        itemRowHolder.binding.tvChangePercent);
            } catch (Exception e) {
            }

            // Listeners are rebuilt on every bind, so they carry the row's current FeedList and
            // position.
            itemRowHolder.binding.rowContainer.setOnClickListener(new FeedItemClickListener(this, feedScrip, position));
            itemRowHolder.binding.actionView.setOnClickListener(new ScripActionClickListener(this, feedScrip));
        }

        @Override
        public final int getItemCount() {
            return scrips.size();
        }

        public final class ScripViewHolder extends RecyclerView.ViewHolder {

            public RowFutureQuoteBinding binding;

            public ScripViewHolder(RowFutureQuoteBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for all later view access and must exist before onViewCreated uses
        // it.
        binding = (FutureQuoteBinding) DataBindingUtil.inflate(inflater, R.layout.detail_quote_future, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        stopPolling();
    }

    /**
     * Polling restarts when a dialog this fragment listens to is closed.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        refreshFeed();
    }

    /**
     * Polling stops while the fragment is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            stopPolling();
        } catch (Exception e) {
        }
    }

    /**
     * Polling restarts on resume, using whatever URL was last built.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            refreshFeed();
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the handler, list and layout before reading the scrips, since loadScrips fills the
     * list and binds the adapter. The array's first element is the primary; a second one is used
     * only when the array has exactly two.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        handler = new Handler();
        requestPending = false;
        scrips = new ArrayList<>();
        getActivity();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (args != null) {
            Parcelable[] objs = args.getParcelableArray("ISCRIP_OBJECT_ARRAY");
            primaryScrip = (IScrip) (objs != null ? objs[0] : null);
            secondaryScrip = (objs != null ? objs.length : 0) == 2 ? (IScrip) objs[1] : null;
            loadScrips();
            // The first arrow marks the name header with the current order, even though sortColumn
            // stays -1 until a tap.
            if (scrips.size() > 0) {
                updateSortArrows(binding.tvScripName, sortOrder);
            }
        }
        // A pull stops the spinner at once and reloads everything, which also restarts polling
        // through loadScrips.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                stopLoading();
                stopPolling();
                loadScrips();
            }
        });

        binding.tvScripName.setOnClickListener(this);
        binding.tvLTP.setOnClickListener(this);
        binding.chgHeader.setOnClickListener(this);
    }

    /**
     * When the list has as many entries as there are rows, the rows are rebuilt in the list's
     * order. Each entry's scripCode is looked up on the primary's FNO exchange and given a fresh
     * empty FeedItem; then the adapter, URL and polling are refreshed. A list of another size is
     * ignored, and a failure partway leaves only the rows built so far.
     */
    @Override
    public final void onFeedMessage(ArrayList list, String s) {
        try {
            if (list.size() == scrips.size()) {
                scrips.clear();
                for (int i = 0; i < list.size(); i++) {
                    IScrip scrip = ScripQueries.getInstance()
                            .getScripInfo(getContext(), Exchanges.getFNOExchangeValue(primaryScrip.getExchange()).getValue(),
                                    ((FeedEntry) list.get(i)).scripCode);
                    FeedList feedList = new FeedList();
                    feedList.scrip = scrip;
                    FeedItem item = new FeedItem();
                    item.exchange = scrip.getExchange().getValue();
                    item.scripCode = scrip.getLotSize();
                    feedList.feedItem = item;
                    scrips.add(feedList);
                }
                refreshAdapter();
                buildFeedUrl();
                refreshFeed();
            }
        } catch (Exception e) {
        }
    }
}
