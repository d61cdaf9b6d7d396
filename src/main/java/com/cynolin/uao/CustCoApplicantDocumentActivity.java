/*
 * Collects a co-applicant's identity documents and shows a preview for each one received. Captured
 * documents arrive through a global identification listener in onIdentificationDone, which stores
 * them in the view model's document list and reveals the matching detail panel. An Aadhaar can
 * also come from a scan: proceed converts the scanned fields into the same AadharModel shape and
 * feeds them to onIdentificationDone with no image files. The listener is registered in onCreate,
 * so captures reach this instance only after the screen has been created.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustCoApplicantDocumentBinding;
import com.cynolin.uao.identity.AadharData;
import com.cynolin.uao.identity.IAadharScanListener;
import com.cynolin.uao.interfaces.IIdentificationListener;
import com.cynolin.uao.model.AadharDetailModel;
import com.cynolin.uao.model.AadharModel;
import com.cynolin.uao.model.CoApplicantDocument;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.IdTypeEnum;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.viewmodel.CustCoapplicantDocumentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustCoApplicantDocumentActivity extends CommonActivityIdentify implements IIdentificationListener {

    public ActivityCustCoApplicantDocumentBinding binding;

    public CustCoapplicantDocumentViewModel viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_COAPPLICANT_DETAILS closes the screen whatever the result code is.
        if (requestCode == Constants.REQUEST_CODE_COAPPLICANT_DETAILS)
            allowFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_co_applicant_document);
        setupToolbar();
        showTitle("");
        showBack();
        // Makes this activity the receiver of capture results, so onIdentificationDone is called
        // here.
        DIYGlobals.setIdentificationListener(this);
        viewModel = new ViewModelProvider(this).get(CustCoapplicantDocumentViewModel.class);
        // Both detail panels start hidden; onIdentificationDone reveals only the panel for the
        // document type it receives.
        viewModel.setShowPanDetails(false);
        viewModel.setShowAadhaarDetails(false);
        binding.setItem(viewModel);
        setupLiveDataComponents();
    }

    @Override
    public void onIdentificationDone(List<File> captureFiles, List<AadharModel> details, String identificationType) {
        // Enum valueOf throws IllegalArgumentException when the string matches no EIdentification
        // constant.
        EIdentification type = EIdentification.valueOf(identificationType);
        Bitmap bitmap;
        // The document is stored before the switch, so a type other than the two handled here is
        // still kept but gets no preview.
        viewModel.getDocuments().add(new CoApplicantDocument(type, captureFiles, details));
        switch (type) {
            case CoApplicantPan:
                // The PAN path decodes the first captured file, so it expects a non-null list with
                // at least one file.
                bitmap = BitmapFactory.decodeFile(captureFiles.get(0).getAbsolutePath());
                binding.ivPancard.setImageBitmap(bitmap);
                viewModel.setShowPanDetails(true);
                break;
            case CoApplicantAadhaar:
                // A null file list means the data came from proceed after a scan, so a stock card
                // drawable is shown in place of a photo.
                if (captureFiles == null)
                    binding.ivAadhaar.setImageDrawable(ContextCompat.getDrawable(CustCoApplicantDocumentActivity.this, R.drawable.aadharcard));
                else {
                    bitmap = BitmapFactory.decodeFile(captureFiles.get(0).getAbsolutePath());
                    binding.ivAadhaar.setImageBitmap(bitmap);
                }
                viewModel.setShowAadhaarDetails(true);
                break;
        }
    }

    private void setupLiveDataComponents() {

        viewModel.scanAadhar.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Only true starts a scan; false is ignored.
                if (flag)
                    scanAadhaarCard();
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
            public void onChanged(String message) {
                infoMsg(message, 20);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });
    }

    public void scanAadhaarCard() {
        // Hides the keyboard before the scanner opens.
        hideKeypad();
        requestAadharScan(new IAadharScanListener() {
            @Override
            public void failedScanWith(String error) {
                showMsg("Failed to scan aadhaar");
            }

            @Override
            public void successfulScanWith(final AadharData data) {
                // Valid data brings up a non-cancelable confirmation titled with the scanned name.
                // Yes continues to proceed; No closes the dialog and discards the scan.
                if (data != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CustCoApplicantDocumentActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure to proceed further?")
                            .setTitle(data.getName())
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Only the positive button moves on to proceed.
                                    if (id == DialogInterface.BUTTON_POSITIVE)
                                        proceed(data);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
                } else {
                    showMsg("Failed to scan aadhaar");
                }
            }
        });
    }

    private void proceed(AadharData data) {
        AadharModel model = new AadharModel();
        // Tags the model with the AadhaarFrontBottom type, the same way captured Aadhaar entries
        // are typed.
        model.setType(IdTypeEnum.AadhaarFrontBottom.toString());
        AadharDetailModel sir = new AadharDetailModel();
        sir.setAadhaarNo(data.getAadharNo());
        sir.setPinNo(data.getPostalCode());

        // Maps the codes M and F to enum names and changes the scan object itself; any other value
        // passes through unchanged. Example: "F" becomes "FEMALE".
        if (data.getGender() != null) {
            switch (data.getGender()) {
                case "M":
                    data.setGender(EGenderEnum.MALE.name());
                    break;
                case "F":
                    data.setGender(EGenderEnum.FEMALE.name());
                    break;
            }
        }
        sir.setGenderr(data.getGender());
        sir.setName(data.getName());
        // set address
        StringBuilder address = new StringBuilder();
        // Joins seven address parts with commas. A missing part stays empty, but its comma is kept
        // so each part holds a fixed position. Example: with only state and pin present the result
        // is ",,,,,State,123456".
        if (data.getHouse() != null) address.append(data.getHouse());
        address.append(",");
        if (data.getLocation() != null) address.append(data.getLocation());
        address.append(",");
        if (data.getVillageTownCity() != null) address.append(data.getVillageTownCity());
        address.append(",");
        if (data.getDistrict() != null) address.append(data.getDistrict());
        address.append(",");
        if (data.getSubdistrict() != null) address.append(data.getSubdistrict());
        address.append(",");
        if (data.getState() != null) address.append(data.getState());
        address.append(",");
        if (data.getPostalCode() != null) address.append(data.getPostalCode());
        sir.setAddres(address.toString());
        // Date of birth is copied only when present; year of birth is always copied, even when
        // null.
        if (data.getDateOfBirth() != null) sir.setDob(data.getDateOfBirth());
        sir.setYearofBirth(data.getYearOfBirth());
        model.setDetails(sir);
        List<AadharModel> list = new ArrayList<>();
        list.add(model);
        // Passing null files routes this through the no-image branch of onIdentificationDone.
        onIdentificationDone(null, list, EIdentification.CoApplicantAadhaar.toString());
    }
}
