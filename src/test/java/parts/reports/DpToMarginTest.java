package parts.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources2.IdRes;
import app.reports.DpHoldingReportFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * Transfer from DP to margin, from the holding tab's DP to margin: the delivery quantities the
 * stand-in holds in the client's DP are listed, checked in full, and pledged when the transfer is
 * confirmed; the pledged holdings then hold them, each row on screen, and the DP none of them.
 * Then released back to the DP, one of them in part: each side shows what it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DpToMarginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
        ReportsSupport.trade(server, "BETAPOWER", true, 5, 312.40);
        ReportsSupport.trade(server, "ALPHAIND", true, 2, 1250.00);
        ReportsSupport.trade(server, "GAMMABANK", true, 3, 845.10);
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    @Test
    public void theDpHoldingsArePledgedToMarginInFull() {
        MainActivity main = ReportsSupport.report(server, "HOLDING");
        DpHoldingReportFragment holding = Launch.fragment(main, DpHoldingReportFragment.class);
        ReportsSupport.waitForRow(holding.binding.recyclerView, "BETAPOWER");
        Launch.tap(Launch.find(holding.getView(), "DP TO MARGIN"));
        DpToMarginOrEMFActivity screen = Launch.next(DpToMarginOrEMFActivity.class);
        // The screen opens on the pledged holdings, which hold none yet; then the DP to margin choice.
        Launch.settle();
        assertEquals(View.VISIBLE, screen.binding.emptyView.getVisibility());
        Launch.tap(screen.binding.dpLabelView);
        Launch.waitFor("the DP's rows on screen", () -> shownRows(screen).size() == 3);
        List<List<String>> dp = List.of(List.of("BETAPOWER", "5", "1562.00", "5"), List.of("ALPHAIND", "2", "2500.00", "2"),
                List.of("GAMMABANK", "3", "2535.30", "3"));
        assertEquals(dp, shownRows(screen));
        View window = screen.getWindow().getDecorView();
        assertTrue(Launch.texts(window).containsAll(List.of("Total After Haircut", "6597.30", "SUBMIT")));
        assertEquals(List.of(), Launch.unreachable(window));
        assertEquals(List.of(), Launch.wordless(window));

        confirm(screen);
        // three transfers at once: each answer comes as a notification
        Launch.waitFor("the transfers' answers", () -> notifications().size() == 3);
        assertTrue(ShadowToast.showedToast("Transfer in process, check notification for status"));
        assertEquals(Set.of("BETAPOWER : Request Accepted", "ALPHAIND : Request Accepted", "GAMMABANK : Request Accepted"), Set.copyOf(notifications()));
        Launch.waitFor("the DP side reloaded, emptied", () -> screen.binding.emptyView.getVisibility() == View.VISIBLE);
        Launch.settle();

        Launch.tap(screen.binding.marginLabelView); // the pledged holdings hold them now, each at the DP side's amount
        Launch.waitFor("the margin's rows on screen", () -> shownRows(screen).size() == 3);
        for (int i = 0; i < 3; i++) { // (no transfer quantity typed yet; the first commit writes this side's amount as the float's text)
            List<String> row = shownRows(screen).get(i);
            assertEquals(dp.get(i).subList(0, 2), row.subList(0, 2));
            assertEquals(Float.parseFloat(dp.get(i).get(2)), Float.parseFloat(row.get(2)), 0.001f);
        }
        assertEquals("6597.30", screen.binding.totalText.getText().toString());
        Launch.settle();
        Launch.tap(screen.binding.dpLabelView);
        Launch.waitFor("the emptied DP", () -> screen.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.rowsContainer.getVisibility());

        // back to the DP: all of it, but 2 of BETAPOWER's 5
        Launch.settle();
        Launch.tap(screen.binding.marginLabelView);
        Launch.waitFor("the margin's rows on screen", () -> shownRows(screen).size() == 3);
        screen.rowControls.get(0).input.setText("2");
        confirm(screen);
        Launch.waitFor("the releases' answers", () -> notifications().size() == 6);
        assertEquals(List.of(), notifications().stream().filter(t -> !t.endsWith(" : Request Accepted")).collect(java.util.stream.Collectors.toList()));
        Launch.settle();
        Launch.tap(screen.binding.dpLabelView);
        List<List<String>> back = List.of(List.of("BETAPOWER", "2", "624.80", "2"), dp.get(1), dp.get(2));
        Launch.waitFor("the DP's rows back, " + back, () -> shownRows(screen).equals(back));
        Launch.settle();
        Launch.tap(screen.binding.marginLabelView);
        Launch.waitFor("the margin's one row", () -> shownRows(screen).size() == 1);
        assertEquals(List.of("BETAPOWER", "3", "3"), List.of(shownRows(screen).get(0).get(0), shownRows(screen).get(0).get(1), shownRows(screen).get(0).get(3)));
    }

    /** Submits the transfer, and confirms it in the alert, whose buttons show their words. */
    private static void confirm(DpToMarginOrEMFActivity screen) {
        Launch.tap(screen.binding.actionButton);
        View[] ok = {null};
        Launch.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (ok[0] = ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn)) != null && ok[0].getHeight() > 0);
        View alert = ok[0].getRootView();
        assertTrue(Launch.texts(alert).containsAll(List.of("OK", "Cancel")));
        assertEquals(List.of(), Launch.wordless(alert));
        Launch.tap(ok[0]);
    }

    /** The texts of the list's rows that the screen shows whole, in its scrolling area. */
    private static List<List<String>> shownRows(DpToMarginOrEMFActivity screen) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < screen.binding.rowsContainer.getChildCount(); i++) {
            View row = screen.binding.rowsContainer.getChildAt(i);
            if (row.getHeight() > 0 && Launch.shownWhole(row)) {
                rows.add(Launch.texts(row));
            }
        }
        return rows;
    }

    private static List<String> notifications() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }
}
