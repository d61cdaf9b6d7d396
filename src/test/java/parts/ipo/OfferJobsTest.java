/*
 * Places offer-for-sale, bond and tender-offer orders through the app against a StandInServer
 * whose market clock is fixed, then reads each order back from the server and, for OFS and bonds,
 * from the app's order report. Lists are reached through firstRow, which opens the IPO screen from
 * the drawer and taps a tab title; bond and tender forms are also opened from pushed
 * notifications. The shown and dialogShowing helpers wait for a sheet or dialog to appear. The
 * labelled helper matches labels to values among on-screen texts, and order requires that the
 * server took exactly one order.
 */
package parts.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bonds.dashboard.BondConfirmDialog;
import app.bonds.dashboard.BondDashboardFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.tenderOffer.TenderOfferFormActivity;
import ipo.ofs.OfsConfirmationSheet;
import ipo.ofs.OfsListFragment;
import ipo.ui.IpoMainFragment;
import standin.server.Ipo;
import standin.server.StandInServer;
import start.Launch;
import ui.offer.BondConfirmDialogFragment;

/** Offer for sale, bonds and tender offer: each from where the program offers it to the order the stand-in takes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OfferJobsTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = Launch.host();
        // A Monday 10:00 in India: the stand-in reports the exchanges open.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        // The clock is set before logIn, so it is already fixed when the app first talks to the
        // server.
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, india).toInstant(), india);
        main = Launch.logIn(server);
        Launch.settle();
        // the login screen, finished, is gone once the main screen is up
        Launch.destroyFinished();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The first row of the IPO screen's tab, opened from the drawer and the tab's title. */
    private RecyclerView.ViewHolder firstRow(String tab) {
        Launch.drawer(main, "E-Apply (IPO/OFS/Bond)");
        // A one-slot holder the lambda can assign; it keeps the last fragment seen between tries.
        IpoMainFragment[] screen = {null};
        Launch.waitFor("the IPO screen", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            screen[0] = shown instanceof IpoMainFragment ? (IpoMainFragment) shown : null;
            // The wait ends on bondTab's binding whichever tab is asked for; the OFS tab's binding
            // is first read after its title is tapped.
            return screen[0] != null && screen[0].bondTab.binding != null;
        });
        Launch.settle();
        Launch.drawFrames(main.getWindow().getDecorView()); // the tabs' titles are set once the screen shows
        Launch.tap(Launch.find(main.getWindow().getDecorView(), "  " + tab + "  ")); // the title as the tab sets it
        // Only the exact string "OFS" picks the OFS list, and any other title, such as "BOND",
        // falls to the bond tab's list.
        RecyclerView list = tab.equals("OFS") ? screen[0].ofsTab.binding.layoutRefreshIpo.recyclerView
                : screen[0].bondTab.binding.layoutRefreshIpo.recyclerView;
        // The returned holder comes from a list that has bound its first row, and it is read again
        // after settle.
        Launch.waitFor("the " + tab + " row", () -> list.findViewHolderForAdapterPosition(0) != null);
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(screen[0].getView()));
        return list.findViewHolderForAdapterPosition(0);
    }

    /** The tab's order report, from its Track Order, once it lists a row: that row's texts on screen. */
    private List<String> report(String tab) {
        // Finished activities are destroyed first, so the form that just closed is gone before
        // backTo returns to the main screen.
        Launch.settle();
        Launch.destroyFinished();
        Launch.backTo(main);
        // This assumes the IPO screen from firstRow is still in frame_container; the cast throws
        // otherwise.
        IpoMainFragment screen = (IpoMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The tab fragment whose view is searched for Track Order and checked with unreachable.
        androidx.fragment.app.Fragment shown = tab.equals("OFS") ? screen.ofsTab : screen.bondTab;
        RecyclerView list = tab.equals("OFS") ? screen.ofsTab.binding.layoutRefreshIpo.recyclerView
                : screen.bondTab.binding.layoutRefreshIpo.recyclerView;
        Launch.tap(Launch.find(shown.getView(), "Track Order"));
        // The wait needs exactly one bound row, so a report listing a second order would not
        // satisfy it.
        Launch.waitFor("the " + tab + " report's row", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        Launch.settle();
        assertEquals(List.of(), Launch.unreachable(shown.getView()));
        // the row's details, as a user opens them
        Launch.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(tab.equals("OFS") ? R.id.llViewMore : R.id.layoutViewMore));
        Launch.settle();
        return Launch.texts(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** The dialog fragment of the type once it shows, laid out. */
    private static <T extends Fragment> T shown(FragmentActivity in, Class<T> type) {
        Fragment[] found = {null};
        Launch.waitFor("the " + type.getSimpleName(), () -> {
            for (Fragment f : in.getSupportFragmentManager().getFragments()) {
                // This keeps the last fragment in the manager's list that is of the type and has a
                // non-zero height. A later non-match leaves an earlier match in place, so a
                // fragment not yet measured is never returned.
                found[0] = type.isInstance(f) && f.getView() != null && f.getView().getHeight() > 0 ? f : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The texts of the dialog on show, once it shows the text. */
    private static List<String> dialogShowing(String text) {
        Dialog[] d = {null};
        // The latest dialog is read on each try, so an older dialog holding the text does not end
        // the wait; only the newest showing one counts.
        Launch.waitFor("a dialog with " + text, () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && Launch.texts(d[0].getWindow().getDecorView()).contains(text));
        return Launch.texts(d[0].getWindow().getDecorView());
    }

    /** Fails unless each label (the even items) shows with its value (the next item) right after it among the texts. */
    static void labelled(List<String> texts, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            int at = texts.indexOf(pairs[i]);
            // A label that is missing, or that stands last, yields null, which fails against any
            // expected value. For example, with texts [Quantity, 10, Price] and the pair Price,
            // 1250.00, at is 2 and at + 1 equals the size of 3, so 1250.00 is compared with null
            // and the check fails. Only the first occurrence of each label is used.
            assertEquals(pairs[i] + " in " + texts, pairs[i + 1], at < 0 || at + 1 == texts.size() ? null : texts.get(at + 1));
        }
    }

    /** The one order the stand-in took. */
    private Ipo.Order order() {
        // This fails on zero or on several orders, so any test calling it must have placed exactly
        // one.
        assertEquals(1, server.ipo().orders().size());
        return server.ipo().orders().values().iterator().next();
    }

    @Test
    public void anOfsOrderAtTheCutOffGoesFromTheListThroughTheFormAndSheet() {
        RecyclerView.ViewHolder row = firstRow("OFS");
        // the offer's floor and cut-off prices and its bidding hours, under their labels
        List<String> texts = Launch.texts(row.itemView);
        assertTrue(texts.toString(), texts.containsAll(List.of(Ipo.OFS_SYMBOL, "BID")));
        // The list's cut-off text is 1250.0 while the form's filled price below is 1250.00; the
        // two formats are checked separately.
        labelled(texts, "Price Band", "1200.00", "Cut-off Price", "1250.0", "Bidding hours", "09:15 - 15:30");
        Launch.tap(((OfsListFragment.OfsAdapter.DashboardViewHolder) row).binding.titleText);
        OFSOrderFormActivity form = Launch.next(OFSOrderFormActivity.class);
        Launch.settle();
        assertEquals("the cut-off price", "1250.00", form.binding.bidPriceInput.getText().toString());
        assertEquals(List.of(), Launch.unreachable(form.getWindow().getDecorView()));
        form.binding.bidQuantityInput.setText("10");
        Launch.tap(form.binding.termsCheckBox);
        Launch.tap(form.binding.placeOrderButton);
        OfsConfirmationSheet sheet = shown(form, OfsConfirmationSheet.class);
        // 10 shares at 1250.00 give a total of 12500.00.
        assertEquals("12500.00", sheet.binding.totalText.getText().toString());
        Launch.drawFrames(sheet.getView().getRootView()); // the sheet slides up as it draws
        assertEquals(List.of(), Launch.unreachable(sheet.getView()));
        Launch.tap(sheet.binding.actionButton);

        List<String> receipt = dialogShowing("Order Received");
        assertEquals(10, order().quantity);
        // The server holds the rate in paise: 1250.00 × 100 = 125000.
        assertEquals(125000, order().ratePaise);
        // The receipt must show the order's id as the server assigned it.
        assertTrue(receipt.contains(String.valueOf(order().id)));
        // the order report lists it, waiting
        List<String> listed = report("OFS");
        assertTrue(listed.toString(), listed.contains("Pending"));
        // The report repeats the quantity, the price, the amount of 10 × 1250.00, and the server's
        // id under Exch Order No.
        labelled(listed, "Quantity", "10", "Price", "1250.00", "Amount", "12500.00", "Exch Order No", String.valueOf(order().id));
    }

    @Test
    public void aBondOrderGoesFromTheDashboardThroughTheFormAndConfirmation() {
        RecyclerView.ViewHolder row = firstRow("BOND");
        assertTrue(Launch.texts(row.itemView).contains(Ipo.BOND_NAME));
        Launch.tap(((BondDashboardFragment.BondListAdapter.BondViewHolder) row).binding.textFirst);
        BondOrderFormActivity form = Launch.next(BondOrderFormActivity.class);
        Launch.settle();
        assertEquals("the bond's price", "1000.00", form.binding.fieldLabel8.getText().toString());
        assertEquals(List.of(), Launch.unreachable(form.getWindow().getDecorView()));
        // a quantity too long for a number: the field says so, and SUBMIT refuses it
        form.binding.inputField.setText("99999999999999999999");
        // The field's error is set as soon as the text changes, before any tap.
        assertEquals("Enter a valid order quantity", String.valueOf(form.binding.inputField.getError()));
        Launch.tap(form.binding.submitButton);
        // The wait is on the toast's prefix first; the full text, which names Ipo.BOND_MAX, is
        // compared next.
        Launch.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Order Quantity"));
        assertEquals("Order Quantity cannot not be greater than max qty " + Ipo.BOND_MAX, ShadowToast.getTextOfLatestToast());
        form.binding.inputField.setText("3");
        // The amount follows the quantity: 3 × 1000.00 = 3000.00.
        assertEquals("3000.00", form.binding.fieldLabel9.getText().toString());
        Launch.tap(form.binding.submitButton);
        BondConfirmDialog confirm = shown(form, BondConfirmDialog.class);
        assertEquals("the client's DP from the profile", "CDSL 100001", confirm.binding.dpIdText.getText().toString());
        Launch.drawFrames(confirm.getView().getRootView()); // the sheet slides up as it draws
        assertEquals(List.of(), Launch.unreachable(confirm.getView()));
        Launch.tap(confirm.binding.confirmButton);

        // The order is read from the server only after an alert message exists.
        Launch.waitFor("the bond order's alert", () -> Launch.alertMessage() != null);
        assertEquals(3, order().quantity);
        // The stored rate is the bond's price in paise.
        assertEquals(Ipo.BOND_PRICE_PAISE, order().ratePaise);
        // The alert names the id the server gave the order.
        assertEquals("Bond order " + order().id + " placed", Launch.alertMessage());
        Launch.acknowledgeAlert();
        Launch.waitFor("the form to close", form::isFinishing);
        List<String> listed = report("BOND");
        assertTrue(listed.toString(), listed.containsAll(List.of(Ipo.BOND_NAME, "Pending")));
        // the amount in rupees, each figure under its word (the report sends no price)
        labelled(listed, "Order No", String.valueOf(order().id), "Quantity", "3", "Price", "0.00", "Amount", "3000.00");
    }

    @Test
    public void aBondPushedAtAnotherPriceThanTheBondsIsRefused() {
        // The current time in whole seconds; the payload carries one value 86400 seconds before it
        // and one 86400 seconds after.
        long now = System.currentTimeMillis() / 1000;
        Launch.start(Launch.pushAndTap("{\"title\":\"Bond|" + Ipo.BOND_NAME + " is open\",\"nNavFlg\":\"Y\",\"nCat\":\"125|" + Ipo.BOND_ID
                + "|" + Ipo.BOND_NAME + "|1|" + Ipo.BOND_PRICE_PAISE + "|99000|12|100|1|" + (now - 86400) + "|" + (now + 86400) + "\"}"));
        // Tapping the pushed notification must lead to BondOrderFormActivity.
        BondOrderFormActivity form = Launch.next(BondOrderFormActivity.class);
        Launch.settle();
        // This form shows 990.00, where the dashboard's form for the same bond shows 1000.00.
        assertEquals("990.00", form.binding.fieldLabel8.getText().toString());
        form.binding.inputField.setText("5");
        Launch.tap(form.binding.submitButton);
        Launch.tap(shown(form, BondConfirmDialog.class).binding.confirmButton);
        // The server's refusal names the bond's own price, and it stores no order.
        Launch.waitFor("the refusal", () -> "Price should be 1000.00".equals(Launch.alertMessage()));
        assertEquals(0, server.ipo().orders().size());
    }

    /** The tender offer's form, opened from the offer's notification pushed to the client. */
    private static TenderOfferFormActivity tenderForm() {
        // Each call pushes a new notification, so each test that needs the form opens its own.
        Launch.start(Launch.pushAndTap("{\"title\":\"Tender offer|Gamma Bank buyback is open\",\"nNavFlg\":\"Y\",\"nCat\":\"113|" + Ipo.BUYBACK_SCRIP
                + "|Gamma Bank Ltd|" + Ipo.BUYBACK_ID + "|" + Ipo.BUYBACK_PRICE_PAISE + "\"}"));
        TenderOfferFormActivity form = Launch.next(TenderOfferFormActivity.class);
        Launch.settle();
        return form;
    }

    @Test
    public void aTenderOfferPushedToTheClientOpensItsFormWhichTakesNoMoreThanTheHolding() {
        TenderOfferFormActivity form = tenderForm();
        assertEquals("the holding on the record date", "40", form.binding.tvEligibleQty.getText().toString());
        assertEquals(List.of(), Launch.unreachable(form.getWindow().getDecorView()));
        Launch.tap(form.binding.cbTerms);
        // The holding of 40 caps the shares offered: 50 is refused with a toast naming 40, while
        // 15 goes on to the confirmation.
        form.binding.etSharesOffered.setText("50");
        Launch.tap(form.binding.btnSubmit);
        assertEquals("Entered value should not be greater than 40", ShadowToast.getTextOfLatestToast());

        form.binding.etSharesOffered.setText("15");
        Launch.tap(form.binding.btnSubmit);
        BondConfirmDialogFragment confirm = shown(form, BondConfirmDialogFragment.class);
        // 15 shares for 13500 put the expected amount at 900 per share, shown without decimals.
        assertEquals("13500", confirm.binding.tvAmount.getText().toString());
        labelled(Launch.texts(confirm.getView()), "DP ID", "100001"); // the holding's DP account
        Launch.drawFrames(confirm.getView().getRootView()); // the sheet slides up as it draws
        assertEquals(List.of(), Launch.unreachable(confirm.getView()));
        Launch.tap(confirm.binding.btnConfirm);

        List<String> receipt = dialogShowing("Order Received");
        assertEquals(15, order().quantity);
        // The stored order carries the DP client id that the confirmation labels DP ID.
        assertEquals("100001", order().dpClientId);
        assertTrue(receipt.contains(String.valueOf(order().id)));
    }

    @Test
    public void aDelistingOfferIsTenderedAtThePriceTheClientBids() {
        // This is set before the form opens, so the server reports a delisting offer when the form
        // loads, and the test waits for the price field to become enabled.
        server.ipo().buybackType = "Delisting";
        TenderOfferFormActivity form = tenderForm();
        Launch.waitFor("the price field open for a bid", () -> form.binding.etPrice.isEnabled());
        Launch.tap(form.binding.cbTerms);
        form.binding.etSharesOffered.setText("15");
        form.binding.etPrice.setText("950");
        Launch.tap(form.binding.btnSubmit);
        BondConfirmDialogFragment confirm = shown(form, BondConfirmDialogFragment.class);
        // The amount uses the client's bid: 15 × 950 = 14250.
        assertEquals("14250", confirm.binding.tvAmount.getText().toString());
        Launch.drawFrames(confirm.getView().getRootView()); // the sheet slides up as it draws
        Launch.tap(confirm.binding.btnConfirm);
        dialogShowing("Order Received");
        // The bid of 950 is stored in paise: 950 × 100 = 95000.
        assertEquals(95000, order().ratePaise);
    }
}
