package parts.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Clock;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.CustomerSession;
import app.core.AppUtils;
import app.dravabex.LpDatabaseHelper;
import app.dravabex.ScripQueries;
import app.orders.report.OrderActionSheet;
import app.orders.report.PositionReportDialog;
import app.orders.report.SquareOffAllDialog;
import app.syrolio.OrderReportFragment;
import app.syrolio.PositionReportFragment;
import app.syrolio.ReportFragment;
import app.syrolio.ReportItemClickListener;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderConfirmationFragment;
import com.renbevel.espressomobile.orders.controller.OrderEntryFragment;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import settings.UserSettingsManager;
import standin.server.Market;
import standin.server.StandInServer;

/**
 * The order book's and the positions' actions on the main screen's report tabs: cancel an open
 * order from its action sheet, square off every open position, through the stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReportJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        UserSettingsManager.instance = null;
        LpDatabaseHelper.instance = null; // another test's app may have opened it
        LpDatabaseHelper.dbPath = "";
        server = OrderSupport.start();
        app.core.ConfirmationDialogs.getInstance().resetState();
    }

    @After
    public void stop() throws Exception {
        PositionReportFragment.selectionMode = false;
        AppUtils.cachedPairs = null;
        OrderSupport.stop(server);
        if (LpDatabaseHelper.instance != null) {
            LpDatabaseHelper.instance.close();
        }
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    private List<Market.Order> orders() {
        return server.market().orders(OrderSupport.CUSTOMER);
    }

    /** An order of the client at the stand-in: at the scrip's last price it fills, below it waits. */
    private Market.Order order(String symbol, int side, long quantity, double price) {
        Market.Order order = new Market.Order();
        order.customerId = OrderSupport.CUSTOMER;
        order.scrip = server.market().bySymbol(11, symbol);
        order.sideCode = side;
        order.productCode = "CNC";
        order.quantity = quantity;
        order.price = price;
        return server.market().place(order);
    }

    /** Loads the scrip masters as the splash screen does, then opens the main screen's report tab. */
    @SuppressWarnings("unchecked")
    private <T> T reportTab(int tab) {
        // The main screen opens as the report tests open it: on the stand-in's own clock, with
        // the session's user id not yet read from the login profile.
        Clock open = server.market().clock;
        server.market().clock = Clock.system(ZoneId.of("Asia/Kolkata"));
        CustomerSession.getInstance().userId = "N/A";
        BaseActivity splash = OrderSupport.loadScripMasters();
        CustomerSession.getInstance().loginType = CustomerSession.LoginType.TRADINGUSER;
        CommonSharedPrefs.getInstance(splash).saveFingerPrintIntroSeen(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        // The market page under the reports is left out, as in the report tests.
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentByTag("Market")).commitNow();
        controller.visible();
        main.showReports(tab, null);
        ReportFragment[] reports = {null};
        OrderSupport.waitFor("the report tabs", () -> (reports[0] = (ReportFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ReportFragment.class.getName())) != null && reports[0].pagerAdapter != null
                && reports[0].pagerAdapter.getFragmentAt(tab).isResumed());
        server.market().clock = open;
        AppUtils.cachedPairs = null;
        return (T) reports[0].pagerAdapter.getFragmentAt(tab);
    }

    /** The order form that the action started, as the program starts it. */
    private static OrderMainActivity startedOrderForm(Activity host) {
        Intent form;
        do {
            form = shadowOf(host).getNextStartedActivity();
            assertNotNull("no order form started; toast: " + ShadowToast.getTextOfLatestToast() + "; alert: " + OrderSupport.alertText(), form);
        } while (!OrderMainActivity.class.getName().equals(form.getComponent().getClassName()));
        OrderMainActivity activity = Robolectric.buildActivity(OrderMainActivity.class, form).setup().get();
        OrderSupport.waitFor("NSE's status", () -> AppUtils.getInstance().getCachedPair(11) != null);
        return activity;
    }

    /** The action sheet of the book's first order, as tapping its row opens it. */
    private static OrderActionSheet actionSheet(OrderReportFragment book) {
        OrderReportFragment.showModifyDialog(book, book.allOrders.get(0));
        OrderSupport.waitFor("the action sheet", () -> book.getChildFragmentManager().findFragmentByTag("Dialog") instanceof OrderActionSheet
                && ((OrderActionSheet) book.getChildFragmentManager().findFragmentByTag("Dialog")).isResumed());
        return (OrderActionSheet) book.getChildFragmentManager().findFragmentByTag("Dialog");
    }

    @Test
    public void anOpenOrderIsCancelledFromItsActionSheet() {
        Market.Order open = order("ALPHAIND", 1, 5, 1000.00);
        OrderReportFragment book = reportTab(0);
        OrderSupport.waitFor("the order book", () -> book.allOrders != null && book.allOrders.size() == 1);

        OrderActionSheet sheet = actionSheet(book);
        TextView cancel = OrderSupport.withText(sheet.binding.getRoot(), "CANCEL");
        assertNotNull(cancel);
        ((View) cancel.getParent()).performClick();

        OrderSupport.waitFor("the cancel confirmation", () -> book.getChildFragmentManager().findFragmentByTag("Dialog") instanceof OrderConfirmationFragment);
        OrderConfirmationFragment confirmation = (OrderConfirmationFragment) book.getChildFragmentManager().findFragmentByTag("Dialog");
        OrderSupport.waitFor("the confirmation's view", () -> confirmation.binding != null);
        confirmation.binding.textView2.performClick();
        OrderSupport.waitFor("the cancel at the stand-in", () -> "CANCELLED".equals(open.status));
        assertEquals(1, orders().size());
    }

    @Test
    public void anOpenOrderIsModifiedFromItsActionSheet() {
        Market.Order open = order("ALPHAIND", 1, 5, 1000.00);
        OrderReportFragment book = reportTab(0);
        OrderSupport.waitFor("the order book", () -> book.allOrders != null && book.allOrders.size() == 1);
        OrderActionSheet sheet = actionSheet(book);
        ((View) OrderSupport.withText(sheet.binding.getRoot(), "MODIFY").getParent()).performClick();

        // The order form opens on the book's order, as modify starts it.
        OrderMainActivity activity = startedOrderForm(book.getActivity());
        OrderEntryFragment entry = activity.orderFragment;
        assertEquals("5", entry.quantityInput.getText().toString());
        entry.priceInput.setText("1010.00");
        activity.findViewById(R.id.placeOrderBT).performClick();
        OrderSupport.waitFor("the confirmation", () -> entry.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        ((OrderConfirmationFragment) entry.getChildFragmentManager().findFragmentByTag("Dialog")).binding.textView2.performClick();
        OrderSupport.waitFor("the new price at the stand-in", () -> open.price == 1010.00);
        assertEquals(1, orders().size());
        assertEquals("NEWORDER", open.status);
    }

    @Test
    public void aPositionIsSquaredOffFromItsSheetThroughTheOrderForm() {
        order("ALPHAIND", 1, 10, 0);
        PositionReportFragment positions = reportTab(1);
        OrderSupport.waitFor("the positions", () -> positions.allPositions.size() == 1 && positions.positions.size() == 1);
        // A tap on the position's row opens its sheet.
        new ReportItemClickListener(positions.positionAdapter, null, 0, positions.positions.get(0)).onClick(null);
        OrderSupport.waitFor("the position sheet", () -> positions.getChildFragmentManager().findFragmentByTag("Dialog") instanceof PositionReportDialog
                && ((PositionReportDialog) positions.getChildFragmentManager().findFragmentByTag("Dialog")).isResumed());
        PositionReportDialog sheet = (PositionReportDialog) positions.getChildFragmentManager().findFragmentByTag("Dialog");
        ((View) OrderSupport.withText(sheet.getView(), "SQ. OFF NSE").getParent()).performClick();

        // The order form opens to sell the whole position.
        OrderMainActivity activity = startedOrderForm(positions.getActivity());
        OrderEntryFragment entry = activity.orderFragment;
        assertEquals("10", entry.quantityInput.getText().toString());
        activity.findViewById(R.id.placeOrderBT).performClick();
        OrderSupport.waitFor("the confirmation", () -> entry.getChildFragmentManager().findFragmentByTag("Dialog") != null);
        ((OrderConfirmationFragment) entry.getChildFragmentManager().findFragmentByTag("Dialog")).binding.textView2.performClick();
        OrderSupport.waitFor("the square-off order", () -> orders().size() == 2);
        assertEquals(10, orders().get(1).quantity);
        assertEquals(false, orders().get(1).isBuy());
    }

    @Test
    public void squareOffAllSellsEveryOpenPositionAtMarket() {
        order("ALPHAIND", 1, 10, 0);
        PositionReportFragment positions = reportTab(1);
        OrderSupport.waitFor("the positions", () -> positions.allPositions.size() == 1);

        positions.binding.squareOffButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        OrderSupport.withText(menu.getWindow().getDecorView(), "SQ-OFF ALL AT MARKET").performClick();
        positions.binding.selectAllCheckBox.performClick();
        ((MainActivity) positions.getActivity()).sqOffAllText.performClick();
        OrderSupport.waitFor("the square-off sheet", () -> positions.getChildFragmentManager().findFragmentByTag("Dialog") instanceof SquareOffAllDialog
                && ((SquareOffAllDialog) positions.getChildFragmentManager().findFragmentByTag("Dialog")).isResumed());
        SquareOffAllDialog sheet = (SquareOffAllDialog) positions.getChildFragmentManager().findFragmentByTag("Dialog");
        assertEquals("CONFIRM SQ.OFF 1 POSITION", sheet.binding.optionText.getText().toString());
        sheet.binding.optionText.performClick();

        OrderSupport.waitFor("the square-off order", () -> orders().size() == 2);
        Market.Order squareOff = orders().get(1);
        assertEquals("ALPHAIND", squareOff.scrip.symbol);
        assertEquals(10, squareOff.quantity);
        assertEquals(false, squareOff.isBuy());
        assertEquals("EXECUTED", squareOff.status);
    }
}
