/*
 * Backs one step of an account-opening form: the view binds the LiveData fields for values,
 * errors, visibility and editability, and supplies the option lists through the setters.
 * Submitting runs addJobInfo, which builds an AddEmploymentDetail from the fields and posts it; on
 * success it tracks an Adjust event and looks up the party's email contact. If that email is
 * verified, the OtherInfo stage is marked completed and updateStage is raised; if not,
 * callVerifyEmail is raised. Loading runs fetchEmploymentDetails, which hands the result to
 * networkListener and then chains fetchUserNominee in both callbacks, so setNetworkListener must
 * be called first.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.cynolin.uao.CompanySearchActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AddEmploymentDetail;
import com.cynolin.uao.model.ApplicationExtendedEnum;
import com.cynolin.uao.model.ApplicationExtendedProperty;
import com.cynolin.uao.model.ApplicationGenderDetail;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.ApplicationStageMapping;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.ExtendedPropertySchema;
import com.cynolin.uao.model.NomineeDetail;
import com.cynolin.uao.model.NomineeListResponse;
import com.cynolin.uao.model.OtherDetails;
import com.cynolin.uao.model.PartyContactDetailModel;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.InternetUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * showProgress, showProgressPDF, snackBarMessage, navigationUtils, submit, isMultiClick and
 * getContext are used but not declared here, so they come from CommonViewModel or its ancestors.
 */
public class CustJobViewModel extends CommonViewModel {

    public ApplicationStepper stepper;
    /**
     * addJobInfo calls getValue() on the selections in annualSalaryRange, occupation,
     * maritalStatus, incomeSource, proposedInvestment, gender and year without a null check. If
     * any is still unset, the resulting exception is caught there and shown as the server-error
     * message.
     */
    public final MutableLiveData<TagData> annualSalaryRange = new MutableLiveData<>();
    public final MutableLiveData<TagData> designation = new MutableLiveData<>();
    public final MutableLiveData<TagData> education = new MutableLiveData<>();
    public final MutableLiveData<TagData> occupation = new MutableLiveData<>();
    public final MutableLiveData<TagData> proposedInvestment = new MutableLiveData<>();
    public final MutableLiveData<TagData> incomeSource = new MutableLiveData<>();
    public final MutableLiveData<TagData> maritalStatus = new MutableLiveData<>();
    /**
     * Sent with toString(), which for an enum is the constant's name unless EGenderEnum overrides
     * it.
     */
    public final MutableLiveData<EGenderEnum> gender = new MutableLiveData<>();
    /**
     * employerName goes into the company field of AddEmploymentDetail, while employerNameOther and
     * employerAddress go into OtherDetails only when the employer visibility flags allow it.
     */
    public final MutableLiveData<String> employerName= new MutableLiveData<>();
    public final MutableLiveData<String> natureOfBusiness= new MutableLiveData<>();
    public final MutableLiveData<String> maidenName= new MutableLiveData<>();
    public final MutableLiveData<String> fatherName = new MutableLiveData<>();
    public final MutableLiveData<String> placeOfBirth= new MutableLiveData<>();
    public final MutableLiveData<String> motherName= new MutableLiveData<>();
    public final MutableLiveData<String> netWorth= new MutableLiveData<>();
    public final MutableLiveData<String> netWorthDate= new MutableLiveData<>();
    public final MutableLiveData<String> employerNameOther= new MutableLiveData<>();
    public final MutableLiveData<String> employerAddress= new MutableLiveData<>();

    public final MutableLiveData<String> motherNameError = new MutableLiveData<>();
    public final MutableLiveData<String> netWorthError = new MutableLiveData<>();
    public final MutableLiveData<String> netWorthDateError = new MutableLiveData<>();
    public final MutableLiveData<String> employerAddressError = new MutableLiveData<>();
    public final MutableLiveData<String> employerNameOtherError = new MutableLiveData<>();
    private TagData totalExperience = new TagData();

    public final MutableLiveData<String> fatherNameError = new MutableLiveData<>();
    public final MutableLiveData<String> maidenNameError= new MutableLiveData<>();

    public final MutableLiveData<String> natureOfBusinessError= new MutableLiveData<>();
    public final MutableLiveData<String> placeOfBirthError= new MutableLiveData<>();

    public final MutableLiveData<String>otherDesignationError= new MutableLiveData<>();
    public final MutableLiveData<String>otherSourceOfIncomeError= new MutableLiveData<>();

    /**
     * whatsThis and smoWhatsThis only ever set these to true; nothing here resets them.
     */
    public final MutableLiveData<Boolean> whatsThisMutable= new MutableLiveData<>();
    public final MutableLiveData<Boolean> smoWhatsThisMutable= new MutableLiveData<>();

    /**
     * When true, openCompanySearch does nothing.
     */
    public final MutableLiveData<Boolean> isOtherChecked= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isNatureOfBusinessVis= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isDesignationVis= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isMaidenNameVis= new MutableLiveData<>(false);
    /**
     * Raised by isEmailVerifiedSuccess when the matching email contact is not verified.
     */
    public final MutableLiveData<Boolean> callVerifyEmail= new MutableLiveData<>(false );
    /**
     * addJobInfo nulls both employer fields when either of these flags is explicitly false.
     */
    public final MutableLiveData<Boolean> isEmployerVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEmployerAddressVisible= new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>(false);
    /**
     * addJobInfo unboxes this directly in the sector and Others branches, so it must not be null;
     * it starts as false.
     */
    public final MutableLiveData<Boolean> isOtherDesignationVis= new MutableLiveData<>(false);
    public final MutableLiveData<String> otherDesignation = new MutableLiveData<>();
    /**
     * Raised only after the OtherInfo stage mapping has been set to Completed.
     */
    public final MutableLiveData<Boolean> updateStage = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isGenderEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isEditableNominee = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> isEditableOtherField= new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isEditableCountry = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditableOccupation = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isFatherNameEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPlaceOfBirthEditable= new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isOtherDesignationEnable= new MutableLiveData<>(true);
    /**
     * Recomputed by fetchUserNominee from isOptedForNomination and isCheckNominee.
     */
    public final MutableLiveData<Boolean> addMoreNominee= new MutableLiveData<>(false);
    public final MutableLiveData<String> isNomineeAdd= new MutableLiveData<>();
    public final MutableLiveData<Boolean> isOpenNominee = new MutableLiveData<>(false);
    /**
     * Sent as the nominee flag on submit and overwritten from each nominee response.
     */
    public final MutableLiveData<Boolean> isOptedForNomination= new MutableLiveData<>(false);
    /**
     * Starts true, so fetchUserNominee keeps addMoreNominee false unless this is set to false or
     * null elsewhere.
     */
    public final MutableLiveData<Boolean> isCheckNominee = new MutableLiveData<>(true);
    /**
     * toggleOptionalField flips this; a null value stays null.
     */
    public final MutableLiveData<Boolean> isOptionalFieldEnabled = new MutableLiveData<>(false);

    /**
     * Holds the nominee list from the last successful response; it is set to null when the
     * response has no list.
     */
    public MutableLiveData<List<NomineeDetail>> mutableLiveDataNominee= new MutableLiveData<>();
    private List<TagData> occupationList;
    private List<TagData> designationList;
    private List<TagData> educationList;
    private List<TagData> annualIncomeOptions;
    private List<TagData> proposedInvestmentList;
    private List<TagData> incomeSourceList;
    private List<TagData> tradingExperience;
    private List<EGenderEnum> genderList;
    private List<TagData> maritalStatusList;
    private List<Integer> monthList;

    public final MutableLiveData<Integer> month = new MutableLiveData<>();
    public final MutableLiveData<TagData> year = new MutableLiveData<>();
    /**
     * Sent as the id of the employment detail on each post; it starts at 0 until setID replaces
     * it.
     */
    private Integer ID = 0;
    /**
     * Set from the email contact that matches in isEmailVerifiedSuccess.
     */
    public int contactDetailId;
    /**
     * fetchEmploymentDetails calls this in every path without a null check.
     */
    private INetworkListener networkListener;
    public final MutableLiveData<String> otherSourceOfIncome = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isOtherSourceOfIncomeVisible = new MutableLiveData<>(false);
    /**
     * Sum of nominee shares, e.g. shares 60 and 40 give 100.0. It is reset and summed only when
     * the response carries a list, so a null list keeps the previous total.
     */
    public double totalShareCount=0.0;
    public List<Integer> selectedSourceOfWealth = new ArrayList<>();
    /**
     * Inserts a placeholder with ID -1 at index 0, using the same text as name and description, so
     * the given list must accept insertion.
     */
    private void addSelectTagData(List<TagData> list, String add) {

        TagData s = new TagData();
        s.setID(-1);
        s.setName(add);
        s.setDescription(add);
        // Index 0 shifts the real options down so the placeholder is listed first.
        list.add(0, s);

    }

    public void addJobInfo() {
        // When offline, it returns before progress is shown, so nothing is posted.
        if (!InternetUtils.getInstance(getContext()).available()) {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));

            return;
        }
        // Any exception thrown while the request is built, such as a null dropdown selection,
        // lands in the catch below, which hides progress and shows the server-error message.
        try {
            showProgress.setValue(true);
            AddEmploymentDetail employmentDetail = new AddEmploymentDetail();
            employmentDetail.setId(getID());
            employmentDetail.setEmploymentDetailTypeID(occupation.getValue().getID());
            // Establishment type is always sent as null from this form.
            employmentDetail.setEstablishmentTypeID(null);
            employmentDetail.setPartyID(DIYGlobals.user.getPartyPersonID());
            employmentDetail.setCompany(employerName.getValue());
            employmentDetail.setTradingExperience(year.getValue().getID());
            employmentDetail.setApplicationID(DIYGlobals.getApplication().getID());
            employmentDetail.setAnnualSalaryRangeID(annualSalaryRange.getValue().getID());
            employmentDetail.setNomineeFlag(isOptedForNomination.getValue());

            PartyPerson partyPerson = new PartyPerson();
            partyPerson.setMaidenName( maidenName.getValue());
            partyPerson.setMaritalStatusID(maritalStatus.getValue().getID());
            partyPerson.setGender(gender.getValue().toString());
            partyPerson.setPlaceOfBirth(placeOfBirth.getValue());
            OtherDetails otherDetails=new OtherDetails();
            // Each OtherDetails field is set only when its input is non-null and keeps the
            // object's default otherwise.
            if (motherName.getValue()!=null) {
                otherDetails.setMotherName(motherName.getValue());
            }
            if(netWorth.getValue()!=null) {
                otherDetails.setNetWorth(netWorth.getValue());
            }
            if(netWorthDate.getValue()!=null) {
                // The input pattern dd/MM/yyyy and output pattern yyyy-MM-dd are passed in, so a
                // day-month-year entry is sent as year-month-day.
                otherDetails.setNetWorthDate(DateValidator.
                        parseDate(netWorthDate.
                                getValue(),"dd/MM/yyyy", "yyyy-MM-dd"));
            }
            // Cases: both flags true copies the two employer values; either flag false sends
            // nulls; both flags null matches neither test, so the values are copied.
            if ((isEmployerVisible.getValue()!= null && !isEmployerVisible.getValue()) || (isEmployerAddressVisible.getValue() != null && !isEmployerAddressVisible.getValue())) {
                otherDetails.setEmployerAddress(null);
                otherDetails.setEmployerName(null);
            }else {
                if(employerAddress.getValue()!=null) {
                    otherDetails.setEmployerAddress(employerAddress.getValue());
                }
                if(employerNameOther.getValue()!=null) {
                    otherDetails.setEmployerName(employerNameOther.getValue());
                }
            }
            employmentDetail.setPartyPerson(partyPerson);
            employmentDetail.setOtherDetails(otherDetails);

            // Exactly five properties are always added, in this order: father name, source of
            // wealth, source of income if other, proposed investment, and nature of business. Each
            // one carries the application ID and its schema ID.
            ArrayList<ApplicationExtendedProperty> applicationExtendedProperties = new ArrayList<>();
            applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.FatherNameEditByCust.getExtendedPropertySchema(TagSchemaType.Person), fatherName.getValue()));
            // Source of wealth is sent as the selected item's name, while the Other test below
            // compares its description.
            applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.SourceOfWealth.getExtendedPropertySchema(TagSchemaType.Person), incomeSource.getValue().getName()));
            // The test is a case-insensitive match on the description. When it fails, the property
            // is still added with a null value, so the list keeps its five entries.
            if(incomeSource.getValue().getDescription().equalsIgnoreCase(TagDataEnum.Other.getName())){
                applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.SourceOfIncomeIfOther.getExtendedPropertySchema(TagSchemaType.Person),otherSourceOfIncome.getValue()));
            }else{
                applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.SourceOfIncomeIfOther.getExtendedPropertySchema(TagSchemaType.Person),null));
            }
            // Sent as the selected item's ID in text form, e.g. ID 3 becomes "3".
            applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.ProposedInvestmentWithSharekhan.getExtendedPropertySchema(TagSchemaType.Person), String.valueOf(proposedInvestment.getValue().getID())));
            // For private or public sector, the designation ID is sent, plus the free-text
            // designation when the other-designation field is shown. Nature of business is sent as
            // null.
            if(occupation.getValue().getDescription().equalsIgnoreCase(TagDataEnum.PrivateSector.getName()) || occupation.getValue().getDescription().equalsIgnoreCase(TagDataEnum.PublicSector.getName())){
                employmentDetail.setDesignationID(designation.getValue().getID());
                if (isOtherDesignationVis.getValue()) {
                    employmentDetail.setDesignationIfOther(otherDesignation.getValue());
                }
                applicationExtendedProperties.add(getApplicationExtendedProperty(ApplicationExtendedEnum.NatureOfBusiness.getExtendedPropertySchema(TagSchemaType.Person), null));
            }else if(occupation.getValue().getDescription().equalsIgnoreCase(TagDataEnum.Others.getName()))
            {
                // For Others, the same free-text field fills the employment-type-if-other field
                // instead of the designation. The designation ID is not set in this branch.
                if (isOtherDesignationVis.getValue()) {
                    employmentDetail.setEmploymentDetailTypeIfOther(otherDesignation.getValue());

                }
                applicationExtendedProperties
                        .add(getApplicationExtendedProperty
                                (ApplicationExtendedEnum.NatureOfBusiness.
                                        getExtendedPropertySchema(TagSchemaType.Person),
                                        null));
            }else {
                // Business is the only occupation that sends the nature-of-business text; the
                // designation is cleared.
                if(occupation.getValue().getDescription().equalsIgnoreCase(TagDataEnum.Business.getName())) {
                    applicationExtendedProperties
                            .add(getApplicationExtendedProperty
                                    (ApplicationExtendedEnum.NatureOfBusiness.
                                            getExtendedPropertySchema(TagSchemaType.Person),
                                            natureOfBusiness.getValue()));
                    employmentDetail.setDesignationID(null);
                }else{
                    // Any other occupation sends neither a nature of business nor a designation.
                    applicationExtendedProperties
                            .add(getApplicationExtendedProperty
                                    (ApplicationExtendedEnum.NatureOfBusiness.
                                            getExtendedPropertySchema(TagSchemaType.Person),
                                            null));
                    employmentDetail.setDesignationID(null);
                }
            }
            employmentDetail.setApplicationExtendedProperties(applicationExtendedProperties);

            String incomeUrl = DIYConfig.API_END_POINT + "api/Application/AddEmployment";
            NetworkRepository.getInstance(getContext()).getGson().toJson(employmentDetail);
            // The listener below handles the result; exceptions raised inside it are outside this
            // try.
            NetworkRepository.getInstance(getContext()).
                    post(AddEmploymentDetail.class, incomeUrl,
                            employmentDetail, new IConnectionListener(){

                        @Override
                        public void onFailure(ConnectionRequest connectionRequest,
                                              NetworkResponse response) {
                            // A failed request hides progress and offers a retry message.
                            showProgress.setValue(false);
                            snackBarMessage.
                                    setValue(StringHelper.
                                            getAppResources().
                                            getString(R.string.lang_try_again));


                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest,
                                               NetworkResponse response) {
                            // On success, the Adjust event is tracked before the email check, and
                            // isEmailVerified shows progress again for its own request.
                            if (response.isSuccess()) {
                                showProgress.setValue(false);
                                adjustEvent();
                                isEmailVerified();
                            } else {
                                showProgress.setValue(false);
                                snackBarMessage.
                                        setValue(StringHelper.
                                                getAppResources().
                                                getString(R.string.
                                                        uao_alert_server_error));

                            }
                        }

                    });
        } catch (Exception e) {
            Log.e("Error",e.getMessage());
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources()
                            .getString(R.string.uao_alert_server_error));
        }

    }

    /**
     * Picks one of two event tokens depending on whether DIY reports an Espresso run, then reports
     * the event through the Adjust SDK.
     */
    private void adjustEvent(){
        String eventToken;
        if (DIY.getInstance().isEspresso()) {
            eventToken = "ADJUST_ESPRESSO_EVENT_TOKEN";
        } else {
            eventToken = "ADJUST_EVENT_TOKEN";
        }

        AdjustEvent adjustEvent = new AdjustEvent(eventToken); // Track event
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Queries the party's contact details of the email type. Its result decides whether the flow
     * moves on through updateStage or asks for email verification through callVerifyEmail.
     */
    private void isEmailVerified(){
        if (!InternetUtils.getInstance(getContext()).available()) {
            snackBarMessage.
                    setValue(StringHelper.getAppResources().
                            getString(R.string.lang_alert_offline));

            return;
        }
        try {
            showProgress.setValue(true);
            TagData emailTag = TagDataType.ContactDetailType.getTagDataID(TagSchemaType.Person, TagDataEnum.Email);
            // Builds a query such as ?partyId=42&type= followed by the email tag's name, where 42
            // is the party person ID of the current user.
            String isEmailVerifiedUrl = DIYConfig.CUSTOM_GET_IS_EMAIL_VERIFIED_URL + "?partyId=" + DIYGlobals.user.getPartyPersonID() + "&type=" + emailTag.getName();
            NetworkRepository.getInstance(getContext()).
                    getAll(PartyContactDetailModel.class,
                            isEmailVerifiedUrl,
                            new IConnectionListener()
                    {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                            // Progress is hidden before the success check, so both outcomes clear
                            // it.
                            showProgress.setValue(false);
                            if (response.isSuccess()) {
                                isEmailVerifiedSuccess(response);
                            } else {
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
        }
    }
    /**
     * Casts the response to a list of contact details. A null or empty list returns without
     * raising either flag, so the form neither advances nor asks for verification.
     */
    private void isEmailVerifiedSuccess(NetworkResponse response) {
        List<PartyContactDetailModel> partyContactDetailModels = (List<PartyContactDetailModel>) response.getResponse();
        if (partyContactDetailModels == null || partyContactDetailModels.size() == 0) {
            return;
        }
        TagData emailId = TagDataType.
                ContactDetailType.
                getTagDataID(TagSchemaType.Person, TagDataEnum.Email);
        // Every contact is checked. If several have the email type, each one overwrites userEmail
        // and contactDetailId, so the last match wins, and each match can raise its own flag.
        for (PartyContactDetailModel partyContactDetailModel : partyContactDetailModels) {
            // A contact matches when its contact-detail type ID equals the ID of the email tag.
            if (partyContactDetailModel.
                    getContactDetail().
                    getContactDetailTypeID() == emailId.getID())
            {
                DIYGlobals.userEmail = partyContactDetailModel.getContactDetail().getValue();
                contactDetailId = partyContactDetailModel.getContactDetailID();
                if (partyContactDetailModel.getContactDetail().isVerified()) {
                    // Every mapping for the OtherInfo stage in the globally held application is
                    // set to Completed before updateStage fires, so observers read the updated
                    // status.
                    List<ApplicationStageMapping> applicationStageMappings = DIYGlobals.getApplication().getApplicationStageMappings();
                    int stageId = ApplicationStageEnum.OtherInfo.getStage().getID();
                    ApplicationStageStatus completedStatus = ApplicationStageStatus.ApplicationStageStatusEnum.Completed.get();
                    for (ApplicationStageMapping groupStageMapping : applicationStageMappings) {
                        if (groupStageMapping.getStageID() == stageId) {
                            groupStageMapping.setStatusID(completedStatus.getID());

                        }
                    }
                    updateStage.setValue(true);
                } else {
                    callVerifyEmail.setValue(true);
                }
            }
        }
    }

    /**
     * Wraps one value with the current application ID and the schema's ID; a null value is stored
     * as given.
     */
    private ApplicationExtendedProperty getApplicationExtendedProperty(ExtendedPropertySchema extendedPropertySchema, String value) {
        ApplicationExtendedProperty extendedProperty = new ApplicationExtendedProperty();
        extendedProperty.setApplicationID(DIYGlobals.getApplication().getID());
        extendedProperty.setExtendedPropertySchemaID(extendedPropertySchema.getID());
        extendedProperty.setValue(value);
        return extendedProperty;
    }


    /**
     * Copies the year selection into totalExperience; a null year leaves the previous value in
     * place.
     */
    private void setTotalExperience() {
        if (year.getValue() != null) {
            totalExperience=year.getValue();
        }
    }

    public List<TagData> getAnnualIncomeOptions() {
        return annualIncomeOptions;
    }

    public List<TagData> getDesignationList() {
        return designationList;
    }

    public List<TagData> getEducationList() {
        return educationList;
    }

    public List<EGenderEnum> getGenderList() {
        return genderList;
    }

    public Integer getID() {
        return ID;
    }

    public List<TagData> getIncomeSourceList() {
        return incomeSourceList;
    }

    public List<TagData> getMaritalStatusList() {
        return maritalStatusList;
    }

    public List<Integer> getMonthList() {
        return monthList;
    }

    public List<TagData> getOccupationList() {
        return occupationList;
    }

    public List<TagData> getProposedInvestmentList() {
        return proposedInvestmentList;
    }

    public List<TagData> getTradingExperience() {
        return tradingExperience;
    }

    public void openCompanySearch() {
        // Company search opens only when the Other option is not checked. The value starts as
        // false, so unboxing is defined unless something sets null.
        // REQUEST_CODE_COMPANY_SEARCH identifies the result when it returns.
        if (!isOtherChecked.getValue()) {
            navigationUtils.setValue(new Navigator(CompanySearchActivity.class, null, Constants.REQUEST_CODE_COMPANY_SEARCH));
        }
    }

    /**
     * Taps that isMultiClick rejects are dropped. isOpenNominee is only ever set to true here.
     */
    public void openNominee(){
        if (isMultiClick()) {
            return;
        }
        isOpenNominee.setValue(true);
    }
    public void setAnnualIncomeOptions(List<TagData> annualIncomeOptions) {
        this.annualIncomeOptions = annualIncomeOptions;
    }

    public void setDesignationList(List<TagData> designationList) {
        this.designationList = designationList;
    }

    public void setEducationList(List<TagData> educationList) {
        this.educationList = educationList;
    }

    public void setGenderList(List<EGenderEnum> genderList) {
        this.genderList = genderList;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setIncomeSourceList(List<TagData> incomeSourceList) {
        this.incomeSourceList = incomeSourceList;
    }

    public void setMaritalStatusList(List<TagData> maritalStatusList) {
        this.maritalStatusList = maritalStatusList;
    }

    /**
     * Stores the month and then calls setTotalExperience, which reads only year, so a month change
     * just re-copies the current year.
     */
    public void setMonth(Integer month) {
        this.month.setValue(month);
        setTotalExperience();
    }

    public void setMonthList(List<Integer> monthList) {
        this.monthList = monthList;
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void setOccupationList(List<TagData> occupationList) {
        this.occupationList = occupationList;
    }

    public void setProposedInvestmentList(List<TagData> proposedInvestmentList) {
        this.proposedInvestmentList = proposedInvestmentList;
    }

    public void setTradingExperience(List<TagData> tradingExperience) {
        this.tradingExperience = tradingExperience;
    }

    /**
     * Setting a null year clears the LiveData but leaves totalExperience unchanged.
     */
    public void setYear(TagData year) {
        this.year.setValue(year);
        setTotalExperience();
    }

    public void smoWhatsThis() {
        smoWhatsThisMutable.setValue(true);
    }

    /**
     * Raises the inherited submit flag instead of posting directly; repeated taps are filtered by
     * isMultiClick.
     */
    public void submit() {
        if (isMultiClick()) {
            return;
        }
        submit.setValue(true);
    }

    /**
     * Flips the optional-field flag once per accepted tap, e.g. false becomes true. A null value
     * is left untouched.
     */
    public void toggleOptionalField(){
        if (isMultiClick()) {
            return;
        }
        if(isOptionalFieldEnabled.getValue()!=null) {
            boolean toggle=!isOptionalFieldEnabled.getValue();
            isOptionalFieldEnabled.setValue(toggle);
        }
    }

    public void whatsThis() {
        whatsThisMutable.setValue(true);
    }

    /**
     * Loads the saved employment details for the current application and passes the raw response
     * to networkListener. Both network callbacks chain fetchUserNominee, but the offline path and
     * the catch path do not.
     */
    public void fetchEmploymentDetails() {

        if(!InternetUtils.getInstance(getContext()).available()){
            networkListener.onNetworkError(StringHelper
                            .getAppResources()
                            .getString(R.string.lang_alert_offline),
                    null);
            return;
        }

        try {
            // Uses showProgressPDF, an indicator separate from the showProgress that
            // fetchUserNominee sets.
            showProgressPDF.setValue(true);
            String employmentUrl = DIYConfig.CUSTOM_GET_EMPLOYEEMENT_DETAILS_URL +
                    "?applicationId=" + DIYGlobals.getApplication().getID();
            NetworkRepository.getInstance(getContext()).
                    get(employmentUrl,
                            new IConnectionListenerEx() {
                                @Override
                                public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                                    showProgressPDF.setValue(false);
                                    // The nominee fetch runs even after a failure, so the nominee
                                    // section loads whatever happens here.
                                    fetchUserNominee();
                                    networkListener.onNetworkError(StringHelper
                                                    .getAppResources()
                                                    .getString(R.string.
                                                            lang_try_again),
                                            null);
                                }

                                @Override
                                public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                                    showProgressPDF.setValue(false);
                                    fetchUserNominee();
                                    // Only the success path forwards the response; a non-success
                                    // result is reported as a server error.
                                    if (response.isSuccess()) {

                                            networkListener.onNetworkSuccess(response);
                                    } else {
                                        networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error),
                                                null);
                                    }
                                }

                                // get(url, listener) has no class argument, so the response type
                                // is supplied here as a Gson TypeToken for
                                // ApplicationGenderDetail.
                                @Override
                                public Type withType() {
                                    return new TypeToken<ApplicationGenderDetail>() {
                                    }.getType();
                                }
                            });
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            showProgressPDF.setValue(false);
            networkListener.onNetworkError(StringHelper
                            .getAppResources()
                            .getString(R.string.uao_alert_server_error),
                    null);
        }
    }
    /**
     * Loads the application's nominees, whose URL is GET_ALL_NOMINEE with the application ID
     * appended directly. When offline, it returns silently without showing any message.
     */
    public void fetchUserNominee() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);
            try {
                NetworkRepository.getInstance(getContext()).
                        get(NomineeListResponse.class,
                                DIYConfig.GET_ALL_NOMINEE +
                                        DIYGlobals.getApplication().getID(),
                                new IConnectionListener() {
                                    // A failed request only hides progress and leaves the nominee
                                    // state as it was.
                                    @Override
                                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                                        showProgress.setValue(false);
                                    }

                                    @Override
                                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                                        showProgress.setValue(false);
                                        if (networkResponse.isSuccess()) {
                                            final NomineeListResponse nomineeDetails = (NomineeListResponse) networkResponse.getResponse();
                                          // A null response body leaves the list, the total and
                                          // the flags unchanged.
                                          if(nomineeDetails!=null) {

                                              if(nomineeDetails.getNomineeDetails()!=null) {
                                                  // The total is reset before summing so repeated
                                                  // fetches do not accumulate.
                                                  totalShareCount=0.0;
                                                  for(NomineeDetail nomineeDetail:nomineeDetails.getNomineeDetails()) {
                                                      totalShareCount  = totalShareCount + nomineeDetail.getShare();
                                                  }
                                                  mutableLiveDataNominee.setValue(nomineeDetails.getNomineeDetails());
                                              }else{
                                                  mutableLiveDataNominee.setValue(null);
                                              }
                                              // Cases for addMoreNominee: opted true gives false;
                                              // opted false or null with isCheckNominee true gives
                                              // false; with isCheckNominee false or null it gives
                                              // true.
                                              isOptedForNomination.setValue(nomineeDetails.getOptedForNomination());
                                              if(isOptedForNomination.getValue()!=null && isOptedForNomination.getValue()) {
                                                  addMoreNominee.setValue(false);
                                              }else{
                                                  if(isCheckNominee.getValue()!=null && isCheckNominee.getValue()) {
                                                      addMoreNominee.setValue(false);
                                                      isCheckNominee.setValue(true);
                                                  }else{
                                                      addMoreNominee.setValue(true);
                                                  }
                                              }
                                          }

                                        }

                                    }
                                });

            } catch (Exception e) {
                // The catch hides progress and logs the exception message, without showing any
                // message to the user.
                showProgress.setValue(false);
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Log.e("Error", message);

            }
        }
    }
}
