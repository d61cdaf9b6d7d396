/*
 * Shows the pay-when-you-profit orders for one segment and date range, fed by the host screen's
 * broadcasts. The view holds the fetched records in reports, and showReports rebuilds the totals
 * and the list from them. Segment, dates and search text live in fields that survive view
 * recreation. Loading goes through a network check, an optional progress spinner and a
 * confirmation step before the request is sent. The reply replaces reports, and the progress and
 * pull-to-refresh indicator are cleared on every ending. The filter panel is added to the host's
 * container and reports back through a callback that updates these fields.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.List;

import account.CustomerSession;
import app.binding.RecyclerListBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core2.ErrorLogger;
import app.dialog.DialogManager;
import app.eod.DashboardRequest;
import app.model.response.PayWhenYouProfitRecord;
import app.stickyheader.LayoutManagerCallback;
import app.stickyheader.StickyHeaderAdapter;
import app.twofa2.ActionType;
import json.JsonParser;
import network.NetworkUtils;
import portfolio.ui.TradeAdapterHost;

/**
 * Pay-when-you-profit report: the orders of one segment and date range, grouped by date under
 * sticky headers, with totals (trades, free trades, brokerage saved, profit/loss) above the list.
 * The host screen's filter, download and search broadcasts drive it.
 */
public class EodPayWhenYouProfitFragment extends Fragment {
    public RecyclerListBinding2 binding;
    /**
     * This is the default segment code; the filter panel maps it to the equity button and sends it
     * back unchanged.
     */
    public String segment = "CASH";
    /**
     * Both dates are set in onCreateView to the fiscal year's bounds and are kept in
     * "dd-MMM-yyyy", the pattern the filter panel parses.
     */
    public String fromDate;
    public String toDate;
    /**
     * The search text is reapplied to each new adapter in showReports, so a reload keeps the
     * user's filter.
     */
    public String searchText = "";
    /**
     * This list is never null: a failed or non-100 reply replaces it with an empty list.
     */
    public List<PayWhenYouProfitRecord> reports = new ArrayList<>();
    public TradeAdapterHost adapter;
    public StickyHeaderAdapter wrapperAdapter;
    /** Measured height of the summary block, used to animate it open again. */
    public int sortOption;
    /** True while the summary is hidden. */
    public boolean loaded;
    public LocalBroadcastManager broadcastManager;
    public SearchTextReceiver searchReceiver;
    public final BroadcastReceiver filterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Option 10 matches the option this fragment announces in broadcastFilterIntent; other
            // screens share the action with other numbers.
            if (intent.getIntExtra("KEY_FILTER_OPTION", 0) != 10) {
                return;
            }
            if (intent.getIntExtra("KEY_CLICKED_ITEM", 0) == 0) {
                openFilter();
            } else if (reports.size() > 0) {
                new DialogManager().showDownloadDialog(getActivity(), getString(R.string.txt_pay_when_you_profit),
                        false, false, false, false, new ExportDialogListener(EodPayWhenYouProfitFragment.this));
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_pay_when_you_profit, container, false, null);
        // Each view creation resets the range to the current fiscal year, so dates picked earlier
        // are lost when the view is rebuilt.
        fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearStartMillis(), "dd-MMM-yyyy");
        toDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearEndMillis(), "dd-MMM-yyyy");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.refreshLayout.setOnRefreshListener(new SummaryRefreshListener(this));
        binding.headerContainer.setOnClickListener(new SummaryToggleListener(this));
        binding.scrollContainer.post(new HeightUpdateTask(this));
        // The list is drawn once from the records already held, before the network reply arrives.
        showReports();
        try {
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            // The fragment instance and its receivers can outlive a destroyed view, so on
            // recreation the old registrations are removed first to avoid receiving each broadcast
            // twice.
            if (searchReceiver != null) {
                broadcastManager.unregisterReceiver(filterReceiver);
                broadcastManager.unregisterReceiver(searchReceiver);
            }
            searchReceiver = new SearchTextReceiver(this);
            broadcastManager.registerReceiver(filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
            broadcastManager.registerReceiver(searchReceiver, new IntentFilter("ACTION_EOD_TEXT_CHANGE_CALLBACK"));
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", e, "EodPayWhenYouProfitFragment");
        }
        // This first load shows the progress spinner; pull-to-refresh reloads through the refresh
        // listener instead.
        loadBillSummary(true);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controls are announced again each time the fragment comes back to the front, so the
        // host bar shows this screen's options and current dates rather than another screen's.
        broadcastFilterIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If registration failed, the manager or receiver may be null here; the exception is
            // caught and logged.
            broadcastManager.unregisterReceiver(filterReceiver);
            broadcastManager.unregisterReceiver(searchReceiver);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onDestroy", "Error", e, "EodPayWhenYouProfitFragment");
        }
    }

    /**
     * Every ending of a load calls this: reply, error and a declined confirmation. It clears both
     * the progress dialog and the pull-to-refresh spinner.
     */
    public static void hideRefreshing(EodPayWhenYouProfitFragment fragment) {
        AppUtils.getInstance().dismissProgress();
        if (fragment.binding.refreshLayout.isRefreshing()) {
            fragment.binding.refreshLayout.setRefreshing(false);
        }
    }

    public static void closeFilter(EodPayWhenYouProfitFragment fragment) {
        try {
            // This does nothing when the activity is gone or has no container. Otherwise it clears
            // the tint set in openFilter and pops the panel through a back press.
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
                ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                fragment.getActivity().onBackPressed();
            }
        } catch (Exception e) {
            new ErrorLogger(fragment.getActivity()).log("closeFilter", "Error", e, "EodPayWhenYouProfitFragment");
        }
    }

    public final void openFilter() {
        try {
            // Passing "fromDate" makes the panel show its date rows, and the panel hands the
            // choice back to the callback, which updates these fields.
            ChoiceDialog filter = new ChoiceDialog();
            Bundle bundle = new Bundle();
            bundle.putString("segment", segment);
            bundle.putString("fromDate", fromDate);
            bundle.putString("toDate", toDate);
            filter.setArguments(bundle);
            filter.listener = new DateFilterCallback(this);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
            transaction.add(R.id.column_chooser_container, filter, null);
            // The back stack entry is what lets closeFilter's back press remove the panel.
            transaction.addToBackStack(ChoiceDialog.class.getName());
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(
                    AppUtils.getInstance().getThemeColor(getActivity(), R.attr.transparentBgStyle));
            transaction.commit();
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("openFilter", "Error", e, "EodPayWhenYouProfitFragment");
        }
    }

    /** Tells the host screen which controls to show: filter and download option 10, the date range and search. */
    public final void broadcastFilterIntent() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_FILTER_OPTION", 10);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 10);
        intent.putExtra("KEY_SHOW_DATE", true);
        intent.putExtra("KEY_SHOW_SEARCH", true);
        intent.putExtra("KEY_FROM_DATE", fromDate);
        intent.putExtra("KEY_TO_DATE", toDate);
        intent.putExtra("KEY_SHOW_NOTE", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    public final void loadBillSummary(boolean showProgress) {
        try {
            // Without a network only an alert is shown: no progress starts and reports keep their
            // old contents.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                return;
            }
            if (showProgress) {
                AppUtils.getInstance().showProgress(getActivity(), true, null);
            }
            DashboardRequest request = new DashboardRequest(getActivity());
            // The request carries the current segment and dates, so a filter must update these
            // fields before calling this method.
            request.buildSegmentDateRangeRequest(CustomerSession.getInstance().userId, segment, fromDate, toDate);
            request.callback = new DashboardRequest.ResultListener() {
                @Override
                public void onResponse(int status, String response) {
                    try {
                        List<PayWhenYouProfitRecord> list = null;
                        // Only status 100 is parsed; any other status, or a parse that yields
                        // null, leaves an empty list and the empty-state text.
                        if (status == 100) {
                            list = new JsonParser().fromJson(new EodPayWhenYouProfitFragment$5$1().getType(), response);
                        }
                        reports = list != null ? list : new ArrayList<>();
                        // A parse exception skips showReports and is logged, but the spinner is
                        // still cleared on the next line.
                        showReports();
                    } catch (Exception e) {
                        new ErrorLogger(getActivity()).log("onSuccess", "Error", e, "EodPayWhenYouProfitFragment");
                    }
                    hideRefreshing(EodPayWhenYouProfitFragment.this);
                }

                @Override
                public void onError(String error) {
                    hideRefreshing(EodPayWhenYouProfitFragment.this);
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, error);
                }
            };
            // The request is sent only after the confirmation step lets it through; a decline
            // clears the progress so the screen does not stay busy.
            ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                @Override
                public void onConfirm() {
                    request.request("https://mobile.example/app/service/portfolio/getPayOnProfitReport");
                }

                @Override
                public void onCancel() {
                    hideRefreshing(EodPayWhenYouProfitFragment.this);
                }
            });
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("loadBillSummary", "Error", e, "EodPayWhenYouProfitFragment");
        }
    }

    /** Rebuilds the list and the totals from reports, keeping the current search text applied. */
    public final void showReports() {
        int freeTrades = 0;
        float brokerageSaved = 0;
        float profitLoss = 0;
        // A record counts as a free trade when its charge, trimmed and ignoring case, is "free";
        // null amounts add 0. For example, brokerage values 10.5, null and 4.25 give 14.75.
        for (PayWhenYouProfitRecord record : reports) {
            if (record.charge != null && record.charge.trim().equalsIgnoreCase("free")) {
                freeTrades++;
            }
            brokerageSaved += record.brokerageSaved == null ? 0 : record.brokerageSaved;
            profitLoss += record.plAmount == null ? 0 : record.plAmount;
        }
        binding.statusText.setText(String.valueOf(reports.size()));
        binding.subtitleText.setText(String.valueOf(freeTrades));
        binding.titleText.setText(AppUtils.formatFloatDigits(brokerageSaved, 2));
        binding.changeText.setText(AppUtils.formatFloatDigits(profitLoss, 2));
        // The profit/loss text is coloured from the sign of the summed amount.
        AppUtils.getInstance().setChangeTextColorCustom(getActivity(), binding.changeText, profitLoss);
        // The empty-state text shows only when there are no records at all, whatever the search
        // text.
        binding.valueText.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);

        if (wrapperAdapter != null) {
            // The old sticky header decoration is removed before a new one is added; otherwise
            // headers would stack up after each reload.
            binding.recyclerView.removeItemDecoration(wrapperAdapter);
        }
        // A new adapter is built from the current records and segment on every rebuild, so the old
        // adapter's filter state is dropped.
        adapter = new TradeAdapterHost(getActivity(), reports, segment);
        adapter.emptyStateListener = new TradeRowCallback(this);
        wrapperAdapter = new StickyHeaderAdapter(adapter, new LayoutManagerCallback() {
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(wrapperAdapter);
        // The search is re-run on the new adapter so a reload or new filter keeps hiding the rows
        // that do not match.
        if (searchText != null && !searchText.isEmpty()) {
            adapter.getFilter().filter(searchText);
        }
    }
}
