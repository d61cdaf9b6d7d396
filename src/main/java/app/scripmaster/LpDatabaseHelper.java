/*
 * Ships a prebuilt SQLite database named "lp_eq" from the app's assets into the database
 * directory, and tracks its version with a number in shared preferences. getInstance creates the
 * shared helper and records the database file path; upgradeIfNeeded uses that path. On first run
 * it copies the asset and marks the user as fresh; if a stored version is 54 or lower, it deletes
 * the file and copies it again.
 */
package app.scripmaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class LpDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Process-wide helper, set only by getInstance.
     */
    public static LpDatabaseHelper instance = null;
    public static String dbPath = "";
    public final Context context;

    public static synchronized LpDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LpDatabaseHelper(context);
        }
        // dbPath stays empty until getInstance gets a non-null context, so upgradeIfNeeded and
        // copyDatabaseFromAssets need such a call first.
        if ("".equalsIgnoreCase(dbPath) && context != null)
            dbPath = context.getDatabasePath("lp_eq").getPath();
        return instance;
    }

    public LpDatabaseHelper(Context context) {
        // The helper's own version stays 1 and onCreate/onUpgrade do nothing, so the data comes
        // only from the asset copy.
        super(context, "lp_eq", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void upgradeIfNeeded() {
        if (!new File(dbPath).exists()) {
            // Opening the database creates the databases directory that the FileOutputStream
            // needs, and closing it frees the file before it is overwritten.
            getReadableDatabase();
            close();

            try {
                copyDatabaseFromAssets();
                SharedPreferences.Editor commonPrefs = CommonSharedPrefs.getInstance(this.context).commonPrefs.edit();
                commonPrefs.putInt("lp_db_version", 55);
                commonPrefs.apply();
                SharedPreferences.Editor freshUserPrefs = CommonSharedPrefs.getInstance(this.context).freshUserPrefs.edit();
                freshUserPrefs.putBoolean("freshUser", true);
                freshUserPrefs.apply();
            } catch (Exception ignored) {
            }
        } else {
            // Replace the bundled database when the stored version is outdated
            int prefSkBpLpNcdexDbVersion = CommonSharedPrefs.getInstance(this.context).commonPrefs.getInt("lp_db_version", 0);
            // A missing key reads as 0, so an existing file with no recorded version is recopied,
            // while a stored 55 leaves the file alone.
            if (prefSkBpLpNcdexDbVersion <= 54) {
                try {
                    close();
                    // The old file is removed before the copy writes a new one in its place.
                    this.context.deleteDatabase("lp_eq");
                } catch (Exception ignored) {
                }
                copyDatabaseFromAssets();
                SharedPreferences.Editor commonPrefs2 = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
                // The stored version moves straight to 55, so the file is recopied only once.
                commonPrefs2.putInt("lp_db_version", 55);
                commonPrefs2.apply();
            }
        }
    }

    public void copyDatabaseFromAssets() {
        InputStream input = null;
        OutputStream output = null;
        try {
            // Copies the asset in 1024-byte chunks over the file at dbPath, and the loop ends on a
            // read of 0 or -1.
            input = this.context.getAssets().open("lp_eq");
            output = new FileOutputStream(dbPath);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (Exception ignored) {
        } finally {
            // Both streams are closed here whether the copy finished or threw.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.flush();
                    output.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
