/*
 * Shows the screen for an activated account application and lets the user download its POA
 * document. onCreate builds the form-number and customer-ID labels from DIYGlobals, binds the view
 * model, wires its live-data events and logs a success event. When the view model's submit event
 * is true, fetchPOA requests the document list over the network. The listener then parses the
 * first entry and passes its download URL to Utils.downloadFile. Navigation, snackbar messages and
 * finishing are all driven by view-model events observed here.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import network.ConnectionRequest;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.databinding.ActivityUaoActivatedBinding;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.UAOActivatedViewModel;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UAOActivatedActivity extends CommonActivity {
    /**
     * Set from the global application in initData.
     */
    public AccountApplication application;
    private UAOActivatedViewModel viewModel;

    /**
     * Requests only documents tagged with the POA type under the Person schema. The listener
     * dismisses the progress dialog shown here on both response and failure. When offline, only a
     * message is shown.
     */
    private void fetchPOA() {
        if (InternetUtils.getInstance(this).available()) {
            ArrayList<TagData> dataList = new ArrayList<>();
            dataList.add(TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.POA));
            showProgressDialog();
            AppNetworkManager.getInstance(this).fetchDocuments(listener, dataList);
        } else {
            showMsg(getResources().getString(R.string.uao_alert_offline));
        }
    }

    private IConnectionListenerEx listener = new IConnectionListenerEx() {
        @Override
        public void onResponse(ConnectionRequest response, NetworkResponse request) {
            dismissProgressDialog();
            if (request.isSuccess()) {
                try {
                    // The body's value property holds the document array as a string, and Gson
                    // deserializes it with the type from withType.
                    JSONObject jsonObject = new JSONObject(request.getResponse().toString());
                    String jsonArray = jsonObject.getString("value");
                    List<CustBankStatementActivity.ApplicationDocumentExpand> expandList = NetworkRepository.getInstance(UAOActivatedActivity.this).getGson()
                            .fromJson(withType(), jsonArray);
                    // Only the first entry is used. The URL is the configured base plus the
                    // current application ID and a docId parameter, and the file is saved under
                    // the document's name.
                    if (expandList.size() > 0) {
                        Document document = expandList.get(0).getDocument();
                        if (document != null) {
                            shortMsg("Started Downloading...");
                            Utils.downloadFile(DIYConfig.DOCUMENT_DOWNLOAD_URL + DIYGlobals.getApplication().getID()
                                    + "&docId=" + document.getID(), document.getName());
                        } else
                            shortMsg("Document unavailable");
                    } else showMsg("POA not found!");
                } catch (Exception e) {
                    // Any parsing or download error, including a missing value key, is reported as
                    // a generic server error. A non-success response only dismisses the dialog.
                    showMsg(getString(R.string.uao_alert_server_error));
                }
            }
        }

        @Override
        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
            dismissProgressDialog();
        }

        @Override
        public Type withType() {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ApplicationDocumentExpand objects instead of maps.
            return new TypeToken<List<CustBankStatementActivity.ApplicationDocumentExpand>>() {
            }.getType();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated so the views pick it up.
        setAppTheme();
        ActivityUaoActivatedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_activated);
        // ViewModelProvider keeps the same instance across configuration changes, so
        // screenViewEvent survives rotation.
        viewModel = new ViewModelProvider(this).get(UAOActivatedViewModel.class);
        // Each label is the resource string, a space, the value and a closing parenthesis; for
        // example, UIN 123 appends " 123)".
        viewModel.formNo = getResources().getString(R.string.lang_form_ino_summary) + " " + DIYGlobals.getApplication().getUIN() + ")";
        viewModel.customerId = getResources().getString(R.string.lang_cust_id_summary) + " " + DIYGlobals.user.getID() + ")";
        binding.setViewModel(viewModel);
        // The lifecycle owner lets the layout's live-data bindings, such as the clientCode set in
        // initData, update the views.
        binding.setLifecycleOwner(this);
        setupLiveDataComponents();
        initData();
        openAccountLogger();
    }

    private void initData() {
        // The cast requires the global application to be an AccountApplication. The client code
        // label is set only when a demat account number ID exists.
        application = (AccountApplication) DIYGlobals.getApplication();
        if (application.getDematAccountNumberID() != null)
            viewModel.clientCode.setValue(new StringBuilder("Client Code: ").append(application.getDematAccountNumberID()).toString());
    }

    private void openAccountLogger() {
        // Runs on every onCreate, so a recreated activity logs the success event again.
        GA4Logger baseLogger = viewModel.getBaseLogger();
        baseLogger.setLogEventName("open_demat_account_successful");
        baseLogger.send();
    }

    private void setupLiveDataComponents() {
        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                if (submit)
                    fetchPOA();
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

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                allowFinish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-view event is logged on the first resume only. Clearing the flag stops later
        // resumes from logging it while the view model lives.
        if (viewModel.screenViewEvent.get()) {
            screenEventLogger(viewModel.getBaseLogger());
            viewModel.screenViewEvent.set(false);
        }
    }
}
