package parts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.deeplink.DeepLinkHandler;
import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.PreLoginActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import standin.server.StandInServer;
import start.Launch;

/** Program start: the launcher's splash hands on as the stored session says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SplashStartTest {
    /**
     * Set before each test and passed to Launch.stop after it.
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

    @Test
    public void aNewUserGoesFromTheSplashToThePreLoginPageWhoseLoginButtonOpensTheLoginScreen() {
        Launch.launcher();
        PreLoginActivity preLogin = Launch.next(PreLoginActivity.class);
        Launch.settle();
        assertTrue(Launch.texts(preLogin.getWindow().getDecorView()).containsAll(java.util.List.of("LOGIN", "OPEN AN ACCOUNT")));
        assertEquals(java.util.List.of(), Launch.unreachable(preLogin.getWindow().getDecorView()));
        assertEquals(java.util.List.of(), Launch.wordless(preLogin.getWindow().getDecorView()));
        // The binding's titleView is the LOGIN button.
        Launch.tap(preLogin.binding.titleView);
        Launch.next(LoginActivity.class);
    }

    /** Started again after a login, the app registers the stored session and opens the main screen. */
    @Test
    public void startingAgainWithAStoredSessionOpensTheMainScreen() {
        // Logging in first leaves a stored session, which the second launch finds.
        Launch.logIn(server);
        Launch.settle();
        Launch.launcher();
        Activity next = Launch.next("the screen after the splash");
        assertEquals(MainActivity.class, next.getClass());
        Launch.settle();
        // A null here means no alert dialog is showing once the main screen settles.
        assertNull(Launch.alertMessage());
    }

    @Test
    public void aDeepLinkRestartsTheSplashOnceCarryingItsHost() {
        Launch.start(new Intent(Intent.ACTION_VIEW, Uri.parse("espresso://ipo/apply"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName()));
        Launch.next(SplashScreenActivity.class);
        // The link's host, ipo, is recorded in upper case.
        assertEquals("IPO", DeepLinkHandler.host);
    }
}
