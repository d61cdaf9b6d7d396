package parts.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import account.CustomerSession;
import app.auth.OtpVerificationFragment;
import app.core.ConfirmationDialogs;
import app.core.ServiceLocator;
import app.dialog.DialogManager;
import app.resources2.IdRes;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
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
        ConfirmationDialogs.getInstance().dismiss();
        TwoFaDialog.instance = null;
        OtpVerificationFragment.instance = null;
        StandInServer server = StandInServer.startInProcess();
        System.setProperty(ServiceLocator.SERVER_PROPERTY, server.url());
        repliesOnMainThread(true);
        return server;
    }

    static void stop(StandInServer server) throws Exception {
        System.clearProperty(ServiceLocator.SERVER_PROPERTY);
        server.stop();
        repliesOnMainThread(false);
    }

    /**
     * On a device Retrofit answers on the main thread (its Android platform); on the JVM under
     * Robolectric it answers on OkHttp's threads, where the replies' views and dialogs can't be
     * touched. The app's Retrofit is given the device's behaviour for these tests.
     */
    private static void repliesOnMainThread(boolean on) throws ReflectiveOperationException {
        Field field = ServiceLocator.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, null);
        if (on) {
            Handler main = new Handler(Looper.getMainLooper());
            field.set(null, ServiceLocator.get().newBuilder().callbackExecutor(main::post).build());
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on it). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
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
