/*
 * Verification screen for a one-time code. The extras tell the view model whether the code is for
 * the customer or the officer, and name the user it is for. The layout is bound to that view
 * model, and the base class handles its events.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityKycOtpverificationBinding;
import com.cynolin.uao.viewmodel.KYCOTPViewModel;

/**
 * The customer- and officer-verification steps: a one-time code sent to the user the extras name,
 * typed into six boxes.
 */
public class KYCOTPVerificationActivity extends CommonActivity {

    public static final String OTP_FOR_CUSTOMER = "otp_for_customer";
    public static final String EXTRA_USERNAME = "extra_username";

    public ActivityKycOtpverificationBinding binding;
    public KYCOTPViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_otpverification);
        // The view model is built directly rather than through ViewModelProvider, so each
        // recreation of the activity gets a new instance.
        viewModel = new KYCOTPViewModel(this);
        // A missing extra defaults to the customer's code.
        viewModel.setCustomerOTP(getIntent().getBooleanExtra(OTP_FOR_CUSTOMER, true));
        // This is null when the extra is absent.
        viewModel.setUserName(getIntent().getStringExtra(EXTRA_USERNAME));
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
