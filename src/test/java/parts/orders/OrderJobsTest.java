package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.marketwatch2.MarketWatchFragment;
import app.orders.report.OrderActionSheet;
import app.orders.report.PositionReportDialog;
import app.orders.report.SquareOffAllDialog;
import app.reports.OrderReportFragment;
import app.reports.PositionReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/**
 * Orders as a user meets them after login: placed from the market watch's rows, modified and
 * cancelled from the order book's rows, taken after market behind its terms while the exchange is
 * closed, and positions squared off from their tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderJobsTest {
    private StandInServer server;
    private MainActivity main;
    private MarketWatchFragment watch;

    @Before
    public void start() throws Exception {
        server = OrderSupport.host();
        main = Launch.logIn(server);
        // the login screen, finished, is gone once the main screen is up
        Launch.destroyFinished();
        watch = OrderSupport.watch(main);
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    private List<Market.Order> orders() {
        return server.market().orders(OrderSupport.CUSTOMER);
    }

    /** Places the order from the watch's row, reads its result and closes it, back on the main screen. */
    private void place(String symbol, boolean buy, String quantity, String price) {
        OrderMainActivity form = OrderSupport.orderForm(main, watch, symbol, buy);
        OrderSupport.place(form, quantity, price);
        Launch.waitFor("the result", () -> Launch.alertMessage() != null);
        assertTrue(Launch.alertMessage(), Launch.alertMessage().startsWith(symbol + " : Order has been Submitted."));
        Launch.acknowledgeAlert();
        Launch.waitFor("the form to close", form::isFinishing);
        Launch.backTo(main);
    }

    /** Taps the order's status in the book, scrolled to whole as a finger does: its actions' sheet opens. */
    private static void tap(OrderReportFragment book, String symbol) {
        View[] status = {null};
        Launch.waitFor("the status of " + symbol, () -> {
            View row = OrderSupport.row(book.binding.orderRecyclerView, symbol);
            status[0] = ((OrderReportFragment.OrderAdapter.OrderViewHolder) book.binding.orderRecyclerView.getChildViewHolder(row)).binding.cancelIcon;
            if (Launch.shownWhole(status[0])) {
                return true;
            }
            book.binding.orderRecyclerView.scrollBy(0, 40);
            return false;
        });
        Launch.tap(status[0]);
    }

    @Test
    public void placedOrdersAreModifiedAndCancelledFromTheOrderBookWhichShowsTheirAnswers() {
        // Without a quantity the form refuses the order and nothing is sent.
        OrderMainActivity empty = OrderSupport.orderForm(main, watch, "ALPHAIND", true);
        empty.orderFragment.priceInput.setText("1249.50");
        Launch.tap(empty.findViewById(R.id.placeOrderBT));
        Launch.waitFor("the refusal", () -> Launch.alertMessage() != null);
        assertEquals("Quantity cannot be zero/empty", Launch.alertMessage());
        Launch.acknowledgeAlert();
        assertTrue(orders().isEmpty());
        empty.finish();
        Launch.backTo(main);

        place("ALPHAIND", true, "5", "1249.50");
        // another participant's sell of 2 of GAMMABANK waits at 850: the client's buy at 855 trades 2 at 850
        Market.Order seller = new Market.Order();
        seller.customerId = 200002L;
        seller.scrip = server.market().bySymbol(11, "GAMMABANK");
        seller.sideCode = 2;
        seller.quantity = 2;
        seller.price = 850;
        server.market().place(seller);
        place("GAMMABANK", true, "7", "855");
        assertEquals(List.of("NEWORDER", "NEWORDER"), List.of(orders().get(0).status, orders().get(1).status));

        Launch.tap(main.footerOrder);
        OrderReportFragment book = Launch.fragment(main, OrderReportFragment.class);
        OrderSupport.row(book.binding.orderRecyclerView, "GAMMABANK");
        assertEquals(List.of(), Launch.unreachable(book.getView()));
        tap(book, "ALPHAIND");
        OrderActionSheet sheet = Launch.fragment(main, OrderActionSheet.class);
        OrderSupport.shown(sheet);
        // its header's live price, polled from the feed by the scrip's key
        String ltp = String.format(java.util.Locale.US, "LTP : %.2f", server.market().bySymbol(11, "ALPHAIND").last);
        Launch.waitFor(ltp, () -> ltp.equals(sheet.binding.headerInclude.subtitleText.getText().toString()));
        // a tick without a network shows the alert; back online, the price comes again
        android.net.ConnectivityManager network = main.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        Launch.waitFor("the no-network alert", () -> Launch.alertMessage() != null);
        Launch.acknowledgeAlert();
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(connected);
        server.market().bySymbol(11, "ALPHAIND").last = 1251.00;
        Launch.waitFor("LTP : 1251.00", () -> "LTP : 1251.00".equals(sheet.binding.headerInclude.subtitleText.getText().toString()));
        // the order's quantity, what of it traded and the price it traded at: none yet
        assertEquals(List.of("5", "0", "0.00"), List.of(sheet.binding.orderValue19.getText().toString(), sheet.binding.orderValue12.getText().toString(),
                sheet.binding.orderValue29.getText().toString()));
        OrderSupport.tap(sheet.binding.getRoot(), "MODIFY");
        OrderMainActivity modify = Launch.next(OrderMainActivity.class);
        Launch.settle();
        assertEquals("5", modify.orderFragment.quantityInput.getText().toString());
        modify.orderFragment.priceInput.setText("1245.00");
        assertEquals("MODIFY ORDER", ((android.widget.TextView) modify.findViewById(R.id.placeOrderBT)).getText().toString());
        Launch.tap(modify.findViewById(R.id.placeOrderBT));
        OrderSupport.confirm(modify);
        Launch.waitFor("the new price at the stand-in", () -> orders().get(0).price == 1245.00);
        Launch.waitFor("the result", () -> Launch.alertMessage() != null);
        Launch.acknowledgeAlert();
        Launch.backTo(main);

        // the partly traded order's row shows the price it traded at
        assertTrue(Launch.texts(OrderSupport.row(book.binding.orderRecyclerView, "GAMMABANK")).contains("@850.00"));
        tap(book, "GAMMABANK");
        OrderActionSheet cancelSheet = Launch.fragment(main, OrderActionSheet.class);
        OrderSupport.shown(cancelSheet);
        // each figure beside its label: the quantity, what of it traded, the order's price, the price it traded at, its trigger
        List<String> shown = Launch.texts(cancelSheet.binding.getRoot());
        assertEquals(List.of("Order Qty", "7", "Executed Qty", "2", "Order Price", "855.00", "Executed Price", "850.00", "Status", "PART EXEC",
                "Trigger Price", "0.00"), shown.subList(shown.indexOf("Order Qty"), shown.indexOf("Order Qty") + 12));
        OrderSupport.tap(cancelSheet.binding.getRoot(), "CANCEL");
        assertEquals("CANCEL ORDER", Launch.fragment(main, OrderConfirmationFragment.class).binding.textView2.getText().toString());
        OrderSupport.confirm(main);
        Launch.waitFor("the cancel at the stand-in", () -> "CANCELLED".equals(orders().get(1).status));
        assertEquals("NEWORDER", orders().get(0).status);
        Launch.waitFor("the cancel's answer", () -> Launch.alertMessage() != null && Launch.alertMessage().startsWith("GAMMABANK : Order has been Cancelled."));
        OrderSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        // the sheets closed, the book shows the cancel
        assertFalse(cancelSheet.isAdded());
        OrderReportFragment refreshed = Launch.fragment(main, OrderReportFragment.class);
        Launch.waitFor("the cancel in the book", () -> Launch.texts(OrderSupport.row(refreshed.binding.orderRecyclerView, "GAMMABANK")).contains("CANCELLED"));
    }

    @Test
    public void aClosedExchangeTakesTheOrderAfterMarketBehindItsTerms() {
        // A Sunday: the stand-in reports NSE closed, so the order would go after market.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 13, 10, 0, 0, 0, india).toInstant(), india);
        OrderMainActivity form = OrderSupport.orderForm(main, watch, "ALPHAIND", true);
        form.orderFragment.quantityInput.setText("5");
        form.orderFragment.priceInput.setText("1249.50");
        Launch.tap(form.findViewById(R.id.placeOrderBT));
        Launch.waitFor("the AMO terms", () -> form.orderFragment.getChildFragmentManager().findFragmentByTag("AmoTerms") != null);
        View terms = OrderSupport.shown((androidx.fragment.app.DialogFragment) form.orderFragment.getChildFragmentManager().findFragmentByTag("AmoTerms"));
        assertEquals(List.of(), Launch.wordless(terms));
        assertTrue(form.orderFragment.pendingOrder.orderDetail.afterMarket);
        assertTrue(orders().isEmpty());
    }

    /** The positions tab, from the footer, once it shows the scrips' rows. */
    private PositionReportFragment positions(String... symbols) {
        // the main screen first runs what it posted on coming back (the order book's page switch), as before a finger taps
        Launch.settle();
        Launch.tap(main.footerPosition);
        PositionReportFragment positions = Launch.fragment(main, PositionReportFragment.class);
        for (String symbol : symbols) {
            OrderSupport.row(positions.binding.recyclerView, symbol);
        }
        assertEquals(List.of(), Launch.unreachable(positions.getView()));
        return positions;
    }

    @Test
    public void anExecutedOrderShowsInPositionsAndIsSquaredOffFromItsRow() {
        place("BETAPOWER", true, "3", null);
        assertEquals("EXECUTED", orders().get(0).status);
        PositionReportFragment positions = positions("BETAPOWER");
        Launch.tap(OrderSupport.row(positions.binding.recyclerView, "BETAPOWER"));
        PositionReportDialog sheet = Launch.fragment(main, PositionReportDialog.class);
        OrderSupport.shown(sheet);
        OrderSupport.tap(sheet.getView(), "SQ. OFF NSE");
        OrderMainActivity form = Launch.next(OrderMainActivity.class);
        Launch.settle();
        assertEquals("3", form.orderFragment.quantityInput.getText().toString());
        Launch.tap(form.findViewById(R.id.placeOrderBT));
        // the sheet confirms the sale of the position's 3
        assertTrue(Launch.texts(Launch.fragment(form, OrderConfirmationFragment.class).binding.getRoot()).containsAll(List.of("BETAPOWER", "Sell Order", "3", "CONFIRM")));
        OrderSupport.confirm(form);
        Launch.waitFor("the square-off at the stand-in", () -> orders().size() == 2);
        assertFalse(orders().get(1).isBuy());
        assertEquals(3, orders().get(1).quantity);
        assertEquals("EXECUTED", orders().get(1).status);
    }

    @Test
    public void squareOffAllSellsEveryOpenPositionAtMarket() {
        place("BETAPOWER", true, "3", null);
        place("ALPHAIND", true, "4", null);
        PositionReportFragment positions = positions("ALPHAIND", "BETAPOWER");
        Launch.tap(positions.binding.squareOffButton);
        Launch.runDue();
        View options = OrderSupport.shown(ShadowDialog.getLatestDialog());
        OrderSupport.tap(options, "SQ-OFF ALL AT MARKET");
        Launch.tap(positions.binding.selectAllCheckBox);
        Launch.tap(main.sqOffAllText);
        SquareOffAllDialog all = Launch.fragment(main, SquareOffAllDialog.class);
        OrderSupport.shown(all);
        assertEquals("CONFIRM SQ.OFF 2 POSITION", all.binding.optionText.getText().toString());
        Launch.tap(all.binding.optionText);
        Launch.waitFor("the square-off of all at the stand-in", () -> orders().size() == 4);
        assertEquals(List.of(false, false), List.of(orders().get(2).isBuy(), orders().get(3).isBuy()));
        assertEquals(7, orders().get(2).quantity + orders().get(3).quantity);
        // the sheet closes on its own, its result offers the order status and closes
        Launch.waitFor("the sheet to close", () -> !all.isAdded());
        Launch.waitFor("the square-off's result", () -> ShadowDialog.getLatestDialog().isShowing()
                && Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "CHECK ORDER STATUS") != null);
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        Launch.tap(result.findViewById(app.resources2.IdRes.ivClose));
        assertFalse(result.isShowing());
        // the positions page reloads: both positions show as closed, no longer open
        List<List<String>> closed = List.of(List.of("BETAPOWER", "0"), List.of("ALPHAIND", "0"));
        Launch.waitFor("the positions page to reload", () -> Launch.rows(positions.binding.recyclerView).stream().allMatch(row -> row.get(1).equals("0")));
        assertEquals(closed, Launch.rows(positions.binding.recyclerView).stream().map(row -> row.subList(0, 2)).collect(java.util.stream.Collectors.toList()));
    }
}
