/*
 * Checks Market → INDICES after login: NIFTY's price raised above its previous close on the
 * server, the figures its row shows, the BSE tab's single index, and NIFTY's sheet with its quote
 * and alert action. Setup sets NIFTY's last to 24745.00 against a previous close of 24500.00, so
 * its change reads 245.00 (1.00%) while NIFTYBANK and SENSEX stay unchanged. The indices helper
 * opens the tab and waits a bounded time for that price; the sheet and tab helpers come from
 * DetailQuoteJobsTest.
 */
package parts.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import marketdepth.IndicesBottomSheet;
import marketdepth.LtpFragment;
import standin.server.StandInServer;
import start.Launch;

/** Market → INDICES, from the launcher: the exchange's indices priced by the feed, and an index's sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IndicesJobsTest {
    /**
     * Fresh per test, so the raised NIFTY price is set anew for each test.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Launch.host, with no clock fixed and no watchlist seeded.
        server = Launch.host();
        // NIFTY (NSE 20000) ticks up from its previous close of 24500.00.
        server.market().byCode(11, 20000).last = 24745.00;
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Opens Market → INDICES; the index rows once NIFTY's row shows its price. */
    private static RecyclerView indices(MainActivity main) {
        DetailQuoteJobsTest.tab(main, "INDICES");
        Launch.waitFor("the index rows", () -> main.findViewById(R.id.lvIndices) != null
                && ((RecyclerView) main.findViewById(R.id.lvIndices)).getChildCount() > 0);
        RecyclerView rows = main.findViewById(R.id.lvIndices);
        // NIFTY's price shows with the screen's first refresh, not at NIFTY's next trade
        long end = System.currentTimeMillis() + 3000;
        Launch.waitFor("NIFTY's price", () -> Launch.texts(rows).contains("24745.00") || System.currentTimeMillis() > end);
        assertTrue(Launch.texts(rows).toString(), Launch.texts(rows).contains("24745.00"));
        Launch.drawFrames(main.getWindow().getDecorView());
        // Reach is checked only after frames are drawn, so positions reflect the final layout.
        assertEquals(List.of(), Launch.unreachable(main.getWindow().getDecorView()));
        return rows;
    }

    @Test
    public void indicesShowTheirChangeAgainstThePreviousCloseAndTheBseTabListsBseIndices() {
        MainActivity main = Launch.logIn(server);
        // the watchlist tab first: its NIFTY list asks for NIFTY with the bits the indices ask for
        DetailQuoteJobsTest.tab(main, "WATCHLIST");
        Launch.settle();
        RecyclerView rows = indices(main);

        // Change is 24745.00 − 24500.00 = 245.00, and 245.00 / 24500.00 = 1.00%.
        assertEquals(Arrays.asList("NIFTY", "BROAD MARKET", "24745.00", "245.00 (1.00%)"),
                Launch.texts(rows.getChildAt(0)));
        // NIFTYBANK's last is left untouched, so its change is zero.
        assertEquals(Arrays.asList("NIFTYBANK", "SECTORAL", "52100.00", "0.00 (0.00%)"),
                Launch.texts(rows.getChildAt(1)));

        // The BSE tab is searched within the frame container, where the exchange's tabs sit.
        Launch.tap(Launch.find(main.findViewById(R.id.frame_container), "BSE"));
        // The same list view is reused for BSE, so the wait is on SENSEX's price appearing in it.
        Launch.waitFor("SENSEX", () -> Launch.texts(rows).contains("80500.00"));
        assertEquals(Arrays.asList("SENSEX", "BROAD MARKET", "80500.00", "0.00 (0.00%)"), Launch.texts(rows.getChildAt(0)));
        // BSE has a single index, SENSEX.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void tappingAnIndexOpensItsSheetWithTheFeedsQuoteAndItsAlert() {
        MainActivity main = Launch.logIn(server);
        indices(main);

        // Reuses the row 0 tap, so this relies on NIFTY staying first.
        IndicesBottomSheet sheet = DetailQuoteJobsTest.niftySheet(main);
        // The sheet's previous close fills in asynchronously, hence the wait.
        Launch.waitFor("the sheet's quote", () -> "24500.00".contentEquals(sheet.binding.tvPrevClose.getText()));
        // The price fragment sits in the sheet's child manager under its class name as tag.
        LtpFragment ltp = (LtpFragment) sheet.getChildFragmentManager().findFragmentByTag(LtpFragment.class.getName());
        assertNotNull(ltp);
        Launch.waitFor("the sheet's price", () -> "24745.00".contentEquals(ltp.binding.ltpText.getText()));
        assertEquals("NIFTY", ltp.binding.symbolText.getText().toString());
        // each figure beside its label; then the actions, each with its word
        List<String> shown = Launch.texts(sheet.binding.getRoot());
        assertEquals(List.of("Prev Close", "24500.00"), shown.subList(shown.indexOf("Prev Close"), shown.indexOf("Prev Close") + 2));
        // The sheet's last five texts are its actions, in this order.
        assertEquals(List.of("Detail Quote", "Chart", "Alert", "Option Chain", "More"), shown.subList(shown.size() - 5, shown.size()));

        Launch.tap(sheet.binding.alertContainer);
        PriceAlertActivity alert = Launch.next(PriceAlertActivity.class);
        // The alert screen receives the scrip as the ISCRIP_OBJECT extra; its trading symbol must
        // be NIFTY.
        assertEquals("NIFTY", ((IScrip) alert.getIntent().getParcelableExtra("ISCRIP_OBJECT")).getTradingSymbol());
    }
}
