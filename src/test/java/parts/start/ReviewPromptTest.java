package parts.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.core.AppUtils;
import com.renbevel.espressomobile.MainActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * The review: the server's review settings come with the login, and the drawer's RATE US opens the
 * store's listing. The in-app prompt itself needs the official Play Store app, which the review
 * library checks by its certificate; the host here has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReviewPromptTest {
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
    public void theReviewSettingsComeWithTheLoginAndRateUsOpensTheStoreListing() {
        MainActivity main = Launch.logIn(server);
        // The market movers tab (module 2) asks for a review 3 s after it opens, again after 30 days.
        Launch.waitFor("the review settings", () -> AppUtils.getInstance().exchange.contains("{\"moduleNo\":2,\"sleepTimeInSecond\":3,"));
        StartSupport.drawerItem(main, "OTHERS", "RATE US");
        Intent store;
        do {
            store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (store != null && !Intent.ACTION_VIEW.equals(store.getAction()));
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }
}
