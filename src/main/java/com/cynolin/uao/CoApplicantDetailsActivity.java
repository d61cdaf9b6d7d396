/*
 * Activity screen for a co-applicant's residential details, bound to a CoApplicantViewModel that
 * holds the address model, relation list and identity fields. onCreate seeds the address model
 * with ownership tag IDs, binds the layout, observes the view model's live data and, when the
 * intent has extras, passes the party and applicant IDs to the view model and asks it to fetch
 * details. onNetworkSuccess reads the first response as PAN data and the second as Aadhar data;
 * Aadhar attributes fill addressString, addressSplitString and aadharAddressModel, setAddress
 * parses them, and setAdharAddress copies the result into the view model. Toggling the compound
 * button reruns that same parse-and-copy path, and back or home both ask for confirmation before
 * allowFinish.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCoApplicantDetailsBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.EIdentificationAttributes;
import com.cynolin.uao.model.IdentificationAttribute;
import com.cynolin.uao.model.KYCAddressModel;
import com.cynolin.uao.model.PartyIdentification;
import com.cynolin.uao.model.ResidentModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.util.AccessPermission;
import com.cynolin.uao.viewmodel.CoApplicantViewModel;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoApplicantDetailsActivity extends CommonActivity implements UIEvent.ResidentialDetailsEvent, INetworkListener {

    /**
     * Intent extra keys read with getInt in onCreate; a missing key yields 0.
     */
    public static String EXTRA_APPLICANT_ID = "extra_applicant_id";
    public static String EXTRA_PARTY_ID = "extra_party_id";

    public ActivityCoApplicantDetailsBinding binding;
    public CoApplicantViewModel viewModel;

    /**
     * Address assembled from Aadhar attributes, separate from the view model's model until
     * setAdharAddress copies it over. It is null until onCreate creates it, which happens before
     * the fetch, so the Postalcode case in setAdharAttribute can write into it.
     */
    private ResidentModel aadharAddressModel;

    /**
     * Raw comma-separated Aadhar address; setAddress uses it only when addressSplitString is empty
     * or null.
     */
    private String addressString = "";
    /**
     * Aadhar address as KYCAddressModel JSON; setAddress prefers it over addressString.
     */
    private String addressSplitString = "";


    /**
     * Fills aadharAddressModel from whichever Aadhar address form is present; with neither
     * present, it changes nothing.
     */
    private void setAddress() {
        if (addressSplitString != null && addressSplitString.length() > 0) {


            // The split address is parsed as KYCAddressModel JSON. The building name joins line1,
            // line2, street and landmark with spaces, and a missing part is left empty.
            KYCAddressModel addressModel = NetworkRepository.getInstance(getContext()).getGson().fromJson(KYCAddressModel.class, addressSplitString);
            aadharAddressModel.setFlatNumber(addressModel.getHouseNumber());
            String buildingname = (addressModel.getLine1() != null ? addressModel.getLine1() : "") + " ";
            buildingname = buildingname + (addressModel.getLine2() != null ? addressModel.getLine2() : "") + " ";
            buildingname = buildingname + (addressModel.getStreet() != null ? addressModel.getStreet() : "") + " ";
            buildingname = buildingname + (addressModel.getLandmark() != null ? addressModel.getLandmark() : "");
            aadharAddressModel.setBuildingName(buildingname);
            aadharAddressModel.setAreaName(addressModel.getLocality());
            aadharAddressModel.setCity(addressModel.getCity());
            aadharAddressModel.setState(addressModel.getState());
            aadharAddressModel.setPincode(addressModel.getPin());

        } else if (addressString != null && addressString.length() > 0) {
            // Parts are not trimmed, so any space after a comma stays at the start of the stored
            // field.
            List<String> addressList = Arrays.asList(addressString.split(","));

            Collections.reverse(addressList);

            // the last part of the address (first after reversing) is skipped
            int i = 1;

            if (i < addressList.size()) {
                // Example: "f1,f2,b,a,c,s,p" reversed is [p,s,c,a,b,f2,f1], giving state s, city
                // c, area a and building b, with p dropped.
                aadharAddressModel.setState(addressList.get(i));
            }
            i++;


            if (i < addressList.size()) {
                aadharAddressModel.setCity(addressList.get(i));
            }
            i++;

            if (i < addressList.size()) {
                aadharAddressModel.setAreaName(addressList.get(i));
            }
            i++;

            if (i < addressList.size()) {
                aadharAddressModel.setBuildingName(addressList.get(i));
            }
            i++;

            // Everything left after the first five reversed parts is appended back in original
            // order with no separator, so the example gives flat number "f1f2". With five parts or
            // fewer the loop does not run and the flat number is set to an empty string, while
            // fields with no matching part keep their earlier values.
            StringBuilder sb = new StringBuilder();

            for (int j = addressList.size(); j > i; j--) {
                sb.append(addressList.get(j - 1));
            }
            aadharAddressModel.setFlatNumber(sb.toString());
        }


    }

    /**
     * Copies six fields into the view model's address model even when they are null, then sets the
     * model back on the view model; the ownership, check and other fields of that model are kept.
     */
    private void setAdharAddress() {
        if (aadharAddressModel != null) {
            ResidentModel model = viewModel.getAddressModel();

            model.setPincode(aadharAddressModel.getPincode());
            model.setState(aadharAddressModel.getState());
            model.setCity(aadharAddressModel.getCity());
            model.setAreaName(aadharAddressModel.getAreaName());
            model.setBuildingName(aadharAddressModel.getBuildingName());
            model.setFlatNumber(aadharAddressModel.getFlatNumber());

            viewModel.setAddressModel(model);
        }
    }


    /**
     * Routes one Aadhar attribute: Name goes straight to the view model, the two address forms are
     * kept for setAddress, Postalcode goes into aadharAddressModel, and any other constant is
     * ignored.
     */
    private void setAdharAttribute(IdentificationAttribute attribute) {

        // valueOf throws IllegalArgumentException for a name with no matching constant, so the
        // null check below never filters anything. Such an attribute is skipped, and the
        // remaining attributes are still processed.
        EIdentificationAttributes eEIdentificationAttributes;
        try {
            eEIdentificationAttributes = EIdentificationAttributes.valueOf(attribute.getName());
        } catch (IllegalArgumentException e) {
            return;
        }

        if (eEIdentificationAttributes != null) {
            switch (eEIdentificationAttributes) {


                case Name:
                    viewModel.setFullName(attribute.getValue());
                    break;

                case Address:
                    addressString = attribute.getValue();
                    break;
                case AddressSplit:
                    addressSplitString = attribute.getValue();
                    break;
                case Postalcode:
                    aadharAddressModel.setPincode(attribute.getValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle; finishActivity triggers allowFinish only
     * on a true value.
     */
    private void setupLiveDataComponents() {
        viewModel.navigationUtils.observe(this, this::startActivity);

        viewModel.snackBarMessage.observe(this, this::showMsg);

        viewModel.showProgress.observe(this, show -> {
            if (show) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });


        viewModel.finishActivity.observe(this, aBoolean -> {
            if (aBoolean) {
                allowFinish();
            }
        });
    }

    /**
     * The dialog is not cancelable, so the user must pick a button; only Yes, reported as -1
     * (DialogInterface.BUTTON_POSITIVE), calls allowFinish.
     */
    private void showBackConfirmAlert() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setCancelable(false);
        alertbox.setMessage("Are you sure you want to cancel?")
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (arg1 == -1) {// user clicked ok button

                            allowFinish();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // do nothing
                    }
                }).show();
    }

    /**
     * super is not called, so a back press never leaves the screen directly; leaving goes through
     * the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showBackConfirmAlert();
    }

    /**
     * The checked radio button's tag is read as an int ownership type ID and stored on the address
     * model, which is then set back on the view model.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        if (null != rb) {

            int itemID = (int) rb.getTag();
            ResidentModel residentModel = viewModel.getAddressModel();
            residentModel.setOwnershipTypeID(itemID);
            viewModel.setAddressModel(residentModel);

        }
    }

    /**
     * Either state of the button rebuilds the Aadhar address and copies it into the address model
     * before the check flag is stored, so toggling replaces any edited address fields with the
     * Aadhar values and clears sameAsAbove.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        setAddress();
        setAdharAddress();
        ResidentModel model = viewModel.getAddressModel();
        model.setCheck(checked);
        model.setSameAsAbove(false);
        viewModel.setAddressModel(model);
    }


    /**
     * Tag data IDs for owned and rented property, set in onCreate; addressTypeID is only read
     * here, so the address model starts with 0.
     */
    private int ownedID = 0, rentedID = 0;
    private int addressTypeID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must exist before setupToolbar and before the view model is attached with
        // binding.setItem.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_co_applicant_details);

        setupToolbar();
        showTitle("");
        showBack();


        TagData ownede = TagDataType.PropertyOwnershipType.getTagDataID(TagSchemaType.Person, TagDataEnum.Owned);
        TagData renteede = TagDataType.PropertyOwnershipType.getTagDataID(TagSchemaType.Person, TagDataEnum.Rented);
        ownedID = ownede.getID();
        rentedID = renteede.getID();


        // The listener is registered before fetchCoapplicantDetails is called further down.
        viewModel = new ViewModelProvider(this).get(CoApplicantViewModel.class);
        viewModel.setNetworkListener(this);

        //initialise models

        ResidentModel residentModel = new ResidentModel();
        residentModel.setOwnedId(ownedID);
        residentModel.setRentedId(rentedID);
        residentModel.setAddressTypeID(addressTypeID);
        residentModel.setCheck(true);


        viewModel.setAddressModel(residentModel);


        List<TagData> relationData = TagDataType.Relation.getTagDatas(TagSchemaType.Person);
        // The view model's selection entry is placed at index 0 and chosen as the initial
        // relation, so the list returned by getTagDatas must accept insertion.
        relationData.add(0, viewModel.selectionData);

        viewModel.setRelationList(relationData);
        viewModel.setItemRelation(viewModel.getRelationList().get(0));

        binding.setEvent(this);
        binding.setItem(viewModel);

        setupLiveDataComponents();


        //Aadharmodel
        aadharAddressModel = new ResidentModel();

        // Without extras no IDs are set and nothing is fetched, so the form starts empty.
        if (getIntent().getExtras() != null) {

            int partyID = getIntent().getExtras().getInt(EXTRA_PARTY_ID, 0);
            viewModel.setPartyID(partyID);

            int ID = getIntent().getExtras().getInt(EXTRA_APPLICANT_ID, 0);
            viewModel.setID(ID);
            viewModel.fetchCoapplicantDetails();
        }

        AccessPermission.checkLocationPermissions(this);
    }

    /**
     * Dismisses the progress dialog and shows the error text as a message.
     */
    @Override
    public void onNetworkError(String errorMessage, Object object) {
        dismissProgressDialog();
        showMsg(errorMessage);
    }

    /**
     * Expects at least two responses in the list: index 0 is parsed for PAN and index 1 for
     * Aadhar, each from the "value" array of its JSON body. The two parses run in separate try
     * blocks, so a PAN failure still lets the Aadhar data load.
     */
    @Override
    public void onNetworkSuccess(Object objectSent) {

        List<NetworkResponse> list = (List<NetworkResponse>) objectSent;
        NetworkResponse networkResponse = list.get(0);
        if (networkResponse.isSuccess() && networkResponse.getResponse() != null) {
            try {
                String response = (String) networkResponse.getResponse();
                JSONObject jsonObject = new JSONObject(response);
                JSONArray valueArray = jsonObject.getJSONArray("value");

                Type listType = new TypeToken<List<PartyIdentification>>() {
                }.getType();

                List<PartyIdentification> partyInentificationlist = new JsonParser().parse(listType, valueArray.toString());
                if (partyInentificationlist != null && partyInentificationlist.size() > 0) {
                    // Only the first PAN identification is used.
                    PartyIdentification partyIdentification = partyInentificationlist.get(0);
                    viewModel.setPan(partyIdentification.getIdentification().getNumber());
                }
            } catch (Exception e) {
                showMsg("Unable to read PAN details");
            }
        }

        NetworkResponse aadharResponse = list.get(1);
        if (aadharResponse.isSuccess() && aadharResponse.getResponse() != null) {
            try {
                String response = (String) aadharResponse.getResponse();
                JSONObject jsonObject = new JSONObject(response);
                JSONArray valueArray = jsonObject.getJSONArray("value");

                Type listType = new TypeToken<List<PartyIdentification>>() {
                }.getType();

                List<PartyIdentification> partyInentificationlist = new JsonParser().parse(listType, valueArray.toString());
                if (partyInentificationlist != null && partyInentificationlist.size() > 0) {
                    // Every Aadhar identification is processed in order, so a later entry
                    // overwrites the number, name and address set by an earlier one, and address
                    // strings persist from earlier entries unless replaced.
                    for (PartyIdentification partyIdentification : partyInentificationlist) {
                        if (partyIdentification.getIdentification().getNumber() != null) {
                            viewModel.setAadhar(partyIdentification.getIdentification().getNumber());
                        }
                        for (IdentificationAttribute attribute : partyIdentification.getIdentification().getAttributes()) {
                            setAdharAttribute(attribute);
                        }

                        setAddress();
                        setAdharAddress();
                    }
                }
            } catch (Exception e) {
                showMsg("Unable to read Aadhar details");
            }
        }
        // The progress dialog is dismissed even when parsing failed, because exceptions above are
        // caught.
        dismissProgressDialog();
    }

    /**
     * Returns true for every item, so this method consumes all menu selections; only home shows
     * the confirmation dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showBackConfirmAlert();
        }
        return true;
    }
}
