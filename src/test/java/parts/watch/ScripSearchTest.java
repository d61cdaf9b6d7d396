package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.calreTro.CalreTroFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/**
 * Scrip search opened from a watchlist's add button: a typed symbol is found in the scrip master
 * and submitting hands the picked scrip back to the watchlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScripSearchTest {
    private StandInServer server;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = WatchSupport.start();
        // As MarketWatchFragment opens it for its add button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("isFromAddScrip", true).putExtra("MARKETWATCH", "MYLIST");
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        OrderSupport.loadScripMasters();
    }

    @After
    public void tearDown() {
        WatchSupport.stop(server, search);
    }

    @Test
    public void aTypedSymbolIsFoundAndSubmittedToTheWatchlist() {
        CalreTroFragment all = (CalreTroFragment) search.pagerAdapter.getFragmentAt(0);
        all.suggestionAdapter.getFilter().filter("ALPHAIND");
        WatchSupport.await(() -> all.suggestionAdapter.getCount() > 0);
        assertEquals("ALPHAIND", all.suggestionAdapter.getItem(0).scrip.getTradingSymbol());

        search.submitButton.performClick();
        assertEquals(100, shadowOf(search).getResultCode());
        // The exact name ticks the scrip on each exchange that lists it.
        assertEquals("111001@0000,21501001@0000", shadowOf(search).getResultIntent().getStringExtra("SCRIP_LIST"));
    }
}
