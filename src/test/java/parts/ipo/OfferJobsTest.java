package parts.ipo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import account.ClientProfile;
import account.CustomerSession;
import app.bonds.dashboard.BondConfirmDialog;
import app.bonds.dashboard.BondDashboardFragment;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;
import com.renbevel.espressomobile.ipo.controller.tenderOffer.TenderOfferFormActivity;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import ipo.ofs.OfsConfirmationSheet;
import ipo.ofs.OfsListFragment;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.Ipo;
import standin.server.StandInServer;
import ui.offer.BondConfirmDialogFragment;

/** Offer for sale, bonds and tender offer: each from its list or form to the order the stand-in takes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfferJobsTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true);
        // Frames come with the clock, as on a device: the result dialogs resize their window on
        // every layout, which unpaused frames would repeat without end.
        ShadowChoreographer.setPaused(true);
        // A Monday 10:00 in India: the stand-in reports BSE open to the exchange status check.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        server.market().clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, india).toInstant(), india);
        // The second factor of this session counts as verified (the login part tests asking for it).
        ConfirmationDialogs.getInstance().resetState();
        CustomerSession session = CustomerSession.getInstance();
        session.nseStatus = "1";
        session.bseStatus = "1";
        session.nriFlag = "N";
        session.dpId1 = "1";
        session.dpClientId1 = "IN300001";
        ClientProfile.getInstance().clientDetails.panGirNo = "ABCPE1234F";
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().dismissProgress();
        OrderSupport.repliesOnMainThread(false);
        ShadowChoreographer.setPaused(false);
        AlertSupport.stop(server);
    }

    private static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The first row of a list once it is laid out. */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        AlertSupport.waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        // The rows ignore a second tap within a second of the app's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return list.findViewHolderForAdapterPosition(0);
    }

    /** The activity a screen opened for a result, built from the intent it sent. */
    private static <T extends android.app.Activity> T opened(FragmentActivity from, Class<T> type) {
        Intent[] sent = new Intent[1];
        AlertSupport.waitFor("the " + type.getSimpleName(), () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            sent[0] = next == null ? sent[0] : next.intent;
            return sent[0] != null;
        });
        assertEquals(type.getName(), sent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, sent[0]).setup().get();
    }

    private static <T extends Fragment> T shown(FragmentActivity in, Class<T> type) {
        Fragment[] found = new Fragment[1];
        AlertSupport.waitFor("the " + type.getSimpleName(), () -> {
            for (Fragment f : in.getSupportFragmentManager().getFragments()) {
                found[0] = type.isInstance(f) && f.isAdded() && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The order-received dialog's status line and reference. */
    private static String[] receipt() {
        String[] shown = new String[2];
        AlertSupport.waitFor("the order's receipt", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView status = d == null || !d.isShowing() ? null : d.findViewById(R.id.tvOrderStatus);
            if (status != null) {
                shown[0] = status.getText().toString();
                shown[1] = ((TextView) d.findViewById(R.id.tvReferenceNumber)).getText().toString();
            }
            return shown[0] != null;
        });
        return shown;
    }

    @Test
    public void anOfsOrderAtTheCutOffGoesFromTheListThroughTheFormAndSheet() {
        OfsListFragment list = new OfsListFragment();
        FragmentActivity host = host(list);
        list.binding.ipoOptions.radioFirst.performClick();
        RecyclerView.ViewHolder row = firstRow(list.binding.layoutRefreshIpo.recyclerView);
        ((OfsListFragment.OfsAdapter.DashboardViewHolder) row).binding.titleText.performClick();

        OFSOrderFormActivity form = opened(host, OFSOrderFormActivity.class);
        assertEquals("1250.00", form.binding.bidPriceInput.getText().toString());
        form.binding.bidQuantityInput.setText("10");
        form.binding.termsCheckBox.setChecked(true);
        form.binding.placeOrderButton.performClick();
        OfsConfirmationSheet sheet = shown(form, OfsConfirmationSheet.class);
        assertEquals("12500.00", sheet.binding.totalText.getText().toString());
        sheet.binding.actionButton.performClick();

        String[] receipt = receipt();
        assertEquals(1, server.ipo().orders().size());
        Ipo.Order order = server.ipo().orders().values().iterator().next();
        assertEquals(10, order.quantity);
        assertEquals(125000, order.ratePaise);
        assertEquals("Order Received", receipt[0]);
        assertEquals(String.valueOf(order.id), receipt[1]);
    }

    @Test
    public void aBondOrderGoesFromTheDashboardThroughTheFormAndConfirmation() {
        BondDashboardFragment dashboard = new BondDashboardFragment();
        FragmentActivity host = host(dashboard);
        dashboard.binding.ipoOptions.radioFirst.performClick();
        RecyclerView.ViewHolder row = firstRow(dashboard.binding.layoutRefreshIpo.recyclerView);
        ((BondDashboardFragment.BondListAdapter.BondViewHolder) row).binding.textFirst.performClick();

        BondOrderFormActivity form = opened(host, BondOrderFormActivity.class);
        assertEquals(Ipo.BOND_NAME, form.binding.fieldLabel2.getText().toString());
        form.binding.inputField.setText("5");
        form.binding.submitButton.performClick();
        BondConfirmDialog confirm = shown(form, BondConfirmDialog.class);
        assertEquals("NSDL IN300001", confirm.binding.dpIdText.getText().toString());
        confirm.binding.confirmButton.performClick();

        AlertSupport.waitFor("the bond order's alert", () -> AlertSupport.alertMessage() != null);
        Ipo.Order order = server.ipo().orders().values().iterator().next();
        assertEquals(5, order.quantity);
        assertEquals("Bond order " + order.id + " placed", AlertSupport.alertMessage());
    }

    @Test
    public void sharesTenderedAreCheckedAgainstTheHoldingTheStandInReports() {
        TenderOfferModel offer = new TenderOfferModel();
        // As the tender offer list fills it from the stand-in's offer.
        offer.setScripCode(Ipo.BUYBACK_SCRIP);
        offer.setOfferType("Tender Offer");
        offer.setOfferPrice(String.valueOf(Ipo.BUYBACK_PRICE_PAISE));
        offer.setDpId("IN300001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenderOfferFormActivity.class)
                .putExtra("offerData", offer).putExtra("isReorder", true);
        TenderOfferFormActivity form = Robolectric.buildActivity(TenderOfferFormActivity.class, intent).setup().get();
        AlertSupport.waitFor("the holding", () -> "40".equals(form.binding.tvEligibleQty.getText().toString()));

        form.binding.etSharesOffered.setText("15");
        form.binding.cbTerms.setChecked(true);
        form.binding.btnSubmit.performClick();
        BondConfirmDialogFragment confirm = shown(form, BondConfirmDialogFragment.class);
        assertEquals("13500", confirm.binding.tvAmount.getText().toString());
        confirm.binding.btnConfirm.performClick();

        String[] receipt = receipt();
        Ipo.Order order = server.ipo().orders().values().iterator().next();
        assertEquals(15, order.quantity);
        assertEquals("Order Received", receipt[0]);
        assertEquals(String.valueOf(order.id), receipt[1]);
    }
}
