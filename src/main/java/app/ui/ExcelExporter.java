/*
 * Builds Excel .xls reports of profit and loss, tax profit and loss and trade lists with the jxl
 * library, then registers each finished file with Android's download manager. Every export follows
 * the same path: it picks a title from a segment code, opens a workbook through createWorkbook,
 * draws the logo and customer block with addHeader, writes a header row and one row per record
 * through writeCell, autosizes columns, then writes and closes the workbook and closes the stream.
 * createWorkbook stores the target file and its open stream in this singleton's fields, and the
 * export reads them back at the end. writeCell swallows its own errors, so a value that fails to
 * parse leaves only that cell empty. Exceptions inside an export are caught, printed and followed
 * by closeOutput.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.Pattern;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import account.CustomerSession;
import app.core.AppUtils;
import app.model.response.CapitalGainRecord;
import app.model.response.RealisedPlRecord;
import app.model.response.TradeRecord2;
import ipo.ui.StringHelper;

/**
 * Holds the file and stream of the export in progress on one shared instance. Callers get it
 * through getInstance and call one export method, which runs the whole sequence from opening the
 * file to registering the download.
 */
public final class ExcelExporter {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static ExcelExporter instance;
    /**
     * Set by createWorkbook and read after the workbook closes, for the toast text, the registered
     * path and the file length.
     */
    public File outputFile;
    /**
     * Opened by createWorkbook and owned here until closeOutput releases it.
     */
    private FileOutputStream outputStream;

    /**
     * Returns the same exporter on every call after the first, so each createWorkbook call
     * replaces the outputFile and outputStream left by the previous export.
     */
    public static ExcelExporter getInstance() {
        if (instance == null) instance = new ExcelExporter();
        return instance;
    }

    // A workbook made on a stream leaves the stream open, even at its close.
    private void closeOutput() {
        // Returns early when nothing is open, so a second call after success or failure does
        // nothing.
        if (outputStream == null) return;
        // Close errors are dropped because every caller is already finishing or cleaning up.
        try {
            outputStream.close();
        } catch (Exception ignored) {
        }
        // Clearing the field makes later calls return at the first check.
        outputStream = null;
    }

    // ─────────────────────────────────────────────────────────────
    // Internal: create workbook
    // ─────────────────────────────────────────────────────────────
    public final WritableWorkbook createWorkbook(FragmentActivity activity, String fileName) {
        // Returns null when the file or workbook cannot be created. The export methods then fail
        // on their first call on the workbook, and their catch block closes the stream.
        WritableWorkbook wb = null;
        WorkbookSettings settings = new WorkbookSettings();

        // Stops jxl from making its own garbage-collection calls while it builds and writes the
        // workbook.
        settings.setGCDisabled(true);

        // The file name and, further down, the full path are also stored in AppUtils fields name
        // and code, where other code can read them.
        AppUtils.getInstance().name = fileName;

        String filePath;
        // With a media directory "/M" and fileName "R.xls", the path is "/M/R.xls". Without an
        // activity or any media directory, it is the relative path "Download/R.xls", built from
        // the DIRECTORY_DOWNLOADS name.
        if (activity != null) {
            File[] externalMediaDirs = activity.getExternalMediaDirs();
            if (externalMediaDirs.length > 0) {
                File mediaDir = externalMediaDirs[0];
                filePath = mediaDir.getPath() + "/" + fileName;
            } else {
                filePath = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
            }
        } else {
            filePath = Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        }

        AppUtils.getInstance().code = filePath;
        outputFile = new File(filePath);
        try {
            // FileOutputStream creates the file or truncates an existing one, so an earlier report
            // with the same name is replaced.
            FileOutputStream fos = new FileOutputStream(outputFile);
            // The stream is stored before the workbook is built so that closeOutput can release it
            // if Workbook.createWorkbook throws.
            outputStream = fos;
            wb = Workbook.createWorkbook(fos, settings);
        } catch (Exception e) {
            e.printStackTrace();
            closeOutput();
            if (activity != null) {
                // The toast needs a context, so it is skipped when no activity was given, and the
                // failure is then only printed.
                AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Unable to create Excel file " + fileName);
            }
        }


        return wb;
    }

    // ─────────────────────────────────────────────────────────────
    // Add header: logo + customer details (same for all pages)
    // ─────────────────────────────────────────────────────────────
    public static int addHeader(WritableSheet sheet,
                                 FragmentActivity activity) {
        // Fills rows 0 to 9 with the logo and customer details and returns 12 as the first data
        // row. Any failure, such as decodeResource returning null, silently skips the rest of the
        // block, and 12 is still returned.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_logo_excel);

// Convert bitmap to byte array
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The image is anchored at column 0, row 0 and spans 2 columns and 5 rows. Rows 0 to 4
            // hold the logo, and the customer block starts at row 5.
            WritableImage image = new WritableImage(0, 0, 2, 5, stream.toByteArray());
            // The logo keeps its size and place when cells are resized, including the autosizing
            // done later by boldRows.
            image.setImageAnchor(WritableImage.NO_MOVE_OR_SIZE_WITH_CELLS);
            sheet.addImage(image);

            // Because isHeader is true, writeCell centres this title on a yellow fill despite the
            // LEFT argument. The cell is written before columns 0 and 1 are merged across it.
            writeCell(sheet, 0, 5, "CUSTOMER DETAILS", true,Alignment.LEFT,false);
            sheet.mergeCells(0, 5, 1, 5);
            writeCell(sheet, 0, 6, "NAME", false,Alignment.LEFT,false);
            // String concatenation turns a null first or last name into the text "null".
            writeCell(sheet, 1, 6, CustomerSession.getInstance().firstName+" "+CustomerSession.getInstance().lastName, false,Alignment.RIGHT,false);

            writeCell(sheet, 0, 7, "CUSTOMER ID", false,Alignment.LEFT,false);
            // The ID, email and mobile values are written as text labels, so they are never parsed
            // as numbers.
            writeCell(sheet, 1, 7, CustomerSession.getInstance().customerId, false,Alignment.RIGHT,false);

            writeCell(sheet, 0, 8, "EMAIL ID", false,Alignment.LEFT,false);
            writeCell(sheet, 1, 8, CustomerSession.getInstance().email, false,Alignment.RIGHT,false);

            writeCell(sheet, 0, 9, "CONTACT NO", false,Alignment.LEFT,false);
            writeCell(sheet, 1, 9, CustomerSession.getInstance().mobile, false,Alignment.RIGHT,false);
        } catch (Exception e) {
        }

        // Rows 10 and 11 are left blank between the customer block and the table.
        return 12; // next free row after header block
    }

    /**
     * Uses each index below totalRows as a column index and turns on autosize for that column. For
     * example, boldRows(11) covers columns 0 to 10, the eleven columns of the profit/loss table.
     */
    public static void boldRows(int totalRows, WritableSheet sheet) {
        for (int row = 0; row < totalRows; row++) {
            // The current view still carries the fixed width of 20 that writeCell set. Calling
            // this after all cells are written makes autosize the final setting for these columns.
            CellView format = sheet.getColumnView(row);
            format.setAutosize(true);
            sheet.setColumnView(row, format);
        }
    }
    /**
     * Writes one bordered cell in Arial 9. Header cells are bold, centred and yellow; data cells
     * use the given alignment on white. When isDouble is true, the value is stored as a number,
     * otherwise as text.
     */
    public static void writeCell(WritableSheet sheet, int col, int row,
                                  String value, boolean isHeader, Alignment ha, boolean isDouble) {
        // Every step sits inside the try block, so any failure leaves the cell unwritten and the
        // export carries on.
        try{
        WritableFont font;
        font = new WritableFont(WritableFont.ARIAL, 9, isHeader ? WritableFont.BOLD : WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);


        // Each call builds its own font and format objects, so cells share no format instances.
        WritableFont fmt = new WritableFont(font);
        WritableCellFormat cf = new WritableCellFormat(fmt);

        Alignment ha1=ha;
        // Headers are always centred, whatever alignment the caller passes.
        if(isHeader)
        ha1=Alignment.CENTRE;
        cf.setAlignment(ha1);
            // Despite its name, this variable holds the background colour: white for data and
            // yellow for headers.
            Colour alignment=Colour.WHITE;
            if(isHeader)
                alignment=Colour.YELLOW;
        Pattern pattern = Pattern.SOLID;
        cf.setBackground(alignment, pattern);
        cf.setBorder(Border.ALL, BorderLineStyle.THIN);

        // Each write resets its column to a width of 20. boldRows later switches the listed
        // columns to autosize.
        sheet.setColumnView(col, 20);

        // Double.parseDouble turns "1250.50" into the number 1250.5. "1,250.50", an empty string
        // or null throws instead, the exception is caught, and the cell stays blank.
        if (isDouble) {
        sheet.addCell(new jxl.write.Number(col, row,
                Double.parseDouble(value), cf));
        } else {
        // The label keeps the text exactly as given.
        WritableCell lbl = new Label(col, row, value);
        lbl.setCellFormat(cf);
        sheet.addCell(lbl);
        }
        } catch (Exception e) {
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Summary block (Type / Value) in columns 3-4 from row 5
    // returns the next free row
    // ─────────────────────────────────────────────────────────────
    public static int writeSummary(WritableSheet sheet, List<CapitalGainRecord> list, String type) {
        // Writes a Type/Value table in columns 3 and 4, starting at row 5 beside the customer
        // details. Each row is fixed by the record's columnName, not by its position in the list.
        // A second record with the same name writes to the same cell again. Names that match no
        // case are skipped.
        int row = 5;
        try {
            // Header cells are centred by writeCell even though LEFT is passed.
            writeCell(sheet, 3, 5, "Type", true,Alignment.LEFT,false);
            writeCell(sheet, 4, 5, "Value", true,Alignment.LEFT,false);
            for (CapitalGainRecord cg:list)
            {
                // For CASH, rows 6 to 11 are chosen by columnName alone, whatever the record's
                // marketSegment.
                if(type.equalsIgnoreCase("CASH"))
                {
                    if(cg.columnName.equalsIgnoreCase("Intraday Gross Profit"))
                    {
                        writeCell(sheet, 3, 6, "Intraday Gross Profit", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 6, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Intraday Turnover"))
                    {
                        writeCell(sheet, 3, 7, "Intraday Turnover", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 7, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Short Term Gross Profit"))
                    {
                        writeCell(sheet, 3, 8, "Short Term Gross Profit", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 8, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Short Term Turnover"))
                    {
                        writeCell(sheet, 3, 9, "Short Term Turnover", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 9, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Long Term Gross Profit"))
                    {
                        writeCell(sheet, 3, 10, "Long Term Gross Profit", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 10, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Long Term Turnover"))
                    {
                        writeCell(sheet, 3, 11, "Long Term Turnover", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 11, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                    else if(cg.columnName.equalsIgnoreCase("Total Charges") && cg.marketSegment.equalsIgnoreCase("CASH"))
                    {
                        writeCell(sheet, 3, 12, "Total Charges", false, Alignment.LEFT, false);

                        writeCell(sheet, 4, 12, cg.formatValue(), false, Alignment.RIGHT, true);
                    }
                }
                else if(type.equalsIgnoreCase("COMM")) {
                    // COMM accepts records whose segment is either "COMM" or "COM", ignoring case.
                    if(cg.marketSegment.equalsIgnoreCase("COMM") || cg.marketSegment.equalsIgnoreCase("COM")) {
                        if (cg.columnName.equalsIgnoreCase("Total Turnover")) {
                            writeCell(sheet, 3, 6, "Total Turnover", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 6, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Realise P/L")) {
                            writeCell(sheet, 3, 7, "Realise P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 7, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Total Charges")) {
                            writeCell(sheet, 3, 8, "Total Charges", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 8, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Net Realised P/L")) {
                            writeCell(sheet, 3, 9, "Net Realised P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 9, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Unrealised P/L")) {
                            writeCell(sheet, 3, 10, "Unrealised P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 10, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                    }
                }
                else {
                    // For any other type, such as "FNO", a record counts only when its
                    // marketSegment equals the type, ignoring case. Rows 6 to 10 are then used.
                    if(cg.marketSegment.equalsIgnoreCase((type))) {
                        if (cg.columnName.equalsIgnoreCase("Total Turnover")) {
                            writeCell(sheet, 3, 6, "Total Turnover", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 6, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Realise P/L")) {
                            writeCell(sheet, 3, 7, "Realise P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 7, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Total Charges")) {
                            writeCell(sheet, 3, 8, "Total Charges", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 8, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Net Realised P/L")) {
                            writeCell(sheet, 3, 9, "Net Realised P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 9, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                        else if (cg.columnName.equalsIgnoreCase("Unrealised P/L")) {
                            writeCell(sheet, 3, 10, "Unrealised P/L", false, Alignment.LEFT, false);

                            writeCell(sheet, 4, 10, cg.formatValue(), false, Alignment.RIGHT, true);
                        }
                    }
                }
            }
            // CASH returns 15: the last slot is row 12, so rows 13 and 14 stay blank. Other types
            // return 13: the last slot is row 10, so rows 11 and 12 stay blank. An exception, such
            // as a null columnName, stops the loop and returns 5.
            row = 5 + (type.equalsIgnoreCase("CASH")?10:8);
        }
        catch (Exception e)
        {}
        return row;
    }

    // ─────────────────────────────────────────────────────────────
    // 1. PROFIT / LOSS (FNO, CASH, COMM, CUR)
    // ─────────────────────────────────────────────────────────────
    public final void exportProfitLoss(FragmentActivity activity,
                                 String tabType,      // CASH, FNO, CUR, COMM
                                 String fromDate,
                                 String toDate, List<RealisedPlRecord> realisedPlRecords) {
        try {
            // The code is first mapped to a number and then to a title. An unknown code gets the
            // generic "Profit Loss Report", and a null code throws, which the catch block handles.
            int reportType;
            switch (tabType) {
                case "CASH":
                    reportType = 0;
                    break;
                case "FNO":
                    reportType = 1;
                    break;
                case "CUR":
                    reportType = 2;
                    break;
                case "COMM":
                    reportType = 3;
                    break;
                default:
                    reportType = -1;
                    break;
            }
            String title;
            switch (reportType) {
                case 0:
                    title = "Equity Profit Loss Report";
                    break;
                case 1:
                    title = "FNO Profit Loss Report";
                    break;
                case 2:
                    title = "Currency Profit Loss Report";
                    break;
                case 3:
                    title = "Commodity Profit Loss Report";
                    break;
                default:
                    title = "Profit Loss Report";
                    break;
            }

            // With fromDate F and toDate T, the FNO file is named "FNO Profit Loss
            // Report_F_to_T.xls", and the sheet takes the title as its name.
            String fileName = title + "_" + fromDate + "_to_" + toDate + ".xls";
            WritableWorkbook wb = createWorkbook(activity, fileName);
            // Redefines palette entry 13 of this workbook to the RGB values DD, EB, F7.
            wb.setColourRGB(Colour.getInternalColour(13), 0xDD, 0xEB, 0xF7);
            WritableSheet sheet = wb.createSheet(title, 0);

            // The table header goes at row 12, just after the customer block.
            int row = addHeader(sheet, activity);

            // The loop runs size + 1 times: the header at row 12 and one record per following row.
            // Three records fill rows 13 to 15; an empty list writes the header row only.
            for (int i = row; i <= realisedPlRecords.size() + row; i++) {
                boolean isFirstTime = (i == row);
                // Each data cell fetches its record through StringHelper.get with the current row
                // and the negated header row, then casts the result to RealisedPlRecord.
                writeCell(sheet, 0, i, isFirstTime ? "Customer ID" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).customerId, isFirstTime, Alignment.CENTRE, false);
                writeCell(sheet, 1, i, isFirstTime ? "Segment" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).segment, isFirstTime, Alignment.LEFT, false);
                writeCell(sheet, 2, i, isFirstTime ? "Scrip Name" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).scripName, isFirstTime, Alignment.LEFT, false);
                // From column 3 onward, data cells are parsed as numbers, while header cells stay
                // text.
                writeCell(sheet, 3, i, isFirstTime ? "Qty" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).qty, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 4, i, isFirstTime ? "Buy rate" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).buyRate, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 5, i, isFirstTime ? "Buy Value" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).buyValue, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 6, i, isFirstTime ? "Sell Rate" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).sellRate, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 7, i, isFirstTime ? "Sell Value" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).sellValue, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 8, i, isFirstTime ? "Brokerage Tax" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).brokeragetax, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 9, i, isFirstTime ? "Unrealised PL" : ((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).unrealisedpl, isFirstTime, Alignment.RIGHT, !isFirstTime);
                // String.valueOf turns the field into text, which writeCell then parses back into
                // a number.
                writeCell(sheet, 10, i, isFirstTime ? "Realised PL" : String.valueOf(((RealisedPlRecord) StringHelper.get(i, -row, 1, realisedPlRecords)).realisedpl), isFirstTime, Alignment.RIGHT, !isFirstTime);
            }

            boldRows(11, sheet);
            // The workbook is written and closed before the stream is closed. Only then is
            // outputFile.length() read below, so the registered size counts every byte.
            wb.write();
            wb.close();
            closeOutput();

            // The message names only the file, not the directory it was written to.
            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Excel saved at Downloads/" + outputFile.getName());

            // Registers the finished file with the system download manager, so it shows in its
            // list as an Excel file and posts a notification.
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/vnd.ms-excel",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the file stream whenever creating, writing or registering the file fails.
            closeOutput();
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 2. TAX PROFIT / LOSS
    // ─────────────────────────────────────────────────────────────
    public final void exportTaxReport(FragmentActivity activity,
                                String type,        // CASH, FNO, CUR, COMM
                                List<CapitalGainRecord> cgList,
                                List<CapitalGainRecord> stcgList,
                                String fromDate, String toDate) {
        // Writes the summary from cgList and the transaction rows from stcgList. For CASH, the
        // transactions are grouped by capital gain type; for other types, they form one flat
        // table.
        try{
            int reportType;
            String title;
            List<String> stockList = new ArrayList<>();
            // The codes are matched case-sensitively here. A lowercase "cash" falls to default but
            // still counts as CASH in the later equalsIgnoreCase checks.
            switch (type) {
                case "CASH":
                    reportType = 1;
                    break;
                case "FNO":
                    reportType = 2;
                    break;
                case "CUR":
                    reportType = 3;
                    break;
                case "COMM":
                    reportType = 4;
                    break;

                default:
                    reportType = -1;
                    break;
            }
            switch (reportType) {

                case 1:
                // CASH and any unknown code share this branch, so both get the equity title and a
                // list of groups.
                default:
                    title = "Equity Tax PL Report";
                    Set<String> fileNamesSet = new HashSet<>();
                    // Blank capitalGainType values are overwritten with "Other" in the records
                    // themselves. The set keeps one entry per distinct value, compared
                    // case-sensitively.
                    for (CapitalGainRecord capitalGainRecord: stcgList) {
                        if(TextUtils.isEmpty(capitalGainRecord.capitalGainType))
                        {
                            capitalGainRecord.capitalGainType="Other";
                        }
                        fileNamesSet.add(capitalGainRecord.capitalGainType);
                    }
                    // The group order comes from HashSet iteration, which is unspecified, so the
                    // order of groups on the sheet is not fixed.
                    stockList=new ArrayList<>(fileNamesSet);
                    break;
                case 2:
                    title = "FNO Tax PL Report";
                    break;
                case 3:
                    title = "Currency Tax PL Report";
                    break;
                case 4:
                    title = "Commodity Tax PL Report";
                    break;
            }


            String fileName = title + "_" + fromDate + "_to_" + toDate + ".xls";
            WritableWorkbook wb = createWorkbook(activity, fileName);
            wb.setColourRGB(Colour.getInternalColour(13), 0xDD, 0xEB, 0xF7);
            WritableSheet sheet = wb.createSheet(title, 0);

            int row = addHeader(sheet, activity);

            // The table start comes from writeSummary (15 for CASH, 13 otherwise), not from
            // addHeader's 12.
            row = writeSummary(sheet, cgList,type);
          if(type.equalsIgnoreCase("CASH")) {
              for (String stock:stockList) {
                  // The group title spans columns 0 to 6. The merge comes before the write, so the
                  // title lands in the merged cell.
                  sheet.mergeCells(0, row, 6, row);
                  writeCell(sheet, 0, row++, stock + " Transactions", true,Alignment.CENTRE,false);
                  int headerRow = row;
                  // Every group scans the whole of stcgList. Records are matched to the group
                  // ignoring case, so groups differing only in case list the same records.
                  for (int i = row; i <= stcgList.size() + row; i++) {
                      boolean isFirstTime = (i == row);
                      if(isFirstTime ||   stock.equalsIgnoreCase(stcgList.get(i - row - 1).capitalGainType)) {
                          writeCell(sheet, 0, headerRow, isFirstTime ? "Scrip Name" : stcgList.get(i - row - 1).scripSymbol, isFirstTime,Alignment.LEFT,false);
                          writeCell(sheet, 1, headerRow, isFirstTime ? "Qty" : stcgList.get(i - row - 1).qty, isFirstTime, Alignment.RIGHT, !isFirstTime);
                          writeCell(sheet, 2, headerRow, isFirstTime ? "Buy Value" : stcgList.get(i - row - 1).buyValue, isFirstTime, Alignment.RIGHT, !isFirstTime);

                          writeCell(sheet, 3, headerRow, isFirstTime ? "Sell Value" : stcgList.get(i - row - 1).sellValue, isFirstTime, Alignment.RIGHT, !isFirstTime);
                          writeCell(sheet, 4, headerRow, isFirstTime ? "Avg Buy rate" : stcgList.get(i - row - 1).avgBuyRate, isFirstTime, Alignment.RIGHT, !isFirstTime);
                          writeCell(sheet, 5, headerRow, isFirstTime ? "Avg Sell Rate" : stcgList.get(i - row - 1).avgSellRate, isFirstTime, Alignment.RIGHT, !isFirstTime);

                          writeCell(sheet, 6, headerRow, isFirstTime ? "Net Realised PL" : stcgList.get(i - row - 1).realisedpl, isFirstTime, Alignment.RIGHT, !isFirstTime);

                          // headerRow advances only when a row is written, so matching records
                          // pack together with no gaps.
                          headerRow++;
                      }
                  }
                  // Example: a group starting at row 15 with 2 matching records has its title at
                  // 15, headers at 16 and records at 17 and 18. headerRow ends at 19, so the next
                  // group starts at 21 and rows 19 and 20 stay blank.
                  row=headerRow+2;
              }
          }
          else {
              // Header at row 13, then record k at row 13 + k + 1. The loop runs size + 1 times.
              for (int rw = row; rw <= stcgList.size() + row; rw++) {
                  boolean isFirstTime = (rw == row);
                  writeCell(sheet, 0, rw, isFirstTime ? "Market Segment" : stcgList.get(rw - row - 1).marketSegment, isFirstTime, Alignment.LEFT, false);
                  writeCell(sheet, 1, rw, isFirstTime ? "Scrip Name" : stcgList.get(rw - row - 1).scripSymbol, isFirstTime, Alignment.LEFT, false);
                  writeCell(sheet, 2, rw, isFirstTime ? "Option Type" : stcgList.get(rw - row - 1).optionType, isFirstTime, Alignment.RIGHT, false);
                  writeCell(sheet, 3, rw, isFirstTime ? "Qty" : stcgList.get(rw - row - 1).qty, isFirstTime, Alignment.RIGHT, !isFirstTime);
                  writeCell(sheet, 4, rw, isFirstTime ? "Buy Value" : stcgList.get(rw - row - 1).buyValue, isFirstTime, Alignment.RIGHT, !isFirstTime);

                  writeCell(sheet, 5, rw, isFirstTime ? "Sell Value" : stcgList.get(rw - row - 1).sellValue, isFirstTime, Alignment.RIGHT, !isFirstTime);
                  writeCell(sheet, 6, rw, isFirstTime ? "Avg Buy rate" : stcgList.get(rw - row - 1).avgBuyRate, isFirstTime, Alignment.RIGHT, !isFirstTime);
                  writeCell(sheet, 7, rw, isFirstTime ? "Avg Sell Rate" : stcgList.get(rw - row - 1).avgSellRate, isFirstTime, Alignment.RIGHT, !isFirstTime);

                  // The flat table reads netRealisedpl for this column, while the CASH groups fill
                  // "Net Realised PL" from realisedpl.
                  writeCell(sheet, 8, rw, isFirstTime ? "Net Realised PL" : stcgList.get(rw - row - 1).netRealisedpl, isFirstTime, Alignment.RIGHT, !isFirstTime);

              }
          }

            // Autosizes columns 0 to 8, the width of the flat table. The CASH groups use columns 0
            // to 6.
            boldRows(9, sheet);
            wb.write();
            wb.close();
            closeOutput();

            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Excel saved at Downloads/" + outputFile.getName());

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/vnd.ms-excel",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
            closeOutput();
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 3. TRADE LIST (Common template — NSE, FNO, CURR, COMM)
    // ─────────────────────────────────────────────────────────────
    public final void exportTradeList(FragmentActivity activity,
                                String tabType, // NSE, FNO, CURR, COMM
                                String fromDate,
                                String toDate,
                                List<TradeRecord2> tradeRecord2s) {
        // Writes a 17-column trade table at row 12 below the customer block, with one row per
        // TradeRecord2 after the header.
        try {
            int reportType;
            // The codes here are NSE and CURR, not the CASH and CUR used by the other exports.
            // Anything else gets "Trade List Report".
            switch (tabType) {
                case "NSE":
                    reportType = 0;
                    break;
                case "CURR":
                    reportType = 1;
                    break;
                case "FNO":
                    reportType = 2;
                    break;
                case "COMM":
                    reportType = 3;
                    break;
                default:
                    reportType = -1;
                    break;
            }
            String title;
            switch (reportType) {
                case 0:
                    title = "Equity Trade List Report";
                    break;
                case 1:
                    title = "Currency Trade List Report";
                    break;
                case 2:
                    title = "Eq. Derivative Trade List Report";
                    break;
                case 3:
                    title = "Commodity Trade List Report";
                    break;
                default:
                    title = "Trade List Report";
                    break;
            }

            String fileName = title + "_" + fromDate + "_to_" + toDate + ".xls";
            WritableWorkbook wb = createWorkbook(activity, fileName);
            wb.setColourRGB(Colour.getInternalColour(13), 0xDD, 0xEB, 0xF7);
            WritableSheet sheet = wb.createSheet(title, 0);

            int row = addHeader(sheet, activity);
            // Three trades fill rows 13 to 15 below the header at row 12; an empty list writes
            // only the header.
            for (int i = row; i <= tradeRecord2s.size() + row; i++) {
                boolean isFirstTime = (i == row);
                writeCell(sheet, 0, i, isFirstTime ? "Exchange" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).exchange, isFirstTime, Alignment.LEFT, false);
                // The trade date is parsed with the pattern dd/MM/yyyy and reformatted as dd/MM/yy
                // through AppUtils' parseDateMillis and formatTimestamp, then written as text.
                writeCell(sheet, 1, i, isFirstTime ? "Trade Date" : AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().parseDateMillis(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).tradeDate, "dd/MM/yyyy"), "dd/MM/yy"), isFirstTime, Alignment.CENTRE, false);
                writeCell(sheet, 2, i, isFirstTime ? "Scrip Name" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).scripName, isFirstTime, Alignment.LEFT, false);
                writeCell(sheet, 3, i, isFirstTime ? "Action" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).action, isFirstTime, Alignment.CENTRE, false);
                writeCell(sheet, 4, i, isFirstTime ? "Qty" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).qty, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 5, i, isFirstTime ? "Rate" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).rate, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 6, i, isFirstTime ? "Transaction" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).transaction, isFirstTime, Alignment.CENTRE, false);
                writeCell(sheet, 7, i, isFirstTime ? "Brokerage + Taxes" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).brokerageTaxes, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 8, i, isFirstTime ? "Brokerage" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).brokerage, isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 9, i, isFirstTime ? "STT" : ((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).stt, isFirstTime, Alignment.RIGHT, !isFirstTime);
                // Columns 10 to 16 pass each charge through String.valueOf before writeCell parses
                // it as a number.
                writeCell(sheet, 10, i, isFirstTime ? "Stamp" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).stamp), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 11, i, isFirstTime ? "SGST" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).sgst), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 12, i, isFirstTime ? "IGST" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).igst), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 13, i, isFirstTime ? "CGST" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).cgst), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 14, i, isFirstTime ? "UGST" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).utgst), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 15, i, isFirstTime ? "To Charge" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).toCharge), isFirstTime, Alignment.RIGHT, !isFirstTime);
                writeCell(sheet, 16, i, isFirstTime ? "SEBI Fees" : String.valueOf(((TradeRecord2) StringHelper.get(i, -row, 1, tradeRecord2s)).sebiFees), isFirstTime, Alignment.RIGHT, !isFirstTime);

            }

            // Autosizes columns 0 to 16, one for each column of the table.
            boldRows(17, sheet);
            wb.write();
            wb.close();
            closeOutput();

            AppUtils.getInstance().showToast(activity, Toast.LENGTH_LONG, "Excel saved at Downloads/" + outputFile.getName());

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/vnd.ms-excel",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
            closeOutput();
        }
    }
}
