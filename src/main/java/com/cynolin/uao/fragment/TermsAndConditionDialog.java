/*
 * Inflates the fragment_terms_and_condition_dialog layout, binds a ChooseImageViewModel to it and
 * dismisses on the close button, returning nothing to the caller.
 */
package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentTermsAndConditionDialogBinding;
import com.cynolin.uao.viewmodel.ChooseImageViewModel;

public class TermsAndConditionDialog extends DialogFragment {

    public TermsAndConditionDialog() {
        // Required empty public constructor
    }

    /**
     * Empty extras mean the default factory behind ViewModelProvider(this) gets no application or
     * saved-state entries when it builds ChooseImageViewModel.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentTermsAndConditionDialogBinding termsAndConditionDialogBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_terms_and_condition_dialog, container, false, null);

        // Scoped to this dialog fragment, so the view model lasts until the fragment is destroyed
        // and survives view re-creation on configuration changes.
        ChooseImageViewModel viewModel = new ViewModelProvider(this).get(ChooseImageViewModel.class);
        termsAndConditionDialogBinding.setItem(viewModel);


        termsAndConditionDialogBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return termsAndConditionDialogBinding.getRoot();
    }
}
