/*
 * Verifies a one-time password sent by SMS for a user name, then sends the user on to the next
 * screen. onCreateView reads the arguments into fields and builds an OTPViewModel. It requests a
 * code unless the arguments mark the user as already verified, wires the LiveData observers and
 * starts a one-minute resend countdown. A submit runs onVerifyClick, which exchanges the code for
 * a token and then either parses the user from the supplied registration JSON or fetches it over
 * OData. It shares results through DIYGlobals (user, application, accountApplication). For non-DSA
 * users it saves the user locally and starts a sync, whose progress broadcast at 100 leads to
 * fetchApplication or showDashboard.
 */
package com.cynolin.uao.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOActivatedActivity;
import com.cynolin.uao.UAOSummaryActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.blur.Blurr;
import com.cynolin.uao.databinding.FragmentOtpverificationDialogBinding;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Application;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.PartyPerson;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.model.SystemSetting;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.User;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.ViewUtils;
import com.cynolin.uao.viewmodel.OTPViewModel;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import network.ConnectionRequest;

import json.JsonParser;
import database.DatabaseHelper;
import database.DatabaseRepository;

import odata.ExpandOption;
import odata.FilterClause;
import odata.FilterNode;
import odata.FilterOperator;
import odata.LogicalOperator;
import odata.ODataQuery;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Full-screen dialog fragment whose host activity must be a CommonActivity, because the observers
 * and offline path cast the context to it for messages, the progress dialog and hiding the keypad.
 */
public class OTPVerificationDialog extends DialogFragment {

    /**
     * Data-binding object for the dialog layout, created in onCreateView; the countdown and blur
     * code read its countDown and resendOtp views.
     */
    private FragmentOtpverificationDialogBinding binding;
    /**
     * Arguments for this dialog, taken from the constructor or, after recreation through the
     * no-argument constructor, from getArguments in onCreate.
     */
    private Bundle bundle;
    /**
     * Setting keys deleted through SystemSetting once the sync broadcast reports 100 percent.
     */
    public static String NETWORK_CREDENTIAL = "NetworkCredentials";
    public static String SFTP_CREDENTIAL = "SftpCredentials";


    private OTPViewModel viewModel;

    /**
     * True when the arguments ask for OTP during registration; verification then builds the user
     * from userJson instead of querying the server.
     */
    private boolean isRegistration = false;

    private String UserName = "";
    /**
     * Registration response JSON whose "Result" member holds the user; it stays empty if the
     * argument is absent, which makes registration verification show the server error.
     */
    private String userJson = "";
    private String customerName;
    /**
     * When the arguments mark the OTP as already verified, no code is requested on opening.
     */
    private boolean isValidUser;
    /**
     * Current resend countdown; it is replaced each time a new countdown starts and is cancelled
     * on dismiss.
     */
    private CountDownTimer countDownTimer;

    /**
     * Argument keys read in onCreateView; each is applied only if present, so missing keys leave
     * the field defaults.
     */
    public static String OTP_FOR_REGISTER = "extra_otp_for_registration";
    public static String EXTRA_USERNAME = "extra_username";
    public static String EXTRA_USER_RESPONSE = "extra_user_response";
    public static String EXTRA_CUSTOMER_NAME = "extra_customer_response";

    public static String EXTRA_IS_OTP_VERIFIED = "extra_is_otp_verified";
    /**
     * PAN value from the "Pan" argument, forwarded to WelcomeActivity only when it is non-null and
     * non-empty.
     */
    private String panNumber;
    /**
     * Set on every countdown tick and cleared in onFinish; the sendOTP observer reads it to decide
     * whether a running timer must be cancelled first.
     */
    private boolean isRunning = false;

    /**
     * Chooses the espresso primary colour when DIY reports espresso mode, otherwise the default
     * primary colour; the countdown uses it for an enabled resend button.
     */
    public @ColorInt
    int getPrimaryColor() {
        return DIY.getInstance().isEspresso() ?
                ContextCompat.getColor(getActivity(), R.color.uao_espresso_colorPrimary) :
                ContextCompat.getColor(getActivity(), R.color.uao_colorPrimary);
    }


    /**
     * Needed so the system can recreate the fragment; onCreate then reads the arguments back.
     */
    public OTPVerificationDialog() {
    }

    /**
     * The arguments are held in a field and also set with setArguments, so they are
     * restored if the system recreates the fragment.
     */
    public OTPVerificationDialog(Bundle bundle) {
        this.bundle = bundle;
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers recreation, where the field was never set but the saved arguments remain.
        if (bundle == null) bundle = getArguments();
        int style = DialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.full_screen_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the activity's inflater rather than the one passed in, with no binding
        // component.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_otpverification_dialog, container, false, null);
        if (bundle != null) {
            // Each extra is read only when its key exists, so a partial bundle keeps the other
            // defaults, such as "" for the user name.
            if (bundle.containsKey(OTP_FOR_REGISTER)) {
                isRegistration = bundle.getBoolean(OTP_FOR_REGISTER);
            }

            if (bundle.containsKey(EXTRA_USERNAME)) {
                UserName = bundle.getString(EXTRA_USERNAME, "");
            }

            if (bundle.containsKey(EXTRA_CUSTOMER_NAME)) {
                customerName = bundle.getString(EXTRA_CUSTOMER_NAME);

            }

            if (bundle.containsKey(EXTRA_USER_RESPONSE)) {
                userJson = bundle.getString(EXTRA_USER_RESPONSE, "");
            }

            if (bundle.containsKey(EXTRA_IS_OTP_VERIFIED)) {
                isValidUser = bundle.getBoolean(EXTRA_IS_OTP_VERIFIED, false);
            }

            if (bundle.containsKey("Pan")) {
                panNumber = bundle.getString("Pan");
            }

        }

        // The view model is built directly, not through a provider, so it lives only as long as
        // this view.
        viewModel = new OTPViewModel();
        binding.setItem(viewModel);


        // Copies the argument values into the view model, where the request and verify code reads
        // the user name back.
        viewModel.setRegistration(isRegistration);
        viewModel.setUserName(UserName);
        viewModel.setUserJson(userJson);

        binding.setItem(viewModel);
        // A fresh dialog requests an OTP at once; a caller that passes the verified flag skips
        // that request.
        if (!isValidUser) {
            callResend(false);

        }

        // Observers are attached before the countdown starts so clicks made during the countdown
        // are handled.
        setupLiveDataComponents();
        countDownTimer();

        return binding.getRoot();

    }

    /**
     * Asks the server to send an OTP by SMS for the current user name. Every caller here passes
     * false, so a successful request also clears the view model's isResend flag. Being offline
     * only shows the offline message, and no progress is shown then.
     */
    private void callResend(final boolean fromLogin) {
        if (InternetUtils.getInstance(getContext()).available()) {
            // Progress is shown before the request, and each callback and the catch clear it
            // again.
            viewModel.showProgress.setValue(true);
            try {

                // The user name is URL-encoded before it is joined into the query string.
                final String baseUrl = DIYConfig.STS_END_POINT_API + "User/GenerateOTP";
                // For user "a b" this builds "username=a+b&channel=Sms", appended to the
                // GenerateOTP URL after "?".
                final String params =
                        "username=" + URLEncoder.encode(viewModel.getUserName(), "UTF-8")
                                + "&channel="
                                + "Sms";

                String url = baseUrl + "?" + params;
                // The request is a POST with an empty body; the parameters travel only in the
                // query string.
                NetworkRepository.getInstance(getContext())
                        .post(url, "", new IConnectionListener() {
                            @Override
                            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                viewModel.showProgress.setValue(false);

                                Toast.makeText(getContext(),
                                        getContext().getResources().getString(R.string.uao_alert_server_error),
                                        Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                viewModel.showProgress.setValue(false);
                                isResendOTP = true;
                                if (response.isSuccess()) {
                                    // fromLogin is false for every call here, so isResend is
                                    // always cleared on success.
                                    if (!fromLogin) {
                                        viewModel.isResend.set(false);

                                    }
                                    Toast.makeText(getContext(),
                                            getContext().getResources().getString(R.string.uao_resend_sms),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getContext(),
                                            getContext().getResources().getString(R.string.uao_alert_server_error),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            } catch (Exception e) {
                // Reached when encoding or building the request throws; it clears progress and
                // shows the server error as a snackbar instead of a toast.
                viewModel.isValid.set(true);
                viewModel.showProgress.setValue(false);
                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));

            }
        } else {
            // The offline message is skipped when the fragment is no longer attached to a context.
            if (getContext() != null)
                ((CommonActivity) getContext()).showMsg(getContext().getResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Connects view-model LiveData to fragment actions, observed with this fragment as the
     * lifecycle owner, so they stop when it is destroyed.
     */
    private void setupLiveDataComponents() {
        // Snackbar text is shown through the host CommonActivity, and is dropped when the fragment
        // is detached.
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (getActivity() != null)
                    ((CommonActivity) getActivity()).showMsg(value);
            }
        });

        // Validates the code before verifying: only 4 or 6 characters pass, so "12345" or null
        // shows the enter-OTP message. Both branches reset submit to false so the same true value
        // is not acted on again.
        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {

                if (submit) {
                    if ((viewModel.getTokenCode() == null || !(viewModel.getTokenCode().length() == 6 || viewModel.getTokenCode().length() == 4))) {
                        viewModel.snackBarMessage.setValue(getString(R.string.lang_enter_otp));
                        viewModel.submit.setValue(false);
                    } else {
                        ViewUtils.hideKeyboard(getContext(), getView());
                        onVerifyClick();
                        viewModel.submit.setValue(false);
                    }
                }


            }
        });

        // Maps the progress flag to the host's progress dialog; with no activity attached the
        // change is ignored.
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (getActivity() != null) {
                    if (progress) {
                        ((CommonActivity) getActivity()).showProgressDialog();
                    } else {
                        ((CommonActivity) getActivity()).dismissProgressDialog();
                    }
                }
            }
        });

        // Any value posted to backPressed closes the dialog, whether true or false.
        viewModel.backPressed.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismiss();
            }
        });

        // Any value posted to navigateDashboard goes to the welcome screen.
        viewModel.navigateDashboard.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showDashboard();
            }
        });

        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                if (submit) onVerifyClick();
            }
        });

        // Hides the keypad only for a true value while an activity is attached.
        viewModel.hideKeyPad.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean keyboardFlag) {
                if (keyboardFlag && getActivity() != null)
                    ((CommonActivity) getActivity()).hideKeypad();
            }
        });


        // Handles a resend request by restarting the countdown with a new OTP request; resetting
        // sendOTP to false keeps a redelivered true value from resending again.
        viewModel.sendOTP.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sendOTP) {
                if (sendOTP) {
                    // A running timer is cancelled first so two timers do not both update the
                    // countdown text and button.
                    if (isRunning) {
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                    }
                    onResendClick();
                    countDownTimer();
                    viewModel.sendOTP.setValue(false);
                }
            }
        });


    }

    /**
     * Hides the keypad through the host activity, then requests a new code with the same path as
     * the first request.
     */
    private void onResendClick() {
        ((CommonActivity) getContext()).hideKeypad();
        callResend(false);
    }

    // Resend stays disabled for the first 20 seconds of the one-minute countdown.
    private void countDownTimer() {
        // Runs for 60000 ms with a tick each 1000 ms, showing the remaining whole seconds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                isRunning = true;
                binding.countDown.setVisibility(View.VISIBLE);
                binding.countDown.setTextColor(getResources().getColor(R.color.White));
                binding.countDown.setText(millisUntilFinished / 1000 + " seconds remaining");
                // For example, 45 seconds left gives 45 > 40, so the button is greyed and
                // disabled; at 40 seconds left it gets the primary colour and is enabled.
                if (millisUntilFinished / 1000 > 40) {
                    binding.resendOtp.setBackgroundColor(getResources().getColor(R.color.uao_disabled_button_sk));
                    binding.resendOtp.setEnabled(false);
                } else {
                    binding.resendOtp.setBackgroundColor(getPrimaryColor());
                    binding.resendOtp.setEnabled(true);
                }
            }

            // At the end the text is hidden and resend stays enabled until a new countdown starts.
            public void onFinish() {
                isRunning = false;
                binding.resendOtp.setBackgroundColor(getPrimaryColor());
                binding.countDown.setVisibility(View.GONE);
                binding.resendOtp.setEnabled(true);
            }
        }.start();
    }

    /**
     * Gives default ViewModel factories no creation extras; OTPViewModel itself is built directly
     * in onCreateView.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    private boolean isResendOTP = false;

    /**
     * Exchanges the entered code for a token, then resolves the user. DSA users post the OTP grant
     * with OkHttp and check the status code. Others go through NetworkRepository.login. On
     * success, registration parses userJson and other flows call getUserInfo. Any exception while
     * building the request clears progress and shows the server error.
     */
    private void onVerifyClick() {
        // Repeats the length rule from the submit observer, so direct calls also reject codes that
        // are not 4 or 6 characters long.
        if (viewModel.getTokenCode() == null || !(viewModel.getTokenCode().length() == 6 || viewModel.getTokenCode().length() == 4)) {
            Toast.makeText(getActivity(),
                    getContext().getResources().getString(R.string.lang_alert_otp_error),
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (InternetUtils.getInstance(getContext()).available()) {
            viewModel.showProgress.setValue(true);
            try {
                // LinkedHashMap keeps insertion order, so the form fields are sent in the order
                // they are put.
                LinkedHashMap<String, String> authMap = new LinkedHashMap();

                authMap.put("client_id", "YOUR_CLIENT_ID");
                authMap.put("client_secret", "YOUR_CLIENT_SECRET");
                authMap.put("grant_type", "otp");
                authMap.put("code", viewModel.getTokenCode());
                authMap.put("username", viewModel.getUserName());
                authMap.put("channel", "Sms");
                // Scopes are sent as one space-separated value.
                authMap.put("scope", "openid profile gravithy.onboard.api gravithy.onboard.odata offline_access api.user mobiliteam.services");

                // Refresh-token grant fields handed to login alongside the OTP grant.
                LinkedHashMap<String, String> loginMap = new LinkedHashMap();

                loginMap.put("grant_type", "refresh_token");
                loginMap.put("client_id", "YOUR_CLIENT_ID");
                loginMap.put("client_secret", "YOUR_CLIENT_SECRET");

                if (DIY.getInstance().isDSA()) {
                    // DSA users post the OTP grant straight to the token endpoint.
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (String key : authMap.keySet()) {
                        String val = authMap.get(key);
                        // A null value throws here and falls to the outer catch, which shows the
                        // server error.
                        Objects.requireNonNull(val);
                        formBuilder.add(key, val);
                    }

                    FormBody formBody = formBuilder.build();
                    Request.Builder rbuilder = new Request.Builder();

                    rbuilder.url(DIYConfig.STS_END_POINT);
                    rbuilder.post(formBody);
                    // OkHttp callbacks run off the main thread, so LiveData setValue and UI work
                    // are posted to this main-looper handler.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // The call goes through a new client from the repository, wrapped so Firebase
                    // Performance records it.
                    FirebasePerfOkHttpClient.enqueue(NetworkRepository.getInstance(getContext()).requestNewClient().newCall(rbuilder.build()), new Callback() {
                        @Override
                        public void onFailure(Call request, IOException e) {
                            // postValue is used here because this callback is not on the main
                            // thread.
                            viewModel.showProgress.postValue(false);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.showProgress.setValue(false);
                                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call request, Response response) throws IOException {
                            // Only the status code is used, so the response is closed at once
                            // before the main-thread work.
                            int errorCode = response.code();
                            response.close();

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.showProgress.setValue(false);

                                    // The code is checked with the repository's GET rule; anything
                                    // that fails it shows the OTP error.
                                    if (NetworkRepository.validate(NetworkRepository.NetworkHttpMethod.GET, errorCode)) {
                                        // On the DSA path a registration user is parsed from
                                        // userJson and the dashboard opens with no local save or
                                        // sync.
                                        if (isRegistration) {
                                            if (userJson != null && userJson.length() > 0) {
                                                try {
                                                    // userJson must be a JSON object whose "Result"
                                                    // member is read as a string and parsed into a User;
                                                    // a parse failure shows the server error.
                                                    JSONObject jsonObject = new JSONObject(userJson);
                                                    String userData = jsonObject.getString("Result");
                                                    DIYGlobals.user = (User) new JsonParser().fromJson(User.class, userData);
                                                    showDashboard();

                                                } catch (Exception e) {
                                                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                                }

                                            } else {
                                                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                            }
                                        } else {
                                            // Login flows look the user up on the server by user
                                            // name.
                                            getUserInfo();
                                        }
                                    } else {
                                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.lang_alert_otp_error));
                                    }

                                }
                            });

                        }
                    });
                } else {
                    // Non-DSA path: the repository performs the OTP login with both grant maps and
                    // reports back on its listener.
                    NetworkRepository
                            .getInstance(getContext())
                            .login(DIYConfig.STS_END_POINT, authMap, loginMap, null, new IConnectionListener() {
                                @Override
                                public void onFailure(ConnectionRequest request, NetworkResponse response) {
                                    // isValid is set back to true on failure, as in the other
                                    // error paths, and the OTP error is shown as a toast.
                                    Log.i(this.getClass().getSimpleName(), "" + response.isSuccess());
                                    viewModel.showProgress.setValue(false);
                                    viewModel.isValid.set(true);

                                    Toast.makeText(getContext(),
                                            getContext().getResources().getString(R.string.lang_alert_otp_error),
                                            Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onResponse(ConnectionRequest request, NetworkResponse response) {
                                    // Here progress is left on after success; it is cleared by
                                    // later failures or by the sync broadcast at 100.
                                    if (response.isSuccess()) {
                                        if (isRegistration) {
                                            if (userJson != null && userJson.length() > 0) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(userJson);
                                                    String userData = jsonObject.getString("Result");
                                                    DIYGlobals.user = (User) new JsonParser().fromJson(User.class, userData);
                                                    // The parsed user, and its PartyPerson when present,
                                                    // are saved to the local database before the sync
                                                    // starts.
                                                    DatabaseRepository dr = DIY.getInstance().getDatabaseRepository();
                                                    ((DatabaseHelper) dr).save(User.class, DIYGlobals.user);
                                                    if (DIYGlobals.user.getPartyPerson() != null) {
                                                        dr = DIY.getInstance().getDatabaseRepository();
                                                        ((DatabaseHelper) dr).save(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                                                    }
                                                    // The sync service's progress broadcast at 100 then
                                                    // opens the dashboard, since isRegistration is true.
                                                    startSync();
                                                } catch (Exception e) {
                                                    viewModel.showProgress.setValue(false);
                                                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                                }

                                            } else {
                                                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                                            }
                                        } else {
                                            getUserInfo();
                                        }

                                    } else {
                                        // An unsuccessful login clears progress without any
                                        // message.
                                        viewModel.showProgress.setValue(false);
                                        viewModel.isValid.set(true);
                                    }
                                }
                            });
                }

            } catch (Exception e) {
                viewModel.isValid.set(true);
                viewModel.showProgress.setValue(false);
                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * Fetches the active user over OData and continues the flow. Non-DSA users are stored locally
     * and synced; DSA users go to fetchApplication. An empty result, failure or parse error clears
     * progress and shows the server error.
     */
    private void getUserInfo() {
        List<FilterNode> filterNodes = new ArrayList<FilterNode>();
        FilterNode userName = new FilterNode(new FilterClause("Username", FilterOperator.eq, viewModel.getUserName()));
        filterNodes.add(userName);

        // Combines with the user-name clause through And, so only non-deleted rows named
        // viewModel.getUserName() match.
        FilterNode isDeleted = new FilterNode(LogicalOperator.And, new FilterClause("IsDeleted", FilterOperator.eq, false));
        filterNodes.add(isDeleted);

        // Sized array for toArray so setFilters receives FilterNode[] rather than Object[].
        FilterNode[] nodes = new FilterNode[filterNodes.size()];
        ODataQuery query = new ODataQuery(DIYConfig.ODATA_END_POINT);
        query.entitySet = TableEnum.User.name();
        query.setFilters(filterNodes.toArray(nodes));
        // Expands PartyPerson so the user arrives with its party record, saved below when present.
        query.addExpand(new ExpandOption(null, "PartyPerson"));

        String requestUrl = query.buildEncodedUrl();

        // Requests the entity set named after TableEnum.User, typed as User.
        NetworkRepository.getInstance(getContext()).getAll(User.class, requestUrl, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                viewModel.isValid.set(true);
                viewModel.showProgress.setValue(false);
                viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
            }

            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                // A response that is not a success clears the progress and shows the server error.
                if (response.isSuccess()) {
                    try {
                        List<User> result = (List<User>) response.getResponse();
                        // A null or empty list means no matching user and falls to the server
                        // error below.
                        if (result != null && result.size() > 0) {
                            // Only the first match is used; the filter is by user name, so any
                            // further rows are ignored.
                            DIYGlobals.user = result.get(0);
                            // Non-DSA users insert the user and PartyPerson and start a sync; the
                            // broadcast at 100 then calls fetchApplication because isRegistration
                            // is false.
                            if (!DIY.getInstance().isDSA()) {
                                DatabaseRepository dr = DIY.getInstance().getDatabaseRepository();
                                ((DatabaseHelper) dr).insert(User.class, DIYGlobals.user);
                                if (DIYGlobals.user.getPartyPerson() != null) {
                                    dr = DIY.getInstance().getDatabaseRepository();
                                    ((DatabaseHelper) dr).insert(PartyPerson.class, DIYGlobals.user.getPartyPerson());
                                }

                                startSync();
                            } else {
                                // DSA users skip the local save and sync and load their
                                // application at once.
                                fetchApplication();
                            }

                        } else {
                            viewModel.isValid.set(true);
                            viewModel.showProgress.setValue(false);
                            viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                        }
                    } catch (Exception e) {
                        viewModel.isValid.set(true);
                        viewModel.showProgress.setValue(false);
                        viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                    }
                } else {
                    viewModel.isValid.set(true);
                    viewModel.showProgress.setValue(false);
                    viewModel.snackBarMessage.setValue(getContext().getResources().getString(R.string.uao_alert_server_error));
                }
            }
        });
    }

    /**
     * Starts MasterSyncIntentService; the context check covers callbacks that arrive after the
     * fragment is detached.
     */
    private void startSync() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), MasterSyncIntentService.class);
            getContext().startService(intent);
        }
    }


    /**
     * Dismisses the dialog first, then opens WelcomeActivity with CLEAR_TOP and SINGLE_TOP so an
     * existing welcome screen is reused and the activities above it are closed.
     */
    private void showDashboard() {
        dismiss();

        Intent intent = new Intent(DIY.getInstance().getContext(), WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The PAN extra is added only for a non-null, non-empty value.
        if (panNumber != null && !panNumber.equals("")) {
            intent.putExtra("Pan", panNumber);
        }
        startActivity(intent);
    }

    /**
     * Loads the user's applications from the URL and class that DIYGlobals supplies. With at least
     * one result the first becomes the current application and showStepperActivity picks a screen;
     * with none the dashboard opens. An exception before the request clears progress without a
     * message.
     */
    private void fetchApplication() {
        try {
            String applicationURL = DIYGlobals.getApplicationURL();

            viewModel.showProgress.setValue(true);

            NetworkRepository.getInstance(getContext()).getAll(
                    DIYGlobals.getClassName(),
                    applicationURL, new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest request, NetworkResponse response) {
                            viewModel.showProgress.setValue(false);
                            viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                            viewModel.showProgress.setValue(false);
                        }

                        @Override
                        public void onResponse(ConnectionRequest request, NetworkResponse response) {
                            viewModel.showProgress.setValue(false);
                            if (response.isSuccess()) {

                                List<Application> applications = (List<Application>) response.getResponse();
                                // An unsuccessful response keeps the dialog open and only shows
                                // the server error.
                                if (applications.size() > 0) {
                                    DIYGlobals.application = applications.get(0);
                                    // The same first item is stored both as the generic
                                    // application and as an AccountApplication.
                                    DIYGlobals.accountApplication = (AccountApplication) applications.get(0);
                                    showStepperActivity();
                                } else {
                                    showDashboard();
                                }
                            } else {
                                viewModel.snackBarMessage.setValue(getString(R.string.lang_alert_server_error));
                            }
                        }
                    });
        } catch (Exception e) {
            viewModel.showProgress.setValue(false);

        }
    }

    /**
     * Chooses the next screen from the application's status ID: New opens UAOTabActivity with the
     * application ID, AccountOpened opens UAOActivatedActivity, and any other status opens
     * UAOSummaryActivity. NEW_TASK with CLEAR_TASK removes the earlier activities, so back does
     * not return to login. The dialog is dismissed afterwards.
     */
    private void showStepperActivity() {

        Application application = DIYGlobals.getApplication();
        Status newStatus = ApplicationStatusType.New.getStatus();
        Status completedStatus = ApplicationStatusType.AccountOpened.getStatus();

        // Status objects are compared by ID, so only the numeric status matters.
        if (application.getStatusID() == newStatus.getID()) {
            Intent intent = new Intent(DIY.getInstance().getContext(), UAOTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(AppStepperActivity.EXTRA_APPLICATION_ID, application.getID());
            startActivity(intent);
        } else if (application.getStatusID() == completedStatus.getID()) {
            Intent intent = new Intent(DIY.getInstance().getContext(), UAOActivatedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(DIY.getInstance().getContext(), UAOSummaryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        dismiss();
    }

    /**
     * Root view of the host window, blurred in onResume and unblurred in onPause and onDismiss.
     */
    private ViewGroup viewGroup;

    @Override
    public void onResume() {
        super.onResume();
        // Any earlier registration is removed before registering again on resume; the receiver
        // stays active while the dialog is paused and is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncProgressReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncProgressReceiver, new IntentFilter("sync.progress.receiver"));
        // The context is cast to FragmentActivity to reach its window's decor view.
        viewGroup = (ViewGroup) ((FragmentActivity) getContext()).getWindow().getDecorView().getRootView();
        // Blurs the screen behind the dialog with radius 10, sampling 8 and a fully transparent
        // tint, computed off the main thread and faded in over 500 ms.
        Blurr.with(getActivity()).radius(10).sampling(8).color(Color.argb(0, 0, 0, 0)).async().animate(500).onto(viewGroup);
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onResume so the receiver outlives neither the fragment
        // nor its sync callbacks.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncProgressReceiver);
        super.onDestroy();
    }

    /**
     * Adds no state of its own; onCreateView rebuilds the fields from the arguments, and the
     * countdown starts over.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Removes the blur whenever the dialog leaves the foreground; onResume applies it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        Blurr.delete(viewGroup);
    }


    /**
     * Listens for "sync.progress.receiver" broadcasts and acts only when "syncProgress" is 100. A
     * missing extra reads as 0 and values such as 50 are ignored.
     */
    private final BroadcastReceiver syncProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int value = intent.getIntExtra("syncProgress", 0);
            if (value == 100) {
                // Once the sync completes, both stored credential settings are deleted and
                // progress is cleared before navigating.
                SystemSetting.deleteSetting(NETWORK_CREDENTIAL);
                SystemSetting.deleteSetting(SFTP_CREDENTIAL);
                viewModel.showProgress.setValue(false);
                // Login flows continue to fetchApplication; registration goes straight to the
                // dashboard.
                if (!isRegistration) {
                    fetchApplication();
                } else {
                    showDashboard();
                }
            }
        }
    };

    /**
     * Removes the blur and stops the countdown before the default dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // An exception, such as a null timer when the view was never created, is swallowed so
        // super.onDismiss still runs.
        try {
            Blurr.delete(viewGroup);
            countDownTimer.cancel();
        } catch (Exception e) {

        }
        super.onDismiss(dialog);
    }



}
