/*
 * Decides where a signed-in user lands: it loads the profile, then the user's account application,
 * and routes on that application's status. onCreate fills a static document list, starts a
 * location observer that writes coordinates into Constants, and calls getUserProfile. A usable
 * profile leads to fetchApplication, which stores the first application and its customer in
 * DIYGlobals. An opened account goes to the activated screen, a new one to the tab flow (through
 * updateStage when DIY reports Espresso), and any other status to the summary screen; each route
 * finishes this activity. When no application exists, addApplication creates one and passes the
 * returned ID back to fetchApplication, and the proceed button calls addApplication directly.
 */
package com.cynolin.uao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ConnectionRequest;

import com.cynolin.uao.LocationUtil.GpsUtils;
import com.cynolin.uao.databinding.ActivityWelcomeBinding;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.model.User;
import com.cynolin.uao.mvvm.BasicRecyclerViewAdapter;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.viewmodel.WelcomeViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends CommonActivity {

    public ActivityWelcomeBinding binding;
    public BasicRecyclerViewAdapter adapter;
    public ArrayList<String> list = new ArrayList<>();
    /**
     * The value stays 0 unless an ApplicationID extra or a fetched application sets it. Any value
     * up to 0 ends in the fetch that uses no application ID.
     */
    public int applicationID = 0;
    private WelcomeViewModel viewModel;
    private GpsUtils gpsUtils;
    /**
     * An empty value means there was no Pan extra, and only a non-empty value is forwarded to
     * UAOTabActivity.
     */
    private String panNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = (ActivityWelcomeBinding) DataBindingUtil.setContentView(WelcomeActivity.this,
                R.layout.activity_welcome);
        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(WelcomeViewModel.class);
        binding.setLifecycleOwner(this);
        gpsUtils = new GpsUtils(this);
        setupToolbar();
        showTitle("");
        initProgress();
        setListener();
        // The observer is registered before any network call, so coordinates from the view model
        // can reach Constants before addApplication or updateStage read them.
        setupLiveDataComponents();
        AppNetworkManager.getInstance(getApplicationContext()).updateMasters();
        // Pan is kept only when the extra exists and holds a non-null string; otherwise panNumber
        // stays empty.
        if (getIntent() != null) {
            if (getIntent().hasExtra("Pan")) {
                if (getIntent().getExtras().getString("Pan") != null) {
                    panNumber = getIntent().getExtras().getString("Pan");
                }
            }
        }
        adapter = new BasicRecyclerViewAdapter<String>(R.layout.layout_doc_upload_confirmation_item, list);
        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerCommon.setAdapter(adapter);
        getData();

        // This must run before getUserProfile, because its response chooses the fetch from this
        // field. getIntExtra returns -1 here only when the extra is not an int, and with no extra
        // the field stays 0.
        if (getIntent() != null && getIntent().hasExtra("ApplicationID")) {
            applicationID = getIntent().getIntExtra("ApplicationID", -1);
        }
        getUserProfile();
    }

    /**
     * Replaces the list with the uao_doc_list string array and refreshes the adapter. Clearing
     * first stops repeated calls from duplicating rows.
     */
    private void getData() {
        list.clear();
        List<String> data = Arrays.asList(getResources().getStringArray(R.array.uao_doc_list));
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private void setListener() {
        // Proceed creates a new application straight away, without first fetching an existing one.
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addApplication();
            }
        });
    }

    /**
     * Picks the loader drawable by whether DIY reports Espresso. It copies the current
     * indeterminate drawable's bounds so the replacement draws at the same size.
     */
    private void initProgress() {
        Drawable drawable = getResources().getDrawable(
                DIY.getInstance().isEspresso()
                        ? R.drawable.espresso_loading_icon
                        : R.drawable.custome_loader);
        drawable.setBounds(binding.progressBar.getIndeterminateDrawable().getBounds());
        binding.progressBar.setIndeterminateDrawable(drawable);
    }

    /**
     * This is the same as fetching without an ID, because 0 fails the greater-than-zero test in
     * the overload.
     */
    private void fetchApplication() {
        fetchApplication(0);
    }

    /**
     * Hides the welcome layout before the request. A positive ID selects the ID-specific URL,
     * while -1 and 0 both load DIYGlobals.getApplicationURL() with no argument.
     */
    private void fetchApplication(int applicationID) {
        try {
            binding.layoutWelcome.setVisibility(View.INVISIBLE);
            String url =
                    applicationID > 0 ? DIYGlobals.getApplicationURL(applicationID) : DIYGlobals.getApplicationURL();
            NetworkRepository.getInstance(this)
                    .getAll(DIYGlobals.getClassName(), url, new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            showMsg(getString(R.string.lang_alert_server_error));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            if (networkResponse.isSuccess()) {
                                // Only the first application in the list is used. It is stored
                                // both as Application and as AccountApplication, so the cast
                                // assumes its runtime type is AccountApplication, and its customer
                                // replaces DIYGlobals.user.
                                List<Application> applicationList =
                                        (List<Application>) networkResponse.getResponse();
                                if (applicationList != null && applicationList.size() > 0) {
                                    DIYGlobals.application = applicationList.get(0);
                                    DIYGlobals.accountApplication = (AccountApplication) applicationList.get(0);
                                    Application application = applicationList.get(0);
                                    DIYGlobals.user = application.getCustomer();
                                    WelcomeActivity.this.applicationID = application.getID();
                                    Status newApplication = ApplicationStatusType.New.getStatus();
                                    Status accountOpen = ApplicationStatusType.AccountOpened.getStatus();
                                    // Routes by status ID: an opened account goes to the activated
                                    // screen, a new application to the tab flow, and every other
                                    // status to the summary screen.
                                    if (application.getStatusID().intValue() == accountOpen.getID()) {
                                        startActivity(new Intent(WelcomeActivity.this, UAOActivatedActivity.class));
                                        finish();
                                    } else if (application.getStatusID().intValue() == newApplication.getID()) {
                                        // With Espresso, the stage is first updated on the server,
                                        // and updateStage opens the tab flow only when that
                                        // request succeeds.
                                        if (DIY.getInstance().isEspresso()) {
                                            updateStage();
                                        } else {
                                            Intent intent = new Intent(WelcomeActivity.this, UAOTabActivity.class);
                                            if (panNumber != null && !panNumber.equals("")) {
                                                intent.putExtra("Pan", panNumber);
                                            }
                                            intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID,
                                                    WelcomeActivity.this.applicationID);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        startActivity(new Intent(WelcomeActivity.this, UAOSummaryActivity.class));
                                        finish();
                                    }
                                } else {
                                    // An empty or null list means there is no application yet.
                                    // addApplication creates one, and its success returns here
                                    // through fetchApplication with the new ID.
                                    addApplication();
                                }
                            } else {
                                sendErrorLog("FetchApplications", networkResponse);
                                showMsg(getString(R.string.lang_alert_server_error));
                            }
                        }
                    });
        } catch (Exception ex) {
            showMsg("Fetch else error");
        }
    }

    /**
     * Needs a connection; when offline it only shows the offline message. It posts a new
     * application to the create endpoint, and on success follows the returned ID into
     * fetchApplication, unless geolocation is enabled and location is not available.
     */
    public void addApplication() {
        if (InternetUtils.getInstance(DIY.getInstance().getContext()).available()) {
            try {
                // ApplicantTypeID falls back to 0 when no primary-applicant tag is found.
                TagData customerType = null;
                int type = 0;
                customerType = TagDataType.ApplicantType.getTagDataID(TagSchemaType.Person,
                        TagDataEnum.PrimaryApplicant);
                if (customerType != null) {
                    type = customerType.getID();
                }
                JSONObject object = new JSONObject();
                // DIYGlobals.user must be set by this point, by the profile or by a fetched
                // application. If it is null, the exception is caught below and the server-error
                // message is shown.
                object.put("UserID", DIYGlobals.user.getID());
                object.put("ApplicantTypeID", type);
                object.put("GAID", DIY.getInstance().getGAID());
                object.put("trackertoken", DIY.getInstance().getTrackerToken());
                object.put("Device", "android");
                // The coordinates are the strings last written by the location observer, or
                // whatever Constants held before that.
                object.put("Latitude", Constants.latitude);
                object.put("Longitude", Constants.longitude);
                // AgencyUserID is sent only when a DSA user is present.
                if (DIYGlobals.dsaUser != null) {
                    object.put("AgencyUserID", DIYGlobals.dsaUser.getID());
                }
                String url = DIYConfig.API_END_POINT + DIYGlobals.getCreateApiEndPoint();
                NetworkRepository.getInstance(this)
                        .post(url, object.toString(), new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                showMsg(getString(R.string.lang_alert_server_error));
                                sendErrorLog("AddLoanOnEMIScreen", networkResponse);
                            }

                            @Override
                            public void onResponse(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                if (networkResponse.isSuccess()) {
                                    // This check runs after the server has already created the
                                    // application. If geolocation is enabled and either permission
                                    // is missing or GPS is off, a dialog appears instead of the
                                    // fetch, and its OK clears the user session.
                                    if (DIYConfig.isGeoLocationEnable() && (
                                            !gpsUtils.isLocationPermissionGranted() || !gpsUtils.isGpsEnabled())) {
                                        showAskAlert(getResources().getString(R.string.location_access_title),
                                                getResources().getString(R.string.allow_location_msg),
                                                getResources().getString(R.string.lang_ok),
                                                false,
                                                new UIDialogListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        dialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onSuccess(DialogInterface dialog) {
                                                        clearUserSession();
                                                        dialog.dismiss();
                                                    }
                                                });
                                    } else {
                                        try {
                                            JSONObject jsonObject =
                                                    new JSONObject(networkResponse.getResponse().toString());
                                            // The ID arrives as a string and is parsed. A response
                                            // without an ID ends the flow here, and the user stays
                                            // on this screen.
                                            if (jsonObject.has("ID")) {
                                                fetchApplication(Integer.parseInt(jsonObject.getString("ID")));
                                            }
                                        } catch (JSONException ex) {
                                            Log.e("error", "" + ex.getMessage());
                                        }
                                    }
                                } else {
                                    // An unsuccessful response is only logged, and no message is
                                    // shown.
                                    sendErrorLog("AddLoanOnEMIScreen", networkResponse);
                                }
                            }
                        });
            } catch (Exception ex) {
                showMsg(getString(R.string.lang_alert_server_error));
            }
        } else {
            showMsg(
                    DIY.getInstance().getContext().getResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Posts a stage update for the current applicationID and opens the tab flow when it succeeds.
     * Offline and failed requests only show a message.
     */
    private void updateStage() {
        if (InternetUtils.getInstance(DIY.getInstance().getContext()).available()) {
            try {
                String url = DIYConfig.API_END_POINT + "api/AccountApplication/UpdateStage/" + applicationID;
                JSONObject object = new JSONObject();
                // These are sent as the JSON strings "null" and "false", not as a JSON null or a
                // boolean.
                object.put("StageID", "null");
                object.put("StageKey", "null");
                object.put("Latitude", Constants.latitude);
                object.put("Longitude", Constants.longitude);
                object.put("UpdateLead", "false");
                String json = object.toString();
                NetworkRepository.getInstance(DIY.getInstance().getContext())
                        .post(url, json, new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                try {
                                    // The error text is parsed as JSON and its ExceptionMessage is
                                    // shown if present, otherwise a try-again message; text that
                                    // is not JSON is shown as it is.
                                    JSONObject object = new JSONObject(networkResponse.getErrorMsg());
                                    if (object.has("ExceptionMessage")) {
                                        showMsg(object.getString("ExceptionMessage"));
                                    } else {
                                        showMsg(DIY.getInstance()
                                                .getContext()
                                                .getResources()
                                                .getString(R.string.lang_try_again));
                                    }
                                } catch (JSONException e) {
                                    showMsg(networkResponse.getErrorMsg());
                                }
                            }

                            @Override
                            public void onResponse(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                if (networkResponse.isSuccess()) {
                                    Intent intent = new Intent(WelcomeActivity.this, UAOTabActivity.class);
                                    if (panNumber != null && !panNumber.equals("")) {
                                        intent.putExtra("Pan", panNumber);
                                    }
                                    intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, applicationID);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    showMsg(DIY.getInstance()
                                            .getContext()
                                            .getResources()
                                            .getString(R.string.lang_try_again));
                                }
                            }
                        });
            } catch (Exception ex) {
                showMsg(DIY.getInstance()
                        .getContext()
                        .getResources()
                        .getString(R.string.lang_alert_server_error));
            }
        } else {
            showMsg(DIY.getInstance()
                    .getContext()
                    .getResources()
                    .getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Copies each non-null location into Constants as strings. A null value leaves the earlier
     * coordinates in place.
     */
    private void setupLiveDataComponents() {
        viewModel.getLocationData()
                .observe(this, new Observer<Location>() {
                    @Override
                    public void onChanged(Location location) {
                        if (location != null) {
                            Constants.latitude = String.valueOf(location.getLatitude());
                            Constants.longitude = String.valueOf(location.getLongitude());
                        }
                    }
                });
    }

    /**
     * Does nothing when offline. On success it stores the user in DIYGlobals and clears the
     * session when the person name is NA. A usable profile fetches the application, and a null
     * user clears the tables and opens registration.
     */
    private void getUserProfile() {
        if (InternetUtils.getInstance(this).available()) {
            try {
                NetworkRepository.getInstance(this)
                        .get(User.class, DIYConfig.getProfileUrl(), new IConnectionListener() {
                            @Override
                            public void onResponse(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                // An unsuccessful response is ignored, so no fetch or navigation
                                // follows.
                                if (networkResponse.isSuccess()) {
                                    User user = (User) networkResponse.getResponse();
                                    DIYGlobals.user = user;
                                    if (DIYGlobals.user != null) {
                                        if (DIYGlobals.user.getPartyPerson() != null && DIYGlobals.user.getPartyPerson()
                                                .getName()
                                                .equals("NA")) {
                                            clearUserSession();
                                        } else {
                                            // -1 takes the fetch without an ID, and 0 goes to
                                            // fetchApplication(0), which also uses the generic
                                            // URL. Only a positive ID requests one specific
                                            // application.
                                            if (applicationID != -1) {
                                                fetchApplication(applicationID);
                                            } else {
                                                fetchApplication();
                                            }
                                        }
                                    } else {
                                        DIYGlobals.clearTables();
                                        openRegisterPage();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ConnectionRequest connectionRequest,
                                    NetworkResponse networkResponse) {
                                try {
                                    // Shows the Error field of a JSON error body. A JSON body
                                    // without that field is ignored, and text that is not JSON is
                                    // only logged.
                                    JSONObject object = new JSONObject(networkResponse.getErrorMsg());
                                    if (object.has("Error")) {
                                        showMsg(object.getString("Error"));
                                    }
                                } catch (JSONException e) {
                                    Log.e("error", "" + e.getMessage());
                                }
                            }
                        });
            } catch (Exception ex) {
                Log.e("error", " " + ex.getMessage());
            }
        }
    }
}
