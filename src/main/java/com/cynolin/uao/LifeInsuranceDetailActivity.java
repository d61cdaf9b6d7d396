/*
 * Shows the life-cover detail screen: the layout is inflated through data binding, and the view
 * model comes from ViewModelProvider, so one instance survives rotation. The view model is bound
 * as the layout's item before the toolbar is set up.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityLifeinsuranceDetailBinding;
import com.cynolin.uao.viewmodel.LifeInsuranceDetailViewModel;

/**
 * The insurance-premium step: payment and renewal choices of the life cover.
 */
public class LifeInsuranceDetailActivity extends CommonActivity {

    public ActivityLifeinsuranceDetailBinding binding;
    public LifeInsuranceDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lifeinsurance_detail);
        viewModel = new ViewModelProvider(this).get(LifeInsuranceDetailViewModel.class);
        // Needed so that LiveData used in the layout updates the views.
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
