package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources2.IdRes;
import app.syrolio.SyroLioReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * Transfer from DP to margin, from the holding tab's DP to margin: the delivery quantity the
 * stand-in holds in the client's DP is listed, checked in full, and pledged when the transfer is
 * confirmed; the pledged holdings then hold it, and the DP none of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DpToMarginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    @Test
    public void theDpHoldingIsPledgedToMarginInFull() {
        MainActivity main = ReportsSupport.report(server, "HOLDING");
        SyroLioReportFragment holding = Launch.fragment(main, SyroLioReportFragment.class);
        ReportsSupport.waitForRow(holding.binding.recyclerView, "BETAPOWER");
        Launch.tap(Launch.find(holding.getView(), "DP TO MARGIN"));
        DpToMarginOrEMFActivity screen = Launch.next(DpToMarginOrEMFActivity.class);
        // The screen opens on the pledged holdings, which hold none yet; then the DP to margin choice.
        Launch.settle();
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
        screen.binding.dpLabelView.performClick();
        ReportsSupport.waitForText(screen.binding.rowsContainer, "BETAPOWER");
        List<String> texts = Launch.texts(screen.binding.rowsContainer);
        assertTrue(texts.toString(), texts.contains("5"));
        assertEquals("1562.00", screen.binding.totalText.getText().toString());

        screen.binding.actionButton.performClick();
        Launch.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn) != null);
        Launch.acknowledgeAlert();
        Launch.waitFor("the transfer's answer", () -> "BETAPOWER : Request Accepted".equals(ShadowToast.getTextOfLatestToast()));

        screen.binding.marginLabelView.performClick(); // the pledged holdings hold it now
        ReportsSupport.waitForText(screen.binding.rowsContainer, "BETAPOWER");
        Launch.settle();
        screen.binding.dpLabelView.performClick();
        Launch.waitFor("the emptied DP", () -> screen.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.rowsContainer.getVisibility());
    }
}
