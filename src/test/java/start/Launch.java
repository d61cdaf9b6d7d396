package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowViewRootImpl;

import app.auth.TotpFragment;
import app.resources2.IdRes;
import com.cynolin.uao.RegistrationActivity;
import com.google.android.gms.common.GoogleApiAvailability;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.PreLoginActivity;
import standin.server.StandInServer;

/**
 * The program as a user meets it, for the start command and the job tests: the host's part (the
 * device key store, permissions granted, Play services installed, India's time zone, the stand-in
 * server on 127.0.0.1 with the program pointed at it), then the launcher intent under the
 * manifest's application, the screens the program starts, and login through the login screen's
 * own fields with the second factor answered from an authenticator for the account's secret.
 */
public final class Launch {
    public static final String CLIENT = "STANDIN1";
    public static final String PASSWORD = "Stand@123";

    private Launch() {
    }

    /** Does the host's part and starts the stand-in server; stop it with {@link #stop}. */
    public static StandInServer host() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // The screen draws a frame each 16 ms, as a device's display does, not as soon as it is asked.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        standin.device.AndroidKeyStoreProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS",
                "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        for (String name : new String[] {GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(googlePackage(name));
        }
        // Play services' advertising-id service is an ad service: here it takes no connection.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        StandInServer server = StandInServer.startInProcess();
        System.setProperty("espresso.server", server.url());
        System.setProperty("uao.server", server.url());
        return server;
    }

    /**
     * A package of Google's, at a current version and signed with Google's certificate, as a device
     * with Play services has it; the certificate is the one Play services' own check knows.
     */
    private static PackageInfo googlePackage(String name) throws ReflectiveOperationException {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE + 1000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.enabled = true;
        java.lang.reflect.Field known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        known.setAccessible(true);
        Object google = java.lang.reflect.Array.get(known.get(null), 0);
        java.lang.reflect.Method certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        certificate.setAccessible(true);
        info.signatures = new Signature[] {new Signature((byte[]) certificate.invoke(google))};
        return info;
    }

    /** Stops the stand-in server and closes what is left on screen. */
    public static void stop(StandInServer server) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        System.clearProperty("espresso.server");
        System.clearProperty("uao.server");
        server.stop();
    }

    /** Starts the launcher activity of the manifest, as the launcher does. */
    public static Activity launcher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        return start(launch);
    }

    /** Creates, starts and resumes the activity the intent names, as Android does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The window manager's part for the screen on top, which Robolectric leaves out: its window is
     * shown (a drop-down or a video view checks that) and takes the input focus.
     */
    public static <T extends Activity> T onTop(T activity) {
        waitFor("the window of " + activity, () -> activity.getWindow().getDecorView().getViewRootImpl() != null);
        ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        root.dispatchAppVisibility(true);
        ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        View decor = activity.getWindow().getDecorView();
        waitFor("the window to show", () -> decor.getWindowVisibility() == View.VISIBLE && decor.hasWindowFocus());
        return activity;
    }

    /** Waits for the program to start the next activity, starts it and returns it. */
    public static Activity next(String what) {
        Intent[] started = {null};
        waitFor(what, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Waits for the program to start an activity of the type, starts it and returns it. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = {null};
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        return type.cast(start(started[0]));
    }

    /**
     * Waits for the program to start a service of the type and runs it as Android does: created,
     * then handed its start (an IntentService works on its own thread).
     */
    public static <T extends Service> T service(Class<T> type) {
        Intent[] started = {null};
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    started[0] = intent;
                }
            }
            return started[0] != null;
        });
        return Robolectric.buildService(type, started[0]).create().startCommand(0, 1).get();
    }

    /** From the launcher to the login screen, as a new user goes: splash, then the pre-login page's login. */
    public static LoginActivity loginScreen() {
        Activity up = launcher();
        Activity after = next("the screen after the splash");
        if (after instanceof PreLoginActivity) {
            ((PreLoginActivity) after).binding.titleView.performClick();
            after = next(LoginActivity.class);
        }
        assertNotNull(up);
        return (LoginActivity) after;
    }

    /**
     * From the launcher to account opening, as a new user goes: splash, then the pre-login page's
     * open-account entry. What the entry hands to the main thread runs (frames drawn meanwhile)
     * before the next screen starts, as on a device, where starting a screen takes that long.
     */
    public static RegistrationActivity openAccount() {
        launcher();
        next(PreLoginActivity.class).binding.subtitleView.performClick();
        settle();
        return next(RegistrationActivity.class);
    }

    /** Types the client id and password into the login screen and presses its button. */
    public static void submit(LoginActivity login, String client, String password) {
        login.loginIdInput.setText(client);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    /**
     * From the launcher through login to the main screen: the stand-in's credentials, then the
     * code the authenticator app shows for the account, and the two-factor intro skipped.
     */
    public static MainActivity logIn(StandInServer server) {
        LoginActivity login = loginScreen();
        submit(login, CLIENT, PASSWORD);
        Fragment[] screen = {null};
        waitFor("the second factor", () -> {
            Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("2fa");
            if (dialog == null || !dialog.isAdded()) {
                return false;
            }
            screen[0] = dialog.getChildFragmentManager().findFragmentByTag("2fa");
            return screen[0] instanceof TotpFragment;
        });
        TotpFragment totp = (TotpFragment) screen[0];
        // A user takes a moment to read the code: what the login screen asked for has come back.
        settle();
        totp.binding.otpInput.setText(server.auth().currentTotp());
        totp.binding.submitButton.performClick();
        MainActivity main = next(MainActivity.class);
        skipIntro();
        return main;
    }

    /** Closes the offer to add a second factor that the main screen makes once, as a user would. */
    private static void skipIntro() {
        runDue();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View skip = dialog.findViewById(IdRes.btnSkip);
            if (skip != null) {
                skip.performClick();
            }
        }
    }

    /**
     * Waits until the program has had no request of its own on its way for half a second, running
     * the main looper's tasks meanwhile, as a user who pauses to read the screen.
     */
    public static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.core.ServiceLocator.get().callFactory()).dispatcher();
        long[] quietSince = {System.currentTimeMillis()};
        waitFor("the program to be quiet", () -> {
            if (calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] >= 500;
        });
    }

    /** Runs the main looper's tasks that are due now. */
    public static void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10_000; i++) {
            long next = looper.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > SystemClock.uptimeMillis()) {
                return;
            }
            looper.runOneTask();
        }
    }

    /**
     * Runs the main looper's due tasks one at a time until the condition holds (replies arrive on
     * it), letting the looper's clock follow real time: an alert dialog resizes itself on every
     * layout pass, so idling the looper while one shows never ends, and running tasks ahead of
     * their time would fire the screens' timers early.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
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
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(IdRes.msgTextView);
        return message == null ? null : message.getText().toString();
    }

    /** The texts of the visible views under the root, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
