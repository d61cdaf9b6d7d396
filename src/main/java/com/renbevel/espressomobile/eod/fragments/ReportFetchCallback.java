/*
 * Handles the server reply for one segment's tax profit-and-loss download. Rows are parsed only
 * for code 100. With no rows the user gets a no-data toast; otherwise the flag picks PdfHelper
 * when true and ExcelExporter when false, and both get the owner's date range. Every outcome ends
 * by clearing the owner's indicators through stopRefreshing.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.google.gson.reflect.TypeToken;

import app.core.AppUtils;
import app.model.response.CapitalGainRecord;
import json.JsonParser;
import app.ui.ExcelExporter;
import app.ui.PdfHelper;
import app.eod.DashboardRequest;

import java.util.ArrayList;
import java.util.List;

public final class ReportFetchCallback implements DashboardRequest.ResultListener {

    public final EodTaxPlReportsFragment owner;
    /**
     * Set from fetchTaxReport's isPdf; true sends the rows to PdfHelper.
     */
    public final boolean exportCsv;
    public final String reportName;

    public ReportFetchCallback(EodTaxPlReportsFragment owner, String reportName, boolean exportCsv) {
        this.owner = owner;
        this.exportCsv = exportCsv;
        this.reportName = reportName;
    }

    @Override
    public void onResponse(int responseType, String response) {
        List<CapitalGainRecord> tradeRows = new ArrayList<>();
        if (responseType == 100) {
            JsonParser jsonParser = new JsonParser();
            tradeRows = (List<CapitalGainRecord>) jsonParser.fromJson(new TypeToken<List<CapitalGainRecord>>() {}.getType(), response);
        }

        //region Share or create report
        if (tradeRows == null || tradeRows.size() <= 0) {
            AppUtils.getInstance().showToast(owner.getActivity(), Toast.LENGTH_SHORT, owner.getString(R.string.err_no_data_to_download));
        } else if (exportCsv)
            PdfHelper.getInstance().addTaxPlReport(owner.getActivity(), reportName, owner.fromDate, owner.toDate, tradeRows);
        else
            ExcelExporter.getInstance().exportTaxReport(owner.getActivity(), reportName, owner.reportRows, tradeRows, owner.fromDate, owner.toDate);
        //endregion

        EodTaxPlReportsFragment.stopRefreshing(owner);
    }

    @Override
    public void onError(String error) {
        // An error also resets the owner's summary labels to the default_string text.
        EodTaxPlReportsFragment.populateSummary(owner, null, true);
        AppUtils.getInstance().showToast(owner.getActivity(), Toast.LENGTH_SHORT, error);
        EodTaxPlReportsFragment.stopRefreshing(owner);
    }
}
