package parts.orders.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.basket.report.MelneTorConfirmationDialog;
import app.basket.report.MelneTorReportSheet;
import app.basket.ui.BasketClickListener;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.dravabex.LpDatabaseHelper;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.MelneTor;
import com.renbevel.espressomobile.orders.controller.MelneTorUtils;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import melnetor.ui.BasketFragment;
import melnetor.ui.MelneTorClickListener;
import melnetor.ui.MelneTorFragment;
import parts.orders.OrderSupport;
import standin.server.Market;
import standin.server.StandInServer;

/**
 * The basket screen: its execute button places the basket's orders at the stand-in on 127.0.0.1,
 * and an order's sheet opens the order in the order form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketOrdersTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        // Signed in as a trading user on a Monday 10:00 in India: NSE is open, so the basket's NSE
        // order goes to the exchange.
        server = BasketSupport.start();
        ConfirmationDialogs.getInstance().resetState();
    }

    @After
    public void stop() throws Exception {
        BasketFragment.selectAllMode = false;
        AppUtils.cachedPairs = null;
        AppUtils.getInstance().dismissProgress();
        BasketSupport.stop(server);
        if (LpDatabaseHelper.instance != null) {
            LpDatabaseHelper.instance.close();
        }
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    /**
     * The basket screen on the first basket, SWING, holding one saved order: 25 ALPHAIND at 1200.
     * The scrip masters are loaded first, as the splash screen loads them: the basket's orders
     * name their scrip by code.
     */
    private MelneTorMainActivity openBasketWithAnOrder() {
        OrderSupport.loadScripMasters("NC");
        MelneTorMainActivity activity = Robolectric.buildActivity(MelneTorMainActivity.class).setup().get();
        BasketSupport.waitFor("the basket slots", () -> activity.baskets.size() == 5);
        CashScripInfo scrip = new CashScripInfo();
        scrip.setExchange(Exchanges.NC);
        scrip.setTradingSymbol("ALPHAIND");
        scrip.setLotSize(1001);
        MelneTor order = new MelneTor();
        order.scrip = scrip;
        order.scripCode = "1001";
        order.exchange = 11;
        order.quantity = 25;
        order.orderPrice = 1200.0;
        order.buySell = 1;
        order.buySellType = OrderSide.BUY;
        order.orderType = OrderType.Normal;
        order.actionType = ProductType.NORMAL;
        BasketJobsTest.Result save = new BasketJobsTest.Result();
        MelneTorUtils.createMelneTor(activity, order, "SWING", 1200f, false, save);
        BasketSupport.waitFor("the save", () -> save.baskets != null || save.error != null);
        assertNull(save.error);
        // Back from the scrip search with the order saved, the screen reloads every basket.
        activity.loadBasketInfo(0, true, "");
        BasketSupport.waitFor("the basket's order", () -> activity.baskets.get(0).orders != null && activity.baskets.get(0).orders.size() == 1);

        new BasketClickListener(activity.adapter, 0, 0).onClick(null);
        BasketSupport.waitFor("the basket", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentBasket) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.frameBasketMain) != null);
        return activity;
    }

    @Test
    public void executingABasketPlacesItsOrders() {
        MelneTorMainActivity activity = openBasketWithAnOrder();
        MelneTorFragment basket = (MelneTorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentBasket);
        basket.binding.tvExecute.performClick();
        String tag = MelneTorConfirmationDialog.class.getName();
        MelneTor saved = activity.baskets.get(0).orders.get(0);
        BasketSupport.waitFor("the confirmation", () -> saved.result != null && !saved.result.first || activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((MelneTorConfirmationDialog) activity.getSupportFragmentManager().findFragmentByTag(tag)).binding != null);
        assertNull(saved.result == null || saved.result.first ? null : saved.result.second);
        MelneTorConfirmationDialog confirmation = (MelneTorConfirmationDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals("You want to place 1 order", confirmation.binding.firstText.getText().toString());
        confirmation.binding.thirdText.performClick();

        BasketSupport.waitFor("the order at the stand-in", () -> server.market().orders(100001L).size() == 1);
        List<Market.Order> placed = server.market().orders(100001L);
        assertEquals("ALPHAIND", placed.get(0).scrip.symbol);
        assertEquals(25, placed.get(0).quantity);
        assertEquals(1200.0, placed.get(0).price, 0.001);
    }

    @Test
    public void aBasketOrderOpensInTheOrderFormFromItsSheet() {
        MelneTorMainActivity activity = openBasketWithAnOrder();
        BasketFragment list = (BasketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameBasketMain);
        // A tap on the order's row opens its sheet.
        new MelneTorClickListener(list.adapter, activity.baskets.get(0).orders.get(0), 1).onClick(null);
        BasketSupport.waitFor("the order's sheet", () -> list.getChildFragmentManager().findFragmentByTag("Dialog") instanceof MelneTorReportSheet
                && ((MelneTorReportSheet) list.getChildFragmentManager().findFragmentByTag("Dialog")).isResumed());
        MelneTorReportSheet sheet = (MelneTorReportSheet) list.getChildFragmentManager().findFragmentByTag("Dialog");
        assertEquals("25", sheet.binding.quantityText.getText().toString());
        // A basket order not yet placed has five actions: MODIFY, the fifth, is under "more".
        sheet.binding.footer.moreAction.performClick();
        OrderSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "MODIFY").performClick();

        BasketSupport.waitFor("the order form", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderMainActivity.class.getName(), form.getComponent().getClassName());
        OrderMainActivity order = Robolectric.buildActivity(OrderMainActivity.class, form).setup().get();
        assertEquals("25", order.orderFragment.quantityInput.getText().toString());
        assertEquals("SWING", order.basketName);
    }
}
