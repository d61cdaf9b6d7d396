/*
 * Loads a customer's bill summary for a date range and exchange, shows the header rows as a sorted
 * list, and listens for filter and tab-change broadcasts. onCreateView sets the default
 * fiscal-year range, wires the list and adapter, registers the receivers and starts the first
 * load. callBillSummaryApi waits for confirmation, sends the request, parses the response into the
 * shared billSummaries and summary fields, and hands the list to SortBillSummaryTask, which sorts
 * it and pushes it into the adapter. Cancellation, request errors, caught parse errors and a null
 * list end in hideLoading instead.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.google.gson.reflect.TypeToken;

import app.binding.ListRefreshBinding2;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.AsyncOperation;
import app.dialog.DialogManager;
import app.eod.DashboardRequest;
import json.JsonParser;
import app.core2.ErrorLogger;
import app.model.response.BillChargesRecord;
import app.model.response.BillHeaderRecord;
import network.NetworkUtils;
import app.twofa2.ActionType;
import account.CustomerSession;
import portfolio.ui.BillSummaryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillSummaryFragment extends Fragment {
  /**
   * Used both as the index of the first response section and as the threshold for a non-empty list
   * (size greater than 0).
   */
  public static final int START_INDEX = 0;

  public ListRefreshBinding2 binding;
  public BillSummaryAdapter adapter;
  public LocalBroadcastManager broadcastManager;
  public BillSummaryFilterReceiver filterReceiver;
  public BillSummaryTabReceiver tabChangeReceiver;
  /**
   * Passed to buildRangeRequest on every load; no method in this class reassigns it.
   */
  public String exchange = "NSE";
  /**
   * Dates as dd-MMM-yyyy text, set to the fiscal-year bounds in onCreateView, sent with each
   * request and echoed in the filter broadcast.
   */
  public String fromDate;
  public String toDate;
  /**
   * Replaced with a fresh instance on every response, so it only ever holds sections from the
   * latest load.
   */
  public BillSummarySections summary;
  /**
   * Created empty in onCreateView, replaced on each response and sorted in place by
   * SortBillSummaryTask.
   */
  public List<BillHeaderRecord> billSummaries;

  /**
   * Static hideLoading method to dismiss progress and stop refreshing
   */
  public static void hideLoading(BillSummaryFragment fragment) {
    // Called on success, cancellation, request errors and caught parse errors, whether or not a
    // dialog was shown; the swipe spinner is stopped only if a pull-to-refresh is running.
    AppUtils.getInstance().dismissProgress();
    if (fragment.binding.swipeRefresh.isRefreshing()) {
      fragment.binding.swipeRefresh.setRefreshing(false);
    }
  }

  /**
   * Static closeFilter method to reset the filter overlay and navigate back
   */
  public static void closeFilter(BillSummaryFragment fragment) {
    try {
      // The activity is cast to MainActivity; with another activity type the ClassCastException is
      // caught and logged below and nothing is closed.
      if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
        ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        fragment.getActivity().onBackPressed();
      }
    } catch (Exception e) {
      new ErrorLogger(fragment.getActivity())
          .log("closeFilter", "Error", e, "EodBillSummaryFragment");
    }
  }

  /**
   * Reads and writes the fragment's fields directly, so billSummaries must be non-null when it
   * runs; callBillSummaryApi checks this before starting it.
   */
  public final class SortBillSummaryTask extends AsyncOperation {
    @Override
    public final void onPreExecute() { }
    @Override
    public final Object doInBackground(Object[] params) {
      // A null or empty list is not sorted; an empty list still reaches onPostExecute and shows
      // the message text.
      if (billSummaries != null && billSummaries.size() > 0) {
        Collections.sort(billSummaries, new TransactionDateComparator());
      }
      // The result is not read by onPostExecute.
      return "";
    }
    @Override
    public final void onPostExecute(Object result) {
      try {
        // Each response creates a new list, so the adapter's field is pointed at it here; the
        // adapter still holds the list passed in onCreateView until this runs.
        adapter.bills = billSummaries;
        adapter.notifyDataSetChanged();
        // Example: 5 rows gives 5 > 0, so the message hides and the list scrolls to the top; 0
        // rows shows the message instead.
        if (billSummaries.size() > START_INDEX) {
          binding.messageText.setVisibility(View.GONE);
          binding.recyclerView.scrollToPosition(START_INDEX);
        } else {
          binding.messageText.setVisibility(View.VISIBLE);
        }
        // The loader is cleared only after the list has been refreshed.
        hideLoading(BillSummaryFragment.this);
      } catch (Exception ignored) { }
    }

    public SortBillSummaryTask() { super("EodBillSummaryFragment - SortAsync"); }
  }

  /**
   * showLoader true shows a progress dialog first; false skips the dialog.
   */
  public final void callBillSummaryApi(boolean showLoader) {
    try {
      // Without connectivity only the no-network alert appears; no loader is started, so nothing
      // needs hiding.
      if (NetworkUtils.isConnected(getActivity())) {
        if (showLoader) {
          AppUtils.getInstance().showProgress(getActivity(), true, null);
        }
        DashboardRequest request = new DashboardRequest(getActivity());
        // The customer ID is read from the CustomerSession singleton at call time; the dates and
        // exchange are the fragment's current fields.
        request.buildRangeRequest(CustomerSession.getInstance().customerId, fromDate, toDate, exchange);
        request.callback = new DashboardRequest.ResultListener() {
          @Override
          public void onResponse(int status, String response) {
            try {
              // The list is replaced with an empty one before parsing so a failed or empty response
              // leaves an empty list, not stale rows from the previous load.
              billSummaries = new ArrayList<>();
              summary = new BillSummarySections();
              // Parsing runs only for status 100 with a non-empty body; any other status leaves
              // the empty list, which the sort task then shows as the empty message.
              if (status == 100 && !TextUtils.isEmpty(response)) {
                // The response holds up to three summary sections, one per array entry.
                JSONArray array = new JSONArray(response);
                JsonParser parser = new JsonParser();
                // Each section is read only if the array is long enough; for a one-element array
                // only headers is set, and others and charges keep what a new BillSummarySections
                // holds.
                if (array.length() > START_INDEX) {
                  JSONObject obj = array.getJSONObject(START_INDEX);
                  summary.headers = (List<BillHeaderRecord>) parser.parseList(new EodBillSummaryFragment$3$1().getType(), obj.getString("BillSummary1"));
                  // Only the first section feeds the list. If the parser returns null,
                  // billSummaries becomes null and the sort is skipped below.
                  billSummaries = summary.headers;
                }
                if (array.length() > 1) {
                  JSONObject obj = array.getJSONObject(1);
                  summary.others = (List<Object>) parser.parseList(new EodBillSummaryFragment$3$2().getType(), obj.getString("BillSummary2"));
                }
                if (array.length() > 2) {
                  JSONObject obj = array.getJSONObject(2);
                  summary.charges = (List<BillChargesRecord>) parser.parseList(new EodBillSummaryFragment$3$3().getType(), obj.getString("BillSummary3"));
                }
              }
              if (billSummaries != null) {
                new SortBillSummaryTask().execute(new Void[0]);
              } else {
                hideLoading(BillSummaryFragment.this);
              }
            } catch (Exception e) {
              // Any parse error, such as a missing section key, clears the loader and is logged;
              // the sort task is not started.
              hideLoading(BillSummaryFragment.this);
              new ErrorLogger(getActivity()).log("onSuccess", "Error", e, "EodBillSummaryFragment");
            }
          }

          @Override
          public void onError(String message) {
            // The error message is not shown; only the loader is cleared.
            hideLoading(BillSummaryFragment.this);
          }
        };
        // The request is sent only when the confirmation reports success, so the callback above
        // must be assigned before this call; cancellation only clears the loader.
        ConfirmationDialogs.getInstance().requestConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
          @Override
          public void onConfirmed() {
            request.request("https://service-host.example/skleap/service/portfolio/getLeapBillSummary");
          }

          @Override
          public void onCancelled() {
            hideLoading(BillSummaryFragment.this);
          }
        });
      } else {
        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
      }
    } catch (Exception e) {
      new ErrorLogger(getActivity()).log("callBillSummaryApi", "Error", e, "EodBillSummaryFragment");
    }
  }

  /**
   * Sent on every resume so listeners on ACTION_FILTER receive this screen's filter options and
   * current date range; the option numbers are passed unchanged.
   */
  public final void broadcastFilterIntent() {
    Intent intent = new Intent();
    intent.setAction("ACTION_FILTER");
    intent.putExtra("KEY_FILTER_OPTION", 9);
    intent.putExtra("KEY_DOWNLOAD_OPTION", 0);
    intent.putExtra("KEY_SHOW_DATE", true);
    intent.putExtra("KEY_SHOW_SEARCH", false);
    intent.putExtra("KEY_FROM_DATE", fromDate);
    intent.putExtra("KEY_TO_DATE", toDate);
    intent.putExtra("KEY_SHOW_NOTE", false);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (ListRefreshBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_eod_bill_summary, container, false, null);

    // The default range spans the fiscal year as computed by AppUtils; these strings are sent as
    // they are in requests and broadcasts.
    fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearStartMillis(), "dd-MMM-yyyy");
    toDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearEndMillis(), "dd-MMM-yyyy");

    binding.swipeRefresh.setOnRefreshListener(new BillSummaryRefreshListener(this));
    // The adapter is built with this empty list so the view can be shown before the first response
    // arrives.
    billSummaries = new ArrayList<>();
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new BillSummaryAdapter(getActivity(), billSummaries);
    binding.recyclerView.setAdapter(adapter);
    adapter.listener = new PositionAdapterListener(this);

    try {
      if (broadcastManager != null) {
        broadcastManager.unregisterReceiver(filterReceiver);
        broadcastManager.unregisterReceiver(tabChangeReceiver);
      }
      filterReceiver = new BillSummaryFilterReceiver(this);
      tabChangeReceiver = new BillSummaryTabReceiver(this);
      broadcastManager = LocalBroadcastManager.getInstance(getActivity());
      // Receivers are registered here, any earlier pair is removed first, and they are removed in
      // onDestroy; registering again without unregistering would deliver each broadcast twice.
      broadcastManager.registerReceiver(filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
      broadcastManager.registerReceiver(tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
    } catch (Exception e) {
      new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", e, "EodBillSummaryFragment");
    }
    // The first load shows the progress dialog; the view is returned at once and filled when the
    // response arrives.
    callBillSummaryApi(true);
    return binding.getRoot();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // onResume follows onCreateView, so fromDate and toDate are already set when they are
    // broadcast.
    broadcastFilterIntent();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    try {
      // If onCreateView never ran, broadcastManager is null; the resulting exception is caught and
      // logged.
      broadcastManager.unregisterReceiver(filterReceiver);
      broadcastManager.unregisterReceiver(tabChangeReceiver);
    } catch (Exception e) {
      new ErrorLogger(getActivity()).log("onDestroy", "Error", e, "EodBillSummaryFragment");
    }
  }
}
