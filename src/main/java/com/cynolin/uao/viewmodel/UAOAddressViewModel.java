/*
 * Holds an address-and-identity-document form as LiveData fields and exchanges it with the
 * application's server. fetchAddress loads saved data, and successAddress copies the document
 * type, holder names, document number, dates and first address into the form.
 * setPermanentAddressDetail and setPresentAddressDetail attach a pincode listener that looks up
 * state and postal code ID and writes them back into the same model. submitResidentialData
 * validates the permanent address and document fields, posts one AddAddress request, then either
 * resolves an address objection or raises finishActivity. Many Boolean fields are one-shot UI
 * events set to true for an observer, and selectedDocument and selectedDocumentString are kept in
 * step by selectTagData and getTagDataWithID.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.Constants;
import com.cynolin.uao.CustBankStatementActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AddAddress;
import com.cynolin.uao.model.AddAddressModel;
import com.cynolin.uao.model.Address;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.CustDocumentModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.GeographyFlat;
import com.cynolin.uao.model.OvdDataModel;
import com.cynolin.uao.model.ResidentModel;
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

import ipo.ui.StringHelper;
import network.ConnectionRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

/**
 * Uses showProgress, snackBarMessage, finishActivity and getContext from CommonViewModel. Every
 * network path here turns showProgress back off in each of its callback branches.
 */
public class UAOAddressViewModel extends CommonViewModel {
    /**
     * Both address holders should be replaced through setPresentAddressDetail or
     * setPermanentAddressDetail rather than setValue alone, because those methods also attach the
     * pincode listener that fills state and postal code ID.
     */
    public final MutableLiveData<ResidentModel> presentAddress = new MutableLiveData<>();
    public final MutableLiveData<ResidentModel> permanentAddress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isCorrespondanceSameEnabled = new MutableLiveData<>(true);
    /**
     * Starts true; setPermanentAddress switches it to false once an address has been fetched from
     * the server.
     */
    public final MutableLiveData<Boolean> isCorrespondanceAddressSame = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPermanentPreviewAvailable = new MutableLiveData<>(false);
    public final MutableLiveData<String> imagetitile_front = new MutableLiveData<>();
    public final MutableLiveData<String> imagetitile_back = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPresentAddressAvailable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPresentPreviewAvailable = new MutableLiveData<>(false);
    /**
     * The upload, preview, cancel and delete flags below are only ever set to true by the matching
     * methods of this class, as events for the screen to observe.
     */
    public final MutableLiveData<Boolean> uploadPermanentAddress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> cancel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadPresentAddress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPresentAddressUpload = new MutableLiveData<>(false);
    /**
     * validate and valdidateOVdData reject the form while this is false, unless
     * isAddressSourceOKYC is true.
     */
    public final MutableLiveData<Boolean> isPermanentAddressUpload = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPresentAddressPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isPermanentAddressPreview = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> deleteAddressProof = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> deletePermanentAddressProof = new MutableLiveData<>(false);
    /**
     * When true, the name and document-number checks and the proof-upload requirement are skipped
     * in both validators.
     */
    public final MutableLiveData<Boolean> isAddressSourceOKYC = new  MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAddressTwoVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDocDetailsVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> nameTitle = new MutableLiveData<>();
    public final MutableLiveData<String> Document_error = new MutableLiveData<>();
    public final MutableLiveData<String> firstNameError = new MutableLiveData<>();
    public final MutableLiveData<String> firstName = new MutableLiveData<>(null);
    public final MutableLiveData<String> middleNameError = new MutableLiveData<>();
    public final MutableLiveData<String> middleName = new MutableLiveData<>(null);
    public final MutableLiveData<String> lastNameError = new MutableLiveData<>();
    public final MutableLiveData<String> lastName = new MutableLiveData<>(null);
    public final MutableLiveData<String> documentNumberError = new MutableLiveData<>();
    public final MutableLiveData<String> documentNumber = new MutableLiveData<>(null);
    public final MutableLiveData<String> documentNumberHint = new MutableLiveData<>();
    public final MutableLiveData<String> issueDateError = new MutableLiveData<>();
    /**
     * isIssueDateVisible and isExpDateVisible decide whether the date checks run and, when both
     * are true, whether the dates are sent in submitResidentialData; unboxing them requires a
     * non-null value.
     */
    public final MutableLiveData<Boolean> isIssueDateVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDocSelected = new MutableLiveData<>(false);
    public final MutableLiveData<String> issueDate = new MutableLiveData<>(null);
    public final MutableLiveData<String> expDate = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> isExpDateVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> expDateError = new MutableLiveData<>();
    public final MutableLiveData<String> addressLine1Error = new MutableLiveData<>();
    public final MutableLiveData<String> addressLine2Error = new MutableLiveData<>();
    public final MutableLiveData<String> pincodeError = new MutableLiveData<>();
    public final MutableLiveData<String> state_error = new MutableLiveData<>();
    public final MutableLiveData<String> cityError = new MutableLiveData<>();
    /**
     * Only its name is used: validate requires the typed city to equal it, and setPermanentAddress
     * creates it if needed and stores the fetched city name.
     */
    public Geography selectedCity;
    public List<String> documentTagDataList = new ArrayList<>();
    /**
     * selectTagData and getTagDataWithID match selectedDocumentString against these label texts
     * with exact equals, so a label that differs in any character maps to no document type.
     */
    public String chooseDoc = "Choose document";
    public String aadhaarListString = "Aadhaar Card (Recommended)";
    public String drivingListString = "Driving Licence";
    public String passportListString = "Passport";
    public String voterIDListString = "Voter ID";
    public final MutableLiveData<String> uploadedDocuments = new MutableLiveData<>();
    /**
     * These four static lookups run once when the class is loaded and are shared by every
     * instance; getTagDataWithID compares server IDs against them.
     */
    public static TagData drivingData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.DrivingLicense);
    public static TagData voterIdData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.VoterID);
    public static TagData passportData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
    public static TagData aadharData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);
    /**
     * Defaults to the Aadhaar entry; selectTagData overwrites it at submit, and successAddress
     * overwrites it on fetch, possibly with null when the stored ID matches none of the four
     * types.
     */
    public final MutableLiveData<TagData> selectedDocument = new MutableLiveData<>(aadharData);
    public final MutableLiveData<String> selectedDocumentString = new MutableLiveData<>();
    /**
     * An empty string makes a fetched address editable; any other value, including null, makes
     * setPermanentAddress and setPresentAddress disable editing.
     */
    public String addressSource = "";
    /**
     * getAttachedDocuments filters this list by document section ID.
     */
    public List<CustBankStatementActivity.ApplicationDocumentExpand> attachedDocuments = new ArrayList<>();
    /**
     * Boolean.valueOf returns true only for the text "true" in any letter case, so a missing or
     * different setting value gives false.
     */
    public boolean isAadhaarEnabled = Boolean.valueOf(SettingType.Others.getValueByName("IsAadhaarEnabled"));
    /**
     * Set to true by setPresentAddress after it copies a server address into the present address.
     */
    public boolean isPresentAddressFetched = false;
    public int permanentID = 0;
    /**
     * Used as the address type ID of the copy built in setSameAddressAsPermanent.
     */
    public int presentId = 0;
    /**
     * validate requires the front image title to contain the selected document label as checked by
     * Utils.checkWordExistence.
     */
    public final MutableLiveData<String> imgtitleFront = new MutableLiveData<>();
    public final MutableLiveData<String> imgtitleBack = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isAddressImageFront = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isAddressImageBack = new MutableLiveData<>(false);
    public final MutableLiveData<String> selectedString = new MutableLiveData<>();

    public ApplicationStepper stepper;

    /**
     * Checks connectivity first, then validates, then builds and posts the request.
     * permanentAddress must hold a model: requireNonNull is outside the try, so a null value
     * throws NullPointerException to the caller before progress is shown.
     */
    public void submitResidentialData() {
        if (InternetUtils.getInstance(getContext()).available()) {
            /* Validate Address selected is valid*/
            if (!validate(Objects.requireNonNull(permanentAddress.getValue()))) return;
            try {
                // Progress is shown before the request is built; the catch block and both callback
                // branches hide it again.
                showProgress.setValue(true);
                ArrayList<AddAddressModel> addAddresses = new ArrayList<>();
                // Only the permanent address goes into the request list; the present address is
                // not sent from here.
                addAddresses.add(generateModel(permanentAddress.getValue()));
                OvdDataModel ovdDataModel = new OvdDataModel();
                ovdDataModel.setFristName(firstName.getValue());
                ovdDataModel.setMiddleName(middleName.getValue());
                ovdDataModel.setLastName(lastName.getValue());
                ovdDataModel.setDocumentNumber(documentNumber.getValue());
                // Must run before reading selectedDocument so the ID sent reflects the label
                // currently chosen; if no label matches, the previous selectedDocument is sent.
                selectTagData();
                ovdDataModel.setDocumentTagdataID(selectedDocument.getValue().getID());
                // Dates are sent only when both date fields are visible; each is reformatted from
                // the form's dd/MM/yyyy text to the yyyy/MM/dd pattern.
                if(isIssueDateVisible.getValue() && isExpDateVisible.getValue()){
                    ovdDataModel.setExpiryDate(DateValidator.parseDate(expDate.getValue(), "dd/MM/yyyy", "yyyy/MM/dd"));
                    ovdDataModel.setIssueDate(DateValidator.parseDate(issueDate.getValue(), "dd/MM/yyyy", "yyyy/MM/dd"));
                }
                AddAddress addAddress = new AddAddress();
                addAddress.setApplicationID(DIYGlobals.getApplication().getID());
                addAddress.setOvdDataModel(ovdDataModel);
                addAddress.setAddresses(addAddresses);
                // Serialized with the repository's own Gson instance, so field names follow that
                // instance's configuration.
                String json = NetworkRepository.getInstance(getContext()).getGson().toJson(addAddress);
                String url = DIYConfig.API_END_POINT + "api/Application/AddAddress";
                // On success the analytics event is sent first, then control passes either to
                // resolveAddressObjection or straight to finishing the screen.
                NetworkRepository.getInstance(getContext()).post(url, json, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            showProgress.setValue(false);
                            getBaseLogger().send();
                            // When an objection is pending, finishing is left to
                            // resolveAddressObjection, which shows its own progress and finishes
                            // only if that second request succeeds.
                            if (DIYGlobals.isObjectionRaised()) /** If there is an objection raised */
                                resolveAddressObjection();
                            else
                                finishActivity.setValue(true);
                        } else {
                            showProgress.setValue(false);
                            // A response that arrives but reports no success gets the generic
                            // server-error message rather than the server's own text, which is
                            // used only in onFailure.
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                        showProgress.setValue(false);
                        snackBarMessage.setValue(networkResponse.getErrorMsg());
                    }
                });
            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            // No validation runs while offline; only the offline message is posted.
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }



    /**
     * Does nothing when Constants.validPincode rejects the pincode, so the previous state and
     * postal code ID remain. isPermanent chooses which address model receives the lookup result.
     */
    private void fetchCityAndState(String pincode, final boolean isPermanent) {
        try {
            if (Constants.validPincode(pincode)) {
                AppNetworkManager.getInstance(getContext()).getCityStateByPinCode(pincode, new GeographyFlat.IGeographyListener() {
                    @Override
                    public void onGeographySuccess(GeographyFlat geographyFlat) {
                        // The current model is changed in place and then set again so observers of
                        // the LiveData are notified. state_error is shared by both addresses and
                        // is cleared only when the looked-up state is non-empty.
                        if(isPermanent){
                            ResidentModel model = permanentAddress.getValue();
                            if (geographyFlat.getState()!=null&&!geographyFlat.getState().equals("")) state_error.setValue(null);
                            model.setState(geographyFlat.getState());
                            // The geography ID stored here later becomes the city ID in
                            // generateModel.
                            model.setPostalCodeID(geographyFlat.getId());
                            permanentAddress.setValue(model);
                        } else{
                            ResidentModel model = presentAddress.getValue();
                            if (geographyFlat.getState()!=null&&!geographyFlat.getState().equals("")) state_error.setValue(null);
                            model.setState(geographyFlat.getState());
                            model.setPostalCodeID(geographyFlat.getId());
                            presentAddress.setValue(model);
                        }

                    }

                    @Override
                    public void onGeographyFailed() {
                        // Clears postal code ID and state on the model in place without calling
                        // setValue, so observers get no notification from this branch.
                        if(isPermanent) {
                            permanentAddress.getValue().setPostalCodeID(null);
                            permanentAddress.getValue().setState(null);
                        } else {
                            presentAddress.getValue().setPostalCodeID(null);
                            presentAddress.getValue().setState(null);
                        }

                    }
                });

            }
        } catch (Exception e) {
            // Exceptions from the lookup call are only logged; the form state is not changed.
            Log.e("Error", e.getMessage());
        }
    }



    /**
     * Clears only the name, document number and date errors; address-line, pincode, state, city
     * and document errors keep their values.
     */
    public void resetError() {
        firstNameError.setValue(null);
        lastNameError.setValue(null);
        documentNumberError.setValue(null);
        expDateError.setValue(null);
        issueDateError.setValue(null);
    }

    /**
     * Builds a fresh logger on each call with a fixed screen and event name; the caller must call
     * send on the returned object.
     */
    public GA4Logger getBaseLogger() {
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("uploads");
        logger.setLogEventName("adhar_upload_successful");
        return logger;
    }


    private AddAddressModel generateModel(ResidentModel model) {
        try {
            AddAddressModel models = new AddAddressModel();
            models.setPartyID(DIYGlobals.user.getPartyPersonID());
            models.setAddressTypeID(model.getAddressTypeID());
            models.setOwnershipTypeID(null);
            models.setAddressLine1(model.getFlatNumber());
            models.setAddressLine2(model.getBuildingName());
            models.setPostalCode(model.getPincode());
            // This is the geography ID stored by fetchCityAndState, so it is null when the lookup
            // failed or never ran.
            models.setCityID(model.getPostalCodeID());
            models.setLatitude(model.getLatitude());
            models.setLongitude(model.getLongitude());
            models.setCityIfOther(model.getCity());
            models.setStateIfOther(model.getState());
            return models;
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
        return null;

    }

    /**
     * Clears the document holder's names, number and both dates, then their errors; the selected
     * document type and the addresses are left unchanged.
     */
    public void resetOvdData(){
        firstName.setValue(null);
        middleName.setValue(null);
        lastName.setValue(null);
        documentNumber.setValue(null);
        issueDate.setValue(null);
        expDate.setValue(null);
        resetError();
    }

    /**
     * The URL is built from the current application ID before connectivity is checked; offline,
     * this method posts the server-error message, not the offline one.
     */
    public void fetchAddress() {
        String url = DIYConfig.API_END_POINT + "api/Application/GetApplicationsAddress?applicationId=" + DIYGlobals.getApplication().getID();
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                // The response body is parsed into the type returned by withType, and
                // successAddress casts it to AddAddress relying on that.
                NetworkRepository.getInstance(getContext()).getRaw(url, 120, new IConnectionListenerEx() {

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                        showProgress.setValue(false);
                        if (networkResponse.isSuccess()) {
                            // Progress is already hidden above, so successAddress runs with the
                            // spinner off.
                            successAddress(networkResponse);
                        } else {
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                        showProgress.setValue(false);
                        snackBarMessage.setValue(networkResponse.getErrorMsg());
                    }

                    @Override
                    public Type withType() {
                        return new TypeToken<AddAddress>() {
                        }.getType();
                    }
                });
            } catch (Exception e) {
                // String.valueOf avoids passing a null message to Log.e when the exception has
                // none.
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
        }
    }

    /**
     * Both preview methods only raise the flag for the screen to open a preview.
     */
    public void onPreviewPresentAddress() {
        isPresentAddressPreview.setValue(true);
    }

    public void onPreviewPermanentAddress() {
        isPermanentAddressPreview.setValue(true);
    }

    /**
     * Copies the permanent address field by field into a new ResidentModel, so later edits to one
     * address do not change the other. Latitude and longitude are not copied, and the address type
     * is set to presentId. Does nothing when no permanent address is set.
     */
    public void setSameAddressAsPermanent() {
        if (permanentAddress.getValue() != null) {
            ResidentModel presentAddress = new ResidentModel();
            presentAddress.setFlatNumber(permanentAddress.getValue().getFlatNumber());
            presentAddress.setState(permanentAddress.getValue().getState());
            presentAddress.setPincode(permanentAddress.getValue().getPincode());
            presentAddress.setPostalCodeID(permanentAddress.getValue().getPostalCodeID());
            presentAddress.setAddressTypeID(presentId);
            presentAddress.setRentedId(permanentAddress.getValue().getRentedId());
            presentAddress.setOwnedId(permanentAddress.getValue().getOwnedId());
            presentAddress.setBuildingName(permanentAddress.getValue().getBuildingName());
            presentAddress.setAreaName(permanentAddress.getValue().getAreaName());
            presentAddress.setCity(permanentAddress.getValue().getCity());
            presentAddress.setOwnershipTypeID(permanentAddress.getValue().getOwnershipTypeID());
            presentAddress.setCountry(permanentAddress.getValue().getCountry());
            presentAddress.setOwnershipTypeID(permanentAddress.getValue().getOwnershipTypeID());
            // Goes through setPresentAddressDetail so the copy gets its own pincode listener for
            // the present address.
            setPresentAddressDetail(presentAddress);
        }
    }

    /**
     * Sets the value first and then attaches a listener that forwards pincode changes to
     * fetchCityAndState with isPermanent true. A null argument is stored and then throws
     * NullPointerException from requireNonNull.
     */
    public void setPermanentAddressDetail(ResidentModel permanentAddress) {
        this.permanentAddress.setValue(permanentAddress);
        Objects.requireNonNull(this.permanentAddress.getValue()).setPincodeListener(new ResidentModel.IPincodeListener() {
            @Override
            public void onSuccess(String pincode) {
                fetchCityAndState(pincode, true);
            }
        });
    }

    /**
     * Same as the permanent variant, except the listener updates the present address.
     */
    public void setPresentAddressDetail(ResidentModel presentAddress) {
        this.presentAddress.setValue(presentAddress);
        Objects.requireNonNull(this.presentAddress.getValue()).setPincodeListener(new ResidentModel.IPincodeListener() {
            @Override
            public void onSuccess(String pincode) {
                fetchCityAndState(pincode, false);
            }
        });

    }

    /**
     * Both capture methods raise an upload event for the screen, which handles the actual capture.
     */
    public void capturePermanentAddressProof() {
        uploadPermanentAddress.setValue(true);
    }

    public void capturePresentAddressProof() {
        uploadPresentAddress.setValue(true);
    }

    /**
     * Raises the cancel event; the field and this method share a name, which Java allows.
     */
    public void cancel() {
        cancel.setValue(true);
    }




    /**
     * Accepts Object and casts it to NetworkResponse; a null parsed body leaves the form
     * untouched. Names and document number are overwritten even when the server returns nulls for
     * them.
     */
    private void successAddress(Object object) {
        NetworkResponse networkResponse = (NetworkResponse) object;
        if (networkResponse.getResponse() != null) {
            AddAddress address = (AddAddress) networkResponse.getResponse();
            List<AddAddressModel> fetchAddresses = address.getAddresses();
            // getTagDataWithID also sets selectedDocumentString, so the label and the type are set
            // together; an ID outside the four known types sets selectedDocument to null and
            // leaves the label unchanged.
            selectedDocument.setValue(getTagDataWithID(address.getOvdDataModel().getDocumentTagdataID()));
            firstName.setValue(address.getOvdDataModel().getFristName());
            middleName.setValue(address.getOvdDataModel().getMiddleName());
            lastName.setValue(address.getOvdDataModel().getLastName());
            documentNumber.setValue(address.getOvdDataModel().getDocumentNumber());
            // Dates are shown only when both are present; each is reformatted from the server's
            // date-time pattern with zone to dd/MM/yyyy for the form.
            if(address.getOvdDataModel().getIssueDate() != null && address.getOvdDataModel().getExpiryDate() != null) {
                issueDate.setValue(DateValidator.parseDate(address.getOvdDataModel().getIssueDate(), "yyyy-MM-dd'T'HH:mm:ssZ","dd/MM/yyyy"));
                expDate.setValue(DateValidator.parseDate(address.getOvdDataModel().getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ssZ","dd/MM/yyyy"));
            }
            if (fetchAddresses != null) {
                // Only the first returned address fills the permanent address; any further entries
                // are ignored.
                if (fetchAddresses.size() > 0) {
                    setPermanentAddress(fetchAddresses.get(0));
                }
            }
        }
    }

    /**
     * Maps the chosen label to its TagData; a label matching none of the four leaves
     * selectedDocument as it was. selectedDocumentString must hold a value or equals is called on
     * null.
     */
    private void selectTagData(){
        if(selectedDocumentString.getValue().equals(aadhaarListString))
            selectedDocument.setValue(aadharData);
        else if(selectedDocumentString.getValue().equals(passportListString))
            selectedDocument.setValue(passportData);
        else if(selectedDocumentString.getValue().equals(voterIDListString))
            selectedDocument.setValue(voterIdData);
        else if(selectedDocumentString.getValue().equals(drivingListString))
            selectedDocument.setValue(drivingData);
    }

    /**
     * Creates an empty model when none exists, then fills it in place from the server address and
     * re-sets it through setPermanentAddressDetail so observers are notified and the pincode
     * listener is attached. State and postal code ID are not copied here.
     */
    private void setPermanentAddress(AddAddressModel model) {
        if (permanentAddress.getValue() == null)
            permanentAddress.setValue(new ResidentModel());

        ResidentModel resume = permanentAddress.getValue();
        resume.setPincode(model.getPostalCode());
        resume.setCity(model.getCityIfOther());
        // Storing the fetched city name here lets an unedited fetched address pass validate's
        // city-match check, since the typed city then equals this name.
        if (selectedCity == null) {
            selectedCity = new Geography();
        }
        selectedCity.setName(model.getCityIfOther());
        resume.setBuildingName(model.getAddressLine2());
        resume.setFlatNumber(model.getAddressLine1());
        // Country is always set to the fixed value and ownership type cleared, whatever the server
        // sent.
        resume.setCountry("India");
        resume.setOwnershipTypeID(null);
        if (addressSource != null && addressSource.equals(""))
            resume.setEnabled(true);
        else
            resume.setEnabled(false);
        // Marks the correspondence address as different once an address has been loaded.
        isCorrespondanceAddressSame.setValue(false);
        setPermanentAddressDetail(resume);
    }

    /**
     * Unlike setPermanentAddress, this needs presentAddress to already hold a model, and it takes
     * the pincode from the IfOther postal code field of an Address.
     */
    private void setPresentAddress(Address model) {
        ResidentModel residentModel = presentAddress.getValue();
        residentModel.setPincode(model.getPostalCodeIfOther());
        residentModel.setCity(model.getCityIfOther());
        residentModel.setBuildingName(model.getAddressLine2());
        residentModel.setFlatNumber(model.getAddressLine1());
        residentModel.setCountry("India");
        residentModel.setOwnershipTypeID(null);
        if (addressSource != null && addressSource.equals(""))
            residentModel.setEnabled(true);
        else
            residentModel.setEnabled(false);
        isPresentAddressFetched = true;
        setPresentAddressDetail(residentModel);
    }

    /**
     * Posts a document query for the current application and party with up to five document type
     * IDs; any lookup that returns null is left out, so if the electricity bill lookup returns
     * null the list holds four IDs. The locals shadow the static fields of the same name, and
     * connectivity and progress are left to the caller's listener.
     */
    public void fetchDocuments(IConnectionListenerEx listenerEx) {
        Integer PartyPersonID = DIYGlobals.user.getPartyPersonID();
        TagData drivingData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.DrivingLicense);
        TagData ElectricityBill = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ElectricityBill);
        TagData votorIdData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.VoterID);
        TagData passportData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.Passport);
        TagData aadharData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.AadharCard);

        CustDocumentModel model = new CustDocumentModel();
        model.setApplicationID(DIYGlobals.getApplication().getID());
        model.setPartyID(PartyPersonID);
        ArrayList<Integer> ids = new ArrayList<>();
        if (drivingData != null) ids.add(drivingData.getID());
        if (ElectricityBill != null) ids.add(ElectricityBill.getID());
        if (votorIdData != null) ids.add(votorIdData.getID());
        if (passportData != null) ids.add(passportData.getID());
        if (aadharData != null) ids.add(aadharData.getID());
        model.setDocumentTypeIDs(ids);
        // The explicit TypeToken makes Gson serialize by the declared CustDocumentModel type.
        String json = NetworkRepository.getInstance(getContext()).getGson().toJson(model, new TypeToken<CustDocumentModel>() {
        }.getType());
        String url = DIYConfig.API_END_POINT + "api/Application/GetDocuments";
        NetworkRepository.getInstance(getContext()).post(url, json, listenerEx);

    }

    /**
     * Returns the documents whose section ID equals the given type's ID, or an empty list when
     * none match; data and each section ID must be non-null.
     */
    public List<Document> getAttachedDocuments(TagData data) {
        ArrayList<Document> documents = new ArrayList<>();
        for (CustBankStatementActivity.ApplicationDocumentExpand expand : attachedDocuments) {
            if (expand.getDocumentSectionID().intValue() == data.getID()) {
                documents.add(expand.getDocument());
            }
        }
        return documents;
    }

    /**
     * Runs each field check and accumulates the result, so every failing field shows its error at
     * once; only the two upload checks at the end return immediately. For example, a document
     * number "123" has length 3, below 4, and fails.
     */
    private boolean validate( ResidentModel model) {
        boolean result = true;
        if (!isAddressSourceOKYC.getValue() && (documentNumber.getValue() == null || documentNumber.getValue().equals("") ||documentNumber.getValue().length() < 4)) {
            documentNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
            result = false;
        }
        if (!isAddressSourceOKYC.getValue() && (firstName.getValue() == null || firstName.getValue().equals(""))) {
            firstNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_first_name_error));
            result = false;
        }
        if (!isAddressSourceOKYC.getValue() && (lastName.getValue() == null || lastName.getValue().equals(""))) {
            lastNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_last_name_error));
            result = false;
        }
        DateValidator dateValidator = new DateValidator();
        // The checks in this chain are exclusive, so only the first failure is reported: missing,
        // then bad format, then rejected by DateValidator.dateAfterday with the dd/MM/yyyy
        // pattern.
        if (isIssueDateVisible.getValue()){
            if (issueDate.getValue() == null) {
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_issue_date_error));
                result = false;
            }
            else if(!dateValidator.validate(issueDate.getValue())){
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_valid_invalid_date));
                result = false;
            }
            else if(issueDate.getValue() != null && !DateValidator.dateAfterday(issueDate.getValue().toString(), "dd/MM/yyyy")){
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_error));
                result = false;
            }
        }
        if (isExpDateVisible.getValue()){
            if (expDate.getValue() == null) {
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_expiry_date_error));
                result = false;
            }
        }
        // The expiry checks run whenever both dates hold values, even if the date fields are
        // hidden; a true result from isExpiryDateGreater for the issue and expiry pair rejects it.
        if (issueDate.getValue() != null && expDate.getValue() != null) {
            if(!dateValidator.validate(expDate.getValue())){
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_valid_invalid_date));
                result = false;
            }
            else if(dateValidator.isExpiryDateGreater(issueDate.getValue(), expDate.getValue())) {
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_issue_expiry_date_error));
                result = false;
            }
        }

        // Each address line must be at least 5 characters after trimming and must not be rejected
        // by Utils.isDigit; for example "Flat" has length 4 and fails.
        if (model.getFlatNumber() == null || model.getFlatNumber().trim().length() < 5 || Utils.isDigit(model.getFlatNumber().trim())) {
            addressLine1Error.setValue(StringHelper.getAppResources().getString(R.string.uao_flatnumber_error));
            result = false;
        }
        if (model.getBuildingName() == null || model.getBuildingName().trim().length() < 5 || Utils.isDigit(model.getBuildingName().trim())) {
            addressLine2Error.setValue(StringHelper.getAppResources().getString(R.string.uao_flatnumber_error2));
            result = false;
        }

        // The typed city must equal the name stored in selectedCity. If no city was chosen or
        // fetched, this check always fails. A null city on the model also fails it.
        if (selectedCity == null || model.getCity() == null || !model.getCity().equals(selectedCity.getName())) {
            cityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
            result = false;
        }
        if (model.getPincode() == null || model.getPincode().equals("")) {
            pincodeError.setValue(StringHelper.getAppResources().getString(R.string.uao_pincode_error));
            result = false;
        }

        if (model.getState() == null || model.getState().equals("")) {
            state_error.setValue(StringHelper.getAppResources().getString(R.string.uao_required));
            result = false;
        }

        // Runs after the empty check, so an empty non-null pincode reaches isValidPinCode as well
        // and its message can replace the required-field message.
        if (model.getPincode() != null && !Utils.isValidPinCode(model.getPincode())) {
            pincodeError.setValue(StringHelper.getAppResources().getString(R.string.uao_pincode_valide));
            result = false;
        }

        // Returns false at once with a snackbar, but the field errors set above stay visible.
        if ((!isAddressSourceOKYC.getValue() && !(isPermanentAddressUpload.getValue()))) {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_permanent_error));
            return false;
        }

        // The uploaded proof must match the selected document type
        if (!Utils.checkWordExistence(selectedString.getValue(), imgtitleFront.getValue())) {
            // Reached only when the upload flag passes or the address source is OKYC; the image
            // title is checked even in the OKYC case.
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_permanent_error_update));
            return false;
        }

        return result;
    }


    /**
     * Repeats validate's document-holder and date checks without any address checks or the
     * image-title check. A missing upload sets result false instead of returning, so every check
     * still runs.
     */
    public boolean valdidateOVdData() {
        boolean result = true;
        if (!isAddressSourceOKYC.getValue() && (documentNumber.getValue() == null || documentNumber.getValue().equals("") ||documentNumber.getValue().length() < 4)) {
            documentNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
            result = false;
        }
        if (!isAddressSourceOKYC.getValue() && (firstName.getValue() == null || firstName.getValue().equals(""))) {
            firstNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_first_name_error));
            result = false;
        }
        if (!isAddressSourceOKYC.getValue() && (lastName.getValue() == null || lastName.getValue().equals(""))) {
            lastNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_last_name_error));
            result = false;
        }
        DateValidator dateValidator = new DateValidator();
        if (isIssueDateVisible.getValue()){
            if (issueDate.getValue() == null) {
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_issue_date_error));
                result = false;
            }
            else if(!dateValidator.validate(issueDate.getValue())){
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_valid_invalid_date));
                result = false;
            }
            else if(issueDate.getValue() != null && !DateValidator.dateAfterday(issueDate.getValue().toString(), "dd/MM/yyyy")){
                issueDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_error));
                result = false;
            }
        }
        if (isExpDateVisible.getValue()){
            if (expDate.getValue() == null) {
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_expiry_date_error));
                result = false;
            }

        }
        if (issueDate.getValue() != null && expDate.getValue() != null) {
            if(!dateValidator.validate(expDate.getValue())){
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_valid_invalid_date));
                result = false;
            }
            else if(dateValidator.isExpiryDateGreater(issueDate.getValue(), expDate.getValue())) {
                expDateError.setValue(StringHelper.getAppResources().getString(R.string.uao_issue_expiry_date_error));
                result = false;
            }
        }

        //permanentAddress

        if ((!isAddressSourceOKYC.getValue() && !(isPermanentAddressUpload.getValue()))) {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_permanent_error));
            result = false;
        }


        return result;
    }

    /**
     * Compares the ID with the four static document types in order and sets selectedDocumentString
     * to the matching label as a side effect. Any other ID, such as an electricity bill, returns
     * null and leaves the label unchanged.
     */
    public TagData getTagDataWithID(int id){
        if(id == aadharData.getID()){
            selectedDocumentString.setValue(aadhaarListString);
            return aadharData;
        }
        else if(id == passportData.getID()){
            selectedDocumentString.setValue(passportListString);
            return passportData;
        }
        else if(id == voterIdData.getID()){
            selectedDocumentString.setValue(voterIDListString);
            return voterIdData;
        }
        else if(id == drivingData.getID()){
            selectedDocumentString.setValue(drivingListString);
            return drivingData;
        }
        return null;
    }
    /**
     * Both delete methods only raise a flag; the screen that observes it removes the proof.
     */
    public void onDeleteAddressProof() {

        deleteAddressProof.setValue(true);
    }

    public void onDeletePermanentAddressProof() {

        deletePermanentAddressProof.setValue(true);
    }

    /**
     * Offline, a toast is shown instead of a snackbar and no request is made. On success the
     * screen is finished; other responses show the server-error message or the server's own error
     * text.
     */
    public void resolveAddressObjection() {
        if (!InternetUtils.getInstance(getContext()).available()) {
            ViewUtils.showToast("Please connect to internet");
            return;
        }
        try {
            showProgress.setValue(true);
            AppNetworkManager.getInstance(getContext()).resolveAddressObjection(new IConnectionListener() {
                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                    showProgress.setValue(false);
                    if (response.isSuccess())
                        finishActivity.setValue(true);
                    else
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                }

                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                    showProgress.setValue(false);
                    snackBarMessage.setValue(response.getErrorMsg());
                }
            });
        } catch (JSONException e) {
            showProgress.setValue(false);
            Log.e("error", "" + e.getMessage());
        }
    }
}
