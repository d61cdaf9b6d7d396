package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCaptureDocumentBinding;
import com.cynolin.uao.viewmodel.CaptureDocumentViewModel;

/**
 * Photo of an identity or address document: the type it is, from the extras, and the upload its view
 * model makes.
 */
public class CaptureDocumentActivity extends CommonActivity {
    public static final String EXTRA_IDENTIFICATION_TYPE = "extra_identification_type";
    public static final String EXTRA_SECTION_ID = "extra_section_id";

    public ActivityCaptureDocumentBinding binding;
    public CaptureDocumentViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_document);
        viewModel = new ViewModelProvider(this).get(CaptureDocumentViewModel.class);
        if (getIntent().hasExtra(EXTRA_IDENTIFICATION_TYPE)) {
            viewModel.setType(getIntent().getStringExtra(EXTRA_IDENTIFICATION_TYPE));
        }
        if (getIntent().hasExtra(EXTRA_SECTION_ID)) {
            viewModel.setSectionId(getIntent().getIntExtra(EXTRA_SECTION_ID, 0));
        }
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
