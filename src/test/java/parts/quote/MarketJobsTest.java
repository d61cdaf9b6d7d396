package parts.quote;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.marketmovers.MarketMoversFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartFiles.controller.TradingViewActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import marketdepth.MarketDepthBottomSheet;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/** Market → MARKET MOVERS, from the launcher: the scrips that trades moved, and a mover's depth sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MarketJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Another participant's order on the stand-in's NSE market (not the app's client). */
    private void order(String symbol, int side, long quantity, double price) {
        Market.Order order = new Market.Order();
        order.customerId = 200002L;
        order.scrip = server.market().bySymbol(11, symbol);
        order.sideCode = side;
        order.quantity = quantity;
        order.price = price;
        server.market().place(order);
    }

    /** A seller waits at the price and a buyer at market meets him: the scrip trades there. */
    private void tradeAt(String symbol, double price) {
        order(symbol, price > server.market().bySymbol(11, symbol).last ? 2 : 1, 10, price);
        order(symbol, price > server.market().bySymbol(11, symbol).last ? 1 : 2, 10, 0);
    }

    /** Logs in and opens Market → MARKET MOVERS; its list once it shows the given number of rows. */
    private static ListView movers(MainActivity main, int rows) {
        DetailQuoteJobsTest.tab(main, "MARKET MOVERS");
        Launch.waitFor("the movers", () -> main.findViewById(R.id.moversData) != null
                && ((ListView) main.findViewById(R.id.moversData)).getChildCount() == rows);
        return main.findViewById(R.id.moversData);
    }

    @Test
    public void topGainersListTheScripsTradesMovedUpHighestChangeFirst() {
        // BETAPOWER trades 10% up (312.40 to 343.64), DELTATECH 1% up, GAMMABANK down.
        tradeAt("BETAPOWER", 343.64);
        tradeAt("DELTATECH", 2232.86);
        tradeAt("GAMMABANK", 800.00);
        MainActivity main = Launch.logIn(server);
        ListView rows = movers(main, 2);
        Launch.waitFor("the movers' change", () -> !Launch.texts(rows).contains("N/A"));

        assertEquals(Arrays.asList("BETAPOWER", "NSE", "343.64", "31.24", "10.00%"), Launch.texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("DELTATECH", "NSE", "2232.86", "22.11", "1.00%"), Launch.texts(rows.getChildAt(1)));
        // the conditions' strip shows beside the list, and each control its word
        MarketMoversFragment movers = Launch.fragment(main, MarketMoversFragment.class);
        assertEquals(List.of("Top Gainers"), Launch.rows(movers.binding.conditionRecycler).get(0));
        assertEquals(Arrays.asList("Scrip", "LTP", "Change"), Launch.texts(movers.binding.contentLayout));
        assertEquals(List.of(), Launch.wordless(movers.getView()));
        assertEquals(List.of(), Launch.unreachable(main.getWindow().getDecorView()));
    }

    /** Taps the condition's chip above the movers, scrolled to as a finger does. */
    private static void condition(MainActivity main, String name) {
        androidx.recyclerview.widget.RecyclerView chips = Launch.fragment(main, app.marketmovers.MarketMoversFragment.class).binding.conditionRecycler;
        android.view.View[] chip = {null};
        Launch.waitFor("the chip " + name, () -> {
            for (int i = 0; i < chips.getChildCount(); i++) {
                chip[0] = Launch.find(chips.getChildAt(i), name) != null ? chips.getChildAt(i) : chip[0];
            }
            chips.scrollBy(100, 0);
            return chip[0] != null;
        });
        Launch.tap(chip[0]);
    }

    @Test
    public void topVolumeAndTopTurnoverRankTheScripsByTheirTrades() {
        // BETAPOWER trades 10 at 343.64 and 10 at 340.00 (20, worth 6836.40), DELTATECH 10 at 2232.86 (22328.60).
        tradeAt("BETAPOWER", 343.64);
        tradeAt("BETAPOWER", 340.00);
        tradeAt("DELTATECH", 2232.86);
        MainActivity main = Launch.logIn(server);
        ListView rows = movers(main, 2);
        condition(main, "Top Volume");
        Launch.waitFor("the volumes", () -> rows.getChildCount() == 2 && Launch.texts(rows.getChildAt(0)).contains("20"));
        assertEquals(Arrays.asList("BETAPOWER", "NSE", "340.00", "20"), Launch.texts(rows.getChildAt(0)).subList(0, 4));
        assertEquals(Arrays.asList("DELTATECH", "NSE", "2232.86", "10"), Launch.texts(rows.getChildAt(1)).subList(0, 4));
        condition(main, "Top Turnover");
        Launch.waitFor("the turnovers", () -> rows.getChildCount() == 2 && Launch.texts(rows.getChildAt(0)).contains("DELTATECH"));
        assertEquals(Arrays.asList("DELTATECH", "NSE", "2232.86", "22,328.60"), Launch.texts(rows.getChildAt(0)).subList(0, 4));
        assertEquals(Arrays.asList("BETAPOWER", "NSE", "340.00", "6,836.40"), Launch.texts(rows.getChildAt(1)).subList(0, 4));
    }

    @Test
    public void mostActiveByValueRanksTheFuturesAndOptionsByTheValueTheyTraded() {
        // NIFTY's DEC future trades 10 at 24600.00 (246,000.00), its 24500 call 10 at 126.00 (1,260.00)
        for (Market.Scrip contract : List.of(server.market().byCode(12, 35007), server.market().byCode(12, 35003))) {
            double price = contract.code == 35007 ? 24600.00 : 126.00;
            for (int side : new int[] {2, 1}) {
                Market.Order order = new Market.Order();
                order.customerId = 200002L;
                order.scrip = contract;
                order.sideCode = side;
                order.quantity = 10;
                order.price = price;
                server.market().place(order);
            }
        }
        MainActivity main = Launch.logIn(server);
        DetailQuoteJobsTest.tab(main, "MARKET MOVERS");
        MarketMoversFragment movers = Launch.fragment(main, MarketMoversFragment.class);
        Launch.settle();
        Launch.tap(movers.binding.exchangeSelector);
        Launch.waitFor("the exchanges", () -> movers.exchangePopup.getListView() != null
                && Launch.find(movers.exchangePopup.getListView(), "NSEFO") != null);
        Launch.tap(Launch.find(movers.exchangePopup.getListView(), "NSEFO"));
        condition(main, "Most Active by Value");
        ListView rows = main.findViewById(R.id.moversData);
        Launch.waitFor("the contracts", () -> Launch.rows(rows).size() == 2);
        // a user reads them once the feed's records have come
        long end = System.currentTimeMillis() + 2000;
        Launch.waitFor("the feed's records", () -> System.currentTimeMillis() > end);
        List<List<String>> shown = Launch.rows(rows);
        assertEquals(List.of("NIFTY", "NSE FNO", "30-Dec-2027", "24600.00", "246000.00"), shown.get(0));
        assertEquals(List.of("NIFTY", "NSE FNO", "30-Dec-2027 CE 24500.00", "126.00", "1260.00"), shown.get(1));
    }

    @Test
    public void tappingAMoverOpensItsDepthSheetWithTheDaysRangeAndTheWaitingBidAndOffer() {
        tradeAt("BETAPOWER", 350.00);
        tradeAt("BETAPOWER", 340.00);
        // a buyer and a seller wait either side of the last price; a seller of 10 at market
        // trades with the buyer, whose other 15 wait
        order("BETAPOWER", 1, 25, 339.00);
        order("BETAPOWER", 2, 40, 345.00);
        order("BETAPOWER", 2, 10, 0);
        MainActivity main = Launch.logIn(server);
        ListView rows = movers(main, 1);

        Launch.tapUntil(() -> rows.getChildAt(0), () -> sheets(main).size() == 1);
        MarketDepthBottomSheet[] sheet = {null};
        Launch.waitFor("the depth sheet's range", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof MarketDepthBottomSheet ? (MarketDepthBottomSheet) f : sheet[0];
            }
            return sheet[0] != null && sheet[0].binding != null && "339.00".contentEquals(sheet[0].binding.lowView.getText());
        });
        // The day's open and high from its first trade, the low from its last, the previous close.
        assertEquals(Arrays.asList("350.00", "350.00", "339.00", "312.40"), Arrays.asList(sheet[0].binding.openView.getText().toString(),
                sheet[0].binding.highView.getText().toString(), sheet[0].binding.lowView.getText().toString(),
                sheet[0].binding.closeView.getText().toString()));
        // Its BUY and SELL under the price, then its depth: one buyer of the 15 left at 339.00 best, one seller of 40 at 345.00.
        Launch.waitFor("the depth", () -> Launch.texts(sheet[0].binding.getRoot()).contains("345.00"));
        List<String> shown = Launch.texts(sheet[0].binding.getRoot());
        assertEquals(Arrays.asList("BETAPOWER", "339.00", "NSE", "26.60 (8.51%)", "BUY", "SELL", "1", "15", "339.00", "345.00", "40", "1"),
                shown.subList(0, 12));
        // the day's range, each figure beside its label, and the sheet's actions, each with its word
        assertEquals(Arrays.asList("Open", "350.00", "High", "350.00", "Low", "339.00", "Close", "312.40"),
                shown.subList(shown.indexOf("Open"), shown.indexOf("Open") + 8));
        assertEquals(Arrays.asList("Detail Quote", "Chart", "Alert", "Option Chain", "More"), shown.subList(shown.size() - 5, shown.size()));
        DetailQuoteJobsTest.window(sheet[0]);

        // its chart, then, back on the movers, its sheet again and its alert
        Launch.tap(sheet[0].binding.chartContainer);
        TradingViewActivity chart = Launch.next(TradingViewActivity.class);
        assertEquals("BETAPOWER", chart.orderTextView.getText().toString());
        Launch.onTop(chart);
        Launch.tap(chart.btnBack);
        Launch.backTo(main);
        Launch.tapUntil(() -> rows.getChildAt(0), () -> !sheets(main).isEmpty() && sheets(main).get(0) != sheet[0]);
        MarketDepthBottomSheet[] again = {null};
        Launch.waitFor("the sheet again", () -> (again[0] = DetailQuoteJobsTest.shown(main, MarketDepthBottomSheet.class)) != sheet[0]
                && again[0].binding != null);
        Launch.settle();
        DetailQuoteJobsTest.window(again[0]);
        Launch.tap(again[0].binding.alertContainer);
        PriceAlertActivity alert = Launch.next(PriceAlertActivity.class);
        assertEquals("BETAPOWER", ((IScrip) alert.getIntent().getParcelableExtra("ISCRIP_OBJECT")).getTradingSymbol());
    }

    /** The depth sheets on show over the main screen. */
    private static List<Fragment> sheets(MainActivity main) {
        List<Fragment> sheets = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        sheets.removeIf(f -> !(f instanceof MarketDepthBottomSheet));
        return sheets;
    }
}
