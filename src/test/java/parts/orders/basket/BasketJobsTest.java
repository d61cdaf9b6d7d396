package parts.orders.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.basket.ui.BasketClickListener;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;
import app.resources2.IdRes;
import basket.Basket;
import basket.BasketInfoRequest;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;
import com.renbevel.espressomobile.melneTor.model.MelneTor;
import com.renbevel.espressomobile.orders.controller.MelneTorUtils;
import com.renbevel.genericmodule.dravabex.models.CashScripInfo;
import com.renbevel.genericmodule.dravabex.models.Exchanges;
import melnetor.ui.MelneTorFragment;
import network.NetworkUtils;
import standin.server.StandInServer;

/** The smart-basket screens: list, create, save an order, through the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasketJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = BasketSupport.start();
    }

    @After
    public void stop() throws Exception {
        BasketSupport.stop(server);
    }

    private static MelneTorMainActivity openBaskets() {
        MelneTorMainActivity activity = Robolectric.buildActivity(MelneTorMainActivity.class).setup().get();
        BasketSupport.waitFor("the basket slots", () -> activity.baskets.size() == 5);
        return activity;
    }

    /** Loads every basket as the login does (flag 101, orphans kept) and hands back the slots. */
    private static ArrayList<Basket> load(MelneTorMainActivity activity) {
        BasketInfoRequest request = new BasketInfoRequest();
        request.customerId = 100001L;
        String parent = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_PARENT);
        request.reqData = NetworkUtils.encodeRequest(parent);
        request.digitCount = parent.length();
        String child = FeedApiType.getBitValue(FeedApiType.API_BASKET_INFO_CHILD);
        request.childReq = NetworkUtils.encodeRequest(child);
        request.childDigit = child.length();
        request.actionFlag = 101;
        request.tradeFlag = true;
        Result result = new Result();
        new BasketManager(activity).sendRequest("https://trading.example/service/order/getBasketsInfoBytes", request, result);
        BasketSupport.waitFor("the baskets", () -> result.baskets != null || result.error != null);
        return result.baskets;
    }

    static final class Result implements BasketManager.BasketCallback {
        ArrayList<Basket> baskets;
        short flag;
        String error;

        @Override
        public void onSuccess(ArrayList<Basket> list, short s, boolean z) {
            baskets = list;
            flag = s;
        }

        @Override
        public void onError(String str) {
            error = str;
        }
    }

    @Test
    public void theBasketScreenShowsOneEmptySlotPerBasketTheServerAllows() {
        MelneTorMainActivity activity = openBaskets();
        assertEquals(5, AppUtils.getInstance().screenWidth);
        assertEquals(20, AppUtils.getInstance().screenHeight);
        assertEquals(Arrays.asList("BASKET 1", "BASKET 2", "BASKET 3", "BASKET 4", "BASKET 5"), activity.basketNames);
        assertEquals(5, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aBasketNamedInTheRenameDialogIsCreatedOnTheServerInItsSlot() {
        MelneTorMainActivity activity = openBaskets();
        new BasketClickListener(activity.adapter, 1, 0).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        MelneTorFragment basket = (MelneTorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentBasket);
        basket.showRenameBasketDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(IdRes.edtWatchName)).setText("weekly hedge");
        dialog.findViewById(IdRes.tvSubmit).performClick();
        BasketSupport.waitFor("the new name", () -> "WEEKLY HEDGE".equals(activity.baskets.get(1).basketName));

        Basket created = load(activity).get(1);
        assertEquals("WEEKLY HEDGE", created.basketName);
        assertEquals(2, created.position);
        assertNotEquals(0, created.basketId);
        assertEquals("BASKET 1", load(activity).get(0).basketName);
    }

    @Test
    public void anOrderSavedIntoABasketComesBackWithItsFields() {
        MelneTorMainActivity activity = openBaskets();
        CashScripInfo scrip = new CashScripInfo();
        scrip.setExchange(Exchanges.NC);
        scrip.setTradingSymbol("ALPHAIND");
        scrip.setLotSize(1001);
        MelneTor order = new MelneTor();
        order.scrip = scrip;
        order.scripCode = "1001";
        order.exchange = 11;
        order.quantity = 25;
        order.orderPrice = 101.5;
        order.buySell = 1;
        order.buySellType = OrderSide.BUY;
        order.orderType = OrderType.Normal;
        order.actionType = ProductType.NORMAL;
        Result saved = new Result();
        MelneTorUtils.createMelneTor(activity, order, "SWING", 101.5f, false, saved);
        BasketSupport.waitFor("the save", () -> saved.baskets != null || saved.error != null);
        assertNull(saved.error);
        assertEquals(1, saved.flag);

        Basket swing = load(activity).get(0);
        assertEquals("SWING", swing.basketName);
        assertEquals(1, swing.orders.size());
        MelneTor back = swing.orders.get(0);
        assertEquals(25, back.quantity);
        assertEquals(101.5, back.orderPrice, 0.0);
        assertEquals(OrderSide.BUY, back.buySellType);
        assertNotEquals(0, back.basketInfoId);
    }

    @Test
    public void aRefusedChangeReachesTheCallerAsAnError() {
        MelneTorMainActivity activity = openBaskets();
        BasketInfoRequest rename = new BasketInfoRequest();
        rename.actionFlag = 5;
        rename.basketName = "NO SUCH BASKET";
        rename.basketNameToChange = "OTHER";
        Result result = new Result();
        new BasketManager(activity).sendRequest("https://trading.example/service/order/createAndUpdateBasketInfo", rename, result);
        BasketSupport.waitFor("the answer", () -> result.baskets != null || result.error != null);
        assertEquals("Something went wrong.", result.error);
    }

    @Test
    public void placedBasketsKeepTheirSlotAndTheOthersFillTheFreeOnesInOrder() {
        AppUtils.getInstance().screenWidth = 3;
        ArrayList<Basket> fromServer = new ArrayList<>();
        for (String spec : new String[] {"A:0", "B:3", "C:0", "D:0"}) {
            Basket b = new Basket();
            b.basketName = spec.substring(0, 1);
            b.position = Integer.parseInt(spec.substring(2));
            fromServer.add(b);
        }
        ArrayList<Basket> slots = new ArrayList<>();
        BasketManager.arrangeBaskets(slots, fromServer);
        assertEquals(3, slots.size());
        assertEquals("A", slots.get(0).basketName);
        assertEquals("C", slots.get(1).basketName);
        assertEquals("B", slots.get(2).basketName);
        assertEquals(2, slots.get(1).position);
        assertTrue(slots.get(2).isSelected);
    }
}
