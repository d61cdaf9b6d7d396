package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.cynolin.uao.AddBankActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launch;

/** The bank step: the IFSC looked up at the back end, a malformed one refused, the account saved with its branch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StepScreensTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void bankStepRefusesAMalformedIfscThenLooksUpTheBranchAndSavesTheAccount() {
        UAOTabActivity tabs = Uao.register(server, "9876500101", "meera@example.com", "pun");
        // the bank step of the stepper's flow, which nothing in the tabs opens
        AddBankActivity screen = Uao.open(tabs, AddBankActivity.class, new Intent());
        Uao.reachable(screen.getWindow().getDecorView());
        EditText ifsc = Uao.field(screen.getWindow().getDecorView(), "IFSC");
        ifsc.setText("HDFC182");
        Uao.tap(Uao.labelled(screen, "Verify IFSC"));
        Uao.waitToShow(screen, "IFSC code is not valid");

        ifsc.setText("HDFC0000182");
        Uao.tap(Uao.labelled(screen, "Verify IFSC"));
        // the branch looked up goes with the account; the form shows it only on a full rebind
        Launch.settle();
        Uao.type(screen, R.id.textInputEdittextAccountNumber, "50100012345678");
        Uao.type(screen, R.id.textInputEdittextHolderName, "Meera Iyer");
        // an IFSC changed after the lookup is refused until it is looked up again
        ifsc.setText("SBIN0001234");
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_confirm)));
        Uao.waitToShow(screen, "Please verify IFSC code");
        ifsc.setText("HDFC0000182");
        Launch.waitFor("the refusal to go", () -> !Uao.shown(screen).contains("Please verify IFSC code"));
        assertNull(Uao.application(server).get("AddBankAccounts"));
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_confirm)));
        Launch.waitFor("the saved account", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.buttonStart) != null);
        JsonObject sent = Uao.application(server).getAsJsonObject("AddBankAccounts");
        assertEquals(12, sent.get("BankBranchID").getAsInt());
        assertEquals("50100012345678", sent.get("AccountNumber").getAsString());
    }
}
