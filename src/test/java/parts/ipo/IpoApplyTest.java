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
import org.robolectric.annotation.Config;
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
@Config(qualifiers = "w411dp-h891dp")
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

    /** The IPO screen once its IPO tab shows. */
    private IpoMainFragment screen() {
        IpoMainFragment[] screen = {null};
        Launch.waitFor("the IPO screen", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            screen[0] = shown instanceof IpoMainFragment ? (IpoMainFragment) shown : null;
            return screen[0] != null && screen[0].ipoTab.binding != null;
        });
        return screen[0];
    }

    /** The IPO tab's list once it shows its rows and the program is quiet. */
    private RecyclerView list(int rows) {
        RecyclerView list = screen().ipoTab.binding.options.recyclerView;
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

    /** Scrolls the list, as a finger does, until the row's button shows whole, and taps it. */
    private static void tapInRow(RecyclerView list, int position, int id) {
        Launch.drawFrames(list.getRootView()); // what slides into place as it draws (the content the drawer moved) is where the finger goes
        list.scrollToPosition(position);
        View[] button = {null};
        Launch.waitFor("the button of row " + position, () -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            button[0] = row == null ? null : row.itemView.findViewById(id);
            if (button[0] != null && Launch.shownWhole(button[0])) {
                return true;
            }
            list.scrollBy(0, 40);
            return false;
        });
        Launch.tap(button[0]);
    }

    @Test
    public void theScreenListsTheCurrentIssueAndThenTheUpcomingOnes() {
        List<String> current = rows(list(1)).get(0);
        assertTrue(current.toString(), current.containsAll(List.of("Stand-in Issue Ltd", "100.00-105.00", "10", "Apply")));

        assertEquals(List.of(), Launch.unreachable(screen().getView()));
        Launch.tap(screen().ipoTab.binding.upcomingButton);
        List<List<String>> upcoming = rows(list(2));
        // In the order of their names, as the list sorts them.
        assertTrue(upcoming.get(0).toString(), upcoming.get(0).containsAll(List.of("LATERSTANDIN", "95-100")));
        assertTrue(upcoming.get(1).toString(), upcoming.get(1).containsAll(List.of(Ipo.UPCOMING_NAME, Ipo.UPCOMING_PRICE)));
        assertFalse("an issue not yet open takes no bid", upcoming.toString().contains("Apply"));
    }

    /** Opens the form from the open issue's Apply, as the list offers it. */
    private IpoApplicationFormActivity form() {
        tapInRow(list(1), 0, R.id.btnApply);
        IpoApplicationFormActivity form = Launch.next(IpoApplicationFormActivity.class);
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(form.getWindow().getDecorView()));
        return form;
    }

    /** Fills the quantity, ticks the terms and places the order, confirming it on the sheet. */
    private void bid(IpoApplicationFormActivity form, String quantity, int bids) {
        bid(form, quantity, () -> server.ipo().bids().size() == bids);
    }

    /** As {@link #bid(IpoApplicationFormActivity, String, int)}, until the stand-in shows the bid. */
    private void bid(IpoApplicationFormActivity form, String quantity, java.util.function.BooleanSupplier placed) {
        form.quantityField.setText(quantity);
        if (!form.termsCheckBox.isChecked()) {
            Launch.tap(form.termsCheckBox);
        }
        Launch.tap(form.submitButton);
        ConfirmOrderDialog[] sheet = {null};
        Launch.waitFor("the confirmation sheet", () -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                sheet[0] = f instanceof ConfirmOrderDialog && f.getView() != null && f.getView().getHeight() > 0 ? (ConfirmOrderDialog) f : sheet[0];
            }
            return sheet[0] != null;
        });
        Launch.drawFrames(sheet[0].getView().getRootView()); // the sheet slides up as it draws
        assertEquals(List.of(), Launch.unreachable(sheet[0].getView()));
        Launch.tap(sheet[0].binding.btnConfirm);
        Launch.waitFor("the bid", placed);
        Dialog[] shown = {null};
        Launch.waitFor("the bid's dialog", () -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && Launch.find(shown[0].getWindow().getDecorView(), "CONTINUE") != null && shown[0].getWindow().getDecorView().getWidth() > 0);
        Launch.tap(Launch.find(shown[0].getWindow().getDecorView(), "CONTINUE"));
        Launch.waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void twoBidsWithTheClientsUpiIdReachTheStandInAreListedInTheOrderBookThenOneModifiedAndOneCancelled() {
        IpoApplicationFormActivity form = form();
        assertEquals("the cap of the band", "105.00", form.priceField.getText().toString());
        // The id field keeps only letters, digits, '.', '-' and '_': the handle is picked apart.
        form.upiIdField.setText("stand in@");
        assertEquals("standin", form.upiIdField.getText().toString());
        form.quantityField.setText("20");
        Launch.tap(form.termsCheckBox);
        Launch.tap(form.submitButton);
        assertEquals(View.VISIBLE, form.upiErrorView.getVisibility());

        // The handles the issue's bank takes, as the form's list offers them.
        Launch.tap(form.upiHandlerField);
        assertEquals("@upi", form.upiHandles.get(0));
        android.widget.ListView handles = form.upiHandlePopup.getListView();
        Launch.waitFor("the handles' rows", () -> handles.getChildCount() > 0);
        Launch.tap(handles.getChildAt(0));
        bid(form, "20", 1);

        // The second form starts from the UPI id the first bid was placed with.
        form = form();
        assertEquals("standin", form.upiIdField.getText().toString());
        assertEquals("@upi", form.upiHandlerField.getText().toString());
        assertEquals("standin@upi", form.generatedUpiView.getText().toString());
        bid(form, "30", 2);

        List<Ipo.Bid> bids = new ArrayList<>(server.ipo().bids().values());
        assertEquals(20, bids.get(0).quantity);
        assertEquals(30, bids.get(1).quantity);
        for (Ipo.Bid bid : bids) {
            assertEquals(10500, bid.ratePaise);
            assertEquals("standin@upi", bid.upiId);
        }

        // The order book lists both bids, each with its quantity, price and state.
        Launch.tap(screen().ipoTab.binding.openPortfolio.radioSecond);
        RecyclerView book = list(2);
        assertTrue("several rows show at once", Launch.rows(book).size() >= 2);
        List<List<String>> listed = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            tapInRow(book, i, R.id.llViewMore); // the row's details, as a user opens them
            int row = i;
            Launch.waitFor("row " + i + "'s details", () -> Launch.texts(book.findViewHolderForAdapterPosition(row).itemView).contains("View less"));
            listed.add(Launch.texts(book.findViewHolderForAdapterPosition(i).itemView));
        }
        int twenty = listed.get(0).contains("20") ? 0 : 1;
        assertTrue(listed.toString(), listed.get(twenty).containsAll(List.of("20", "105.00", "2100.00", "Bid Accepted", "Pending", "CDSL 100001")));
        assertTrue(listed.toString(), listed.get(1 - twenty).containsAll(List.of("30", "105.00", "3150.00", "Bid Accepted", "Pending", "CDSL 100001")));
        OfferJobsTest.labelled(listed.get(twenty), "Quantity", "20", "Price", "105.00", "Amount", "2100.00", "Lot Size", "10", "Demat A/c No", "CDSL 100001");

        // The bid of 20 modified to 40 through its form
        tapInRow(book, twenty, R.id.ibEdit);
        IpoApplicationFormActivity modify = Launch.next(IpoApplicationFormActivity.class);
        Launch.settle();
        assertEquals("20", modify.quantityField.getText().toString());
        long first = bids.get(0).bidId;
        bid(modify, "40", () -> server.ipo().bids().get(first).quantity == 40);
        Launch.result(main, modify);
        Launch.backTo(main);
        RecyclerView modified = list(2);
        Launch.waitFor("the modified bid listed", () -> rows(modified).toString().contains("40"));
        int thirty = rows(modified).get(0).contains("30") ? 0 : 1;

        // the bid of 30 cancelled: its answer, and the book without it
        tapInRow(modified, thirty, R.id.ibDelete);
        String ask = "Are you sure, you want to cancel your " + Ipo.ISSUE_NAME + " IPO Order?";
        Launch.waitFor("the question", () -> ShadowDialog.getLatestDialog().isShowing()
                && Launch.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ask)
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        Launch.tap(Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES"));
        Launch.waitFor("the cancel at the stand-in", () -> server.ipo().bids().size() == 1);
        RecyclerView left = list(1);
        assertTrue(rows(left).get(0).contains("40"));
    }
}
