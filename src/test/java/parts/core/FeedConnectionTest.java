package parts.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.feed2.FeedManager;
import app.market.MarketFragment;
import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.EzyWatchlistSettings;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import marketdepth.DetailQuoteFragment;
import marketdepth.MarketDepthBottomSheet;
import marketdepth.OptionChainFragment;
import parts.quote.DetailQuoteJobsTest;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/**
 * Live prices from the launcher: the login's settings turn the feed socket on, and each trade that
 * other clients make at the stand-in reaches the screens open on it (a watch row, the detail
 * quote, the option chain of both expiries, the option watchlist's strikes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeedConnectionTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Launch.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** Another client's order at the stand-in. */
    private void order(Market.Scrip scrip, int side, long quantity, double price) {
        Market.Order order = new Market.Order();
        order.customerId = 200002L;
        order.scrip = scrip;
        order.sideCode = side;
        order.quantity = quantity;
        order.price = price;
        server.market().place(order);
    }

    /** Two other clients trade 10 of the scrip at the price: one waits with it, the other meets him. */
    private void trade(Market.Scrip scrip, double price) {
        order(scrip, 2, 10, price);
        order(scrip, 1, 10, price);
    }

    /** The market screen's WATCHLIST tab with the watchlist picked from the list its name opens. */
    private static MarketWatchFragment watch(MainActivity main, String name) {
        Launch.settle();
        DetailQuoteJobsTest.tab(main, "WATCHLIST");
        MarketWatchFragment watch = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager()
                .findFragmentByTag("Market")).tabAdapter.getItem(2);
        Launch.settle();
        Launch.tap(watch.binding.text19);
        Launch.waitFor("the watchlists", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null
                && Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name).getHeight() > 0);
        Launch.tap(Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name));
        Launch.settle();
        return watch;
    }

    /** Taps the row at the position of the drop-down on show, scrolled to as a finger does. */
    private static void pick(androidx.appcompat.widget.ListPopupWindow popup, int position) {
        Launch.waitFor("the drop-down", () -> popup.getListView() != null && popup.getListView().getHeight() > 0);
        ListView list = popup.getListView();
        list.setSelection(position);
        Launch.waitFor("its row " + position, () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null
                && list.getChildAt(position - list.getFirstVisiblePosition()).getHeight() > 0);
        Launch.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        // a list takes its tap once the finger has been down the pressed time
        Launch.waitFor("the pick", () -> !popup.isShowing());
    }

    /** The texts of the list's laid-out row at the position, or none while it is off screen. */
    private static List<String> shown(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row == null || row.getHeight() == 0 ? List.of() : Launch.texts(row);
    }

    /** Each row of the list as it shows scrolled to it, as a user scrolls through. */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            int at = i;
            list.setSelection(at);
            Launch.waitFor("row " + at, () -> !shown(list, at).isEmpty());
            rows.add(shown(list, at));
        }
        list.setSelection(0);
        return rows;
    }

    @Test
    public void aTradeMovesTheOpenWatchRowAndTheStandInStoppingCrashesNothing() {
        server.market().watchlistAdd(100001L, "MYLIST", "111001@0000", 100);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity main = Launch.logIn(server);
            ListView list = watch(main, "MYLIST").binding.list;
            Launch.waitFor("ALPHAIND's row", () -> shown(list, 0).contains("ALPHAIND") && shown(list, 0).contains("1250.00"));
            assertTrue(FeedManager.getInstance().isConnected());

            trade(server.market().bySymbol(11, "ALPHAIND"), 1262.35);
            Launch.waitFor("the traded price on the row", () -> shown(list, 0).contains("1262.35"));
            assertTrue(shown(list, 0).toString(), shown(list, 0).contains("12.35"));

            // the stand-in stops: the socket is lost and its reconnection refused
            server.stop();
            Launch.waitFor("the socket lost", () -> !FeedManager.getInstance().isConnected());
            long end = System.currentTimeMillis() + 3000;
            Launch.waitFor("the reconnections tried", () -> System.currentTimeMillis() > end);
            assertEquals(List.of(), crashes);
            assertTrue(shown(list, 0).contains("1262.35"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theDetailQuoteFollowsEachTradeWithItsBestOffer() {
        Market.Scrip alpha = server.market().bySymbol(11, "ALPHAIND");
        trade(alpha, 1262.35);
        MainActivity main = Launch.logIn(server);
        // the scrip the trade moved up, from the market movers' gainers, its sheet and detail quote
        DetailQuoteJobsTest.tab(main, "MARKET MOVERS");
        Launch.waitFor("the movers", () -> main.findViewById(R.id.moversData) != null
                && ((ListView) main.findViewById(R.id.moversData)).getChildCount() == 1);
        Launch.settle();
        Launch.tap(((ListView) main.findViewById(R.id.moversData)).getChildAt(0));
        MarketDepthBottomSheet sheet = DetailQuoteJobsTest.shown(main, MarketDepthBottomSheet.class);
        Launch.waitFor("the sheet", () -> sheet.binding != null);
        Launch.settle();
        DetailQuoteJobsTest.window(sheet);
        Launch.tap(sheet.binding.detailQuoteContainer);
        DetailQuoteFragment quote = DetailQuoteJobsTest.shown(main, DetailQuoteFragment.class);
        Launch.waitFor("the quote", () -> quote.binding != null && Launch.texts(quote.binding.getRoot()).contains("12.35 (0.99%)"));
        // its overview: each figure beside its label (the stand-in's year range is the day's)
        Launch.settle();
        List<String> overview = Launch.texts(quote.binding.getRoot());
        overview = overview.subList(overview.indexOf("Open"), overview.indexOf("Lower Band") + 2);
        assertEquals(List.of("Open", "1262.35", "High", "1262.35", "Low", "1262.35", "Prev Close", "1250.00",
                "52 Wk High", "1262.35", "52 Wk Low", "1262.35", "Bid", "0.00(0)", "Ask", "0.00(0)", "Trade Qty", "10",
                "Trade Value", "12623.50", "Avg Price", "N/A", "Upper Band", "1500.00", "Lower Band", "1000.00"), overview);
        Launch.drawFrames(main.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(main.getWindow().getDecorView()));

        order(alpha, 2, 5, 1270.00);
        order(alpha, 2, 7, 1275.00);
        order(alpha, 1, 5, 1270.00);
        Launch.waitFor("the traded price", () -> Launch.texts(quote.binding.getRoot()).contains("20.00 (1.60%)"));
        List<String> texts = Launch.texts(quote.binding.getRoot());
        assertEquals(List.of("ALPHAIND", "NSE", "1270.00", "20.00 (1.60%)"), texts.subList(0, 4));
        // the seller still waiting: 7 at 1275.00
        assertTrue(texts.toString(), texts.contains("1275.00(7)"));
    }

    /** The option chain's row of the strike, as laid out. */
    private static List<String> strike(OptionChainFragment chain, String strike) {
        RecyclerView rows = chain.optionListView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> texts = Launch.texts(rows.getChildAt(i));
            if (rows.getChildAt(i).getHeight() > 0 && texts.contains(strike)) {
                return texts;
            }
        }
        return List.of();
    }

    /** Picks the expiry in the drop-down that the expiry opens. */
    private static void expiry(OptionChainFragment chain, int position) {
        Launch.tap(chain.expiryDateView);
        pick(chain.expiryPopup, position);
    }

    @Test
    public void theOptionChainShowsEachExpirysPricesAndFollowsATrade() {
        MainActivity main = Launch.logIn(server);
        Launch.tap(DetailQuoteJobsTest.niftySheet(main).binding.optionChainContainer);
        OptionChainActivity screen = Launch.onTop(Launch.next(OptionChainActivity.class));
        OptionChainFragment chain = screen.optionChainFragment;
        // the first view: the near expiry's strikes with their prices
        Launch.waitFor("December's prices", () -> strike(chain, "24500.00").containsAll(List.of("120.50", "118.40")));
        assertTrue("30-Dec-2027".contentEquals(chain.expiryDateView.getText()));
        assertTrue(strike(chain, "24600.00").containsAll(List.of("75.35", "170.60")));

        trade(server.market().byCode(12, 35003), 126.00); // NIFTY 30-Dec-2027 24500 CE
        Launch.waitFor("the call's traded price", () -> strike(chain, "24500.00").containsAll(List.of("126.00", "118.40")));
        Launch.settle();

        Launch.drawFrames(screen.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(screen.getWindow().getDecorView()));
        expiry(chain, 1);
        Launch.waitFor("January's prices", () -> strike(chain, "24500.00").containsAll(List.of("205.30", "190.15")));
        assertTrue("27-Jan-2028".contentEquals(chain.expiryDateView.getText()));
        assertTrue(strike(chain, "24400.00").containsAll(List.of("265.40", "150.75")));
    }

    @Test
    public void theOptionWatchlistListsTheChosenStrikesPricedAndFollowsATrade() {
        MainActivity main = Launch.logIn(server);
        MarketWatchFragment watch = watch(main, "EZY OPTION");
        // its settings: NIFTY's 24500 strike, one strike of 100 above and below
        Launch.tap(watch.binding.image6);
        EzyWatchlistSettings settings = Launch.onTop(Launch.next(EzyWatchlistSettings.class));
        Launch.drawFrames(settings.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(settings.getWindow().getDecorView()));
        Launch.tap(settings.binding.radioSelectStrike);
        Launch.tap(settings.binding.tvSymbol);
        pick(settings.symbolPopup, 0);
        Launch.waitFor("NIFTY's strikes", () -> settings.strikes.size() == 3);
        Launch.tap(settings.binding.tvStrikePrice);
        pick(settings.strikePopup, 1);
        assertTrue(settings.binding.chkStrikePriceDiff.isChecked()); // the default settings show the strike difference
        Launch.tap(settings.binding.tvStrikePriceDiff);
        pick(settings.strikeDiffPopup, 1);
        settings.binding.etAboveRange.setText("1");
        settings.binding.etBelowRange.setText("1");
        Launch.tap(settings.binding.btnSave);
        Launch.result(main, settings);
        ListView list = watch.binding.list;
        Launch.waitFor("the strikes listed", () -> list.getAdapter().getCount() == 8);
        Launch.settle();

        List<List<String>> rows = rows(list);
        String[][] priced = {{"NIFTY", "24500.00"}, {"NIFTY", "24560.00"},
                {"30-Dec-2027 CE 24600", "75.35"}, {"30-Dec-2027 CE 24500", "120.50"}, {"30-Dec-2027 CE 24400", "180.25"},
                {"30-Dec-2027 PE 24600", "170.60"}, {"30-Dec-2027 PE 24500", "118.40"}, {"30-Dec-2027 PE 24400", "80.10"}};
        for (int i = 0; i < priced.length; i++) {
            assertTrue(rows.get(i).toString(), rows.get(i).containsAll(List.of(priced[i])));
        }

        trade(server.market().byCode(12, 35003), 126.00);
        list.setSelection(3);
        Launch.waitFor("the call's traded price", () -> shown(list, 3).containsAll(List.of("30-Dec-2027 CE 24500", "126.00")));
    }
}
