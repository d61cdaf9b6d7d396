/*
 * Backs the preview screen for an in-person-verification video. Cancel and submit clicks are
 * passed to the view through LiveData. uploadVideo sends the recorded file as a multipart upload,
 * and the paths in its JSON reply fill filePaths. submitDocument then posts those paths as a
 * one-item document list: success sets finishActivity, and any failure goes to networkListener.
 * showProgress is raised when each request starts and lowered in its callbacks. setNetworkListener
 * must be called before uploading, because every error path calls the listener without a null
 * check.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.DocumentExpand;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CustIPVVideoPreviewViewModel extends CommonViewModel {
    /**
     * Set to true by onCancelClick; the observing view decides what cancelling does.
     */
    public MutableLiveData<Boolean> cancelPhoto = new MutableLiveData<>();
    private INetworkListener networkListener;
    /**
     * Filled from the upload reply and never cleared here, so a repeated upload appends after
     * earlier entries; submitDocument reads only index 0.
     */
    private List<String> filePaths = new ArrayList<>();

    public void onCancelClick() {
        cancelPhoto.setValue(true);
    }

    public void onSubmitClick() {
        submit.setValue(true);
    }

    public GA4Logger getBaseLogger() {
        GA4Logger baseLogger = new GA4Logger();
        baseLogger.setScreeName("uploads");
        return baseLogger;
    }

    public void setNetworkListener(INetworkListener listener) {
        this.networkListener = listener;
    }

    /**
     * Looks up the IPV document type under the Person schema and falls back to 0 when no tag is
     * found, so the request is then sent with type ID 0.
     */
    private int getDocumentTypeID() {
        TagData under4FIPVDoc = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.IPV);
        if (under4FIPVDoc != null)
            return under4FIPVDoc.getID();
        return 0;
    }

    /**
     * Registers the already uploaded file as an application document, linking it to the current
     * user's party ID and the current application ID.
     */
    private void submitDocument(String docType) {
        showProgress.setValue(true);
        DocumentExpand userUnder4FIPVDoc = new DocumentExpand();
        userUnder4FIPVDoc.setDocumentTypeID(getDocumentTypeID());
        userUnder4FIPVDoc.setName(docType);
        // Needs at least one stored path; with an empty list this throws IndexOutOfBoundsException
        // before any request is made.
        userUnder4FIPVDoc.setPath(filePaths.get(0));
        // Coordinates are sent as zero, the password as an empty string and the attributes as
        // null.
        userUnder4FIPVDoc.setLatitude(0.0);
        userUnder4FIPVDoc.setLongitude(0.0);
        userUnder4FIPVDoc.setPassword("");
        userUnder4FIPVDoc.setPartyID(DIYGlobals.user.getPartyPersonID());
        userUnder4FIPVDoc.setApplicationID(DIYGlobals.getApplication().getID());
        userUnder4FIPVDoc.setDocumentAttributes(null);
        List<DocumentExpand> params = new ArrayList<>();
        params.add(userUnder4FIPVDoc);
        String url = DIYConfig.API_END_POINT + "api/Application/AddDocuments";
        // The body is a JSON array, so the single document is wrapped in a list before the
        // repository's Gson serialises it.
        String requestBody = NetworkRepository.getInstance(getContext()).getGson().toJson(params);
        NetworkRepository.getInstance(getContext()).post(url, requestBody, new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                if (networkResponse.isSuccess()) {
                    finishActivity.setValue(true);
                } else {
                    // A non-success reply and a transport failure both show the same try-again
                    // message.
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                }
            }

            @Override
            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
            }
        });
    }

    /**
     * Uploads one file under the form key "ipv". The URL carries the IPV enum value followed by
     * the current application ID as a query parameter.
     */
    public void uploadVideo(String imagesPath) {
        File path = new File(imagesPath);

        List<File> files = new ArrayList<>();
        List<String> filesKeys = new ArrayList<>();
        filesKeys.add("ipv");
        files.add(path);
        if (files.size() > 0) {
            showProgress.setValue(true);
            try {
                AppNetworkManager.getInstance(getContext()).uploadFiles(DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + TagDataEnum.IPV + "&applicationId=" + DIYGlobals.getApplication().getID(), filesKeys, files, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        showProgress.setValue(false);
                        if (networkResponse.isSuccess()) {
                            try {
                                // the server answers with the stored path of each uploaded file
                                JSONObject jsonRootObject = new JSONObject((String) networkResponse.getResponse());
                                // Every value in the reply object is added in iteration order,
                                // whatever its key. For example, the reply {"ipv":"docs/a.mp4"}
                                // gives filePaths ["docs/a.mp4"].
                                Iterator keys = jsonRootObject.keys();
                                while (keys.hasNext()) {
                                    String key = (String) keys.next();
                                    filePaths.add(jsonRootObject.getString(key));
                                }

                                // Chaining from inside the try means a failure in submitDocument
                                // is reported as a server error too.
                                submitDocument("ipv");

                            } catch (Exception e) {
                                // Reached when the reply is not a JSON object, a value is not a
                                // string, or submitDocument throws; showProgress was already
                                // lowered above.
                                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);

                            }
                        } else {
                            // A reply that arrives but is not a success is logged to the crash
                            // reporter and the error log, and the user sees the server-error text.
                            // A transport failure, handled below, shows try-again instead.
                            configureAcra(networkResponse, "Error code ");
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                            sendErrorLog("uploadFilesToServer", networkResponse);

                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        showProgress.setValue(false);
                        configureAcra(networkResponse, "Error to upload Image");
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                        sendErrorLog("uploadFilesToServer", networkResponse);
                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while starting the upload, such as building the URL
                // when no current application is set.
                showProgress.setValue(false);
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError("Please capture video", null);
        }
    }
}
