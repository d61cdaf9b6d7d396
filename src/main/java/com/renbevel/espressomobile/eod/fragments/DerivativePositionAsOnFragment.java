/*
 * Fetches derivative positions for one segment and today's date, shows them in a sortable list,
 * and totals settle MTM and booked P/L into the footer. onCreateView reads the segment argument,
 * loads the sort arrows, routes header clicks to sortPositions, registers local broadcast
 * receivers and starts the first fetch through callPositionsApi. Swipe refresh runs the same fetch
 * without the progress dialog. The request is sent only after ConfirmationDialogs confirms, and
 * the response, error and cancel paths all call hideRefreshing. sortColumn and sortOrder persist
 * between fetches, so new results are re-sorted the way the user last chose. onResume broadcasts
 * the wanted ACTION_FILTER settings, and onDestroy unregisters the receivers.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import account.CustomerSession;
import portfolio.ui.PositionAdapter;
import app.eod.DashboardRequest;
import app.twofa2.ActionType;
import app.binding.ScrollableListBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import json.JsonParser;
import app.core2.ErrorLogger;
import app.model.response.TradeRecord;
import network.NetworkUtils;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ArrayList;

public class DerivativePositionAsOnFragment extends Fragment implements View.OnClickListener {
    public ScrollableListBinding2 binding;
    /**
     * Starts as the list the adapter was built with. Each 100 response that parses to a list
     * replaces it, and the adapter only sees the new list once sortPositions assigns
     * adapter.positions.
     */
    public List<TradeRecord> positions;
    public PositionAdapter adapter;
    /**
     * Defaults to NSE unless a non-empty segment argument is given. It goes to the adapter and to
     * the request, and it decides the adapter's precision.
     */
    public String segment = "NSE";
    /**
     * Column code matched by the switches in sortPositions and PositionComparator. 921 and any
     * code they don't list sort by scripCode and mark statusText.
     */
    public int sortColumn = 921;
    /**
     * Either 0 or 1, and shared by all columns. With 0 the comparator's ascending flag is false,
     * so it compares p1 to p2 and puts the smallest value first while the asc icon shows; 1
     * reverses both.
     */
    public int sortOrder;
    public Drawable ascSortIcon;
    public Drawable descSortIcon;
    public Drawable inactiveSortIcon;
    public FilterBroadcastReceiver filterReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * Today's date as dd-MMM-yyyy, set in onCreateView and sent both in the position request and
     * in the filter broadcast.
     */
    public String fromDate;
    public EodTabPositionReceiver tabChangeReceiver;

    public DerivativePositionAsOnFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_as_on, container, false, null);
        Bundle params = this.getArguments();
        if (params != null && params.containsKey("segment") && !TextUtils.isEmpty(params.getString("segment"))) {
            this.segment = params.getString("segment");
        }
        this.fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().getCurrentTime(), "dd-MMM-yyyy");
        // getArrowIcon with 0, 1 and 2 supplies the inactive, descending and ascending arrows. All
        // three must exist before resetSortIcons or sortPositions use them.
        int iconID = AppUtils.getInstance().getArrowIcon((byte)0);
        this.inactiveSortIcon = ContextCompat.getDrawable(this.getActivity(), iconID);
        iconID = AppUtils.getInstance().getArrowIcon((byte)1);
        this.descSortIcon = ContextCompat.getDrawable(this.getActivity(), iconID);
        iconID = AppUtils.getInstance().getArrowIcon((byte)2);
        this.ascSortIcon = ContextCompat.getDrawable(this.getActivity(), iconID);
        this.resetSortIcons();
        // Each of these views routes to onClick, which acts only on the ids it lists and ignores
        // any other.
        this.binding.footerContainer.setOnClickListener(this);
        this.binding.headerContainer.setOnClickListener(this);
        this.binding.countText.setOnClickListener(this);
        this.binding.subtitleText.setOnClickListener(this);
        this.binding.valueText.setOnClickListener(this);
        this.binding.titleText.setOnClickListener(this);
        this.binding.refreshLayout.setOnRefreshListener(new PositionRefreshListener(this));
        // The list is created before the adapter, so both start out holding the same instance.
        this.positions = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new PositionAdapter(this.positions, this.segment);
        this.binding.recyclerView.setAdapter(this.adapter);
        try {
            // When the view is recreated on the same fragment instance, the receivers from the
            // earlier onCreateView are removed first, so a broadcast isn't handled twice.
            if (this.broadcastManager != null) {
                this.broadcastManager.unregisterReceiver(this.filterReceiver);
                this.broadcastManager.unregisterReceiver(this.tabChangeReceiver);
            }
            this.filterReceiver = new FilterBroadcastReceiver(this);
            this.tabChangeReceiver = new EodTabPositionReceiver(this);
            this.broadcastManager = LocalBroadcastManager.getInstance(this.getActivity());
            // One receiver instance is registered under two filters, so it gets both the download
            // callback and the segment actions.
            this.broadcastManager.registerReceiver(this.filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
            this.broadcastManager.registerReceiver(this.filterReceiver, new IntentFilter("ACTION_FILTER_SEGMENT"));
            this.broadcastManager.registerReceiver(this.tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
        } catch (Exception ex) {
            // A failure here is only logged; the first fetch below still runs.
            new ErrorLogger(this.getActivity()).logError("initFilterBroadcastReceiver", "Error", ex, "DerivativePositionAsOnFragment");
        }
        // The first load shows the progress dialog; swipe refresh calls the same method with
        // false.
        this.callPositionsApi(true);
        return this.binding.getRoot();
    }

    /**
     * Static, so listeners that hold only the fragment can call it. It dismisses the shared
     * progress dialog and stops the swipe spinner if it is running.
     */
    public static void hideRefreshing(DerivativePositionAsOnFragment positionFragment) {
        AppUtils.getInstance().dismissProgress();
        if (positionFragment.binding.refreshLayout.isRefreshing()) {
            positionFragment.binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // If onCreateView never ran, broadcastManager is null, and the resulting exception is
            // caught and logged.
            this.broadcastManager.unregisterReceiver(this.filterReceiver);
            this.broadcastManager.unregisterReceiver(this.tabChangeReceiver);
        } catch (Exception ex) {
            new ErrorLogger(this.getActivity()).logError("onDestroy", "Error", ex, "DerivativePositionAsOnFragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the ACTION_FILTER settings are sent again each time the
        // fragment returns to the foreground.
        this.sendFilterRequest();
    }

    /**
     * Acts only when the activity is a MainActivity whose columnChooserContainer exists: it makes
     * that container fully transparent and then performs a back press. Any other activity type
     * makes the cast throw, which is caught and logged.
     */
    public static void closeFilter(DerivativePositionAsOnFragment positionFragment) {
        try {
            if (positionFragment.getActivity() != null && ((MainActivity)positionFragment.getActivity()).columnChooserContainer != null) {
                ((MainActivity)positionFragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                positionFragment.getActivity().onBackPressed();
            }
        } catch (Exception ex) {
            new ErrorLogger(positionFragment.getActivity()).logError("closeFilter", "Error", ex, "DerivativePositionAsOnFragment");
        }
    }

    public final void callPositionsApi(boolean showProgress) {
        try {
            // When offline, only the no-network alert is shown. No request is built, and stopping
            // the spinner is left to the caller, as PositionRefreshListener does.
            if (NetworkUtils.isOnline(this.getActivity())) {
                if (showProgress) {
                    AppUtils.getInstance().showProgress(this.getActivity(), true, null);
                }
                final DashboardRequest request = new DashboardRequest(this.getActivity());
                // The request carries the customer id, the segment and fromDate. The callback must
                // be set before request() is called in onConfirm.
                request.buildDateRequest(CustomerSession.getInstance().customerId, this.segment, this.fromDate);
                request.callback = new DashboardRequest.ResultListener(){

                    @Override
                    public void onResponse(int requestCode, String response) {
                        hideRefreshing(DerivativePositionAsOnFragment.this);
                        // Clearing first means that any code other than 100, or a body that parses
                        // to null, ends with an empty list and the empty state.
                        positions.clear();
                        // only a 100 response carries the position list
                        if (requestCode == 100) {
                            JsonParser parser = new JsonParser();
                            // The parser may return null, which keeps the cleared list.
                            List<TradeRecord> parsed = (List<TradeRecord>) parser.fromJson(new TypeToken<List<TradeRecord>>(){}.getType(), response);
                            if (parsed != null) {
                                positions = parsed;
                            }
                        }
                        if (positions != null) {
                            if (positions.size() > 0) {
                                // A non-empty result hides scrollContainer and shows the list.
                                // sortPositions with toggle false reapplies the last column and
                                // order without flipping it.
                                binding.scrollContainer.setVisibility(android.view.View.GONE);
                                binding.recyclerView.setVisibility(android.view.View.VISIBLE);
                                sortPositions(sortColumn, false);
                                binding.recyclerView.smoothScrollToPosition(0);
                            } else {
                                binding.scrollContainer.setVisibility(android.view.View.VISIBLE);
                                binding.recyclerView.setVisibility(android.view.View.GONE);
                            }
                            // Both totals are summed over every position. For two trades with
                            // bookedPL 100.5 and -20.25, the detail text gets 80.25 before
                            // formatting; an empty list shows 0 in both.
                            float bpl = 0.0f;
                            float mtm2 = 0.0f;
                            if (positions != null && positions.size() > 0) {
                                for (TradeRecord trade : positions) {
                                    try {
                                        bpl += trade.bookedPL;
                                        mtm2 += trade.settleMTM;
                                    } catch (Exception ignored) {}
                                }
                            }
                            // footerText shows the settle MTM total, and detailText shows the
                            // booked P/L total.
                            binding.footerText.setText(AppUtils.getInstance().formatFloatDigits(mtm2, 2));
                            binding.detailText.setText(AppUtils.getInstance().formatFloatDigits(bpl, 2));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideRefreshing(DerivativePositionAsOnFragment.this);
                    }
                };
                // The request is sent only once the confirmation succeeds; cancelling just clears
                // the progress and the spinner.
                ConfirmationDialogs.getInstance().requestConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback(){

                    @Override
                    public void onConfirm() {
                        request.request("https://mobile.example/service/portfolio/DerivativePositionAsOn");
                    }

                    @Override
                    public void onCancel() {
                        hideRefreshing(DerivativePositionAsOnFragment.this);
                    }
                });
            } else {
                DialogManager.getInstance(this.getActivity()).showNoNetworkAlert();
            }
        } catch (Exception ex) {
            new ErrorLogger(this.getActivity()).logError("callPositionsApi", "Error", ex, "DerivativePositionAsOnFragment");
        }
    }

    /**
     * Puts the inactive arrow on all six header views. sortPositions calls it first, so only the
     * active column keeps a direction arrow.
     */
    public final void resetSortIcons() {
        this.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
        this.binding.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
        this.binding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
        this.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
        this.binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
        this.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.inactiveSortIcon, null);
    }

    /**
     * Does nothing, not even toggling, when the list is null or empty.
     */
    public final void sortPositions(int column, boolean toggle) {
        if (this.positions != null && this.positions.size() > 0) {
            if (toggle) {
                // Flips between 0 and 1 only when called with toggle true, which header clicks do.
                this.sortOrder = this.sortOrder == 0 ? 1 : 0;
            }
            this.resetSortIcons();
            Drawable sortIcon = this.sortOrder == 0 ? this.ascSortIcon : this.descSortIcon;
            // 922, 923, 926, 927 and 928 each mark their own header; every other code, 921
            // included, marks statusText.
            switch (column) {
                case 922: {
                    this.binding.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
                case 923: {
                    this.binding.countText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
                case 926: {
                    this.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
                case 927: {
                    this.binding.valueText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
                case 928: {
                    this.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
                default: {
                    this.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, sortIcon, null);
                    break;
                }
            }
            // Sorts in place. adapter.positions is then reassigned because positions may be a
            // freshly parsed list the adapter has never seen.
            Collections.sort(this.positions, new PositionComparator(column, this.sortOrder));
            this.adapter.positions = this.positions;
            // currency segment shows four decimals, others two
            this.adapter.precision = this.segment.equalsIgnoreCase("CUR") ? 4 : 2;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Broadcasts the filter settings this screen wants: filter and download option 3, the date
     * field shown and preset to fromDate, search and note hidden, and radio position 0.
     */
    public final void sendFilterRequest() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_FILTER_OPTION", 3);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 3);
        intent.putExtra("KEY_SHOW_DATE", true);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_FROM_DATE", this.fromDate);
        intent.putExtra("KEY_SHOW_NOTE", false);
        intent.putExtra("KEY_RADIO_BTN_POSITION", 0);
        LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
    }

    /**
     * Each case stores the column and sorts with toggle true. Because sortOrder is shared, a click
     * on a different header also flips the order: from 0, clicking tvHeaderMtm gives order 1, the
     * desc icon and the largest settleMTM first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutScripName: {
                this.sortColumn = 921;
                this.sortPositions(921, true);
                break;
            }
            case R.id.tvHeaderNetRate: {
                this.sortColumn = 923;
                this.sortPositions(923, true);
                break;
            }
            case R.id.layoutNetQty: {
                this.sortColumn = 922;
                this.sortPositions(922, true);
                break;
            }
            case R.id.tvHeaderClose: {
                this.sortColumn = 926;
                this.sortPositions(926, true);
                break;
            }
            case R.id.tvHeaderMtm: {
                this.sortColumn = 927;
                this.sortPositions(927, true);
                break;
            }
            case R.id.tvHeaderBpl: {
                this.sortColumn = 928;
                this.sortPositions(928, true);
            }
        }
    }

    /**
     * Compares one numeric field per column code: 922 netQty, 923 netRate, 926 close, 927
     * settleMTM and 928 bookedPL; any other code compares scripCode strings case-sensitively. With
     * ascending false it compares p1 to p2, so netQty 5 comes before 10; with true the arguments
     * swap and 10 comes first.
     */
    public final class PositionComparator
    implements Comparator {
        public int column;
        public boolean ascending;

        public PositionComparator(int column, int sortOrder) {
            this.column = column;
            this.ascending = sortOrder != 0;
        }

        @Override
        public final int compare(Object o1, Object o2) {
            TradeRecord p1 = (TradeRecord)o1;
            TradeRecord p2 = (TradeRecord)o2;
            switch (this.column) {
                case 922: {
                    return this.ascending ? Integer.compare(p2.netQty, p1.netQty) : Integer.compare(p1.netQty, p2.netQty);
                }
                case 923: {
                    return this.ascending ? Float.compare(p2.netRate, p1.netRate) : Float.compare(p1.netRate, p2.netRate);
                }
                case 926: {
                    return this.ascending ? Float.compare(p2.close, p1.close) : Float.compare(p1.close, p2.close);
                }
                case 927: {
                    return this.ascending ? Float.compare(p2.settleMTM, p1.settleMTM) : Float.compare(p1.settleMTM, p2.settleMTM);
                }
                case 928: {
                    return this.ascending ? Float.compare(p2.bookedPL, p1.bookedPL) : Float.compare(p1.bookedPL, p2.bookedPL);
                }
            }
            return this.ascending ? p2.scripCode.compareTo(p1.scripCode) : p1.scripCode.compareTo(p2.scripCode);
        }
    }

}
