package app.splash;

import android.database.sqlite.SQLiteDatabase;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.scripmaster.LpDatabaseHelper;
import app.io.ByteReader;

/**
 * Reply to the surveillance master request: puts each scrip's surveillance code into the cash
 * scrip tables, where ScripQueries.getSurveillanceCode reads it, and marks master 106 current.
 * Reply: int, int version, int row count, then per row an int, the short exchange, the int scrip
 * code and the code text.
 */
public final class SurveillanceMasterHandler implements SkRequestSender.ResponseListener {

    @Override
    public final void onData(int status, byte[] data) {
        if (status != ErrorCode.ERR_CODE_SUCCESS.getValue() || data == null || data.length == 0) {
            return;
        }
        SQLiteDatabase database = null;
        try {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            int version = reader.readInt();
            int count = reader.readInt();
            // The helper was created by the master load that led here, so no context is needed.
            database = LpDatabaseHelper.getInstance(null).getWritableDatabase();
            database.beginTransaction();
            for (int i = 0; i < count; i++) {
                reader.readInt();
                short exchange = reader.readShort();
                int scripCode = reader.readInt();
                String code = reader.readString();
                String table = exchange == Exchanges.BC.getValue() ? "BCDravaBex" : "NCDravaBex";
                database.execSQL("UPDATE " + table + " SET SurvellianceCode=? WHERE scripcode=?", new Object[]{code, scripCode});
            }
            database.execSQL("UPDATE versionmaster SET LOCAL_VERSION=?, SERVER_VERSION=? WHERE exchange=106", new Object[]{version, version});
            database.setTransactionSuccessful();
        } catch (Exception ignored) {
            // a reply that can't be read leaves the stored codes as they were
        } finally {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    @Override
    public final void onError(String message) {
    }
}
