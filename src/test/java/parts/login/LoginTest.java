/*
 * Checks login from the launcher. A full login reaches MainActivity with every control reachable
 * and worded. A wrong password shows the server's alert and no second-factor dialog. Empty or
 * overlong fields are refused on the screen itself. Each test uses its own server from
 * Launch.host, stopped after it.
 */
package parts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.Login.LoginActivity;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;
import standin.server.StandInServer;

/** Login from the launcher: the client id, password and authenticator's code, or a refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LoginTest {
    /**
     * Created before each test and passed to Launch.logIn and Launch.stop.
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
    public void theCredentialsAndTheAuthenticatorsCodeReachTheMainScreen() {
        LoginActivity login = Launch.loginScreen();
        // The screen is settled before its views are checked for reach and wording.
        Launch.settle();
        // An empty list means no control is out of reach and none lacks text.
        assertEquals(List.of(), Launch.unreachable(login.getWindow().getDecorView()));
        assertEquals(List.of(), Launch.wordless(login.getWindow().getDecorView()));
        MainActivity main = Launch.logIn(server, login);
        Launch.settle();
        // These footer and tab texts show that the main screen's content is up, not just its
        // activity.
        assertTrue(Launch.texts(main.getWindow().getDecorView()).containsAll(List.of("WATCHLIST", "MKT/WL", "Order")));
        assertEquals(List.of(), Launch.unreachable(main.getWindow().getDecorView()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Launch.loginScreen();
        Launch.submit(login, Launch.CLIENT, "Wrong@123");
        Launch.waitFor("the alert", () -> Launch.alertMessage() != null);
        assertEquals("Invalid login credentials, please try again", Launch.alertMessage());
        // No fragment tagged 2fa means the refusal stopped the login before the second factor.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("2fa"));
        Launch.acknowledgeAlert();
    }

    @Test
    public void anEmptyOrOverlongFieldIsRefusedBeforeAnythingIsSent() {
        LoginActivity login = Launch.loginScreen();
        Launch.settle();
        Launch.submit(login, "", Launch.PASSWORD);
        assertEquals("Enter required details", String.valueOf(login.loginIdLayout.getError()));
        Launch.submit(login, Launch.CLIENT, "");
        // Filling the id clears its earlier error, so each submit checks both fields again.
        assertNull(login.loginIdLayout.getError());
        assertEquals("Enter required details", String.valueOf(login.passwordLayout.getError()));
        // A 16-character id gets "Enter valid details" rather than the empty-field message.
        Launch.submit(login, "1234567890123456", Launch.PASSWORD);
        assertEquals("Enter valid details", String.valueOf(login.loginIdLayout.getError()));
        Launch.settle();
        // No alert after settling shows the overlong id got no reply from the server.
        assertNull("the stand-in would have refused the id", Launch.alertMessage());
    }
}
