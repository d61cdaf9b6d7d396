/*
 * Stand-in for the com.mobiliteam dbrepo library, which is not served: the ORMLite helper that the
 * app's DatabaseHelper extends. Reads and writes records of any table the helper created, through
 * ORMLite's DAOs, and answers raw SQL with its rows as JSON objects keyed by column name. A
 * failed query gives null (or an empty array) rather than an exception, as its callers expect.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DatabaseRepositoryImpl extends OrmLiteSqliteOpenHelper implements DatabaseRepository {

    private static final String TAG = "DatabaseRepository";

    public DatabaseRepositoryImpl(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
    }

    @SuppressWarnings("unchecked")
    private <T> Dao<T, Object> dao(Class<T> entityClass) throws SQLException {
        return (Dao<T, Object>) getDao(entityClass);
    }

    /** The record with that id, or null. */
    public <T> T getById(Class<T> entityClass, Object id) {
        try {
            return dao(entityClass).queryForId(id);
        } catch (SQLException | RuntimeException e) {
            Log.e(TAG, "getById " + entityClass.getSimpleName(), e);
            return null;
        }
    }

    public <T> T findById(Class<T> entityClass, Object id) {
        return getById(entityClass, id);
    }

    public <T> T queryForId(Class<T> entityClass, Object id) {
        return getById(entityClass, id);
    }

    /** The first record the prepared query finds, or null. */
    public <T> T queryForFirst(Class<T> entityClass, PreparedQuery<T> query) {
        try {
            return dao(entityClass).queryForFirst(query);
        } catch (SQLException | RuntimeException e) {
            Log.e(TAG, "queryForFirst " + entityClass.getSimpleName(), e);
            return null;
        }
    }

    public <T> T queryOne(Class<T> entityClass, PreparedQuery<T> query) {
        return queryForFirst(entityClass, query);
    }

    /** A query builder over the class's table, or null when it has none. */
    public <T> QueryBuilder<T, Object> getQueryBuilder(Class<T> entityClass) {
        try {
            return dao(entityClass).queryBuilder();
        } catch (SQLException e) {
            Log.e(TAG, "getQueryBuilder " + entityClass.getSimpleName(), e);
            return null;
        }
    }

    public <T> QueryBuilder<T, Object> queryBuilder(Class<T> entityClass) {
        return getQueryBuilder(entityClass);
    }

    /**
     * Runs the SQL and gives its rows, each a JSON object of column name to value (numbers as
     * numbers, text as text, NULL left out); an empty array when the SQL fails.
     */
    public JSONArray rawQuery(String sql) {
        JSONArray rows = new JSONArray();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.put(cursor.getColumnName(i), cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.put(cursor.getColumnName(i), cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row.put(cursor.getColumnName(i), cursor.getString(i));
                            break;
                        default:
                            break;
                    }
                }
                rows.put(row);
            }
        } catch (RuntimeException | JSONException e) {
            Log.e(TAG, "rawQuery", e);
        }
        return rows;
    }

    @Override
    public <T> void insert(Class<T> entityClass, T entity) {
        try {
            dao(entityClass).create(entity);
        } catch (SQLException e) {
            throw new IllegalStateException("insert " + entityClass.getSimpleName(), e);
        }
    }

    @Override
    public <T> void update(Class<T> entityClass, T entity) {
        try {
            dao(entityClass).update(entity);
        } catch (SQLException e) {
            throw new IllegalStateException("update " + entityClass.getSimpleName(), e);
        }
    }

    /** Adds the record, or writes over the stored one when its id is already there. */
    public <T> void save(Class<T> entityClass, T entity) {
        try {
            dao(entityClass).createOrUpdate(entity);
        } catch (SQLException e) {
            throw new IllegalStateException("save " + entityClass.getSimpleName(), e);
        }
    }

    public <T> void saveEntity(Class<T> entityClass, T entity) {
        save(entityClass, entity);
    }

    public <T> void updateEntity(Class<T> entityClass, T entity) {
        update(entityClass, entity);
    }
}
