/*
 * Drives a settings row whose switch turns fingerprint two-factor login on or off, and shows it
 * checked only when a fingerprint is enrolled and a token other than "N/A" is stored in shared
 * preferences. A touch on the switch sets fingerprintPending, so while online only a user-made
 * change goes on to the confirmation dialog. The confirmation's onFailure branch acts on the
 * switch's new position: off sends a deactivation request answered in
 * TwoFactorDeactivationCallback, and on opens TwoFaDialog enrolment or the system settings. A
 * local "setMpinSwitch" broadcast re-syncs the switch, and the TwoFAIntro argument can start the
 * flow when the view is created.
 */
package app.twofa;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.SkRequestSender;
import app.binding.SwitchRowBinding;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import app.twofa2.ActionType;
import app.twofa2.TwoFaDialog;
import app.twofa2.CryptoHelper;
import account.CustomerSession;

import java.util.LinkedHashMap;

public class FingerprintAuthFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
    public static final int NO_REQUEST = 0;
    /**
     * Request code for the enrolment and settings screens, which are started through the parent
     * fragment.
     */
    private static final int FP_REQ = 100;

    public SwitchRowBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Set by a touch on the switch or by intro mode 1, and cleared in onCheckedChanged. One user
     * action therefore leads to at most one confirmation.
     */
    public boolean fingerprintPending;
    /**
     * Set by an intro request of mode 0 while online. FingerprintEnrollCallback checks it after a
     * successful activation.
     */
    public boolean enrollRequested = false;
    /**
     * While false, the enable path re-asserts the checked state after starting enrolment.
     */
    public boolean keepSwitchOn = false;
    public BroadcastReceiver receiver;
    public LocalBroadcastManager broadcastManager;

    /* ---------------- Lifecycle ---------------- */

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SwitchRowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_auth, container, false, null);

        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("setswitch")) {
                    intent.getBooleanExtra("setswitch", false);
                } else if (intent.hasExtra("setDataOnBack")) {
                    // Re-reads hardware, enrolment and the stored token to set the switch.
                    refreshSwitchState();
                }
            }
        };
        // Registered here and unregistered in onDestroy; a receiver left from an earlier
        // onCreateView on the same instance is unregistered first.
        broadcastManager.registerReceiver(receiver, new IntentFilter("setMpinSwitch"));

        // The touch listener sees the event before the switch handles it, so fingerprintPending is
        // already true when a user toggle reaches onCheckedChanged.
        binding.toggle.setOnTouchListener(this);
        binding.toggle.setOnCheckedChangeListener(this);

        // Underlines the subtitle both with a span over its whole text and with the paint flag.
        // Clicking it opens the TOTP page.
        SpannableString subtitle = new SpannableString(binding.subtitleText.getText().toString());
        subtitle.setSpan(new UnderlineSpan(), 0, subtitle.length(), 0);
        binding.subtitleText.setPaintFlags(binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.subtitleText.setText(subtitle);
        binding.subtitleText.setOnClickListener(new TotpClickListener(this));

        // Underlines the title in the same way. Clicking it opens the forgot-password screen.
        SpannableString title = new SpannableString(binding.titleText.getText().toString());
        title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.setText(title);
        binding.titleText.setOnClickListener(new ForgetPasswordClickListener(this));

        // With hardware but no enrolled fingerprint, any stored token is cleared and the switch
        // unchecked. Without hardware the whole row is hidden.
        if (CryptoHelper.getInstance().isFingerprintHardwareDetected(getContext())) {
            if (!CryptoHelper.getInstance().hasEnrolledFingerprints(getContext())) {
                CommonSharedPrefs.getInstance(getContext()).clearTwoFactorAuthFp();
                binding.toggle.setChecked(false);
            }
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
        }

        // The listeners are already attached, so a state change here also reaches
        // onCheckedChanged. Offline, that change shows the no-network alert.
        refreshSwitchState();

        // Bundle.getInt returns 0 for a missing key, so arguments without TwoFAIntro start the
        // mode 0 enable flow.
        if (getArguments() != null) {
            handleIntroRequest(getArguments().getInt("TwoFAIntro"));
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (receiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /* ---------------- UI State ---------------- */

    public final void refreshSwitchState() {
        // Checked only when hardware is present, a fingerprint is enrolled and the stored token is
        // not "N/A". In every other case the switch is unchecked and the token cleared.
        if (CryptoHelper.getInstance().isFingerprintHardwareDetected(getContext())
                && CryptoHelper.getInstance().hasEnrolledFingerprints(getContext())) {

            String token = CommonSharedPrefs.getInstance(getContext()).getTwoFactorAuthFp();
            binding.toggle.setChecked(!token.equals("N/A"));

        } else {
            binding.toggle.setChecked(false);
            CommonSharedPrefs.getInstance(getContext()).clearTwoFactorAuthFp();
        }
    }

    /**
     * Mode 1 clears the shared TwoFaDialog instance, marks the change as user-made and checks the
     * switch, so onCheckedChanged goes on to the confirmation. If the switch is already checked,
     * no change fires and fingerprintPending stays true until the next change. Mode 0 starts
     * enrolment directly. Any other mode, such as 2, returns at once.
     */
    public final void handleIntroRequest(int mode) {
        if (mode != 0) {
            if (mode == 1) {
                TwoFaDialog.getInstance();
                TwoFaDialog.instance = null;
                fingerprintPending = true;
                binding.toggle.setChecked(true);
            }
            return;
        }

        if (NetworkUtils.isOnline(getActivity())) {
            // Below API 23 neither enrolment nor settings opens, but enrollRequested is still set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CryptoHelper.getInstance().hasEnrolledFingerprints(getContext())) {
                    showFingerprintEnrollment();
                } else {
                    AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "Kindly Enroll Fingerprint in device");
                    // API 28 and up opens the fingerprint-enrolment screen; older versions open
                    // general settings. Either is started from the parent fragment, which receives
                    // the activity result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Intent intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
                        getParentFragment().startActivityForResult(intent, FP_REQ);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        getParentFragment().startActivityForResult(intent, FP_REQ);
                    }
                }
            }
            enrollRequested = true;
        } else {
            refreshSwitchState();
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * Configures a TwoFaDialog for fingerprint users, with SpOptionCallback as its option
     * listener, and shows it. Any exception, such as a null activity when the fragment is
     * detached, is swallowed and nothing is shown.
     */
    public final void showFingerprintEnrollment() {
        try {
            TwoFaDialog dialog = new TwoFaDialog();
            dialog.authType = ActionType.TWO_FA_FINGERPRINT_USER;
            dialog.stepListener = null;
            dialog.mode = 1;
            dialog.action = 2;
            dialog.dismissCallback = null;
            dialog.optionListener = new SpOptionCallback(this, dialog);


            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            dialog.show(ft, "finger_print_enrollment");
        } catch (Exception ex) {
            // intentionally ignored
        }
    }

    /**
     * Creates a non-cancelable, indeterminate progress dialog and keeps it in progressDialog so
     * dismissProgress can close it. A failure is logged, not thrown.
     */
    public final void showProgressDialog() {
        try {
            progressDialog = new ProgressDialog(getContext(), AppUtils.getInstance().progressbar_style_white);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.progressbar_background)
            );

            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            progressDialog.show();
        } catch (Exception e) {
            new ErrorLogger(getContext()).logError("displayProgressDialog", "Error", e, "MainActivity");
        }
    }

    /**
     * Static so the response callbacks can call it. It does nothing when the fragment has no
     * activity, the activity is finishing, or no dialog is showing.
     */
    public static void dismissProgress(FingerprintAuthFragment fragment) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Dialog dialog = fragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    /* ---------------- Touch & Click ---------------- */

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Any touch event on the switch sets the flag, including one that ends without a toggle;
        // the flag then stays set for the next check change. Returning false lets the switch still
        // handle the touch.
        if (v.getId() == R.id.fingerprint_switch) {
            fingerprintPending = true;
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.getInstance();
        if (buttonView.getId() != R.id.fingerprint_switch) return;

        // The offline check comes before the fingerprintPending check. Even a programmatic change
        // while offline therefore clears the flag, re-syncs the switch from stored state and shows
        // the alert.
        if (!NetworkUtils.isOnline(getActivity())) {
            fingerprintPending = false;
            refreshSwitchState();
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            return;
        }

        // A programmatic change while online stops here. A user change consumes the flag.
        if (!fingerprintPending) return;
        fingerprintPending = false;

        // onSuccess puts the switch back to the stored state. onFailure acts on whichever position
        // the switch holds when the dialog is answered.
        ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, false, 2,
                new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public final void onSuccess() {
                        refreshSwitchState();
                    }

                    @Override
                    public final void onFailure() {
                        if (!binding.toggle.isChecked()) {
                            // Switch turned OFF → deactivate fingerprint
                            String token = CommonSharedPrefs.getInstance(getActivity()).getTwoFactorAuthFp();
                            short type = (short) ActionType.TWO_FA_FINGERPRINT_USER.toValue();

                            // Checked again when the dialog is answered. Offline, only the alert
                            // is shown: the switch stays unchecked and the stored token is kept.
                            if (NetworkUtils.isOnline(getActivity())) {
                                showProgressDialog();

                                // LinkedHashMap keeps the parameters in insertion order. custId
                                // goes through Long.parseLong, so a non-numeric customerId throws
                                // NumberFormatException here.
                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                params.put("custId", Long.parseLong(CustomerSession.getInstance().customerId));
                                params.put("loginID", CustomerSession.getInstance().loginId);
                                params.put("deviceId", AppUtils.getInstance().getOrCreateImei(getActivity()));
                                params.put("twoFAId", token);
                                params.put("twoFAFlag", type);

                                // The reply goes to TwoFactorDeactivationCallback, which receives
                                // the type so it can decide whether to clear the stored token.
                                SkRequestSender request = new SkRequestSender(getContext(), params, 0x7D1,
                                        "https://mobile.broker.example/skleap/service/customer/twoFADeactivate",
                                        new TwoFactorDeactivationCallback(FingerprintAuthFragment.this, type));
                                request.sendPostRequest(1);
                            } else {
                                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                            }
                        } else {
                            // Switch turned ON → enroll fingerprint
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (CryptoHelper.getInstance().hasEnrolledFingerprints(getContext())) {
                                    showFingerprintEnrollment();
                                } else {
                                    AppUtils.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "Kindly Enroll Fingerprint in device");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        Intent intent = new Intent(Settings.ACTION_FINGERPRINT_ENROLL);
                                        getParentFragment().startActivityForResult(intent, FP_REQ);
                                    } else {
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        getParentFragment().startActivityForResult(intent, FP_REQ);
                                    }
                                }
                            }
                            // This branch found the switch checked, so normally no check-change
                            // event follows.
                            if (!keepSwitchOn) {
                                binding.toggle.setChecked(true);
                            }
                        }
                    }
                });
    }

    /**
     * Any result re-syncs the switch, whatever its request code. On API 23 and up with a
     * fingerprint now enrolled, it then opens enrolment.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshSwitchState();
        if (CryptoHelper.getInstance().hasEnrolledFingerprints(getContext())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showFingerprintEnrollment();
        }
    }

    /**
     * Handed to the enrolment dialog: the fingerprint it reads is registered through this row, and
     * the row's switch follows the outcome.
     */
    public static final class SpOptionCallback implements TwoFaDialog.PinListener {
        public final FingerprintAuthFragment authFragment;
        public final TwoFaDialog dialog;

        public SpOptionCallback(FingerprintAuthFragment authFragment, TwoFaDialog dialog) {
            this.authFragment = authFragment;
            this.dialog = dialog;
        }
    }
}
