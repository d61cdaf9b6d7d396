package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.calreTro.DerivativeSearchFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.calreTro.SearchViewUtils;
import com.renbevel.genericmodule.dravabex.models.DerivativesScripInfo;
import parts.orders.OrderSupport;
import standin.server.StandInServer;

/**
 * The search's Derivatives tab opened from a watchlist's add button: NIFTY's call options come
 * from the F&O master, and tapping a strike hands that contract back to the watchlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DerivativeSearchTest {
    private StandInServer server;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = WatchSupport.start();
        SearchViewUtils.defaultText = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("isFromAddScrip", true).putExtra("MARKETWATCH", "MYLIST");
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        OrderSupport.loadScripMasters("NF");
    }

    @After
    public void tearDown() {
        SearchActivity.activeTabCallback = null;
        SearchViewUtils.defaultText = "";
        WatchSupport.stop(server, search);
    }

    @Test
    public void aNiftyCallStrikeIsPickedAndSubmittedToTheWatchlist() {
        // The Derivatives tab opens on NIFTY; the CALL button lists its call strikes.
        search.tabLayout.tabStrip.getChildAt(2).performClick();
        search.callView.performClick();
        DerivativeSearchFragment derivatives = (DerivativeSearchFragment) search.pagerAdapter.getFragmentAt(2);
        assertEquals("NIFTY", derivatives.symbol);
        assertEquals(3, derivatives.scripRows.size());
        int row = 0;
        while (((DerivativesScripInfo) derivatives.scripRows.get(row).scrip).strikePrice != 24500f) {
            row++;
        }
        ListView strikes = derivatives.quickListView;
        strikes.performItemClick(strikes.getAdapter().getView(row, null, strikes), row, row);
        assertEquals(100, shadowOf(search).getResultCode());
        // NIFTY 24500 CE: exchange 12, scrip code 35003.
        assertEquals("1235003@1800", shadowOf(search).getResultIntent().getStringExtra("SCRIP_LIST"));
    }
}
