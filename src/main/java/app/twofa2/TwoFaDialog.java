/*
 * Shows the second-factor screen as a dialog fragment, hosting one of three child fragments
 * (fingerprint, TOTP or OTP) in its container. onCreateView reads session and device state to set
 * totpEnabled, fingerprintEnabled and authType, then calls showTwoFaScreen. That method picks the
 * child fragment and records the choice in twoFaStep; in mode 0 it also wires two buttons that
 * switch methods by calling it again. A code entered in a child fragment goes to registerDevice,
 * which makes an AES key and hands off to LoginRequestCallback through KeyStoreManager. Back press
 * runs handleDismiss, and a static instance is shared through getInstance and cleared in
 * onDestroy.
 */
package app.twofa2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.auth.FingerprintFragment;
import app.auth.OtpVerificationFragment;
import app.auth.TotpFragment;
import app.binding2.BaseTwoFaBinding;
import app.core.SkRequestSender;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FingerprintSuccessHandler;
import app.core.ShapeDrawableBuilder;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import com.renbevel.espressomobile.R;
import app.twofa.FingerprintAuthFragment;
import app.twofa.FingerprintEnrollCallback;

import account.CustomerSession;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import ipo.ui.StringHelper;

import network.NetworkUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.crypto.KeyGenerator;

public class TwoFaDialog extends DialogFragment {

    /**
     * Shared instance returned by getInstance; onDestroy resets it to null, so the next
     * getInstance call builds a new dialog.
     */
    public static TwoFaDialog instance = null;
    /**
     * Chooses the back-press behaviour in handleDismiss: 1 sends a logoff request, 0 finishes the
     * activity and those below it in its task, and any other value closes only the dialog. It is
     * also passed to the OTP fragment as its origin, and a value of 1 marks 2FA as completed in
     * prefs when the view is built.
     */
    public int action;
    public boolean totpEnabled = false;
    public boolean fingerprintEnabled = false;
    /**
     * In mode 0 the switch-method buttons are shown and a fingerprint token registers the device.
     * Any other mode hides the switch buttons and hands fingerprint tokens to optionListener
     * instead; mode 1 also hides the label text and forces fingerprint on.
     */
    public int mode;
    // 1 = fingerprint, 2 = TOTP, 3 = OTP
    public byte twoFaStep = 0;
    /**
     * Method requested when the view is built; onCreateView derives it from twoFaStep.
     */
    public ActionType authType;
    public BaseTwoFaBinding binding;
    /**
     * In mode 1 this must be a FingerprintAuthFragment.SpOptionCallback, because both the
     * fingerprint result and the back press cast it to that type.
     */
    public PinListener optionListener;
    public ResultListener resultCallback;
    public OptionsListener optionsCallback;
    public short retryCount = 0;
    public ConfirmationDialogs.ConfirmationCallback stepListener;
    /**
     * onDestroy removes this from handler, so a pending post doesn't run after the dialog is
     * destroyed.
     */
    public CountdownTimer pendingRunnable;
    public final Handler handler = new Handler();
    /**
     * Notified through a cast to FingerprintSuccessHandler on back press and when registerDevice
     * finds no network.
     */
    public DismissListener dismissCallback;
    public boolean pinVisible = false;
    public String pinValue = "";
    /**
     * Seconds handed to the OTP fragment's timer each time the OTP screen is shown.
     */
    public long timeoutSeconds = 60L;

    // Back press: logs off, closes the app or just closes the dialog, depending on the action
    public static void handleDismiss(TwoFaDialog dialog) {
        int currentAction = dialog.action;
        if (currentAction == 1) {
            try {
                // The logoff payload holds the device id, login id, customer id as a long, and the
                // channel code. A customerId that isn't a number makes parseLong throw before the
                // spinner is shown; the catch below drops the exception, so the back press then
                // has no effect.
                LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                AppUtils appUtils = AppUtils.getInstance();
                FragmentActivity activity = dialog.getActivity();
                hashMap.put("imei", appUtils.getOrCreateImei(activity));
                hashMap.put("login_id", CustomerSession.getInstance().loginId);
                hashMap.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                hashMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
                AppUtils.getInstance().showProgress(dialog.getActivity(), false, null);
                // Uses request code 2001; LogoutResponseHandler clears the stored profile and
                // closes this dialog only on a success status.
                new SkRequestSender(dialog.getActivity(), hashMap, 2001,
                        "https://mobile.trading.example/skleap/service/customer/leapLogoff",
                        new LogoutResponseHandler(dialog)).sendPostRequest(1);
            } catch (Exception e) {
            }
        } else if (currentAction == 0) {
            dialog.getActivity().finishAffinity();
        } else {
            // The listener is told first. Then, in mode 1, the fingerprint fragment's spinner is
            // stopped and its switch is turned off, so the switch does not stay on after the user
            // backs out.
            DismissListener listener = dialog.dismissCallback;
            if (listener != null) {
                ((FingerprintSuccessHandler) listener).onSuccess();
            }
            if (dialog.mode == 1) {
                FingerprintAuthFragment.SpOptionCallback spOptionCallback = (FingerprintAuthFragment.SpOptionCallback) dialog.optionListener;
                FingerprintAuthFragment.dismissProgress(spOptionCallback.authFragment);
                spOptionCallback.authFragment.binding.toggle.setChecked(false);
            }
            dialog.dismiss();
        }
    }

    public static TwoFaDialog getInstance() {
        if (instance == null)
            instance = new TwoFaDialog();
        return instance;
    }

    /**
     * Picks the first method that both its flag and the requested type allow, in the order
     * fingerprint, TOTP, OTP; OTP is the fallback and needs no flag. Example: type TWO_FA_TOTP
     * with totpEnabled false skips both checked branches and shows OTP, while type NONE with both
     * flags on shows fingerprint.
     */
    public final void showTwoFaScreen(ActionType type, ConfirmationDialogs.ConfirmationCallback callback) {
        if (fingerprintEnabled && (type == ActionType.NONE ||
                type == ActionType.TWO_FA_FINGERPRINT_USER)) {
            twoFaStep = 1;
            FingerprintFragment fingerprintFragment = new FingerprintFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("twofaode", mode);
            fingerprintFragment.setArguments(bundle);
            // Runs when the fingerprint fragment returns a token; an empty token is ignored.
            fingerprintFragment.listener = (
                    token -> {
                        if (!token.isEmpty()) {
                            // In mode 0 the token registers the device. Otherwise, if an option
                            // listener is set, the token drives the fingerprint switch in
                            // FingerprintAuthFragment.
                            if (mode == 0) {
                                registerDevice(this, getActivity(), ActionType.TWO_FA_FINGERPRINT_USER, token);
                            } else if (optionListener != null) {
                                FingerprintAuthFragment.SpOptionCallback spOptionCallback = (FingerprintAuthFragment.SpOptionCallback) optionListener;
                                if (token.isEmpty()) {
                                    spOptionCallback.authFragment.keepSwitchOn = true;
                                    spOptionCallback.authFragment.binding.toggle.setOnCheckedChangeListener(null);
                                    spOptionCallback.authFragment.binding.toggle.setChecked(false);
                                    spOptionCallback.authFragment.binding.toggle.setOnCheckedChangeListener(spOptionCallback.authFragment);
                                } else {
                                    // When connected, the token is hashed and sent to the
                                    // twoFARegister service with request code 2002, and
                                    // FingerprintEnrollCallback handles the reply. With no
                                    // network, an alert is shown instead.
                                    spOptionCallback.authFragment.keepSwitchOn = false;
                                    FingerprintAuthFragment.dismissProgress(spOptionCallback.authFragment);
                                    boolean connected = NetworkUtils.isConnected(spOptionCallback.authFragment.getActivity());
                                    if (connected) {
                                        spOptionCallback.authFragment.showProgressDialog();
                                        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                                        AppUtils.getInstance();
                                        String string = AppUtils.getInstance().getOrCreateImei(spOptionCallback.authFragment.getContext());
                                        long parseLong = Long.parseLong(CustomerSession.getInstance().customerId);
                                        if (!token.equals("")) {
                                            try {
                                                // The token is sent as the SHA-256 hex of its
                                                // ISO-8859-1 bytes; if hashing throws, it goes
                                                // unhashed. The same value is given to
                                                // FingerprintEnrollCallback.
                                                token = AppUtils.sha256Hex(token.getBytes(StandardCharsets.ISO_8859_1));
                                            } catch (Exception e) {
                                            }
                                            hashMap.put("custId", parseLong);
                                            hashMap.put("loginID", CustomerSession.getInstance().loginId);
                                            hashMap.put("deviceId", string);
                                            // twoFAFlag is the fingerprint type's numeric value,
                                            // narrowed to short.
                                            hashMap.put("twoFAFlag", (short) ActionType.TWO_FA_FINGERPRINT_USER.toValue());
                                            hashMap.put("twoFAId", token);
                                            hashMap.put("apkVersion", "esam1.0.49");
                                            new SkRequestSender(spOptionCallback.authFragment.getContext(), hashMap, 2002,
                                                    "https://mobile.trading.example/skleap/service/customer/twoFARegister",
                                                    new FingerprintEnrollCallback(spOptionCallback.authFragment, token)).sendPostRequest(1);
                                        }
                                    } else {
                                        DialogManager.getInstance(spOptionCallback.authFragment.getActivity()).showNoNetworkAlert();
                                    }
                                    // The dialog is closed whether or not the network call was
                                    // made; the switch is on only when the request was sent.
                                    spOptionCallback.dialog.dismiss();
                                    spOptionCallback.authFragment.binding.toggle.setChecked(connected);
                                }
                            }
                        }
                    }
            );
            fingerprintFragment.mode = "SPLASH";
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // Each branch replaces the container's content under the same tag "2fa" in the child
            // manager, so only one method screen is attached at a time.
            transaction.replace(R.id.container, fingerprintFragment, "2fa");
            transaction.commit();
        } else if (totpEnabled && (type == ActionType.NONE || type == ActionType.TWO_FA_TOTP)) {
            twoFaStep = 2;
            TotpFragment totpFragment = new TotpFragment();
            totpFragment.listener = totp -> registerDevice(this, getActivity(), ActionType.TWO_FA_TOTP, totp);
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.container, totpFragment, "2fa");
            transaction.commit();
        } else {
            twoFaStep = 3;
            // OtpVerificationFragment is a shared instance, so the origin, listener and timer set
            // here change the same object on every switch back to OTP.
            OtpVerificationFragment otpFragment = OtpVerificationFragment.getInstance();
            otpFragment.origin = action;
            otpFragment.listener = otp -> registerDevice(this, getActivity(), ActionType.TWO_FA_OTP, otp);
            OtpVerificationFragment.getInstance().updateTimer(timeoutSeconds);
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.container, otpFragment, "2fa");
            transaction.commit();
        }

        // Only mode 0 offers switching. The two buttons name the two methods not on screen, except
        // that the fingerprint button is hidden when there is no hardware and the current screen
        // is TOTP or OTP.
        if (mode == 0) {
            if (twoFaStep == 1) {
                binding.otherOptions.firstOption.setText("TOTP");
                binding.otherOptions.secondOption.setText("OTP");
            } else if (twoFaStep == 2) {
                CryptoHelper helper = CryptoHelper.getInstance();
                Context context = getContext();

                if (helper.isFingerprintHardwareDetected(context)) {
                    binding.otherOptions.firstOption.setText("FINGERPRINT");
                } else {
                    // Without fingerprint hardware, the first button is hidden and the second is
                    // centred; this needs the second button's parent to be a RelativeLayout, or
                    // the cast throws.
                    binding.otherOptions.firstOption.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.otherOptions.secondOption.getLayoutParams();
                    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.otherOptions.secondOption.setLayoutParams(relativeParams);
                }
                binding.otherOptions.secondOption.setText("OTP");
            } else {

                CryptoHelper helper = CryptoHelper.getInstance();
                Context context = getContext();

                if (helper.isFingerprintHardwareDetected(context)) {
                    binding.otherOptions.firstOption.setText("FINGERPRINT");
                } else {
                    binding.otherOptions.firstOption.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) binding.otherOptions.secondOption.getLayoutParams();
                    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    binding.otherOptions.secondOption.setLayoutParams(relativeParams);
                }
                binding.otherOptions.secondOption.setText("TOTP");
            }
            CustomTextView firstOption = binding.otherOptions.firstOption;
            CustomTextView secondOption = binding.otherOptions.secondOption;
            View secondPanel = binding.otherOptions.secondPanel;
            View firstPanel = binding.otherOptions.firstPanel;
            // Both panels and both buttons get a stroke in the colour of the theme's appTextStyle
            // attribute, with a width of 1.
            int borderColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.appTextStyle);
            ShapeDrawableBuilder borderDrawable = new ShapeDrawableBuilder(getActivity());
            borderDrawable.strokeColor = borderColor;
            borderDrawable.strokeWidth = 0x1;
            borderDrawable.applyCircleBackground(secondPanel);
            borderDrawable.applyCircleBackground(firstPanel);
            borderDrawable.applyCornerBackground(firstOption, android.R.color.transparent,
                    R.color.gray1, new float[]{60.0f, 60.0f, 60.0f, 60.0f});
            borderDrawable.applyCornerBackground(secondOption, android.R.color.transparent,
                    R.color.gray1, new float[]{60.0f, 60.0f, 60.0f, 60.0f});
            // Both click handlers read twoFaStep at click time, not when they are set. Each switch
            // re-enters showTwoFaScreen, which re-labels the buttons and sets new listeners.
            binding.otherOptions.firstOption.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first button goes from fingerprint to TOTP, and from TOTP or OTP
                            // to fingerprint. If the target method's flag is off, an alert is
                            // shown instead and the current screen stays.
                            if (twoFaStep == 1) {
                                if (totpEnabled) {
                                    showTwoFaScreen(ActionType.TWO_FA_TOTP, callback);
                                } else {
                                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Your TOTP is not enabled. We request you to complete the login process by entering OTP or Fingerprint (if enabled). Once logged in, you can enable TOTP from Settings.", "OK", -1, true, null);
                                }

                            } else if (twoFaStep == 2) {
                                if (fingerprintEnabled) {
                                    showTwoFaScreen(ActionType.TWO_FA_FINGERPRINT_USER, callback);
                                } else {
                                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Your Fingerprint is not enabled. We request you to complete the login process by entering OTP or TOTP (if enabled). Once logged in, you can enable Fingerprint from Settings.", "OK", -1, true, null);
                                }
                            } else {
                                if (fingerprintEnabled) {
                                    showTwoFaScreen(ActionType.TWO_FA_FINGERPRINT_USER, callback);
                                } else {
                                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Your Fingerprint is not enabled. We request you to complete the login process by entering OTP or TOTP (if enabled). Once logged in, you can enable Fingerprint from Settings.", "OK", -1, true, null);
                                }
                            }
                        }
                    }
            );
            binding.otherOptions.secondOption.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The second button goes from fingerprint or TOTP to OTP, which needs
                            // no flag, and from OTP to TOTP when TOTP is enabled.
                            if (twoFaStep == 1) {
                                showTwoFaScreen(ActionType.TWO_FA_OTP, callback);
                            } else if (twoFaStep == 2) {
                                showTwoFaScreen(ActionType.TWO_FA_OTP, callback);
                            } else {
                                if (totpEnabled) {
                                    showTwoFaScreen(ActionType.TWO_FA_TOTP, callback);
                                } else {
                                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Your TOTP is not enabled. We request you to complete the login process by entering OTP or Fingerprint (if enabled). Once logged in, you can enable TOTP from Settings.", "OK", -1, true, null);
                                }
                            }
                        }
                    }
            );
        } else {
            // Outside mode 0, the whole options layout is hidden.
            binding.getRoot().findViewById(R.id.layoutTwoFaOtherOptions).setVisibility(View.GONE);
        }
    }

    /**
     * Needs a network connection. Without one, it shows the no-network alert, stops the spinner
     * and notifies dismissCallback, which must then be a FingerprintSuccessHandler.
     */
    public static void registerDevice(final TwoFaDialog dialog, final FragmentActivity activity,
                                      final ActionType type, final String token) {
        try {
            if (NetworkUtils.isConnected(activity)) {
                AppUtils.getInstance().showProgress(dialog.getActivity(), false, null);
                KeyGenerator keyGenerator = null;
                try {
                    // Each call makes a fresh 256-bit AES key and stores it in AppConstants.aesKey
                    // before loadKeyPair starts. If getInstance or init throws, keyGenerator stays
                    // null, generateKey throws into the outer catch, and that catch only stops the
                    // spinner.
                    keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(256, new SecureRandom());
                } catch (Exception e) {
                }
                byte[] key = keyGenerator.generateKey().getEncoded();
                AppConstants.aesKey = key;
                // Upper-casing uses Locale.US, so the result doesn't depend on the device's
                // default locale (the Turkish dotted i, for example). LoginRequestCallback carries
                // the dialog, type, token and this manager into the next step.
                KeyStoreManager client = new KeyStoreManager(activity, Build.VERSION.SDK_INT, CustomerSession.getInstance().loginId.toUpperCase(Locale.US));
                client.loadKeyPair(new LoginRequestCallback(dialog, activity, type, token, client));
            } else {
                DialogManager.getInstance(activity).showNoNetworkAlert();
                AppUtils.getInstance().dismissProgress();
                ((FingerprintSuccessHandler) dialog.dismissCallback).onSuccess();
            }
        } catch (Exception e) {
            // Any failure on this path only stops the spinner; the dialog stays open.
            AppUtils.getInstance().dismissProgress();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        dismiss();
        FragmentManager fragmentManager = AppUtils.getInstance().activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        show(transaction, "twofa_dialog_config_changed");
    }

    @Override
    public final int getTheme() {
        // Portrait uses DialogTheme; landscape falls back to the default DialogFragment theme.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? R.style.DialogTheme : super.getTheme();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        // Back press skips the normal cancel and goes through handleDismiss.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                handleDismiss(TwoFaDialog.this);
            }
        };

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Runs on every layout pass and keeps the landscape width between 480 and 500 dp.
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Window w = dialog.getWindow();
                    Context context = getActivity();
                    try {
                        w.setGravity(Gravity.CENTER);
                        int width = w.getDecorView().getWidth();
                        WindowManager.LayoutParams layoutParams = w.getAttributes();
                        if (context != null) {
                            // Example: with a density factor of 2 the limits are 960 and 1000 px,
                            // so a decor 1200 px wide is set to 1000 and one 900 px wide is set to
                            // 960. With no activity attached, the attributes are left unchanged.
                            int maxWidthDp = AppUtils.getInstance().dpToPx(context.getResources(), 500);
                            int minWidthDp = AppUtils.getInstance().dpToPx(context.getResources(), 480);
                            if (width > maxWidthDp) {
                                layoutParams.width = maxWidthDp;
                            }
                            if (width < minWidthDp) {
                                layoutParams.width = minWidthDp;
                            }
                            w.setAttributes(layoutParams);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The transparent window background is applied only in landscape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        binding = (BaseTwoFaBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_2fa_new, viewGroup, false, null);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.closeButton.setVisibility(View.VISIBLE);
            // Landscape shows a close button and portrait shows a toolbar back arrow, each with
            // its own click listener.
            binding.closeButton.setOnClickListener(new ForwardClickListener(this));
        } else {
            Toolbar toolbar = binding.toolbar;
            toolbar.setContentInsetsAbsolute(0, 0);
            toolbar.setNavigationIcon(R.drawable.esp_back_arrow);
            toolbar.setNavigationOnClickListener(new ForwardClickListener2(this)
);
        }

        binding.toolbarText.setText("2FA");
        binding.subtitleText.setText(StringHelper.newStringBuilder("ID: ").append(CustomerSession.getInstance().customerId).toString());

        if (mode == 1) {
            binding.labelText.setVisibility(View.GONE);
        }

        // True only for "1" or "0", ignoring case; null or any other value gives false.
        totpEnabled = "1".equalsIgnoreCase(CustomerSession.getInstance().totp) || "0".equalsIgnoreCase(CustomerSession.getInstance().totp);
        // authType comes from twoFaStep, which this shared instance keeps from its last
        // showTwoFaScreen call. At 0, authType is left as it was. If authType is still null, no
        // type check in showTwoFaScreen matches, fingerprintEnabled below comes out false, and OTP
        // is shown.
        if (twoFaStep == 1) {
            authType = ActionType.TWO_FA_FINGERPRINT_USER;
        } else if (twoFaStep == 2) {
            authType = ActionType.TWO_FA_TOTP;
        } else if (twoFaStep == 3) {
            authType = ActionType.TWO_FA_OTP;
        }

        CryptoHelper helper = CryptoHelper.getInstance();
        Context context = getContext();

        // Without fingerprint hardware, the text "Fingerprint /" is removed from the label.
        if (!helper.isFingerprintHardwareDetected(context)) {
            String string = binding.labelText.getText().toString().replace("Fingerprint /", "");
            binding.labelText.setText(string);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Needs optionsLayout's parent to be a LinearLayout; the margins are in pixels.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) binding.otherOptions.optionsLayout.getLayoutParams();
            layoutParams.setMargins(0, 10, 0, 10);
            binding.otherOptions.optionsLayout.setLayoutParams(layoutParams);
        }

        if (action == 1) {
            CommonSharedPrefs.getInstance(getContext()).saveTwoFaCompleted(1);
        }

        // Fingerprint needs API 23 or later. Mode 1 forces it on. Otherwise it needs hardware, an
        // enrolled fingerprint, a stored fingerprint setting other than "N/A", and an authType of
        // NONE or fingerprint; for example, authType TWO_FA_TOTP leaves it false even on a capable
        // device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mode == 1) {
                fingerprintEnabled = true;
            } else {

                CryptoHelper helper1 = CryptoHelper.getInstance();
                Context context1 = getContext();
                if (helper1.isFingerprintHardwareDetected(context1)) {
                    CryptoHelper helper2 = CryptoHelper.getInstance();
                    Context context2 = getContext();
                    if (helper2.hasEnrolledFingerprints(context2) && !CommonSharedPrefs.getInstance(getActivity()).getTwoFactorAuthFp().equals("N/A")) {
                        fingerprintEnabled = authType == ActionType.NONE || authType == ActionType.TWO_FA_FINGERPRINT_USER;
                    } else {
                        fingerprintEnabled = false;
                    }
                } else {
                    fingerprintEnabled = false;
                }
            }
        } else {
            fingerprintEnabled = false;
        }
        // Must run after binding exists and after the flags and authType above are set, since
        // showTwoFaScreen reads all of them.
        showTwoFaScreen(authType, stepListener);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the singleton lets getInstance create a fresh dialog next time.
        instance = null;

        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks fingerprint availability each time the dialog resumes. Unlike onCreateView it
        // ignores authType, so a dialog opened on TOTP or OTP can then switch to fingerprint. Only
        // the flag changes; the current screen stays.
        if (isAdded()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mode == 1) {
                    fingerprintEnabled = true;
                } else {

                    CryptoHelper helper = CryptoHelper.getInstance();
                    Context context = getContext();

                    if (helper.isFingerprintHardwareDetected(context)) {
                        CryptoHelper helper1 = CryptoHelper.getInstance();
                        Context context1 = getContext();
                        if (helper1.hasEnrolledFingerprints(context1) && !CommonSharedPrefs.getInstance(getActivity()).getTwoFactorAuthFp().equals("N/A")) {
                            fingerprintEnabled = true;
                        } else {
                            fingerprintEnabled = false;
                        }
                    } else {
                        fingerprintEnabled = false;
                    }
                }
            } else {
                fingerprintEnabled = false;
            }
        }
    }

    /**
     * These interfaces are empty; fields declared with them are cast to concrete classes where
     * used, such as optionListener to SpOptionCallback and dismissCallback to
     * FingerprintSuccessHandler.
     */
    public interface OptionsListener {}

    public interface ResultListener {}

    public interface PinListener {}

    public interface DismissListener {}
}
