/*
 * Collects a six-character TOTP inside a TwoFaDialog and hands it to TotpSubmitListener. The
 * submit button gets a brand-colour fill with 25 dp corners. Each tap hides the keyboard and trims
 * the entry, then either shows an error on the field or submits.
 */
package app.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding2.FragmentTotpBinding;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.resources2.ColorRes;
import app.resources2.LayoutRes2;

import app.twofa2.TwoFaDialog;

public class TotpFragment extends Fragment
{
    public FragmentTotpBinding binding;
    /**
     * Called without a null check on submit, so it has to be set before the user can tap.
     */
    public TotpSubmitListener listener;

    public interface TotpSubmitListener
    {

        void onSubmit(String otp);
    }

    /**
     * Lets the dialog's login reply reach this screen.
     */
    public static final class TotpResultListener implements TwoFaDialog.ResultListener
    {
        public final TotpFragment fragment;

        public TotpResultListener(TotpFragment fragment)
        {
            this.fragment = fragment;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, LayoutRes2.fragment_totp, container, false, null);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getActivity());
        // 25 dp is converted to pixels for the current screen before being used for all four
        // corner values.
        int cornerRadius = AppUtils.getInstance().dpToPx(getResources(), 25);
        builder.setFillColorRes(ColorRes.appBrandColor);
        builder.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        builder.applyDrawable(binding.submitButton);
        binding.submitButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A failure to hide the keyboard is ignored so that validation still runs.
                try
                {
                    AppUtils.getInstance().hideKeyboard(getActivity());
                } catch (Exception e)
                {

                }
                String otp = binding.otpInput.getText().toString().trim();
                // Length is checked after trimming, so " 123456 " is sent as "123456", while empty
                // and wrong-length input share one error.
                if (TextUtils.isEmpty(otp))
                {
                    binding.totpLayout.setError("Please enter 6 digit TOTP");
                } else if (otp.length() != 6)
                {
                    binding.totpLayout.setError("Please enter 6 digit TOTP");
                } else
                {
                    listener.onSubmit(binding.otpInput.getText().toString().trim());
                }
            }

        });
        // Lets the dialog's login reply reach this screen (success state, cleared code).
        if (getParentFragment() instanceof TwoFaDialog)
            ((TwoFaDialog) getParentFragment()).resultCallback = new TotpResultListener(this);
        return binding.getRoot();
    }
}
