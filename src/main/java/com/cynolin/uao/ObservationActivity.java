/*
 * Shows the screen for sending a document again after an observation was raised on it. The layout
 * is bound to an ObservationViewModel taken from ViewModelProvider, and the attachment type passed
 * in the intent is handed to that view model before binding.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityObservationBinding;
import com.cynolin.uao.viewmodel.ObservationViewModel;

/**
 * A step the back office raised an observation on: the document to send again, of the type the
 * extras name.
 */
public class ObservationActivity extends CommonActivity {

    public ActivityObservationBinding binding;
    public ObservationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_observation);
        viewModel = new ViewModelProvider(this).get(ObservationViewModel.class);
        // When the extra is absent, setType is skipped and the view model keeps its own type.
        if (getIntent().hasExtra("attachment")) {
            viewModel.setType(getIntent().getStringExtra("attachment"));
        }
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
    }
}
