/*
 * Exercises the settings screen reached from the navigation drawer after login. openSettings taps
 * the drawer's settings button and waits for SettingsFragment and its binding. It then taps the
 * tab by its title and returns the TabPagerAdapter's page at that index, cast to the wanted type.
 * The general-tab test checks the session-time limits and that the refresh mode is kept on
 * reopening, then restores Auto. The fingerprint tests fake a sensor with ShadowFingerprintManager
 * and take the switch through the second-factor check to the enrolment dialog. They then check
 * both a dropped network and a later fingerprint login.
 */
package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.auth.FingerprintFragment;
import app.drawer.NavigationDrawerFragment;
import app.market.TabPagerAdapter;
import app.resources2.IdRes;
import app.twofa.FingerprintAuthFragment;
import app.twofa.GeneralSettingsFragment;
import app.twofa.SettingsFragment;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import start.Launch;
import standin.server.StandInServer;

/** Settings from the drawer: the session timer on the general tab, and fingerprint login set up on the other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {
    /**
     * Created before each test; Launch.logIn uses it to reach the main screen.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Opens the drawer with the toolbar's button, as a user does. */
    private static NavigationDrawerFragment drawer(MainActivity main) {
        Launch.drawer(main);
        // The drawer fragment is looked up with its class name as its tag.
        return (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.class.getName());
    }

    /** The drawer's settings button, and the settings screen's tab on show, from its title. */
    private static <T> T openSettings(MainActivity main, int tab, Class<T> type) {
        Launch.tap(drawer(main).binding.containerRight);
        SettingsFragment[] settings = {null};
        // The binding must also be set, because the tab's page is read through binding.viewPager
        // below.
        Launch.waitFor("the settings", () -> (settings[0] = (SettingsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.class.getName())) != null && settings[0].binding != null);
        // Frames are drawn so the tab bar is laid out before a tab is found by its text and
        // tapped.
        Launch.drawFrames(main.getWindow().getDecorView());
        // Index 0 taps the Settings tab; any other index taps Authentication.
        Launch.tap(Launch.find(main.findViewById(R.id.actionBarTabs), tab == 0 ? "Settings" : "Authentication"));
        Object page = ((TabPagerAdapter) settings[0].binding.viewPager.getAdapter()).getItem(tab);
        // The page object exists before its view, so the test waits until the page has a view.
        Launch.waitFor("the settings tab", () -> ((androidx.fragment.app.Fragment) page).getView() != null);
        // type.cast throws ClassCastException if the page at that index is not of the requested
        // type.
        return type.cast(page);
    }

    @Test
    public void theSessionTimerIsCheckedAndKept() {
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        GeneralSettingsFragment general = openSettings(main, 0, GeneralSettingsFragment.class);
        Launch.drawFrames(main.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(general.getView()));
        // 121 is one minute over the 120-minute limit, so the field shows the error.
        general.binding.validationTime.setText("121");
        Launch.tap(general.binding.btnApply);
        assertEquals("Session validation time cannot be greater than 120 minutes", String.valueOf(general.binding.validationTime.getError()));
        // a value that isn't a whole number of minutes is refused, and the screen stays
        general.binding.validationTime.setText("1.5");
        Launch.tap(general.binding.btnApply);
        Launch.settle();
        // After the refused value the settings screen is still open.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
        general.binding.validationTime.setText("30");
        pickRefresh(general, "Manual");
        Launch.tap(general.binding.btnApply);
        // A valid 30 with Manual applies and closes the settings screen.
        Launch.waitFor("the settings to close", () -> main.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()) == null);

        GeneralSettingsFragment again = openSettings(main, 0, GeneralSettingsFragment.class);
        // Reopening shows the applied values, so they were kept, not just left on screen.
        assertEquals("30", again.binding.validationTime.getText().toString());
        assertEquals("Manual", again.binding.spnrDataStrm.getText().toString());
        // back to the timed refresh the other tests' screens expect
        pickRefresh(again, "Auto");
        Launch.tap(again.binding.btnApply);
        Launch.waitFor("the settings to close", () -> main.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()) == null);
    }

    /** Opens the refresh-mode list under its field and taps the mode's row, which shows it in capitals. */
    private static void pickRefresh(GeneralSettingsFragment general, String mode) {
        Launch.tap(general.binding.spnrDataStrm);
        androidx.appcompat.widget.ListPopupWindow modes = general.popupWindow;
        // Rows are shown in capitals, so "Auto" is looked up as "AUTO"; Locale.US keeps the
        // upper-casing the same on any default locale.
        String row = mode.toUpperCase(java.util.Locale.US);
        // The row must have a height before it is tapped, or the tap would land on a view with no
        // size.
        Launch.waitFor("the row " + row, () -> modes.isShowing() && modes.getListView() != null
                && Launch.find(modes.getListView(), row) != null && Launch.find(modes.getListView(), row).getHeight() > 0);
        Launch.tap(Launch.find(modes.getListView(), row));
        Launch.waitFor("the pick of " + mode, () -> !modes.isShowing());
        // Once the list closes, the field shows the mode in its original case.
        assertEquals(mode, general.binding.spnrDataStrm.getText().toString());
    }

    /** Ticks the fingerprint switch, closes the second-factor check and waits for the fingerprint screen. */
    private static TwoFaDialog fingerprintScreen(MainActivity main, FingerprintAuthFragment auth) {
        Launch.tap(auth.binding.toggle);
        TwoFaDialog[] check = {null};
        // Ticking the switch first opens the second-factor check tagged 2fa.
        Launch.waitFor("the second-factor check", () -> (check[0] = (TwoFaDialog) main.getSupportFragmentManager().findFragmentByTag("2fa")) != null && check[0].isAdded());
        // Backing out of the check leads to the enrolment dialog, whose own child tagged 2fa is a
        // FingerprintFragment.
        check[0].getDialog().onBackPressed();
        TwoFaDialog[] enrol = {null};
        Launch.waitFor("the fingerprint screen", () -> (enrol[0] = (TwoFaDialog) main.getSupportFragmentManager().findFragmentByTag("finger_print_enrollment")) != null
                && enrol[0].isAdded() && enrol[0].getChildFragmentManager().findFragmentByTag("2fa") instanceof FingerprintFragment);
        return enrol[0];
    }

    @Test
    public void aFingerprintGivenAfterTheNetworkDropsLeavesTheSwitchOff() {
        // The app's FingerprintManager gets detected hardware and one enrolled fingerprint before
        // login, so the switch can offer enrolment.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        FingerprintAuthFragment auth = openSettings(main, 1, FingerprintAuthFragment.class);
        TwoFaDialog enrol = fingerprintScreen(main, auth);
        // The network is dropped after the enrolment screen shows and before the fingerprint is
        // accepted.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        sensor.authenticationSucceeds();
        Launch.waitFor("the enrolment to close", () -> !enrol.isAdded());
        assertEquals("No internet connection. Please check your connection and try again.", Launch.alertMessage());
        // The enrolment closes with the no-internet alert and leaves the toggle unchecked.
        assertFalse(auth.binding.toggle.isChecked());
        Launch.acknowledgeAlert();
    }

    @Test
    public void aFingerprintSetUpInSettingsLogsInAfterLoggingOff() {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        MainActivity main = Launch.logIn(server);
        Launch.settle();
        FingerprintAuthFragment auth = openSettings(main, 1, FingerprintAuthFragment.class);
        // The fingerprint tab's controls are all in reach before the switch is used.
        assertEquals(List.of(), Launch.unreachable(auth.getView()));

        TwoFaDialog enrol = fingerprintScreen(main, auth);
        sensor.authenticationSucceeds();
        Launch.waitFor("the enrolment to close", () -> !enrol.isAdded());
        Launch.settle();

        // The drawer's left icon asks to log out; the wait covers the question dialog getting a
        // width.
        Launch.tap(drawer(main).binding.iconLeft);
        Launch.waitFor("the question", () -> ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        assertEquals("Are you sure, you want to logout?", Launch.alertMessage());
        // Confirming with okBtn returns to LoginActivity.
        Launch.tap(ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn));
        LoginActivity login = Launch.next(LoginActivity.class);
        Launch.submit(login, Launch.CLIENT, Launch.PASSWORD);
        // After logout, the second factor offered is FingerprintFragment, which shows the
        // enrolment was kept.
        Launch.secondFactor(login, FingerprintFragment.class);
        sensor.authenticationSucceeds();
        Launch.next(MainActivity.class);
    }
}
