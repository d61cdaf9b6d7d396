/*
 * Builds and saves a PDF portfolio report from a PortfolioFragment2's positions when the dialog's
 * export option is chosen. onExportRequested dismisses the dialog and lays out an iText table with
 * one header row and ten cells per holding. It uses PdfHelper to create cells and save the file
 * and AppUtils to format numbers. With no positions only a no-data toast is shown.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;
import app.portfolio.ScripHolding;
import app.ui.PdfHelper;

import java.util.List;

/**
 * DownloadOptionsCallback implementation for Portfolio Report download options.
 */
public final class PortfolioReportExporter implements DialogManager.DownloadOptionsCallback {

    /**
     * Its positions and activity are read when an export is requested, not when this object is
     * created.
     */
    public final PortfolioFragment2 fragment;

    public PortfolioReportExporter(PortfolioFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExportRequested(Dialog dialog, String param1, String param2, int priceType, int transaction, int param5) {
        // The dialog is closed first, whatever the outcome of the export.
        dialog.dismiss();
        if (fragment.positions != null && fragment.positions.size() > 0) {
            PdfHelper pdfHelper = PdfHelper.getInstance();
            FragmentActivity activity = fragment.getActivity();
            List<ScripHolding> positions = fragment.positions;
            String tempData = "Portfolio Report";

            // Relative column widths in header order; the array length sets the table's column
            // count, so the headers and each row's cells must stay at ten.
            float cols[] = {8, 7, 3, 4, 4, 3, 4, 4, 4, 4};
            String headers[] = {
                    "Scrip Name",
                    "Industry",
                    "Current Qty",
                    "Investment Price",
                    "Hold Value",
                    "LTP",
                    "Market Value",
                    "Today's P/L",
                    "Unrealized P/L",
                    "Realized P/L"
            };
            PdfPTable table = new PdfPTable(cols);
            // The table spans the full page width.
            table.setWidthPercentage(100);
            table.getDefaultCell().setMinimumHeight(25f);
            for (String header : headers)
                table.addCell(pdfHelper.createCell(Element.ALIGN_CENTER, true, header));
            // Marks the first row as a header, which iText repeats at the top of each new page.
            table.setHeaderRows(1);
            try {
                if (positions != null && positions.size() > 0) {
                    for (int j = 0; j < positions.size(); j++) {
                        table.addCell(pdfHelper.createCell(Element.ALIGN_LEFT, false, positions.get(j).scripSymbol));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_LEFT, false, positions.get(j).scripSector));
                        // Quantity is printed with no decimals; the price and value columns that
                        // follow use 2.
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(positions.get(j).qty, 0)));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(positions.get(j).avgBuyPrice, 2)));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(positions.get(j).computeCost(), 2)));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(positions.get(j).ltp, 2)));
                        // Market value is ltp times qty, e.g. ltp 250.5 and qty 10 give 2505.00.
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits((positions.get(j).ltp * positions.get(j).qty), 2)));
                        // Today's and unrealised P/L are formatted with formatStringDigits, unlike
                        // the other numeric columns, which use formatFloatDigits.
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, positions.get(j).todaysPl)));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, positions.get(j).unrealisedPl)));
                        table.addCell(pdfHelper.createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(positions.get(j).realisedPl, 2)));
                    }
                } else {
                    for (int j = 0; j < cols.length; j++)
                        table.addCell(pdfHelper.createCell(Element.ALIGN_LEFT, false, ""));
                }
            } catch (Exception e) {
                // An error while filling the table stops the export before saving; it is logged
                // and a toast shown when the activity is present.
                if (activity != null) {
                    new ErrorLogger(activity).log("createPortfolioReportPdf", "Error", e, "PdfHelper");
                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Unable to create the portfolio report");
                }
                return;
            }
            // Hands the finished table and both report labels to PdfHelper, which does the saving.
            pdfHelper.savePdf(activity, tempData, table, "PORTFOLIO REPORT");
        } else {
            // Shown when the fragment has no positions, whether the list is null or empty.
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, fragment.getString(R.string.err_no_data_to_download));
        }
    }

    @Override
    public void onEmailRequested(Dialog emailDialog, String param1, String param2, int priceType, int transaction, int param5) {
        AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "EXCEL Clicked");
    }
}
