/*
 * Checks that e-signing an application the customer has never submitted is refused. After
 * registration and the PAN and bank steps, the test opens the fifth tab, ticks the terms, proceeds
 * to the e-sign screen and taps its first MaterialButton. It then waits for the server's reason to
 * show, and checks that the screen stays open and that the application carries no Submit field.
 */
package parts.kyc;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.StartESignFragment;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import parts.uao.Uao;
import standin.server.StandInServer;
import start.Launch;

/** E-sign of an application the customer hasn't submitted: the back end refuses the form, and its reason shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EsignTest {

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
    public void formRefusedByTheBackEndShowsItsReasonAndSubmitsNothing() {
        // This class's own mobile number keeps the registration separate from other tests.
        UAOTabActivity tabs = Uao.register(server, "9876500071", "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        // the E-Sign tab's control opens the e-sign step
        View esignTab = Uao.tab(tabs, 4, StartESignFragment.class);
        // The terms box is ticked first; Proceed comes after it.
        Uao.tap(Uao.labelled(esignTab, "I have read the most important terms and conditions"));
        CustStartEsignActivity esign = Uao.step(Uao.labelled(esignTab, "Proceed to e-sign"), CustStartEsignActivity.class);
        Uao.reachable(esign.getWindow().getDecorView());
        // Taps the first MaterialButton found in the e-sign screen's view tree.
        Uao.tap(Uao.first(esign.getWindow().getDecorView(), MaterialButton.class));
        Launch.waitFor("the refusal", () -> Launch.texts(esign.getWindow().getDecorView()).contains("Application is not complete"));
        // The refusal leaves the customer on the e-sign screen.
        assertFalse(esign.isFinishing());
        // Nothing was submitted, so the application has no Submit key at all.
        assertFalse(server.accountOpening().application(1).has("Submit"));
    }
}
