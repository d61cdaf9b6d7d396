/*
 * Backs an e-sign start screen. The proceed and send-OTP actions only raise LiveData flags for the
 * screen to act on, and the title is kept in LiveData. fetchPersonalDetails loads the
 * application's identification records, with their attributes, and reports the result only through
 * the listener set by setNetworkListener.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

public class CustStartEsignViewModel extends CommonViewModel {
    private INetworkListener networkListener;
    public final MutableLiveData<String> title= new MutableLiveData<>();
    /**
     * Set to true by onSendOTP. It is kept apart from submit so the screen can tell the two
     * actions apart.
     */
    public MutableLiveData<Boolean> sendOTP = new MutableLiveData<>();


    public String getTitle() {
        return title.getValue();
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    public void onProceedClick() {
        submit.setValue(true);
    }

    public void onSendOTP() {
        sendOTP.setValue(true);
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * With a connection, this queries the OData ApplicationIdentification set filtered to the
     * current application and expands Identification with its Attributes. For application 42, the
     * query is "?$filter=ApplicationID eq 42&$expand=Identification($expand=Attributes)". Offline,
     * the offline message goes to the listener instead.
     */
    public void fetchPersonalDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String endPoint = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationIdentification.name() + "?$filter=ApplicationID eq " + DIYGlobals.getApplication().getID() + "&$expand=Identification($expand=Attributes)";
                NetworkRepository.getInstance(getContext()).getAll(ApplicationIdentification.class, endPoint, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        // Failures report a generic server-error string rather than the status
                        // code.
                        networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_server_error), null);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        // Only a successful response is passed on to the listener.
                        if (response.isSuccess()) {
                            networkListener.onNetworkSuccess(response);
                        }
                    }
                });
            } catch (Exception ex) {

                networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline), null);
        }
    }

}
