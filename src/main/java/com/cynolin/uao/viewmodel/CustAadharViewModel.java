/*
 * Records a scanned Aadhaar against the logged-in user's party and the current application. The
 * scanned AadharModel is turned into an IdentificationExpand carrying the Aadhaar number and every
 * scanned attribute as a name and value pair. That model is posted as JSON, and the outcome goes
 * to an INetworkListener that must be set beforehand. Two click handlers signal the screen through
 * inherited LiveData: one asks for a scan, the other opens the identification upload screen for
 * Aadhaar.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.view.View;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdentificationAttribute;
import com.cynolin.uao.model.IdentificationExpand;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CustAadharViewModel extends CommonViewModel {
    private INetworkListener networkListener;

    /**
     * Attributes are copied in the map's iteration order, which for a LinkedHashMap is insertion
     * order, so {a=1, b=2} becomes two attributes, a then b; an empty map gives an empty attribute
     * list.
     */
    private IdentificationExpand generateIdentificationModel(AadharModel aadharModel) {
        TagData tagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Aadhar);
        IdentificationExpand identification = new IdentificationExpand();
        identification.setPartyID(DIYGlobals.user.getPartyPersonID());
        identification.setIdentificationTypeID(tagData.getID());
        identification.setNumber(aadharModel.getDetails().getAadhaarNo());
        identification.setApplicationID(DIYGlobals.getApplication().getID());
        ArrayList<IdentificationAttribute> attributeList = new ArrayList<>();
        LinkedHashMap<String, String> attributeMap = aadharModel.getAttributes();
        for (String key : attributeMap.keySet()) {
            IdentificationAttribute attribute = new IdentificationAttribute();
            attribute.setName(key);
            attribute.setValue(attributeMap.get(key));
            attributeList.add(attribute);
        }
        identification.setAttributes(attributeList);
        return identification;
    }

    /**
     * There is no try block here, so an exception while building the model reaches the caller.
     * Success passes the raw NetworkResponse to the listener, while a non-success reply and a
     * transport failure both report the try-again text.
     */
    public void addIdentificationCall(AadharModel aadharModel) {
        if (InternetUtils.getInstance(getContext()).available()) {
            IdentificationExpand identification = generateIdentificationModel(aadharModel);
            String URL = DIYConfig.API_END_POINT + "api/Application/AddIdentification";
            String object = NetworkRepository.getInstance(getContext()).getGson().toJson(identification);
            NetworkRepository.getInstance(getContext()).post(URL, object, new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    if (response.isSuccess()) {
                        networkListener.onNetworkSuccess(response);
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }
                }

                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                }
            });
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_offline), null);
        }
    }

    public void scanAadhar(View view) {
        // The view argument is not used; setting scanAadhar to true only tells the observing
        // screen to start a scan.
        scanAadhar.setValue(true);
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void uploadAadhar(View view) {
        // The identification type is passed as the name of the Aadhaar enum constant, as produced
        // by toString.
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Aadhaar.toString());
        // REQUEST_CODE_AADHAR_UPLOAD is the request code; the bundle tells the upload screen
        // that the document type is Aadhaar.
        navigationUtils.setValue(new Navigator(CustIdentificationActivity.class, bundle, Constants.REQUEST_CODE_AADHAR_UPLOAD));
    }
}
