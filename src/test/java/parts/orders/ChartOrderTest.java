package parts.orders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.AppUtils;
import app.order.chart.ChartOrderFragment;
import app.order.chart.EditChartOrderDialog;
import com.renbevel.espressomobile.R;
import standin.server.Market;
import standin.server.StandInServer;

/** The chart's order panel and its default-settings dialog, through the stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartOrderTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = OrderSupport.start();
        app.core.ConfirmationDialogs.getInstance().resetState();
    }

    @After
    public void stop() throws Exception {
        ChartOrderFragment.savedState = null;
        ChartOrderFragment.focusedField = null;
        ChartOrderFragment.focusedLabel = null;
        ChartOrderFragment.focusedContainer = null;
        ChartOrderFragment.keypadAdded = false;
        AppUtils.cachedPairs = null;
        OrderSupport.stop(server);
    }

    /** The order panel for ALPHAIND, as the chart adds it, once its margin reply has set it up. */
    private static ChartOrderFragment openPanel(FragmentActivity activity) {
        Bundle args = new Bundle();
        args.putParcelable("iScripObject", OrderSupport.nseScrip("ALPHAIND", 1001));
        args.putBoolean("isBuySelected", true);
        ChartOrderFragment panel = new ChartOrderFragment();
        panel.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, panel).commitNow();
        OrderSupport.waitFor("the margin reply", () -> panel.marginModel != null);
        return panel;
    }

    @Test
    public void theChartPanelPlacesAnOrderWithTheSavedDefaultQuantity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        ChartOrderFragment first = openPanel(activity);

        first.binding.ivSettings.performClick();
        OrderSupport.waitFor("the settings", () -> activity.getSupportFragmentManager()
                .findFragmentByTag(EditChartOrderDialog.class.getName()) != null);
        EditChartOrderDialog settings = (EditChartOrderDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(EditChartOrderDialog.class.getName());
        settings.binding.eqQtyInput.setText("3");
        settings.binding.derQtyInput.setText("1");
        settings.binding.btnUpdate.performClick();

        ChartOrderFragment panel = openPanel(activity);
        OrderSupport.waitFor("the saved quantity", () -> "3".equals(panel.binding.edQuantity.getText().toString()));
        panel.binding.edPrice.setText("1249.50");
        panel.binding.btnLimitBuySell.performClick();

        OrderSupport.waitFor("the order at the stand-in", () -> server.market().orders(OrderSupport.CUSTOMER).size() == 1);
        Market.Order order = server.market().orders(OrderSupport.CUSTOMER).get(0);
        assertEquals("ALPHAIND", order.scrip.symbol);
        assertEquals(3, order.quantity);
        assertEquals(1249.50, order.price, 0.001);
        // The panel's default product for a cash scrip is delivery (CNC), a buy of side 134.
        assertEquals(134, order.sideCode);
    }
}
