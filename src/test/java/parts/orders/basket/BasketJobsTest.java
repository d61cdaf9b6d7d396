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

import app.basket.report.MelneTorConfirmationDialog;
import app.resources2.IdRes;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.CalreTroFragment;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import melnetor.ui.BasketFragment;
import melnetor.ui.MelneTorFragment;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.StandInServer;
import start.Launch;

/** The drawer's smart basket: a basket named, two orders added from the scrip search, and executed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BasketJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = OrderSupport.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The basket's add button, the scrip picked from the search's matches, and the order form's add to basket. */
    private void add(MelneTorMainActivity baskets, MelneTorFragment basket, String symbol, String quantity, String price) {
        basket.binding.ivAddScrip.performClick();
        SearchActivity search = Launch.next(SearchActivity.class);
        CalreTroFragment all = (CalreTroFragment) search.pagerAdapter.getFragmentAt(0);
        Launch.waitFor("the search field", () -> all.searchField != null);
        all.searchField.setText(symbol);
        Launch.waitFor("suggestions for " + symbol, () -> symbol.equals(all.suggestionAdapter.lastQuery));
        Launch.pick(all.searchField, 0);
        OrderMainActivity form = Launch.next(OrderMainActivity.class);
        Launch.settle();
        form.orderFragment.quantityInput.setText(quantity);
        form.orderFragment.priceInput.setText(price);
        form.addToBasketButton.performClick();
        Launch.result(search, form);
        Launch.result(baskets, search);
        Launch.backTo(baskets);
    }

    @Test
    public void aBasketOfTwoOrdersIsNamedFilledAndExecuted() {
        MainActivity main = Launch.logIn(server);
        Launch.drawer(main, "TOOLS", "SMART BASKET");
        MelneTorMainActivity baskets = Launch.next(MelneTorMainActivity.class);
        RecyclerView slots = baskets.binding.recyclerView;
        View slot = OrderSupport.row(slots, "BASKET 1");
        ((MelneTorMainActivity.Adapter.ViewHolder) slots.getChildViewHolder(slot)).binding.footerLayout.performClick();
        MelneTorFragment basket = Launch.fragment(baskets, MelneTorFragment.class);
        basket.binding.footerMoreOption.performClick();
        Launch.runDue();
        Launch.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rename");
        Launch.runDue();
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(IdRes.edtWatchName)).setText("swing");
        rename.findViewById(IdRes.tvSubmit).performClick();
        Launch.waitFor("SWING shown", () -> "SWING".equals(baskets.baskets.get(0).basketName));
        Launch.settle();

        add(baskets, basket, "ALPHAIND", "5", "1200");
        add(baskets, basket, "GAMMABANK", "2", "800");
        Launch.waitFor("the basket's two orders", () -> baskets.baskets.get(0).orders != null && baskets.baskets.get(0).orders.size() == 2);
        // both orders' rows on screen, each with its scrip, side, quantity and price
        Launch.waitFor("the orders' rows", () -> Launch.rows(Launch.fragment(baskets, BasketFragment.class).binding.recyclerView).size() == 2);
        List<List<String>> rows = Launch.rows(Launch.fragment(baskets, BasketFragment.class).binding.recyclerView);
        assertTrue(rows.toString(), rows.get(0).containsAll(List.of("ALPHAIND", "BUY", "5", "1200.00")));
        assertTrue(rows.toString(), rows.get(1).containsAll(List.of("GAMMABANK", "BUY", "2", "800.00")));
        assertEquals(List.of(), Launch.wordless(basket.getView()));
        basket.binding.tvExecute.performClick();
        MelneTorConfirmationDialog confirmation = Launch.fragment(baskets, MelneTorConfirmationDialog.class);
        assertEquals("You want to place 2 orders", confirmation.binding.firstText.getText().toString());
        confirmation.binding.thirdText.performClick();
        Launch.waitFor("the basket's orders at the stand-in", () -> server.market().orders(100001L).size() == 2);
        List<Market.Order> placed = server.market().orders(100001L);
        assertEquals(List.of("ALPHAIND", "GAMMABANK"), List.of(placed.get(0).scrip.symbol, placed.get(1).scrip.symbol));
        assertEquals(List.of(5L, 2L), List.of(placed.get(0).quantity, placed.get(1).quantity));
    }
}
