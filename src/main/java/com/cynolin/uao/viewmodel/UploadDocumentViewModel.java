/*
 * Holds the state of the document-upload step of an account application and turns taps into
 * one-shot LiveData events for the screen to act on. The is...Uploaded, Visible and Editable flags
 * describe what the screen shows. The capture, preview and delete flags are set to true by click
 * handlers once the isMultiClick guard lets the tap through. getIsAddressUploaded loads the saved
 * address and then calls getAddressType, which reads the address source and sets the KRA,
 * DigiLocker and IPV flags; when the stepper shows an observation, getIsAddressUploaded also runs
 * setDigiLockerDateExpiredEditable. fetchDocuments posts the document type IDs to load, and save
 * runs isValid, which checks the flags in a fixed order before it raises submit.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.AddAddress;
import com.cynolin.uao.model.AddAddressModel;
import com.cynolin.uao.model.ApplicationExtendedEnum;
import com.cynolin.uao.model.ApplicationExtendedProperty;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.ApplicationObservation;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.CustDocumentModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.ExtendedPropertySchema;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UploadDocumentViewModel extends CommonViewModel {

    /**
     * Must be assigned by the owner before getIsAddressUploaded gets a successful response,
     * because that callback reads isShowObservation on it to decide whether editability is
     * recomputed.
     */
    public ApplicationStepper stepper;
    /**
     * Upload flags start false. isValid requires several of them to be true, and
     * setDigiLockerDateExpiredEditable treats a false PAN flag as a reason to make PAN editable.
     */
    public final MutableLiveData<Boolean> isPanUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPOAProofUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isBankProofUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAddressUploaded = new MutableLiveData<>(false);
    /**
     * getAddressType sets this false for the Okyc and DigiLocker address types and true for any
     * other non-empty type.
     */
    public final MutableLiveData<Boolean> isAddressedit_visible = new MutableLiveData<>(true);
    /**
     * Set by getIsAddressUploaded from the first saved address; while true, isValid stops
     * submission with the full-address message.
     */
    public final MutableLiveData<Boolean> isAddressPartialUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAddressDocUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isIncomeProofUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSignUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isProfilePicUploaded = new MutableLiveData<>(false);
    /**
     * Visibility flags start true; isValid unboxes isAddressVisible and isIPVVisible directly, so
     * they must never hold null.
     */
    public final MutableLiveData<Boolean> isAddressVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isBankProofVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isIPVVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isAdditionalDocVisible = new MutableLiveData<>(true);

    public final ObservableBoolean isAdditionalDocUploaded = new ObservableBoolean(false);
    /**
     * getAddressType hides this for applicants younger than Constants.IPV_AGE_LIMIT; while it is
     * visible, isValid requires isIPVLayoutUploaded.
     */
    public final MutableLiveData<Boolean> isIPVVideoVisible = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> isIPVLayoutUploaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPanVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPanMatchDigilocker = new MutableLiveData<>(true);
    public final MutableLiveData<String> digilockerResultStatus = new MutableLiveData<>("");

    /**
     * Read once at construction; isValid and fetchDocuments query DIY.getInstance().isDSA() again
     * rather than reading this field.
     */
    public final boolean isTab = DIY.getInstance().isDSA();
    public final MutableLiveData<Boolean> isclientnameMismatch = new MutableLiveData<>(false);
    /**
     * getAddressType only ever sets isKRA to true: when the account has a non-empty compliant
     * value, or when the address type is Kra, CVL or Ndml. isKRAagevalid is set true there when a
     * KRA applicant is below the IPV age limit.
     */
    public final MutableLiveData<Boolean> isKRA = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isKRAagevalid = new MutableLiveData<>(false);
    /**
     * Event flags: each click handler below sets one of them to true for the screen to observe,
     * and nothing in this class resets them to false.
     */
    public final MutableLiveData<Boolean> panCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> panImageCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> poaCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> bankProofCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> bankProofCameraCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> profileCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> profileSelect = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> additionalCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> additionalCaptureCamera = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> incomeProofCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> incomeProofCameraCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signatureCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signatureCameraCapture = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> drawSignature = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> startIPV = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> startOKYC = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> updateAddress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> panPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> poaPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> addressPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> bankProofPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> incomeProofPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> profilePicPreview = new MutableLiveData<>(false);
    /**
     * Empty until getAddressType stores the first extended property's value. It is compared
     * exactly against Okyc and DigiLocker, but ignoring case against the KRA values.
     */
    public final MutableLiveData<String> addressType = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> incomeProofDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> profilePicDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> ipvDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> bankProofDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> poaProofDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> panProofDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signProofDelete = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> addressProofDelete = new MutableLiveData<>(false);
    /**
     * getAddressType writes the same view-address string here in both of its branches; there is no
     * initial value.
     */
    public final MutableLiveData<String> addressButtonText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDigiLockerlabelVisible = new MutableLiveData<>(false);
    /**
     * Turned false only when the address comes from Okyc or DigiLocker and panSource equals
     * DigiLocker. panSource is read with equals, so it must stay non-null.
     */
    public final MutableLiveData<Boolean> isPanDeleteAllowed = new MutableLiveData<>(true);
    public final MutableLiveData<String> panSource = new MutableLiveData<>("");
    /**
     * Event flags raised by the two selection methods of the same names.
     */
    public final MutableLiveData<Boolean> okycAddressSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> manualAddressSelected = new MutableLiveData<>(false);
    /**
     * Editable flags start true, and this class only ever sets them to true.
     * isDigilockerPanAddressEditable is unboxed in getAddressType, so it must keep a non-null
     * value.
     */
    public final MutableLiveData<Boolean> isPanEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isBankEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isAddressEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isDigilockerPanAddressEditable = new MutableLiveData<>(false);
    /**
     * After either address-selection method runs, exactly one of these two flags is true.
     */
    public final MutableLiveData<Boolean> isOkycAddressEnable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isManualAddressEnable = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signatureUploadSelected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> signatureDrawSelected = new MutableLiveData<>(false);
    /**
     * Kept mutually exclusive by signatureUploadSelected and signatureDrawSelected.
     */
    public final MutableLiveData<Boolean> isSignatureUploadChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSignaureDrawChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditableDocumentsField = new MutableLiveData<>(true);
    /**
     * Flipped by toggleOptionalDocumets; it starts false, so the first tap enables the optional
     * documents.
     */
    public final MutableLiveData<Boolean> isOptionalDocumentsEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isIncomeEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isSignEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPOAEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isIPVEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isProfilePicEditable = new MutableLiveData<>(true);
    /**
     * Has no initial value; whatsThis sets it to true without a multi-click guard.
     */
    public final MutableLiveData<Boolean> whatsThisMutable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isObjectiononAddress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAditinalDocEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Double> latitude = new MutableLiveData<>(0.0);
    public final MutableLiveData<Double> longitude = new MutableLiveData<>(0.0);
    public final MutableLiveData<String> panImgName = new MutableLiveData<>("Pan");
    public final MutableLiveData<String> checqueleafImgName = new MutableLiveData<>("Cheque Leaf");
    public final MutableLiveData<String> incomeProofImgName = new MutableLiveData<>();
    public final MutableLiveData<String> signatureImgName = new MutableLiveData<>("Personal Signature");
    public final MutableLiveData<String> selfiImgName = new MutableLiveData<>("Profile Picture");
    public final MutableLiveData<String> addressImgName = new MutableLiveData<>("Address Image");
    public final MutableLiveData<Boolean> isNothingAttached = new MutableLiveData<>(false);
    public final MutableLiveData<String> userPan = new MutableLiveData<>("");
    /**
     * Upload dates kept as strings. setDigiLockerDateExpiredEditable passes them to
     * DateValidator.isDateGreater together with the observation's modifiedOn.
     */
    public final MutableLiveData<String> addressUploadedCreatedOnDate = new MutableLiveData<>();
    public final MutableLiveData<String> panUploadedCreatedOnDate = new MutableLiveData<>();
    /**
     * Date of birth in yyyy-MM-dd form. getAddressType fills it and then hands it to
     * Utils.getAgeFromDob for the IPV age checks.
     */
    public final MutableLiveData<String> dobDate = new MutableLiveData<>();
    /**
     * When true, isValid no longer requires a bank proof upload.
     */
    public boolean isIMPSSuccess = false;
    /**
     * Resolved once, when the view model is built. fetchDocuments adds the ID of each one that is
     * non-null, and onItemSelected compares against bankStatementTagData.
     */
    public TagData bankStatementTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.BankStatement);
    public TagData salarySlipTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.SalarySlip);
    public TagData form16TagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Form16);
    public TagData itReturnTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ITReturn);
    public TagData netWorthTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.NetworthCertification);
    public String profileText;
    public String ipvUploadedCreatedOnDate;
    public String nameAsPerPan;
    /**
     * Index 0 holds the default select entry, followed by the children of OtherIncomeProof; the
     * constructor fills it.
     */
    public List<TagData> incomeProofList = new ArrayList<>();
    /**
     * isIncomeProofValid needs a selection whose ID is not -1; deleteDocuments resets it to the
     * default select entry.
     */
    public final MutableLiveData<TagData> incomeProof = new MutableLiveData<>();
    /**
     * Maps a segment name to its checked state, and keeps insertion order so the order stays
     * stable; isItemsChecked and getHasMapResult read it.
     */
    public final LinkedHashMap<String, Boolean> segmentList = new LinkedHashMap<>();
    /**
     * Raised after an income-proof document is deleted, so the segment checkboxes can be cleared.
     */
    public final MutableLiveData<Boolean> resetGroupCheckBoxItem = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showIncomeProofAlert = new MutableLiveData<>(false);
    /**
     * Starts false, and only getIsAddressUploaded changes it, from the OVD model. While it is
     * false, isValid blocks submission and setDigiLockerDateExpiredEditable opens the address for
     * editing.
     */
    public ObservableBoolean isDigilockerOkycDateValid = new ObservableBoolean(false);
    public ObservableBoolean isIncomeProofObjected = new ObservableBoolean(false);
    /**
     * Built like incomeProofList: the default select entry first, then the children of
     * AdditionalDocument.
     */
    public List<TagData> additionalDocumentList = new ArrayList<>();
    /**
     * captureAdditionalDoc and captureAdditionalDocCamera act only when this holds an entry whose
     * ID is not -1.
     */
    public ObservableField<TagData> additionalDoc = new ObservableField<>();
    /**
     * The pool that getAttachedDocuments filters by type, and that deleteDocuments prunes after a
     * delete response.
     */
    public List<Document> attachedDocuments = new ArrayList<>();
    /**
     * Feature flags fixed in the constructor from company settings.
     */
    public boolean isDigiLockerEnabled;
    public boolean isHyperVergeEnabled;
    public boolean isIncomeProofInfoSetting;
    public boolean isManualAddressUploadEnabled;

    public UploadDocumentViewModel() {
        // Grabbing company settings on screen init to configure DigiLocker/IPV visibility
        String isDigiLockerEnable = SettingType.EnableDigiLocker.getValueByName("EnableDigiLocker_Android");
        String isHyperVergeEnable = SettingType.Others.getValueByName("EnableBelrabex");

        // Feature flags
        isDigiLockerEnabled = Boolean.parseBoolean(isDigiLockerEnable);
        isHyperVergeEnabled = Boolean.parseBoolean(isHyperVergeEnable);

        isIncomeProofInfoSetting = Boolean.parseBoolean(SettingType.Others.getValueByName("EnableIncomeProofPop_Android"));
        isManualAddressUploadEnabled = Boolean.parseBoolean(SettingType.Others.getValueByName("EnableManualAddress_Android"));

        // Both list builders append to their lists, so they run here exactly once; a second call
        // would add a second default select entry and duplicate every child.
        getIncomeProofList();
        getAdditionalDocList();
    }
    /**
     * Recomputes editability when an objection exists, using the first Submitted observation from
     * getApplicationObservation. Each flag is only ever set to true, so a field that is already
     * editable stays editable. getIsAddressUploaded calls this only when
     * stepper.isShowObservation() is true.
     */
    public void setDigiLockerDateExpiredEditable() {

        // Documents uploaded after the submitted observation was last modified become editable
        DateValidator dateValidator = new DateValidator();

        boolean isAddressModifiedDate = dateValidator.isDateGreater(addressUploadedCreatedOnDate.getValue(),
                getApplicationObservation().getModifiedOn()
                        .toString());

        boolean isPANModifiedDate = dateValidator.isDateGreater(panUploadedCreatedOnDate.getValue(), getApplicationObservation().getModifiedOn().toString());
        // ipvUploadedCreatedOnDate is a plain field rather than LiveData, so whatever it holds at
        // call time is what gets compared.
        boolean isIPVModifiedDate = dateValidator.isDateGreater(ipvUploadedCreatedOnDate, getApplicationObservation().getModifiedOn()
                .toString());

        if (!isDigilockerOkycDateValid.get() || isAddressModifiedDate) {

            // Address is editable for an invalid OVD date or a modified document
            isAddressEditable.setValue(true);
        }
        // PAN and IPV are editable when not uploaded or modified

        if (Boolean.FALSE.equals(isPanUploaded.getValue()) || isPANModifiedDate) {
            isPanEditable.setValue(true);
        }

        if (Boolean.FALSE.equals(isIPVLayoutUploaded.getValue()) || isIPVModifiedDate) {
            isIPVEditable.setValue(true);
        }
    }

    /**
     * Fetches the application's AddressSource extended property and derives the KRA, DigiLocker
     * label, IPV video and PAN delete and edit flags from it. It never turns showProgress on, but
     * clears it in every outcome, which closes the spinner that getIsAddressUploaded opened.
     */
    public void getAddressType() {

        // The address source decides which address and document controls are shown
        // It is retrieved from the application extended property
        if (InternetUtils.getInstance(getContext())
                .available()) {
            // The schema's name becomes the type query parameter that selects which extended
            // property the server returns.
            ExtendedPropertySchema addressSchema = ApplicationExtendedEnum.AddressSource.getExtendedPropertySchema(TagSchemaType.Person);
            String requestURL = DIYConfig.CUSTOM_GET_APPLICATION_EXTEND_URL + "?applicationId=" + DIYGlobals.getApplication()
                    .getID() + "&type=" + addressSchema.getName();
            try {

                NetworkRepository.getInstance(getContext())
                        .getAll(requestURL, 134, new IConnectionListenerEx() {
                            @Override
                            public Type withType() {
                                // Tells the repository to deserialize the body as a list of
                                // ApplicationExtendedProperty, which is why the response is cast
                                // to that list below.
                                return new TypeToken<List<ApplicationExtendedProperty>>() {
                                }.getType();
                            }

                            @Override
                            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(getAppResources().getString(R.string.lang_try_again));
                            }

                            @Override
                            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                showProgress.setValue(false);
                                if (response.isSuccess()) {
                                    if (response.getResponse() != null) {
                                        // Only the first property is used; when its value is null,
                                        // addressType keeps its previous value, which starts as
                                        // the empty string.
                                        List<ApplicationExtendedProperty> list = (List<ApplicationExtendedProperty>) response.getResponse();
                                        if (list != null && list.size() > 0) {
                                            if (list.get(0)
                                                    .getValue() != null) {
                                                addressType.setValue(list.get(0)
                                                        .getValue());
                                            }
                                        }
                                    }

                                    // The cast requires the global application to be an
                                    // AccountApplication; a non-empty compliant value marks the
                                    // applicant as KRA whatever the address type.
                                    AccountApplication account = (AccountApplication) DIYGlobals.getApplication();
                                    if (account.getCompliant() != null && account.getCompliant()
                                            .length() > 0) {
                                        isKRA.setValue(true);
                                    }

                                    // Getting party person date of birth to validate whether KRA and DigiLocker profiles are of valid age for KYC
                                    if (DIYGlobals.user != null) {
                                        if (DIYGlobals.user.getPartyPerson() != null) {
                                            if (DIYGlobals.user.getPartyPerson()
                                                    .getDateOfBirth() != null) {

                                                // Reparses the Date.toString pattern EEE MMM dd
                                                // HH:mm:ss zzzz yyyy and rewrites it as yyyy-MM-dd,
                                                // the pattern the age checks below pass to
                                                // Utils.getAgeFromDob. If any link in the chain is
                                                // null, dobDate keeps its previous value.
                                                dobDate.setValue(Utils.changeDateFormat(DIYGlobals.user.getPartyPerson()
                                                        .getDateOfBirth()
                                                        .toString(), "EEE MMM dd HH:mm:ss zzzz yyyy", "yyyy-MM-dd"));
                                            }
                                        }
                                    }

                                    // With an empty address type all of this branching is skipped,
                                    // and only the KRA age check below can still run.
                                    if (!addressType.getValue()
                                            .equals("")) {

                                        // Matching ignores case, so kra, Cvl and NDML all set
                                        // isKRA as well.
                                        if (addressType.getValue()
                                                .equalsIgnoreCase("Kra") || addressType.getValue()
                                                .equalsIgnoreCase("CVL") || addressType.getValue()
                                                .equalsIgnoreCase("Ndml")) {
                                            isKRA.setValue(true);
                                        }

                                        // These comparisons are case-sensitive: okyc or digilocker
                                        // would fall to the else branch and leave address editing
                                        // visible.
                                        if (addressType.getValue()
                                                .equals("Okyc") || addressType.getValue()
                                                .equals("DigiLocker")) {
                                            // An applicant below Constants.IPV_AGE_LIMIT has the
                                            // IPV video hidden, which also removes the IPV
                                            // requirement in isValid.
                                            if (Utils.getAgeFromDob(dobDate.getValue(), "yyyy-MM-dd") < Constants.IPV_AGE_LIMIT) {
                                                isIPVVideoVisible.setValue(false);
                                            } else {
                                                isIPVVideoVisible.setValue(true);
                                            }
                                            if (addressType.getValue()
                                                    .equals("DigiLocker")) {
                                                isDigiLockerlabelVisible.setValue(true);
                                            }
                                            isAddressedit_visible.setValue(false);
                                            addressButtonText.setValue(getAppResources().getString(R.string.lang_action_view_address));
                                            // A PAN taken from DigiLocker cannot be deleted while
                                            // the address comes from Okyc or DigiLocker.
                                            if (panSource.getValue()
                                                    .equals("DigiLocker")) {
                                                isPanDeleteAllowed.setValue(false);
                                            }
                                            // Unboxes the flag, so a null value here would throw
                                            // inside the callback.
                                            if (isDigilockerPanAddressEditable.getValue()) {
                                                isPanEditable.setValue(true);
                                            }
                                            isPanVisible.setValue(true);
                                        } else {
                                            isDigiLockerlabelVisible.setValue(false);
                                            isAddressedit_visible.setValue(true);
                                            addressButtonText.setValue(getAppResources().getString(R.string.lang_action_view_address));
                                        }

                                    }
                                    // Runs after the address-type branch, so for a KRA applicant
                                    // with a known date of birth this check has the final say on
                                    // isIPVVideoVisible. Below the age limit, isKRAagevalid
                                    // becomes true and IPV is hidden; otherwise isKRAagevalid
                                    // becomes false and IPV is shown.
                                    if (isKRA.getValue() && dobDate.getValue() != null) {
                                        if (Utils.getAgeFromDob(dobDate.getValue(), "yyyy-MM-dd") < Constants.IPV_AGE_LIMIT) {
                                            isKRAagevalid.setValue(true);
                                            isIPVVideoVisible.setValue(false);
                                        } else {
                                            isKRAagevalid.setValue(false);
                                            isIPVVideoVisible.setValue(true);
                                        }
                                    }
                                } else {
                                    // A response that arrives but is not a success changes none of
                                    // the flags and only shows the server error.
                                    snackBarMessage.setValue(getAppResources().getString(R.string.uao_alert_server_error));
                                }
                            }
                        });
            } catch (Exception e) {
                // Covers exceptions thrown while the request is built or queued; the callbacks
                // above handle failures that happen later.
                Log.e("Error", String.valueOf(e.getMessage()));
                snackBarMessage.setValue(getAppResources().getString(R.string.uao_alert_server_error));
                showProgress.setValue(false);
            }
        } else {

            // When offline, no request is made and every derived flag keeps its current value.
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_alert_offline));
            showProgress.setValue(false);

        }
    }

    /**
     * Rebuilds the map from the Product segment tags. Because put overwrites, every call resets
     * all listed segments to false, while names already present keep their position in the
     * iteration order.
     */
    public LinkedHashMap<String, Boolean> getSegmentList() {
        for (TagData tagData : TagDataType.SegmentList.getTagDatas(TagSchemaType.Product)) {
            segmentList.put(tagData.getName(), false);
        }
        return segmentList;
    }

    /**
     * For the five income-proof types this copies segmentList, turning each Boolean into text, so
     * a map holding A true and B false becomes one holding "true" and "false". A null value
     * becomes "null" through String.valueOf, and any other document type gets an empty map.
     */
    public HashMap<String, String> getHasMapResult(EIdentification document) {
        HashMap<String, String> temp = new HashMap<>();
        switch (document) {
            case BankStatement:
            case SalarySlip:
            case Form16:
            case ITReturn:
            case NetworthCertification:
                for (Map.Entry<String, Boolean> entry : segmentList.entrySet()) {
                    String value = String.valueOf(entry.getValue());
                    temp.put(entry.getKey(), value);

                }
                break;
            default:
                break;
        }
        return temp;
    }

    /**
     * Looks up the OtherIncomeProof tag and appends the document types whose parent is that tag,
     * after the default select entry.
     */
    public void getIncomeProofList() {
        incomeProofList.add(TagData.getDefaultSelect());
        TagData taxData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherIncomeProof);
        List<TagData> list = TagDataType.DocumentType.getTagDataWithParentID(TagSchemaType.Person, taxData.getID());
        incomeProofList.addAll(list);
    }

    /**
     * Same shape as getIncomeProofList, using AdditionalDocument as the parent tag.
     */
    public void getAdditionalDocList() {
        additionalDocumentList.add(TagData.getDefaultSelect());
        TagData taxData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AdditionalDocument);
        List<TagData> list = TagDataType.DocumentType.getTagDataWithParentID(TagSchemaType.Person, taxData.getID());
        additionalDocumentList.addAll(list);
    }

    /**
     * Null values count as unchecked, so an empty map or a map holding only false or null values
     * returns false.
     */
    public boolean isItemsChecked() {
        for (Map.Entry<String, Boolean> entry : segmentList.entrySet()) {
            if (entry.getValue() != null && entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the saved address and chains into getAddressType. showProgress is turned on here, and
     * on a successful response with addresses it is left on for getAddressType to clear; an empty
     * address list clears it at once.
     */
    public void getIsAddressUploaded() {
        if (InternetUtils.getInstance(getContext())
                .available()) {
            String url = DIYConfig.API_END_POINT + "api/Application/GetApplicationsAddress?applicationId=" + DIYGlobals.getApplication()
                    .getID();
            if (InternetUtils.getInstance(getContext())
                    .available()) {
                try {
                    showProgress.setValue(true);
                    // withType makes the raw response deserialize into a single AddAddress wrapper
                    // rather than a list.
                    NetworkRepository.getInstance(getContext()).getRaw(url, 120, new IConnectionListenerEx() {

                        @Override
                        public Type withType() {
                            return new TypeToken<AddAddress>(){}.getType();
                        }

                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse response) {

                            showProgress.setValue(false);
                            snackBarMessage.setValue(getAppResources().getString(R.string.lang_try_again));
                        }

                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            if (response.isSuccess()) {
                                if (response.getResponse() != null) {
                                    // Only the first address in the list is examined; further
                                    // entries do not affect any flag.
                                    AddAddress address = (AddAddress) response.getResponse();
                                    List<AddAddressModel> list = address.getAddresses();
                                    if (list != null && list.size() > 0) {
                                        isAddressUploaded.setValue(true);
                                        try {
                                            // A null or blank line 1, a null or blank line 2 or a
                                            // null or blank postal code each mark the address as
                                            // partial on their own.
                                            isAddressPartialUploaded.setValue((list.get(0)
                                                            .getAddressLine1() == null || (list.get(0)
                                                            .getAddressLine1()
                                                            .trim()
                                                            .equals("")) || list.get(0)
                                                            .getAddressLine2() == null || list.get(0)
                                                            .getAddressLine2()
                                                            .trim()
                                                            .equals("") || list.get(0)
                                                            .getPostalCode() == null || list.get(0)
                                                            .getPostalCode()
                                                            .trim()
                                                            .equals("")));
                                            isPanMatchDigilocker.setValue(address.isPanNotMatchDigilocker());
                                            // Without an OVD model, isDigilockerOkycDateValid
                                            // keeps its current value, which starts false and then
                                            // blocks isValid.
                                            if (address.getOvdDataModel() != null) {
                                                isDigilockerOkycDateValid.set(address.getOvdDataModel()
                                                        .isDigilockerOkycDateValid());
                                            }
                                        } catch (Exception e) {

                                            // Any exception while the fields are read, for example
                                            // a null address entry, marks the address as partial,
                                            // so isValid asks for a full address.
                                            isAddressPartialUploaded.setValue(true);
                                        }
                                    } else {
                                        isAddressUploaded.setValue(false);
                                        showProgress.setValue(false);

                                    }
                                }

                                // Runs for every successful response, even one with a null body.
                                // getAddressType is asynchronous, so
                                // setDigiLockerDateExpiredEditable runs with the flags as they are
                                // now, before the address type has arrived.
                                getAddressType();
                                if (stepper.isShowObservation()) {
                                    setDigiLockerDateExpiredEditable();
                                }
                            } else {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(getAppResources().getString(R.string.uao_alert_server_error));
                            }


                        }

                    });
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e.getMessage()));
                    showProgress.setValue(false);
                    snackBarMessage.setValue(getAppResources().getString(R.string.uao_alert_server_error));
                }
            } else {
                snackBarMessage.setValue(getAppResources().getString(R.string.uao_alert_server_error));
            }

        } else {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_alert_offline));
            showProgress.setValue(false);
        }
    }
    /**
     * An ID of -1 counts as no choice; at least one segment must also be checked. For example,
     * Salary Slip with no segment ticked is rejected.
     */
    private boolean isIncomeProofValid() {
        return incomeProof.getValue() != null && incomeProof.getValue()
                .getID() != -1 && isItemsChecked();
    }
    /**
     * Requests submission once all required documents are in place.
     */
    public void save() {
        // submit is only ever raised to true here; when isValid fails, its own snackbar message
        // explains why.
        if (isValid()) {
            submit.setValue(true);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing only its message. With
     * both signature and PAN missing, only the signature message appears, because the signature is
     * checked first.
     */
    private boolean isValid() {

        if (addressType.equals("") || addressType.equals("Okyc")) {
            if (!Boolean.TRUE.equals(isAddressDocUploaded.getValue())) {
                snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_address));
                return false;
            }
        }
        // isAddressVisible is unboxed directly, so it must not be null when save is called.
        if (isAddressVisible.getValue() && (!Boolean.TRUE.equals(isAddressUploaded.getValue()))) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_enter_address));
            return false;
        }
        if (isAddressPartialUploaded.getValue()) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_full_address));
            return false;
        }
        // Stays false until the address response carries an OVD model that reports a valid date.
        if (!isDigilockerOkycDateValid.get()) {
            snackBarMessage.setValue(getAppResources().getString(R.string.aadhar_xml_error));
            return false;
        }
        // The profile picture is required only while isIPVVisible is true.
        if (isIPVVisible.getValue() && !Boolean.TRUE.equals(isProfilePicUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_profile));
            return false;
        }
        if (!Boolean.TRUE.equals(isSignUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_personal_signature));
            return false;
        }
        if (!Boolean.TRUE.equals(isPanUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_pan));
            return false;
        }
        // A successful IMPS check replaces the bank proof upload.
        if (!isIMPSSuccess && !Boolean.TRUE.equals(isBankProofUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_bank));
            return false;
        }
        // Only DSA builds require a POA proof.
        if (DIY.getInstance().isDSA() && !Boolean.TRUE.equals(isPOAProofUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_poa));
            return false;
        }
        // The IPV upload is required only while getAddressType leaves the IPV video visible.
        if (isIPVVideoVisible.getValue() && !Boolean.TRUE.equals(isIPVLayoutUploaded.getValue())) {
            snackBarMessage.setValue(getAppResources().getString(R.string.lang_complete_ipv));
            return false;
        }
        return true;
    }

    /**
     * Starts fetchUserPAN as a separate request, then posts the application ID, the party ID and
     * the document type IDs to GetDocuments. The caller's listener receives the result.
     * DIYGlobals.user must be non-null when this is called.
     */
    public void fetchDocuments(IConnectionListenerEx listener) {

        fetchUserPAN();
        Integer partyID = DIYGlobals.user.getPartyPersonID();
        TagData panTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PANCard);
        TagData profileTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ProfilePicture);
        TagData apprequiredTagData = null;
        if (!DIY.getInstance()
                .isDSA()) {
            // IPV documents are requested only outside DSA builds; in DSA builds
            // apprequiredTagData stays null and is skipped below.
            apprequiredTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.IPV);
        }
        TagData pofTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.POA);
        TagData drivingTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.DrivingLicense);
        TagData elecricityTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ElectricityBill);
        TagData vltTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.VoterID);
        TagData passportTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
        TagData aadhaarTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);
        TagData chequeTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ChequeLeaf);
        TagData otherBankTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocBank);
        TagData otherTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocIdentity);
        TagData otherIncomeTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.OtherDocAddress);
        TagData signatureTagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.PersonalSignature);


        CustDocumentModel custDocumentModel = new CustDocumentModel();
        custDocumentModel.setApplicationID(DIYGlobals.getApplication()
                .getID());
        custDocumentModel.setPartyID(partyID);
        ArrayList<Integer> documentTypeIDs = new ArrayList<>();

        // Tags that are not configured resolve to null and are left out, so the list holds only
        // known types, in the order they are added here.
        if (panTagData != null) {
            documentTypeIDs.add(panTagData.getID());
        }
        if (chequeTagData != null) {
            documentTypeIDs.add(chequeTagData.getID());
        }
        if (pofTagData != null) {
            documentTypeIDs.add(pofTagData.getID());
        }
        if (drivingTagData != null) {
            documentTypeIDs.add(drivingTagData.getID());
        }
        if (elecricityTagData != null) {
            documentTypeIDs.add(elecricityTagData.getID());
        }
        if (vltTagData != null) {
            documentTypeIDs.add(vltTagData.getID());
        }
        if (apprequiredTagData != null) {
            documentTypeIDs.add(apprequiredTagData.getID());
        }

        if (passportTagData != null) {
            documentTypeIDs.add(passportTagData.getID());
        }
        if (aadhaarTagData != null) {
            documentTypeIDs.add(aadhaarTagData.getID());
        }
        if (profileTagData != null) {
            documentTypeIDs.add(profileTagData.getID());
        }
        if (salarySlipTagData != null) {
            documentTypeIDs.add(salarySlipTagData.getID());
        }
        if (itReturnTagData != null) {
            documentTypeIDs.add(itReturnTagData.getID());
        }
        if (bankStatementTagData != null) {
            documentTypeIDs.add(bankStatementTagData.getID());
        }
        if (form16TagData != null) {
            documentTypeIDs.add(form16TagData.getID());
        }
        if (netWorthTagData != null) {
            documentTypeIDs.add(netWorthTagData.getID());
        }
        if (otherBankTagData != null) {
            documentTypeIDs.add(otherBankTagData.getID());
        }
        if (otherTagData != null) {
            documentTypeIDs.add(otherTagData.getID());
        }
        if (otherIncomeTagData != null) {
            documentTypeIDs.add(otherIncomeTagData.getID());
        }
        if (signatureTagData != null) {
            documentTypeIDs.add(signatureTagData.getID());
        }


        custDocumentModel.setDocumentTypeIDs(documentTypeIDs);
        // Serialized with the repository's own Gson, so the field names match what the rest of the
        // network layer sends.
        String data = NetworkRepository.getInstance(getContext()).getGson()
                .toJson(custDocumentModel, new TypeToken<CustDocumentModel>() {
                }.getType());
        String url = DIYConfig.API_END_POINT + "api/Application/GetDocuments";

        NetworkRepository.getInstance(getContext()).post(url, data, listener);

    }

    /**
     * Requests the PAN identification of the application and stores the first entry's number in
     * userPan. Failures and offline state are ignored without any message, and userPan keeps its
     * previous value, which starts as the empty string.
     */
    public void fetchUserPAN() {
        TagData panTagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.PAN);
        String requestURL = DIYConfig.CUSTOM_GET_APPLICATION_PAN_DETAILS_URL + "?applicationId=" + DIYGlobals.getApplication()
                .getID() + "&type=" + panTagData.getName();
        if (InternetUtils.getInstance(getContext())
                .available()) {
            try {
                NetworkRepository.getInstance(getContext())
                        .getAll(ApplicationIdentification.class, requestURL, new IConnectionListener() {
                            @Override
                            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                // Clears showProgress even though this method never turns it on;
                                // the spinner of any concurrent request closes too.
                                showProgress.setValue(false);
                                if (response.isSuccess()) {
                                    List<ApplicationIdentification> documentModelList = (List<ApplicationIdentification>) response.getResponse();
                                    if (documentModelList != null && documentModelList.size() > 0) {
                                        String url = documentModelList.get(0)
                                                .getIdentification()
                                                .getNumber();
                                        userPan.setValue(url);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ConnectionRequest request, NetworkResponse response) {

                            }

                        });
            } catch (Exception e) {
                Log.e("Error", "" + e.getMessage());
            }
        }
    }

    /**
     * Returns the first observation whose status text matches Submitted, ignoring case. It returns
     * null when there is no application, no observations, or none submitted.
     */
    public ApplicationObservation getApplicationObservation() {

        if (DIYGlobals.getApplication() != null) {
            if (DIYGlobals.getApplication()
                    .getApplicationObservations() != null && DIYGlobals.getApplication()
                    .getApplicationObservations()
                    .size() > 0) {

                for (ApplicationObservation observation : DIYGlobals.getApplication()
                        .getApplicationObservations()) {

                    if (observation.getStatus()
                            .toString()
                            .equalsIgnoreCase(ApplicationObservationStatus.Submitted.toString())) {

                        return observation;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Every preview, delete and capture handler has this shape: a repeated tap reported by
     * isMultiClick is dropped, and otherwise its event flag is set to true for the screen.
     */
    public void onPreviewPan() {
        if (isMultiClick()) {
            return;
        }
        panPreview.setValue(true);
    }

    public void onPreviewPOAProof() {
        if (isMultiClick()) {
            return;
        }
        poaPreview.setValue(true);
    }

    /**
     * Raises the address preview event; the screen decides what is shown.
     */
    public void onPreviewAddressProof() {
        if (isMultiClick()) {
            return;
        }
        addressPreview.setValue(true);
    }

    public void onPreviewBankProof() {
        if (isMultiClick()) {
            return;
        }
        bankProofPreview.setValue(true);
    }

    /**
     * Unlike the capture handlers, neither address-selection method is guarded by isMultiClick; a
     * repeated call just writes the same values again.
     */
    public void okycAddressSelected(){
        okycAddressSelected.setValue(true);
        // the choice is the one checked, and its button the one enabled
        isOkycAddressEnable.setValue(true);
        isManualAddressEnable.setValue(false);
    }

    public void manualAddressSelected(){
        // Choosing a manual address clears the PAN upload flag, so isValid asks for the PAN again
        // until the screen sets the flag back.
        isPanUploaded.setValue(false);
        manualAddressSelected.setValue(true);
        isManualAddressEnable.setValue(true);
        isOkycAddressEnable.setValue(false);
    }

    public void onPreviewIncomeProof() {
        if (isMultiClick()) {
            return;
        }
        incomeProofPreview.setValue(true);
    }

    public void onPreviewSignatureProof() {
        if (isMultiClick()) {
            return;
        }
        signPreview.setValue(true);
    }

    public void onPreviewProfilePic() {
        if (isMultiClick()) {
            return;
        }
        profilePicPreview.setValue(true);
    }

    /**
     * Delete handlers only raise an event; the actual removal happens in deleteDocuments, which
     * the screen calls with the matching tag.
     */
    public void onPanDelete() {
        if (isMultiClick()) {
            return;
        }
        panProofDelete.setValue(true);
    }

    public void onPOADelete() {
        if (isMultiClick()) {
            return;
        }
        poaProofDelete.setValue(true);
    }

    public void onAddressDelete() {
        if (isMultiClick()) {
            return;
        }
        addressProofDelete.setValue(true);
    }

    public void onBankDelete() {
        if (isMultiClick()) {
            return;
        }
        bankProofDelete.setValue(true);
    }

    public void onIncomeProofDelete() {
        if (isMultiClick()) {
            return;
        }
        incomeProofDelete.setValue(true);
    }

    public void onIPVDelete() {
        if (isMultiClick()) {
            return;
        }
        ipvDelete.setValue(true);
    }

    public void onSignDelete() {
        if (isMultiClick()) {
            return;
        }
        signProofDelete.setValue(true);
    }

    public void onProfilePicDelete() {
        if (isMultiClick()) {
            return;
        }
        profilePicDelete.setValue(true);
    }

    /**
     * capturePan and captureImagePan raise separate events, so the screen can tell the two PAN
     * capture routes apart.
     */
    public void capturePan() {
        if (isMultiClick()) {
            return;
        }
        panCapture.setValue(true);
    }

    public void captureImagePan() {
        if (isMultiClick()) {
            return;
        }
        panImageCapture.setValue(true);
    }

    public void capturePOAProof() {
        if (isMultiClick()) {
            return;
        }
        poaCapture.setValue(true);
    }

    public void captureBankProof() {
        if (isMultiClick()) {
            return;
        }
        bankProofCapture.setValue(true);
    }

    public void captureCameraBankProof() {
        if (isMultiClick()) {
            return;
        }
        bankProofCameraCapture.setValue(true);
    }

    /**
     * Capture and select of the profile picture are kept as two events so each can open its own
     * source.
     */
    public void captureProfileProof() {
        if (isMultiClick()) {
            return;
        }
        profileCapture.setValue(true);
    }

    public void selectProfileProof() {
        if (isMultiClick()) {
            return;
        }
        profileSelect.setValue(true);
    }

    public void captureAdditionalDoc() {
        if (isMultiClick()) {
            return;
        }
        // A tap with no additional document chosen, or with the default entry chosen, is ignored
        // without any message.
        if (additionalDoc.get() != null && additionalDoc.get().getID() != -1) {
            additionalCapture.setValue(true);
        }
    }

    public void captureAdditionalDocCamera() {
        if (isMultiClick()) {
            return;
        }
        if (additionalDoc.get() != null && additionalDoc.get().getID() != -1) {
            additionalCaptureCamera.setValue(true);
        }
    }

    public void captureIncomeProof() {
        if (isMultiClick()) {
            return;
        }
        // Both income-proof capture routes require a chosen income proof and at least one checked
        // segment; otherwise the tap does nothing.
        if (isIncomeProofValid()) {
            incomeProofCapture.setValue(true);
        }
    }

    public void captureCameraIncomeProof() {
        if (isMultiClick()) {
            return;
        }
        if (isIncomeProofValid()) {
            incomeProofCameraCapture.setValue(true);
        }
    }

    /**
     * Signature upload, camera capture and drawing each have their own event;
     * signatureUploadSelected and signatureDrawSelected decide which of them the screen enables.
     */
    public void captureSignatureProof() {
        if (isMultiClick()) {
            return;
        }
        signatureCapture.setValue(true);
    }

    public void captureCameraSignatureProof() {
        if (isMultiClick()) {
            return;
        }
        signatureCameraCapture.setValue(true);
    }

    public void drawSignatureProof() {
        if (isMultiClick()) {
            return;
        }
        drawSignature.setValue(true);
    }

    public void signatureUploadSelected(){
        signatureUploadSelected.setValue(true);
        // the choice is the one checked, and its buttons the ones enabled
        isSignatureUploadChecked.setValue(true);
        isSignaureDrawChecked.setValue(false);
    }

    public void signatureDrawSelected(){
        // Mirror of signatureUploadSelected: the draw option becomes the checked one and the
        // upload option is unchecked.
        signatureDrawSelected.setValue(true);
        isSignaureDrawChecked.setValue(true);
        isSignatureUploadChecked.setValue(false);
    }


    /**
     * Raises the in-person verification event; whether IPV is still required is decided by
     * isIPVVideoVisible in isValid.
     */
    public void inPersonVerification() {
        if (isMultiClick()) {
            return;
        }
        startIPV.setValue(true);
    }

    public void whatsThis() {
        whatsThisMutable.setValue(true);
    }

    /**
     * Starts the Okyc flow through the screen; the resulting address source is read back later by
     * getAddressType.
     */
    public void onStartOKYC() {
        if (isMultiClick()) {
            return;
        }
        startOKYC.setValue(true);
    }

    public void onUpdateAddressClick() {
        if (isMultiClick()) {
            return;
        }
        updateAddress.setValue(true);
    }

    /**
     * position indexes incomeProofList, which must be the adapter's data so that index 0 is the
     * default select entry.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the bank statement entry triggers the alert; this method does not store the choice
        // in incomeProof, so the selection itself must reach that field another way.
        if (incomeProofList.get(position)
                .getID() == bankStatementTagData.getID()) {
            showIncomeProofAlert.setValue(true);
        }
    }

    public void toggleOptionalDocumets() {
        if (isMultiClick()) {
            return;
        }
        // A null value is left as it is; otherwise the flag flips, so taps alternate between true
        // and false.
        if(isOptionalDocumentsEnabled.getValue() != null) {
            boolean isEnable = !isOptionalDocumentsEnabled.getValue();
            isOptionalDocumentsEnabled.setValue(isEnable);
        }
    }

    /**
     * Returns a new list of the attached documents whose type ID equals the tag's ID, empty when
     * none match; callers can keep it while attachedDocuments changes.
     */
    public List<Document> getAttachedDocuments(TagData tagData) {
        List<Document> list = new ArrayList<>();
        for (Document document : attachedDocuments) {
            if (document.getDocumentTypeID() == tagData.getID()) {
                list.add(document);
            }
        }
        return list;
    }

    /**
     * Deletes all attached documents of one type on the server and, on a response, removes them
     * locally and sets the caller's showView flag to false. Passing isSignUploaded, for instance,
     * makes isValid ask for a signature again.
     */
    public void deleteDocuments(TagData tagData, final MutableLiveData<Boolean> showView) {
        if (!InternetUtils.getInstance(getContext())
                .available()) {
            // Offline deletion stops here with a toast and changes no state.
            ViewUtils.showToast("Please connect to internet");
            return;
        }
        try {
            // The snapshot is taken before the request so the callback removes exactly these
            // documents, even if attachedDocuments gains entries meanwhile.
            final List<Document> documents = getAttachedDocuments(tagData);
            if (documents.size() == 0) {
                // With nothing attached of this type, no request is sent and the progress
                // indicator is never shown.
                return;
            }
            showProgress.setValue(true);
            // The server call is keyed by the tag's name, not by individual document IDs.
            AppNetworkManager.getInstance(getContext()).deleteDocument(tagData.getName(), new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    showProgress.setValue(false);
                    for (Document document : documents) {
                        attachedDocuments.remove(document);
                    }
                    // For income-proof types the selection returns to the default entry and the
                    // segment checkboxes are asked to reset, so the next upload starts from a
                    // clean choice.
                    TagDataEnum documentType = TagDataEnum.getTagDataEnum(tagData.getName());
                    if (documentType != null && documentType.isIncomeProofTagData()) {
                        incomeProof.setValue(TagData.getDefaultSelect());
                        resetGroupCheckBoxItem.setValue(true);
                    }
                    showView.setValue(false);
                }

                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    // On failure only the spinner is cleared; the documents stay in
                    // attachedDocuments and showView is untouched.
                    showProgress.setValue(false);

                }
            });
        } catch (JSONException e) {
            // deleteDocument declares JSONException for building its request; in that case no
            // callback will run, so progress is cleared here.
            showProgress.setValue(false);
            Log.e("error", "" + e.getMessage());
        }

    }
}
