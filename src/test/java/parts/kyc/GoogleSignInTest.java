/*
 * Follows the registration's Google button through the sign-in web screen back into registration.
 * The server is started with the Google-verification system property set, and the property is
 * cleared after the test. After the code and details steps, the sign-in screen's web view is
 * driven by Kyc.follow, its result handed back to registration, the sync service run, and the
 * Welcome and tab screens passed. The saved application then shows the e-mail the sign-in filled
 * in and the city from the details.
 */
package parts.kyc;

import static org.junit.Assert.assertEquals;

import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.googleauth.AuthenticationActivity;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import parts.uao.Uao;
import standin.server.StandInServer;
import start.Launch;

/** The registration's Google button: the sign-in screen's callback fills the e-mail, and registration goes on with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GoogleSignInTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        // the back end offers Google sign-in on the registration
        System.setProperty("standin.googleVerification", "true");
        // The property is set before the server starts, so the server comes up with it in force.
        server = Uao.host();
    }

    @After
    public void stop() {
        // Cleared so the setting does not reach other tests in the same JVM.
        System.clearProperty("standin.googleVerification");
        Launch.stop(server);
    }

    @Test
    public void googleSignInFillsTheEmailAndRegistrationGoesOn() throws Exception {
        // A code is sent to this class's mobile number, then the details are filled with it.
        RegistrationActivity registration = Uao.codeSent(server, "9876500041");
        Uao.details(server, registration, "9876500041", "pun");
        Uao.reachable(registration.getWindow().getDecorView());
        Uao.tap(Uao.labelled(registration.getWindow().getDecorView(), "Sign in with Google"));
        AuthenticationActivity signIn = Launch.next(AuthenticationActivity.class);
        // Asks the server for the page the web view loaded, expects a 302, and gives the redirect
        // target to the web view's client.
        Kyc.follow(server, signIn.webView);
        Uao.pause();
        // The sign-in screen's result is delivered to registration, which continues from there.
        Launch.result(registration, signIn);
        // The sync service runs before the Welcome screen is expected.
        Launch.service(MasterSyncIntentService.class);
        Launch.next(WelcomeActivity.class);
        Launch.next(UAOTabActivity.class);
        JsonObject person = server.accountOpening().application(1).getAsJsonObject("Customer").getAsJsonObject("PartyPerson");
        // The e-mail was never typed in this test, so its value here shows the sign-in callback
        // filled it.
        assertEquals("9876500041@gmail.com", person.get("Email").getAsString());
        // The details step's city is saved alongside the filled e-mail.
        assertEquals("Pune", person.get("City").getAsString());
    }
}
