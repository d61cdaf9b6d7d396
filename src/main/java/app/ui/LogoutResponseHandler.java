/*
 * Handles the server's reply to a logout request. onData reads a length int, a second int and then
 * a status byte. Status 1 runs the logout sequence: an analytics event, the login screen, cleared
 * profile and market watch preferences, a feed disconnect, dismissed dialogs, and finally this
 * activity finished. Any other reply shows an "Unable to logout" toast. onError dismisses the
 * progress indicator and shows the same toast.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.SkRequestSender;
import app.dialog.AnalyticsLogger;
import app.feed2.FeedManager;
import app.io.ByteReader;

public final class LogoutResponseHandler implements SkRequestSender.ResponseListener {
    public final MainActivity activity;

    public LogoutResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(int requestId, byte[] message) {
        try {
            ByteReader buf = new ByteReader(message);
            // The reply starts with two ints: the length of the packet data, then an int that is
            // read only to move past it.
            int packetDataLength = buf.readInt();
            buf.readInt();
            // A zero or negative length means no status byte follows, so it is handled as a failed
            // logout.
            if (packetDataLength > 0) {
                // Only status byte 1 means success; any other value falls through to the toast.
                if (buf.readByte() == 1) {
                    try {
                        AnalyticsLogger.getInstance(this.activity).getClass();
                        AnalyticsLogger.logEvent("logout");
                    } catch (Exception unused) {
                    }
                    // Each step below has its own try, so a failure in one, such as logging, does
                    // not stop the login screen from starting or the session from being cleared.
                    try {
                        Intent intent = new Intent(this.activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        this.activity.startActivity(intent);
                    } catch (Exception unused2) {
                    }
                    // These three preference updates sit outside any inner try; if one throws, the
                    // outer catch ends onData and finish is never reached.
                    CommonSharedPrefs.getInstance(this.activity).clearRmsProfile();
                    MarketWatchPreference.getInstance(this.activity).preferences.edit().clear().apply();
                    CommonSharedPrefs.getInstance(this.activity).setSkipLoginSession();
                    try {
                        AppUtils.getInstance().isRunning = true;
                        FeedManager.getInstance().disconnect();
                        ConfirmationDialogs.getInstance(this.activity).dismiss();
                    } catch (Exception unused3) {
                    }
                    try {
                        AppUtils.getInstance().dismissProgress();
                    } catch (Exception unused4) {
                    }
                    // Closes this MainActivity once LoginActivity has been started and the session
                    // state cleared.
                    this.activity.finish();
                    return;
                }
                AppUtils.getInstance().getClass();
                AppUtils.showToast(this.activity, Toast.LENGTH_SHORT, "Unable to logout");
                return;
            }
            // Reached when the packet data length is not positive.
            AppUtils.getInstance().getClass();
            AppUtils.showToast(this.activity, Toast.LENGTH_SHORT, "Unable to logout");
        } catch (Exception unused5) {
        }
    }

    @Override
    public final void onError(String error) {
        // On error the progress indicator is dismissed and "Unable to logout" is shown.
        try {
            AppUtils.getInstance().dismissProgress();
        } catch (Exception unused) {
        }
        // Kept apart from the dismiss call so that a failure there still lets the toast show.
        try {
            AppUtils.getInstance().getClass();
            AppUtils.showToast(this.activity, Toast.LENGTH_SHORT, "Unable to logout");
        } catch (Exception unused2) {
        }
    }
}
