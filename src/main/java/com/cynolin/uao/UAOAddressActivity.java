/*
 * Collects and edits a person's permanent address and one address-proof document (Aadhaar, driving
 * licence, voter ID or passport), then attaches, previews and deletes the scanned images of that
 * proof. onCreate builds two ResidentModel records, one present and one permanent, and hands them
 * to UAOAddressViewModel. It wires LiveData observers and text watchers that check input as the
 * user types, and acts on intent extras, which may start offline KYC straight away. The view model
 * is the shared state: observers turn its one-shot Boolean flags into actions and set each flag
 * back to false. Every onResume reloads the attached documents through connectionListenerEx, which
 * sets the upload, preview and image-title flags from the server list.
 */
package com.cynolin.uao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import network.ConnectionRequest;

import com.cynolin.uao.CustBankStatementActivity.ApplicationDocumentExpand;
import com.cynolin.uao.adapter.CityAdapter;
import com.cynolin.uao.databinding.ActivityUaoAddressBinding;
import com.cynolin.uao.fragment.ChooseImageDialog;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.okyc.OfflineKycActivity;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.UAOAddressViewModel;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UAOAddressActivity extends CommonActivity implements UIEvent.ResidentialDetailsEvent {

    /**
     * Data-binding object for activity_uao_address; set in onCreate and used to reach the document
     * number, date, name and permanent-address views directly.
     */
    private ActivityUaoAddressBinding binding;
    /**
     * Holds every form value, error message and one-shot event flag; obtained from
     * ViewModelProvider, so it lives through configuration changes while the activity is
     * recreated.
     */
    private UAOAddressViewModel viewModel;

    /**
     * Request code for the OfflineKycActivity launch; onActivityResult calls allowFinish for it on
     * both OK and CANCELED results.
     */
    private static final int REQUEST_OKYC = 112;
    /**
     * Request code for the current-address capture dialog; a RESULT_OK for it sets
     * isPresentAddressUpload.
     */
    public static final int REQ_ATTACH_CUREENT_ADDRESS = 270;
    /**
     * Request code for the permanent-address capture dialog; a RESULT_OK for it sets
     * isPermanentAddressUpload.
     */
    public static final int REQ_ATTACH_PERMANENT_ADDRESS = 271;

    /**
     * Intent extra holding the address source string; the value "Okyc" turns on
     * isAddressSourceOKYC, and null or empty is stored as "".
     */
    public static final String KEY_GET_ADDRESS_SOURCE = "get_address_source";
    /**
     * Only the presence of this extra matters: it makes onCreate launch OfflineKycActivity at
     * once.
     */
    public static final String KEY_GET_OKYC = "get_okyc";
    /**
     * Its presence makes onCreate call fetchAddress, and its Boolean value decides whether
     * cancelling must first pass valdidateOVdData.
     */
    public static final String KEY_GET_ADDRESS_UPLOADED = "get_address_uploaded";

    public List<Geography> list;

    /**
     * Set to true when onCreate starts offline KYC because of KEY_GET_OKYC.
     */
    private boolean isOKYC=false;
    /**
     * Document-section tag for the permanent address; its ID is matched against each fetched
     * document's section ID, and it selects the documents to preview.
     */
    private TagData permanentAddress= TagDataType.DocumentSection.getTagDataID(TagSchemaType.Person, TagDataEnum.PermanentAddres);
    /**
     * Document-section tag for the current address, used in the same way as permanentAddress.
     */
    private TagData currentAddress=TagDataType.DocumentSection.getTagDataID(TagSchemaType.Person, TagDataEnum.CurrentAddress);

    /**
     * Left empty, so checkbox changes routed through the event interface have no effect in this
     * activity.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Left empty, so radio group changes have no effect here either.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }

    /*INITIATE MVVM ELEMENTS*/
    private void setupLiveDataComponents() {

        // Each Navigator the view model posts is passed on to startActivity(Navigator), which
        // CommonActivity supplies.
        viewModel.navigationUtils.observe(this,navigator -> startActivity(navigator));

        ((CommonViewModel) viewModel).submit.observe(this, isValid -> {


        });

        // Sets up the document-number field, hints, title and date visibility for the document
        // picked in the spinner. The name is compared with the view model's list strings, so those
        // strings must match the entries that setDocumentList adds. An unknown name matches no
        // branch and changes nothing.
        viewModel.selectedDocumentString.observe(this, selectedDocumentName -> {

            if (selectedDocumentName.equals(viewModel.aadhaarListString)) {
                viewModel.selectedString.setValue("Aadhar");
                viewModel.isDocDetailsVisible.setValue(true);

                viewModel.selectedDocument.setValue(UAOAddressViewModel.aadharData);
                // Aadhaar needs only 4 digits; the LengthFilter array replaces any filters set by
                // an earlier choice, and DigitsKeyListener limits the keyboard to digits.
                binding.documentNumber.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4)});
                binding.documentNumber.setKeyListener(new DigitsKeyListener());
                viewModel.documentNumberHint.setValue(getResources().getString(R.string.lang_last_four_digit));
                viewModel.nameTitle.setValue(getResources().getString(R.string.uao_aadhaar_detail_name));
                viewModel.isExpDateVisible.setValue(false);
                viewModel.isIssueDateVisible.setValue(false);
                viewModel.isDocSelected.setValue(true);

            } else if (selectedDocumentName.equals(viewModel.passportListString)) {
                viewModel.selectedString.setValue("Passport");
                viewModel.isDocDetailsVisible.setValue(true);

                viewModel.selectedDocument.setValue(UAOAddressViewModel.passportData);
                viewModel.documentNumberHint.setValue(getResources().getString(R.string.uao_passport_no));
                // Utils.filter runs before the 15-character cap. A fresh EditText's default key
                // listener replaces the digits-only one, so switching away from Aadhaar allows
                // letters again.
                binding.documentNumber.setFilters(new InputFilter[]{ Utils.filter , new InputFilter.LengthFilter(15) });
                // A throwaway EditText is built only to borrow its default key listener.
                binding.documentNumber.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                viewModel.nameTitle.setValue(getResources().getString(R.string.uao_name_detail__passportr));
                // Passport and driving licence are the only choices that show issue and expiry
                // dates.
                viewModel.isExpDateVisible.setValue(true);
                viewModel.isIssueDateVisible.setValue(true);
                viewModel.isDocSelected.setValue(true);


            } else if (selectedDocumentName.equals(viewModel.voterIDListString)) {
                viewModel.isDocDetailsVisible.setValue(true);
                viewModel.selectedString.setValue("Voter");

                viewModel.selectedDocument.setValue(UAOAddressViewModel.voterIdData);
                viewModel.documentNumberHint.setValue(getResources().getString(R.string.uao_voter_id_no));
                binding.documentNumber.setFilters(new InputFilter[]{ Utils.filter , new InputFilter.LengthFilter(15) });
                binding.documentNumber.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                viewModel.nameTitle.setValue(getResources().getString(R.string.uao_name_detail_voter));
                viewModel.isExpDateVisible.setValue(false);
                viewModel.isIssueDateVisible.setValue(false);
                viewModel.isDocSelected.setValue(true);

            } else if (selectedDocumentName.equals(viewModel.drivingListString)) {
                viewModel.isDocDetailsVisible.setValue(true);
                viewModel.selectedString.setValue("Driving");

                viewModel.selectedDocument.setValue(UAOAddressViewModel.drivingData);
                binding.documentNumber.setFilters(new InputFilter[]{ Utils.filter , new InputFilter.LengthFilter(15) });
                binding.documentNumber.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                viewModel.documentNumberHint.setValue(getResources().getString(R.string.uao_driving_license_no_hint));
                viewModel.nameTitle.setValue(getResources().getString(R.string.uao_driving_license_no));
                viewModel.isExpDateVisible.setValue(true);
                viewModel.isIssueDateVisible.setValue(true);
                viewModel.isDocSelected.setValue(true);


            } else if (selectedDocumentName.equals(viewModel.chooseDoc)) {

                viewModel.resetError();
                viewModel.selectedString.setValue("");
                viewModel.isDocDetailsVisible.setValue(false);
                viewModel.selectedDocument.setValue(null);
                viewModel.documentNumberHint.setValue("");
                viewModel.nameTitle.setValue("");
                viewModel.isExpDateVisible.setValue(false);
                viewModel.isIssueDateVisible.setValue(false);
                viewModel.isDocSelected.setValue(false);

            }

        });

        // Upload flags work as one-shot events: the observer acts only on true and then sets the
        // flag back to false, so the dialog opens once per request.
        viewModel.uploadPresentAddress.observe(this,  aBoolean -> {

            if (aBoolean) {

                TagData tagData = TagDataType.DocumentSection.getTagDataID(TagSchemaType.Person, TagDataEnum.CurrentAddress);
                // The section tag is looked up again here; it carries the same section as the
                // currentAddress field.
                captureImage(REQ_ATTACH_CUREENT_ADDRESS, tagData);
                viewModel.uploadPresentAddress.setValue(false);

            }

        });

        viewModel.uploadPermanentAddress.observe(this, aBoolean -> {
            if (aBoolean) {

                TagData tagData = TagDataType.DocumentSection.getTagDataID(TagSchemaType.Person, TagDataEnum.PermanentAddres);
                captureImage(REQ_ATTACH_PERMANENT_ADDRESS, tagData);
                viewModel.uploadPermanentAddress.setValue(false);

            }
        });

        // When KEY_GET_ADDRESS_UPLOADED is true, the OVD data must pass validation before the
        // screen may close. Without that extra, or with it false, allowFinish is called at once.
        viewModel.cancel.observe(this,aBoolean -> {

            if(aBoolean){

                if(getIntent().hasExtra(KEY_GET_ADDRESS_UPLOADED)){
                    if(getIntent().getExtras().getBoolean(KEY_GET_ADDRESS_UPLOADED)){

                        if(!viewModel.valdidateOVdData()){
                            // Returning here also skips the reset of cancel further down.
                            return;
                        }
                      allowFinish();
                    }  else{
                        allowFinish();

                    }
                }
                else {
                    allowFinish();

                }

                // Runs after allowFinish, so the flag reads false if the observer fires again.
                viewModel.cancel.setValue(false);

            }


        });

        // Opens the attachment preview for the current-address section, then clears the request
        // flag.
        viewModel.isPresentAddressPreview.observe(this, aBoolean -> {

            if(aBoolean){

                previewDocuments(currentAddress);
                viewModel.isPresentAddressPreview.setValue(false);
            }
        });

        viewModel.isPermanentAddressPreview.observe(this, aBoolean -> {

            if(aBoolean){

                previewDocuments(permanentAddress);
                viewModel.isPermanentAddressPreview.setValue(false);
            }
        });


        viewModel.snackBarMessage.observe(this, message -> {
            showMsg(message);
        });

        // Shows or hides the progress dialog from one LiveData flag, which deleteDocuments sets on
        // both start and finish.
        viewModel.showProgress.observe(this, aBoolean -> {

            if (aBoolean) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }

        });

        viewModel.finishActivity.observe(this, aBoolean -> {

            if(aBoolean){
                allowFinish();
            }


        });

        // Deletes whatever uploadedDocuments currently holds. That value is set by the fetch
        // listener when it finds a permanent-address document, so nothing is deleted before the
        // first successful fetch.
        viewModel.deleteAddressProof.observe(this, value -> {

            if(value){

                if(viewModel.uploadedDocuments.getValue()!=null)
                    deleteDocuments( viewModel.uploadedDocuments.getValue());

                viewModel.deleteAddressProof.setValue(false);
            }

        });

        // Does the same as deleteAddressProof, and also clears validation errors after the delete
        // request is sent.
        viewModel.deletePermanentAddressProof.observe(this, value -> {

            if(value){

                if(viewModel.uploadedDocuments.getValue()!=null){
                    deleteDocuments( viewModel.uploadedDocuments.getValue());
                    viewModel.resetError();
                }

                viewModel.deletePermanentAddressProof.setValue(false);
            }

        });


    }
    /**
     * Chooses the EIdentification and image titles for the chosen document, then opens
     * ChooseImageDialog with the request code and section ID. The identification starts as Aadhaar
     * and keeps that value when selectedDocument equals none of the four known values. For
     * example, voterIdData gives VoterID, front image only.
     */
    private void  captureImage(int reqCode,TagData documentSection) {
        EIdentification identification = EIdentification.Aadhaar;

        if(viewModel.selectedDocument.getValue()==null){
            viewModel.snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_select_doc_error));
            return;
        }

        // Aadhaar and passport need front and back images, so isAddressImageBack is true for them.
        // Driving licence and voter ID need only a front image, titled with their list string.
        if(viewModel.selectedDocument.getValue().equals(UAOAddressViewModel.aadharData)){
             viewModel.isAddressImageBack.setValue(true);
            viewModel.imgtitleFront.setValue(getResources().getString(R.string.uao_aadhar_front_msg));
            viewModel.imgtitleBack.setValue(getResources().getString(R.string.uao_aadhar_back_msg));
        }
        else if(viewModel.selectedDocument.getValue().equals(UAOAddressViewModel.drivingData)){
            identification = EIdentification.DrivingLicense;

            viewModel.isAddressImageBack.setValue(false);
            viewModel.imgtitleFront.setValue(viewModel.drivingListString);
        }
        else if(viewModel.selectedDocument.getValue().equals(UAOAddressViewModel.passportData)){
            identification = EIdentification.Passport;
            viewModel.isAddressImageBack.setValue(true);
            viewModel.imgtitleFront.setValue(getResources().getString(R.string.uao_pass_front_msg));
            viewModel.imgtitleBack.setValue(getResources().getString(R.string.uao_pass_back_msg));
        }
        else if(viewModel.selectedDocument.getValue().equals(UAOAddressViewModel.voterIdData)){
            identification = EIdentification.VoterID;

            viewModel.isAddressImageBack.setValue(false);
            viewModel.imgtitleFront.setValue(viewModel.voterIDListString);

        }

       // The result returns to onActivityResult with this reqCode, so uploads are told apart by
       // REQ_ATTACH_CUREENT_ADDRESS or REQ_ATTACH_PERMANENT_ADDRESS.
       ChooseImageDialog.newInstance(reqCode, identification,documentSection.getID()).show(getSupportFragmentManager(),"ChooseImageDialog");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OKYC reacts to both OK and CANCELED; a cancelled attach leaves the upload flags as
        // they were.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_OKYC:

                  allowFinish();
                break;
                case REQ_ATTACH_CUREENT_ADDRESS:

                    showMsg("Current Address proof uploaded!!");
                  // Marks the current address as uploaded; the next onResume fetch sets this flag
                  // again from the server list.
                  viewModel.isPresentAddressUpload.setValue(true);
                break;

                case REQ_ATTACH_PERMANENT_ADDRESS:
                    showMsg("Permanent Address proof uploaded!!");
                    viewModel.isPermanentAddressUpload.setValue(true);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {

            switch (requestCode) {
                case REQUEST_OKYC:
                    allowFinish();
                    break;



            }

        }

    }
    /**
     * Order matters here. The view model must exist and get its ResidentModels before
     * binding.setItem. Observers are set up before the intent extras are read, so events raised by
     * fetchAddress or OKYC reach a live observer. setDocumentList runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_address);

        setupToolbar();
        showTitle("");

        viewModel = new ViewModelProvider(this).get(UAOAddressViewModel.class);
        binding.setLifecycleOwner(this);

        // Ownership and address-type IDs come from the tag schema rather than constants; both
        // address models share the same owned and rented IDs.
        TagData own = TagDataType.PropertyOwnershipType.getTagDataID(TagSchemaType.Person,TagDataEnum.Owned);
        TagData rented = TagDataType.PropertyOwnershipType.getTagDataID(TagSchemaType.Person,TagDataEnum.Rented);

        TagData present =TagDataType.AddressType.getTagDataID(TagSchemaType.Person,TagDataEnum.ResidentialAddress);
        TagData permanent = TagDataType.AddressType.getTagDataID(TagSchemaType.Person,TagDataEnum.PermanentAddress);

        int OwnID = own.getID();
        int rentedID = rented.getID();
        // presentId and permanentID stay in the view model; resetSameAsPersentAddress reuses
        // presentId later.
        viewModel.presentId = present.getID();
        viewModel.permanentID =permanent.getID();

        ResidentModel presentModel=new ResidentModel();
        presentModel.setOwnedId(OwnID);
        presentModel.setRentedId(rentedID);
        presentModel.setAddressTypeID(viewModel.presentId);
        // The present model starts unchecked and the permanent model checked; the binding layout
        // reads this flag.
        presentModel.setCheck(false);

        ResidentModel permanentModel=new ResidentModel();
        permanentModel.setOwnedId(OwnID);
        permanentModel.setRentedId(rentedID);
        permanentModel.setAddressTypeID(viewModel.permanentID);
        permanentModel.setCheck(true);

        viewModel.setPresentAddressDetail(presentModel);
        viewModel.setPermanentAddressDetail(permanentModel);

        binding.setItem(viewModel);
        binding.setEvent(this);

        setupLiveDataComponents();
        setPermanentCityAdapter();

        // Formats the issue date as dd/MM/yyyy while the user types, then checks it once all 10
        // characters are present.
        binding.issueDateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // insert or drop the "/" separators of a dd/MM/yyyy date while typing
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }

                }

                // An empty field clears the stored date and shows the invalid-date error at once;
                // lengths 1 to 9 leave the error as it was.
                if(s.length()==0){
                    viewModel.issueDate.setValue(null);
                    viewModel.issueDateError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_date));

                }

                else if(s.length()==10){

                    DateValidator dob_validator=new DateValidator();
                    if (!dob_validator.validate(s.toString())) {
                        viewModel.issueDateError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_date));
                    }
                    else if (!DateValidator.dateAfterday(s.toString(), "dd/MM/yyyy")) {
                        viewModel.issueDateError.setValue(getResources().getString(R.string.uao_error));
                    }

                    else if(viewModel.expDate.getValue()!=null && !dob_validator.isExpiryDateGreater(viewModel.issueDate.getValue(),viewModel.expDate.getValue())){
                        viewModel.expDateError.setValue(null);
                        viewModel.issueDateError.setValue(null);
                    }
                    else {
                        viewModel.issueDateError.setValue(null);
                    }
                }
            }
        });

        // Uses the same separator handling and length rules as the issue-date watcher, applied to
        // the expiry date.
        binding.expiryDateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // insert or drop the "/" separators of a dd/MM/yyyy date while typing
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }

                if(s.length()==0){
                    viewModel.expDate.setValue(null);
                    viewModel.expDateError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_date));
                }

                else if(s.length()==10){

                    DateValidator dob_validator=new DateValidator();
                    if (!dob_validator.validate(s.toString())) {
                        viewModel.expDateError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_date));
                    }
                    else if (dob_validator.isExpiryDateGreater(viewModel.issueDate.getValue(),viewModel.expDate.getValue())) {
                        viewModel.expDateError.setValue(getResources().getString(R.string.uao_issue_expiry_date_error));
                    }

                    else {
                        viewModel.expDateError.setValue(null);
                        viewModel.issueDateError.setValue(null);

                    }
                }
            }
        });

        // Checks the first name on every keystroke with Utils.isValidName; an empty string gets
        // whatever that method returns for "".
        binding.edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if(!Utils.isValidName(s.toString())){
                        viewModel.firstNameError.setValue(getResources().getString(R.string.uao_first_name_error));
                    }
                    else{
                        viewModel.firstNameError.setValue(null);
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!Utils.isValidName(s.toString())){
                    viewModel.lastNameError.setValue(getResources().getString(R.string.uao_last_name_error));
                }
                else{
                    viewModel.lastNameError.setValue(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // Emptying the document number shows the enter-value error, and any character clears it;
        // the format limits come from the filters chosen per document type.
        binding.documentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                 viewModel.documentNumberError.setValue(null);
                }
                else viewModel.documentNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.layoutPermanentAddress.edtLineAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    viewModel.addressLine1Error.setValue(null);
                }
                else viewModel.addressLine1Error.setValue(getResources().getString(R.string.uao_flatnumber_error));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.layoutPermanentAddress.edtLineAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    viewModel.addressLine2Error.setValue(null);
                }
                else viewModel.addressLine2Error.setValue(getResources().getString(R.string.uao_flatnumber_error2));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Clearing the pincode also empties the state field, and the pincode error appears.
        binding.layoutPermanentAddress.edtPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){

                    viewModel.pincodeError.setValue(null);

                }
                else {
                    binding.layoutPermanentAddress.edtState.setText("");
                    viewModel.pincodeError.setValue(getResources().getString(R.string.uao_pincode_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The city error clears only when the model already holds a city chosen from the dropdown
        // and the typed text is not blank. Typing free text alone never sets the model's city.
        binding.layoutPermanentAddress.cityAddressDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(viewModel.permanentAddress.getValue().getCity()!=null && !s.toString().trim().equals("")){
                    viewModel.cityError.setValue(null);
                }

                else {

                    viewModel.cityError.setValue(getResources().getString(R.string.uao_valid_city));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the exact string "Okyc" turns on the OKYC source flag; any other non-empty value is
        // kept as it is.
        if(getIntent().hasExtra(KEY_GET_ADDRESS_SOURCE)){

            viewModel.addressSource = getIntent().getStringExtra(KEY_GET_ADDRESS_SOURCE);


            if(viewModel.addressSource==null || viewModel.addressSource.equals("")){
                viewModel.addressSource = "";
            }

            else if(viewModel.addressSource.equals("Okyc")){
                viewModel.isAddressSourceOKYC.setValue(true);
            }
        }

        if(getIntent().hasExtra(KEY_GET_ADDRESS_UPLOADED)){
            viewModel.fetchAddress();
        }

        // Starts offline KYC as soon as the screen is created; both outcomes end in allowFinish
        // through REQUEST_OKYC.
        if(getIntent().hasExtra(KEY_GET_OKYC)){

            isOKYC=true;
                startActivityForResult(new Intent(this,OfflineKycActivity.class),REQUEST_OKYC);

        }

        // Runs on each onCreate and appends to the view model's list, which outlives recreation of
        // the activity.
        setDocumentList();
    }

    /*PERMANENT CITY ADAPTER NEEDS TO BE CALLED*/
    public void setPermanentCityAdapter() {
        // The dropdown uses the platform's one-line item layout; CityAdapter supplies the
        // Geography items.
        CityAdapter cityAdapter = new CityAdapter(this, android.R.layout.simple_dropdown_item_1line);
        binding.layoutPermanentAddress.cityAddressDetails.setAdapter(cityAdapter);

        binding.layoutPermanentAddress.cityAddressDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a city stores the Geography and writes its name into the permanent
                // ResidentModel. The model is set back through setPermanentAddressDetail so
                // observers and the binding see the change.
                hideKeypad();
                viewModel.selectedCity = cityAdapter.getItem(position);
                // The error is set to an empty string here, while the text watcher uses null to
                // clear it.
                viewModel.cityError.setValue("");

                Geography object = cityAdapter.getItem(position);
                ResidentModel permanentModel= viewModel.permanentAddress.getValue();

                permanentModel.setCity(object.getName());
                viewModel.setPermanentAddressDetail(permanentModel);

            }
        });

    }


    /*INITIATE DOCUMENT LIST*/
    private void setDocumentList(){

        // The placeholder goes first, so the spinner starts on the choice that resets every
        // document field.
        viewModel.documentTagDataList.add(viewModel.chooseDoc);

        // Aadhaar is offered only when isAadhaarEnabled is set; the other three types are always
        // listed, in the order driving, voter, passport.
        if(viewModel.isAadhaarEnabled){
            viewModel.documentTagDataList.add(viewModel.aadhaarListString);
        }

        viewModel.documentTagDataList.add(viewModel.drivingListString);
        viewModel.documentTagDataList.add(viewModel.voterIDListString);
        viewModel.documentTagDataList.add(viewModel.passportListString);
    }

    /**
     * Sends a delete request for the given ID through AppNetworkManager, after checking
     * connectivity. Offline, it shows a message and returns before showProgress is set. On success
     * it clears the OVD data and the permanent upload and preview flags. On failure it only hides
     * progress and keeps them.
     */
    private void deleteDocuments(String documentId) {
        InternetUtils internetUtils = InternetUtils.getInstance(UAOAddressActivity.this);

        if (!internetUtils.available()) {
            showMsg("Please connect to internet");
            return;
        }

        try {
            viewModel.showProgress.setValue(true);
            AppNetworkManager.getInstance(UAOAddressActivity.this).deleteDocument(documentId, new IConnectionListener() {

                @Override
                public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                    viewModel.showProgress.setValue(false);
                }

                @Override
                public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {
                    viewModel.showProgress.setValue(false);
                    viewModel.resetOvdData();
                    viewModel.isPermanentAddressUpload.setValue(false);
                    viewModel.isPermanentPreviewAvailable.setValue(false);
                }
            });
        } catch (JSONException e) {
            viewModel.showProgress.setValue(false);
            Log.e("error", e.getMessage() + "");
        }

    }

    /**
     * Receives the fetched document list for the application. It rebuilds attachedDocuments, sets
     * the upload and preview flags per address section, and picks image titles from file names.
     * onResume shows the progress dialog before the request, and both callbacks dismiss it.
     */
    private IConnectionListenerEx connectionListenerEx = new IConnectionListenerEx() {
        @Override
        public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
            dismissProgressDialog();
        }

        @Override
        public Type withType() {
            return new TypeToken<List<ApplicationDocumentExpand>>() {
            }.getType();
        }

        @Override
        public void onResponse(ConnectionRequest request, NetworkResponse networkResponse) {

            dismissProgressDialog();

            List<ApplicationDocumentExpand> list;

            if (networkResponse.isSuccess()) {

                try {

                    // The response wraps the list as a JSON string under "value", so it is parsed
                    // twice: once into a JSONObject, then by Gson into ApplicationDocumentExpand
                    // items.
                    JSONObject jsonObject = new JSONObject(networkResponse.getResponse().toString());

                    final String bgResponse = jsonObject.getString("value");

                    list = (List<ApplicationDocumentExpand>) NetworkRepository.getInstance(UAOAddressActivity.this).getGson().fromJson(new TypeToken<List<ApplicationDocumentExpand>>() {
                    }.getType(), bgResponse);

                    // Clearing first means a later fetch replaces the earlier list instead of
                    // adding to it.
                    if(viewModel.attachedDocuments!=null) viewModel.attachedDocuments.clear();

                    if (list.size() > 0) {

                        for (ApplicationDocumentExpand applicationDocumentExpand : list) {

                            // Each document's path becomes a download URL made of the configured
                            // base, the current application ID and the document ID.
                            applicationDocumentExpand.getDocument().setPath(DIYConfig.DOCUMENT_DOWNLOAD_URL + DIYGlobals.getApplication().getID() + "&docId=" + applicationDocumentExpand.getDocument().getID());

                            // Deleted documents are left out of attachedDocuments and the upload
                            // flags, but the file-name checks below still run for them.
                            if(!applicationDocumentExpand.getDocument().getIsDeleted()) {
                                viewModel.attachedDocuments.add(applicationDocumentExpand);

                                // getDocumentSectionID can be null and is checked first; the
                                // comparison then unboxes it against the int section ID.
                                if(applicationDocumentExpand.getDocumentSectionID()!=null && permanentAddress.getID()==applicationDocumentExpand.getDocumentSectionID()){
                                    // The document's type tag supplies both the name stored in
                                    // uploadedDocuments and the selectedDocument value, so the
                                    // spinner choice and capture titles follow the stored proof.
                                    TagData tagData = viewModel.getTagDataWithID( applicationDocumentExpand.getDocument().getDocumentType().getID());
                                    viewModel.uploadedDocuments.setValue(tagData.getName());
                                    viewModel.selectedDocument.setValue( viewModel.getTagDataWithID(applicationDocumentExpand.getDocument().getDocumentType().getID()));
                                    viewModel.isPermanentAddressUpload.setValue(true);
                                    viewModel.isPermanentPreviewAvailable.setValue(true);
                                }

                                else if(applicationDocumentExpand.getDocumentSectionID()!=null && currentAddress.getID()==applicationDocumentExpand.getDocumentSectionID()){

                                    viewModel.isPresentAddressUpload.setValue(true);
                                    viewModel.isPresentPreviewAvailable.setValue(true);
                                }
                            }

                            // Image titles come from exact file names. Known Aadhaar or passport
                            // names set front and back titles, while driving licence and voter ID
                            // names set only the front title. A name matching none leaves the
                            // titles unchanged.
                            if(applicationDocumentExpand.getDocument().getName().equals("Aadhaar Card-2.jpeg")|| applicationDocumentExpand.getDocument().getName().equals("Aadhaar Card-1.jpeg")
                                    ||applicationDocumentExpand.getDocument().getName().equals("aadhaar_front_top.jpeg")|| applicationDocumentExpand.getDocument().getName().equals("aadhaar_back.jpeg") ){
                                viewModel.imgtitleFront.setValue(getResources().getString(R.string.uao_aadhar_front_msg));
                                viewModel.imgtitleBack.setValue(getResources().getString(R.string.uao_aadhar_back_msg));

                            }

                            else if(applicationDocumentExpand.getDocument().getName().trim().equals("aadhaar_front_top.jpeg")){

                                viewModel.imgtitleFront.setValue(getResources().getString(R.string.uao_aadhar_front_msg));

                            }

                            else if(applicationDocumentExpand.getDocument().getName().equals("driving_licence.jpeg")||applicationDocumentExpand.getDocument().getName().equals("DrivingLicense.jpeg")) {

                                viewModel.imgtitleFront.setValue(viewModel.drivingListString);

                            }

                            else if(applicationDocumentExpand.getDocument().getName().equals("voter_id.jpeg")||applicationDocumentExpand.getDocument().getName().equals("VoterID.jpeg")) {

                                viewModel.imgtitleFront.setValue(viewModel.voterIDListString);

                            }

                            else if(applicationDocumentExpand.getDocument().getName().equals("passport_front.jpeg")||applicationDocumentExpand.getDocument().getName().equals("passport_back.jpeg")|| applicationDocumentExpand.getDocument().getName().equals("Passport-1.jpeg")|| applicationDocumentExpand.getDocument().getName().equals("Passport-2.jpeg") ){

                                viewModel.imgtitleFront.setValue(getResources().getString(R.string.uao_pass_front_msg));
                                viewModel.imgtitleBack.setValue(getResources().getString(R.string.uao_pass_back_msg));
                            }

                        }

                    }

                    // Image visibility follows the count of non-deleted documents: 1 shows the
                    // front only, 2 shows front and back. Any count other than 2 hides the back,
                    // and 0 leaves the front flag as it was.
                    if(viewModel.attachedDocuments.size()==1){

                        viewModel.isAddressImageFront.setValue(true);

                    }

                    if(viewModel.attachedDocuments.size()==2){
                        viewModel.isAddressImageFront.setValue(true);
                        viewModel.isAddressImageBack.setValue(true);
                    }

                    else {
                        viewModel.isAddressImageBack.setValue(false);

                    }


                } catch (Exception e) {
                    Log.e("error", e.getMessage() + "");
                    showMsg("Unable to load documents");
                }
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // The documents are fetched again each time the screen resumes, including after returning
        // from the preview or OKYC activities, but only when the network is available.
        InternetUtils utils = InternetUtils.getInstance(getContext());
        if (utils.available()) {

            showProgressDialog();
            viewModel.fetchDocuments(connectionListenerEx);

        }
    }

    /**
     * Gets the attached documents for the given section, turns them into a JSON string and passes
     * it to AttachmentPreviewActivity as an intent extra.
     */
    private void previewDocuments(TagData tagData) {

        List<Document> list = viewModel.getAttachedDocuments(tagData);

        JsonParser parser = new JsonParser();
        String attachment = parser.toJson(list);

        Intent intent = new Intent(this, AttachmentPreviewActivity.class);
        intent.putExtra(AttachmentPreviewActivity.KEY_DOCUMENT_DATA, attachment);
        startActivity(intent);
    }


    /**
     * Replaces the present address with an empty, enabled record of the present type. It keeps
     * only the rented and owned IDs, ownership type and country from the permanent address, and
     * does nothing once isPresentAddressFetched is set.
     */
    private void resetSameAsPersentAddress() {

        if (viewModel.isPresentAddressFetched) {
            return;
        }

        ResidentModel residentModel = new ResidentModel();
        residentModel.setFlatNumber("");
        residentModel.setState("");
        residentModel.setPincode("");
        residentModel.setAddressTypeID(viewModel.presentId);
        // Reading permanentAddress.getValue() assumes onCreate has already set the permanent
        // model.
        residentModel.setRentedId(viewModel.permanentAddress.getValue().getRentedId());
        residentModel.setOwnedId(viewModel.permanentAddress.getValue().getOwnedId());
        residentModel.setBuildingName("");
        residentModel.setAreaName("");
        residentModel.setCity("");
        residentModel.setEnabled(true);
        residentModel.setOwnershipTypeID(viewModel.permanentAddress.getValue().getOwnershipTypeID());
        residentModel.setCountry(viewModel.permanentAddress.getValue().getCountry());
        residentModel.setOwnershipTypeID(viewModel.permanentAddress.getValue().getOwnershipTypeID());

        viewModel.setPresentAddressDetail(residentModel);


    }

}
