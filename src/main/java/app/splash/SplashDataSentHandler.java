package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.SkRequestSender;
import app.io.ByteReader;

/**
 * Reply to the splash data upload: a success reply whose message contains "Success" marks the
 * data sent ("splashDataSent"), so it is not uploaded again.
 */
public final class SplashDataSentHandler implements SkRequestSender.ResponseListener {
    public final Context context;

    public SplashDataSentHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        if (errorCode == 100) {
            try {
                ByteReader reader = new ByteReader(data);
                reader.readInt();
                String message = reader.readString(reader.readInt());
                if (message.contains("Success")) {
                    SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context.getApplicationContext()).commonPrefs.edit();
                    editor.putBoolean("splashDataSent", true);
                    editor.apply();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onError(String error) {
    }
}
