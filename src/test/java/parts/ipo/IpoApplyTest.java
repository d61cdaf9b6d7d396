package parts.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;
import ipo.ui.ConfirmOrderDialog;
import ipo.ui.IpoMainFragment;
import standin.server.Ipo;
import standin.server.StandInServer;
import start.Launch;

/** The IPO screen from the drawer: the current and upcoming issues, and bids on the open one. */
@RunWith(RobolectricTestRunner.class)
public class IpoApplyTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = Launch.host();
        main = Launch.logIn(server);
        Launch.settle();
        Launch.drawer(main, "E-Apply (IPO/OFS/Bond)");
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The IPO tab's list once it shows its rows and the program is quiet. */
    private RecyclerView list(int rows) {
        IpoMainFragment[] screen = {null};
        Launch.waitFor("the IPO screen", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            screen[0] = shown instanceof IpoMainFragment ? (IpoMainFragment) shown : null;
            return screen[0] != null && screen[0].ipoTab.binding != null;
        });
        RecyclerView list = screen[0].ipoTab.binding.options.recyclerView;
        Launch.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        Launch.settle();
        return list;
    }

    /** The texts of each row of the list, scrolled to in turn as a user does. */
    private static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int row = i;
            Launch.waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(row) != null);
            rows.add(Launch.texts(list.findViewHolderForAdapterPosition(row).itemView));
        }
        return rows;
    }

    @Test
    public void theScreenListsTheCurrentIssueAndThenTheUpcomingOnes() {
        List<String> current = rows(list(1)).get(0);
        assertTrue(current.toString(), current.containsAll(List.of("Stand-in Issue Ltd", "100.00-105.00", "10", "Apply")));

        Launch.click(main.getWindow().getDecorView(), "Upcoming IPO");
        List<List<String>> upcoming = rows(list(2));
        // In the order of their names, as the list sorts them.
        assertTrue(upcoming.get(0).toString(), upcoming.get(0).containsAll(List.of("LATERSTANDIN", "95-100")));
        assertTrue(upcoming.get(1).toString(), upcoming.get(1).containsAll(List.of(Ipo.UPCOMING_NAME, Ipo.UPCOMING_PRICE)));
        assertFalse("an issue not yet open takes no bid", upcoming.toString().contains("Apply"));
    }

    /** Opens the form from the open issue's Apply, as the list offers it. */
    private IpoApplicationFormActivity form() {
        Launch.click(list(1), "Apply");
        IpoApplicationFormActivity form = Launch.next(IpoApplicationFormActivity.class);
        Launch.settle();
        return form;
    }

    /** Fills the quantity, ticks the terms and places the order, confirming it on the sheet. */
    private void bid(IpoApplicationFormActivity form, String quantity, int bids) {
        form.quantityField.setText(quantity);
        form.termsCheckBox.setChecked(true);
        form.submitButton.performClick();
        ConfirmOrderDialog[] sheet = {null};
        Launch.waitFor("the confirmation sheet", () -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof ConfirmOrderDialog && f.getView() != null ? (ConfirmOrderDialog) f : sheet[0];
            }
            return sheet[0] != null;
        });
        sheet[0].binding.btnConfirm.performClick();
        Launch.waitFor("the bid", () -> server.ipo().bids().size() == bids);
        Dialog[] placed = {null};
        Launch.waitFor("the bid's dialog", () -> (placed[0] = ShadowDialog.getLatestDialog()) != null && placed[0].isShowing()
                && Launch.find(placed[0].getWindow().getDecorView(), "CONTINUE") != null);
        Launch.click(placed[0].getWindow().getDecorView(), "CONTINUE");
        Launch.waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void twoBidsWithTheClientsUpiIdReachTheStandInAndAnIdWithoutAHandleIsRefused() {
        IpoApplicationFormActivity form = form();
        assertEquals("the cap of the band", "105.00", form.priceField.getText().toString());
        // The id field keeps only letters, digits, '.', '-' and '_': the handle is picked apart.
        form.upiIdField.setText("stand in@");
        assertEquals("standin", form.upiIdField.getText().toString());
        form.quantityField.setText("20");
        form.termsCheckBox.setChecked(true);
        form.submitButton.performClick();
        assertEquals(View.VISIBLE, form.upiErrorView.getVisibility());

        // The handles the issue's bank takes, as the form's list offers them.
        form.upiHandlerField.performClick();
        assertEquals("@upi", form.upiHandles.get(0));
        form.upiHandlePopup.performItemClick(0);
        bid(form, "20", 1);

        // The second form starts from the UPI id the first bid was placed with.
        form = form();
        assertEquals("standin", form.upiIdField.getText().toString());
        assertEquals("@upi", form.upiHandlerField.getText().toString());
        bid(form, "30", 2);

        List<Ipo.Bid> bids = new ArrayList<>(server.ipo().bids().values());
        assertEquals(20, bids.get(0).quantity);
        assertEquals(30, bids.get(1).quantity);
        for (Ipo.Bid bid : bids) {
            assertEquals(10500, bid.ratePaise);
            assertEquals("standin@upi", bid.upiId);
        }
    }
}
