package parts.orders;

import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.robolectric.shadows.ShadowDialog;

import app.market.MarketFragment;
import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import marketdepth.MarketDepthBottomSheet;
import standin.server.StandInServer;
import start.Launch;

/** The order screens as a user reaches them: from the launcher through login to the market watch's rows. */
public final class OrderSupport {
    static final long CUSTOMER = 100001L;

    private OrderSupport() {
    }

    /**
     * The host's part, with the stand-in's market on a Monday 10:00 in India (NSE open) and the
     * client's watchlist MYLIST holding ALPHAIND, BETAPOWER and GAMMABANK.
     */
    public static StandInServer host() throws Exception {
        StandInServer server = Launch.host();
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, india).toInstant(), india);
        for (String code : new String[] {"111001@0000", "111002@0000", "111003@0000"}) {
            server.market().watchlistAdd(CUSTOMER, "MYLIST", code, 100);
        }
        return server;
    }

    /** The market screen's WATCHLIST tab on MYLIST, picked from its list of watchlists. */
    public static MarketWatchFragment watch(MainActivity main) {
        Launch.settle();
        Launch.click(main.getWindow().getDecorView(), "WATCHLIST");
        MarketWatchFragment watch = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market")).tabAdapter.getItem(2);
        Launch.settle();
        watch.binding.text19.performClick();
        Launch.runDue();
        Launch.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MYLIST");
        Launch.waitFor("MYLIST's rows", () -> watch.binding.list.getAdapter() != null && watch.binding.list.getAdapter().getCount() == 3);
        Launch.settle();
        return watch;
    }

    /**
     * Taps the scrip's row of the watch, then BUY or SELL on the quote sheet it opens, which must
     * be the scrip's own (no earlier sheet left up): the order form it opens.
     */
    public static OrderMainActivity orderForm(MainActivity main, MarketWatchFragment watch, String symbol, boolean buy) {
        // back on the watch from the footer (an order placed leaves the order book on show)
        Launch.click(main.getWindow().getDecorView(), "MKT/WL");
        Launch.settle();
        MarketWatchFragment onScreen = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market")).tabAdapter.getItem(2);
        ListView rows = onScreen.binding.list;
        // a user takes a moment between one scrip's sheet and the next
        long shown = SystemClock.uptimeMillis();
        Launch.waitFor("a moment", () -> SystemClock.uptimeMillis() - shown > 1000);
        assertNull("a quote sheet left up", find(main));
        // the scrip's row, tapped on its name
        Launch.waitFor(symbol + "'s row", () -> Launch.find(rows, symbol) != null);
        Launch.tap(Launch.find(rows, symbol));
        MarketDepthBottomSheet sheet = Launch.fragment(main, MarketDepthBottomSheet.class);
        Launch.waitFor("the quote sheet of " + symbol, () -> Launch.find(sheet.binding.getRoot(), symbol) != null);
        View button = buy ? sheet.binding.btnBuy : sheet.binding.btnSell;
        Launch.waitFor("the quote sheet laid out", () -> button.isShown() && button.getHeight() > 0);
        Launch.tap(button);
        OrderMainActivity form = Launch.next(OrderMainActivity.class);
        Launch.settle();
        assertNull("the quote sheet stays up under the order form", find(main));
        return form;
    }

    private static MarketDepthBottomSheet find(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketDepthBottomSheet && f.isAdded()) {
                return (MarketDepthBottomSheet) f;
            }
        }
        return null;
    }

    /** Fills the form (no price: at market), places the order and confirms it. */
    public static void place(OrderMainActivity form, String quantity, String price) {
        OrderEntryFragment entry = form.orderFragment;
        entry.quantityInput.setText(quantity);
        if (price == null) {
            entry.marketOrderRadio.performClick();
        } else {
            entry.priceInput.setText(price);
        }
        form.findViewById(R.id.placeOrderBT).performClick();
        OrderConfirmationFragment confirmation = Launch.fragment(form, OrderConfirmationFragment.class);
        confirmation.binding.textView2.performClick();
        Launch.settle();
    }

    /** Waits until the view under the root shows the text, and taps it. */
    public static void tap(View root, String text) {
        Launch.waitFor(text, () -> Launch.find(root, text) != null);
        Launch.click(root, text);
    }

    /** Waits for the list's row that shows the text, and returns it. */
    public static View row(RecyclerView list, String text) {
        View[] row = {null};
        Launch.waitFor("the row of " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = Launch.find(list.getChildAt(i), text) != null ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        });
        return row[0];
    }
}
