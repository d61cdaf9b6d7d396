package start;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
    /** How long a wait for what the screen shows lasts before the test fails, in ms of the wall's clock. */
    private static final long WAIT = 60_000;
    /** The screens started here, in order, for going back to one of them. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    private Launch() {
    }

    /** Does the host's part (a device on Wi-Fi) and starts the stand-in server; stop it with {@link #stop}. */
    public static StandInServer host() throws Exception {
        SCREENS.clear();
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
        // A new process has no Firebase app yet: the program makes it from its settings.
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        // A device up for a while (Robolectric's clock starts at 0.1 s; screens ignore taps within a second of the last)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // A device on Wi-Fi (Robolectric's default network reads as 2G, where the app keeps off its feed socket).
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        StandInServer server = StandInServer.startInProcess();
        System.setProperty("espresso.server", server.url());
        System.setProperty("uao.server", server.url());
        System.setProperty(app.socket.StompClient.FEED_PROPERTY, server.feedUrl());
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
        if (GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE.equals(name)) {
            // Play services holds the permission that its SMS retriever's broadcast is sent with.
            info.requestedPermissions = new String[] {com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        return info;
    }

    /** Stops the stand-in server and closes what is left on screen. */
    public static void stop(StandInServer server) {
        // What the program still has on its way is cancelled and its replies handed over now, so
        // that none reaches the next test's screens.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.core.ServiceLocator.get().callFactory()).dispatcher();
        calls.cancelAll();
        waitFor("the program's requests to end", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        System.clearProperty("espresso.server");
        System.clearProperty("uao.server");
        System.clearProperty(app.socket.StompClient.FEED_PROPERTY);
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
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
            SCREENS.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screens started over this one have finished and the user is back on it: Android
     * destroys them and resumes this one (Robolectric leaves that to the test).
     */
    public static void backTo(Activity screen) {
        for (int i = SCREENS.size() - 1; i >= 0 && SCREENS.get(i).get() != screen; i--) {
            if (SCREENS.get(i).get().isFinishing()) {
                SCREENS.remove(i).pause().stop().destroy();
            }
        }
        for (ActivityController<? extends Activity> under : SCREENS) {
            if (under.get() == screen) {
                under.pause().resume();
            }
        }
    }

    /** Destroys the started activities that have finished, as Android does once the screen after them is up. */
    public static void destroyFinished() {
        SCREENS.removeIf(controller -> {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
            }
            return controller.get().isDestroyed();
        });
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
     * Hands a finished activity's result to the activity that started it for one, as Android does:
     * through a parcel, so the caller reads copies of what the result holds.
     */
    public static void result(Activity caller, Activity finished) {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        Intent data = shadowOf(finished).getResultIntent();
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            data.setExtrasClassLoader(caller.getClassLoader());
            parcel.recycle();
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), data);
    }

    /**
     * Answers the gallery that the activity opened to pick a picture, as a device's gallery does:
     * with a content URI whose provider (the host's part) answers the picture's name and bytes.
     */
    public static void pickFromGallery(Activity caller, File picture) {
        Intent[] pick = {null};
        waitFor("the gallery", () -> (pick[0] = shadowOf(caller).getNextStartedActivity()) != null
                && Intent.ACTION_GET_CONTENT.equals(pick[0].getAction()));
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Uri uri = new Uri.Builder().scheme("content").authority(Gallery.AUTHORITY).path(picture.getPath()).build();
        shadowOf(caller).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The device gallery's provider: a picture's display name and size, and its bytes. */
    public static final class Gallery extends ContentProvider {
        static final String AUTHORITY = "com.android.providers.media.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            File picture = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {picture.getName(), picture.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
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
            tap(((PreLoginActivity) after).binding.titleView);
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
        tap(next(PreLoginActivity.class).binding.subtitleView);
        settle();
        return next(RegistrationActivity.class);
    }

    /** Types the client id and password into the login screen and presses its button. */
    public static void submit(LoginActivity login, String client, String password) {
        login.loginIdInput.setText(client);
        login.passwordInput.setText(password);
        tap(login.loginButton);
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
        TotpFragment totp = secondFactor(login, TotpFragment.class);
        // A user takes a moment to read the code: what the login screen asked for has come back.
        settle();
        totp.binding.otpInput.setText(server.auth().currentTotp());
        tap(totp.binding.submitButton);
        MainActivity main = next(MainActivity.class);
        skipIntro();
        return main;
    }

    /**
     * Waits until the screen's second-factor dialog shows a check of the type (the authenticator's
     * code, a one-time password or the fingerprint) and returns it.
     */
    public static <T extends Fragment> T secondFactor(FragmentActivity screen, Class<T> type) {
        Fragment[] shown = {null};
        waitFor("the second factor", () -> {
            Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("2fa");
            shown[0] = dialog == null || !dialog.isAdded() ? null : dialog.getChildFragmentManager().findFragmentByTag("2fa");
            return type.isInstance(shown[0]);
        });
        return type.cast(shown[0]);
    }

    /** Closes the offer to add a second factor that the main screen makes once, as a user would. */
    private static void skipIntro() {
        runDue();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View skip = dialog.findViewById(IdRes.btnSkip);
            if (skip != null) {
                tap(skip);
            }
        }
    }

    /**
     * Opens the main screen's drawer with the toolbar's button, as a user does, and taps the entry
     * that shows the first label; further labels are items of that entry, tapped once it opens.
     */
    public static void drawer(MainActivity main, String... labels) {
        // the toolbar's navigation button, the picture of its home item
        androidx.appcompat.widget.Toolbar bar = main.findViewById(com.renbevel.espressomobile.R.id.app_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) {
                tap(bar.getChildAt(i));
            }
        }
        // the drawer slides open before a user picks from it (picked before, it opens after and stays)
        drawFrames(main.getWindow().getDecorView());
        ExpandableListView list = main.findViewById(com.renbevel.espressomobile.R.id.drawerMenuELV);
        ExpandableListAdapter entries = list.getExpandableListAdapter();
        int group = -1;
        for (String label : labels) {
            long packed = -1;
            for (int i = 0; packed == -1 && i < (group < 0 ? entries.getGroupCount() : entries.getChildrenCount(group)); i++) {
                View row = group < 0 ? entries.getGroupView(i, false, null, list) : entries.getChildView(group, i, false, null, list);
                if (texts(row).stream().anyMatch(text -> text.startsWith(label))) {
                    packed = group < 0 ? ExpandableListView.getPackedPositionForGroup(i) : ExpandableListView.getPackedPositionForChild(group, i);
                    group = group < 0 ? i : group;
                }
            }
            assertNotEquals("the drawer's " + label, -1, packed);
            int at = list.getFlatListPosition(packed);
            list.setSelection(at);
            drawFrames(list.getRootView());
            View[] row = {null};
            waitFor("the drawer's " + label, () -> (row[0] = list.getChildAt(at - list.getFirstVisiblePosition())) != null);
            tap(row[0]);
        }
    }

    /** Waits until the screen shows a fragment of the type, at any depth, and returns it. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        Fragment[] found = {null};
        waitFor(type.getSimpleName(), () -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            } else if (inner != null) {
                return inner;
            }
        }
        return null;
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
        long end = System.currentTimeMillis() + WAIT;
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

    /** Waits for the field's matches, shows them and taps the one at the position, as a user picks from the drop-down. */
    public static void pick(android.widget.AutoCompleteTextView field, int position) {
        android.widget.ListView list = dropDown(field, position + 1);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        tap(row);
    }

    /** Waits for at least the count of the field's matches and shows them: the drop-down's list, with its rows laid out. */
    public static android.widget.ListView dropDown(android.widget.AutoCompleteTextView field, int count) {
        waitFor("the matches", () -> field.getAdapter() != null && field.getAdapter().getCount() >= count);
        field.showDropDown();
        runDue();
        android.widget.ListView[] list = {null};
        Object windows = org.robolectric.shadow.api.Shadow.extract(field.getContext().getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) windows).getViews()) {
            findList(root, field.getAdapter(), list);
        }
        assertNotNull("the drop-down of " + field, list[0]);
        waitFor("the drop-down's rows", () -> rows(list[0]).size() >= Math.min(count, list[0].getAdapter().getCount()));
        return list[0];
    }

    private static void findList(View view, Object adapter, android.widget.ListView[] found) {
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() == adapter) {
            found[0] = (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findList(((ViewGroup) view).getChildAt(i), adapter, found);
        }
    }

    /** The visible view under the root that shows the text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Touches the middle of the view and lifts, as a finger's tap does, through its window, after
     * the swipe that brings it into sight where a scrolling parent holds it. Fails, naming the view,
     * where a finger can't reach it: hidden, disabled, 0 px or not shown whole.
     */
    public static void tap(View view) {
        waitFor("the window of " + name(view) + " laid out", () -> view.getRootView().getWidth() > 0);
        drawFrames(view.getRootView());
        int[] before = new int[2];
        int[] after = new int[2];
        view.getLocationInWindow(before);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        view.getLocationInWindow(after);
        if (before[0] != after[0] || before[1] != after[1]) {
            drawFrames(view.getRootView());
        }
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || !shownWhole(view) && !fillsItsList(view)) {
            fail(name(view) + " can't be tapped by a finger: " + (view.isShown() ? view.isEnabled() ? "shown "
                    + view.getWidth() + "x" + view.getHeight() + " px, not whole" : "disabled" : "hidden"));
        }
        // the middle of what shows of it, in the window
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // the click runs after the frame that draws the press, and the press ends after the click
        waitFor(name(view) + " to take the tap", () -> !view.isPressed());
    }

    /**
     * Taps the view as a finger does until what the tap opens shows, within waitFor's time: a list
     * that re-binds as its prices come drops a click that waits behind its layout, as on a device,
     * and the user taps again. Fails, naming the view, where nothing opens in that time.
     */
    public static void tapUntil(java.util.function.Supplier<View> view, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + WAIT;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out tapping " + name(view.get()) + " for what it opens; alert: " + alertMessage());
            }
            tap(view.get());
            drawFrames(view.get().getRootView());
        }
    }

    /**
     * The visible, enabled controls under the root that take taps (a click listener, a field, a box
     * to tick) and that a finger can't reach: 0 px, inside a 0-px parent, or cut by the window with
     * no scrolling parent that brings them in. Each is named by its id.
     */
    public static List<String> unreachable(View root) {
        List<String> out = new ArrayList<>();
        unreachable(root, out);
        return out;
    }

    private static void unreachable(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isEnabled() && (view.hasOnClickListeners() || view instanceof android.widget.EditText
                || view instanceof android.widget.CompoundButton) && !reachable(view)) {
            out.add(name(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            unreachable(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean reachable(View view) {
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up.getWidth() == 0 || up.getHeight() == 0) {
                return false;
            }
            if (up != view && (up instanceof android.widget.ScrollView || up instanceof android.widget.HorizontalScrollView
                    || up instanceof androidx.core.widget.NestedScrollView || up instanceof android.widget.AbsListView
                    || up instanceof androidx.recyclerview.widget.RecyclerView || up instanceof androidx.viewpager.widget.ViewPager)) {
                return true;
            }
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }

    /** Whether the view, taller than the list that holds it, shows over all of the list's room (no swipe shows more). */
    private static boolean fillsItsList(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect room = new android.graphics.Rect();
        for (View up = view; up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            if (up instanceof androidx.recyclerview.widget.RecyclerView || up instanceof android.widget.AbsListView
                    || up instanceof android.widget.ScrollView || up instanceof androidx.core.widget.NestedScrollView) {
                return view.getHeight() > up.getHeight() && view.getGlobalVisibleRect(shown) && up.getGlobalVisibleRect(room)
                        && shown.height() == room.height();
            }
        }
        return false;
    }

    /** The view's id name, or the view itself where it has none. */
    static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }

    /** Whether the view shows whole on the screen (not cut by a scrolling list or the window). */
    public static boolean shownWhole(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /**
     * The display's part, which Robolectric's legacy graphics leave out: the window's frames are
     * drawn for a second of the looper's clock, so that what slides or scrolls into place as it
     * draws (a pager's page) is where the user sees it.
     */
    public static void drawFrames(View window) {
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 60; frame++) { // a frame each 16 ms of the looper's clock, with the tasks due between them
            window.draw(canvas);
            for (int i = 0; i < 100; i++) {
                long next = looper.getNextScheduledTaskTime().toMillis();
                if (next == 0 || next > SystemClock.uptimeMillis()) {
                    break;
                }
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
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

    /** Presses the button of the alert on show, as a user who has read it. */
    public static void acknowledgeAlert() {
        tap(ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn));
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

    /**
     * The rows a laid-out list shows: the texts of each of its child views that is visible, has
     * height and lies within the list's height, in order (what a user sees, not what the adapter holds).
     */
    public static List<List<String>> rows(ViewGroup list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0 && row.getTop() < list.getHeight() && row.getBottom() > 0) {
                rows.add(texts(row));
            }
        }
        return rows;
    }

    /**
     * The controls under the root that a user sees with nothing on them: a visible view with size
     * that takes taps and shows no word, hint or picture (itself or within), and a field with
     * neither text nor hint. Each is named by its id.
     */
    public static List<String> wordless(View root) {
        List<String> out = new ArrayList<>();
        wordless(root, out);
        return out;
    }

    private static void wordless(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        boolean field = view instanceof android.widget.EditText;
        // a field in a TextInputLayout shows the hint that the layout took from it
        CharSequence hint = field && view.getParent().getParent() instanceof com.google.android.material.textfield.TextInputLayout
                ? ((com.google.android.material.textfield.TextInputLayout) view.getParent().getParent()).getHint() : field ? ((TextView) view).getHint() : null;
        if (field ? ((TextView) view).getText().length() == 0 && (hint == null
                || hint.length() == 0) : view.hasOnClickListeners() && !shows(view)) {
            out.add(name(view));
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)
                && !(view instanceof androidx.recyclerview.widget.RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            wordless(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().toString().trim().length() > 0
                || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull))) {
            return true;
        }
        // a picture, a box to tick, or a bare view: the room around a sheet that a tap closes
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null
                || view.getClass() == View.class) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Installs the device's camera app, which takes pictures for the apps that ask it to (the host's part). */
    public static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Answers the camera app that the activity asked to take a picture, as a device's camera does:
     * the picture it sees is written where the activity asked (EXTRA_OUTPUT), and it returns RESULT_OK.
     */
    public static void takePicture(Activity caller, File picture) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] take = {null};
        waitFor("the camera", () -> (take[0] = shadowOf(caller).getNextStartedActivityForResult()) != null
                && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(take[0].intent.getAction()));
        Uri output = take[0].intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = caller.getContentResolver().openOutputStream(output)) {
            java.nio.file.Files.copy(picture.toPath(), out);
        }
        shadowOf(caller).receiveResult(take[0].intent, Activity.RESULT_OK, null);
    }
}
