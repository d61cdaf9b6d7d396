/*
 * Collects a co-applicant's PAN and Aadhaar documents, uploads their scanned files, then registers
 * the co-applicant and those identifications with the server. The setters toggle the PAN and
 * Aadhaar panels and keep isValid true only while both are shown. A submit runs as a fixed chain:
 * callSubmit checks connectivity, uploadFilesToServer sends every file in one request, and its
 * success handler passes the returned server paths, with the names the files went under, to
 * addIdentificationCall. That call builds the body through generateModel, which fills the
 * applicantModel field while reading the Aadhaar details, and on success navigates to the
 * co-applicant details screen. Progress and error messages go out through the inherited
 * showProgress and snackBarMessage LiveData.
 */
package com.cynolin.uao.viewmodel;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CoApplicantDetailsActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.ApplicantModel;
import com.cynolin.uao.model.ApplicationIdentificationModel;
import com.cynolin.uao.model.CoApplicantDocument;
import com.cynolin.uao.model.CoApplicantIdentificationModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdTypeEnum;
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

import json.JsonParser;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CustCoapplicantDocumentViewModel extends CommonViewModel {

    /**
     * These start at false so the setters below can unbox getValue() without a null check.
     */
    public final MutableLiveData<Boolean> showPanDetails = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showAadhaarDetails = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>(false);

    /**
     * Rebuilt by generateModel on each submit; getIdentificationNumber writes the co-applicant's
     * name and gender into it, so it must exist before the identifications are built.
     */
    public ApplicantModel applicantModel;
    private List<CoApplicantDocument> documents = new ArrayList<>();
    /**
     * Document-type text placed in the upload URL; set as a side effect of each getDocumentTypeID
     * call and empty until the first one.
     */
    public String type="";

    public List<CoApplicantDocument> getDocuments() {
        return documents;
    }

    /**
     * isValid is true only when both panels are shown, e.g. PAN shown while Aadhaar is hidden
     * gives false. LiveData.setValue must be called on the main thread.
     */
    public void setShowPanDetails(boolean show) {
        showPanDetails.setValue(show);
        setValid(show && showAadhaarDetails.getValue());
    }

    public void setShowAadhaarDetails(boolean show) {
        showAadhaarDetails.setValue(show);
        setValid(showPanDetails.getValue() && show);
    }

    public void setValid(boolean valid) {
        isValid.setValue(valid);
    }

    /**
     * Stores the given list itself; deleteDocument swaps in a new filtered list rather than
     * editing this one in place.
     */
    public void setDocuments(List<CoApplicantDocument> documents) {
        this.documents = documents;
    }

    /**
     * Entry point for submission; when offline nothing is uploaded and only the offline message is
     * shown.
     */
    public void callSubmit() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);
            uploadFilesToServer();
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Flattens every document's files into parallel names and files lists and sends them in one
     * upload; documents with a null file list are skipped.
     */
    private void uploadFilesToServer() {
        List<String> names = new ArrayList<String>();
        List<File> files = new ArrayList();
        final List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).getFileList() != null) {
                // sets the type that the upload URL carries: the kind of the documents whose files go up
                getDocumentTypeID(documents.get(i).getType());
                for (int j = 0; j < documents.get(i).getFileList().size(); j++) {
                    // Each name is the document type, the document's index and the file's index,
                    // e.g. the second file of the first document gives <type>_0_1;
                    // generateIdentificationModel later finds a document's paths by looking for
                    // its type inside these names.
                    names.add(documents.get(i).getType().toString()+"_"+i+"_"+j);
                    files.add(documents.get(i).getFileList().get(j));
                }
            }
        }

        if(files.size()>0) {
            try {
                // The type field, set above by getDocumentTypeID, is appended to the URL; where
                // files of both PAN and Aadhaar go up together, they go under the last one's type.
                AppNetworkManager.getInstance(getContext()).uploadFiles(DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + type + "&applicationId=" + DIYGlobals.getApplication().getID(), names, files, new IConnectionListener() {
                    public void onResponse(ConnectionRequest req, NetworkResponse res) {
                        if (res.isSuccess()) {
                            try {
                                // The response is one JSON object whose values, taken in key
                                // order, are the stored paths; the j-th path is paired with the
                                // j-th uploaded name, which holds only if the server keeps that
                                // order.
                                JSONObject jsonObject = new JSONObject((String) res.getResponse());
                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    filePaths.add(jsonObject.getString(keys.next()));
                                }
                                addIdentificationCall(filePaths, names);
                            } catch (Exception e) {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        } else {
                            showProgress.setValue(false);
                            configureAcra(res, "Error code ");
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    public void onFailure(ConnectionRequest req, NetworkResponse res) {
                        showProgress.setValue(false);
                        configureAcra(res, "Error to upload Image");
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                    }
                });
            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        }else{
            // No document had files, so no request is made.
            showProgress.setValue(false);
            snackBarMessage.setValue("Please select document");
        }
    }

    /**
     * Second step of submission; docIds are the upload names, used to match paths back to
     * documents. The progress indicator stays on from the upload until this call finishes.
     */
    private void addIdentificationCall(List<String> filePaths, List<String> docIds) {
        CoApplicantIdentificationModel identificationModel = generateModel(filePaths, docIds);
        final String url = DIYConfig.API_END_POINT + "api/Application/AddApplicantIdentifications";
        String body= NetworkRepository.getInstance(getContext()).getGson().toJson(
                identificationModel);
        NetworkRepository.getInstance(getContext()).post(url, body,
                new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest req, NetworkResponse res) {
                        try {
                            if (res.isSuccess()) {
                                JSONObject jsonObject = new JSONObject(res.getResponse().toString());
                                // The applicant's identity arrives as a JSON string under the
                                // Result key and is parsed separately into
                                // ApplicationIdentificationModel.
                                String result = jsonObject.getString("Result");
                                JsonParser jsonParser = new JsonParser();
                                ApplicationIdentificationModel applicationIdentificationModel = (ApplicationIdentificationModel) jsonParser.parse(ApplicationIdentificationModel.class, result);
                                showProgress.setValue(false);
                                // Passes the server-assigned party and applicant IDs, which
                                // replace the zeros sent in the request, on to the details screen.
                                Bundle bundle=new Bundle();
                                bundle.putInt(CoApplicantDetailsActivity.EXTRA_PARTY_ID,applicationIdentificationModel.getApplicant().getPartyID());
                                bundle.putInt(CoApplicantDetailsActivity.EXTRA_APPLICANT_ID,applicationIdentificationModel.getApplicant().getiD());
                                navigationUtils.setValue(
                                        new Navigator(
                                                CoApplicantDetailsActivity.class,
                                                bundle,
                                                128
                                        )
                                );
                            } else {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                            }
                        } catch (JSONException e) {
                            Log.e("Error", e.getMessage());
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest req, NetworkResponse res) {
                        showProgress.setValue(false);
                        // On a conflict status the server's Result text is shown as is; if the
                        // body has no Result key no message appears and only the progress ends.
                        if (res.getStatusCode() == Constants.CONFLICT_ERROR){
                            try {
                                JSONObject jsonObject = new JSONObject(res.getErrorMsg());
                                if (jsonObject.has("Result")) {
                                    snackBarMessage.setValue(jsonObject.getString("Result"));
                                }
                            } catch (Exception e) {
                                Log.e("Error", e.getMessage());
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }else{
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
    }

    /**
     * Builds the request body: one new co-applicant with ID and party ID 0, plus one
     * identification per document in the current list, including documents that had no files.
     */
    private CoApplicantIdentificationModel generateModel(List<String> filePaths, List<String> docIds) {

        CoApplicantIdentificationModel model = new CoApplicantIdentificationModel();
        // Must come before the loop below, since getIdentificationNumber sets name and gender on
        // this object while the identifications are built.
        applicantModel= new ApplicantModel();
        TagData applicantType = TagDataType.ApplicantType.getTagDataID(TagSchemaType.Person, TagDataEnum.CoApplicant);
        applicantModel.setApplicantTypeID(applicantType.getID());
        applicantModel.setApplicationID(DIYGlobals.getApplication().getID());
        applicantModel.setiD(0);
        applicantModel.setPartyID(0);
        List<IdentificationExpand> identificationExpandList=new ArrayList<>();
        for (CoApplicantDocument document:documents){
            identificationExpandList.add(generateIdentificationModel(document,filePaths,docIds));
        }
        model.setApplicant(applicantModel);
        model.setIdentifications(identificationExpandList);
        return model;
    }

    public void scanAadhar(){
        scanAadhar.setValue(true);
    }

    /**
     * Merges all entries of a document's list into one identification: every entry's attributes
     * are appended in map order with duplicates kept, and the number comes from the last entry
     * that yields one.
     */
    private IdentificationExpand generateIdentificationModel(CoApplicantDocument document, List<String> filePaths, List<String> docIds) {
        List<IdentificationAttribute> identificationAttributeList = new ArrayList<>();
        ArrayList<Document> documentList = new ArrayList<>();
        IdentificationExpand identification = new IdentificationExpand();
        for (int i = 0; i < document.getList().size(); i++) {
            AadharModel aadharModel = document.getList().get(i);
            String num = getIdentificationNumber(aadharModel,document.getType());
            // A null number leaves an earlier one in place, so an Aadhaar entry other than the
            // front-bottom side cannot erase it.
            if (num != null) {
                identification.setNumber(num);
            }
            LinkedHashMap<String, String> attribute = aadharModel.getAttributes();
            Set<String> keys = attribute.keySet();
            for (String key : keys) {
                IdentificationAttribute identificationAttribute = new IdentificationAttribute();
                identificationAttribute.setName(key);
                identificationAttribute.setValue(attribute.get(key));
                identificationAttributeList.add(identificationAttribute);
            }
            // Matches uploaded paths to this document by substring, since a name such as
            // <type>_1_0 contains the type text. The loop runs once per list entry, so a path can
            // be built again under another entry's type as name, and only the contains check,
            // which relies on Document.equals, drops repeats.
            for (int j=0;j<filePaths.size();j++) {
                if (docIds.get(j).contains(document.getType().toString())) {
                    Document doc = new Document();
                    // Also overwrites the type field as a side effect; the upload URL was already
                    // built by this point.
                    doc.setDocumentTypeID(getDocumentTypeID(document.getType()));
                    doc.setName(aadharModel.getType());
                    doc.setPath(filePaths.get(j));
                    if(!documentList.contains(doc)) {
                        documentList.add(doc);
                    }
                }
            }
        }
        // The party ID comes from DIYGlobals.user, not from applicantModel, whose party ID is 0.
        identification.setPartyID(DIYGlobals.user.getPartyPersonID());
        identification.setIdentificationTypeID(getIdentificationTypeID(document.getType()));
        identification.setApplicationID(DIYGlobals.getApplication().getID());
        identification.setAttributes(identificationAttributeList);
        identification.setDocuments(documentList);
        return identification;
    }

    /**
     * Returns the identification number an entry contributes, or null.
     */
    private String getIdentificationNumber(AadharModel aadharModel, EIdentification type) {
        switch (type){
            case CoApplicantAadhaar:
                // Only the front-bottom Aadhaar side supplies the name, gender and number; every
                // other side returns null.
                if(aadharModel.getType().equals(IdTypeEnum.AadhaarFrontBottom.toString())) {
                    applicantModel.setName(aadharModel.getDetails().getName());
                    try {
                        // valueOf throws for a null or unknown gender text; the catch logs it and
                        // leaves the gender unset. The gender is stored as the enum ordinal, so
                        // reordering EGenderEnum's constants changes the stored value.
                        EGenderEnum genderEnum = EGenderEnum.valueOf(aadharModel.getDetails().getGenderr());
                        if(genderEnum !=null){
                            applicantModel.setGender(genderEnum.ordinal());
                        }
                    }catch (Exception e){
                        Log.i(getClass().getSimpleName(),e.toString());
                    }
                    return aadharModel.getDetails().getAadhaarNo();
                }
                return null;
            case CoApplicantPan:
                // Every PAN entry returns its PAN number, so with several entries the last one
                // wins.
                return aadharModel.getDetails().getPanNo();
            default:return null;
        }
    }

    /**
     * Maps a document kind to its identification-type tag ID, returning 0 when no tag is found or
     * the kind is neither Aadhaar nor PAN.
     */
    private int getIdentificationTypeID(EIdentification type) {
        TagData tagData;
        switch (type){
            case CoApplicantAadhaar:
                tagData = TagDataType.IdentificationType.getTagDataID(
                        TagSchemaType.Person,
                        TagDataEnum.Aadhar
                );
                if (tagData != null) {
                    return tagData.getID();
                }
                // no Aadhaar tag: falls through to the PAN lookup
            case CoApplicantPan:
                tagData = TagDataType.IdentificationType.getTagDataID(
                        TagSchemaType.Person,
                        TagDataEnum.PAN
                );
                return (tagData != null) ? tagData.getID() : 0;
            default: return 0;
        }
    }

    /**
     * Returns the document-type tag ID and sets the type field used in the upload URL. When the
     * Aadhaar card tag is missing, the fall-through also leaves the field holding the PAN card
     * text.
     */
    public int getDocumentTypeID(EIdentification type) {
        TagData tagData;
        switch
        (type) {
            case CoApplicantAadhaar:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);
                this.type= String.valueOf(TagDataEnum.AadharCard);
                if (tagData != null) {
                    return tagData.getID();
                }
                // no Aadhaar card tag: falls through to the PAN card lookup
            case CoApplicantPan:
                tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PANCard);
                this.type= String.valueOf(TagDataEnum.PANCard);
                return (tagData != null) ? tagData.getID() : 0;
            default: return 0;
        }
    }

    /**
     * Asks the view to open the identification screen for an Aadhaar entry; the extra carries the
     * enum's string form.
     */
    public void addAadhaar() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE,EIdentification.CoApplicantAadhaar.toString());
        navigationUtils.setValue(new Navigator(Navigator.NavigationAction.startActivity,
                CustIdentificationActivity.class, bundle));
    }

    public void addPan() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE,EIdentification.CoApplicantPan.toString());
        navigationUtils.setValue(new Navigator(Navigator.NavigationAction.startActivity,
                CustIdentificationActivity.class, bundle));
    }

    /**
     * Builds a new list without the given kind and swaps it in, so a list returned earlier by
     * getDocuments keeps its old contents.
     */
    private void deleteDocument(EIdentification type) {
        try {
            List<CoApplicantDocument> newDocumentList = new ArrayList<>();
            for (CoApplicantDocument document : documents) {
                if (document.getType() != type) {
                    newDocumentList.add(document);
                }
            }
            setDocuments(newDocumentList);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Hiding the panel also makes isValid false.
     */
    public void deleteAadhaar() {
        deleteDocument(EIdentification.CoApplicantAadhaar);
        setShowAadhaarDetails(false);
    }

    public void deletePan() {
        deleteDocument(EIdentification.CoApplicantPan);
        setShowPanDetails(false);
    }
}
