/*
 * Runs the capture-and-upload flow for identity documents, a profile picture, a signature, a
 * cheque leaf and a service request, exposing button events to the view through LiveData.
 * submitCall checks connectivity and then branches on typeEnum. Profile and signature files go to
 * a multi-file upload and then AddDocuments. A cheque goes to its own extraction endpoint.
 * Identity sides go to an extraction endpoint, are validated and collected, and navigate either
 * asks for the next side or uploads all files and posts an identification built from the collected
 * results. The lists list, fileList and filePaths build up across calls until clear() resets them,
 * and every outcome is reported through networkListener.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.ChequeResponseModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.DocumentExpand;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdTypeEnum;
import com.cynolin.uao.model.IdentificationAttribute;
import com.cynolin.uao.model.IdentificationExpand;
import com.cynolin.uao.model.ResponseModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Besides its own fields, it uses getContext, showProgress, showDailog, finishActivity,
 * configureAcra and sendErrorLog, which are not declared in this class.
 */
public class CustIdentificationViewModel extends CommonViewModel {

    /**
     * Holds captureFromCamera or captureFromGalary, set by the two capture click handlers; an
     * observer decides how to capture.
     */
    public MutableLiveData<CustIdentificationViewModel.UIState> capturePhoto = new MutableLiveData<>();

    /**
     * Only ever set to cancel here, just as submitPhoto below is only ever set to done.
     */
    public MutableLiveData<CustIdentificationViewModel.UIState> cancelPhoto = new MutableLiveData<>();
    public MutableLiveData<CustIdentificationViewModel.UIState> submitPhoto = new MutableLiveData<>();
    /**
     * Validated extraction results in the order they were accepted, one or more per accepted
     * upload. Its size drives navigate, and index i is paired with fileList and filePaths index i
     * when building upload keys and documents.
     */
    private List<AadharModel> list;
    /**
     * Set only by clear(), which assigns the front-side title for passport and Aadhaar.
     */
    public final MutableLiveData<String> titleBefore = new MutableLiveData<>();

    public final MutableLiveData<String> titleAfter = new MutableLiveData<>();
    public final MutableLiveData<Boolean> captureEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCamera = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showGalleryOption = new MutableLiveData<>();

    /**
     * The current capture, read by every upload path through getFile; openBackPage sets it to null
     * so the next side starts empty.
     */
    private File file;

    private String successDesc;
    private IdTypeEnum selectedAadharType;
    private String type;
    private EIdentification typeEnum;
    /**
     * Server paths parsed from the multi-file upload response, in the order the response keys are
     * iterated; submitDocument reads only index 0, and generateIdentificationModel may pad it.
     */
    private List<String> filePaths;
    /**
     * Files accepted so far; uploadFilesToServer sends one part per entry, in this order.
     */
    private List<File> fileList;
    /**
     * Receives every success and error from this class and is called without a null check, so it
     * must be set before submitCall.
     */
    private INetworkListener networkListener;

    /**
     * Default base name; clear() replaces it for passport and Aadhaar.
     */
    private String fileName = "pan_card_pic";
    /**
     * Multipart keys for profile, cheque and signature uploads, also used as document names in
     * submitDocument.
     */
    private String profileFileName = "profile_pic";
    private String chequeFileName = "Cheque Leaf";
    private String signatureFileName = "personal_signature";

    /**
     * Asset read by mockData; clear() points it at a per-type file.
     */
    private String localFile = "PanDetail.json";

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getSuccessDesc() {
        return successDesc;
    }

    public void setSuccessDesc(@NonNull String successDesc) {
        this.successDesc = successDesc;
    }

    public IdTypeEnum getSelectedAadharType() {
        return selectedAadharType;
    }

    public void setSelectedAadharType(IdTypeEnum selectedAadharType) {
        this.selectedAadharType = selectedAadharType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * Lists start empty so the add and addAll calls elsewhere never meet null.
     */
    public CustIdentificationViewModel() {
        this.list = new ArrayList<>();
        filePaths = new ArrayList<>();
        fileList = new ArrayList<>();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<AadharModel> getList() {
        return list;
    }

    public void setList(List<AadharModel> list) {
        this.list = list;
    }

    /**
     * Maps the Pan type name, in any letter case, to "PAN" for user messages and returns every
     * other type unchanged; a null type throws NullPointerException.
     */
    public String getIType() {

        if (type.equalsIgnoreCase(EIdentification.Pan.toString())) {
            return "PAN";
        } else {
            return type;
        }
    }

    public EIdentification getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(EIdentification typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * Looks up the DocumentType tag ID for typeEnum under the Person schema. For example, Pan with
     * no PANCard tag tries ProfilePicture, then ChequeLeaf, then PersonalSignature before giving
     * up. Types outside the switch, such as ServiceRequest, return 0, and a null typeEnum throws
     * NullPointerException.
     */
    public int getDocumentTypeID() {

        TagData tagData = null;
        // When no tag is found for a type, the lookup falls through to the next type
        switch (typeEnum) {
            case Passport:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
                if (tagData != null) {
                    return tagData.getID();
                }
            case Aadhaar:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);
                if (tagData != null) {
                    return tagData.getID();
                }
            case Pan:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PANCard);
                if (tagData != null) {
                    return tagData.getID();
                }
            case Profile:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ProfilePicture);
                if (tagData != null) {
                    return tagData.getID();
                }
            case ChequeLeaf:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ChequeLeaf);
                if (tagData != null) {
                    return tagData.getID();
                }
            case PersonalSignature:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PersonalSignature);
                if (tagData != null) {
                    return tagData.getID();
                }
                break;
        }
        // Reached when no lookup in the chain found a tag or the type has no case.
        return 0;

    }

    /**
     * The click handlers ignore the View and only post a state; the observing view does the real
     * work.
     */
    public void captureFromCamera(View v) {
        capturePhoto.setValue(UIState.captureFromCamera);
    }

    public void captureFromGalary(View v) {
        capturePhoto.setValue(UIState.captureFromGalary);
    }

    public void cancelPic(View v) {
        cancelPhoto.setValue(UIState.cancel);
    }

    public void submit(View v) {
        submitPhoto.setValue(UIState.done);
    }

    /**
     * Requires typeEnum and, for every branch except cheque-free offline cases, a captured file.
     */
    public void submitCall() {
        // The offline check comes first, so nothing is added to fileList when there is no
        // connection.
        if (InternetUtils.getInstance(getContext()).available()) {
            switch (typeEnum) {
                case Profile:
                case PersonalSignature:
                    // The file must be in fileList before the call, because uploadFilesToServer
                    // builds its parts only from fileList.
                    fileList.add(getFile());
                    // Profile and signature both send the ProfilePicture tag name; their document
                    // type ID still differs later through getDocumentTypeID.
                    uploadFilesToServer(String.valueOf(TagDataEnum.ProfilePicture));
                    break;
                case ChequeLeaf:
                    uploadCheque();
                    break;
                case ServiceRequest:
                    // No upload for this type; the file is kept and navigate picks the next step
                    // by ordinal.
                    fileList.add(getFile());
                    navigate();
                    break;
                default:
                    // Passport, Aadhaar, Pan and any other unlisted type go through extraction and
                    // validation.
                    uploadToKarza();
                    break;
            }
        } else {
            // Offline is reported with a null response.
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_offline), null);
        }

    }

    /**
     * Sends the single captured file for extraction. Results are appended to list only once
     * validated, with the file, so a rejected side does not count toward the side totals used by
     * navigate.
     */
    private void uploadToKarza() {
        // This outer catch handles only exceptions thrown while starting the upload; results come
        // through the callbacks.
        try {
            String url = DIYConfig.DOCUMENT_UPLOAD_API;
            AppNetworkManager.getInstance(getContext()).uploadFile(url, "file", getFile(), new IConnectionListener() {
                @Override
                public void onResponse(@NonNull ConnectionRequest connectionRequest, @NonNull NetworkResponse networkResponse) {
                    if (networkResponse.isSuccess()) {
                        try {
                            String response = (String) networkResponse.getResponse();

                            // The local list shadows the field, so the field is reached as
                            // CustIdentificationViewModel.this.list.
                            ResponseModel r = NetworkRepository.getInstance(getContext()).getGson().fromJson(ResponseModel.class, response);
                            List<AadharModel> list = r.getResult();
                            if (list != null && list.size() > 0) {
                                // Only the first result is checked, first against the type and
                                // selected side, then for identity, and each failure has its own
                                // message. When both checks pass, all results are appended. For
                                // example, a response with one result grows list from 0 to 1 and
                                // fileList from 0 to 1 before navigate.
                                if (list.get(0).isValid(getTypeEnum(), getSelectedAadharType())) {

                                    if (list.get(0).isValidIdentity(getTypeEnum())) {
                                        CustIdentificationViewModel.this.list.addAll(list);
                                        fileList.add(getFile());
                                        navigate();
                                    } else {
                                        networkListener.onNetworkError("Failed to get identity please re-upload ", networkResponse);
                                    }
                                } else {
                                    networkListener.onNetworkError("Please upload valid " + getIType(), networkResponse);
                                }
                            } else {
                                networkListener.onNetworkError("Please upload valid " + getIType(), networkResponse);
                            }

                        } catch (Exception e) {
                            // Any exception while parsing or handling the response, including a
                            // null result object, is shown as an invalid-document message with the
                            // exception attached.
                            networkListener.onNetworkError(StringHelper.newStringBuilder("Please upload valid ").append(getIType()).toString(), e);
                        }
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), networkResponse);
                    }
                }

                @Override
                public void onFailure(@NonNull ConnectionRequest connectionRequest, @NonNull NetworkResponse networkResponse) {
                    Log.i(getClass().getSimpleName(), "Error to upload Image");
                    // A CONFLICT_ERROR response carries a JSON error body whose Result string is
                    // shown as is. A body without Result, a body that cannot be parsed, or any
                    // other status falls back to the generic server error.
                    if (networkResponse.getStatusCode() == Constants.CONFLICT_ERROR) {
                        try {
                            JSONObject obj = new JSONObject(networkResponse.getErrorMsg());
                            if (obj.has("Result")) {
                                String msg = obj.getString("Result");
                                networkListener.onNetworkError(msg, null);
                            } else {
                                networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error), null);
                            }
                        } catch (Exception e1) {
                            Log.e("Error", e1.getMessage());
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                        }
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                    }
                }
            });
        } catch (Exception e) {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
        }
    }

    /**
     * Builds parallel key and file lists from fileList and sends them in one multipart request.
     * For identity types the key for file i is list.get(i).getType(), so list needs at least as
     * many entries as fileList. For example, Aadhaar front and back with fileList [f0, f1] and
     * list [r0, r1] gives keys [r0 type, r1 type].
     */
    private void uploadFilesToServer(String tagName) {
        List<String> keys = new ArrayList<>();
        List<File> vals = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            if (getTypeEnum() == EIdentification.Profile) {
                keys.add(profileFileName);
            } else if (getTypeEnum() == EIdentification.ChequeLeaf) {
                keys.add(chequeFileName);
            } else if (getTypeEnum() == EIdentification.PersonalSignature) {
                keys.add(signatureFileName);
            } else {
                keys.add(list.get(i).getType());
            }
            vals.add(fileList.get(i));
        }
        // An empty fileList stops here with a "Please select" message and no request.
        if(vals.size()<=0)
        {
            networkListener.onNetworkError(StringHelper.newStringBuilder("Please select ").append(getIType()).toString(), null);
            return;
        }


        try {

            // The tag name and the current application ID go into the query string, so
            // DIYGlobals.getApplication() must be set.
            String url = DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + tagName + "&applicationId=" + DIYGlobals.getApplication().getID();
            AppNetworkManager.getInstance(getContext()).uploadFiles(url, keys, vals, new IConnectionListener() {
                @Override
                public void onResponse(@NotNull ConnectionRequest connectionRequest, @NotNull NetworkResponse networkResponse) {
                    if (networkResponse.isSuccess()) {
                        try {
                            String res = (String) networkResponse.getResponse();
                            JSONObject jsonObject = new JSONObject(res);
                            // Every value of the top-level response object is appended to
                            // filePaths, whatever its key.
                            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                                String key = iter.next();
                                filePaths.add(jsonObject.getString(key));
                            }
                            // Identity types post the identification model; profile, cheque and
                            // signature post a single document under their own name.
                            switch (typeEnum) {
                                case Passport:
                                case Pan:
                                case Aadhaar:
                                    addIdentificationCall();
                                    break;
                                case Profile:
                                    submitDocument(profileFileName);
                                    break;
                                case ChequeLeaf:
                                    submitDocument(chequeFileName);
                                    break;
                                case PersonalSignature:
                                    submitDocument(signatureFileName);
                                    break;
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a failure inside the follow-up calls is reported
                            // as a server error.
                            networkListener.onNetworkError((StringHelper.getAppResources().getString(R.string.uao_alert_server_error)), null);
                        }
                    } else {
                        // Non-success responses are reported to the crash tooling and the error
                        // log as well as to the listener.
                        configureAcra(networkResponse, "Error code ");
                        networkListener.onNetworkError((StringHelper.getAppResources().getString(R.string.uao_alert_server_error)), null);

                        sendErrorLog("uploadFilesToServer", networkResponse);

                    }
                }

                @Override
                public void onFailure(@NotNull ConnectionRequest connectionRequest, @NotNull NetworkResponse networkResponse) {
                    configureAcra(networkResponse, "Error to upload Image");
                    // Transport failures show the try-again text rather than the server-error
                    // text.
                    networkListener.onNetworkError((StringHelper.getAppResources().getString(R.string.lang_try_again)), null);

                    sendErrorLog("uploadFilesToServer", networkResponse);

                }
            });
        } catch (Exception e) {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
        }

    }

    /**
     * Posts one DocumentExpand built from the first uploaded path, with latitude and longitude 0
     * and an empty password. It needs filePaths non-empty and both DIYGlobals.user and the current
     * application set. Success passes the raw response to the listener.
     */
    private void submitDocument(String name) {
        DocumentExpand document = new DocumentExpand();
        document.setDocumentTypeID(getDocumentTypeID());
        document.setName(name);
        document.setPath(filePaths.get(0));
        document.setLatitude(0);
        document.setLongitude(0);
        document.setPassword("");
        document.setPartyID(DIYGlobals.user.getPartyPersonID());
        document.setApplicationID(DIYGlobals.getApplication().getID());

        // The model is wrapped in a list, so the JSON body is an array with one element.
        ArrayList<DocumentExpand> docCreateModelList = new ArrayList<>();
        docCreateModelList.add(document);
        String url = DIYConfig.API_END_POINT + "api/Application/AddDocuments";
        String data = NetworkRepository.getInstance(getContext()).getGson().toJson(docCreateModelList);
        NetworkRepository.getInstance(getContext()).post(url, data, new IConnectionListener() {
            @Override
            public void onFailure(@NonNull ConnectionRequest request, @NonNull NetworkResponse response) {
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);

            }

            @Override
            public void onResponse(@NonNull ConnectionRequest request, @NonNull NetworkResponse response) {
                if (response.isSuccess()) {
                    networkListener.onNetworkSuccess(response);
                } else {
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);

                }
            }
        });
    }

    /**
     * Posts the model from generateIdentificationModel. A CONFLICT_ERROR failure shows the Result
     * text from the error body, and every other failure shows the try-again text.
     */
    private void addIdentificationCall() {
        IdentificationExpand model = generateIdentificationModel();
        String url = DIYConfig.API_END_POINT + "api/Application/AddIdentification";
        String data = NetworkRepository.getInstance(getContext()).getGson().toJson(model);
        NetworkRepository.getInstance(getContext()).post(url, data, new IConnectionListener() {
            @Override
            public void onFailure(@NonNull ConnectionRequest request, @NonNull NetworkResponse response) {
                if (response.getStatusCode() == Constants.CONFLICT_ERROR) {
                    try {
                        JSONObject obj = new JSONObject(response.getErrorMsg());
                        if (obj.has("Result")) {
                            String msg = obj.getString("Result");
                            networkListener.onNetworkError(msg, null);
                        } else {
                            networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.lang_try_again), null);
                        }
                    } catch (Exception e1) {
                        Log.e("Error", e1.getMessage());
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    }
                } else {
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                }
            }

            @Override
            public void onResponse(@NonNull ConnectionRequest req, @NonNull NetworkResponse response) {
                if (response.isSuccess()) {
                    networkListener.onNetworkSuccess(response);

                } else {
                    networkListener.onNetworkError((StringHelper.getAppResources().getString(R.string.lang_try_again)), null);
                }
            }
        });
    }

    /**
     * Same fall-through lookup as getDocumentTypeID but over IdentificationType tags, with the
     * chain ending at PAN; other types return 0.
     */
    private int getIdentificationTypeID() {
        TagData tagData = null;
        // When no tag is found for a type, the lookup falls through to the next type
        switch (typeEnum) {
            case Passport:
                tagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
                if (tagData != null) {
                    return tagData.getID();
                }
            case Aadhaar:
                tagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Aadhar);
                if (tagData != null) {
                    return tagData.getID();
                }
            case Pan:
                tagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.PAN);
                if (tagData != null) {
                    return tagData.getID();
                }
                break;
        }
        return 0;

    }

    /**
     * Passport and Aadhaar scan every result and keep the number from the last one whose type
     * matches the front or front-bottom side, so the result is null if none matches. Pan takes the
     * PAN number of the first result. Other types return null.
     */
    private String getIdentificationNumber() {
        switch (typeEnum) {
            case Passport:
                String pNo = null;
                for (AadharModel aadharModel : list) {
                    // Spaces are stripped so that a type such as "Aadhaar Front Bottom" becomes
                    // the constant name AadhaarFrontBottom. A name that matches no constant throws
                    // IllegalArgumentException.
                    IdTypeEnum idTypeEnum = IdTypeEnum.valueOf(aadharModel.getType().replaceAll(" ", ""));

                    switch (idTypeEnum) {
                        case PassportFront:
                            pNo = aadharModel.getDetails().getPassportNum();
                            break;
                        default:
                            break;

                    }
                }
                return pNo;
            case Aadhaar:
                String aId = null;
                for (AadharModel aadharModel : list) {
                    IdTypeEnum idTypeEnum = IdTypeEnum.valueOf(aadharModel.getType().replaceAll(" ", ""));

                    switch (idTypeEnum) {
                        case aadhaar_front_bottom:
                        case AadhaarFrontBottom:
                            aId = aadharModel.getDetails().getAadhaarNo();
                            break;
                        default:
                            break;

                    }
                }
                return aId;
            case Pan:
                return this.list.get(0).getDetails().getPanNo();
        }
        return null;
    }

    /**
     * Flattens the attributes of every result into one list, in result order and without removing
     * duplicate names. It also creates one document per result, named by the result type and
     * sharing one document type ID. Result i is paired with filePaths index i.
     */
    private IdentificationExpand generateIdentificationModel() {
        ArrayList<IdentificationAttribute> identificationAttributeArrayList = new ArrayList<>();
        ArrayList<Document> documents = new ArrayList<>();
        // Captured before the loop, so every index at or past the original path count triggers
        // padding.
        int nKarzaFiles = filePaths.size();
        Document document;
        IdentificationAttribute identificationAttribute;
        for (int i = 0; i < this.list.size(); i++) {
            AadharModel am = this.list.get(i);
            LinkedHashMap<String, String> tempMap = am.getAttributes();
            for (String key : tempMap.keySet()) {
                identificationAttribute = new IdentificationAttribute();
                identificationAttribute.setName(key);
                identificationAttribute.setValue(tempMap.get(key));
                identificationAttributeArrayList.add(identificationAttribute);
            }

            document = new Document();
            document.setDocumentTypeID(getDocumentTypeID());
            document.setName(am.getType());
            if (i >= nKarzaFiles) {
                // Pads the field filePaths with the first path. For example, with 2 results and 1
                // path, i=1 appends p0, giving [p0, p0], so document 1 also uses p0. With no paths
                // at all, get(0) throws IndexOutOfBoundsException.
                filePaths.add(filePaths.get(0));

            }
            document.setPath(filePaths.get(i));
            documents.add(document);
        }

        IdentificationExpand identificationExpand = new IdentificationExpand();
        identificationExpand.setPartyID(DIYGlobals.user.getPartyPersonID());
        identificationExpand.setIdentificationTypeID(getIdentificationTypeID());
        identificationExpand.setNumber(getIdentificationNumber());
        identificationExpand.setApplicationID(DIYGlobals.getApplication().getID());
        identificationExpand.setAttributes(identificationAttributeArrayList);
        identificationExpand.setDocuments(documents);
        return identificationExpand;
    }

    /**
     * Sends the single file to the cheque endpoint and does not touch list, fileList or filePaths.
     * Success is reported only when the parsed status equals "101", and the listener then gets the
     * parsed model rather than the raw response. A null status throws inside the try and is shown
     * as an invalid-document message.
     */
    private void uploadCheque() {
        try {
            String url = DIYConfig.CHEQUE_UPLOAD_API;
            AppNetworkManager.getInstance(getContext()).uploadFile(url, "file", getFile(), new IConnectionListener() {
                @Override
                public void onResponse(@NonNull ConnectionRequest connectionRequest, @NonNull NetworkResponse networkResponse) {
                    if (networkResponse.isSuccess()) {
                        try {
                            String response = (String) networkResponse.getResponse();

                            ChequeResponseModel r = NetworkRepository.getInstance(getContext()).getGson().fromJson(ChequeResponseModel.class, response);
                            if (r.getStatus().equals("101")) {
                                networkListener.onNetworkSuccess(r);
                            } else {
                                networkListener.onNetworkError("Failed to get identity please re-upload ", networkResponse);
                            }

                        } catch (Exception e) {
                            networkListener.onNetworkError(StringHelper.newStringBuilder("Please upload valid ").append(getIType()).toString(), e);
                        }
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), networkResponse);
                    }
                }

                @Override
                public void onFailure(@NonNull ConnectionRequest connectionRequest, @NonNull NetworkResponse networkResponse) {
                    Log.i(getClass().getSimpleName(), "Error to upload Image");
                    // Same conflict handling as the extraction upload: the Result text from the
                    // error body, otherwise the generic server error.
                    if (networkResponse.getStatusCode() == Constants.CONFLICT_ERROR) {
                        try {
                            JSONObject obj = new JSONObject(networkResponse.getErrorMsg());
                            if (obj.has("Result")) {
                                String msg = obj.getString("Result");
                                networkListener.onNetworkError(msg, null);
                            } else {
                                networkListener.onNetworkError(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error), null);
                            }
                        } catch (Exception e1) {
                            Log.e("Error", e1.getMessage());
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                        }
                    } else {
                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                    }
                }
            });
        } catch (Exception e) {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
        }
    }

    /**
     * Chooses the next step after an accepted side, from typeEnum's ordinal and the number of
     * results collected. Some cases upload right away, some hand fileList and list to the global
     * identification listener and close without any upload, and some first ask for a second side.
     * Ordinals with no case do nothing.
     */
    private void navigate() {
        // Cases are ordinals of EIdentification
        switch (typeEnum.ordinal()) {
            case 11:
            case 1:
                // Each accepted upload result is appended to list, so the size counts sides. The
                // first side alone yields 1 and goes to openBackPage. After the second side it is
                // 2 or more and the files are sent.
                if (list.size() >= 2) {
                    // Both of these ordinals upload under the AadharCard tag name.
                    uploadFilesToServer(String.valueOf(TagDataEnum.AadharCard));
                } else {
                    openBackPage();
                }
                break;
            case 0:
                uploadFilesToServer(String.valueOf(TagDataEnum.PANCard));
                break;
            case 10:
            case 3:
            case 4:
                // The data is handed over before finishActivity is signalled, so the receiver has
                // it before the screen closes.
                DIYGlobals.identificationListener.onIdentificationDone(fileList, list, getTypeEnum().toString());
                finishActivity.setValue(true);
                break;
            case 5:
                // Same two-side rule as the first case, but the finish is local and nothing is
                // uploaded.
                if (list.size() >= 2) {
                    DIYGlobals.identificationListener.onIdentificationDone(fileList, list, getTypeEnum().toString());
                    finishActivity.setValue(true);
                } else {
                    openBackPage();
                }
                break;
        }
    }

    /**
     * Prepares for the next side. It clears the file so a new capture replaces it, hides progress,
     * and shows a dialog with the name from the first result, so list must not be empty.
     */
    private void openBackPage() {
        setFile(null);
        showProgress.setValue(false);
        showDailog.setValue(list.get(0).getDetails().getName());
    }

    /**
     * Takes the same path as a successful extraction, using results from the localFile asset, but
     * without validation and without adding to fileList. With an empty result list, navigate may
     * reach openBackPage and fail on list.get(0).
     */
    private void mockData() {
        String pData = Utils.loadJSONFromAsset(DIY.getInstance().getContext(), localFile);
        ResponseModel r = new JsonParser().fromJson(ResponseModel.class, pData);
        List<AadharModel> list = r.getResult();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        navigate();
    }

    /**
     * Resets all collected state for a fresh capture. Passport and Aadhaar also get their
     * front-side title, file name and asset, while other types keep the previous values. A null
     * typeEnum throws NullPointerException.
     */
    public void clear() {
        this.list.clear();
        fileList.clear();
        filePaths.clear();

        switch (getTypeEnum()) {
            case Passport:
                titleBefore.setValue(StringHelper.getAppResources().getString(R.string.lang_passport_front_title));
                setFileName("passportFront_pic");
                setLocalFile("passportFront.json");
                break;
            case Aadhaar:
                titleBefore.setValue(StringHelper.getAppResources().getString(R.string.lang_aadhar_front_title));
                setFileName("aadharFront_pic");
                setLocalFile("Aadharfront.json");
                break;
        }
    }

    /**
     * The states posted through capturePhoto, cancelPhoto and submitPhoto.
     */
    public enum UIState {
        open, captureFromCamera, captureFromGalary, cancel, done
    }

}
