/*
 * Loads the bank account linked to the current application, then fetches that application's stage
 * validations, and exposes both results to the view through LiveData and an observable flag.
 * getBankDetails builds a one-line summary from the first returned account. On a successful
 * response it chains into getStageValidations, so on that path validations always come after the
 * bank lookup. getStageValidations fills stageValidationList and raises showStageValidationView,
 * or raises showPanLinkAadhaar from a failure body. Both methods share the inherited showProgress
 * flag and show an offline toast without sending a request when no connection is available.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationBankAccount;
import com.cynolin.uao.model.StageValidation;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StageValidationViewModel extends CommonViewModel {

    public final MutableLiveData<String> bankDetailsInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isBankDetailsVisibile = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showStageValidationView = new MutableLiveData<>(false);
    public List<StageValidation> stageValidationList;
    public final ObservableBoolean showPanLinkAadhaar = new ObservableBoolean(false);

    /**
     * The request is keyed by the current application's ID from DIYGlobals. The account list comes
     * back already typed because getAll is given ApplicationBankAccount.class.
     */
    public void getBankDetails() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String url = DIYConfig.CUSTOM_GET_BANK_URL + "?applicationId=" + DIYGlobals.getApplication().getID();
                // The progress flag is cleared on any response, failure or exception.
                showProgress.setValue(true);
                NetworkRepository.getInstance(getContext()).getAll(ApplicationBankAccount.class, url, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            List<ApplicationBankAccount> bankAccountList = (List<ApplicationBankAccount>) response.getResponse();
                            // An empty list skips the summary, but the call still falls through to
                            // the validation fetch below.
                            if (bankAccountList.size() > 0) {
                                // Only the first account is summarised; any further accounts are
                                // ignored.
                                ApplicationBankAccount applicationBankAccount = bankAccountList.get(0);
                                // When the account has no branch, bankDetailsInfo and
                                // isBankDetailsVisibile keep whatever values they held before.
                                if (applicationBankAccount.getBankAccount().getBankBranch() != null) {
                                    // With account number 1234, branch "Main" and bank "XYZ", the
                                    // summary reads "A/C No:1234, Main. XYZ".
                                    String bankInfo = StringHelper.newStringBuilder("A/C No:").append(applicationBankAccount.getBankAccount().getAccountNumber())
                                            .append(", ")
                                            .append(applicationBankAccount.getBankAccount().getBankBranch().getName())
                                            .append(". ")
                                            .append(applicationBankAccount.getBankAccount().getBankBranch().getBank().getName())
                                            .toString();
                                    if (bankInfo != null) {
                                        isBankDetailsVisibile.setValue(true);
                                        bankDetailsInfo.setValue(bankInfo);
                                    } else {
                                        isBankDetailsVisibile.setValue(false);
                                    }
                                }
                            }
                            // Runs for every successful response, including an empty list. A
                            // non-success response or onFailure stops the chain here.
                            getStageValidations();
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                    }
                });
            } catch (Exception ex) {
                showProgress.setValue(false);
            }

        } else {
            // When offline, showProgress is never set, so there is nothing to clear.
            ViewUtils.showToast(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Called by getBankDetails after a successful bank lookup, and public so it can also be called
     * on its own.
     */
    public void getStageValidations() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                String url = DIYConfig.API_END_POINT + "api/AccountApplication/Validate?id=" + DIYGlobals.getApplication().getID();
                showProgress.setValue(true);
                NetworkRepository.getInstance(getContext()).get(url, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {

                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            JsonParser gson = NetworkRepository.getInstance(getContext()).getGson();
                            String strPlanList = response.getResponse().toString();
                            // The TypeToken keeps the generic element type, so the parser builds
                            // StageValidation items rather than untyped maps.
                            Type listType = new TypeToken<List<StageValidation>>() {
                            }.getType();
                            stageValidationList = (List<StageValidation>) gson.fromJson(listType, strPlanList);
                            // An empty result does not reset the flag: showStageValidationView
                            // keeps its prior value, which starts as false.
                            if (stageValidationList.size() != 0) {
                                showStageValidationView.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        showProgress.setValue(false);
                        try {
                            // The error message is read as a JSON object. For example,
                            // {"IsAadhaarSeeded": false} sets showPanLinkAadhaar, while a missing
                            // key or a true value leaves it unchanged.
                            JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                            if (jsonObject.has("IsAadhaarSeeded") && !jsonObject.getBoolean("IsAadhaarSeeded")) {
                                showPanLinkAadhaar.set(true);
                            }
                        } catch (JSONException ex) {
                            // A non-JSON error body is only logged; no flag changes.
                            Log.e("error", StringHelper.newStringBuilder("").append(ex.getMessage()).toString());
                        }
                    }
                });
            } catch (Exception ex) {
                showProgress.setValue(false);
            }

        } else {
            ViewUtils.showToast(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }
}
