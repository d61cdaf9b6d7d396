package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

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
        tap(main.getWindow().getDecorView(), "WATCHLIST");
        MarketWatchFragment watch = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market")).tabAdapter.getItem(2);
        Launch.settle();
        Launch.tap(watch.binding.text19);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MYLIST");
        Launch.waitFor("MYLIST's rows", () -> watch.binding.list.getAdapter() != null && watch.binding.list.getAdapter().getCount() == 3);
        Launch.settle();
        return watch;
    }

    /** Taps the scrip's row of the watch, then BUY or SELL on the quote sheet it opens: the order form it opens. */
    public static OrderMainActivity orderForm(MainActivity main, MarketWatchFragment watch, String symbol, boolean buy) {
        MarketDepthBottomSheet sheet = sheet(main, symbol);
        View button = buy ? sheet.binding.btnBuy : sheet.binding.btnSell;
        Launch.waitFor("the quote sheet laid out", () -> button.isShown() && button.getHeight() > 0);
        Launch.tap(button);
        OrderMainActivity form = Launch.next(OrderMainActivity.class);
        Launch.settle();
        assertNull("the quote sheet stays up under the order form", find(main));
        return form;
    }

    /** Taps the scrip's row of the watch: the quote sheet it opens, which must be the scrip's own (no earlier sheet left up). */
    public static MarketDepthBottomSheet sheet(MainActivity main, String symbol) {
        // back on the watch from the footer (an order placed leaves the order book on show)
        tap(main.getWindow().getDecorView(), "MKT/WL");
        Launch.settle();
        MarketWatchFragment onScreen = (MarketWatchFragment) ((MarketFragment) main.getSupportFragmentManager().findFragmentByTag("Market")).tabAdapter.getItem(2);
        ListView rows = onScreen.binding.list;
        // a user takes a moment between one scrip's sheet and the next
        long shown = SystemClock.uptimeMillis();
        Launch.waitFor("a moment", () -> SystemClock.uptimeMillis() - shown > 1000);
        assertNull("a quote sheet left up", find(main));
        // the scrip's row, tapped on its name
        Launch.waitFor(symbol + "'s row", () -> Launch.find(rows, symbol) != null);
        assertEquals(List.of(), Launch.unreachable(onScreen.getView()));
        Launch.tap(Launch.find(rows, symbol));
        MarketDepthBottomSheet sheet = Launch.fragment(main, MarketDepthBottomSheet.class);
        Launch.waitFor("the quote sheet of " + symbol, () -> Launch.find(sheet.binding.getRoot(), symbol) != null);
        // a new user's first quote sheet shows the smart basket's tip over it, which GOT IT closes
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        if (tip.isShowing() && tip.findViewById(R.id.tvGotIt) != null) {
            Launch.tap(shown(tip).findViewById(R.id.tvGotIt));
            assertFalse(tip.isShowing());
        }
        return sheet;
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
            Launch.tap(entry.marketOrderRadio);
        } else {
            entry.priceInput.setText(price);
        }
        shown(form.getWindow());
        Launch.tap(form.findViewById(R.id.placeOrderBT));
        confirm(form);
    }

    /** Taps the confirm sheet's button (PLACE, MODIFY, CANCEL or SQUARE OFF ORDER), which must show whole. */
    public static void confirm(androidx.fragment.app.FragmentActivity screen) {
        OrderConfirmationFragment confirmation = Launch.fragment(screen, OrderConfirmationFragment.class);
        View sheet = shown(confirmation);
        assertEquals(List.of(), Launch.wordless(sheet));
        Launch.tap(confirmation.binding.textView2);
        Launch.settle();
    }

    /** The dialog's window once laid out and settled (a sheet slides up as it draws), checked for controls a finger can't reach. */
    public static View shown(androidx.fragment.app.DialogFragment dialog) {
        return shown(dialog.getDialog());
    }

    /** The dialog's window once laid out and settled, checked for controls a finger can't reach. */
    public static View shown(android.app.Dialog dialog) {
        return shown(dialog.getWindow());
    }

    /** The window's view once laid out and drawn, as a user first sees it, checked for controls a finger can't reach. */
    public static View shown(android.view.Window screen) {
        View window = screen.getDecorView();
        Launch.waitFor("the window laid out", () -> window.getHeight() > 0);
        Launch.drawFrames(window);
        assertEquals(List.of(), Launch.unreachable(window));
        return window;
    }

    /** Waits until the view under the root shows the text, and taps the text as a finger does. */
    public static void tap(View root, String text) {
        Launch.waitFor(text + " in a laid-out window", () -> Launch.find(root, text) != null && root.getRootView().getHeight() > 0);
        Launch.tap(Launch.find(root, text));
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
