/*
 * Shows and edits the customer's personal details, filling them in from identification records
 * fetched through the view model. The result arrives in onNetworkSuccess through INetworkListener:
 * PAN and Aadhaar numbers are set on the view model, and identification attributes are mapped onto
 * its name, address and birth date fields. The DOBSource setting decides whether the birth date
 * comes from the PAN or the Aadhaar record. A submit calls addPerosnalDetails, navigation events
 * start the next screen, and when that screen returns OK for REQUEST_CODE_PERSONAL_INFO this one
 * finishes.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustPersonalDetailBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.EIdentificationAttributes;
import com.cynolin.uao.model.EPartyInfoEnum;
import com.cynolin.uao.model.IdentificationAttribute;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.EDateFormat;
import com.cynolin.uao.util.UIConfig;
import com.cynolin.uao.viewmodel.CustPersonalDetailViewModel;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.Calendar;
import java.util.List;

public class CustPersonalDetailActivity extends CommonActivity implements INetworkListener {
    public ActivityCustPersonalDetailBinding binding;
    public CustPersonalDetailViewModel viewModel;
    /**
     * Read from the DOBSource setting in onCreate. It selects which identification supplies the
     * date and year of birth.
     */
    public EPartyInfoEnum ePartyInfoEnum;


    /**
     * Ignores attributes whose name is null or matches no EIdentificationAttributes constant, and
     * attributes with a null or empty value. Name and address fields are always applied, while
     * birth date fields are applied only when DOBSource is Aadhaar.
     */
    private void setAdharAttribute(IdentificationAttribute identificationAttribute) {
        EIdentificationAttributes eIdentificationAttributes;
        try {
            eIdentificationAttributes = EIdentificationAttributes.valueOf(identificationAttribute.getName());
        } catch (IllegalArgumentException | NullPointerException e) {
            return;
        }
        if(eIdentificationAttributes==null){
            return;
        }
        if(identificationAttribute.getValue()==null || identificationAttribute.getValue().isEmpty()){
            return;
        }

        switch (eIdentificationAttributes){
            case Name:{
                viewModel.setName(identificationAttribute.getValue());
                break;
            }

            case Gender:{
                EGenderEnum.valueOf(identificationAttribute.getValue());
                break;
            }



            case DateOfBirth:{
                if(this.ePartyInfoEnum== EPartyInfoEnum.Aadhaar){
                    setDob(identificationAttribute);
                }

                break;
            }

            case YearOfBirth:{
                if(this.ePartyInfoEnum== EPartyInfoEnum.Aadhaar) {
                    setYob(identificationAttribute);
                }
                break;
            }

            case Address:{
                viewModel.setAddress(identificationAttribute.getValue());
                break;
            }

            case AddressSplit:{
                viewModel.setAddressSplit(identificationAttribute.getValue());
                break;
            }

            case Postalcode:{
                viewModel.setPostalcode(identificationAttribute.getValue());
                break;
            }

            default:{
                break;
            }

        }
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. For example, a parsed 5 March gives month
     * index 2, and 3 is stored. If parsing returns null, day, month and year are left unchanged.
     */
    private void setDob(IdentificationAttribute identificationAttribute){
        Calendar calendar = UIConfig.parseToCal(identificationAttribute.getValue(), EDateFormat.getIdentificationFormat());
        if(calendar!=null){
            viewModel.day.set(calendar.get(Calendar.DAY_OF_MONTH));
            viewModel.month.set(calendar.get(Calendar.MONTH) + 1);
            viewModel.year.set(calendar.get(Calendar.YEAR));
        }
    }


    /**
     * Only the date and year of birth are taken from PAN attributes. onNetworkSuccess calls this
     * only when DOBSource is PAN.
     */
    private void setPanAttribute(IdentificationAttribute identificationAttribute) {
        EIdentificationAttributes eIdentificationAttributes = EIdentificationAttributes.valueOf(identificationAttribute.getName());
        if(eIdentificationAttributes==null){
            return;
        }
        if(identificationAttribute.getValue()==null || identificationAttribute.getValue().isEmpty()) {
            return;
        }
        switch(eIdentificationAttributes){
            case DateOfBirth:{
                setDob(identificationAttribute);
                break;
            }

            case YearOfBirth:{
                setYob(identificationAttribute);
                break;
            }

            default:{
                break;
            }
        }
    }

    private void setRadioGroup(){
        String[] list = new String[EGenderEnum.values().length];
        for (int i = 0; i < EGenderEnum.values().length; i++) {
            list[i]=EGenderEnum.values()[i].toString();
        }
    }



    /**
     * Integer.parseInt throws NumberFormatException for a value that is not numeric, and this
     * method does not catch it.
     */
    private void setYob(IdentificationAttribute identificationAttribute) {
        viewModel.year.set(Integer.parseInt(identificationAttribute.getValue()));
    }

    /**
     * Observers tied to this activity's lifecycle. A submit saves the details, and the other
     * observers relay navigation, messages and the progress dialog.
     */
    private void setupLiveDataComponents() {

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                // A false submit value does nothing.
                if(submit &&isValidSeletion()){
                    viewModel.addPerosnalDetails();
                }
            }
        });

        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navigator) {
                startActivity(navigator);
            }
        });



        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if(progress){
                    showProgressDialog();
                }else{
                    dismissProgressDialog();
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_PERSONAL_INFO returning OK marks the stage in the listener and closes the
        // screen.
        if(requestCode== Constants.REQUEST_CODE_PERSONAL_INFO && resultCode==RESULT_OK){
            DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PersonalInfo.getStage());
            allowFinish();
        }

    }

    /**
     * The network listener is set before fetchPersonalDetails, so the result reaches
     * onNetworkSuccess or onNetworkError. Both of those dismiss the progress dialog shown just
     * before the fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_cust_personal_detail);
        setupToolbar();
        showTitle("");
        showBack();
        // Enum valueOf throws IllegalArgumentException if the DOBSource value is not a constant
        // name of EPartyInfoEnum.
        this.ePartyInfoEnum=EPartyInfoEnum.valueOf(SettingType.PartyInfoSetting.getValueByName("DOBSource"));
        viewModel= new ViewModelProvider(this).get(CustPersonalDetailViewModel.class);
        viewModel.setNetworkListener(this);
        binding.setItem(viewModel);
        // The binding leaves the year spinner out: it lists the view model's years and a pick
        // sets the year, as the bound day and month spinners do.
        AbsSpinnerBindingAdapter.setEntries(binding.spinnerYear, viewModel.getYearList());
        AdapterViewBindingAdapter.setOnItemSelectedListener(binding.spinnerYear,
                (parent, view, position, id) -> viewModel.year.set(viewModel.getYearList().get(position)), null, null);
        setRadioGroup();
        setupLiveDataComponents();
        showProgressDialog();
        viewModel.fetchPersonalDetails();
    }

    @Override
    public void onNetworkError(String request, Object data) {
        dismissProgressDialog();
        showMsg(request);
    }

    /**
     * Each identification's type ID is compared with the PAN and Aadhar tag data IDs, and other
     * types are ignored. Aadhaar attributes are always passed on, with setAdharAttribute filtering
     * the birth fields itself, while PAN attributes are passed only when DOBSource is PAN.
     */
    @Override
    public void onNetworkSuccess(Object data) {
        NetworkResponse responseData = (NetworkResponse) data;
        TagData panID = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.PAN);
        TagData aadharID = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Aadhar);
        List<ApplicationIdentification> list = (List<ApplicationIdentification>) responseData.getResponse();
        if(list!= null && list.size()>0){
            for(ApplicationIdentification item:list){
                // intValue unboxes the type ID so it is compared by value with the tag data ID.
                if (item.getIdentification().getIdentificationTypeID().intValue()== panID.getID()) {
                    if(item.getIdentification().getNumber()!=null){
                        viewModel.setPan(item.getIdentification().getNumber());
                    }
                    if(this.ePartyInfoEnum== EPartyInfoEnum.PAN){
                        for(IdentificationAttribute identificationAttribute:item.getIdentification().getAttributes()){
                            setPanAttribute(identificationAttribute);
                        }
                    }

                } else if(item.getIdentification().getIdentificationTypeID().intValue()==aadharID.getID()){
                    if(item.getIdentification().getNumber()!=null){
                        viewModel.setAadhar(item.getIdentification().getNumber());
                    }

                    for(IdentificationAttribute identificationAttribute: item.getIdentification().getAttributes()){
                        setAdharAttribute(identificationAttribute);
                    }
                }
            }

        }
        // Runs on an empty or null list too, so the progress dialog always closes after a success.
        dismissProgressDialog();
    }

    private boolean isValidSeletion() {

        return true;
    }


}
