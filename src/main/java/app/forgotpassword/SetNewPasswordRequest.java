/*
 * Runs once KeyStoreManager reports ready: builds the reset fields, turns them into a payload,
 * encrypts it with the RSA public key from CryptoHelper and sends only the Base64 result as
 * "authdata". The reply handler re-enables the fragment's title label, reads the third field of
 * the response and reports success or the server's text through showResultDialog. An SSL public
 * key error triggers a bounded resubmit through NewPasswordFragment.submitNewPassword, with the
 * attempt count shared in AppUtils.sslRetryCount.
 */
package app.forgotpassword;

import android.util.Base64;
import android.widget.Toast;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.twofa2.CryptoHelper;
import app.twofa2.KeyStoreManager;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.security.PublicKey;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;

/**
 * Request payload and response handler for password reset flow.
 */
public final class SetNewPasswordRequest implements KeyStoreManager.KeyStoreCallback {
    public final NewPasswordFragment fragment;
    public final String newPassword;

    public SetNewPasswordRequest(NewPasswordFragment f, String password) {
        this.fragment = f;
        this.newPassword = password;
    }

    @Override
    public void onReady() {
        try {
            // LinkedHashMap iterates in insertion order, which fixes the field order handed to
            // buildPayload.
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("passwordflag", (short) 0);
            request.put("logind", fragment.loginId);
            request.put("newpwd", newPassword);
            request.put("channel", AppChannel.MOBILE_AND.toValue());
            request.put("clientip", "");
            byte[] dataBytes = AppUtils.getInstance().buildPayload(request);

            PublicKey publicKey = CryptoHelper.getInstance().loadPublicKey(this.fragment.getActivity());
            Cipher encryptCipher = CryptoHelper.createRsaCipher(publicKey, true);

            // The whole payload is encrypted in one doFinal call; URL-safe, unwrapped Base64
            // contains no line breaks, '+' or '/'.
            String encryptData = Base64.encodeToString(encryptCipher.doFinal(dataBytes), Base64.URL_SAFE | Base64.NO_WRAP);

            // The plain fields are dropped so only the encrypted form is sent.
            request.clear();
            request.put("authdata", encryptData);

            new SkRequestSender(fragment.getActivity(),
                    request,
                    2005,
                    "https://api.example/skleap/service/customer/changeLeapUserPasswords",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public void onData(int reqCode, byte[] data) {
                            // Re-enabled on every reply, undoing the disable in the title label's
                            // click handler.
                            fragment.binding.titleLabel.setEnabled(true);
                            // A reply of any kind ends the SSL retry sequence.
                            AppUtils.getInstance().sslRetryCount = 0;
                            ByteReader br = new ByteReader(data);
                            // skip the two leading fields before the message
                            br.skipField();
                            br.skipField();
                            String message = br.readString();
                            // Only a case-insensitive "success" finishes the activity after the
                            // dialog; any other text is shown as is and keeps the user on the
                            // form.
                            if (message.equalsIgnoreCase("success")) {
                                NewPasswordFragment.showResultDialog(fragment, "Your Password has been reset and you can log in! Note that it will expire in 180 days and needs to be renewed.", true);
                            } else {
                                NewPasswordFragment.showResultDialog(fragment, message, false);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            fragment.binding.titleLabel.setEnabled(true);
                            // The retry runs while the count is 0 to 3 before incrementing, so at
                            // most four resubmits follow; e.g. at 3 it becomes 4 and resubmits
                            // once more, at 4 nothing is sent. The new count is also saved as text
                            // via saveUseOtherSsl.
                            if (ErrorCode.ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY.getErrDescription().equalsIgnoreCase(errorMessage)) {
                                if (AppUtils.getInstance().sslRetryCount <= 3) {
                                    AppUtils.getInstance().sslRetryCount++;
                                    CommonSharedPrefs.getInstance(fragment.getActivity()).saveUseOtherSsl("" + AppUtils.getInstance().sslRetryCount);
                                    NewPasswordFragment.submitNewPassword(fragment, newPassword);
                                }
                                // Returns even when retries are used up, so this error never shows
                                // a toast.
                                return;
                            }

                            if (fragment.isAdded() && fragment.getActivity() != null) {
                                AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, errorMessage);
                            }
                        }
                    }).sendPostRequest(2);
        } catch (Exception e) {
            // Any failure while building, encrypting or sending re-enables the label and shows a
            // generic toast.
            fragment.binding.titleLabel.setEnabled(true);
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Something went wrong.\nPlease try again");
        }
    }
}
