/*
 * Drives one fingerprint scan on API 23 and up and mirrors its state in an icon and a status text.
 * startListening creates a cancellation signal and registers this object as the callback. The
 * system callbacks then call showError, or post ShowStateTask on the UI thread for a success.
 * applyResultStyle applies an error or success style to the activity theme and starts
 * IconAnimationTask on a new thread, which steps the icon through frames via setIconForFrame.
 * Results reach the listener later through DialogActionTask, posted on the icon view.
 */
package fingerprint;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.StringRes;
import app.resources2.StyleRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

import resources.ResourceHelper;

public final class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    public final FingerprintManager fingerprintManager;
    public final ImageView icon;
    public final TextView statusText;
    public final FingerprintHelperListener listener;
    public final Activity activity;
    /**
     * Replaced on every startListening and set to null by stopListening; the dialog also cancels
     * it directly on success.
     */
    public CancellationSignal cancellationSignal;
    public final String screenName;
    /**
     * Set by stopListening before cancelling and cleared by startListening; only the splash-screen
     * branch of onAuthenticationError reads it.
     */
    public boolean aborted;


    /**
     * Implemented by the dialog; onAuthSuccess and onAuthError arrive delayed through
     * DialogActionTask, and onCancel arrives directly on a lockout error.
     */
    public interface FingerprintHelperListener {
        /**
         * Called when the sensor is locked out.
         */
        void onCancel();

        void onAuthSuccess();

        void onAuthError();
    }

    /**
     * Constructor for {@link FingerprintHelper}.
     *
     * @param fingerprintManager is the system service
     * @param icon               shows different fingerprint icons according to the authentication state
     * @param statusText         text indicator of the authentication status.
     */
    public FingerprintHelper(FragmentActivity activity, FingerprintManager fingerprintManager, ImageView icon, CustomTextView statusText, FingerprintHelperListener listener, String screenName) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.statusText = statusText;
        this.listener = listener;
        this.activity = activity;
        this.screenName = screenName;
    }

    /**
     * Maps frame numbers 0 to 3 and 5 to 9 to drawables, with frame 9 being the success image; a
     * frame without a branch leaves the current icon. The animation thread calls this every 25 ms.
     */
    public void setIconForFrame(int frame, Resources.Theme theme) {
        Drawable drawable = null;
        if (frame == 0) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_2, theme);
        } else if (frame == 1) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_3, theme);
        } else if (frame == 2) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_4, theme);
        } else if (frame == 3) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_5, theme);
        } else if (frame == 5) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_6, theme);
        } else if (frame == 6) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_7, theme);
        } else if (frame == 7) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_8, theme);
        } else if (frame == 8) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_finger_new_9, theme);
        } else if (frame == 9) {
            drawable = ResourceHelper.DrawableLoader.load(activity.getResources(), DrawableRes.ic_fingerprint_success, theme);
        }

        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }
    }

    /**
     * Applies the error or success style to the theme and animates the fingerprint icon.
     */
    public void applyResultStyle(boolean error) {
        Resources.Theme theme = activity.getTheme();
        if (error) {
            theme.applyStyle(StyleRes.fingerPrintErrorStyle, true);
        } else {
            theme.applyStyle(StyleRes.fingerPrintSuccessStyle, true);
        }
        // The animation runs off the calling thread so its 25 ms sleeps do not block it; the theme
        // passed along carries the style applied just above.
        new Thread(new IconAnimationTask(this, error, theme)).start();
    }

    /**
     * Show the authentication error messages.
     */
    public void showError(CharSequence result) {
        // The status text turns to the warning color before the error animation starts.
        statusText.setTextColor(statusText.getResources().getColor(ColorRes.warning_color));
        statusText.setText(result);
        applyResultStyle(true);
    }

    /**
     * Starts the authentication process. If the phone doesn't have a scanner or there are no fingerprints,
     * then don't authenticate.
     */
    public void startListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Without sensor hardware or an enrolled fingerprint, the method returns before
            // creating a signal, so no callback will arrive.
            boolean success = fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();

            if (!success) {
                return;
            }
            // Each scan gets its own signal so that a signal cancelled earlier does not affect it;
            // aborted is reset so this scan's errors are shown again.
            cancellationSignal = new CancellationSignal();
            aborted = false;

            // No crypto object, no flags and no handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);

        }
    }


    /**
     * Stops the running authentication. Marked as aborted first, so the cancel error that follows
     * is not shown.
     */
    public void stopListening() {
        if (cancellationSignal != null) {
            aborted = true;
            cancellationSignal.cancel();
            // Cleared so that a second call does nothing.
            cancellationSignal = null;
        }
    }


    //*********************************** FingerprintManager.AuthenticationCallback ************************************//

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errorString) {
        // Lockout errors, temporary or permanent, take the else branch, and a cancel error is
        // dropped entirely. Every other error is shown, and outside the splash screen the
        // listener's onAuthError also runs after 1.6 s.
        if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_LOCKOUT && errMsgId != FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {

                // The screen name is compared without case, so "Splash" also takes this branch.
                if ("splash".equalsIgnoreCase(screenName)) {
                    // on the splash screen the error is only shown while not aborted
                    if (!aborted)
                        showError(errorString);
                } else {
                    showError(errorString);
                    // Action 0 makes DialogActionTask call listener.onAuthError after 1600 ms.
                    // That leaves room for the error animation (9 frames of 25 ms, about 225 ms)
                    // and the 1 s hint reset that follows it.
                    icon.postDelayed(new DialogActionTask(this, 0), 1600);
                }
            }
        } else {

            // On lockout the listener is told first, and the error is then still shown with its
            // animation.
            if (listener != null) {
                listener.onCancel();
            }
            showError(errorString);

        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

        // Help hints reuse the error presentation, including the icon animation and the later hint
        // reset.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {

        // Unlike the error path, no listener call is posted here.
        showError(icon.getResources().getString(StringRes.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (activity != null) {

            // ShowStateTask action 0 sets the success text, plays the success animation and posts
            // the success callback 1.3 s later.
            activity.runOnUiThread(new ShowStateTask(this, 0));
        }
    }

}
