/*
 * Shows a loan application's steps in a RecyclerView fed by AppStepperViewModel.getSteppers(). The
 * steps are refetched on create, on swipe refresh, on updateUI and after the co-applicant screen
 * returns. The activity registers itself with DIYGlobals as the update listener, so a stage change
 * from another screen PATCHes the application's StageID and then refetches. On model success, the
 * submit panel shows only for a submitted application whose current observation is neither
 * Approved nor Resolved. callSubmit (Get Loan) and submitApp (the model's submit signal) both end
 * in the done alert, whose button hides the panel.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ConnectionRequest;

import com.cynolin.uao.adapter.AppStepperAdapter;
import com.cynolin.uao.databinding.ActivityApplicationStepperBinding;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.interfaces.UpdateListener;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.AccessPermission;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.viewmodel.AppStepperViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.mobiliteam.networkrepo.ODataBatchRequest;

import java.util.List;

import org.json.JSONObject;

public class AppStepperActivity extends CommonActivity implements INetworkListener, View.OnClickListener,UpdateListener {

    public static String EXTRA_APPLICATION_ID="application_id";

    private ActivityApplicationStepperBinding binding;
    private AppStepperViewModel viewModel;
    private AppStepperAdapter adapter;

    /**
     * Posts an empty JSON object to API_END_POINT + the submit path + the application ID; for
     * example, a submit path ending in "/" and ID 42 give a URL ending in "/42". When offline,
     * only a message is shown and nothing is sent.
     */
    private void callSubmit(){
        if (InternetUtils.getInstance(getApplication()).available()) {
            try {
                showProgressDialog();

                JSONObject jsonBody = new JSONObject();
                String submitUrl = DIYConfig.API_END_POINT + DIYGlobals.getSubmitApiEndPoint() + DIYGlobals.getApplication().getID();

                NetworkRepository.getInstance(this).post(submitUrl, jsonBody.toString(), new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                        dismissProgressDialog();
                        // A failure is reported as a server error and logged under the name
                        // SubmitLoanApplication together with the response.
                        sendErrorLog("SubmitLoanApplication", response);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            dismissProgressDialog();
                            showAlertDialogDoneLone();
                        } else {
                            dismissProgressDialog();
                            // A non-success response hides progress, tells the user and logs the error.
                            showMsg(getResources().getString(R.string.lang_alert_server_error));
                            sendErrorLog("SubmitLoanApplication", response);
                        }
                    }
                });

            } catch (Exception ex) {
                // An exception while building or sending the request is only logged; no message is
                // shown to the user.
                Log.e("AppStepper",ex.toString());
            }



        } else {
            showMsg(getResources().getString(R.string.lang_alert_offline));
        }
    }
    /**
     * Registers this activity globally, so other screens' updateUI(ApplicationStage) calls reach
     * updateStage here.
     */
    private void setListener() {
        DIYGlobals.setUpdateListener(this);
        binding.btnGetLoan.setOnClickListener(this);
    }

    /**
     * The adapter keeps the list returned here; onNetworkSuccess only calls notifyDataSetChanged,
     * so fetched steps appear only if the model updates this same list.
     */
    private void setupAdapter() {
        adapter = new AppStepperAdapter(this, viewModel.getSteppers());

        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        binding.recyclerCommon.addItemDecoration(dividerItemDecoration);

        binding.recyclerCommon.setAdapter(adapter);

    }



    private void setupLiveDataComponents() {

        // A true submit signal resubmits; submitApp checks connectivity and shows the offline
        // message itself.
        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                if(submit){
                    submitApp();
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
                if (progress) {
                    showProgressDialog();
                } else
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Reuses the registration-done layout with the loan texts and a check icon; the dialog is not
     * cancelable, so only its button closes it, and that button also hides the submit panel.
     */
    private void showAlertDialogDoneLone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);

        LayoutAlertRegistrationDoneBinding alertBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_registration_done, null, false, null);
        View v = alertBinding.getRoot();
        builder.setView(v);

        final AlertDialog dialog = builder.create();
        dialog.show();
        
        alertBinding.textViewTitle.setText(getResources().getString(R.string.lang_get_loan_title));
        alertBinding.textViewSubTitle.setText(getResources().getString(R.string.lang_get_loan_des));
        alertBinding.buttonStart.setText(getResources().getString(R.string.lang_done));
        alertBinding.imageview.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));

        // The icon is sized in dp and converted to pixels for the screen density; at density 2.0,
        // 186 x 122 dp becomes 372 x 244 px.
        int widthDp = 186;
        int heightDp = 122;
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , widthDp, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , heightDp, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = alertBinding.imageview.getLayoutParams();
        params.width= width;
        params.height= height;
        alertBinding.imageview.setLayoutParams(params);
        
        alertBinding.buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                binding.layoutSubmit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends one OData $batch to ODATA_END_POINT: an optional PATCH marking the current observation
     * Resolved, then a PATCH setting the application's StatusID to UnderReview's ID.
     */
    private void submitApp() {
        if (InternetUtils.getInstance(DIY.getInstance().getContext()).available()) {
            try {

                dismissProgressDialog();
                showProgressDialog();

                ODataBatchRequest.Builder odatabuilder = new ODataBatchRequest.Builder();

                // Added first, and only when an observation is loaded; with none, the batch holds
                // just the status change.
                if(viewModel.currentObservation!=null){

                    String urlResolved = DIYConfig.ODATA_END_POINT + "ApplicationObservation(" + viewModel.currentObservation.getID() + ")";
                    JSONObject jsonBodyResolved = new JSONObject();
                    jsonBodyResolved.put("Status", ApplicationObservationStatus.Resolved.toString());

                    odatabuilder.addRequest(NetworkRepository.NetworkHttpMethod.PATCH,urlResolved,jsonBodyResolved.toString());
                }

                Status statusOfSubmitted=ApplicationStatusType.UnderReview.getStatus();
                String   ODATA_URL_BATCH = DIYConfig.ODATA_END_POINT;
                // The entity URL is ODATA_END_POINT + entity name + "(ID)"; an entity name E and
                // ID 7 give a path ending in "E(7)".
                String   strURLSubmit = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "(" + DIYGlobals.getApplication().getID() + ")";
                JSONObject jsonBodySubmitted = new JSONObject();
                jsonBodySubmitted.put("StatusID", statusOfSubmitted.getID());

                odatabuilder.addRequest(NetworkRepository.NetworkHttpMethod.PATCH,strURLSubmit,jsonBodySubmitted.toString());


                ODataBatchRequest oDataBatchRequest=odatabuilder.build();

                NetworkRepository.getInstance(DIY.getInstance().getContext()).post(ODATA_URL_BATCH+"$batch",oDataBatchRequest, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                        showMsg(getResources().getString(R.string.lang_alert_server_error));
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        // Progress is hidden before the result is checked, so both outcomes end
                        // with no dialog; a non-success response only shows the server-error
                        // message.
                        dismissProgressDialog();
                        if (response.isSuccess()) {
                            showAlertDialogDoneLone();
                        } else {
                            showMsg(getResources().getString(R.string.lang_alert_server_error));
                        }
                    }
                });
            }
            catch (Exception ex){
                // Any exception while building the batch, such as a JSONException from put, hides
                // progress and shows the server error.
                dismissProgressDialog();
                showMsg(getResources().getString(R.string.lang_alert_server_error));
            }
        } else {
            // Offline, this uses shortMsg, while callSubmit uses showMsg for the same text.
            shortMsg(getResources().getString(R.string.lang_alert_offline));
        }
    }


    /**
     * When the application is submitted and no objection is raised, the PATCH is skipped and the
     * steps are only refetched. Otherwise it PATCHes StageID on the application entity and
     * refetches on any response, success or not. A failure only hides progress, so nothing is
     * refetched.
     */
    private void updateStage(ApplicationStage applicationStage) {
        try {
            if (!DIYGlobals.isObjectionRaised() && DIYGlobals.isApplicationSubmitted()) {
                dismissProgressDialog();
                updateUI();
            } else {
                String strURLApplication = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "(" + DIYGlobals.getApplication().getID() + ")";
                dismissProgressDialog();
                showProgressDialog();

                JSONObject jsonBodyApplication = new JSONObject();
                jsonBodyApplication.put("StageID", applicationStage.getID());

                NetworkRepository.getInstance(DIY.getInstance().getContext()).update(NetworkRepository.NetworkHttpMethod.PATCH, strURLApplication, jsonBodyApplication.toString(), 111, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                        updateUI();
                    }
                });
            }
        } catch (Exception ex) {
            // A JSONException from put, or any other throw here, only hides progress; the steps
            // are not refetched.
            dismissProgressDialog();
        }
    }

    /**
     * Opens the personal details screen without waiting for a result.
     */
    public void checkPersonalInfo(){
        Intent personIntent = new Intent(DIY.getInstance().getContext(), CustPersonalDetailActivity.class);
        startActivity(personIntent);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_COAPPLICANT refreshes the steps whatever the result code is.
        if (requestCode == Constants.REQUEST_CODE_COAPPLICANT) {
            updateUI();
        }
    }



    @Override
    public void onClick(View v) {

        // Compared by identity with the bound button, the only view this activity listens to for
        // clicks.
        if(v==binding.btnGetLoan) {
            callSubmit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_application_stepper);
        setupToolbar();
        showBack();
        showTitle("");

        // Taken from ViewModelProvider, so the same model survives configuration changes; the
        // network listener is set before fetchSteps, so success and error reach onNetworkSuccess
        // and onNetworkError.
        viewModel = new ViewModelProvider(this).get(AppStepperViewModel.class);
        viewModel.setNetworkListener(this);

        viewModel.subtitle.set(getResources().getString(R.string.lang_stepper_subtitle));
        binding.setViewModel(viewModel);


        setupAdapter();
        setListener();

        // Fetching starts before the LiveData observers are attached; LiveData still delivers the
        // latest value to each observer once it becomes active.
        viewModel.fetchSteps();
        AccessPermission.checkAllPermissions(this);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once rather than after the fetch; any further
                // loading feedback comes through the model's LiveData.
                binding.swipeRefresh.setRefreshing(false);
                viewModel.fetchSteps();
            }
        });

        setupLiveDataComponents();
    }

    /**
     * Refreshes the list, then sets the submit panel. It is visible only when the application is
     * submitted and its current observation has a status other than Approved or Resolved. It is
     * hidden when there is no observation or the application is not submitted.
     */
    @Override
    public void onNetworkSuccess(Object object) {
        adapter.notifyDataSetChanged();
        if (DIYGlobals.isApplicationSubmitted()) {
            if (viewModel.currentObservation != null) {
                if (viewModel.currentObservation.getStatus().equals(ApplicationObservationStatus.Approved) ||
                        viewModel.currentObservation.getStatus().equals(ApplicationObservationStatus.Resolved)) {
                    //Hide submit button
                    binding.layoutSubmit.setVisibility(View.GONE);
                } else {
                    //Show submit button
                    binding.layoutSubmit.setVisibility(View.VISIBLE);
                }
            } else {
                //Hide submit button
                binding.layoutSubmit.setVisibility(View.GONE);
            }

        } else {
            //Hide submit button
            binding.layoutSubmit.setVisibility(View.GONE);
        }


    }

    @Override
    public void onNetworkError(String s, Object object) {
        // Shows the model's error text as is; unlike the request callbacks, it does not hide the
        // progress dialog.
        showMsg(s);
    }

    @Override
    public void updateUI() {
        // Refetches the steps; this is also what the co-applicant result and updateStage's
        // responses call.
        viewModel.fetchSteps();
    }

    @Override
    public void updateTab(boolean enabled) {

    }

    @Override
    public void updateUI(ApplicationStage applicationStage) {
        updateStage(applicationStage);
    }

    /**
     * Routes the user after a successful list request: a non-empty list opens the identification
     * screen for a Profile capture, while an empty or null list opens personal details. A failure
     * or a non-success response shows the server error.
     */
    private IConnectionListener connectionListener = new IConnectionListener() {
        @Override
        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
            dismissProgressDialog();
            showMsg(getResources().getString(R.string.lang_alert_server_error));
        }

        @Override
        public void onResponse(ConnectionRequest request, NetworkResponse response) {
            if (response.isSuccess()) {
                // The response body is cast straight to a raw List, so any other payload type
                // throws ClassCastException here.
                List responseList = (List) response.getResponse();
                dismissProgressDialog();
                if (responseList != null && responseList.size() > 0) {
                    //ask for profile identification
                    Intent selfieIntent = new Intent(DIY.getInstance().getContext(), CustIdentificationActivity.class);
                    selfieIntent.putExtra(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.Profile.toString());
                    startActivity(selfieIntent);
                } else {

                    Intent personIntent = new Intent(DIY.getInstance().getContext(), CustPersonalDetailActivity.class);
                    startActivity(personIntent);
                }

            } else {
                dismissProgressDialog();
                showMsg(getResources().getString(R.string.lang_alert_server_error));
            }

        }
    };

}
