package parts.reports;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DialogManager;
import app.resources2.IdRes;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;
import standin.server.StandInServer;

/**
 * Transfer from DP to margin: the delivery quantity the stand-in holds in the client's DP is listed,
 * checked in full, and pledged when the transfer is confirmed; the DP then holds none of it.
 */
@RunWith(RobolectricTestRunner.class)
public class DpToMarginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ReportsSupport.start();
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
    }

    @After
    public void tearDown() throws Exception {
        DialogManager.instance = null; // it keeps the confirmation and its screen
        ReportsSupport.stop(server);
    }

    @Test
    public void theDpHoldingIsPledgedToMarginInFull() {
        DpToMarginOrEMFActivity screen = Robolectric.buildActivity(DpToMarginOrEMFActivity.class).setup().get();
        // The screen opens on the pledged holdings, which hold none yet; then the DP to margin choice.
        ReportsSupport.waitFor("the pledged holdings", () -> screen.binding.rowsContainer.getVisibility() == View.GONE);
        screen.binding.dpLabelView.performClick();
        ReportsSupport.waitFor("the DP holdings", () -> screen.holdings.size() == 1
                && screen.binding.rowsContainer.getVisibility() == View.VISIBLE);
        assertEquals("BETAPOWER", screen.holdings.get(0).name);
        assertEquals("5", screen.holdings.get(0).note);
        assertEquals("1562.00", screen.binding.totalText.getText().toString());

        screen.binding.actionButton.performClick();
        // Confirmed at once: the confirmation resizes itself on each layout pass, which never settles here.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(IdRes.okBtn).performClick();
        ReportsSupport.waitFor("the transfer's answer", () -> "BETAPOWER : Request Accepted".equals(ShadowToast.getTextOfLatestToast()));

        screen.requestReport(); // as the screen's pull to refresh does
        ReportsSupport.waitFor("the emptied DP", () -> screen.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.rowsContainer.getVisibility());
    }
}
