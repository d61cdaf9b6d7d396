/*
 * Each test gets a fresh server from Uao.host in start and stops it in stop, and reads the codes
 * issued and the applications kept from it. The first test takes a number through the code stage,
 * a deliberately wrong code, the details form and the welcome screen into the tabs, checks the
 * person the back end saved, then registers a second number with the same e-mail and expects the
 * refusal. The second test checks the mobile field's own check before any code is sent, and the
 * city field's check on the details form.
 */
package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynolin.uao.R;
import com.cynolin.uao.RegistrationActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.sync.MasterSyncIntentService;
import com.cynolin.uao.sync.SyncOnAppLaunchIntentService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launch;

/**
 * Account opening entered from the pre-login page: a new number registered with its code and its
 * details, which the back end keeps, up to the tabs of the application opened for it (another
 * number with its e-mail refused); and the entries the registration screen refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegistrationTest {

    /**
     * Set by start before each test and stopped by stop after it; every lookup of codes and
     * applications goes through it.
     */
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
    public void newNumberIsRegisteredWithItsDetailsAndItsApplicationOpens() {
        // Uao.codeSent leaves the screen at the code stage, with a code issued for this number.
        RegistrationActivity screen = Uao.codeSent(server, "9876500002");
        // the code stage, without the old form that the espresso build hides
        List<String> shown = Uao.shown(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("Resend SMS", "Verify")));
        assertFalse(shown.toString(), shown.contains("Register") || shown.contains("Already registered? Log in"));
        // An empty list means the helper finds no view on the code stage that lacks words.
        assertEquals(List.of(), Launch.wordless(screen.getWindow().getDecorView()));
        Uao.reachable(screen.getWindow().getDecorView());
        // The issued code is read so a different one can be entered: "111111" if the issued code
        // is "000000", otherwise "000000", so the verification must fail and the OTP error alert
        // must appear.
        String code = server.accountOpening().otpFor("9876500002");
        Uao.verify(screen, code.equals("000000") ? "111111" : "000000");
        Uao.waitToShow(screen, screen.getString(R.string.lang_alert_otp_error));

        // The later assertion on City being "Pune" shows that "pun" is the text the helper uses to
        // pick the city.
        Uao.details(server, screen, "9876500002", "pun");
        assertEquals(List.of(), Launch.wordless(screen.getWindow().getDecorView()));
        Uao.reachable(screen.getWindow().getDecorView());
        Uao.type(screen, "E-mail", "meera@example.com");
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_continue)));
        // Robolectric does not run started services by itself, so the master sync the continue
        // step starts is run here before the next screen is checked.
        Launch.service(MasterSyncIntentService.class);
        // the welcome screen's Proceed, shown while the profile loads (the screen hides it once the profile answers)
        assertEquals(screen.getString(R.string.lang_proceed), Uao.text(Launch.next(WelcomeActivity.class).findViewById(R.id.btn_proceed)));
        UAOTabActivity tabs = Launch.onTop(Launch.next(UAOTabActivity.class));
        Launch.settle();
        // The application numbered 1 on the server, read after the tabs settle, holds the details
        // the form sent.
        JsonObject person = server.accountOpening().application(1).getAsJsonObject("Customer").getAsJsonObject("PartyPerson");
        assertEquals("9876500002", person.get("Mobile").getAsString());
        assertEquals("meera@example.com", person.get("Email").getAsString());
        assertEquals("Pune", person.get("City").getAsString());
        assertTrue(Uao.shown(tabs).containsAll(List.of("PAN & Bank", "Plan", "Other Info", "Upload", "E-Sign")));

        // another number with that e-mail is refused: the failure's alert shows its Okay, no empty button
        RegistrationActivity second = Uao.codeSent(server, "9876500004");
        Uao.details(server, second, "9876500004", "pun");
        Uao.type(second, "E-mail", "meera@example.com");
        Uao.tap(Uao.labelled(second, second.getString(R.string.lang_continue)));
        Uao.waitToShow(second, "This e-mail is registered with another mobile number");
        // The failure's alert must offer exactly one button, labelled with the okay string.
        assertEquals(List.of(second.getString(R.string.lang_okay)), Uao.buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void aShortNumberSendsNothingAndATypedCityIsNotPicked() {
        RegistrationActivity screen = Launch.onTop(Launch.openAccount());
        // "98765" has five digits, too short for a mobile number.
        Uao.type(screen, screen.getString(R.string.uao_hint_mobile_esp), "98765");
        Uao.tap(Uao.labelled(screen, "Start or resume"));
        Launch.settle();
        assertEquals(screen.getString(R.string.lang_valid_mobile), error(screen, R.id.mobilenumberTextinput));
        // A null code for the short number shows that nothing reached the server.
        assertNull(server.accountOpening().otpFor("98765"));

        Uao.type(screen, screen.getString(R.string.uao_hint_mobile_esp), "9876500003");
        Uao.tap(Uao.labelled(screen, "Start or resume"));
        Launch.waitFor("the code", () -> server.accountOpening().otpFor("9876500003") != null);
        Uao.codeField(screen);
        Uao.verify(screen, server.accountOpening().otpFor("9876500003"));
        // Run by hand for the same reason as the master sync; the details form is then awaited by
        // its City field.
        Launch.service(SyncOnAppLaunchIntentService.class);
        Launch.waitFor("the details form", () -> Uao.field(screen.getWindow().getDecorView(), "City") != null);
        Uao.type(screen, "E-mail", "meera@example.com");
        Uao.type(screen, "City", "Pune");
        // City is only typed, never picked from its suggestions, so continuing must put the city
        // error on its field and keep the screen open.
        Uao.tap(Uao.labelled(screen, screen.getString(R.string.lang_continue)));
        Launch.settle();
        assertEquals(screen.getString(R.string.uao_valid_city), error(screen, R.id.cityTextinput));
        assertFalse(screen.isFinishing());
    }

    /**
     * String.valueOf turns a null error into the text "null", so a field with no error fails the
     * comparison with a readable message.
     */
    private static String error(RegistrationActivity screen, int field) {
        return String.valueOf(((TextInputLayout) screen.findViewById(field)).getError());
    }
}
