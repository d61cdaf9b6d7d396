package com.cynolin.uao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentOtherInfoBinding;
import com.cynolin.uao.viewmodel.CustJobViewModel;

/**
 * Tab of the other-info stage: occupation, income, trading experience and the rest of the profile.
 */
public class OtherInfoFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener {

    public FragmentOtherInfoBinding binding;
    public CustJobViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_info, container, false);
        viewModel = new ViewModelProvider(this).get(CustJobViewModel.class);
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
        // the nomination choice: Yes offers the nominee step, No opts out of it
        binding.radioYes.setOnClickListener(v -> {
            binding.radioNo.setChecked(false);
            viewModel.isCheckNominee.setValue(false);
            viewModel.addMoreNominee.setValue(true);
        });
        binding.radioNo.setOnClickListener(v -> {
            binding.radioYes.setChecked(false);
            viewModel.isCheckNominee.setValue(true);
            viewModel.addMoreNominee.setValue(false);
        });
        // the nominee step, with the nominees the application holds when it opted for nomination
        viewModel.isOpenNominee.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                viewModel.isOpenNominee.setValue(false);
                startActivity(new Intent(getActivity(), UAONomineeActivity.class)
                        .putExtra(UAONomineeActivity.KEY_GET_NOMINEE_UPLOADED, Boolean.TRUE.equals(viewModel.isOptedForNomination.getValue())));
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
        viewModel.fetchEmploymentDetails();
    }

    /**
     * The tab's fields follow its view model, which keeps the nominees it loads after this call.
     */
    @Override
    public void onNetworkSuccess(Object response) {
    }

    @Override
    public void onNetworkError(String error, Object response) {
        showMsg(error);
    }
}
