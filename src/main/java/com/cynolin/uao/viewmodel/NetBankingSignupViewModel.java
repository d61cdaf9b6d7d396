/*
 * Collects disbursement bank details (bank name, holder name, account number and IFSC) in LiveData
 * fields. Whenever any of the four is set, checkValidation checks all of them again. verifyIFSC
 * looks up the IFSC with a GET request and fills the bank name from the reply, which runs the
 * checks again. verifyBank checks connectivity and the IFSC format, then PATCHes the four values
 * onto the current application's OData entity. On success it asks the UI to refresh and lets the
 * activity finish. Dialogs, messages and the keypad are all reached by casting context to
 * CommonActivity, so the context must be one.
 */
package com.cynolin.uao.viewmodel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.model.VerifyIfscResponse;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import odata.ODataQuery;

import org.json.JSONObject;

/**
 * Extends BaseObservable but keeps all its state in MutableLiveData, and no notifyPropertyChanged
 * call is made here.
 */
public class NetBankingSignupViewModel extends BaseObservable {

    /**
     * Set to false in the constructor and not changed again here. isValidBank() unboxes it, so it
     * relies on that first value.
     */
    public final MutableLiveData<Boolean> isValidBank = new MutableLiveData<>(false);
    /**
     * Recomputed by checkValidation, forced to false when the PATCH starts, and set back to true
     * on every outcome.
     */
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>(false);

    /**
     * Starts with the verify-account label taken from resources.
     */
    public final MutableLiveData<String> verifyBank = new MutableLiveData<>();
    public final MutableLiveData<String> bankName = new MutableLiveData<>();

    public final MutableLiveData<String> accountNumber = new MutableLiveData<>();
    public final MutableLiveData<String> holderName = new MutableLiveData<>();
    public final MutableLiveData<String> ifsc = new MutableLiveData<>();

    /**
     * Each flag is set from Utils.isEmpty on one input. Only checkValidation, through the public
     * setters, writes them.
     */
    private boolean isholderNameValid, isBankNameValid, isAcNumberValid, isIfscValid;
    private Context context;

    public NetBankingSignupViewModel(Context context) {
        super();
        this.context = context;
        setValidBank(false);
        setVerifyBank(context.getResources().getString(R.string.lang_bank_verity_acc));
    }

    /**
     * Recomputes all four flags, not just the one that changed, then combines them. Each of the
     * four input setters calls it.
     */
    private void checkValidation() {
        setBankNameValid(Utils.isEmpty(getBankName()));
        setIsholderNameValid(Utils.isEmpty(getHolderName()));
        setAcNumberValid(Utils.isEmpty(getAccountNumber()));
        setIfscValid(Utils.isEmpty(getIfsc()));
        setValid((isBankNameValid() && isIsholderNameValid() && isAcNumberValid() && isIfscValid()));
    }

    private void updateDisbusalDetails() {
        try {
            ((CommonActivity) context).showProgressDialog();
            // Targets the current application record. The entity set and key both come from
            // DIYGlobals, so an application must already be loaded there.
            ODataQuery applicationQuery = new ODataQuery(DIYConfig.ODATA_END_POINT);
            applicationQuery.entitySet = DIYGlobals.getEntityName();
            applicationQuery.setKey(DIYGlobals.getApplication().getID());
            String putApplicationUrl = applicationQuery.buildEncodedUrl();
            // Turned off before the request. Each callback and the catch block turn it back on, so
            // the form becomes usable again whatever the outcome.
            setValid(false);

            JSONObject jsonObject = new JSONObject();
            // Only the IFSC is trimmed; the other three values are sent as entered.
            jsonObject.put("DisbursementBankIFSC", getIfsc().trim());
            jsonObject.put("DisbursementBankAccNo", getAccountNumber());
            jsonObject.put("DisbursementBankAccHolderName", getHolderName());
            jsonObject.put("DisbursementBankName", getBankName());
            // A PATCH changes only these four properties of the entity. The -1 argument is passed
            // through as it stands.
            NetworkRepository.getInstance(context).update(NetworkRepository.NetworkHttpMethod.PATCH,
                    putApplicationUrl, jsonObject.toString(), -1, new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            setValid(true);
                            ((CommonActivity) context).dismissProgressDialog();
                            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            if (networkResponse.isSuccess()) {
                                setValid(true);
                                ((CommonActivity) context).dismissProgressDialog();
                                // On success the shared update listener refreshes the UI before
                                // the activity is allowed to finish. This relies on
                                // DIYGlobals.updateListener having been set.
                                DIYGlobals.updateListener.updateUI();
                                ((CommonActivity) context).allowFinish();
                            } else {
                                setValid(true);
                                ((CommonActivity) context).dismissProgressDialog();
                                ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Covers failures while building the JSON or setting up the request, including a null
            // IFSC reaching trim above.
            setValid(true);
            Log.e("Error", String.valueOf(e.getMessage()));
            ((CommonActivity) context).dismissProgressDialog();
            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
        }
    }

    public String getAccountNumber() {
        return accountNumber.getValue();
    }

    public String getBankName() {
        return bankName.getValue();
    }

    public String getHolderName() {
        return holderName.getValue();
    }

    public String getIfsc() {
        return ifsc.getValue();
    }

    public Boolean getValid() {
        return isValid.getValue();
    }

    public String getVerifyBank() {
        return verifyBank.getValue();
    }

    public boolean isAcNumberValid() {
        return isAcNumberValid;
    }

    public boolean isBankNameValid() {
        return isBankNameValid;
    }

    public boolean isIfscValid() {
        return isIfscValid;
    }

    public boolean isIsholderNameValid() {
        return isholderNameValid;
    }

    public boolean isValidBank() {
        return isValidBank.getValue();
    }

    public void setAcNumberValid(boolean acNumberValid) {
        isAcNumberValid = acNumberValid;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber.setValue(accountNumber);
        checkValidation();
    }

    public void setBankName(String bankName) {
        this.bankName.setValue(bankName);
        checkValidation();
    }

    public void setBankNameValid(boolean bankNameValid) {
        isBankNameValid = bankNameValid;
    }

    public void setHolderName(String holderName) {
        this.holderName.setValue(holderName);
        checkValidation();
    }

    public void setIfsc(String ifsc) {
        this.ifsc.setValue(ifsc);
        checkValidation();
    }

    public void setIfscValid(boolean ifscValid) {
        isIfscValid = ifscValid;
    }

    public void setIsholderNameValid(boolean isholderNameValid) {
        this.isholderNameValid = isholderNameValid;
    }

    public void setValid(Boolean valid) {
        isValid.setValue(valid);
    }

    public void setValidBank(boolean validBank) {
        isValidBank.setValue(validBank);
    }

    public void setVerifyBank(String verifyBank) {
        this.verifyBank.setValue(verifyBank);
    }

    /**
     * Button handler that hides the keypad, then requires connectivity and a well-formed IFSC
     * before saving. It does not check whether verifyIFSC ran or whether the other fields pass
     * checkValidation.
     */
    public void verifyBank(View view) {
        ((CommonActivity) context).hideKeypad();
        if (InternetUtils.getInstance(context).available()) {
            // The trimmed IFSC is checked here, and updateDisbusalDetails trims it again when
            // sending.
            if (Utils.isValidIfscCode(getIfsc().trim())) {
                updateDisbusalDetails();
            } else {
                ((CommonActivity) context).showMsg("IFSC code is not valid");
            }
        } else {
            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Appends the IFSC untrimmed to the lookup URL, and the reply is parsed into
     * VerifyIfscResponse.
     */
    public void verifyIFSC() {
        if (InternetUtils.getInstance(context).available()) {
            ((CommonActivity) context).showProgressDialog();

            String verifyIfscURL = DIYConfig.VERIFY_IFSC_URL + getIfsc();
            NetworkRepository.getInstance(context).get(
                    VerifyIfscResponse.class,
                    verifyIfscURL,
                    new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            ((CommonActivity) context).dismissProgressDialog();
                            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            VerifyIfscResponse result = (VerifyIfscResponse) networkResponse.getResponse();
                            // The progress dialog is always dismissed; an empty reply shows an
                            // error message.
                            ((CommonActivity) context).dismissProgressDialog();
                            if (result != null && result.getResult() != null) {
                                // setBankName also runs checkValidation again, so a successful
                                // lookup can make the whole form valid.
                                setBankName(result.getResult().getBank());
                            } else {
                                ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    });
        } else {
            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_offline));
        }
    }
}
