/*
 * Builds the screen state for attaching salary slip, Form 16 and other income proof documents to
 * the current application. addSections makes one section per type and then calls fetchAttachments,
 * which loads the application's existing documents of those types from the OData service into list
 * and publishes them through attachmentList. onConfirmClick gathers the attachments not yet
 * uploaded and passes them to uploadFilesToServer. The paths returned by the upload feed
 * addDocumentsApiCall, which registers the documents and sets submit on success. showProgress and
 * snackBarMessage, inherited from CommonViewModel, report progress and errors at each step.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AttachmentSectionModel;
import com.cynolin.uao.model.DocumentExpand;
import com.cynolin.uao.model.EOtherAttachmentType;
import com.cynolin.uao.model.OtherAttachmentModel;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CustOtherAttachmentViewModel extends CommonViewModel {
    /**
     * selectedAttachmentIndex starts at -1 from the constructor and selectedSectionID at the int
     * default of 0; both are only stored and returned here.
     */
    private int selectedAttachmentIndex, selectedSectionID;
    //Live Data
    public MutableLiveData<List<OtherAttachmentModel>> attachmentList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableConfirm = new MutableLiveData<>();//to enable confirm button
    //Variable for holding data
    private List<OtherAttachmentModel> list = new ArrayList<>();
    private List<AttachmentSectionModel> sectionList = new ArrayList<>();//it's used for holding section
    /**
     * Prefix for the temporary part names of uploaded files, giving OtherAttachment_1,
     * OtherAttachment_2 and so on.
     */
    private String fileName = "OtherAttachment";

    /**
     * constructor
     */
    public CustOtherAttachmentViewModel() {
        selectedAttachmentIndex = -1;
    }

    /**
     * Method to add documents to application via api
     *
     * @param ids
     * @param names
     * @param paths
     * @param documentTypeIDs
     */
    private void addDocumentsApiCall(final List<Integer> ids, final List<String> names, List<String> paths, List<Integer> documentTypeIDs) {
        // The four lists are read by position, so each index must describe one document. Both
        // callbacks hide the progress shown since onConfirmClick, and only a successful response
        // sets submit, which ends the confirm flow.
        List<DocumentExpand> documents = generateDocumentList(ids, names, paths, documentTypeIDs);//getting document from list
        String jsonData = NetworkRepository.getInstance(getContext()).getGson().toJson(documents);//converting documents to json
        String url = DIYConfig.API_END_POINT + "api/Application/AddDocuments";//url to be hit
        NetworkRepository.getInstance(getContext()).post(url, jsonData, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
            }

            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                if (networkResponse.isSuccess()) {
                    submit.setValue(true);
                } else {
                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                }
            }
        });
    }

    /**
     * Method to generate document list for request
     *
     * @param ids
     * @param names
     * @param paths
     * @param documentTypeIDs
     * @return
     */
    private List<DocumentExpand> generateDocumentList(List<Integer> ids, List<String> names, List<String> paths, List<Integer> documentTypeIDs) {
        // The loop is bounded by paths.size(), so extra ids, names or type IDs are ignored, and
        // fewer of them makes get throw IndexOutOfBoundsException. The party and application IDs
        // are the same on every document, as are the fixed latitude, longitude and password
        // values.
        Integer partyPersonID = DIYGlobals.user.getPartyPersonID();//fetching Party Person ID
        List<DocumentExpand> documents = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            DocumentExpand document = new DocumentExpand();
            document.setID(ids.get(i));
            document.setDocumentTypeID(documentTypeIDs.get(i));
            document.setName(names.get(i));
            document.setPath(paths.get(i));
            document.setLatitude(0);
            document.setLongitude(0);
            document.setPassword("");
            document.setPartyID(partyPersonID);
            document.setApplicationID(DIYGlobals.getApplication().getID());
            documents.add(document);
        }
        return documents;
    }

    /**
     * Method used for building the OData filter for attachment data
     *
     * @return
     */
    private String getAttachmentData() {
        //getting tag data for each section
        String salarySlipIds = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.SalarySlip).getID() + "";
        // Uses the same three document types that addSections turns into sections.
        String form16Ids = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Form16).getID() + "";
        String incomeProofIds = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherIncomeProof).getID() + "";
        //OData filter formate data generation
        String tagDataFilter = " and (Document/DocumentTypeID eq " + salarySlipIds;
        tagDataFilter += " or Document/DocumentTypeID eq " + form16Ids;
        tagDataFilter += " or Document/DocumentTypeID eq " + incomeProofIds + ")";
        // With type IDs of 7, 8 and 9 the result is " and (Document/DocumentTypeID eq 7 or
        // Document/DocumentTypeID eq 8 or Document/DocumentTypeID eq 9) &$expand=Document", which
        // is appended after the ApplicationID condition in fetchAttachments.
        String expandfilter = " &$expand=Document";
        return tagDataFilter + expandfilter;
    }

    /**
     * Method to upload file to server
     *
     * @param ids
     * @param names
     * @param files
     * @param documentTypeIDs
     */
    private void uploadFilesToServer(final List<Integer> ids, final List<String> names, List<File> files, final List<Integer> documentTypeIDs) {
        try {
            List<File> fileList = new ArrayList<>();//list of file
            List<String> tempNames = new ArrayList<>();//Attachment name created to identify
            // identified with file name during response is generated while server request
            for (int i = 0; i < files.size(); i++) {
                // Part names are positional, so the first file goes up as OtherAttachment_1;
                // document IDs and names stay in ids and names for the later call.
                tempNames.add(fileName + "_" + (i + 1));
                File file;
                file = files.get(i);//file
                fileList.add(file);
            }
            //Hitting api for upload file to server
            AppNetworkManager.getInstance(getContext()).uploadFiles(DIYConfig.DOCUMENT_UPLOAD_FILE_URL, tempNames, fileList, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                    showProgress.setValue(false);
                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                    // On success the progress is left on, because addDocumentsApiCall hides it
                    // when the second request ends.
                    if (networkResponse.isSuccess()) {
                        try {
                            // The body is parsed as a JSON object whose values are taken as stored
                            // paths in key iteration order and then paired with ids by index. The
                            // keys are discarded. A body that is not a JSON object, or an index
                            // mismatch while building the documents, lands in the catch below.
                            JSONObject document = new JSONObject((String) networkResponse.getResponse());
                            List<String> paths = new ArrayList<>();
                            Iterator<String> keys = document.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = document.getString(key);
                                paths.add(value);
                            }
                            addDocumentsApiCall(ids, names, paths, documentTypeIDs);
                        } catch (Exception e) {
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    } else {
                        showProgress.setValue(false);
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                    }
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown in the try block while the lists are built and the upload
            // is started.
            Log.e("Error", e.getMessage());
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
        }

    }

    /**
     * Method used for add sections to list
     */
    public void addSections() {
        // Progress stays on until fetchAttachments ends in one of its branches. Each call appends
        // three more sections, so a second call leaves duplicates.
        showProgress.setValue(true);
        List<TagData> tagList = new ArrayList<>();
        TagData salarySlipData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.SalarySlip);
        TagData form16Data = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Form16);
        TagData incomeProof = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherIncomeProof);
        tagList.add(salarySlipData);//add salary slip
        tagList.add(form16Data);//add form16
        tagList.add(incomeProof);//add incomeProof
        for (TagData tagData : tagList) {
            // The enum constant name found for the tag must also exist in EOtherAttachmentType, or
            // valueOf throws IllegalArgumentException. The section takes its ID from the tag and
            // its name, description and valid size from the attachment type.
            TagDataEnum tagDataEnum = TagDataEnum.getTagDataEnum(tagData.getName());
            EOtherAttachmentType documentType = EOtherAttachmentType.valueOf(tagDataEnum.name());
            AttachmentSectionModel section = new AttachmentSectionModel(tagData.getID(), documentType.getName(), documentType.getDescription(), documentType.getValidSize());
            sectionList.add(section);
        }
        // Sections are filled before the fetch starts, so they are already in sectionList when
        // attachmentList is posted.
        fetchAttachments();
    }

    /**
     * Method to fetch attachment from server
     */
    public void fetchAttachments() {
        if (InternetUtils.getInstance(getContext()).available()) {
            // With application ID 42 the URL becomes ODATA_END_POINT +
            // "ApplicationDocument?$filter=ApplicationID eq 42" followed by the type filter and
            // expand from getAttachmentData.
            String url = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationDocument.name();
            String where = "?$filter=ApplicationID eq " + DIYGlobals.getApplication().getID();
            url = url + where + getAttachmentData();
            NetworkRepository.getInstance(getContext()).getAll(OtherAttachmentModel.class, url, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                    showProgress.setValue(false);
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                    if (networkResponse.isSuccess()) {
                        List<OtherAttachmentModel> response = (List<OtherAttachmentModel>) networkResponse.getResponse();
                        // Results are appended rather than replacing list, so a repeated fetch
                        // adds the same records again. postValue can be called from any thread and
                        // delivers the list on the main thread.
                        list.addAll(response);
                        attachmentList.postValue(list);
                    } else {
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
                    }
                    showProgress.setValue(false);
                }
            });
        } else {
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Method to fetch Attachment list
     *
     * @return
     */
    public List<OtherAttachmentModel> getList() {
        return list;
    }

    /**
     * Method to fetch section list
     *
     * @return
     */
    public List<AttachmentSectionModel> getSectionList() {
        return sectionList;
    }

    /**
     * Method to fetch selected Attachment Index
     *
     * @return
     */
    public int getSelectedAttachmentIndex() {
        return selectedAttachmentIndex;
    }

    /**
     * Method to fetch selected section ID
     *
     * @return
     */
    public int getSelectedSectionID() {
        return selectedSectionID;
    }

    /**
     * Method to check confirm button is enabled or not
     *
     * @return
     */
    public boolean isEnableConfirm() {
        // Unboxes the LiveData's Boolean, so setEnableConfirm must have been called first; with no
        // value set this throws NullPointerException.
        return enableConfirm.getValue();
    }

    /**
     * Confirm Button Click
     */
    public void onConfirmClick() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);
            List<Integer> ids = new ArrayList<>();
            // For each attachment not yet uploaded, its document ID, file, name and type ID go in
            // at the same index across the four lists, which the upload and add-documents steps
            // rely on.
            List<OtherAttachmentModel> list = this.list;
            List<File> files = new ArrayList<>();//it will store files only
            List<Integer> documentTypeIDs = new ArrayList<>();
            List<String> documentNames = new ArrayList<>();
            for (OtherAttachmentModel attachment : list) {
                if (!attachment.isUploaded()) {
                    ids.add(attachment.getDocument().getID());
                    files.add(attachment.getFile());
                    documentNames.add(attachment.getDocument().getName());
                    documentTypeIDs.add(attachment.getDocument().getDocumentTypeID());
                }
            }
            // When nothing is pending no request is made, and the progress turned on above is
            // switched off again.
            if (ids.size() > 0) {
                uploadFilesToServer(ids, documentNames, files, documentTypeIDs);
            } else {
                showProgress.setValue(false);
                snackBarMessage.setValue("Please add or update documents before submission");
            }
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Method to set enable confirm
     *
     * @param enableConfirm
     */
    public void setEnableConfirm(boolean enableConfirm) {
        this.enableConfirm.setValue(enableConfirm);
    }

    /**
     * Method to set list
     *
     * @param list
     */
    public void setList(List<OtherAttachmentModel> list) {
        // Stores the caller's list itself, so fetchAttachments and onConfirmClick then work on it;
        // attachmentList is not updated here.
        this.list = list;
    }

    /**
     * Method to set section list
     *
     * @param sectionList
     */
    public void setSectionList(List<AttachmentSectionModel> sectionList) {
        this.sectionList = sectionList;
    }

    /**
     * Method to set selected attachment index
     *
     * @param selectedAttachmentIndex
     */
    public void setSelectedAttachmentIndex(int selectedAttachmentIndex) {
        this.selectedAttachmentIndex = selectedAttachmentIndex;
    }

    /**
     * Method to set selected section ID
     *
     * @param selectedSectionID
     */
    public void setSelectedSectionID(int selectedSectionID) {
        this.selectedSectionID = selectedSectionID;
    }
}
