package parts.core;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed2.FeedManager;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import standin.server.StandInServer;
import start.Launch;

/** The live feed socket, from the launcher: the indices screen's quotes come over it as the market moves. */
@RunWith(RobolectricTestRunner.class)
public class FeedConnectionTest {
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
    public void theFeedSocketDeliversEachNewQuoteOfTheIndicesOnScreen() {
        MainActivity main = Launch.logIn(server);
        Launch.click(main.findViewById(R.id.actionBarTabs), "INDICES");
        Launch.waitFor("NIFTY's price", () -> shown(main, "24500.00"));
        // the login's settings turn the socket on: the screen subscribes on it rather than polling
        assertTrue(FeedManager.getInstance().isConnected());

        server.market().byCode(11, 20000).last = 24622.50;
        Launch.waitFor("NIFTY's new price", () -> shown(main, "24622.50"));
        assertTrue(shown(main, "122.50 (0.50%)"));
    }

    private static boolean shown(MainActivity main, String text) {
        View rows = main.findViewById(R.id.lvIndices);
        return rows != null && Launch.texts(rows).contains(text);
    }
}
