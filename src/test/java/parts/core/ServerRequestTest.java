package parts.core;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.Login.LoginActivity;
import start.Launch;
import standin.server.StandInServer;

/** A request that finds no server: the login screen says the connection timed out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ServerRequestTest {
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
    public void aRequestNoServerAnswersIsReportedAsATimeOut() {
        LoginActivity login = Launch.loginScreen();
        Launch.settle();
        // Stopping only after the screen has settled lets the screen load normally, so only the
        // login request finds nothing to answer it.
        server.stop();
        Launch.submit(login, Launch.CLIENT, Launch.PASSWORD);
        Launch.waitFor("the alert", () -> Launch.alertMessage() != null);
        assertEquals("Connection timeout, please try again", Launch.alertMessage());
    }
}
