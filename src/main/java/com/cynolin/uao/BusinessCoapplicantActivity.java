/*
 * Shows the co-applicants layout bound to its view model under a toolbar with a back arrow and an
 * empty title. The view model's progress, message, navigation and finish requests are handled by
 * the base class.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityBusinessCoapplicantBinding;
import com.cynolin.uao.viewmodel.BusinessCoapplicantViewModel;

/**
 * The joint-accounts step: the co-applicants of the application.
 */
public class BusinessCoapplicantActivity extends CommonActivity {

    public ActivityBusinessCoapplicantBinding binding;
    public BusinessCoapplicantViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_coapplicant);
        viewModel = new ViewModelProvider(this).get(BusinessCoapplicantViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        // The toolbar has to be the action bar before showBack and showTitle, which do nothing
        // while there is none.
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
