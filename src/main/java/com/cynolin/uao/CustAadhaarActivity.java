/*
 * Drives the Aadhaar scan step of onboarding. onCreate binds the layout to CustAadharViewModel,
 * registers the activity as the view model's network listener and observes two LiveData streams. A
 * true value on scanAadhar starts the card scan. A successful scan asks the user to confirm, and
 * "Yes" makes proceed() map the scan into an AadharModel for addIdentificationCall. proceed()
 * opens a progress dialog, and both network callbacks close it. Success shows a completion dialog
 * whose button reports the AddressProof stage to DIYGlobals.updateListener and closes the
 * activity.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustAadhaarBinding;
import com.cynolin.uao.identity.AadharData;
import com.cynolin.uao.identity.IAadharScanListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.AadharDetailModel;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.IdTypeEnum;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.viewmodel.CustAadharViewModel;

/**
 * Aadhar Activity
 * Scanned Aadhar Details are sent to the backend via an Identification Call
 */
public class CustAadhaarActivity extends CommonActivityIdentify implements INetworkListener {

    //Databinding reference
    public ActivityCustAadhaarBinding binding;

    //ViewModel reference
    public CustAadharViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Binding this Layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_aadhaar);

        //Binding ViewModel
        viewModel = new ViewModelProvider(this).get(CustAadharViewModel.class);
        // Registered before any view-model call can run, so results of addIdentificationCall reach
        // onNetworkSuccess or onNetworkError here.
        viewModel.setNetworkListener(this);
        binding.setItem(viewModel);

        //Setting up the Toolbars
        setupToolbar();
        showBack();
        showTitle("");

        //Observing the LiveData Objects
        setupLiveDataComponents();
    }

    /**
     * Observe the LiveData Objects of the ViewModel
     * * scanAadhar
     * * navigationUtils
     */
    private void setupLiveDataComponents() {

        //Starting the scan when ScanAadhar is triggered
        viewModel.scanAadhar.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Only a true value starts a scan; false is ignored.
                if (value) scanAadhaarCard();
            }
        });

        /**
         * Navigate to the Navigator posted by the ViewModel
         */
        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navigator) {
                startActivity(navigator);
            }
        });

    }

    /**
     * Turns a confirmed scan into the identification payload, typed as aadhaar_back, and hands it
     * to the view model. The reply arrives through the network callbacks.
     */
    private void proceed(AadharData aadharData) {
        showProgressDialog();
        AadharModel model = new AadharModel();
        model.setType(IdTypeEnum.aadhaar_back.toString());
        AadharDetailModel modeldetails = new AadharDetailModel();
        modeldetails.setAadhaarNo(aadharData.getAadharNo());
        // The postal code is used as the PIN as well as forming the last address part.
        modeldetails.setPinNo(aadharData.getPostalCode());
        // The null check is needed because a switch on a null String throws. Only "M" and "F" are
        // rewritten, to the MALE and FEMALE enum names. Any other code passes through unchanged.
        // The rewrite changes the scan object itself.
        if (aadharData.getGender() != null) {
            switch (aadharData.getGender()) {
                case "M":
                    aadharData.setGender(EGenderEnum.MALE.name());
                    break;
                case "F":
                    aadharData.setGender(EGenderEnum.FEMALE.name());
                    break;
            }
        }
        modeldetails.setGenderr(aadharData.getGender());
        modeldetails.setName(aadharData.getName());

        // Joins seven address parts in a fixed order with a comma after each of the first six. A
        // null part leaves an empty slot, so positions never shift: house "12" and state "MH"
        // alone give "12,,,,,MH,".
        StringBuilder builder = new StringBuilder();
        if (aadharData.getHouse() != null) {
            builder.append(aadharData.getHouse());
        }
        builder.append(",");
        if (aadharData.getLocation() != null) {
            builder.append(aadharData.getLocation());
        }
        builder.append(",");
        if (aadharData.getVillageTownCity() != null) {
            builder.append(aadharData.getVillageTownCity());
        }
        builder.append(",");
        if (aadharData.getDistrict() != null) {
            builder.append(aadharData.getDistrict());
        }
        builder.append(",");
        if (aadharData.getSubdistrict() != null) {
            builder.append(aadharData.getSubdistrict());
        }
        builder.append(",");
        if (aadharData.getState() != null) {
            builder.append(aadharData.getState());
        }
        builder.append(",");
        if (aadharData.getPostalCode() != null) {
            builder.append(aadharData.getPostalCode());
        }

        modeldetails.setAddres(builder.toString());
        // Date of birth is copied only when present; year of birth is copied either way.
        if (aadharData.getDateOfBirth() != null)
            modeldetails.setDob(aadharData.getDateOfBirth());
        modeldetails.setYearofBirth(aadharData.getYearOfBirth());

        model.setDetails(modeldetails);
        viewModel.addIdentificationCall(model);
    }

    /**
     * Not cancelable, so the only way out is the button, which also advances the stage.
     */
    public void aadharrUploadSuccessfulAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);

        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.layout_alert_registration_done, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        dialog.show();

        TextView textViewTitle = dialogView.findViewById(R.id.textViewTitle);
        TextView textViewSubTitle = dialogView.findViewById(R.id.textViewSubTitle);
        Button buttonStart = dialogView.findViewById(R.id.buttonStart);

        textViewTitle.setText(getResources().getString(R.string.lang_upload_successful));

        textViewSubTitle.setText(getResources().getString(R.string.lang_aadhar_upload_successfully));
        buttonStart.setText(getResources().getString(R.string.lang_done));

        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Reports the AddressProof stage to the shared listener first, then allowFinish
                // closes this screen.
                DIYGlobals.updateListener.updateUI(ApplicationStageEnum.AddressProof.getStage());
                allowFinish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful result for this request code causes the same stage update and exit as
            // the completion dialog. Other codes, and results other than RESULT_OK, do nothing.
            case Constants.REQUEST_CODE_AADHAR_UPLOAD:
                if (resultCode == RESULT_OK) {
                    DIYGlobals.updateListener.updateUI(ApplicationStageEnum.AddressProof.getStage());
                    allowFinish();
                }
                break;
        }
    }

    @Override
    public void onNetworkSuccess(Object data) {
        // Closes the progress dialog opened in proceed before showing the outcome.
        dismissProgressDialog();
        aadharrUploadSuccessfulAlert();
    }

    @Override
    public void onNetworkError(String message, Object data) {
        dismissProgressDialog();
        showMsg(message);
    }

    public void scanAadhaarCard() {
        hideKeypad();
        // The base activity runs the scan and reports back through exactly one of the two listener
        // methods.
        requestAadharScan(new IAadharScanListener() {
            @Override
            public void successfulScanWith(AadharData aadharData) {
                if (aadharData != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CustAadhaarActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure to proceed further?").setTitle(aadharData.getName()).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, the value a positive-button
                            // listener receives.
                            if (which == -1)
                                proceed(aadharData);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        // "No" just closes the dialog without sending anything; a new scan can be
                        // started again through scanAadhar.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                        }
                    }).show();
                } else
                    showMsg("Failed to scan aadhaar");
            }

            @Override
            public void failedScanWith(String message) {
                // Shows the same message as a null scan result, so the user cannot tell the two
                // cases apart.
                showMsg("Failed to scan aadhaar");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.onBackPressed, so any back handling in the base
        // class does not run.
        finish();
    }
}
