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
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentPanAndBankDetailsBinding;
import com.cynolin.uao.model.PanAndBankDetailsModel;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;
import com.mobiliteam.networkrepo.NetworkResponse;

/**
 * Tab of the pan-bank stage: the applicant's PAN, date of birth and bank account.
 */
public class PanAndBankFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener {

    public FragmentPanAndBankDetailsBinding binding;
    public PanAndBankDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pan_and_bank_details, container, false);
        viewModel = new ViewModelProvider(this).get(PanAndBankDetailsViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(viewModel);
        viewModel.setNetworkListener(this);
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

    /**
     * Shows the names, PAN and bank account the application holds.
     */
    @Override
    public void onNetworkSuccess(Object response) {
        PanAndBankDetailsModel details = (PanAndBankDetailsModel) ((NetworkResponse) response).getResponse();
        if (details == null) {
            return;
        }
        viewModel.firstName.setValue(details.getfName());
        viewModel.middleName.setValue(details.getmName());
        viewModel.lastName.setValue(details.getlName());
        if (details.getPanDetails() != null) {
            viewModel.pan.setValue(details.getPanDetails().getPan());
        }
        if (details.getBankDetail() != null) {
            viewModel.bankAcNumb.setValue(details.getBankDetail().getAccountNumber());
            viewModel.ifsc.setValue(details.getBankDetail().getiFSCCode());
        }
    }

    @Override
    public void onNetworkError(String error, Object response) {
        showMsg(error);
    }
}
