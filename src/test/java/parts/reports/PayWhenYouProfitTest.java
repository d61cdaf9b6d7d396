package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.eod.EodReportsFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.eod.fragments.EodPayWhenYouProfitFragment;
import standin.server.StandInServer;
import start.Launch;

/**
 * The pay-when-you-profit report, picked from the back-office report list, over the orders the
 * stand-in executed: a profitable sale pays brokerage, buys and a loss-making sale do not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PayWhenYouProfitTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        // Each trade sets the scrip's last price before placing a market order, so the sale that
        // follows fills at the new price; swapping the two ALPHAIND prices would turn its gain
        // into a loss.
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 10, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        ReportsSupport.trade(server, "BETAPOWER", false, 5, 300.00);
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    @Test
    public void theReportListsTheExecutedOrdersWithTheirTotalsAndSearchNarrowsIt() {
        MainActivity main = ReportsSupport.pick(server, 7);
        EodPayWhenYouProfitFragment[] report = {null};
        // The fragment may not exist yet, so each poll looks it up again and waits until its
        // adapter holds all four orders.
        Launch.waitFor("the report", () -> (report[0] = ReportsSupport.report(main, EodPayWhenYouProfitFragment.class)) != null
                && report[0].adapter != null && report[0].adapter.getItemCount() == 4);
        assertEquals("4", report[0].binding.statusText.getText().toString());
        assertEquals("3", report[0].binding.subtitleText.getText().toString());
        assertEquals("60.00", report[0].binding.titleText.getText().toString());
        // 438.00 matches ALPHAIND's 10 x (1300.00 - 1250.00) = 500.00 less BETAPOWER's 5 x (312.40
        // - 300.00) = 62.00.
        assertEquals("438.00", report[0].binding.changeText.getText().toString());
        assertEquals(View.GONE, report[0].binding.valueText.getVisibility());
        // the orders' rows on screen: the buy's brokerage free, the profitable sale's paid
        Launch.waitFor("the rows", () -> Launch.rows(report[0].binding.recyclerView).size() >= 2);
        List<List<String>> rows = Launch.rows(report[0].binding.recyclerView);
        assertTrue(rows.toString(), rows.get(0).containsAll(List.of("ALPHAIND", "Buy", "10@1250.00", "FREE")));
        assertTrue(rows.toString(), rows.get(1).containsAll(List.of("ALPHAIND", "Sell", "10@1300.00", "20.00")));
        assertEquals(List.of(), Launch.wordless(report[0].getView()));

        EodReportsFragment reports = ReportsSupport.reports(main);
        assertEquals(List.of(), Launch.unreachable(reports.getParentFragment().getView()));
        Launch.settle(); // the report has set up the bar above it
        // The search field sits in the reports page's bar rather than in the report, so it is
        // reached through EodReportsFragment's binding.
        Launch.tap(reports.binding.searchImageView);
        Launch.tap(reports.binding.searchEditText);
        reports.binding.searchEditText.setText("beta");
        // The lower-case "beta" still matches, leaving BETAPOWER's buy and sale.
        Launch.waitFor("the BETAPOWER rows", () -> report[0].adapter.getItemCount() == 2);
        assertEquals("BETAPOWER", report[0].adapter.visibleItems.get(0).scripName);
        reports.binding.searchEditText.setText("b"); // a single letter shows all
        Launch.waitFor("every row", () -> report[0].adapter.getItemCount() == 4);
    }
}
