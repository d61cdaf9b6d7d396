/*
 * Stand-in for the com.mobiliteam dbrepo library's offline sync, which is not served: the link
 * between the id a record has on the device and the id the server gave it, kept in the IDMapping
 * table of the module's database (handle).
 */
package offline;

import android.database.Cursor;

import com.cynolin.uao.DIY;
import com.mobiliteam.dbrepo.offlinesync.SyncMapping;

import database.DatabaseRepositoryImpl;

import java.sql.SQLException;

public class SyncDatabase {

    private static SyncDatabase instance;

    /** The module's database. */
    public final DatabaseRepositoryImpl handle;

    private SyncDatabase(DatabaseRepositoryImpl handle) {
        this.handle = handle;
    }

    public static synchronized SyncDatabase getInstance() {
        if (instance == null || instance.handle != DIY.getInstance().getDatabaseRepository()) {
            instance = new SyncDatabase((DatabaseRepositoryImpl) DIY.getInstance().getDatabaseRepository());
        }
        return instance;
    }

    /** The server's id for the entity's local id, or 0 when it has none yet. */
    public int getServerID(int localId, String entity) {
        Integer id = lookUp("SELECT serverid FROM IDMapping WHERE localid = ? AND entity = ? AND serverid <> 0", localId, entity);
        return id == null ? 0 : id;
    }

    /** The local id for the entity's server id, or 0 when none is linked to it. */
    public int getLocalID(int serverId, String entity) {
        Integer id = lookUp("SELECT localid FROM IDMapping WHERE serverid = ? AND entity = ?", serverId, entity);
        return id == null ? 0 : id;
    }

    /** A key to another record as the server knows it: its server id once synced, else unchanged. */
    public int resolveForeignKey(int localId, String entity) {
        Integer id = lookUp("SELECT serverid FROM IDMapping WHERE localid = ? AND entity = ? AND serverid <> 0", localId, entity);
        return id == null ? localId : id;
    }

    /** A key from the server as the device knows it: the linked local id, else unchanged. */
    public int resolveServerKey(int serverId, String entity) {
        Integer id = lookUp("SELECT localid FROM IDMapping WHERE serverid = ? AND entity = ?", serverId, entity);
        return id == null ? serverId : id;
    }

    /** Reads the mapping's row again, so the caller sees the sync status now stored for it. */
    public void syncMapping(SyncMapping syncMapping) {
        try {
            handle.getDao(SyncMapping.class).refresh(syncMapping);
        } catch (SQLException e) {
            throw new IllegalStateException("SyncMapping refresh", e);
        }
    }

    private Integer lookUp(String sql, int id, String entity) {
        try (Cursor cursor = handle.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id), entity})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }
}
