package parts.ipo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;
import ipo.ui.ConfirmOrderDialog;
import ipo.ui.CurrentIpoFragment;
import ipo.ui.CurrentIpoFragment.IpoListAdapter.DashboardHolder;
import parts.alerts.AlertSupport;
import parts.orders.OrderSupport;
import standin.server.Ipo;
import standin.server.StandInServer;

/** The IPO lists, and applying for the open issue: its row, the form, the confirmation, the bid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpoApplyTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        OrderSupport.repliesOnMainThread(true); // the list screen's replies come on the main thread, as on a device
        // Frames come with the clock, as on a device: the bid's result dialog resizes its window
        // on every layout, which unpaused frames would repeat without end.
        ShadowChoreographer.setPaused(true);
        // The second factor of this session counts as verified (the login part tests asking for it).
        ConfirmationDialogs.getInstance().resetState();
        CustomerSession.getInstance().nriFlag = "N"; // a resident, who may apply
        CustomerSession.getInstance().dpId1 = "1";
        CustomerSession.getInstance().dpClientId1 = "IN300001";
        ClientProfile.getInstance().clientDetails.panGirNo = "ABCPE1234F"; // an individual's PAN
    }

    @After
    public void stop() throws Exception {
        AppUtils.getInstance().dismissProgress();
        OrderSupport.repliesOnMainThread(false);
        ShadowChoreographer.setPaused(false);
        AlertSupport.stop(server);
    }

    /** The IPO list screen, before any list is chosen. */
    private static CurrentIpoFragment list() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        CurrentIpoFragment list = new CurrentIpoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        return list;
    }

    /** The first row of the list once it shows the given price. */
    private static DashboardHolder firstRow(CurrentIpoFragment list, String price) {
        RecyclerView rows = list.binding.options.recyclerView;
        AlertSupport.waitFor("the row at " + price, () -> {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
            return row instanceof DashboardHolder && price.equals(((DashboardHolder) row).binding.priceText.getText().toString());
        });
        return (DashboardHolder) rows.findViewHolderForAdapterPosition(0);
    }

    /** The open issue's row in the current-IPO list, and the application form its Apply opens. */
    private IpoApplicationFormActivity form() {
        CurrentIpoFragment list = list();
        list.selectTab(""); // as the IPO tab opens it
        firstRow(list, "100.00-105.00").binding.nameText.performClick();
        ShadowActivity.IntentForResult apply = shadowOf(list.getActivity()).getNextStartedActivityForResult();
        assertEquals(IpoApplicationFormActivity.class.getName(), apply.intent.getComponent().getClassName());
        IpoApplicationFormActivity form = Robolectric.buildActivity(IpoApplicationFormActivity.class, apply.intent).setup().get();
        AlertSupport.waitFor("the issue's UPI handles", () -> form.upiHandles.contains("@oksbi"));
        return form;
    }

    private static void submit(IpoApplicationFormActivity form, String quantity, String upiHandle) {
        form.quantityField.setText(quantity);
        form.upiIdField.setText("standin");
        form.upiHandlerField.setText(upiHandle);
        form.termsCheckBox.setChecked(true);
        form.submitButton.performClick();
    }

    private static ConfirmOrderDialog confirmation(IpoApplicationFormActivity form) {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmOrderDialog && f.isAdded()) {
                return (ConfirmOrderDialog) f;
            }
        }
        return null;
    }

    @Test
    public void theUpcomingIssueIsListedWithNoApplyButton() {
        CurrentIpoFragment list = list();
        list.binding.upcomingButton.performClick();
        DashboardHolder row = firstRow(list, Ipo.UPCOMING_PRICE);
        assertEquals(Ipo.UPCOMING_NAME, list.ipoList.get(0).companyName);
        assertEquals(View.GONE, row.binding.nameText.getVisibility());
    }

    @Test
    public void aBidAtTheCapPriceIsPlacedWithTheUpiId() {
        IpoApplicationFormActivity form = form();
        assertEquals("105.00", form.priceField.getText().toString());
        submit(form, "20", "@upi");
        AlertSupport.waitFor("the confirmation sheet", () -> confirmation(form) != null);
        confirmation(form).binding.btnConfirm.performClick();
        AlertSupport.waitFor("the bid", () -> server.ipo().bids().size() == 1);
        Ipo.Bid bid = server.ipo().bids().values().iterator().next();
        assertEquals(20, bid.quantity);
        assertEquals(10500, bid.ratePaise);
        assertEquals("standin@upi", bid.upiId);
    }

    @Test
    public void theFormRefusesAQuantityOffTheLotAndAMalformedOrIneligibleUpiId() {
        IpoApplicationFormActivity form = form();
        submit(form, "15", "@upi");
        assertEquals("Quantity should be in multiples of " + Ipo.LOT, String.valueOf(form.quantityField.getError()));
        submit(form, "20", "@up!");
        assertEquals("Please enter correct UPI ID", String.valueOf(form.upiIdField.getError()));
        submit(form, "20", "@paytm"); // well formed, but not a handle the issue's bank takes
        assertEquals("@paytm is not in the eligible UPI handler list", String.valueOf(form.upiIdField.getError()));
        assertEquals(null, confirmation(form));
    }
}
