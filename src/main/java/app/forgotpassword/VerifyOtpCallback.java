/*
 * Sends the OTP check for the forgot password flow once KeyStoreManager reports ready. The fields,
 * including a fresh request ID from AppUtils and the fragment's isVerified and flag state, go into
 * one payload that is RSA-encrypted and sent as "authdata". A reply containing "ERROR" shows a
 * toast built from the text after "MSG="; any other reply replaces the frame container's fragment
 * with NewPasswordFragment for the login ID. A progress indicator is dismissed on each outcome,
 * and an SSL public key error retries via ForgotPasswordFragment.resendOtp.
 */
package app.forgotpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;
import app.twofa2.CryptoHelper;
import app.twofa2.KeyStoreManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.security.PublicKey;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;

/**
 * Encrypts and sends the OTP verification request to the Leap backend.
 */
public final class VerifyOtpCallback implements KeyStoreManager.KeyStoreCallback {
    public final ForgotPasswordFragment fragment;
    public final String otp;
    /**
     * Passed on to NewPasswordFragment and to resendOtp; the request itself takes its login ID
     * from the fragment.
     */
    public final String loginId;

    public VerifyOtpCallback(ForgotPasswordFragment f, String otp, String loginId) {
        this.fragment = f;
        this.otp = otp;
        this.loginId = loginId;
    }

    @Override
    public void onReady() {
        try {
            String requestId = AppUtils.getInstance().buildRequestId(fragment.getActivity());
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("loginId", fragment.loginId);
            request.put("IpAddress", "");
            request.put("otp", otp);
            // Booleans and flags go out as shorts, like passwordflag in SetNewPasswordRequest.
            request.put("isVerified", fragment.isVerified ? (short) 1 : (short) 0);
            request.put("reqId", requestId);
            request.put("flag", (short) fragment.flag);

            byte[] dataBytes = AppUtils.getInstance().buildPayload(request);
            PublicKey publicKey = CryptoHelper.getInstance().loadPublicKey(fragment.getActivity());
            Cipher encryptCipher = CryptoHelper.createRsaCipher(publicKey, true);

            String encryptData = Base64.encodeToString(encryptCipher.doFinal(dataBytes), Base64.URL_SAFE | Base64.NO_WRAP);

            // As in SetNewPasswordRequest, only the encrypted form is sent.
            request.clear();
            request.put("authdata", encryptData);

            new SkRequestSender(fragment.getActivity(),
                    request,
                    2005,
                    "https://api.example/skleap/service/customer/verifyLeapForgotPasswordOTP",
                    new SkRequestSender.ResponseListener() {
                        @Override
                        public void onData(int reqCode, byte[] data) {
                            AppUtils.getInstance().dismissProgress();
                            AppUtils.getInstance().sslRetryCount = 0;
                            ByteReader br = new ByteReader(data);
                            // skip the two leading fields before the message
                            br.skipField();
                            br.skipField();
                            String messageResp = br.readString();
                            // A reply containing "ERROR" anywhere counts as failure; the label is
                            // re-enabled on both branches so the user can try again.
                            if (messageResp.contains("ERROR")) {
                                fragment.binding.titleLabel.setEnabled(true);
                                // Text after the first "MSG=" is the message; e.g. "ERROR
                                // MSG=Expired" gives "Expired", while "ERROR MSG=" yields one
                                // element because split drops trailing empty strings, so it falls
                                // to the generic toast like a bare "ERROR".
                                String[] messageResp1 = messageResp.split("MSG=");
                                AppUtils.getInstance().dismissProgress();
                                if (messageResp1.length < 2 || TextUtils.isEmpty(messageResp1[1])) {
                                    AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Something went wrong.\nPlease try again");
                                } else if (messageResp1[1].equalsIgnoreCase("invalid req id/req code for login id.")) {
                                    AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Please enter valid OTP");
                                } else {
                                    AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, messageResp1[1]);
                                }
                            } else {
                                fragment.binding.titleLabel.setEnabled(true);
                                // Skips the switch when the activity is gone or
                                // NewPasswordFragment is already shown, so a duplicate reply does
                                // not replace it again.
                                if (fragment.getActivity() != null && !(fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof NewPasswordFragment)) {
                                    Fragment newPwdFragment;
                                    FragmentManager fmDetails;
                                    FragmentTransaction ftDetails;
                                    newPwdFragment = new NewPasswordFragment();
                                    fmDetails = fragment.getActivity().getSupportFragmentManager();
                                    ftDetails = fmDetails.beginTransaction();
                                    Bundle b = new Bundle();
                                    // "LoginID" is the argument key NewPasswordFragment reads in
                                    // onCreateView.
                                    b.putString("LoginID", loginId);
                                    newPwdFragment.setArguments(b);
                                    ftDetails.replace(R.id.frame_container, newPwdFragment, NewPasswordFragment.class.getName());
                                    // Unlike the one in ForgotPasswordLinkSpan, this replace is
                                    // not recorded on the back stack.
                                    ftDetails.commit();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            AppUtils.getInstance().dismissProgress();
                            fragment.binding.titleLabel.setEnabled(true);
                            // An empty error gets the generic message.
                            if (TextUtils.isEmpty(errorMessage)) {
                                AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Something went wrong.\nPlease try again");
                            } else if (ErrorCode.ERR_CODE_2FA_INVALID_SSL_PUBLIC_KEY.getErrDescription().equalsIgnoreCase(errorMessage)) {
                                // Same bounded retry as SetNewPasswordRequest: at most four
                                // retries while the shared count runs from 0 to 3, each resending
                                // the OTP step; past that nothing is shown.
                                if (AppUtils.getInstance().sslRetryCount <= 3) {
                                    AppUtils.getInstance().sslRetryCount++;
                                    CommonSharedPrefs.getInstance(fragment.getActivity()).saveUseOtherSsl("" + AppUtils.getInstance().sslRetryCount);
                                    ForgotPasswordFragment.resendOtp(fragment, loginId, otp);
                                }
                            } else {
                                AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, errorMessage);
                            }
                        }
                    }).sendPostRequest(2);
            // Progress is shown after the request is handed to sendPostRequest; both listener
            // methods and the catch dismiss it.
            AppUtils.getInstance().showProgress(fragment.getActivity(), false, null);
        } catch (Exception e) {
            // A failure before or during sending dismisses any progress and re-enables the label.
            AppUtils.getInstance().dismissProgress();
            fragment.binding.titleLabel.setEnabled(true);
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Something went wrong.\nPlease try again");
        }
    }
}
