/*
 * Drives the final step of an application. It shows the customer's masked Aadhaar number, then
 * runs PDF generation, submission and a stage update before moving to the document download
 * screen. onCreate wires the view model's LiveData to dialogs and messages, then starts a
 * personal-details fetch whose result arrives through the INetworkListener callbacks. A submit
 * event from the view model starts the chain createPDFDoc, callSubmit, updateStage,
 * setApplicationSubmitted, and each later step runs only from the success callback of the previous
 * network call. Every step shares one progress dialog, and each network callback dismisses it.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import network.ConnectionRequest;

import com.cynolin.uao.databinding.ActivityCustStartEsignBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationIdentification;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.viewmodel.CustStartEsignViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustStartEsignActivity extends CommonActivity implements INetworkListener {
    /**
     * Bound layout; its item is set to viewModel in onCreate so the layout reads the view model's
     * properties.
     */
    public ActivityCustStartEsignBinding binding;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity; onCreate registers
     * this activity as its network listener.
     */
    public CustStartEsignViewModel viewModel;

    /**
     * Posts an empty JSON object to the submit endpoint for the current application. It is reached
     * only after PDF generation reports StatusCode 0. When offline it shows the offline message
     * and sends nothing.
     */
    private void callSubmit() {
        if (InternetUtils.getInstance(getApplication()).available()) {
            try {
                showProgressDialog();
                JSONObject obj = new JSONObject();
                // The application ID is appended with no separator added here, so with ID 42 the
                // URL is the API base, then the submit path, then 42.
                String url = DIYConfig.API_END_POINT + DIYGlobals.getSubmitApiEndPoint() + DIYGlobals.getApplication().getID();
                NetworkRepository.getInstance(CustStartEsignActivity.this).post(url, obj.toString(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                        dismissProgressDialog();
                        // The failure is both shown to the user and reported through sendErrorLog
                        // under the SubmitLoanApplication tag.
                        sendErrorLog("SubmitLoanApplication", networkResponse);
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        // Only a successful response moves on to the stage update. On a
                        // non-success response the progress dialog is dismissed, a server error
                        // is shown and an error log is sent.
                        if (networkResponse.isSuccess()) {
                            dismissProgressDialog();
                            updateStage();
                        } else {
                            dismissProgressDialog();
                            showMsg(getResources().getString(R.string.lang_alert_server_error));
                            sendErrorLog("SubmitLoanApplication", networkResponse);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while building or posting the request is only logged.
                Log.e("CusStartEsign", e.toString());
            }
        } else {
            showMsg(getResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Asks the server to generate the application PDF and starts submission only if the reply's
     * StatusCode is 0. The body is an empty string, unlike callSubmit, which sends an empty JSON
     * object.
     */
    private void createPDFDoc() {
        if (InternetUtils.getInstance(CustStartEsignActivity.this).available()) {
            showProgressDialog();
            try {
                String url = "";
                // isEspresso picks which of the two PDF generation endpoints is used; both take
                // the application ID at the end.
                if (DIY.getInstance().isEspresso()) {
                    url = DIYConfig.API_END_POINT + DIYGlobals.getGenerateEspressoPDFEndPoint() + DIYGlobals.getApplication().getID();
                } else {
                    url = DIYConfig.API_END_POINT + DIYGlobals.getGenerateSkPDFEndPoint() + DIYGlobals.getApplication().getID();
                }
                NetworkRepository.getInstance(CustStartEsignActivity.this).post(url, "", new IConnectionListener() {

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        dismissProgressDialog();

                        try {
                            // The error message is parsed as JSON, so a body {"error":"Bad input"}
                            // with status 400 is shown as "400 Bad input"; text that is not valid
                            // JSON throws and the catch shows the generic server error.
                            JSONObject objJ = new JSONObject(networkResponse.getErrorMsg());
                            if (objJ.has("error")) {
                                showMsg(networkResponse.getStatusCode() + " " + objJ.getString("error"));
                            }
                        } catch (Exception e) {
                            showMsg(getResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        dismissProgressDialog();
                        if (networkResponse.isSuccess()) {
                            try {
                                // A successful response carries a JSON string whose StatusCode
                                // field decides the outcome; a missing StatusCode or unparsable
                                // text throws JSONException and shows the generic server error.
                                JSONObject reply = new JSONObject((String)networkResponse.getResponse());
                                if(reply.getInt("StatusCode") == 0) {
                                    showMsg("Generated PDF!!");
                                    callSubmit();
                                } else {
                                    // For a non-zero StatusCode the server's Result text is shown
                                    // in place of the fixed failure message when present.
                                    if(reply.has("Result")) {
                                        showMsg(reply.getString("Result"));
                                    } else {
                                        showMsg("Failed to generate PDF");
                                    }
                                }
                            } catch (JSONException e) {
                                showMsg(getResources().getString(R.string.uao_alert_server_error));
                            }
                        } else {
                            showMsg("Failed to generate PDF");
                        }
                    }
                });
            } catch (Exception e) {
                // The dialog opened above is closed here because no callback will run if posting
                // throws.
                dismissProgressDialog();
                showMsg(getResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            showMsg(getResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Last step of the chain: opens the document download screen and finishes this activity so
     * Back does not return here.
     */
    private void setApplicationSubmitted() {
        startActivity(new Intent(this, CustDocDownloadActivity.class));
        finish();
    }

    /**
     * Observers use this activity as lifecycle owner, so they only deliver while it is active and
     * are removed when it is destroyed.
     */
    private void setupLiveDataComponents() {
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                // Drives the same progress dialog that the network calls in this activity open and
                // close.
                if (progress) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });
        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if (isFinish) {
                    allowFinish();
                }
            }
        });
        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any emitted value, true or false, starts PDF generation, the entry point of the
                // submit chain.
                createPDFDoc();
            }
        });
        viewModel.sendOTP.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The OTP event sends nothing; it only shows a short notice.
                shortMsg("eSign not enabled!");
            }
        });
    }

    /**
     * If the application is already marked submitted, the PATCH is skipped and navigation happens
     * at once. Otherwise the application entity's StageID is set to the ReviewApplication stage
     * and navigation waits for a successful response.
     */
    private void updateStage() {
        try {
            if (DIYGlobals.isApplicationSubmitted()) {
                dismissProgressDialog();
                setApplicationSubmitted();
            } else {
                int customerPortalApplicationID = DIYGlobals.getApplication().getID();
                // OData key syntax: with entity name E and ID 42 the URL ends in E(42).
                String url = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "(" + customerPortalApplicationID + ")";
                showProgressDialog();
                ApplicationStage applicationStage = ApplicationStageEnum.ReviewApplication.getStage();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("StageID", applicationStage.getID());
                // Only the StageID field is sent, so the PATCH changes the stage and leaves the
                // entity's other fields as they are.
                NetworkRepository.getInstance(getContext()).update(NetworkRepository.NetworkHttpMethod.PATCH, url, jsonObject.toString(), 101, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        dismissProgressDialog();
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            dismissProgressDialog();
                            setApplicationSubmitted();
                        } else {
                            // As with submit, a non-success response dismisses the progress
                            // dialog and shows a server error.
                            dismissProgressDialog();
                            showMsg(getResources().getString(R.string.lang_alert_server_error));
                            sendErrorLog("UpdateStage", networkResponse);
                        }
                    }

                });
            }
        } catch (Exception e) {
            // Any exception, for example from building the JSON body, only dismisses the dialog;
            // no message is shown.
            dismissProgressDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_start_esign);
        setupToolbar();
        showTitle("");
        showBack();

        viewModel = new ViewModelProvider(this).get(CustStartEsignViewModel.class);
        // The listener is set before fetchPersonalDetails is called below; its outcome comes back
        // through onNetworkSuccess or onNetworkError.
        viewModel.setNetworkListener(this);
        binding.setItem(viewModel);
        setupLiveDataComponents();

        // The title starts empty and is replaced with the masked number once the fetch returns.
        viewModel.setTitle("");
        // This dialog is closed by onNetworkSuccess or onNetworkError.
        showProgressDialog();
        viewModel.fetchPersonalDetails();
    }

    @Override
    public void onNetworkSuccess(Object result) {
        // The response is taken to hold a list of ApplicationIdentification; the cast on the next
        // line is unchecked.
        NetworkResponse networkResponse = (NetworkResponse) result;
        TagData aadhaarTag = TagDataType.IdentificationType.getTagDataID(TagSchemaType.Person, TagDataEnum.Aadhar);
        List<ApplicationIdentification> list = ((List<ApplicationIdentification>) networkResponse.getResponse());
        if (list != null && list.size() > 0) {
            for (ApplicationIdentification applicationIdentification : list) {
                // The first identification whose type ID matches the Aadhaar tag and has a number
                // sets the title; break stops the search there, so later matches are ignored.
                if (applicationIdentification.getIdentification().getIdentificationTypeID().intValue() == aadhaarTag.getID()) {
                    if (applicationIdentification.getIdentification().getNumber() != null) {
                        String sAadhaar = applicationIdentification.getIdentification().getNumber();
                        try{
                            // Characters 8 to 11 are taken, so for a 12-character number
                            // 123456789012 the title shows 9012. A shorter number throws and the
                            // catch uses the fixed fallback text.
                            String last4Aadhaar = sAadhaar.substring(8,12);
                            viewModel.setTitle(getResources().getString(R.string.lang_aadhaar_number_masked, last4Aadhaar));
                        }catch (Exception e){
                            viewModel.setTitle(getResources().getString(R.string.lang_aadhaar_number_masked, "1234"));
                        }
                        break;
                    }
                }
            }
        }
        // Dismissed whether or not an Aadhaar entry was found, including for a null or empty list.
        dismissProgressDialog();
    }

    @Override
    public void onNetworkError(String error, Object errorData) {
        // Shows the error text exactly as the view model passes it.
        dismissProgressDialog();
        showMsg(error);
    }
}
