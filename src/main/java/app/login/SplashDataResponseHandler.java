/*
 * Handles the reply to a splash data request, and reads the body only when the response code is
 * 100. It skips one int, reads a length-prefixed message and, if the message contains "Success",
 * sets splashDataSent in the common preferences. Other codes, parse errors and error callbacks
 * leave the flag unchanged.
 */
package app.login;

import android.content.SharedPreferences;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.SkRequestSender;
import app.io.ByteReader;

public final class SplashDataResponseHandler implements SkRequestSender.ResponseListener {

    public final LoginActivity activity;

    public SplashDataResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        if (errorCode == 100) {
            try {
                ByteReader reader = new ByteReader(data);
                reader.readInt();
                int messageLength = reader.readInt();
                String message = reader.readString(messageLength);
                // The match is a case-sensitive substring test, so "Success" anywhere in the
                // message sets the flag.
                if (message.contains("Success")) {
                    SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(activity.getApplicationContext()).commonPrefs.edit();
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
