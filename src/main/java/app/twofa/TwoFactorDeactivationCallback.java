/*
 * Acts on the server's reply to fingerprint deactivation. It parses the reply, closes the progress
 * dialog and shows the server's message as a toast. For the fingerprint type with a deactivated or
 * already-deactivated code, it also unchecks the switch and clears the stored token; other codes
 * leave both unchanged. A transport error only closes the progress dialog.
 */
package app.twofa;

import android.widget.Toast;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.twofa2.ActionType;

/**
 * Handles the server response for fingerprint deactivation.
 */
public final class TwoFactorDeactivationCallback implements SkRequestSender.ResponseListener {

    public final FingerprintAuthFragment fragment;
    public final short twoFaType;

    public TwoFactorDeactivationCallback(FingerprintAuthFragment fragment, short twoFaType) {
        this.fragment = fragment;
        this.twoFaType = twoFaType;
    }

    /**
     * Reply layout: int, short (both skipped), int error code, then a message string. Any parse
     * error still dismisses the progress dialog.
     */
    @Override
    public final void onData(int responseCode, byte[] data) {
        try {
            // Parse response
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            reader.readShort();
            int errorCode = reader.readInt();
            String message = reader.readString();

            // Dismiss progress
            FingerprintAuthFragment.dismissProgress(fragment);

            // Reset fingerprint if deactivated
            if (twoFaType == ActionType.TWO_FA_FINGERPRINT_USER.toValue()) {
                if (errorCode == ErrorCode.ERR_CODE_2FA_FINGERID_DEACTIVATED.getValue()
                        || errorCode == ErrorCode.ERR_CODE_2FA_FINGERID_ALREADY_DEACTIVATED.getValue()) {
                    // Unchecking fires onCheckedChanged, which stops at the fingerprintPending
                    // check when online.
                    fragment.binding.toggle.setChecked(false);
                    CommonSharedPrefs.getInstance(fragment.getContext()).clearTwoFactorAuthFp();
                }
            }

            // Show Toast message
            AppUtils.getInstance().showToast(
                    fragment.getActivity(), Toast.LENGTH_SHORT, message);

        } catch (Exception ex) {
            // A parse failure skips the toast and leaves the switch and stored token as they were.
            FingerprintAuthFragment.dismissProgress(fragment);
        }
    }

    @Override
    public final void onError(String message) {
        // The message is not shown. The switch stays where the user left it until the next
        // refreshSwitchState re-reads the stored token.
        FingerprintAuthFragment.dismissProgress(fragment);
    }
}
