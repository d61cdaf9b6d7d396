/*
 * Opens the lead form under Robolectric by pushing nCat 21 or 22 to a signed-in client and
 * starting the tap's intent. fill types every field into the form's OpenAccountFragment, checks
 * reachability and submits. answered waits for the alert dialog's message and taps OK. Results are
 * checked in two places: on the fields' errors, and on server.leads(), which records the leads the
 * app sent, keyed by mobile number. Each test has its own server, so no lead from one test is
 * visible in another.
 */
package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.WebViewFragment;
import app.openaccount.OpenAccountFragment;
import app.resources2.IdRes;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.openAccount.DiyWebViewActivity;
import com.renbevel.espressomobile.openAccount.LeadFormActivity;
import standin.server.Leads;
import standin.server.StandInServer;
import start.Launch;

/**
 * Opening an account, from the broker's push to a signed-in client: the lead form sent to the
 * stand-in with the city's nearest office, and the do-it-yourself registration page after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OpenAccountTest {
    /**
     * Both successful leads of the first test are answered with this same message.
     */
    private static final String RECEIVED = "Your request has been received. Our team will contact you shortly.";
    private StandInServer server;

    /**
     * The client is logged in before any push, so the form opens for a signed-in client.
     */
    @Before
    public void start() throws Exception {
        server = Launch.host();
        Launch.logIn(server);
        Launch.settle();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    /** The lead form the push's action opens (21 the form, 22 the form leading on to registration). */
    private static LeadFormActivity form(int action) {
        // Launch.start runs the tap intent that pushAndTap returns, and the action number goes
        // into nCat as plain digits.
        Launch.start(Launch.pushAndTap("{\"title\":\"Open an account|Invite a friend to trade\",\"nNavFlg\":\"Y\",\"nCat\":\"" + action + "\"}"));
        LeadFormActivity form = Launch.next(LeadFormActivity.class);
        Launch.settle();
        return form;
    }

    private static OpenAccountFragment fill(LeadFormActivity form, String city, String mobile) {
        // The lead fragment sits in the framelayout container, which is empty once a lead is sent.
        OpenAccountFragment lead = (OpenAccountFragment) form.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        lead.nameInput.setText("Asha Rao");
        lead.mobileInput.setText(mobile);
        lead.emailInput.setText("asha@mail.example");
        lead.cityInput.setText(city);
        lead.pinInput.setText("411001");
        // Frames are drawn before reachability is checked, so the fields are measured; submit is
        // tapped only after that.
        Launch.drawFrames(form.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(form.getWindow().getDecorView()));
        // The fragment is returned so callers can read the errors its fields were given.
        Launch.tap(lead.rootView.findViewById(R.id.OpenAccntBtnSubmit));
        return lead;
    }

    private static void answered(String message) {
        // contains rather than equals lets "already registered" match inside a longer reply. The
        // width check makes sure the dialog is laid out before its OK button is tapped.
        Launch.waitFor("'" + message + "'", () -> String.valueOf(Launch.alertMessage()).contains(message)
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        Launch.tap(ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn));
    }

    @Test
    public void twoLeadsWithKnownCitiesAreSentAndAnUnknownCityOrANumberAlreadySentIsRefused() {
        LeadFormActivity form = form(21);
        OpenAccountFragment lead = fill(form, "ATLANTIS", "9876543210");
        // An unknown city is refused with an error on the city field, and the form stays open for
        // the next fill.
        assertEquals("Enter Valid City", String.valueOf(lead.cityInput.getError()));
        // a number with the phone keypad's dash is refused on its field, not dropped unsent
        fill(form, "PUNE", "98765-4321");
        // "98765-4321" is ten characters but not ten digits, so it gets this field error on the
        // same fragment.
        assertEquals("10 digits only", String.valueOf(lead.mobileInput.getError()));

        fill(form, "PUNE", "9876543210");
        answered(RECEIVED);
        // Copied into an effectively final local because form is reassigned later, and the lambda
        // below needs a value that cannot change.
        LeadFormActivity sent = form;
        // The container empties once the lead is sent, which shows the form finished before the
        // next push opens a new one.
        Launch.waitFor("the form to close once its lead is sent", () -> sent.getSupportFragmentManager().findFragmentById(R.id.framelayout) == null);
        fill(form(21), "MUMBAI", "9123456780");
        answered(RECEIVED);
        // A number that was already sent is refused even though the city differs. The stored lead
        // keeps its first city, PUNE.
        fill(form(21), "DELHI", "9876543210");
        answered("already registered");

        Leads.Lead pune = server.leads().lead(9876543210L);
        assertEquals("PUNE", pune.city);
        // Branch and pincode are checked on the lead the server stored, so they show what the app
        // put in the request.
        assertEquals("the city's nearest office", "PUN01", pune.branch);
        assertEquals(411001, pune.pincode);
        assertEquals("MUM01", server.leads().lead(9123456780L).branch);

        // Leaving a form with a number typed and nothing sent keeps it as a drop lead.
        form = form(21);
        ((OpenAccountFragment) form.getSupportFragmentManager().findFragmentById(R.id.framelayout)).mobileInput.setText("9000011111");
        // Backing out with only a number typed and nothing sent has to end in a lead marked
        // dropped.
        form.onBackPressed();
        Launch.waitFor("the form to close", form::isFinishing);
        // Finished activities are destroyed here. The drop lead is then polled for, because it may
        // reach the server after the form closes.
        Launch.destroyFinished();
        Launch.waitFor("the drop lead", () -> server.leads().lead(9000011111L) != null);
        assertTrue(server.leads().lead(9000011111L).dropped);
    }

    @Test
    public void aLeadSentFromTheRegistrationPushLeadsOnToTheRegistrationPage() {
        LeadFormActivity form = form(22);
        fill(form, "CHENNAI", "9811122233");
        Launch.waitFor("the lead's answer", () -> Launch.alertMessage() != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 0);
        // Action 22 answers with its own message, unlike action 21, and its OK leads on to the
        // registration screen.
        assertEquals("Thank you! Your details have been submitted.", Launch.alertMessage());
        Launch.tap(ShadowDialog.getLatestDialog().findViewById(IdRes.okBtn));
        DiyWebViewActivity diy = Launch.next(DiyWebViewActivity.class);
        WebViewFragment page = (WebViewFragment) diy.getSupportFragmentManager().findFragmentByTag("openAccount");
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The URL starts with the registration path and its source id. Ending with an empty
        // tracker token shows that no tracker was resolved.
        assertTrue(url, url.startsWith("https://diy.brokerage.example/app/Account/Register?&sourceid=976&GAID="));
        assertTrue("no tracker resolved: " + url, url.endsWith("&trackertoken="));
        assertEquals("CHENNAI", server.leads().lead(9811122233L).city);
        // No drop lead carries over from the other test, because each test hosts its own server.
        assertNull(server.leads().lead(9000011111L));
    }
}
