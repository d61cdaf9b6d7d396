package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.auth.TotpFragment;
import app.resources2.IdRes;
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

    /**
     * Drops what an earlier test's run of the program left in its process-wide singletons, as a
     * new process starts without it: the application's state, the preferences and session held in
     * memory, the scrip database's helper, and the second factor counted as verified.
     */
    public static void newProcess() {
        com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs.instance = null;
        account.CustomerSession.instance = null;
        account.ClientProfile.instance = null;
        app.dravabex.LpDatabaseHelper.instance = null;
        app.dravabex.LpDatabaseHelper.dbPath = "";
        app.dravabex.ScripQueries.instance = null;
        app.dialog.DialogManager.instance = null;
        app.twofa2.TwoFaDialog.instance = null;
        app.core.AppUtils.instance = null;
        app.core.ScripState.instance = null;
        com.renbevel.espressomobile.Myapplication.instance = null;
        com.renbevel.espressomobile.marketwatch.MarketWatchPreference.instance = null;
        settings.UserSettingsManager.instance = null;
        app.notification.NotificationSender.instance = null;
        app.core.ConfirmationDialogs.getInstance(null).dismiss();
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
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> STARTED = new java.util.WeakHashMap<>();

    /** Once the activity has finished (its own code or the user's back), pauses, stops and destroys it, as Android does. */
    public static void closed(Activity activity) {
        waitFor("the " + activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
        STARTED.remove(activity).pause().stop().destroy();
        runDue();
    }

    /** A push of the broker's reaches the program's messaging service, as the push service hands it on. */
    public static void push(String message) {
        Robolectric.buildService(com.renbevel.espressomobile.pushnotification.FirebaseMessaging.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("broker@fcm").addData("msgNewStructure", message).build());
        runDue();
    }

    /**
     * A push of the broker's reaches the program's messaging service, as the push service hands it
     * on, and the user taps the notification it shows: returns the intent of the screen that the
     * tap opens first.
     */
    public static Intent pushAndTap(String message) {
        push(message);
        List<android.app.Notification> shown = shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertNotNull("a notification for " + message, shown.isEmpty() ? null : shown);
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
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
     * Hands the result of an activity that the program started for a result, and that has
     * finished, back to the activity that asked for it, as Android does.
     */
    public static void returnResult(Activity finished, Activity caller) {
        waitFor("the " + finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        runDue();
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
        return logIn(server, loginScreen());
    }

    /** From the login screen, however the program reached it, through login to the main screen. */
    public static MainActivity logIn(StandInServer server, LoginActivity login) {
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

    /**
     * Taps an entry of the main screen's drawer, as a user scrolls to it and taps it: a group
     * ("E-Apply (IPO/OFS/Bond)"), or a group and then one of its entries ("TOOLS", "PRICE ALERT").
     */
    public static void drawer(MainActivity main, String... path) {
        android.widget.ExpandableListView list = main.drawerFragment.expandableList;
        for (String label : path) {
            View row = null;
            for (int first = 0; row == null && first < list.getCount(); first++) {
                list.setSelection(first);
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                for (int i = 0; row == null && i < list.getChildCount(); i++) {
                    row = texts(list.getChildAt(i)).contains(label) ? list.getChildAt(i) : null;
                }
            }
            assertNotNull("the drawer's " + label, row);
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            runDue();
        }
    }

    /** Waits for the field's matches, shows them and taps the one at the position, as a user picks from the drop-down. */
    public static void pick(android.widget.AutoCompleteTextView field, int position) {
        waitFor("the matches", () -> field.getAdapter() != null && field.getAdapter().getCount() > position);
        field.showDropDown();
        runDue();
        android.widget.ListView[] list = {null};
        Object windows = org.robolectric.shadow.api.Shadow.extract(field.getContext().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) windows).getViews()) {
            findList(root, field.getAdapter(), list);
        }
        assertNotNull("the drop-down of " + field, list[0]);
        View row = list[0].getAdapter().getView(position, null, list[0]);
        list[0].performItemClick(row, position, list[0].getItemIdAtPosition(position));
        runDue();
    }

    private static void findList(View view, Object adapter, android.widget.ListView[] found) {
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() == adapter) {
            found[0] = (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findList(((ViewGroup) view).getChildAt(i), adapter, found);
        }
    }

    /** The first visible view under the root that shows the text (trimmed), or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the first visible view under the root that shows the text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("'" + text + "' in " + texts(root), view);
        view.performClick();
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
