/*
 * Drives an indices quote screen. It keeps the working list `items`, built from two exchange
 * source lists (ncItems and bseItems), and turns the visible slice into a comma-separated code
 * string. That string is used to subscribe to a streaming feed through FeedManager or to poll an
 * HTTP feed through FeedLoader. Quotes from both paths are merged by applyFeedData, which
 * recolours rows by percent change and passes them to the fragment. Sort choices live in the
 * Market fragment's tabState, and refreshTask is the polling loop gated by refreshPending.
 */
package app.market.screen;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.ui.callbacks.IndicesView;
import app.ui.callbacks.ViewActionListener;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;

import app.dialog.DialogManager;

import app.io.ByteReader;

import app.feed2.FeedManager;
import app.feed2.FeedManager.FeedListener;

import app.indices.IndicesFragment;
import app.indices.IndicesItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import feed.FeedCallback2;
import feed.FeedEntry;
import feed.FeedItem;
import feed.FeedLoader;
import feed.FeedLoader.FeedLoaderCallback;

import app.market.MarketFragment;

import network.NetworkUtils;

import org.apache.commons.lang3.ArrayUtils;

import app.resources2.ScripItem;

import app.scripmaster.ScripQueries;

import app.trading.dialog.OrderDialogLauncher;

public final class MarketScreenPresenter implements ViewActionListener, FeedListener {
    /**
     * Filter choices for the exchange spinner: "All Indices" first, then each distinct upper-cased
     * label. filterByIndex reads this list by position.
     */
    public ArrayList<String> indexNames;
    public FeedLoader feedLoader;
    /**
     * items is the list that is shown and streamed. ncItems and bseItems are the per-exchange
     * sources that items is rebuilt from when the exchange is switched.
     */
    public ArrayList<ScripItem> items, ncItems, bseItems;
    /**
     * refreshPending is the gate refreshTask checks: true means the next run fetches, false means
     * it only re-posts itself. showAllItems chooses between the whole list and one page in
     * updateScripCodes.
     */
    public boolean feedRequested, showAllItems, refreshPending;
    /**
     * Window for the paged code string. The constructor sets pageStart to 0 and pageSize to at
     * most 10 when items is non-empty; otherwise both stay 0.
     */
    public int pageSize, pageStart;
    /**
     * Codes for the current slice: the exchange value directly followed by the getLotSize value,
     * joined by commas with no trailing comma. For example, exchange 1 with code 26000 gives
     * "126000".
     */
    public String scripCodes = "";
    public final IndicesView view;
    public final MarketFragment tabsFragment;
    public FragmentActivity activity;
    public Handler handler;
    public Exchanges exchange;
    /**
     * Polling loop posted on handler. A pending run on the indices tab fetches once and re-posts
     * after the full interval. On another tab it stops the feed and does not re-post. A run with
     * nothing pending keeps the loop alive at a tenth of the interval, so 1000 ms becomes 100 ms.
     * In MANUAL mode neither branch re-posts, so the loop ends after this run.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                if(refreshPending){
                    // Cleared before fetching, so the next run only fetches again once a feed
                    // result, a failure or a user action sets the flag back.
                    refreshPending = false;

                    if(((MainActivity) activity).currentTabName.equalsIgnoreCase("indices")){
                        fetchIndicesFeed();

                        if(AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()){
                            handler.postDelayed(this, AppUtils.timeIntervalMode);
                        }
                    }else {
                        stopFeed();
                        // stopFeed may clear the flag, so it is set again afterwards to keep a
                        // fetch due for whenever the loop is next run.
                        refreshPending = true;
                    }
                }else if(handler!=null) {
                    if(AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()){
                        handler.postDelayed(this, (AppUtils.timeIntervalMode / 10));
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Needs a fragment tagged "Market" in the support fragment manager, since tabState is read at
     * once. Starts on the exchange from the "NSE" short string with items copied from ncItems. It
     * then builds the code string, which may subscribe, and the spinner names.
     */
    public MarketScreenPresenter(final FragmentActivity context, IndicesView view) {
        this.view = view;
        this.activity = context;
        tabsFragment = (MarketFragment) activity.getSupportFragmentManager().findFragmentByTag("Market");
        handler = new Handler();
        items = new ArrayList();
        indexNames = new ArrayList();
        ncItems = new ArrayList();
        bseItems = new ArrayList();
        feedLoader = new FeedLoader(activity);
        exchange = Exchanges.fromShortString("NSE");

        ncItems = ScripQueries.getInstance().getIndicesScrips(context, exchange);
        bseItems = ScripQueries.getInstance().getIndicesScrips(context, Exchanges.fromShortString("BSE"));
        // items becomes its own list holding the same ScripItem objects as ncItems. Sorting items
        // leaves ncItems' order alone, but field updates show through both lists.
        items.addAll(ncItems);
        // Restores the show-all choice kept in the tab state.
        showAllItems = tabsFragment.tabState.pending;

        // pageSize is capped at 10: with 25 items the page covers positions 0 to 9, and with 4
        // items the page size is 4.
        if (items != null && items.size() > 0) {
            pageStart = 0;
            pageSize = (Math.min(items.size(), 10));
        }

        updateScripCodes();
        loadIndexNames();
    }

    /**
     * One polling fetch. It builds a feed path from the indices feed bits and the current code
     * string, and loads it through FeedLoader with a PresenterFeedCallback. With no items nothing
     * is sent. When offline, it shows the alert, redraws the current items and ends polling.
     */
    public void fetchIndicesFeed() {
        try {
            if (NetworkUtils.isOnline(activity)) {
                String feedBitVal = FeedApiType.getBitValue(FeedApiType.FEEDBITS_INDICES);
                // The path carries the bits twice: as the number from ByteReader.toLong and as
                // their string length.
                String encodedVal = String.valueOf(ByteReader.toLong(feedBitVal));

                String sendDataURL = "https://mobile.example/skleap/service/feed/getFeed/" + encodedVal + "/" + feedBitVal.length() + "/";

                if(items != null && items.size() > 0){
                    sendDataURL += scripCodes;
                    feedLoader.load(sendDataURL, new PresenterFeedCallback(MarketScreenPresenter.this));
                }
            } else {
                DialogManager.getInstance(activity).showNoNetworkAlert();
                ((IndicesFragment) view).showQuotes(items, showAllItems);
                // Clearing the flag before stopFeed ends polling even when the streaming feed is
                // connected, because in that case stopFeed leaves the flag alone.
                refreshPending = false;
                stopFeed();
                ((IndicesFragment) view).binding.refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps a percent change to a colour resource in bands of 1. Above 4, 3, 2, 1 and 0 give
     * indiced1 to indiced5, and exactly 0 gives indiced6. Below -4, -3, -2 and -1 give indiced11
     * to indiced8, and -1 up to just under 0 gives indiced7. For example, 2.5 gives indiced3 and
     * -1 gives indiced7. Each result uses alpha 225; with no activity or a failed lookup it
     * returns a fixed grey.
     */
    public final int colorForChange(float value) {
        try {
            if (activity != null) {
                if (value > 4) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced1), 225);
                } else if (value > 3) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced2), 225);
                } else if (value > 2) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced3), 225);
                } else if (value > 1) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced4), 225);
                } else if (value > 0) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced5), 225);
                } else if (value == 0) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced6), 225);
                } else if (value < -4) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced11), 225);
                } else if (value < -3) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced10), 225);
                } else if (value < -2) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced9), 225);
                } else if (value < -1) {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced8), 225);
                } else {
                    return ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.indiced7), 225);
                }
            }
        } catch (Exception e) {
        }

        return Color.parseColor("#5d5d5d");
    }

    /**
     * Streaming ticks take the same merge path as polled results.
     */
    @Override
    public final void onFeedUpdate(ArrayList<FeedItem> streamList) {
        applyFeedData(streamList);
    }

    /**
     * refresh(true) always takes the stop-and-poll branch. A connect notice therefore runs
     * refreshTask at once with a fetch due.
     */
    @Override
    public final void onConnect() {
        refresh(true);
    }

    /**
     * Cancels any queued polling run and clears the flag, then re-subscribes with the current
     * codes.
     */
    @Override
    public final void onDisconnect() {
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }

        refreshPending = false;
        subscribeFeed();
    }

    /**
     * Handles a click on the server-sorted column. It clears the name sort with -1, then toggles
     * the key: 1 becomes 0 with the asc arrow, and anything else becomes 1 with the desc arrow. It
     * then asks the server to reorder. NC keeps its state in sortOrder/sortField, and other
     * exchanges in filterIndex/filterKind. oView must be a TextView. In MANUAL mode it also
     * refreshes once, since no loop runs.
     */
    @Override
    public final void onTooltipRequested(View oView) {
        try{
            if (NetworkUtils.isOnline(activity)) {
                ((IndicesFragment) view).resetSortArrows();

                if(exchange == Exchanges.NC){
                    // -1 marks the local name sort as off, so onDismiss replays this column's sort
                    // instead of the name sort.
                    tabsFragment.tabState.sortOrder = -1;

                    if (tabsFragment.tabState.sortField != 1) {
                        tabsFragment.tabState.sortField = 1; // descending order
                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc_arrow, 0);
                    } else {
                        tabsFragment.tabState.sortField = 0; // ascending order
                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asc_arrow, 0);
                    }
                }else {
                    tabsFragment.tabState.filterIndex = -1;

                    if (tabsFragment.tabState.filterKind != 1) {
                        tabsFragment.tabState.filterKind = 1;
                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc_arrow, 0);
                    } else {
                        tabsFragment.tabState.filterKind = 0;
                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asc_arrow, 0);
                    }
                }

                requestServerSort();

                if(AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()){
                    refresh(false);
                }
            } else {
                DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        }catch(Exception e){
        }
    }

    /**
     * Handles a click on the name column. It marks the server sort off with -1 and toggles the
     * exchange's local order between 1 (ascending by trading symbol) and 0 (descending). It then
     * sorts items in place and redraws them.
     */
    @Override
    public final void onViewSelected(View oView) {
        try{
            if (NetworkUtils.isOnline(activity)) {
                ((IndicesFragment) view).resetSortArrows();

                if(exchange == Exchanges.NC){
                    tabsFragment.tabState.sortField = -1;

                    if (tabsFragment.tabState.sortOrder != 1) {
                        tabsFragment.tabState.sortOrder = 1; // ascending order

                        Collections.sort(items, new NcNameAscComparator());

                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asc_arrow, 0);
                    } else {
                        tabsFragment.tabState.sortOrder = 0; // descending order

                        Collections.sort(items, new NcNameDescComparator());

                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc_arrow, 0);
                    }
                }else {
                    tabsFragment.tabState.filterKind = -1;

                    if (tabsFragment.tabState.filterIndex != 1) {
                        tabsFragment.tabState.filterIndex = 1;

                        Collections.sort(items, new NameAscComparator());

                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.asc_arrow, 0);
                    } else {
                        tabsFragment.tabState.filterIndex = 0;

                        Collections.sort(items, new NameDescComparator());

                        ((TextView)oView).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.desc_arrow, 0);
                    }
                }

                ((IndicesFragment) view).showQuotes(items, showAllItems);
                // Rebuilt after sorting, because the visible page now holds different items.
                updateScripCodes();

                if(AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()){
                    refresh(false);
                }
            } else {
                DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        }catch(Exception e){
        }

    }

    /**
     * Switches the screen to the exchange from the "NSE" short string. It rebuilds the index
     * names, and rebuilds items from ncItems filtered by range.first. It restyles the two columns,
     * replays whichever sort was active, and redraws.
     */
    @Override
    public final void onDismiss() {
        try{
            ((IndicesFragment) view).resetSortArrows();
            tabsFragment.tabState.visible = true;

            // Set before the rebuild so that the next polling run fetches quotes for the new list.
            refreshPending = true;
            exchange = Exchanges.fromShortString("NSE");
            items.clear();
            loadIndexNames();
            // range.first holds the spinner position chosen for this exchange. Position 0 is "All
            // Indices", which copies the whole source list.
            filterByIndex(tabsFragment.tabState.range.first, ncItems);
            ((IndicesFragment) view).setupExchangeSpinner(exchange, indexNames, tabsFragment.tabState.range);
            ((IndicesFragment) view).styleSecondColumn(R.color.appBrandColor, false);
            ((IndicesFragment) view).styleFirstColumn(AppUtils.getInstance().getThemeColor(activity, R.attr.contentBgStyle), true);

            // flip the stored order, the sort handler flips it back and re-applies the sort
            if(tabsFragment.tabState.sortOrder != -1){
                // For example, sortOrder 0 is set to 1 here, and onViewSelected then toggles it
                // back to 0, re-sorting descending.
                if(tabsFragment.tabState.sortOrder == 0){
                    tabsFragment.tabState.sortOrder = 1;
                }else if(tabsFragment.tabState.sortOrder == 1){
                    tabsFragment.tabState.sortOrder = 0;
                }

                ((IndicesFragment) view).presenter.onViewSelected(((IndicesFragment) view).binding.emptyText);
            }else if(tabsFragment.tabState.sortField != -1){
                if(tabsFragment.tabState.sortField == 0){
                    tabsFragment.tabState.sortField = 1;
                }else if(tabsFragment.tabState.sortField == 1){
                    tabsFragment.tabState.sortField = 0;
                }

                ((IndicesFragment) view).presenter.onTooltipRequested(((IndicesFragment) view).binding.footerText);
            }

            ((IndicesFragment) view).showQuotes(items, showAllItems);

            if(AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()){
                refresh(false);
            }
        }catch(Exception e){
        }
    }

    /**
     * Mirror of onDismiss for the exchange from the "BSE" short string. It uses bseItems,
     * range.second and the filterIndex/filterKind pair.
     */
    @Override
    public final void onConfirm() {
        try {
            ((IndicesFragment) view).resetSortArrows();
            tabsFragment.tabState.visible = false;
            exchange = Exchanges.fromShortString("BSE");

            refreshPending = true;
            items.clear();
            loadIndexNames();
            // range.second holds this exchange's spinner position, with 0 meaning all of bseItems.
            filterByIndex(tabsFragment.tabState.range.second, bseItems);
            ((IndicesFragment) view).setupExchangeSpinner(exchange, indexNames, tabsFragment.tabState.range);
            ((IndicesFragment) view).styleFirstColumn(R.color.appBrandColor, false);
            ((IndicesFragment) view).styleSecondColumn(AppUtils.getInstance().getThemeColor(activity, R.attr.contentBgStyle), true);

            // flip the stored order, the sort handler flips it back and re-applies the sort
            if(tabsFragment.tabState.filterIndex != -1){
                if(tabsFragment.tabState.filterIndex == 0){
                    tabsFragment.tabState.filterIndex = 1;
                }else if(tabsFragment.tabState.filterIndex == 1){
                    tabsFragment.tabState.filterIndex = 0;
                }

                ((IndicesFragment) view).presenter.onViewSelected(((IndicesFragment) view).binding.emptyText);
            }else if(tabsFragment.tabState.filterKind != -1){
                if(tabsFragment.tabState.filterKind == 0){
                    tabsFragment.tabState.filterKind = 1;
                }else if(tabsFragment.tabState.filterKind == 1){
                    tabsFragment.tabState.filterKind = 0;
                }

                ((IndicesFragment) view).presenter.onTooltipRequested(((IndicesFragment) view).binding.footerText);
            }

            ((IndicesFragment) view).showQuotes(items, showAllItems);

            if(AppUtils.timeIntervalMode == TimeInterval.MANUAL.getValue()){
                refresh(false);
            }
        }catch (Exception e){
        }
    }

    /**
     * Toggles between one page and all items and stores the choice in tabState. It then rebuilds
     * the code string so the subscription follows the new row count.
     */
    @Override
    public final void onCancel() {
        showAllItems = !showAllItems;
        tabsFragment.tabState.pending = showAllItems;
        ((IndicesFragment) view).setDisplayMode(showAllItems);
        refreshPending = true;
        updateScripCodes();
    }

    /**
     * Asks the server for an order of the current items. The body packs a short count followed by
     * each encoded code. sortBy comes from sortField for NC and from filterKind otherwise. Only
     * onFeedMessage acts on the reply: each reply entry pulls the old items with the same code and
     * exchange value, in reply order.
     */
    public final void requestServerSort() {
        if (NetworkUtils.isOnline(activity)) {
            try {
                byte scripByte[] = null;

                for(int i = 0; i < items.size(); i++){
                    // The numeric code is the exchange value's digits followed by getLotSize's
                    // digits, parsed back to int: 1 and 26000 give 126000. A concatenation beyond
                    // int range throws, and the whole request is abandoned.
                    int scripCode = Integer.parseInt(items.get(i).scrip.getExchange().getValue() + "" + items.get(i).scrip.getLotSize());
                    byte tempMsgByte[] = NetworkUtils.encodeScripCode(scripCode);
                    // ArrayUtils.addAll accepts a null first array, so the first iteration needs
                    // no special case. With no items, only the count is sent.
                    scripByte = ArrayUtils.addAll(scripByte, tempMsgByte);
                }

                byte[] topPriorityBytes = NetworkUtils.encodeShort((short) items.size());
                byte[] msgByte = ArrayUtils.addAll(topPriorityBytes, scripByte);

                String feedBitVal = "11";
                long reqDigits = NetworkUtils.parseLong(feedBitVal);

                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("reqDigits", reqDigits);
                linkedHashMap.put("digits", 2);
                linkedHashMap.put("topPriority", (short) items.size());
                linkedHashMap.put("sortColumn", (short) 3);
                linkedHashMap.put("scripCodes", msgByte);

                byte sortBy = 0;
                if(exchange == Exchanges.NC){
                    sortBy = tabsFragment.tabState.sortField;
                }else {
                    sortBy = tabsFragment.tabState.filterKind;
                }

                FeedLoaderCallback callback = new FeedLoaderCallback() {
                    @Override
                    public void onFeedFailed() {

                    }

                    @Override
                    public void onFeedLoaded(ArrayList<FeedItem> feedList) {

                    }

                    @Override
                    public void onFeedMessage(ArrayList sortedList, String request) {
                        // A reply of a different length is ignored, and the current order is kept.
                        if (sortedList.size() == items.size()) {
                            // Snapshot taken before clearing, since the matching below reads from
                            // it.
                            ArrayList<ScripItem> oldItems = new ArrayList<>(items);
                            items.clear();
                            ArrayList<ScripItem> newItems = new ArrayList<>(0);
                            // one entry per sorted item; the list itself is not used
                            ArrayList<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedList, 10));

                            for (FeedEntry entry : (ArrayList<FeedEntry>) sortedList) {
                                ArrayList<ScripItem> childList = new ArrayList<>();

                                for (ScripItem scripItem : oldItems) {
                                    boolean found = scripItem.scrip.getLotSize() == entry.scripCode && scripItem.scrip.getExchange().getValue() == entry.exchangeCode;

                                    if (found) {
                                        childList.add(scripItem);
                                    }
                                }

                                for (ScripItem item : childList) {
                                    // Rebuilt rows copy only scrip and label; fields such as price
                                    // and colour are not carried over until the next feed merge.
                                    ScripItem scripItem = new ScripItem();
                                    scripItem.scrip = item.scrip;
                                    scripItem.scrip.setExchange(Exchanges.fromInteger(entry.exchangeCode));
                                    scripItem.scrip.setLotSize(item.scrip.getLotSize());
                                    scripItem.label = item.label;
                                    newItems.add(scripItem);
                                }

                                mapped.add(Unit.INSTANCE);
                            }

                            // items now points to the new list. The rebuilt code string
                            // re-subscribes in the server's order.
                            items = newItems;
                            ((IndicesFragment) view).showQuotes(items, showAllItems);

                            updateScripCodes();
                        }
                    }
                };

                // sortBy is passed through FeedCallback2, not in the request map.
                FeedCallback2 feedCallback = new FeedCallback2(callback, sortBy,"");
                SkRequestSender requestSender = new SkRequestSender(activity, linkedHashMap,
                        3005, "https://mobile.example/skleap/service/feed/leapGetSorting", feedCallback);
                requestSender.sendPostRequest(2);
            }catch (Exception e) {
            }
        } else {
            ((IndicesFragment) view).binding.refreshLayout.setRefreshing(false);
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Wires the exchange popup to an IndicesItemClickListener, registers it with DialogManager as
     * listPopup, and shows it. Any exception is ignored.
     */
    @Override
    public final void onReset() {
        IndicesFragment fragment = (IndicesFragment) view;

        try {
            fragment.exchangePopup.setOnItemClickListener(new IndicesItemClickListener(fragment));
            DialogManager.getInstance(fragment.getActivity()).listPopup = fragment.exchangePopup;
            fragment.exchangePopup.show();
        } catch (Exception e) {
        }
    }

    /**
     * Acts only on the indices tab. It makes this presenter the FeedManager listener and updates
     * the subscription to scripCodes with the indices feed bits. feedRequested is passed and then
     * reset, so a true value serves one subscription only.
     */
    public final void subscribeFeed() {
        try{
            String trade = ((MainActivity) activity).currentTabName;

            if ("indices".equalsIgnoreCase(trade)) {
                String feedBits = FeedApiType.getBitValue(FeedApiType.FEEDBITS_INDICES);

                FeedManager.getInstance().listener = this;
                FeedManager.getInstance().updateFeedSubscription(activity, scripCodes, feedBits, feedRequested);
                feedRequested = false;
            }
        }catch (Exception e){
        }
    }

    /**
     * Rebuilds scripCodes from either the page window or the whole list, then re-subscribes when
     * FeedManager allows it. For example, with 25 items, paged, pageStart 0 and pageSize 10, items
     * 0 to 9 are joined; in show-all mode all 25 are joined. An empty list keeps the old string.
     */
    public final void updateScripCodes() {
        if (items != null && items.size() > 0) {
            try {
                int start;
                int last;

                if (!showAllItems) {
                    start = pageStart;
                    last = pageSize + start;

                    // Clamps the window at the end: start 20 with size 10 on 25 items stops at 25.
                    if (last > items.size()) {
                        last = items.size();
                    }
                } else {
                    start = 0;
                    last = items.size();
                }

                StringBuilder builder = new StringBuilder();

                for (int i = start; i < last; i++) {
                    builder.append(items.get(i).scrip.getExchange().getValue())
                            .append(items.get(i).scrip.getLotSize())
                            .append(",");
                }

                scripCodes = builder.toString();
                // Drops the trailing comma. If the window is empty, lastIndexOf gives -1 and
                // substring throws; scripCodes stays empty and no subscription is made.
                int idx = scripCodes.lastIndexOf(",");
                scripCodes = scripCodes.substring(0, idx);

                if (FeedManager.getInstance().canReconnect(activity)) {
                    subscribeFeed();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends to items, without clearing it first, each entry of list whose label equals the
     * indexNames entry at indexPos, ignoring case. The "All Indices" entry appends the whole list.
     * A position out of range throws before any add and skips the code rebuild.
     */
    public final void filterByIndex(int indexPos, ArrayList<ScripItem> list) {
        try{
            if (!indexNames.get(indexPos).equalsIgnoreCase("All Indices")) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).label.equalsIgnoreCase(indexNames.get(indexPos))) {
                        items.add(list.get(i));
                    }
                }
            }else{
                items.addAll(list);
            }

            updateScripCodes();
        }catch (Exception e){
        }
    }

    /**
     * Reads the index scrips for the current exchange afresh and collects distinct labels, in
     * upper case, after the fixed first entry. filterByIndex compares ignoring case, so
     * upper-casing does not affect matching.
     */
    public final void loadIndexNames() {
        try {
            indexNames.clear();
            ArrayList<ScripItem> indexItemList = ScripQueries.getInstance().getIndicesScrips(activity, exchange);
            indexNames.add("All Indices");

            if (indexItemList != null && indexItemList.size() > 0) {
                for (ScripItem item : indexItemList) {
                    if (!indexNames.contains(item.label.toUpperCase())) {
                        indexNames.add(item.label.toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up full scrip details by the row's exchange value and getLotSize value. If found, it
     * stops the feed and opens the order dialog, whose confirm resumes updates through
     * refresh(false). position must be a valid index in arr.
     */
    public final void openScripDetail(FragmentActivity activity, int position, final ArrayList<ScripItem> arr) {
        try {
            if(arr != null && arr.size() > 0){
                int exchCode = arr.get(position).scrip.getExchange().getValue();
                int scripCode = arr.get(position).scrip.getLotSize();
                ScripQueries scripQueries = ScripQueries.getInstance();
                IScrip scrip = scripQueries.getScripInfo2(activity, exchCode, scripCode);

                if(scrip != null){
                    stopFeed();

                    OrderDialogLauncher orderDialogLauncher = OrderDialogLauncher.getInstance();

                    orderDialogLauncher.showOrderDialog(activity, activity.getSupportFragmentManager(),
                            scrip, "", new RefreshOnCloseCallback(this), null);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Merges feed rows into the current items by matching getLotSize to scripCode. Each match
     * moves the old price into openValue before taking the new one. tempItems is a new list, but
     * it holds the same ScripItem objects as items, so the updates land on items too.
     */
    public final void applyFeedData(ArrayList<FeedItem> streamList) {
        try{
            ((IndicesFragment) view).binding.refreshLayout.setRefreshing(false);
            // Setting the flag lets the next polling run fetch again.
            refreshPending = true;

            ArrayList<ScripItem> tempItems = new ArrayList<>(items);

            if (streamList != null) {
                for (int i = 0; i < items.size(); i++) {
                    for (int j = 0; j < streamList.size(); j++) {
                        if (items.get(i).scrip.getLotSize() == streamList.get(j).scripCode) {
                            tempItems.get(i).minValue = streamList.get(j).getMinValue();
                            tempItems.get(i).openValue = tempItems.get(i).price;
                            tempItems.get(i).price = streamList.get(j).getPrice();
                            tempItems.get(i).updateLowHigh(streamList.get(j).getBaseValue());
                            tempItems.get(i).updateVol(streamList.get(j).getVolume());

                            final String net = streamList.get(j).getChangePercent();

                            // "N/A" leaves the row's percent and colour unchanged.
                            if (!net.equalsIgnoreCase("N/A")) {
                                final String[] changeParts = net.split("%");
                                // "1.25%" splits to "1.25". A value that is not numeric keeps the
                                // row's old percent and colour.
                                try {
                                    final float value = Float.parseFloat(changeParts[0]);
                                    tempItems.get(i).maxValue = value;
                                    tempItems.get(i).defaultColor = colorForChange(value);
                                } catch (Exception e) {
                                }
                            }

                            // Stops at the first feed row with this code, so later duplicates are
                            // skipped.
                            break;
                        }
                    }
                }

                // Fills an empty exchange source list from the merged rows, but only while that
                // exchange's spinner is on position 0.
                if (exchange == Exchanges.NC && tabsFragment.tabState.range.first == 0 && ncItems.size() <= 0) {
                    ncItems.addAll(tempItems);
                } else if (exchange == Exchanges.BC && tabsFragment.tabState.range.second == 0 && bseItems.size() <= 0) {
                    bseItems.addAll(tempItems);
                }

                ((IndicesFragment) view).showQuotes(tempItems, showAllItems);
            }
        }catch (Exception e){
        }
    }

    /**
     * false with a reconnectable feed re-subscribes. Otherwise (true, or no reconnect) it stops
     * the feed, marks a fetch due and runs refreshTask at once on the calling thread.
     */
    public final void refresh(boolean value) {
        try{
            if (!value && FeedManager.getInstance().canReconnect(activity)) {
                subscribeFeed();
            } else {
                stopFeed();
                refreshPending = true;

                if (refreshTask != null) {
                    refreshTask.run();
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * When connected, it defers to FeedManager.sendPendingFeed and leaves the polling state alone.
     * When not connected, it cancels queued polling runs and clears the flag, which ends the loop.
     */
    public final void stopFeed() {
        if(FeedManager.getInstance().isConnected()){
            FeedManager.getInstance().sendPendingFeed();
        }else{
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }

            refreshPending = false;
        }
    }
}
