/*
 * Fetches the logged-in user's PartyPerson record and its contact details through an OData query,
 * and reports the result to an INetworkListener. It also holds the checkout amounts and product
 * that the view sets. Results are delivered only through networkListener, so setNetworkListener
 * must be called before fetchContactDetails. Success, unsuccessful response, failure, exception
 * and offline each end in a listener call, and each error case carries its own string resource.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import network.ConnectionRequest;

import ipo.ui.StringHelper;

import odata.ExpandOption;
import odata.FilterClause;
import odata.FilterNode;
import odata.FilterOperator;
import odata.ODataQuery;

public class UAOCheckoutViewModel extends CommonViewModel {

    public final MutableLiveData<Boolean> whatsThisMutable = new MutableLiveData<>();
    public String emailId = "", mobileNo = "", name = "";
    public String accountOpeningAmount;
    public String totalAmountDisplay;
    public Product product;
    public double totalAmount;
    /**
     * Set through setNetworkListener. Every branch of fetchContactDetails dereferences it.
     */
    private INetworkListener networkListener;

    public void fetchContactDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                ODataQuery dataQuery = new ODataQuery(DIYConfig.ODATA_END_POINT);
                dataQuery.entitySet = TableEnum.PartyPerson.name();
                // Filters PartyPerson by ID equal to the current user's PartyPersonID, so at most
                // the matching record is expected.
                FilterClause filterClause1 = new FilterClause("ID", FilterOperator.eq, DIYGlobals.user.getPartyPersonID());
                dataQuery.setFilters(new FilterNode(filterClause1));
                // Expands ContactDetails and, nested inside it, ContactDetail, so contact data
                // arrives in the same response.
                dataQuery.addExpand(new ExpandOption("ContactDetails",
                        new ExpandOption(null, "ContactDetail")));
                NetworkRepository.getInstance(getContext()).getAll(PartyPerson.class, dataQuery.buildUrl(), new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            networkListener.onNetworkSuccess(response);
                        } else {
                            // A response that arrives but is not successful is reported as a
                            // server error, unlike onFailure, which asks the user to try again.
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }
                });
            } catch (Exception ex) {
                // An exception while building or sending the request clears progress and is
                // reported as a server error.
                Log.e("Error", ex.getMessage());
                showProgress.setValue(false);
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public void onSubmit() {
        submit.setValue(true);
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void whatsThis() {
        whatsThisMutable.setValue(true);
    }
}
