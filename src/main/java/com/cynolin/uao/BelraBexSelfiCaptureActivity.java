/*
 * Shows the selfie-capture layout bound to its view model, with the activity as lifecycle owner so
 * the layout's live data follows the screen's state; the base class carries out the view model's
 * progress, message, navigation and finish events.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityBelrabexSelfiCaptureBinding;
import com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel;

/**
 * Capture of the applicant's selfie for the profile photo.
 */
public class BelraBexSelfiCaptureActivity extends CommonActivity {

    public ActivityBelrabexSelfiCaptureBinding binding;
    public HyperVergeSelfiCaptureViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host's theme must be set before the content view so the inflated views pick it up.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_belrabex_selfi_capture);
        viewModel = new ViewModelProvider(this).get(HyperVergeSelfiCaptureViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        observeCommonEvents(viewModel);
    }
}
