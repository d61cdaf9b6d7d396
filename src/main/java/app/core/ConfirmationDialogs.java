package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.dialog.DialogManager;
import app.twofa2.ActionType;
import app.twofa2.TwoFaDialog;

/**
 * The second-factor gate in front of trading actions. An action runs at once when the session's
 * second factor is already verified; otherwise it waits while TwoFaDialog asks for the
 * fingerprint, TOTP or OTP, runs when the check succeeds (resetState) and is declined when the
 * dialog is closed or the check fails for good (dismissAll).
 */
public final class ConfirmationDialogs {

    private static ConfirmationDialogs instance;

    private WeakReference<Context> contextRef;
    private final ArrayList<ConfirmationCallback> waiting = new ArrayList<>();
    /** Set once the second factor has been verified in this process. */
    private boolean verified;
    private TwoFaDialog dialog;

    /**
     * What runs after the gate. The callers name the two outcomes in several ways; the gate calls
     * every "go ahead" name on success and every "stop" name on decline, so each implementation
     * overrides the one name of each that it uses.
     */
    public interface ConfirmationCallback {
        default void onConfirm() {
        }

        default void onConfirmed() {
        }

        default void onSuccess() {
        }

        default void onProceed() {
        }

        default void onRddRequired() {
        }

        default void onTransferConfirmed() {
        }

        default void onOpenReport() {
        }

        default void onCancel() {
        }

        default void onCancelled() {
        }

        default void onFailure() {
        }

        default void onDismissed() {
        }

        default void onDeclined() {
        }

        default void onRddDismissed() {
        }

        default void onTransferCancelled() {
        }

        default void onRefresh() {
        }
    }

    public interface Callback extends ConfirmationCallback {
    }

    public static ConfirmationDialogs getInstance() {
        if (instance == null) {
            instance = new ConfirmationDialogs();
        }
        return instance;
    }

    public static ConfirmationDialogs getInstance(Context context) {
        getInstance().contextRef = context != null ? new WeakReference<>(context) : null;
        return instance;
    }

    /**
     * Runs the callback now when skipWhenVerified is set and the second factor is verified;
     * otherwise asks for it first. Action 1 (the login's own check) always asks. The action
     * tells TwoFaDialog what its back button does: 1 logs off, 0 closes the app, 2 just closes.
     */
    public void showConfirmation(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        if (skipWhenVerified && verified && action != 1) {
            proceed(callback);
            return;
        }
        if (callback != null) {
            waiting.add(callback);
        }
        if (dialog == null) {
            ask(type, action, callback);
        }
    }

    public void confirm(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void confirmAction(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void show(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void verify(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void requestConfirmation(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void requestAuthorization(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void runWithConfirmation(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void checkAndProceed(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void checkAndRun(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void execute(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    public void refresh(ActionType type, boolean skipWhenVerified, int action, ConfirmationCallback callback) {
        showConfirmation(type, skipWhenVerified, action, callback);
    }

    /** Asks for the session's second factor, unless it is verified or already being asked for. */
    public void start() {
        if (!verified && !isPending()) {
            ask(ActionType.NONE, 1, null);
        }
    }

    /** True while the second-factor dialog is up or an action waits for it. */
    public boolean isPending() {
        return dialog != null || !waiting.isEmpty();
    }

    /** True when an action would have to wait for the second factor. */
    public boolean isConfirmationEnabled() {
        return !verified;
    }

    /** The second factor was verified: every waiting action runs. */
    public void resetState() {
        verified = true;
        dialog = null;
        ArrayList<ConfirmationCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (ConfirmationCallback callback : ready) {
            proceed(callback);
        }
    }

    /** Closes the dialog and declines every waiting action. */
    public void dismissAll() {
        closeDialog();
        ArrayList<ConfirmationCallback> declined = new ArrayList<>(waiting);
        waiting.clear();
        for (ConfirmationCallback callback : declined) {
            decline(callback);
        }
    }

    /** The session ended elsewhere: the dialog closes, nothing waiting runs, and the check is due again. */
    public void dismiss() {
        closeDialog();
        waiting.clear();
        verified = false;
    }

    /** Drops the waiting actions without running them. */
    public void clearPending() {
        waiting.clear();
    }

    public void showLimitEquityReportInfoDialog(String message, Context context) {
        DialogManager.getInstance(context).showSingleButtonAlert("Info", message, "OK", -1, true, null);
    }

    private void ask(ActionType type, int action, ConfirmationCallback callback) {
        Context context = contextRef != null ? contextRef.get() : null;
        FragmentActivity activity = context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing() ? (FragmentActivity) context : AppUtils.getInstance().activity;
        if (activity == null || activity.isFinishing()) {
            dismissAll();
            return;
        }
        TwoFaDialog twoFaDialog = TwoFaDialog.getInstance();
        twoFaDialog.authType = type;
        twoFaDialog.action = action;
        twoFaDialog.mode = 0;
        twoFaDialog.stepListener = callback;
        twoFaDialog.dismissCallback = new FingerprintSuccessHandler(activity);
        dialog = twoFaDialog;
        twoFaDialog.show(activity.getSupportFragmentManager(), "2fa");
    }

    private void closeDialog() {
        TwoFaDialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isAdded()) {
            shown.dismissAllowingStateLoss();
        }
    }

    private static void proceed(ConfirmationCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onConfirm();
        callback.onConfirmed();
        callback.onSuccess();
        callback.onProceed();
        callback.onRddRequired();
        callback.onTransferConfirmed();
        callback.onOpenReport();
    }

    private static void decline(ConfirmationCallback callback) {
        callback.onCancel();
        callback.onCancelled();
        callback.onFailure();
        callback.onDismissed();
        callback.onDeclined();
        callback.onRddDismissed();
        callback.onTransferCancelled();
        callback.onRefresh();
    }
}
