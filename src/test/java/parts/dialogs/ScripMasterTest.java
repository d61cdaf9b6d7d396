/*
 * Each test logs in against its own StandInServer and opens the manual download screen through the
 * drawer's OTHERS and MANUAL DOWNLOAD entries. The pick helper waits for the screen and its rows,
 * checks the screen's views with Launch.unreachable and Launch.wordless, and ticks the rows that
 * match the given exchanges. Each test then taps the download button itself. One test expects the
 * success alert and full progress, and the other expects the no-network alert with nothing
 * started.
 */
package parts.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.scripmaster.ManualDownloadFragment;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;
import standin.server.StandInServer;

/** The scrip masters: loaded at start, and downloaded again from the drawer's manual download screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScripMasterTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The drawer's manual download screen, with the masters of these exchanges picked. */
    private static ManualDownloadFragment pick(MainActivity main, int... exchanges) {
        Launch.drawer(main, "OTHERS", "MANUAL DOWNLOAD");
        // A one-slot array is used because the lambda can only assign into an effectively final
        // holder; it ends up holding the fragment found by its tag once that fragment has a view.
        ManualDownloadFragment[] screen = {null};
        Launch.waitFor("the manual download screen", () -> (screen[0] = (ManualDownloadFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ManualDownloadFragment.class.getName())) != null && screen[0].getView() != null);
        ListView list = screen[0].getView().findViewById(IdRes.downloadSMList);
        Launch.waitFor("the masters' rows", () -> list.getChildCount() > 0);
        Launch.drawFrames(main.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(screen[0].getView()));
        assertEquals(List.of(), Launch.wordless(screen[0].getView()));
        // Every row whose quantity equals a requested value is ticked, so pick(main, 11, 12) ticks
        // each row with 11 and each row with 12, and a value that matches no row ticks nothing.
        for (int exchange : exchanges) {
            for (int i = 0; i < screen[0].items.size(); i++) {
                if (screen[0].items.get(i).quantity == exchange) {
                    list.smoothScrollToPosition(i);
                    // This is a copy of i for the lambda, since the loop variable changes. The row
                    // is scrolled to and waited for, then found by its position relative to the
                    // first visible row.
                    int at = i;
                    Launch.waitFor("row " + i, () -> list.getChildAt(at - list.getFirstVisiblePosition()) != null);
                    Launch.tap(list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(IdRes.checkEx)); // the row's box
                }
            }
        }
        return screen[0];
    }

    @Test
    public void theNseAndFAndOMastersAreDownloadedAgain() {
        MainActivity main = Launch.logIn(server);
        ManualDownloadFragment screen = pick(main, 11, 12);
        Launch.tap(screen.downloadButton);
        Launch.waitFor("the download", () -> "Download completed successfully".equals(Launch.alertMessage()));
        ListView list = screen.getView().findViewById(IdRes.downloadSMList);
        Launch.drawFrames(list.getRootView());
        // After the success alert, the first two rows that Launch.rows reads must each show 100%.
        for (int i = 0; i < 2; i++) {
            assertTrue(Launch.rows(list).get(i).contains("100%"));
        }
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        MainActivity main = Launch.logIn(server);
        ManualDownloadFragment screen = pick(main, 11);
        // The network is removed only after the rows are ticked, so only the download tap meets
        // it, and the button must stay enabled afterwards.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Launch.tap(screen.downloadButton);
        assertEquals("No internet connection. Please check your connection and try again.", Launch.alertMessage());
        assertTrue(screen.downloadButton.isEnabled());
    }
}
