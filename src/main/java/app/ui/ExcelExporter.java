package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jxl.write.biff.JxlWriteException;

import account.CustomerSession;
import app.core.AppUtils;
import app.model.response.CapitalGainRecord;
import app.model.response.RealisedPlRecord;
import app.model.response.TradeRecord2;
import ipo.ui.StringHelper;

public final class ExcelExporter {

    public static ExcelExporter instance;
    public File outputFile;

    public static ExcelExporter getInstance() {
        if (instance == null) instance = new ExcelExporter();
        return instance;
    }

    // ─────────────────────────────────────────────────────────────
    // Internal: create workbook
    // ─────────────────────────────────────────────────────────────
    public final sl.y1 createWorkbook(FragmentActivity activity, String fileName) {
        sl.y1 wb = null;
        kl.i_2 settings = new kl.i_2();

        settings.g = true;

        AppUtils.getInstance().name = fileName;

        String filePath;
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
            FileOutputStream fos = new FileOutputStream(outputFile);
            wb = new sl.y1(fos, settings);
        } catch (Exception e) {
        }


        return wb;
    }

    // ─────────────────────────────────────────────────────────────
    // Add header: logo + customer details (same for all pages)
    // ─────────────────────────────────────────────────────────────
    public static int addHeader(jxl.write.biff.c_2 sheet,
                                 FragmentActivity activity) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_logo_excel);

// Convert bitmap to byte array
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            rl.l_2 image = new rl.l_2(stream.toByteArray());
            image.n = rl.l_2.q;
            if(image.j == xg.b_2.t) {
                image.j = xg.b_2.v;
            }
            sheet.f(image);

            writeCell(sheet, 0, 5, "CUSTOMER DETAILS", true,ql.a_2.d,false);
            sheet.i(5, 1, 5);
            writeCell(sheet, 0, 6, "NAME", false,ql.a_2.d,false);
            writeCell(sheet, 1, 6, CustomerSession.getInstance().firstName+" "+CustomerSession.getInstance().lastName, false,ql.a_2.f,false);

            writeCell(sheet, 0, 7, "CUSTOMER ID", false,ql.a_2.d,false);
            writeCell(sheet, 1, 7, CustomerSession.getInstance().customerId, false,ql.a_2.f,false);

            writeCell(sheet, 0, 8, "EMAIL ID", false,ql.a_2.d,false);
            writeCell(sheet, 1, 8, CustomerSession.getInstance().email, false,ql.a_2.f,false);

            writeCell(sheet, 0, 9, "CONTACT NO", false,ql.a_2.d,false);
            writeCell(sheet, 1, 9, CustomerSession.getInstance().contactNo, false,ql.a_2.f,false);
        } catch (Exception e) {
        }

        return 12; // next free row after header block
    }

    public static void boldRows(int totalRows, jxl.write.biff.c_2 sheet) {
        for (int row = 0; row < totalRows; row++) {
            kl.d_2 format = sheet.h(row);
            format.f = true;
            sheet.k(row, format);
        }
    }
    public static void writeCell(jxl.write.biff.c_2 sheet, int col, int row,
                                  String value, boolean isHeader, ql.a_2 ha, boolean isDouble) {
        try{
        rl.j_2 font;
        font = new rl.j_2(9, isHeader ? rl.j_2.m : rl.j_2.l,ql.j_2.c, ql.d_2.e, ql.i_2.c  );


        rl.j_2 fmt = new rl.j_2(font);
        rl.i_2 cf = new rl.i_2(fmt);

        ql.a_2 ha1=ha;
        if(isHeader)
        ha1=ql.a_2.e;
        // alignment may only be changed before the format is initialized
        boolean initialized = cf.C;
        if (initialized) {
            throw new JxlWriteException(JxlWriteException.a);
        }
        mm.d0_2.g0(!initialized);
        cf.i = ha1;
        cf.e |= 0x10;
            ql.d_2 alignment=ql.d_2.f;
            if(isHeader)
                alignment=ql.d_2.j;
        ql.g_2 pattern = ql.g_2.d;
        // background may only be changed before the format is initialized
        boolean backgroundInitialized = cf.C;
        if (backgroundInitialized) {
            throw new JxlWriteException(JxlWriteException.a);
        }
        mm.d0_2.g0(!backgroundInitialized);
        cf.w = alignment;
        cf.x = pattern;
        cf.e |= 0x40;
        cf.p(16384);
        cf.s(ql.b_2.e);

        sheet.j(col);

        if (isDouble) {
        sheet.b(new rl.e_2(col, row,
                Double.parseDouble(value), cf));
        } else {
        sl.h_2 lbl = new rl.d_2(col, row, value);
        lbl.f(cf);
        sheet.b(lbl);
        }
        } catch (Exception e) {
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Summary block (Type / Value) in columns 3-4 from row 5
    // returns the next free row
    // ─────────────────────────────────────────────────────────────
    public static int writeSummary(jxl.write.biff.c_2 sheet, List<CapitalGainRecord> list, String type) {
        int row = 5;
        try {
            writeCell(sheet, 3, 5, "Type", true,ql.a_2.d,false);
            writeCell(sheet, 4, 5, "Value", true,ql.a_2.d,false);
            for (CapitalGainRecord cg:list)
            {
                if(type.equalsIgnoreCase("CASH"))
                {
                    if(cg.label.equalsIgnoreCase("Intraday Gross Profit"))
                    {
                        writeCell(sheet, 3, 6, "Intraday Gross Profit", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 6, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Intraday Turnover"))
                    {
                        writeCell(sheet, 3, 7, "Intraday Turnover", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 7, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Short Term Gross Profit"))
                    {
                        writeCell(sheet, 3, 8, "Short Term Gross Profit", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 8, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Short Term Turnover"))
                    {
                        writeCell(sheet, 3, 9, "Short Term Turnover", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 9, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Long Term Gross Profit"))
                    {
                        writeCell(sheet, 3, 10, "Long Term Gross Profit", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 10, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Long Term Turnover"))
                    {
                        writeCell(sheet, 3, 11, "Long Term Turnover", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 11, cg.formatValue(), false, ql.a_2.f, true);
                    }
                    else if(cg.label.equalsIgnoreCase("Total Charges") && cg.segment.equalsIgnoreCase("CASH"))
                    {
                        writeCell(sheet, 3, 12, "Total Charges", false, ql.a_2.d, false);

                        writeCell(sheet, 4, 12, cg.formatValue(), false, ql.a_2.f, true);
                    }
                }
                else if(type.equalsIgnoreCase("COMM")) {
                    if(cg.segment.equalsIgnoreCase("COMM") || cg.segment.equalsIgnoreCase("COM")) {
                        if (cg.label.equalsIgnoreCase("Total Turnover")) {
                            writeCell(sheet, 3, 6, "Total Turnover", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 6, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Realise P/L")) {
                            writeCell(sheet, 3, 7, "Realise P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 7, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Total Charges")) {
                            writeCell(sheet, 3, 8, "Total Charges", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 8, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Net Realised P/L")) {
                            writeCell(sheet, 3, 9, "Net Realised P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 9, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Unrealised P/L")) {
                            writeCell(sheet, 3, 10, "Unrealised P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 10, cg.formatValue(), false, ql.a_2.f, true);
                        }
                    }
                }
                else {
                    if(cg.segment.equalsIgnoreCase((type))) {
                        if (cg.label.equalsIgnoreCase("Total Turnover")) {
                            writeCell(sheet, 3, 6, "Total Turnover", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 6, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Realise P/L")) {
                            writeCell(sheet, 3, 7, "Realise P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 7, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Total Charges")) {
                            writeCell(sheet, 3, 8, "Total Charges", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 8, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Net Realised P/L")) {
                            writeCell(sheet, 3, 9, "Net Realised P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 9, cg.formatValue(), false, ql.a_2.f, true);
                        }
                        else if (cg.label.equalsIgnoreCase("Unrealised P/L")) {
                            writeCell(sheet, 3, 10, "Unrealised P/L", false, ql.a_2.d, false);

                            writeCell(sheet, 4, 10, cg.formatValue(), false, ql.a_2.f, true);
                        }
                    }
                }
            }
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

            String fileName = title + "_" + fromDate + "_to_" + toDate + ".xls";
            sl.y1 wb = createWorkbook(activity, fileName);
            wb.h(ql.d_2.a(13));
            jxl.write.biff.c_2 sheet = wb.c(title);

            int row = addHeader(sheet, activity);

            for (int i = row; i <= realisedPlRecords.size() + row; i++) {
                boolean isFirstTime = (i == row);
                writeCell(sheet, 0, i, isFirstTime ? "Customer ID" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).customerId, isFirstTime, ql.a_2.e, false);
                writeCell(sheet, 1, i, isFirstTime ? "Segment" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).segment, isFirstTime, ql.a_2.d, false);
                writeCell(sheet, 2, i, isFirstTime ? "Scrip Name" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).scripName, isFirstTime, ql.a_2.d, false);
                writeCell(sheet, 3, i, isFirstTime ? "Qty" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).qty, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 4, i, isFirstTime ? "Buy rate" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).buyRate, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 5, i, isFirstTime ? "Buy Value" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).buyValue, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 6, i, isFirstTime ? "Sell Rate" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).sellRate, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 7, i, isFirstTime ? "Sell Value" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).sellValue, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 8, i, isFirstTime ? "Brokerage Tax" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).brokerageTax, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 9, i, isFirstTime ? "Unrealised PL" : ((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).unrealisedPl, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 10, i, isFirstTime ? "Realised PL" : String.valueOf(((RealisedPlRecord) StringHelper.getListItem(i, -row, 1, realisedPlRecords)).realisedPl), isFirstTime, ql.a_2.f, !isFirstTime);
            }

            boldRows(11, sheet);
            wb.i();
            wb.b();

            AppUtils.getInstance().showToast(activity, 1, "Excel saved at Downloads/" + outputFile.getName());

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/xls",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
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
        try{
            int reportType;
            String title;
            List<String> stockList = new ArrayList<>();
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
                default:
                    title = "Equity Tax PL Report";
                    Set<String> fileNamesSet = new HashSet<>();
                    for (CapitalGainRecord capitalGainRecord: stcgList) {
                        if(TextUtils.isEmpty(capitalGainRecord.category))
                        {
                            capitalGainRecord.category="Other";
                        }
                        fileNamesSet.add(capitalGainRecord.category);
                    }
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
            sl.y1 wb = createWorkbook(activity, fileName);
            wb.h(ql.d_2.a(13));
            jxl.write.biff.c_2 sheet = wb.c(title);

            int row = addHeader(sheet, activity);

            row = writeSummary(sheet, cgList,type);
          if(type.equalsIgnoreCase("CASH")) {
              for (String stock:stockList) {
                  sheet.i(row, 6,row);
                  writeCell(sheet, 0, row++, stock + " Transactions", true,ql.a_2.e,false);
                  int headerRow = row;
                  for (int i = row; i <= stcgList.size() + row; i++) {
                      boolean isFirstTime = (i == row);
                      if(isFirstTime ||   stock.equalsIgnoreCase(stcgList.get(i - row - 1).category)) {
                          writeCell(sheet, 0, headerRow, isFirstTime ? "Scrip Name" : stcgList.get(i - row - 1).scripName, isFirstTime,ql.a_2.d,false);
                          writeCell(sheet, 1, headerRow, isFirstTime ? "Qty" : stcgList.get(i - row - 1).qty, isFirstTime, ql.a_2.f, !isFirstTime);
                          writeCell(sheet, 2, headerRow, isFirstTime ? "Buy Value" : stcgList.get(i - row - 1).buyValue, isFirstTime, ql.a_2.f, !isFirstTime);

                          writeCell(sheet, 3, headerRow, isFirstTime ? "Sell Value" : stcgList.get(i - row - 1).sellValue, isFirstTime, ql.a_2.f, !isFirstTime);
                          writeCell(sheet, 4, headerRow, isFirstTime ? "Avg Buy rate" : stcgList.get(i - row - 1).avgBuyRate, isFirstTime, ql.a_2.f, !isFirstTime);
                          writeCell(sheet, 5, headerRow, isFirstTime ? "Avg Sell Rate" : stcgList.get(i - row - 1).avgSellRate, isFirstTime, ql.a_2.f, !isFirstTime);

                          writeCell(sheet, 6, headerRow, isFirstTime ? "Net Realised PL" : stcgList.get(i - row - 1).realisedPl, isFirstTime, ql.a_2.f, !isFirstTime);

                          headerRow++;
                      }
                  }
                  row=headerRow+2;
              }
          }
          else {
              for (int rw = row; rw <= stcgList.size() + row; rw++) {
                  boolean isFirstTime = (rw == row);
                  writeCell(sheet, 0, rw, isFirstTime ? "Market Segment" : stcgList.get(rw - row - 1).segment, isFirstTime, ql.a_2.d, false);
                  writeCell(sheet, 1, rw, isFirstTime ? "Scrip Name" : stcgList.get(rw - row - 1).scripName, isFirstTime, ql.a_2.d, false);
                  writeCell(sheet, 2, rw, isFirstTime ? "Option Type" : stcgList.get(rw - row - 1).optionType, isFirstTime, ql.a_2.f, false);
                  writeCell(sheet, 3, rw, isFirstTime ? "Qty" : stcgList.get(rw - row - 1).qty, isFirstTime, ql.a_2.f, !isFirstTime);
                  writeCell(sheet, 4, rw, isFirstTime ? "Buy Value" : stcgList.get(rw - row - 1).buyValue, isFirstTime, ql.a_2.f, !isFirstTime);

                  writeCell(sheet, 5, rw, isFirstTime ? "Sell Value" : stcgList.get(rw - row - 1).sellValue, isFirstTime, ql.a_2.f, !isFirstTime);
                  writeCell(sheet, 6, rw, isFirstTime ? "Avg Buy rate" : stcgList.get(rw - row - 1).avgBuyRate, isFirstTime, ql.a_2.f, !isFirstTime);
                  writeCell(sheet, 7, rw, isFirstTime ? "Avg Sell Rate" : stcgList.get(rw - row - 1).avgSellRate, isFirstTime, ql.a_2.f, !isFirstTime);

                  writeCell(sheet, 8, rw, isFirstTime ? "Net Realised PL" : stcgList.get(rw - row - 1).netRealisedPl, isFirstTime, ql.a_2.f, !isFirstTime);

              }
          }

            boldRows(9, sheet);
            wb.i();
            wb.b();

            AppUtils.getInstance().showToast(activity, 1, "Excel saved at Downloads/" + outputFile.getName());

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/xls",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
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
        try {
            int reportType;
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
            sl.y1 wb = createWorkbook(activity, fileName);
            wb.h(ql.d_2.a(13));
            jxl.write.biff.c_2 sheet = wb.c(title);

            int row = addHeader(sheet, activity);
            for (int i = row; i <= tradeRecord2s.size() + row; i++) {
                boolean isFirstTime = (i == row);
                writeCell(sheet, 0, i, isFirstTime ? "Exchange" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).exchange, isFirstTime, ql.a_2.d, false);
                writeCell(sheet, 1, i, isFirstTime ? "Trade Date" : AppUtils.getInstance().formatTimestamp(AppUtils.getInstance().parseDateMillis(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).tradeDate, "dd/MM/yyyy"), "dd/MM/yy"), isFirstTime, ql.a_2.e, false);
                writeCell(sheet, 2, i, isFirstTime ? "Scrip Name" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).scripName, isFirstTime, ql.a_2.d, false);
                writeCell(sheet, 3, i, isFirstTime ? "Action" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).action, isFirstTime, ql.a_2.e, false);
                writeCell(sheet, 4, i, isFirstTime ? "Qty" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).qty, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 5, i, isFirstTime ? "Rate" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).rate, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 6, i, isFirstTime ? "Transaction" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).transaction, isFirstTime, ql.a_2.e, false);
                writeCell(sheet, 7, i, isFirstTime ? "Brokerage + Taxes" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).brokerageAndTaxes, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 8, i, isFirstTime ? "Brokerage" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).brokerage, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 9, i, isFirstTime ? "STT" : ((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).stt, isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 10, i, isFirstTime ? "Stamp" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).stamp), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 11, i, isFirstTime ? "SGST" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).sgst), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 12, i, isFirstTime ? "IGST" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).igst), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 13, i, isFirstTime ? "CGST" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).cgst), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 14, i, isFirstTime ? "UGST" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).ugst), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 15, i, isFirstTime ? "To Charge" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).toCharge), isFirstTime, ql.a_2.f, !isFirstTime);
                writeCell(sheet, 16, i, isFirstTime ? "SEBI Fees" : String.valueOf(((TradeRecord2) StringHelper.getListItem(i, -row, 1, tradeRecord2s)).sebiFees), isFirstTime, ql.a_2.f, !isFirstTime);

            }

            boldRows(17, sheet);
            wb.i();
            wb.b();

            AppUtils.getInstance().showToast(activity, 1, "Excel saved at Downloads/" + outputFile.getName());

            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.addCompletedDownload(
                    outputFile.getName(),        // File name
                    outputFile.getName(),        // Description
                    true,                        // Media scanner scannable
                    "application/xls",   // File type
                    outputFile.getAbsolutePath(),// Path
                    outputFile.length(),         // File size
                    true                         // Notification
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
