package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.concurrent.TimeUnit;

import account.CustomerSession;
import app.deeplink.DeepLinkHandler;
import app.dravabex.LpDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/** Program start: the launcher's splash screen, under Myapplication, hands over to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        forgetScripDatabase(); // another test's app may have opened it
        standin.device.AndroidKeyStoreProvider.install();
        server = StandInServer.startInProcess();
        System.setProperty("espresso.server", server.url());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void stop() {
        System.clearProperty("espresso.server");
        server.stop();
        forgetScripDatabase();
    }

    /** The scrip database helper is a process-wide singleton; each test gets a new app and folder. */
    private static void forgetScripDatabase() {
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    @Test
    public void splashOpensTheLoginScreenForAReturningUser() throws InterruptedException {
        assertEquals(Myapplication.class, RuntimeEnvironment.getApplication().getClass());
        CommonSharedPrefs.getInstance(RuntimeEnvironment.getApplication()).commonPrefs.edit().putString("lastlogind", "STANDIN1").commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = null;
        // The splash screen waits on background work (device id, key pair, the server's answers).
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash screen started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainScreenWithoutATradingSessionGoesBackToTheSplash() {
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.SKIPLOGIN;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDeepLinkRestartsTheSplashOnceCarryingItsHost() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("espresso://ipo/apply"));
        Robolectric.buildActivity(SplashScreenActivity.class, link).create();
        Intent again = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("IPO", again.getStringExtra("ADJUST_DEEP_LINK_KEY"));
        DeepLinkHandler.handleDeepLink(null, again);
        assertEquals("IPO", DeepLinkHandler.host);
    }
}
