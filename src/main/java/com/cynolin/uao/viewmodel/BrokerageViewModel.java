/*
 * Holds the brokerage and product selection screen state as LiveData and loads the product list
 * from the account-application API. fetchProducts requests the Products endpoint, deserializes the
 * reply as ProductBrokerageExpand, hides progress and passes the whole response or an error to the
 * INetworkListener. The click handlers ignore repeated taps through isMultiClick and set a
 * LiveData flag that the view observes to act on.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationPayment;
import com.cynolin.uao.model.ProductBrokerageExpand;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.List;

public class BrokerageViewModel extends CommonViewModel {

    public final MutableLiveData<Boolean> isAOFVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isProductFree = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> skipStage = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> termsCond = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> brokerageDetail = new MutableLiveData<>(false);
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(0d);
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(0d);
    public MutableLiveData<String> accountOpeningAmount = new MutableLiveData<>();
    public MutableLiveData<String> selectedProductName = new MutableLiveData<>();
    public final MutableLiveData<TagData> dpTariff = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(true);
    /**
     * Stored only for the view through the getter and setter; nothing here fills it.
     */
    private List<TagData> dpTariffList;

    public int accountOpeningValue;
    /**
     * Fixed when the view model is created, from whether the app runs as DSA.
     */
    public final boolean isTab = DIY.getInstance().isDSA();
    public MutableLiveData<ApplicationPayment> payment = new MutableLiveData<>();
    public MutableLiveData<String> productFee = new MutableLiveData<>();
    /**
     * Must be set before fetchProducts, since every outcome there calls it without a null check.
     */
    private INetworkListener networkListener;

    public void fetchProducts() {
        // When offline no request is made and the offline alert is reported.
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String url = DIYConfig.API_END_POINT + "api/AccountApplication/Products";
                NetworkRepository.getInstance(getContext()).getRaw(url, 111, new IConnectionListenerEx() {
                    @Override
                    public Type withType() {
                        // The anonymous TypeToken subclass captures the target type, so the
                        // repository can parse the raw body into ProductBrokerageExpand.
                        return new TypeToken<ProductBrokerageExpand>() {
                        }.getType();
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        // Progress is hidden on every outcome of the request, including failure.
                        showProgress.setValue(false);
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            // The whole response goes to the listener, which reads the parsed
                            // products from it.
                            networkListener.onNetworkSuccess(response);
                        } else {
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                        }
                    }
                });
            } catch (Exception e) {
                // If issuing the request throws, the error is logged, progress is hidden and the
                // server error is reported.
                Log.e("Error", e.getMessage());
                showProgress.setValue(false);
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public List<TagData> getDpTariffList() {
        return dpTariffList;
    }

    public void onSkipStage() {
        // Repeated taps within the inherited multi-click window are ignored.
        if (isMultiClick()) return;
        skipStage.setValue(true);
    }

    public void onSubmit() {
        if (isMultiClick()) return;
        // Signals observers of the inherited submit value to proceed.
        submit.setValue(true);
    }


    public void productDetail() {
        if (isMultiClick()) return;
        // Raises the flag that asks the view to show brokerage details.
        brokerageDetail.setValue(true);
    }

    public void setDpTariffList(List<TagData> dpTariffList) {
        this.dpTariffList = dpTariffList;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void termsNCond() {
        if (isMultiClick()) return;
        // Raises the flag that asks the view to show terms and conditions.
        termsCond.setValue(true);
    }
}
