/*
 * Shows a tax profit-and-loss summary for one date range, split into collapsible segment panels,
 * and lets the user download a report for a single segment. onCreateView sets the range to the
 * fiscal-year bounds and wires clicks, swipe refresh and two local broadcast receivers. It then
 * calls loadReport, which sends a request for all segments after a confirmation step and passes
 * the parsed rows to populateSummary. Those rows stay in reportRows, and a download icon only
 * proceeds while they are non-empty. The download path runs through downloadReport's options
 * dialog to fetchTaxReport, whose reply ReportFetchCallback turns into an output file. Each reply
 * and error handler of loadReport and ReportFetchCallback ends in stopRefreshing, which clears
 * both the progress dialog and the swipe spinner.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.google.gson.reflect.TypeToken;

import app.twofa2.ActionType;
import app.binding.DetailScreenBinding;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.core2.ErrorLogger;
import app.model.response.CapitalGainRecord;
import network.NetworkUtils;
import app.eod.DashboardRequest;
import account.CustomerSession;
import json.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also its own click listener, so one onClick handles both the panel headers and
 * the download icons.
 */
public class EodTaxPlReportsFragment extends Fragment implements View.OnClickListener {
    //region Members
    public DetailScreenBinding binding;
    /**
     * Rows from the last summary load, or null if parsing produced null. The download icons check
     * it, and ReportFetchCallback passes it to ExcelExporter beside the segment rows.
     */
    public List<CapitalGainRecord> reportRows;
    /**
     * Financial-year labels from AppUtils. selectedFyIndex indexes into this list; broadcastFilter
     * sends the label at that index as KEY_FY, and openFilter passes the index to the filter
     * panel.
     */
    public ArrayList<String> fyList;
    public int selectedFyIndex;
    /**
     * Quarter indices handed to the filter panel; the defaults 0 and 3 cover the four indices 0 to
     * 3.
     */
    public int selectedFromQuarter = 0;
    public int selectedToQuarter = 3;
    /**
     * Range sent with every summary and segment request, formatted dd-MMM-yyyy. It is set once in
     * onCreateView, from fiscalYearStartMillis to fiscalYearEndMillis.
     */
    public String fromDate, toDate;

    public int selectedTab = 0;
    public int visibleCount = 3;

    /**
     * Kept so both receivers can be unregistered in onDestroy, and also before fresh ones are
     * registered when the view is rebuilt.
     */
    public LocalBroadcastManager broadcastHub;
    public ReportOptionsReceiver downloadReceiver;
    public TabPositionReceiver tabChangeReceiver;
    //endregion

    //region View overrides
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_tax_pl_reports, container, false, null);

        // Both bounds use the same pattern, so the server receives the from and to dates in
        // matching form.
        String format = "dd-MMM-yyyy";
        fromDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearStartMillis(), format);
        toDate = AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().fiscalYearEndMillis(), format);

        fyList = AppUtils.getInstance().getFinancialYears();
        // The last entry is the default selection. broadcastFilter reads fyList at this index, so
        // the index has to be set before onResume runs.
        selectedFyIndex = fyList.size() - 1;

        binding.topPanel.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);

        //region Click listeners
        binding.bottomPanel.setOnClickListener(this);
        // All eight views share onClick, which dispatches on the view id.
        binding.overlayPanel.setOnClickListener(this);
        binding.topPanel.setOnClickListener(this);
        binding.middlePanel.setOnClickListener(this);
        binding.iconSixth.setOnClickListener(this);
        binding.iconEighth.setOnClickListener(this);
        binding.iconSecond.setOnClickListener(this);
        binding.iconFourth.setOnClickListener(this);
        //endregion

        binding.refreshLayout.setOnRefreshListener(new TaxPlRefreshListener(this));

        //region Filter broadcast
        try {
            //Create the receivers and register them for their broadcasts
            if (broadcastHub != null) {
                // A reused fragment instance can still hold receivers from an earlier view.
                // Dropping them first stops each broadcast from being delivered to two receivers.
                broadcastHub.unregisterReceiver(downloadReceiver);
                broadcastHub.unregisterReceiver(tabChangeReceiver);
            }
            downloadReceiver = new ReportOptionsReceiver(this);
            tabChangeReceiver = new TabPositionReceiver(this);

            // LocalBroadcastManager is one instance per application, so broadcastFilter's later
            // sendBroadcast reaches these same registrations.
            broadcastHub = LocalBroadcastManager.getInstance(getActivity());
            broadcastHub.registerReceiver(downloadReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
            broadcastHub.registerReceiver(tabChangeReceiver, new IntentFilter("ACTION_EOD_TAB_CHANGE"));
        } catch (Exception ex) {
            // A failure here is only logged, and setup goes on, so the first report load still
            // runs.
            new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", ex, "EodTaxPlReportsFragment");
        }
        //endregion

        loadReport(true);
        return binding.getRoot();
    }

    /**
     * Expand or collapse a segment group, or start a segment download
     */
    @Override
    public void onClick(View v) {
        // The four group cases form an accordion. The tapped group toggles its own panel, with its
        // chevron at 0 degrees when open and 270 when closed, and it always collapses the other
        // three. For example, tapping Equity while Fno is open shows footerLayout, sets iconFifth
        // to 0, hides actionLayout and turns iconSeventh to 270.
        switch (v.getId()) {
            // The Fno group owns actionLayout and iconSeventh.
            case R.id.groupFno:
                if (binding.actionLayout.getVisibility() == View.GONE) {
                    binding.actionLayout.setVisibility(View.VISIBLE);
                    binding.iconSeventh.setRotation(0);
                } else {
                    binding.actionLayout.setVisibility(View.GONE);
                    binding.iconSeventh.setRotation(270);
                }

                // The other panels are collapsed, and their chevrons reset, whatever this group's
                // new state is, so this group's panel is the only one left open.
                binding.footerLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
                binding.iconFifth.setRotation(270);
                binding.iconFirst.setRotation(270);
                binding.iconThird.setRotation(270);
                break;
            // The Equity group owns footerLayout and iconFifth.
            case R.id.groupEquity:
                if (binding.footerLayout.getVisibility() == View.GONE) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.iconFifth.setRotation(0);
                } else {
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.iconFifth.setRotation(270);
                }

                binding.actionLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
                binding.iconSeventh.setRotation(270);
                binding.iconFirst.setRotation(270);
                binding.iconThird.setRotation(270);
                break;
            // The Currency group owns bodyLayout and iconThird.
            case R.id.groupCurrency:
                if (binding.bodyLayout.getVisibility() == View.GONE) {
                    binding.bodyLayout.setVisibility(View.VISIBLE);
                    binding.iconThird.setRotation(0);
                } else {
                    binding.bodyLayout.setVisibility(View.GONE);
                    binding.iconThird.setRotation(270);
                }

                binding.actionLayout.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);

                binding.iconSeventh.setRotation(270);
                binding.iconFirst.setRotation(270);
                binding.iconFifth.setRotation(270);
                break;
            // The Commodity group owns headerLayout and iconFirst.
            case R.id.groupCommodity:
                if (binding.headerLayout.getVisibility() == View.GONE) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.iconFirst.setRotation(0);
                } else {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.iconFirst.setRotation(270);
                }

                binding.actionLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
                binding.iconSeventh.setRotation(270);
                binding.iconFifth.setRotation(270);
                binding.iconThird.setRotation(270);
                break;

            //region Download icons
            case R.id.ivEqDownload:
                // A download needs a loaded summary; if there are no rows, even after an empty
                // reply, only a toast is shown. Each icon passes its own segment code, which
                // fetchTaxReport sends in place of ALL: here CASH.
                if (reportRows != null && reportRows.size() > 0) {
                    downloadReport("CASH");
                } else
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                break;
            case R.id.ivCurrencyDownload:
                // Same guard as above; the currency icon sends CUR.
                if (reportRows != null && reportRows.size() > 0) {
                    downloadReport("CUR");
                } else
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                break;
            case R.id.ivFnoDownload:
                // Same guard as above; the F&O icon sends FNO.
                if (reportRows != null && reportRows.size() > 0) {
                    downloadReport("FNO");
                } else
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                break;
            case R.id.ivCommodityDownload:
                // Same guard as above; the commodity icon sends COMM, one of the two codes
                // populateSummary reads as commodity.
                if (reportRows != null && reportRows.size() > 0) {
                    downloadReport("COMM");
                } else
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                break;
            //endregion
            default:
                break;
        }
    }

    /**
     * Unregister the broadcast receivers
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Both unregister calls share one try. If broadcastHub is null or the first call
            // throws, the second call is skipped and the exception is only logged.
            broadcastHub.unregisterReceiver(downloadReceiver);
            broadcastHub.unregisterReceiver(tabChangeReceiver);
        } catch (Exception ex) {
            new ErrorLogger(getActivity()).log("onDestroy", "Error", ex, "EodTaxPlReportsFragment");
        }
    }

    //Broadcast the filter options for this report
    @Override
    public final void onResume() {
        super.onResume();
        // Sent again on every resume, so listeners for ACTION_FILTER get this report's options
        // each time it returns to view.
        broadcastFilter();
    }
    //endregion

    //region Custom methods
    /**
     * Broadcast the filter configuration for this report
     */
    public final void broadcastFilter() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        // Fixed options for listeners of ACTION_FILTER: date shown, search hidden, and the
        // financial year and note shown.
        intent.putExtra("KEY_FILTER_OPTION", 8);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 0);
        intent.putExtra("KEY_SHOW_DATE", true);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_FY_TO_SHOW", true);
        intent.putExtra("KEY_SHOW_NOTE", true);

        // Sends the label of the selected financial year; selectedFyIndex must be a valid position
        // in fyList.
        String fyDate = fyList.get(selectedFyIndex);
        intent.putExtra("KEY_FY", fyDate);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Call server to receive P&L records
     */
    public final void loadReport(boolean progress) {
        try {
            // Without a network, only the no-network alert is shown and no request is built.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // onCreateView passes true for the first load, which opens a progress dialog;
                // passing false skips the dialog.
                if (progress) {
                    AppUtils.getInstance().showProgress(getActivity(), true, null);
                }

                final DashboardRequest request = new DashboardRequest(getActivity());
                // Asks for all segments at once (ALL) over the fromDate to toDate range.
                // fetchTaxReport builds the same request with one segment and the last flag false.
                request.buildFlagRequest(CustomerSession.getInstance().customerId, "ALL", fromDate, toDate, true);

                request.callback = new DashboardRequest.ResultListener() {
                    @Override
                    public void onResponse(int responseType, String response) {
                        //100 marks a successful response; a no-record reply is an empty report, any
                        //other code an error
                        reportRows = new ArrayList<>();
                        // Only code 100 is parsed, and the parse may return null. populateSummary
                        // treats a null list and an empty list the same way.
                        if (responseType == 100) {
                            JsonParser jsonParser = new JsonParser();
                            reportRows = (List<CapitalGainRecord>) jsonParser.fromJson(new TypeToken<List<CapitalGainRecord>>() {
                            }.getType(), response);
                        }

                        // isError is true for any code other than 100 and the no-record code. So a
                        // 100 reply with no rows, or a no-record reply, shows 0.00 in every label,
                        // while any other code shows the default_string text.
                        populateSummary(EodTaxPlReportsFragment.this, reportRows, responseType != 100
                                && responseType != ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue());
                        // Clears both the progress dialog and the swipe spinner, whichever of the
                        // two started this load.
                        stopRefreshing(EodTaxPlReportsFragment.this);
                    }

                    @Override
                    public void onError(String error) {
                        // A transport error fills the summary with the default_string text instead
                        // of 0.00, and the message is then shown as a toast.
                        populateSummary(EodTaxPlReportsFragment.this, null, true);
                        AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, error);
                        stopRefreshing(EodTaxPlReportsFragment.this);
                    }
                };

                // The request is sent only if the confirmation is accepted. Declining still goes
                // through stopRefreshing, because the indicators may already be showing.
                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public void onDeclined() {
                        stopRefreshing(EodTaxPlReportsFragment.this);
                    }

                    @Override
                    public void onConfirmed() {
                        request.request("https://mobile.broker.example/service/portfolio/getTaxPnLReport");
                    }
                });
            } else
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        } catch (Exception ex) {
            // Any exception while building or sending the request is logged here.
            new ErrorLogger(getActivity()).log("callTaxPlApi", "Error", ex, "EodTaxPlReportsFragment");
        }
    }

    /**
     * Populate Tax PL summary in the view
     */
    public static void populateSummary(EodTaxPlReportsFragment fragment, List<CapitalGainRecord> report, boolean isError) {
        try {
            // A null or empty report falls through to the branch that resets every label.
            if (report != null && report.size() > 0) {
                //region Populate records into view
                for (CapitalGainRecord item : report) {
                    // Each row is matched on columnName, ignoring case. The first six names fill
                    // one label each, whatever the segment; the other names fill one label per
                    // segment, chosen by marketSegment. Unknown names are ignored, and a repeated
                    // name overwrites the earlier value. A row with a null columnName, or a null
                    // marketSegment where it is read, throws; the catch logs it, and labels after
                    // that row keep their old text.
                    if (item.columnName.equalsIgnoreCase("Intraday Net Profit"))
                        fragment.binding.label15.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Intraday Turnover"))
                        fragment.binding.label16.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Short Term Net Profit"))
                        fragment.binding.label20.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Short Term Turnover"))
                        fragment.binding.label21.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Long Term Net Profit"))
                        fragment.binding.label17.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Long Term Turnover"))
                        fragment.binding.label18.setText(item.formatValue());
                    else if (item.columnName.equalsIgnoreCase("Total Charges")) {
                        // Total Charges is the only name with a CASH label; the other per-segment
                        // names skip CASH rows.
                        if (item.marketSegment.equalsIgnoreCase("CASH"))
                            fragment.binding.label22.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("FNO"))
                            fragment.binding.label13.setText(item.formatValue());
                        // Commodity rows match either COM or COMM.
                        if (item.marketSegment.equalsIgnoreCase("COM") || item.marketSegment.equalsIgnoreCase("COMM"))
                            fragment.binding.label3.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("CUR"))
                            fragment.binding.label8.setText(item.formatValue());
                    } else if (item.columnName.equalsIgnoreCase("Total Turnover")) {
                        if (item.marketSegment.equalsIgnoreCase("FNO"))
                            fragment.binding.label19.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("COM") || item.marketSegment.equalsIgnoreCase("COMM"))
                            fragment.binding.label4.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("CUR"))
                            fragment.binding.label9.setText(item.formatValue());
                    } else if (item.columnName.equalsIgnoreCase("Realise P/L")) {
                        if (item.marketSegment.equalsIgnoreCase("FNO"))
                            fragment.binding.label12.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("COM") || item.marketSegment.equalsIgnoreCase("COMM"))
                            fragment.binding.label2.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("CUR"))
                            fragment.binding.label7.setText(item.formatValue());
                    } else if (item.columnName.equalsIgnoreCase("Net Realised P/L")) {
                        if (item.marketSegment.equalsIgnoreCase("FNO"))
                            fragment.binding.label11.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("COM") || item.marketSegment.equalsIgnoreCase("COMM"))
                            fragment.binding.label1.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("CUR"))
                            fragment.binding.label6.setText(item.formatValue());
                    } else if (item.columnName.equalsIgnoreCase("Unrealised P/L")) {
                        if (item.marketSegment.equalsIgnoreCase("FNO"))
                            fragment.binding.label14.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("COM") || item.marketSegment.equalsIgnoreCase("COMM"))
                            fragment.binding.label5.setText(item.formatValue());
                        if (item.marketSegment.equalsIgnoreCase("CUR"))
                            fragment.binding.label10.setText(item.formatValue());
                    }
                }
                //endregion Populate records into view
            } else {
                // Uses 0.00 when the reply had no rows and the default_string resource when
                // isError is true. All 22 labels are reset, so no value from an earlier load
                // remains.
                String defaultValues = "0.00";
                if (isError)
                    defaultValues = fragment.getString(R.string.default_string);

                fragment.binding.label15.setText(defaultValues);
                fragment.binding.label16.setText(defaultValues);
                fragment.binding.label20.setText(defaultValues);
                fragment.binding.label21.setText(defaultValues);
                fragment.binding.label17.setText(defaultValues);
                fragment.binding.label18.setText(defaultValues);
                fragment.binding.label22.setText(defaultValues);
                fragment.binding.label13.setText(defaultValues);
                fragment.binding.label3.setText(defaultValues);
                fragment.binding.label8.setText(defaultValues);
                fragment.binding.label19.setText(defaultValues);
                fragment.binding.label4.setText(defaultValues);
                fragment.binding.label9.setText(defaultValues);
                fragment.binding.label12.setText(defaultValues);
                fragment.binding.label2.setText(defaultValues);
                fragment.binding.label7.setText(defaultValues);
                fragment.binding.label11.setText(defaultValues);
                fragment.binding.label1.setText(defaultValues);
                fragment.binding.label6.setText(defaultValues);
                fragment.binding.label14.setText(defaultValues);
                fragment.binding.label5.setText(defaultValues);
                fragment.binding.label10.setText(defaultValues);
            }
        } catch (Exception ex) {
            // Only logged; labels filled before the failure keep their new values.
            new ErrorLogger(fragment.getActivity()).log("populateSummary", "Error", ex, "EodTaxPlReportsFragment");
        }
    }

    /**
     * Show the download options for the given segment
     */
    public final void downloadReport(final String reportType) {
        // The options dialog decides the output: onExportRequested fetches with isPdf true, and
        // onEmailRequested fetches with false. The filter and count arguments reported by the
        // dialog are not read.
        DialogManager.getInstance(getActivity()).showDownloadDialog(getActivity(), getString(R.string.txt_tax_profit_loss), false, false, false, false, new DialogManager.DownloadOptionsCallback() {
            @Override
            public void onExportRequested(Dialog dialog, String filterType, String filterValue, int marketType, int scripCount, int stockInfoLimit) {
                dialog.dismiss();
                fetchTaxReport(EodTaxPlReportsFragment.this, reportType, true);
            }

            @Override
            public void onEmailRequested(Dialog dialog, String filterType, String filterValue, int marketType, int scripCount, int stockInfoLimit) {
                dialog.dismiss();
                fetchTaxReport(EodTaxPlReportsFragment.this, reportType, false);
            }
        });
    }

    /**
     * Call server to receive Tax PL records of a segment
     */
    public static void fetchTaxReport(EodTaxPlReportsFragment fragment, String segment, boolean isPdf) {
        try {
            if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                // The progress dialog is always shown here; ReportFetchCallback clears it through
                // stopRefreshing on both reply and error.
                AppUtils.getInstance().showProgress(fragment.getActivity(), true, null);

                final DashboardRequest request = new DashboardRequest(fragment.getActivity());
                // Uses the same range as the summary but only the given segment, such as FNO, with
                // the last flag false.
                request.buildFlagRequest(CustomerSession.getInstance().customerId, segment, fragment.fromDate, fragment.toDate,false);

                // isPdf is passed on to ReportFetchCallback, which calls PdfHelper when it is true
                // and ExcelExporter when it is false.
                request.callback = new ReportFetchCallback(fragment, segment, isPdf);
                // The fragment and the built request go to TaxReportConfirmCallback for the
                // confirmation step.
                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new TaxReportConfirmCallback(fragment, request));
            } else
                DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
        } catch (Exception ex) {
            new ErrorLogger(fragment.getActivity()).log("callTaxPlDetailApi", "Error", ex, "EodTaxPlReportsFragment");
        }
    }

    /**
     * Opens the financial-year and quarter filter over the report, seeded with the current choice.
     */
    public final void openFilter() {
        try {
            TaxPlFilterFragment filterFragment = new TaxPlFilterFragment();
            Bundle bundle = new Bundle();
            // The panel opens on the current year position and quarter range, under these keys.
            bundle.putInt("selectedFyPosition", selectedFyIndex);
            bundle.putInt("selectedFromQuarter", selectedFromQuarter);
            bundle.putInt("selectedToQuarter", selectedToQuarter);
            filterFragment.setArguments(bundle);
            // The panel's listener wraps this fragment through ParentCallbackAdapter.
            filterFragment.listener = new ParentCallbackAdapter(this);
            androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
            // The panel is added into column_chooser_container rather than replacing anything, and
            // it goes on the back stack. So closeFilterPanel's back press removes it and leaves
            // this fragment in place.
            transaction.add(R.id.column_chooser_container, filterFragment, null);
            transaction.addToBackStack(TaxPlFilterFragment.class.getName());
            ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(
                    AppUtils.getInstance().getThemeColor(getActivity(), R.attr.transparentBgStyle));
            // The container's background was set from the transparentBgStyle theme attribute just
            // before this commit; closeFilterPanel sets it back to fully transparent.
            transaction.commit();
        } catch (Exception e) {
            // A host that is not a MainActivity fails on the cast before the commit, so the panel
            // is never shown and the error is only logged.
            new ErrorLogger(getActivity()).log("openFilter", "Error", e, "EodTaxPlReportsFragment");
        }
    }

    /**
     * Closes the panel opened by openFilter: it clears the container tint, then pops the back
     * stack with a back press. It does nothing when the fragment has no activity or the container
     * is null.
     */
    public static void closeFilterPanel(EodTaxPlReportsFragment fragment) {
        try {
            if (fragment.getActivity() != null && ((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
                ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                fragment.getActivity().onBackPressed();
            }
        } catch (Exception e) {
            new ErrorLogger(fragment.getActivity()).log("closeFilter", "Error", e, "EodTaxPlReportsFragment");
        }
    }

    /**
     * Ends both load indicators: it dismisses the progress dialog and, if it is active, stops the
     * swipe spinner. Each reply and error handler of loadReport and ReportFetchCallback ends with
     * this call.
     */
    public static void stopRefreshing(EodTaxPlReportsFragment fragment) {
        AppUtils.getInstance().dismissProgress();
        if (fragment.binding.refreshLayout.isRefreshing())
            fragment.binding.refreshLayout.setRefreshing(false);
    }
    //endregion
}
