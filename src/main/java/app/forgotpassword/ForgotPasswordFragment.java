package app.forgotpassword;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.R;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.crypto.KeyGenerator;

import app.binding.InputFormBinding;
import app.binding.PasswordFormBinding;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.io.ByteReader;
import app.twofa2.KeyStoreManager;
import network.NetworkUtils;

/**
 * First screen of the forgotten-password flow: the user gives the login id, asks for a one-time
 * password and enters it (or the SMS receiver fills it in); VerifyOtpCallback then checks it and
 * opens NewPasswordFragment. secondInput holds the login id, firstInput the OTP, titleLabel is the
 * submit button and submitLabel asks for (another) OTP.
 */
public class ForgotPasswordFragment extends Fragment {
    public InputFormBinding binding;
    public String loginId = "";
    /** Set once an OTP has been sent for loginId. */
    public boolean isVerified;
    /** 1 when the screen was opened from the login screen, 0 from settings. */
    public int flag;
    public OtpReceiver otpReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        binding = new PasswordFormBinding(null, root);
        if (getArguments() != null) {
            loginId = getArguments().getString("LoginID", "");
            flag = getArguments().getBoolean("isFromLogin", false) ? 1 : 0;
        }
        binding.secondInput.setText(loginId);
        binding.submitLabel.setOnClickListener(v -> requestOtp());
        binding.titleLabel.setOnClickListener(v -> {
            loginId = binding.secondInput.getText().toString().trim();
            String otp = binding.firstInput.getText().toString().trim();
            if (TextUtils.isEmpty(loginId)) {
                binding.secondInput.setError(getString(R.string.required));
            } else if (!isVerified) {
                requestOtp();
            } else if (otp.length() != 6) {
                binding.firstInput.setError("Please enter 6 digit OTP");
            } else {
                binding.titleLabel.setEnabled(false);
                resendOtp(this, loginId, otp);
            }
        });
        otpReceiver = new OtpReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(otpReceiver, new IntentFilter("BROADCAST_OTP"));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(otpReceiver);
    }

    /** Asks the server to send an OTP to the registered mobile number of the typed login id. */
    public void requestOtp() {
        loginId = binding.secondInput.getText().toString().trim();
        if (TextUtils.isEmpty(loginId)) {
            binding.secondInput.setError(getString(R.string.required));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            return;
        }
        AppUtils.getInstance().showProgress(getActivity(), false, null);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("custId", 0L);
        params.put("loginId", loginId);
        params.put("devideId", AppUtils.getInstance().getOrCreateImei(getActivity()));
        params.put("channel", AppChannel.MOBILE_AND.toValue());
        new SkRequestSender(getActivity(), params, 2104, "https://dftmobile.broker.example/skleap/service/customer/generateTwoFAOTP", new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int code, byte[] data) {
                AppUtils.getInstance().dismissProgress();
                ByteReader reader = new ByteReader(data);
                reader.skip();
                reader.skip();
                String status = "";
                String msg = "";
                for (String pair : reader.readString().trim().split("\\|")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2 && "STATUS".equalsIgnoreCase(kv[0])) status = kv[1];
                    if (kv.length == 2 && "MSG".equalsIgnoreCase(kv[0])) msg = kv[1];
                }
                isVerified = "1".equals(status);
                if (isAdded()) {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                AppUtils.getInstance().dismissProgress();
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errorMsg);
            }
        }).sendPostRequest(2);
    }

    /**
     * Sends the OTP check with a fresh session key, once the device key pair is ready; also used to
     * retry after the server asked for the other public key.
     */
    public static void resendOtp(ForgotPasswordFragment f, String loginId, String otp) {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256, new SecureRandom());
            AppConstants.aesKey = keyGen.generateKey().getEncoded();
            new KeyStoreManager(f.getActivity(), android.os.Build.VERSION.SDK_INT, loginId.toUpperCase(Locale.US))
                    .loadKeyPair(new VerifyOtpCallback(f, otp, loginId));
        } catch (Exception e) {
            f.binding.titleLabel.setEnabled(true);
        }
    }
}
