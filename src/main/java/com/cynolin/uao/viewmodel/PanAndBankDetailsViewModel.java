/*
 * Backs a PAN and bank account form, with one LiveData for each input, each error message and each
 * UI signal. fetchPanAndBankDetails loads the saved details for the current application and
 * reports the outcome to an INetworkListener set with setNetworkListener. isValid checks every
 * field locally, writes errors into the matching LiveData and into snackBarMessage, and returns
 * the combined result. The click handlers set a signal to true for the screen to act on, and most
 * of them first drop repeated taps through isMultiClick.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.model.PanAndBankDetailsModel;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Objects;

public class PanAndBankDetailsViewModel extends CommonViewModel {

    public ApplicationStepper stepper;
    public final MutableLiveData<String> pan = new MutableLiveData<>();
    public final MutableLiveData<String> panError = new MutableLiveData<>();
    /**
     * Starts at the current date and time; isValid never reads it and checks textDob instead.
     */
    public Calendar dob = Calendar.getInstance();
    public final MutableLiveData<String> textDob = new MutableLiveData<>();
    public final MutableLiveData<String> dobError = new MutableLiveData<>();
    public final MutableLiveData<String> ifscError = new MutableLiveData<>();
    public final MutableLiveData<String> ifsc = new MutableLiveData<>();
    public final MutableLiveData<String> bankAcNumbError = new MutableLiveData<>();
    public final MutableLiveData<String> bankAcNumb = new MutableLiveData<>();
    public final MutableLiveData<String> reEnterBankAcNumbError = new MutableLiveData<>();
    public final MutableLiveData<String> reEnterBankAcNumb = new MutableLiveData<>();
    /**
     * termsCheck starts false, so isValid fails until it is set true; runningAuthChecked and
     * isQuarterlyChecked start true, so their checks in isValid pass by default.
     */
    public final MutableLiveData<Boolean> termsCheck = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> anyOtherName = new MutableLiveData<>(false);
    public final MutableLiveData<String> otherName = new MutableLiveData<>();
    public final MutableLiveData<String> otherNameError = new MutableLiveData<>();
    public final MutableLiveData<String> bank = new MutableLiveData<>("");
    public final MutableLiveData<String> branch = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> ifscSetAdapterMutableLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isValidPan = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> validBankAccountNumber = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> datePickerMutable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showTerms = new MutableLiveData<>(false);
    public BankBranch selectedBankBranch;
    public MutableLiveData<Boolean> ifscTextMutableLiveData = new MutableLiveData<>();
    public final ObservableBoolean isValid = new ObservableBoolean();
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isNameEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isDobEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isPanEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isBankEditable = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isClientNameEditable = new MutableLiveData<>(true);
    public final MutableLiveData<String> firstNameError = new MutableLiveData<>();
    public final MutableLiveData<String> lastNameError = new MutableLiveData<>();
    public final MutableLiveData<String> firstName = new MutableLiveData<>();
    public final MutableLiveData<String> middleName = new MutableLiveData<>();
    public final MutableLiveData<String> lastName = new MutableLiveData<>();
    public final MutableLiveData<Boolean> panVerifyClick = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> runningAuthChecked = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isQuarterlyChecked = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isMonthlyChecked = new MutableLiveData<>(false);
    public final MutableLiveData<String> runningAccountAuthPeriod = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showRunningAuthInfoMsg = new MutableLiveData<>();
    /**
     * Must be set through setNetworkListener before fetchPanAndBankDetails runs, because every
     * outcome of that method calls into it.
     */
    private INetworkListener networkListener;

    public void fetchPanAndBankDetails() {
        String url = DIYConfig.API_END_POINT + "api/AccountApplication/" + "GetPanBankDetails/" + DIYGlobals.getApplication().getID();
        // When offline, no request is made and the listener receives the offline message at once.
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                NetworkRepository.getInstance(getContext())
                        .getRaw(url, 111, new IConnectionListenerEx() {
                            // Tells the repository to read the reply body as a
                            // PanAndBankDetailsModel.
                            public Type withType() {
                                return new TypeToken<PanAndBankDetailsModel>() {
                                }.getType();
                            }

                            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                showProgress.setValue(false);
                                // A completed request with a non-success status reports the
                                // server-error text, while onFailure below reports the try-again
                                // text.
                                if (response.isSuccess()) {
                                    networkListener.onNetworkSuccess(response);
                                } else {
                                    networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
                                }
                            }

                            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                showProgress.setValue(false);
                                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_try_again), null);
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown while starting the request land here; progress is hidden
                // and the server-error text is reported.
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.uao_alert_server_error), null);
            }
        } else {
            networkListener.onNetworkError(StringHelper.getAppResources().getString(R.string.lang_alert_offline), null);
        }
    }

    public void setNetworkListener(INetworkListener listener) {
        networkListener = listener;
    }

    public void ifscOptionText() {
        // Like most click handlers here, returns without signalling when isMultiClick reports a
        // repeated tap.
        if (isMultiClick()) {
            return;
        }
        ifscTextMutableLiveData.setValue(true);
    }

    public boolean isValid() {

        // Every check runs even after one fails, so all bad fields get their error in one pass.
        // Errors are only set here and never cleared, so a field fixed since the last call keeps
        // its earlier text unless something else resets it.
        boolean isValid = true;
        if (pan.getValue() == null) {
            panError.setValue("PAN number cannot be blank");
            isValid = false;
        }

        // pan is only checked for null, so an empty string skips the blank message and goes
        // straight to the format check.
        if (pan.getValue() != null && !Utils.isPanNumberIndividual(pan.getValue())) {
            panError.setValue("Please enter valid PAN number");
            isValid = false;
        }

        if (textDob.getValue() == null) {
            dobError.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_valid_invalid_dob));
            isValid = false;
        }

        if (textDob.getValue() != null) {
            DateValidator dateValidator = new DateValidator();
            // The age is computed before the format check. The age limits apply only when
            // DateValidator accepts the text, and both limits are exclusive, so an age equal to
            // MIN_AGE_LIMIT or MAX_AGE_LIMIT passes.
            int age = Utils.getAgeFromDob(textDob.getValue(), "dd/MM/yyyy");
            if (!dateValidator.validate(textDob.getValue())) {
                dobError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_dob));
                isValid = false;
            } else if (age < Constants.MIN_AGE_LIMIT) {
                dobError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_below_age));
                isValid = false;
            } else if (age > Constants.MAX_AGE_LIMIT) {
                dobError.setValue(StringHelper.getAppResources().getString(R.string.lang_age_limit));
                isValid = false;
            }
        }

        if (bankAcNumb.getValue() == null) {
            bankAcNumbError.setValue("Account number cannot be blank");
            isValid = false;
        }

        if (bankAcNumb.getValue() != null && !Utils.isAccountNumber(bankAcNumb.getValue())) {
            bankAcNumbError.setValue("Please enter valid Account number");
            isValid = false;
        }

        if (reEnterBankAcNumb.getValue() == null) {
            reEnterBankAcNumbError.setValue(StringHelper.getAppResources().getString(R.string.lang_ac_no_error_msg));
            isValid = false;
        }

        if (reEnterBankAcNumb.getValue() != null && !Utils.isAccountNumber(reEnterBankAcNumb.getValue())) {
            reEnterBankAcNumbError.setValue("Please enter valid Re-enter account number");
            isValid = false;
        }

        if (ifsc.getValue() == null) {
            ifscError.setValue("IFSC code cannot be blank");
            isValid = false;
        }

        if (ifsc.getValue() != null && !Utils.isValidIfscCode(ifsc.getValue())) {
            ifscError.setValue("Please enter valid IFSC Code");
            isValid = false;
        }

        // snackBarMessage holds one text, so when several of the checks below fail, the last one
        // wins; for example, terms unchecked together with quarterly unchecked shows "Please
        // choose quarterly".
        if (termsCheck.getValue() == null || !termsCheck.getValue()) {
            snackBarMessage.setValue("Please accept the terms and condition to proceed");
            isValid = false;
        }

        // A null anyOtherName is treated like a ticked box, so otherName is then required.
        if (anyOtherName.getValue() == null || anyOtherName.getValue()) {
            if (otherName.getValue() == null || otherName.getValue().isEmpty()) {
                snackBarMessage.setValue("Please enter the name you are also known by");
                isValid = false;
            }
        }

        // The two numbers are compared only when both are present; for example, 12345678 against
        // 12345687 gets the mismatch text, which overwrites any format error set above for the
        // re-entered number.
        if (bankAcNumb.getValue() != null && reEnterBankAcNumb.getValue() != null)
            if (!bankAcNumb.getValue().equals(reEnterBankAcNumb.getValue())) {
                reEnterBankAcNumbError.setValue(StringHelper.getAppResources().getString(R.string.lang_ac_no_not_match));
                isValid = false;
            }

        /*
         * Running Authorization Condition for Pan and Bank Information
         * */
        if (runningAuthChecked.getValue() == null || !runningAuthChecked.getValue()) {
            snackBarMessage.setValue("Please accept running account authorization");
            isValid = false;
        }
        if (isQuarterlyChecked.getValue() == null || !isQuarterlyChecked.getValue()) {
            snackBarMessage.setValue("Please choose quarterly");
            isValid = false;
        }
        // The period is compared with the localized "monthly" string; a match fails validation,
        // and the alert text depends on DIY.getInstance().isEspresso().
        if (Objects.equals(runningAccountAuthPeriod.getValue(), StringHelper.getAppResources().getString(R.string.monthly))) {
            snackBarMessage.setValue(DIY.getInstance().isEspresso() ? StringHelper.getAppResources().getString(R.string.es_account_auth_alert_message) : StringHelper.getAppResources().getString(R.string.sk_account_auth_alert_message));
            isValid = false;
        }

        return isValid;
    }

    public void setDatePicker() {
        if (isMultiClick()) {
            return;
        }
        datePickerMutable.setValue(true);
    }

    public void setTermsOfUse() {
        if (isMultiClick()) {
            return;
        }
        showTerms.setValue(true);
    }

    public void onPanVerifyClick() {
        if (isMultiClick()) {
            return;
        }
        panVerifyClick.setValue(true);
    }

    @Override
    public void onSubmit() {
        if (isMultiClick()) {
            return;
        }
        submit.setValue(true);
    }

    /**
     * Unlike the other click handlers, this one has no isMultiClick guard.
     */
    public void runningAuthInfo() {
        showRunningAuthInfoMsg.setValue(true);
    }
}
