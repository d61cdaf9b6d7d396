/*
 * Backs a nominee entry screen: it keeps every form value, error text and visibility flag as
 * LiveData, and talks to the server to load, save and delete nominees. fetchUserNominee loads the
 * saved list into mutableLiveDataNominee, and the size of that list decides how many more may be
 * added and which share fields appear. addMoreNominee or resetSelectedNominee puts a fresh
 * NomineeDetail into selectedNominee. submitNomineeData then runs isNomineeAdded and, only if
 * every check passes, addOrUpdateNomineeDetails posts the detail. The address LiveData hold the
 * same NomineeAddress instances as the nominee and guardian inside selectedNominee, so a pincode
 * lookup or form edit lands in both.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.GeographyFlat;
import com.cynolin.uao.model.Nominee;
import com.cynolin.uao.model.NomineeAddress;
import com.cynolin.uao.model.NomineeDetail;
import com.cynolin.uao.model.NomineeListResponse;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.util.ViewUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends CommonViewModel, whose inherited showProgress, snackBarMessage, finishActivity and
 * showDailog LiveData carry the progress, message, close and dialog events raised here.
 */
public class UAONomineeViewModel extends CommonViewModel {
    /**
     * Upper bound used by fetchUserNominee to work out how many nominees may still be added. For
     * example, 2 saved nominees give 3 - 2 = 1, so the label reads "Add Nominee Max (1 Allowed)"
     * and add-more stays shown; 3 saved give 0 and hide it.
     */
    public static final int MAX_NOMINEE_ALLOWED = 3;

    public final MutableLiveData<Boolean> isMinor = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> addNomineCount = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> isNomineeAutoCompChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isGuardianAutoCompCheck = new MutableLiveData<>(false);
    /**
     * Starts with the text for the full limit of 3 and is rewritten with the remaining count once
     * the saved list loads.
     */
    public final MutableLiveData<String> addMaxCountLabel = new MutableLiveData<>("Add Nominee Max (3 Allowed)");
    public final MutableLiveData<Boolean> isCorrespondanceAddressSame = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> cancel = new MutableLiveData<>();
    public final MutableLiveData<String> nomineeNameError = new MutableLiveData<>();
    /**
     * Share text of the nominee being edited; addOrUpdateNomineeDetails also stores it as the
     * detail's own share.
     */
    public final MutableLiveData<String> nomineePercentage1 = new MutableLiveData<>();
    public final MutableLiveData<String> percentageShareNomineeLabelCurrent =new MutableLiveData<>("");
    public final MutableLiveData<String> percentageShareNomineeLabel2 =new MutableLiveData<>("");
    public final MutableLiveData<String> percentageShareNomineeLabel3 =new MutableLiveData<>("");
    /**
     * Share texts of the first and second saved nominees, filled from mutableLiveDataNominee by
     * addMoreNominee and setSharePercentageForEdit.
     */
    public final MutableLiveData<String> percentageShareNominee2 =new MutableLiveData<>();
    public final MutableLiveData<String> percentageShareNominee3 =new MutableLiveData<>();
    /**
     * Show flags for the three share fields; validatePercentage only checks, and
     * addOrUpdateNomineeDetails only sends, a share whose flag is true.
     */
    public final MutableLiveData<Boolean> isNomineePercentage1 = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isNomineePercentage2 = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isNomineePercentage3 = new MutableLiveData<>(false);
    public final MutableLiveData<String> nomineePercentageError = new MutableLiveData<>();
    public final MutableLiveData<String> nomineePercentageError2 = new MutableLiveData<>();
    public final MutableLiveData<String> nomineePercentageError3 = new MutableLiveData<>();

    public final MutableLiveData<String> nomineeEmailError = new MutableLiveData<>();
    public final MutableLiveData<String> nomineeMobileError = new MutableLiveData<>();
    public final MutableLiveData<String> guardianNameError = new MutableLiveData<>();
    public final MutableLiveData<String> guardianEmailError = new MutableLiveData<>();
    public final MutableLiveData<String> guardianMobileError = new MutableLiveData<>();
    public final MutableLiveData<String> documentNumber=new MutableLiveData<>();
    public final MutableLiveData<String> documentNumberHint=new MutableLiveData<>();
    public final MutableLiveData<String> issueDateError=new MutableLiveData<>();
    public final MutableLiveData<Boolean> isIssueDateVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDocSelected= new MutableLiveData<>(false);
    public final MutableLiveData<String> issueDate= new MutableLiveData<>(null);
    public final MutableLiveData<String> expDate= new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> isExpDateVisible= new MutableLiveData<>(false);
    public final MutableLiveData<String> expDateError=new MutableLiveData<>();
    public final MutableLiveData<String> nomineeAddressError = new MutableLiveData<>();
    public final MutableLiveData<String> guardianAddressError = new MutableLiveData<>();

    public final MutableLiveData<NomineeAddress> nomineeAddress = new MutableLiveData<>();
    public final MutableLiveData<NomineeAddress> gaurdianAddress = new MutableLiveData<>();
    public final MutableLiveData<String> showErrorMessage= new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isGaurdianVisible = new MutableLiveData<>();

    public final MutableLiveData<String> identificationNumberHint= new MutableLiveData<>("Aadhaar Card");
    public final MutableLiveData<String> identificationNumberError= new MutableLiveData<>();
    public final MutableLiveData<Boolean> setErrorEnable= new MutableLiveData<>();

    public final MutableLiveData<Boolean> isGuardianIdentityEditable= new MutableLiveData<>(true);
    public final MutableLiveData<String> gaurdianIdentificationNumberHint= new MutableLiveData<>("Aadhaar Card");
    public final MutableLiveData<String> gaurdianidentificationNumberError= new MutableLiveData<>();
    public Geography selectedCity;
    public Geography guardianSelectedCity;
    public final MutableLiveData<String> pincodeError = new MutableLiveData<>();
    public final MutableLiveData<String> stateError = new MutableLiveData<>();
    public final MutableLiveData<String> cityError = new MutableLiveData<>();


    public final MutableLiveData<String> gaurdinPincodeError = new MutableLiveData<>();
    public final MutableLiveData<String> gaurdinStateError = new MutableLiveData<>();
    public final MutableLiveData<String> gaurdianCityError = new MutableLiveData<>();
    public boolean isPresentAddressFetched=false;
    public int permanentID=0,presentId=0;



    public final MutableLiveData<String> nomineeDobError= new MutableLiveData<>();
    public final MutableLiveData<String> guardianDobError= new MutableLiveData<>();

    /**
     * Saved nominees returned by the server; the list index gives the order, with index 0 the
     * first nominee.
     */
    public MutableLiveData<List<NomineeDetail>> mutableLiveDataNominee = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showAddMore = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isCloseVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isValidPan = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isValidPanNominee = new MutableLiveData<>(false);
    public final MutableLiveData<String> nomineeIdentification= new MutableLiveData<>();
    public final MutableLiveData<String> gaurdianIdentification= new MutableLiveData<>();
    /**
     * Identity proofs offered for the guardian, filled by the constructor either with the single
     * PAN entry or with the whole nominee list.
     */
    public List<TagData> guardianIdentityProofList =new ArrayList<>();

    public final MutableLiveData<String> nomineeTitle = new MutableLiveData<>("First Nominee");
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(true);
    /**
     * When true, the nominee's address is not validated and is sent as null with isNewAddress set;
     * isCheckSameNominee plays the same role for the guardian.
     */
    public final MutableLiveData<Boolean> isCheckSameAddress = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isCheckSameNominee = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isDistributeEqually = new MutableLiveData<>(false);
    /**
     * True in percentage mode and false when shares are distributed equally;
     * onRadioPercentageChange keeps it opposite to isDistributeEqually for both radio ids.
     */
    public final MutableLiveData<Boolean> isCheckPercentage = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean>isOptedForNomination=new MutableLiveData<>(false);

    /**
     * The detail being added or edited. It has no value until resetSelectedNominee runs, and the
     * validators and the pincode callback read it without a null check.
     */
    public MutableLiveData<NomineeDetail> selectedNominee = new MutableLiveData<>();
    public final MutableLiveData<TagData> relationStatus = new MutableLiveData<>();
    public final MutableLiveData<TagData> identityStatus = new MutableLiveData<>();
    public List<TagData> relationshipList;
    public List<TagData> identityProofList;
    /**
     * Handed to each new detail by resetSelectedNominee; addOrUpdateNomineeDetails builds its own
     * local list of shares instead.
     */
    public final List<Double> allShare=new ArrayList<>();
    public final MutableLiveData<TagData> gaudianRelationStatus = new MutableLiveData<>();
    public final MutableLiveData<TagData> gardianIdentityStatus = new MutableLiveData<>();

    /**
     * Dates of birth as typed in dd/MM/yyyy; addOrUpdateNomineeDetails converts them to yyyy-MM-dd
     * before sending.
     */
    public MutableLiveData<String> nomineeDOB = new MutableLiveData<>();
    public MutableLiveData<String> guardianDOB = new MutableLiveData<>();


    /**
     * Builds the relation and identity lists, derives the guardian's identity list from them, then
     * picks spinner defaults. The order matters, because initSpinnerDefaults reads index 0 of
     * lists that must already be filled.
     */
    public UAONomineeViewModel() {


        relationshipList = TagDataType.NomineeRelation.getTagDatas(TagSchemaType.Person);
        identityProofList = TagDataType.NomineeDocument.getTagDatas(TagSchemaType.Person);

        if (!DIY.getInstance().isEspresso()) {

            // Outside Espresso runs the guardian may only use the PAN card as identity proof
            for (TagData tagData : identityProofList) {
                if (tagData.getDescription() != null && tagData.getDescription().equals("PAN Card")) {
                    guardianIdentityProofList.add(tagData);
                    // With only the PAN entry on offer, the guardian's identity type is locked.
                    isGuardianIdentityEditable.setValue(false);
                    // Stops at the first match, so the guardian list holds at most one entry.
                    break;
                }
            }
        } else {
            // Under Espresso the guardian gets every proof type the nominee has.
            guardianIdentityProofList.addAll(identityProofList);
        }
        initSpinnerDefaults();
        // At construction selectedNominee has no value, so these two calls only seed the address
        // LiveData with empty addresses.
        initGuardian();

        initNominee();

    }

    /**
     * Asks the server for the state of a pincode and writes it into the nominee's or the
     * guardian's address, chosen by isNominee. Nothing is requested unless Constants.validPincode
     * accepts the code. Any exception thrown while starting the request is only logged.
     */
    private void fetchCityAndState(String pinCode, boolean isNominee) {
        try {
            if (Constants.validPincode(pinCode)) {
                AppNetworkManager.getInstance(getContext()).getCityStateByPinCode(pinCode, new GeographyFlat.IGeographyListener() {
                    @Override
                    public void onGeographyFailed() {
                        // On failure the postal code of the matching address is cleared, so
                        // address validation then reports a missing pincode.
                        if (isNominee) {
                            if (nomineeAddress.getValue() != null) {
                                nomineeAddress.getValue().setPostal(null);
                            }
                        } else {
                            if (gaurdianAddress.getValue() != null) {
                                gaurdianAddress.getValue().setPostal(null);
                            }
                        }

                    }

                    @Override
                    public void onGeographySuccess(GeographyFlat geographyFlat) {

                        if (isNominee) {
                            NomineeAddress addressTemp = nomineeAddress.getValue();
                            // Only the state and a fixed country of "India" are filled from the
                            // lookup; the city text is left as it was.
                            if (geographyFlat.getState() != null) {
                                addressTemp.setState(geographyFlat.getState());
                            }
                            addressTemp.setCountry("India");
                            // Setting the same instance again notifies observers of the changed
                            // fields; the next line then attaches the address to the person inside
                            // selectedNominee.
                            nomineeAddress.setValue(addressTemp);
                            selectedNominee.getValue().getNominee().setAddress(nomineeAddress.getValue());
                        } else {
                            NomineeAddress addressTemp = gaurdianAddress.getValue();
                            if (geographyFlat.getState() != null) {
                                addressTemp.setState(geographyFlat.getState());
                            }

                            addressTemp.setCountry("India");

                            gaurdianAddress.setValue(addressTemp);
                            selectedNominee.getValue().getGuardian().setAddress(gaurdianAddress.getValue());
                        }


                    }
                });
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }

    }

    /**
     * Creates an empty guardian whose address is the very instance held in gaurdianAddress. It is
     * attached to selectedNominee only when that already has a value.
     */
    private void initGuardian() {
        Nominee nominee = new Nominee();
        NomineeAddress address = new NomineeAddress();
        nominee.setAddress(address);
        gaurdianAddress.setValue(address);

        if (selectedNominee.getValue() != null)
            selectedNominee.getValue().setGuardian(nominee);
    }

    /**
     * Same as initGuardian but for the nominee and nomineeAddress.
     */
    private void initNominee() {
        Nominee nominee = new Nominee();
        NomineeAddress address = new NomineeAddress();
        nominee.setAddress(address);
        nomineeAddress.setValue(address);

        if (selectedNominee.getValue() != null)
            selectedNominee.getValue().setNominee(nominee);
    }

    /**
     * Checks the nominee address held in the nomineeAddress LiveData. It first makes sure the
     * nominee has an address, creating an empty one if neither the nominee nor the LiveData holds
     * one. Every rule is checked without an early return, so each missing field gets its own error
     * at once.
     */
    private boolean isValidNomineeAddress() {
        boolean isValid = true;
        if (selectedNominee.getValue().getNominee().getAddress() == null) {
            if (this.nomineeAddress.getValue() == null)
                this.nomineeAddress.setValue(new NomineeAddress());
            selectedNominee.getValue().getNominee().setAddress(this.nomineeAddress.getValue());
        }
        NomineeAddress nomineeAddress = this.nomineeAddress.getValue();
        if (nomineeAddress.getAddress1() == null||nomineeAddress.getAddress1().equals("")) {
            isValid = false;
            nomineeAddressError.setValue(StringHelper.getAppResources().getString(R.string.nominee_address_error));
        }

        if (nomineeAddress.getCity() == null||nomineeAddress.getCity().equals("")) {
            isValid = false;
            cityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
        }
        // The city error is raised when this flag is false even if city text is present;
        // fetchUserNominee sets it true once a saved list loads.
        if (!isNomineeAutoCompChecked.getValue()) {
            isValid = false;
            cityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
        }
        if (nomineeAddress.getPostal() == null||nomineeAddress.getPostal().equals("")) {
            isValid = false;
            pincodeError.setValue(StringHelper.getAppResources().getString(R.string.uao_pincode_error));
        }
        if (nomineeAddress.getState() == null||nomineeAddress.getState().equals("")){
            isValid = false;
            stateError.setValue(StringHelper.getAppResources().getString(R.string.uao_required));
        }

        return isValid;
    }


    /**
     * Validates the guardian fields of selectedNominee and returns false if any check fails,
     * setting the matching error texts or showing toasts.
     */
    private boolean validateGuardian() {

        boolean isValid = true;
        // Here only a negative ID counts as no selection, so an ID of 0 passes; isNomineeAdded
        // rejects IDs of 0 and below.
        if (gaudianRelationStatus.getValue() != null && gaudianRelationStatus.getValue().getID() < 0) {
            isValid = false;
            ViewUtils.showToast("Please select Relationship  with Guardian");
        }
        if (gardianIdentityStatus.getValue() != null && gardianIdentityStatus.getValue().getID() < 0) {
            isValid = false;
            ViewUtils.showToast("Please Select Guardian Identity Proof");
        }

        if (selectedNominee.getValue() != null) {
            if (selectedNominee.getValue().getGuardian().getName() == null||selectedNominee.getValue().getGuardian().getName().equals("")) {
                isValid = false;
                guardianNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_gaurdian_name_error));
            }


            if (guardianDOB.getValue() == null ||guardianDOB.getValue().trim().equals("")) {
                isValid = false;
                guardianDobError.setValue(StringHelper.getAppResources().getString(R.string.nominee_dob_error));
            }

            // Only the first failing date rule sets its message: format, then the dateAfterday
            // check, then the minimum age, then the maximum age. For example, a well-formed date
            // whose age is below Constants.MIN_AGE_LIMIT gets lang_valid_below_age.
            if (guardianDOB.getValue() != null && !guardianDOB.getValue().trim().equals("")) {
                DateValidator dateValidator = new DateValidator();
                int age = Utils.getAgeFromDob(guardianDOB.getValue(), "dd/MM/yyyy");

                if (!dateValidator.validate(guardianDOB.getValue())) {
                    isValid = false;
                    guardianDobError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_dob));
                } else if (!DateValidator.dateAfterday(guardianDOB.getValue(), "dd/MM/yyyy")) {
                    isValid = false;
                    guardianDobError.setValue(StringHelper.getAppResources().getString(R.string.uao_dob_error));
                } else if (age < Constants.MIN_AGE_LIMIT) {
                    isValid = false;
                    guardianDobError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_below_age));
                }else if (age > Constants.MAX_AGE_LIMIT) {
                    isValid = false;
                    guardianDobError.setValue(StringHelper.getAppResources().getString(R.string.lang_age_limit));
                }
            }


            if (selectedNominee.getValue().getGuardian().getMobile() == null ||  selectedNominee.getValue().getGuardian().getMobile().equals("")) {
                isValid = false;
                guardianMobileError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile));
            }

            if (selectedNominee.getValue().getGuardian().getEmail() == null||selectedNominee.getValue().getGuardian().getEmail().equals("")) {
                isValid = false;
                guardianEmailError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_email_valid));
            }


            if (selectedNominee.getValue().getGuardian().getIdentificationNumber() == null ||selectedNominee.getValue().getGuardian().getIdentificationNumber().equals("")) {
                isValid = false;
                gaurdianidentificationNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
            }

        }
        return isValid;
    }

    /**
     * Guardian counterpart of isValidNomineeAddress: it reads gaurdianAddress, sets the
     * gaurdin-prefixed errors, and fails the city when isGuardianAutoCompCheck is false.
     */
    private boolean validateGuardianAddress() {
        boolean isValid = true;



        if (selectedNominee.getValue().getGuardian().getAddress() == null) {
            if (gaurdianAddress.getValue() == null)
                gaurdianAddress.setValue(new NomineeAddress());
            selectedNominee.getValue().getGuardian().setAddress(gaurdianAddress.getValue());
        }
        NomineeAddress nomineeAddress = gaurdianAddress.getValue();
        if (nomineeAddress.getAddress1() == null||nomineeAddress.getAddress1().equals("")) {
            isValid = false;
            guardianAddressError.setValue(StringHelper.getAppResources().getString(R.string.nominee_address_error));
        }
        if (nomineeAddress.getCity() == null||nomineeAddress.getCity().equals("")) {
            isValid = false;
            gaurdianCityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
        }
        if(!isGuardianAutoCompCheck.getValue()){
            isValid = false;
            gaurdianCityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
        }

        if (nomineeAddress.getPostal() == null||nomineeAddress.getPostal().equals("")) {
            isValid = false;
            gaurdinPincodeError.setValue(StringHelper.getAppResources().getString(R.string.uao_pincode_error));
        }

        if (nomineeAddress.getState() == null||nomineeAddress.getState().equals("")){
            isValid = false;
            gaurdinStateError.setValue(StringHelper.getAppResources().getString(R.string.uao_required));
        }


        return isValid;
    }


    /**
     * Checks only the share fields whose show flag is true. An empty text gives the
     * required-percentage error; otherwise Utils.isNotValidshare decides whether the valid-share
     * error is set.
     */
    private boolean validatePercentage() {
        boolean isValidPercentage = true;

        if (isNomineePercentage1.getValue() != null && isNomineePercentage1.getValue()) {
            if ((nomineePercentage1.getValue() == null) || (nomineePercentage1.getValue().length() == 0)) {
                isValidPercentage = false;
                nomineePercentageError.setValue(StringHelper.getAppResources().getString(R.string.uao_Percentage_error));
            }else if(nomineePercentage1.getValue() != null &&Utils.isNotValidshare(nomineePercentage1.getValue())){
                isValidPercentage = false;
                nomineePercentageError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_share));
            }
        }

        if (isNomineePercentage2.getValue() != null && isNomineePercentage2.getValue()) {
            if ((percentageShareNominee2.getValue() == null) || (percentageShareNominee2.getValue().length() == 0)) {
                isValidPercentage = false;
                nomineePercentageError2.setValue(StringHelper.getAppResources().getString(R.string.uao_Percentage_error));
            }else if(percentageShareNominee2.getValue() != null &&Utils.isNotValidshare(percentageShareNominee2.getValue())){
                isValidPercentage = false;
                nomineePercentageError2.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_share));
            }
        }


        if (isNomineePercentage3.getValue() != null && isNomineePercentage3.getValue()) {
            if ((percentageShareNominee3.getValue() == null) || (percentageShareNominee3.getValue().length() == 0)) {
                isValidPercentage = false;
                nomineePercentageError3.setValue(StringHelper.getAppResources().getString(R.string.uao_Percentage_error));
            }else if(percentageShareNominee3.getValue() != null &&Utils.isNotValidshare(percentageShareNominee3.getValue())){
                isValidPercentage = false;
                nomineePercentageError3.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_share));
            }
        }


        return isValidPercentage;
    }

    /**
     * Loads the saved nominees for the current application ID. A non-empty list sets the remaining
     * count, the add-more flag, both city autocomplete flags and the opted-for-nomination flag,
     * then publishes the list. A null or empty list closes the screen through finish. Without a
     * connection, only a snackbar message is shown.
     */
    public void fetchUserNominee(){
        showProgress.setValue(true);
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                NetworkRepository.getInstance(getContext()).get(NomineeListResponse.class, DIYConfig.GET_ALL_NOMINEE + DIYGlobals.getApplication().getID(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        // A response that is not a success only hides the progress indicator.
                        if (response.isSuccess()) {
                            NomineeListResponse nomineeListResponse = (NomineeListResponse) response.getResponse();

                            if(nomineeListResponse.getNomineeDetails()!=null&&nomineeListResponse.getNomineeDetails().size()!=0){
                                int allowed=MAX_NOMINEE_ALLOWED-nomineeListResponse.getNomineeDetails().size();
                                addMaxCountLabel.setValue("Add Nominee Max" + " (" + (allowed) + " " + "Allowed)");
                                showAddMore.setValue(allowed>0);

                                // Marking both flags true means the address validators do not
                                // reject the city on these flags alone.
                                isNomineeAutoCompChecked.setValue(true);
                                isGuardianAutoCompCheck.setValue(true);
                                mutableLiveDataNominee.setValue(nomineeListResponse.getNomineeDetails());
                                isOptedForNomination.setValue(nomineeListResponse.getOptedForNomination());
                            }else {
                                finish();
                            }

                        }
                    }
                });
            } catch (Exception e) {
                showProgress.setValue(false);

                Log.e("Error", e.getMessage());
            }
        } else {
            showProgress.setValue(false);
            snackBarMessage.postValue("Please connect to internet");
        }


    }

    /**
     * Builds the request body from the object returned by getCopy, fills it from the form LiveData
     * and posts it as Gson JSON. All field mapping and share parsing happen before the
     * connectivity check, so a parse exception here is not caught by the try below.
     */
    public void addOrUpdateNomineeDetails(NomineeDetail selected_nominee) {

        NomineeDetail detail = selected_nominee.getCopy();

        if (isMinor.getValue() != null && isMinor.getValue()) {
            // The tag's name, not its numeric ID, is sent as the relationship ID and as the
            // identification type.
            if (gaudianRelationStatus.getValue() != null)
                detail.getGuardian().setRelationshipID(gaudianRelationStatus.getValue().getName());

            if (gardianIdentityStatus.getValue() != null)
                detail.getGuardian().setIdentificationType(gardianIdentityStatus.getValue().getName());

            String date_txt = guardianDOB.getValue();
            String parse_date= DateValidator.parseDate(date_txt,"dd/MM/yyyy","yyyy-MM-dd");
            detail.getGuardian().setDateOfBirth(parse_date);
            if (gaurdianAddress.getValue() != null)
                detail.getGuardian().setAddress(gaurdianAddress.getValue());
        } else {
            // A nominee who is not a minor is sent with no guardian at all.
            detail.setGuardian(null);
        }

        if (relationStatus.getValue() != null)
            detail.getNominee().setRelationshipID(relationStatus.getValue().getName());
        if (identityStatus.getValue() != null)
            detail.getNominee().setIdentificationType(identityStatus.getValue().getName());

        if (isCheckSameAddress.getValue() != null && isCheckSameAddress.getValue()){
            detail.getNominee().setIsNewAddress(isCheckSameAddress.getValue());
            detail.getNominee().setAddress(null);
        }else {
            detail.getNominee().setIsNewAddress(false);
            if (nomineeAddress.getValue() != null)
                detail.getNominee().setAddress(nomineeAddress.getValue());
        }


        if (detail.getGuardian() != null) {
            // When the guardian shares the nominee's address, its address is sent as null;
            // otherwise it keeps the gaurdianAddress value set in the minor branch above.
            if (isCheckSameNominee.getValue() != null && isCheckSameNominee.getValue()){
                detail.getGuardian().setIsNewAddress(isCheckSameNominee.getValue());
                detail.getGuardian().setAddress(null);
            }else {
                detail.getGuardian().setIsNewAddress(false);
            }
        }


        // Shares are collected in the order first saved, second saved, current nominee. For
        // example, with one saved nominee at 40 and a current entry of 60, the list is [40.0,
        // 60.0] and the detail's own share is 60.0.
        ArrayList<Double> allShare=new ArrayList<>();

        // In distribute-equally mode no shares are added, so an empty list is sent.
        if (isCheckPercentage.getValue() != null && isCheckPercentage.getValue()) {
            if (isNomineePercentage2.getValue() != null && isNomineePercentage2.getValue()){
                // Double.valueOf throws on empty or non-numeric text. submitNomineeData gets here
                // only after validatePercentage has rejected empty visible share fields.
                allShare.add(Double.valueOf(percentageShareNominee2.getValue()));
            }
            if (isNomineePercentage3.getValue() != null && isNomineePercentage3.getValue()){
                allShare.add(Double.valueOf(percentageShareNominee3.getValue()));
            }
            if (isNomineePercentage1.getValue() != null && isNomineePercentage1.getValue()){
                detail.setShare(Double.valueOf(nomineePercentage1.getValue()));
                allShare.add(Double.valueOf(nomineePercentage1.getValue()));
            }

        }


        String date_txt = nomineeDOB.getValue();
        String parse_date=DateValidator.parseDate(date_txt,"dd/MM/yyyy","yyyy-MM-dd");
        detail.getNominee().setDateOfBirth(parse_date);

        detail.setAllShares(allShare);

        showProgress.setValue(true);
        if (InternetUtils.getInstance(getContext()).available()) {
            try {

                String which_url = DIYConfig.ADD_UPDATE_NOMINEE + DIYGlobals.getApplication().getID();
                String which_url_json = NetworkRepository.getInstance(getContext()).getGson().toJson(detail);
                NetworkRepository.getInstance(getContext()).post(which_url, which_url_json, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        // The server's error body is turned into a readable snackbar message by
                        // parserError.
                        parserError(response.getErrorMsg());
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {

                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            // On success the form is cleared and edit mode is left before the
                            // success dialog is shown.
                            resetSelectedNominee();
                            isEditMode.setValue(false);

                            showDailog.setValue("Success!");
                        }
                    }
                });

            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.postValue("Error while adding Nominee");
                Log.e("Error", e.getMessage());
            }
        } else {
            showProgress.setValue(false);
            snackBarMessage.postValue("Please connect to internet");
        }

    }

    /**
     * Leaves edit mode and discards the entered data by swapping in a fresh detail.
     */
    public void closeEditing() {
        isEditMode.setValue(false);
        resetSelectedNominee();
    }


    public void finish() {
        finishActivity.setValue(true);
    }

    /**
     * Maps a 1-based position to a title and rebuilds the current share label from it. Position 1
     * gives First, 2 gives Second, and any other value, including 4 from addMoreNominee with three
     * saved, gives Third.
     */
    public void updateTitle(int position) {
        if (position == 1) {
            nomineeTitle.setValue("First Nominee");
        } else if (position == 2) {
            nomineeTitle.setValue("Second Nominee");
        } else {
            nomineeTitle.setValue("Third Nominee");
        }
        percentageShareNomineeLabelCurrent.setValue("Share % of "+nomineeTitle.getValue());
    }

    /**
     * Asks the server to delete one applicant of the current application, then reloads the list on
     * success. If that reload returns an empty list, fetchUserNominee closes the screen.
     */
    public void deleteNominee(int applicant_id){
        showProgress.setValue(true);
        if (InternetUtils.getInstance(getContext()).available()) {
            try {

                NetworkRepository.getInstance(getContext()).get(DIYConfig.DELETE_NOMINEE + "applicationId="+DIYGlobals.getApplication().getID()+"&applicantId="+applicant_id, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        snackBarMessage.postValue("Failed to delete Nominee");
                        showProgress.setValue(false);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            fetchUserNominee();
                        }
                    }
                });

            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.postValue("Error while deleting Nominee");
                Log.e("Error", "" + e.getMessage());
            }
        } else {
            showProgress.setValue(false);
            snackBarMessage.postValue("Please connect to internet");
        }
    }

    /**
     * Replaces selectedNominee with an empty detail whose nominee and guardian each own a fresh
     * address, and mirrors those addresses into the address LiveData. It also blanks the share
     * texts, hides share fields 2 and 3 and empties both dates of birth. isNomineePercentage1 is
     * left as it was.
     */
    public void resetSelectedNominee() {
        NomineeDetail selected_nominee = new NomineeDetail();
        Nominee nominee = new Nominee();
        NomineeAddress address = new NomineeAddress();
        nominee.setAddress(address);
        nomineeAddress.setValue(address);

        Nominee gaurdian = new Nominee();
        NomineeAddress gadian_address = new NomineeAddress();
        gaurdian.setAddress(gadian_address);

        selected_nominee.setNominee(nominee);
        selected_nominee.setGuardian(gaurdian);

        gaurdianAddress.setValue(gadian_address);
        selected_nominee.setDistributeEqually(false);
        nomineePercentage1.setValue("");
        percentageShareNominee2.setValue("");
        percentageShareNominee3.setValue("");


        isNomineePercentage2.setValue(false);
        isNomineePercentage3.setValue(false);
        selected_nominee.setAllShares(allShare);
        nomineeDOB.setValue("");
        guardianDOB.setValue("");
        selectedNominee.setValue(selected_nominee);

        // Ends in resetError, which sets the same-address flags to false; callers that want them
        // true, like addMoreNominee, must set them after this call.
        initSpinnerDefaults();

        isValidPan.setValue(false);
        isValidPanNominee.setValue(false);
        resetError();
    }

    /**
     * Clears every error text and also puts the mode flags back to a fixed state: not a minor,
     * guardian hidden, percentage mode on, both same-address flags off, and not opted for
     * nomination.
     */
    public void resetError() {
        nomineeNameError.setValue(null);
        nomineeEmailError.setValue(null);
        nomineeMobileError.setValue(null);
        nomineePercentageError.setValue(null);
        nomineePercentageError2.setValue(null);
        nomineePercentageError3.setValue(null);
        guardianNameError.setValue(null);
        guardianEmailError.setValue(null);
        guardianMobileError.setValue(null);
        nomineeAddressError.setValue(null);
        guardianAddressError.setValue(null);
        identificationNumberError.setValue(null);
        gaurdianidentificationNumberError.setValue(null);
        pincodeError.setValue(null);
        stateError.setValue(null);
        cityError.setValue(null);
        gaurdinPincodeError.setValue(null);
        gaurdinStateError.setValue(null);
        gaurdianCityError.setValue(null);
        nomineeDobError.setValue(null);
        guardianDobError.setValue(null);
        isGaurdianVisible.setValue(false);
        isMinor.setValue(false);
        isCorrespondanceAddressSame.setValue(true);
        isEditable.setValue(true);
        isCheckSameAddress.setValue(false);
        isCheckSameNominee.setValue(false);
        isDistributeEqually.setValue(false);
        isCheckPercentage.setValue(true);
        isOptedForNomination.setValue(false);
        setErrorEnable.setValue(false);
    }


    /**
     * Prepares the share fields for editing, based on how many nominees are saved. With one saved,
     * only field 2 shows, holding the first nominee's share. With two, fields 2 and 3 hold the
     * first and second shares. In both cases the current field is hidden, and the shares are left
     * blank when the selected detail distributes equally. With three saved, all three fields show
     * the stored shares, the current field labelled as the third nominee.
     */
    public void setSharePercentageForEdit() {
        if (mutableLiveDataNominee.getValue() != null) {
            int size = mutableLiveDataNominee.getValue().size();

            if (size == 1) {
                percentageShareNomineeLabel2.setValue("Share % of First Nominee");

                if(selectedNominee.getValue()!=null&&selectedNominee.getValue().getDistributeEqually()){
                    percentageShareNominee2.setValue("");
                }else{
                    percentageShareNominee2.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(0).getShare()));
                }
                isNomineePercentage2.setValue(true);
                isNomineePercentage1.setValue(false);
            }
            if (size == 2) {
                percentageShareNomineeLabel2.setValue("Share % of First Nominee");
                if(selectedNominee.getValue()!=null&&selectedNominee.getValue().getDistributeEqually()){
                    percentageShareNominee2.setValue("");
                    percentageShareNominee3.setValue("");
                }else{
                    percentageShareNominee2.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(0).getShare()));
                    percentageShareNominee3.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(1).getShare()));
                }

                isNomineePercentage2.setValue(true);
                percentageShareNomineeLabel3.setValue("Share % of Second Nominee ");
                isNomineePercentage3.setValue(true);
                isNomineePercentage1.setValue(false);
            }
            if (size == 3) {

                if(selectedNominee.getValue()!=null&&selectedNominee.getValue().getDistributeEqually()){
                    nomineePercentage1.setValue("");
                    percentageShareNominee2.setValue("");
                    percentageShareNominee3.setValue("");
                }

                percentageShareNomineeLabel2.setValue("Share % of First Nominee");
                percentageShareNominee2.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(0).getShare()));
                isNomineePercentage2.setValue(true);
                percentageShareNomineeLabel3.setValue("Share % of Second Nominee ");
                percentageShareNominee3.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(1).getShare()));
                isNomineePercentage3.setValue(true);
                percentageShareNomineeLabelCurrent.setValue("Share % of Third Nominee ");
                nomineePercentage1.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(2).getShare()));
                isNomineePercentage1.setValue(true);
            }

        }

    }

    /**
     * Starts entering a new nominee: enters edit mode, resets the form, then sets percentage mode
     * and both same-address flags back to true after resetError cleared them. The shares of the
     * saved nominees are filled into fields 2 and 3 so the new share can be judged against them.
     * The current share field is always shown.
     */
    public void addMoreNominee() {
        isEditMode.setValue(true);
        resetSelectedNominee();
        isCheckPercentage.setValue(true);
        isCheckSameAddress.setValue(true);
        isCheckSameNominee.setValue(true);
        int size=0;
        if (mutableLiveDataNominee.getValue() != null) {

            size = mutableLiveDataNominee.getValue().size();

            if (size == 1) {
                percentageShareNomineeLabel2.setValue("Share % of First Nominee");
                percentageShareNominee2.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(0).getShare()));
                isNomineePercentage2.setValue(true);
            }
            if (size == 2) {
                percentageShareNomineeLabel2.setValue("Share % of First Nominee");
                percentageShareNominee2.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(0).getShare()));
                isNomineePercentage2.setValue(true);
                percentageShareNomineeLabel3.setValue("Share % of Second Nominee ");
                percentageShareNominee3.setValue(String.valueOf(mutableLiveDataNominee.getValue().get(1).getShare()));
                isNomineePercentage3.setValue(true);
            }
        }
        isNomineePercentage1.setValue(true);
        // With three or more already saved, edit mode is left again, so no new entry is opened.
        if(size>=3)
        isEditMode.setValue(false);

        // For example, 2 saved nominees give updateTitle(3), which sets "Third Nominee".
        updateTitle(size + 1);
    }

    /**
     * Selects the first entry of each list. The relation list feeds both the nominee and the
     * guardian, and a list that is null or empty leaves its selection unchanged.
     */
    public void initSpinnerDefaults() {
        if (relationshipList != null && relationshipList.size() > 0) {
            relationStatus.setValue(relationshipList.get(0));
            gaudianRelationStatus.setValue(relationshipList.get(0));
        }
        if (identityProofList != null && identityProofList.size() > 0) {
            identityStatus.setValue(identityProofList.get(0));
        }
        if (guardianIdentityProofList != null && guardianIdentityProofList.size() > 0) {
            gardianIdentityStatus.setValue(guardianIdentityProofList.get(0));
        }
    }

    public List<TagData> getRelationshipList() {
        return relationshipList;
    }

    public List<TagData> getIdentityProfList() {
        return identityProofList;
    }

    /**
     * Both known radio ids clear the three share texts and their errors. The percentage id turns
     * on percentage mode, and the distribute id turns on equal distribution. Any other id sets
     * both modes off and clears nothing.
     */
    public void onRadioPercentageChange(RadioGroup radioGroup, int changedId) {
        boolean isPercentage = false, distribute = false;
        if (changedId == R.id.radio_percentage) {
            distribute = false;
            isPercentage = true;


            nomineePercentage1.setValue("");
            percentageShareNominee2.setValue("");
            percentageShareNominee3.setValue("");
            nomineePercentageError.setValue(null);
            nomineePercentageError2.setValue(null);
            nomineePercentageError3.setValue(null);
            setErrorEnable.setValue(false);
        } else if (changedId == R.id.radio_distibute) {
            distribute = true;

            nomineePercentage1.setValue("");
            percentageShareNominee2.setValue("");
            percentageShareNominee3.setValue("");
            nomineePercentageError.setValue(null);
            nomineePercentageError2.setValue(null);
            nomineePercentageError3.setValue(null);
            setErrorEnable.setValue(false);
        }

        if (selectedNominee.getValue() != null)
            selectedNominee.getValue().setDistributeEqually(distribute);
        isDistributeEqually.setValue(distribute);
        isCheckPercentage.setValue(isPercentage);

    }

    /**
     * Runs every check, so all errors show together.
     */
    public boolean isNomineeAdded() {
        boolean isValid = true;

        // selectedNominee must hold a value before this runs, because its nominee is read without
        // a null check.
        if(selectedNominee.getValue().getNominee().getName()==null||selectedNominee.getValue().getNominee().getName().equals("")){
            isValid = false;
            nomineeNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_nominee_name_error));
        }

        // An ID of 0 or below is taken as no selection and shows a toast instead of a field error.
        if (relationStatus.getValue() != null && relationStatus.getValue().getID() <= 0) {
            isValid = false;
            ViewUtils.showToast("Please select Relation");
        }


        if (identityStatus.getValue() != null && identityStatus.getValue().getID() <= 0) {
            isValid = false;
            ViewUtils.showToast("Please select Identity Proof");
        }
        if (nomineeDOB.getValue() == null || nomineeDOB.getValue().trim().equals("")) {
            isValid = false;
            nomineeDobError.setValue(StringHelper.getAppResources().getString(R.string.nominee_dob_error));
        }


        // Only the format, the dateAfterday check and the maximum age apply to the nominee; there
        // is no lower age bound here, unlike validateGuardian.
        if (nomineeDOB.getValue() != null && !nomineeDOB.getValue().trim().equals("")) {
            DateValidator dateValidator = new DateValidator();
            int age = Utils.getAgeFromDob(nomineeDOB.getValue(), "dd/MM/yyyy");

            if (!dateValidator.validate(nomineeDOB.getValue())) {
                isValid = false;
                nomineeDobError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_dob));
            } else if (!DateValidator.dateAfterday(nomineeDOB.getValue(), "dd/MM/yyyy")) {
                isValid = false;
                nomineeDobError.setValue(StringHelper.getAppResources().getString(R.string.uao_dob_error));
            } else if (age > Constants.MAX_AGE_LIMIT) {
                isValid = false;
                nomineeDobError.setValue(StringHelper.getAppResources().getString(R.string.lang_age_limit));
            }
        }


        if (selectedNominee.getValue().getNominee().getEmail() == null||selectedNominee.getValue().getNominee().getEmail().equals("")) {
            isValid = false;
            nomineeEmailError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_email_valid));
        }



        if (selectedNominee.getValue().getNominee().getMobile() == null ||  selectedNominee.getValue().getNominee().getMobile().equals("")) {
            isValid = false;
            nomineeMobileError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile));
        }
        if (selectedNominee.getValue().getNominee().getIdentificationNumber() == null ||selectedNominee.getValue().getNominee().getIdentificationNumber().equals("")) {
            isValid = false;
            identificationNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
        }

        // Guardian fields are validated only for a minor; otherwise addOrUpdateNomineeDetails
        // drops the guardian entirely.
        if (isMinor.getValue() != null && isMinor.getValue()) {
            if (!validateGuardian()) {
                isValid = false;
            }
        }

        // Shares are checked only when not distributing equally; a null flag skips the check as
        // well.
        if (isDistributeEqually.getValue() != null && !isDistributeEqually.getValue()) {

            if (!validatePercentage()) {
                isValid = false;
            }

        }
        if (isCheckSameAddress.getValue() != null && !isCheckSameAddress.getValue()) {

            if (!isValidNomineeAddress()) {
                isValid = false;
            }


        }

        // Unboxed directly, so isMinor must hold a non-null value; its initial value and
        // resetError both give it false.
        if (isMinor.getValue()) {

            if (isCheckSameNominee.getValue() != null && !isCheckSameNominee.getValue()) {

                if (!validateGuardianAddress()) {
                    isValid = false;
                }

            }
        }
        return isValid;
    }

    /**
     * Sends the selected detail only after the full validation passes. Failing checks have already
     * set their errors, so nothing is sent.
     */
    public void submitNomineeData() {
        if (isNomineeAdded()) {
            if (selectedNominee.getValue() != null) {
                addOrUpdateNomineeDetails(selectedNominee.getValue());
            }
        }
    }

    /**
     * Turns a JSON error body into snackbar text. With a "Result" array, each entry's "message" is
     * joined with a blank line after it; for example, two entries A and B give "A\n\nB\n\n".
     * Otherwise the "Message" value is shown. Text that fails to parse, or a Result entry without
     * "message", falls back to showing the raw error. A body with neither key shows nothing.
     */
    public void parserError(String error) {

        String msg = null;
        try {
            JSONObject object = new JSONObject(error);

            if (object.has("Result")) {
                JSONArray array = object.getJSONArray("Result");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject entry = array.getJSONObject(i);
                    String message = entry.getString("message");
                    sb.append(message).append("\n").append("\n");
                }
                msg = sb.toString();
                snackBarMessage.setValue(msg);

            } else if (object.has("Message")) {
                snackBarMessage.setValue(object.optString("Message"));
            }


        } catch (Exception e) {

            snackBarMessage.setValue(error);

        }

    }

    /**
     * Starts a lookup only once exactly 6 characters are entered; fetchCityAndState then applies
     * Constants.validPincode before any request is made.
     */
    public void onPinCodeChange(CharSequence s) {
        if (s != null && s.length() == 6) {
            fetchCityAndState(s.toString(), true);
        }
    }

    /**
     * Same as onPinCodeChange, but the result goes to the guardian's address.
     */
    public void onGuardianPinCodeChange(CharSequence s) {
        if (s != null && s.length() == 6) {
            fetchCityAndState(s.toString(), false);
        }
    }
}
