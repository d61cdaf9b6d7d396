/*
 * Checks the CDSL T-PIN screen opened from the drawer: it taps the generate button, waits for the
 * reply message, then checks the message and that the button no longer takes taps. The system
 * property standin.edisPoa is set before the server starts and cleared after it stops.
 */
package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.Edis.CdslGenratePinActivity;
import standin.server.StandInServer;
import start.Launch;

/** The drawer's CDSL T-PIN, for the stand-in's client who sells through EDIS with a CDSL account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CdslPinTest {
    /**
     * Started after the property is set, and stopped before the property is cleared.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // The property must be set before Launch.host, since the server is started right after.
        System.setProperty("standin.edisPoa", "E"); // an EDIS client
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
        // Clearing the property keeps later tests in the same JVM from starting with it.
        System.clearProperty("standin.edisPoa");
    }

    @Test
    public void theDrawersTpinIsSentToTheCdslMobile() {
        Launch.drawer(Launch.logIn(server), "CDSL T-PIN");
        CdslGenratePinActivity screen = Launch.next(CdslGenratePinActivity.class);
        // The screen's window is checked as shown before its button is tapped.
        OrderSupport.shown(screen.getWindow());
        Launch.tap(screen.generatePinButton);
        // The message view becoming visible marks the server's reply.
        Launch.waitFor("the T-PIN reply", () -> screen.messageText.getVisibility() == View.VISIBLE);
        assertEquals("T-PIN sent to the CDSL registered mobile ending 0000",
                screen.messageText.getText().toString());
        // After the reply, the generate button is no longer clickable.
        assertFalse(screen.generatePinButton.isClickable());
    }
}
