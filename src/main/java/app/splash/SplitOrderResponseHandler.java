/*
 * Stores the split-order freeze quantities returned by the versionmaster sync that SplashNavigator
 * starts. ByteReader reads the binary response in order: an exchange count, then for each exchange
 * a header, its version and its symbol rows. For each exchange the old rows are deleted, new ones
 * are added through batched multi-row INSERTs, and both versionmaster versions are set to the
 * received version, all inside one transaction.
 */
package app.splash;

import android.database.sqlite.SQLiteDatabase;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.scripmaster.LpDatabaseHelper;
import app.io.ByteReader;

public final class SplitOrderResponseHandler implements SkRequestSender.ResponseListener {
    @Override
    public final void onData(int status, byte[] data) {
        // A no-record status or an empty body leaves the database untouched.
        if (status != ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            System.currentTimeMillis();
            if (data.length > 0) {
                ByteReader reader = new ByteReader(data);
                int exchangeCount = reader.readInt();
                // A zero or negative count returns before any database is opened.
                if (exchangeCount <= 0) {
                    return;
                }
                SQLiteDatabase database = null;
                try {
                    database = LpDatabaseHelper.getInstance(null).getWritableDatabase();
                    database.beginTransaction();
                    StringBuilder values = new StringBuilder();
                    int pendingRows = 0;
                    for (int i = 0; i < exchangeCount; i++) {
                        // The leading int of each exchange block, like the one in each symbol row,
                        // is read only to move the reader forward.
                        reader.readInt();
                        short exchange = reader.readShort();
                        int version = reader.readInt();
                        // This exchange's old rows are removed before its new ones are added, so
                        // repeating a sync replaces rows instead of duplicating them.
                        database.execSQL("DELETE FROM SplitOrderMaster WHERE exchange=" + exchange);
                        int symbolCount = reader.readInt();
                        for (int j = 0; j < symbolCount; j++) {
                            // rows are inserted in batches of 250
                            if (pendingRows == 250) {
                                // A flush happens when the 251st row arrives, and pendingRows is
                                // not reset per exchange, so a batch can mix exchanges: 300 rows
                                // then 100 rows give inserts of 250, then 150 after the loop;
                                // substring drops the trailing comma.
                                database.execSQL("INSERT INTO SplitOrderMaster(exchange,symbol,futFreezedQty,opFreezedQty) values "
                                        + values.substring(0, values.length() - 1));
                                values = new StringBuilder();
                                pendingRows = 0;
                            }
                            pendingRows++;
                            reader.readInt();
                            String symbol = reader.readString();
                            long futFreezedQty = reader.readLong();
                            long opFreezedQty = reader.readLong();
                            values.append(" (");
                            values.append(exchange);
                            values.append(",\"");
                            // Double quotes are doubled so the symbol stays a single SQL string
                            // literal; String.valueOf turns a null symbol into the text null.
                            values.append(String.valueOf(symbol).replace("\"", "\"\""));
                            values.append("\",");
                            values.append(futFreezedQty);
                            values.append(",");
                            values.append(opFreezedQty);
                            values.append("),");
                        }
                        // Maps the response's exchange back to its versionmaster row: BF to 222,
                        // RN to 132, MX to 322, and anything else to 122.
                        int versionExchange = 122;
                        if (exchange == Exchanges.BF.getValue()) {
                            versionExchange = 222;
                        } else if (exchange == Exchanges.RN.getValue()) {
                            versionExchange = 132;
                        } else if (exchange == Exchanges.MX.getValue()) {
                            versionExchange = 322;
                        }
                        // With both versions equal, the version check in SplashNavigator no longer
                        // selects this exchange on the next launch.
                        database.execSQL("UPDATE versionmaster set LOCAL_VERSION= " + version + ",SERVER_VERSION=" + version
                                + "  where exchange=" + versionExchange);
                    }
                    // Writes the rows still pending from the last batch, which may belong to
                    // several exchanges.
                    if (pendingRows > 0) {
                        database.execSQL("INSERT INTO SplitOrderMaster(exchange,symbol,futFreezedQty,opFreezedQty) values "
                                + values.substring(0, values.length() - 1));
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    // nothing written before the failure is kept
                } finally {
                    if (database != null) {
                        // Committed only when the whole response was read and written; after an
                        // exception the transaction is rolled back.
                        database.endTransaction();
                    }
                }
            }
            System.currentTimeMillis();
        }
    }

    @Override
    public final void onError(String message) {
    }
}
