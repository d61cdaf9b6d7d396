package splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.SkRequestSender;
import app.dialog.ErrorCode;

/**
 * Reply to the pre-login device info the splash screen sends: success marks it sent
 * ("isDIYFCMSent"), so the splash screen does not send it again.
 */
public final class FcmInfoResponseHandler implements SkRequestSender.ResponseListener {
    public final Context context;

    public FcmInfoResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(context.getApplicationContext()).commonPrefs.edit();
            editor.putBoolean("isDIYFCMSent", true);
            editor.apply();
        }
    }

    @Override
    public void onError(String error) {
    }
}
