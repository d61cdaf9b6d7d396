package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCapturePanBinding;
import com.cynolin.uao.viewmodel.CapturePanViewModel;

/**
 * The identity-proof step: the applicant's PAN and date of birth.
 */
public class CapturePanActivity extends CommonActivity {

    public ActivityCapturePanBinding binding;
    public CapturePanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_pan);
        viewModel = new ViewModelProvider(this).get(CapturePanViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
