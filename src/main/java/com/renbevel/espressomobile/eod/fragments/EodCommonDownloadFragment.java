/*
 * Lets the user download one of several end-of-day reports as a PDF, picking the report from the
 * integer passed in the arguments under "EXTRA_DOWNLOAD_TYPE". When its view is created it sets
 * the screen label and exchange for that report and registers a local broadcast receiver. Each
 * time it resumes it broadcasts the filter settings for that report. callApi shows a progress
 * indicator and posts the request to a report-specific endpoint. Its listener turns a status-100
 * JSON list into a PDF table, or hands the list to PdfHelper, and shows a toast when there is no
 * data. The download type, exchange and date fields carry these choices between the lifecycle
 * callbacks, the permission callback and callApi.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.pdf.PdfPTable;

import account.CustomerSession;
import app.binding.IconTextBinding;
import app.core.AppUtils;
import app.dialog.DialogManager;
import json.JsonParser;
import app.core2.ErrorLogger;
import app.model.response.LedgerRecord;
import app.model.response.PayWhenYouProfitRecord;
import app.model.response.PnlSummary;
import app.model.response.PositionRecord;
import app.model.response.TradeDetailRecord;
import app.model.response.TradeRecord2;
import app.eod.DashboardRequest;
import app.ui.PdfHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The download type is read once in onCreateView and kept in a field, so every later call uses
 * that same value: onResume, the permission callback and the default argument for callApi. The
 * mapping is 1 expiry summary, 2 margin transactions, 3 interest report, 4 trade list, 6
 * pay-when-you-profit. Any other value, including 0 and 5, is the scrip summary.
 */
public class EodCommonDownloadFragment extends Fragment {

    /**
     * title is filled from a string resource in onCreateView and shown in the label. exchange
     * starts as "NSE" and is reset only for types 1 and 6. It is read both when the request is
     * built and again when the response is turned into a PDF.
     */
    public String title, exchange = "NSE";
    /**
     * The dates start as null. The permission callback passes these fields to callApi as they
     * stand, while callApi's own parameters hide them inside that method.
     */
    public String fromDate = null, toDate = null;
    public int downloadType;
    public IconTextBinding binding;
    /**
     * Holds the receiver registered by the latest view, so that the next onCreateView or onDestroy
     * can unregister that same instance.
     */
    public ExpiryFilterReceiver filterReceiver;
    public LocalBroadcastManager broadcastManager;
    /**
     * With the value 0, every switch on the download type in this class takes its default branch,
     * which is the scrip summary.
     */
    public static final int DEFAULT_TYPE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment returns the root and
        // the host attaches it. The binding gives access to the label and the back icon.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_common_download, container, false, null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without this extra selects the
            // scrip summary.
            downloadType = bundle.getInt("EXTRA_DOWNLOAD_TYPE");
            // Only types 1 and 6 change the exchange. For example, type 6 sets "CASH", and that
            // value is later sent in the request and passed to the pay-when-you-profit report.
            // Every other type keeps the field's current value.
            if (downloadType == 1) {
                exchange = "NSE";
            } else if (downloadType == 6) {
                exchange = "CASH";
            }
        }

        // Each case sets only the title text. The same type values pick the endpoint and the PDF
        // layout in callApi, so a new report type needs a case in both switches.
        switch (downloadType) {
            case 2:
                title = getString(R.string.txt_dp_margin_transactions);
                binding.label.setText(title);
                break;
            case 1:
                title = getString(R.string.txt_expiry_summary);
                binding.label.setText(title);
                break;
            case 3:
                title = getString(R.string.txt_interest_report);
                binding.label.setText(title);
                break;
            case 4:
                title = getString(R.string.txt_trade_list);
                binding.label.setText(title);
                break;
            case 6:
                title = getString(R.string.txt_pay_when_you_profit);
                binding.label.setText(title);
                break;
            default:
                title = getString(R.string.txt_scrip_summary);
                binding.label.setText(title);
                break;
        }

        // The listener gets this fragment so it can act on it when the back icon is tapped.
        binding.icon.setOnClickListener(new BackClickListener(this));

        // The receiver is registered for each new view, replacing the one of an earlier view, and
        // unregistered in onDestroy. A registration failure is logged, and the screen still opens.
        try {
            // On the first view the manager is still null, so there is nothing to unregister yet.
            if (broadcastManager != null) {
                broadcastManager.unregisterReceiver(filterReceiver);
            }
            filterReceiver = new ExpiryFilterReceiver(this);
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            // The receiver listens only for the "ACTION_FILTER_DOWNLOAD_CALLBACK" action sent
            // through the activity's local broadcast manager.
            broadcastManager.registerReceiver(filterReceiver, new IntentFilter("ACTION_FILTER_DOWNLOAD_CALLBACK"));
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("initFilterBroadcastReceiver", "Error", e, "EodCommonDownloadFragment");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If no view was ever created, the manager is null and the resulting exception is
            // caught and logged here instead of crashing the destroy.
            broadcastManager.unregisterReceiver(filterReceiver);
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onDestroy", "Error", e, "EodCommonDownloadFragment");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter broadcast is sent again on every resume, not only on the first one. So after
        // returning from another screen, the filter is again set up for this report type.
        sendFilterIntent(downloadType);
    }

    /**
     * Builds an "ACTION_FILTER" broadcast with fixed extras: download option 0, date and note
     * hidden, and radio position 1. Only the filter option depends on the type: type 1 gives 7,
     * type 6 gives 10, and every other type gives 0. For example, sendFilterIntent(4) sends filter
     * option 0.
     */
    public final void sendFilterIntent(int type) {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_DOWNLOAD_OPTION", 0);
        intent.putExtra("KEY_SHOW_DATE", false);
        intent.putExtra("KEY_SHOW_NOTE", false);
        intent.putExtra("KEY_RADIO_BTN_POSITION", 1);
        if (type == 1) {
            intent.putExtra("KEY_FILTER_OPTION", 7);
        } else if (type == 6) {
            intent.putExtra("KEY_FILTER_OPTION", 10);
        } else {
            intent.putExtra("KEY_FILTER_OPTION", 0);
        }
        // The broadcast goes through the activity's local broadcast manager, so only receivers
        // registered on that same manager get it.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and only the first entry of grantResults is checked. An
        // empty result array, as on a cancelled request, starts no download.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the download with the stored type and date fields. These dates are
                // whatever the fields hold at this moment, which may still be null.
                callApi(downloadType, fromDate, toDate);
            }
        }
    }

    /**
     * Opens the download dialog. The chosen option is passed on to FilterDialogCallback along with
     * this fragment.
     */
    public static void downloadData(EodCommonDownloadFragment fragment, String title, boolean showMail, int downloadOption) {
        DialogManager dialog = new DialogManager();
        // The dialog is given the fragment's activity, the title and the showMail flag, while the
        // other flags are fixed. The callback is created here, so each dialog gets its own
        // callback bound to this fragment and option.
        dialog.showDownloadDialog(fragment.getActivity(), title, true, showMail, false, false, new FilterDialogCallback(fragment, downloadOption));
    }

    /**
     * Clears the column chooser container's background to fully transparent ARGB and then triggers
     * the activity's back handling. Both steps happen only when the activity exists and its
     * container is not null.
     */
    public static void closeFilter(EodCommonDownloadFragment fragment) {
        try {
            if (fragment.getActivity() != null) {
                // The cast assumes the host is MainActivity. Any other host throws, and the
                // exception is logged by the catch below.
                if (((MainActivity) fragment.getActivity()).columnChooserContainer != null) {
                    ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                    fragment.getActivity().onBackPressed();
                }
            }
        } catch (Exception e) {
            new ErrorLogger(fragment.getActivity()).log("closeExpirySummaryFilter", "Error", e, "EodCommonDownloadFragment");
        }
    }

    /**
     * Shows the progress indicator, builds the request for the given type, then sends it. The
     * progress indicator is closed only by the listener's onResponse or onError. The type and date
     * parameters are captured by the listener and read again when the response arrives, for
     * parsing and for the PDF file names.
     */
    public final void callApi(int type, final String fromDate, final String toDate) {

        try {
            // Shown before the request is built, so it stays up until one of the listener
            // callbacks dismisses it.
            AppUtils.getInstance().showProgress(getActivity(), true, getString(R.string.downloading));

            DashboardRequest request = new DashboardRequest(getActivity());

            String requestUrl;
            switch (type) {
                case 2:
                    requestUrl = "https://mobile.example/app/service/portfolio/getDPMarginReport";
                    // The builders take their arguments in different orders: dates before the user
                    // id here, user id first in the others. Keep each order as it is when changing
                    // a case.
                    request.buildNseRangeRequest(fromDate, toDate, CustomerSession.getInstance().userId);
                    break;
                case 1:
                    requestUrl = "https://mobile.example/app/service/portfolio/getExpirySummaryURL";
                    // The expiry summary request carries the exchange chosen in onCreateView,
                    // which is "NSE" for type 1.
                    request.buildRangeThenSegmentRequest(CustomerSession.getInstance().userId, fromDate, toDate, exchange);
                    break;
                case 3:
                    requestUrl = "https://mobile.example/app/service/portfolio/getInterestReport";
                    request.buildCustRangeRequest(CustomerSession.getInstance().userId, fromDate, toDate);
                    break;
                case 4:
                    requestUrl = "https://mobile.example/app/service/portfolio/getTradeList";
                    // The trade list always asks for segment "ALL". The same literal is passed to
                    // the trade list PDF in the response handler.
                    request.buildSegmentDateRangeRequest(CustomerSession.getInstance().userId, "ALL", fromDate, toDate);
                    break;
                case 6:
                    requestUrl = "https://mobile.example/app/service/portfolio/getPayOnProfitReport";
                    // The pay-when-you-profit request uses the exchange field, which onCreateView
                    // sets to "CASH" for type 6.
                    request.buildSegmentDateRangeRequest(CustomerSession.getInstance().userId, exchange, fromDate, toDate);
                    break;
                default:
                    requestUrl = "https://mobile.example/app/service/portfolio/getScripSummaryData";
                    // Unlike the other reports, the scrip summary uses the customerId, not
                    // userId.
                    request.buildBothSegmentsRequest(fromDate, toDate, CustomerSession.getInstance().customerId);
                    break;
            }

            // Runs after the request completes. Each branch starts from an empty list, so any
            // status other than 100 falls through to the "no data" toast instead of parsing.
            DashboardRequest.ResultListener listener = new DashboardRequest.ResultListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onResponse(int status, String response) {

                    // A new parser is made per response. Each branch passes it a TypeToken for its
                    // own record type so the JSON array is read into a typed list.
                    JsonParser parser = new JsonParser();

                    // A status of 100 means the response body holds the report rows
                    switch (type) {
                        case 2: {
                            List<TradeDetailRecord> dpmmargindetailsRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<TradeDetailRecord>>() {
                                }.getType();
                                // The unchecked cast is why the warning is suppressed. A null
                                // result from the parser is handled by the null check that
                                // follows.
                                dpmmargindetailsRecord = (List<TradeDetailRecord>) parser.fromJson(listType, response);
                            }
                            if (dpmmargindetailsRecord != null && dpmmargindetailsRecord.size() > 0) {
                                PdfHelper pdfHelper = PdfHelper.getInstance();
                                // The activity is read once and may be null if the fragment has
                                // detached. The error logging below checks it before use, and
                                // savePdf receives it as is.
                                FragmentActivity activity = getActivity();
                                // The widths are relative. Here they add up to 19, so "Scrip Name"
                                // gets 5/19 of the table width and "Qty" gets 2/19. The number of
                                // widths sets the column count, and each data row below must add
                                // exactly six cells or the cells shift into the wrong columns.
                                PdfPTable table = new PdfPTable(new float[]{3.0F, 5.0F, 4.0F, 2.0F, 2.0F, 3.0F});
                                table.setWidthPercentage(100.0F);
                                table.getDefaultCell().setMinimumHeight(25.0F);
                                table.addCell(pdfHelper.createCell(1, true, "Exchange"));
                                table.addCell(pdfHelper.createCell(1, true, "Scrip Name"));
                                table.addCell(pdfHelper.createCell(1, true, "Beneficiary"));
                                table.addCell(pdfHelper.createCell(1, true, "Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Rate"));
                                table.addCell(pdfHelper.createCell(1, true, "Net Value"));
                                // Marks the first row as the header, which iText repeats at the
                                // top of each new page of the table.
                                table.setHeaderRows(1);
                                try {
                                    // The outer check already needs at least one record, so this
                                    // list is never empty here. The filler loop adds one empty
                                    // cell per column and must stay equal to the six columns.
                                    if (dpmmargindetailsRecord.size() > 0) {
                                        for (int index = 0; index < dpmmargindetailsRecord.size(); index++) {
                                            TradeDetailRecord record = dpmmargindetailsRecord.get(index);
                                            table.addCell(pdfHelper.createCell(0, false, record.semCode));
                                            table.addCell(pdfHelper.createCell(0, false, record.scpName));
                                            table.addCell(pdfHelper.createCell(0, false, record.sBenf));
                                            table.addCell(pdfHelper.createCell(2, false, record.qty));
                                            // Rate and net value are formatted to two decimals.
                                            // The quantity is added as it arrives in the record.
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.rate)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.netValue)));
                                        }
                                    } else {
                                        for (int index = 0; index < 6; index++) {
                                            table.addCell(pdfHelper.createCell(0, false, ""));
                                        }
                                    }
                                } catch (Exception e) {
                                    if (activity != null) {
                                        new ErrorLogger(activity).log("createMarginTransactionPdf", "Error", e, "PdfHelper");
                                    }
                                }
                                // The file name joins the report name and the date parameters. For
                                // example, dates "A" and "B" give "Margin Transaction
                                // Report_A_to_B".
                                pdfHelper.savePdf(activity, "Margin Transaction Report_" + fromDate + "_to_" + toDate, table,
                                        "MARGIN TRANSACTION REPORT");
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                        case 1: {
                            List<PositionRecord> expirySummaryRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<PositionRecord>>() {
                                }.getType();
                                expirySummaryRecord = (List<PositionRecord>) parser.fromJson(listType, response);
                            }
                            if (expirySummaryRecord != null && expirySummaryRecord.size() > 0) {
                                PdfHelper pdfHelper = PdfHelper.getInstance();
                                FragmentActivity activity = getActivity();
                                // This local copy hides the field inside this branch. It is read
                                // when the response arrives, so the report name and decimal places
                                // follow the field's value at that moment.
                                String exchange = EodCommonDownloadFragment.this.exchange;
                                // "NSE" names the report "Eq. Derivative Expiry Summary Report"
                                // and "MCX" names it the commodity report. Any other value, such
                                // as "CASH", gets the currency report name.
                                String reportName = exchange.equals("NSE") ? "Eq. Derivative Expiry Summary Report"
                                        : exchange.equals("MCX") ? "Commodity Expiry Summary Report"
                                        : "Currency Expiry Summary Report";
                                // The widths add up to 22, so "Contract" gets 5/22 of the width
                                // and "Realized P/L" gets 3/22. Each row below must add nine cells
                                // to match.
                                PdfPTable table = new PdfPTable(new float[]{5.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.0F,
                                        3.0F});
                                table.setWidthPercentage(100.0F);
                                table.getDefaultCell().setMinimumHeight(25.0F);
                                table.addCell(pdfHelper.createCell(1, true, "Contract"));
                                table.addCell(pdfHelper.createCell(1, true, "Buy Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Avg Buy Rate"));
                                table.addCell(pdfHelper.createCell(1, true, "Sell Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Avg Sell Rate"));
                                table.addCell(pdfHelper.createCell(1, true, "Net Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "P. Close"));
                                table.addCell(pdfHelper.createCell(1, true, "M2M"));
                                table.addCell(pdfHelper.createCell(1, true, "Realized P/L"));
                                table.setHeaderRows(1);
                                try {
                                    if (expirySummaryRecord.size() > 0) {
                                        for (int index = 0; index < expirySummaryRecord.size(); index++) {
                                            PositionRecord record = expirySummaryRecord.get(index);
                                            table.addCell(pdfHelper.createCell(0, false, record.contract));
                                            table.addCell(pdfHelper.createCell(2, false, record.buyQty));
                                            // Currency rates are shown with four decimals
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance()
                                                    .formatDecimal(exchange.equalsIgnoreCase("CUR") ? 4 : 2, record.avgBuyRate)));
                                            table.addCell(pdfHelper.createCell(2, false, record.sellQty));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance()
                                                    .formatDecimal(exchange.equalsIgnoreCase("CUR") ? 4 : 2, record.avgSellRate)));
                                            table.addCell(pdfHelper.createCell(2, false, record.netQty));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance()
                                                    .formatDecimal(exchange.equalsIgnoreCase("CUR") ? 4 : 2, record.pClose)));
                                            // M2M and realized P/L always use two decimals,
                                            // whatever the exchange.
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.m2M)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.realizedPL)));
                                        }
                                    } else {
                                        // The filler count of 9 must match the number of columns
                                        // in the table above.
                                        for (int index = 0; index < 9; index++) {
                                            table.addCell(pdfHelper.createCell(0, false, ""));
                                        }
                                    }
                                } catch (Exception e) {
                                    if (activity != null) {
                                        new ErrorLogger(activity).log("createExpirySummaryPdf", "Error", e, "PdfHelper");
                                    }
                                }
                                // Unlike the other reports, this file name has no "_to_" between
                                // the dates. For example, the NSE report with dates "A" and "B" is
                                // saved as "Eq. Derivative Expiry Summary Report_A_B".
                                pdfHelper.savePdf(activity, reportName + "_" + fromDate + "_" + toDate, table, "EXPIRY SUMMARY REPORT");
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                        case 3: {
                            List<LedgerRecord> interestReportRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<LedgerRecord>>() {
                                }.getType();
                                interestReportRecord = (List<LedgerRecord>) parser.fromJson(listType, response);
                            }
                            if (interestReportRecord != null && interestReportRecord.size() > 0) {
                                PdfHelper pdfHelper = PdfHelper.getInstance();
                                FragmentActivity activity = getActivity();
                                // Twelve relative widths that add up to 22. "Chargeable Ledger
                                // Balance" is the widest at 4/22, and each of the five tax and
                                // rate columns gets 1/22. Every row below must add twelve cells.
                                PdfPTable table = new PdfPTable(new float[]{2.0F, 2.0F, 2.0F, 3.0F, 4.0F, 2.0F,
                                        2.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F});
                                table.setWidthPercentage(100.0F);
                                table.getDefaultCell().setMinimumHeight(25.0F);
                                table.addCell(pdfHelper.createCell(1, true, "Customer ID"));
                                table.addCell(pdfHelper.createCell(1, true, "Date"));
                                table.addCell(pdfHelper.createCell(1, true, "Segment"));
                                table.addCell(pdfHelper.createCell(1, true, "Ledger Balance"));
                                table.addCell(pdfHelper.createCell(1, true, "Chargeable Ledger Balance"));
                                table.addCell(pdfHelper.createCell(1, true, "No of Days"));
                                table.addCell(pdfHelper.createCell(1, true, "Int Amount"));
                                table.addCell(pdfHelper.createCell(1, true, "Int %"));
                                table.addCell(pdfHelper.createCell(1, true, "IGST"));
                                table.addCell(pdfHelper.createCell(1, true, "CGST"));
                                table.addCell(pdfHelper.createCell(1, true, "SGST"));
                                table.addCell(pdfHelper.createCell(1, true, "UTGST"));
                                table.setHeaderRows(1);
                                try {
                                    if (interestReportRecord.size() > 0) {
                                        for (int index = 0; index < interestReportRecord.size(); index++) {
                                            LedgerRecord record = interestReportRecord.get(index);
                                            // The customer id and date are passed with the same
                                            // first argument as the header cells, unlike the other
                                            // text columns, which use 0.
                                            table.addCell(pdfHelper.createCell(1, false, record.acc_tcode));
                                            table.addCell(pdfHelper.createCell(1, false, record.fadt));
                                            table.addCell(pdfHelper.createCell(0, false, record.sEG));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.dNewFaBal)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.chargeableLedger)));
                                            // The number of days is added as it arrives. The
                                            // amount, percentage and tax columns are formatted to
                                            // two decimals.
                                            table.addCell(pdfHelper.createCell(2, false, record.iNoDays));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.intAmt)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.intPerc)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.iGST)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.cGST)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.sGST)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.uTGST)));
                                        }
                                    } else {
                                        // The filler count of 12 must match the twelve columns.
                                        for (int index = 0; index < 12; index++) {
                                            table.addCell(pdfHelper.createCell(0, false, ""));
                                        }
                                    }
                                } catch (Exception e) {
                                    if (activity != null) {
                                        new ErrorLogger(activity).log("createInterestReportPdf", "Error", e, "PdfHelper");
                                    }
                                }
                                pdfHelper.savePdf(activity, "Interest Report_" + fromDate + "_to_" + toDate, table, "INTEREST REPORT");
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                        case 4: {
                            List<TradeRecord2> tradeListRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<TradeRecord2>>() {
                                }.getType();
                                tradeListRecord = (List<TradeRecord2>) parser.fromJson(listType, response);
                            }
                            if (tradeListRecord != null && tradeListRecord.size() > 0) {
                                // The trade list table is built by PdfHelper from the parsed list,
                                // the "ALL" segment and the date parameters, not here.
                                PdfHelper.getInstance().addTradeListReport(getActivity(), "ALL", fromDate, toDate, tradeListRecord);
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                        case 6: {
                            List<PayWhenYouProfitRecord> payWhenYouProfitRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<PayWhenYouProfitRecord>>() {
                                }.getType();
                                payWhenYouProfitRecord = (List<PayWhenYouProfitRecord>) parser.fromJson(listType, response);
                            }
                            if (payWhenYouProfitRecord != null && payWhenYouProfitRecord.size() > 0) {
                                // Reads the exchange field at response time, so the report gets
                                // the field's current value. For type 6 that is "CASH" unless the
                                // field was changed after onCreateView.
                                PdfHelper.getInstance().addPayWhenProfitReport(getActivity(), exchange, fromDate, toDate, payWhenYouProfitRecord);
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                        default: {
                            List<PnlSummary> scripSummaryRecord = new ArrayList<>();
                            if (status == 100) {
                                Type listType = new TypeToken<ArrayList<PnlSummary>>() {
                                }.getType();
                                scripSummaryRecord = (List<PnlSummary>) parser.fromJson(listType, response);
                            }
                            if (scripSummaryRecord != null && scripSummaryRecord.size() > 0) {
                                PdfHelper pdfHelper = PdfHelper.getInstance();
                                FragmentActivity activity = getActivity();
                                // Ten equal widths, so each column takes a tenth of the table
                                // width. Each row below must add ten cells.
                                PdfPTable table = new PdfPTable(new float[]{2.0F, 2.0F, 2.0F, 2.0F, 2.0F,
                                        2.0F, 2.0F, 2.0F, 2.0F, 2.0F});
                                table.setWidthPercentage(100.0F);
                                table.getDefaultCell().setMinimumHeight(25.0F);
                                table.addCell(pdfHelper.createCell(1, true, "Scrip Name"));
                                table.addCell(pdfHelper.createCell(1, true, "Total Buy Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Buy Avg Rate"));
                                table.addCell(pdfHelper.createCell(1, true, "Buy Value"));
                                table.addCell(pdfHelper.createCell(1, true, "Total Sell Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Sell Avg Rate"));
                                table.addCell(pdfHelper.createCell(1, true, "Sell Value"));
                                table.addCell(pdfHelper.createCell(1, true, "Net Qty"));
                                table.addCell(pdfHelper.createCell(1, true, "Realized P/L"));
                                table.addCell(pdfHelper.createCell(1, true, "Total Charges"));
                                table.setHeaderRows(1);
                                try {
                                    if (scripSummaryRecord.size() > 0) {
                                        for (int index = 0; index < scripSummaryRecord.size(); index++) {
                                            PnlSummary record = scripSummaryRecord.get(index);
                                            table.addCell(pdfHelper.createCell(0, false, record.scripName));
                                            table.addCell(pdfHelper.createCell(2, false, record.buyQty));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.avgBuyRate)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.buyValue)));
                                            table.addCell(pdfHelper.createCell(2, false, record.sellQty));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.avgSellRate)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.sellValue)));
                                            table.addCell(pdfHelper.createCell(2, false, record.netQty));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.realisedPl)));
                                            table.addCell(pdfHelper.createCell(2, false, AppUtils.getInstance().formatDecimal(2, record.totalCharges)));
                                        }
                                    } else {
                                        // The filler count of 10 must match the ten columns.
                                        for (int index = 0; index < 10; index++) {
                                            table.addCell(pdfHelper.createCell(0, false, ""));
                                        }
                                    }
                                } catch (Exception e) {
                                    if (activity != null) {
                                        new ErrorLogger(activity).log("createScripSummaryPdf", "Error", e, "PdfHelper");
                                    }
                                }
                                // For example, dates "A" and "B" give the file name "Scrip Summary
                                // Report_A_to_B".
                                pdfHelper.savePdf(activity, "Scrip Summary Report_" + fromDate + "_to_" + toDate, table,
                                        "SCRIP SUMMARY REPORT");
                            } else {
                                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_no_data_to_download));
                            }
                            break;
                        }
                    }

                    // Reached after every branch of the switch, whether a PDF was made or the "no
                    // data" toast was shown, so the progress indicator opened in callApi is
                    // closed.
                    AppUtils.getInstance().dismissProgress();
                }

                @Override
                public void onError(String error) {
                    // The error text is shown as a long toast, and the progress indicator is then
                    // closed, just as at the end of onResponse.
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_LONG, error);
                    AppUtils.getInstance().dismissProgress();
                }
            };

            // The listener is attached before the request is sent, so the result can reach the
            // callbacks that parse it and close the progress indicator.
            request.callback = listener;
            request.request(requestUrl);
        } catch (Exception e) {
            // Failures while building or sending the request are only logged. No toast is shown,
            // and the progress indicator opened at the start of this method is not dismissed here.
            new ErrorLogger(getActivity()).log("callApi", "Error", e, "EodCommonDownloadFragment");
        }
    }
}
