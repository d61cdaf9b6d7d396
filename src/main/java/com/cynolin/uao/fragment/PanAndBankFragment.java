package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.databinding.FragmentPanAndBankDetailsBinding;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;

/**
 * Tab of the pan-bank stage: the applicant's PAN, date of birth and bank account.
 */
public class PanAndBankFragment extends CommonFragment implements FragmentDataUpdateListener {

    public FragmentPanAndBankDetailsBinding binding;
    public PanAndBankDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pan_and_bank_details, container, false);
        viewModel = new ViewModelProvider(this).get(PanAndBankDetailsViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(viewModel);
        viewModel.showProgress.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        viewModel.snackBarMessage.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMsg(message);
            }
        });
        refreshData();
        return binding.getRoot();
    }

    /**
     * Loads the tab's data from the server again.
     */
    @Override
    public void refreshData() {
        viewModel.fetchPanAndBankDetails();
    }
}
