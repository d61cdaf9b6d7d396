/*
 * Binds the bank detail layout to a new net-banking sign-up view model built on this activity,
 * then shows a toolbar with back navigation and an empty title.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityBankingDetailBinding;
import com.cynolin.uao.viewmodel.NetBankingSignupViewModel;

/**
 * The bank account of the applicant after the statement is uploaded, with net-banking sign-up.
 */
public class BankDetailActivity extends CommonActivity {

    public ActivityBankingDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_banking_detail);
        // Without a lifecycle owner, LiveData bound in the layout would not push its changes to
        // the views.
        binding.setLifecycleOwner(this);
        binding.setItem(new NetBankingSignupViewModel(this));
        setupToolbar();
        showBack();
        showTitle("");
    }
}
