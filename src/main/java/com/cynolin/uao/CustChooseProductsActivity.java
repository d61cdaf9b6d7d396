/*
 * Lets the customer pick products for the current application and saves the choice to the server.
 * loadProducts pre-selects any products already linked to the application, and the adapter then
 * shows that same list. On submit, setProducts rebuilds the shared mappings list from the current
 * selection and isValidate checks it. postProducts then sends the list, and only after that
 * succeeds does updateStage patch the application's stage and close the screen. loadProducts must
 * run before setupAdapter, because the adapter and its column count read the product list that
 * loadProducts stores in the view model.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;


import com.cynolin.uao.adapter.ProductAdapter;
import com.cynolin.uao.databinding.ActivityCustChooseProductsBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationProduct;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.viewmodel.CustProductViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import network.ConnectionRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CustChooseProductsActivity extends CommonActivity implements INetworkListener {

    /**
     * Holds the saved links from loadProducts at first; setProducts replaces them with the current
     * selection, and postProducts serialises whatever this holds.
     */
    private List<ApplicationProduct> mappings = new ArrayList<>();

    public CustProductViewModel viewModel;

    public ActivityCustChooseProductsBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_choose_products);
        setupToolbar();
        showTitle("");
        showBack();
        // The view model must exist before loadProducts writes products into it. Registering this
        // as its network listener routes its errors to onNetworkError.
        viewModel = new ViewModelProvider(this).get(CustProductViewModel.class);
        viewModel.setNetworkListener(this);
        loadProducts();
        binding.setItem(viewModel);
        setupLiveDataComponents();
        // Runs last because the adapter and the span count both read the list that loadProducts
        // placed in the view model.
        setupAdapter();
    }

    @Override
    public void onNetworkSuccess(Object source) {

    }

    @Override
    public void onNetworkError(String error, Object source) {
        showMsg(error);
    }

    private boolean isValidate() {
        // Rebuilds mappings from the checkboxes first, so the checks see the current selection.
        // Products are checked before consent: with no product ticked, the user sees "Please
        // select products" even when consent is checked.
        setProducts();
        if (mappings.size() == 0) {
            showMsg("Please select products");
            return false;
        } else if (!binding.checkConsent.isChecked()) {
            showMsg("Please check consent");
            return false;
        }
        return true;
    }

    private void loadProducts() {
        // Null or empty leaves mappings empty, so nothing is pre-selected.
        List<ApplicationProduct> prevProducts = DIYGlobals.getApplication().getApplicationProducts();
        if (prevProducts != null && prevProducts.size() > 0)
            mappings.addAll(prevProducts);

        List<Product> products = DIYGlobals.getProducts();
        // For each saved link, marks the first product with the same ID as selected and then stops
        // searching for that link.
        for (ApplicationProduct mapping : mappings) {
            for (Product p : products) {
                if (p.getID() == mapping.getProductID()) {
                    p.setSelected(true);
                    break;
                }
            }
        }
        // These Product objects, with their flags, are the ones the adapter shows and setProducts
        // later reads back.
        viewModel.setProducts(products);
    }

    private void postProducts() {
        try {
            showProgressDialog();
            // The application ID is appended as the last path segment.
            String url = DIYConfig.API_END_POINT + "api/Application/AddProducts/" + DIYGlobals.getApplication().getID();
            showProgressDialog();
            // Serialises mappings as they stand, so setProducts (run through isValidate) must come
            // first.
            String content = NetworkRepository.getInstance(this).getGson().toJson(mappings);
            NetworkRepository.getInstance(getContext()).post(url, content, 110, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    dismissProgressDialog();
                    showMsg(response.getErrorMsg());
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    dismissProgressDialog();
                    // Progress is dismissed here and shown again inside updateStage; the stage
                    // update runs only after the products are saved.
                    if (response.isSuccess()) {
                        updateStage();
                    } else {
                        // A non-success response shows the status code, logs it, and keeps the
                        // user on this screen so they can resubmit.
                        showMsg(String.format(Locale.ENGLISH, "Failed %d", response.getStatusCode()));
                        sendErrorLog("PostProducts", response);
                    }
                }
            });
        } catch (Exception exp) {
            // Covers exceptions thrown while building or queuing the request; the callbacks handle
            // the responses.
            dismissProgressDialog();
            showMsg(getString(R.string.uao_alert_server_error));
        }
    }

    private void setProducts() {
        // Clears first so that deselected products drop out. Example: five products with two
        // ticked give exactly two mappings, each stamped with the current application ID.
        mappings.clear();
        for (Product product : viewModel.getProducts()) {
            if (product.isSelected()) {
                ApplicationProduct mapping = new ApplicationProduct();
                mapping.setApplicationID(DIYGlobals.getApplication().getID());
                mapping.setProductID(product.getID());
                mappings.add(mapping);
            }
        }
    }


    private void setupAdapter() {
        ProductAdapter adapter = new ProductAdapter(viewModel.getProducts(), this);
        // More than four products use one column; four or fewer use two. Example: three products
        // give a two-column grid.
        int span = viewModel.getProducts().size() > 4 ? 1 : 2;
        binding.recyclerCommon.setLayoutManager(new GridLayoutManager(this, span));
        binding.recyclerCommon.setAdapter(adapter);
    }

    private void setupLiveDataComponents() {
        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navigator) {
                startActivity(navigator);
            }
        });
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean test) {
                // Only a true submit starts validation and the upload; false is ignored.
                if (test) {
                    if (isValidate())
                        postProducts();
                }
            }
        });

        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMsg(message);
            }
        });

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    allowFinish();
            }
        });
    }


    private void updateStage() {
        try {
            // Already submitted applications skip the stage update
            if (DIYGlobals.isApplicationSubmitted()) {
                dismissProgressDialog();
                // Ends the same way as a successful stage update: the UI is refreshed through the
                // global listener and the screen closes.
                DIYGlobals.updateListener.updateUI();
                allowFinish();
                return;
            }

            showProgressDialog();
            // The ProductSelection stage's ID becomes the only field in the PATCH body, sent as
            // StageID.
            ApplicationStage stage = ApplicationStageEnum.ProductSelection.getStage();
            // Builds an entity URL with the application ID in parentheses. Example: ID 42 gives
            // the endpoint, then the entity name, then "(42)".
            String url = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "(" + DIYGlobals.getApplication().getID() + ")";
            showProgressDialog();


            JSONObject content = new JSONObject();
            content.put("StageID", stage.getID());

            NetworkRepository.getInstance(getContext()).update(NetworkRepository.NetworkHttpMethod.PATCH, url, content.toString(), 101, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    dismissProgressDialog();
                    showMsg(response.getErrorMsg());
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    dismissProgressDialog();
                    if (response.isSuccess()) {
                        // Only a successful PATCH refreshes the UI and closes; a failure keeps the
                        // screen open and logs the status.
                        DIYGlobals.updateListener.updateUI();
                        allowFinish();
                    } else {
                        showMsg(String.format(Locale.ENGLISH, "Failed %d", response.getStatusCode()));
                        sendErrorLog("UpdateStage", response);
                    }
                }
            });

        } catch (Exception ex) {
            dismissProgressDialog();
            showMsg(getString(R.string.uao_alert_server_error));
        }
    }


}
