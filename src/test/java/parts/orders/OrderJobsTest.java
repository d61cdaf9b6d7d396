package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import account.CustomerSession;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.order.OrderSide;
import app.order.ProductType;
import app.order.actiontype.ActionTypeAdapter;
import app.order.actiontype.ActionTypeItem;
import app.resources2.IdRes;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.orders.controller.WebViewActivity;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import standin.server.Market;
import standin.server.StandInServer;
import trading.edis.CncSellManager;

/** Order entry and the EDIS check of a CNC sell, through the stand-in server on 127.0.0.1. */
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
        CncSellManager.instance = null;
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
    public void aCncSellOfHeldSharesIsSentForEdisAuthorization() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Market.Order bought = new Market.Order();
        bought.customerId = OrderSupport.CUSTOMER;
        bought.scrip = server.market().bySymbol(11, "ALPHAIND");
        bought.sideCode = 1;
        bought.productCode = "CNC";
        bought.quantity = 10;
        server.market().place(bought);
        CustomerSession.getInstance().edisPoa = true;
        CncSellManager manager = CncSellManager.getInstance();
        CashScripInfo scrip = OrderSupport.nseScrip("ALPHAIND", 1001);
        String[] failed = {null};
        CncSellManager.SellQtyCallback callback = new CncSellManager.SellQtyCallback() {
            @Override
            public void onQtyConfirmed() {
            }

            @Override
            public void onQtyFailed(String errorMessage) {
                failed[0] = errorMessage;
            }
        };
        // MIS sells go straight on; a CNC sell asks the DP, then opens the authorization page.
        assertTrue(manager.trySendCncSellQty(activity, false, false, "MIS", scrip, "4", 0, callback));
        assertFalse(manager.trySendCncSellQty(activity, false, false, "CNC", scrip, "4", 0, callback));
        OrderSupport.waitFor("the authorization page", () -> shadowOf(activity).peekNextStartedActivity() != null || failed[0] != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("postData").startsWith("edisCustDtls="));
        assertEquals("EDIS_500001", manager.edisRequestId);
        // More than the DP holds is refused; without a power of attorney no check is made.
        assertFalse(manager.trySendCncSellQty(activity, false, false, "CNC", scrip, "40", 0, callback));
        OrderSupport.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(IdRes.msgTextView) != null);
        assertEquals("Enter Quantity not availble for sell",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(IdRes.msgTextView)).getText().toString());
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
