/*
 * Full-screen dialog where the user enters a pan card number to activate OTP. Submitting first
 * checks that the text is non-empty and matches five letters, four digits and one letter. If the
 * network is up, it then shows progress and posts the customer, login, device, number and channel
 * to the activation service. ActivationResponseHandler takes the reply, and
 * ActivationAlertCallback closes this dialog on success. The origin field is set by the opener and
 * later decides whether success is broadcast.
 */
package app.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import account.CustomerSession;

import app.binding2.BaseCardEntryBinding;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;

import app.dialog.AppChannel;
import app.dialog.DialogManager;

import network.NetworkUtils;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public class OtpActivationDialog extends DialogFragment
{
    public BaseCardEntryBinding binding;
    /**
     * Set by OtpVerificationFragment before show; ActivationAlertCallback broadcasts
     * "otpPanActive" only when it is 2.
     */
    public int origin;

    @Override
    public int getTheme()
    {
        return StyleRes.DialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        super.onCreateDialog(savedInstanceState);
        // ThemedDialog makes the back key dismiss the dialog.
        return new ThemedDialog(getActivity(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, LayoutRes2.fragment_otp_activation, container, false, null);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getActivity());
        builder.applyCornerBackground(binding.clearButton, android.R.color.transparent, ColorRes.gray1, new float[]{60, 60, 60, 60});
        builder.applyCornerBackground(binding.submitButton, ColorRes.appBrandColor, ColorRes.appBrandColor, new float[]{60, 60, 60, 60});

        final Toolbar toolbar = binding.toolbar;
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.setNavigationIcon(DrawableRes.esp_back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        binding.titleText.setText("Activate OTP");
        binding.clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                binding.cardNumberInput.setText("");
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String panCard = binding.cardNumberInput.getText().toString();

                // Empty text only shows "Required" and sends nothing. Otherwise the whole string
                // must match the pattern, so "ABCDE1234F" passes while "ABCD1234F" or text with
                // spaces fails.
                if (TextUtils.isEmpty(panCard))
                {
                    binding.cardNumberLayout.setError("Required");
                } else if (!Pattern.compile("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?").matcher(panCard).matches())
                {
                    binding.cardNumberLayout.setError("Please enter correct pan card number");
                    return;
                } else
                {
                    // No request is made offline; the no-network alert is shown instead.
                    if (NetworkUtils.isNetworkAvailable(getActivity()))
                    {
                        // The progress shown here is dismissed by ActivationResponseHandler in
                        // both onData and onError.
                        AppUtils.getInstance().showProgress(getActivity(), true, null);
                        LinkedHashMap<String, Object> headerParams = new LinkedHashMap<>();
                        // The customer id must be numeric; Long.parseLong throws on anything else
                        // and no request goes out.
                        headerParams.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                        headerParams.put("loginId", CustomerSession.getInstance().loginId);
                        headerParams.put("deviceid", AppUtils.getInstance().getOrCreateImei(getActivity()));
                        // The number is trimmed here, while the pattern check above ran on the
                        // untrimmed text.
                        headerParams.put("pannum", binding.cardNumberInput.getText().toString().trim());
                        headerParams.put("channel", AppChannel.MOBILE_AND.toValue());
                        // Request code 2104 is the same one OtpVerificationFragment uses when
                        // generating an OTP.
                        new SkRequestSender(getActivity(), headerParams, 2104, "https://dftmobile.broker.example/skleap/service/customer/activateTwoFAOTP",

                                new ActivationResponseHandler(OtpActivationDialog.this)).sendPostRequest(1);
                    } else
                    {
                        DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                    }
                }
            }
        });
        InputFilter uppercaseFilter = new InputFilter.AllCaps();
        // The existing filters are copied and AllCaps is appended, so any limits already set on
        // the field stay in force and typed letters become upper case.
        InputFilter[] inputFilters = binding.cardNumberInput.getFilters();
        InputFilter[] newInputFilters = new InputFilter[inputFilters.length + 1];
        System.arraycopy(inputFilters, 0, newInputFilters, 0, inputFilters.length);
        newInputFilters[newInputFilters.length - 1] = uppercaseFilter;
        binding.cardNumberInput.setFilters(newInputFilters);
        return binding.getRoot();
    }
}
