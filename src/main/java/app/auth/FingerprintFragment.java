/*
 * Shows a fingerprint prompt and turns a successful scan into a token for the ResultListener.
 * onCreateView builds a FingerprintHelper wired to the layout's icon and status views, with this
 * fragment as its listener, and starts it. onDestroy stops it. The helper reports through
 * onAuthSuccess, onAuthError and onCancel, which map to onToken, onFailed and onRetry. The mode
 * field chooses how the token is made and is also handed to the helper.
 */
package app.auth;

import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import account.CustomerSession;

import app.binding2.BaseFingerprintBinding;

import fingerprint.FingerprintHelper;

import app.resources2.LayoutRes2;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.security.SecureRandom;

public class FingerprintFragment extends Fragment implements FingerprintHelper.FingerprintHelperListener
{
    public ResultListener   listener;
    public BaseFingerprintBinding binding;
    public FingerprintHelper helper;
    /**
     * Compared ignoring case with "REGISTRATION" and "SPLASH"; any other value makes onAuthSuccess
     * deliver nothing.
     */
    public String mode;

    @Override
    public void onAuthSuccess()
    {
        // Below API 23 a successful scan is dropped and the listener hears nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            try
            {
                if (mode.equalsIgnoreCase("REGISTRATION"))
                {
                    final String customerId = CustomerSession.getInstance().customerId;
                    // Masking with Long.MAX_VALUE clears the sign bit, so the number is never
                    // negative. For customer id "1001" and a draw of 42, the token is "1001-42".
                    long tokenValue = new SecureRandom().nextLong() & Long.MAX_VALUE;
                    String token = customerId + "-" + tokenValue;
                    if (listener != null) listener.onToken(token);
                } else if (mode.equalsIgnoreCase("SPLASH"))
                {
                    // On the splash path the token is read back from shared preferences rather
                    // than generated.
                    String token = CommonSharedPrefs.getInstance(getActivity()).getTwoFactorAuthFp();
                    if (listener != null) listener.onToken(token);
                }

            } catch (Exception e)
            {
                //ignored
            }
        }
    }

    @Override
    public void onAuthError()
    {
        if (listener != null)
            listener.onFailed();
    }

    @Override
    public void onCancel()
    {
        if (listener != null)
            listener.onRetry();
    }

    public interface ResultListener
    {
        void onToken(String token);

        /**
         * Only onToken must be implemented; failure and retry default to doing nothing.
         */
        default void onFailed()
        {
        }

        default void onRetry()
        {
        }

    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        binding = DataBindingUtil.inflate(layoutInflater, LayoutRes2.fragment_fingerprint, viewGroup, false, null);
        final Bundle bundle = getArguments();
        int twoFaMode = 0;
        if (bundle != null)
        {
            twoFaMode = bundle.getInt("twofaode", 0);
        }
        // A helper left from an earlier view is stopped first, so two never listen at once.
        if (helper != null)
            helper.stopListening();
        helper = new FingerprintHelper(getActivity(), getActivity().getSystemService(FingerprintManager.class), binding.fingerprintIcon, binding.fingerprintStatus, this, mode);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // In landscape the icon is fixed at 200 by 200 pixels and the status text gets a
            // 10-pixel top margin.
            binding.fingerprintIcon.getLayoutParams().width = 200;
            binding.fingerprintIcon.getLayoutParams().height = 200;
            binding.fingerprintIcon.requestLayout();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 10, 0, 0);
            binding.fingerprintStatus.setLayoutParams(layoutParams);
        }
        helper.startListening();
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (helper != null)
            helper.stopListening();
    }
}
