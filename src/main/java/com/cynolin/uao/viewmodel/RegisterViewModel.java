/*
 * Backs the registration screen by holding the form values, error texts and UI flags as LiveData
 * and ObservableBoolean fields that the view binds to. It validates those fields and sends four
 * kinds of request through NetworkRepository: register, OTP generation, relation lookup and user
 * update. Results go back to the view through the same fields. Most methods split on one check,
 * DIY isEspresso or enableSkNewUi. The espresso journey uses the esp* fields and registers by
 * mobile number first, then posts name, email and city to UpdateUser. The general journey posts
 * name, email, mobile, city and both relations in one register call. Each request sets
 * showProgress true before posting and false in its callbacks.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.model.FilterCityModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.User;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterViewModel extends CommonViewModel {


    /**
     * Receives the raw response body of a successful general-journey register call; isValidUser
     * tells the observer which success status produced it.
     */
    public MutableLiveData<String> register = new MutableLiveData<>();
    /**
     * Set true only when the GenerateOTP request in callResend succeeds.
     */
    public MutableLiveData<Boolean> alreadRegister = new MutableLiveData<>();
    /**
     * Raised after a successful UpdateUser call, and only once DIYGlobals.user has been parsed and
     * given its ID.
     */
    public MutableLiveData<Boolean> showDashboard = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> mobile = new MutableLiveData<>();

    /**
     * When true, onUpdateUserDetails sends espGmailEmail instead of espEmail and reports the email
     * as verified. A failed update resets it to false.
     */
    public MutableLiveData<Boolean> isSocialMediaLink = new MutableLiveData<>(false);

    //***************************************************************************************************************
    //This is for espresso journey.
    public MutableLiveData<String> espMobile = new MutableLiveData<>();
    public MutableLiveData<String> espName = new MutableLiveData<>();
    public MutableLiveData<String> espEmail = new MutableLiveData<>();
    public MutableLiveData<String> espGmailEmail = new MutableLiveData<>();
    /**
     * Checked together with isEmailValidate in the espresso branch of isValidInput; the typed
     * email is validated only while both are true.
     */
    public MutableLiveData<Boolean> isEmailFieldVisble = new MutableLiveData<>(true);
    public MutableLiveData<String> espOtp = new MutableLiveData<>();
    /**
     * Set false after a successful espresso registration, once the OTP has been sent.
     */
    public MutableLiveData<Boolean> espMobLayVisible = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> espRegistrationVisible = new MutableLiveData<>(false);

    /**
     * Free text that must equal selectedCity's id to pass validation; it is sent as City in the
     * general register call and in the update call.
     */
    public MutableLiveData<String> city = new MutableLiveData<>();

    /**
     * Sent as ReferralCode in both journeys' register requests, even when nothing was entered.
     */
    public MutableLiveData<String> referralCode = new MutableLiveData<>();

    /**
     * Error texts are written by validation and by server failures. The only one this class clears
     * is espEmailError, which onEspGoogleSignIn resets to null.
     */
    public MutableLiveData<String> nameError = new MutableLiveData<>();
    public MutableLiveData<String> espMobileError = new MutableLiveData<>();
    public MutableLiveData<String> espEmailError = new MutableLiveData<>();
    public MutableLiveData<String> espNameError = new MutableLiveData<>();
    public MutableLiveData<String> espOtpError = new MutableLiveData<>();
    public MutableLiveData<String> mobileNoError = new MutableLiveData<>();
    /**
     * Set true together with mobileNoError when GenerateOTP answers with a bad-request status.
     */
    public MutableLiveData<Boolean> mobileNoErrorAlert = new MutableLiveData<>();
    public MutableLiveData<String> emailError = new MutableLiveData<>();
    public MutableLiveData<Boolean> emailErrorAlert = new MutableLiveData<>();
    public MutableLiveData<String> cityError = new MutableLiveData<>();

    /**
     * Set false after a successful espresso registration, so the number the OTP went to stays as
     * sent.
     */
    public final MutableLiveData<Boolean> isMobileEditable = new MutableLiveData<>(true);
    //***************************************************************************************************************

    public MutableLiveData<String> mobileNumberRelationError = new MutableLiveData<>();
    public MutableLiveData<String> emailRelationError= new MutableLiveData<>();

    /**
     * Read once when the view model is created and not refreshed afterwards.
     */
    public boolean isDsa = DIY.getInstance().isDSA();

    /**
     * Cleared just before a register or update request is posted. It is set back to true on
     * failure paths and on general-journey success, but it stays false after a successful espresso
     * registration.
     */
    public final ObservableBoolean isValid = new ObservableBoolean();
    /**
     * False in the Google sign-in path so isValidInput skips the typed email check.
     * onUpdateUserDetailsClick sets it back to true.
     */
    public final ObservableBoolean isEmailValidate = new ObservableBoolean(true);
    public final  ObservableBoolean isNameVisible = new ObservableBoolean(false);
    /**
     * Set true after the espresso register call succeeds.
     */
    public boolean isRegister = false;
    /**
     * Filled by getRelationships with a select-relationship placeholder at index 0, ahead of the
     * server's entries.
     */
    public MutableLiveData<List<TagData>> relationList = new MutableLiveData<>();
    public MutableLiveData<Boolean> login = new MutableLiveData<>();
    public MutableLiveData<Boolean> resendOtp = new MutableLiveData<>();
    public MutableLiveData<Boolean> onVerify = new MutableLiveData<>();
    public MutableLiveData<Boolean> espLogin = new MutableLiveData<>();
    public MutableLiveData<Boolean> espSocialMedia = new MutableLiveData<>();
    public MutableLiveData<Boolean> showGeoLocationAlert = new MutableLiveData<>(false);
    /**
     * Parsed from the espresso register response and kept only in this field.
     */
    private User user;
    /**
     * False when the general register call returned status 200 and true for any other success
     * status that carried a body; it is set before register is posted.
     */
    public boolean isValidUser = false;
    /**
     * Chosen city; validation fails while it is null or while its id differs from the typed city
     * text.
     */
    public FilterCityModel selectedCity;
    public ObservableBoolean isGmailVerificationEnable = new ObservableBoolean(false);

    //for Screen View
    public final ObservableBoolean screenViewEvent = new ObservableBoolean(true);
    public final ObservableBoolean enableSkNewUi = new ObservableBoolean(false);

    /**
     * Validation rejects this relation when it equals the localized select-relationship
     * placeholder text. It is sent as EmailRelation in both journeys, so espresso registrations
     * send the default Self.
     */
    public String selectedEmailRelation = "Self";
    public String selectedMobileRelation = "Self";

    /**
     * enableSkNewUi is fixed here, and every branching method reads it alongside DIY isEspresso to
     * pick a journey.
     */
    public RegisterViewModel() {
        enableSkNewUi.set(DIY.getInstance().enableSkNewUi());
    }

    /**
     * The espresso and new-UI journeys check only the mobile number before registering; the
     * general journey runs every rule in isValidInput.
     */
    private boolean isFormValid() {
        if (DIY.getInstance().isEspresso() || enableSkNewUi.get()) {
            return isValidMobile();
        } else {
            return isValidInput();
        }
    }

    /**
     * Sends an Adjust event whose token depends on the journey. It is called after a successful
     * espresso registration, when the OTP has been sent.
     */
    public void adjustOtpEvent() {
        String _label = "bs9gzs";
        if (DIY.getInstance().isEspresso()) {
            _label = "2b6w7t";
        }
        AdjustEvent adjustEvent = new AdjustEvent(_label);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Sends an Adjust event whose token depends on the journey; it is called after UpdateUser
     * succeeds.
     */
    public void adjustRegisterOtherDetailsEvent() {
        String _label = "d2vh03";
        if (DIY.getInstance().isEspresso()) {
            _label = "ohi81h";
        }
        AdjustEvent adjustEvent = new AdjustEvent(_label);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Asks the STS GenerateOTP endpoint to send an SMS to the journey's mobile number, posting an
     * empty body. Success raises alreadRegister. A bad-request status is shown as a mobile-exists
     * error, and other failures show the server's error text or a generic message.
     * onUpdateUserDetails calls this when the server reports status 5001.
     */
    public void callResend() {
        String host;
        String mt_url;

        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);
            try {

                host = DIYConfig.STS_END_POINT_API + "User/GenerateOTP?";
                // The journey's mobile value is appended to the query as it is, so a null value
                // becomes the text "null".
                mt_url = host + "username=" + ((DIY.getInstance().isEspresso() || enableSkNewUi.get()) ? espMobile.getValue() : mobile.getValue()) + "&channel=Sms";


                NetworkRepository.getInstance(getContext()).post(mt_url, "", new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        // A bad-request status is shown as mobile already registered, with
                        // mobileNoErrorAlert raised so the view can react.
                        if (response.getStatusCode() == Constants.RESULT_BAD_REQUEST) {
                            mobileNoError.setValue(StringHelper.getAppResources().getString(R.string.lang_mobile_exists));
                            mobileNoErrorAlert.setValue(true);
                        } else {
                            try {
                                // The failure body is expected to be JSON. If it parses but has no
                                // error key, nothing is shown; if it isn't JSON, the generic
                                // server error appears instead.
                                JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                if (jsonObject.has("error")) {
                                    // The message combines the status code and the server text,
                                    // for example status 500 with error "Timeout" becomes "500
                                    // Timeout".
                                    snackBarMessage.setValue(response.getStatusCode() + " " + jsonObject.getString("error"));
                                }
                            } catch (Exception e) {
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {


                            alreadRegister.setValue(true);

                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                // A non-success response shows the server's Result text when
                                // present and the generic server error otherwise.
                                if (jsonObject.has("Result")) {

                                    snackBarMessage.setValue(jsonObject.getString("Result"));
                                } else {
                                    snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                }
                            } catch (Exception e) {
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    }
                });
            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }

    }

    /**
     * Returns a new logger tagged with the register screen each time; callers set the event name
     * and send it themselves.
     */
    public GA4Logger getBaseLogger () {
        GA4Logger logger = new GA4Logger();
        logger.setScreeName("register");
        return logger;
    }

    /**
     * Fetches the relation list and has the repository deserialize it as List of TagData through
     * withType. Failure shows try-again, and being offline shows the offline alert.
     */
    public void getRelationships() {
        if (InternetUtils.getInstance(getContext()).available()) {
            String url;

            url = DIYConfig.API_END_POINT + "api/Customer/GetRelations";

            try {
                showProgress.setValue(true);
                NetworkRepository.getInstance(getContext()).getRaw(url, 112, new IConnectionListenerEx() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        if (response.isSuccess()) {
                            List<TagData> list = (List<TagData>) response.getResponse();
                            // Placeholder item with ID -1 whose name is the select-relationship
                            // text that isValidInput compares the chosen relations against.
                            TagData data = new TagData();
                            data.setID(-1);
                            data.setName(StringHelper.getAppResources().getString(R.string.lang_select_relationship));
                            data.setDescription(DIY.getInstance().getContext().getResources().getString(R.string.lang_select_relationship));
                            // Inserting at index 0 shifts every server entry down by one, so the
                            // placeholder is the first choice shown.
                            list.add(0, data);
                            relationList.setValue(list);
                        } else {
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }

                    @Override
                    public Type withType() {
                        // The anonymous TypeToken subclass keeps the generic element type, so the
                        // parser can build TagData items rather than plain maps.
                        return new TypeToken<List<TagData>>() {
                        }.getType();
                    }

                });
            } catch (Exception e) {
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Checks every rule without stopping at the first failure, so all error texts are set in one
     * pass, and returns false if any rule failed. For example, with espMobile "12345" and
     * everything else valid, only espMobileError is set and the method returns false. The espresso
     * branch checks mobile, optional email and city; the general branch checks name, mobile,
     * email, both relations and city.
     */
    public boolean isValidInput() {

        boolean isValidInput = true;
        if(DIY.getInstance().isEspresso() || enableSkNewUi.get()){
            if (espMobile.getValue() == null || !Utils.isValid10DigitMobile(espMobile.getValue())) {
                espMobileError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile));
                isValidInput = false;
            }

            // The email is skipped when the field is hidden or when the Google sign-in path has
            // turned isEmailValidate off.
            if (isEmailFieldVisble.getValue() && isEmailValidate.get()) {
                if (espEmail.getValue() == null || !Utils.isValidEmail(espEmail.getValue())) {
                    espEmailError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_email_message));
                    isValidInput = false;
                }
            }

            String typedCity = city.getValue();
            // A typed city passes only when it equals the chosen city's id. For example, typing
            // "Pune" passes only if selectedCity.getId() is "Pune".
            if(selectedCity==null || !typedCity.equals(selectedCity.getId())) {
                cityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
                isValidInput = false;
            }
        }else{ // Other than espresso application...
            // The name is trimmed before the check, so surrounding spaces alone do not make it
            // fail.
            if (name.getValue() == null || !Utils.isValidName(name.getValue().trim())) {
                nameError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_name));
                isValidInput = false;
            }

            if (mobile.getValue() == null || !Utils.isValid10DigitMobile(mobile.getValue())) {
                mobileNoError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile));
                isValidInput = false;
            }

            if (email.getValue() == null || !Utils.isValidEmail(email.getValue())) {
                emailError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_email_message));
                isValidInput = false;
            }
            // Both relation checks write to the same snackBarMessage. If both fail, the
            // mobile-relation message replaces the email-relation one.
            if(selectedEmailRelation.equals(StringHelper.getAppResources().getString(R.string.lang_select_relationship))) {
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_email_relation));
                isValidInput = false;
            }
            if(selectedMobileRelation.equals(DIY.getInstance().getContext().getResources().getString(R.string.lang_select_relationship))) {
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile_relation));
                isValidInput = false;
            }

            String typedCity = city.getValue();
            if(selectedCity==null || !typedCity.equals(selectedCity.getId())) {
                cityError.setValue(StringHelper.getAppResources().getString(R.string.uao_valid_city));
                isValidInput = false;
            }
        }
        return isValidInput;
    }

    /***
     * Only checks the applicant mobile number.
     */
    public boolean isValidMobile(){
        // Sets espMobileError when the number fails the ten-digit check and returns the outcome;
        // no other field is checked.
        boolean isValid = true;
        if (!Utils.isValid10DigitMobile(espMobile.getValue())) {
            espMobileError.setValue(StringHelper.getAppResources().getString(R.string.lang_valid_mobile));
            isValid = false;
        }
        return isValid;
    }

    // Below block of code is for new journey.


    public void onEspGoogleSignIn(){
        // Clears any earlier email error and turns off the typed-email check, so a sign-in link
        // can supply the email. espSocialMedia is raised only when the mobile and city rules pass.
        if(isMultiClick()) return;
        this.hideKeyPad.setValue(true);
        espEmailError.setValue(null);
        isEmailValidate.set(false);
        if(isValidInput()){
            espSocialMedia.setValue(true);
        }
    }

    /**
     * Resume-application click for the espresso journey.
     */
    public void onEspResumeAppClick(){
        if(isMultiClick()) return;
        this.hideKeyPad.setValue(true);
        // The view observes espLogin and handles resuming the application.
        espLogin.setValue(true);
    }

    /**
     * Resume logging for general user.
     */
    public void onLoginClick() {
        // Raises the login flag for the view and logs a resume_application event on the register
        // screen.
        if(isMultiClick()) return;
        this.hideKeyPad.setValue(true);
        login.setValue(true);
        GA4Logger logger = getBaseLogger();
        logger.setLogEventName("resume_application");
        logger.send();

    }

    /**
     * Validates through isFormValid, then posts the register request for the active journey. The
     * response is handled by journey: espresso success switches the screen to OTP entry, and
     * general success hands the body to register.
     */
    public void onRegisterClick() {
        this.hideKeyPad.setValue(true);

        if (isFormValid()) {
            if (InternetUtils.getInstance(getContext()).available()) {
                showProgress.setValue(true);
                try {

                    String host;

                    JSONObject jsonObject = new JSONObject();

                    // The espresso journey sends fixed Name and Email values with only the real
                    // mobile number; the real name and email go out later in onUpdateUserDetails.
                    if (DIY.getInstance().isEspresso() || enableSkNewUi.get()) {
                        host = DIYConfig.getEspressoRegisterUrl();
                        jsonObject.put("Name", "NA");
                        jsonObject.put("Email", "NA@sample.com");
                        jsonObject.put("Mobile", espMobile.getValue());
                    } else {
                        host = DIYConfig.getRegisterUrl();
                        jsonObject.put("Name", name.getValue());
                        jsonObject.put("Email", email.getValue());
                        jsonObject.put("Mobile", mobile.getValue());
                        // City is included only in the general journey's register request.
                        jsonObject.put("City", city.getValue());
                    }
                    jsonObject.put("EmailRelation", selectedEmailRelation);
                    jsonObject.put("MobileRelation", selectedMobileRelation);
                    jsonObject.put("ReferralCode", referralCode.getValue());
                    isValid.set(false);
                    NetworkRepository.getInstance(getContext()).post(host, jsonObject.toString(), new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse response) {
                            showProgress.setValue(false);
                            try {
                                isValid.set(true);
                                JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                if (jsonObject.has("Result")) {

                                    // StatusCode 5001 raises login and 5002 shows the Result text
                                    // as an email error; any other code shows the Result text.
                                    // onUpdateUserDetails handles 5001 by calling callResend
                                    // instead.
                                    if (jsonObject.getInt("StatusCode") == 5001) {
                                        login.setValue(true);
                                    } else if (jsonObject.getInt("StatusCode") == 5002) {
                                        // optString yields an empty string when Result has no
                                        // usable value, so the error field is still set.
                                        emailError.setValue(jsonObject.optString("Result"));
                                        emailErrorAlert.setValue(true);
                                    } else {
                                        snackBarMessage.setValue(jsonObject.optString("Result"));
                                    }
                                } else {
                                    snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                }
                            } catch (Exception e) {
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }

                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            showProgress.setValue(false);
                            if (response.isSuccess()) {
                                // Espresso success logs the start event, sends the OTP Adjust
                                // event, hides the mobile layout, locks the number, marks
                                // isRegister and shows a toast. It then parses the User out of the
                                // body.
                                if (DIY.getInstance().isEspresso() || enableSkNewUi.get()) { // Espresso
                                    registerLogger();
                                    adjustOtpEvent();
                                    espMobLayVisible.setValue(false);
                                    isMobileEditable.setValue(false);
                                    isRegister = true;
                                    Toast.makeText(DIY.getInstance().getContext(), StringHelper.getAppResources().getString(R.string.lang_otp_sent), Toast.LENGTH_SHORT).show();
                                    String data = (String) response.getResponse();
                                    if (data != null && data.length() > 0) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(data);
                                            // Result holds a JSON string rather than an object, so
                                            // it is read as text and then parsed into User.
                                            String result = jsonObject.getString("Result");
                                            user = (User) new JsonParser().parse(User.class, result);
                                        } catch (JSONException e) {
                                            Log.e("Error", e.getMessage());
                                        }
                                    }
                                } else { // General
                                    isValid.set(true);
                                    registerLogger();
                                    try {
                                        // Status 200 with a body marks the user as not yet valid,
                                        // while any other success status with a body marks them
                                        // valid. An empty body shows nothing on 200 and shows the
                                        // generic error otherwise.
                                        if (response.getStatusCode() == 200) {
                                            String data = (String) response.getResponse();
                                            if (data != null && data.length() > 0) {
                                                isValidUser = false;
                                                register.setValue(data);
                                            }
                                        } else {
                                            String data = (String) response.getResponse();
                                            if (data != null && data.length() > 0) {
                                                isValidUser = true;
                                                register.setValue(data);
                                            } else {
                                                snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                            }
                                        }
                                    } catch (Exception e) {
                                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                    }
                                }
                            } else {
                                // A non-success response shows the server's Result text when
                                // present; otherwise no message appears.
                                isValid.set(true);
                                try {
                                    JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                    if (jsonObject.has("Result")) {
                                        snackBarMessage.setValue(jsonObject.getString("Result"));
                                    }
                                } catch (Exception e) {
                                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                }
                            }
                        }
                    });


                } catch (Exception e) {
                    // Catches exceptions thrown while building the JSON body or starting the post,
                    // and restores the progress and button state.
                    showProgress.setValue(false);
                    isValid.set(true);
                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                }
            } else {
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
            }
        }
    }

    public void onResendClick() {
        if(isMultiClick()) return;

        this.hideKeyPad.setValue(true);
        // Only raises the resendOtp flag; the OTP request itself is made by callResend.
        resendOtp.setValue(true);
    }

    public void onUpdateUserDetailsClick() {
        // Turns the typed-email check back on before the multi-click guard, so the flag is reset
        // even for a click that is ignored.
        isEmailValidate.set(true);
        if(isMultiClick()) return;

        if (isValidInput()) {
            onUpdateUserDetails();
        }
    }

     /**
      * Current flow for new journey.
      */
     public void onUpdateUserDetails () {
         // Only the espresso and new-UI journeys post anything here; in the general journey this
         // method just hides the keypad.
         this.hideKeyPad.setValue(true);

         if (DIY.getInstance().isEspresso() || enableSkNewUi.get()) {
             if (InternetUtils.getInstance(getContext()).available()) {
                 showProgress.setValue(true);
                 try {

                     String host;


                     host = DIYConfig.API_END_POINT + "api/Customer/UpdateUser";

                     JSONObject jsonObject = new JSONObject();
                     jsonObject.put("Name", espName.getValue());

                     // A Google-linked account sends the Gmail address, otherwise the typed email
                     // is sent. IsEmailVerified mirrors the same flag, and when that flag is null,
                     // org.json put leaves the key out.
                     if(isSocialMediaLink.getValue()!=null && isSocialMediaLink.getValue()) {
                         jsonObject.put("Email", espGmailEmail.getValue());
                     }else {
                         jsonObject.put("Email", espEmail.getValue());
                     }
                     jsonObject.put("Mobile", espMobile.getValue());
                     jsonObject.put("IsEmailVerified", isSocialMediaLink.getValue());
                     jsonObject.put("City", city.getValue());

                     isValid.set(false);
                     NetworkRepository.getInstance(getContext()).post(host, jsonObject.toString(), new IConnectionListener() {
                         @Override
                         public void onFailure(ConnectionRequest request, NetworkResponse response) {
                             // On failure the Google link is dropped and the email field is shown
                             // again, so the user can type an email.
                             isSocialMediaLink.setValue(false);
                             isEmailFieldVisble.setValue(true);
                             showProgress.setValue(false);
                             try {
                                 isValid.set(true);
                                 JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                 if (jsonObject.has("Result")) {

                                     if (jsonObject.getInt("StatusCode") == 5001) { // Mobile Number is registered.
                                         callResend();
                                     } else if (jsonObject.getInt("StatusCode") == 5002) { // Email exists
                                         emailError.setValue(jsonObject.getString("Result"));
                                         emailErrorAlert.setValue(true);
                                     } else {
                                         snackBarMessage.setValue(jsonObject.getString("Result"));
                                     }
                                 } else {
                                     snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                 }
                             } catch (Exception e) {
                                 snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                             }
                         }

                         @Override
                         public void onResponse(ConnectionRequest request, NetworkResponse response) {
                             showProgress.setValue(false);
                             if (response.isSuccess()) {
                                 // Success logs personal_details_continue_click with user type na
                                 // and sends the Adjust details event before the user is parsed.
                                 GA4Logger logger = getBaseLogger();
                                 logger.setUserType("na");
                                 logger.setLogEventName("personal_details_continue_click");
                                 logger.send();
                                 adjustRegisterOtherDetailsEvent();
                                 if (DIY.getInstance().isEspresso() || enableSkNewUi.get()) {
                                     String data = (String) response.getResponse();
                                     if (data != null && data.length() > 0) {
                                         try {
                                             JSONObject jsonObject = new JSONObject(data);
                                             String result = jsonObject.getString("Result");
                                             // The user is parsed from Result, and its ID is then
                                             // taken from the same JSON's UserID. For example,
                                             // Result {"UserID":42} gives setID(42), and a missing
                                             // UserID gives 0.
                                             DIYGlobals.user = (User) new JsonParser().parse(User.class, result);
                                             // the address the e-mail verification mails, as the first journey keeps it
                                             DIYGlobals.userEmail = Boolean.TRUE.equals(isSocialMediaLink.getValue()) ? espGmailEmail.getValue() : espEmail.getValue();

                                             JSONObject resultJson = new JSONObject(result);
                                             DIYGlobals.user.setID(resultJson.optInt("UserID"));
                                             // Reached only when both parses succeed; a
                                             // JSONException is logged and leaves the dashboard
                                             // flag unchanged.
                                             showDashboard.setValue(true);

                                         } catch (JSONException e) {
                                             Log.e("Error", e.getMessage());
                                         }
                                     }
                                 }else {
                                     isValid.set(true);
                                     try {
                                         if (response.getStatusCode() == 200) {
                                             String data = (String) response.getResponse();
                                             if (data != null && data.length() > 0) {
                                                 isValidUser = false;
                                                 register.setValue(data);
                                             }
                                         } else {
                                             String data = (String) response.getResponse();
                                             if (data != null && data.length() > 0) {
                                                 isValidUser = true;
                                                 register.setValue(data);
                                             } else {
                                                 snackBarMessage.setValue(DIY.getInstance().getContext().getResources().getString(R.string.uao_alert_server_error));
                                             }
                                         }
                                     } catch (Exception e) {
                                         snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                     }

                                 }
                             } else {
                                 // A non-success response restores the button and shows the
                                 // server's Result text when it is present.
                                 isValid.set(true);
                                 try {
                                     JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                                     if (jsonObject.has("Result")) {
                                         snackBarMessage.setValue(jsonObject.getString("Result"));
                                     }
                                 } catch (Exception e) {
                                     snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                 }
                             }
                         }
                     });


                 } catch (Exception e) {
                     showProgress.setValue(false);
                     isValid.set(true);
                     snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                 }
             } else {
                 snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
             }
         }
     }

    public void onVerify() {
        if(isMultiClick()) return;
        this.hideKeyPad.setValue(true);
        // Only hides the keypad and raises onVerify for the view; no request is made here.
        onVerify.setValue(true);
    }

    /**
     * Logs open_account_start_click on the register screen. It is called from onRegisterClick's
     * success path in both journeys.
     */
    public void registerLogger() {
        GA4Logger logger = getBaseLogger();
        logger.setLogEventName("open_account_start_click");
        logger.send();
    }

}
