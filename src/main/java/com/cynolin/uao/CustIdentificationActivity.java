/*
 * Shows the layout for one kind of identity proof, bound to its view model. The type is taken from
 * the extras, the toolbar shows a back arrow and an empty title, and the view model's events are
 * handled by the base class.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustIdentificationBinding;
import com.cynolin.uao.viewmodel.CustIdentificationViewModel;

/**
 * An identity proof of the applicant, of the type the extras name, sent through its view model.
 */
public class CustIdentificationActivity extends CommonActivity {
    /**
     * The key has the same value as CaptureDocumentActivity's, so an opener can use either
     * constant.
     */
    public static final String EXTRA_IDENTIFICATION_TYPE = "extra_identification_type";

    public ActivityCustIdentificationBinding binding;
    public CustIdentificationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_identification);
        viewModel = new ViewModelProvider(this).get(CustIdentificationViewModel.class);
        if (getIntent().hasExtra(EXTRA_IDENTIFICATION_TYPE)) {
            // Without the extra, the type keeps whatever value the view model starts with.
            viewModel.setType(getIntent().getStringExtra(EXTRA_IDENTIFICATION_TYPE));
        }
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
