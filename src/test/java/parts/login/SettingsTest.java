package parts.login;

import static org.junit.Assert.assertEquals;

import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.auth.FingerprintFragment;
import app.auth.TotpFragment;
import app.core.AppUtils;
import app.market.TabPagerAdapter;
import app.twofa.FingerprintAuthFragment;
import app.twofa.GeneralSettingsFragment;
import app.twofa.SettingsFragment;
import app.twofa2.TwoFaDialog;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.StandInServer;

/** Settings: the session timer on the general tab, and fingerprint login set up on the other. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Support.start();
    }

    @After
    public void stop() throws Exception {
        Support.stop(server);
    }

    /** Logs in with password and TOTP, then opens settings in the main screen as its menu does. */
    private SettingsFragment openSettings() {
        LoginActivity login = LoginTest.submit(Support.CLIENT, Support.PASSWORD);
        Support.waitFor("the second-factor dialog", () -> Support.twoFaDialog(login) != null);
        TotpFragment totp = (TotpFragment) Support.twoFaScreen(Support.twoFaDialog(login));
        totp.binding.otpInput.setText(server.auth().currentTotp());
        totp.binding.submitButton.performClick();
        Support.waitForMainScreen(login);
        MainActivity main = Support.openMainScreen();
        SettingsFragment settings = new SettingsFragment();
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, settings, SettingsFragment.class.getName()).commitNow();
        return settings;
    }

    @Test
    public void theSessionTimerIsCheckedAndSaved() {
        SettingsFragment settings = openSettings();
        GeneralSettingsFragment general = (GeneralSettingsFragment) ((TabPagerAdapter) settings.binding.viewPager.getAdapter()).getItem(0);
        Support.waitFor("the settings tab", () -> general.binding != null);
        general.binding.validationTime.setText("121");
        general.binding.btnApply.performClick();
        assertEquals("Session validation time cannot be greater than 120 minutes", String.valueOf(general.binding.validationTime.getError()));
        general.binding.validationTime.setText("30");
        general.binding.btnApply.performClick();
        assertEquals(30, AppUtils.getInstance().maxRetries);
    }

    @Test
    public void aFingerprintSetUpInSettingsLogsInNextTime() {
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        SettingsFragment settings = openSettings();
        settings.binding.viewPager.setCurrentItem(1);
        FingerprintAuthFragment auth = (FingerprintAuthFragment) ((TabPagerAdapter) settings.binding.viewPager.getAdapter()).getItem(1);
        Support.waitFor("the authentication tab", () -> auth.binding != null);

        long now = SystemClock.uptimeMillis();
        auth.binding.toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        auth.binding.toggle.setChecked(true);
        Support.waitFor("the second-factor check", () -> Support.twoFaDialog(auth.getActivity()) != null);
        Support.twoFaDialog(auth.getActivity()).getDialog().onBackPressed();
        Support.waitFor("the enrolment dialog", () -> auth.getActivity().getSupportFragmentManager().findFragmentByTag("finger_print_enrollment") != null);
        TwoFaDialog enrol = (TwoFaDialog) auth.getActivity().getSupportFragmentManager().findFragmentByTag("finger_print_enrollment");
        Support.waitFor("the fingerprint screen", () -> Support.twoFaScreen(enrol) instanceof FingerprintFragment);
        sensor.authenticationSucceeds();
        Support.waitFor("the registration", () -> !"N/A".equals(CommonSharedPrefs.getInstance(auth.getContext()).getTwoFactorAuthFp()));

        auth.getActivity().finish(); // logging off closes the main screen
        LoginActivity login = LoginTest.submit(Support.CLIENT, Support.PASSWORD);
        Support.waitFor("the second-factor dialog", () -> Support.twoFaDialog(login) != null);
        assertEquals(FingerprintFragment.class, Support.twoFaScreen(Support.twoFaDialog(login)).getClass());
        sensor.authenticationSucceeds();
        Support.waitForMainScreen(login);
    }
}
