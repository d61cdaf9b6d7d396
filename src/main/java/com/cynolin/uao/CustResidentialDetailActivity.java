package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.viewmodel.CustResidentialDetailViewModel;

/**
 * Present and permanent address of the applicant after the personal details; the extras carry the
 * Aadhaar address ("adhar_address", "adhar_address_split") and its "Postalcode".
 */
public class CustResidentialDetailActivity extends CommonActivity {

    public CustResidentialDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        DataBindingUtil.setContentView(this, R.layout.activity_cust_residential_detail);
        viewModel = new ViewModelProvider(this).get(CustResidentialDetailViewModel.class);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
