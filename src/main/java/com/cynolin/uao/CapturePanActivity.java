/*
 * Collects the PAN and date of birth through its bound view model. The year of birth comes from a
 * spinner filled with the view model's year list, and each selection is written to the view
 * model's year field. The view model reports the result of its network call here: success closes
 * the screen with RESULT_OK, and an error is shown while the screen stays open.
 */
package com.cynolin.uao;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCapturePanBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.viewmodel.CapturePanViewModel;

/**
 * The identity-proof step: the applicant's PAN and date of birth.
 */
public class CapturePanActivity extends CommonActivity implements INetworkListener {

    public ActivityCapturePanBinding binding;
    public CapturePanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_pan);
        viewModel = new ViewModelProvider(this).get(CapturePanViewModel.class);
        viewModel.setNetworkListener(this);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showBack();
        showTitle("");
        observeCommonEvents(viewModel);
        // the year of birth, which the layout's binding leaves to the screen: the view model's years
        binding.spinnerYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, viewModel.getYearList()));
        // A Spinner also reports its initial selection once it is laid out, so year is first set
        // to the list's first entry.
        binding.spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list the adapter was built from, so getYearList must
                // return the same order on each call.
                viewModel.year.set(viewModel.getYearList().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The PAN is added to the application: the step is done. */
    @Override
    public void onNetworkSuccess(Object response) {
        allowFinish();
    }

    @Override
    public void onNetworkError(String error, Object response) {
        // The screen stays open so the user can correct the entry and try again.
        showMsg(error);
    }
}
