package parts.ipo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.ipo.IpoDataRepository;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import ipo.ui.ConfirmOrderDialog;
import parts.alerts.AlertSupport;
import standin.server.Ipo;
import standin.server.StandInServer;

/** Applying for an open IPO: the issue from the IPO list, the form, the confirmation, the bid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpoApplyTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        // The second factor of this session counts as verified (the login part tests asking for it).
        ConfirmationDialogs.getInstance().resetState();
        CustomerSession.getInstance().dpId1 = "1";
        CustomerSession.getInstance().dpClientId1 = "IN300001";
        ClientProfile.getInstance().clientDetails.panGirNo = "ABCDE1234F";
    }

    @After
    public void stop() {
        AppUtils.getInstance().dismissProgress();
        AlertSupport.stop(server);
    }

    /** The open issue as the current-IPO list loads it, in the application form opened on it. */
    private IpoApplicationFormActivity form() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<IpoModel> issues = new ArrayList<>();
        IpoDataRepository.getInstance().fetchActiveIpo(host, new IpoDataRepository.IpoResultListener() {
            @Override
            public void onListLoaded(int type, ArrayList list) {
                issues.addAll(list);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onDataLoaded(String response) {
            }
        });
        AlertSupport.waitFor("the IPO list", () -> !issues.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IpoApplicationFormActivity.class)
                .putExtra("ipoData", issues.get(0));
        return Robolectric.buildActivity(IpoApplicationFormActivity.class, intent).setup().get();
    }

    private static void submit(IpoApplicationFormActivity form, String quantity) {
        form.quantityField.setText(quantity);
        form.upiIdField.setText("standin");
        form.upiHandlerField.setText("@upi");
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
    public void aBidAtTheCapPriceIsPlacedWithTheUpiId() {
        IpoApplicationFormActivity form = form();
        assertEquals("105.00", form.priceField.getText().toString());
        submit(form, "20");
        AlertSupport.waitFor("the confirmation sheet", () -> confirmation(form) != null);
        confirmation(form).binding.btnConfirm.performClick();
        AlertSupport.waitFor("the bid", () -> server.ipo().bids().size() == 1);
        Ipo.Bid bid = server.ipo().bids().values().iterator().next();
        assertEquals(20, bid.quantity);
        assertEquals(10500, bid.ratePaise);
        assertEquals("standin@upi", bid.upiId);
    }

    @Test
    public void aQuantityOffTheLotIsRefusedOnTheForm() {
        IpoApplicationFormActivity form = form();
        submit(form, "15");
        assertEquals("Quantity should be in multiples of " + Ipo.LOT, String.valueOf(form.quantityField.getError()));
        assertEquals(null, confirmation(form));
    }
}
