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
import com.cynolin.uao.databinding.StartEsignFragmentBinding;
import com.cynolin.uao.viewmodel.StartESignViewModel;

/**
 * Tab of the esign stage: the review of the application and its e-signature.
 */
public class StartESignFragment extends CommonFragment implements FragmentDataUpdateListener {

    public StartEsignFragmentBinding binding;
    public StartESignViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.start_esign_fragment, container, false);
        viewModel = new ViewModelProvider(this).get(StartESignViewModel.class);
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
        return binding.getRoot();
    }

    /**
     * The tab shows what its view model holds; there is nothing to load again.
     */
    @Override
    public void refreshData() {
    }
}
