/*
 * Shows the customer's trade list for one segment and date range, fetched from the trade-list
 * endpoint and shown through TradeListAdapter in a swipe-to-refresh RecyclerView. The public
 * segment, fromDate and toDate fields hold the filter state. EodFilterFragment writes them on
 * Apply, loadTradeList reads them to build the request, and sendFilterBroadcast publishes the
 * dates on resume and after each filter change. Local receivers for filter/download callbacks and
 * tab changes are kept from view creation until onDestroy. The refresh listener and the filter
 * overlay share the static stopRefreshing and closeFilter helpers.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import account.CustomerSession;
import portfolio.ui.TradeListAdapter;
import app.eod.DashboardRequest;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.binding.SwipeRefreshListBinding;
import app.dialog.DialogManager;
import json.JsonParser;
import app.core2.ErrorLogger;
import app.model.response.TradeRecord2;
import network.NetworkUtils;
import app.twofa2.ActionType;

public class TradeListFragment extends Fragment {
    /**
     * It is set only here, at construction, so unlike the dates a chosen segment survives the view
     * being recreated.
     */
    public String segment = "NSE";

    /**
     * Held as "dd-MMM-yyyy" text, the same form the filter labels show and parse.
     */
    public String fromDate;

    public String toDate;

    /**
     * The list the adapter displays. onResponse clears it and may replace it with a newly parsed
     * list, which is then handed to the adapter.
     */
    public List<TradeRecord2> trades;

    public TradeListAdapter adapter;

    public SwipeRefreshListBinding binding;

    public DownloadCallbackReceiver downloadReceiver;

    public TabChangeReceiver tabChangeReceiver;

    public LocalBroadcastManager broadcastManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_list, container, false, null);
        // Each new view resets the range to the first and last day of the current fiscal year,
        // overwriting dates chosen earlier.
        fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearStartMillis(), "dd-MMM-yyyy");
        toDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearEndMillis(), "dd-MMM-yyyy");
        binding.swipeRefresh.setOnRefreshListener(new TradeListRefreshListener(this));
        trades = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with the same list object as trades. Clearing trades therefore also
        // empties what the adapter holds until onResponse assigns a new list.
        adapter = new TradeListAdapter(getChildFragmentManager(), getActivity(), trades);
        binding.recyclerView.setAdapter(adapter);
        // Receivers are registered here, replacing those of an earlier view, and unregistered in
        // onDestroy; a failure here is logged and leaves them null, so onDestroy's unregister then
        // throws and is logged too.
        try {
            if (broadcastManager != null) {
                broadcastManager.unregisterReceiver(downloadReceiver);
                broadcastManager.unregisterReceiver(tabChangeReceiver);
            }
            downloadReceiver = new DownloadCallbackReceiver(TradeListFragment.this);
            tabChangeReceiver = new TabChangeReceiver(TradeListFragment.this);
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            broadcastManager.registerReceiver(downloadReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
            broadcastManager.registerReceiver(tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
        } catch (Exception ex) {
            new ErrorLogger(getActivity()).logError("initFilterBroadcastReceiver", "Error", ex, "TradeListFragment");
        }
        // The first load runs as soon as the view is built and shows the progress dialog.
        loadTradeList(true);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            broadcastManager.unregisterReceiver(downloadReceiver);
            broadcastManager.unregisterReceiver(tabChangeReceiver);
        } catch (Exception ex) {
            new ErrorLogger(getActivity()).logError("onDestroy", "Error", ex, "TradeListFragment");
        }
    }

    /**
     * Dismisses the progress dialog every time, then stops the swipe spinner only if it is
     * showing. Every callback path of loadTradeList ends here, as does the offline refresh path.
     */
    public static void stopRefreshing(TradeListFragment fragment) {
        AppUtils.getInstance().dismissProgress();
        if (fragment.binding.swipeRefresh.isRefreshing()) {
            fragment.binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Removes the filter overlay by clearing the container tint and then triggering the activity's
     * back handling, which pops the top back-stack entry. Nothing happens when the fragment is
     * detached or the container is null, and exceptions are only logged.
     */
    public static void closeFilter(TradeListFragment fragment) {
        try {
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
                ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                fragment.getActivity().onBackPressed();
            }
        } catch (Exception ex) {
            new ErrorLogger(fragment.getActivity()).logError("closeFilter", "Error", ex, "TradeListFragment");
        }
    }

    /**
     * Pull-to-refresh passes false because its own spinner is already showing. Offline, only the
     * no-network alert appears and no request is built.
     */
    public final void loadTradeList(boolean showProgress) {
        try {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (showProgress) {
                    AppUtils.getInstance().showProgress(getActivity(), true, null);
                }
                DashboardRequest apiRequest = new DashboardRequest(getActivity());
                // The request carries the current filter fields, so callers must set segment,
                // fromDate and toDate before calling.
                apiRequest.buildSegmentDateRangeRequest(CustomerSession.getInstance().customerId, segment, fromDate, toDate);
                apiRequest.callback = new DashboardRequest.ResultListener() {
                    @Override
                    public void onError(String errorMsg) {
                        // On error the current rows are kept, and the empty text only reflects
                        // whether any remain.
                        stopRefreshing(TradeListFragment.this);
                        if (trades != null) {
                            if (trades.size() > 0) {
                                binding.emptyText.setVisibility(View.GONE);
                            } else {
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onResponse(int requestType, String results) {
                        try {
                            // Clearing before parsing means a response whose requestType is not
                            // 100 leaves the list empty. For example, with requestType 101 nothing
                            // is parsed, the size is 0 and the empty text is shown.
                            trades.clear();
                            if (requestType == 100) {
                                JsonParser parser = new JsonParser();
                                Type tradeListMapCollectionType = new TypeToken<List<TradeRecord2>>() {
                                }.getType();
                                // The parser returns a new list, so the adapter reference is
                                // swapped below rather than relying on the cleared one. It may
                                // return null, which keeps the cleared list.
                                List<TradeRecord2> parsed = parser.fromJson(tradeListMapCollectionType, results);
                                if (parsed != null) {
                                    trades = parsed;
                                }
                            }
                            if (trades != null) {
                                adapter.trades = trades;
                                adapter.notifyDataSetChanged();
                                if (trades.size() > 0) {
                                    binding.emptyText.setVisibility(View.GONE);
                                    // The view jumps to the first row so new results are seen from
                                    // the top.
                                    binding.recyclerView.scrollToPosition(0);
                                } else {
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }
                                stopRefreshing(TradeListFragment.this);
                            } else {
                                stopRefreshing(TradeListFragment.this);
                            }
                        } catch (JsonSyntaxException ex) {
                            stopRefreshing(TradeListFragment.this);
                            // Parse errors stop the spinner; any other exception does the same
                            // in the block below.
                            new ErrorLogger(getActivity()).logError("onSuccess", "Error", ex, "TradeListFragment");
                        } catch (Exception ex) {
                            stopRefreshing(TradeListFragment.this);
                            new ErrorLogger(getActivity()).logError("onSuccess", "Error", ex, "TradeListFragment");
                        }
                    }
                };

                // the request is sent once the confirmation step lets it through
                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true,
                        2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onConfirm() {
                                apiRequest.request("https://trading.example/api/portfolio/getTradeList");
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling ends the load without a request, which stops the
                                // spinner and dismisses the progress dialog.
                                stopRefreshing(TradeListFragment.this);
                            }
                        });
            } else {
                // This branch does not stop the swipe spinner. TradeListRefreshListener checks the
                // network itself first and stops the spinner in that case.
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            }
        } catch (Exception ex) {
            // Exceptions while building or queuing the request are only logged.
            new ErrorLogger(getActivity()).logError("callTradeListApi", "Error", ex, "TradeListFragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Republishes the current dates each time the fragment resumes, including after a
        // recreated view has reset them to the fiscal-year defaults.
        sendFilterBroadcast();
    }

    public final void sendFilterBroadcast() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        // Both option extras are 6 here, while FilterBroadcastReceiver acts only on option 3 of
        // its callback action. The flags ask for the date to be shown, search hidden and the note
        // shown.
        intent.putExtra("KEY_FILTER_OPTION", 6);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 6);
        intent.putExtra("KEY_SHOW_DATE", true);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_FROM_DATE", fromDate);
        intent.putExtra("KEY_TO_DATE", toDate);
        intent.putExtra("KEY_SHOW_NOTE", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
