/*
 * Shows the payment-and-brokerage tab. It feeds the DP tariff master list to BrokerageViewModel
 * and reacts to the view model's LiveData events, such as progress, messages, save, skip, plan
 * detail and terms. refreshData asks the view model for products, and because this fragment is its
 * network listener, the reply lands in onNetworkSuccess. That method marks the application's
 * selected plan, fills the plan list and shows the summary. The plans field is shared state:
 * chosen() scans it for the selected plan, which is then used by the summary, the detail screen
 * and postProduct. postProduct patches the DP tariff and then posts the plan, and success tells
 * DIYGlobals.updateListener that the stage is done.
 */
package com.cynolin.uao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOPlanDetailActivity;
import com.cynolin.uao.adapter.ProductBrokerageAdapter;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentBrokerageBinding;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.ApplicationPayment;
import com.cynolin.uao.model.ApplicationProduct;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.model.ProductBrokerageExpand;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.viewmodel.BrokerageViewModel;
import com.google.gson.Gson;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.Collections;
import java.util.List;

import network.ConnectionRequest;

/**
 * Tab of the payment-brokerage stage: the brokerage plan and the DP tariff.
 */
public class BrokerageFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener {

    public FragmentBrokerageBinding binding;
    public BrokerageViewModel viewModel;
    /**
     * Stays null until the first reply with plans arrives. chosen() treats null as an empty list.
     */
    private List<Product> plans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brokerage, container, false);
        viewModel = new ViewModelProvider(this).get(BrokerageViewModel.class);
        // Lets the LiveData bound in the layout update the views while this fragment's view is
        // alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // the DP tariffs, from the masters
        viewModel.setDpTariffList(TagDataType.DpTariff.getTagDatas(TagSchemaType.Person));
        binding.setItem(viewModel);
        // Registers this fragment so the view model can report fetch results to onNetworkSuccess
        // and onNetworkError.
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
        // save posts the plan chosen, skip keeps it as it is; either completes the stage
        viewModel.submit.observe(getViewLifecycleOwner(), save -> {
            if (Boolean.TRUE.equals(save)) {
                // Resets the flag before acting. LiveData hands its last value to a new observer,
                // so without the reset a recreated view would post again.
                viewModel.submit.setValue(false);
                postProduct();
            }
        });
        viewModel.skipStage.observe(getViewLifecycleOwner(), skip -> {
            if (Boolean.TRUE.equals(skip)) {
                viewModel.skipStage.setValue(false);
                // Completes the stage without posting anything, so the application keeps its
                // current plan.
                DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PaymentAndBrokerage.getStage());
            }
        });
        viewModel.brokerageDetail.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show) && chosen() != null) {
                viewModel.brokerageDetail.setValue(false);
                // The chosen plan travels to the detail screen as Gson JSON under PRODUCT_JSON.
                startActivity(new Intent(getActivity(), UAOPlanDetailActivity.class)
                        .putExtra(UAOPlanDetailActivity.PRODUCT_JSON, new Gson().toJson(chosen())));
            }
        });
        viewModel.termsCond.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                viewModel.termsCond.setValue(false);
                new TermsAndConditionDialog().show(getParentFragmentManager(), "TermsAndConditionDialog");
            }
        });
        // Runs on every view creation, so returning to the tab loads the plans again.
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
     * Shows the account-opening charge, and the plans the reply holds, the application's own
     * chosen, in the list whose rows choose one (ProductBrokerageAdapter).
     */
    @Override
    public void onNetworkSuccess(Object response) {
        // Expects a NetworkResponse wrapping a ProductBrokerageExpand. Any other type throws
        // ClassCastException.
        ProductBrokerageExpand reply = (ProductBrokerageExpand) ((NetworkResponse) response).getResponse();
        // A reply with no body or no plan list leaves the earlier list and summary as they were.
        if (reply == null || reply.getProductBrokerages() == null) {
            return;
        }
        viewModel.accountOpeningAmount.setValue(String.valueOf(reply.getAccountOpenningCharges()));
        // the layout shows the charge as the payment's application fee, and the plan's fee
        ApplicationPayment payment = new ApplicationPayment();
        payment.setApplicationFee(reply.getAccountOpenningCharges());
        viewModel.payment.setValue(payment);
        plans = reply.getProductBrokerages();
        ProductBrokerageAdapter adapter = new ProductBrokerageAdapter(plans, getContext());
        // Marks only the plan whose ID equals the reply's selected ID. For example, with plan IDs
        // 3, 5, 7 and selected ID 5, the flags become false, true, false and itemPosition becomes
        // 1. If no plan matches, itemPosition keeps the adapter's starting value. If several
        // match, the last one wins.
        for (int i = 0; i < plans.size(); i++) {
            plans.get(i).setSelected(plans.get(i).getID() == reply.getSelectedProductID());
            adapter.itemPosition = plans.get(i).isSelected() ? i : adapter.itemPosition;
        }
        // a plan chosen in the list is the one the summary shows
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showChosen();
            }
        });
        // Each reply installs a new adapter, which replaces any earlier one along with its
        // observer.
        RecyclerView list = binding.getRoot().findViewById(R.id.plan_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Fills the summary once for the preselected plan, before the user touches the list.
        showChosen();
    }

    /** The plan chosen in the list, or null. */
    private Product chosen() {
        // Returns the first selected plan in list order.
        for (Product product : plans == null ? Collections.<Product>emptyList() : plans) {
            if (product.isSelected()) {
                return product;
            }
        }
        return null;
    }

    private void showChosen() {
        // With no plan selected, the name and fee keep whatever they showed before.
        if (chosen() != null) {
            viewModel.selectedProductName.setValue(chosen().getName());
            viewModel.productFee.setValue(String.valueOf(chosen().getAmount()));
        }
    }

    /**
     * Posts the plan chosen as the application's product, then the stage is done.
     */
    private void postProduct() {
        // Without a selected plan, nothing is posted and the stage stays open.
        if (chosen() == null) {
            return;
        }
        // the DP tariff chosen goes with the application
        TagData tariff = viewModel.dpTariff.getValue();
        if (tariff != null) {
            ((AccountApplication) DIYGlobals.getApplication()).setDpTariffID(tariff.getID());
            // Updates the local application, then sends a PATCH with a one-field body. For tariff
            // ID 4 and application 12, the body is {"DpTariffID":4}, sent to the OData endpoint
            // plus entity name plus "(12)". No listener is passed, so the product post below goes
            // ahead without waiting for it.
            NetworkRepository.getInstance(getContext()).update(NetworkRepository.NetworkHttpMethod.PATCH, DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName()
                    + "(" + DIYGlobals.getApplication().getID() + ")", "{\"DpTariffID\":" + tariff.getID() + "}", 101, null);
        }
        ApplicationProduct mapping = new ApplicationProduct();
        mapping.setApplicationID(DIYGlobals.getApplication().getID());
        // The mapping is serialised as a one-element JSON array.
        mapping.setProductID(chosen().getID());
        showProgressDialog();
        // The application ID is appended directly after ADD_PRODUCTS, with no separator added
        // here.
        String url = DIYConfig.API_END_POINT + Constants.ADD_PRODUCTS + DIYGlobals.getApplication().getID();
        NetworkRepository.getInstance(getContext()).post(url, new Gson().toJson(Collections.singletonList(mapping)), new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                dismissProgressDialog();
                // Only a successful reply completes the stage. Any other reply keeps the user on
                // this tab with a server-error message.
                if (response.isSuccess()) {
                    DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PaymentAndBrokerage.getStage());
                } else {
                    showMsg(getString(R.string.uao_alert_server_error));
                }
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                // A failed connection hides the progress dialog and asks the user to try again.
                dismissProgressDialog();
                showMsg(getString(R.string.lang_try_again));
            }
        });
    }

    @Override
    public void onNetworkError(String error, Object response) {
        // The view model's error text is shown as it is.
        showMsg(error);
    }
}
