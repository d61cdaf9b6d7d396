package parts.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import account.CustomerSession;
import app.auth.OtpVerificationFragment;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ServiceLocator;
import app.dialog.DialogManager;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ScripQueries;
import app.resources2.IdRes;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import parts.orders.OrderSupport;
import standin.device.AndroidKeyStoreProvider;
import standin.server.StandInServer;

/** The stand-in server and device key store for the login part's tests, and waiting on replies. */
final class Support {
    static final String CLIENT = "STANDIN1";
    static final String PASSWORD = "Stand@123";

    private Support() {
    }

    /** Starts the stand-in server, points the app at it and clears what a previous test left. */
    static StandInServer start() throws Exception {
        AndroidKeyStoreProvider.install();
        CommonSharedPrefs.instance = null;
        CustomerSession.instance = null;
        DialogManager.instance = null;
        // The main screen of an earlier test (never finished here) would get the second-factor dialog.
        ConfirmationDialogs.getInstance(null).dismiss();
        TwoFaDialog.instance = null;
        OtpVerificationFragment.instance = null;
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        StandInServer server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        OrderSupport.repliesOnMainThread(true);
        return server;
    }

    /** Closes what the test left on screen while its activities are alive, and stops the server. */
    static void stop(StandInServer server) throws Exception {
        ConfirmationDialogs.getInstance().dismiss();
        AppUtils.getInstance().dismissProgress();
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        OrderSupport.repliesOnMainThread(false);
        LpDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /**
     * Runs the main looper's due tasks one at a time until the condition holds (replies arrive on
     * it), letting the looper's clock follow real time: an alert dialog resizes itself on every
     * layout pass, so idling the looper while one shows never ends, and running tasks ahead of
     * their time would fire the screens' timers (the OTP countdown, the session timer) early.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; alert: " + alertMessage());
            }
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next != 0 && next <= SystemClock.uptimeMillis()) {
                looper.runOneTask();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            }
        }
    }

    /** The message of the alert on show, or null. */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(IdRes.msgTextView);
        return message == null ? null : message.getText().toString();
    }

    /** Presses the alert's button. */
    static void acknowledgeAlert() {
        ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn).performClick();
    }

    /** Waits until the activity has started the main screen. */
    static void waitForMainScreen(FragmentActivity activity) {
        boolean[] seen = {false};
        waitFor("the main screen", () -> {
            android.content.Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                seen[0] |= next.getComponent() != null
                        && next.getComponent().getClassName().equals(MainActivity.class.getName());
            }
            return seen[0];
        });
    }

    /** Loads the scrip masters from the stand-in, as the splash screen does, and opens the main screen. */
    static MainActivity openMainScreen() {
        BaseActivity splash = OrderSupport.loadScripMasters();
        // A user who has seen the two-factor intro (its dialog resizes itself on every layout pass).
        CommonSharedPrefs.getInstance(splash).saveFingerPrintIntroSeen(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The second-factor dialog on show in the activity, or null. */
    static TwoFaDialog twoFaDialog(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("2fa");
        return f instanceof TwoFaDialog && f.isAdded() ? (TwoFaDialog) f : null;
    }

    /** The screen the second-factor dialog shows (fingerprint, TOTP or OTP). */
    static Fragment twoFaScreen(TwoFaDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getChildFragmentManager().findFragmentByTag("2fa");
    }
}
