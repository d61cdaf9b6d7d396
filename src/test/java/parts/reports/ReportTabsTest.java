package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.CustomerSession;
import app.core.ScripState;
import app.model.OrderBookEntry;
import app.syrolio.HoldingReportFragment;
import app.syrolio.LimitStmtReportFragment;
import app.syrolio.OrderReportFragment;
import app.syrolio.PositionReportFragment;
import app.syrolio.ReportFragment;
import app.syrolio.SyroLioReportFragment;
import app.syrolio.TradeReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.Market;
import standin.server.StandInServer;

/**
 * The report tabs of the main screen (order, position, holding), opened as its menu opens them,
 * over the orders the stand-in executed: ALPHAIND bought and sold again, BETAPOWER bought for
 * delivery. The trade report, which the main screen's menu opens, lists each of those trades.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTabsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = ReportsSupport.start();
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 10, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        main = ReportsSupport.mainScreen();
    }

    @After
    public void tearDown() throws Exception {
        ReportsSupport.stop(server);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int tab) {
        main.showReports(tab, null);
        ReportFragment[] reports = {null};
        ReportsSupport.waitFor("the report tabs", () -> (reports[0] = (ReportFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ReportFragment.class.getName())) != null && reports[0].pagerAdapter != null
                && reports[0].pagerAdapter.getFragmentAt(tab).isResumed());
        return (T) reports[0].pagerAdapter.getFragmentAt(tab);
    }

    @Test
    public void theOrderTabCountsTheExecutedOrders() {
        OrderReportFragment orders = open(0);
        ReportsSupport.waitFor("the order book", () -> orders.allOrders != null && orders.allOrders.size() == 3
                && orders.binding.orderRecyclerView.getVisibility() == View.VISIBLE);
        assertEquals("FULLY EXECUTED (3)", orders.statusTitles.get(2));
        assertEquals("PENDING (0)", orders.statusTitles.get(1));
    }

    @Test
    public void thePendingFilterShowsOnlyTheOrderStillOpen() {
        Market.Order bid = new Market.Order(); // a limit buy below the market, left pending
        bid.customerId = ReportsSupport.CUSTOMER;
        bid.scrip = server.market().bySymbol(11, "GAMMABANK");
        bid.sideCode = 1;
        bid.productCode = "CNC";
        bid.quantity = 2;
        bid.price = 800.00;
        server.market().place(bid);
        OrderReportFragment orders = open(0);
        ReportsSupport.waitFor("the order book", () -> orders.allOrders != null && orders.allOrders.size() == 4
                && orders.binding.orderRecyclerView.getVisibility() == View.VISIBLE);
        orders.statusAdapter.itemSelectedListener.onItemSelected(1);
        ReportsSupport.waitFor("the pending orders", () -> orders.statusFilterIndex == 1 && orders.filteredOrders.size() == 1);
        assertEquals("GAMMABANK", orders.filteredOrders.get(0).instrument);
        assertEquals("PENDING (1)", orders.statusTitles.get(1));
    }

    @Test
    public void thePositionTabCountsOpenAndClosedPositions() {
        PositionReportFragment positions = open(1);
        ReportsSupport.waitFor("the positions", () -> positions.allPositions.size() == 2
                && positions.binding.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("1", positions.binding.openCountText.getText().toString());
        assertEquals("1", positions.binding.closedCountText.getText().toString());
    }

    @Test
    public void theHoldingTabListsTheDeliveryQuantityStillHeld() {
        // The holdings priced on NSE, as the holding filter sets it.
        CommonSharedPrefs.getInstance(main).reportFilterPrefs.edit().putBoolean("isNSE", true).commit();
        HoldingReportFragment holding = open(2);
        SyroLioReportFragment[] dp = {null};
        ReportsSupport.waitFor("the holdings", () -> (dp[0] = (SyroLioReportFragment) holding.getChildFragmentManager()
                .findFragmentById(R.id.reportHoldingFragment)) != null && dp[0].allHoldings.size() == 1
                && dp[0].binding.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("BETAPOWER", dp[0].allHoldings.get(0).scripSymbol);
        assertEquals(5, dp[0].allHoldings.get(0).netQty);
    }

    @Test
    public void theLimitTabShowsTheLedgerTheTradesLeft() {
        CustomerSession.getInstance().nseStatus = "1"; // NSE cash enabled, as the app reads it
        LimitStmtReportFragment limit = open(3);
        // 13000.00 sold, less 12500.00 and 1562.00 bought and 3 x 20 brokerage.
        ReportsSupport.waitFor("the limit statement", () -> "-1122.00".equals(limit.groupData.get(0).value));
        assertEquals("-1122.00", limit.binding.reportTitle.getText().toString());
        assertEquals("0.00", limit.groupData.get(3).value); // the day's booked profit is not added to the limit
    }

    @Test
    public void theTradeReportListsEachTradeWithItsPriceAndValue() {
        main.handleAction((short) 17, new ScripState());
        TradeReportFragment[] trades = {null};
        ReportsSupport.waitFor("the trade book", () -> (trades[0] = (TradeReportFragment) main.getSupportFragmentManager()
                .findFragmentByTag(TradeReportFragment.class.getName())) != null && trades[0].rows != null
                && trades[0].rows.size() == 3 && trades[0].binding.expandableList.getVisibility() == View.VISIBLE);
        OrderBookEntry sale = null;
        for (OrderBookEntry trade : trades[0].rows) {
            if (trade.scripText.equals("ALPHAIND") && trade.symbolName.equals("SELL")) {
                sale = trade;
            }
        }
        assertNotNull("the ALPHAIND sale", sale);
        assertEquals(10, sale.quantity);
        assertEquals(13_000_000L, sale.price); // 1300.00 at four decimals
        assertEquals("CNC", sale.productCode);
        assertEquals(View.GONE, trades[0].binding.textFirst.getVisibility());
    }
}
