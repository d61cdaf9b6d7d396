/*
 * Reads a binary scrip-master payload from a ByteReader on a background thread and writes it
 * segment by segment into SQLite tables. doInBackground reads a short header and, for each
 * segment, its type, version, delta flag, timestamp, exchange code and record count. It then
 * optionally clears old data and hands the reader to one parse method chosen by the normalized
 * type. Each parse method reads that segment's records, writes them inside its own transaction,
 * and reports once through notifyCompletion or notifyFailure on the UI thread. masterType is
 * rewritten per segment and read by the parsers and the notifier, while hasError stays set once
 * any parser sets it. After the last segment, every type parsed without error gets its
 * LOCAL_VERSION copied from SERVER_VERSION in versionmaster.
 */
package app.scripmaster;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import app.core.AppUtils;
import app.dialog.AsyncOperation;
import app.core2.ErrorLogger;
import app.io.ByteReader;
import com.renbevel.genericmodule.scripmaster.Masters;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * An AsyncOperation with no parameters, progress or result. All output of the task goes to the
 * database and to the listener's callbacks, never through the return value.
 */
public final class MasterDataSyncTask extends AsyncOperation<Void, Void, Void> {

    public final FragmentActivity activity;
    public final ByteReader reader;
    /**
     * When true, a full (non-delta) segment clears its tables before parsing. Several parsers also
     * delete existing rows for each symbol or key before inserting it again.
     */
    public final boolean deleteExisting;
    /**
     * May be null. When set it must be a ScripQueries.CallbackHolder, because doInBackground and
     * both notify methods cast it to that type without checking.
     */
    public final ScripMasterRequest.FailureCallback listener;
    /**
     * Used when a record's multiplier reads as 0. This applies in the commodity, NF derivative and
     * bond future parsers; currency multipliers are stored as read.
     */
    public final int defaultMultiplier = 1;
    /**
     * Used when a tick size reads as 0. The detail-level tick size is defaulted only in the NF
     * derivative, NC currency and bond future parsers.
     */
    public final int defaultTickSize = 5;

    /**
     * Shared by all segments of one run and never reset. After the first caught exception, every
     * later segment also reports through notifyFailure and is left out of the version update.
     */
    public boolean hasError = false;
    /**
     * The raw type of the segment being parsed. Some parsers compare it after
     * Masters.normalizeCode and some compare the raw value, so both forms matter when adding
     * codes.
     */
    public int masterType;

    /**
     * Stores the collaborators and passes a fixed label to AsyncOperation. No database or reader
     * work happens until doInBackground runs.
     */
    public MasterDataSyncTask(FragmentActivity activity, ByteReader reader, boolean deleteExisting, ScripMasterRequest.FailureCallback listener) {
        super("MasterOperationTaskNew - AsyncCombinedMasterData");
        this.activity = activity;
        this.reader = reader;
        this.deleteExisting = deleteExisting;
        this.listener = listener;
    }

    /**
     * Left empty because completion is signalled per segment from inside the parsers, through
     * runOnUiThread, rather than once at the end.
     */
    @Override
    public final void onPostExecute(Void aVoid) {
    }

    /**
     * The whole payload is consumed in one pass, so every parser must read every field of every
     * record, including fields it ignores. Otherwise the next segment header is read from the
     * wrong offset.
     */
    @Override
    public final Void doInBackground(Void... params) {
        // The first short of the payload is read and discarded. The second short is the number of
        // segments that follow.
        reader.readShort();
        short segmentCount = reader.readShort();

        // The listener's ScripQueries flag starts at the segment count. notifyCompletion counts it
        // down, so with notifyOnLast the callback fires when the last segment has reported.
        if (listener != null) {
            ((ScripQueries.CallbackHolder) listener).scripQueries.flag = segmentCount;
        }

        // Holds the raw types of segments that finished while hasError was still false. They
        // become the IN list of the version update below.
        ArrayList<Short> processedExchanges = new ArrayList<>(segmentCount);
        ArrayList<Integer> updatedVersions = new ArrayList<>(segmentCount);
        // With zero segments no parser runs, so the else branch further down sends a single
        // completion with success false, which zeroes the flag and still fires the callback.
        boolean hasData = segmentCount > 0;

        // Process each segment
        for (int i = 0; i < segmentCount; i++) {
            // Segment header order: an unused int, the short type, an int version, a short delta
            // flag and a long timestamp. Changing this order breaks every segment after the first.
            reader.readInt();
            masterType = reader.readShort();
            int version = reader.readInt();
            short isDelta = reader.readShort();
            long lastIdTime = reader.readLong();

            updatedVersions.add(version);

            // The exchange code is length-prefixed: an int length, then that many characters. The
            // equity and company parsers treat it as a comma-separated list of keys to delete
            // before inserting.
            String exchangeCode = reader.readFixedString(reader.readInt());
            int recordCount = reader.readInt();

            // Clear existing data if not a delta update
            if (isDelta == 0 && deleteExisting) {
                ScripQueries.getInstance().clearMasterTables(activity, masterType);
            }

            // Route to appropriate parser based on master type
            switch (Masters.normalizeCode(masterType)) {
                case 11: // Equity (NC/BC)
                case 21:
                    parseEquityMaster(recordCount, exchangeCode);
                    break;

                case 12: // Derivatives (NF)
                    // Each timestamped type stores the segment's long timestamp in its own
                    // AppUtils static field before parsing. Both currency cases write the same
                    // field.
                    AppUtils.lastIdTimestamp = lastIdTime;
                    parseDerivativeMaster(recordCount, reader);
                    break;

                case 13: // Currency (RN)
                    AppUtils.startTime = lastIdTime;
                    parseCurrencyMaster(recordCount, reader);
                    break;

                case 22: // Derivatives (BF)
                    AppUtils.lastCheckTime = lastIdTime;
                    parseBondFutureMaster(recordCount, reader);
                    break;

                case 32: // Commodity
                case 42:
                    AppUtils.endTime = lastIdTime;
                    parseCommodityMaster(recordCount, reader);
                    break;

                case 33: // Currency (RM)
                    // Shares parseCurrencyMaster with case 13. That method switches on the
                    // normalized type again to pick the MX or NC currency tables.
                    AppUtils.startTime = lastIdTime;
                    parseCurrencyMaster(recordCount, reader);
                    break;

                case 61: // Hamburger menu
                    parseHamburgerMaster(recordCount, reader);
                    break;

                case 91: // Indices
                    parseIndicesMaster(recordCount, reader);
                    break;

                case 100: // Company
                    parseCompanyMaster(reader, recordCount, exchangeCode);
                    break;

                case 105: { // Holidays
                    AppUtils appUtils = AppUtils.instance;
                    parseHolidayMaster(recordCount, reader);
                    break;
                }

                case 3016: // News
                    parseNewsMaster(recordCount, reader);
                    break;
            }

            // Checked after whichever parser ran. Because hasError is never cleared, a type is
            // listed only if it and every earlier segment succeeded.
            if (!hasError) {
                processedExchanges.add((short) masterType);
            }
        }

        // Update version information in database
        if (hasData) {
            // One transaction copies SERVER_VERSION into LOCAL_VERSION for each listed type. The
            // IN list is the Short values joined with commas, so types 11 and 12 give "in(11,12)".
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                String query = "update versionmaster set LOCAL_VERSION = SERVER_VERSION where EXCHANGE in("
                        + StringUtils.join(processedExchanges, ",") + ")";
                db.execSQL(query);
            } catch (Exception e) {
                // A failure here is only logged. The finally block still marks the transaction
                // successful, ends it and closes the database handle, so no exception reaches
                // AsyncOperation.
                new ErrorLogger(activity).logError("updateLocalVersionOptimized()", "Error", e, "MasterOperationTask");
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
            }
        } else {
            // notifyCompletion(false) sets the flag to 0 and fires the callback, so a listener
            // waiting for the last master is answered even when the payload was empty.
            notifyCompletion(false);
        }

        return null;
    }

    // Hamburger menu parser
    public final void parseHamburgerMaster(int recordCount, ByteReader reader) {
        if (recordCount > 0) {
            try {
                LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.beginTransaction();

                try {
                    for (int i = 0; i < recordCount; i++) {
                        reader.readInt();
                        int menuId = reader.readInt();
                        String menuName = reader.readString();
                        int parentId = reader.readInt();
                        int position = reader.readInt();
                        String callToAction = reader.readString();
                        // The delete flag is a one-character fixed string, upper-cased with
                        // Locale.US, so a lower-case 'y' also deletes.
                        char deleteFlag = reader.readFixedString(1).toUpperCase(Locale.US).charAt(0);
                        String menuIcon = reader.readString();
                        int navFlag = reader.readInt();

                        if (deleteFlag == 'Y') {
                            // A statement is compiled, run and closed for each record. Every value
                            // is bound as a string, including the numeric menuId, parentId,
                            // position and navFlag.
                            SQLiteStatement delStatement = db.compileStatement("DELETE FROM HamburgerMaster WHERE menuId = ?");
                            delStatement.bindString(1, String.valueOf(menuId));
                            delStatement.execute();
                            delStatement.clearBindings();
                            delStatement.close();
                        } else {
                            SQLiteStatement statement = db.compileStatement(
                                    "INSERT INTO HamburgerMaster(menuId,menuName,parentId, position, callToAction, menuIcon, navFlag) values (?,?,?,?,?,?,?)");
                            statement.bindString(1, String.valueOf(menuId));
                            statement.bindString(2, menuName);
                            statement.bindString(3, String.valueOf(parentId));
                            statement.bindString(4, String.valueOf(position));
                            statement.bindString(5, callToAction);
                            statement.bindString(6, menuIcon);
                            statement.bindString(7, String.valueOf(navFlag));
                            statement.execute();
                            statement.clearBindings();
                            statement.close();
                        }
                    }
                } catch (Exception e) {
                    hasError = true;
                    new ErrorLogger(activity).logError("BurgerMaster()", "Error", e, "AsyncMasterData");
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("CompanyMasterParser()", "Error", e, "AsyncMasterData");
            }

            // Reports exactly once for the segment: success counts the flag down, and failure
            // posts onComplete.
            if (!hasError) {
                notifyCompletion(true);
            } else {
                notifyFailure("Unable to process response");
            }
        } else {
            // An empty segment still counts as a success for the flag.
            notifyCompletion(true);
        }
    }

    // ========== COMMODITY MASTER PARSER ==========
    public final void parseCommodityMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            // Declared outside the record loop. It is overwritten for each expiry, so the
            // master-row check after the expiry loop sees the last expiry's flag, or the previous
            // record's flag when expiryCount is 0.
            char deleteFlag = 'Y';
            String detailStatementSql;
            String deleteIndicesList;
            String deleteMasterList;
            String insertDetailPrefix;
            String indicesPrefix;
            String insertMasterPrefix;

            // Pick the MCX or the NCDEX tables
            if (Masters.normalizeCode(masterType) == 32) {
                insertMasterPrefix = "INSERT OR REPLACE INTO MCXCOMMDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER,MIN_LOT_SIZE,TRD_UNIT,TRD_UNIT_FAC,PRC_QUOTE_UNIT,PRC_QUOTE_UNIT_FAC) values ";
                deleteMasterList = "DELETE FROM MCXCOMMDravaBex WHERE SYMBOL in (";
                indicesPrefix = "INSERT INTO IndicesMasterMX(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values ";
                deleteIndicesList = "DELETE FROM IndicesMasterMX WHERE SYMBOL in (";
                insertDetailPrefix = "INSERT INTO MCXCOMMScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,INST_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,TICK_SIZE) values ";
                detailStatementSql = "DELETE FROM MCXCOMMScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?";
            } else {
                insertMasterPrefix = "INSERT OR REPLACE INTO NCDEXCOMMDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER,MIN_LOT_SIZE,TRD_UNIT,TRD_UNIT_FAC,PRC_QUOTE_UNIT,PRC_QUOTE_UNIT_FAC) values ";
                deleteMasterList = "DELETE FROM NCDEXCOMMDravaBex WHERE SYMBOL in (";
                indicesPrefix = "INSERT INTO IndicesMasterNX(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values ";
                deleteIndicesList = "DELETE FROM IndicesMasterNX WHERE SYMBOL in (";
                insertDetailPrefix = "INSERT INTO NCDEXCOMMScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,TICK_SIZE) values ";
                detailStatementSql = "DELETE FROM NCDEXCOMMScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?";
            }

            try {
                StringBuilder masterPlaceholders = new StringBuilder();
                ArrayList<String> deleteMasterSymbols = new ArrayList<>();
                ArrayList<String> detailPlaceholders = new ArrayList<>();
                StringBuilder pendingSql = new StringBuilder();
                ArrayList<String> deleteIndicesSymbols = new ArrayList<>();
                StringBuilder indicesPlaceholders = new StringBuilder();
                ArrayList<String> masterValues = new ArrayList<>();
                ArrayList<String> detailArgs = new ArrayList<>();
                ArrayList<String> indicesValues = new ArrayList<>();

                int scripCode = 0;

                for (int i = 0; i < recordCount; i++) {
                    reader.readInt();
                    String symbol = reader.readString();
                    int tickSize = reader.readInt();
                    // A zero tick size or multiplier from the feed becomes defaultTickSize (5) or
                    // defaultMultiplier (1) before it is queued.
                    if (tickSize == 0) tickSize = defaultTickSize;
                    float multiplier = reader.readFloat();
                    if (multiplier == 0) multiplier = defaultMultiplier;
                    String tradingUnit = reader.readString();
                    int tradingUnitFactor = reader.readInt();
                    String priceQuoteUnit = reader.readString();
                    int priceQuoteUnitFactor = reader.readInt();
                    int minLotSize = reader.readInt();
                    short scripType = reader.readShort();
                    String groupName = reader.readString();
                    String scripName = reader.readString();
                    int expiryCount = reader.readInt();

                    for (int j = 0; j < expiryCount; j++) {
                        reader.readInt();
                        long expiryDate = reader.readLong();
                        // The flag is set per expiry. 'N' means add; any other character means
                        // delete. Unlike the hamburger flag, it is compared without upper-casing.
                        deleteFlag = reader.readFixedString(1).charAt(0);
                        long minLotQty = reader.readLong();
                        int optionCount = reader.readInt();

                        for (int k = 0; k < optionCount; k++) {
                            reader.readInt();
                            short optType = reader.readShort();
                            short instType = reader.readShort();
                            String scripWithStrikePrice = reader.readString();
                            String indexString = reader.readString();
                            int detailTickSize = reader.readInt();

                            // scripType 1 marks a tradable contract whose options go to the detail
                            // table. Any other scripType describes an index whose options go to
                            // the indices table instead.
                            if (scripType == 1) {
                                if (deleteFlag == 'N') {
                                    // Each detail row is queued with eight bound values. The
                                    // 992-value batching below depends on that width.
                                    detailPlaceholders.add("(?,?,?,?,?,?,?,?)");
                                    detailArgs.add(symbol);
                                    detailArgs.add(String.valueOf(minLotQty));
                                    detailArgs.add(String.valueOf(expiryDate));
                                    detailArgs.add(String.valueOf(optType));
                                    detailArgs.add(String.valueOf(instType));
                                    detailArgs.add(scripWithStrikePrice);
                                    detailArgs.add(indexString);
                                    detailArgs.add(String.valueOf(detailTickSize));
                                } else {
                                    // Deletes run immediately inside the open transaction rather
                                    // than being queued. A new statement is compiled for each
                                    // deleted option.
                                    SQLiteStatement deleteStmt = db.compileStatement(detailStatementSql);
                                    deleteStmt.bindString(1, symbol);
                                    deleteStmt.bindString(2, String.valueOf(optType));
                                    deleteStmt.bindString(3, String.valueOf(expiryDate));
                                    deleteStmt.execute();
                                    deleteStmt.clearBindings();
                                }
                            } else if (deleteFlag == 'N') {
                                try {
                                    if (deleteExisting) {
                                        deleteIndicesSymbols.add(symbol);
                                    }
                                    // scripWithStrikePrice holds comma-separated pairs, and the
                                    // loop keeps the code at the last even position. For
                                    // "11,0,12,5" it parses 11 and then 12, so the index row gets
                                    // 12. A non-numeric code sets hasError and skips only this
                                    // index row.
                                    String[] strikeParts = scripWithStrikePrice.split(",");
                                    for (int s = 0; s < strikeParts.length; s += 2) {
                                        scripCode = Integer.parseInt(strikeParts[s]);
                                    }
                                    // A separator is added only between tuples, so the list joins
                                    // without trimming, unlike the NF and bond future parsers.
                                    if (indicesPlaceholders.length() > 0) indicesPlaceholders.append(", ");
                                    indicesPlaceholders.append("(?,?,?,?)");
                                    indicesValues.add(String.valueOf(scripCode));
                                    indicesValues.add(symbol);
                                    indicesValues.add(scripName);
                                    indicesValues.add(groupName);
                                } catch (Exception e) {
                                    hasError = true;
                                    e.getMessage();
                                }
                            } else {
                                // A deleted index option queues its symbol, and the bulk delete
                                // below then removes every index row for that symbol.
                                deleteIndicesSymbols.add(symbol);
                            }
                        }
                    }

                    // At most one master row is queued per record: for a tradable symbol whose
                    // last expiry flag is 'N'. With deleteExisting the symbol's old row is deleted
                    // first; INSERT OR REPLACE also overwrites a row with a conflicting unique
                    // key.
                    if (scripType == 1 && deleteFlag == 'N') {
                        if (deleteExisting) {
                            deleteMasterSymbols.add(symbol);
                        }
                        if (masterPlaceholders.length() > 0) masterPlaceholders.append(", ");
                        masterPlaceholders.append("(?,?,?,?,?,?,?,?)");
                        masterValues.add(symbol);
                        masterValues.add(String.valueOf(tickSize));
                        masterValues.add(String.valueOf(multiplier));
                        masterValues.add(String.valueOf(minLotSize));
                        masterValues.add(tradingUnit);
                        masterValues.add(String.valueOf(tradingUnitFactor));
                        masterValues.add(priceQuoteUnit);
                        masterValues.add(String.valueOf(priceQuoteUnitFactor));
                    }
                }

                if (pendingSql.length() > 0) {
                    db.execSQL(pendingSql.toString());
                }
                // Bulk deletes run before any insert, so symbols sent again in this segment keep
                // only the newly queued rows.
                if (!deleteIndicesSymbols.isEmpty()) {
                    deleteWhereIn(db, deleteIndicesList, deleteIndicesSymbols);
                }
                if (!deleteMasterSymbols.isEmpty()) {
                    deleteWhereIn(db, deleteMasterList, deleteMasterSymbols);
                }
                if (detailPlaceholders.size() > 0) {
                    // Detail rows are split so that each statement binds at most 992 values, which
                    // is 124 rows of 8. For 250 rows (2000 values), 2000 / 992 is 2 with 16 left
                    // over, giving three statements of 124, 124 and 2 rows.
                    if (detailArgs.size() > 992) {
                        int count = detailArgs.size() / 992;
                        if (detailArgs.size() % 992 > 0) count++;
                        int argStart = 0;
                        int rowStart = 0;
                        for (int batch = 0; batch < count; batch++) {
                            int argEnd = argStart + 992;
                            int rowEnd = rowStart + 124;
                            if (argEnd > detailArgs.size()) argEnd = detailArgs.size();
                            if (rowEnd > detailPlaceholders.size()) rowEnd = detailPlaceholders.size();
                            db.execSQL(insertDetailPrefix + StringUtils.join(detailPlaceholders.subList(rowStart, rowEnd), ","),
                                    detailArgs.subList(argStart, argEnd).toArray());
                            argStart = argEnd;
                            rowStart = rowEnd;
                        }
                    } else {
                        // At or below 992 values, all detail rows go in one statement.
                        db.execSQL(insertDetailPrefix + StringUtils.join(detailPlaceholders, ","), detailArgs.toArray());
                    }
                }
                if (indicesPlaceholders.length() > 0) {
                    // The indices and master inserts are each issued as a single statement,
                    // whatever number of rows was queued.
                    db.execSQL(indicesPrefix + indicesPlaceholders, indicesValues.toArray());
                }
                if (masterPlaceholders.length() > 0) {
                    db.execSQL(insertMasterPrefix + masterPlaceholders, masterValues.toArray());
                }

                // Removes master rows whose symbol no longer has any detail row, after this
                // segment's deletes and inserts. The table names come from the raw masterType, so
                // 32 picks MCX and any other value picks NCDEX.
                String finalQuery = "DELETE from "
                        + (masterType == 32 ? "MCXCOMMDravaBex" : "NCDEXCOMMDravaBex")
                        + " where symbol in (select mas.symbol from "
                        + (masterType != 32 ? "NCDEXCOMMDravaBex" : "MCXCOMMDravaBex")
                        + " mas left outer join  "
                        + (masterType == 32 ? "MCXCOMMScripDetail" : "NCDEXCOMMScripDetail")
                        + " det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)";
                db.execSQL(finalQuery);

            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("CommDravaBexParser()", "Error", e, "AsyncMasterData");
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            // After the commit, the expired-contract cleanups run with the MX exchange value and
            // this db handle, and then the MCX commodity detail rebuild runs.
            ScripQueries.getInstance().removeExpiredContracts(activity, Exchanges.MX.getValue(), db);
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.MX.getValue(), db);
            ScripQueries.getInstance().rebuildMcxCommDetails(activity);

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            // An empty segment still runs the second cleanup, with a null handle, and reports
            // success.
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.MX.getValue(), null);
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== EQUITY MASTER PARSER ==========
    private void parseEquityMaster(int recordCount, String exchangeCode) {
        System.currentTimeMillis();

        LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
            String scripInsertSql;
            String indicesInsertSql;

            // Compares the raw type, not the normalized one, so a raw code that normalizes to 11
            // still uses the BC tables.
            if (masterType == 11) {
                scripInsertSql = "INSERT INTO NCDravaBex(SYMBOL,SCRIPCODE,INST_TYPE,TICKSIZE,INDEXSTRING,SurvellianceCode) values ";
                indicesInsertSql = "INSERT INTO IndicesMasterNC(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values ";
            } else {
                scripInsertSql = "INSERT INTO BCDravaBex(SYMBOL,SCRIPCODE,INST_TYPE,TICKSIZE,INDEXSTRING,SurvellianceCode) values ";
                indicesInsertSql = "INSERT INTO IndicesMasterBC(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values ";
            }

            // exchangeCode is a comma-separated list of scrip codes, each trimmed. Both the index
            // rows and the scrip rows with those codes are deleted before any insert.
            if (!TextUtils.isEmpty(exchangeCode)) {
                List<String> scripCodes = new ArrayList<>();
                for (String code : exchangeCode.split(",")) {
                    scripCodes.add(code.trim());
                }
                if (masterType == 11) {
                    deleteWhereIn(db, "DELETE FROM IndicesMasterNC where scripcode in (", scripCodes);
                    deleteWhereIn(db, "DELETE FROM NCDravaBex where scripcode in (", scripCodes);
                } else {
                    deleteWhereIn(db, "DELETE FROM IndicesMasterBC where scripcode in (", scripCodes);
                    deleteWhereIn(db, "DELETE FROM BCDravaBex where scripcode in (", scripCodes);
                }
            }

            if (recordCount > 0) {
                // Batches hold at most 166 rows; at six bound values per scrip row that is 996
                // variables. For 400 records, 400 / 166 is 2 remainder 68, so there are three
                // batches.
                int batchSize = (166 > recordCount) ? recordCount : 166;
                int numBatches = recordCount / batchSize;
                if (recordCount % batchSize > 0) numBatches++;
                int currentBatchStart = 0;

                for (int batch = 0; batch < numBatches; batch++) {
                    StringBuilder indicesClause = new StringBuilder();
                    StringBuilder insertClause = new StringBuilder();
                    ArrayList<String> indicesValues = new ArrayList<>();
                    ArrayList<String> masterValues = new ArrayList<>();
                    // currentBatchStart is advanced before the inner loop, which therefore starts
                    // at currentBatchStart - batchSize. With 400 records, the third batch moves
                    // the start to 498, caps the end at 400 and reads rows 332 to 399.
                    int currentBatchEnd = ((currentBatchStart += batchSize) > recordCount) ? recordCount
                            : currentBatchStart;

                    for (int j = currentBatchStart - batchSize; j < currentBatchEnd; j++) {
                        reader.readInt();
                        int scripCode = reader.readInt();
                        String symbol = reader.readString();
                        String instType = reader.readString();
                        int tickSize = reader.readInt();
                        // The one-character flag is read only to move the reader forward; equity
                        // rows are never deleted by it.
                        reader.readFixedString(1).charAt(0);
                        String indexString = reader.readString();
                        short recordType = reader.readShort();
                        String groupName = reader.readString();
                        String scripName = reader.readString();
                        String surveillanceCode = reader.readString();

                        try {
                            // recordType 1 goes to the scrip table with six values. Any other
                            // value goes to the index table with the symbol upper-cased using
                            // Locale.US.
                            if (recordType == 1) {
                                if (insertClause.length() > 0) insertClause.append(", ");
                                insertClause.append("(?,?,?,?,?,?)");
                                masterValues.add(symbol);
                                masterValues.add(String.valueOf(scripCode));
                                masterValues.add(instType);
                                masterValues.add(String.valueOf(tickSize));
                                masterValues.add(indexString);
                                masterValues.add(surveillanceCode);
                            } else {
                                if (indicesClause.length() > 0) indicesClause.append(", ");
                                indicesClause.append("(?,?,?,?)");
                                indicesValues.add(String.valueOf(scripCode));
                                indicesValues.add(symbol.toUpperCase(Locale.US));
                                indicesValues.add(scripName);
                                indicesValues.add(groupName);
                            }
                        } catch (Exception e) {
                            hasError = true;
                            new ErrorLogger(activity).logError("EquityDravaBexParser()", "Error", e, "AsyncMasterData");
                        }
                    }
                    // Placeholder strings and value lists are rebuilt for each batch, so one
                    // statement never binds more than one batch's values.
                    if (insertClause.length() > 0) {
                        db.execSQL(scripInsertSql + insertClause, masterValues.toArray());
                    }
                    if (indicesClause.length() > 0) {
                        db.execSQL(indicesInsertSql + indicesClause, indicesValues.toArray());
                    }
                }
            }
        } catch (Exception e) {
            hasError = true;
            new ErrorLogger(activity).logError("EquityDravaBexParser()", "Error", e, "AsyncMasterData");
        }

        // The transaction is marked successful even after a caught exception, which commits the
        // deletes and any batches that ran.
        db.setTransactionSuccessful();
        db.endTransaction();

        if (!hasError) notifyCompletion(true);
        else notifyFailure("Unable to process response");

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== DERIVATIVE (NF) MASTER PARSER ==========
    private void parseDerivativeMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            try {
                StringBuilder masterPlaceholders = new StringBuilder();
                ArrayList<String> deleteMasterSymbols = new ArrayList<>();
                StringBuilder indicesPlaceholders = new StringBuilder();
                ArrayList<String> deleteIndicesSymbols = new ArrayList<>();
                ArrayList<String> detailPlaceholders = new ArrayList<>();
                ArrayList<String> masterValues = new ArrayList<>();
                ArrayList<String> indicesValues = new ArrayList<>();
                ArrayList<String> detailArgs = new ArrayList<>();

                int scripCode = 0;
                char deleteFlag = 'Y';

                for (int i = 0; i < recordCount; i++) {
                    reader.readInt();
                    String symbol = reader.readString();
                    int tickSize = reader.readInt();
                    if (tickSize == 0) tickSize = defaultTickSize;
                    float multiplier = reader.readFloat();
                    if (multiplier == 0) multiplier = defaultMultiplier;
                    short scripType = reader.readShort();
                    String groupName = reader.readString();
                    String scripName = reader.readString();
                    int expiryCount = reader.readInt();

                    for (int j = 0; j < expiryCount; j++) {
                        reader.readInt();
                        long expiryDate = reader.readLong();
                        deleteFlag = reader.readFixedString(1).charAt(0);
                        long minLotQty = reader.readLong();
                        int optionCount = reader.readInt();

                        for (int k = 0; k < optionCount; k++) {
                            reader.readInt();
                            short optType = reader.readShort();
                            short instType = reader.readShort();
                            String scripWithStrikePrice = reader.readString();
                            String indexString = reader.readString();
                            int detailTickSize = reader.readInt();
                            // A zero detail tick size is replaced by defaultTickSize here, which
                            // the commodity parser does not do.
                            if (detailTickSize == 0) detailTickSize = defaultTickSize;

                            if (scripType == 1) {
                                if (deleteFlag == 'N') {
                                    if (deleteExisting) {
                                        // Removes the existing row for this symbol, option type
                                        // and expiry, so a re-sent option replaces its row instead
                                        // of adding a second one.
                                        SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM NFScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?");
                                        deleteStmt.bindString(1, symbol);
                                        deleteStmt.bindString(2, String.valueOf(optType));
                                        deleteStmt.bindString(3, String.valueOf(expiryDate));
                                        deleteStmt.execute();
                                        deleteStmt.clearBindings();
                                    }
                                    detailPlaceholders.add("(?,?,?,?,?,?,?,?)");
                                    detailArgs.add(symbol);
                                    detailArgs.add(String.valueOf(minLotQty));
                                    detailArgs.add(String.valueOf(expiryDate));
                                    detailArgs.add(String.valueOf(optType));
                                    // Column order here is SYMBOL, MIN_LOT_QTY, EXPIRY_DATE,
                                    // OPT_TYPE, SCRIPWITHSTKPRICE, INDEXSTRING, INST_TYPE,
                                    // TICK_SIZE, which matches the insert below and differs from
                                    // the commodity order.
                                    detailArgs.add(scripWithStrikePrice);
                                    detailArgs.add(indexString);
                                    detailArgs.add(String.valueOf(instType));
                                    detailArgs.add(String.valueOf(detailTickSize));
                                } else {
                                    // A deleted option is removed immediately, with its three key
                                    // values bound.
                                    db.execSQL("DELETE FROM NFScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?",
                                            new Object[]{symbol, String.valueOf(optType), String.valueOf(expiryDate)});
                                }
                            } else if (deleteFlag == 'N') {
                                if (deleteExisting) {
                                    deleteIndicesSymbols.add(symbol);
                                }
                                // Keeps the code at the last even position of the comma-separated
                                // pairs, as in the commodity parser. A parse failure here is
                                // caught only by the outer catch, which abandons the rest of the
                                // segment.
                                String[] strikeParts = scripWithStrikePrice.split(",");
                                for (int s = 0; s < strikeParts.length; s += 2) {
                                    scripCode = Integer.parseInt(strikeParts[s]);
                                }
                                // Each tuple ends with ", ", so the final insert drops the last
                                // two characters.
                                indicesPlaceholders.append("(?,?,?,?), ");
                                indicesValues.add(String.valueOf(scripCode));
                                indicesValues.add(symbol);
                                indicesValues.add(scripName);
                                indicesValues.add(groupName);
                            } else {
                                deleteIndicesSymbols.add(symbol);
                            }
                        }
                    }

                    if (deleteFlag == 'N') {
                        if (scripType == 1) {
                            if (deleteExisting) {
                                deleteMasterSymbols.add(symbol);
                            }
                            masterPlaceholders.append("(?,?,?), ");
                            masterValues.add(symbol);
                            masterValues.add(String.valueOf(tickSize));
                            masterValues.add(String.valueOf(multiplier));
                        }
                    } else if (scripType == 1) {
                        // Runs once per deleted tradable record. It drops NFDravaBex rows for
                        // symbols that nfscripmaster lists with no remaining NFScripDetail row.
                        db.execSQL("DELETE from NFDravaBex where symbol in (select mas.symbol from nfscripmaster mas left outer join  NFScripDetail det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)");
                    } else {
                        deleteIndicesSymbols.add(symbol);
                    }
                }

                if (!deleteIndicesSymbols.isEmpty()) {
                    deleteWhereIn(db, "DELETE FROM IndicesMasterNF WHERE SYMBOL in (", deleteIndicesSymbols);
                }
                if (!deleteMasterSymbols.isEmpty()) {
                    deleteWhereIn(db, "DELETE FROM NFDravaBex WHERE SYMBOL in (", deleteMasterSymbols);
                }
                if (detailPlaceholders.size() > 0) {
                    // Above 980 values the detail insert is split into chunks of 976 values. For
                    // 125 queued rows (1000 values), 1000 / 976 is 1 remainder 24, so two
                    // statements carry 122 rows and then 3 rows.
                    if (detailArgs.size() > 980) {
                        // 122 rows of 8 values per statement
                        int count = detailArgs.size() / 976;
                        if (detailArgs.size() % 976 > 0) count++;
                        int argStart = 0;
                        int rowStart = 0;
                        for (int batch = 0; batch < count; batch++) {
                            int argEnd = argStart + 976;
                            int rowEnd = rowStart + 122;
                            if (argEnd > detailArgs.size()) argEnd = detailArgs.size();
                            if (rowEnd > detailPlaceholders.size()) rowEnd = detailPlaceholders.size();
                            db.execSQL("INSERT INTO NFScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,INST_TYPE,TICK_SIZE) values "
                                            + StringUtils.join(detailPlaceholders.subList(rowStart, rowEnd), ","),
                                    detailArgs.subList(argStart, argEnd).toArray());
                            argStart = argEnd;
                            rowStart = rowEnd;
                        }
                    } else {
                        db.execSQL("INSERT INTO NFScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,INST_TYPE,TICK_SIZE) values "
                                + StringUtils.join(detailPlaceholders, ","), detailArgs.toArray());
                    }
                }
                if (indicesPlaceholders.length() > 0) {
                    // substring removes the trailing ", " left by the last tuple.
                    db.execSQL("INSERT INTO IndicesMasterNF(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                            + indicesPlaceholders.substring(0, indicesPlaceholders.length() - 2), indicesValues.toArray());
                }
                if (masterPlaceholders.length() > 0) {
                    db.execSQL("INSERT INTO NFDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER) values "
                            + masterPlaceholders.substring(0, masterPlaceholders.length() - 2), masterValues.toArray());
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("DerivativeDravaBexParser()", "Error", e, "AsyncMasterData");
            }

            // Committed whether or not the try block finished.
            db.setTransactionSuccessful();
            db.endTransaction();

            System.currentTimeMillis();
            System.currentTimeMillis();
            // The cleanups run in the order removeExpiredContracts2 then removeExpiredContracts,
            // the reverse of the commodity and currency parsers, followed by the NF detail
            // rebuild.
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.NF.getValue(), db);
            System.currentTimeMillis();
            System.currentTimeMillis();
            ScripQueries.getInstance().removeExpiredContracts(activity, Exchanges.NF.getValue(), db);
            System.currentTimeMillis();
            ScripQueries.getInstance().rebuildNfDetails(activity);

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            // An empty segment runs only the second cleanup, with a null handle, and reports
            // success.
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.NF.getValue(), null);
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== COMPANY MASTER PARSER ==========
    public final void parseCompanyMaster(ByteReader reader, int recordCount, String exchangeCode) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            try {
                LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // split with limit -1 keeps trailing empty entries, so "A,B," yields three values
                // including an empty string. This delete runs before the transaction begins.
                deleteWhereIn(db, "DELETE FROM CompanyMaster where symbol in (",
                        Arrays.asList(exchangeCode.split(",", -1)));

                // Up to 333 rows of three bound values per statement, which is 999 variables. For
                // 700 records, 700 / 333 is 2 remainder 34, so three batches of 333, 333 and 34.
                int maxVariableCount = 333;
                int numVariables = (maxVariableCount > recordCount) ? recordCount : maxVariableCount;
                int numBatches = recordCount / numVariables;
                int remainder = recordCount % numVariables;
                if (remainder > 0) numBatches++;

                db.beginTransaction();
                int currentBatchStart = 0;
                int currentBatchEnd = 0;

                try {
                    for (int batch = 0; batch < numBatches; batch++) {
                        StringBuilder insertClause = new StringBuilder();
                        ArrayList<String> indicesValues = new ArrayList<>();

                        // Unlike the equity parser, the start moves forward at the end of each
                        // batch, so the inner loop runs from start to the capped end.
                        currentBatchEnd = (currentBatchStart + numVariables);
                        if (currentBatchEnd > recordCount) currentBatchEnd = recordCount;

                        for (int j = currentBatchStart; j < currentBatchEnd; j++) {
                            reader.readInt();
                            String symbol = reader.readString();
                            String companyName = reader.readString();
                            String aliasName = reader.readString();
                            char deleteFlag = reader.readFixedString(1).charAt(0);

                            // Alias names are stored upper-cased with Locale.US.
                            String temp = aliasName.toUpperCase(Locale.US);

                            if (deleteFlag == 'N') {
                                if (insertClause.length() > 0) insertClause.append(", ");
                                insertClause.append("(?,?,?)");
                                indicesValues.add(symbol);
                                indicesValues.add(companyName);
                                indicesValues.add(temp);
                            }
                        }

                        if (insertClause.length() > 0) {
                            db.execSQL("INSERT INTO CompanyMaster(SYMBOL,COMPANYNAME,ALIASNAME) values " + insertClause,
                                    indicesValues.toArray());
                        }
                        currentBatchStart = currentBatchEnd;
                    }
                } catch (Exception e) {
                    hasError = true;
                    new ErrorLogger(activity).logError("CompanyMasterParser()", "Error", e, "AsyncMasterData");
                } finally {
                    // The finally commits even when the batch loop threw, so earlier batches and
                    // the delete stay applied.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("CompanyMasterParser()", "Error", e, "AsyncMasterData");
            }

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== CURRENCY MASTER PARSER ==========
    public final void parseCurrencyMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            int normalizedType = Masters.normalizeCode(masterType);

            switch (normalizedType) {
                case 13: // NC currency
                    try {
                        StringBuilder masterPlaceholders = new StringBuilder();
                        ArrayList<String> deleteMasterSymbols = new ArrayList<>();
                        ArrayList<String> detailPlaceholders = new ArrayList<>();
                        StringBuilder pendingSql = new StringBuilder();
                        StringBuilder indicesPlaceholders = new StringBuilder();
                        ArrayList<String> deleteIndicesSymbols = new ArrayList<>();
                        ArrayList<String> masterValues = new ArrayList<>();
                        ArrayList<String> detailArgs = new ArrayList<>();
                        ArrayList<String> indicesValues = new ArrayList<>();

                        int scripCode = 0;
                        char deleteFlag = 'Y';

                        for (int i = 0; i < recordCount; i++) {
                            reader.readInt();
                            String symbol = reader.readString();
                            // The master tick size and multiplier are stored as read, without the
                            // defaults the other parsers apply.
                            int tickSize = reader.readInt();
                            float multiplier = reader.readFloat();
                            short scripType = reader.readShort();
                            String groupName = reader.readString();
                            String scripName = reader.readString();
                            int expiryCount = reader.readInt();

                            for (int j = 0; j < expiryCount; j++) {
                                reader.readInt();
                                long expiryDate = reader.readLong();
                                deleteFlag = reader.readFixedString(1).charAt(0);
                                long minLotQty = reader.readLong();
                                int optionCount = reader.readInt();

                                for (int k = 0; k < optionCount; k++) {
                                    reader.readInt();
                                    short optType = reader.readShort();
                                    // The option's second short is read and discarded in this
                                    // layout.
                                    reader.readShort();
                                    String scripWithStrikePrice = reader.readString();
                                    int detailTickSize = reader.readInt();
                                    if (detailTickSize == 0) detailTickSize = defaultTickSize;

                                    if (scripType == 1) {
                                        if (deleteFlag == 'N') {
                                            // Six values per detail row: this table has no index
                                            // string or instrument type columns.
                                            detailPlaceholders.add("(?,?,?,?,?,?)");
                                            detailArgs.add(symbol);
                                            detailArgs.add(String.valueOf(minLotQty));
                                            detailArgs.add(String.valueOf(expiryDate));
                                            detailArgs.add(String.valueOf(optType));
                                            detailArgs.add(scripWithStrikePrice);
                                            detailArgs.add(String.valueOf(detailTickSize));
                                        } else {
                                            SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM NCCurrScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?");
                                            deleteStmt.bindString(1, symbol);
                                            deleteStmt.bindString(2, String.valueOf(optType));
                                            deleteStmt.bindString(3, String.valueOf(expiryDate));
                                            deleteStmt.execute();
                                            deleteStmt.clearBindings();
                                        }
                                    } else if (deleteFlag == 'N') {
                                        if (deleteExisting) {
                                            deleteIndicesSymbols.add(symbol);
                                        }
                                        // Keeps the last even-position code from the
                                        // comma-separated pairs. A parse failure ends the whole
                                        // branch through the catch below.
                                        String[] strikeParts = scripWithStrikePrice.split(",");
                                        for (int s = 0; s < strikeParts.length; s += 2) {
                                            scripCode = Integer.parseInt(strikeParts[s]);
                                        }
                                        if (indicesPlaceholders.length() > 0) indicesPlaceholders.append(", ");
                                        indicesPlaceholders.append("(?,?,?,?)");
                                        indicesValues.add(String.valueOf(scripCode));
                                        indicesValues.add(symbol);
                                        indicesValues.add(scripName);
                                        indicesValues.add(groupName);
                                    } else {
                                        deleteIndicesSymbols.add(symbol);
                                    }
                                }
                            }

                            if (deleteFlag == 'N') {
                                if (scripType == 1) {
                                    if (deleteExisting) {
                                        deleteMasterSymbols.add(symbol);
                                    }
                                    if (masterPlaceholders.length() > 0) masterPlaceholders.append(", ");
                                    masterPlaceholders.append("(?,?,?)");
                                    masterValues.add(symbol);
                                    masterValues.add(String.valueOf(tickSize));
                                    masterValues.add(String.valueOf(multiplier));
                                }
                            } else if (scripType == 1) {
                                // Runs once per deleted tradable record and drops NCCurrDravaBex
                                // rows for symbols with no NCCurrScripDetail row left.
                                db.execSQL("DELETE from NCCurrDravaBex where symbol in (select mas.symbol from NCCurrDravaBex mas left outer join  NCCurrScripDetail det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)");
                            }
                        }

                        if (pendingSql.length() > 0) {
                            db.execSQL(pendingSql.toString());
                        }
                        if (!deleteIndicesSymbols.isEmpty()) {
                            deleteWhereIn(db, "DELETE FROM IndicesMasterRN WHERE SYMBOL in (", deleteIndicesSymbols);
                        }
                        if (!deleteMasterSymbols.isEmpty()) {
                            deleteWhereIn(db, "DELETE FROM NCCurrDravaBex WHERE SYMBOL in (", deleteMasterSymbols);
                        }
                        if (detailPlaceholders.size() > 0) {
                            // Split at 900 values, which is 150 rows of 6. For 400 rows (2400
                            // values), 2400 / 900 is 2 remainder 600, giving three statements of
                            // 150, 150 and 100 rows.
                            if (detailArgs.size() > 900) {
                                int count = detailArgs.size() / 900;
                                if (detailArgs.size() % 900 > 0) count++;
                                int argStart = 0;
                                int rowStart = 0;
                                for (int batch = 0; batch < count; batch++) {
                                    int argEnd = argStart + 900;
                                    int rowEnd = rowStart + 150;
                                    if (argEnd > detailArgs.size()) argEnd = detailArgs.size();
                                    if (rowEnd > detailPlaceholders.size()) rowEnd = detailPlaceholders.size();
                                    db.execSQL("INSERT INTO NCCurrScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,TICK_SIZE) values "
                                                    + StringUtils.join(detailPlaceholders.subList(rowStart, rowEnd), ","),
                                            detailArgs.subList(argStart, argEnd).toArray());
                                    argStart = argEnd;
                                    rowStart = rowEnd;
                                }
                            } else {
                                db.execSQL("INSERT INTO NCCurrScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,TICK_SIZE) values "
                                        + StringUtils.join(detailPlaceholders, ","), detailArgs.toArray());
                            }
                        }

                        if (indicesPlaceholders.length() > 0) {
                            db.execSQL("INSERT INTO IndicesMasterRN(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                                    + indicesPlaceholders, indicesValues.toArray());
                        }

                        if (masterPlaceholders.length() > 0) {
                            db.execSQL("INSERT OR REPLACE INTO NCCurrDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER) values "
                                    + masterPlaceholders, masterValues.toArray());
                        }
                    } catch (Exception e) {
                        hasError = true;
                        new ErrorLogger(activity).logError("CurrDravaBexParser()", "Error", e, "AsyncMasterData");
                    }
                    break;

                // The MCX layout adds trading-unit and price-quote fields plus a minimum lot size
                // to each record. Its options carry no index string or tick size.
                case 33: // MCX currency
                    try {
                        StringBuilder masterPlaceholders = new StringBuilder();
                        ArrayList<String> deleteMasterSymbols = new ArrayList<>();
                        ArrayList<String> detailPlaceholders = new ArrayList<>();
                        StringBuilder pendingSql = new StringBuilder();
                        StringBuilder indicesPlaceholders = new StringBuilder();
                        ArrayList<String> deleteIndicesSymbols = new ArrayList<>();
                        ArrayList<String> masterValues = new ArrayList<>();
                        ArrayList<String> detailArgs = new ArrayList<>();
                        ArrayList<String> indicesValues = new ArrayList<>();

                        char deleteFlag = 'Y';
                        int scripCode = 0;

                        for (int i = 0; i < recordCount; i++) {
                            reader.readInt();
                            String symbol = reader.readString();
                            int tickSize = reader.readInt();
                            float multiplier = reader.readFloat();
                            String tradingUnit = reader.readString();
                            int tradingUnitFactor = reader.readInt();
                            String priceQuoteUnit = reader.readString();
                            int priceQuoteUnitFactor = reader.readInt();
                            int minLotSize = reader.readInt();
                            short scripType = reader.readShort();
                            String groupName = reader.readString();
                            String scripName = reader.readString();
                            int expiryCount = reader.readInt();

                            for (int j = 0; j < expiryCount; j++) {
                                reader.readInt();
                                long expiryDate = reader.readLong();
                                deleteFlag = reader.readFixedString(1).charAt(0);
                                long minLotQty = reader.readLong();
                                int optionCount = reader.readInt();

                                for (int k = 0; k < optionCount; k++) {
                                    reader.readInt();
                                    short optType = reader.readShort();
                                    reader.readShort();
                                    // The option record ends after the strike string, so detail
                                    // rows have five values.
                                    String scripWithStrikePrice = reader.readString();

                                    if (scripType == 1) {
                                        if (deleteFlag == 'N') {
                                            detailPlaceholders.add("(?,?,?,?,?)");
                                            detailArgs.add(symbol);
                                            detailArgs.add(String.valueOf(minLotQty));
                                            detailArgs.add(String.valueOf(expiryDate));
                                            detailArgs.add(String.valueOf(optType));
                                            detailArgs.add(scripWithStrikePrice);
                                        } else {
                                            SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM MXCurrScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?");
                                            deleteStmt.bindString(1, symbol);
                                            deleteStmt.bindString(2, String.valueOf(optType));
                                            deleteStmt.bindString(3, String.valueOf(expiryDate));
                                            deleteStmt.execute();
                                            deleteStmt.clearBindings();
                                        }
                                    } else if (deleteFlag == 'N') {
                                        if (deleteExisting) {
                                            deleteIndicesSymbols.add(symbol);
                                        }
                                        String[] strikeParts = scripWithStrikePrice.split(",");
                                        for (int s = 0; s < strikeParts.length; s += 2) {
                                            scripCode = Integer.parseInt(strikeParts[s]);
                                        }
                                        if (indicesPlaceholders.length() > 0) indicesPlaceholders.append(", ");
                                        indicesPlaceholders.append("(?,?,?,?)");
                                        indicesValues.add(String.valueOf(scripCode));
                                        indicesValues.add(symbol);
                                        indicesValues.add(scripName);
                                        indicesValues.add(groupName);
                                    } else {
                                        deleteIndicesSymbols.add(symbol);
                                    }
                                }
                            }

                            // Here a master row is queued for any scripType when the last flag is
                            // 'N'. Only the pre-delete of the master row requires scripType 1.
                            if (deleteFlag == 'N') {
                                if (scripType == 1 && deleteExisting) {
                                    deleteMasterSymbols.add(symbol);
                                }
                                if (masterPlaceholders.length() > 0) masterPlaceholders.append(", ");
                                masterPlaceholders.append("(?,?,?,?,?,?,?,?)");
                                masterValues.add(symbol);
                                masterValues.add(String.valueOf(tickSize));
                                masterValues.add(String.valueOf(multiplier));
                                masterValues.add(String.valueOf(minLotSize));
                                masterValues.add(tradingUnit);
                                masterValues.add(String.valueOf(tradingUnitFactor));
                                masterValues.add(priceQuoteUnit);
                                masterValues.add(String.valueOf(priceQuoteUnitFactor));
                            } else if (scripType == 1) {
                                // Runs once per deleted tradable record and drops MXCurrDravaBex
                                // rows for symbols with no MXCurrScripDetail row left.
                                db.execSQL("DELETE from MXCurrDravaBex where symbol in (select mas.symbol from MXCurrDravaBex mas left outer join  MXCurrScripDetail det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)");
                            }
                        }

                        if (pendingSql.length() > 0) {
                            db.execSQL(pendingSql.toString());
                        }
                        if (!deleteIndicesSymbols.isEmpty()) {
                            deleteWhereIn(db, "DELETE FROM IndicesMasterRM WHERE SYMBOL in (", deleteIndicesSymbols);
                        }
                        if (!deleteMasterSymbols.isEmpty()) {
                            deleteWhereIn(db, "DELETE FROM MXCurrDravaBex WHERE SYMBOL in (", deleteMasterSymbols);
                        }
                        if (detailPlaceholders.size() > 0) {
                            // 900 values is 180 rows of 5. For 200 rows (1000 values), 1000 / 900
                            // is 1 remainder 100, so two statements of 180 and 20 rows.
                            if (detailArgs.size() > 900) {
                                int count = detailArgs.size() / 900;
                                if (detailArgs.size() % 900 > 0) count++;
                                int argStart = 0;
                                int rowStart = 0;
                                for (int batch = 0; batch < count; batch++) {
                                    int argEnd = argStart + 900;
                                    int rowEnd = rowStart + 180;
                                    if (argEnd > detailArgs.size()) argEnd = detailArgs.size();
                                    if (rowEnd > detailPlaceholders.size()) rowEnd = detailPlaceholders.size();
                                    db.execSQL("INSERT INTO MXCurrScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE) values "
                                                    + StringUtils.join(detailPlaceholders.subList(rowStart, rowEnd), ","),
                                            detailArgs.subList(argStart, argEnd).toArray());
                                    argStart = argEnd;
                                    rowStart = rowEnd;
                                }
                            } else {
                                db.execSQL("INSERT INTO MXCurrScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE) values "
                                        + StringUtils.join(detailPlaceholders, ","), detailArgs.toArray());
                            }
                        }

                        if (indicesPlaceholders.length() > 0) {
                            db.execSQL("INSERT INTO IndicesMasterRM(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                                    + indicesPlaceholders, indicesValues.toArray());
                        }

                        if (masterPlaceholders.length() > 0) {
                            db.execSQL("INSERT OR REPLACE INTO MXCurrDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER,MIN_LOT_SIZE,TRD_UNIT,TRD_UNIT_FAC,PRC_QUOTE_UNIT,PRC_QUOTE_UNIT_FAC) values "
                                    + masterPlaceholders, masterValues.toArray());
                        }
                    } catch (Exception e) {
                        hasError = true;
                        new ErrorLogger(activity).logError("CurrDravaBexParser()", "Error", e, "AsyncMasterData");
                    }
                    break;
            }

            // One commit covers whichever branch ran, including one that stopped on an exception.
            db.setTransactionSuccessful();
            db.endTransaction();

            // Post-processing is chosen by the same normalized type: RN cleanups plus the
            // strike-table rebuild for 13, and RM cleanups plus the MX currency rebuild for 33.
            if (normalizedType == 13) {
                ScripQueries.getInstance().removeExpiredContracts(activity, Exchanges.RN.getValue(), db);
                ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.RN.getValue(), db);
                ScripQueries.getInstance().rebuildStrikeTable(activity);
            }

            if (normalizedType == 33) {
                ScripQueries.getInstance().removeExpiredContracts(activity, Exchanges.RM.getValue(), db);
                ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.RM.getValue(), db);
                ScripQueries.getInstance().rebuildMxCurrDetails(activity);
            }

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            // An empty segment runs the second cleanup for both RN and RM, with a null handle,
            // whichever currency type it was.
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.RN.getValue(), null);
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.RM.getValue(), null);
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== BOND FUTURE MASTER PARSER ==========
    public final void parseBondFutureMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            try {
                StringBuilder masterPlaceholders = new StringBuilder();
                ArrayList<String> deleteMasterSymbols = new ArrayList<>();
                StringBuilder indicesPlaceholders = new StringBuilder();
                ArrayList<String> deleteIndicesSymbols = new ArrayList<>();
                ArrayList<String> detailPlaceholders = new ArrayList<>();
                ArrayList<String> masterValues = new ArrayList<>();
                ArrayList<String> indicesValues = new ArrayList<>();
                ArrayList<String> detailArgs = new ArrayList<>();

                char deleteFlag = 'Y';
                int scripCode = 0;

                for (int i = 0; i < recordCount; i++) {
                    reader.readInt();
                    String symbol = reader.readString();
                    int tickSize = reader.readInt();
                    if (tickSize == 0) tickSize = defaultTickSize;
                    float multiplier = reader.readFloat();
                    if (multiplier == 0) multiplier = defaultMultiplier;
                    short scripType = reader.readShort();
                    String groupName = reader.readString();
                    String scripName = reader.readString();
                    int expiryCount = reader.readInt();

                    for (int j = 0; j < expiryCount; j++) {
                        reader.readInt();
                        long expiryDate = reader.readLong();
                        deleteFlag = reader.readFixedString(1).charAt(0);
                        long minLotQty = reader.readLong();
                        int optionCount = reader.readInt();

                        for (int k = 0; k < optionCount; k++) {
                            reader.readInt();
                            short optType = reader.readShort();
                            short instType = reader.readShort();
                            String scripWithStrikePrice = reader.readString();
                            String indexString = reader.readString();
                            int detailTickSize = reader.readInt();
                            if (detailTickSize == 0) detailTickSize = defaultTickSize;

                            if (scripType == 1) {
                                if (deleteFlag == 'N') {
                                    if (deleteExisting) {
                                        SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM BFScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?");
                                        deleteStmt.bindString(1, symbol);
                                        deleteStmt.bindString(2, String.valueOf(optType));
                                        deleteStmt.bindString(3, String.valueOf(expiryDate));
                                        deleteStmt.execute();
                                        deleteStmt.clearBindings();
                                    }
                                    detailPlaceholders.add("(?,?,?,?,?,?,?,?)");
                                    detailArgs.add(symbol);
                                    detailArgs.add(String.valueOf(minLotQty));
                                    detailArgs.add(String.valueOf(expiryDate));
                                    detailArgs.add(String.valueOf(optType));
                                    detailArgs.add(scripWithStrikePrice);
                                    detailArgs.add(indexString);
                                    detailArgs.add(String.valueOf(instType));
                                    detailArgs.add(String.valueOf(detailTickSize));
                                } else {
                                    // A deleted option removes its BFScripDetail row at once,
                                    // keyed by symbol, option type and expiry.
                                    SQLiteStatement deleteStmt = db.compileStatement("DELETE FROM BFScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?");
                                    deleteStmt.bindString(1, symbol);
                                    deleteStmt.bindString(2, String.valueOf(optType));
                                    deleteStmt.bindString(3, String.valueOf(expiryDate));
                                    deleteStmt.execute();
                                    deleteStmt.clearBindings();
                                    db.execSQL("DELETE FROM BFScripDetail WHERE SYMBOL = ? AND OPT_TYPE = ? AND EXPIRY_DATE = ?",
                                            new Object[]{symbol, String.valueOf(optType), String.valueOf(expiryDate)});
                                }
                            } else if (deleteFlag == 'N') {
                                if (deleteExisting) {
                                    deleteIndicesSymbols.add(symbol);
                                }
                                String[] strikeParts = scripWithStrikePrice.split(",");
                                for (int s = 0; s < strikeParts.length; s += 2) {
                                    scripCode = Integer.parseInt(strikeParts[s]);
                                }
                                indicesPlaceholders.append("(?,?,?,?), ");
                                indicesValues.add(String.valueOf(scripCode));
                                indicesValues.add(symbol);
                                indicesValues.add(scripName);
                                indicesValues.add(groupName);
                            } else {
                                deleteIndicesSymbols.add(symbol);
                            }
                        }
                    }

                    if (deleteFlag == 'N') {
                        if (scripType == 1) {
                            if (deleteExisting) {
                                deleteMasterSymbols.add(symbol);
                            }
                            masterPlaceholders.append("(?,?,?), ");
                            masterValues.add(symbol);
                            masterValues.add(String.valueOf(tickSize));
                            masterValues.add(String.valueOf(multiplier));
                        }
                    } else if (scripType == 1) {
                        // Runs once per deleted tradable record and drops BFDravaBex rows for
                        // symbols that bfscripmaster lists with no BFScripDetail row.
                        db.execSQL("DELETE from BFDravaBex where symbol in (select mas.symbol from bfscripmaster mas left outer join  BFScripDetail det on mas.symbol = det.symbol where det.symbol is null group by mas.symbol having count(1) > 0)");
                    } else {
                        deleteIndicesSymbols.add(symbol);
                    }
                }

                if (!deleteIndicesSymbols.isEmpty()) {
                    deleteWhereIn(db, "DELETE FROM IndicesMasterBF WHERE SYMBOL in (", deleteIndicesSymbols);
                }
                if (!deleteMasterSymbols.isEmpty()) {
                    deleteWhereIn(db, "DELETE FROM BFDravaBex WHERE SYMBOL in (", deleteMasterSymbols);
                }
                if (detailPlaceholders.size() > 0) {
                    // Uses the same 976-value split as the NF detail insert: more than 980 values
                    // means chunks of 122 rows.
                    if (detailArgs.size() > 980) {
                        // 122 rows of 8 values per statement
                        int count = detailArgs.size() / 976;
                        if (detailArgs.size() % 976 > 0) count++;
                        int argStart = 0;
                        int rowStart = 0;
                        for (int batch = 0; batch < count; batch++) {
                            int argEnd = argStart + 976;
                            int rowEnd = rowStart + 122;
                            if (argEnd > detailArgs.size()) argEnd = detailArgs.size();
                            if (rowEnd > detailPlaceholders.size()) rowEnd = detailPlaceholders.size();
                            db.execSQL("INSERT INTO BFScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,INST_TYPE,TICK_SIZE) values "
                                            + StringUtils.join(detailPlaceholders.subList(rowStart, rowEnd), ","),
                                    detailArgs.subList(argStart, argEnd).toArray());
                            argStart = argEnd;
                            rowStart = rowEnd;
                        }
                    } else {
                        db.execSQL("INSERT INTO BFScripDetail(SYMBOL,MIN_LOT_QTY,EXPIRY_DATE,OPT_TYPE,SCRIPWITHSTKPRICE,INDEXSTRING,INST_TYPE,TICK_SIZE) values "
                                + StringUtils.join(detailPlaceholders, ","), detailArgs.toArray());
                    }
                }
                if (indicesPlaceholders.length() > 0) {
                    // substring removes the trailing ", " left by the last tuple, as in the master
                    // insert below.
                    db.execSQL("INSERT INTO IndicesMasterBF(SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                            + indicesPlaceholders.substring(0, indicesPlaceholders.length() - 2), indicesValues.toArray());
                }
                if (masterPlaceholders.length() > 0) {
                    db.execSQL("INSERT INTO BFDravaBex(SYMBOL,TICK_SIZE,MULTIPLIER) values "
                            + masterPlaceholders.substring(0, masterPlaceholders.length() - 2), masterValues.toArray());
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("DerivativeBFDravaBexParser()", "Error", e, "AsyncMasterData");
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            System.currentTimeMillis();
            System.currentTimeMillis();
            // Same cleanup order as the NF parser: removeExpiredContracts2 first, then
            // removeExpiredContracts.
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.BF.getValue(), db);
            System.currentTimeMillis();
            System.currentTimeMillis();
            ScripQueries.getInstance().removeExpiredContracts(activity, Exchanges.BF.getValue(), db);
            System.currentTimeMillis();
            ScripQueries.getInstance();

            // Expand the strike lists of BFScripDetail into one BFScripDetailNew row per strike
            Cursor cursor = null;
            try {
                SQLiteDatabase detailDb = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
                System.currentTimeMillis();
                // BFScripDetailNew is emptied outside any transaction, then refilled from all
                // BFScripDetail rows ordered by symbol, not only this segment's rows.
                detailDb.execSQL("DELETE FROM BFScripDetailNew");
                System.currentTimeMillis();
                cursor = detailDb.rawQuery("Select SCRIPWITHSTKPRICE,rownum from BFScripDetail order by symbol",
                        null);
                if (cursor.moveToFirst()) {
                    detailDb.beginTransaction();
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    StringBuilder rows = new StringBuilder();
                    // Rows per INSERT: 150, or 300 when SDK_INT is above 22. Values are written as
                    // literals rather than bound, so the bound-variable limit does not apply.
                    int batchLimit = 150;
                    if (Build.VERSION.SDK_INT > 22) {
                        batchLimit = 300;
                    }
                    int rowCount = 0;
                    do {
                        String strikeList = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
                        int rowNum = cursor.getInt(cursor.getColumnIndex("rownum"));
                        // Each strike list holds pairs of a code and a price step. strikePrice
                        // starts at 0 for each source row and accumulates, so "101,100,102,50"
                        // yields (101, 100.0) and (102, 150.0), both tagged with that row's
                        // rownum.
                        String[] parts = strikeList.split(",");
                        int length = parts.length;
                        float strikePrice = 0.0F;
                        for (int i = 0; i < length; i += 2) {
                            // The flush check runs before appending, and rowCount carries across
                            // source rows, so one INSERT can mix strikes from several
                            // BFScripDetail rows.
                            if (rowCount == batchLimit) {
                                detailDb.execSQL("INSERT INTO BFScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values "
                                        + rows.substring(0, rows.length() - 1));
                                rows = new StringBuilder();
                                rowCount = 0;
                            }
                            String code = parts[i];
                            strikePrice += Float.parseFloat(parts[i + 1]);
                            rows.append("(");
                            rows.append(code);
                            rows.append(",");
                            rows.append(strikePrice);
                            rows.append(",");
                            rows.append(rowNum);
                            rows.append("),");
                            rowCount++;
                        }
                    } while (cursor.moveToNext());
                    // Both flushes strip the trailing comma left by the last tuple.
                    if (rows.length() > 0) {
                        detailDb.execSQL("INSERT INTO BFScripDetailNew(SCRIPCODE,STRIKEPRICE,rownum) values "
                                + rows.substring(0, rows.length() - 1));
                    }
                    detailDb.setTransactionSuccessful();
                    detailDb.endTransaction();
                    System.currentTimeMillis();
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("DerivativeBFDravaBexParser()", "Error", e, "AsyncMasterData");
                SQLiteDatabase detailDb = LpDatabaseHelper.getInstance(activity).getWritableDatabase();
                // On failure the transaction, if still open, is ended without being marked
                // successful, which rolls back the strikes inserted so far. The earlier DELETE was
                // outside it and stays applied.
                if (detailDb.inTransaction()) {
                    detailDb.endTransaction();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            ScripQueries.getInstance().removeExpiredContracts2(activity, Exchanges.BF.getValue(), null);
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== HOLIDAY MASTER PARSER ==========
    public final void parseHolidayMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            try {
                LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                db.execSQL("DELETE FROM HolidayMaster");

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                // Dates are formatted as yyyyMMdd in a fixed GMT+5:30 zone, so the stored day does
                // not depend on the device's time zone.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

                StringBuilder insertSql = new StringBuilder();

                for (int i = 0; i < recordCount; i++) {
                    reader.readInt();
                    short exchange = reader.readShort();
                    long holidayTime = reader.readLong();

                    // Flushes every 400 rows before appending the current one: at i = 400, rows 0
                    // to 399 are written. Values are appended as literals, not bound.
                    if (i % 400 == 0 && insertSql.length() > 0) {
                        db.execSQL("INSERT INTO HolidayMaster(EXCHANGE,HOLIDAY_DATE) values "
                                + insertSql.substring(0, insertSql.length() - 1));
                        insertSql = new StringBuilder();
                    }

                    insertSql.append(" (").append(exchange).append(",");
                    // The formatted date is written into the SQL exactly as formatWithFormat
                    // returns it, without quotes.
                    insertSql.append(AppUtils.getInstance().formatWithFormat(holidayTime, sdf));
                    insertSql.append("),");
                }

                if (insertSql.length() > 0) {
                    db.execSQL("INSERT INTO HolidayMaster(EXCHANGE,HOLIDAY_DATE) values "
                            + insertSql.substring(0, insertSql.length() - 1));
                }

                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("HolidayMasterParser", "Error", e, "AsyncMasterData");
            }

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            notifyCompletion(true);
        }

        System.currentTimeMillis();
        AppUtils.getInstance();
        System.currentTimeMillis();
    }

    // ========== INDICES MASTER PARSER ==========
    public final void parseIndicesMaster(int recordCount, ByteReader reader) {
        System.currentTimeMillis();

        if (recordCount > 0) {
            LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            try {
                StringBuilder insertSql = new StringBuilder();
                ArrayList<String> indicesValues = new ArrayList<>();

                for (int i = 0; i < recordCount; i++) {
                    reader.readInt();
                    Short type = reader.readShort();
                    int scripCode = reader.readInt();
                    String symbol = reader.readString();
                    String scripName = reader.readString();
                    String groupName = reader.readString();

                    // The flush happens before row i is added. For 400 records, the statements
                    // carry rows 0 to 149 and 150 to 299, and the final insert carries rows 300 to
                    // 399.
                    if (i > 0 && i % 150 == 0) {
                        db.execSQL("INSERT INTO IndicesMasterWI(EXCHANGE,SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                                + insertSql, indicesValues.toArray());
                        insertSql = new StringBuilder();
                        indicesValues = new ArrayList<>();
                    }

                    if (insertSql.length() > 0) insertSql.append(", ");
                    insertSql.append("(?,?,?,?,?)");
                    // The record's first short is stored in the EXCHANGE column.
                    indicesValues.add(String.valueOf(type));
                    indicesValues.add(String.valueOf(scripCode));
                    indicesValues.add(symbol.toUpperCase(Locale.US));
                    indicesValues.add(scripName);
                    indicesValues.add(groupName);
                }

                if (insertSql.length() > 0) {
                    db.execSQL("INSERT INTO IndicesMasterWI(EXCHANGE,SCRIPCODE,SYMBOL,SCRIPNAME,GROUPNAME) values "
                            + insertSql, indicesValues.toArray());
                }
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("IndicesMasterParser()", "Error", e, "AsyncMasterData");
            }

            db.setTransactionSuccessful();
            db.endTransaction();

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            notifyCompletion(true);
        }

        System.currentTimeMillis();
    }

    // ========== NEWS MASTER PARSER ==========
    public final void parseNewsMaster(int recordCount, ByteReader reader) {
        if (recordCount > 0) {
            try {
                LpDatabaseHelper dbHelper = LpDatabaseHelper.getInstance(activity);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.beginTransaction();

                try {
                    StringBuilder insertSql = new StringBuilder();
                    ArrayList<String> newsValues = new ArrayList<>();

                    for (int i = 0; i < recordCount; i++) {
                        // Each record starts with a short and ends with an int; both are read only
                        // to keep the reader aligned.
                        reader.readShort();
                        int categoryId = reader.readInt();
                        String categoryName = reader.readString();
                        String subCategory = reader.readString();

                        if (insertSql.length() > 0) insertSql.append(", ");
                        insertSql.append("(?,?,?)");
                        newsValues.add(String.valueOf(categoryId));
                        newsValues.add(categoryName);
                        newsValues.add(subCategory);

                        reader.readInt();
                    }

                    if (insertSql.length() > 0) {
                        db.execSQL("INSERT INTO NewsMaster(CATEGORY_ID,CATEGORY_NAME,SUB_CATEGORY) values "
                                + insertSql, newsValues.toArray());
                    }
                } catch (Exception e) {
                    hasError = true;
                    new ErrorLogger(activity).logError("NewsMasterParser()", "Error", e, "AsyncMasterData");
                }

                // Committed even when the inner catch ran, which can only be before the single
                // insert completed.
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                hasError = true;
                new ErrorLogger(activity).logError("NewsMasterParser()", "Error", e, "AsyncMasterData");
            }

            if (!hasError) notifyCompletion(true);
            else notifyFailure("Unable to process response");
        } else {
            notifyCompletion(true);
        }
    }

    /**
     * Runs on the UI thread. On success it counts the listener's flag down by 1, and on failure it
     * sets the flag to 0. It then invokes callback.onFailure with the captured type, either on
     * every call or, with notifyOnLast, only when the count reaches zero. With 3 segments and
     * notifyOnLast, the callback fires after the third success.
     */
    public final void notifyCompletion(boolean success) {
        // The master just parsed; read now, since the next segment overwrites masterType
        final int type = masterType;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MasterDataSyncTask task = MasterDataSyncTask.this;
                ScripMasterRequest.FailureCallback currentListener = task.listener;
                if (currentListener != null) {
                    ScripQueries.CallbackHolder holder = (ScripQueries.CallbackHolder) currentListener;
                    // An analytics event is tracked on every notification, whether or not the
                    // callback fires.
                    Analytics.getInstance().track(3);
                    if (success) {
                        holder.scripQueries.flag--;
                    } else {
                        holder.scripQueries.flag = 0;
                    }
                    short remaining = holder.scripQueries.flag;
                    // Either report every master or only once all pending masters are done
                    if (!holder.notifyOnLast) {
                        holder.callback.onFailure(type);
                    } else if (remaining == 0) {
                        holder.callback.onFailure(type);
                    }
                }
            }
        });
    }

    /**
     * Posts callback.onComplete to the UI thread and leaves the flag unchanged, so the countdown
     * used by notifyOnLast is not advanced by a failed segment.
     */
    public final void notifyFailure(String errorMessage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    ((ScripQueries.CallbackHolder) listener).callback.onComplete();
                }
            }
        });
    }

    // Runs "<prefix>?,?,...)" with the values bound, in chunks that stay within SQLite's variable limit
    private static void deleteWhereIn(SQLiteDatabase db, String statementPrefix, List<String> values) {
        // For 1200 values this issues three statements binding 500, 500 and 200 values. An empty
        // list issues none. Each chunk gets as many "?" marks as it has values.
        for (int start = 0; start < values.size(); start += 500) {
            List<String> chunk = values.subList(start, Math.min(start + 500, values.size()));
            db.execSQL(statementPrefix + StringUtils.repeat("?", ",", chunk.size()) + ")", chunk.toArray());
        }
    }
}
