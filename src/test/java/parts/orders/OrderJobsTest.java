package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.order.OrderAction;
import app.order.OrderFactory;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.actiontype.ActionTypeAdapter;
import app.order.actiontype.ActionTypeItem;
import app.orderactions.OrderParams;
import app.orderactions.ReportResponseHandler;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import network.NetworkUtils;
import standin.server.Market;
import standin.server.StandInServer;
import trading.edis.CncSellManager;

/** Order entry, the order book and the EDIS check, through the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = OrderSupport.start();
        // The second factor of this session counts as verified (SecondFactorTest covers asking for it).
        ConfirmationDialogs.getInstance().resetState();
    }

    @After
    public void stop() throws Exception {
        AppUtils.cachedPairs = null;
        OrderSupport.stop(server);
    }

    private List<Market.Order> orders() {
        return server.market().orders(OrderSupport.CUSTOMER);
    }

    private static OrderMainActivity openOrderForm(OrderSide side) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMainActivity.class)
                .putExtra("ISCRIP_OBJECT", OrderSupport.nseScrip("ALPHAIND", 1001))
                .putExtra("ORDER_BUYSELL_TYPE", side);
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class, intent).setup().get();
        // The form asks the stand-in for the exchange's status as it opens.
        OrderSupport.waitFor("NSE's status", () -> AppUtils.getInstance().getCachedPair(11) != null);
        return activity;
    }

    @Test
    public void orderEntryPlacesTheFormsOrder() {
        OrderMainActivity activity = openOrderForm(OrderSide.BUY);
        OrderEntryFragment form = activity.orderFragment;
        assertNotNull(form);
        form.quantityInput.setText("5");
        form.priceInput.setText("1249.50");

        activity.findViewById(R.id.placeOrderBT).performClick();
        OrderSupport.waitFor("the confirmation", () -> form.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        OrderConfirmationFragment confirmation = (OrderConfirmationFragment) form.getChildFragmentManager().findFragmentByTag("Dialog");
        confirmation.binding.textView2.performClick();
        OrderSupport.waitFor("the order at the stand-in", () -> orders().size() == 1);

        Market.Order order = orders().get(0);
        assertEquals("ALPHAIND", order.scrip.symbol);
        assertEquals(5, order.quantity);
        assertEquals(1249.50, order.price, 0.001);
    }

    @Test
    public void orderEntryWithoutQuantityIsNotSent() {
        OrderMainActivity activity = openOrderForm(OrderSide.SELL);
        activity.orderFragment.priceInput.setText("1249.50");
        activity.findViewById(R.id.placeOrderBT).performClick();
        // The order's own check refuses it: nothing reaches the stand-in and the button works again.
        OrderSupport.waitFor("the button back", () -> activity.placeOrderButton.isEnabled());
        assertNull(activity.orderFragment.getChildFragmentManager().findFragmentByTag("Dialog"));
        assertTrue(orders().isEmpty());
    }

    @Test
    public void aClosedExchangeTakesTheOrderAfterMarket() {
        // A Sunday: the stand-in reports NSE closed, so the order goes after market, behind the AMO terms.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 13, 10, 0, 0, 0, india).toInstant(), india);
        AppUtils.getInstance().isHide = false;
        OrderMainActivity activity = openOrderForm(OrderSide.BUY);
        OrderEntryFragment form = activity.orderFragment;
        form.quantityInput.setText("5");
        form.priceInput.setText("1249.50");
        activity.findViewById(R.id.placeOrderBT).performClick();
        OrderSupport.waitFor("the AMO terms", () -> form.getChildFragmentManager().findFragmentByTag("AmoTerms") != null);
        assertTrue(form.pendingOrder.orderDetail.afterMarket);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void orderBookListsThePlacedOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashScripInfo scrip = OrderSupport.nseScrip("BETAPOWER", 1002);
        NormalOrder order = (NormalOrder) OrderFactory.createOrderForType(activity, OrderType.Normal);
        order.populate(10, 0, 312.0, 0.0, new FeedOrder(312.4f, 0f, 0f, 0f, 0L, 0f, 0f),
                OrderFactory.createOrderDetail(scrip, OrderType.Normal, OrderAction.NEW, OrderSide.SELL, ProductType.CNC, OrderValidity.GFD));
        String[] placed = {null};
        order.init(activity, (status, message, orderNumber) -> placed[0] = orderNumber);
        OrderSupport.waitFor("the order reply", () -> placed[0] != null);
        assertEquals(orders().get(0).orderNumber, placed[0]);

        OrderParams params = new OrderParams();
        params.symbol = CustomerSession.getInstance().loginId;
        params.marketProtection = OrderSupport.CUSTOMER;
        params.disclosedQty = 9018;
        String bits = FeedApiType.getBitValue(FeedApiType.API_REPORT_ORDER_BOOK);
        params.quantity = NetworkUtils.bitsToLong(bits);
        params.productType = bits.length();
        ArrayList<ReportOrderBookModel> book = new ArrayList<>();
        boolean[] done = {false};
        new ReportResponseHandler().sendRequest(activity, "https://trading.example/skleap/service/report/getLeapOrderReport", params,
                new ReportResponseHandler.ResultCallback<ArrayList<ReportOrderBookModel>>() {
                    @Override
                    public void onResult(int requestType, ArrayList<ReportOrderBookModel> data) {
                        book.addAll(data);
                        done[0] = true;
                    }

                    @Override
                    public void onError(String error) {
                        done[0] = true;
                    }
                });
        OrderSupport.waitFor("the order book", () -> done[0]);
        assertEquals(1, book.size());
        assertEquals(placed[0], book.get(0).orderNumber);
        assertEquals(10, book.get(0).quantity);
    }

    @Test
    public void edisChecksTheDpQuantityOnlyForACncCashSell() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomerSession.getInstance().edisPoa = true;
        CncSellManager manager = CncSellManager.getInstance();
        CashScripInfo scrip = OrderSupport.nseScrip("GAMMABANK", 1003);
        // MIS sells and POA-less customers go straight on; a CNC sell waits for the DP quantity check.
        assertTrue(manager.trySendCncSellQty(activity, false, false, "MIS", scrip, "4", 0, null));
        assertFalse(manager.trySendCncSellQty(activity, false, false, "CNC", scrip, "4", 0, null));
        assertEquals(4, manager.quantity);
        CustomerSession.getInstance().edisPoa = false;
        assertTrue(manager.trySendCncSellQty(activity, false, false, "CNC", scrip, "4", 0, null));
    }

    @Test
    public void productChoiceFollowsTheScripMarginDetails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ActionTypeItem> items = new ArrayList<>();
        items.add(new ActionTypeItem(ProductType.CNC, true, true));
        items.add(new ActionTypeItem(ProductType.EMF, false, true));
        items.add(new ActionTypeItem(ProductType.BIGTRADEPLUS, false, true));
        ActionTypeAdapter adapter = new ActionTypeAdapter(activity, items, item -> { });
        adapter.scrip = OrderSupport.nseScrip("DELTATECH", 1004);
        adapter.marginModel = new ScripMarginModel();
        // EMF needs an explicit "Y"; MIS+ is refused only on an explicit "N".
        assertFalse(adapter.trySelect(1, false));
        assertTrue(adapter.trySelect(2, false));
        adapter.marginModel.emfFlag = "Y";
        adapter.marginModel.misPlusFlag = "N";
        assertTrue(adapter.trySelect(1, false));
        assertFalse(adapter.trySelect(2, false));
        assertEquals(1, adapter.selectedPosition);
    }
}
