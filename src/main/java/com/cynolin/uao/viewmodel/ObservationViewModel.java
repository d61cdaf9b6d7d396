/*
 * Lists the documents tied to an application's observations and lets the user attach a new image.
 * The caller fills observationDetails before any fetch, and each detail's VerificationReason
 * supplies a document type ID. fetchDocuments sends all of those IDs to a REST endpoint and leaves
 * the reply to the caller's listener. fetchIdentificationDocuments queries an OData endpoint for
 * one type and publishes the matching documents through the documents LiveData. Both read the
 * current user and application from DIYGlobals, and attachImage asks the screen, through
 * navigationUtils, to open CaptureDocumentActivity for the type set with setType.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CaptureDocumentActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.ApplicationObservationDetail;
import com.cynolin.uao.model.CustDocumentModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.IdentificationDocument;
import com.cynolin.uao.model.VerificationReason;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import json.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ObservationViewModel extends CommonViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> docType = new ObservableField<>("");
    /**
     * Must be filled before either fetch; when it is empty, fetchDocuments sends an empty ID list
     * and fetchIdentificationDocuments filters on document type 0.
     */
    public List<ApplicationObservationDetail> observationDetails = new ArrayList<>();
    public ObservableBoolean showAttachment = new ObservableBoolean(false);
    public ObservableBoolean showAttachment2 = new ObservableBoolean(false);
    public ObservableField<String> buttonText = new ObservableField<>("Upload image");
    private String type;
    public MutableLiveData<List<Document>> documents = new MutableLiveData<>();

    /**
     * setType must be called first; otherwise a null type goes into the bundle under
     * EXTRA_IDENTIFICATION_TYPE.
     */
    public void attachImage() {
        Bundle bundle = new Bundle();
        bundle.putString(CaptureDocumentActivity.EXTRA_IDENTIFICATION_TYPE, getType());
        navigationUtils.setValue(new Navigator(CaptureDocumentActivity.class, bundle, 1050));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void fetchDocuments(IConnectionListenerEx listenerEx) {
        Integer userID = DIYGlobals.user.getPartyPersonID();

        CustDocumentModel custDocumentModel = new CustDocumentModel();
        custDocumentModel.setApplicationID(DIYGlobals.getApplication().getID());
        custDocumentModel.setPartyID(userID);
        ArrayList<Integer> documentTypeIDs = new ArrayList<>();

        // Every non-null document type ID is kept, duplicates included; a detail whose reason has
        // no ID adds nothing.
        for (ApplicationObservationDetail observationDetail : observationDetails) {
            VerificationReason verificationReason = observationDetail.getVerificationReason();
            if (verificationReason.getDocumentTypeID() != null)
                documentTypeIDs.add(verificationReason.getDocumentTypeID());
        }


        custDocumentModel.setDocumentTypeIDs(documentTypeIDs);
        // The request body is the JSON of custDocumentModel, built with the Gson held by
        // NetworkRepository.
        JsonParser gson = NetworkRepository.getInstance(getContext()).getGson();
        Type type = new TypeToken<CustDocumentModel>() {
        }.getType();
        String jsonInString = gson.toJson(custDocumentModel, type);

        String URL = DIYConfig.API_END_POINT + "api/Application/GetDocuments";
        // The reply goes straight to listenerEx; this method neither shows progress nor parses the
        // response.
        NetworkRepository.getInstance(getContext()).post(URL, jsonInString, listenerEx);
    }

    public void fetchIdentificationDocuments() {
        Integer userID = DIYGlobals.user.getPartyPersonID();
        int applicationId = DIYGlobals.getApplication().getID();
        int documentTypeID = 0;
        // Only the first detail that has a document type ID is used; for example, IDs null, 7 and
        // 9 give 7.
        for (ApplicationObservationDetail observationDetail : observationDetails) {
            VerificationReason verificationReason = observationDetail.getVerificationReason();
            if (verificationReason.getDocumentTypeID() != null) {
                documentTypeID = verificationReason.getDocumentTypeID();
                break;
            }
        }
        // The OData query asks for this application's and party's rows whose identification has
        // any document of that type, expanded down to Identification, Documents and each Document.
        String url = DIYConfig.ODATA_END_POINT + "ApplicationIdentification?"
                + "$filter=ApplicationID eq " + applicationId
                + " and PartyID eq " + userID + " and Identification/Documents/any(c: c/Document/DocumentTypeID eq " + documentTypeID + ")"
                + " &$expand=Identification($expand=Documents($expand=Document))";

        NetworkRepository.getInstance(getContext()).get(url, new IConnectionListenerEx() {
            @Override
            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                // Both callbacks clear showProgress, though this method never sets it to true
                // itself.
                showProgress.setValue(false);
            }

            @Override
            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                if (networkResponse.isSuccess()) {
                    try {
                        String response = networkResponse.getResponse().toString();
                        JSONObject jsonObject = new JSONObject(response);
                        // The OData reply wraps the result list under the key "value".
                        String jsonData = jsonObject.getString("value");
                        List<ApplicationIdentification> applicationIdentifications = NetworkRepository.getInstance(getContext())
                                .getGson().fromJson(withType(), jsonData);
                        // When several rows match, the last one in the list is used; an empty list
                        // leaves documents untouched, so observers see no update.
                        if (applicationIdentifications.size() > 0) {
                            ApplicationIdentification applicationIdentification = applicationIdentifications.get(applicationIdentifications.size() - 1);
                            ArrayList<Document> allDocuments = new ArrayList<>();

                            for (IdentificationDocument identificationDocument : applicationIdentification.getIdentification().getIdentificationDocuments()) {
                                // Documents flagged as deleted are dropped before the list is
                                // published.
                                if (!identificationDocument.getDocument().getIsDeleted()) {
                                    allDocuments.add(identificationDocument.getDocument());
                                }
                            }
                            documents.setValue(allDocuments);
                        }
                    } catch (Exception e) {
                        // Any failure while parsing is only logged, and documents keeps its
                        // previous value.
                        Log.e("Error", e.getMessage());
                    }
                }
            }

            @Override
            public Type withType() {
                return new TypeToken<List<ApplicationIdentification>>() {
                }.getType();
            }
        });
    }
}
