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
import com.cynolin.uao.databinding.FragmentBrokerageBinding;
import com.cynolin.uao.model.ApplicationPayment;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.model.ProductBrokerageExpand;
import com.cynolin.uao.viewmodel.BrokerageViewModel;
import com.mobiliteam.networkrepo.NetworkResponse;

/**
 * Tab of the payment-brokerage stage: the brokerage plan and the DP tariff.
 */
public class BrokerageFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener {

    public FragmentBrokerageBinding binding;
    public BrokerageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brokerage, container, false);
        viewModel = new ViewModelProvider(this).get(BrokerageViewModel.class);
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
        viewModel.fetchProducts();
    }

    /**
     * Shows the account-opening charge and the plan chosen from the products the reply holds.
     */
    @Override
    public void onNetworkSuccess(Object response) {
        ProductBrokerageExpand plans = (ProductBrokerageExpand) ((NetworkResponse) response).getResponse();
        if (plans == null || plans.getProductBrokerages() == null) {
            return;
        }
        viewModel.accountOpeningAmount.setValue(String.valueOf(plans.getAccountOpenningCharges()));
        // the layout shows the charge as the payment's application fee, and the plan's fee
        ApplicationPayment payment = new ApplicationPayment();
        payment.setApplicationFee(plans.getAccountOpenningCharges());
        viewModel.payment.setValue(payment);
        for (Product product : plans.getProductBrokerages()) {
            if (product.getID() == plans.getSelectedProductID()) {
                viewModel.selectedProductName.setValue(product.getName());
                viewModel.productFee.setValue(String.valueOf(product.getAmount()));
            }
        }
    }

    @Override
    public void onNetworkError(String error, Object response) {
        showMsg(error);
    }
}
