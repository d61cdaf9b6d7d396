/*
 * Holds the customer's present and permanent addresses, fills in city and state from the pincode,
 * and posts both addresses for the current application. Each setter stores its model and attaches
 * a pincode listener that calls fetchCityAndState with a flag naming which address to update.
 * addAddresses maps each model through generateModel and posts them; on success it moves to the
 * identification screen for the profile type.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AddAddress;
import com.cynolin.uao.model.AddAddressModel;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.GeographyFlat;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;

public class CustResidentialDetailViewModel extends CommonViewModel {

    /**
     * These are public so layouts can bind to them directly; the getters and setters below use the
     * same holders.
     */
    public final MutableLiveData<ResidentModel> presentAddress = new MutableLiveData<>();
    public final MutableLiveData<ResidentModel> permanentAddress = new MutableLiveData<>();


    /**
     * Looks up city and state only when Constants.validPincode accepts the pincode; otherwise
     * nothing changes. isPermanent picks the target: true for permanent, false for present. On
     * success the target gets the city, the state, and the geography ID as its postal code ID. On
     * failure only the postal code ID is cleared, so any earlier city and state stay.
     */
    private void fetchCityAndState(String pincode, boolean isPermanent) {
        try {
            if (Constants.validPincode(pincode)) {
                AppNetworkManager.getInstance(getContext()).getCityStateByPinCode(pincode, new GeographyFlat.IGeographyListener() {
                    @Override
                    public void onGeographyFailed() {
                        if (isPermanent)
                            permanentAddress.getValue().setPostalCodeID(null);
                        else
                            presentAddress.getValue().setPostalCodeID(null);
                    }

                    @Override
                    public void onGeographySuccess(GeographyFlat geographyFlat) {
                        if (isPermanent) {
                            permanentAddress.getValue().setCity(geographyFlat.getCity());
                            permanentAddress.getValue().setState(geographyFlat.getState());
                            permanentAddress.getValue().setPostalCodeID(geographyFlat.getId());
                        } else {
                            presentAddress.getValue().setCity(geographyFlat.getCity());
                            presentAddress.getValue().setState(geographyFlat.getState());
                            presentAddress.getValue().setPostalCodeID(geographyFlat.getId());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // An exception while starting the lookup is only logged, and the address is left as it
            // was.
            Log.e("Error", ex.getMessage());
        }

    }

    private AddAddressModel generateModel(ResidentModel model) {
        AddAddressModel addressModel = null;
        try {
            addressModel = new AddAddressModel();
            addressModel.setPartyID(DIYGlobals.user.getPartyPersonID());
            addressModel.setAddressTypeID(model.getAddressTypeID());
            addressModel.setOwnershipTypeID(model.getOwnershipTypeID());
            addressModel.setAddressLine1(model.getFlatNumber());
            addressModel.setAddressLine2(model.getBuildingName());
            addressModel.setAddressLine3(model.getAreaName());
            addressModel.setPostalCode(model.getPincode());
            addressModel.setCityID(model.getPostalCodeID());
            addressModel.setLatitude(model.getLatitude());
            addressModel.setLongitude(model.getLongitude());
            addressModel.setCityIfOther(model.getCity());
            addressModel.setStateIfOther(model.getState());
        } catch (Exception ex) {
            Log.e("Error", ex.getMessage());
            return null;
        }
        return addressModel;
    }

    /**
     * With no connection, this shows the offline message and posts nothing. Otherwise it shows
     * progress and posts one AddAddress under the current application ID, with the present address
     * first and the permanent address second.
     */
    public void addAddresses() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                ArrayList<AddAddressModel> list = new ArrayList<>();
                list.add(generateModel(getPresentAddress()));
                list.add(generateModel(getPermanentAddress()));
                AddAddress request = new AddAddress();
                request.setApplicationID(DIYGlobals.getApplication().getID());
                request.setAddresses(list);

                String jsonString = NetworkRepository.getInstance(getContext()).getGson().toJson(request);
                String endPoint = DIYConfig.API_END_POINT + "api/Application/AddAddress";
                NetworkRepository.getInstance(getContext()).post(endPoint, jsonString, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        // A connection failure shows a try-again message, while an unsuccessful
                        // response shows a server-error message.
                        snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.lang_try_again));
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            showProgress.setValue(false);
                            Bundle bundle = new Bundle();
                            bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Profile.toString());
                            // Opens the identification screen with request code 129 and passes the
                            // profile identification type as an extra.
                            navigationUtils.setValue(new Navigator(CustIdentificationActivity.class, bundle, 129));
                        } else {
                            showProgress.setValue(false);
                            snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                        }

                    }
                });
            } catch (Exception ex) {
                showProgress.setValue(false);
                snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
            }
        } else
            snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline));
    }

    public ResidentModel getPermanentAddress() {
        return permanentAddress.getValue();
    }

    public ResidentModel getPresentAddress() {
        return presentAddress.getValue();
    }

    public void setPermanentAddress(ResidentModel permanentAddress) {
        this.permanentAddress.setValue(permanentAddress);
        // Each new permanent model gets its own listener, so its pincode lookups update the
        // permanent address only.
        this.permanentAddress.getValue().setPincodeListener(new ResidentModel.IPincodeListener() {
            @Override
            public void onSuccess(String pincode) {
                fetchCityAndState(pincode, true);
            }
        });
    }

    public void setPresentAddress(ResidentModel presentAddress) {
        this.presentAddress.setValue(presentAddress);
        // This mirrors setPermanentAddress with the flag false, so lookups update the present
        // address.
        this.presentAddress.getValue().setPincodeListener(new ResidentModel.IPincodeListener() {
            @Override
            public void onSuccess(String pincode) {
                fetchCityAndState(pincode, false);
            }
        });
    }

    /**
     * Raises the submit flag only; this method runs no checks and makes no request.
     */
    public void submitResidentialData(View view) {
        submit.setValue(true);
    }

}
