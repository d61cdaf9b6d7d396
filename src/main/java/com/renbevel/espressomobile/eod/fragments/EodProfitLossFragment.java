/*
 * Fetches a customer's profit and loss figures for a segment, report type and date range, then
 * either shows the first record's values or exports all records to PDF or Excel. loadProfitLoss
 * waits for confirmation, sends the request and, in its callback, fills the text fields through
 * applyValueColor for sign-based colours or hands the records to PdfHelper or ExcelExporter, then
 * calls hideLoading. onCreateView sets the fiscal-year dates and the financial-year list,
 * registers the filter and tab receivers and starts the first load. onResume broadcasts the filter
 * settings, including the selected financial year.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.gson.reflect.TypeToken;

import app.binding.EodProfitLossBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.eod.DashboardRequest;
import json.JsonParser;
import app.core2.ErrorLogger;
import app.model.response.RealisedPlRecord;
import network.NetworkUtils;
import theme.AppTheme;
import app.twofa2.ActionType;
import app.ui.ExcelExporter;
import app.ui.PdfHelper;
import account.CustomerSession;

import java.util.ArrayList;
import java.util.List;

public class EodProfitLossFragment extends Fragment {
  /**
   * Index of the first parsed record, which is the only one displayed.
   */
  public static final int START_INDEX = 0;

  public EodProfitLossBinding binding;
  public LocalBroadcastManager broadcastManager;
  public ProfitLossFilterReceiver filterReceiver;
  public ProfitLossTabReceiver tabChangeReceiver;
  /**
   * Sent with each request and passed to the PDF and Excel exports.
   */
  public String segment = "ALL";
  /**
   * "C" shows only the realised figure, "O" only the unrealised one, and any other value, such as
   * this default, shows both; compared ignoring case.
   */
  public String reportType = "A";
  public String fromDate;
  public String toDate;
  /**
   * Financial years from AppUtils; selectedFyIndex points into this list and starts at its last
   * entry.
   */
  public ArrayList<String> fyList;
  public int selectedFyIndex;

  /**
   * Static hideLoading method to dismiss progress and stop refreshing
   */
  public static void hideLoading(EodProfitLossFragment fragment) {
    // Called after response and error handling and on cancellation; the swipe spinner is stopped
    // only if a pull-to-refresh is running.
    AppUtils.getInstance().dismissProgress();
    if (fragment.binding.swipeRefresh.isRefreshing()) {
      fragment.binding.swipeRefresh.setRefreshing(false);
    }
  }

  /**
   * Static closeFilter method to reset the filter overlay and navigate back
   */
  public static void closeFilter(EodProfitLossFragment fragment) {
    try {
      // The activity is cast to MainActivity; with another activity type the exception is caught
      // and logged and nothing is closed.
      if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
        ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
        fragment.getActivity().onBackPressed();
      }
    } catch (Exception e) {
      new ErrorLogger(fragment.getActivity())
          .log("closeFilter", "Error", e, "EodProfitLossFragment");
    }
  }

  /**
   * isDownload chooses exporting over displaying and changes the progress text; isPdf picks PDF
   * over Excel and matters only when isDownload is true.
   */
  public final void loadProfitLoss(boolean showProgress, boolean isDownload, boolean isPdf) {
    try {
      if (NetworkUtils.isConnected(getActivity())) {
        if (showProgress) {
          String message = isDownload ? getString(R.string.downloading) : null;
          AppUtils.getInstance().showProgress(getActivity(), true, message);
        }
        DashboardRequest request = new DashboardRequest(getActivity());
        // isDownload is sent as 0 and a view request as 1; the customer ID is read from the
        // session at call time.
        request.buildTaxRequest(
            segment,
            CustomerSession.getInstance().customerId,
            reportType,
            isDownload ? (short) 0 : (short) 1,
            fromDate,
            toDate
        );
        request.callback = new DashboardRequest.ResultListener() {
          @Override
          public void onResponse(int status, String response) {
            // Starts empty so a status other than 100 gives the no-data toast on download and
            // leaves the displayed values unchanged on view.
            List<RealisedPlRecord> records = new ArrayList<>();
            if (status == 100) {
              TypeToken<List<RealisedPlRecord>> typeToken = new TypeToken<List<RealisedPlRecord>>(){};
              JsonParser parser = new JsonParser();
              // A null parser result is handled by the null checks that follow.
              records = (List<RealisedPlRecord>) parser.parseList(typeToken.getType(), response);
            }
            if (isDownload) {
              // Exports need at least one record; otherwise only a toast is shown.
              if (records != null && records.size() > 0) {
                if (isPdf) {
                  PdfHelper.getInstance().addProfitLossReport(getActivity(), segment, fromDate, toDate, records);
                } else {
                  ExcelExporter.getInstance().exportProfitLoss(getActivity(), segment, fromDate, toDate, records);
                }
              } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
              }
            } else {
              if (records != null && records.size() > 0) {
                // Only the first record is displayed; any further records are ignored on view.
                RealisedPlRecord record = records.get(START_INDEX);
                binding.brokerageText.setText(AppUtils.getInstance().formatDouble(record.brokerage, 2));
                binding.netRealisedText.setText(AppUtils.getInstance().formatDouble(record.netrealised, 2));
                applyValueColor(binding.netRealisedText, record.netrealised);
                binding.otherCrDrText.setText(AppUtils.getInstance().formatDouble(record.othercrdr, 2));
                // Realised is net realised plus brokerage, e.g. netrealised 1200.50 and brokerage
                // 35.25 give 1235.75, printed with 2 decimals; it stays 0.0 if the sum throws.
                double realised = 0.0d;
                try {
                  realised = record.netrealised + record.brokerage;
                } catch (Exception e) {
                  new ErrorLogger(getActivity())
                      .log("calculateRealizedPl", "Error", e, "EodProfitLossFragment");
                }
                // The hidden figure gets the default string and the zero colour, so a value left
                // over from an earlier report type is not shown.
                if (reportType.equalsIgnoreCase("C")) {
                  binding.unrealisedText.setText(getString(R.string.default_string));
                  applyValueColor(binding.unrealisedText, 0.0d);
                  binding.realisedText.setText(AppUtils.getInstance().formatDouble(realised, 2));
                  applyValueColor(binding.realisedText, realised);
                } else if (reportType.equalsIgnoreCase("O")) {
                  binding.realisedText.setText(getString(R.string.default_string));
                  applyValueColor(binding.realisedText, 0.0d);
                  binding.unrealisedText.setText(AppUtils.getInstance().formatDouble(record.unrealised, 2));
                  applyValueColor(binding.unrealisedText, record.unrealised);
                } else {
                  binding.realisedText.setText(AppUtils.getInstance().formatDouble(realised, 2));
                  applyValueColor(binding.realisedText, realised);
                  binding.unrealisedText.setText(AppUtils.getInstance().formatDouble(record.unrealised, 2));
                  applyValueColor(binding.unrealisedText, record.unrealised);
                }
              }
            }
            // Reached after both the download and view paths, so the loader clears once the
            // response is handled.
            hideLoading(EodProfitLossFragment.this);
          }

          @Override
          public void onError(String message) {
            // Unlike a cancellation, a request error also shows its message as a long toast.
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, message);
            hideLoading(EodProfitLossFragment.this);
          }
        };
        // The request goes out only when the confirmation reports success; cancellation clears the
        // loader instead.
        ConfirmationDialogs.getInstance().requestConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
          @Override
          public void onConfirmed() {
            request.request("https://service-host.example/skleap/service/portfolio/getLeapProfitAndLossReport");
          }

          @Override
          public void onCancelled() {
            hideLoading(EodProfitLossFragment.this);
          }
        });
      } else {
        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
      }
    } catch (Exception e) {
      new ErrorLogger(getActivity()).log("callPlApi", "Error", e, "EodProfitLossFragment");
    }
  }

  /**
   * Needs fyList to be set, so it must run after onCreateView, as onResume does; the year sent is
   * the list entry at selectedFyIndex.
   */
  public final void broadcastFilterIntent() {
    Intent intent = new Intent();
    intent.setAction("ACTION_FILTER");
    intent.putExtra("KEY_FILTER_OPTION", 5);
    intent.putExtra("KEY_DOWNLOAD_OPTION", 5);
    intent.putExtra("KEY_SHOW_DATE", true);
    intent.putExtra("KEY_SHOW_SEARCH", false);
    intent.putExtra("KEY_FY_TO_SHOW", true);
    intent.putExtra("KEY_SHOW_NOTE", false);
    intent.putExtra("KEY_FY", fyList.get(this.selectedFyIndex));
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
  }

  /**
   * Zero uses a theme-dependent gray (darkGray for themeMode 0, gray3 otherwise), negatives red
   * and positives mountainMeadow. NaN matches none of the tests and keeps the view's current
   * colour.
   */
  public final void applyValueColor(CustomTextView view, double value) {
    if (value == 0.0d) {
      if (AppTheme.themeMode == 0) {
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.darkGray));
      } else {
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray3));
      }
    } else if (value < 0.0d) {
      view.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
    } else if (value > 0.0d) {
      view.setTextColor(ContextCompat.getColor(getActivity(), R.color.mountainMeadow));
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (EodProfitLossBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_eod_profit_loss, container, false, null);

    // The default range spans the fiscal year as computed by AppUtils, formatted as dd-MMM-yyyy
    // for requests and exports.
    fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearStartMillis(), "dd-MMM-yyyy");
    toDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearEndMillis(), "dd-MMM-yyyy");

    fyList = AppUtils.getInstance().getFinancialYears();
    // Selects the last entry of the financial-year list.
    selectedFyIndex = fyList.size() - 1;
    binding.swipeRefresh.setOnRefreshListener(new ProfitLossRefreshListener(this));

    try {
      if (broadcastManager != null) {
        broadcastManager.unregisterReceiver(filterReceiver);
        broadcastManager.unregisterReceiver(tabChangeReceiver);
      }
      filterReceiver = new ProfitLossFilterReceiver(this);
      tabChangeReceiver = new ProfitLossTabReceiver(this);
      // Any receivers from an earlier onCreateView are removed above before these replace them, so
      // each broadcast is delivered once.
      broadcastManager = LocalBroadcastManager.getInstance(getActivity());
      broadcastManager.registerReceiver(filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
      broadcastManager.registerReceiver(tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
    } catch (Exception e) {
      new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", e, "EodProfitLossFragment");
    }
    // The first load is a view request, so its isPdf argument has no effect.
    loadProfitLoss(true, false, true);
    return binding.getRoot();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // onResume follows onCreateView, so fyList and selectedFyIndex are ready here.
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
      new ErrorLogger(getActivity()).log("onDestroy", "Error", e, "EodProfitLossFragment");
    }
  }
}
