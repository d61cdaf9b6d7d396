package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.HashMap;
import java.util.Locale;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;

/**
 * Reply to the ban-to-trade request: the banned symbols with their codes become AppUtils'
 * shortCodes and are stored ("banScrips") with the list's version ("bsmserverVersion"), so the
 * next start reloads them while the server's version is unchanged. Reply: int, int version,
 * int count, then per symbol an int, the symbol and its short code.
 */
public final class BannedScripsHandler implements SkRequestSender.ResponseListener {
    public final Context context;

    public BannedScripsHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onData(int status, byte[] data) {
        if (status != ErrorCode.ERR_CODE_SUCCESS.getValue() || data == null || data.length == 0) {
            return;
        }
        try {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            int version = reader.readInt();
            int count = reader.readInt();
            HashMap<String, Short> banned = new HashMap<>();
            for (int i = 0; i < count; i++) {
                reader.readInt();
                String symbol = reader.readString();
                banned.put(symbol.toUpperCase(Locale.US), reader.readShort());
            }
            AppUtils.getInstance().shortCodes = banned;
            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context).commonPrefs.edit();
            editor.putString("banScrips", new Gson().toJson(banned));
            editor.putInt("bsmserverVersion", version);
            editor.apply();
        } catch (Exception ignored) {
            // a reply that can't be read keeps the list already held
        }
    }

    @Override
    public final void onError(String message) {
    }
}
