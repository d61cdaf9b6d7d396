// Stand-in for ormlite's SQLCipher open helper (ormlite-sqlcipher with SQLCipher is not served). It
// hands on to ormlite-android's OrmLiteSqliteOpenHelper over the platform SQLite: NO ENCRYPTION,
// the database file is plain.
package com.j256.ormlite.cipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {
    public OrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }
}
