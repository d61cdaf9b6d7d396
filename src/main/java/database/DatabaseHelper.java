/*
 * Keeps the module's local SQLite schema through OrmLite. The constructor passes the database name
 * and version to the superclass. onCreate makes a table for every class in TABLES, and onUpgrade
 * drops them all and then runs onCreate again, so an upgrade leaves empty tables of the current
 * shape. Each table is handled on its own, so a failure on one is logged and the rest still go
 * ahead.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cynolin.uao.model.AccountProduct;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationType;
import com.cynolin.uao.model.ExtendedPropertySchema;
import com.cynolin.uao.model.LifeInsuranceProduct;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.SystemSetting;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagSchema;
import com.cynolin.uao.model.User;
import com.cynolin.uao.model.Verification;
import com.cynolin.uao.model.VerificationReason;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mobiliteam.dbrepo.offlinesync.IDMapping;
import com.mobiliteam.dbrepo.offlinesync.SyncMapping;

import java.sql.SQLException;

/**
 * The account-opening module's local database: the master tables the sync downloads, the signed-in
 * user, the products offered, and the offline-sync bookkeeping.
 */
public class DatabaseHelper extends DatabaseRepositoryImpl {

    private static final String DATABASE_NAME = "uao.db";
    /**
     * Handed to the superclass along with the name. onUpgrade receives the old and new versions
     * but never reads them, so every upgrade is a full drop and rebuild.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The one list that both onCreate and onUpgrade walk, and tables are created and dropped in
     * this order. An entity class missing from this list gets no table.
     */
    private static final Class<?>[] TABLES = {
            User.class, PartyPerson.class, TagSchema.class, TagData.class, ExtendedPropertySchema.class,
            Status.class, SystemSetting.class, ApplicationStage.class, ApplicationStageStatus.class,
            ApplicationType.class, Verification.class, VerificationReason.class, AccountProduct.class,
            LifeInsuranceProduct.class, IDMapping.class, SyncMapping.class
    };

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> table : TABLES) {
            try {
                // The if-not-exists form matters when onUpgrade calls onCreate after a drop that
                // failed: the surviving table is left alone instead of raising an error.
                TableUtils.createTableIfNotExists(connectionSource, table);
            } catch (SQLException e) {
                // The failure is only logged with the class name and the loop moves on, so the
                // database can open with this table missing.
                Log.e("DatabaseHelper", "create " + table.getSimpleName(), e);
            }
        }
    }

    /**
     * The tables hold copies of server data only, so an older database is dropped and made anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (Class<?> table : TABLES) {
            try {
                // The true flag tells TableUtils to ignore errors, so a table that was never
                // created does not stop the others from being dropped.
                TableUtils.dropTable(connectionSource, table, true);
            } catch (SQLException e) {
                Log.e("DatabaseHelper", "drop " + table.getSimpleName(), e);
            }
        }
        // Rebuilds from the same TABLES list. No rows are carried over from the dropped tables.
        onCreate(database, connectionSource);
    }
}
