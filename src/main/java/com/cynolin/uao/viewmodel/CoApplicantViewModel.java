/*
 * Holds the co-applicant form as LiveData fields, checks it on submission and, if the checks pass,
 * posts the applicant together with one residential address as a single JSON body. The outcome
 * goes back to the screen through the inherited showProgress, snackBarMessage and finishActivity
 * values. Setting the address model also registers a pincode listener, so each pincode that
 * ResidentModel reports starts a city and state lookup that fills the same model in place. A
 * separate path fetches the party's PAN and Aadhaar identification records in one OData batch.
 * That path reports every outcome through the INetworkListener, so setNetworkListener must be
 * called before fetchCoapplicantDetails.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AddAddress;
import com.cynolin.uao.model.AddAddressModel;
import com.cynolin.uao.model.ApplicantModel;
import com.cynolin.uao.model.CoApplicantDetailModel;
import com.cynolin.uao.model.GeographyFlat;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.model.TableEnum;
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
import com.mobiliteam.networkrepo.ODataBatchRequest;

import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class CoApplicantViewModel extends CommonViewModel {
    public final MutableLiveData<String> pan = new MutableLiveData<>();
    public final MutableLiveData<String> aadhar = new MutableLiveData<>();
    public final MutableLiveData<String> fullName = new MutableLiveData<>();
    public final MutableLiveData<String> emailId = new MutableLiveData<>();
    public final MutableLiveData<String> mobile = new MutableLiveData<>();
    public final MutableLiveData<ResidentModel> addressModel = new MutableLiveData<>();

    /**
     * The selected relation; validate compares it with selectionData using equals, so submission
     * stops at the relation check until a different TagData is chosen.
     */
    public final MutableLiveData<TagData> itemRelation = new MutableLiveData<>();

    private INetworkListener networkListener;

    private List<TagData> relationList;
    /**
     * ID, PartyID and gender are plain fields rather than LiveData, so they are set by the caller
     * and are not observed; PartyID feeds the applicant, the address model and both OData filters.
     */
    private Integer ID;
    private Integer PartyID, gender;
    /**
     * Placeholder relation whose description is "Select"; validate treats a relation equal to it
     * as no choice made.
     */
    public TagData selectionData;

    public CoApplicantViewModel() {
        selectionData = new TagData();
        selectionData.setDescription("Select");
    }

    /**
     * Reached only through onSubmission after validate passes. A null relation or address would
     * throw inside the try block and end up in the catch block as a server error message.
     */
    private void addCoApplicantDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                CoApplicantDetailModel coApplicantDetailModel = new CoApplicantDetailModel();
                // The applicant type is looked up from tag data using the Person schema and the
                // CoApplicant entry, and its ID is sent as ApplicantTypeID.
                TagData tagData = TagDataType.ApplicantType.getTagDataID(TagSchemaType.Person, TagDataEnum.CoApplicant);
                ApplicantModel applicantModel = new ApplicantModel();
                applicantModel.setiD(getID());
                applicantModel.setGender(getGender());
                applicantModel.setPartyID(getPartyID());
                applicantModel.setRelationID(getItemRelation().getID());
                applicantModel.setApplicationID(DIYGlobals.getApplication().getID());
                applicantModel.setApplicantTypeID(tagData.getID());
                applicantModel.setName(getFullName());
                applicantModel.setEmail(getEmailId());
                applicantModel.setMobile(getMobile());
                // Exactly one address is sent, the residential one mapped from the current
                // ResidentModel by generateModel.
                ArrayList<AddAddressModel> addressModels = new ArrayList<>();
                addressModels.add(generateModel(getAddressModel()));
                AddAddress address = new AddAddress();
                address.setApplicationID(DIYGlobals.getApplication().getID());
                address.setAddresses(addressModels);
                coApplicantDetailModel.setApplicant(applicantModel);
                coApplicantDetailModel.setAddresses(address);
                // The body is serialised with the repository's own Gson instance, so field naming
                // follows the same rules the repository applies elsewhere.
                String object = NetworkRepository.getInstance(getContext()).getGson().toJson(coApplicantDetailModel);
                String URL = DIYConfig.API_END_POINT + "api/Application/AddApplicantAddresses";
                NetworkRepository.getInstance(getContext()).post(URL, object, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        // On success the progress indicator is hidden and finishActivity is set to
                        // true to close the screen; a non-success reply only hides progress and
                        // shows a fixed failure text.
                        if (response.isSuccess()) {
                            showProgress.setValue(false);
                            finishActivity.setValue(true);
                        } else {
                            showProgress.setValue(false);
                            snackBarMessage.setValue("Failed to add co-applicant details.");
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
                    }
                });
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
            }
        } else {
            // Offline, no request is made; progress is set to false even though it was never set
            // to true on this path.
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Does nothing unless Constants.validPincode accepts the pincode. On success it writes city,
     * state and postal code ID into the current ResidentModel in place without calling setValue,
     * so observers of addressModel are not notified by this change.
     */
    private void fetchCityAndState(String pinCode) {
        try {
            if (Constants.validPincode(pinCode))
                AppNetworkManager.getInstance(getContext()).getCityStateByPinCode(pinCode, new GeographyFlat.IGeographyListener() {
                    @Override
                    public void onGeographySuccess(GeographyFlat geographyFlat) {
                        // The address may be unset by the time the reply arrives, so each callback
                        // checks for a model before writing to it.
                        if (addressModel.getValue() != null) {
                            addressModel.getValue().setCity(geographyFlat.getCity());
                            addressModel.getValue().setState(geographyFlat.getState());
                            addressModel.getValue().setPostalCodeID(geographyFlat.getId());
                        }
                    }

                    @Override
                    public void onGeographyFailed() {
                        // Clearing the postal code ID on failure keeps an ID from an earlier
                        // pincode from being sent with a new pincode.
                        if (addressModel.getValue() != null) {
                            addressModel.getValue().setPostalCodeID(null);
                        }
                    }
                });
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    private AddAddressModel generateModel(ResidentModel residentModel) {
        try {
            AddAddressModel addAddressModel = new AddAddressModel();
            addAddressModel.setPartyID(getPartyID());
            TagData tagData = TagDataType.AddressType.getTagDataID(TagSchemaType.Person, TagDataEnum.ResidentialAddress);
            addAddressModel.setAddressTypeID(tagData.getID());
            addAddressModel.setOwnershipTypeID(residentModel.getOwnershipTypeID());
            addAddressModel.setAddressLine1(residentModel.getFlatNumber());
            addAddressModel.setAddressLine2(residentModel.getBuildingName());
            addAddressModel.setAddressLine3(residentModel.getAreaName());
            addAddressModel.setPostalCode(residentModel.getPincode());
            addAddressModel.setLatitude(residentModel.getLatitude());
            addAddressModel.setLongitude(residentModel.getLongitude());
            return addAddressModel;
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
        return null;
    }

    /**
     * Checks run in a fixed order (name, relation, email, address, address fields, pincode,
     * ownership), and the first failure posts its message and returns, so the user sees one
     * problem at a time.
     */
    private boolean validate() {
        if (!Utils.isValidName(fullName.getValue())) {
            snackBarMessage.setValue("Please enter valid name");
            return false;
        }
        if (getItemRelation().equals(selectionData)) {
            snackBarMessage.setValue("Please enter valid relation");
            return false;
        }
        if (!Utils.isValidEmail(emailId.getValue())) {
            snackBarMessage.setValue("Please enter valid email");
            return false;
        }

        // This null check comes before the address field checks so that the getValue() reads below
        // do not hit a null model.
        if (addressModel.getValue() == null) {
            snackBarMessage.setValue("Please set Address");
            return false;
        }

        if (!Utils.isEmpty(addressModel.getValue().getFlatNumber())) {
            snackBarMessage.setValue("Please enter address line 1");
            return false;
        }

        if (!Utils.isEmpty(addressModel.getValue().getBuildingName())) {
            snackBarMessage.setValue("Please enter building name");
            return false;
        }

        if (!Utils.isEmpty(addressModel.getValue().getAreaName())) {
            snackBarMessage.setValue("Please enter area name");
            return false;
        }

        if (!Utils.isValidPinCode(addressModel.getValue().getPincode())) {
            snackBarMessage.setValue("Please enter valid pin code");
            return false;
        }

        // An ownership type ID of zero or less is treated as not yet selected.
        if (addressModel.getValue().getOwnershipTypeID() <= 0) {
            snackBarMessage.setValue("Please select ownership type");
            return false;
        }


        return true;
    }

    public void openMap() {
    }

    /**
     * Every outcome goes to networkListener rather than to snackBarMessage, so the listener must
     * already be set. PartyID must be set too, because it is concatenated directly into both
     * filters.
     */
    public void fetchCoapplicantDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                TagData PanTagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.PAN);
                TagData AadharTagData = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Aadhar);
                String ODATA_URL = DIYConfig.ODATA_END_POINT;
                // For example, with party 42 and PAN type ID 7 this gives
                // "PartyIdentification?$filter=PartyID eq 42 and
                // Identification/IdentificationTypeID eq 7 &$expand=Identification". The Aadhaar
                // URL also expands the identification's Attributes.
                String PAN_URL = ODATA_URL + TableEnum.PartyIdentification.name() + "?$filter=PartyID eq " + getPartyID() + " and Identification/IdentificationTypeID eq " + PanTagData.getID() + " &$expand=Identification";
                String AADHAR_URL = ODATA_URL + TableEnum.PartyIdentification.name() + "?$filter=PartyID eq " + getPartyID() + " and Identification/IdentificationTypeID eq " + AadharTagData.getID() + " &$expand=Identification($expand=Attributes)";
                // PAN and Aadhaar identification records are fetched in one OData batch
                final ODataBatchRequest batchRequest = new ODataBatchRequest.Builder()
                        .addRequest(NetworkRepository.NetworkHttpMethod.GET, PAN_URL)
                        .addRequest(NetworkRepository.NetworkHttpMethod.GET, AADHAR_URL).build();
                // The batch is sent as a POST to the "$batch" path of the OData endpoint, even
                // though both inner requests are GETs.
                NetworkRepository.getInstance(getContext())
                        .post(ODATA_URL + "$batch",
                                batchRequest, new IConnectionListener() {
                                    @Override
                                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                        // A response that is not a success is reported through
                                        // onNetworkError.
                                        if (response.isSuccess()) {
                                            // The raw batch body is split by the same request
                                            // object that built it into a list of NetworkResponse,
                                            // which is handed to the listener as a whole.
                                            List<NetworkResponse> responseList = batchRequest.parseBatchResponse((String) response.getResponse());
                                            networkListener.onNetworkSuccess(responseList);
                                        } else {
                                            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
                                    }
                                });
            } catch (Exception e) {
                // Exceptions while building or sending the batch are reported through the listener
                // with the server error text.
                Log.e("Error", String.valueOf(e.getMessage()));
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_server_error), null);
            }
        } else {
            // Offline, no request is made and the listener receives the offline text.
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public String getAadhar() {
        return aadhar.getValue();
    }

    public ResidentModel getAddressModel() {
        return addressModel.getValue();
    }

    public String getEmailId() {
        return emailId.getValue();
    }

    public String getFullName() {
        return fullName.getValue();
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getID() {
        return ID;
    }

    public TagData getItemRelation() {
        return itemRelation.getValue();
    }

    public String getMobile() {
        return mobile.getValue();
    }

    public String getPan() {
        return pan.getValue();
    }

    public Integer getPartyID() {
        return PartyID;
    }

    public List<TagData> getRelationList() {
        return relationList;
    }

    /**
     * Entry point for the submit action; nothing is posted unless every validate check passes.
     */
    public void onSubmission() {
        if (validate()) {
            addCoApplicantDetails();
        }
    }

    public void setAadhar(String aadhar) {
        this.aadhar.setValue(aadhar);
    }

    /**
     * The argument must be non-null, because the pincode listener is set on it right away. Each
     * pincode that the model reports then goes to fetchCityAndState.
     */
    public void setAddressModel(ResidentModel addressModel) {
        this.addressModel.setValue(addressModel);
        this.addressModel.getValue().setPincodeListener(new ResidentModel.IPincodeListener() {
            @Override
            public void onSuccess(String text) {
                fetchCityAndState(text);
            }
        });
    }

    public void setEmailId(String emailId) {
        this.emailId.setValue(emailId);
    }

    public void setFullName(String fullName) {
        this.fullName.setValue(fullName);
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setItemRelation(TagData itemRelation) {
        this.itemRelation.setValue(itemRelation);
    }

    public void setMobile(String mobile) {
        this.mobile.setValue(mobile);
    }

    /**
     * Used only by fetchCoapplicantDetails; addCoApplicantDetails reports through LiveData
     * instead.
     */
    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void setPan(String pan) {
        this.pan.setValue(pan);
    }

    public void setPartyID(Integer partyID) {
        PartyID = partyID;
    }

    /**
     * Stored only for the screen to read back through getRelationList; nothing else in this class
     * uses it.
     */
    public void setRelationList(List<TagData> relationList) {
        this.relationList = relationList;
    }
}
