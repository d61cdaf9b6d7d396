package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * Scrip search from the market watch's add button: names typed into the search field list the
 * matching scrips of the masters the app loaded at its start, and the ones ticked are added to the
 * watchlist on the server and shown with their prices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScripSearchTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    @Test
    public void twoTypedScripNamesAreAddedToTheWatchlist() {
        MainActivity main = Launch.logIn(server);
        MarketWatchFragment watch = WatchSupport.openWatch(main);
        String list = watch.currentWatchlist;

        SearchActivity search = WatchSupport.openSearch(watch);
        List<String> unreachable = Launch.unreachable(WatchSupport.laidOut(search.getWindow()));
        // the All page's own SUBMIT is set 0 px high in submit mode (ScripSearchFragment, the first commit's); the screen's is tapped below
        unreachable.removeAll(List.of("btnSubmit"));
        assertEquals(List.of(), unreachable);
        List<View> rows = WatchSupport.type(search, "ALPHA");
        assertEquals(List.of("ALPHAIND", "NSE"), Launch.texts(rows.get(0)));
        assertEquals(List.of("ALPHAIND", "BSE"), Launch.texts(rows.get(1)));
        Launch.tap(search.submitButton);
        // the tap's click runs once the pressed button is drawn
        Launch.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please select at least one scrip", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        Launch.tap(rows.get(0).findViewById(R.id.scripNameContainer));
        Launch.tap(search.submitButton);
        Launch.result(main, search);
        Launch.waitFor("ALPHAIND on the watchlist", () -> WatchSupport.names(watch).equals(List.of("ALPHAIND")));

        // A name typed in full, with the space a keyboard leaves after a word, is ticked as typed.
        search = WatchSupport.openSearch(watch);
        WatchSupport.type(search, "BETAPOWER ");
        Launch.tap(search.submitButton);
        Launch.result(main, search);
        Launch.waitFor("both on the watchlist", () -> WatchSupport.names(watch).equals(List.of("ALPHAIND", "BETAPOWER")));
        assertEquals(List.of("111001@0000", "111002@0000"), server.market().watchlists(WatchSupport.CUSTOMER).get(list));
        // Each row opens with the scrip's last price from the feed.
        assertEquals("1250.00", WatchSupport.rows(watch).get(0).get(0));
        assertEquals("312.40", WatchSupport.rows(watch).get(1).get(0));
    }

    /** A name followed by an exchange lists that exchange's contracts alone. */
    @Test
    public void aNameWithAnExchangeListsThatExchangesContracts() {
        MainActivity main = Launch.logIn(server);
        SearchActivity search = WatchSupport.openSearch(WatchSupport.openWatch(main));
        List<View> rows = WatchSupport.type(search, "NIFTY NF");
        assertEquals(List.of("NIFTY 30-Dec-2027", "NSEFO NIFTY", "FUT"), Launch.texts(rows.get(0)));
        assertEquals(List.of("NIFTY 30-Dec-2027 CE 24400.00", "NSEFO NIFTY"), Launch.texts(rows.get(2)));
        for (View row : rows) {
            assertTrue(Launch.texts(row).contains("NSEFO NIFTY")); // no NSE cash row
        }
    }
}
