/*
 * Drives the smart basket from the drawer end to end: each test gets a fresh server from
 * OrderSupport.host(), logs in, opens TOOLS → SMART BASKET, renames the first slot and fills it
 * through the private add helper. add runs one round trip per order: the basket's add button opens
 * the scrip search, the first suggestion opens the order form, and ADD TO BASKET sends results
 * back from form to search to baskets. The test then reads the basket's rows, executes them
 * through the confirmation dialog, and checks both orders on the server's market for the seeded
 * customer.
 */
package parts.orders.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.basket.report.BasketOrderConfirmationDialog;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.ScripSearchFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import basketorder.ui.BasketFragment;
import basketorder.ui.BasketOrderMainFragment;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/** The drawer's smart basket: a basket named, two orders added from the scrip search, and executed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BasketJobsTest {
    /**
     * Built fresh in start and released in stop, so no orders carry over between tests.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // OrderSupport.host, not Launch.host, so the market clock is fixed in trading hours and
        // the customer's watchlist is seeded before login.
        server = OrderSupport.host();
    }

    @After
    public void stop() {
        // JUnit runs this after every test, pass or fail, so a failed assertion still releases the
        // server.
        Launch.stop(server);
    }

    /** The basket's add button, the scrip picked from the search's matches, and the order form's add to basket. */
    private void add(MelneTorMainActivity baskets, BasketOrderMainFragment basket, String symbol, String quantity, String price) {
        Launch.tap(basket.binding.ivAddScrip);
        SearchActivity search = Launch.next(SearchActivity.class);
        // The search's first page; its field may not exist yet when the activity starts, hence the
        // wait before typing.
        ScripSearchFragment all = (ScripSearchFragment) search.pagerAdapter.getFragmentAt(0);
        Launch.waitFor("the search field", () -> all.searchField != null);
        all.searchField.setText(symbol);
        // Waiting until the adapter's lastQuery equals the typed symbol ensures the dropdown holds
        // this query's matches; tapping sooner could pick a match left from the previous symbol.
        Launch.waitFor("suggestions for " + symbol, () -> symbol.equals(all.suggestionAdapter.lastQuery));
        // Takes the first suggestion, so each symbol must rank its own scrip first.
        Launch.tap(Launch.dropDown(all.searchField, 1).getChildAt(0));
        OrderMainActivity form = Launch.next(OrderMainActivity.class);
        Launch.settle();
        form.orderFragment.quantityInput.setText(quantity);
        form.orderFragment.priceInput.setText(price);
        // Reached from a basket, the form's button must read ADD TO BASKET; this guards against
        // the tap placing an order instead.
        assertEquals("ADD TO BASKET", form.addToBasketButton.getText().toString());
        OrderSupport.shown(form.getWindow());
        Launch.tap(form.addToBasketButton);
        // Results go back in reverse order of launch: the form's to the search, then the search's
        // to the baskets screen, so each screen sees its child's result.
        Launch.result(search, form);
        Launch.result(baskets, search);
        // Leaves the baskets screen on top so the next add starts from it.
        Launch.backTo(baskets);
    }

    @Test
    public void aBasketOfTwoOrdersIsNamedFilledAndExecuted() {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "TOOLS", "SMART BASKET");
        MelneTorMainActivity baskets = Launch.next(MelneTorMainActivity.class);
        RecyclerView slots = baskets.binding.recyclerView;
        // Waits for the slot labelled BASKET 1 among the list's laid-out children.
        View slot = OrderSupport.row(slots, "BASKET 1");
        // Opening the basket goes through the slot's footer, reached via its view holder's
        // binding.
        Launch.tap(((MelneTorMainActivity.Adapter.ViewHolder) slots.getChildViewHolder(slot)).binding.footerLayout);
        BasketOrderMainFragment basket = Launch.fragment(baskets, BasketOrderMainFragment.class);
        OrderSupport.shown(baskets.getWindow());
        Launch.tap(basket.binding.footerMoreOption);
        OrderSupport.tap(OrderSupport.shown(ShadowDialog.getLatestDialog()), "Rename");
        // The rename dialog replaces the menu as the latest dialog; waiting for its name field
        // avoids taking the menu's window.
        Launch.waitFor("the rename dialog", () -> ShadowDialog.getLatestDialog().findViewById(IdRes.edtWatchName) != null);
        View rename = OrderSupport.shown(ShadowDialog.getLatestDialog());
        ((EditText) rename.findViewById(IdRes.edtWatchName)).setText("swing");
        Launch.tap(rename.findViewById(IdRes.tvSubmit));
        // The name is typed as swing but must come back as SWING in the first basket's model.
        Launch.waitFor("SWING shown", () -> "SWING".equals(baskets.baskets.get(0).basketName));
        Launch.settle();

        // ALPHAIND 5 at 1200 and GAMMABANK 2 at 800; the rows below show these prices with two
        // decimals.
        add(baskets, basket, "ALPHAIND", "5", "1200");
        add(baskets, basket, "GAMMABANK", "2", "800");
        Launch.waitFor("the basket's two orders", () -> baskets.baskets.get(0).orders != null && baskets.baskets.get(0).orders.size() == 2);
        // both orders' rows on screen, each with its scrip, side, the last price that the basket's
        // feed polls, quantity and price, and the price when added
        RecyclerView list = Launch.fragment(baskets, BasketFragment.class).binding.recyclerView;
        // The last price arrives from the basket's feed after the rows draw, so the wait is on the
        // second row's LTP value, not only on the row count.
        Launch.waitFor("the rows' last prices", () -> Launch.rows(list).size() == 2 && Launch.rows(list).get(1).containsAll(List.of("LTP", "845.10")));
        List<List<String>> rows = Launch.rows(list);
        // The first ten texts of a row: symbol, exchange, side, product, then label and value
        // pairs for LTP, quantity and price.
        assertEquals(List.of("ALPHAIND", "NSE", "BUY", "CNC", "LTP", "1250.00", "Qty", "5", "Price", "1200.00"), rows.get(0).subList(0, 10));
        assertEquals(List.of("GAMMABANK", "NSE", "BUY", "CNC", "LTP", "845.10", "Qty", "2", "Price", "800.00"), rows.get(1).subList(0, 10));
        // The eleventh text ends with the price when added, 845.10 for GAMMABANK.
        assertTrue(rows.toString(), rows.get(1).get(10).endsWith("@845.10)"));
        assertEquals(List.of(), Launch.wordless(basket.getView()));
        assertEquals(List.of(), Launch.unreachable(basket.getView()));
        Launch.tap(basket.binding.tvExecute);
        BasketOrderConfirmationDialog confirmation = Launch.fragment(baskets, BasketOrderConfirmationDialog.class);
        OrderSupport.shown(confirmation);
        assertEquals("You want to place 2 orders", confirmation.binding.firstText.getText().toString());
        // thirdText is the dialog's confirming action.
        Launch.tap(confirmation.binding.thirdText);
        // 100001 is the customer OrderSupport seeded; the orders reach the server some time after
        // the tap, hence the wait.
        Launch.waitFor("the basket's orders at the stand-in", () -> server.market().orders(100001L).size() == 2);
        List<Market.Order> placed = server.market().orders(100001L);
        // Placed orders come back in the basket's order, ALPHAIND before GAMMABANK.
        assertEquals(List.of("ALPHAIND", "GAMMABANK"), List.of(placed.get(0).scrip.symbol, placed.get(1).scrip.symbol));
        assertEquals(List.of(5L, 2L), List.of(placed.get(0).quantity, placed.get(1).quantity));
    }
}
