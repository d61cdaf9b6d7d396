/*
 * Handles the server's reply to the logoff request that TwoFaDialog sends when a back press
 * happens with action 1. onData reads a length prefix and then a status from the raw bytes. A
 * status of 1 logs an analytics event, clears the stored profile, stops the progress spinner and
 * closes the dialog. Any other status, a non-positive length, a parse failure or an onError call
 * shows an "Unable to logout" toast and stops the spinner instead.
 */
package app.twofa2;

import android.widget.Toast;

import app.core.SkRequestSender;
import app.core.AppUtils;
import app.dialog.AnalyticsLogger;
import app.io.ByteReader;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class LogoutResponseHandler implements SkRequestSender.ResponseListener {
    /**
     * Its activity supplies the context for the logger, prefs and toasts, and it is closed only on
     * a successful logout.
     */
    public final TwoFaDialog dialog;

    public LogoutResponseHandler(TwoFaDialog d) {
        dialog = d;
    }

    @Override
    public final void onData(int sdkReqCode, byte[] receivedData) {
        try {
            ByteReader reader = new ByteReader(receivedData);
            // The first int must be positive before a status is read; the second int is read only
            // to move past it.
            int length = reader.readInt();
            reader.readInt();

            if (length > 0) {
                int status = reader.readStatus();

                // Only status 1 counts as success; for example, length 8 with status 0 goes to the
                // failure toast below.
                if (status == 1) {
                    try {
                        // Analytics failures are swallowed so they can't block clearing the
                        // profile.
                        AnalyticsLogger.getInstance(dialog.getActivity()).logEvent("logout");
                    } catch (Exception e) {
                    }
                    CommonSharedPrefs.getInstance(dialog.getActivity()).clearRmsProfile();
                    try {
                        AppUtils.getInstance().dismissProgress();
                    } catch (Exception e) {
                    }
                    // If any earlier step throws, the outer catch reports it and the dialog stays
                    // open.
                    dialog.dismiss();
                } else {
                    AppUtils.getInstance().showToast(dialog.getActivity(), Toast.LENGTH_SHORT, "Unable to logout");
                    AppUtils.getInstance().dismissProgress();
                }
            } else {
                AppUtils.getInstance().showToast(dialog.getActivity(), Toast.LENGTH_SHORT, "Unable to logout");
                AppUtils.getInstance().dismissProgress();
            }
        } catch (Exception e) {
            // Each recovery step has its own guard, so a failing toast doesn't stop the spinner
            // from being dismissed.
            try {
                AppUtils.getInstance().showToast(dialog.getActivity(), Toast.LENGTH_SHORT, "Unable to logout");
            } catch (Exception ignored) {
            }
            try {
                AppUtils.getInstance().dismissProgress();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onError(String msg) {
        // The spinner is dismissed first and guarded on its own, so a toast failure can't leave it
        // showing.
        try {
            AppUtils.getInstance().dismissProgress();
        } catch (Exception e) {
        }
        try {
            AppUtils.getInstance().showToast(dialog.getActivity(), Toast.LENGTH_SHORT, "Unable to logout");
        } catch (Exception ignored) {
        }
    }
}
