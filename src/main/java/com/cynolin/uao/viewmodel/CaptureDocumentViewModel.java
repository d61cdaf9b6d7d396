/*
 * Drives a document capture screen and uploads what it captures. Button handlers publish UIState
 * values through LiveData for the view to observe. submitCall appends the current capture to
 * fileList and then either uploads at once or, through navigate, asks for a back image, uploads,
 * or hands the files to DIYGlobals.identificationListener. uploadFilesToServer builds one form
 * name per file, posts the files, collects the returned server paths into filePaths and calls
 * submitDocument, which posts one DocumentExpand per path to AddDocuments. fileList, filePaths and
 * list are only emptied by clearData (fileList is also replaced in multi-file mode), and
 * setTypeEnum and setNetworkListener must be called before submitting because these paths read
 * typeEnum and report through networkListener.
 */
package com.cynolin.uao.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.DocumentAttribute;
import com.cynolin.uao.model.DocumentExpand;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdTypeEnum;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends CommonViewModel for showProgress, showDailog, snackBarMessage, finishActivity,
 * getContext, configureAcra and sendErrorLog, which this class uses but does not declare.
 */
public class CaptureDocumentViewModel extends CommonViewModel {
    /**
     * Button handlers write these three values, and the observer acts on them; camera and gallery
     * captures share capturePhoto and differ only by UIState value.
     */
    public final MutableLiveData<UIState> capturePhoto = new MutableLiveData<>();
    public final MutableLiveData<UIState> cancelPhoto = new MutableLiveData<>();
    public final MutableLiveData<UIState> submitPhoto = new MutableLiveData<>();
    public final MutableLiveData<String> titleBefore = new MutableLiveData<>();
    public final MutableLiveData<String> titleAfter = new MutableLiveData<>();
    public final MutableLiveData<String> errorMasking = new MutableLiveData<>();
    public final MutableLiveData<Boolean> captureEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCamera = new MutableLiveData<>(); // true to show camera layout
    public final MutableLiveData<Boolean> showMultiFile = new MutableLiveData<>(false); // true use multiple files
    public final MutableLiveData<Boolean> addMultiFile = new MutableLiveData<>(false); // true to add another file
    public final MutableLiveData<Boolean> showGalleryOption = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showCaptureLayout = new MutableLiveData<>(true);
    /**
     * Stay 0.0 unless something sets them; submitDocument copies both into every DocumentExpand it
     * sends.
     */
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(0.0);
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(0.0);
    public final MutableLiveData<String> hvRequestId = new MutableLiveData<>();
    public final MutableLiveData<String> hvLive = new MutableLiveData<>();
    public final MutableLiveData<String> hvLivenessScore = new MutableLiveData<>();
    public final MutableLiveData<String> hvDatetime = new MutableLiveData<>();
    public final MutableLiveData<Float> hvLatitude = new MutableLiveData<>(0f);
    public final MutableLiveData<Float> hvLongitude = new MutableLiveData<>(0f);
    public File pdfFile;
    private INetworkListener networkListener;
    private EIdentification typeEnum;
    /**
     * Identification data passed, together with fileList, to identificationListener in navigate;
     * clearData empties it.
     */
    private List<AadharModel> list = new ArrayList<>();
    private String successDesc;
    /**
     * Server paths returned by the upload; submitDocument sends one entry per path and pairs path
     * i with name i.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Files captured so far for the current document; submitCall appends one per successful call,
     * so a front capture followed by a back capture leaves two entries.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * The latest capture; submitCall reports an error when it is null, and openBackPage clears it
     * so the back image must be captured before the next submit.
     */
    private File file;
    /**
     * These defaults hold until clearData switches them to the front-side names for Passport or
     * Aadhaar.
     */
    private String fileName = "pan_card_pic";
    private String localFile = "PanDetail.json";
    private String type;
    /**
     * Replaces the contents of fileList in uploadFilesToServer whenever showMultiFile is true.
     */
    public List<File> multiFileList = new ArrayList<>();
    /**
     * uploadFilesToServer compares this with 303 to choose the _PDF form names; any other value,
     * including the initial -1, selects the image names.
     */
    public int state = -1;
    private IdTypeEnum selectedAadharType;
    private Integer sectionId;

    public GA4Logger submitDocLogger;

    public enum UIState {
        open, captureFromCamera, captureFromGallery, captureFromPDF, drawSignature, cancel, done
    }

    /**
     * Attached to every DocumentExpand in submitDocument, but only when non-null and non-empty.
     */
    public ArrayList<DocumentAttribute> documentAttributes = new ArrayList<>();
    public boolean isHyperVergeEnabled = false;

    /**
     * HyperVerge support is read once from the "EnableBelrabex" setting. Any value other than
     * "true" (ignoring case) leaves it off.
     */
    public CaptureDocumentViewModel() {
        // One logger per view model: submitCall marks it as a confirm interaction, and
        // uploadFilesToServer sends it after a successful upload.
        submitDocLogger = getBaseLogger();
        isHyperVergeEnabled = Boolean.valueOf(SettingType.Others.getValueByName("EnableBelrabex"));
    }

    /**
     * Handles the types that submitCall does not upload directly, after the new file has been
     * appended to fileList. Depending on the ordinal, it uploads, asks for a back image until two
     * files exist, or passes fileList and list to the identification listener and closes the
     * screen. An ordinal that matches no case does nothing and leaves the file in fileList.
     */
    private void navigate() {
        // Case values are EIdentification ordinals
        switch (typeEnum.ordinal()) {
            case 1:
            case 11:
                // Two-sided documents: with one file the user is asked for the back image, and the
                // next submitCall raises the size to 2 and uploads both.
                if (fileList.size() < 2) {
                    openBackPage(typeEnum);
                } else {
                    uploadFilesToServer();
                }
                break;
            case 0:
            case 17:
            case 18:
            case 19:
            case 20:
                uploadFilesToServer();
                break;
            case 3:
            case 4:
            case 10:
                // Nothing is uploaded here; the listener receives the files and finishActivity
                // ends the screen.
                DIYGlobals.identificationListener.onIdentificationDone(fileList, list, getTypeEnum().toString());
                finishActivity.setValue(true);
                break;
            case 5:
                if (fileList.size() < 2) {
                    openBackPage(typeEnum);
                } else {
                    DIYGlobals.identificationListener.onIdentificationDone(fileList, list, getTypeEnum().toString());
                    finishActivity.setValue(true);
                }
                break;

        }
    }

    /**
     * Clears the current file and hides progress so the screen waits for another capture. The
     * dialog text names Aadhaar for that type and Passport for every other type.
     */
    private void openBackPage(EIdentification typeEnum) {
        setFile(null);
        showProgress.setValue(false);
        if (typeEnum.equals(EIdentification.Aadhaar))
            showDailog.setValue("Attach Aadhaar back image");
        else
            showDailog.setValue("Attach Passport back image");
    }

    /**
     * Turns each map entry into a name/value DocumentAttribute, in the map's iteration order. The
     * result is a new list, and the documentAttributes field is left unchanged; an empty map gives
     * an empty list.
     */
    public ArrayList<DocumentAttribute> getDocumentsAttributes(HashMap<String, String> attributes) {
        ArrayList<DocumentAttribute> documentAttributes = new ArrayList<>();

        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            DocumentAttribute documentAttribute = new DocumentAttribute();
            documentAttribute.setName(entry.getKey());
            documentAttribute.setValue(entry.getValue());

            documentAttributes.add(documentAttribute);
        }

        return documentAttributes;
    }

    /**
     * Builds one DocumentExpand per uploaded path and posts the whole list as one JSON request to
     * AddDocuments, reporting the outcome to networkListener. keyList supplies the name for each
     * index, so it must hold at least filePaths.size() entries.
     */
    private void submitDocument(List<String> keyList) {
        List<DocumentExpand> expandList = new ArrayList<>();
        // Page numbers come from the loop index: with three paths, income-proof pages are 0, 1, 2
        // and all other types get 1, 2, 3.
        for (int i = 0; i < filePaths.size(); i++) {
            DocumentExpand expand = new DocumentExpand();
            expand.setDocumentTypeID(getDocumentTypeID());
            expand.setName(keyList.get(i));
            expand.setPath(filePaths.get(i));
            expand.setLatitude(latitude.getValue());
            expand.setLongitude(longitude.getValue());
            expand.setPassword("");
            expand.setPageName("");

            if (documentAttributes != null && documentAttributes.size() > 0)
                expand.setDocumentAttributes(documentAttributes);

            // Income proof pages are numbered from zero
            if (getTypeEnum().isIncomeProofIdentification())
                expand.setPageNumber(i);
            else expand.setPageNumber(i + 1);

            // A null, zero or negative section id is sent as null rather than as a number.
            if (getSectionId() != null && getSectionId() > 0)
                expand.setDocumentSectionID(getSectionId());
            else expand.setDocumentSectionID(null);

            // DIYGlobals.user and the current application are read for every entry, so both must
            // be set before an upload completes.
            expand.setPartyID(DIYGlobals.user.getPartyPersonID());
            expand.setApplicationID(DIYGlobals.getApplication().getID());
            expandList.add(expand);
        }

        String url = DIYConfig.API_END_POINT + "api/Application/AddDocuments";
        String request = NetworkRepository.getInstance(getContext()).getGson().toJson(expandList);
        NetworkRepository.getInstance(getContext()).post(url, request, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                // A transport failure and a non-success response both show the same generic retry
                // message.
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
            }

            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                if (response.isSuccess()) {
                    networkListener.onNetworkSuccess(response);
                } else {
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                }
            }
        });
    }

    public void cancelPic(View view) {
        cancelPhoto.setValue(UIState.cancel);
    }

    public void captureFromCamera(View view) {
        capturePhoto.setValue(UIState.captureFromCamera);
    }

    public void captureFromGalary(View view) {
        capturePhoto.setValue(UIState.captureFromGallery);
    }

    /**
     * Only sets addMultiFile; multiFileList is not changed here.
     */
    public void onMultiPicClick() {
        addMultiFile.setValue(true);
    }

    /**
     * Resets collected files, paths and identification data before a new capture. For Passport and
     * Aadhaar it also points the title, upload file name and local JSON file at the front side;
     * other types keep their current names and title.
     */
    public void clearData() {
        list.clear();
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
     * Reports the server's Message text when the body is a JSON object that contains it. A JSON
     * body without Message reports nothing, and a body that does not parse falls back to the
     * generic retry message.
     */
    public void parserError(String errorBody) {
        try {
            JSONObject obj = new JSONObject(errorBody);
            if (obj.has("Message")) {
                networkListener.onNetworkError(obj.optString("Message"), null);
            }
        } catch (Exception e) {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
        }
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public IdTypeEnum getSelectedAadharType() {
        return selectedAadharType;
    }

    public void setSelectedAadharType(IdTypeEnum aadhaartypeEnum) {
        this.selectedAadharType = aadhaartypeEnum;
    }

    public String getSuccessDesc() {
        return successDesc;
    }

    public void setSuccessDesc(String successDesc) {
        this.successDesc = successDesc;
    }

    /**
     * Only publishes done on submitPhoto; no upload starts here.
     */
    public void submit(View view) {
        submitPhoto.setValue(UIState.done);
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public List<AadharModel> getList() {
        return list;
    }

    public void setList(List<AadharModel> list) {
        this.list = list;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EIdentification getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(EIdentification typeEnum) {
        this.typeEnum = typeEnum;
    }

    /**
     * Submits the current capture. When offline, it reports the offline alert and leaves fileList
     * unchanged. When online, a null file shows the upload error in the snackbar; otherwise the
     * file is appended to fileList before the upload or navigate step.
     */
    public void submitCall() {
        // Sets the event name to its own current value and tags the interaction as confirm; the
        // event is sent only after a successful upload.
        submitDocLogger.setLogEventName(submitDocLogger.getLogEventName());
        submitDocLogger.setInteractionType("confirm");

        String error;
        if (InternetUtils.getInstance(getContext()).available()) {
            // These single-file types skip navigate and upload immediately; every other type goes
            // through navigate, which may wait for a second image.
            switch (typeEnum) {
                case Profile:
                case OfficerProfile:
                case ChequeLeaf:
                case BankProof:
                case AddressProof:
                case IdentityProof:
                case BankStatement:
                case SalarySlip:
                case Form16:
                case NetworthCertification:
                case ITReturn:
                case PersonalSignature:
                    if (getFile() != null) {
                        // The file is appended rather than replacing earlier entries, so
                        // submitting the same file twice adds it twice.
                        fileList.add(getFile());
                        uploadFilesToServer();
                    } else {
                        error = StringHelper.getAppResources().getString(R.string.upload_document_error);
                        snackBarMessage.setValue(error);
                    }
                    break;

                default:
                    if (getFile() != null) {
                        fileList.add(getFile());
                        navigate();
                    } else {
                        error = StringHelper.getAppResources().getString(R.string.upload_document_error);
                        snackBarMessage.setValue(error);
                    }
                    break;
            }
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_offline), null);
        }
    }

    /**
     * Maps typeEnum to a server document type ID through the Person DocumentType tag data. A case
     * returns as soon as its lookup is non-null; a null result has no break and continues into the
     * following case's lookup. A type with no case, or a null result in the last case, returns 0.
     */
    public int getDocumentTypeID() {
        switch (typeEnum) {
            case Passport:
                TagData tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
                if (tagDataID != null)
                    return tagDataID.getID();

            case Aadhaar:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);
                if (tagDataID != null)
                    return tagDataID.getID();
            case Pan:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PANCard);
                if (tagDataID != null)
                    return tagDataID.getID();

            case POA:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.POA);
                if (tagDataID != null)
                    return tagDataID.getID();

            case Profile:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ProfilePicture);
                if (tagDataID != null)
                    return tagDataID.getID();

            case OfficerProfile:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OfficerProfilePicture);
                if (tagDataID != null)
                    return tagDataID.getID();

            case ChequeLeaf:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ChequeLeaf);
                if (tagDataID != null)
                    return tagDataID.getID();

            case BankProof:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocBank);
                if (tagDataID != null)
                    return tagDataID.getID();

            case AddressProof:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocAddress);
                if (tagDataID != null)
                    return tagDataID.getID();

            case IdentityProof:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocIdentity);
                if (tagDataID != null)
                    return tagDataID.getID();

            case BankStatement:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.BankStatement);
                if (tagDataID != null)
                    return tagDataID.getID();

            case SalarySlip:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.SalarySlip);
                if (tagDataID != null)
                    return tagDataID.getID();

            case Form16:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Form16);
                if (tagDataID != null)
                    return tagDataID.getID();

            case NetworthCertification:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.NetworthCertification);
                if (tagDataID != null)
                    return tagDataID.getID();

            case ITReturn:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ITReturn);
                if (tagDataID != null)
                    return tagDataID.getID();

            case PersonalSignature:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PersonalSignature);
                if (tagDataID != null)
                    return tagDataID.getID();

            case DrivingLicense:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.DrivingLicense);
                if (tagDataID != null)
                    return tagDataID.getID();

            case ElectricityBill:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ElectricityBill);
                if (tagDataID != null)
                    return tagDataID.getID();

            case VoterID:
                tagDataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.VoterID);
                if (tagDataID != null)
                    return tagDataID.getID();
        }
        return 0;
    }

    /**
     * Returns type for the "Please select" message and maps any case variant of
     * EIdentification.Pan's name to "PAN", so "pan" becomes "PAN". type must be set with setType
     * first, because it is dereferenced here.
     */
    public String getIType() {
        String type = this.type;
        if (this.type.equalsIgnoreCase(EIdentification.Pan.toString()))
            type = "PAN";
        return type;
    }

    /**
     * Uploads all collected files in one uploadFiles call. apiValue holds the form names and
     * className holds the files; on success the returned paths go to filePaths and apiValue is
     * passed to submitDocument as the names.
     */
    public void uploadFilesToServer() {
        List<String> apiValue = new ArrayList<>();
        List<File> className = new ArrayList<>();

        String profileName, officerProfileName, chequeLeafName, bankProofName, addressProofName, identityProofName, bankStatementName, salaryslip, form16, networth, itr, poa, signature, driving_license, electricity_bill,voter_id;

        // State 303 picks the _PDF variants of the names, and any other state picks the image
        // names. Most types then append the file's extension, but POA and OfficerProfile use their
        // names as they are.
        if (state == 303) {
            profileName = "profile_PDF";
            officerProfileName = "officer_profile_PDF";
            chequeLeafName = "cheque_leaf_PDF";
            bankStatementName = "bank_statement_PDF";
            signature = "personal_signature_PDF";
            salaryslip = "salary_slip_PDF";
            addressProofName = "other_doc_address_PDF";
            bankProofName = "other_doc_bank_PDF";
            identityProofName = "other_doc_identity_PDF";
            networth = "networth_ertification_PDF";
            form16 = "form_16_PDF";
            itr = "IT_returnsPDF";
            driving_license = "driving_licence_PDF";
            electricity_bill = "electricity_bill_PDF";
            voter_id = "voter_id_PDF";
            poa = "poa_PDF";
        } else {
            profileName = "profile_pic";
            officerProfileName = "officer_profile_pic";
            chequeLeafName = "Cheque Leaf";
            bankStatementName = "bank_statement";
            salaryslip = "Salary Slip";
            addressProofName = "Other Doc address";
            bankProofName = "Other Doc bank";
            identityProofName = "Other Doc identity";
            networth = "Networth Certification";
            form16 = "Form 16";
            itr = "IT Returns";
            signature = "personal_signature";
            driving_license = "driving_licence";
            electricity_bill = "electricity_bill";
            voter_id = "voter_id";
            poa = "poa";
        }

        // In multi-file mode, fileList is replaced by multiFileList, which discards whatever
        // submitCall appended.
        if (showMultiFile.getValue()) {
            fileList.clear();
            fileList.addAll(multiFileList);
        }

        // Stays empty for types with no case below, such as Passport with one file; the URL then
        // carries an empty document name.
        String errorTitle = "";

        // Each case sets errorTitle to the same tag name on every pass and adds one name per file.
        // For example, two BankStatement files give bank_statement plus the suffix for index 0 and
        // then for index 1, each followed by that file's extension. Aadhaar and Passport add no
        // names in this loop.
        for (int i = 0; i < fileList.size(); i++) {
            switch (getTypeEnum()) {
                case Pan:
                    errorTitle = String.valueOf(TagDataEnum.PANCard.getName());
                    apiValue.add(IdTypeEnum.Pan.toString() + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case POA:
                    errorTitle = String.valueOf(TagDataEnum.POA.getName());
                    apiValue.add(poa);
                    break;
                case Profile:
                    errorTitle = String.valueOf(TagDataEnum.ProfilePicture.getName());
                    apiValue.add(profileName + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case OfficerProfile:
                    errorTitle = String.valueOf(TagDataEnum.OfficerProfilePicture.getName());
                    apiValue.add(officerProfileName);
                    break;
                case ChequeLeaf:
                    errorTitle = String.valueOf(TagDataEnum.ChequeLeaf.getName());
                    apiValue.add(chequeLeafName + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case BankProof:
                    errorTitle = String.valueOf(TagDataEnum.OtherDocBank.getName());
                    apiValue.add(bankProofName + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case AddressProof:
                    errorTitle = String.valueOf(TagDataEnum.OtherDocAddress.getName());
                    apiValue.add(addressProofName + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case IdentityProof:
                    errorTitle = String.valueOf(TagDataEnum.OtherDocIdentity.getName());
                    apiValue.add(identityProofName + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case BankStatement:
                    errorTitle = String.valueOf(TagDataEnum.BankStatement.getName());
                    apiValue.add(bankStatementName + FileUtils.getFileSuffix(i) + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
                case SalarySlip:
                    errorTitle = String.valueOf(TagDataEnum.SalarySlip.getName());
                    apiValue.add(salaryslip + FileUtils.getFileSuffix(i) + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case Form16:
                    errorTitle = String.valueOf(TagDataEnum.Form16.getName());
                    apiValue.add(form16 + FileUtils.getFileSuffix(i) + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case NetworthCertification:
                    errorTitle = String.valueOf(TagDataEnum.NetworthCertification.getName());
                    apiValue.add(networth + FileUtils.getFileSuffix(i) + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case ITReturn:
                    errorTitle = String.valueOf(TagDataEnum.ITReturn.getName());
                    apiValue.add(itr + FileUtils.getFileSuffix(i) + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case PersonalSignature:
                    errorTitle = String.valueOf(TagDataEnum.PersonalSignature.getName());
                    apiValue.add(signature + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case DrivingLicense:
                    errorTitle = String.valueOf(TagDataEnum.DrivingLicense.getName());
                    apiValue.add(driving_license + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case ElectricityBill:
                    errorTitle = String.valueOf(TagDataEnum.ElectricityBill.getName());
                    apiValue.add(electricity_bill + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;

                case VoterID:
                    errorTitle = String.valueOf(TagDataEnum.VoterID.getName());
                    apiValue.add(voter_id + FileUtils.getExtension(fileList.get(i).getAbsolutePath()));
                    break;
            }
            // Every file is queued for upload even when its type added no name, so className can
            // end up longer than apiValue.
            className.add(fileList.get(i));
        }

        // Aadhaar names come only from the first two files: one file gives aadhaar_front_top with
        // its extension, and two or more also give aadhaar_back for the second file. Any further
        // files get no name.
        if (getTypeEnum() == EIdentification.Aadhaar) {
            errorTitle = TagDataEnum.AadharCard.getName();
            if (className.size() == 1) {
                apiValue.add(IdTypeEnum.aadhaar_front_top.toString() + FileUtils.getExtension(className.get(0).getAbsolutePath()));
            } else if (className.size() > 1) {
                apiValue.add(IdTypeEnum.aadhaar_front_top.toString() + FileUtils.getExtension(className.get(0).getAbsolutePath()));
                apiValue.add(IdTypeEnum.aadhaar_back.toString() + FileUtils.getExtension(className.get(1).getAbsolutePath()));
            }
        } else if (getTypeEnum() == EIdentification.Passport && className.size() > 1) {
            errorTitle = String.valueOf(TagDataEnum.Passport);
            apiValue.add("passport_front" + FileUtils.getExtension(className.get(0).getAbsolutePath()));
            apiValue.add("passport_back" + FileUtils.getExtension(className.get(1).getAbsolutePath()));
        }

        // With nothing to upload, this reports "Please select" with the text from getIType and
        // returns before any request is made.
        if (className.size() <= 0) {
            networkListener.onNetworkError("Please select " + getIType(), null);
            return;
        }

        // errorTitle is used as the document name in the query string, followed by the current
        // application's ID.
        String url = DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + errorTitle + "&applicationId=" + DIYGlobals.getApplication().getID();
        try {
            AppNetworkManager.getInstance(getContext()).uploadFiles(url, apiValue, className, new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                    // A non-success upload reports the server's Message through parserError and
                    // records the response through configureAcra and sendErrorLog.
                    if (!networkResponse.isSuccess()) {
                        configureAcra(networkResponse, "Error code ");
                        parserError(String.valueOf(networkResponse.getResponse()));
                        sendErrorLog("uploadFilesToServer", networkResponse);
                    } else {
                        try {
                            // The analytics event is sent as soon as the upload succeeds, before
                            // the body is parsed.
                            submitDocLogger.send();

                            // The response is cast to String; a non-string body or invalid JSON
                            // goes to the catch block, which shows the server error alert.
                            JSONObject response = new JSONObject((String) networkResponse.getResponse());
                            // With a Result object, its Message is published through errorMasking,
                            // and only for Aadhaar are the values of Result collected into
                            // filePaths.
                            if (response.has("Result")) {
                                errorMasking.setValue(response.optString("Message"));
                                JSONObject result = response.optJSONObject("Result");

                                if (getTypeEnum() == EIdentification.Aadhaar) {
                                    Iterator<String> fileIterator = result.keys();
                                    while (fileIterator.hasNext()) {
                                        apiValue.remove(1);
                                        filePaths.add(result.getString(fileIterator.next()));
                                    }
                                }
                            } else {
                                // Without Result, every top-level value in the response is taken
                                // as a returned path, and submitDocument pairs these paths by
                                // index with apiValue.
                                Iterator<String> fileIterator = response.keys();
                                while (fileIterator.hasNext()) {
                                    filePaths.add(response.getString(fileIterator.next()));
                                }
                            }

                            // Every listed type continues to submitDocument with apiValue as the
                            // names; any other type stops after the upload.
                            switch (typeEnum) {
                                case Passport:
                                case Aadhaar:
                                case Pan:
                                case POA:
                                case Profile:
                                case OfficerProfile:
                                case ChequeLeaf:
                                case BankProof:
                                case AddressProof:
                                case IdentityProof:
                                case BankStatement:
                                case SalarySlip:
                                case Form16:
                                case NetworthCertification:
                                case ITReturn:
                                case PersonalSignature:
                                case DrivingLicense:
                                case ElectricityBill:
                                case VoterID:
                                    submitDocument(apiValue);
                                    break;
                            }

                        } catch (Exception e) {
                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                        }
                    }
                }

                @Override
                public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                    // Transport failures pass through configureAcra, show the generic retry
                    // message and send an error log.
                    configureAcra(networkResponse, "Error to upload Image");
                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                    sendErrorLog("uploadFilesToServer", networkResponse);
                }
            });
        } catch (Exception ex) {
            // An exception thrown while starting the upload shows a toast with its message,
            // followed by the server error alert.
            ViewUtils.showToast(ex.getMessage());
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
        }
    }

    /**
     * Creates a logger whose screen name is uploads; the constructor stores it in submitDocLogger.
     */
    public GA4Logger getBaseLogger() {
        GA4Logger eventLogger = new GA4Logger();
        eventLogger.setScreeName("uploads");

        return eventLogger;
    }
}
