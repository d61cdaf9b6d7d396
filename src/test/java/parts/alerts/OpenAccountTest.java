package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.WebViewFragment;
import app.dravabex.LpDatabaseHelper;
import app.openaccount.OpenAccountFragment;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.openAccount.DiyWebViewActivity;
import com.renbevel.espressomobile.openAccount.LeadFormActivity;
import standin.server.Leads;
import standin.server.StandInServer;

/** Opening an account: the lead form sent to the server, and the do-it-yourself registration page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAccountTest {
    private static final String RECEIVED = "Your request has been received. Our team will contact you shortly.";
    private StandInServer server;
    private ActivityController<LeadFormActivity> controller;
    private OpenAccountFragment form;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        AlertSupport.repliesOnMainThread();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
        openForm();
        // The bundled scrip database, as the app lays it at start, with a city of its city master.
        LpDatabaseHelper.getInstance(controller.get()).upgradeIfNeeded();
        LpDatabaseHelper.getInstance(controller.get()).getWritableDatabase()
                .execSQL("insert into CityMaster (id, cityId, city, areastatus) values (?, ?, ?, ?)", new Object[]{"PN01", 7, "PUNE", 0});
    }

    private void openForm() {
        controller = Robolectric.buildActivity(LeadFormActivity.class).setup();
        AlertSupport.waitFor("the form", () -> controller.get().getSupportFragmentManager().findFragmentById(R.id.framelayout) != null);
        form = (OpenAccountFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }

    @After
    public void stop() {
        AlertSupport.stop(server);
        LpDatabaseHelper.getInstance(controller.get()).close();
        LpDatabaseHelper.instance = null;
        LpDatabaseHelper.dbPath = "";
    }

    private void fill(String city, String mobile) {
        form.nameInput.setText("Asha Rao");
        form.mobileInput.setText(mobile);
        form.emailInput.setText("asha@mail.example");
        form.cityInput.setText(city);
        form.pinInput.setText("411001");
        form.rootView.findViewById(R.id.OpenAccntBtnSubmit).performClick();
    }

    @Test
    public void aFilledFormIsSentAsALeadAndTheFormClears() {
        fill("PUNE", "9876543210");
        AlertSupport.waitFor("the answer", () -> RECEIVED.equals(AlertSupport.alertMessage()));
        Leads.Lead lead = server.leads().lead(9876543210L);
        assertEquals("Asha Rao", lead.name);
        assertEquals("PUNE", lead.city);
        assertEquals(411001, lead.pincode);
        assertEquals("the city's branch code", "PN01", lead.branch);
        assertEquals("", form.mobileInput.getText().toString());
    }

    @Test
    public void anUnknownCityIsRefusedAndANumberAlreadyRegisteredGetsTheServersAnswer() {
        fill("ATLANTIS", "9876543210");
        assertEquals("Enter Valid City", String.valueOf(form.cityInput.getError()));
        assertNull(server.leads().lead(9876543210L));

        fill("PUNE", "9876543210");
        AlertSupport.waitFor("the first lead", () -> RECEIVED.equals(AlertSupport.alertMessage()));
        AlertSupport.acknowledgeAlert();
        openForm();
        fill("PUNE", "9876543210");
        AlertSupport.waitFor("the refusal", () -> String.valueOf(AlertSupport.alertMessage()).contains("already registered"));
    }

    @Test
    public void leavingAFormWithANumberTypedSendsADropLead() {
        form.mobileInput.setText("9123456780");
        controller.pause().stop().destroy();
        AlertSupport.waitFor("the drop lead", () -> server.leads().lead(9123456780L) != null);
        assertTrue(server.leads().lead(9123456780L).dropped);
        assertEquals("dummy", server.leads().lead(9123456780L).name);
    }

    @Test
    public void theRegistrationPageOpensWithTheAppsSourceAndNoTrackerWhenNoneIsResolved() {
        DiyWebViewActivity diy = Robolectric.buildActivity(DiyWebViewActivity.class).setup().get();
        WebViewFragment page = (WebViewFragment) diy.getSupportFragmentManager().findFragmentByTag("openAccount");
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://diy.brokerage.example/app/Account/Register?&sourceid=976&GAID="));
        assertTrue(url, url.endsWith("&trackertoken="));
    }
}
