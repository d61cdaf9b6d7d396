package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.orders.report.DpHoldingReportSheet;
import app.orders.report.PositionReportDialog;
import app.reports.LimitStmtReportFragment;
import app.reports.OrderReportFragment;
import app.reports.PositionReportFragment;
import app.reports.DpHoldingReportFragment;
import app.reports.TradeReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/**
 * The report tabs and the trade book, as the signed-in user opens them from the footer and the
 * drawer's REPORTS, over the orders the stand-in executed: ALPHAIND bought and sold again,
 * BETAPOWER bought for delivery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReportTabsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        // The sale follows the buy at a higher price and in the same quantity, so ALPHAIND ends
        // flat and BETAPOWER's 5 shares are the only holding left.
        ReportsSupport.trade(server, "ALPHAIND", true, 10, 1250.00);
        ReportsSupport.trade(server, "ALPHAIND", false, 10, 1300.00);
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
    }

    @After
    public void tearDown() {
        // Stopping the server lets the next test's setUp start a fresh one that holds only its own
        // trades.
        Launch.stop(server);
    }

    @Test
    public void theOrderTabCountsTheOrdersAndListsTheOneStillOpen() {
        Market.Order bid = new Market.Order(); // a limit buy below the market, left pending
        bid.customerId = ReportsSupport.CUSTOMER;
        bid.scrip = server.market().bySymbol(11, "GAMMABANK");
        // Side code 1 is a buy, as in ReportsSupport.trade; a price is set here, which trade never
        // does.
        bid.sideCode = 1;
        bid.productCode = "CNC";
        bid.quantity = 2;
        bid.price = 800.00;
        server.market().place(bid);
        MainActivity main = Launch.logIn(server);
        // Waits for the window to be laid out, so that the footer tap lands on a measured view.
        Launch.waitFor("the main screen", () -> main.getWindow().getDecorView().getWidth() > 0);
        Launch.tap(main.findViewById(R.id.ftr_order));
        OrderReportFragment orders = Launch.fragment(main, OrderReportFragment.class);
        // Index 2 counts the three setUp trades; the bid placed above stays out of that count.
        Launch.waitFor("the order book", () -> orders.statusTitles != null && orders.statusTitles.size() > 2
                && "FULLY EXECUTED (3)".equals(orders.statusTitles.get(2)));
        // The GAMMABANK bid is the only order that was not filled.
        assertEquals("PENDING (1)", orders.statusTitles.get(1));
        List<String> pending = ReportsSupport.waitForRow(orders.binding.orderRecyclerView, "GAMMABANK");
        assertTrue(pending.toString(), pending.contains("PENDING"));
        assertEquals(List.of(), Launch.unreachable(orders.getView()));

        // the search narrows the book to the scrip typed, and its tabs count what is left
        Launch.tap(orders.binding.searchIcon);
        Launch.waitFor("the search field", orders.binding.searchEditText::isShown);
        Launch.tap(orders.binding.searchEditText);
        orders.binding.searchEditText.setText("gamma");
        // The test waits on both the tab count and the list, and each must reflect the filter.
        Launch.waitFor("the book narrowed to GAMMABANK", () -> "ALL ORDERS (1)".equals(orders.statusTitles.get(0))
                && ReportsSupport.rows(orders.binding.orderRecyclerView).size() == 1);
        assertTrue(ReportsSupport.rows(orders.binding.orderRecyclerView).get(0).contains("GAMMABANK"));
    }

    @Test
    public void thePositionTabCountsOpenAndClosedPositions() {
        MainActivity main = Launch.logIn(server);
        Launch.waitFor("the main screen", () -> main.getWindow().getDecorView().getWidth() > 0);
        Launch.tap(main.findViewById(R.id.ftr_position));
        PositionReportFragment positions = Launch.fragment(main, PositionReportFragment.class);
        ReportsSupport.waitForRow(positions.binding.recyclerView, "BETAPOWER");
        // BETAPOWER's bought 5 is the open position; ALPHAIND, bought and sold in equal quantity,
        // is the closed one.
        assertEquals("1", positions.binding.openCountText.getText().toString());
        assertEquals("1", positions.binding.closedCountText.getText().toString());
        assertEquals(List.of(), Launch.unreachable(positions.getView()));

        // the open position's sheet, which its row opens: its live price, green from the digit that rose
        Launch.tapUntil(() -> java.util.stream.IntStream.range(0, positions.binding.recyclerView.getChildCount())
                .mapToObj(positions.binding.recyclerView::getChildAt).filter(row -> Launch.texts(row).contains("BETAPOWER")).findFirst().get(),
                () -> positions.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        // The dialog is looked up by the tag "Dialog" in the fragment's child manager, where the
        // row tap shows it.
        TextView price = ((PositionReportDialog) positions.getChildFragmentManager().findFragmentByTag("Dialog")).binding.header.subtitleText;
        Launch.waitFor("LTP : 312.40", () -> "LTP : 312.40".equals(price.getText().toString()));
        server.market().bySymbol(11, "BETAPOWER").last = 320.00;
        Launch.waitFor("LTP : 320.00", () -> "LTP : 320.00".equals(price.getText().toString()));
        ForegroundColorSpan[] colour = ((Spanned) price.getText()).getSpans(0, price.length(), ForegroundColorSpan.class);
        assertEquals(0xFF17B978, colour[0].getForegroundColor());
        // 312.40 and 320.00 first differ at their second character, so the coloured span runs from
        // there and covers "20.00".
        assertEquals("20.00", price.getText().subSequence(((Spanned) price.getText()).getSpanStart(colour[0]), price.length()).toString());
    }

    @Test
    public void theHoldingTabListsTheDeliveryQuantityStillHeld() {
        MainActivity main = ReportsSupport.report(server, "HOLDING");
        DpHoldingReportFragment holding = Launch.fragment(main, DpHoldingReportFragment.class);
        List<String> row = ReportsSupport.waitForRow(holding.binding.recyclerView, "BETAPOWER");
        // The quantity is the text that follows the symbol in the row.
        assertEquals("5", row.get(row.indexOf("BETAPOWER") + 1));
        assertEquals(1, ReportsSupport.rows(holding.binding.recyclerView).size()); // ALPHAIND was sold again
        // the tab's header, its actions (the EDIS bulk authorization among them) and every control show their words
        View tab = holding.getParentFragment().getView();
        assertTrue(Launch.texts(tab).containsAll(List.of("Qty", "Avg Rate", "LTP", "DP TO MARGIN", "BULK AUTHORIZATION")));
        assertEquals(List.of(), Launch.wordless(tab));
        assertEquals(List.of(), Launch.unreachable(tab));

        // the holding's report sheet, which its row opens: each quantity beside its label, in a body that scrolls
        Launch.tapUntil(() -> holding.binding.recyclerView.getChildAt(0), () -> holding.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        // As on the position tab, the row's tap shows the sheet under the tag "Dialog".
        DialogFragment sheet = (DialogFragment) holding.getChildFragmentManager().findFragmentByTag("Dialog");
        Launch.waitFor("the holding's sheet", () -> sheet.getView() != null && sheet.getView().getHeight() > 0);
        // the user drags the sheet up from its peek, which its header and actions fill
        BottomSheetBehavior.from(sheet.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        // Frames are drawn after the expansion, so the body's positions are measured where the
        // user sees them.
        Launch.drawFrames(sheet.getView().getRootView());
        View body = sheet.getView().findViewById(R.id.scrollView);
        // Each of the three quantities equals BETAPOWER's bought 5, since none of it was sold.
        ReportsSupport.beside(body, "Total Qty", "5");
        ReportsSupport.beside(body, "DP", "5");
        ReportsSupport.beside(body, "CNC Qty", "5");
        assertEquals(List.of(), Launch.unreachable(body));

        // its live price, polled from the feed, comes again after a tick without a network
        TextView price = ((DpHoldingReportSheet) sheet).binding.header.subtitleText;
        Launch.waitFor("LTP : 312.40", () -> "LTP : 312.40".equals(price.getText().toString()));
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        // The connected info is kept so that it can be restored after the offline stretch.
        NetworkInfo connected = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        long offline = SystemClock.uptimeMillis();
        // Waits 4000 ms of uptime with no active network before reconnecting.
        Launch.waitFor("two ticks offline", () -> SystemClock.uptimeMillis() > offline + 4000);
        Shadows.shadowOf(network).setActiveNetworkInfo(connected);
        // The price changes only after the network is back, so the new LTP shows that polling has
        // resumed.
        server.market().bySymbol(11, "BETAPOWER").last = 320.00;
        Launch.waitFor("LTP : 320.00", () -> "LTP : 320.00".equals(price.getText().toString()));
    }

    @Test
    public void theLimitTabShowsTheLedgerTheTradesLeft() {
        MainActivity main = ReportsSupport.report(server, "LIMIT");
        View tab = Launch.fragment(main, LimitStmtReportFragment.class).getView();
        // 13000.00 sold, less 12500.00 and 1562.00 bought and 3 x 20 brokerage.
        ReportsSupport.waitForText(tab, "-1122.00");
        // The value must sit to the right of its label and overlap it vertically, as
        // ReportsSupport.beside checks.
        ReportsSupport.beside(tab, "Available Trading Limit", "-1122.00");
        ReportsSupport.beside(tab, "CNC Limit", "-1122.00");
        assertEquals(List.of(), Launch.unreachable(tab));
    }

    @Test
    public void theTradeBookListsEachTradeWithItsPrice() {
        MainActivity main = ReportsSupport.report(server, "TRADE");
        TradeReportFragment book = Launch.fragment(main, TradeReportFragment.class);
        // Three rows are expected: ALPHAIND's buy and sale, and BETAPOWER's buy.
        Launch.waitFor("the trades", () -> Launch.rows(book.binding.expandableList).size() == 3);
        List<List<String>> trades = Launch.rows(book.binding.expandableList);
        assertTrue(trades.toString(), trades.contains(List.of("ALPHAIND", "S 10", "13000.00")));
        assertTrue(trades.toString(), trades.contains(List.of("BETAPOWER", "B 5", "1562.00")));
        // The first four texts are the segment heading and the column headers, in that order.
        assertEquals(List.of("EQUITY", "Scrip", "B/S Qty", "Trade Value"), Launch.texts(book.getView()).subList(0, 4));
        assertEquals(List.of(), Launch.unreachable(book.getView()));
    }
}
