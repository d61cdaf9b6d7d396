/*
 * Builds landscape PDF reports of trading data on Android with iText and writes them to the app's
 * external storage. Each add...Report method maps a report type code to a file-name prefix. It
 * then builds a PdfPTable with a light-gray header row, followed by one row of formatted cells per
 * record, or a single blank row when there are none. It hands that table to savePdf, which places
 * it between a branding bar, a customer header with logo and a title bar above, and an address
 * block below. savePdf then writes the file, shows a toast and registers the file with
 * DownloadManager. Cell styling goes through createCell and the shared color fields, and customer
 * details are read from CustomerSession when the header is built.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.RectangleReadOnly;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import account.CustomerSession;
import app.core.AppUtils;
import app.model.response.PayWhenYouProfitRecord;
import app.model.response.CapitalGainRecord;
import app.model.response.RealisedPlRecord;
import app.model.response.TradeRecord;
import app.model.response.TradeRecord2;
import ipo.ui.StringHelper;
import app.core2.ErrorLogger;

/**
 * Holds no per-report state: only the five color fields and the lazily created shared instance.
 * Every method runs on the caller's thread, including building the PDF and writing the file.
 */
public final class PdfHelper {
    /**
     * Public and non-final, so any code may replace it; getInstance creates a new helper only
     * while this is null.
     */
    public static PdfHelper instance = null;

    /**
     * Creates the helper on the first call and returns the same object afterwards; the null check
     * and the assignment run without any locking.
     */
    public static PdfHelper getInstance() {
        if (instance == null) {
            instance = new PdfHelper();
        }

        return instance;
    }

    /**
     * RGB components from 0 to 255. grayColor backs the title bar, lightGrayColor fills cells made
     * with highlight true, yellowColor fills the branding bar, darkTextColor colors the text of
     * every createCell cell, and whiteColor colors the title text. These fields are public and
     * mutable, so a change affects every later report.
     */
    public BaseColor grayColor = new BaseColor(110, 110, 110);
    public BaseColor lightGrayColor = new BaseColor(210, 210, 210);
    public BaseColor yellowColor = new BaseColor(223, 200, 34);
    public BaseColor darkTextColor = new BaseColor(47, 54, 63);
    public BaseColor whiteColor = new BaseColor(255, 255, 255);

    /**
     * Builds a 14-column table. pdfType picks the file-name prefix, and "CUR" in any letter case
     * also switches buy and sell rates to four decimals. fromDate and toDate only appear in the
     * file name.
     */
    public final void addPayWhenProfitReport(FragmentActivity con, String pdfType, String fromDate, String toDate, List<PayWhenYouProfitRecord> dataList) {
        String pdfFileName = "";
        // A switch on a null String throws NullPointerException here, before any table is built,
        // and that exception reaches the caller. Any code not listed gets the equity prefix.
        switch (pdfType) {
            case "CASH":
                pdfFileName = "Equity Pay When You Profit";
                break;
            case "FNO":
                pdfFileName = "FNO Pay When You Profit";
                break;
            case "CUR":
                pdfFileName = "Currency Pay When You Profit";
                break;
            case "COMM":
                pdfFileName = "Commodity Pay When You Profit";
                break;
            default:
                pdfFileName = "Equity Pay When You Profit";
        }

        // Weights are relative and sum to 67, so Scrip Name (12) gets about 17.9% of the width and
        // Action (3) about 4.5%. There must be one weight per header cell, because PdfPTable wraps
        // cells into rows by this count.
        PdfPTable table = new PdfPTable(
                new float[]{4, 7, 12, 4, 3, 4, 4, 4, 4, 4, 4, 4, 4, 5});
        table.setWidthPercentage(100);
        // This minimum height only affects cells the table builds itself from text; the PdfPCell
        // objects added below carry their own 25-point minimum from createCell.
        table.getDefaultCell().setMinimumHeight(25);

        PdfPCell cell1 = createCell(Element.ALIGN_CENTER, true, "Date");
        table.addCell(cell1);

        PdfPCell cell2 = createCell(Element.ALIGN_CENTER, true, "Order ID");
        table.addCell(cell2);

        PdfPCell cell3 = createCell(Element.ALIGN_CENTER, true, "Scrip Name");
        table.addCell(cell3);

        PdfPCell cell4 = createCell(Element.ALIGN_CENTER, true, "Exchange");
        table.addCell(cell4);

        PdfPCell cell5 = createCell(Element.ALIGN_CENTER, true, "Action");
        table.addCell(cell5);

        PdfPCell cell6 = createCell(Element.ALIGN_CENTER, true, "Buy Qty");
        table.addCell(cell6);

        PdfPCell cell7 = createCell(Element.ALIGN_CENTER, true, "Buy Rate");
        table.addCell(cell7);

        PdfPCell cell8 = createCell(Element.ALIGN_CENTER, true, "Sell Qty");
        table.addCell(cell8);

        PdfPCell cell9 = createCell(Element.ALIGN_CENTER, true, "Sell Rate");
        table.addCell(cell9);

        PdfPCell cell10 = createCell(Element.ALIGN_CENTER, true, "Net Qty");
        table.addCell(cell10);

        PdfPCell cell11 = createCell(Element.ALIGN_CENTER, true, "Net Rate");
        table.addCell(cell11);

        PdfPCell cell12 = createCell(Element.ALIGN_CENTER, true, "PL Amount");
        table.addCell(cell12);

        PdfPCell cell13 = createCell(Element.ALIGN_CENTER, true, "Brokerage");
        table.addCell(cell13);

        PdfPCell cell14 = createCell(Element.ALIGN_CENTER, true, "Position");
        table.addCell(cell14);

        // Makes the first row a header row, which iText repeats at the top of each page the table
        // spans.
        table.setHeaderRows(1);

        int i;
        // Only the body rows are inside the try. If a call throws mid-loop, the rows already added
        // stay in the table, the error is logged, and savePdf still runs, so a partial report is
        // saved.
        try {
            // Each pass adds exactly 14 cells in header order, so every record fills one complete
            // row.
            if (dataList != null && dataList.size() > 0) {
                for (i = 0; i < dataList.size(); ++i) {
                    // The date string is trimmed, parsed with pattern dd-MM-yy and re-formatted
                    // with dd/MM/yyyy through AppUtils.
                    cell1 = createCell(Element.ALIGN_CENTER, false, AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().parseDateMillis(((PayWhenYouProfitRecord) dataList.get(i)).date.trim(), "dd-MM-yy"), "dd/MM/yyyy"));
                    table.addCell(cell1);

                    cell2 = createCell(Element.ALIGN_LEFT, false, ((PayWhenYouProfitRecord) dataList.get(i)).orderId);
                    table.addCell(cell2);

                    cell3 = createCell(Element.ALIGN_LEFT, false, ((PayWhenYouProfitRecord) dataList.get(i)).scripName);
                    table.addCell(cell3);

                    cell4 = createCell(Element.ALIGN_LEFT, false, ((PayWhenYouProfitRecord) dataList.get(i)).exchange);
                    table.addCell(cell4);

                    cell5 = createCell(Element.ALIGN_CENTER, false, ((PayWhenYouProfitRecord) dataList.get(i)).action);
                    table.addCell(cell5);

                    // The quantity is cast to float and printed with zero decimals.
                    cell6 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits((float) ((PayWhenYouProfitRecord) dataList.get(i)).buyQty, 0));
                    table.addCell(cell6);

                    // The decimal count is chosen per cell from pdfType. Because equalsIgnoreCase
                    // is used here but the switch above is case-sensitive, "cur" gives the equity
                    // file name yet four-decimal rates.
                    cell7 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((PayWhenYouProfitRecord) dataList.get(i)).buyRate, pdfType.equalsIgnoreCase("CUR") ? 4 : 2));
                    table.addCell(cell7);

                    cell8 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits((float) ((PayWhenYouProfitRecord) dataList.get(i)).sellQty, 0));
                    table.addCell(cell8);

                    cell9 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((PayWhenYouProfitRecord) dataList.get(i)).sellRate, pdfType.equalsIgnoreCase("CUR") ? 4 : 2));
                    table.addCell(cell9);

                    cell10 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits((float) ((PayWhenYouProfitRecord) dataList.get(i)).netQty, 0));
                    table.addCell(cell10);

                    // Net rate, P/L amount and brokerage always get two decimals, even for
                    // currency.
                    cell11 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((PayWhenYouProfitRecord) dataList.get(i)).netRate, 2));
                    table.addCell(cell11);

                    cell12 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((PayWhenYouProfitRecord) dataList.get(i)).plAmount, 2));
                    table.addCell(cell12);

                    cell13 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((PayWhenYouProfitRecord) dataList.get(i)).brokerage, 2));
                    table.addCell(cell13);

                    cell14 = createCell(Element.ALIGN_CENTER, false, ((PayWhenYouProfitRecord) dataList.get(i)).position);
                    table.addCell(cell14);
                }
            } else {
                // A null or empty list yields one row of 14 blank cells, so the header is followed
                // by an empty row.
                for (i = 0; i < 14; ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, "");
                    table.addCell(cell1);
                }
            }
        } catch (Exception e) {
            (new ErrorLogger(con)).logError("createPayWhenYouProfitReportPdf", "Error", e, "PdfHelper");
        }

        // For example, prefix "Equity Pay When You Profit" with fromDate "F" and toDate "T" gives
        // "Equity Pay When You Profit_F_to_T", and savePdf appends ".pdf". The dates are used
        // verbatim.
        String fileName = pdfFileName + "_" + fromDate + "_to_" + toDate;
        this.savePdf(con, fileName, table, "PAY WHEN YOU PROFIT REPORT");
    }

    /**
     * Builds a 17-column trade list. Most amounts arrive as strings and are formatted to two
     * decimals by formatStringDigits, while the quantity is passed through untouched.
     */
    public final void addTradeListReport(FragmentActivity con, String pdfType, String fromDate, String toDate, List<TradeRecord2> dataList) {
        String pdfFileName = "";
        // This report matches "NSE", "FNO", "CURR" and "COMM", not the "CASH" and "CUR" codes used
        // by the other reports, so "CUR" falls through to the plain "Trade List Report" name.
        switch (pdfType) {
            case "NSE":
                pdfFileName = "Equity Trade List Report";
                break;
            case "FNO":
                pdfFileName = "Eq. Derivative Trade List Report";
                break;
            case "CURR":
                pdfFileName = "Currency Trade List Report";
                break;
            case "COMM":
                pdfFileName = "Commodity Trade List Report";
                break;
            default:
                pdfFileName = "Trade List Report";
        }

        // Weights sum to 105: Scrip Name (20) takes about 19%, and each of the eight fee and tax
        // columns (5) about 4.8%.
        PdfPTable table = new PdfPTable(
                new float[]{6, 5, 20, 4, 4, 5, 7, 7, 7, 5, 5, 5, 5, 5, 5, 5, 5});
        table.setWidthPercentage(100);
        table.getDefaultCell().setMinimumHeight(25);

        PdfPCell cell1 = createCell(Element.ALIGN_CENTER, true, "Exchange");
        table.addCell(cell1);

        PdfPCell cell2 = createCell(Element.ALIGN_CENTER, true, "Trade Date");
        table.addCell(cell2);

        PdfPCell cell3 = createCell(Element.ALIGN_CENTER, true, "Scrip Name");
        table.addCell(cell3);

        PdfPCell cell4 = createCell(Element.ALIGN_CENTER, true, "Action");
        table.addCell(cell4);

        PdfPCell cell5 = createCell(Element.ALIGN_CENTER, true, "Qty");
        table.addCell(cell5);

        PdfPCell cell6 = createCell(Element.ALIGN_CENTER, true, "Rate");
        table.addCell(cell6);

        PdfPCell cell7 = createCell(Element.ALIGN_CENTER, true, "Transaction");
        table.addCell(cell7);

        PdfPCell cell8 = createCell(Element.ALIGN_CENTER, true, "Brokerage +Taxes");
        table.addCell(cell8);

        PdfPCell cell9 = createCell(Element.ALIGN_CENTER, true, "Brokerage");
        table.addCell(cell9);

        PdfPCell cell10 = createCell(Element.ALIGN_CENTER, true, "STT");
        table.addCell(cell10);

        PdfPCell cell11 = createCell(Element.ALIGN_CENTER, true, "Stamp");
        table.addCell(cell11);

        PdfPCell cell12 = createCell(Element.ALIGN_CENTER, true, "SGST");
        table.addCell(cell12);

        PdfPCell cell13 = createCell(Element.ALIGN_CENTER, true, "IGST");
        table.addCell(cell13);

        PdfPCell cell14 = createCell(Element.ALIGN_CENTER, true, "CGST");
        table.addCell(cell14);

        PdfPCell cell15 = createCell(Element.ALIGN_CENTER, true, "UTGST");
        table.addCell(cell15);

        PdfPCell cell16 = createCell(Element.ALIGN_CENTER, true, "To Charge");
        table.addCell(cell16);

        PdfPCell cell17 = createCell(Element.ALIGN_CENTER, true, "SEBI Fees");
        table.addCell(cell17);

        table.setHeaderRows(1);

        try {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, ((TradeRecord2) dataList.get(i)).exchange);
                    table.addCell(cell1);

                    // Parses tradeDate with dd/MM/yyyy and re-formats it with the two-digit-year
                    // pattern dd/MM/yy.
                    cell2 = createCell(Element.ALIGN_CENTER, false,
                            AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().parseDateMillis(((TradeRecord2) dataList.get(i)).tradeDate.trim(), "dd/MM/yyyy"), "dd/MM/yy"));
                    table.addCell(cell2);

                    cell3 = createCell(Element.ALIGN_LEFT, false, ((TradeRecord2) dataList.get(i)).scripName);
                    table.addCell(cell3);

                    cell4 = createCell(Element.ALIGN_CENTER, false, ((TradeRecord2) dataList.get(i)).action);
                    table.addCell(cell4);

                    // The quantity string is printed as received, with no rounding or padding.
                    cell5 = createCell(Element.ALIGN_RIGHT, false, ((TradeRecord2) dataList.get(i)).qty);
                    table.addCell(cell5);

                    // Rates always get two decimals here, whatever pdfType is.
                    cell6 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).rate));
                    table.addCell(cell6);

                    cell7 = createCell(Element.ALIGN_CENTER, false, ((TradeRecord2) dataList.get(i)).transaction);
                    table.addCell(cell7);

                    cell8 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).brokerageTaxes));
                    table.addCell(cell8);

                    cell9 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).brokerage));
                    table.addCell(cell9);

                    cell10 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).stt));
                    table.addCell(cell10);

                    cell11 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).stamp));
                    table.addCell(cell11);

                    cell12 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).sgst));
                    table.addCell(cell12);

                    cell13 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).igst));
                    table.addCell(cell13);

                    cell14 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).cgst));
                    table.addCell(cell14);

                    cell15 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).utgst));
                    table.addCell(cell15);

                    cell16 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).toCharge));
                    table.addCell(cell16);

                    cell17 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((TradeRecord2) dataList.get(i)).sebiFees));
                    table.addCell(cell17);
                }
            } else {
                // The blank fallback row has 17 cells to match the 17 columns.
                for (int i = 0; i < 17; ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, "");
                    table.addCell(cell1);
                }
            }
        } catch (Exception e) {
            // The error is logged only when con is set; otherwise it is dropped and savePdf is
            // still called.
            if (con != null) {
                (new ErrorLogger(con)).logError("createTradeListPdf", "Error", e, "PdfHelper");
            }
        }

        String fileName = pdfFileName + "_" + fromDate + "_to_" + toDate;
        this.savePdf(con, fileName, table, "TRADE LIST REPORT");
    }

    /**
     * Builds an 11-column profit and loss table. Rate precision is chosen per record from its
     * segment field rather than from pdfType, so a list with mixed segments can show both two and
     * four decimals.
     */
    public final void addProfitLossReport(FragmentActivity con, String pdfType, String fromDate, String toDate, List<RealisedPlRecord> dataList) {
        String pdfFileName;
        switch (pdfType) {
            case "CUR":
                pdfFileName = "Currency Profit Loss Report";
                break;
            case "FNO":
                pdfFileName = "Eq. Derivative Profit Loss Report";
                break;
            case "CASH":
                pdfFileName = "Equity Profit Loss Report";
                break;
            case "COMM":
                pdfFileName = "Commodity Profit Loss Report";
                break;
            default:
                pdfFileName = "Profit Loss Report";
        }

        // Weights sum to 51: Scrip Name (12) takes about 23.5% and Qty (3) about 5.9%.
        PdfPTable table = new PdfPTable(new float[]{4, 4, 12, 3, 4, 4, 4, 4, 4, 4, 4});
        table.setWidthPercentage(100);
        table.getDefaultCell().setMinimumHeight(25);

        PdfPCell cell1 = createCell(Element.ALIGN_CENTER, true, "Customer ID");
        table.addCell(cell1);

        PdfPCell cell2 = createCell(Element.ALIGN_CENTER, true, "Segment");
        table.addCell(cell2);

        PdfPCell cell3 = createCell(Element.ALIGN_CENTER, true, "Scrip Name");
        table.addCell(cell3);

        PdfPCell cell4 = createCell(Element.ALIGN_CENTER, true, "Qty");
        table.addCell(cell4);

        PdfPCell cell5 = createCell(Element.ALIGN_CENTER, true, "Buy Rate");
        table.addCell(cell5);

        PdfPCell cell6 = createCell(Element.ALIGN_CENTER, true, "Buy Value");
        table.addCell(cell6);

        PdfPCell cell7 = createCell(Element.ALIGN_CENTER, true, "Sell Rate");
        table.addCell(cell7);

        PdfPCell cell8 = createCell(Element.ALIGN_CENTER, true, "Sell Value");
        table.addCell(cell8);

        PdfPCell cell9 = createCell(Element.ALIGN_CENTER, true, "Brokerage Tax");
        table.addCell(cell9);

        PdfPCell cell10 = createCell(Element.ALIGN_CENTER, true, "Unrealized P/L");
        table.addCell(cell10);

        PdfPCell cell11 = createCell(Element.ALIGN_CENTER, true, "Realized P/L");
        table.addCell(cell11);

        table.setHeaderRows(1);

        try {
            // size() is called directly, so dataList must be non-null. A null list throws inside
            // the try, the error is logged, and the table is saved with only its header row.
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); ++i) {
                    cell1 = createCell(Element.ALIGN_CENTER, false, ((RealisedPlRecord) dataList.get(i)).customerId);
                    table.addCell(cell1);

                    cell2 = createCell(Element.ALIGN_LEFT, false, ((RealisedPlRecord) dataList.get(i)).segment);
                    table.addCell(cell2);

                    cell3 = createCell(Element.ALIGN_LEFT, false, ((RealisedPlRecord) dataList.get(i)).scripName);
                    table.addCell(cell3);

                    cell4 = createCell(Element.ALIGN_RIGHT, false, ((RealisedPlRecord) dataList.get(i)).qty);
                    table.addCell(cell4);

                    // For example, a segment of "CUR" or "cur" gives four decimals, and "FNO"
                    // gives two. A null segment throws NullPointerException and ends the loop.
                    cell5 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(((RealisedPlRecord) dataList.get(i)).segment.equalsIgnoreCase("CUR") ? 4 : 2, ((RealisedPlRecord) dataList.get(i)).buyRate));
                    table.addCell(cell5);

                    // Buy and sell values always use two decimals; only the rates follow the
                    // segment.
                    cell6 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((RealisedPlRecord) dataList.get(i)).buyValue));
                    table.addCell(cell6);

                    cell7 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(((RealisedPlRecord) dataList.get(i)).segment.equalsIgnoreCase("CUR") ? 4 : 2, ((RealisedPlRecord) dataList.get(i)).sellRate));
                    table.addCell(cell7);

                    cell8 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((RealisedPlRecord) dataList.get(i)).sellValue));
                    table.addCell(cell8);

                    cell9 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((RealisedPlRecord) dataList.get(i)).brokeragetax));
                    table.addCell(cell9);

                    cell10 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((RealisedPlRecord) dataList.get(i)).unrealisedpl));
                    table.addCell(cell10);

                    // realisedpl goes through formatDouble, whereas the other amounts use
                    // formatStringDigits.
                    cell11 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatDouble(((RealisedPlRecord) dataList.get(i)).realisedpl, 2));
                    table.addCell(cell11);
                }
            } else {
                // The blank fallback row has 11 cells to match the 11 columns.
                for (int i = 0; i < 11; ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, "");
                    table.addCell(cell1);
                }
            }
        } catch (Exception e) {
            if (con != null) {
                (new ErrorLogger(con)).logError("createProfitLossPdf", "Error", e, "PdfHelper");
            }
        }

        String fileName = pdfFileName + "_" + fromDate + "_to_" + toDate;
        this.savePdf(con, fileName, table, "PROFIT LOSS REPORT");
    }

    /**
     * Builds a 6-column position snapshot. Its arguments differ from the other reports: there is
     * no type code or date range, and asOnTime alone completes the file name.
     */
    public final void addPositionReport(FragmentActivity con, List<TradeRecord> dataList, String exchange, String asOnTime) {
        String pdfFileName;
        // "NSE" maps to the derivative name, "MCX" to the commodity name, and any other value,
        // including an empty string, to the currency name. A null exchange throws here, outside
        // any try, so the exception reaches the caller and nothing is saved.
        if (exchange.equals("NSE")) {
            pdfFileName = "Eq. Derivative As On Report";
        } else if (exchange.equals("MCX")) {
            pdfFileName = "Commodity As On Report";
        } else {
            pdfFileName = "Currency As On Report";
        }

        // Weights sum to 16: Contract gets 6/16 = 37.5% and each numeric column 2/16 = 12.5%.
        PdfPTable table = new PdfPTable(new float[]{6, 2, 2, 2, 2, 2});
        table.setWidthPercentage(100);
        table.getDefaultCell().setMinimumHeight(25);

        PdfPCell cell1 = createCell(Element.ALIGN_CENTER, true, "Contract");
        table.addCell(cell1);

        PdfPCell cell2 = createCell(Element.ALIGN_CENTER, true, "Net Qty");
        table.addCell(cell2);

        PdfPCell cell3 = createCell(Element.ALIGN_CENTER, true, "Net Rate");
        table.addCell(cell3);

        PdfPCell cell4 = createCell(Element.ALIGN_CENTER, true, "Close");
        table.addCell(cell4);

        PdfPCell cell5 = createCell(Element.ALIGN_CENTER, true, "Settle MTM");
        table.addCell(cell5);

        PdfPCell cell6 = createCell(Element.ALIGN_CENTER, true, "Booked P/L");
        table.addCell(cell6);

        table.setHeaderRows(1);

        try {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, ((TradeRecord) dataList.get(i)).contract);
                    table.addCell(cell1);

                    // netQty is printed with String.valueOf, bypassing the AppUtils formatters
                    // used for the other numbers.
                    cell2 = createCell(Element.ALIGN_RIGHT, false, String.valueOf(((TradeRecord) dataList.get(i)).netQty));
                    table.addCell(cell2);

                    // All four amount columns use two decimals for every exchange, currency
                    // included.
                    cell3 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((TradeRecord) dataList.get(i)).netRate, 2));
                    table.addCell(cell3);

                    cell4 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((TradeRecord) dataList.get(i)).close, 2));
                    table.addCell(cell4);

                    cell5 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((TradeRecord) dataList.get(i)).settleMTM, 2));
                    table.addCell(cell5);

                    cell6 = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatFloatDigits(((TradeRecord) dataList.get(i)).bookedPL, 2));
                    table.addCell(cell6);
                }
            } else {
                for (int i = 0; i < 6; ++i) {
                    cell1 = createCell(Element.ALIGN_LEFT, false, "");
                    table.addCell(cell1);
                }
            }
        } catch (Exception e) {
            if (con != null) {
                (new ErrorLogger(con)).logError("createDerPosAsOnPdf", "Error", e, "PdfHelper");
            }
        }

        // For example, "Commodity As On Report" with asOnTime "X" gives "Commodity As On
        // Report_X.pdf" once savePdf adds the extension.
        String fileName = pdfFileName + "_" + asOnTime;
        this.savePdf(con, fileName, table, "POSITION AS ON REPORT");
    }

    /**
     * Builds the tax P/L table. Its column set depends on whether pdfType is exactly "CASH". CASH
     * drops Option Type and adds Capital Gain Type, and it places Total Charges after Net Realized
     * PL. Both layouts have 10 columns.
     */
    public final void addTaxPlReport(FragmentActivity con, String pdfType, String fromDate, String toDate, List<CapitalGainRecord> dataList) {
        String pdfFileName;
        // Currency rates are shown with four decimals, everything else with two
        int precision;
        switch (pdfType) {
            case "CUR":
                pdfFileName = "Currency Tax PL Report";
                precision = 4;
                break;
            case "FNO":
                pdfFileName = "FNO Tax PL Report";
                precision = 2;
                break;
            case "COMM":
                pdfFileName = "Commodity Tax PL Report";
                precision = 2;
                break;
            default:
                pdfFileName = "Equity Tax PL Report";
                precision = 2;
        }

        // Weights sum to 21: Scrip Symbol gets 3/21 (about 14.3%) and every other column 2/21
        // (about 9.5%). Both header layouts must emit exactly 10 cells to match.
        PdfPTable table = new PdfPTable(new float[]{2, 3, 2, 2, 2, 2, 2, 2, 2, 2});
        table.setWidthPercentage(100);
        table.getDefaultCell().setMinimumHeight(25);

        PdfPCell cell = createCell(Element.ALIGN_CENTER, true, "Market Segment");
        table.addCell(cell);

        cell = createCell(Element.ALIGN_CENTER, true, "Scrip Symbol");
        table.addCell(cell);

        // The non-CASH header order is Segment, Symbol, Option Type, Qty, Buy Value, Sell Value,
        // Avg Buy Rate, Avg Sell Rate, Total Charges, Net Realized PL.
        if (!pdfType.equals("CASH")) {
            cell = createCell(Element.ALIGN_CENTER, true, "Option Type");
            table.addCell(cell);
        }

        cell = createCell(Element.ALIGN_CENTER, true, "Qty");
        table.addCell(cell);

        cell = createCell(Element.ALIGN_CENTER, true, "Buy Value");
        table.addCell(cell);

        cell = createCell(Element.ALIGN_CENTER, true, "Sell Value");
        table.addCell(cell);

        cell = createCell(Element.ALIGN_CENTER, true, "Avg Buy Rate");
        table.addCell(cell);

        cell = createCell(Element.ALIGN_CENTER, true, "Avg Sell Rate");
        table.addCell(cell);

        if (!pdfType.equals("CASH")) {
            cell = createCell(Element.ALIGN_CENTER, true, "Total Charges");
            table.addCell(cell);
        }

        cell = createCell(Element.ALIGN_CENTER, true, "Net Realized PL");
        table.addCell(cell);

        // The CASH header order is Segment, Symbol, Qty, Buy Value, Sell Value, Avg Buy Rate, Avg
        // Sell Rate, Net Realized PL, Total Charges, Capital Gain Type.
        if (pdfType.equals("CASH")) {
            cell = createCell(Element.ALIGN_CENTER, true, "Total Charges");
            table.addCell(cell);

            cell = createCell(Element.ALIGN_CENTER, true, "Capital Gain Type");
            table.addCell(cell);
        }

        // This table never calls setHeaderRows, so its first row is an ordinary row and is not
        // repeated on later pages. As in the P/L report, size() below needs a non-null list; a
        // null list is logged and a header-only table is saved.
        try {
            if (dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); ++i) {
                    cell = createCell(Element.ALIGN_LEFT, false, ((CapitalGainRecord) dataList.get(i)).marketSegment);
                    table.addCell(cell);

                    cell = createCell(Element.ALIGN_LEFT, false, ((CapitalGainRecord) dataList.get(i)).scripSymbol);
                    table.addCell(cell);

                    if (!pdfType.equals("CASH")) {
                        cell = createCell(Element.ALIGN_CENTER, false, ((CapitalGainRecord) dataList.get(i)).optionType);
                        table.addCell(cell);
                    }

                    // The quantity string is formatted with zero decimals.
                    cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(0, ((CapitalGainRecord) dataList.get(i)).qty));
                    table.addCell(cell);

                    cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).buyValue));
                    table.addCell(cell);

                    cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).sellValue));
                    table.addCell(cell);

                    // Average rates use the precision picked in the switch, while buy and sell
                    // values stay at two decimals.
                    cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(precision, ((CapitalGainRecord) dataList.get(i)).avgBuyRate));
                    table.addCell(cell);

                    cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(precision, ((CapitalGainRecord) dataList.get(i)).avgSellRate));
                    table.addCell(cell);

                    // CASH fills the Net Realized PL column from realisedpl, while the other types
                    // use netRealisedpl. Each branch emits its cells in the order of its own
                    // header.
                    if (pdfType.equals("CASH")) {
                        cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).realisedpl));
                        table.addCell(cell);

                        cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).totalCharges));
                        table.addCell(cell);

                        cell = createCell(Element.ALIGN_CENTER, false, ((CapitalGainRecord) dataList.get(i)).capitalGainType);
                        table.addCell(cell);
                    } else {
                        cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).totalCharges));
                        table.addCell(cell);

                        cell = createCell(Element.ALIGN_RIGHT, false, AppUtils.getInstance().formatStringDigits(2, ((CapitalGainRecord) dataList.get(i)).netRealisedpl));
                        table.addCell(cell);
                    }
                }
            } else {
                // The blank fallback is 10 cells, one for each column of the table.
                for (int i = 0; i < 10; ++i) {
                    cell = createCell(Element.ALIGN_LEFT, false, "");
                    table.addCell(cell);
                }
            }
        } catch (Exception e) {
            if (con != null) {
                (new ErrorLogger(con)).logError("createTaxPlReportPdf", "Error", e, "PdfHelper");
            }
        }

        String fileName = pdfFileName + "_" + fromDate + "_to_" + toDate;
        this.savePdf(con, fileName, table, "TAX P/L REPORT");
    }

    /**
     * Writes one PDF built from reportHeader and the prepared table. con supplies the storage
     * directory, the header logo, the toast and DownloadManager. Every Exception is caught and
     * logged when con is set, so none propagates to the caller, and the stream is closed in
     * finally.
     */
    public final void savePdf(FragmentActivity con, String fileName, PdfPTable table, String reportHeader) {
        File pdfFile;
        FileOutputStream out = null;

        try {
            Document document;
            if (con != null) {
                // The page is 1191 points wide and 842 high, so it lies in landscape, with
                // 20-point margins on all sides. The tables set to 100% therefore span 1191 − 40 =
                // 1151 points.
                document = new Document(new RectangleReadOnly(1191.0F, 842.0F), 20.0F, 20.0F, 20.0F, 20.0F);
                // Uses the first external media directory when one exists; otherwise falls back to
                // the app's external Downloads directory.
                File[] media = con.getExternalMediaDirs();
                if (media.length > 0) {
                    pdfFile = new File(media[0].getPath(), fileName + ".pdf");
                    // Remember where the report was written
                    AppUtils.getInstance().code = media[0].getPath() + "/" + fileName;
                } else {
                    pdfFile = new File(con.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf");
                    // Here code holds the Downloads directory constant joined with the name, not
                    // the absolute path of the file actually written.
                    AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
                }
            } else {
                document = new Document(new RectangleReadOnly(1191.0F, 842.0F), 20.0F, 20.0F, 20.0F, 20.0F);
                pdfFile = new File(con.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".pdf");
                AppUtils.getInstance().code = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
            }

            // FileOutputStream replaces an existing file of the same name, so exporting the same
            // report and range again overwrites the earlier PDF.
            out = new FileOutputStream(pdfFile);

            // The writer must be attached before document.open, and open must come before any add,
            // or iText has nowhere to render the content.
            PdfWriter.getInstance(document, out);
            document.open();
            // The order of the add calls is the page order. The address block follows the data
            // table on whichever page the table ends.
            PdfPTable section = this.buildBrandingTable();
            document.add(section);
            section = buildHeaderTable(con);
            document.add(section);
            section = this.buildTitleTable(reportHeader);
            document.add(section);
            document.add(table);
            section = buildAddressTable();
            document.add(section);
            // close finishes writing the PDF. The toast and the DownloadManager entry come after
            // it, so pdfFile.length() reports the final size.
            document.close();
            // The message shows the full path, which already ends with the file name.
            AppUtils.getInstance().showToast(con, Toast.LENGTH_LONG, "Pdf saved at " + pdfFile.getPath());

            DownloadManager downloadManager = (DownloadManager) con.getSystemService(Context.DOWNLOAD_SERVICE);
            // Registers the file as a completed download, using its name as both title and
            // description. It is marked visible to the media scanner, typed application/pdf, and
            // shown with a notification.
            downloadManager.addCompletedDownload(pdfFile.getName(), pdfFile.getName(), true, "application/pdf", pdfFile.getAbsolutePath(), pdfFile.length(), true);

        } catch (Exception e) {
            if (con != null) {
                (new ErrorLogger(con)).logError("createPdf", "Error", e, "PdfHelper");
            }

        } finally {
            // Runs after success or failure; an exception from close is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }

        }

    }

    /**
     * Every cell gets 3-point padding, a 25-point minimum height, middle vertical alignment and
     * darkTextColor text. hAlign takes an Element alignment constant. highlight adds the light
     * gray background that marks column headers.
     */
    public final PdfPCell createCell(int hAlign, boolean highlight, String text) {
        Phrase phrase = new Phrase(text);
        // The phrase's own font is recolored and set back, so the text keeps the default face and
        // size.
        Font font = phrase.getFont();
        font.setColor(this.darkTextColor);
        phrase.setFont(font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPadding(3);
        // The minimum height is set on the cell itself because a PdfPCell added to a table keeps
        // its own settings rather than the table's default cell.
        cell.setMinimumHeight(25);
        cell.setHorizontalAlignment(hAlign);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (highlight) {
            cell.setBackgroundColor(this.lightGrayColor);
        }

        return cell;
    }

    /**
     * Builds a full-width bar of one yellow cell with centered text in darkTextColor.
     */
    public final PdfPTable buildBrandingTable() {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);

        PdfPCell cell = createCell(Element.ALIGN_CENTER, false, "SAMPLEBROKER");
        cell.setBackgroundColor(this.yellowColor);
        table.addCell(cell);

        return table;
    }

    /**
     * Reuses createCell with highlight true, then overrides its style: the light gray background
     * becomes grayColor and the text turns white.
     */
    public final PdfPTable buildTitleTable(String reportTitle) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);

        PdfPCell cell = createCell(Element.ALIGN_CENTER, true, reportTitle);
        Phrase phrase = cell.getPhrase();
        Font font = phrase.getFont();
        font.setColor(this.whiteColor);
        phrase.setFont(font);
        cell.setPhrase(phrase);
        cell.setBackgroundColor(this.grayColor);
        table.addCell(cell);

        return table;
    }

    /**
     * A static method that never reads the color fields, so its paragraphs use the default font.
     * Customer details are read from CustomerSession each time this runs, so the header shows
     * whoever is in session when savePdf is called.
     */
    public static PdfPTable buildHeaderTable(FragmentActivity con) {
        PdfPTable table = new PdfPTable(1);

        // The nested table splits its width 10:2, giving the details about 83.3% and the logo
        // about 16.7%. It is added to the one-column outer table through that table's default
        // cell, which keeps its border as a frame, while both inner cells set border 0.
        PdfPTable headerTable = new PdfPTable(new float[]{10, 2});

        table.setWidthPercentage(100f);

        // Top and left padding are 5 points, and the 15-point bottom padding leaves space under
        // the last line.
        PdfPCell cell0 = new PdfPCell();
        cell0.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell0.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell0.setBorder(0);
        cell0.setPaddingTop(5f);
        cell0.setPaddingLeft(5f);
        cell0.setPaddingBottom(15f);

        // appendAndBuild writes the first name into nameBuilder before the last name is appended
        StringBuilder nameBuilder = new StringBuilder("NAME :- ");
        // Java evaluates the receiver nameBuilder before the argument, and the argument call
        // receives the same builder. Text it appends therefore lands after "NAME :- " and before
        // lastName, which is read from the object the call returns.
        cell0.addElement(new Paragraph(nameBuilder.append(StringHelper.appendAndGetSession(nameBuilder, CustomerSession.getInstance().firstName, " ").lastName).toString()));
        // Fields are joined by string concatenation, so a null field prints as "null".
        cell0.addElement(new Paragraph("CUSTOMER ID :- " + CustomerSession.getInstance().customerId));
        cell0.addElement(new Paragraph("MOBILE NO :- " + CustomerSession.getInstance().mobile));
        cell0.addElement(new Paragraph("EMAIL-ID :- " + CustomerSession.getInstance().email));

        PdfPCell cell1 = new PdfPCell();
        cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell1.setBorder(0);

        // The logo drawable is cast to BitmapDrawable and re-encoded as PNG in memory, because
        // Image.getInstance takes encoded image bytes. The quality value 100 has no effect on PNG,
        // which is lossless.
        Bitmap bitmap = ((BitmapDrawable) con.getResources().getDrawable(R.drawable.pdf_logo)).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Image image = null;
        try {
            // Any exception is swallowed, leaving image null when it is passed to addElement.
            image = Image.getInstance(byteArray);
        } catch (Exception e) {
        }

        cell1.addElement(image);

        headerTable.addCell(cell0);
        headerTable.addCell(cell1);

        table.addCell(headerTable);


        return table;
    }

    /**
     * A static method that builds one bordered, full-width cell of four left-aligned paragraphs in
     * the default font, with the same padding as the customer details.
     */
    public static PdfPTable buildAddressTable() {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);

        PdfPCell cell = new PdfPCell();
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPaddingTop(5f);
        cell.setPaddingLeft(5f);
        cell.setPaddingBottom(15f);

        cell.addElement(new Paragraph("Register Address :-"));
        cell.addElement(new Paragraph("Sample Tower, 5th Level, Block A,"));
        cell.addElement(new Paragraph("Near Example Road, Opposite Demo Junction, Sampleville (West)"));
        cell.addElement(new Paragraph("Sampletown \u2013 000 000, Example State"));

        table.addCell(cell);

        return table;
    }
}
