/*
 * Shows the status summary for the application held in DIYGlobals and offers its KYC PDF for
 * download. onCreate fills the view model from the current application and the intent, requests
 * the application status, builds the objection list, wires the listeners and sends a tracking
 * event. The status response fills the timeline list, sets the PDF and Aadhaar-PAN flags, and
 * either opens persona capture or reveals the summary; checkPdfAvailable then runs. The PDF path
 * goes from checkPdfAvailable, to createPDFDoc only when no CKYC document exists and no objection
 * is pending, then to previewPDF and showAttachment. State is shared through viewModel and
 * DIYGlobals.
 */
package com.cynolin.uao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.ConnectionRequest;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.cynolin.uao.adapter.AppObjectionAdapter;
import com.cynolin.uao.adapter.AppStatusAdapter;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.databinding.ActivityUaoSummaryBinding;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationExtendedEnum;
import com.cynolin.uao.model.ApplicationSummary;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.ExtendedPropertySchema;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.uaoPersonaCapture.UAOPersonaCaptureDialog;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.UIConfig;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.AppSummaryViewModel;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the persona dialog's listener, so the capture result comes back through
 * personaStatus.
 */
public class UAOSummaryActivity extends CommonActivity implements UAOPersonaCaptureDialog.personaListener {

    /**
     * Intent extra key that onCreate reads into viewModel.isApplicationSubmitted.
     */
    public static final String KEY_STAGE_COMPLETE = "stage_complete";

    /**
     * Set by previewPDF to the local location of the downloaded PDF, then handed to
     * showAttachment.
     */
    private File path = null;
    private AppSummaryViewModel viewModel;
    private ActivityUaoSummaryBinding binding;
    /**
     * Timeline adapter, replaced by a new instance on every successful status response.
     */
    private AppStatusAdapter adapter;

    /**
     * Picks the event token by Espresso mode and sends one Adjust event; onCreate calls it once,
     * after setup.
     */
    private void adjustEvent() {
        String eventToken = "YOUR_ADJUST_EVENT_TOKEN";

        if (DIY.getInstance().isEspresso()) {
            eventToken = "YOUR_ADJUST_ESPRESSO_EVENT_TOKEN";
        }

        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    private void checkPdfAvailable() {
        // isPDFDownloadable is set from the status response before this is called, so the server's
        // isShowKycPdf decides whether any document lookup happens.
        if (!viewModel.isPDFDownloadable) return;

        if (InternetUtils.getInstance(this).available()) {
            ArrayList<TagData> applicationTagDataList = new ArrayList<>();

            // The only tag sent is the CKYC document type under the Person schema, so
            // fetchDocuments is asked for that document kind alone.
            applicationTagDataList.add(TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.CKYC));
            showPDFPlotProgress();

            AppNetworkManager.getInstance(UAOSummaryActivity.this).fetchDocuments(
                    new IConnectionListenerEx() {
                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse response) {
                            dismissPDFProgressDialog();
                        }

                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            dismissPDFProgressDialog();
                            if (response.isSuccess()) {
                                try {
                                    // The body is a JSON object whose "value" string holds the
                                    // document array, which Gson parses into the expanded document
                                    // list.
                                    String result = new JSONObject(response.getResponse().toString()).getString("value");

                                    List<CustBankStatementActivity.ApplicationDocumentExpand> appDocs = NetworkRepository
                                            .getInstance(UAOSummaryActivity.this).getGson()
                                            .fromJson(new TypeToken<List<CustBankStatementActivity.ApplicationDocumentExpand>>() {
                                            }.getType(), result);

                                    // Only the first document is used as the PDF; an empty list
                                    // leads to generating one instead.
                                    if (appDocs.size() > 0) {
                                        viewModel.applicationPdf = appDocs.get(0).getDocument();
                                        viewModel.showPdfDownload.set(true);

                                    } else {
                                        // No KYC PDF yet: generate one unless an objection is pending
                                        if (!DIYGlobals.isObjectionRaised()) {
                                            createPDFDoc();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public Type withType() {
                            return new TypeToken<List<CustBankStatementActivity.ApplicationDocumentExpand>>() {
                            }.getType();
                        }
                    }, applicationTagDataList);

        } else {
            // Offline: only a message is shown and no request is sent.
            showMsg(getResources().getString(R.string.uao_alert_offline));
        }
    }

    private void createPDFDoc() {
        // Same guard as in checkPdfAvailable, so generation never starts while the server has not
        // enabled the KYC PDF.
        if (!viewModel.isPDFDownloadable) return;

        if (InternetUtils.getInstance(this).available()) {
            showProgressDialog();
            try {

                // The generation URL is the API base, then the Espresso or standard generate path,
                // then the application ID appended last.
                String postUrl = DIY.getInstance().isEspresso() ?
                        DIYConfig.API_END_POINT + DIYGlobals.getGenerateEspressoPDFEndPoint() + DIYGlobals.getApplication().getID() :
                        DIYConfig.API_END_POINT + DIYGlobals.getGenerateSkPDFEndPoint() + DIYGlobals.getApplication().getID();


                // Posts an empty body; the application ID in the URL selects what is generated.
                NetworkRepository.getInstance(this).post(postUrl, "", new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {

                        dismissProgressDialog();
                        // The error text is parsed as JSON; with an "error" key it shows the
                        // status code and that text, e.g. "500 timeout". If the text is not JSON,
                        // the generic server error appears. JSON without "error" shows nothing.
                        try {
                            JSONObject error = new JSONObject(response.getErrorMsg());
                            if (error.has("error")) {
                                showMsg(response.getStatusCode() + " " + error.getString("error"));
                            }
                        } catch (Exception e) {
                            showMsg(getResources().getString(R.string.uao_alert_server_error));
                        }

                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {

                        dismissProgressDialog();
                        if (response.isSuccess()) {
                            try {
                                JSONObject object = new JSONObject((String) response.getResponse());
                                // StatusCode 0 means success, and "Result" then holds the Document
                                // JSON, which is stored and enables the download view. Any other
                                // code shows "Result" as the message.
                                int StatusCode = object.getInt("StatusCode");
                                String result = object.getString("Result");
                                if (StatusCode == 0) {
                                    showMsg("Generated PDF!!");
                                    viewModel.applicationPdf = (Document) new JsonParser().fromJson(Document.class, result);
                                    viewModel.showPdfDownload.set(true);

                                } else if (object.has("Result")) {
                                    showMsg(object.getString("Result"));
                                } else {
                                    showMsg("Failed to generate PDF");
                                }
                            } catch (JSONException e) {
                                // Covers a missing field or a malformed body on a response the
                                // library reported as successful.
                                showMsg(getResources().getString(R.string.uao_alert_server_error));
                            }
                        } else {
                            showMsg("Failed to generate PDF");
                        }
                    }
                });
            } catch (Exception e) {
                dismissProgressDialog();
                showMsg(getResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            showMsg(getResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Loads the status summary, and its callbacks decide what the screen shows next.
     */
    private void fetchAppStatus() {

        try {
            String endPoint = DIYConfig.API_END_POINT + "api/AccountApplication/GetApplicationStatus/"
                    + DIYGlobals.getApplication().getID();

            showProgressDialog();
            // Typed as ApplicationSummary, so a successful response can be cast directly to that
            // class.
            NetworkRepository.getInstance(DIY.getInstance().getContext()).get(ApplicationSummary.class,
                    endPoint, new IConnectionListener() {
                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            dismissProgressDialog();
                            if (response.isSuccess()) {
                                ApplicationSummary appSummary = (ApplicationSummary) response.getResponse();

                                adapter = new AppStatusAdapter(appSummary.getApplicationTimelinesMobile());
                                binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(UAOSummaryActivity.this, RecyclerView.VERTICAL, false));
                                binding.recyclerCommon.setAdapter(adapter);
                                // Set before checkPdfAvailable runs at the end of this callback,
                                // so the check sees the server's value.
                                viewModel.isPDFDownloadable = appSummary.isShowKycPdf();

                                if (DIYConfig.isAadhaarLinkEnabled()) {
                                    viewModel.isAadhaarPanLinkVisible.set(appSummary.isAadhaarPanLinked());
                                }

                                // Unsubmitted applications hide the e-sign icon. Submitted ones
                                // show it, plus the KYC PDF's formatted creation date when that
                                // date is present.
                                if (!appSummary.getApplication().getIsSubmitted()) {
                                    viewModel.icon_esign.set(false);
                                } else {
                                    if (appSummary.getKycpdf() != null && appSummary.getKycpdf().getDocument().getCreatedOn() != null) {
                                        binding.txtTime.setText(UIConfig.getFormattedDate(appSummary.getKycpdf().getDocument().getCreatedOn()));
                                    }
                                    viewModel.icon_esign.set(true);
                                }

                                // Rebuilds the objection list after the status arrives; onCreate
                                // has already built it once before the response.
                                setObjections();

                                // Persona capture applies only outside Espresso mode and when the
                                // feature is on. The dialog opens when submit is not enabled and
                                // the persona is not yet captured, and the summary view stays
                                // hidden until personaStatus reports "Success".
                                if (!DIY.getInstance().isEspresso() && DIYConfig.isPersonaCaptureEnabled()) {
                                    if (!(viewModel.enableSubmit.get() || appSummary.isPersonaCaptured())) {
                                        openPersonaCapture();
                                    } else {
                                        viewModel.showSummaryView.set(true);
                                    }
                                } else {
                                    viewModel.showSummaryView.set(true);
                                }
                            } else {
                                shortMsg(getString(R.string.uao_alert_server_error));
                            }
                            // Runs after both successful and unsuccessful responses, so the PDF
                            // check is not skipped on a server error.
                            checkPdfAvailable();
                        }

                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse networkResponse) {
                            dismissProgressDialog();
                            // The failure path also attempts the PDF check, using whatever
                            // isPDFDownloadable already held.
                            checkPdfAvailable();
                            shortMsg(getString(R.string.lang_alert_server_error));

                        }
                    });
        } catch (Exception e) {
            dismissProgressDialog();
            shortMsg(getString(R.string.uao_alert_server_error));
        }
    }

    /**
     * The dialog reports its outcome through personaStatus.
     */
    private void openPersonaCapture() {

        UAOPersonaCaptureDialog personaCapture = new UAOPersonaCaptureDialog();
        personaCapture.show(getSupportFragmentManager(), "UaoPersonaCaptureDialog");
    }

    /**
     * Sends the GA4 "download_pdf" event; showAttachment calls it just before launching the
     * viewer.
     */
    private void pdfLogger() {
        GA4Logger logger = viewModel.getBaseLogger();

        logger.setLogEventName("download_pdf");
        logger.send();
    }

    private void previewPDF() {
        if (InternetUtils.getInstance(this).available()) {
            if (viewModel.applicationPdf != null) {
                // The URL appends the application ID and then "&docId=" plus the document ID, e.g.
                // application 42 and document 7 give base + "42&docId=7".
                String downloadUrl = DIYConfig.DOCUMENT_DOWNLOAD_URL + DIYGlobals.getApplication().getID()
                        + "&docId=" + viewModel.applicationPdf.getID();
                Utils.downloadFile(downloadUrl, viewModel.applicationPdf.getName());
                // Built from the same document name passed to downloadFile, inside the app's
                // external Downloads directory, so showAttachment looks for that file.
                path = new File(DIY.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), viewModel.applicationPdf.getName());
                showAttachment(UAOSummaryActivity.this, path);
            } else {
                shortMsg("Document unavailable");
            }
        } else {
            shortMsg("No internet connection!");
        }
    }

    private void setListener() {
        // Opens the tab screen for the same application and finishes this one, so Back does not
        // return here.
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(UAOSummaryActivity.this, UAOTabActivity.class);
                intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, DIYGlobals.getApplication().getID());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Builds a fresh objection adapter from the view model's steppers each time it is called.
     */
    private void setObjections() {
        AppObjectionAdapter adapter = new AppObjectionAdapter(viewModel.getSteppers());
        binding.recyclerObjection.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerObjection.setAdapter(adapter);
    }

    private void setupLiveDataComponents() {
        // previewPDF works as a one-shot trigger. It is reset to false after handling so that a
        // LiveData redelivery to a new observer, e.g. after recreation, does not open the PDF
        // again.
        viewModel.previewPDF.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showPdf) {
                if (showPdf) {
                    previewPDF();
                    viewModel.previewPDF.setValue(false);
                }
            }
        });

        binding.layoutPanLink.btnLinkNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAadhaarPanLink();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the inflated layout uses it.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_summary);
        setupToolbar();
        showTitle("");
        setListener();

        // The view model is created after the binding exists and is then attached to it, so the
        // layout's bindings read its fields.
        viewModel = new ViewModelProvider(this).get(AppSummaryViewModel.class);
        binding.setViewModel(viewModel);

        Application application = DIYGlobals.getApplication();

        // The view model keeps its own signature type unless the application provides one.
        if (application.getSignatureType() != null) {
            viewModel.signatureType = application.getSignatureType();
        }

        // Without this extra, isApplicationSubmitted keeps the view model's current value.
        if (getIntent().hasExtra(KEY_STAGE_COMPLETE)) {
            viewModel.isApplicationSubmitted = getIntent().getBooleanExtra(KEY_STAGE_COMPLETE, false);
        }

        // Runs before both fetchAppStatus and setObjections, which later read the view model's
        // objection data.
        viewModel.loadObjections();
        // E.g. UIN "A1" becomes "Form number: A1".
        viewModel.formNum = "Form number: " + DIYGlobals.getApplication().getUIN();

        // The status request returns later, so setObjections below shows current data at once and
        // is called again when the response arrives.
        fetchAppStatus();
        setObjections();

        setupLiveDataComponents();
        adjustEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen-view event is logged once, and the flag is then cleared so later resumes do
        // not log it again.
        if (viewModel.screenViewEvent.get()) {
            screenEventLogger(viewModel.getBaseLogger());
            viewModel.screenViewEvent.set(false);
        }
    }

    @Override
    public void personaStatus(String status) {
        // Only the exact "Success" status reveals the summary; any other value leaves it hidden.
        if (status.equals("Success")) {
            viewModel.showSummaryView.set(true);
        }
    }

    /**
     * Opens the PDF through a content URI from FileProvider with read permission granted, so an
     * outside viewer can read the app's private file. NEW_TASK lets the given context start the
     * viewer.
     */
    public void showAttachment(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            if (file.exists()) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, DIY.getInstance().providerName(), file);
                intent.setDataAndType(uri, "application/pdf");
                pdfLogger();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Shown when the file is not yet on disk at the moment of the check.
                shortMsg("Please wait ... ");
            }
        } catch (Exception e) {
            Log.e("error", "" + e.getMessage());
        }
    }

    /**
     * Posts a one-element JSON array, e.g. [{"ApplicationID":…, "ExtendedPropertySchemaID":…,
     * "Value":"LinkNow"}]. It records the user's link action and opens the Aadhaar-PAN link once
     * the post succeeds.
     */
    public void submitAadhaarPanLink() {
        // The progress flag is turned on here and cleared in both callbacks.
        viewModel.showProgress.setValue(true);
        String API_URL = DIYConfig.CUSTOM_ADD_APPLICATION_EXTENDED_PROPERTIES;
        ExtendedPropertySchema extendedPropertySchema = ApplicationExtendedEnum.UserActionPanAadhaarLink.getExtendedPropertySchema(TagSchemaType.Application);
        JSONObject ExtObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            ExtObject.put("ApplicationID", DIYGlobals.getApplication().getID());
            ExtObject.put("ExtendedPropertySchemaID", extendedPropertySchema.getID());
            ExtObject.put("Value", "LinkNow");
            jsonArray.put(ExtObject);
        } catch (JSONException e) {
            // If building the record fails, the error is logged and the post still goes ahead with
            // whatever the array holds.
            Log.e("Error", e.getMessage());
        }

        NetworkRepository.getInstance(DIY.getInstance().getContext()).post(API_URL, jsonArray.toString(), new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                viewModel.showProgress.setValue(false);
                if (response.isSuccess()) {
                    openPanAadhaarLink();
                }
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                viewModel.showProgress.setValue(false);
                // The failure shows the server's error text as a short toast.
                Toast.makeText(DIY.getInstance().getContext(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
