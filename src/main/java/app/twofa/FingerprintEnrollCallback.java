/*
 * Acts on the server's reply to fingerprint activation. Success checks the switch, stores the
 * token given at construction under TwoFactorAuthFP in the two-factor preferences, closes the
 * progress dialog and shows a toast. Error unchecks the switch instead, closes the dialog and
 * reports the refusal.
 */
package app.twofa;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.SkRequestSender;

/**
 * Handles the server response for fingerprint activation.
 */
public final class FingerprintEnrollCallback implements SkRequestSender.ResponseListener {

    public final FingerprintAuthFragment fragment;
    public final String fingerprintToken;

    public FingerprintEnrollCallback(FingerprintAuthFragment fragment, String fingerprintToken) {
        this.fragment = fragment;
        this.fingerprintToken = fingerprintToken;
    }

    @Override
    public final void onData(int responseCode, byte[] data) {
        // Switch is turned on
        fragment.binding.toggle.setChecked(true);
        // storing the new token on device
        CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(fragment.getContext());
        // apply() makes the new value visible in memory at once and writes it to disk in the
        // background.
        SharedPreferences.Editor editor = prefs.twoFactorPrefs.edit()
.putString("TwoFactorAuthFP", fingerprintToken);
        if (editor != null) {
            editor.apply();
        }
        FingerprintAuthFragment.dismissProgress(fragment);
        AppUtils.getInstance().showToast(fragment.getContext(), Toast.LENGTH_SHORT,
                "Fingerprint activated successfully.");

        // handleIntroRequest(2) matches neither mode 0 nor mode 1, so it returns without acting.
        if (fragment.enrollRequested) {
            fragment.handleIntroRequest(2);
        }
    }

    /**
     * This path also dismisses the progress dialog.
     */
    @Override
    public final void onError(String message) {
        // Switch is turned off
        fragment.binding.toggle.setChecked(false);
        FingerprintAuthFragment.dismissProgress(fragment);
        AppUtils.getInstance().showToast(fragment.getContext(), Toast.LENGTH_SHORT,
                "Fingerprint access denied from server. Try After Some Time.");
    }
}
